package oracle.olap.awm.dataobject.dialog.olapi.mapping;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;

import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.Mapping.AbstractMappingPanel;
import oracle.olap.awm.dataobject.dialog.modelview.Mapping.TableColumnItem;

/**
 * The base of the mapping panels of the OLAP API objects. A column of the source tree copied
 * with Ctrl+C is kept here, as the item and, as its qualified name OWNER.TABLE.COLUMN, on the
 * clipboard, for the panels to paste into their mapping.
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
    if (s_clipboard == null)
    {
      s_clipboard = GraphicsEnvironment.isHeadless()
        ? new Clipboard(UAbstractMappingPanel.class.getName())
        : Toolkit.getDefaultToolkit().getSystemClipboard();
    }
    return s_clipboard;
  }

  /** The column item last copied from the source tree, or null. */
  public static TableColumnItem TABLE_COLUMN_ITEM;

  private static Clipboard s_clipboard;
}
