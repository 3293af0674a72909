package oracle.dss.persistence.gui;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import oracle.dss.bicontext.gui.DefaultDirTreeNode;

/**
 * Carries a DefaultDirTreeNode within the same JVM. The local object-reference MIME type means the
 * receiver gets the same node object held here.
 */
public class TransferableDefaultDirTreeNode implements Transferable
{

    /*------------------------------------------------------------------------
     * F I E L D S
     *------------------------------------------------------------------------*/

    private DefaultDirTreeNode m_node;

    /*------------------------------------------------------------------------
     * C O N S T A N T S
     *------------------------------------------------------------------------*/

	/**
	 * Data flavor applicable to DefaultDirTreeNode nodes.
	 */
    public final static DataFlavor s_flavor = new DataFlavor( "application/x-java-jvm-local-objectref;class=oracle.dss.bicontext.gui.DefaultDirTreeNode", "DefaultDirTreeNode" );

    /**
     * One array shared by every instance and returned as is by getTransferDataFlavors. A change
     * made by any caller is seen by all instances.
     */
    static final DataFlavor[] s_flavors = { s_flavor }; 

    /*------------------------------------------------------------------------
     * C O N S T R U C T O R
     *------------------------------------------------------------------------*/

	/**
	 * Construct a transferable node instance.
	 * 
	 * @param node the node
	 */
    TransferableDefaultDirTreeNode ( DefaultDirTreeNode node )
    {
	m_node = node;	
    }

    /*------------------------------------------------------------------------
     * P U B L I C  M E T H O D S
     *------------------------------------------------------------------------*/

	/**
	 * Get transferable data.
	 */
    public Object getTransferData ( DataFlavor flavor )
	throws UnsupportedFlavorException
    {
	if ( isDataFlavorSupported( flavor ) )
	{
	    return ( m_node );
	}

	throw new UnsupportedFlavorException( flavor );
    }

	/**
	 * Get available flavors.
	 */
    public DataFlavor[] getTransferDataFlavors()
    {
	return ( s_flavors );
    }

	/**
	 * Indicate whether a flavor is supported.
	 */
    public boolean isDataFlavorSupported ( DataFlavor dataFlavor )
    {
	// Only s_flavor is accepted. getTransferData relies on this check and throws
	// UnsupportedFlavorException for anything else.
	return ( dataFlavor.equals( s_flavor ) );
    }

	/**
	 * Get a description of the transferable.
	 */
    public String toString ()
    {
	// Requires the node to have a non-null user object.
	return ( m_node.getUserObject().toString() );
    }
}
