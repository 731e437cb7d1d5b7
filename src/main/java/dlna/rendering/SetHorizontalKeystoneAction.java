/*
 * Builds a SetHorizontalKeystone action; its setter adds the DesiredHorizontalKeystone argument as
 * a string and returns this so calls chain.
 */
package dlna.rendering;

public class SetHorizontalKeystoneAction extends RenderingControlAction {
    public SetHorizontalKeystoneAction() {
        super("SetHorizontalKeystone");
    }

    public SetHorizontalKeystoneAction setDesiredHorizontalKeystone(
            final String desiredHorizontalKeystone) {
        addArgument("DesiredHorizontalKeystone", desiredHorizontalKeystone);
        return this;
    }
}
