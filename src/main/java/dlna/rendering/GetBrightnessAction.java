/*
 * Builds a rendering-control action named GetBrightness, adding no arguments here.
 */
package dlna.rendering;

public class GetBrightnessAction extends RenderingControlAction {
    public GetBrightnessAction() {
        super("GetBrightness");
    }
}
