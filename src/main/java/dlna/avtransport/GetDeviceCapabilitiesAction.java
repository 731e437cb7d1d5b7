/*
 * Builds an AVTransport action named GetDeviceCapabilities, adding no arguments here.
 */
package dlna.avtransport;

public class GetDeviceCapabilitiesAction extends AvTransportAction {
    public GetDeviceCapabilitiesAction() {
        super("GetDeviceCapabilities");
    }
}
