/*
 * Update information: version code and name, url, content text and a hasUser flag.
 */
package com.caldetra.image.processing.models;

import java.io.Serializable;

public class UpdateModel implements Serializable {
    public boolean hasUser;
    public int versionCode;
    public String url;
    public String version;
    public String content;
}
