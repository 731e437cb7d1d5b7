package com.syvorix.util;

/**
 * Builds the DIDL-Lite metadata that describes a media address.
 */
public class XmlHelper {

    /**
     * @param url      media address
     * @param id       item id
     * @param title    item title
     * @param parentId id of the container the item belongs to
     */
    public static String getValue(String url, String id, String title, String parentId) {
        return "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
                + " xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">"
                + "<item id=\"" + escape(id) + "\" parentID=\"" + escape(parentId) + "\" restricted=\"1\">"
                + "<dc:title>" + escape(title) + "</dc:title>"
                + "<upnp:class>object.item.videoItem</upnp:class>"
                + "<res protocolInfo=\"http-get:*:*:*\">" + escape(url) + "</res>"
                + "</item></DIDL-Lite>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
