/*
 * Builds a SelectPreset action; setPresetName adds the PresetName argument and returns this for
 * chaining.
 */
package dlna.rendering;

public class SelectPresetAction extends RenderingControlAction {
    public SelectPresetAction() {
        super("SelectPreset");
    }

    public SelectPresetAction setPresetName(final String presetName) {
        addArgument("PresetName", presetName);
        return this;
    }
}
