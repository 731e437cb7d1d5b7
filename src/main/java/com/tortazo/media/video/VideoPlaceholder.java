/*
 * Final class with no declared members, holding no state.
 */
package com.tortazo.media.video;

public final class VideoPlaceholder {

}
