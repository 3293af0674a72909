package oracle.dss.persistence.gui;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.tree.MutableTreeNode;

/**
 * Implements Transferable interface for the TreePicker.
 */
public class TreeNodeTransfer implements Transferable
{

    /*------------------------------------------------------------------------
     * F I E L D S
     *------------------------------------------------------------------------*/

	/**
	 * The transferred node.
	 */
	private MutableTreeNode m_node;

    /*------------------------------------------------------------------------
     * C O N S T R U C T O R
     *------------------------------------------------------------------------*/

	/**
	 * Construct a transferable node instance.
	 * 
	 * @param node the node
	 */
    public TreeNodeTransfer ( MutableTreeNode node )
    {
	m_node = node;
    }

    /*------------------------------------------------------------------------
     * P U B L I C  M E T H O D S
     *------------------------------------------------------------------------*/

	/**
	* Return the data flavors that this object can be transferred to.
	* 
	* @return DataFlavor[] the data flavors, or null
	*/
	synchronized public DataFlavor[] getTransferDataFlavors ()
	{
		// Advertises no flavors, so flavor-driven clients find nothing to extract. Callers must
		// request the node through getTransferData directly.
		return ( null );
	}

	/**
	* Indicate whether a data flavor is supported or not.
	* 
	* @param flavor the flavor to check
	* @return boolean true if and only if supported, false otherwise
	*/
	public boolean isDataFlavorSupported (DataFlavor flavor)
	{
		// Every flavor is rejected here. getTransferData still ignores its argument and returns
		// the node for any flavor, null included.
		return ( false );
	}

	/**
	* Get the data being transferred, in the requested data flavor.
	* 
	* @param flavor the data flavor
	* @return Object the associated data
	* @exception UnsupportedFlavorException -- physically, never throws this
	* @exception IOException -- physically, never throws ...
	*/
	synchronized public Object getTransferData (DataFlavor flavor)
		                                 throws UnsupportedFlavorException,
		                                        IOException
	{
		// Returns the live tree node itself. Changes made by the receiver show up in the source
		// tree.
		return ( m_node );
	}

}  	// TreeNodeTransfer
