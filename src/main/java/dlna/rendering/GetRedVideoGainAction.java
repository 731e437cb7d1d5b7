/*
 * Builds a rendering-control action named GetRedVideoGain, adding no arguments here.
 */
package dlna.rendering;

public class GetRedVideoGainAction extends RenderingControlAction {
    public GetRedVideoGainAction() {
        super("GetRedVideoGain");
    }
}
