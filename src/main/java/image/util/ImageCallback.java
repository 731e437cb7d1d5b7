package image.util;

import com.caldetra.image.ad.AdItem;

/**
 * Implementations receive an ad item through bind and report readiness separately.
 */
public interface ImageCallback {

    void bind(final AdItem item);

    boolean isReady();
}
