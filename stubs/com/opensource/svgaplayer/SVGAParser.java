// Stands in for the SVGA player's SVGAParser (not served). It reads an SVGA 2 file (a deflated
// protobuf MovieEntity) from a URL or an asset on a background thread and answers its movie
// parameters (frames, fps); the images and sprites are not decoded.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.zip.InflaterInputStream;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<? extends File> file);
    }

    private Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void decodeFromURL(URL url, ParseCompletion completion, PlayCallback playCallback) {
        decode(() -> url.openStream(), completion);
    }

    public void decodeFromAssets(String name, ParseCompletion completion, PlayCallback playCallback) {
        decode(() -> context.getAssets().open(name), completion);
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    private void decode(Source source, ParseCompletion completion) {
        new Thread(() -> {
            SVGAVideoEntity entity = null;
            try (InputStream in = new InflaterInputStream(source.open())) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                entity = movie(out.toByteArray());
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
            SVGAVideoEntity result = entity;
            main.post(() -> {
                if (result != null) {
                    completion.onComplete(result);
                } else {
                    completion.onError();
                }
            });
        }).start();
    }

    /** MovieEntity field 2 is MovieParams: field 3 fps, field 4 frames (varints). */
    private static SVGAVideoEntity movie(byte[] data) {
        int[] pos = {0};
        while (pos[0] < data.length) {
            int key = (int) varint(data, pos);
            if (key == (2 << 3 | 2)) {
                int end = (int) varint(data, pos) + pos[0];
                int fps = 20, frames = 0;
                while (pos[0] < end) {
                    int k = (int) varint(data, pos);
                    if ((k & 7) == 0) {
                        long v = varint(data, pos);
                        if (k >> 3 == 3) fps = (int) v;
                        if (k >> 3 == 4) frames = (int) v;
                    } else {
                        skip(data, pos, k & 7);
                    }
                }
                return frames > 0 ? new SVGAVideoEntity(frames, fps) : null;
            }
            skip(data, pos, key & 7);
        }
        return null;
    }

    private static long varint(byte[] data, int[] pos) {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = data[pos[0]++];
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) return value;
        }
    }

    private static void skip(byte[] data, int[] pos, int wireType) {
        if (wireType == 0) varint(data, pos);
        else if (wireType == 1) pos[0] += 8;
        else if (wireType == 2) pos[0] += (int) varint(data, pos);
        else if (wireType == 5) pos[0] += 4;
        else throw new IllegalArgumentException("wire type " + wireType);
    }
}
