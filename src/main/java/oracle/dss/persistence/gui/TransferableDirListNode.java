package oracle.dss.persistence.gui;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * Support data transfer between objects of this class and other
 * entities.
 */
public class TransferableDirListNode implements Transferable
{

    /*------------------------------------------------------------------------
     * F I E L D S
     *------------------------------------------------------------------------*/

	/**
	 * The node.
	 */
    private DirListNode m_node;

    /*------------------------------------------------------------------------
     * C O N S T A N T S
     *------------------------------------------------------------------------*/

	/**
	 * Data flavor applicable to DirList nodes.
	 */
    public final static DataFlavor s_flavor = new DataFlavor( "application/x-java-jvm-local-objectref;class=oracle.dss.persistence.gui.DirListNode", "DirListNode" );

    /**
     * One array shared by every instance and returned directly from getTransferDataFlavors.
     * Callers that modify it change it for all instances.
     */
    static final DataFlavor[] s_flavors = { s_flavor }; 

    /*------------------------------------------------------------------------
     * C O N S T R U C T O R
     *------------------------------------------------------------------------*/

	/**
	 * Construct the transferable instances.
	 * 
	 * @param node the node to be associated
	 */
    TransferableDirListNode ( DirListNode node )
    {
	m_node = node;
    }

    /*------------------------------------------------------------------------
     * P U B L I C  M E T H O D S
     *------------------------------------------------------------------------*/

	/**
	 * Get the transfer data under a selected flavor.
	 * 
	 * @param flavor the transfer flavor
	 * @return Object the transfer data
	 */
    public Object getTransferData ( DataFlavor flavor )
	throws UnsupportedFlavorException
    {
	// The flavor is checked before the node is handed out, so only s_flavor yields the DirListNode
	// itself. Any other flavor throws.
	if ( isDataFlavorSupported( flavor ) )
	{
	    return ( m_node );
	}

	throw new UnsupportedFlavorException( flavor );
    }

	/**
	 * Get the set of flavors to which this instance can be
	 * transferred.
	 */
    public DataFlavor[] getTransferDataFlavors()
    {
	return ( s_flavors );
    }

	/**
	 * Check to see whether a specific flavor is supported.
	 */
    public boolean isDataFlavorSupported ( DataFlavor dataFlavor )
    {
	// Exactly one flavor is supported: the JVM-local reference to a DirListNode.
	return ( dataFlavor.equals( s_flavor ) );
    }

	/**
	 * Get a text description of the current instance.
	 */
    public String toString ()
    {
	// The description is whatever the node's toString gives, so it requires a non-null node.
	return ( m_node.toString() );
    }
}
