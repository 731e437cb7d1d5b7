/*
 * Builds a SetSharpness action; its setter adds the DesiredSharpness argument and returns this so
 * calls chain.
 */
package dlna.rendering;

public class SetSharpnessAction extends RenderingControlAction {
    public SetSharpnessAction() {
        super("SetSharpness");
    }

    public SetSharpnessAction setDesiredSharpness(
            final String desiredSharpness) {
        addArgument("DesiredSharpness", desiredSharpness);
        return this;
    }
}
