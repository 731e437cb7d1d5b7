/*
 * Builds a GetLoudness request; the constructor adds a Master Channel argument, and setChannel
 * adds the given channel and returns this.
 */
package dlna.rendering;

import com.syvorix.util.Channel;

public class GetLoudnessAction extends RenderingControlAction {
    public GetLoudnessAction() {
        super("GetLoudness");
        setChannel(Channel.Master.toString());
    }

    /**
     * Set the channel.
     */
    public GetLoudnessAction setChannel(final String channel) {
        addArgument("Channel", channel);
        return this;
    }
}
