/*
 * Builds a GetVolume request; the constructor adds a Master Channel argument, and setChannel adds
 * the given channel and returns this.
 */
package dlna.rendering;

import com.syvorix.util.Channel;

public class GetVolumeAction extends RenderingControlAction {
    public GetVolumeAction() {
        super("GetVolume");
        setChannel(Channel.Master.toString());
    }

    /**
     * Set the channel.
     */
    public GetVolumeAction setChannel(final String channel) {
        addArgument("Channel", channel);
        return this;
    }
}
