/*
 * Builds an AVTransport action named GetPositionInfo, adding no arguments here.
 */
package dlna.avtransport;

public class GetPositionInfoAction extends AvTransportAction {
    public GetPositionInfoAction() {
        super("GetPositionInfo");
    }
}
