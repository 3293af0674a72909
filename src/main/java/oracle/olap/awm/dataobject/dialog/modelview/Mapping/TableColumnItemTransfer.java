/*
 * Wraps one dragged table column as a Transferable that offers a single flavor, the one
 * TableColumnItem creates lazily. The payload is the column's qualified name as a string,
 * schema.table.column, which is the same text Ctrl+C copies in TableColumnItem.
 */
package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.Table;

public class TableColumnItemTransfer implements Transferable {

    public TableColumnItemTransfer(Table table, Column column) {
        _table = table;
        _column = column;
    }

    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] { TableColumnItem.getTableColumnItemFlavor() };
    }

    /**
     * The flavor passed in must not be null, because equals is called on it; any flavor equal to
     * the shared one matches.
     */
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return flavor.equals(TableColumnItem.getTableColumnItemFlavor());
    }

    public Object getTransferData(DataFlavor flavor)
                                    throws UnsupportedFlavorException, IOException {
        if  (flavor.equals(TableColumnItem.getTableColumnItemFlavor())) {
            // For example, column AMOUNT of table SALES in schema SH yields "SH.SALES.AMOUNT".
            return _table.getSchema().getName() + "." + _table.getName() + "." + _column.getName();
        } else {
            // Callers should check isDataFlavorSupported first; any other flavor throws, as the
            // Transferable contract requires.
            throw new UnsupportedFlavorException(flavor);
        }
    }

    private Table _table;
    private Column _column;
}
