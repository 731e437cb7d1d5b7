// Stand-in for libGDX's Android backend (not served) FillResolutionStrategy: the surface fills its parent.
package com.badlogic.gdx.backends.android.surfaceview;

public class a_2 {
}
