package dlna.avtransport;

import com.syvorix.action.BaseAction;

/**
 * Use DLNA AVTransport protocol actions.
 * */
public class AvTransportAction extends BaseAction {
    /**
     * Init name of action.
     * */
    public AvTransportAction(final String name) {
        // The name must match the UPnP AVTransport action name exactly, including case.
        super(name);
    }
}
