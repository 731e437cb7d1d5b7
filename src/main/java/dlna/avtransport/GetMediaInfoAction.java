/*
 * Builds an AVTransport action named GetMediaInfo, adding no arguments here.
 */
package dlna.avtransport;

public class GetMediaInfoAction extends AvTransportAction {
    public GetMediaInfoAction() {
        super("GetMediaInfo");
    }
}
