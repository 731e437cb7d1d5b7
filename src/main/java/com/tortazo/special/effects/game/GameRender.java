/*
 * Queues image and text draw requests between begin() and end(), then draws each one as a textured
 * quad with a single GL program. begin() clears the queue, binds the program and loads the MVP
 * matrix that resize() built. drawImage() and drawText() only queue items. end() uploads each
 * item's corners and bitmap into the one shared Texture and draws a triangle strip, in queue
 * order. onCreate() must run before begin(), because begin() uses the program and end() uses the
 * texture; touch positions are scaled into design units before they reach touch().
 */
package com.tortazo.special.effects.game;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.tortazo.special.effects.draw.Texture;
import com.tortazo.special.effects.renders.AbsRender;
import com.tortazo.special.effects.utils.Util;

import java.nio.Buffer;
import java.util.ArrayList;
import java.util.List;

public class GameRender extends AbsRender {


    private static final String VERTEX = "#version 300 es\n" +
            "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
            "in vec3 aPosition;//顶点位置\n" +
            "in vec2 aTexColor;//顶点纹理坐标\n" +
            "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
            "void main(){\n" +
            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
            "    vTextureCoord = aTexColor;\n" +
            "}";

    private static final String FRAGMENT = "#version 300 es\n" +
            "precision mediump float;\n" +
            "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
            "in vec2 vTextureCoord;\n" +
            "out vec4 fragColor;\n" +
            "void main(){\n" +
            "       fragColor = texture(sTexture,vTextureCoord);\n" +
            "}";


    /**
     * One queued draw: the bitmap to upload and where to put it, in design units.
     */
    private class DrawItem {
        Bitmap bitmap;
        Rect rect;

        public DrawItem(Bitmap bitmap, Rect rect) {
            this.bitmap = bitmap;
            this.rect = rect;
        }
    }

    private int windowWidth;
    private int windowHeight;
    private int width;
    private int height;
    /**
     * These stay 0 until setDesign or resize runs, so touches that arrive earlier reach touch() as
     * 0, 0.
     */
    private float scaleX;
    private float scaleY;

    private List<DrawItem> drawItems = new ArrayList<>();

    private int program;
    private int aPosition;
    private int aTexColor;
    private int sTexture;
    private int uMVPMatrix;

    private Texture texture;

    /**
     * Texture coordinates paired in order with the four corners from Rect.toPoints: the corner at
     * startY gets v 0 and the one at startY + height gets v 1.
     */
    private Buffer buffer = Util.createBuffer(new float[]{
            0.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            1.0f, 0.0f,
    });

    public GameRender() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        this.windowWidth = this.width = metrics.widthPixels;
        this.windowHeight = this.height = metrics.heightPixels;
    }

    /**
     * Call this after every resize, because resize resets the design size to the window size and
     * both scales to 1.
     */
    public void setDesign(int width, int height) {
        this.width = width;
        this.height = height;
        // Ratio from window pixels to design units: a design width of 720 on a 1440-pixel window
        // gives scaleX 0.5, so a touch at x 1000 reaches touch() as 500.
        this.scaleX = width * 1.0f / windowWidth;
        this.scaleY = height * 1.0f / windowHeight;
    }

    public void begin() {
        // Items from the previous frame are dropped only here, because end() leaves the queue
        // untouched.
        drawItems.clear();
        GLES20.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
    }

    public void drawImage(Bitmap bitmap, Rect rect) {
        drawItems.add(new DrawItem(bitmap, rect));
    }

    public void drawText(CharSequence content, float startX, float startY) {
        drawText(content, 40.0f, Typeface.SERIF, Color.RED, startX, startY);
    }

    /**
     * The text is drawn into a fresh bitmap sized to its measured bounds, then queued like an
     * image. Empty content measures 0 wide and is skipped, since Bitmap.createBitmap rejects a
     * zero width.
     */
    public void drawText(CharSequence content, float fontSize, Typeface typeface, int color, float startX, float startY) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        paint.setTypeface(typeface);
        paint.setColor(color);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Baseline y inside the bitmap: with ascent -30, descent 8 and bottom 10, fontHeight is 38
        // and the baseline sits at 28.
        float fontHeight = fontMetrics.descent - fontMetrics.ascent;
        float baseLine = fontHeight - fontMetrics.bottom;
        float textWidth = paint.measureText(content.toString());
        if ((int) textWidth <= 0) {
            return;
        }
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        Bitmap textBitmap = Bitmap.createBitmap((int) textWidth, (int) textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(textBitmap);
        canvas.drawColor(Color.TRANSPARENT); // 透明的
        canvas.drawText(content, 0, content.length(), 0, baseLine, paint);
        // The rect takes the measured pixel size, so the text is placed at startX, startY in
        // design units but sized in pixels.
        drawImage(textBitmap, new Rect(startX, startY, textWidth, textHeight));
    }

    public void touch(float x, float y) {

    }

    /**
     * Each item re-sends its attributes and replaces the shared texture's bitmap before drawing,
     * so items are drawn one by one and later ones blend over earlier ones.
     */
    public void end() {
        for (DrawItem item : drawItems) {
            Bitmap bitmap = item.bitmap;
            Rect rect = item.rect;
            Util.setVertexAttribFloat(aTexColor, 2, buffer);
            Util.enableVertexAttribArray(aTexColor);
            // Dividing by the design size maps the full design area onto 0..1, the range the
            // frustum set in resize covers.
            Util.setVertexAttrib(aPosition, 3, rect.toPoints(width, height));
            Util.enableVertexAttribArray(aPosition);
            texture.setBitmap(bitmap);
            texture.draw(sTexture);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }
        GLES20.glFlush();
    }

    @Override
    public void onCreate(Context context) {
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");
        texture = new Texture();
        // Both axes are set to repeat, and the texture is created once and reused for every item.
        texture.repeatX();
        texture.repeatY();
    }

    @Override
    public void resize(int width, int height) {
        // The superclass sets the clear colour, depth test, viewport and projection; this override
        // then resets the design size to the window size.
        super.resize(width, height);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        this.windowWidth = width;
        this.windowHeight = height;
        this.width = width;
        this.height = height;
        this.scaleX = width * 1.0f / windowWidth;
        this.scaleY = height * 1.0f / windowHeight;
        // Left 0, right 1, bottom 1, top 0 with the camera just in front of z 0 lets 0..1 quad
        // coordinates fill the viewport, with y growing downward.
        matrixState.setProjectFrustum(0, 1, 1, 0, 1, 10);
        matrixState.setCamera(0, 0, 1.0001f, 0, 0, 0, 0, 1, 0);
    }

    @Override
    public void render(float delta) {
        super.render(delta);
    }

    @Override
    public void onDestroy() {
        GLES20.glDeleteProgram(program);
        texture.destroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed, and its pixel coordinates are converted to design units with
        // the current scales.
        this.touch(event.getX() * scaleX, event.getY() * scaleY);
        return true;
    }

}
