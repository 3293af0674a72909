package oracle.bali.ewt.dTree;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * A tree of DTreeItems, shown through a Swing JTree: items give their labels and icons, and
 * receive the mouse events over them and the key events while selected. Deferring parents create
 * their children only when the tree first shows them. Subclasses hear of selection and of
 * activation (a double click or Enter) through itemSelected and itemActivated.
 */
public class DTree extends JPanel
{
  public DTree()
  {
    super(new BorderLayout());
    _model = new ItemTreeModel();
    _tree = new JTree(_model);
    _tree.setRootVisible(false);
    // With the root hidden, root handles give the top-level items their expand controls.
    _tree.setShowsRootHandles(true);
    // The model is replaced first, because the selection mode set next is stored in the model.
    _tree.setSelectionModel(new VetoableSelectionModel());
    _tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    _tree.setCellRenderer(new ItemRenderer());
    EventForwarder forwarder = new EventForwarder();
    _tree.addMouseListener(forwarder);
    _tree.addMouseMotionListener(forwarder);
    _tree.addKeyListener(forwarder);
    _tree.addTreeSelectionListener(forwarder);
    ExpansionForwarder expansion = new ExpansionForwarder();
    _tree.addTreeWillExpandListener(expansion);
    _tree.addTreeExpansionListener(expansion);
    add(new JScrollPane(_tree), BorderLayout.CENTER);
  }

  public DTreeRootItem getRoot()
  {
    return _root;
  }

  public void setRoot(DTreeRootItem root)
  {
    _root = root;
    // A root of either child kind is given the tree.
    if (root instanceof DTreeDeferredChild)
      ((DTreeDeferredChild)root).setTree(this);
    if (root instanceof DTreeSimpleChild)
      ((DTreeSimpleChild)root).setTree(this);
    _model.fireStructureChanged((root == null) ? null : new TreePath(root));
  }

  public void setRootVisible(boolean visible)
  {
    _tree.setRootVisible(visible);
  }

  /**
   * The component the items are drawn on; item coordinates are relative to it.
   */
  public JComponent getTreeComponent()
  {
    return _tree;
  }

  /**
   * The selected item, or null.
   */
  public DTreeItem getSelectedItem()
  {
    TreePath path = _tree.getSelectionPath();
    return (path == null) ? null : (DTreeItem)path.getLastPathComponent();
  }

  /**
   * Selects the item, opening its parents and scrolling it into view; null clears the selection.
   */
  public void setSelectedItem(DTreeItem item)
  {
    if (item == null)
    {
      _tree.clearSelection();
      return;
    }
    // The selection goes through the vetoable model. A veto leaves the old selection, but the path
    // is still scrolled into view.
    TreePath path = _pathOf(item);
    _tree.setSelectionPath(path);
    _tree.scrollPathToVisible(path);
  }

  /**
   * The selected items.
   */
  public DTreeSelection getSelection()
  {
    return _selectionOf(_tree.getSelectionPaths());
  }

  /**
   * Selects the items of the selection, after the vetoable change
   * listeners let the "selection" property change.
   */
  public void setSelection(DTreeSelection selection) throws java.beans.PropertyVetoException
  {
    DTreeItem[] items = selection.getItems();
    TreePath[] paths = new TreePath[items.length];
    for (int i = 0; i < items.length; i++)
      paths[i] = _pathOf(items[i]);
    // The listeners are asked here, so the unchecked set keeps the model from asking them again. A
    // veto throws before anything is selected.
    fireVetoableChange("selection", getSelection(), selection);
    ((VetoableSelectionModel)_tree.getSelectionModel()).setSelectionPathsUnchecked(paths);
  }

  public void setSelectionManager(DTreeSelectionManager manager)
  {
    _selectionManager = manager;
    // The manager's mode is applied to the Swing selection model; the manager must not be null.
    _tree.getSelectionModel().setSelectionMode(manager.getSelectionMode());
  }

  /**
   * Shows the tool tips the manager gives for the item under the mouse;
   * null shows none.
   */
  public void setToolTipManager(DTreeToolTipManager manager)
  {
    _toolTipManager = manager;
    // Tool tip text is set per item in mouseMoved. Setting it to null also unregisters the
    // component from Swing's tool tips.
    if (manager != null)
      javax.swing.ToolTipManager.sharedInstance().registerComponent(_tree);
    else
      _tree.setToolTipText(null);
  }

