/*
 * Builds a rendering-control action named GetGreenVideoBlackLevel, adding no arguments here.
 */
package dlna.rendering;

public class GetGreenVideoBlackLevelAction extends RenderingControlAction {
    public GetGreenVideoBlackLevelAction() {
        super("GetGreenVideoBlackLevel");
    }
}
