/*
 * Extends IMedia with a setPath taking any number of MediaEntity values.
 */
package com.tortazo.media;

public interface IReplayMedia extends IMedia {
    void setPath(MediaEntity... paths);
}
