/*
 * Builds a rendering-control action named GetGreenVideoGain, adding no arguments here.
 */
package dlna.rendering;

public class GetGreenVideoGainAction extends RenderingControlAction {
    public GetGreenVideoGainAction() {
        super("GetGreenVideoGain");
    }
}
