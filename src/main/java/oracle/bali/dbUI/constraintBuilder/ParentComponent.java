package oracle.bali.dbUI.constraintBuilder;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Vector;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleSelection;
import javax.swing.JComponent;
import javax.swing.UIDefaults;

import oracle.bali.dbUI.constraintComponent.ConstraintComponent;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.dbUI.dnd.DBUIDataFlavors;
import oracle.bali.dbUI.laf.DBUILookAndFeel;
import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.dnd.DropTarget;
import oracle.bali.ewt.dnd.DropTargetContext;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.dnd.DropTargetEvent;
import oracle.bali.ewt.dnd.DropTargetListener;
import oracle.bali.ewt.dnd.JFCSupport;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.share.datatransfer.TransferUtils;

/**
 * Base class for the ConstraintBuilderComp components that can have
 * children.
 */
public abstract class ParentComponent
  extends ConstraintBuilderComp
  implements DropTargetListener
{

  /**
   * No arg constructor.  Calls setLayout(null), creates/adds
   *   bali DropTarget on the EWT Layer, and enables Focus, Key,
   *   Mouse and MouseMotion events.
   */
  public ParentComponent()
  {
    // With no layout manager, children keep the bounds they are given.
    super.setLayout(null);

    // Must be set before addDropTarget below, which registers _dropper as the listener of every
    // new DropTarget.
    _dropper = this;    // may be overridden
    addDropTarget(this);

    _expanded = true;

    // Input events are enabled so that the process*Event overrides below receive them.
    enableEvents(AWTEvent.FOCUS_EVENT_MASK | AWTEvent.KEY_EVENT_MASK
                 | AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
  }

  /**
   * Overridden so that all children are also given
   * the same selected state.
   */
  public void setSelected(boolean selected)
  {
    super.setSelected(selected);
    int length = getChildCount();
    for (int i = 0; i < length; i++)
    {
      ConstraintBuilderComp child = getChild(i);
      // Each child is taken out of the builder's selection before it copies the parent's state, so
      // the builder never holds a child of a group separately.
      getConstraintBuilder().removeFromSelection(child);
      child.setSelected(selected);
    }
  }

  /**
   * Overridden so that all children are also given
   * the same constraint builder.
   */
  public void setConstraintBuilder(ConstraintBuilder cb)
  {
    super.setConstraintBuilder(cb);
    int length = getChildCount();
    for (int i = 0; i < length; i++)
      getChild(i).setConstraintBuilder(cb);
  }

  /**
   * Sets the expanded state of this ParentComponent.<br>
   * <br>
   * Repaints are frozen while the visibility of the children changes,
   * so that the constraint builder is validated and repainted only once
   * for the whole change.
   */
  public void setExpanded(boolean expand)
  {
    if (_expanded != expand)
    {
      _expanded = expand;
      ConstraintBuilder cb = getConstraintBuilder();
      // Repaints stay frozen while every child changes visibility; one validate and repaint follow
      // at the end.
      cb.freezeRepaints();       // no unnecessary revalidates and repaints during loop
      for (int i = 0; i < getChildCount(); i++)
        getChild(i).setVisible(expand);
      cb.validate();            // do a revalidate and repaint at the very end
      cb.repaint();
      // Unfrozen only after the final validate and repaint.
      cb.unfreezeRepaints();    // end unneeded repaints/revalidates
    }
  }

  /**
   * Gets whether this component is expanded.
   */
  public boolean isExpanded()
  {
    return _expanded;
  }

  /**
   * Adds the specified child as the last child, and
   * sets this component as its parent.
   * @param child the child to add
   */
  public final void addChild(ConstraintBuilderComp child)
  {
    addChild(child, -1);
  }
  /**
   * Adds the specified child, at the specified index, and
   * sets this component as its parent.
   * @param child the child to add
   * @param index the index within this ParentComponent at which the child
   *   should be added (zero-based). If this value is less than 0 or
   *   not less than the current number of children, this component will
   *   be added as the last element.
   */
  public void addChild(ConstraintBuilderComp child, int index)
  {
    // create children Vector if it doesn't already exist
    if (_children == null)
      _children = new Vector(2);
    // if component is already a child, returns (don't create duplicate children)
    if (_children.indexOf(child) != -1) return;      // prevent duplicate children

    // An out-of-range index is turned into the append position, so add() below puts the child at
    // the same place as in _children. For example, with 3 children and index 7, the child is
    // appended and index becomes 3.
    int length = getChildCount();
    if (index < 0 || index >= length)   // index out of bounds
    {
      _children.addElement(child);
      index = length;
    }
    else
      _children.insertElementAt(child, index);

    // Drop targets are added to the child and its whole subtree before it is added to the
    // component.
    addDropTarget(child);
    add(child, index);
    // A new child takes its selected, enabled and visible states from this group.
    child.setSelected(isSelected());
    child.setEnabled(isEnabled());
    child.setVisible(isExpanded());
    child.setParentComponent(this);

    // Events fire only when an accessible context already exists; one is not created just for
    // this.
    AccessibleContext ac = accessibleContext;
    if (ac != null)
    {
      ac.firePropertyChange(AccessibleContext.ACCESSIBLE_CHILD_PROPERTY,
                            null, child.getAccessibleContext());
      ac.firePropertyChange(AccessibleContext.ACCESSIBLE_NAME_PROPERTY,
                            null, ac.getAccessibleName());
    }
    invalidate();
  }

  /**
   * Removes the specified child.
   * @param child the child to remove
   */
  public void removeChild(ConstraintBuilderComp child)
  {
    // Nothing was ever added.
    if (_children == null) return;    // none to remove
    // remove it from _children if it is in there
    int index = _children.indexOf(child);
    if (index != -1)
    {
      // The drop target is removed while the child is still attached, so its subtree is still
      // reachable.
      removeDropTarget(child);
      _children.removeElementAt(index);
      child.setParentComponent(null);
      // -1 marks the child as belonging to no parent.
      child.setIndex(-1);
      remove(child);

      invalidate();

      AccessibleContext ac = accessibleContext;
      if (ac != null)
      {
        ac.firePropertyChange(AccessibleContext.ACCESSIBLE_CHILD_PROPERTY,
                              child.getAccessibleContext(), null);
        ac.firePropertyChange(AccessibleContext.ACCESSIBLE_NAME_PROPERTY,
                              null, ac.getAccessibleName());
      }
    }
  }

  /**
   * Removes all of the children of this ParentComponent.
   */
  public void removeAll()
  {
    // Iterates over a copy because removeChild shrinks _children. Walking _children by index
    // directly would skip every other child.
    ConstraintBuilderComp[] children = getChildren();
    int length = children.length;
    for (int i = 0; i < length; i++) removeChild(children[i]);
  }

  /**
   * Gets the number of children this ParentComponent contains.
   * @return the number of children
   */
  public int getChildCount()
  {
    return (_children == null) ? 0 : _children.size();
  }

  /**
   * Gets the child at the specified index of this ParentComponent.
   * @param index zero-based index of the child element to get
   * @return  the child element or null if the index is too large
   */
  public ConstraintBuilderComp getChild(int index)
  {
    return ((index >= getChildCount()) ? null
                      : (ConstraintBuilderComp)_children.elementAt(index));
  }

  /**
   * Returns the child index of the specified ConstraintBuilderComp
   * within this ParentComponent.
   * @see #getChild
   * @param child the ConstraintBuilderComp
   * @return the child index of the node or -1 if it is not a child of this
   */
  public int getIndex(ConstraintBuilderComp child)
  {
    return (_children == null) ? -1 : _children.indexOf(child);
  }

  /**
   * Gets all of the elements of this ParentComponent as an
   * array of ConstraintBuilderComp elements.  Returns
   * an array of length 0 if there are none.
   * @see #getChild
   * @see #getChildCount
   * @return array containing all of the elements
   */
  public ConstraintBuilderComp[] getChildren()
  {
    int length = getChildCount();
    ConstraintBuilderComp[] kids = new ConstraintBuilderComp[length];
    // _children may still be null when there are no children, so copyInto is only called for a
    // non-empty list.
    if (length != 0) _children.copyInto(kids);
    return kids;
  }

  /**
   * DropTargetListener method implementation.
   * This method is called by the event multicaster.
   */
  public void dragEnter(DropTargetDragEvent dtde)
  {
    if (acceptDrag(dtde) == true)
    {
      Point p = dtde.getLocation();
      Component from = dtde.getDropTargetContext().getComponent();
      // The drag location is relative to the component that got the event, so it is moved into
      // this component's coordinates.
      Point offset = _getOffset(from);
      calculateFeedback(offset.x + p.x, offset.y + p.y);
    }
    else
      dtde.rejectDrag();
  }

  /**
   * DropTargetListener method implementation.
   * This method is called by the event multicaster.
   */
  public void dragOver(DropTargetDragEvent dtde)
  {
    if (acceptDrag(dtde) == true)
    {
      Point p = dtde.getLocation();
      Component from = dtde.getDropTargetContext().getComponent();
      Point offset = _getOffset(from);
      calculateFeedback(offset.x + p.x, offset.y + p.y);
    }
    else
    {
      // A rejected drag clears any feedback left by an earlier accepted position.
      calculateFeedback(-1, -1);
      dtde.rejectDrag();
    }
  }

  /**
   * DropTargetListener method implementation.
   * Does nothing.
   */
  public void dropActionChanged(DropTargetDragEvent dtde)
  {
  }

  /**
   * DropTargetListener method implementation.
   * This method is called by the event multicaster.
   */
  public void dragExit(DropTargetEvent dte)
  {
    calculateFeedback(-1, -1);
  }

  /**
   * DropTargetListener method implementation.
   * This method is called by the event multicaster.
   */
  public void drop(DropTargetDropEvent dtde)
  {
    // Drop feedback is cleared before the drop is judged, so it never stays on screen. The value
    // -1,-1 stands for no position.
    calculateFeedback(-1, -1);

    DropTargetContext ctx = dtde.getDropTargetContext();
    if (acceptDrop(dtde) == false)
    {
      ctx.dropComplete(false);
      return;
    }
    // Accepted as a move before the data is read.
    dtde.acceptDrop(DnDConstants.ACTION_MOVE);

    Transferable xf = dtde.getTransferable();
    Point p = dtde.getLocation();
    Component from = dtde.getDropTargetContext().getComponent();
    Point offset = _getOffset(from);
    // Only the vertical position selects where the new children go.
    int insertIndex = getInsertIndex(offset.y + p.y);

    Object data = null;
    if (xf.isDataFlavorSupported(DBUIDataFlavors.DATA_DESCRIPTOR_FLAVOR))
    {
      try
      { data = xf.getTransferData(DBUIDataFlavors.DATA_DESCRIPTOR_FLAVOR); }
      catch (IOException e)                { data = null; }
      catch (UnsupportedFlavorException e) { data = null; }
      if (data instanceof DataDescriptor)
      {
        DataDescriptor dd = (DataDescriptor)data;
        if (dd != null)
        {
          ctx.dropComplete(true);
          ConstraintComponent newcc = getConstraintBuilder().createConstraintComponent(dd);
          getConstraintBuilder().dropConstraintComponent(newcc, this, insertIndex);
          return;
        }
      }
    }

    // Each later flavor is tried only when no earlier one produced data.
    if (data == null
        && xf.isDataFlavorSupported(DBUIDataFlavors.CONSTRAINT_COMPONENT_FLAVOR))
    {
      try
      { data = xf.getTransferData(DBUIDataFlavors.CONSTRAINT_COMPONENT_FLAVOR); }
      catch (IOException e)                { data = null; }
      catch (UnsupportedFlavorException e) { data = null; }
      if (data instanceof ConstraintComponent)
      {
        ConstraintComponent cc = (ConstraintComponent)data;
        if (cc != null)
          getConstraintBuilder().dropConstraintComponent(cc, this, insertIndex);
        ctx.dropComplete((cc != null));
        return;
      }
    }

    if (data == null
        && xf.isDataFlavorSupported(CBCompArray.CB_COMP_ARRAY_FLAVOR))
    {
      try
      { data = xf.getTransferData(CBCompArray.CB_COMP_ARRAY_FLAVOR); }
      catch (IOException e)                { data = null; }
      catch (UnsupportedFlavorException e) { data = null; }
      if (data instanceof CBCompArray)
      {
        ConstraintBuilderComp[] comps = ((CBCompArray)data).getData();
        if (comps != null)
        {
          ctx.dropComplete(true);
          // make sure that no part of the selection is the same as the
          // ParentComponent that we dropped
          int length = comps.length;
          // A selection that contains this component is not moved into itself.
          for (int i = 0; i < length; i++)
            if (comps[i] == this) return;    // Don't drop parent on itself
          getConstraintBuilder().dropConstraintBuilderComp(comps, this, insertIndex);
          return;
        }
      }
    }
    ctx.dropComplete(false);
  }

  /**
   * Gets the group width of this ConstraintBuilderComp
   * from the constraint builder.
   * @see #computeLeafLocation
   * @see #setLeafLocation
   */
  public int getGroupWidth()
  {
    return getConstraintBuilder().getGroupWidth();
  }

  /**
   * Recursively gets the deepest depth of any of the children of this ParentComponent.
   */
  public int getGroupDepth()
  {
    // Depth counts this group. A group of only leaves returns 1, and a group holding such a group
    // returns 2.
    int depth = 0;
    int length = getChildCount();
    for (int i = 0; i < length; i++)
    {
      ConstraintBuilderComp cc = getChild(i);
      if (cc instanceof ParentComponent)
      {
        int d = ((ParentComponent)cc).getGroupDepth();
        if (d > depth) depth = d;
      }
    }
    return depth+1;
  }

  /**
   * Always returns true.
   * ConstraintBuilderComp components can always get focus.
   */
  public boolean isFocusTraversable()
  {
    return true;
  }

  /**
   * Returns this component (defines which component gets the focus on the screen).
   */
  public Component getFocusComponent()
  {
    return this;
  }

  /**
   * Disables the component(s), sets the color appropriately.
   * <br>
   * Disables all of the children elements as well.
   */
  public void setEnabled(boolean enable)
  {
    super.setEnabled(enable);
    // Children are disabled or enabled with the group.
    for (int i = 0; i < getChildCount(); i++) getChild(i).setEnabled(enable);

    // A null background makes the component use its parent's background again.
    if (enable == true) setBackground(null);  // back to normal
    else
    {
      UIDefaults uid = getUIDefaults();
      Color c = uid.getColor("lightIntensity");
      setBackground(c);
    }
  }

  /**
   * Overridden to recalculate the group dimensions from the children.
   */
  public Dimension getPreferredSize()
  {
    int prefWidth = 0;
    int prefHeight = 0;
    if (isExpanded() == true)
    {
      int length = getChildCount();
      // Leaves all share one width, measured from this group's left edge to the end of the common
      // leaf column. For example, a leaf width of 100, a leaf location of 60 and a group width of
      // 20 give 140.
      int groupWidth = getLeafWidth() + getLeafLocation() - getGroupWidth();
      for (int i = 0; i < length; i++)
      {
        JComponent child = getChild(i);
        Dimension prefSize = child.getPreferredSize();
        int groupDim;
        // A nested group reports its own width; a leaf takes the shared leaf width.
        if (child instanceof ParentComponent) groupDim = prefSize.width;
        else                                  groupDim = groupWidth;
        if (prefWidth < groupDim) prefWidth = groupDim;
        // _VINSET is added after every child, the last one included. For example, three children
        // 20 high give a height of 72.
        prefHeight += prefSize.height + _VINSET;    // add space between children
      }
    }
    else prefWidth += _EXPANDED_WIDTH;
    prefWidth += _HINSET;
    return new Dimension(prefWidth, prefHeight);
  }

  /**
   * Returns a dimension that indicates the minimum size of this ParentComponent.
   * @return its minimum size
   */
  public Dimension getMinimumSize()
  {
    int minWidth = 0;
    int minHeight = 0;
    if (isExpanded() == true)
    {
      int length = getChildCount();
      for (int i = 0; i < length; i++)
      {
        JComponent child = getChild(i);
        Dimension minSize = child.getMinimumSize();
        if (minWidth < minSize.width)   minWidth = minSize.width;
        // The minimum height is the tallest child plus the insets, not the sum of the child
        // heights as in the preferred and maximum sizes.
        if (minHeight < minSize.height) minHeight = minSize.height;
      }
      minHeight += length * _VINSET;
    }
    else minWidth += _EXPANDED_WIDTH;
    minWidth += _HINSET;
    return new Dimension(minWidth, minHeight);
  }

  /**
   * Returns a dimension that indicates the maximum size of this ParentComponent.
   * @return its maximum size
   */
  public Dimension getMaximumSize()
  {
    int maxWidth = 0;
    int maxHeight = 0;
    if (isExpanded() == true)
    {
      int length = getChildCount();
      for (int i = 0; i < length; i++)
      {
        JComponent child = getChild(i);
        Dimension maxSize = child.getMaximumSize();
        if (maxWidth < maxSize.width)   maxWidth = maxSize.width;
        maxHeight += maxSize.height;
      }
      maxHeight += length * _VINSET;
    }
    else maxWidth += _EXPANDED_WIDTH;
    maxWidth += _HINSET;
    return new Dimension(maxWidth, maxHeight);
  }

  /**
   * Gathers all of the leaves of this ParentComponent
   * into an array of the ConstraintComponents they represent.
   * Will return null if there are no leaves.
   */
  public ConstraintComponent[] getLeaves()
  {
    // Returns null, not an empty array, when no leaves are found, even if the nested groups exist
    // but are empty. Children that are not groups are cast to DragComponent.
    Vector ccs = new Vector(1);
    int length = getChildCount();
    for (int i = 0; i < length; i++)
    {
      ConstraintBuilderComp child = getChild(i);
      if (child instanceof ParentComponent)    // recursive call to each ParentComponent
      {
        ConstraintComponent[] kids = ((ParentComponent)child).getLeaves();
        if (kids != null)     // add to parent's list of leaves
          for (int j = 0; j < kids.length; j++)
            ccs.addElement(kids[j]);
      }
      else                         // got a leaf
        ccs.addElement(((DragComponent)child).getConstraintComponent());
    }

    length = ccs.size();
    if (length == 0) return null;

    ConstraintComponent[] leaves = new ConstraintComponent[length];
    ccs.copyInto(leaves);
    return leaves;
  }

  /**
   * Always returns 0.
   */
  public int computeLeafLocation()
  {
    return 0;
  }

  /**
   * Sets the leaf location.
   */
  public void setLeafLocation(int loc)
  {
    _leafLocation = loc;
  }

  /**
   * Gets the leaf location.
   */
  public int getLeafLocation()
  {
    return _leafLocation;
  }

  /**
   * Overridden so that we may paint the sprouts.
   */
  public void paintComponent(Graphics g)
  {
    // Validates first so the child bounds used for the focus box are current.
    validate();
    PaintContext pc = getPaintContext();
    UIDefaults uid = pc.getPaintUIDefaults();

    // set line paint color
    if (isEnabled() == true) g.setColor(Color.black);
    else
    {
      Color c = uid.getColor("textInactiveText");
      g.setColor(c);
    }

    // paint sprouts
    int length = getSproutCount();
    for (int i = 0; i < length; i++) paintSprout(g, getSprout(i));

    // paint focus
    if (hasFocus() == true)
    {
      Dimension size = getSize();
      Painter focus = DBUILookAndFeel.getLookAndFeel().getFocusPainter(null);
      int top = 0;
      int bot = size.height - 1;
      int len = getChildCount();
      if (len != 0)    // has children
      {
        Component tc = getChild(0);
        Component bc = getChild(len - 1);
        // The focus box starts 2 pixels above the first child. bot is a height, not a y value. For
        // example, with the first child at y=10 and the last at y=50 with height 20, top is 8 and
        // bot is 70-8=62.
        top = tc.getLocation().y - 2;
        Rectangle lastbounds = bc.getBounds();
        bot = lastbounds.y + lastbounds.height - top;
      }
      focus.paint(pc, g, 0, top, size.width, bot);
    }

    // paint any current running drag feedback
    paintDragFeedback(g);
  }

  /**
   * Adds a sprout to draw to the list of sprouts drawn by paintComponent.
   */
  protected void addSprout(Sprout sp)
  {
    if (_sprouts == null)
      _sprouts = new Vector(2);
    _sprouts.addElement(sp);
  }

  /**
   * Clears out any sprouts added with addSprout.
   */
  protected void removeAllSprouts()
  {
    if (_sprouts != null) _sprouts.removeAllElements();
  }

  /**
   * Gets the sprout count added by addSprout.
   */
  protected int getSproutCount()
  {
    return (_sprouts == null) ? 0 : _sprouts.size();
  }

  /**
   * Gets the sprout at the specified index added by addSprout.
   */
  protected Sprout getSprout(int index)
  {
    return (_sprouts == null) ? null : (Sprout)_sprouts.elementAt(index);
  }

  /**
   * Paints the specified Sprout line segments into the Graphics object.
   */
  protected void paintSprout(Graphics g, Sprout sp)
  {
    int sx1 = sp.x1;
    int sy1 = sp.y1;
    int sx2 = sp.x2;
    int sy2 = sp.y2;

    // draw vertical
    g.drawLine(sx1,   sy1,   sx1,   sy2);
    // Every line is drawn twice, one pixel apart, to make it 2 pixels thick.
    g.drawLine(sx1+1, sy1,   sx1+1, sy2);

    // draw horizontal
    g.drawLine(sx1,   sy2,   sx2 - 3, sy2);
    // The horizontal line stops 3 pixels before x2, where the arrow head begins.
    g.drawLine(sx1,   sy2+1, sx2 - 3, sy2+1);

    // arrow head
    g.drawLine(sx2-3, sy2,   sx2-3, sy2);
    // The arrow head columns are 1, 4 and 6 pixels tall and grow toward x2-1.
    g.drawLine(sx2-2, sy2-1, sx2-2, sy2+2);
    g.drawLine(sx2-1, sy2-2, sx2-1, sy2+3);
  }

  /**
   * Gets the child insertion index in this ParentComponent
   * for the specified insertion y position.
   * Called by drop.
   */
  protected int getInsertIndex(int ypos)
  {
    int index = 0;
    int length = getChildCount();
    for (int i = 0; i < length; i++, index++)
    {
      Component depComp = getChild(i);
      Rectangle rect = depComp.getBounds();
      // A child's vertical midpoint is the boundary. For example, for a child at y=40 with height
      // 20, y=49 inserts before it and y=50 after it.
      if (ypos < rect.y + rect.height/2) return index;
    }
    // A point below every child gives the child count, which means append.
    return index;
  }

  /**
   * Sets the "dragged" sprout during dnd operations.
   * @param sp  sprout
   */
  protected void setFeedbackSprout(Sprout sp)
  {
    _feedbackSprout = sp;
    // Paints at once so the feedback follows the drag without waiting for a queued repaint.
    paintImmediateInterior();
  }

  /**
   * Gets the "dragged" sprout during dnd operations.
   * @return dragged sprout
   */
  protected Sprout getFeedbackSprout()
  {
    return _feedbackSprout;
  }

  /**
   * Paints drop feedback lines if there is a dragged sprout set.
   * @param g  graphics context
   */
  protected void paintDragFeedback(Graphics g)
  {
    Sprout sp = getFeedbackSprout();
    if (sp != null)      // only draw if there is a feedback sprout
    {
      g.setColor(getConstraintBuilder().DROP_FEEDBACK_COLOR);
      paintSprout(g, sp);
    }
  }

  /**
   * Will be overriden to lay out _sprouts to paint on top of children.
   */
  protected void layoutSprouts()
  {
  }

  /**
   * Adds a new DropTarget to the component and all its children.
   * @param comp  ewt component
   */
  protected void addDropTarget(LWComponent comp)
  {
    // A component that already has a drop target is skipped along with its whole subtree, so no
    // component gets two DropTargets.
    if (JFCSupport.getEWTDropTarget(comp) != null) return;
    new DropTarget(comp, _dropper);
    int length = comp.getComponentCount();
    for (int i = 0; i < length; i++)
    {
      Component child = comp.getComponent(i);
      if (child instanceof LWComponent)
        addDropTarget((LWComponent)child);
    }
  }

  /**
   * Removes the DropTarget from the component and all its children.
   * @param comp  ewt component
   */
  protected void removeDropTarget(LWComponent comp)
  {
    DropTarget dt = JFCSupport.getEWTDropTarget(comp);
    boolean success = true;
    // A missing drop target throws inside the try as well, so the association is cleared only when
    // the listener was really removed. Children are visited either way.
    try
    { dt.removeDropTargetListener(_dropper); }
    catch (Exception exc)
    { success = false; }
    if (success == true)
      JFCSupport.setEWTDropTarget(comp, null);

    int length = comp.getComponentCount();
    for (int i = 0; i < length; i++)
    {
      Component child = comp.getComponent(i);
      if (child instanceof LWComponent)
        removeDropTarget((LWComponent)child);
    }
  }

  /**
   * Calculates whether to accept the specified drag event.
   */
  protected boolean acceptDrag(DropTargetDragEvent dtde)
  {
    if (isEnabled() == false) return false;     // don't allow any drags/drops when disabled
    // Refuses the drag if this component or any enclosing ParentComponent reports isDragging. The
    // walk stops at the first ancestor that is not a ParentComponent.
    Component top = this;
    while (top != null && top instanceof ParentComponent)
    {
      if (((ParentComponent)top).isDragging() == true)
        return false;
      top = top.getParent();
    }

    DataFlavor[] flavors = dtde.getCurrentDataFlavors();
    if (flavors == null) return false;
    int length = flavors.length;
    for (int i = 0; i < length; i++)
    {
      // The first two flavors are matched through TransferUtils; the array flavor must be equal.
      if (TransferUtils.supportsDataFlavor(flavors[i], DBUIDataFlavors.DATA_DESCRIPTOR_FLAVOR) == true)
        return true;
      if (TransferUtils.supportsDataFlavor(flavors[i], DBUIDataFlavors.CONSTRAINT_COMPONENT_FLAVOR) == true)
        return true;
      if (CBCompArray.CB_COMP_ARRAY_FLAVOR.equals(flavors[i]) == true)
        return true;
    }

    return false;
  }

  /**
   * Called from dragEnter, dragOver, dragExit and drop.
   * Subclasses will override to coordinate the dragged sprout length.
   */
  protected void calculateFeedback(int xpos, int ypos)
  {
  }

  /**
   * Called by drop, returns whether to accept the drop event.
   */
  protected boolean acceptDrop(DropTargetDropEvent dtde)
  {
    if (isEnabled() == false) return false;     // don't allow any drags/drops when disabled
    Component top = this;
    while (top != null && top instanceof ParentComponent)
    {
      if (((ParentComponent)top).isDragging() == true)
        return false;
      top = top.getParent();
    }
    // Flavors are not checked here. drop() tests each flavor itself and completes with false when
    // none applies.
    return true;
  }

  /**
   * Updates the selection for the current drag selection rectangle.
   * Leaves intersecting the rectangle are added to the selection, the
   * others removed; nested ParentComponents are updated recursively.
   */
  protected void updateSelection(int x, int y, int width, int height)
  {
    ConstraintBuilder cb = getConstraintBuilder();
    for (int i = 0; i < getChildCount(); i++)
    {
      ConstraintBuilderComp child = getChild(i);
      if (child instanceof ParentComponent)
      {
        ParentComponent cc = (ParentComponent)child;
        Point loc = cc.getLocation();
        // The rectangle is moved into the nested group's coordinates; its size is unchanged.
        cc.updateSelection(x - loc.x, y - loc.y, width, height);
      }
      else if (intersects(child.getBounds(), x, y, width, height) == true)
        cb.addToSelection(child, false);
      else
        cb.removeFromSelection(child, false);
    }
  }

  protected boolean intersects(Rectangle c2r,
                               int x, int y, int width, int height)
  {
    // Uses strict comparisons, so rectangles that only touch do not intersect. For example, a
    // child spanning x 0..10 and a selection starting at x=10 give 10 > 10, which is false.
    if ((c2r.x + c2r.width) > x)
      if ((c2r.y + c2r.height) > y)
        if (c2r.x < (x + width))
          if (c2r.y < (y + height))
            return true;
    return false;
  }

  /**
   * Overridden to always repaint
   * (because focus painting is dependent upon focus)
   * when event recieved.
   */
  protected void processFocusEvent(FocusEvent fe)
  {
    super.processFocusEvent(fe);
    repaint();
  }

  /**
   * Overridden to show the popup menu when SHIFT-F10 is pressed
   * and to handle tab traversal.
   */
  protected void processKeyEvent(KeyEvent e)
  {
    ConstraintBuilder cb = getConstraintBuilder();
    super.processKeyEvent(e);
    if (e.isConsumed() == true
        || (cb != null && cb.isEnabled() == false))
      return;

    if (e.getID() == KeyEvent.KEY_PRESSED
        && e.getKeyCode() == KeyEvent.VK_F10
        && (e.getModifiers() & KeyEvent.SHIFT_MASK) != 0)
    {
      // The menu opens 10 pixels in, at half the height.
      int x = 10;
      int y = getSize().height / 2;
      cb.showMenu(this, x, y);
      e.consume();
    }
    // keyboard tab traversal
    else if (e.getID() == KeyEvent.KEY_PRESSED
             && e.getKeyCode() == KeyEvent.VK_TAB
             && hasFocus() == true
             && getChildCount() != 0)
    {
      boolean eventConsumed = false;
      // Tab moves into the first child. Shift-Tab moves to the enclosing group only when that
      // group has a parent of its own. Otherwise the event is left unconsumed.
      if ((e.isShiftDown() == false))         // go forward
      {
        getChild(0).requestFocus();           // first element
        eventConsumed = true;
      }
      else if (getParentComponent() != null
               && getParentComponent().getParentComponent() != null)
      {
        getParentComponent().requestFocus();  // go back
        eventConsumed = true;
      }

      if (eventConsumed == true)
        e.consume();
    }
  }

  /**
   * Overridden to request our window as the focus owner and handle menu
   * popup logic.
   */
  protected void processMouseEvent(MouseEvent e)
  {
    ConstraintBuilder cb = getConstraintBuilder();
    super.processMouseEvent(e);
    if (e.isConsumed() == true
        || (cb != null && cb.isEnabled() == false))
      return;

    boolean consumeEvent = false;
    int xpos = e.getX();
    int ypos = e.getY();
    switch (e.getID())
    {
    case MouseEvent.MOUSE_PRESSED :
      cb.tryRequestFocus();
      break;

    case MouseEvent.MOUSE_RELEASED :
      // A release ends a drag selection; a plain click clears the selection.
      if (_dragSelection == true)
        cb.finishDragSelection(this, xpos, ypos);
      else
        cb.clearSelection();

      // The popup shows only when the release point lies inside this component.
      if (e.isPopupTrigger() == true
          && contains(xpos, ypos) == true)
        cb.showMenu(this, _dragSelection, xpos, ypos);

      // Reset on every release, so the next drag starts a new selection.
      _dragSelection = false;
      consumeEvent = true;
      break;
    }
    if (consumeEvent == true) e.consume();
  }

  /**
   * Overridden to handle drag graph selection.
   */
  protected void processMouseMotionEvent(MouseEvent e)
  {
    ConstraintBuilder cb = getConstraintBuilder();
    super.processMouseMotionEvent(e);
    if (e.isConsumed() == true | cb.isEnabled() == false)
      return;

    if (e.getID() == MouseEvent.MOUSE_DRAGGED)
    {
      int xpos = e.getX();
      int ypos = e.getY();
      if (_dragSelection == true)
        cb.continueDragSelection(this, xpos, ypos);
      else
      {
        // The first drag event starts the selection; later ones extend it.
        _dragSelection = true;
        cb.startDragSelection(this, xpos, ypos);
      }
      e.consume();
    }
  }

  /**
   * Method override to return an AccessibleParent
   */
  public AccessibleContext getAccessibleContext()
  {
    // Created on first request and then reused.
    if (accessibleContext == null)
      accessibleContext = new AccessibleParent();
    return accessibleContext;
  }

  class AccessibleParent
    extends ConstraintBuilderComp.AccessibleConstraintBuilderComp
    implements AccessibleSelection
  {
    public AccessibleParent()
    {
      super();
    }

    public int getAccessibleChildrenCount()
    {
      return getChildCount();
    }

    public Accessible getAccessibleChild(int i)
    {
      if (i < 0 || i >= getAccessibleChildrenCount())
        return null;
      else
        return getChild(i);
    }

    public AccessibleSelection getAccessibleSelection()
    {
      return this;
    }

    public int getAccessibleSelectionCount()
    {
      int nSelected = 0;
      int parentLen = getChildCount();
      for (int i = 0; i < parentLen; i++)
      {
        ConstraintBuilderComp cbc = getChild(i);
        if (cbc.isSelected() == true) nSelected++;
      }
      return nSelected;
    }

    public Accessible getAccessibleSelection(int i)
    {
      // i is checked against the selected count, not the child count.
      if (i < 0 || i >= getAccessibleSelectionCount())
        return null;

      int nSelected = 0;
      int parentLen = getChildCount();
      for (int j = 0; j < parentLen; j++)
      {
        ConstraintBuilderComp cbc = getChild(j);
        if (cbc.isSelected() == true)
        {
          // Counts only selected children, so i is the position among the selected ones and not a
          // child index.
          if (nSelected == i) return cbc;
          else nSelected++;
        }
      }
      return null;
    }

    public boolean isAccessibleChildSelected(int i)
    {
      if (i < 0 || i >= getAccessibleChildrenCount())
        return false;

      ConstraintBuilderComp cbc = getChild(i);
      return cbc.isSelected();
    }

    public void addAccessibleSelection(int i)
    {
      if (i < 0 || i >= getAccessibleChildrenCount())
        return;

      ConstraintBuilderComp cbc = getChild(i);
      // The builder's selection and the child's own flag are updated together.
      getConstraintBuilder().addToSelection(cbc);
      cbc.setSelected(true);
    }

    public void removeAccessibleSelection(int i)
    {
      if (i < 0 || i >= getAccessibleChildrenCount())
        return;

      ConstraintBuilderComp cbc = getChild(i);
      getConstraintBuilder().removeFromSelection(cbc);
      cbc.setSelected(false);
    }

    public void clearAccessibleSelection()
    {
      int parentLen = getChildCount();
      for (int i = 0; i < parentLen; i++)
      {
        ConstraintBuilderComp cbc = getChild(i);
        if (cbc.isSelected() == true)
        {
          getConstraintBuilder().removeFromSelection(cbc);
          cbc.setSelected(false);
        }
      }
    }

    public void selectAllAccessibleSelection()
    {
      int parentLen = getChildCount();
      for (int i = 0; i < parentLen; i++)
      {
        ConstraintBuilderComp cbc = getChild(i);
        if (cbc.isSelected() == false)
        {
          getConstraintBuilder().addToSelection(cbc);
          cbc.setSelected(true);
        }
      }
    }
  }

  // gets offset of component (with respect to this object)
  private Point _getOffset(Component from)
  {
    int xspot = 0;
    int yspot = 0;
    Component tc = from;
    // Sums locations from the event's component up to this one, so the drag point can be moved
    // into this component's coordinates. It only stops at this, so the component must be this or
    // one of its descendants. For example, a component at (5,10) inside a child at (20,30) gives
    // the offset (25,40).
    while (tc != this)      // found our dropper
    {
      Point loc = tc.getLocation();
      xspot += loc.x;
      yspot += loc.y;
      tc = tc.getParent();
    }

    return new Point(xspot, yspot);
  }

  // hold elements in this Vector
  private Vector _children;
  // vector of sprouts to paint on a component
  private Vector _sprouts;
  private ConstraintBuilder _parent;
  private DropTargetListener _dropper;
  // whether this is expanded
  private boolean _expanded;
  // the d&d feedback sprout
  private Sprout _feedbackSprout;
  private boolean _dragSelection;
  private int _leafLocation;
  // pseudo horizontal and vertical insets
  public static final int _VINSET = 4;
  public static final int _HINSET = 2;
  // static expanded width
  private static final int _EXPANDED_WIDTH = 0;
  // unused
  private static final int _EXPANDED_INCREMENT = 0;

}
