/*
 * Builds a SetVolumeDB action; the constructor first adds a Master Channel argument, then
 * setChannel and setDesiredVolume each add an argument and return this for chaining.
 */
package dlna.rendering;

import com.syvorix.util.Channel;

public class SetVolumeDBAction extends RenderingControlAction {
    public SetVolumeDBAction() {
        super("SetVolumeDB");
        setChannel(Channel.Master.toString());
    }

    /**
     * Set the channel.
     */
    public SetVolumeDBAction setChannel(final String channel) {
        addArgument("Channel", channel);
        return this;
    }

    public SetVolumeDBAction setDesiredVolume(final String desiredVolume) {
        addArgument("DesiredVolume", desiredVolume);
        return this;
    }
}
