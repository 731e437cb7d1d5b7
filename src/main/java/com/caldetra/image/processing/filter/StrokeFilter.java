/*
 * Draws finger strokes over the frame with OpenGL ES 3 and fills each stroke with a paint bitmap.
 * onTouchEvent starts a Stroke on touch-down, adds StrokeSegment pieces on move, and closes the
 * stroke on up or cancel. back and clean edit the shared stroke list, and each change asks the
 * attached GLSurfaceView for a new frame. render draws the strokes in list order: each one draws a
 * round dot at its start, then its segments, each a quad plus a round end cap. onCreate must run
 * on the GL thread before render, because it builds the program and texture that every draw uses.
 */
package com.caldetra.image.processing.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.draw.Texture;
import com.tortazo.special.effects.renders.filter.AbsFilter;
import com.tortazo.special.effects.renders.filter.FilterRender;
import com.tortazo.special.effects.utils.Util;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StrokeFilter extends AbsFilter {
    private GLSurfaceView surfaceView;
    private int backgroundColor = 0xFFFFFFFF; // White
    /**
     * Copy-on-write, so render on the GL thread iterates a snapshot while touch handling adds or
     * removes strokes; later strokes draw over earlier ones.
     */
    private List<Stroke> strokes = new CopyOnWriteArrayList<Stroke>();
    private float lineWidth = 0.01f;
    /**
     * Width over height, set by resize; it scales the vertical radius of dots and caps and the
     * vertical edge offset of segments. It stays 1 until the first resize, and each stroke reads
     * it only while its geometry is built, so existing strokes keep their shape after a resize.
     */
    private float aspect = 1;
    /**
     * Receives move and up events for the gesture in progress; null between gestures.
     */
    private Stroke currentStroke;

    private Bitmap paintBitmap;

    public StrokeFilter(Bitmap bitmap) {
        this(0xFF000000, bitmap); // Black
    }

    public StrokeFilter(int backgroundColor, Bitmap paintBitmap) {
        this.backgroundColor = backgroundColor;
        this.paintBitmap = paintBitmap;
    }

    @Override
    public int backgroundColor() {
        return backgroundColor;
    }

    /**
     * Remove last stroke.
     *
     * @return true if there is stroke to remove.
     */
    public boolean back() {
        if (strokes.size() > 0) {
            strokes.remove(strokes.size() - 1);
            if (surfaceView != null) {
                surfaceView.requestRender();
            }
            return true;
        }
        return false;
    }

    /**
     * clean all strokes
     */
    public void clean() {
        strokes.clear();
        if (surfaceView != null) {
            surfaceView.requestRender();
        }
    }

    /**
     * Sets the view that is asked to re-render when the strokes change.
     */
    public void setSurfaceView(GLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    /**
     * Read only when a stroke starts, so strokes already drawn keep their width; each stroke uses
     * half of this value as its radius.
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * Each stroke captures the bitmap at touch-down, so only strokes started afterwards use the
     * new one.
     */
    public void setPaintColor(Bitmap paintBitmap) {
        this.paintBitmap = paintBitmap;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        texture = new Texture();
        program = Util.createProgram(vs, fs);
        mvpLocation = Util.getUniformLocation(program, "uMVPMatrix");
        textureLocation = Util.getUniformLocation(program, "sTexture");
        positionLocation = Util.getAttribLocation(program, "aPosition");
        texColorLocation = Util.getAttribLocation(program, "aTexColor");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        texture.destroy();
        GLES20.glDeleteProgram(program);
    }

    /**
     * Passes the texture coordinate through unchanged; strokes supply texture coordinates equal to
     * their vertex x and y, so the bitmap is sampled at each point's own position.
     */
    private static final String vs =
            "#version 300 es\n" +
                    "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
                    "in vec3 aPosition;//顶点位置\n" +
                    "in vec2 aTexColor;//顶点纹理坐标\n" +
                    "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
                    "void main(){\n" +
                    "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
                    "    vTextureCoord = aTexColor;\n" +
                    "}";
    private static final String fs =
            "#version 300 es\n" +
                    "precision mediump float;\n" +
                    "in vec2 vTextureCoord;\n" +
                    "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
                    "out vec4 fragColor;\n" +
                    "// 边界值处理\n" +
                    "void main() {\n" +
                    "    fragColor=texture(sTexture, vTextureCoord);\n" +
                    "}\n";
    private int program;
    private int mvpLocation;
    private int textureLocation;
    private Texture texture;
    private int texColorLocation;
    private int positionLocation;


    @Override
    public boolean onTouchEvent(FilterRender.Event event) {
        if (event.getEvent().getAction() == MotionEvent.ACTION_DOWN) {
            currentStroke = new Stroke(event, lineWidth, paintBitmap);
            strokes.add(currentStroke);
            if (surfaceView != null) {
                surfaceView.requestRender();
            }
            return true;
        } else if (event.getEvent().getAction() == MotionEvent.ACTION_MOVE) {
            currentStroke.extend(event);
            if (surfaceView != null) {
                surfaceView.requestRender();
            }
            return true;
        } else if (event.getEvent().getAction() == MotionEvent.ACTION_CANCEL ||
                event.getEvent().getAction() == MotionEvent.ACTION_UP ||
                event.getEvent().getAction() == MotionEvent.ACTION_MASK) {
            // finish always adds a last segment, even to an unchanged position, unlike extend.
            currentStroke.finish(event);
            if (surfaceView != null) {
                surfaceView.requestRender();
            }
            currentStroke = null;
            return true;
        }
        return true;
    }

    @Override
    public IDraw render(float texId, IDraw image) {
        // Unbinds any vertex array object so that the client-side FloatBuffer attribute pointers
        // set in the draw methods apply to the default vertex array.
        GLES30.glBindVertexArray(0);

        GLES20.glUseProgram(program);
        Util.setUniformMatrix(mvpLocation, matrixState.getFinalMatrix(), 4);

        for (Stroke stroke : strokes) {
            stroke.draw();
        }
        // texId and image are unused; strokes draw straight into the current framebuffer and null
        // is returned.
        return null;
    }

    @Override
    public void resize(int width, int height) {
        // Sets aspect to width / height. A 1080 x 1920 surface gives 0.5625.
        aspect = (float) width / height;
        // 2848 is GL_LINE_SMOOTH, which GLES20 does not define
        GLES20.glEnable(2848);
        super.resize(width, height);
        GLES20.glHint(2848,
                GLES20.GL_NICEST);
    }

    /**
     * One touch gesture: a round dot at the down point plus one StrokeSegment per distinct later
     * position, all textured with the bitmap captured here.
     */
    private class Stroke {

        private Bitmap bitmap;

        /**
         * Appended on the touch thread and drawn on the GL thread; extend, finish and draw
         * synchronize on the stroke, so the list is not iterated while it grows.
         */
        List<StrokeSegment> segments = new ArrayList<StrokeSegment>();
        private FilterRender.Event lastEvent;
        private float halfWidth;
        private FloatBuffer vertexBuffer;
        private FloatBuffer texCoordBuffer;

        Stroke(FilterRender.Event event, float width,Bitmap bitmap) {
            this.halfWidth = width/2;
            this.lastEvent = event;
            this.bitmap = bitmap;
            this.buildBuffers(event);
        }

        private void buildBuffers(FilterRender.Event event){
            // Each of 21 steps writes three vertices, the centre and two copies of one rim point,
            // giving 63 vertices with 3 position floats and 2 texture floats each.
            float TexCoord[] = new float[6 * (21)];
            float vertex[] = new float[9 * (21)];
            float px = event.getX(),py = event.getY();
            for(int i=0;i<=20;i++){
                TexCoord[i*6] = px;
                TexCoord[i*6+1] = py;
                // Step i lies at i*18 degrees, so steps 0 and 20 hit the same rim point and close
                // the ellipse, whose x radius is halfWidth and y radius halfWidth*aspect. With
                // lineWidth 0.01 and aspect 0.5625, step 5 gives (px+0.005, py) and step 0 gives
                // (px, py+0.0028125).
                TexCoord[i*6+2] = (float) (Math.sin(i*18*(Math.PI/180))*this.halfWidth)+px;
                TexCoord[i*6+3] = (float) (Math.cos(i*18*(Math.PI/180))*this.halfWidth*aspect)+py;
                TexCoord[i*6+4] = TexCoord[i*6+2];
                TexCoord[i*6+5] = TexCoord[i*6+3];
                //Vertex
                vertex[i*9] = TexCoord[i*6];
                vertex[i*9+1] = TexCoord[i*6+1];
                vertex[i*9+2] = 0;
                vertex[i*9+3] = TexCoord[i*6+2];
                vertex[i*9+4] = TexCoord[i*6+3];
                vertex[i*9+5] = 0;
                vertex[i*9+6] = TexCoord[i*6+4];
                vertex[i*9+7] = TexCoord[i*6+5];
                vertex[i*9+8] = 0;
            }

            this.vertexBuffer = (FloatBuffer) Util.createBuffer(vertex);
            this.texCoordBuffer = (FloatBuffer) Util.createBuffer(TexCoord);
        }


        public synchronized void extend(FilterRender.Event event) {
            // A repeated position adds no segment, so a finger held still does not pile up
            // zero-length quads.
            if(lastEvent.getX() == event.getX() && lastEvent.getY() == event.getY()){
                return;
            }
            segments.add(new StrokeSegment(lastEvent, event, halfWidth));
            lastEvent = event;
        }

        public synchronized void draw() {

            if(this.vertexBuffer != null){
                Util.setVertexAttribFloat(positionLocation, 3, vertexBuffer);
                Util.enableVertexAttribArray(positionLocation);
                Util.setVertexAttribFloat(texColorLocation, 2, texCoordBuffer);
                Util.enableVertexAttribArray(texColorLocation);
                // Loads this stroke's bitmap into the shared texture before the segment loop; the
                // segments draw with whatever bitmap is loaded, so they inherit it from this call.
                StrokeFilter.this.texture.setBitmap(this.bitmap);
                StrokeFilter.this.texture.draw(textureLocation);
                // In the strip pattern centre, rim, rim, the only non-degenerate triangles join
                // the centre with two neighbouring rim points, and together they fill the disc.
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 3 * (21));
            }

            for (StrokeSegment segment : segments) {
                segment.draw();
            }
        }

        /**
         * 完成画线
         */
        public synchronized void finish(FilterRender.Event event){
            segments.add(new StrokeSegment(lastEvent, event, halfWidth));
            this.lastEvent = event;
        }

    }


    /**
     * A piece of a stroke between two touch positions: a quad as wide as the stroke plus a round
     * cap at its end point, so consecutive pieces join without gaps.
     */
    private class StrokeSegment {
        private float halfWidth;
        private FloatBuffer quadVertices;
        private FloatBuffer quadTexCoords;
        private FloatBuffer capVertices;
        private FloatBuffer capTexCoords;

        StrokeSegment(FilterRender.Event e1, FilterRender.Event e2, float width) {
            float spanXasp = 0, spanYasp = 0;
            // The width argument is already the stroke's half width. It must be stored before
            // buildCap, which reads this.halfWidth as the cap radius.
            halfWidth = width;
            this.buildCap(e2);
            // Each long edge is offset perpendicular to the segment. A vertical segment offsets
            // only in x, and a horizontal one only in y, scaled by aspect. A zero-length segment
            // from finish takes the first branch, which avoids dividing by a zero distance.
            if(e1.getX() == e2.getX()){
                spanXasp = halfWidth;
            }else if (e1.getY() ==  e2.getY()){
                spanYasp = halfWidth*aspect;
            }else {
                // For a diagonal, the offset is the unit normal built from the absolute deltas,
                // times halfWidth, with y scaled by aspect.
                float distance = (float) Math.pow(Math.pow(e2.getX()-e1.getX(),2) + Math.pow(e2.getY()-e1.getY(),2),0.5);
                float dX = Math.abs(e2.getX()-e1.getX());
                float dY = Math.abs(e2.getY()-e1.getY());
                spanXasp = halfWidth * (dY / distance);
                spanYasp = aspect * (halfWidth * (dX / distance));
                // When dx and dy share a sign, the normal is (|dY|, -|dX|), so y flips. For
                // example, e1 (0,0), e2 (0.3,0.4), halfWidth 0.005 and aspect 1 give distance 0.5,
                // spanX 0.004 and spanY 0.003. The ratio 0.75 makes spanY -0.003, and (0.004,
                // -0.003) is perpendicular to (0.3, 0.4).
                if((e1.getX()-e2.getX())/(e1.getY()-e2.getY()) > 0){
                    spanYasp = -spanYasp;
                }
            }
            // The order is e1 plus, e1 minus, e2 plus, e2 minus, so a 4-vertex triangle strip
            // covers the rectangle; the texture coordinates below repeat these values without z.
            float Vertex[] = new float[]{
                    e1.getX()+spanXasp, e1.getY()+spanYasp, 0.0f,
                    e1.getX()-spanXasp, e1.getY()-spanYasp, 0.0f,
                    e2.getX()+spanXasp, e2.getY()+spanYasp, 0.0f,
                    e2.getX()-spanXasp, e2.getY()-spanYasp, 0.0f
            };
            float TexCoord[] = new float[]{
                    e1.getX()+spanXasp, e1.getY()+spanYasp,
                    e1.getX()-spanXasp, e1.getY()-spanYasp,
                    e2.getX()+spanXasp, e2.getY()+spanYasp,
                    e2.getX()-spanXasp, e2.getY()-spanYasp
            };
            this.quadVertices = (FloatBuffer) Util.createBuffer(Vertex);
            this.quadTexCoords = (FloatBuffer) Util.createBuffer(TexCoord);
        }


        /**
         * Same disc layout as Stroke.buildBuffers, centred on the end point, so the next segment
         * starts over a rounded joint.
         */
        private synchronized void buildCap(FilterRender.Event e2){
            float TexCoord[] = new float[6 * (21)];
            float vertex[] = new float[9 * (21)];
            float px = e2.getX(),py = e2.getY();
            for(int i=0;i<=20;i++){
                TexCoord[i*6] = px;
                TexCoord[i*6+1] = py;
                TexCoord[i*6+2] = (float) (Math.sin(i*18*(Math.PI/180))*this.halfWidth)+px;
                TexCoord[i*6+3] = (float) (Math.cos(i*18*(Math.PI/180))*this.halfWidth*aspect)+py;
                TexCoord[i*6+4] = TexCoord[i*6+2];
                TexCoord[i*6+5] = TexCoord[i*6+3];
                //Vertex
                vertex[i*9] = TexCoord[i*6];
                vertex[i*9+1] = TexCoord[i*6+1];
                vertex[i*9+2] = 0;
                vertex[i*9+3] = TexCoord[i*6+2];
                vertex[i*9+4] = TexCoord[i*6+3];
                vertex[i*9+5] = 0;
                vertex[i*9+6] = TexCoord[i*6+2];
                vertex[i*9+7] = TexCoord[i*6+3];
                vertex[i*9+8] = 0;
            }

            this.capVertices = (FloatBuffer) Util.createBuffer(vertex);
            this.capTexCoords = (FloatBuffer) Util.createBuffer(TexCoord);
        }

        void draw() {

            Util.setVertexAttribFloat(positionLocation, 3, quadVertices);
            Util.enableVertexAttribArray(positionLocation);
            Util.setVertexAttribFloat(texColorLocation, 2, quadTexCoords);
            Util.enableVertexAttribArray(texColorLocation);
            // No setBitmap here; the texture still holds the bitmap that the owning Stroke.draw
            // loaded just before its segments.
            texture.draw(textureLocation);
            // The quad draws first and the cap second, so the cap overdraws the quad's end.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

            Util.setVertexAttribFloat(positionLocation, 3, capVertices);
            Util.enableVertexAttribArray(positionLocation);
            Util.setVertexAttribFloat(texColorLocation, 2, capTexCoords);
            Util.enableVertexAttribArray(texColorLocation);
            texture.draw(textureLocation);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 3 * (21));
        }
    }
}
