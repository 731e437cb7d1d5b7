/*
 * Builds an AVTransport action named Stop, adding no arguments here.
 */
package dlna.avtransport;

public class StopAction extends AvTransportAction {
    public StopAction() {
        super("Stop");
    }
}
