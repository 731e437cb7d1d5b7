// Stand-in for libGDX's Android backend (not served) AndroidInput, under its obfuscated name.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Input;

public interface y_2 extends Input {
}
