/*
 * Builds a SetMute action; the constructor first adds a Master Channel argument, then setChannel
 * and setDesiredMute each add an argument and return this.
 */
package dlna.rendering;

import com.syvorix.util.Channel;

public class SetMuteAction extends RenderingControlAction {
    public SetMuteAction() {
        super("SetMute");
        setChannel(Channel.Master.toString());
    }

    /**
     * Set the channel.
     */
    public SetMuteAction setChannel(final String channel) {
        addArgument("Channel", channel);
        return this;
    }

    public SetMuteAction setDesiredMute(final String desiredMute) {
        addArgument("DesiredMute", desiredMute);
        return this;
    }
}
