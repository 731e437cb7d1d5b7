/*
 * Measures microphone loudness and shows it as a number and a progress bar, next to a list of
 * entries loaded from a view model. Recording needs RECORD_AUDIO: initOthers shows a dialog when
 * it is missing, and both the permission result and onResume call startRecording, which keeps at
 * most one live worker thread. The worker reads 16-bit PCM at 8000 Hz, turns each buffer's mean
 * square into decibels, and posts the value to the UI thread. The shared recording flag and an
 * interrupt from onDestroy end the loop, and then the worker stops and releases the recorder.
 */
package com.caldetra.image.processing.ui.activities;

import android.Manifest;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.databinding.ActivityNoiseDetectionBinding;
import com.caldetra.image.processing.ui.adapters.NoiseDetectionAdapter;
import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;
import com.caldetra.image.processing.viewmodel.NoiseDetectionViewModel;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.result.Result;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;
import com.tortazo.utils.ObjectUtil;

import java.util.List;

public class NoiseDetectionActivity extends BaseActivity implements StatusBarColor, StatusBarTextColorBlack {
    private static final String logTag = "NoiseDetectionActivity";

    public void onBackClicked() {
        finish();
    }

    public NoiseDetectionAdapter adapter;
    private ActivityNoiseDetectionBinding binding;
    private NoiseDetectionViewModel viewModel;
    private AudioRecord recorder;
    private Thread recordThread;
    /**
     * This decibel value fills the progress bar; for example, 60 dB gives 60 * 100 / 120 = 50.
     */
    private final int maxLevel = 120;
    public ObservableField<String> dbText = new ObservableField<>();
    /**
     * Starts true and is never set back to true; clearing it ends the worker's loop.
     */
    private boolean recording = true;

    static final int SAMPLE_RATE = 8000;
    /**
     * Serves both as the recorder's buffer size and as the number of samples read on each pass.
     */
    static final int MIN_BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);

    private void startRecording() {
        // onResume calls this on every resume, so a running worker is kept rather than opening a
        // second recorder.
        if (recordThread != null && recordThread.isAlive()) {
            return;
        }
        recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_DEFAULT,
                AudioFormat.ENCODING_PCM_16BIT, MIN_BUFFER_SIZE);
        recordThread = new Thread() {
            @Override
            public void run() {
                recorder.startRecording();
                short[] buffer = new short[MIN_BUFFER_SIZE];
                while (recording) {
                    //拿取音频数据，得到
                    int bufferReadResult = recorder.read(buffer, 0, MIN_BUFFER_SIZE);
                    long v = 0;
                    for (short value : buffer) {
                        // A squared 16-bit sample is at most 1,073,741,824, which fits in an int,
                        // and the sum is kept in a long. Every buffer entry is summed, but the
                        // divisor is the count actually read.
                        v += value * value;
                    }
                    double mean = (double) v / (double) bufferReadResult;
                    //把采集数据的均方值换算成分贝
                    double volume = 10 * Math.log10(mean);
                    // For example, if every sample is 100, the mean is 10000 and 10 * log10(10000)
                    // = 40. The value is posted to the UI thread because it changes views.
                    runOnUiThread(() -> updateDb(volume));

                    Log.d(logTag,"分贝值:" + volume);

                    try {
                        //每次采集后休眠0.02s
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        // An interrupt, which onDestroy sends, clears the flag so the loop ends.
                        recording = false;
                    }
                }
                // stop throws IllegalStateException if the recorder never started; the exception
                // is ignored so release still runs.
                try {
                    recorder.stop();
                } catch (IllegalStateException ignored) {
                }
                recorder.release();
                recorder = null;
            }

            private void updateDb(double volume) {
                // The decibel value is truncated to an int before it is displayed and scaled.
                int db = (int) volume;
                dbText.set(String.valueOf(db));
                binding.progress.setProgress(db * 100 / maxLevel);
            }
        };
        recordThread.start();
    }

    private void updateList(List data) {
        adapter.clean();
        if (ObjectUtil.isEmpty(data)) {
            return;
        }
        adapter.addItem(data);
    }

    private void startRecordingIfGranted(String[] denied) {
        if (ObjectUtil.isEmpty(denied)) {
            startRecording();
        }
    }

    private void requestRecordPermission(String[] authorities) {
        // startRecordingIfGranted starts recording only if nothing is still denied after the
        // request.
        result.requestPermissions(0, this::startRecordingIfGranted, authorities);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider viewModelProvider) {
        super.initActivityViewModel(viewModelProvider);
        viewModel = viewModelProvider.get(NoiseDetectionViewModel.class);
        viewModel.getNoises().observe(this, this::updateList);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        binding = (ActivityNoiseDetectionBinding) getDataBinding().getBinding();

        adapter = new NoiseDetectionAdapter(this);
        result = new Result.Build(this).build();
        viewModel.loadNoises();

        String[] denied = result.check(Manifest.permission.RECORD_AUDIO);
        if (ObjectUtil.isNotEmpty(denied)) {
            new AuthorityDialog(this, getString(R.string.authority_record), () -> requestRecordPermission(denied)).show();
        }
    }

    private Result result;

    @Override
    public int layout() {
        return R.layout.activity_noise_detection;
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recording = false;
        if (recordThread != null) {
            // Wakes the worker from its 20 ms sleep so that it sees the cleared flag and releases
            // the recorder.
            recordThread.interrupt();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String[] denied = result.check(Manifest.permission.RECORD_AUDIO);
        if (ObjectUtil.isEmpty(denied)) {
            startRecording();
        }
    }
}
