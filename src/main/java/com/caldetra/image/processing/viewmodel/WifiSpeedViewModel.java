/*
 * Runs a two-phase network test and exposes its readings as data-binding ObservableFields.
 * startPingTest clears the stopped flag and schedules runPing. runPing runs the system ping
 * command, shows the first reported round-trip time, then calls runDownloadTest on the same task.
 * That test starts four parallel downloads and samples the device's total received bytes every 100
 * ms for 50 rounds to get speeds. It then ends the downloads and replays the samples to the UI.
 * cancel sets the volatile stopped flag, which every loop here polls.
 */
package com.caldetra.image.processing.viewmodel;

import android.app.Application;
import android.net.TrafficStats;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import com.caldetra.image.processing.utils.Constants;
import com.caldetra.image.processing.utils.FormatUtil;
import com.tortazo.log.Logger;
import com.tortazo.thread.PoolManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class WifiSpeedViewModel extends AndroidViewModel {
    /**
     * Set by cancel and cleared by startPingTest. It is volatile because it is written and read on
     * different threads. A running loop ends at its next check, not at once.
     */
    private volatile boolean stopped = false;

    public ObservableField<String> pingTime = new ObservableField<>("--");

    /**
     * downloadSpeed holds the latest live sample and settledSpeed the sample being replayed.
     * displaySpeed mirrors whichever of the two was set last.
     */
    public ObservableField<String> downloadSpeed = new ObservableField<>("--");
    public ObservableField<String> settledSpeed = new ObservableField<>("--");
    public ObservableField<String> displaySpeed = new ObservableField<>("0KB");

    /**
     * Holds bytes-per-second samples, one per 100 ms tick. A CopyOnWriteArrayList lets the UI
     * thread read by index while background tasks write.
     */
    private List<Long> speedSamples = new CopyOnWriteArrayList<>();

    /**
     * A 1 MiB read buffer for downloadChunk. The bytes are discarded; only the traffic they
     * generate is measured.
     */
    private static final int BUFFER_SIZE = 1024 * 1024;
    /**
     * True while runDownloadTest is taking samples. Clearing it makes each downloadChunk loop exit
     * after its current read.
     */
    private volatile boolean sampling = true;

    public WifiSpeedViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * time[1] is the text after "time=". For a line ending in "ttl=54 time=23.4 ms", the field
     * becomes "23.4 ms".
     */
    private void showPingTime(String[] time) {
        pingTime.set(time[1].trim());
    }

    private void runPing() {
        try {
            // The host comes from the ping.host system property, with a built-in default. The
            // command has no count, so the process is ended by destroy below rather than awaited.
            java.lang.Process process = Runtime.getRuntime().
                    exec("ping " + System.getProperty("ping.host", "www.baidu.com"));
            InputStream stream = process.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream));
            String resultLine;
            while ((resultLine = bufferedReader.readLine()) != null) {
                // Checked on each line so that cancel stops reading. The process is still
                // destroyed after the loop.
                if (stopped) {
                    break;
                }
                if (resultLine.isEmpty()) {
                    continue;
                }
                Logger.e("WifiSpeedViewModel", resultLine);
                if (resultLine.contains("time=")) {
                    final String[] split = resultLine.split("time=");
                    PoolManager.runUiThread(() -> showPingTime(split));
                    break;
                }

            }
            // Reached after a time line, a cancel, or the end of output. A cancel skips the
            // download test. An IOException from exec or a read ends the whole test silently.
            process.destroy();
            if (stopped) {
                return;
            }
            // runDownloadTest runs on this same PoolManager.io task and blocks it for at least the
            // 5 s of sampling.
            runDownloadTest();
        } catch (IOException ignored) {
        }
    }

    /**
     * Opens the URL and keeps reading into the buffer until end of stream, a cancel, or the end of
     * sampling. Any IOException ends this download quietly without affecting the others.
     */
    private void downloadChunk(String url) {
        try {
            URL uri = new URL(url);
            URLConnection connection = uri.openConnection();
            connection.connect();
            InputStream in = connection.getInputStream();
            try {
                byte[] data = new byte[BUFFER_SIZE];
                // read returns -1 at end of stream. A file that finishes before sampling ends
                // stops adding traffic for the remaining ticks.
                while (!stopped && sampling && in.read(data) >= 0) {
                }
            } finally {
                in.close();
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Runs on the UI thread. It formats the bytes-per-second value with FormatUtil.formatSize and
     * copies the text to displaySpeed.
     */
    private void showDownloadSpeed(long speed) {
        downloadSpeed.set(FormatUtil.formatSize(speed));
        displaySpeed.set(downloadSpeed.get());
    }

    private void showSettledSpeed(int index) {
        settledSpeed.set(FormatUtil.formatSize(speedSamples.get(index)));
        displaySpeed.set(settledSpeed.get());
    }

    /**
     * Replays the recorded samples one at a time, 100 ms apart, posting one UI update each. size
     * is read once, so samples added later are not replayed. With 50 samples this takes about 5 s.
     */
    private void showSpeedSamples() {
        final int size = speedSamples.size();
        for (int i = 0; i < size; i++) {
            if (stopped) {
                break;
            }
            final int index = i;
            PoolManager.runUiThread(() -> showSettledSpeed(index));
            try {
                Thread.sleep(100);
            } catch (InterruptedException ignored) {
            }
        }
    }

    private void runDownloadTest() {
        // The list is copied so that the removals leave Constants.downloadUrls untouched. It must
        // hold at least four URLs, because each remove shrinks it and random.nextInt(0) throws.
        final List<String> list = new ArrayList<>(Constants.downloadUrls);
        final Random random = new Random();
        /**
         * 从下载链接列表中随机取4条链接，用4条线程同时下载。
         */
        final String[] urls = {
                list.remove(random.nextInt(list.size())),
                list.remove(random.nextInt(list.size())),
                list.remove(random.nextInt(list.size())),
                list.remove(random.nextInt(list.size())),
        };
        // Set before the downloads start so that their read loops run; it is cleared after the
        // last tick.
        sampling = true;
        for (String url : urls) {
            PoolManager.io(() -> downloadChunk(url));
        }
        // Baselines are taken after the downloads are scheduled. getTotalRxBytes counts every byte
        // the device received, not only these downloads.
        long time = System.currentTimeMillis();
        long trafficBytes = TrafficStats.getTotalRxBytes();
        // Cleared so that a rerun replays only its own samples.
        speedSamples.clear();
        for (int i = 0; i < 50; i++) {
            if (stopped) {
                break;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            long temp = System.currentTimeMillis();
            long trafficBytesNew = TrafficStats.getTotalRxBytes();
            // Bytes per elapsed millisecond, scaled to per second. For example, 250000 bytes in
            // 100 ms gives 250000 * 1000 / 100 = 2500000 bytes/s. Elapsed time is measured because
            // sleep can overrun.
            long speed = ((trafficBytesNew - trafficBytes) * 1000 / (temp - time));
            speedSamples.add(speed);
            Logger.e("=======down=====", "{0}", speed);
            // Moves both baselines forward so that each sample covers only the last tick.
            trafficBytes = trafficBytesNew;
            time = temp;
            PoolManager.runUiThread(() -> showDownloadSpeed(speed));
        }
        // Stops the download loops, then starts the replay unless the test was cancelled.
        sampling = false;
        startSpeedDisplay();
    }

    private void startSpeedDisplay() {
        if (stopped) {
            return;
        }
        PoolManager.io(this::showSpeedSamples);
    }

    /**
     * Only raises the flag. Each loop ends at its next check, and a read that is already blocked
     * finishes first.
     */
    public void cancel() {
        stopped = true;
    }

    /**
     * Clears stopped so that a test can run again after cancel, then queues runPing on
     * PoolManager.io.
     */
    public void startPingTest() {
        stopped = false;
        PoolManager.io(this::runPing);
    }
}
