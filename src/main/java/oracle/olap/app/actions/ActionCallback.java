/*
 * Callback contract that receives a Swing component and an action string.
 */
package oracle.olap.app.actions;

import java.awt.Component;

public interface ActionCallback {
	public void action(Component c, String action);
}
