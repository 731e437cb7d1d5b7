/*
 * Builds a rendering-control action named GetBlueVideoBlackLevel, adding no arguments here.
 */
package dlna.rendering;

public class GetBlueVideoBlackLevelAction extends RenderingControlAction {
    public GetBlueVideoBlackLevelAction() {
        super("GetBlueVideoBlackLevel");
    }
}