  public DTreeToolTipManager getToolTipManager()
  {
    return _toolTipManager;
  }

  /**
   * Where the coordinates of the items start, in the component the items'
   * mouse events come from. Items are laid out in that component's own
   * coordinates, the tree component's, so both are 0.
   */
  public int getCanvasOriginX()
  {
    return 0;
  }

  public int getCanvasOriginY()
  {
    return 0;
  }

  public DTreeSelectionManager getSelectionManager()
  {
    return _selectionManager;
  }

  /**
   * Makes the item the one that keyboard selection moves from.
   */
  public void setFocusedItem(DTreeItem item)
  {
    TreePath path = _pathOf(item);
    // Setting both the lead and the anchor makes keyboard moves and shift extension start from the
    // item.
    _tree.setLeadSelectionPath(path);
    _tree.setAnchorSelectionPath(path);
  }

  /**
   * Expands the item's parents and scrolls the item into view.
   */
  public void makeVisible(DTreeItem item)
  {
    TreePath path = _pathOf(item);
    _tree.makeVisible(path);
    _tree.scrollPathToVisible(path);
  }

  public boolean isExpanded(DTreeItem item)
  {
    return _tree.isExpanded(_pathOf(item));
  }

  public void expand(DTreeItem item)
  {
    _tree.expandPath(_pathOf(item));
  }

  /**
   * Expands or collapses the item.
   */
  public void setExpanded(DTreeItem item, boolean expanded)
  {
    // An item that _userExpansion is asking may call back here for itself. Its wish is recorded,
    // because Swing is already inside its own expand or collapse.
    if (item == _userItem)
    {
      // the user is opening or closing this item: the tree does it once the item has agreed
      _userRequest = Boolean.valueOf(expanded);
      return;
    }
    // This is a counter, so nested expansions from code are also kept from being handed to the
    // items.
    _codeExpansions++;
    try
    {
      if (expanded)
        _tree.expandPath(_pathOf(item));
      else
        _tree.collapsePath(_pathOf(item));
    }
    finally
    {
      _codeExpansions--;
    }
  }

  /**
   * Hands the user's expand or collapse of the item to its setExpanded, where items load their
   * children; an item that asks the tree for the other state stops it.
   */
  private void _userExpansion(javax.swing.event.TreeExpansionEvent e, boolean expanded)
    throws javax.swing.tree.ExpandVetoException
  {
    // Expansions made by code, and any that happen while an item is being asked, do not reach the
    // items.
    if (_codeExpansions > 0 || _userItem != null)
      return;
    DTreeItem item = (DTreeItem)e.getPath().getLastPathComponent();
    _userItem = item;
    _userRequest = null;
    Boolean request;
    try
    {
      item.setExpanded(expanded);
    }
    finally
    {
      // The state is read and cleared in finally, so an exception from the item leaves the tree
      // ready for the next expansion.
      request = _userRequest;
      _userItem = null;
      _userRequest = null;
    }
    // Only a request for the opposite state stops Swing. For example, an item that answers a
    // user's expand with setExpanded(false) vetoes it; no request, or the same state, lets it go
    // ahead.
    if (request != null && request.booleanValue() != expanded)
      throw new javax.swing.tree.ExpandVetoException(e);
  }

  /**
   * Sets how the tree marks its parents: with buttons, lines, both, or
   * (null) neither.
   */
  public void setDecoration(DTreeDecoration decoration)
  {
    _decoration = decoration;
    // Handles and lines are turned off first, so a decoration only installs what it shows and null
    // shows neither.
    _tree.setShowsRootHandles(false);
    _tree.putClientProperty("JTree.lineStyle", "None");
    if (decoration != null)
      decoration.install(_tree);
    _tree.repaint();
  }

  public DTreeDecoration getDecoration()
  {
    return _decoration;
  }

  /**
   * The number of rows the tree asks room for.
   */
  public void setPreferredItemsOnScreen(int items)
  {
    _tree.setVisibleRowCount(items);
    revalidate();
  }

  /**
   * The number of levels below the top whose items the tree asks room
   * for in width; 0 takes the width of all items.
   */
  public void setPreferredLevelsOnScreen(int levels)
  {
    _preferredLevels = levels;
    revalidate();
  }

