/*
 * Declares what a floating view offers: position, gravity, alpha, show and hide animators, and
 * showing or dismissing it.
 */
package com.tortazo.suspend;

import android.animation.Animator;

public interface IFloat {
    void setX(int x);

    void setY(int y);

    void setGravity(int gravity);

    void setAlpha(float alpha);

    void setHideAnimator(Animator animator);

    void setShowAnimator(Animator animator);

    void show();

    void dismiss();
}
