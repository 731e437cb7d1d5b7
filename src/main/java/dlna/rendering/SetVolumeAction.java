/*
 * Builds a SetVolume action; the constructor first adds a Master Channel argument, then setChannel
 * and setDesiredVolume each add an argument and return this for chaining.
 */
package dlna.rendering;

import com.syvorix.util.Channel;

public class SetVolumeAction extends RenderingControlAction {
    public SetVolumeAction() {
        super("SetVolume");
        setChannel(Channel.Master.toString());
    }

    /**
     * Set the channel.
     */
    public SetVolumeAction setChannel(final String channel) {
        addArgument("Channel", channel);
        return this;
    }

    public SetVolumeAction setDesiredVolume(final String desiredVolume) {
        addArgument("DesiredVolume", desiredVolume);
        return this;
    }
}