  public java.awt.Dimension getPreferredSize()
  {
    java.awt.Dimension size = super.getPreferredSize();
    if (_preferredLevels > 0 && !isPreferredSizeSet())
    {
      java.awt.Dimension view = _tree.getPreferredScrollableViewportSize();
      int width = 0;
      // With the root hidden, a top-level item's path holds the root and the item, so 2 is taken
      // off to reach level 0.
      int top = _tree.isRootVisible() ? 1 : 2;
      // Only rows currently shown are measured; children of collapsed items do not count.
      for (int row = 0; row < _tree.getRowCount(); row++)
      {
        TreePath path = _tree.getPathForRow(row);
        if (path.getPathCount() - top < _preferredLevels)
        {
          Rectangle bounds = _tree.getRowBounds(row);
          width = Math.max(width, bounds.x + bounds.width);
        }
      }
      if (width > 0)
        size.width += width - view.width;
    }
    return size;
  }

  /**
   * Where the item is drawn, or null while it is not visible.
   */
  public Rectangle getItemBounds(DTreeItem item)
  {
    return _tree.getPathBounds(_pathOf(item));
  }

  /**
   * The selection changed; item is null when it was cleared.
   */
  public void addExpansionListener(DTreeExpansionListener listener)
  {
    _expansionListeners.add(DTreeExpansionListener.class, listener);
  }

  public void removeExpansionListener(DTreeExpansionListener listener)
  {
    _expansionListeners.remove(DTreeExpansionListener.class, listener);
  }

  protected void itemSelected(DTreeItem item)
  {
  }

  /**
   * The item was double-clicked, or Enter was pressed on it.
   */
  protected void itemActivated(DTreeItem item)
  {
  }

  /**
   * Events reach processEventImpl, which subclasses override to handle their own event types,
   * as with LWComponent.
   */
  protected void processEvent(java.awt.AWTEvent e)
  {
    processEventImpl(e);
  }

  protected void processEventImpl(java.awt.AWTEvent e)
  {
    super.processEvent(e);
  }

  /**
   * The parent's children were dropped; they are created again when shown.
   */
  /**
   * Repaints count items from the index below the parent, whose look has
   * changed.
   */
  public void itemsInvalidated(DTreeItem parent, int index, int count)
  {
    TreePath path = _pathOf(parent);
    // This reports the children index to index+count-1; a count of 0 reports nothing.
    for (int i = index; i < index + count; i++)
      _model.fireNodeChanged(path.pathByAddingChild(parent.getItem(i)));
  }

  void itemsChanged(DTreeItem parent)
  {
    _model.fireStructureChanged(_pathOf(parent));
  }

  void itemChanged(DTreeItem item)
  {
    TreePath path = _pathOf(item);
    // The root has no parent path to report a changed node under, so a change to it is reported as
    // a change in structure.
    if (path.getParentPath() == null)
      _model.fireStructureChanged(path);
    else
      _model.fireNodeChanged(path);
  }

  private void _activate(DTreeItem item)
  {
    item.activate();
    itemActivated(item);
  }

  private TreePath _pathOf(DTreeItem item)
  {
    ArrayList items = new ArrayList();
    DTreeItem next = item;
    // The path is built upward through the parents. An item of neither child kind ends it and
    // becomes the path's first element.
    while (next != null)
    {
      items.add(0, next);
      if (next instanceof DTreeDeferredChild)
        next = ((DTreeDeferredChild)next).getDeferringParent();
      else if (next instanceof DTreeSimpleChild)
        next = ((DTreeSimpleChild)next).getParent();
      else
        next = null;
    }
    return new TreePath(items.toArray());
  }

  /**
   * The items as a Swing tree model.
   */
  private class ItemTreeModel implements TreeModel
  {
    public Object getRoot()
    {
      return _root;
    }

    public Object getChild(Object parent, int index)
    {
      return ((DTreeItem)parent).getItem(index);
    }

    public int getChildCount(Object parent)
    {
      return ((DTreeItem)parent).getItemCount();
    }

    public boolean isLeaf(Object node)
    {
      return !((DTreeItem)node).isExpandable();
    }

    public void valueForPathChanged(TreePath path, Object newValue)
    {
    }

