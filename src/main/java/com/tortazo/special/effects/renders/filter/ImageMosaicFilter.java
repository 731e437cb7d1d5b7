/*
 * Renders an input frame as character art. A GLSL ES 3.0 program splits the frame into cells,
 * takes the brightness at each cell's center, and draws the matching glyph from a glyph-sheet
 * bitmap, blended at 30% over the original pixels. The constructor stores the bitmap and derives
 * the sheet's grid and glyph size. onCreate must run with a current GL context: it compiles the
 * program, looks up uniform and attribute locations, uploads a unit quad into two buffers recorded
 * in a vertex array object, and wraps the bitmap in a Texture. draw binds all of this and renders
 * the quad each frame, and onDestroy releases those GL objects.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.draw.Texture;
import com.tortazo.special.effects.utils.Util;

import java.nio.FloatBuffer;

/**
 * 图片字符画效果
 */
public class ImageMosaicFilter extends AbsFrameFilter{
    private Texture texture;
    private static final String VERTEX ="#version 300 es\n" +
            "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
            "in vec3 aPosition;//顶点位置\n" +
            "in vec2 aTexColor;//顶点纹理坐标\n" +
            "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
            "void main(){\n" +
            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
            "    vTextureCoord = aTexColor;\n" +
            "}";
    /**
     * Worked example: a 160x160 sheet built with width=10 and height=10 gives assciis (10,10),
     * mesh (16,16) and 100 gray levels. With a 1280-px-wide frame and row 20, each cell is 64x64
     * px. A cell whose center has gray 0.25 maps to index floor(0.75*100)=75, which is glyph
     * column 5, row 7. Gray 0 gives 100, which min clamps to 99, the last glyph.
     */
    private static final String FRAGMENT ="#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "out vec4 fragColor;\n" +
            "uniform sampler2D sTexture;//采样器\n" +
            "uniform sampler2D s_textureMapping;//字符表纹理\n" +
            "uniform vec2 mesh;//一个字符的宽和高\n" +
            "uniform vec2 assciis;//多少列多少行\n" +
            "uniform float row;//小格子有多少列\n" +
            "vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
            "void main()\n" +
            "{\n" +
            "    ivec2 ires = textureSize(sTexture, 0);\n" +
            "    float uResS = float(ires.s);\n" +
            "    float uResT = float(ires.t);\n" +
            "    vec2 texSize = vec2(uResS, uResT);\n" +
            "    float imageMeshWidth = uResS / row;\n" +
            "    float GARY_LEVEL = assciis.x * assciis.y;\n" +
            "    float imageMeshHeight = imageMeshWidth * mesh.y / mesh.x;\n" +
            "    vec2 imageTexCoord = vTextureCoord * texSize;\n" +
            "    vec2 midTexCoord;\n" +
            "    midTexCoord.x = floor(imageTexCoord.x / imageMeshWidth) * imageMeshWidth + imageMeshWidth * 0.5;//小格子中心\n" +
            "    midTexCoord.y = floor(imageTexCoord.y / imageMeshHeight) * imageMeshHeight + imageMeshHeight * 0.5;//小格子中心\n" +
            "    vec2 normalizedTexCoord = midTexCoord / texSize;//归一化\n" +
            "    vec4 rgbColor = texture(sTexture, normalizedTexCoord);;//采样\n" +
            "\n" +
            "    float grayValue = dot(rgbColor.rgb, W);//rgb转灰度值\n" +
            "    //根据采样坐标在小格子内的偏移计算出在字符（包含一个字符的小图片）内的偏移\n" +
            "    float offsetX = mod(imageTexCoord.x, imageMeshWidth) * mesh.x / imageMeshWidth;\n" +
            "    float offsetY = mod(imageTexCoord.y, imageMeshHeight) * mesh.y / imageMeshHeight;\n" +
            "\n" +
            "    float asciiIndex = min(floor((1.0 - grayValue) * GARY_LEVEL), GARY_LEVEL - 1.0);//根据灰度值确定第几个字符\n" +
            "    float asciiIndexX = mod(asciiIndex, assciis.x);\n" +
            "    float asciiIndexY = floor(asciiIndex / assciis.x);\n" +
            "    ires = textureSize(s_textureMapping, 0);\n" +
            "    uResS = float(ires.s);\n" +
            "    uResT = float(ires.t);\n" +
            "    vec2 asciiTexSize = vec2(uResS, uResT);\n" +
            "    //根据字符的位置和字符内的偏移，计算出字符表纹理的采样点坐标\n" +
            "    vec2 grayTexCoord;\n" +
            "    grayTexCoord.x = (asciiIndexX * mesh.x + offsetX) / asciiTexSize.x;\n" +
            "    grayTexCoord.y = (asciiIndexY * mesh.y + offsetY) / asciiTexSize.y;\n" +
            "\n" +
            "    vec4 originColor = texture(sTexture, vTextureCoord);//采样原始纹理\n" +
            "    vec4 mappingColor = vec4(texture(s_textureMapping, grayTexCoord).rgb, rgbColor.a);//采样字符表纹理\n" +
            "\n" +
            "    fragColor = mix(originColor, mappingColor, 0.3);//最后做个混合保留一些原图的色彩\n" +
            "\n" +
            "}";
    /**
     * Buffer ids: index 0 holds vertex positions, index 1 holds texture coordinates.
     */
    private int pointBuff[]={0,0};
    private int vao[]={0};
    private int aPosition,aTexColor;
    private int program;
    private int uMVPMatrix;

