/*
 * Base for rendering-control actions; it passes the action name straight to BaseAction.
 */
package dlna.rendering;

import com.syvorix.action.BaseAction;

public class RenderingControlAction extends BaseAction {
    public RenderingControlAction(final String name) {
        super(name);
    }
}
