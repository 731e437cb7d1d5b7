/*
 * Builds a SetRedVideoBlackLevel action; its setter adds the DesiredRedVideoBlackLevel argument as
 * a string and returns this so calls chain.
 */
package dlna.rendering;

public class SetRedVideoBlackLevelAction extends RenderingControlAction {
    public SetRedVideoBlackLevelAction() {
        super("SetRedVideoBlackLevel");
    }

    public SetRedVideoBlackLevelAction setDesiredRedVideoBlackLevel(
            final String desiredRedVideoBlackLevel) {
        addArgument("DesiredRedVideoBlackLevel", desiredRedVideoBlackLevel);
        return this;
    }
}
