/*
 * Callback that a shown ad reports to on success, error, close and click, each without arguments.
 */
package com.caldetra.image.ad;

public interface AdCallback {

    void onSuccess();
    void onError();
    void onClose();
    void onClick();
}
