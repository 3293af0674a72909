package oracle.olap.awm.app;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * The read-only tables of the about box.
 */
class MyJTable extends JTable {

    public MyJTable(TableModel tm) {
        super(tm);
    }

    /**
     * Every cell is read-only, whatever the model says.
     */
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
