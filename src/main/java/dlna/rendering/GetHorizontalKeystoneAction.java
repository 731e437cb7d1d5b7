/*
 * Builds a rendering-control action named GetHorizontalKeystone, adding no arguments here.
 */
package dlna.rendering;

public class GetHorizontalKeystoneAction extends RenderingControlAction {
    public GetHorizontalKeystoneAction() {
        super("GetHorizontalKeystone");
    }
}
