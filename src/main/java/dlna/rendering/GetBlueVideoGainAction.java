/*
 * Builds a rendering-control action named GetBlueVideoGain, adding no arguments here.
 */
package dlna.rendering;

public class GetBlueVideoGainAction extends RenderingControlAction {
    public GetBlueVideoGainAction() {
        super("GetBlueVideoGain");
    }
}
