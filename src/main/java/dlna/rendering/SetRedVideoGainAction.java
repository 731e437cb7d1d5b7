/*
 * Builds a SetRedVideoGain action; its setter adds the DesiredRedVideoGain argument and returns
 * this so calls chain.
 */
package dlna.rendering;

public class SetRedVideoGainAction extends RenderingControlAction {
    public SetRedVideoGainAction() {
        super("SetRedVideoGain");
    }

    public SetRedVideoGainAction setDesiredRedVideoGain(
            final String desiredRedVideoGain) {
        addArgument("DesiredRedVideoGain", desiredRedVideoGain);
        return this;
    }
}
