/*
 * Generates a QR code from typed text with the app icon as its logo, and reads a QR code from an
 * image returned by CameraActivity. Typing updates content and the counter label. createQrcode
 * validates the text, shows a pending ad once, generates on the io pool and shows
 * QrcodeGenerateDialog on the UI thread. startCameraScan launches CameraActivity through Result.
 * On an OK result carrying an "image" path, the file is decoded and read on the io pool, then
 * shown in QrcodeContentDialog.
 */
package com.caldetra.image.processing.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.caldetra.image.ad.AdItem;
import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.ui.dialogs.QrcodeContentDialog;
import com.caldetra.image.processing.ui.dialogs.QrcodeGenerateDialog;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.result.Result;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ImageUtil;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.PackageUtil;
import com.tortazo.utils.ZXUtil;

import image.util.ImageListener;

public class QrcodeGenerateActivity extends BaseActivity implements TextWatcher, StatusBarColor, StatusBarTextColorBlack, ImageListener {
    /**
     * Counter label rebuilt from content length on each edit, e.g. "hello" gives "5/100".
     */
    public ObservableField<String> textCount = new ObservableField<>("0/100");
    private LoadingDialog loadingDialog;
    /**
     * Starts empty, so createQrcode rejects a tap before anything is typed.
     */
    private String        content = "";
    /**
     * Written on the io pool by generateQrcode and read by showQrcodeDialog after the UI post.
     */
    private Bitmap        qrBitmap;
    private Result        result;
    private AdItem        adCallback;

    /**
     * Lets the layout attach a TextWatcher through the addTextChangedListener attribute; this
     * activity is itself that watcher and updates content in afterTextChanged.
     */
    @BindingAdapter("addTextChangedListener")
    public static void bindTextWatcher(EditText editText, TextWatcher textWatcher) {
        editText.addTextChangedListener(textWatcher);
    }

    private void showQrcodeDialog() {
        new QrcodeGenerateDialog(QrcodeGenerateActivity.this, qrBitmap).show();
        loadingDialog.dismiss();
    }

    /**
     * Square code with an edge taken from the qrcode_size dimension in pixels; the app icon is
     * converted to a bitmap and overlaid as the logo.
     */
    private void generateQrcode() {
        int    edge   = getResources().getDimensionPixelSize(R.dimen.qrcode_size);
        Bitmap bitmap = ZXUtil.generateBitmap(content, edge, edge);
        Bitmap logo   = ImageUtil.drawable2bitmap(PackageUtil.getAppIco(QrcodeGenerateActivity.this));
        qrBitmap = ZXUtil.addLogo(bitmap, logo);
        PoolManager.runUiThread(() -> showQrcodeDialog());
    }

    /**
     * An empty decode result is treated as a failed recognition and only shows a toast.
     */
    private void showRecognitionResult(String text) {
        loadingDialog.dismiss();
        if (ObjectUtil.isEmpty(text)) {
            Toast.makeText(QrcodeGenerateActivity.this, "识别失败", Toast.LENGTH_SHORT).show();
            return;
        }
        new QrcodeContentDialog(this, text).show();
    }

    private void recognizeQrcode(String image) {
        Bitmap bitmap = ImageUtil.file2Bitmap(0, 0, image);
        String qrcode = ZXUtil.read(bitmap);
        PoolManager.runUiThread(() -> showRecognitionResult(qrcode));
    }

    /**
     * Cancelled results and results without an "image" extra are ignored without showing the
     * loading dialog.
     */
    private void onCameraResult(int request, int result, Intent intent) {
        if (result != Activity.RESULT_OK) {
            return;
        }
        String image = intent.getStringExtra("image");
        if (ObjectUtil.isEmpty(image)) {
            return;
        }
        loadingDialog.show();
        PoolManager.io(() -> recognizeQrcode(image));
    }

    @Override
    public void afterTextChanged(Editable s) {
        content = s.toString();
        textCount.set(content.length() + "/100");
    }

    @Override
    public void notifyChanged(AdItem ad) {
        adCallback = ad;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    protected void initOthers() {
        // The loading dialog is shared by both the generate and recognise flows, so it must exist
        // before either button is used.
        super.initOthers();
        result = new Result.Build(this).build();
        loadingDialog = new LoadingDialog(this);
    }

    public void closeActivity() {
        finish();
    }

    public void createQrcode() {
        if (ObjectUtil.isEmpty(content)) {
            Toast.makeText(QrcodeGenerateActivity.this, "请输入二维码内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (adCallback != null) {
            adCallback.show(null);
            adCallback = null;
        }
        loadingDialog.show();
        PoolManager.io(() -> generateQrcode());
    }

    @Override
    public int layout() {
        return R.layout.activity_generate_qr_code;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void startCameraScan() {
        // Request code 0; the lambda passes the callback straight to onCameraResult.
        result.startActivityForResult(0, new Intent(this, CameraActivity.class), (request, resultCode, data) -> onCameraResult(request, resultCode, data));
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }
}
