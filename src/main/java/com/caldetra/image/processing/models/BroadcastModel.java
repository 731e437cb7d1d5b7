/*
 * Serializable name and url pair with no behavior of its own.
 */
package com.caldetra.image.processing.models;

import java.io.Serializable;

public class BroadcastModel implements Serializable {
    public String name;
    public String url;
}
