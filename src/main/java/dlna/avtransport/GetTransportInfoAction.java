/*
 * Builds an AVTransport action named GetTransportInfo, adding no arguments here.
 */
package dlna.avtransport;

public class GetTransportInfoAction extends AvTransportAction {
    public GetTransportInfoAction() {
        super("GetTransportInfo");
    }
}
