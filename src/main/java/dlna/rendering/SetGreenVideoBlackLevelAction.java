/*
 * Builds a SetGreenVideoBlackLevel action; its setter adds the DesiredGreenVideoBlackLevel
 * argument as a string and returns this, so several calls can chain.
 */
package dlna.rendering;

public class SetGreenVideoBlackLevelAction extends RenderingControlAction {
    public SetGreenVideoBlackLevelAction() {
        super("SetGreenVideoBlackLevel");
    }

    public SetGreenVideoBlackLevelAction setDesiredGreenVideoBlackLevel(
            final String desiredGreenVideoBlackLevel) {
        addArgument("DesiredGreenVideoBlackLevel", desiredGreenVideoBlackLevel);
        return this;
    }
}
