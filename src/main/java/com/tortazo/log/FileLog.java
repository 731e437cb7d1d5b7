/*
 * Buffers timestamped log lines in memory and flushes them to one of ten rotating files in a log
 * directory. Each print call appends a line. When more than fileTime milliseconds have passed
 * since the last flush, the whole buffer is written on a new thread to the current file, replacing
 * its contents. The index then moves to the next file and wraps after the tenth.
 */
package com.tortazo.log;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FileLog extends AbsLog {
    private static final String TAG = "FileLog";
    private List<File> files;
    private long time;
    private int index = 0;
    private StringBuilder logs;
    private long fileTime;

    public FileLog(File logdir) {
        // Default interval is 1000 * 30 * 60 = 1,800,000 ms, which is 30 minutes.
        this(logdir, 1000 * 30 * 60);
    }

    public FileLog(File logdir, long fileTime) {
        files = new ArrayList<>();
        logs = new StringBuilder();
        this.fileTime = fileTime;
        Log.e("=====", logdir.getAbsolutePath());
        // The files are named log0 to log9, and index picks one of them.
        for (int i = 0; i < 10; i++) {
            files.add(new File(logdir, String.format("log%s", i)));
        }
        this.time = System.currentTimeMillis();
    }

    private String lever2type(int lever) {
        switch (lever) {
            case 0:
                return "V";
            case 2:
                return "I";
            case 3:
                return "W";
            case 4:
                return "E";
        }
        return "D";
    }

    private synchronized void write(String type, String tag, String msg) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String currentDate = format.format(new Date());
        StringBuilder sb = new StringBuilder(currentDate).append(" ").append(type).append("/").append(tag)
                .append(": ").append(msg).append("\n");
        logs.append(sb);
        // A flush happens only inside a later call that finds the interval passed, so lines logged
        // after the last flush stay in memory until such a call comes.
        if (System.currentTimeMillis() - time > fileTime) {
            time = System.currentTimeMillis();
            write(logs);
            // A new builder replaces the old one rather than clearing it, because the background
            // thread still reads the old one.
            logs = new StringBuilder();
            // Example: index 9 becomes 10 % 10 = 0, so the eleventh flush overwrites log0 again.
            index = ++index % 10;
        }
    }

    /**
     * Writes the content to the current log file on a background thread.
     *
     * @param content
     */
    private void write(final StringBuilder content) {
        // The file is chosen on the caller's thread, before index is advanced.
        final File file = files.get(index);
        new Thread() {
            @Override
            public void run() {
                super.run();

                // Without the append flag, FileOutputStream truncates the file, so each file holds
                // only its latest flush.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    fileOutputStream.write(content.toString().getBytes());
                    file.setLastModified(System.currentTimeMillis());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    void print(int lever, String tag, String msg) {
        write(lever2type(lever), TAG, String.format("TAG:%s,MSG:%s", tag, msg));
    }
}
