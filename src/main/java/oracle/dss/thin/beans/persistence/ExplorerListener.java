package oracle.dss.thin.beans.persistence;

import java.util.EventListener;

/**
 * Receives an ExplorerEvent whose query parameter provider may be null.
 */
public interface ExplorerListener extends EventListener
{
	/**
	 * Invoked when an action occurs.
	 */
	public void explorerActionPerformed( ExplorerEvent e );
}
