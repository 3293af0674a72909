/*
 * Carries one Wrapper under the single FLAVOR for the shuttle pickers. getTransferData returns the
 * wrapped object for that flavor and throws UnsupportedFlavorException for any other.
 */
package oracle.olap.awm.wizard.awimport;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import oracle.olap.awm.ui.Wrapper;

public class MetadataTransfer
    implements Transferable {

  /**
   * Flavor whose representation class is Wrapper; this class and MetadataDTreePicker compare
   * flavors against it with equals.
   */
  public static final DataFlavor FLAVOR =
      new DataFlavor(Wrapper.class, "Metadata Model");

  public MetadataTransfer(Wrapper wrapper) {
      m_wrapper = wrapper;
  }

  public boolean isDataFlavorSupported(DataFlavor flavor) {
    return flavor.equals(FLAVOR);
  }

  public DataFlavor[] getTransferDataFlavors() {
    return SUPPORTED_FLAVORS;
  }

  public Object getTransferData(DataFlavor flavor)
      throws UnsupportedFlavorException, IOException {
    Object result = null;
    if (flavor.equals(FLAVOR)) {
      result = m_wrapper;
    } else {
      throw new UnsupportedFlavorException(flavor);
    }
    return result;
  }

  // Data Members
  private Wrapper m_wrapper = null;
  private static final DataFlavor SUPPORTED_FLAVORS [] = {FLAVOR};
}
