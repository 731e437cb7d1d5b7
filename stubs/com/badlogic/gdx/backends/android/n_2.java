// Stand-in for libGDX's Android backend (not served) AndroidFiles, under its obfuscated name.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Files;

public interface n_2 extends Files {
}
