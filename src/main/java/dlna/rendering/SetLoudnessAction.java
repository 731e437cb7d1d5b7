/*
 * Builds a SetLoudness action; the constructor first adds a Master Channel argument, then
 * setChannel and setDesiredLoudness each add an argument and return this for chaining.
 */
package dlna.rendering;

import com.syvorix.util.Channel;

public class SetLoudnessAction extends RenderingControlAction {
    public SetLoudnessAction() {
        super("SetLoudness");
        setChannel(Channel.Master.toString());
    }

    /**
     * Set the channel.
     */
    public SetLoudnessAction setChannel(final String channel) {
        addArgument("Channel", channel);
        return this;
    }

    public SetLoudnessAction setDesiredLoudness(final String desiredLoudness) {
        addArgument("DesiredLoudness", desiredLoudness);
        return this;
    }
}
