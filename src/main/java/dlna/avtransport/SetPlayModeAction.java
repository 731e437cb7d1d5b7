package dlna.avtransport;

public class SetPlayModeAction extends AvTransportAction {
    public SetPlayModeAction() {
        super("SetPlayMode");
    }

    /**
     * Set new play mode.
     *
     * @param newPlayMode - string value of play mode.
     * @return {@link SetPlayModeAction}
     */
    public SetPlayModeAction setNewPlayMode(final String newPlayMode) {
        // UPnP play modes include NORMAL, SHUFFLE, REPEAT_ONE and REPEAT_ALL.
        addArgument("NewPlayMode", newPlayMode);
        return this;
    }
}
