/*
 * Builds a rendering-control action named GetContrast, adding no arguments here.
 */
package dlna.rendering;

public class GetContrastAction extends RenderingControlAction {
    public GetContrastAction() {
        super("GetContrast");
    }
}
