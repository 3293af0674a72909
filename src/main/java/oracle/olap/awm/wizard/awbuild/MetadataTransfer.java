package oracle.olap.awm.wizard.awbuild;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import oracle.olap.awm.ui.Wrapper;

/**
 * This class is used for the transfer of Metadata Objects for further drag and drop operations.
 */

public class MetadataTransfer implements Transferable
{
    /**
     * Represents a Metadata Object.
     */
    public static final DataFlavor FLAVOR =
    new DataFlavor(Wrapper.class, "Metadata Model");

    /**
     * Constructor for MetadataTransfer.
     * @param wrapper Wrapper class instance.
     */
    public MetadataTransfer(Wrapper wrapper)
    {
        // The wrapper is kept as given, and getTransferData hands out this same object.
        m_wrapper = wrapper;
    }

    /**
     * Returns true if the DataObject is supported data flavor.
     */
    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
        return flavor.equals(FLAVOR);
    }

    /**
     * Returns the data flavors supported by this tranfer instance.
     */
    public DataFlavor[] getTransferDataFlavors()
    {
        return SUPPORTED_FLAVORS;
    }

    /**
     * Returns the tranfers data.
     */
    public Object getTransferData(DataFlavor flavor)
    throws UnsupportedFlavorException, IOException
    {
        Object ret = null;

        // Only FLAVOR yields data. Any other flavor throws UnsupportedFlavorException instead of
        // returning null.
        if (flavor.equals(FLAVOR))
          ret = m_wrapper;
        else
          throw new UnsupportedFlavorException(flavor);
          
        return ret;
    }

    /* State variables */
    private Wrapper m_wrapper = null;

    /**
     * The same array is returned to every caller, so writing into it changes it for all instances.
     */
    private static final DataFlavor[] SUPPORTED_FLAVORS =
    new DataFlavor[] { FLAVOR };

}
