// Stand-in for libGDX's Android backend (not served) AndroidEventListener, under its obfuscated name.
package com.badlogic.gdx.backends.android;

import android.content.Intent;

public interface l_2 {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
