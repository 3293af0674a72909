package oracle.olap.awm.wizard.mview;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import oracle.olap.awm.ui.Wrapper;

/**
 * Transferable that carries the Wrapper of a metadata model node.
 */
public class MViewMetadataTransfer implements Transferable {
  /**
   * Constructor.
   *
   * @param wrapper the Wrapper to transfer.
   */
  public MViewMetadataTransfer(Wrapper wrapper) {
    m_wrapper = wrapper;
  }
  
  /**
   * @see java.awt.datatransfer.Transferable#isDataFlavorSupported(DataFlavor)
   */
  public boolean isDataFlavorSupported(DataFlavor flavor) {
    // Only FLAVOR is accepted. A null flavor throws NullPointerException here instead of returning
    // false.
    return flavor.equals(FLAVOR);
  }
  
  /**
   * @see java.awt.datatransfer.Transferable#getTransferDataFlavors()
   */
  public DataFlavor[] getTransferDataFlavors() {
    // The same static array is returned on every call, so callers must not modify it.
    return SUPPORTED_FLAVORS;
  }
  
  /**
   * @see java.awt.datatransfer.Transferable#getTransferData(DataFlavor)
   */
  public Object getTransferData(DataFlavor flavor)
          throws UnsupportedFlavorException, IOException {
      Object contents = null;
      if (flavor.equals(FLAVOR)) {
          // The wrapper is handed out as passed in, and can be null if the constructor got null.
          contents = m_wrapper;
      } else {
          // shouldn't happen
          throw new UnsupportedFlavorException(flavor);
      }
      return contents;
  }
  
  /** Data flavor for exchange the Wrapper of Model nodes. */
  public static final DataFlavor FLAVOR =
          new DataFlavor(Wrapper.class, "Metadata Model");
    
  /** A reference to the Wrapper. */
  private Wrapper m_wrapper = null;
    
  /** Supported data flavors. */
  private static final DataFlavor [] SUPPORTED_FLAVORS =
      { FLAVOR };
}
