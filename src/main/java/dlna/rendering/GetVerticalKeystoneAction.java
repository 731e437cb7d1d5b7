/*
 * Builds a rendering-control action named GetVerticalKeystone, adding no arguments here.
 */
package dlna.rendering;

public class GetVerticalKeystoneAction extends RenderingControlAction {
    public GetVerticalKeystoneAction() {
        super("GetVerticalKeystone");
    }
}
