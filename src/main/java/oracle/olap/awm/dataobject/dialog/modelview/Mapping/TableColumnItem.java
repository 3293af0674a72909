package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.awt.Image;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.Table;
import oracle.bali.ewt.dTree.DTreeDeferredChild;
import oracle.bali.ewt.dTree.DTreeDragSource;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.share.datatransfer.TransferUtils;
import oracle.olap.awm.dataobject.dialog.olapi.mapping.UAbstractMappingPanel;
import oracle.olap.awm.util.MiscUtils;

/**
 * A node for the table columns
 */
public class TableColumnItem extends DTreeDeferredChild
                             implements DTreeDragSource, ClipboardOwner
{
    /*
     * Constructs an instance of TableColumnItem for the given table and column
     */
    public TableColumnItem(Table table, Column column) {
        _column = column;
        _table = table;
    }

    /**
     * Returns the table to which this column belongs to
     */
    public Table getTable() {
        return _table;
    }

    /**
     * Return the oracle.bali.dbUI.db.Column that this item represents
     */
    public Column getColumn() {
        return _column;
    }

    /**
     * Returns the label for this column, which is the name of the column
     */
    public String getLabel () {
        return _column.getName();
    }

    /**
     * Returns this class to support DRAG-N-DROP
     */
    public DTreeDragSource getDragSource() {
        return this;
    }

    /**
     * Returns the drag source actions supported
     */
    public int getSourceActions(DTreeItem item) {
        // Only move is offered as a drag action.
        return DnDConstants.ACTION_MOVE;
    }

    /**
     * TableColumnItem has to transfer itself as the draggged item
     * and the destination would know which column of which table it would represent
     */
    public Transferable getTransferable(DTreeItem item) {
        if (item instanceof TableColumnItem) {
            // The transfer pairs this item's table with the dragged item's column; any other item
            // type yields null.
            return new TableColumnItemTransfer(_table, ((TableColumnItem)item).getColumn());
        }
        else {
            return null;
        }
    }

    /**
     * Nothing to do when a drag completes.
     */
    public void dragDropEnd(DTreeItem item, int action) { }

    /**
     * Overriding to trap some of the mouse and key events so as to not allow the ones that make a node
     * expand or collapse in the case of the tree.
     */
    protected void mousePressed(MouseEvent e) {
        // Double clicks are consumed; single clicks keep the default handling.
        if (e.getClickCount() == 2) {
            //Consume the event so that a double click doesnt make the
            //node expand or collapse
            e.consume();
        }
        else {
            super.mousePressed(e);
        }
    }

    /**
     * Consumes ENTER and copies the qualified column name on Ctrl+C.
     */
    protected void keyPressed(KeyEvent e) {
        //This event was consumed so that the underlying JTree didnt use up the ENTER
        //to collapse the node by its default behaviour.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            e.consume();
        } else if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_C) {
            // The static field records the last column copied, for use by the mapping panel.
            UAbstractMappingPanel.TABLE_COLUMN_ITEM = this;
            String schema = this.getTable().getSchema().getName();
            String table = this.getTable().getName();
            String column = this.getColumn().getName();
            // A column SALARY of table EMPLOYEES in schema HR gives "HR.EMPLOYEES.SALARY", the
            // same text a drag transfers.
            String temp = schema + "." + table + "." + column;
            StringSelection contents = new StringSelection(temp);
            // This item is passed as the clipboard owner; losing ownership does nothing.
            UAbstractMappingPanel.getClipboard().setContents(contents,this);

        } else {
            super.keyPressed(e);
        }
    }

    /**
     * Activates this item.
     */
    public void activate() {
        super.activate();
    }

    /**
     * Returns the data flavor used to transfer table column items,
     * creating it on first use.
     */
    public static DataFlavor getTableColumnItemFlavor() {
           // The flavor is built on the first call and the same instance is returned afterwards.
           if (_tableFlavor == null) {
               _tableFlavor = TransferUtils.getDataFlavor(TableColumnItem.class);
           }
           return _tableFlavor;
       }

    public void lostOwnership(Clipboard clipboard, Transferable transferable) { }

    /*
     * Returns the icon associated with this table column
     */
    public Icon getIcon () {
        Image tmpImage1 = MiscUtils.getImage("number.gif");
        ImageIcon iconNumeric = new ImageIcon(tmpImage1);
        Image tmpImage2 = MiscUtils.getImage("date.gif");
        ImageIcon iconDate = new ImageIcon(tmpImage2);
        Image tmpImage3 = MiscUtils.getImage("string.gif");
        ImageIcon iconString = new ImageIcon(tmpImage3);

        // Types are matched by exact class. Any other type, such as Short or BigDecimal, returns
        // null and the column shows no icon.
        Class type = _column.getDataType();
        if (type == Long.class || type == Double.class ||
            type == Float.class || type == Integer.class) {
           return iconNumeric;
        } else
            if (type == Date.class || type == java.sql.Date.class ||
               type == Time.class || type == Timestamp.class) {
                return iconDate;
              } else
                  if (type == String.class || type == Character.class) {
                      return iconString;
                  }
                  else {
                      return null;
                  }
    }

    private Table  _table;
    private Column _column;

    private static DataFlavor _tableFlavor = null;
}
