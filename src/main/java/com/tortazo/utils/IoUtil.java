package com.tortazo.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

public class IoUtil {

    /**
     * 字节数组转换为输入流
     *
     * @param buff
     * @return
     */
    public static InputStream bytes2inputStream(byte[] buff) {
        // A null or zero-length array returns null rather than an empty stream, so callers must
        // null-check the result.
        if (ObjectUtil.isEmpty(buff)) {
            return null;
        }
        return new ByteArrayInputStream(buff);
    }

    /**
     * 字节数组转换为可序列化对象
     *
     * @param buff
     * @return
     */
    public static Object bytes2serializable(byte[] buff) {
        // Null and empty input are both checked before deserializing. Any stream or class-loading
        // failure returns null.
        Assert.assertNotNull("buff is null", buff);
        Assert.assertTrue("buff is empty", 0 != buff.length);
        ByteArrayInputStream bais = new ByteArrayInputStream(buff);
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(bais);
            return objectInputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 关闭流
     *
     * @param closeable
     */
    public static void close(Closeable closeable) {
        if (null == closeable) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拷贝流数据
     *
     * @param in
     * @param out
     * @return 拷贝是否成功
     */
    public static boolean copy(InputStream in, OutputStream out) {
        if ((null == in) || (null == out)) {
            return false;
        }
        // Exceptions are swallowed, so false is the only failure signal: it means a read, write or
        // flush threw, or an argument was null.
        boolean result = false;
        try {
            // 创建拷贝参数
            byte[] bytes = new byte[1024 * 1024];
            // 开始写入
            int len = in.read(bytes);
            // read returns -1 at end of stream, which ends the loop. Each pass moves at most 1
            // MiB.
            while (len > 0) {
                out.write(bytes, 0, len);
                len = in.read(bytes);
            }
            out.flush();
            result = true;
        } catch (Exception e) {
        } finally {
            // The input stream is closed on every path, including failure. The output stream is
            // left open and stays the caller's to close.
            close(in);
        }
        return result;
    }

    /**
     * 获取去除utf-8的BOM头的流
     *
     * @param oriStream
     * @return
     */
    public static InputStream getInputStream(InputStream oriStream) throws IOException {
        // Skips a leading UTF-8 byte order mark (EF BB BF). Any other first byte is pushed back,
        // so the caller reads the stream from its start. A stream that starts EF BB and then has a
        // byte other than BF is rejected with IOException.
        PushbackInputStream stream = new PushbackInputStream(oriStream);
        int b1 = stream.read();
        if (b1 != 0xEF) {
            stream.unread(b1);
        } else {
            int b2 = stream.read();
            if (b2 != 0xBB) {
                stream.unread(b2);
                stream.unread(0xEF);
            } else {
                int b3 = stream.read();
                if (b3 != 0xBF) {
                    throw new IOException("错误的UTF-8格式文件");
                }
            }
        }
        return stream;
    }

    /**
     * 输入流数据转换为字节数组
     *
     * @param inputStream
     * @return
     */
    public static byte[] inputStream2bytes(InputStream inputStream) {
        if (null == inputStream) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // copy closes inputStream, so the caller's stream is consumed and closed when this
        // returns.
        copy(inputStream, baos);
        return baos.toByteArray();
    }

    /**
     * 输入流数据转换为字符串对象
     *
     * @param inputStream
     * @param charset     字符串编码
     * @return
     */
    public static String inputStream2string(InputStream inputStream, String charset) {
        byte[] buff = inputStream2bytes(inputStream);
        // A null stream or a stream with no bytes gives "" rather than null.
        if (ObjectUtil.isEmpty(buff)) {
            return "";
        }
        if (ObjectUtil.isEmpty(charset)) {
            charset = "utf-8";
        }
        try {
            String str = new String(buff, charset);
            return str;
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name falls back to the platform default charset.
            return new String(buff);
        }
    }

    /**
     * 将对象类型和内容转换为字节数组
     *
     * @param obj 可序列化对象
     * @return
     */
    public static byte[] serializable2bytes(Serializable obj) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            oos.flush();
            baos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return baos.toByteArray();
    }

    /**
     * 将输入流与文件建立关联，并且将输入流写入到文件中
     *
     * @param inputStream
     * @param file
     * @return 输入流写入文件是否成功
     */
    public static boolean stream2file(InputStream inputStream, File file) {
        if ((null == inputStream) || (null == file)) {
            return false;
        }
        // The copy is written to a sibling file named by the current millisecond time. It replaces
        // the target only when the copy succeeded; on failure the temporary file is deleted and
        // the target is not touched.
        File tempFile = new File(file.getParentFile(), System.currentTimeMillis() + "");
        FileOutputStream output = FileUtil.file2outputStream(tempFile);
        boolean result = false;
        result = copy(inputStream, output);
        close(output);
        if (result) {
            tempFile.renameTo(file);
        } else {
            tempFile.delete();
        }
        return result;
    }

    /**
     * 输入流数据转换为字符串对象
     *
     * @param inputStream
     * @return 字符串对象
     */
    public static String inputStream2string(InputStream inputStream) {
        return inputStream2string(inputStream, "utf-8");
    }


}
