/*
 * Each method wraps one PropertyPanel call in a Runnable and hands it to
 * MiscUtils.invokeInEventThreadAndWait. Only validateFields passes a value back, read from its
 * local object once that call returns.
 */
package oracle.olap.awm.dataobject.dialog;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.util.MiscUtils;

/**
 * A helper class that allows properties of a PropertyPanel
 * to be set and queried from outside the Swing Event Thread.
 */
public class PropertyPanelHelper {

	public static void initialiseFieldsFast( final PropertyPanel propertyPanel,
			final DataObject dataObject ) {
		MiscUtils.invokeInEventThreadAndWait( new Runnable() {
			public void run() {
				propertyPanel.initialiseFieldsFast( dataObject );
			}
		});
	}

	/**
	 * Unlike the other helpers this is an instance method, so callers need a PropertyPanelHelper
	 * object to use it.
	 */
	public void populateDataObject( final PropertyPanel propertyPanel,
			final DataObject dataObject ) {
		MiscUtils.invokeInEventThreadAndWait( new Runnable() {
			public void run() {
				propertyPanel.populateDataObject( dataObject );
			}
		});
	}

	public static void registerFieldListeners( final PropertyPanel propertyPanel ) {
		MiscUtils.invokeInEventThreadAndWait( new Runnable() {
			public void run() {
				propertyPanel.registerFieldListeners();
			}
		});
	}

	public static ValidationError validateFields( final PropertyPanel propertyPanel,
			final DataObject dataObject ) {
		// The local class gives the Runnable a field to hold the result, which the anonymous
		// Runnables elsewhere have no need for.
		class MyThread extends Thread {
			ValidationError ve = null;

			public void run() {
				ve = propertyPanel.validateFields( dataObject );
			}
		}
		MyThread thread = new MyThread();
		MiscUtils.invokeInEventThreadAndWait( thread );
		// This is null if run never executed or if validateFields itself returned null.
		return thread.ve;
	}

	public static void enableFields( final PropertyPanel propertyPanel ) {
		MiscUtils.invokeInEventThreadAndWait( new Runnable() {
			public void run() {
				propertyPanel.enableFields();
			}
		});
	}

}
