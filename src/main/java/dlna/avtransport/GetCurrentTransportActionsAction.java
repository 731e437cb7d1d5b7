/*
 * Builds an AVTransport action named GetCurrentTransportActions, adding no arguments here.
 */
package dlna.avtransport;

public class GetCurrentTransportActionsAction extends AvTransportAction {
    public GetCurrentTransportActionsAction() {
        super("GetCurrentTransportActions");
    }
}