    public int getIndexOfChild(Object parent, Object child)
    {
      // A deferred child under this parent answers from its own index, without a scan of the
      // parent's children.
      if (child instanceof DTreeDeferredChild &&
          ((DTreeDeferredChild)child).getDeferringParent() == parent)
        return ((DTreeDeferredChild)child).getIndex();
      DTreeItem item = (DTreeItem)parent;
      for (int i = 0; i < item.getItemCount(); i++)
      {
        if (item.getItem(i) == child)
          return i;
      }
      // -1 is the TreeModel answer for a child that is not under the parent.
      return -1;
    }

    public void addTreeModelListener(TreeModelListener l)
    {
      _listeners.add(TreeModelListener.class, l);
    }

    public void removeTreeModelListener(TreeModelListener l)
    {
      _listeners.remove(TreeModelListener.class, l);
    }

    void fireNodeChanged(TreePath path)
    {
      // The path must have a parent path.
      Object parent = path.getParentPath().getLastPathComponent();
      Object child = path.getLastPathComponent();
      TreeModelEvent event = new TreeModelEvent(this, path.getParentPath(),
                                                new int[] { getIndexOfChild(parent, child) },
                                                new Object[] { child });
      TreeModelListener[] listeners =
        _listeners.getListeners(TreeModelListener.class);
      for (int i = 0; i < listeners.length; i++)
        listeners[i].treeNodesChanged(event);
    }

    void fireStructureChanged(TreePath path)
    {
      TreeModelEvent event = new TreeModelEvent(this, path);
      TreeModelListener[] listeners =
        _listeners.getListeners(TreeModelListener.class);
      for (int i = 0; i < listeners.length; i++)
        listeners[i].treeStructureChanged(event);
    }

    private EventListenerList _listeners = new EventListenerList();
  }

  private static class ItemRenderer extends DefaultTreeCellRenderer
  {
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                                                  boolean expanded, boolean leaf, int row,
                                                  boolean hasFocus)
    {
      // Items that draw themselves, such as items with a check box, are drawn by their paint,
      // on the selection background when selected.
      if (DTreeItemPainting.drawsItself(value))
      {
        // One component is shared by all self-drawing items and is reset for each cell.
        _itemComponent.setItem(value, selected, hasFocus,
                               selected ? getBackgroundSelectionColor() : null,
                               selected ? getTextSelectionColor() : getTextNonSelectionColor());
        return _itemComponent;
      }
      super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
      if (value instanceof DTreeItem)
      {
        DTreeItem item = (DTreeItem)value;
        setText(item.getLabel());
        Icon icon = item.getIcon();
        // A null icon keeps the renderer's default leaf or folder icon.
        if (icon != null)
          setIcon(icon);
      }
      return this;
    }

