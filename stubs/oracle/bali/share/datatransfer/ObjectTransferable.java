/*
 * Replacement for the outside library class oracle.bali.share.datatransfer.ObjectTransferable
 * (not served by any registry): hands one object over in the flavor of its class.
 */
package oracle.bali.share.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

public class ObjectTransferable implements Transferable
{
  protected ObjectTransferable(Object data)
  {
    _data = data;
    _flavor = TransferUtils.getDataFlavor(data.getClass());
  }

  public static Transferable createTransferable(Object data)
  {
    return new ObjectTransferable(data);
  }

  public DataFlavor[] getTransferDataFlavors()
  {
    return new DataFlavor[] { _flavor };
  }

  public boolean isDataFlavorSupported(DataFlavor flavor)
  {
    return TransferUtils.supportsDataFlavor(_flavor, flavor);
  }

  public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException
  {
    if (!isDataFlavorSupported(flavor))
      throw new UnsupportedFlavorException(flavor);
    return _data;
  }

  private final Object _data;
  private final DataFlavor _flavor;
}
