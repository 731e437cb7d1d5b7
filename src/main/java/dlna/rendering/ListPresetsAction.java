/*
 * Builds a rendering-control action named ListPresets, adding no arguments here.
 */
package dlna.rendering;

public class ListPresetsAction extends RenderingControlAction {
    public ListPresetsAction() {
        super("ListPresets");
    }
}
