/*
 * Scan listener: onError may receive null; onJunkFound receives one non-null entry at a time.
 */
package com.caldetra.image.processing.appjunk;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ScanCallback {
    void onError(@Nullable ScanError error);

    void onJunkFound(@NotNull AppJunkInfo junkInfo);
}
