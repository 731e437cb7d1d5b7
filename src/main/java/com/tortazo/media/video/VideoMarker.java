/*
 * Final class with an empty public constructor and no other members.
 */
package com.tortazo.media.video;

public final class VideoMarker {
    public VideoMarker(){

    }
}
