/*
 * Transferable that carries one Wrapper under a single custom flavor whose representation class is
 * Wrapper. The tree picker exports the selected metadata object in this form.
 */
package oracle.olap.awm.wizard.aggplanner;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import oracle.olap.awm.ui.Wrapper;

public class AggPlanMetadataTransfer implements Transferable
{

    public AggPlanMetadataTransfer(Wrapper wrapper)
    {
        m_wrapper = wrapper;
    }

    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
        return flavor.equals(AggPlanMetadataTransfer.FLAVOR);
    }

    public DataFlavor[] getTransferDataFlavors()
    {
        return SUPPORTED_FLAVORS;
    }

    /**
     * Returns the wrapped object itself for the custom flavor and throws
     * UnsupportedFlavorException for any other, so callers should check isDataFlavorSupported
     * first.
     */
    public Object getTransferData(DataFlavor flavor)
          throws UnsupportedFlavorException, IOException
    {
        Object result = null;
        if (flavor.equals(AggPlanMetadataTransfer.FLAVOR))
        {
            result = m_wrapper;
        }
        else
        {
            throw new UnsupportedFlavorException(flavor);
        }
        return result;
    }

    private Wrapper m_wrapper = null;
    public static final DataFlavor FLAVOR =
           new DataFlavor(Wrapper.class, "Metadata Model");

    private static final DataFlavor[] SUPPORTED_FLAVORS =
                            new DataFlavor[] {FLAVOR};

}
