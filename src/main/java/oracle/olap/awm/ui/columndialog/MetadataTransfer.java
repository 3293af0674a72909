/*
 * Carries one Wrapper through the AWT data-transfer API under a single flavor whose representation
 * class is Wrapper. getTransferData returns the same wrapper passed to the constructor. Any other
 * flavor throws UnsupportedFlavorException.
 */
package oracle.olap.awm.ui.columndialog;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import oracle.olap.awm.ui.Wrapper;

/**
 * Convenience class for implementing a Transferable from all metadata objects.
 */
public class MetadataTransfer implements Transferable {

  /**
   * The label is only a human-readable name; flavor equality decides support.
   */
  public static final DataFlavor FLAVOR = new DataFlavor(Wrapper.class,
    "Metadata Model");
  public MetadataTransfer(Wrapper model) {
    m_wrapper = model;
  }

  public boolean isDataFlavorSupported(DataFlavor flavor) {
    return flavor.equals(FLAVOR);
  }

  public DataFlavor[] getTransferDataFlavors() {
    return SUPPORTED_FLAVORS;
  }

  public Object getTransferData(DataFlavor flavor) throws
    UnsupportedFlavorException, IOException {
    Object object = null;

    if (flavor.equals(FLAVOR)) {
      object = m_wrapper;
    } else {
      throw new UnsupportedFlavorException(flavor);
    }

    return object;
  }

  private Wrapper m_wrapper = null;

  private static final DataFlavor[] SUPPORTED_FLAVORS = { MetadataTransfer.
    FLAVOR };
}
