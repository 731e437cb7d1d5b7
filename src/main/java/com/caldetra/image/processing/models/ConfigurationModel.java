package com.caldetra.image.processing.models;

import java.io.Serializable;
import java.util.List;

/**
 * Each field is bound to the key named in its annotation, not to its field name.
 */
public class ConfigurationModel implements Serializable {

    @serialization.SerializedKey("audit_version")
    public int auditVersion = 0;

    @serialization.SerializedKey("audit_channel")
    public List<ChannelAudit> list;

    @serialization.SerializedKey("show_tv")
    public boolean showTv = false;


    public static class ChannelAudit implements Serializable {
        /**
         * Channel defaults to "test" and audit version to 0.
         */
        public String channel = "test";
        @serialization.SerializedKey("audit_version")
        public int auditVersion = 0;
    }

}
