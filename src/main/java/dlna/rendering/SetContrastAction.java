/*
 * Builds a SetContrast action; its setter adds the DesiredContrast argument and returns this for
 * chaining.
 */
package dlna.rendering;

public class SetContrastAction extends RenderingControlAction {
    public SetContrastAction() {
        super("SetContrast");
    }

    public SetContrastAction setDesiredContrast(final String desiredContrast) {
        addArgument("DesiredContrast", desiredContrast);
        return this;
    }
}
