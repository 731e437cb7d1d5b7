/*
 * Builds a SetColorTemperature action; its setter adds the DesiredColorTemperature argument as a
 * string and returns this so calls chain.
 */
package dlna.rendering;

public class SetColorTemperatureAction extends RenderingControlAction {
    public SetColorTemperatureAction() {
        super("SetColorTemperature");
    }

    public SetColorTemperatureAction setDesiredColorTemperature(
            final String desiredColorTemperature) {
        addArgument("DesiredColorTemperature", desiredColorTemperature);
        return this;
    }
}
