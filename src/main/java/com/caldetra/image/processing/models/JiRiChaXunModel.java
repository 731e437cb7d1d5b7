/*
 * Gson maps JSON keys onto a list of named tabs with show flags, a flag for showing the tabs and a
 * tab name; a tab lacking "show" keeps true.
 */
package com.caldetra.image.processing.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class JiRiChaXunModel implements Serializable {
    @SerializedName("tabs")
    public List<Tab> tabs;
    @SerializedName("show_tab")
    public boolean showTab;
    @SerializedName("tab_name")
    public String tabName;

    public static class Tab implements Serializable {
        @SerializedName("name")
        public String name;
        @SerializedName("show")
        public boolean show = true;
    }
}
