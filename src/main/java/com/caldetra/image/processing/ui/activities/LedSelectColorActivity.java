/*
 * Collects the text, size, speed and colors for the LED screen and launches LedActivity with them.
 * The two seek bars write into the observable size and speed values and their labels, and two
 * SelectColorDialog instances set the text and background colors. The confirm action checks the
 * text, shows a pending ad item if there is one and starts the display.
 */
package com.caldetra.image.processing.ui.activities;

import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.caldetra.image.ad.AdItem;
import com.caldetra.image.ad.AdShowCallback;
import com.caldetra.image.ad.AdShowHooks;
import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.dialogs.SelectColorDialog;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;
import com.tortazo.utils.ObjectUtil;

import image.util.ImageListener;

public class LedSelectColorActivity extends BaseActivity
		implements SeekBar.OnSeekBarChangeListener, StatusBarColor, StatusBarTextColorBlack, ImageListener {

	private SelectColorDialog textColorDialog, backgroundColorDialog;
	public ObservableField<String> text = new ObservableField<>();
	/**
	 * Size and speed start at 30 and their labels start as "30" to match; onProgressChanged keeps
	 * each pair in step afterwards.
	 */
	public ObservableInt textSize = new ObservableInt(30);
	public ObservableField<String> textSizeLabel = new ObservableField<>("30");
	public ObservableInt speed = new ObservableInt(30);
	public ObservableField<String> speedLabel = new ObservableField<>("30");
	/**
	 * Defaults to red text on white.
	 */
	public ObservableInt textColor = new ObservableInt(Color.RED);
	public ObservableInt backgroundColor = new ObservableInt(Color.WHITE);
	private AdItem callback;

	private void applyTextColor(int color) {
		textColor.set(color);
	}

	private void applyBackgroundColor(int color) {
		backgroundColor.set(color);
	}

	@Override
	public void notifyChanged(AdItem callback) {
		if (callback == null)
			this.callback = null;
		else
			this.callback = callback;
	}

	@Override
	protected void bindModel() {
		super.bindModel();
		bindModel(1, this);
	}

	public void closeActivity() {
		finish();
	}

	public void startLedDisplay() {
		String s = this.text.get();
		// A null or empty text shows a prompt toast and launches nothing.
		if (ObjectUtil.isEmpty(s)) {
			Toast.makeText(this, "请输入文字", Toast.LENGTH_SHORT).show();
			return;
		}
		// With a pending ad, the launch waits for the ad: onError and onClose start LedActivity,
		// the other callbacks do not, and the item is cleared so it shows once.
		if (this.callback != null) {
			this.callback.show(new AdShowCallback() {
				@Override
				public void onAdDismissed() {
				}

				@Override
				public void onAdShowed() {
					// Hands this anonymous callback to AdShowHooks once the ad is shown.
					AdShowHooks.attach(this);
				}

				@Override
				public void onSuccess() {
				}

				@Override
				public void onError() {
					// The text s is fixed at tap time, while colors, speed and size are read when
					// the callback runs.
					startActivity(LedActivity.createIntent(getApplicationContext(), s, textColor.get(), backgroundColor.get(),
							speed.get(), textSize.get()));
				}

				@Override
				public void onClick() {

				}

				@Override
				public void onClose() {
					startActivity(LedActivity.createIntent(getApplicationContext(), s, textColor.get(), backgroundColor.get(),
							speed.get(), textSize.get()));
				}
			});
			this.callback = null;
			return;
		}
		startActivity(LedActivity.createIntent(this, s, textColor.get(), backgroundColor.get(), speed.get(),
				textSize.get()));
	}

	@Override
	protected void initOthers() {
		super.initOthers();
		textColorDialog = new SelectColorDialog(this, color -> applyTextColor(color));
		backgroundColorDialog = new SelectColorDialog(this, color -> applyBackgroundColor(color));
	}

	public void showBackgroundColorDialog() {
		backgroundColorDialog.show();
	}

	public void showTextColorDialog() {
		textColorDialog.show();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Any seek bar other than the text size bar is treated as the speed bar.
		if (seekBar.getId() == R.id.sBar_text_size) {
			this.textSize.set(progress);
			this.textSizeLabel.set("" + progress);
		} else {
			this.speed.set(progress);
			this.speedLabel.set("" + progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public int layout() {
		return 2131492921;
	}

	@Override
	public int statusBarColor() {
		return Color.WHITE;
	}

}
