/*
 * Builds a rendering-control action named GetRedVideoBlackLevel, adding no arguments here.
 */
package dlna.rendering;

public class GetRedVideoBlackLevelAction extends RenderingControlAction {
    public GetRedVideoBlackLevelAction() {
        super("GetRedVideoBlackLevel");
    }
}