    private final ItemComponent _itemComponent = new ItemComponent();
  }

  /**
   * Draws one item through its own paint, at the size it gives.
   */
  private static class ItemComponent extends JComponent
  {
    void setItem(Object item, boolean selected, boolean hasFocus,
                 java.awt.Color background, java.awt.Color foreground)
    {
      _item = item;
      _hasFocus = hasFocus;
      _background = background;
      setForeground(foreground);
    }

    public java.awt.Dimension getPreferredSize()
    {
      // Only items that drawsItself accepts get here. Any item that is not a DTreeSimpleChild is
      // cast to DTreeDeferredChild.
      java.awt.Dimension size = (_item instanceof DTreeSimpleChild) ? ((DTreeSimpleChild)_item).getSize()
                                                                    : ((DTreeDeferredChild)_item).getSize();
      return (size == null) ? new java.awt.Dimension(0, 0) : size;
    }

    protected void paintComponent(java.awt.Graphics g)
    {
      if (_background != null)
      {
        g.setColor(_background);
        g.fillRect(0, 0, getWidth(), getHeight());
      }
      g.setColor(getForeground());
      if (_item instanceof DTreeSimpleChild)
        ((DTreeSimpleChild)_item).paint(g, false, _hasFocus, getWidth(), getHeight());
      else
        ((DTreeDeferredChild)_item).paint(g, false, _hasFocus, getWidth(), getHeight());
    }

    private Object _item;
    private boolean _hasFocus;
    private java.awt.Color _background;
  }

  /**
   * Hands mouse events to the item under the mouse, in its coordinates, and key events to the
   * selected item; then to the tree's own processMouseEvent (in its coordinates) and, for key
   * presses, processComponentKeyEvent. A press selects the item under the mouse, so a popup menu
   * acts on it. A selection change is told as the "selection" property.
   */
  private class EventForwarder extends MouseAdapter
    implements KeyListener, TreeSelectionListener
  {
    public void mousePressed(MouseEvent e)
    {
      TreePath path = _tree.getPathForLocation(e.getX(), e.getY());
      // The selection changes only for a different item, so pressing the selected one asks no veto
      // listener and fires no selection event. It is set before forwarding, so the item and a
      // popup act on it.
      if (path != null && !path.equals(_tree.getSelectionPath()))
        _tree.setSelectionPath(path);
      _forward(e, path);
      // The event is converted to the panel's coordinates, so listeners on the DTree see positions
      // relative to it.
      processMouseEvent(SwingUtilities.convertMouseEvent(_tree, e, DTree.this));
    }

    public void mouseMoved(MouseEvent e)
    {
      if (_toolTipManager == null)
        return;
      TreePath path = _tree.getPathForLocation(e.getX(), e.getY());
      _tree.setToolTipText((path == null) ? null :
        _toolTipManager.getToolTip(DTree.this, (DTreeItem)path.getLastPathComponent()));
    }

    public void mouseReleased(MouseEvent e)
    {
      _forward(e, _tree.getPathForLocation(e.getX(), e.getY()));
      processMouseEvent(SwingUtilities.convertMouseEvent(_tree, e, DTree.this));
    }

    public void mouseClicked(MouseEvent e)
    {
      TreePath path = _tree.getPathForLocation(e.getX(), e.getY());
      _forward(e, path);
      processMouseEvent(SwingUtilities.convertMouseEvent(_tree, e, DTree.this));
      // Activation comes after the item and the panel's listeners have seen the click, and only
      // for a left double click.
      if (path != null && e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e))
        _activate((DTreeItem)path.getLastPathComponent());
    }

    public void keyPressed(KeyEvent e)
    {
      _forwardKey(e);
      processComponentKeyEvent(e);
      // Enter activates after the tree's own key handling.
      if (e.getKeyCode() == KeyEvent.VK_ENTER && getSelectedItem() != null)
        _activate(getSelectedItem());
    }

    public void keyReleased(KeyEvent e)
    {
      _forwardKey(e);
    }

    public void keyTyped(KeyEvent e)
    {
      _forwardKey(e);
    }

    public void valueChanged(TreeSelectionEvent e)
    {
      itemSelected(getSelectedItem());
      // A null old value means the event is always fired, even when the selection equals the last
      // one.
      firePropertyChange("selection", null, getSelection());
    }

    private void _forward(MouseEvent e, TreePath path)
    {
      if (path == null)
        return;
      Rectangle bounds = _tree.getPathBounds(path);
      // The position is made relative to the item's bounds, while the source stays the tree
      // component.
      MouseEvent local = new MouseEvent(_tree, e.getID(), e.getWhen(), e.getModifiersEx(),
                                        e.getX() - bounds.x, e.getY() - bounds.y,
                                        e.getClickCount(), e.isPopupTrigger(), e.getButton());
      ((DTreeItem)path.getLastPathComponent()).processMouseEvent(local);
    }

    private void _forwardKey(KeyEvent e)
    {
      DTreeItem item = getSelectedItem();
      if (item != null)
        item.processKeyEvent(e);
    }
  }

  /**
   * Tells one of expanding (0), expanded (1), collapsing (2) and collapsed
   * (3) to the tree's listeners, and to the model and item factory of a
   * deferring parent that are listeners.
   */
  private void _fireExpansion(TreePath path, int which)
  {
    DTreeItem item = (DTreeItem)path.getLastPathComponent();
    DTreeItemEvent event = new DTreeItemEvent(this, item);
    // The listeners are copied into a list, so the parent's model and item factory can be added
    // without duplicates.
    ArrayList listeners = new ArrayList(java.util.Arrays.asList(
      _expansionListeners.getListeners(DTreeExpansionListener.class)));
    if (item instanceof DTreeDeferringParent)
    {
      DTreeDeferringParent parent = (DTreeDeferringParent)item;
      Object[] helpers = { parent.getModel(), parent.getItemFactory() };
      for (int i = 0; i < helpers.length; i++)
      {
        // A helper that is also a registered listener is told only once.
        if (helpers[i] instanceof DTreeExpansionListener && !listeners.contains(helpers[i]))
          listeners.add(helpers[i]);
      }
    }
    for (int i = 0; i < listeners.size(); i++)
    {
      DTreeExpansionListener l = (DTreeExpansionListener)listeners.get(i);
      switch (which)
      {
        case 0: l.dTreeItemExpanding(event); break;
        case 1: l.dTreeItemExpanded(event); break;
        case 2: l.dTreeItemCollapsing(event); break;
        default: l.dTreeItemCollapsed(event);
      }
    }
  }

  private class ExpansionForwarder
    implements javax.swing.event.TreeWillExpandListener, javax.swing.event.TreeExpansionListener
  {
    public void treeWillExpand(javax.swing.event.TreeExpansionEvent e)
      throws javax.swing.tree.ExpandVetoException
    {
      // The item is asked before the listeners, so an expansion it stops is never announced as
      // expanding.
      _userExpansion(e, true);
      _fireExpansion(e.getPath(), 0);
    }

    public void treeExpanded(javax.swing.event.TreeExpansionEvent e)
    {
      _fireExpansion(e.getPath(), 1);
    }

    public void treeWillCollapse(javax.swing.event.TreeExpansionEvent e)
      throws javax.swing.tree.ExpandVetoException
    {
      _userExpansion(e, false);
      _fireExpansion(e.getPath(), 2);
    }

    public void treeCollapsed(javax.swing.event.TreeExpansionEvent e)
    {
      _fireExpansion(e.getPath(), 3);
    }
  }

  private DTreeSelection _selectionOf(TreePath[] paths)
  {
    DTreeSelection selection = new DTreeSelection();
    if (paths != null)
    {
      for (int i = 0; i < paths.length; i++)
      {
        // A path without a parent adds a root. Any other path adds a range of one at the item's
        // index under its parent.
        TreePath parent = paths[i].getParentPath();
        Object item = paths[i].getLastPathComponent();
        if (parent == null)
          selection.addRoot((DTreeItem)item);
        else
          selection.addRange(new DTreeRange((DTreeItem)parent.getLastPathComponent(),
                                            _model.getIndexOfChild(parent.getLastPathComponent(), item),
                                            1));
      }
    }
    return selection;
  }

  /**
   * Asks the vetoable change listeners before the user's selection changes.
   */
  private class VetoableSelectionModel extends javax.swing.tree.DefaultTreeSelectionModel
  {
    public void setSelectionPaths(TreePath[] paths)
    {
      if (_allowed(paths))
        super.setSelectionPaths(paths);
    }

    public void addSelectionPaths(TreePath[] paths)
    {
      // The listeners are shown the whole selection after the add, not only the added paths.
      TreePath[] old = getSelectionPaths();
      ArrayList all = new ArrayList();
      if (old != null)
        all.addAll(java.util.Arrays.asList(old));
      if (paths != null)
        all.addAll(java.util.Arrays.asList(paths));
      if (_allowed((TreePath[])all.toArray(new TreePath[all.size()])))
        super.addSelectionPaths(paths);
    }

    void setSelectionPathsUnchecked(TreePath[] paths)
    {
      // This skips the veto; it is used by setSelection once it has asked the listeners itself.
      super.setSelectionPaths(paths);
    }

    private boolean _allowed(TreePath[] paths)
    {
      try
      {
        fireVetoableChange("selection", _selectionOf(getSelectionPaths()), _selectionOf(paths));
        return true;
      }
      catch (java.beans.PropertyVetoException e)
      {
        // A vetoed change is dropped without an error, and the selection stays as it was.
        return false;
      }
    }
  }

  private DTreeSelectionManager _selectionManager = new DTreeSingleSelectionManager();
  private DTreeToolTipManager _toolTipManager;
  private EventListenerList _expansionListeners = new EventListenerList();
  private int           _codeExpansions;
  private DTreeItem     _userItem;
  private Boolean       _userRequest;
  private DTreeRootItem _root;
  private DTreeDecoration _decoration;
  private int           _preferredLevels;
  private ItemTreeModel _model;
  private JTree         _tree;
}
