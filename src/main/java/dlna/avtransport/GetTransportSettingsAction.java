/*
 * Builds an AVTransport action named GetTransportSettings, adding no arguments here.
 */
package dlna.avtransport;

public class GetTransportSettingsAction extends AvTransportAction {
    public GetTransportSettingsAction() {
        super("GetTransportSettings");
    }
}
