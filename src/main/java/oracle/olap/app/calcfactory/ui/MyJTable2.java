/*
 * A read-only table that shows each rendered cell's text as a tooltip, with line breaks turned
 * into HTML breaks.
 */
package oracle.olap.app.calcfactory.ui;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

class MyJTable2 extends JTable {
    public MyJTable2(TableModel tm) {
        super(tm);
    }
    public boolean isCellEditable(int i, int j) {
        return false;
    }
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component defval = super.prepareRenderer(renderer, row, column);

        // show the cell text as a multi-line HTML tooltip
        if(defval instanceof JComponent) {
            JComponent jc = (JComponent)defval;
            // The cast assumes every cell holds a String. A null value would fail at replace.
            String val = (String) this.getValueAt(row,column);
            StringBuffer buf = new StringBuffer();
            buf.append("<HTML>\n");
            buf.append(val.replace("\n","<br>"));
            buf.append("</HTML>\n");
            jc.setToolTipText(buf.toString());
        }

        return defval;
    }
}
