/*
 * Static helpers for OpenGL ES drawing. They cover fixed vertex arrays for a triangle, square,
 * cube, circle and sphere (built when the class loads), conversion of Java arrays into direct
 * native-order buffers, shader compiling and linking, uniform and attribute setters, and reading
 * assets, text and the framebuffer into bitmaps or buffers. createBuffer is the common path: the
 * uniform and attribute setters and MatrixState's camera position all hand data to GL through it.
 * Shader setup runs loadShader once per stage and then links in createProgram, with 0 meaning
 * failure at every step. getAttribLocation and getUniformLocation then look up names in the
 * returned program.
 */
package com.tortazo.special.effects.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public class Util {

    private static final String TAG = "ShaderUtil";
    /**
     * 三角形顶点
     */
    public static final float[] TRIANGLE = new float[]{
            0.0f, -1.0f, 0.0f,
            -1.0f, 1.0f, 0.0f,
            1.0f, 1.0f, 0.0f
    };
    /**
     * 正方形顶点
     */
    public static final float[] SQUARE = new float[]{
            -1.0f, -1.0f, 0.0f,
            -1.0f, 1.0f, 0.0f,
            1.0f, -1.0f, 0.0f,
            1.0f, 1.0f, 0.0f
    };
    /**
     * 正方体顶点
     */
    public static final float[] CUBE = new float[]{
            -1.0f, -1.0f, 0.0f,
            1.0f, -1.0f, 0.0f,
            -1.0f, 1.0f, 0.0f,
            1.0f, 1.0f, 0.0f,

            -1.0f, -1.0f, 1.0f,
            1.0f, -1.0f, 1.0f,
            -1.0f, 1.0f, 1.0f,
            1.0f, 1.0f, 1.0f,
    };

    /**
     * 圆形顶点
     */
    public static final float[] CIRCLE = new float[362*3];
    static {
        // The array has room for the centre plus up to 361 rim points, one per degree, which makes
        // 362 points of three floats; the centre comes first, ahead of the rim.
        CIRCLE[0] = 0f;//第一个点为圆心
        CIRCLE[1] = 0f;
        CIRCLE[2] = 0f;
        int j=0;
        //遍历0-360的弧度数，其中弧度计算公式：弧度=角度×(Math.PI/180)
        for(double i=0;i<=2*Math.PI;i+=Math.PI/180){
            // x takes the sine and y the cosine, so the first rim point, at angle 0, is (0, 1, 0),
            // and the points advance clockwise when seen from +z.
            CIRCLE[j+3]=(float) Math.sin(i);
            CIRCLE[j+1+3]=(float) Math.cos(i);
            CIRCLE[j+2+3]=0f;
            j+=3;
        }
    }

    /**
     * Step in degrees for latitude; the longitude loop uses twice this value.
     */
    private static final float step = 1.0f;//球体细分角度
    /**
     * 球坐标顶点
     */
    public static final float[] BALL;

    static {
        List<Float> verticesList = new ArrayList<>();
        float angleUD1,// 当前上下角度
        angleUD2,// 之后的上下角度
        angleRL,// 左右角度
        r1,// 上下角度的xz平面投影圆半径
        r2,// 上下角度的xz平面投影圆半径
        x1, x2,// 当前左右角度xz平面上的x坐标
        z1, z2,// 当前左右角度xz平面上的z坐标
        y1,// 当前上下角度的y坐标
        y2;// 后一个上下角度的y坐标

        // 上下角度从-90遍历到90
        for (angleUD1 = -90; angleUD1 < 91; angleUD1 += step) {
            // For each latitude from -90 to 90 (181 bands when step is 1), r and y give the radius
            // and height of the ring at angleUD1 and of the ring one step above it.
            r1 = (float) Math.cos((angleUD1 * Math.PI / 180.0));
            r2 = (float) Math.cos(((angleUD1 + step) * Math.PI / 180.0));
            y1 = (float) Math.sin((angleUD1 * Math.PI / 180.0));
            y2 = (float) Math.sin(((angleUD1 + step) * Math.PI / 180.0));
            // 在[0,360]的左右角度上，交替生成相邻两圈上的点
            for (angleRL = 0; angleRL < 361; angleRL += step*2) {
                // 这是v1的点
                x1 = r1 * (float) Math.cos((angleRL * Math.PI / 180.0));
                z1 = r1 * (float) Math.sin((angleRL * Math.PI / 180.0));
                // 这是v2的点
                x2 = r2 * (float) Math.cos((angleRL * Math.PI / 180.0));
                z2 = r2 * (float) Math.sin((angleRL * Math.PI / 180.0));

                // The upper-ring point is added before the lower-ring point at each longitude from
                // 0 to 360 in 2-degree steps (181 per band), so the list zigzags between the two
                // rings. With step 1 this gives 181·181·6 = 196566 floats.
                verticesList.add(x2);
                verticesList.add(y2);
                verticesList.add(z2);
                verticesList.add(x1);
                verticesList.add(y1);
                verticesList.add(z1);
            }
        }
        // Copies the boxed list into the final primitive array.
        BALL = new float[verticesList.size()];
        int length = BALL.length;
        for (int i = 0; i < length; i++) {
            BALL[i] = verticesList.get(i);
        }
    }

    /**
     * 将Assets中的多张图片依次放入同一个直接缓冲区
     * @param texIds
     * 图片在Assets中的路径
     * @param bitmap_w
     * bitmap的宽
     * @param bitmap_h
     * bitmap的高
     * @return
     */
    public static ByteBuffer assetBitmaps2buffer(Context context, String[] texIds,int bitmap_w,int bitmap_h){
        // Each path gets a slot of width·height·4 bytes, and image i is written from byte offset
        // size·i. For example, 64×64 images fill 16384-byte slots, and the third image starts at
        // 32768.
        int size = bitmap_w*bitmap_h*4;
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(texIds.length*size);
        //每帧图片都要单独摆放到显存
        for(int i = 0 ; i < texIds.length ; i ++){
            try {
                InputStream assetFis=context.getAssets().open(texIds[i]);
                Bitmap createdBitmap = BitmapFactory.decodeStream(assetFis);
                assetFis.close();
                // An image that fails to decode is skipped, and its slot keeps the zero bytes of
                // the newly allocated direct buffer.
                if (createdBitmap == null) {
                    continue;
                }
                byteBuffer.position(size*i);
                // copyPixelsToBuffer writes all of the bitmap's bytes starting at the current
                // position. The slots line up only when the decoded image is bitmap_w by bitmap_h
                // at 4 bytes per pixel.
                createdBitmap.copyPixelsToBuffer(byteBuffer);
                createdBitmap.recycle();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Rewinds the buffer so the caller reads from the first image.
        byteBuffer.position(0);
        return byteBuffer;
    }
    /**
     * 将float数组转换为直接缓冲区
     *
     * @param a
     * @return
     */
    public static FloatBuffer createBuffer(float[] a) {
        ByteBuffer pbb = ByteBuffer.allocateDirect(a.length * 4);//使用ByteBuffer申请直接缓存区，每个float四个字节
        // Native order is needed because GL reads the raw bytes as platform floats.
        pbb.order(ByteOrder.nativeOrder());//设置字节顺序
        FloatBuffer mBuffer = pbb.asFloatBuffer();//转换为float型缓存
        mBuffer.put(a);
        // Rewinds the buffer so GL starts reading at the first element.
        mBuffer.position(0);
        return mBuffer;
    }

    /**
     * 创建并链接着色器程序
     *
     * @param vertex   顶点着色器脚本
     * @param fragment 片元着色器脚本
     * @return GL中作为程序的标识
     */
    public static int createProgram(String vertex, String fragment) {
        //加载顶点着色器
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertex);
        // Each failure returns 0 after deleting every shader or program made so far, so the caller
        // only needs to check for 0.
        if (vertexShader == 0) {
            return 0;
        }
        //加载片元着色器
        int pixelShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragment);
        if (pixelShader == 0) {
            //释放之前的顶点着色器
            GLES20.glDeleteShader(vertexShader);
            return 0;
        }
        //创建链接程序
        int program = GLES20.glCreateProgram();
        if (program == 0) {
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(pixelShader);
            return 0;
        }
        //附加Shader
        GLES20.glAttachShader(program, vertexShader);
        if (isError("attach shader vertex error", program)) {
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(pixelShader);
            GLES20.glDeleteProgram(program);
            return 0;
        }
        //附加Shader
        GLES20.glAttachShader(program, pixelShader);
        if (isError("attach shader pixel error", program)) {
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(pixelShader);
            GLES20.glDeleteProgram(program);
            return 0;
        }
        //链接着色器
        GLES20.glLinkProgram(program);
        int[] linstStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linstStatus, 0);
        // Shaders can be deleted once the program is linked; GL keeps them alive while they are
        // still attached to the program.
        GLES20.glDeleteShader(pixelShader);
        GLES20.glDeleteShader(vertexShader);
        // A failed link logs the program info log and deletes the program.
        if (linstStatus[0] != GLES20.GL_TRUE) {
            Log.e(TAG, "link error ,error msg is " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    /**
     * 打开顶点数据
     *
     * @param location
     */
    public static void enableVertexAttribArray(int location) {
        if (location < 0) {
            return;
        }
        GLES20.glEnableVertexAttribArray(location);
    }

    /**
     * 获取Attrib的位置
     *
     * @param program
     * @param name
     * @return
     */
    public static int getAttribLocation(int program, String name) {
        // Returns -1 for program 0 or an empty name, the same value GL gives for an unknown name.
        // enableVertexAttribArray then skips it without making a GL call.
        if (program == 0 || TextUtils.isEmpty(name)) {
            return -1;
        }
        return GLES20.glGetAttribLocation(program, name);
    }

    /**
     * 获取Uniform的位置
     *
     * @param program
     * @param name
     * @return
     */
    public static int getUniformLocation(int program, String name) {
        if (program == 0 || TextUtils.isEmpty(name)) {
            return -1;
        }
        return GLES20.glGetUniformLocation(program, name);
    }

    /**
     * 判断GL的错误状态,并打印log
     *
     * @param msg
     * @param programId 传0时,log中不附带程序的info log
     * @return
     */
    public static boolean isError(String msg, int programId) {
        //获取GL的错误码
        int error = GLES20.glGetError();
        // glGetError reads and clears only one pending error flag per call.
        boolean isError = error != GLES20.GL_NO_ERROR;
        if (isError) {
            Log.e(TAG, String.format("msg:%s,code:%s,error msg:%s", msg, error, programId != 0 ? GLES20.glGetProgramInfoLog(programId) : ""));
        }
        return isError;
    }

    /**
     * 从Assets中读取文本数据
     *
     * @param context
     * @param path
     * @return
     */
    public static String loadFromAssetsFile(Context context, String path) {
        InputStream in = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            in = context.getAssets().open(path);
            // Reads the asset in 1 MB chunks into a growing byte stream until the end of the
            // stream.
            byte buf[] = new byte[1024 * 1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            String str = new String(out.toByteArray(), "utf-8");
            // The pattern is the four literal characters backslash, r, backslash, n, not a CR LF
            // pair; each such run becomes a newline.
            str = str.replace("\\r\\n", "\n");
            return str;
        } catch (Exception e) {
            // Any failure, such as a missing asset, returns null.
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            try {
                out.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * 加载Shader(脚本)
     *
     * @param shaderType GLES20.GL_VERTEX_SHADER:顶点着色器
     *                   GLES20.GL_FRAGMENT_SHADER:片段着色器
     * @param source     脚本
     * @return 着色器
     */
    public static int loadShader(int shaderType, String source) {
        //创建一个Shader
        int shader = GLES20.glCreateShader(shaderType);
        if (shader == 0) {
            return shader;
        }
        //加载Shader的源代码
        GLES20.glShaderSource(shader, source);
        //编译代码
        GLES20.glCompileShader(shader);
        int[] _compiled = new int[1];
        //检测编译状态
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, _compiled, 0);
        // A compile failure logs the shader info log, deletes the shader and returns 0, the same
        // value as a failed glCreateShader.
        if (_compiled[0] == 0) {
            Log.e(TAG, "load shader error,error msg is " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            shader = 0;
        }
        return shader;
    }


    /**
     * 截图
     *
     * @param recWidth
     * @param recHeight
     * @return
     */
    public static Bitmap saveImage(int recWidth, int recHeight) {
        ByteBuffer buf = ByteBuffer.allocateDirect(recWidth * recHeight * 4);
        buf.position(0);
        long s = System.nanoTime();
        // Reads from the lower-left corner of the current framebuffer. GL returns rows bottom
        // first, so the bitmap's top row holds the bottom screen row.
        GLES20.glReadPixels(0, 0, recWidth, recHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buf);
        long e = System.nanoTime();
        Bitmap bmp = Bitmap.createBitmap(recWidth, recHeight, Bitmap.Config.ARGB_8888);
        bmp.copyPixelsFromBuffer(buf);
        return bmp;
    }

    /**
     * 1 2 3 4 float型
     * @param location
     * @param info
     */
    public static void setUniform(int location,float[] info){
        final int length = info.length;
        // Accepts 1 to 4 floats. A single float goes through glUniform1f and the others through a
        // vector call for one element; any other length is logged and ignored.
        if(length>4||length<=0){
            Log.e(TAG,"length > 4 or length <= 0");
            return;
        }
        if(length==1){
            GLES20.glUniform1f(location, info[0]);
            return;
        }
        FloatBuffer floatBuffer = (FloatBuffer) Util.createBuffer(info);
        if(length==4){
        GLES20.glUniform4fv(location, 1, floatBuffer);
        }else  if(length==3){
            GLES20.glUniform3fv(location, 1, floatBuffer);
        }else {
            GLES20.glUniform2fv(location, 1, floatBuffer);
        }
    }

    /**
     * 2 ，3 ， 4维矩阵
     * @param location
     * @param info
     */
    public static void setUniformMatrix(int location,float[] info,int row){
        if(row<2||row>4){
            Log.e(TAG,"row must  be 2 to  4");
            return;
        }
        // Integer division gives the second dimension. For example, 12 floats with row 3 give
        // column 4, which selects glUniformMatrix3x4fv.
        int column = info.length / row;
        if(column<2||column>4){
            Log.e(TAG,"column must  be 2 to  4");
            return;
        }
        if(row==2&&(column==2)){
        // The non-square forms come from GLES30 and need an ES 3.0 context. Transpose is false, so
        // info is read in column-major order.
        GLES20.glUniformMatrix2fv(location,1,false,info,0);
        }else if(row==2&&(column==3)){
            GLES30.glUniformMatrix2x3fv(location,1,false,info,0);
        }else if(row==2&&(column==4)){
            GLES30.glUniformMatrix2x4fv(location,1,false,info,0);
        }else if(row==3&&(column==2)){
            GLES30.glUniformMatrix3x2fv(location,1,false,info,0);
        }else if(row==3&&(column==3)){
            GLES20.glUniformMatrix3fv(location,1,false,info,0);
        }else if(row==3&&(column==4)){
            GLES30.glUniformMatrix3x4fv(location,1,false,info,0);
        }else if((row==4)&&(column==2)){
            GLES30.glUniformMatrix4x2fv(location,1,false,info,0);
        }else if((row==4)&&(column==3)){
            GLES30.glUniformMatrix4x3fv(location,1,false,info,0);
        }else{
            // The only case left here is row 4 with column 4.
            GLES20.glUniformMatrix4fv(location,1,false,info,0);
        }
    }


    /**
     * 1 2 3 4 int型
     * @param location
     * @param info
     */
    public static void setUniform(int location,int[] info){
        int length = info.length;
        if(length>4||length<=0){
            Log.e(TAG,"length > 4 or length <= 0");
            return;
        }
        // Every length, including 1, goes through a vector call with a count of one.
        IntBuffer intBuffer = (IntBuffer)createBuffer(info);
        if(length==4){
            GLES20.glUniform4iv(location, 1, intBuffer);
        }else  if(length==3){
            GLES20.glUniform3iv(location, 1, intBuffer);
        }else  if(length==2){
            GLES20.glUniform2iv(location, 1, intBuffer);
        }else {
            GLES20.glUniform1iv(location, 1, intBuffer);
        }
    }


    public static void setVertexAttrib(int location, int dimensionality, float[] info){
        Util.setVertexAttribFloat(location,dimensionality, Util.createBuffer(info));
    }
    public static void setVertexAttribFloat(int location,int dimensionality,Buffer buffer){
        // The stride is 4·dimensionality bytes, so the values are tightly packed floats read from
        // the client buffer at its current position.
        GLES20.glVertexAttribPointer(location, dimensionality, GLES20.GL_FLOAT,false,4*dimensionality,buffer);
    }
    public static void setVertexAttribInt(int location,int dimensionality,Buffer buffer){
        GLES30.glVertexAttribIPointer(location,dimensionality,GLES20.GL_INT,4*dimensionality,buffer);
    }
    /**
     * int
     * @param location
     * @param dimensionality
     * @param info
     */
    public static void setVertexAttrib(int location, int dimensionality, int[] info){
        Util.setVertexAttribInt(location, dimensionality, Util.createBuffer(info));
    }

    /**
     * 创建IntBuffer
     * @param intArray
     * @return
     */
    public static Buffer createBuffer(int[] intArray) {
        ByteBuffer pbb = ByteBuffer.allocateDirect(intArray.length * 4);//使用ByteBuffer申请直接缓存区，每个int四个字节
        pbb.order(ByteOrder.nativeOrder());//设置字节顺序
        IntBuffer mBuffer = pbb.asIntBuffer();//转换为int型缓存
        mBuffer.put(intArray);
        mBuffer.position(0);
        return mBuffer;
    }
    public static Bitmap text2bitmap(CharSequence word){
        // Uses a 40-pixel text size, the serif typeface and red.
        return text2bitmap(word,40,Typeface.SERIF,Color.RED);
    }
    public static Bitmap text2bitmap(CharSequence word,float const_size,Typeface typeface,int color){
        Paint pt = new Paint();
        pt.setTextSize(const_size);
        pt.setTypeface(typeface);
        pt.setColor(color);
        pt.setDither(true);
        pt.setFilterBitmap(true);
        Paint.FontMetrics fm = pt.getFontMetrics();
        // The bitmap is sized from the font metrics: width is measureText truncated to int, and
        // height is bottom - top. An empty word gets width 1, since createBitmap rejects 0.
        float base_y = fm.descent-fm.ascent;
        Bitmap createBitmap = Bitmap.createBitmap(
                Math.max(1, (int)pt.measureText(word.toString())),
                (int)(fm.bottom-fm.top),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawColor(Color.TRANSPARENT);;
        // Draws at x 0 on the baseline descent − ascent − bottom. For example, with ascent −37,
        // descent 10 and bottom 11, the baseline is at 36.
        canvas.drawText(word, 0, word.length(), 0, base_y-fm.bottom, pt);
        return createBitmap;
    }
    public static void setUniform(int location, int dimensionality, FloatBuffer floatBuffer){
        // The buffer must hold dimensionality floats from its current position. A value of 1 is
        // rejected here, unlike in the float[] overload.
        if(dimensionality>4||dimensionality<2){
            Log.e(TAG,"dimensionality > 4 or dimensionality < 2");
            return;
        }
        if(dimensionality==2){
            GLES20.glUniform2fv(location,1,floatBuffer);
        }else  if(dimensionality==3){
            GLES20.glUniform3fv(location,1,floatBuffer);
        }else  {
            GLES20.glUniform4fv(location,1,floatBuffer);
        }

    }
    public static void setUniform(int location, int dimensionality, IntBuffer floatBuffer){
        // Same checks as the float version, passing integer vectors of 2 to 4 components.
        if(dimensionality>4||dimensionality<2){
            Log.e(TAG,"dimensionality > 4 or dimensionality < 2");
            return;
        }
        if(dimensionality==2){
            GLES20.glUniform2iv(location,1,floatBuffer);
        }else  if(dimensionality==3){
            GLES20.glUniform3iv(location,1,floatBuffer);
        }else   {
            GLES20.glUniform4iv(location,1,floatBuffer);
        }

    }
    public static void setVertexAttrib(int location, float[] info){
        // Sets a constant attribute value, which GL uses while the array for this location is
        // disabled; a null array does nothing.
        if(info==null){
            return;
        }
        int dimensionality = info.length;
        if(dimensionality==1){
            GLES20.glVertexAttrib1f(location, info[0]);
            return;
        }
        FloatBuffer floatBuffer = (FloatBuffer) Util.createBuffer(info);
        // Lengths above 4 reach glVertexAttrib4fv, which reads only the first four values.
        if(dimensionality==2){
            GLES20.glVertexAttrib2fv(location, floatBuffer);
        }else  if(dimensionality==3){
            GLES20.glVertexAttrib3fv(location, floatBuffer);
        }else{
            GLES20.glVertexAttrib4fv(location, floatBuffer);
        }
    }

}
