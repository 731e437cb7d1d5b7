/*
 * Builds an AVTransport action named Pause, adding no arguments here.
 */
package dlna.avtransport;

public class PauseAction extends AvTransportAction {
    public PauseAction() {
        super("Pause");
    }
}
