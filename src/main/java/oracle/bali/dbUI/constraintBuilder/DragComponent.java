/*
 * Wraps either a constraint component or a parent component's child in a lightweight container
 * that paints a raised border and a narrow grab strip to the left of the child, and lays the child
 * out in the remaining interior. Presses on the strip or the child select the wrapped item through
 * the ConstraintBuilder, and popup triggers or Shift+F10 open its menu. A drag gesture on either
 * the wrapper or the child starts a move drag whose image and transferable come from the builder.
 * When wrapping a constraint component, the wrapper is also a drop target: it accepts data
 * descriptors, constraint components or arrays of builder components, and asks the builder to
 * replace this wrapper with what was dropped. The _dropping and _replacing flags set the feedback
 * colors used both by paintComponent and by the child's background.
 */
package oracle.bali.dbUI.constraintBuilder;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;

import javax.swing.UIDefaults;

import oracle.bali.dbUI.constraint.DCUnaryExpression;
import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.constraintComponent.ConstraintComponent;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.dbUI.dnd.DBUIDataFlavors;
import oracle.bali.dbUI.laf.DBUILookAndFeel;
import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.dnd.DragGestureEvent;
import oracle.bali.ewt.dnd.DragGestureListener;
import oracle.bali.ewt.dnd.DragGestureRecognizer;
import oracle.bali.ewt.dnd.DragSource;
import oracle.bali.ewt.dnd.DragSourceDragEvent;
import oracle.bali.ewt.dnd.DragSourceDropEvent;
import oracle.bali.ewt.dnd.DragSourceEvent;
import oracle.bali.ewt.dnd.DragSourceListener;
import oracle.bali.ewt.dnd.DropTarget;
import oracle.bali.ewt.dnd.DropTargetContext;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.dnd.DropTargetEvent;
import oracle.bali.ewt.dnd.DropTargetListener;
import oracle.bali.ewt.dnd.JFCSupport;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.share.datatransfer.TransferUtils;

/**
 * <p> A draggable wrapper with a grab area around either a constraint
 * component or the child of a parent component in a constraint builder.
 */

