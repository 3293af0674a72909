package oracle.bali.ewt.dTree;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.InvalidDnDOperationException;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Lets the user drag the items of a DTree: a drag gesture on an item whose
 * drag source allows the gesture's action starts a drag with the source's
 * transferable, and the source is told how the drag ended.
 */
public class DTreeDragSupport
{
  public DTreeDragSupport(DTree tree)
  {
    _tree = tree;
    JTree component = (JTree)tree.getTreeComponent();
    // Turns off Swing's own dragging, so only the recognizer below starts drags from the tree.
    component.setDragEnabled(false);
    // Copy, move and link gestures are recognized; each item's source then narrows the actions.
    DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(
      component,
      DnDConstants.ACTION_COPY_OR_MOVE | DnDConstants.ACTION_LINK,
      new Listener());
  }

  public DTree getTree()
  {
    return _tree;
  }

  /**
   * The drag source of the item: its own, for a DTreeSimpleChild, or the
   * item itself where it is a drag source; null if it can't be dragged.
   */
  static DTreeDragSource getDragSource(DTreeItem item)
  {
    // A simple child's own drag source comes first; without one, the item itself may be the
    // source.
    if (item instanceof DTreeSimpleChild)
    {
      DTreeDragSource source = ((DTreeSimpleChild)item).getDragSource();
      if (source != null)
        return source;
    }
    return (item instanceof DTreeDragSource) ? (DTreeDragSource)item : null;
  }

  private class Listener extends DragSourceAdapter implements DragGestureListener
  {
    public void dragGestureRecognized(DragGestureEvent e)
    {
      JTree component = (JTree)e.getComponent();
      TreePath path = component.getPathForLocation(e.getDragOrigin().x,
                                                   e.getDragOrigin().y);
      if (path == null)
        return;

      DTreeItem item = (DTreeItem)path.getLastPathComponent();
      DTreeDragSource source = getDragSource(item);
      // The gesture's action must be one the source allows, or no drag starts.
      if (source == null || (source.getSourceActions(item) & e.getDragAction()) == 0)
        return;

      Transferable data = source.getTransferable(item);
      if (data == null)
        return;

      try
      {
        // Kept before startDrag so that dragDropEnd knows which item and source to tell.
        _item = item;
        _source = source;
        e.startDrag(null, data, this);
      }
      catch (InvalidDnDOperationException ex)
      {
        // another drag is under way
        _item = null;
        _source = null;
      }
    }

    public void dragDropEnd(DragSourceDropEvent e)
    {
      // The fields are cleared first, so each drag reports its end at most once.
      DTreeDragSource source = _source;
      DTreeItem item = _item;
      _source = null;
      _item = null;
      // A failed drop reports ACTION_NONE, whatever action was under way.
      if (source != null)
        source.dragDropEnd(item, e.getDropSuccess() ? e.getDropAction()
                                                   : DnDConstants.ACTION_NONE);
    }

    private DTreeItem       _item;
    private DTreeDragSource _source;
  }

  private final DTree _tree;
}
