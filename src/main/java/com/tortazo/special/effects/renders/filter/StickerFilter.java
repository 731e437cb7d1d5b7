/*
 * Draws the current frame as a full quad, then a stack of image or text stickers over it, and
 * turns touch input into selecting, dragging, scaling, rotating, duplicating and deleting those
 * stickers. onCreate must run on the GL thread before draw. It compiles the one shader program,
 * builds the frame quad's buffers and VAO, and loads the handle bitmaps that Sticker draws through
 * its filter back-reference. Sticker geometry is in normalized units whose Y values are multiplied
 * by the width/height ratio set in resize. The sticker list, the selection and the sticker under
 * an active gesture are shared by the touch and draw paths, and those methods synchronize on the
 * filter so a frame never sees a half-applied change.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.tortazo.special.effects.R;
import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.draw.Texture;
import com.tortazo.special.effects.utils.Util;

import java.nio.Buffer;
import java.util.ArrayList;
import java.util.List;

import static android.opengl.GLES30.*;

public class StickerFilter extends AbsFrameFilter {
    /**
     * GL handles filled by onCreate: the program plus the locations of its uniforms and
     * attributes; line is the uniform that switches the fragment shader to plain white for the
     * selection border.
     */
    private int program, aPosition, aTexColor, sTexture, uMVPMatrix, line;
    /**
     * Two buffer objects: index 0 holds the unit quad's positions and index 1 its texture
     * coordinates; onDestroy deletes both.
     */
    private int[] pointBuff = {0, 0};
    private int[] vao = {0};
    /**
     * Surface width divided by height, applied to each sticker's Y values; it stays 1 until the
     * first unpaused resize.
     */
    private float scale=1.0f;
    /**
     * One texture object reused for every sticker and handle: each draw loads its bitmap into it
     * and then samples it.
     */
    private Texture texture;
    private Bitmap delete, rotate, add;
    /**
     * Paint order is list order; the touch search walks it backwards so the topmost sticker wins.
     */
    private List<Sticker> stickers=new ArrayList<>();
    /**
     * The sticker whose border and handles are shown and which gets first look at each touch-down;
     * null when nothing is selected.
     */
    private Sticker selectTicker;

    /**
     * Appends the sticker on top and selects it, first scaling its Y values to the current aspect
     * so it matches stickers added earlier. Passing null only clears the selection. Returns this
     * so calls can be chained.
     */
    public synchronized StickerFilter addSticker(Sticker sticker){
        selectTicker=sticker;
        if(sticker==null)return this;
        sticker.setScale(scale);
        sticker.setFilter(this);
        stickers.add(sticker);
        return this;
    }

    /**
     * Removes the most recently added sticker, which may be a copy made by the add handle, and
     * drops the selection if it pointed there; returns false when the list is empty.
     */
    public synchronized boolean back() {
        if(stickers.size()<=0)return false;
        Sticker removed = stickers.remove(stickers.size()-1);
        if(removed==selectTicker)selectTicker=null;
        return true;
    }

    @Override
    protected synchronized void draw(float time, IDraw iDraw) {
        glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);//draw bitmap
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
        glBindTexture(GL_TEXTURE_2D, 0);
        // Unbinding the VAO before the sticker loop keeps the attribute setup done per sticker
        // from being recorded into the frame quad's VAO.
        glBindVertexArray(0);

        // Stickers are drawn from the first added to the last, so the most recently added one ends
        // up on top. The selected sticker's border and handles are drawn right after its own
        // image.
        for (int i = 0; i < stickers.size(); i++) {
            Sticker sticker = stickers.get(i);
            // Push and pop keep one sticker's rotation out of the next. The translate, rotate,
            // translate-back sequence turns each sticker about its own centre (centX, centY)
            // instead of the origin.
            matrixState.pushMatrix();
            matrixState.translateY(sticker.centY);
            matrixState.translateX(sticker.centX);
            matrixState.rotateZ(sticker.rotation);
            matrixState.translateY(-sticker.centY);
            matrixState.translateX(-sticker.centX);
            sticker.drawSticker();
            if(sticker==selectTicker){
                sticker.drawBorder();
                sticker.drawDelete();
                sticker.drawRotate();
                sticker.drawAdd();
            }
            matrixState.popMatrix();
        }
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Handle icons: delete sits on the (startX, startY) corner, add on (startX, endY), rotate
        // on (endX, endY).
        delete = BitmapFactory.decodeResource(context.getResources(), R.mipmap.sticker_delete);
        rotate = BitmapFactory.decodeResource(context.getResources(), R.mipmap.sticker_rotate);
        add = BitmapFactory.decodeResource(context.getResources(), R.mipmap.sticker_add);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        line = Util.getUniformLocation(program, "line");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");
        glGenBuffers(2, pointBuff, 0);
        //设置属性，绑定数据
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[0]);
        // 4 vertices × 3 floats × 4 bytes = 48 bytes; the strip order (0,1),(0,0),(1,1),(1,0)
        // covers the unit square with two triangles.
        glBufferData(GL_ARRAY_BUFFER, 4 * 3 * 4, Util.createBuffer(new float[]{
                0, 1, 0,
                0, 0, 0,
                1, 1, 0,
                1, 0, 0
        }), GL_STATIC_DRAW);
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[1]);
        // 4 vertices × 2 floats × 4 bytes = 32 bytes; each texture coordinate equals its vertex's
        // x and y, so the whole image maps onto the square.
        glBufferData(GL_ARRAY_BUFFER, 4 * 2 * 4, Util.createBuffer(new float[]{
                0, 1,
                0, 0,
                1, 1,
                1, 0
        }), GL_STATIC_DRAW);
        glBindBuffer(GL_ARRAY_BUFFER, 0);
        // The VAO records both attribute pointers, so draw needs only one bind instead of
        // repeating this setup every frame.
        glGenVertexArrays(1, vao, 0);
        glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[0]);
        // Strides 12 and 8 are the byte sizes of one vec3 and one vec2, so each attribute is
        // tightly packed.
        glVertexAttribPointer(aPosition, 3, GL_FLOAT, false, 12, 0);
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[1]);
        glVertexAttribPointer(aTexColor, 2, GL_FLOAT, false, 8, 0);
        glBindBuffer(GL_ARRAY_BUFFER, 0);
        glBindVertexArray(0);
        texture = new Texture();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        glDeleteProgram(program);
        glDeleteVertexArrays(1, vao, 0);
        glDeleteBuffers(2,pointBuff,0);
        texture.destroy();
    }

    /**
     * Set by onPause and not cleared in this class; while true, resize still reaches the parent
     * but leaves scale, sticker heights and line width unchanged.
     */
    private boolean pause = false;

    @Override
    public void onPause() {
        super.onPause();
        pause=true;
    }

    @Override
    public synchronized void resize(int width, int height) {
        super.resize(width, height);
        if(pause)return;
        // 1f forces float division, since int width / height gives 0 on any portrait surface. A
        // 1080×1920 surface gives 0.5625, so a sticker with height_ 0.2 gets height 0.1125.
        scale = 1f * width / height;
        for(Sticker sticker:stickers){
            sticker.setScale(scale);
        }
        // Border thickness is 0.5% of the surface width, e.g. 5.4 at 1080 wide.
        lineWidth=width*0.005f;
    }

    /**
     * Sticker that receives move, up and cancel events after a touch-down landed on the selected
     * sticker's body or rotate handle; null otherwise.
     */
    Sticker touchSticker;
    /**
     * Scratch matrix and output point reused by every hit test, so each test overwrites dst.
     */
    private Matrix matrix = new Matrix();
    private float[] dst = new float[]{0, 0};

    @Override
    public synchronized boolean onTouchEvent(FilterRender.Event event) {
        float x = event.getX();
        float y = event.getY();

        if (event.getEvent().getAction() == MotionEvent.ACTION_DOWN) {
            //点击的就是选中的Sticker，那么就处理delete，add，rotate事件
            if (selectTicker != null) {
                // Rotating the touch point by -rotation about the sticker's centre brings it into
                // the sticker's unrotated frame, where its box and handles are axis-aligned
                // rectangles.
                matrix.setRotate(-selectTicker.rotation, selectTicker.centX, selectTicker.centY);
                matrix.mapPoints(dst, new float[]{x,y});
                // Checks run delete, add, rotate, then body; the delete and add handles overlap
                // the body's left corners, so a touch there hits the handle.
                if (selectTicker.delete(dst[0],dst[1])) {
                    removeSticker(selectTicker);
                    return true;
                }
                if (selectTicker.add(dst[0],dst[1])) {
                    // The copy shares the bitmap, lands exactly on top of the original and becomes
                    // the selection; its click and rotate flags start false.
                    Sticker copy = selectTicker.copy();
                    copy.setFilter(this);
                    stickers.add(copy);
                    selectTicker = copy;
                    return true;
                }
                if (selectTicker.rotate(dst[0],dst[1])) {
                    touchSticker=selectTicker;
                    return true;
                }
                // The first body hit only arms click; later move events then drag the sticker.
                if(selectTicker.click(dst[0], dst[1])){
                    touchSticker=selectTicker;
                    return true;
                }
            }

            //点击的不是选中的Sticker，就处理选中其他Sticker;如果没有选中，这设置为null
            for (int i = stickers.size() - 1; i > -1; i--) {
                Sticker sticker = stickers.get(i);
                matrix.setRotate(-sticker.rotation, sticker.centX, sticker.centY);
                matrix.mapPoints(dst, new float[]{x,y});
                if (sticker.click(dst[0], dst[1])) {
                    selectTicker=sticker;
                    // click() has just armed the flag; resetting it and leaving touchSticker unset
                    // means a touch that only selects a sticker never drags it.
                    sticker.click=false;
                    return true;
                }
            }
            // A touch that hits nothing deselects and returns false so the event can go elsewhere.
            selectTicker = null;
            return false;
        } else {

            //选中了一个Sticker，Sticker会响应对应的移动事件，处理Sticker移动，Sticker缩放和Sticker的放大事件
            if (touchSticker == null) return false;
            // Move events pass the raw touch point, not one mapped through the rotation; this also
            // runs for the up or cancel event before the flags are cleared.
            touchSticker.click(x, y);
            if (event.getEvent().getAction() == MotionEvent.ACTION_UP || event.getEvent().getAction() == MotionEvent.ACTION_CANCEL) {
                //最后一次事件，将Sticker的旋转关闭，同时touchSticker也清空
                touchSticker.rotate = false;
                touchSticker = null;
            }
            return true;
        }
    }

    /**
     * List.remove matches by equals, which Sticker does not override, so only this exact object
     * goes; a sticker not in the list changes nothing.
     */
    public synchronized void removeSticker(Sticker sticker){
        if(sticker==selectTicker){
            selectTicker=null;
        }
        stickers.remove(sticker);
    }

    private float lineWidth = 10.0f;

    /**
     * One sticker's box in normalized units. X values are used as given, while the underscored Y
     * fields keep unscaled originals from which setScale derives startY, centY, height, endY and
     * deleteH.
     */
    public static class Sticker{
        public float width,
                startX, endX,
                height,
                centX, centY;
        /**
         * Handle size: deleteW is never scaled, deleteH becomes deleteH_ times the aspect, e.g.
         * 0.08 × 0.5625 = 0.045.
         */
        private float deleteW = 0.08f, deleteH = 0.08f;
        private float startY_,
                height_, deleteH_ = 0.08f, centY_;
        public float rotation = 0, startY, endY;
        /**
         * True from a touch on the rotate handle until the gesture's up or cancel; while set,
         * click() scales and turns the box instead of dragging it.
         */
        private boolean rotate = false;
        /**
         * startRotation is subtracted from every rotation computed while the rotate handle is
         * dragged; it comes from the grab point's angle, which preX and preY record.
         */
        private float startRotation = 0f, preX, preY;
        public Bitmap bitmap;
        private Buffer texturePoints = Util.createBuffer(new float[]{
                0, 1,
                0, 0,
                1, 1,
                1, 0
        });
        /**
         * Armed by the first in-bounds click() on a selected sticker; once armed, each further
         * in-bounds click() recentres the sticker on the point.
         */
        private boolean click = false;
        private StickerFilter filter;

        Matrix matrix = new Matrix();
        float[] dst = new float[]{0, 0};

        private Sticker() {
        }

        /**
         * Copies geometry and the bitmap reference but not filter, click, rotate or startRotation,
         * so the caller must call setFilter before the copy is drawn.
         */
        public Sticker copy() {
            Sticker sticker = new Sticker();
            sticker.width = this.width;
            sticker.bitmap = this.bitmap;
            sticker.startX = this.startX;
            sticker.centX = this.centX;
            sticker.height = this.height;
            sticker.centY = this.centY;
            sticker.startY = this.startY;
            sticker.height_ = this.height_;
            sticker.centY_ = this.centY_;
            sticker.startY_ = this.startY_;
            sticker.deleteH_ = this.deleteH_;
            sticker.deleteW = this.deleteW;
            sticker.deleteH = this.deleteH;
            sticker.rotation = this.rotation;
            sticker.endX = this.endX;
            sticker.endY = this.endY;
            return sticker;
        }

        public void setFilter(StickerFilter filter) {
            this.filter = filter;
        }

        /**
         * Rebuilds the Y values from the unscaled fields, so startY, centY and height return to
         * their constructed values times scale; X values are untouched and zero or negative scale
         * is ignored.
         */
        public void setScale(float scale){
            if(scale<=0)return;
            this.height = height_ * scale;
            centY = centY_ * scale;
            startY = startY_ * scale;
            deleteH = deleteH_ * scale;
            endY = startY + height;
        }

        /**
         * Positions come from the current box rather than the VAO; the same strip order as the
         * frame quad keeps texture (0,1) on the (startX, endY) corner.
         */
        private void drawSticker() {
            Util.setUniformMatrix(filter.uMVPMatrix, filter.matrixState.getFinalMatrix(), 4);
            Util.setVertexAttrib(filter.aPosition, 3, new float[]{
                    startX, endY, 0,
                    startX, startY, 0,
                    endX, endY, 0,
                    endX, startY, 0});
            Util.enableVertexAttribArray(filter.aPosition);
            Util.setVertexAttribFloat(filter.aTexColor, 2, texturePoints);
            Util.enableVertexAttribArray(filter.aTexColor);
            filter.texture.setBitmap(bitmap);
            filter.texture.draw(filter.sTexture);
            glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
        }

        private void drawBorder() {
            Util.setUniformMatrix(filter.uMVPMatrix, filter.matrixState.getFinalMatrix(), 4);
            // line = 1 makes the fragment shader output opaque white; it is reset to 0 afterwards
            // so later quads sample their texture again.
            Util.setUniform(filter.line, new float[]{1});
            glLineWidth(filter.lineWidth);
            Util.setVertexAttrib(filter.aPosition, 3, new float[]{
                    startX, startY, 0,//左下
                    startX, endY, 0,//左上
                    endX, endY, 0,//右上
                    endX, startY, 0,//右下
            });
            Util.enableVertexAttribArray(filter.aPosition);
            glDrawArrays(GL_LINE_LOOP, 0, 4);
            Util.setUniform(filter.line, new float[]{0});
        }

        /**
         * A deleteW by deleteH square centred on (startX, startY); drawAdd and drawRotate do the
         * same at (startX, endY) and (endX, endY), matching the delete, add and rotate hit tests.
         */
        private void drawDelete() {
            Util.setUniformMatrix(filter.uMVPMatrix, filter.matrixState.getFinalMatrix(), 4);
            Util.setVertexAttrib(filter.aPosition, 3, new float[]{
                    startX - deleteW / 2, startY + deleteH / 2, 0,
                    startX - deleteW / 2, startY - deleteH / 2, 0,
                    startX + deleteW / 2, startY + deleteH / 2, 0,
                    startX + deleteW / 2, startY - deleteH / 2, 0
            });
            Util.enableVertexAttribArray(filter.aPosition);
            Util.setVertexAttribFloat(filter.aTexColor, 2, texturePoints);
            Util.enableVertexAttribArray(filter.aTexColor);
            filter.texture.setBitmap(filter.delete);
            filter.texture.draw(filter.sTexture);
            glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
        }

        private void drawAdd() {
            Util.setUniformMatrix(filter.uMVPMatrix, filter.matrixState.getFinalMatrix(), 4);
            Util.setVertexAttrib(filter.aPosition, 3, new float[]{
                    startX - deleteW / 2, endY + deleteH / 2, 0,
                    startX - deleteW / 2, endY - deleteH / 2, 0,
                    startX + deleteW / 2, endY + deleteH / 2, 0,
                    startX + deleteW / 2, endY - deleteH / 2, 0
            });
            Util.enableVertexAttribArray(filter.aPosition);
            Util.setVertexAttribFloat(filter.aTexColor, 2, texturePoints);
            Util.enableVertexAttribArray(filter.aTexColor);
            filter.texture.setBitmap(filter.add);
            filter.texture.draw(filter.sTexture);
            glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
        }

        private void drawRotate() {
            Util.setUniformMatrix(filter.uMVPMatrix, filter.matrixState.getFinalMatrix(), 4);
            Util.setVertexAttrib(filter.aPosition, 3, new float[]{
                    endX - deleteW / 2, endY + deleteH / 2, 0,
                    endX - deleteW / 2, endY - deleteH / 2, 0,
                    endX + deleteW / 2, endY + deleteH / 2, 0,
                    endX + deleteW / 2, endY - deleteH / 2, 0
            });
            Util.enableVertexAttribArray(filter.aPosition);
            Util.setVertexAttribFloat(filter.aTexColor, 2, texturePoints);
            Util.enableVertexAttribArray(filter.aTexColor);
            filter.texture.setBitmap(filter.rotate);
            filter.texture.draw(filter.sTexture);
            glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
        }

        /**
         * @return onScope 依然是处于StickerFilter中.true 处理 false 交给其他
         */
        private boolean rotate(float x, float y) {
            if (x < startX + width - deleteW / 2 || y < endY - deleteH / 2 || x > endX + deleteW / 2 || y > endY + deleteH / 2) {
                return false;
            }
            preX = x;
            preY = y;
            rotate = true;
            // Absolute values fold the grab angle into 0..90 degrees: a point on the 45° diagonal
            // gives atan(1) = 45°, offset 0; a point straight above or below the centre divides by
            // zero, giving infinity, 90° and offset 45.
            double rad = Math.atan(Math.abs(preY - centY) / Math.abs(preX - centX));
            startRotation = (float) (Math.toDegrees(rad) - 45);
            return true;
        }

        private boolean add(float x, float y) {
            if (x < startX - deleteW / 2 || y < endY - deleteH / 2 || x > startX + deleteW / 2 || y > endY + deleteH / 2) {
                return false;
            } else {
                return true;
            }
        }

        private boolean delete(float x, float y) {
            if (x < startX - deleteW / 2 || y < startY - deleteH / 2 || x > startX + deleteW / 2 || y > startY + deleteH / 2) {
                return false;
            } else {
                return true;
            }
        }
        private boolean click(float x, float y) {
            if (rotate) {
                // r1 r2
                double sqrt1 = Math.pow(Math.pow(x - centX, 2) + Math.pow(y - centY, 2), 0.5);
                double sqrt2 = Math.pow(Math.pow(endX - centX, 2) + Math.pow(endY - centY, 2), 0.5);

                float ratio = (float) (sqrt1 / sqrt2);
                matrix.setScale(ratio, ratio, centX, centY);
                matrix.mapPoints(dst, new float[]{startX, startY});
                startX = dst[0];
                startY = dst[1];
                matrix.mapPoints(dst, new float[]{endX, endY});
                endX = dst[0];
                endY = dst[1];

                width = width * ratio;
                height = height * ratio;

                // atan of |dy|/|dx| only spans 0..90°, so the signs of disX and disY pick one of
                // four formulas for the full direction. A finger at (centX+0.1, centY+0.1) gives
                // angle 45 and rotation -startRotation; points on an axis through the centre fall
                // to the last branch.
                double rad = Math.atan(Math.abs(y - centY) / Math.abs(x - centX));
                double angle = Math.toDegrees(rad);
                float disX = x - centX;
                float disY = y - centY;
                if (disX > 0 && disY > 0) {
                    rotation = -(float) (45 - angle) - startRotation;
                } else if (disX > 0 && disY < 0) {
                    rotation = -(float) (45 + angle) - startRotation;
                } else if (disX < 0 && disY < 0) {
                    rotation = -(float) (225 - angle) - startRotation;
                } else {
                    rotation = (float) -(225 + angle) - startRotation;
                }
                return true;
            }
            // Outside the rotate gesture a point beyond the box is rejected; the edges are
            // measured with width and height from startX and startY.
            if (x < startX) return false;
            if (x > startX + width) return false;
            if (y < startY) return false;
            if (y > startY + height) return false;

            if (!click) {
                click = true;
            } else {
                // Recentres the box on the point: width 0.2, height 0.1 and point (0.5, 0.5) give
                // start (0.4, 0.45) and end (0.6, 0.55). A move landing outside the current box
                // returned false above and leaves it in place.
                startX = x - width / 2;
                startY = y - height / 2;

                centX = x;
                centY = y;

                endX = x + width / 2;
                endY = y + height / 2;
            }
            return true;
        }


        /**
         * Divides x and width by w, y and height by h, so pixel inputs become fractions: x 100
         * with w 1000 gives startX 0.1. startY_ and height_ keep the unscaled Y values for
         * setScale.
         */
        public Sticker(Bitmap bitmap, float x, float y,float width,float height,float w,float h){
            this.startX = x/w;
            this.startY_ =this.startY = y/h;
            this.width=width/w;
            this.height_=this.height=height/h;
            this.centX=this.startX+this.width/2;
            this.centY_=this.centY=this.startY_+this.height/2;
            this.bitmap=bitmap;
            this.endX=this.startX+this.width;
            this.endY=this.startY+this.height;
        }

        /**
         * Takes the box already in normalized units and renders the text into a bitmap with
         * Util.text2bitmap.
         */
        public Sticker(CharSequence text, float x, float y,float width,float height) {
            this.startX=x;
            this.bitmap=Util.text2bitmap(text);
            this.startY_=this.startY=y;
            this.width=width;
            this.height_=this.height=height;
            this.endX=x+width;
            this.endY=y+height;
            this.centX=this.startX+width/2;
            this.centY_=this.centY=this.startY_+height/2;
        }

        /**
         * Like the text constructor above, but passes text size, typeface and style to
         * Util.text2bitmap.
         */
        public Sticker(CharSequence text, float textSize, Typeface typeface, int style, float x, float y, float width, float height) {
            this.startX=x;
            this.bitmap=Util.text2bitmap(text,textSize,typeface,style);
            this.startY_=this.startY=y;
            this.width=width;
            this.height_=this.height=height;
            this.centX=this.startX+width/2;
            this.centY_=this.centY=this.startY_+height/2;
            this.endX=x+width;
            this.endY=y+height;
        }
    }

    /**
     * Multiplies each position by uMVPMatrix and passes the texture coordinate through unchanged.
     */
    private final static String VERTEX = "#version 300 es\n" +
            //总变换矩阵
            "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
            "in vec3 aPosition;//顶点位置\n" +
            "in vec2 aTexColor;//顶点纹理坐标\n" +
            "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
            "void main(){\n" +
            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
            "    vTextureCoord = aTexColor;\n" +
            "}";
    /**
     * Outputs opaque white when line is above zero, for the border, and the sampled texture colour
     * otherwise.
     */
    private final static String FRAGMENT = "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
            "uniform float line;//纹理采样器，代表一副纹理\n" +
            "out vec4 fragColor;\n" +
            "// 边界值处理\n" +
            "void main() {\n" +
            "  if(line>0.0){\n" +
            "        fragColor = vec4(1.0,1.0,1.0,1.0);\n" +
            "        return;\n" +
            "    }" +
            "    fragColor=texture(sTexture, vTextureCoord);\n" +
            "}\n";
}
