package oracle.dss.datautil.gui.panel.event;

import java.util.EventListener;
import java.util.EventObject;

/**
 * The PanelEventListener interface indicates that the
 * object has an action performed that causes an event.
 */

public interface PanelEventListener extends EventListener
{
	/**
	 * Invoked when the utility action occurs.
	 *
	 *  @param e the event corresponding to the action
	 */
	public void panelActionPerformed(EventObject e);
}
