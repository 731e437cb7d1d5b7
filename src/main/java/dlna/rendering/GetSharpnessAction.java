/*
 * Builds a rendering-control action named GetSharpness, adding no arguments here.
 */
package dlna.rendering;

public class GetSharpnessAction extends RenderingControlAction {
    public GetSharpnessAction() {
        super("GetSharpness");
    }
}
