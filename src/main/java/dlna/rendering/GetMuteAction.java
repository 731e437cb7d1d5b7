/*
 * Builds a GetMute request; the constructor adds a Master Channel argument, and setChannel adds
 * the given channel and returns this.
 */
package dlna.rendering;

import com.syvorix.util.Channel;

public class GetMuteAction extends RenderingControlAction {
    public GetMuteAction() {
        super("GetMute");
        setChannel(Channel.Master.toString());
    }

    /**
     * Set the channel.
     */
    public GetMuteAction setChannel(final String channel) {
        addArgument("Channel", channel);
        return this;
    }
}
