/*
 * Carries one view's Table through drag and drop under the single flavor from ViewItem, and
 * refuses any other flavor.
 */
package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import oracle.bali.dbUI.db.Table;

public class ViewItemTransfer implements Transferable
{
  public ViewItemTransfer(Table pView)
  {
    _table = pView;
  }

  public DataFlavor[] getTransferDataFlavors()
  {
    return new DataFlavor[] {ViewItem.getViewItemFlavor() };
  }

  public boolean isDataFlavorSupported(DataFlavor pFlavor)
  {
    return pFlavor.equals(ViewItem.getViewItemFlavor());
  }

  public Object getTransferData(DataFlavor pFlavor)
       throws UnsupportedFlavorException, IOException
  {
    // Only the shared view flavor is accepted. Any other flavor raises UnsupportedFlavorException
    // instead of returning null.
    if (pFlavor.equals(ViewItem.getViewItemFlavor()))
      return _table;

    throw new UnsupportedFlavorException(pFlavor);
  }

  private Table _table;
}
