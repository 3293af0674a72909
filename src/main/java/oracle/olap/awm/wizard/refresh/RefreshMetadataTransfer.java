/*
 * Carries one Wrapper through AWT data transfer under a single custom flavor whose representation
 * class is Wrapper. Any other flavor is reported as unsupported, and asking for its data throws.
 */
package oracle.olap.awm.wizard.refresh;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import oracle.olap.awm.ui.Wrapper;

/**
 * This class encapsulates a wrapped metadata object for transfer.
 *
 */

public class RefreshMetadataTransfer implements Transferable {
    private Wrapper m_wrapper = null;

    public RefreshMetadataTransfer(Wrapper wrapper) {
        m_wrapper = wrapper;
    }

    /* (non-Javadoc)
     * @see java.awt.datatransfer.Transferable#isDataFlavorSupported(java.awt.datatransfer.DataFlavor)
     */
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        // DataFlavor equality compares the MIME type, which here includes the representation
        // class, so only flavors built for Wrapper match.
        return flavor.equals(FLAVOR);
    }

    /* (non-Javadoc)
     * @see java.awt.datatransfer.Transferable#getTransferDataFlavors()
     */
    public DataFlavor[] getTransferDataFlavors() {
        return SUPPORTED_FLAVORS;
    }

    /* (non-Javadoc)
     * @see java.awt.datatransfer.Transferable#getTransferData(java.awt.datatransfer.DataFlavor)
     */
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        Object data = null;
        if (flavor.equals(FLAVOR)) {
            data = m_wrapper;
        }
        else {
            // Asking for any other flavor throws, as the Transferable contract expects, instead of
            // returning null.
            throw new UnsupportedFlavorException(flavor);
        }
        return data;
    }

    /**
     * A DataFlavor built from a class gets the serialized-object MIME type for that class; the
     * string is only the human-readable name.
     */
    public static final DataFlavor FLAVOR =
        new DataFlavor(oracle.olap.awm.ui.Wrapper.class, "Metadata Model");
    private static final DataFlavor[] SUPPORTED_FLAVORS = { FLAVOR }; // the list of supported flavors in this object
}
