/*
 * Offers a CBCompArray to drag and drop under the single CB_COMP_ARRAY_FLAVOR, returning the same
 * array object on every request.
 */
package oracle.bali.dbUI.constraintBuilder;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * Transferable of the components of a constraint builder being dragged.
 */
class CBCompTransfer implements Transferable
{
  public CBCompTransfer(CBCompArray array)
  {
    _array = array;
  }

  public DataFlavor[] getTransferDataFlavors()
  {
    return new DataFlavor[]{CBCompArray.CB_COMP_ARRAY_FLAVOR};
  }

  public boolean isDataFlavorSupported(DataFlavor flavor)
  {
    return CBCompArray.CB_COMP_ARRAY_FLAVOR.equals(flavor);
  }

  public Object getTransferData(DataFlavor flavor)
    throws UnsupportedFlavorException
  {
    // Any other flavor is refused, as the Transferable contract requires.
    if (!isDataFlavorSupported(flavor))
      throw new UnsupportedFlavorException(flavor);
    return _array;
  }

  private final CBCompArray _array;
}
