/*
 * Gson-mapped tab entry whose JSON keys fragment, name and select match the field names.
 */
package com.caldetra.image.processing.models;

import java.io.Serializable;

public class HomeTab implements Serializable {
    @com.google.gson.annotations.SerializedName("fragment")
    public String fragment;
    @com.google.gson.annotations.SerializedName("name")
    public String name;
    @com.google.gson.annotations.SerializedName("select")
    public boolean select;
}
