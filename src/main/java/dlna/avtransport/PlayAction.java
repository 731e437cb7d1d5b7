package dlna.avtransport;

public class PlayAction extends AvTransportAction {
    public PlayAction() {
        // Speed defaults to "1", normal forward playback, so callers may skip it.
        super("Play");
        setSpeed("1");
    }

    /**
     * Set Speed.
     *
     * @param speed - string value of speed.
     * @return {@link PlayAction}
     */
    public PlayAction setSpeed(final String speed) {
        addArgument("Speed", speed);
        return this;
    }
}
