package dlna.avtransport;

import com.syvorix.util.SeekMode;

public class SeekAction extends AvTransportAction {
    public SeekAction() {
        super("Seek");
        // Unit defaults to REL_TIME; the target then takes the form "hh:mm:ss", e.g. "00:01:30".
        setUnit(SeekMode.REL_TIME.name());
    }

    /**
     * Set target time to seek to.
     *
     * @param target - string value of new time.
     * @return {@link SeekAction}
     */
    public SeekAction setTarget(final String target) {
        // The target format must match the unit currently set.
        addArgument("Target", target);
        return this;
    }

    /**
     * Set a unit.
     *
     * @param unit - string value of unit.
     * @return {@link SeekAction}
     */
    public SeekAction setUnit(final String unit) {
        addArgument("Unit", unit);
        return this;
    }
}
