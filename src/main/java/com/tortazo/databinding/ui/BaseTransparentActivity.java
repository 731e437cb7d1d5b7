package com.tortazo.databinding.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * A plain (not data-bound) screen with layout() as content over a transparent window, so the
 * screen below shows through.
 */
public abstract class BaseTransparentActivity extends AppCompatActivity {

    public abstract int layout();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Screens.apply(this);
        setContentView(layout());
    }
}
