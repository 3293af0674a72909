/*
 * Carries a single Table through drag and drop, offering only the flavor from
 * TableItem.getTableItemFlavor and returning the Table object itself for it.
 */
package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import oracle.bali.dbUI.db.Table;

public class TableItemTransfer
implements Transferable
{
  private Table _table;

public TableItemTransfer(Table table)
{
  _table = table;
}

public DataFlavor[] getTransferDataFlavors()
{
  return new DataFlavor[] {TableItem.getTableItemFlavor()};
}

public boolean isDataFlavorSupported(DataFlavor flavor)
{
  return flavor.equals(TableItem.getTableItemFlavor());
}

public Object getTransferData(DataFlavor flavor)
  throws UnsupportedFlavorException, IOException
{
  if (flavor.equals(TableItem.getTableItemFlavor()))
  {
    return _table;
  }
  else
  {
    // Any other flavor is rejected with an exception rather than a null result.
    throw new UnsupportedFlavorException(flavor);
  }

}


}
