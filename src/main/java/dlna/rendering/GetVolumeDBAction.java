/*
 * Builds a GetVolumeDB request; the constructor adds a Master Channel argument, and setChannel
 * adds the given channel and returns this for chaining.
 */
package dlna.rendering;

import com.syvorix.util.Channel;

public class GetVolumeDBAction extends RenderingControlAction {
    public GetVolumeDBAction() {
        super("GetVolumeDB");
        setChannel(Channel.Master.toString());
    }

    /**
     * Set the channel.
     */
    public GetVolumeDBAction setChannel(final String channel) {
        addArgument("Channel", channel);
        return this;
    }
}
