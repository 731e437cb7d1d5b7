package com.tortazo.databinding.ui;

/**
 * A BaseActivity that hosts fragments (pagers, tabs) through getSupportFragmentManager.
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
