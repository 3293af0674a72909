package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import oracle.bali.dbUI.db.Table;
import oracle.bali.ewt.dTree.DTree;
import oracle.bali.ewt.dTree.DTreeItemFactory;
import oracle.bali.ewt.util.MenuUtils;

/**
 * A table or view of the mapping editor's source tree. It is a leaf unless the subclass is its
 * own item factory (one child per column). A double click, or the add-to-canvas entry that the
 * subclasses put in its menu, places the table on the mapping canvas of the panel that shows the
 * tree; activating it tells the tree's MapSchemaViewerListeners.
 */
public class AbstractTableItem extends BaseParent implements ActionListener
{
  public AbstractTableItem(Table table)
  {
    // No icon, so the item shows none.
    super(null);
    _table = table;
  }

  public Table getTable()
  {
    return _table;
  }

  public String getLabel()
  {
    return _table.getName();
  }

  public boolean isExpandable()
  {
    // Never expandable here, even for a subclass that is its own item factory, unless that
    // subclass overrides this too.
    return false;
  }

  /**
   * The item itself when it creates its column children, else none.
   */
  public DTreeItemFactory getItemFactory()
  {
    return (this instanceof DTreeItemFactory) ? (DTreeItemFactory)this : null;
  }

  /**
   * The item's menu; subclasses add their entries to it.
   */
  public JPopupMenu getPopupMenu(InputEvent e)
  {
    // A new empty menu on each call. rightClickAction shows nothing while it stays empty.
    return new JPopupMenu();
  }

  public void actionPerformed(ActionEvent e)
  {
    // Only the add-to-canvas command is handled here; a subclass's other entries need an override.
    if (ACTION_ADD_TABLE.equals(e.getActionCommand()))
      _addToCanvas();
  }

  /**
   * Tells the viewer's listeners that the table was activated.
   */
  public void activate()
  {
    super.activate();
    DTree tree = getTree();
    // An item in any other kind of tree activates without sending an event.
    if (tree instanceof MapSchemaViewer)
      tree.dispatchEvent(new MapSchemaViewerEvent((MapSchemaViewer)tree,
                                                  MapSchemaViewerEvent.TABLE_ACTIVATED, _table));
  }

  /**
   * A left double click places the table on the canvas and is consumed.
   */
  protected void mouseDoubleClicked(MouseEvent e)
  {
    // The count is checked for exactly 2, so a triple click does not add the table again.
    if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e))
    {
      _addToCanvas();
      e.consume();
    }
  }

  /**
   * Shows the item's menu where the mouse is, e holding the item's coordinates.
   */
  protected void rightClickAction(MouseEvent e)
  {
    JPopupMenu popup = getPopupMenu(e);
    if (popup == null || popup.getComponentCount() == 0)
      return;

    Point point = e.getPoint();
    // e's point is relative to the item. Adding the item's position and the canvas origin gives
    // tree coordinates: a click at (5,3) in an item at (20,40) with origin (0,-100) shows the menu
    // at (25,-57).
    point.translate(getX(), getY());
    point.translate(getTree().getCanvasOriginX(), getTree().getCanvasOriginY());
    Point location = MenuUtils.getSuitableLocation(point, popup.getPreferredSize(),
                                                   e.getComponent());
    MenuUtils.showPopupMenu(popup, e.getComponent(), location.x, location.y);
  }

  private void _addToCanvas()
  {
    // Only a MapSchemaViewer knows its panel; in any other tree nothing is added.
    if (!(getTree() instanceof MapSchemaViewer))
      return;
    MappingPanel parent = ((MapSchemaViewer)getTree()).getParentPanel();
    // A table already on the canvas is only selected, and the cascade point is then unused.
    if (parent != null)
      parent.addNewTableNode(_table, parent.getCascadeTablePoint());
  }

  protected static final String ACTION_ADD_TABLE = "add_table";

  protected Table _table;
}