public class DragComponent extends ConstraintBuilderComp
  implements DragSourceListener, DropTargetListener
{
  /**
   * Gesture listener that forwards to tryDrag and records whether the gesture began on the child
   * (true) or on the wrapper itself (false). tryDrag needs this because it shifts the drag origin
   * by the child's offset in the first case.
   */
  private class StartDrag implements DragGestureListener
  {
    public StartDrag(boolean isChild)
    {
      _isChild = isChild;
    }

    public void dragGestureRecognized(DragGestureEvent dge)
    {
      tryDrag(dge, _isChild);
    }

    private boolean _isChild;
  }

  /**
   * Installed on every descendant of the wrapped child, and only when a constraint component is
   * wrapped. A press anywhere inside the child that is not already consumed, while the builder is
   * enabled, makes this wrapper the sole selection.
   */
  private static class ChildSelect extends MouseAdapter // MouseListener
  {
    private ChildSelect(DragComponent drag)
    {
      _drag = drag;
    }

    public void mousePressed(MouseEvent me)
    {
      ConstraintBuilder b = _drag.getConstraintBuilder();

      if (!me.isConsumed() && b.isEnabled())
      {
        b.setSelection(_drag);
      }
    }

    private final DragComponent _drag;
  }

  /**
   * Attached to the direct child only. Forwards both presses and releases to childMouseEvent, so a
   * popup trigger is seen whichever of the two events carries it.
   */
  private static class Mouser extends MouseAdapter // MouseListener
  {
    private Mouser(DragComponent drag)
    {
      _drag = drag;
    }

    public void mousePressed(MouseEvent me)
    {
      _drag.childMouseEvent(me);
    }

    public void mouseReleased(MouseEvent me)
    {
      _drag.childMouseEvent(me);
    }

    private final DragComponent _drag;
  }

  /**
   * Focus ring insets, computed once when the class loads and shared by every instance. They are
   * reserved on each side, outside the raised border, in painting, sizing and layout alike.
   */
  static final ImmInsets _FOCUS_INSETS =
    DBUILookAndFeel.getLookAndFeel().getFocusPainter(null).getInsets(null);

  /**
   * Width of the grab strip. paintComponent draws the grip at half of this width, and tryDrag's
   * drag-origin x of 5 falls at the same center.
   */
  protected static final int GRAB_WIDTH = 10;
  /**
   * Lower bound on the content height in getMinimumSize and getPreferredSize, so the strip keeps
   * some height even next to a very short child.
   */
  protected static final int GRAB_HEIGHT = 10;

  private DragComponent()
  {
  }

  /**
   * The wrapper itself becomes a move-drag source, then the child is added and wired, then this
   * wrapper and every lightweight descendant are registered as drop targets. Focus and key events
   * are enabled only in this constructor, which matches isFocusTraversable.
   */
  public DragComponent(ConstraintComponent c)
  {
    _constraintComponent = c;

    // A null layout is used because doLayout positions the single child by hand.
    setLayout(null);
    Component comp = c.getComponent();

    DragSource src = DragSource.getDefaultDragSource();
    src.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_MOVE,
                                           new StartDrag(false));

    // The child must be added before _addDropTarget runs, so its lightweight subtree is already
    // attached when drop targets are registered recursively.
    _setChild(comp);
    _addDropTarget(this);
    enableEvents(AWTEvent.FOCUS_EVENT_MASK |
                 AWTEvent.KEY_EVENT_MASK |
                 AWTEvent.MOUSE_EVENT_MASK |
                 AWTEvent.MOUSE_MOTION_EVENT_MASK);
  }

  /**
   * No drop targets are registered here and only mouse events are enabled, so this wrapper neither
   * takes focus nor handles keys. Selection, drags and menus act on the wrapped parent through
   * _getCBComponent.
   */
  public DragComponent(ParentComponent pc, LWComponent comp)
  {
    // Assigned before _setChild, which reads it to decide whether to install ChildSelect.
    _parentComponent = pc;
    setLayout(null);

    DragSource src = DragSource.getDefaultDragSource();
    src.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_MOVE,
                                           new StartDrag(false));

    _setChild(comp);
    enableEvents(AWTEvent.MOUSE_EVENT_MASK |
                 AWTEvent.MOUSE_MOTION_EVENT_MASK);
  }

  /**
   * Reinitializes the constraint component with a DCUnaryExpression around its current constraint,
   * keeping its data descriptor. Does nothing when a parent component is wrapped, because there is
   * no constraint component then.
   */
  public void performNot()
  {
    ConstraintComponent cc = getConstraintComponent();

    if (cc != null)
    {
      DCUnaryExpression not = new DCUnaryExpression(cc.getDataConstraint(),
                                                    1);
      cc.initState(cc.getDataDescriptor(), not);
    }
  }

  public ConstraintComponent getConstraintComponent()
  {
    return _constraintComponent;
  }

  public ParentComponent getWrappedParentComponent()
  {
    return _parentComponent;
  }

  /**
   * Takes the constraint from whichever item the chosen constructor stored.
   */
  public DataConstraint getDataConstraint()
  {
    DataConstraint dc;

    if (getConstraintComponent() != null)
    {
      dc = getConstraintComponent().getDataConstraint();
    }
    else
    {
      dc = getWrappedParentComponent().getDataConstraint();
    }

    return dc;
  }

  public void setSelected(boolean sel)
  {
    super.setSelected(sel);
    // A repaint is needed because the grab strip's color depends on the selection state.
    repaint();
  }

  /**
   * Acts only on a real change. Sets the child's background to the builder's drop feedback color,
   * or back to the UI "control" color, then repaints so the grab strip follows.
   */
  public void setDropping(boolean drop)
  {
    if (_dropping != drop)
    {
      _dropping = drop;

      Color c;

      if (_dropping)
      {
        c = getConstraintBuilder().DROP_FEEDBACK_COLOR;
      }
      else
      {
        c = getUIDefaults().getColor("control");
      }

      getChild().setBackground(c);
      repaint();
    }
  }

  public boolean isDropping()
  {
    return _dropping;
  }

  /**
   * Works like setDropping but uses the replace feedback color. dragEnter turns it on; dragExit
   * and drop turn it off.
   */
  public void setReplacing(boolean replacing)
  {
    if (_replacing != replacing)
    {
      _replacing = replacing;

      Color c;

      if (_replacing)
      {
        c = getConstraintBuilder().DROP_REPLACE_FEEDBACK_COLOR;
      }
      else
      {
        c = getUIDefaults().getColor("control");
      }

      getChild().setBackground(c);
      repaint();
    }
  }

  public boolean isReplacing()
  {
    return _replacing;
  }

  /**
   * Only constraint-component wrappers take focus, and they are also the only ones with key events
   * enabled.
   */
  public boolean isFocusTraversable()
  {
    return getWrappedParentComponent() == null;
  }

  public Component getFocusComponent()
  {
    return this;
  }

  /**
   * Keeps the child's background in step with the strip color used in paintComponent:
   * "lightIntensity" when disabled, "control" when enabled.
   */
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    Component c = getChild();
    c.setEnabled(enabled);

    UIDefaults ui = getUIDefaults();

    if (!isEnabled())
    {
      c.setBackground(ui.getColor("lightIntensity"));
    }
    else
    {
      c.setBackground(ui.getColor("control"));
    }
  }

  public void paintComponent(Graphics g)
  {
    ConstraintBuilder cb = getConstraintBuilder();

    // Painting starts inside the focus insets, leaving the outer edge free for the focus ring
    // drawn last.
    int x = _FOCUS_INSETS.left;
    int y = _FOCUS_INSETS.top;

    Dimension size = getSize();

    PaintContext pc = getPaintContext();

// Paint the raised border and shrink the area to its interior
    {
      BorderPainter b = DBUILookAndFeel.getLookAndFeel()
                            .getRaisedBorderPainter(null);

      b.paint(pc, g, x, y,
              size.width - (_FOCUS_INSETS.left + _FOCUS_INSETS.right),
              size.height - (_FOCUS_INSETS.top + _FOCUS_INSETS.bottom));

      ImmInsets bi = b.getInsets(pc);

      x += bi.left;
      y += bi.top;

      // From here x, y and size describe the border's interior. For example, a 100x30 wrapper with
      // focus insets of 1 and border insets of 2 leaves a 94x24 interior at (3, 3).
      size.width -= bi.left + bi.right + _FOCUS_INSETS.left +
                    _FOCUS_INSETS.right;
      size.height -= bi.top + bi.bottom + _FOCUS_INSETS.top +
                     _FOCUS_INSETS.bottom;
    }

// Paint the grab area with drop and selection feedback

    Color color = g.getColor();
    UIDefaults drawui = pc.getPaintUIDefaults();

    if (!isEnabled())
    {
      g.setColor(drawui.getColor("lightIntensity"));
    }
    else
    {
      // Feedback colors are chosen in priority order: disabled first, then replace, drop,
      // selection, and finally the plain control color.
      if (isReplacing())
      {
        g.setColor(cb.DROP_REPLACE_FEEDBACK_COLOR);
      }
      else if (isDropping())
      {
        g.setColor(cb.DROP_FEEDBACK_COLOR);
      }
      else if (isSelected())
      {
        g.setColor(getSelectionColor());
      }
      else
      {
        g.setColor(drawui.getColor("control"));
      }
    }

    // The strip covers the full interior height at the left edge.
    g.fillRect(x, y, GRAB_WIDTH, size.height);

    // (u, w) is the center of the strip. The lines below draw two small white-and-black pixel
    // marks, one just above and one just below that center.
    int u = x + (GRAB_WIDTH / 2);
    int w = y + (size.height / 2);
    Color lc = Color.white;

    g.setColor(lc);
    g.drawLine(u, w - 2, u, w - 2);
    g.setColor(Color.black);
    g.drawLine(u + 1, w - 2, u + 1, w - 2);
    g.drawLine(u, w - 1, u + 1, w - 1);
    g.setColor(lc);
    g.drawLine(u, w + 2, u, w + 2);
    g.setColor(Color.black);
    g.drawLine(u, w + 3, u + 1, w + 3);
    g.drawLine(u + 1, w + 2, u + 1, w + 2);

    if (hasFocus())
    {
      // A fresh getSize is needed here because size was shrunk to the interior above.
      Dimension sz = getSize();

      DBUILookAndFeel.getLookAndFeel().getFocusPainter(null)
        .paint(pc, g, 0, 0, sz.width, sz.height - 1);
    }

    // Restores the graphics color saved before painting.
    if (color != null)
    {
      g.setColor(color);
    }
  }

  /**
   * Width is the strip plus the child's minimum width. Height is the child's minimum height, but
   * at least GRAB_HEIGHT; both then grow by the border and focus insets. Example: a 40x8 child
   * with border insets of 2 and focus insets of 1 gives 10+40+4+2 = 56 by 10+4+2 = 16.
   */
  public Dimension getMinimumSize()
  {
    Component c = getChild();
    Dimension min = new Dimension(GRAB_WIDTH, GRAB_HEIGHT);
    Dimension cmin = c.getMinimumSize();

    min.width += cmin.width;

    if (cmin.height > min.height)
    {
      min.height = cmin.height;
    }

    BorderPainter b = DBUILookAndFeel.getLookAndFeel()
                          .getRaisedBorderPainter(null);
    ImmInsets bi = b.getInsets(getPaintContext());

    min.width += bi.left + bi.right + _FOCUS_INSETS.left + _FOCUS_INSETS.right;
    min.height += bi.top + bi.bottom + _FOCUS_INSETS.top +
                  _FOCUS_INSETS.bottom;
    return min;
  }

  public Dimension getPreferredSize()
  {
    Component c = getChild();
    Dimension pref = new Dimension(GRAB_WIDTH, GRAB_HEIGHT);
    Dimension cpref = c.getPreferredSize();

    // Constraint-component wrappers widen the child's preferred width to at least getLeafWidth;
    // the rest follows the same arithmetic as getMinimumSize.
    if (getConstraintComponent() != null)
    {
      cpref.width = Math.max(getLeafWidth(), cpref.width);
    }

    pref.width += cpref.width;

    if (cpref.height > pref.height)
    {
      pref.height = cpref.height;
    }

    BorderPainter b = DBUILookAndFeel.getLookAndFeel()
                          .getRaisedBorderPainter(null);
    ImmInsets bi = b.getInsets(getPaintContext());

    pref.width += bi.left + bi.right + _FOCUS_INSETS.left + _FOCUS_INSETS.right;
    pref.height += bi.top + bi.bottom + _FOCUS_INSETS.top +
                   _FOCUS_INSETS.bottom;
    return pref;
  }

  /**
   * Returns -1 when the paint context has no font. Otherwise returns the strip width plus the
   * raised border's horizontal insets, plus fixed amounts of 2 and 25, plus the width of the text
   * "NOT AND" in that font.
   */
  public static int getGroupWidth(PaintContext pc)
  {
    Font f = pc.getPaintFont();
    int maxWidth;

    if (f == null)
    {
      maxWidth = -1;
    }
    else
    {
      FontMetrics fm = pc.getFontMetrics(f);
      BorderPainter b = DBUILookAndFeel.getLookAndFeel()
                            .getRaisedBorderPainter(null);

      ImmInsets bi = b.getInsets(pc);

      maxWidth = GRAB_WIDTH + bi.left + bi.right + 2 + 25 +
                 fm.stringWidth("NOT AND");
    }

    return maxWidth;
  }

  public Dimension getMaximumSize()
  {
    // The maximum equals the preferred size, so this wrapper never reports room to stretch.
    return getPreferredSize();
  }

  public void doLayout()
  {
    Component c = getChild();
    BorderPainter b =
      DBUILookAndFeel.getLookAndFeel().getRaisedBorderPainter(null);
    PaintContext pc = getPaintContext();
    ImmInsets bi = b.getInsets(pc);
    Dimension size = getSize();

    // The child sits right of the strip, inside the border and focus insets. With the 100x30
    // example above, it lands at (13, 3) with size 84x24.
    c.setBounds(bi.left + GRAB_WIDTH + _FOCUS_INSETS.left,
                bi.top + _FOCUS_INSETS.top,
                size.width - (bi.left + bi.right + GRAB_WIDTH +
                              _FOCUS_INSETS.left + _FOCUS_INSETS.right),
                size.height - (bi.top + bi.bottom + _FOCUS_INSETS.top +
                               _FOCUS_INSETS.bottom));
  }

  protected void processFocusEvent(FocusEvent fe)
  {
    super.processFocusEvent(fe);
    // A repaint is needed so the focus ring appears or disappears.
    repaint();
  }

  protected void processKeyEvent(KeyEvent ke)
  {
    ConstraintBuilder cb = getConstraintBuilder();

    super.processKeyEvent(ke);

    // Keys are handled after the superclass, and only when the event is unconsumed and the builder
    // is missing or enabled.
    if (!ke.isConsumed() && (cb == null || cb.isEnabled()))
    {
      if (ke.getID() == KeyEvent.KEY_PRESSED &&
          ke.getKeyCode() == KeyEvent.VK_F10 &&
          (ke.getModifiers() & InputEvent.SHIFT_MASK) != 0)
      {
        // Shift+F10 opens the context menu at the wrapper's own origin.
        _showMenu(0, 0);
        ke.consume();
      }
      else if (ke.getID() == KeyEvent.KEY_PRESSED &&
               ke.getKeyCode() == KeyEvent.VK_TAB && hasFocus())
      {
        ParentComponent pcc;

        // Shift+Tab is consumed only when this wrapper is the first child of its parent component,
        // which then gets focus; otherwise it is left unconsumed for default traversal.
        if (ke.isShiftDown())
        {
          pcc = getParentComponent();

          if (pcc.getIndex(this) == 0)
          {
            pcc.requestFocus();
            ke.consume();
          }
        }
        else
        {
          // Plain Tab is always consumed. It moves focus into the wrapped parent's focus component
          // or, failing that, into the child.
          pcc = getWrappedParentComponent();

          if (pcc != null)
          {
            pcc.getFocusComponent().requestFocus();
          }
          else
          {
            getChild().requestFocus();
          }

          ke.consume();
        }
      }
    }
  }

  protected void processMouseEvent(MouseEvent me)
  {
    ConstraintBuilder cb = getConstraintBuilder();

    super.processMouseEvent(me);

    // Acts only on unconsumed events while the builder is missing or enabled.
    if (!me.isConsumed() && (cb == null || cb.isEnabled()))
    {
      int x = me.getX();
      int y = me.getY();

      // Events outside the wrapper's bounds are ignored, even when the event is delivered here.
      if (!contains(x, y))
      {
        return;
      }

      boolean consume = false;
      int id = me.getID();

      // A popup trigger opens the menu at the event point; a press updates the selection. Both are
      // consumed.
      if (me.isPopupTrigger())
      {
        _showMenu(x, y);
        consume = true;
      }
      else if (id == MouseEvent.MOUSE_PRESSED)
      {
        trySelection(me);
        consume = true;
      }

      if (consume)
      {
        me.consume();
      }
    }
  }

  protected Color getSelectionColor()
  {
    return getConstraintBuilder().SELECTION_COLOR;
  }

  /**
   * Returns null before a child is added. Each constructor adds exactly one child, through
   * _setChild.
   */
  protected Component getChild()
  {
    Component child = null;

    if (getComponentCount() != 0)
    {
      child = getComponent(0);
    }

    return child;
  }

  public void dragEnter(DragSourceDragEvent dsde)
  {
  }

  public void dragOver(DragSourceDragEvent dsde)
  {
  }

  public void dropActionChanged(DragSourceDragEvent dsde)
  {
  }

  public void dragExit(DragSourceEvent dse)
  {
  }

  public void dragDropEnd(DragSourceDropEvent dsde)
  {
    // Undoes both of the settings made in tryDrag once the drag ends, however it ends.
    _isDragging = false;
    getConstraintBuilder().setDragging(this, false);
  }

  public boolean isDragging()
  {
    return _isDragging;
  }

  public void dragEnter(DropTargetDragEvent dtde)
  {
    // Shows replace feedback when the drag is acceptable, otherwise rejects it.
    if (_acceptDrag(dtde))
    {
      setReplacing(true);
    }
    else
    {
      dtde.rejectDrag();
    }
  }

  public void dragOver(DropTargetDragEvent dtde)
  {
    // The check is repeated on every move; a rejected drag here does not change the feedback that
    // dragEnter set.
    if (_acceptDrag(dtde))
    {
    }
    else
    {
      dtde.rejectDrag();
    }
  }

  public void dropActionChanged(DropTargetDragEvent dtde)
  {
  }

  public void dragExit(DropTargetEvent evt)
  {
    setReplacing(false);
  }

  public void drop(DropTargetDropEvent dtde)
  {
    // Feedback is cleared before anything else, so it goes away whether the drop succeeds or not.
    setReplacing(false);

    DropTargetContext dtc = dtde.getDropTargetContext();

    // Drops while the wrapper is disabled, or while an ancestor is being dragged, complete as
    // failed. Otherwise the drop is accepted as a move.
    if (!_acceptDrop(dtde))
    {
      dtc.dropComplete(false);
      return;
    }
    else
    {
      dtde.acceptDrop(DnDConstants.ACTION_MOVE);
    }

    Transferable t = dtde.getTransferable();
    Object obj = null;

    // A data descriptor becomes a new constraint component, built by the builder, which then
    // replaces this wrapper.
    if (t.isDataFlavorSupported(DBUIDataFlavors.DATA_DESCRIPTOR_FLAVOR))
    {
     try 
     {
        obj = t.getTransferData(DBUIDataFlavors.DATA_DESCRIPTOR_FLAVOR);
     }
     catch (IOException e)
     { 
       obj = null;
     }
     catch (UnsupportedFlavorException e)
     {
        obj = null;
     }
     if (obj instanceof DataDescriptor)
     {
      DataDescriptor db = (DataDescriptor) obj;

      if (db != null)
      {
        dtc.dropComplete(true);

        ConstraintComponent comp =
          getConstraintBuilder().createConstraintComponent(db);

        getConstraintBuilder().replaceConstraintBuilderComp(comp,
                                                            this);
      }
     }
    }

    // This flavor is tried only if the previous one yielded no object. A dropped constraint
    // component replaces this wrapper directly.
    if (obj == null &&
        (t.isDataFlavorSupported(DBUIDataFlavors.CONSTRAINT_COMPONENT_FLAVOR)))
    {
     try
     {
      obj = t.getTransferData(DBUIDataFlavors.CONSTRAINT_COMPONENT_FLAVOR);
     } 
     catch (IOException e)
     { 
       obj = null;
     }
     catch (UnsupportedFlavorException e)
      { 
       obj = null;
     }
     if (obj instanceof ConstraintComponent)
      {
       ConstraintComponent comp = (ConstraintComponent) obj;

       if (comp != null)
       {
         dtc.dropComplete(true);
         getConstraintBuilder().replaceConstraintBuilderComp(comp,
                                                             this);
       }
      }
    }

    // Tried last, under the same rule. A dropped array of builder components replaces this wrapper
    // as a group.
    if (obj == null && 
        (t.isDataFlavorSupported(CBCompArray.CB_COMP_ARRAY_FLAVOR)))
    {
      
     try
     {
      obj = t.getTransferData(CBCompArray.CB_COMP_ARRAY_FLAVOR);
     }
     catch (IOException e)
     {  
       obj = null;
     }
     catch (UnsupportedFlavorException e)
     {
      obj = null; 
     }
     if (obj instanceof CBCompArray)
     {
      ConstraintBuilderComp[] a = ((CBCompArray)obj).getData();

      if (a != null)
      {
        dtc.dropComplete(true);

        // dropComplete(true) has already been reported at this point, so a dropped set that
        // contains this wrapper ends as a success with no change.
        for (int i = 0; i < a.length; i++) // don't drop onto self
        {
          if (a[i] == this)
          {
            return;
          }
        }

        getConstraintBuilder().replaceConstraintBuilderComp(a, this);
      }
     }
    }
  }

  protected int getAccessActionCount()
  {
    // Five accessible actions, numbered 0 to 4; getAccessActionDescription and doAccessAction use
    // the same numbering.
    return 5;
  }

  /**
   * Returns null for any action index outside 0 to 4.
   */
  protected String getAccessActionDescription(int action)
  {
    String desc = null;

    switch (action)
    {
      case 0 :
        desc = getTranslatedAccessibleString("TOGGLE_SELECT");
        break;

      case 1 :
        desc = getTranslatedAccessibleString("PERFORM_NOT");
        break;

      case 2 :
        desc = getTranslatedAccessibleString("CREATE_AND");
        break;

      case 3 :
        desc = getTranslatedAccessibleString("CREATE_OR");
        break;

      case 4 :
        desc = getTranslatedAccessibleString("DELETE");
        break;
    }

    return desc;
  }


  /**
   * Returns false only for an unknown action index; every listed action reports success.
   */
  protected boolean doAccessAction(int action)
  {
    boolean success = true;

    switch (action)
    {
      case 0 : // toggle select
      {
        boolean add = !isSelected();

        if (add)
        {
          getConstraintBuilder().addToSelection(this, false);
        }
        else
        {
          getConstraintBuilder().removeFromSelection(this, false);
        }
      }

      break;

      case 1 : // perform not
        performNot();
        break;

      case 2 : // create and
        // The and, or and delete actions make this wrapper the whole selection first, so they
        // apply to it alone.
        getConstraintBuilder().setSelection(this);
        getConstraintBuilder().performCreateAndOr(true, false);
        break;

      case 3 : // create or
        getConstraintBuilder().setSelection(this);
        getConstraintBuilder().performCreateAndOr(false, false);
        break;

      case 4 : // delete
        getConstraintBuilder().setSelection(this);
        getConstraintBuilder().deleteSelectedComponents();
        break;

      default :
        success = false;
        break;
    }

    return success;
  }

  /**
   * Starts a move drag only when the builder allows dragging the item and no drag from this
   * wrapper is already running. An unselected item first becomes the sole selection, and the
   * builder's interior is repainted at once.
   */
  void tryDrag(DragGestureEvent dge, boolean fromChild)
  {
    ConstraintBuilderComp cbc = _getCBComponent();
    ConstraintBuilder cb = getConstraintBuilder();

    if (cb.canDrag(cbc) && !_isDragging)
    {
      if (!cbc.isSelected())
      {
        cb.setSelection(cbc);
        cb.paintImmediateInterior();
      }

      // shift the drag origin into the middle of the grab area
      Point dragOrigin = dge.getDragOrigin();
      // The origin x is put at the strip center, and y is negated. For a wrapped parent, y is
      // further reduced by this wrapper's y and, for child gestures, the child's y. Example: y = 7
      // on the child, with the child at 3 and the wrapper at 40, gives -7-40-3 = -50.
      dragOrigin.x = 5;
      dragOrigin.y = -dragOrigin.y;
      if (cbc instanceof ParentComponent)
      {
        dragOrigin.y -= getLocation().y;

        if (fromChild)
        {
          dragOrigin.y -= getChild().getLocation().y;
        }
      }
      // The flag is set before startDrag and reported to the builder afterwards. Ancestor drop
      // checks read it through isDragging.
      _isDragging = true;
      dge.startDrag(DragSource.DefaultMoveDrop,
                    cb.getDragImage(),
                    dragOrigin,
                    cb.getDragTransferable(),
                    this);
      cb.setDragging(this, _isDragging);
    }
  }

  /**
   * Shift adds to the selection and Ctrl toggles. A plain press selects only an unselected item,
   * so it leaves an existing multi-selection unchanged. Focus is then requested on the item either
   * way.
   */
  void trySelection(MouseEvent me)
  {
    ConstraintBuilderComp cbc = _getCBComponent();
    ConstraintBuilder cb = getConstraintBuilder();

    if (me.isShiftDown())
    {
      cb.addToSelection(cbc);
    }
    else if (me.isControlDown())
    {
      cb.toggleSelection(cbc);
    }
    else if (!cb.isSelected(cbc))
    {
      cb.setSelection(cbc);
    }
    cbc.requestDBUIFocus(false);
  }

  void childMouseEvent(MouseEvent me)
  {
    ConstraintBuilder cb = getConstraintBuilder();

    if (!me.isConsumed() && cb.isEnabled())
    {
      // Coordinates are in the child's space, so the hit test uses child.contains. For the menu,
      // the child's location is added to convert the point to wrapper coordinates.
      int x = me.getX();
      int y = me.getY();
      Component child = getChild();

      if (!child.contains(x, y))
      {
        return;
      }

      boolean consume = false;

      if (me.isPopupTrigger())
      {
        Point location = child.getLocation();

        _showMenu(x + location.x, y + location.y);
        consume = true;
      }
      else if (me.getID() == MouseEvent.MOUSE_PRESSED)
      {
        trySelection(me);
        consume = true;
      }

      if (consume)
      {
        me.consume();
      }
    }
  }

  /**
   * The strip plus the border's horizontal insets, without the focus insets. With border insets of
   * 2 this gives 14.
   */
  int getBorderWidth()
  {
    BorderPainter b = DBUILookAndFeel.getLookAndFeel()
                          .getRaisedBorderPainter(null);
    ImmInsets bi = b.getInsets(getPaintContext());
    return GRAB_WIDTH + (bi.left + bi.right);
  }

  private boolean _acceptDrag(DropTargetDragEvent dtde)
  {
    if (!isEnabled())
    {
      return false;
    }

    // Walks every ancestor parent component; while any of them is being dragged, nothing may be
    // dropped inside it.
    ConstraintBuilderComp c = getParentComponent();

    while (c != null)
    {
      if (c.isDragging())
      {
        return false;
      }
      else
      {
        c = c.getParentComponent();
      }
    }

    // The drag is accepted if any offered flavor matches one of the three handled in drop. The
    // array flavor is matched by equals, the other two through TransferUtils.supportsDataFlavor.
    DataFlavor[] flavors = dtde.getCurrentDataFlavors();

    if (flavors != null)
    {
      for (int i = 0; i < flavors.length; i++)
      {
        if (TransferUtils.supportsDataFlavor(flavors[i],
                                             DBUIDataFlavors.DATA_DESCRIPTOR_FLAVOR))
        {
          return true;
        }
        else if (TransferUtils.supportsDataFlavor(flavors[i],
                                             DBUIDataFlavors.CONSTRAINT_COMPONENT_FLAVOR))
        {
          return true;
        }
        else if (CBCompArray.CB_COMP_ARRAY_FLAVOR.equals(flavors[i]))
        {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Repeats the enabled and ancestor-dragging checks of _acceptDrag. Flavors are not checked here;
   * drop tests them itself.
   */
  private boolean _acceptDrop(DropTargetDropEvent dtde)
  {
    if (!isEnabled())
    {
      return false;
    }

    ConstraintBuilderComp c = getParentComponent();

    while (c != null)
    {
      if (c.isDragging())
      {
        return false;
      }
      else
      {
        c = c.getParentComponent();
      }
    }

    return true;
  }

  private void _showMenu(int x, int y)
  {
    ConstraintBuilderComp cbc = _getCBComponent();

    // For a wrapped parent, the point is shifted by this wrapper's location, so it is given
    // relative to the parent component that the menu is shown for.
    if (cbc instanceof ParentComponent)
    {
      Point location = getLocation();

      x += location.x;
      y += location.y;
    }

    getConstraintBuilder().showMenu(cbc, x, y);
  }

  private void _setChild(Component comp)
  {
    // Adds the child and makes it a move-drag source flagged as coming from the child. It also
    // forwards the child's presses and releases to childMouseEvent.
    add(comp);

    DragSource src = DragSource.getDefaultDragSource();
    _childDragGestureRecognizer = src.createDefaultDragGestureRecognizer(comp, 
      DnDConstants.ACTION_MOVE,  new StartDrag(true));

    comp.addMouseListener(new Mouser(this));

    // ChildSelect is installed only when no parent component is wrapped, and only on the child's
    // descendants, not on the child itself.
    if (getWrappedParentComponent() == null)
    {
      ChildSelect sel = new ChildSelect(this);
      if (comp instanceof Container)
      {
        _addMouseListener((Container)comp, sel);
      }
    }
  }

  /**
   * Returns the item that selection, drags and menus act on: this wrapper for a constraint
   * component, otherwise the wrapped parent.
   */
  private ConstraintBuilderComp _getCBComponent()
  {
    ConstraintBuilderComp cbc;

    if (getConstraintComponent() != null)
    {
      cbc = this;
    }
    else
    {
      cbc = getWrappedParentComponent();
    }

    return cbc;
  }

  /**
   * Depth-first over the whole subtree. Only components present at the time of the call receive
   * the listener.
   */
  private void _addMouseListener(Container parent, MouseListener ml)
  {
    int count = parent.getComponentCount();

    for (int i = 0; i < count; i++)
    {
      Component child = parent.getComponent(i);

      child.addMouseListener(ml);

      if (child instanceof Container)
      {
        _addMouseListener((Container)child, ml);
      }
    }
  }

  private void _addDropTarget(LWComponent parent)
  {
    // Stops at any component that already has an EWT drop target, without descending into it.
    if (JFCSupport.getEWTDropTarget(parent) != null)
    {
      return;
    }

    // The DropTarget constructor attaches itself to the component, so the new object needs no
    // reference kept.
    new DropTarget(parent, this); // connects as dt to component

    int count = parent.getComponentCount();

    for (int i = 0; i < count; i++)
    {
      Component child = parent.getComponent(i);

      if (child instanceof LWComponent)
      {
        _addDropTarget((LWComponent)child);
      }
    }
  }

  /**
   * Set by the constraint-component constructor; _parentComponent is set by the parent-component
   * constructor.
   */
  private ConstraintComponent _constraintComponent;
  /**
   * Feedback flags changed only through setDropping and setReplacing, which also recolor the
   * child's background.
   */
  private boolean _dropping, _replacing;
  private ParentComponent _parentComponent;
  /**
   * True from tryDrag's startDrag until dragDropEnd.
   */
  private boolean _isDragging;
  private DragGestureRecognizer _childDragGestureRecognizer;
}
