/*
 * Builds an AVTransport action named Next, adding no arguments here.
 */
package dlna.avtransport;

public class NextAction extends AvTransportAction {
    public NextAction() {
        super("Next");
    }
}
