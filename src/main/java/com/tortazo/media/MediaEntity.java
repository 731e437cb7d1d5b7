/*
 * Holds a media URL and a play count that starts at one.
 */
package com.tortazo.media;

public class MediaEntity {
    private String url;
    private int playTimes = 1;

    public int getPlayTimes() {
        return playTimes;
    }

    public String getUrl() {
        return url;
    }
}