    private int sTexture;
    private int s_textureMapping;
    private Bitmap bitmap;
    private int assciis;
    private FloatBuffer assciisBuff;
    private int mesh;
    private FloatBuffer meshBuff;
    private int row;
    /**
     * Number of cell columns across the input frame's width. Cell height follows from the glyph
     * aspect ratio.
     */
    private float rowFloat=20.0f;
    public ImageMosaicFilter(Bitmap bitmap,int width,int height) {
        super();
        this.bitmap=bitmap;
        // The height argument becomes the sheet's glyph column count (assciis.x) and width becomes
        // its row count (assciis.y).
        assciisBuff = (FloatBuffer) Util.createBuffer(new float[]{height*1.0f, width*1.0f});
        // Glyph size in sheet pixels. For example, a 160-px-wide bitmap with height=10 gives
        // glyphs 16 px wide, consistent with assciis.x.
        meshBuff = (FloatBuffer) Util.createBuffer(new float[]{bitmap.getWidth()*1.0f / height, bitmap.getHeight()*1.0f / width});
    }
    @Override
    protected void draw(float time, IDraw iDraw) {
        GLES20.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix,matrixState.getFinalMatrix(),4);
        // Uniforms are re-sent on every draw, so a value passed to setRowFloat shows from the next
        // frame.
        Util.setUniform(row,new float[]{rowFloat});
        Util.setUniform(assciis,2,assciisBuff);
        Util.setUniform(mesh,2,meshBuff);
        // The VAO supplies both attribute bindings recorded in onCreate. It is left bound after
        // drawing.
        GLES30.glBindVertexArray(vao[0]);
        // The glyph sheet and the incoming frame are each handed their sampler's uniform location
        // before the four-vertex strip is drawn.
        texture.draw(s_textureMapping);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP,0,4);
        GLES20.glFlush();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        //程序
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix=Util.getUniformLocation(program,"uMVPMatrix");
        sTexture=Util.getUniformLocation(program,"sTexture");
        s_textureMapping=Util.getUniformLocation(program,"s_textureMapping");
        assciis=Util.getUniformLocation(program,"assciis");
        mesh=Util.getUniformLocation(program,"mesh");
        row=Util.getUniformLocation(program,"row");
        //属性id
        aPosition=Util.getAttribLocation(program,"aPosition");
        aTexColor=Util.getAttribLocation(program,"aTexColor");
        texture = new Texture();
        texture.setBitmap(bitmap);

        //顶点坐标+纹理坐标
        float vertices []={
                0,1,0,0,0,0,
                1,1,0,1,0,0
        };
        // The four vertices in vertices, (0,1,0),(0,0,0),(1,1,0),(1,0,0), pair in strip order with
        // these texture coordinates, so the two triangles cover the unit square. uMVPMatrix
        // positions it.
        float texCoors []={
              0,1,0,0,
              1,1,1,0
        };
        //顶点数据buff
        GLES20.glGenBuffers(2,pointBuff,0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        // Byte size is 4 bytes per float times the element count: 12 floats give 48 bytes.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,Float.BYTES*vertices.length, Util.createBuffer(vertices),GLES20.GL_STATIC_DRAW);
        //纹理buff
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,Float.BYTES*texCoors.length, Util.createBuffer(texCoors),GLES20.GL_STATIC_DRAW);
        // Unbinding here keeps the VAO setup below from depending on whichever buffer was bound
        // last.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);

        //顶点数组对象
        GLES30.glGenVertexArrays(1,vao,0);
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        // Three tightly packed floats per position, starting at offset 0 of the buffer bound just
        // above. The VAO captures that buffer together with the pointer.
        GLES20.glVertexAttribPointer(aPosition,3,GLES20.GL_FLOAT,false,Float.BYTES*3,0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor,2,GLES20.GL_FLOAT,false,Float.BYTES*2,0);
        // Unbinding the array buffer does not detach the pointers already recorded in the VAO.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);
        // Unbinding the VAO keeps later attribute or buffer calls from altering its recorded
        // state.
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After these deletions the ids are invalid, so draw must not run again without a fresh
        // onCreate.
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1,vao,0);
        GLES20.glDeleteBuffers(2,pointBuff,0);
        texture.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Larger values give smaller cells. For example, 40 on a 1280-px frame gives 32-px-wide cells.
     */
    public void setRowFloat(float rowFloat) {
        this.rowFloat = rowFloat;
    }
}
