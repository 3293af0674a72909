package oracle.olap.awm.dataobject.dialog.olapi.mapping;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.TransferHandler;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.Mapping.AbstractMappingPanel;
import oracle.olap.awm.dataobject.dialog.modelview.Mapping.MapSchemaViewer;
import oracle.olap.awm.dataobject.dialog.modelview.Mapping.TableColumnItem;

/**
 * The base of the mapping panels of the OLAP API objects. A column of the source tree copied
 * with Ctrl+C is kept here, as the item and, as its qualified name OWNER.TABLE.COLUMN, on the
 * clipboard, for the panels to paste into their mapping. The source tree stands left of the
 * panel's mapping grid, and a column dragged from it onto a row of the grid is that row's source.
 */
public abstract class UAbstractMappingPanel extends AbstractMappingPanel
{
  public UAbstractMappingPanel(PropertyViewer viewer)
  {
    super(viewer);
  }

  /**
   * The clipboard the columns are copied to: the system's, or one of the program's own where
   * there is no screen.
   */
  public static synchronized Clipboard getClipboard()
  {
    // Created on the first call only, and the same clipboard is returned after that; the method is
    // synchronized so two threads cannot each create one.
    if (s_clipboard == null)
    {
      // Without a screen the toolkit has no system clipboard to give, so a private Clipboard named
      // after this class is used.
      s_clipboard = GraphicsEnvironment.isHeadless()
        ? new Clipboard(UAbstractMappingPanel.class.getName())
        : Toolkit.getDefaultToolkit().getSystemClipboard();
    }
    return s_clipboard;
  }

  /**
   * The mapping grid (target in column 0, source in column 1) with room for the source tree on its
   * left; a column of the tree dropped on a row, or handed to the grid's transfer handler with a
   * row selected, becomes the row's source.
   */
  protected JSplitPane withSourceTree(final JTable grid)
  {
    grid.setTransferHandler(new TransferHandler()
    {
      public boolean canImport(TransferSupport support)
      {
        // Only column items from the source tree are accepted; any other data is refused.
        return support.isDataFlavorSupported(TableColumnItem.getTableColumnItemFlavor());
      }

      public boolean importData(TransferSupport support)
      {
        // A drop goes to the row under the pointer and a paste to the selected row; either gives
        // -1 when there is no such row.
        int row = support.isDrop() ? grid.rowAtPoint(support.getDropLocation().getDropPoint())
                                   : grid.getSelectedRow();
        // With no row or unsupported data the grid is left unchanged and the import reports
        // failure.
        if (row < 0 || !canImport(support))
          return false;
        try
        {
          // Column 1 is the source column; the target in column 0 is kept.
          grid.getModel().setValueAt(support.getTransferable().getTransferData(
            TableColumnItem.getTableColumnItemFlavor()), row, 1);
          return true;
        }
        catch (Exception e)
        {
          // If the data cannot be read or the model rejects it, the import fails and the grid is
          // unchanged.
          return false;
        }
      }
    });
    // The left side stays empty until showSourceTree fills it, so this must run before
    // showSourceTree.
    m_sourceSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, null, new JScrollPane(grid));
    return m_sourceSplit;
  }

  /**
   * Shows the schemas of the data object's database (tables, views and synonyms, with their
   * columns) in the source tree, once.
   */
  protected void showSourceTree(DataObject dataObject)
  {
    // The tree is built only once and only with a connection; without one the left side stays
    // empty and a later call can still fill it.
    if (m_sourceSplit.getLeftComponent() == null && dataObject.getConnection() != null)
    {
      m_sourceSplit.setLeftComponent(new JScrollPane(new MapSchemaViewer(dataObject.getConnection(), null, true)));
      // This leaves 250 pixels on the left for the tree.
      m_sourceSplit.setDividerLocation(250);
    }
  }

  private JSplitPane m_sourceSplit;

  /** The column item last copied from the source tree, or null. */
  public static TableColumnItem TABLE_COLUMN_ITEM;

  private static Clipboard s_clipboard;
}
