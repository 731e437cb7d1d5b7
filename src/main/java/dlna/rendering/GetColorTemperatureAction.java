/*
 * Builds a rendering-control action named GetColorTemperature, adding no arguments here.
 */
package dlna.rendering;

public class GetColorTemperatureAction extends RenderingControlAction {
    public GetColorTemperatureAction() {
        super("GetColorTemperature");
    }
}
