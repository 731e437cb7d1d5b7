package com.tortazo.result;

/**
 * Outcome of Result.save2Album, called on the thread that saved.
 */
public interface SaveAlbumListener {
    void onSuccess();

    void onError();
}
