/*
 * Builds a SetBlueVideoBlackLevel action; its setter adds the DesiredBlueVideoBlackLevel argument
 * as a string and returns this so calls chain.
 */
package dlna.rendering;

public class SetBlueVideoBlackLevelAction extends RenderingControlAction {
    public SetBlueVideoBlackLevelAction() {
        super("SetBlueVideoBlackLevel");
    }

    public SetBlueVideoBlackLevelAction setDesiredBlueVideoBlackLevel(
            final String desiredBlueVideoBlackLevel) {
        addArgument("DesiredBlueVideoBlackLevel", desiredBlueVideoBlackLevel);
        return this;
    }
}
