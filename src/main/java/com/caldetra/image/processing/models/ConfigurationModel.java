/*
 * Gson-mapped configuration whose JSON keys differ from the field names. The SerializedName
 * annotations, not the Java names, decide which keys are read, and absent keys keep the defaults
 * shown.
 */
package com.caldetra.image.processing.models;

import java.io.Serializable;
import java.util.List;

public class ConfigurationModel implements Serializable {

    @com.google.gson.annotations.SerializedName("audit_version")
    public int auditVersion = 0;

    @com.google.gson.annotations.SerializedName("audit_channel")
    public List<ChannelAudit> list;

    @com.google.gson.annotations.SerializedName("show_tv")
    public boolean showTv = false;


    /**
     * One element of the audit_channel list; channel defaults to "test" when absent.
     */
    public static class ChannelAudit implements Serializable {
        public String channel = "test";
        @com.google.gson.annotations.SerializedName("audit_version")
        public int auditVersion = 0;
    }

}
