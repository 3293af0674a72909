package oracle.dss.thin.beans;

import java.util.EventListener;

/**
 * A ThinBeanDialogListener is used to be notified that a dialog was initialized.
 */
public interface ThinBeanDialogListener extends EventListener
{

	/**
	 * Handle a InitEvent coming from the child dialog indicating that the dialog was initialized.
	 */
	public void handleInitEvent(InitEvent e);
}
