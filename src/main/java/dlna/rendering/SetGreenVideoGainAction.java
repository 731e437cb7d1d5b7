/*
 * Builds a SetGreenVideoGain action; its setter adds the DesiredGreenVideoGain argument and
 * returns this so calls chain.
 */
package dlna.rendering;

public class SetGreenVideoGainAction extends RenderingControlAction {
    public SetGreenVideoGainAction() {
        super("SetGreenVideoGain");
    }

    public SetGreenVideoGainAction setDesiredGreenVideoGain(
            final String desiredGreenVideoGain) {
        addArgument("DesiredGreenVideoGain", desiredGreenVideoGain);
        return this;
    }
}
