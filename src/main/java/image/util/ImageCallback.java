package image.util;

import com.caldetra.image.ad.AdItem;

/**
 * Implementations receive an ad item through addListener and report readiness separately.
 */
public interface ImageCallback {

    void addListener(final AdItem item);

    boolean isReady();
}
