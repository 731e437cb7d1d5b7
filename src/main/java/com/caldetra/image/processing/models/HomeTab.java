package com.caldetra.image.processing.models;

import java.io.Serializable;

public class HomeTab implements Serializable {
    /**
     * Keys match the field names exactly.
     */
    @serialization.SerializedKey("fragment")
    public String fragment;
    @serialization.SerializedKey("name")
    public String name;
    @serialization.SerializedKey("select")
    public boolean select;
}
