/*
 * Builds an AVTransport action named Previous, adding no arguments here.
 */
package dlna.avtransport;

public class PreviousAction extends AvTransportAction {
    public PreviousAction() {
        super("Previous");
    }
}
