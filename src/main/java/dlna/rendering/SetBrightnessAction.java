/*
 * Builds a SetBrightness action; its setter adds the DesiredBrightness argument and returns this
 * so calls chain.
 */
package dlna.rendering;

public class SetBrightnessAction extends RenderingControlAction {
    public SetBrightnessAction() {
        super("SetBrightness");
    }

    public SetBrightnessAction setDesiredBrightness(
            final String desiredBrightness) {
        addArgument("DesiredBrightness", desiredBrightness);
        return this;
    }
}
