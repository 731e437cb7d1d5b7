package com.caldetra.image.processing.models;

import java.io.Serializable;
import java.util.List;

import json.JsonField;

public class JiRiChaXunModel implements Serializable {
    @JsonField("tabs")
    public List<Tab> tabs;
    @JsonField("show_tab")
    public boolean showTab;
    @JsonField("tab_name")
    public String tabName;

    /**
     * show is initialised to true, so a tab stays shown unless its value is set to false.
     */
    public static class Tab implements Serializable {
        @JsonField("name")
        public String name;
        @JsonField("show")
        public boolean show = true;
    }
}
