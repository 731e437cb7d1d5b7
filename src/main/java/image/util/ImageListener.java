/*
 * Single-method listener told when an AdItem has changed.
 */
package image.util;

import com.caldetra.image.ad.AdItem;

public interface ImageListener {

    void notifyChanged(final AdItem item);
}
