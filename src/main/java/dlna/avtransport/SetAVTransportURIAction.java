package dlna.avtransport;

public class SetAVTransportURIAction extends AvTransportAction {
    public SetAVTransportURIAction() {
        // UPnP expects both CurrentURI and CurrentURIMetaData, and this constructor sets neither.
        super("SetAVTransportURI");
    }

    /**
     * Set current URI.
     *
     * @param currentUri - string value of current URI.
     * @return {@link SetAVTransportURIAction}
     */
    public SetAVTransportURIAction setCurrentURI(final String currentUri) {
        // This is the media address the renderer will fetch by itself.
        addArgument("CurrentURI", currentUri);
        return this;
    }

    /**
     * Set metadata of current URI.
     *
     * @param currentUriMetaData - string value of current URI metadata.
     * @return {@link SetAVTransportURIAction}
     */
    public SetAVTransportURIAction setCurrentURIMetaData(
            final String currentUriMetaData) {
        // UPnP expects DIDL-Lite XML metadata describing the URI, passed as a string.
        addArgument("CurrentURIMetaData", currentUriMetaData);
        return this;
    }
}
