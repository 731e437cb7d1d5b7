/*
 * Shows the LED text full screen with no status bar, using settings passed in by
 * LedSelectColorActivity. initOthers reads the intent extras into public fields, turns speed into
 * a scroll interval, scales the text size between two dimension resources and then colors the text
 * view.
 */
package com.caldetra.image.processing.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import com.caldetra.image.processing.databinding.ActivityLedBinding;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.FullScreen;
import com.tortazo.screen.inter.InvisibleStatusBar;

public class LedActivity extends BaseActivity implements FullScreen, InvisibleStatusBar {

	public String text;
	public int textColor;
	public int backgroundColor;
	public int scrollInterval;
	public int textSize;

	public static Intent createIntent(Context context, String text, int textColor, int backgroundColor, int speed, int textSize) {
		Intent intent = new Intent(context, LedActivity.class);
		intent.putExtra("text", text);
		intent.putExtra("textColor", textColor);
		intent.putExtra("backgroundColor", backgroundColor);
		intent.putExtra("speed", speed);
		intent.putExtra("textSize", textSize);
		return intent;
	}

	@Override
	protected void bindModel() {
		super.bindModel();
		bindModel(1, this);
	}

	@Override
	protected void initOthers() {
		super.initOthers();
		Intent intent = getIntent();
		text = intent.getStringExtra("text");
		textColor = intent.getIntExtra("textColor", 0);
		backgroundColor = intent.getIntExtra("backgroundColor", 0);
		// speed 0..100 maps to an interval from 10000 down to 1000
		scrollInterval = 10000 - intent.getIntExtra("speed", 0) * 9000 / 100;
		// These two pixel sizes are the ends of the text size range.
		int smallTextSize = getResources().getDimensionPixelSize(2131168138);
		int bigTextSize = getResources().getDimensionPixelSize(2131167895);
		ActivityLedBinding binding = (ActivityLedBinding) getDataBinding().getBinding();
		binding.textView.setTextColor(textColor);
		// textSize is a percentage of the gap: with small 40, big 140 and textSize 30 the size is
		// 40 + 0.3 × 100 = 70 px.
		binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize + intent.getIntExtra("textSize", 0) * 0.01f
				* (bigTextSize - smallTextSize));
	}

	@Override
	public int layout() {
		return 2131492920;
	}

}
