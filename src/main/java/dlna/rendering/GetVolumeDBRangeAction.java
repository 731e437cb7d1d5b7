/*
 * Builds a GetVolumeDBRange request; the constructor adds a Master Channel argument, and
 * setChannel adds the given channel and returns this for chaining.
 */
package dlna.rendering;

import com.syvorix.util.Channel;

public class GetVolumeDBRangeAction extends RenderingControlAction {
    public GetVolumeDBRangeAction() {
        super("GetVolumeDBRange");
        setChannel(Channel.Master.toString());
    }

    /**
     * Set the channel.
     */
    public GetVolumeDBRangeAction setChannel(final String channel) {
        addArgument("Channel", channel);
        return this;
    }
}
