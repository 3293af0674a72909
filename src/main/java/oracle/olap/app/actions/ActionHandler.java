/*
 * Handlers that PopupMenuHandler creates by class name and calls on menu clicks.
 */
package oracle.olap.app.actions;

import oracle.olap.app.context.Context;

public interface ActionHandler {
	public void handle(Object from, Context context);
}
