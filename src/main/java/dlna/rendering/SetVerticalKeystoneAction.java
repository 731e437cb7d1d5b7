/*
 * Builds a SetVerticalKeystone action; its setter adds the DesiredVerticalKeystone argument as a
 * string and returns this so calls chain.
 */
package dlna.rendering;

public class SetVerticalKeystoneAction extends RenderingControlAction {
    public SetVerticalKeystoneAction() {
        super("SetVerticalKeystone");
    }

    public SetVerticalKeystoneAction setDesiredVerticalKeystone(
            final String desiredVerticalKeystone) {
        addArgument("DesiredVerticalKeystone", desiredVerticalKeystone);
        return this;
    }
}
