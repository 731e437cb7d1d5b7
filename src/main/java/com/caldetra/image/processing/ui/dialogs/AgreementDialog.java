/*
 * Shows consent text that a Splash screen waits on before starting the app's SDKs and splash ad.
 * Two clickable spans in the text each open a Web activity. Agreeing initialises the SDKs, loads
 * the splash ad, stores a true "agreement" flag in the "config" preferences and closes the dialog.
 * Declining closes the dialog and finishes the Splash activity.
 */
package com.caldetra.image.processing.ui.dialogs;

import android.view.View;

import com.caldetra.image.processing.Application;
import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.Splash;
import com.caldetra.image.processing.ui.activities.Web;
import com.tortazo.databinding.ui.BaseDialog;
import com.tortazo.screen.ScreenManager;
import com.tortazo.shared.SharedManager;
import com.tortazo.utils.SpanUtil;

public class AgreementDialog extends BaseDialog {

    public CharSequence agreementText = "";
    private Splash activity;

    public AgreementDialog(Splash ctx) {
        super(ctx);
        activity = ctx;
        int color = ctx.getColor(R.color.colorPrimary);
        // The clickable spans are character ranges 89 to 95 and 96 to 102 of this exact text,
        // coloured with colorPrimary. Editing the wording changes which characters become links.
        agreementText = SpanUtil.build("请您务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了更好的向您提供服务，" +
                "我们需要收集您的Mac地址、唯一设备识别码等信息用于分析、优化应用性能。您可阅读《服务协议》和《隐私政策》了解详细信息。" +
                "如果您同意，请点击下面按钮开始接受我们的服务。")
                .setClickable(89, 95, color, false, AgreementDialog.this::openUserAgreement)
                .setClickable(96, 102, color, false, AgreementDialog.this::openPrivacyPolicy)
                .toCharSequence();
    }

    /** 打开用户协议 */
    private void openUserAgreement(View view) {
        activity.startActivity(Web.createIntent(activity, "http://www.docs-host.example/processing/static/processing/agreement.html"));
    }

    /** 打开隐私政策 */
    private void openPrivacyPolicy(View view) {
        activity.startActivity(Web.createIntent(activity, "http://www.docs-host.example/processing/static/processing/privacy.html"));
    }

    /** 同意协议 */
    public void agree() {
        ((Application) getContext().getApplicationContext()).initSdks();
        activity.loadSplashAd();
        // commit writes synchronously, so the flag is stored before dismiss runs.
        SharedManager.getSharedPreferences("config", getContext())
                .edit()
                .putBoolean("agreement", true)
                .commit();
        dismiss();
    }

    /** 拒绝使用应用 */
    @Override
    public void cancel() {
        dismiss();
        // Finishing the host means that declining closes the Splash screen as well as the dialog.
        activity.finish();
    }

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(3, this);
    }

    @Override
    public int layout() {
        return R.layout.dialog_agreement;
    }

    @Override
    public int width() {
        // Width is the window width minus the px_190 dimension.
        return ScreenManager.getWindowWidth() - getContext().getResources().getDimensionPixelSize(R.dimen.px_190);
    }

}
