/*
 * Builds a SetBlueVideoGain action; its setter adds the DesiredBlueVideoGain argument and returns
 * this so calls chain.
 */
package dlna.rendering;

public class SetBlueVideoGainAction extends RenderingControlAction {
    public SetBlueVideoGainAction() {
        super("SetBlueVideoGain");
    }

    public SetBlueVideoGainAction setDesiredBlueVideoGain(
            final String desiredBlueVideoGain) {
        addArgument("DesiredBlueVideoGain", desiredBlueVideoGain);
        return this;
    }
}
