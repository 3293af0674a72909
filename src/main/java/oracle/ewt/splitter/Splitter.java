package oracle.ewt.splitter;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.RGBImageFilter;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.accessibility.AccessibleValue;

import oracle.bali.share.util.IntegerUtils;
import oracle.ewt.access.AccessibleLWComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.ComponentUI;
import oracle.ewt.plaf.SplitPaneUI;
import oracle.ewt.thread.Task;
import oracle.ewt.thread.TaskEvent;
import oracle.ewt.thread.TaskScheduler;
import oracle.ewt.util.InputEventUtils;

/**
 * This class implements a simple two-pane split.
 * 
 * A Splitter contains at most two components; any layout manager
 * set on it is ignored.
 * 
 */
public class Splitter extends LWComponent
{
  /**
   * Value returned by splitterPosition if it's not visible.
   */
  static public final int SPLITTER_NOT_VISIBLE = -1;


  /**
   * Equals SPLITTER_NOT_VISIBLE; passed to setSplitterPosition, it hides the divider.
   */
  private static final int _NO_FEEDBACK = -1;
  /**
   * Value of _resizingOffset while no drag is in progress.
   */
  private static final int _POINT_OUTSIDE_SPLITTER = -1;
  /**
   * Differs from -1, so having no saved position is distinct from having saved a hidden divider.
   */
  private static final int _INVALID_SPLITTER_POS = -2;

  /**
   * Listener that forwards drags and releases from the children
   * while resizing.
   */
  private transient MouseCheck _mouseCheck = null;


  private PropertyChangeSupport _propertySupport;
  private int _splitterPosition;
  private int _oldSplitterPosition;
  private boolean _horizontal;
  private double _preferredRatio;
  private boolean _isContinuousLayout;

  private transient Validater _validater;
  private transient Visible _visible;

  private transient int _resizingOffset;
  private transient int _feedback;
  private transient Dimension _c1MinSize;
  private transient Dimension _c2MinSize;
  private transient Image _dragImage;

  private static final short _INIT_WITH_NONE = -1;
  private static final short _INIT_WITH_SIZE_RATIO = 1;
  private static final short _INIT_WITH_SPLIT_POS = 2;
  /**
   * The first layout with room derives the position from the ratio, which is 0.5 unless set.
   */
  private short _initSplitterPosWith = _INIT_WITH_SIZE_RATIO;



  /**
   * Create a splitter with no components, drawing the
   * splitter horizontally.
   */
  public Splitter()
  {
    this(true);
  }

  /**
   * Create a splitter with no components. Pass in true for
   * horizontal if the splitter should split the child components
   * with a horizontal splitter (the first component on top, the
   * second below it).
   */
  public Splitter(boolean horizontal)
  {
    this(null, null, horizontal);
  }

  /**
   * Create a splitter, with the given components split using the
   * given orientation.
   */
  public Splitter(
    Component c1, 
    Component c2, 
    boolean horizontal)
  {
    super();

    _feedback = _NO_FEEDBACK;
    _oldSplitterPosition = _INVALID_SPLITTER_POS;
    _horizontal = horizontal;
    _isContinuousLayout = true;
    _preferredRatio = 0.5d;

    // Always pass in null so that any attempt to change the layout
    // does not change this one
    super.setLayout(null);

    if (c1 != null)
      add(c1);

    if (c2 != null)
      add(c2);

    _splitterPosition = _NO_FEEDBACK;
    // A new int field is 0, which __isResizing would read as a drag in progress; this puts the
    // splitter in its idle state before any event arrives.
    _setResizingOffset(_POINT_OUTSIDE_SPLITTER);

    enableEvents(AWTEvent.COMPONENT_EVENT_MASK |
                 AWTEvent.KEY_EVENT_MASK |
                 AWTEvent.MOUSE_EVENT_MASK |
                 AWTEvent.MOUSE_MOTION_EVENT_MASK);

    updateUI(Splitter.class);
  }

  /**
   * Set whether or not layout updates continually as you drag the
   * splitter.
   */
  public void setContinuousLayout(boolean continuous)
  {
    _isContinuousLayout = continuous;
  }

  /**
   * Return whether or not layout updates continually as you drag the
   * splitter.
   */
  public boolean isContinuousLayout()
  {
    return _isContinuousLayout;
  }

  
  /**
   * Set the fraction of the available space given to the first
   * component. 0.5 gives 50%-50% split, 0.1 gives 10% to 90% split.
   * 
   * Setting the ratio will set the splitter position to the position
   * which maintains the required size ratio, while taking into
   * account the current size of the splitter divider.
   */
  public void setSizeRatio(double ratio)
  {
    _preferredRatio = ratio;

    if (!isShowing())
    {
      // Queue the _preferredRatio and calculate it in _initSplitterPosition().
      _initSplitterPosWith = _INIT_WITH_SIZE_RATIO;
    }
    else
    {
      // If not set to no splitter, set the splitter position
      // based on the new ratio. 

      int newSplitPosition = getSplitterPosition();
  
      // While the divider is hidden, only the ratio is stored.
      if (newSplitPosition != SPLITTER_NOT_VISIBLE)
      {
        Dimension size = getInnerSize();

        int available = (isHorizontal() ?
                               size.height : size.width) - getDividerSize();

        // Example: inner height 210, divider 10 and ratio 0.25 give position 50.
        newSplitPosition = (int)((double)available * ratio);

        setSplitterPosition(newSplitPosition);
      }
    }
  }


  /**
   * Get the fraction of the available space given to the first component.
   */
  public double getSizeRatio()
  {
    return _preferredRatio;
  }

  /**
   * Return the size of the split bar.
   */
  public int getDividerSize()
  {
    Painter painter = _getPainter();
    Dimension pSize = painter.getPreferredSize(getPaintContext());

    // The divider thickness is the painter's preferred extent along the split axis.
    if (isHorizontal())
      return pSize.height;
    else
      return pSize.width;
  }


  // ------------------------------------------------------------
  // Changes for PLAF
  // ------------------------------------------------------------

  /**
   * Discard the cached drag image when the UI changes.
   */
  @Override
  protected void setUI(ComponentUI ui)
  {
    super.setUI(ui);
    _dragImage = null;
  }

  /**
   * Reinstall the UI only when called for this class.
   */
  @Override
  protected void updateUI(Class currentClass)
  {
    // Subclasses passing their own class do not reinstall the UI here.
    if (currentClass == Splitter.class)
    {
        updateUI();
    }
  }


  @Override
  public Object getUIClassID()
  {
    return "SplitPaneUI";
  }


  // ------------------------------------------------------------
  // methods that implement the old interface of this guy
  // ------------------------------------------------------------

  /**
   * Return whether or not the components should be laid out
   * horizontally (i.e. where C1 is above C2).
   */
  public boolean isHorizontal()
  {
    return _horizontal;
  }

  /**
   * Set the state of the direction of the splitter. If true,
   * the splitter will be horizontal, and the first component
   * will be above the second. Otherwise splitter will be vertical
   * and first component will be to the left of second again.
   * Does not change READING DIRECTION.
   */
  public void setHorizontal(boolean horizontal)
  {
    if (horizontal != isHorizontal())
    {     
      _horizontal = horizontal;

      // The old value is always the opposite of the new one.
      _firePropertyChanged("horizontal",
                           horizontal ? Boolean.FALSE : Boolean.TRUE, 
                           horizontal ? Boolean.TRUE : Boolean.FALSE);

      AccessibleContext context = accessAccessibleContext();

      if (context != null)
      {
        context.firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                  horizontal ? AccessibleState.VERTICAL : AccessibleState.HORIZONTAL,
                  horizontal ? AccessibleState.HORIZONTAL : AccessibleState.VERTICAL);
      }

      // Re-create the dnd image.
      _dragImage = null;

      // Reset the position so that the preferred ratio is recomputed
      // for the new direction.
      setSplitterPosition(SPLITTER_NOT_VISIBLE);
      _invalidateAndRepaint();
    }
  }


  /**
   * Return the current position of the splitter. This value
   * is kept up to date while the component is being dragged.
   */
  public int getSplitterPosition()
  {
    return _splitterPosition;
  }



  /**
   * Set the current position of the splitter. This will cause
   * the resulting layout to be valid upon completion.
   */
  public void setSplitterPosition(int newSplitPos)
  {
    int oldSplitPos = getSplitterPosition();  

    // While not showing, the value is stored unchecked and applied by _initSplitterPosition once
    // there is room; the change is fired even if the value is the same.
    if (!isShowing())
    {
      // Queue the newSplitPos and calculate it in _initSplitterPosition().
      _splitterPosition = newSplitPos;
      _initSplitterPosWith = _INIT_WITH_SPLIT_POS;
      _fireSplitterPosChange(oldSplitPos);
    }
    else
    {
      // A direct set while showing overrides any queued ratio or position.
      _initSplitterPosWith = _INIT_WITH_NONE;
      int checkedSplit = _checkSplitterPosition(newSplitPos);

      if (oldSplitPos != checkedSplit)
      {
        _splitterPosition = checkedSplit;

        // set _preferredRatio
        if (_splitterPosition != SPLITTER_NOT_VISIBLE)
        {
          // Example: position 50 with 200 pixels available sets the ratio to 0.25.
          int available = _getAvailableSize();

          if (available > 0)
            _preferredRatio = (double)_splitterPosition / available;
          else
            _preferredRatio = 0;
        }
        else
        {
          // Hiding the divider resets the ratio, so it comes back at an even split.
          _preferredRatio = 0.5d;
        }

        _fireSplitterPosChange(oldSplitPos);

        // While dragging, children are laid out at once under the tree lock and painted
        // immediately so they follow the mouse; otherwise layout waits for the scheduled
        // validation.
        if (__isResizing())
        {
          synchronized (getTreeLock())
          {
            _doRecursiveLayout(this);
          }
          // Paint the new splitter right away while resizing.
          paintImmediate();
        }
        else
          _invalidateAndRepaint();
      }
    }
  }



  // ------------------------------------------------------------
  // Events send
  // ------------------------------------------------------------


  /**
   * Add a listener to respond to fired events (mainly the splitter
   * position).
   */
  @Override
  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    if (_propertySupport == null)
      _propertySupport = new PropertyChangeSupport(this);

    _propertySupport.addPropertyChangeListener(l);
  }

  /**
   * Remove a property change listener.
   */
  @Override
  public void removePropertyChangeListener(PropertyChangeListener l)
  {
    if (_propertySupport != null)
      _propertySupport.removePropertyChangeListener(l);
  }

  // ------------------------------------------------------------
  // Stuff that implements LWComponent
  // ------------------------------------------------------------

  @Override
  public boolean isFocusTraversable()
  {
    // The splitter takes focus only while the divider is shown.
    return (getSplitterPosition() != SPLITTER_NOT_VISIBLE);
  }

  @Override
  public Dimension getPreferredSize()
  {
    Component c1 = _getFirstComponent();
    Component c2 = _getSecondComponent();

    return _computeSize(c1 == null ? null : c1.getPreferredSize(),
                        c2 == null ? null : c2.getPreferredSize());
  }


  @Override
  public Dimension getMinimumSize()
  {
    Component c1 = _getFirstComponent();
    Component c2 = _getSecondComponent();

    return _computeSize(c1 == null ? null : c1.getMinimumSize(),
                        c2 == null ? null : c2.getMinimumSize());
  }


  @Override
  public Dimension getMaximumSize()
  {
    Component c1 = _getFirstComponent();
    Component c2 = _getSecondComponent();

    return _computeSize(c1 == null ? null : c1.getMaximumSize(),
                        c2 == null ? null : c2.getMaximumSize());
  }

  /**
   * The constructor calls super.setLayout(null) directly, since this override discards its
   * argument.
   */
  @Override
  public void setLayout(LayoutManager m)
  {
    // Don't do anything
  }

  @Override
  public void remove(int i)
  {
    // The listener is detached before removal, while index i still refers to this child.
    Component comp = getComponent(i);
    comp.removeComponentListener(_visible);
    super.remove(i);
    // Hides the divider; the next layout gives a single remaining child the whole area.
    setSplitterPosition(_NO_FEEDBACK);
    // We do not have a saved position yet.
    _oldSplitterPosition = _INVALID_SPLITTER_POS;
  }

  /**
   * Removes all components and resets the splitter position.
   */
  @Override
  public void removeAll() 
  {
    Component[] comps = getComponents(); 

    if (comps != null)
    {
      for (int i = 0; i < comps.length; i++)
        comps[i].removeComponentListener(_visible);
    }

    super.removeAll();
    setSplitterPosition(_NO_FEEDBACK);
    // We do not have a saved position yet.
    _oldSplitterPosition = _INVALID_SPLITTER_POS;
  }


  /**
   * Override, to propagate the state to the children.
   */
  @Override
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);

    //
    // If we're being enabled or disabled, make sure all the children match
    //
    Component[] comps = getComponents();
    // Every child takes the new state, including one that was set differently on its own.
    for (int i = 0; i < comps.length; i++)
      comps[i].setEnabled(enabled);

    repaint();
  }

  @Override
  public void doLayout()
  {
    // Initialize the splitter position, if it has not yet been initialised.
    _initSplitterPosition();

    Component c1 = _getFirstComponent();
    Component c2 = _getSecondComponent();
    Dimension size = getInnerSize();
    Point origin = getInnerOrigin();

    if ((c1 != null) && (c2 != null) && c1.isVisible() && c2.isVisible())
    {
      int dividerSize = getDividerSize();

      // Refreshed on every layout; dragging, the keyboard and the accessible range clamp against
      // these cached values.
      _c1MinSize = c1.getMinimumSize();
      _c2MinSize = c2.getMinimumSize();

      // -1 marks a start still to be derived from the position; only the pending branch below sets
      // 0.
      int c2Start = -1;
      int offset = getSplitterPosition();

      if (offset == SPLITTER_NOT_VISIBLE)
      {
        // Nothing pending, so the position is rebuilt from the stored ratio: 306 pixels minus a 6
        // pixel divider at 0.5 gives 150.
        if (_initSplitterPosWith == _INIT_WITH_NONE)
        {
          int available = (isHorizontal() ? 
                                size.height : size.width) - dividerSize;

          // Set the splitter position
          setSplitterPosition((int)((double)available * _preferredRatio));

          offset = getSplitterPosition();
        }
        else
        {
          // Position still pending: give the second component all the space.
          offset = 0;
          c2Start = 0;
        }
      }

      // Example, vertical: width 300, position 100 and divider 6 give the first child width 100
      // and start the second at 106 with width 194.
      if (c2Start != 0)
        c2Start = dividerSize + offset;

      if (isHorizontal())
      {
        c1.setBounds(
          origin.x,
          origin.y,
          size.width,
          offset);
        c2.setBounds(
          origin.x,
          origin.y + c2Start,
          size.width,
          size.height - c2Start);
      }
      else
      {
                  
        c1.setBounds(
          origin.x,
          origin.y,
          offset,
          size.height);
        c2.setBounds(
          origin.x + c2Start,
          origin.y,
          size.width - c2Start,
          size.height);
      }
    }
    else
    {
      // At most one component is visible: save the position and
      // hide the splitter.
      if (_oldSplitterPosition == _INVALID_SPLITTER_POS)
        _oldSplitterPosition = getSplitterPosition();

      // Hide the splitter.
      setSplitterPosition(_NO_FEEDBACK);

      // Only one child is sized, the first taking priority; a hidden child keeps its old bounds.
      if (c1 != null && c1.isVisible())
        c1.setBounds(origin.x,
                     origin.y,
                     size.width,
                     size.height);
      else
        if (c2 != null && c2.isVisible())
          c2.setBounds(origin.x,
                       origin.y,
                       size.width,
                       size.height);
    }
  }


  @Override
  public void paintInterior(Graphics g)
  {
    int pos = getSplitterPosition();

    if (pos != SPLITTER_NOT_VISIBLE)
    {
      Dimension size = getInnerSize();
      int dividerSize = getDividerSize();
      int x = 0;
      int y = 0;

      if (isHorizontal())
      {
        size.height = dividerSize;
        y = pos;
      }
      else
      {
        size.width = dividerSize;
        x = pos;
      }

      _getPainter().paint(
        getPaintContext(),
        g,
        x,
        y,
        size.width,
        size.height);

      // Finally paint a draging feedback image if needed
      _paintFeedback();
    }
  }

  @Override
  public void addNotify()
  {
    super.addNotify();

    // See also, doLayout.
    // Set the splitter position (and initialises _initSplitterPosWith).
    _initSplitterPosition();
  }

  @Override
  protected int getPaintState()
  {
    int state = super.getPaintState();

    // extra paint state bit while resizing
    if (__isResizing())
      state |= 2;

    return state;
  }

  @Override
  protected int getRepaintFlags()
  {
    return super.getRepaintFlags() | _getPainter().getRepaintFlags(getPaintContext());
  }


  @Override
  protected int getInvalidateFlags()
  {
    return super.getInvalidateFlags() | 
           0x4000 |
           _getPainter().getInvalidateFlags(getPaintContext());
  }


  @Override
  protected void addImpl(Component comp, Object constraints, int index)
  {
    // How many components already added?
    int numComp = getComponentCount();

    // Allow only two children of course
    if (numComp == 2)
      throw new IllegalStateException("Only two components can be added to the splitter");

    // Created lazily because the field is transient and comes back null after deserialisation.
    if (_visible == null)
      _visible = new Visible();

    comp.addComponentListener(_visible);

    super.addImpl(comp, constraints, index);
    // Each add hides the divider and forgets the saved position; the next layout rebuilds the
    // position from the ratio.
    setSplitterPosition(_NO_FEEDBACK);
    // We do not have a saved position yet.
    _oldSplitterPosition = _INVALID_SPLITTER_POS;

    _invalidateAndRepaint();
  }

  @Override
  protected void processKeyEvent(KeyEvent e)
  {
    super.processKeyEvent(e);

    if (!e.isConsumed() && isEnabled())
    {
      if ((e.getID() == KeyEvent.KEY_PRESSED) &&
          !e.isAltDown() && !e.isControlDown())
      {
        int keyCode = e.getKeyCode();

        int pointerPosition = getSplitterPosition();
        int oldPointerPosition = pointerPosition;

        // Arrows move the divider one pixel, and only along the split axis; the other arrows are
        // ignored.
        switch(keyCode)
        {
          // Tab moves focus into the children and is consumed only if a child took it.
          case KeyEvent.VK_TAB:
            if (_transferFocus(e.isShiftDown()))
              e.consume();

            break;

          case KeyEvent.VK_LEFT:

            if (!isHorizontal())
              pointerPosition--;

            break;

          case KeyEvent.VK_RIGHT:

            if (!isHorizontal())
              pointerPosition++;

            break;

          case KeyEvent.VK_UP:

            if (isHorizontal())
              pointerPosition--;

            break;

          case KeyEvent.VK_DOWN:

            if (isHorizontal())
              pointerPosition++;

            break;

          default:
        }

        // If the pointer has just moved, consume the event
        // so that nothing in front of it can respond.
        if (oldPointerPosition != pointerPosition)
        {
          // setSplitterPosition clamps the request, so the key is consumed even when the divider
          // is already at its limit.
          setSplitterPosition(pointerPosition);
          e.consume();
        }
      }
    }
  }

  @Override
  protected void processMouseEvent(MouseEvent e)
  {
    super.processMouseEvent(e);

    if (!e.isConsumed() && isEnabled())
    {
      Point origin = getInnerOrigin();
      // Translated after the listeners have seen the event, so the handlers below compare
      // coordinates in the inner area where the position is measured.
      e.translatePoint(-origin.x, -origin.y);

      boolean handled = false;

      switch (e.getID())
      {
        case MouseEvent.MOUSE_EXITED:
          setCursor(Cursor.getDefaultCursor());
          handled = true;
          break;

        case MouseEvent.MOUSE_PRESSED:
          handled = _processMousePressed(e);
          break;

        case MouseEvent.MOUSE_RELEASED:
          handled = _processMouseReleased(e);
          break;
      }

      if (handled)
        e.consume();
    }
  }


  @Override
  protected void processMouseMotionEvent(MouseEvent e)
  {
    super.processMouseMotionEvent(e);

    if (!e.isConsumed() && isEnabled())
    {
      Point origin = getInnerOrigin();
      e.translatePoint(-origin.x, -origin.y);

      boolean handled = false;

      switch (e.getID())
      {
        case MouseEvent.MOUSE_DRAGGED:
          handled = _processMouseDragged(e);
          break;

        case MouseEvent.MOUSE_MOVED:
          handled = _processMouseMoved(e);
          break;
      }

      if (handled)
        e.consume();
    }
  }



  @Override
  protected void processComponentEvent(ComponentEvent e)
  {
    super.processComponentEvent(e);

    if (e.getID() == ComponentEvent.COMPONENT_RESIZED)
    {
      // the size of our drag image depends on our size, so
      // recreate it.
      _dragImage = null;

      // A pending position is applied through a scheduled validation; otherwise the stored ratio
      // is kept, so 400 pixels at 0.25 give position 100.
      if (_initSplitterPosition())
      {
        invalidate();

        if (_validater == null) 
          _validater = new Validater();

        TaskScheduler.getDefaultTaskScheduler().schedule(_validater, 0);
      }
      else // already initialised: keep the preferred ratio
        setSplitterPosition((int)(_preferredRatio * _getAvailableSize()));
    }
    else if (e.getID() == ComponentEvent.COMPONENT_SHOWN)
    {
      // Applies a position or ratio queued while the splitter was hidden.
      _initSplitterPosition();
    }
  }


  // ------------------------------------------------------------
  // AccessibleContext support
  // ------------------------------------------------------------

  
  private class Access extends AccessibleLWComponent
                       implements AccessibleValue
  {
    public Access()
    {
      super(Splitter.this);
    }


    @Override
    public AccessibleStateSet getAccessibleStateSet()
    {
      AccessibleStateSet states = super.getAccessibleStateSet();
      
      if (__isResizing())
        states.add(AccessibleState.BUSY);

      if (isHorizontal())
        states.add(AccessibleState.HORIZONTAL);
      else
        states.add(AccessibleState.VERTICAL);

      return states;
    }

    
    // ------------------------------------------------------------
    // AccessibleValue implementation
    // ------------------------------------------------------------

    
    /**
     * Get the AccessibleValue Context for this component
     */
    @Override
    public AccessibleValue getAccessibleValue()
    {
      return this;
    }


    /**
     * Get the splitter position of this control
     */
    public Number getCurrentAccessibleValue()
    {
      return IntegerUtils.getInteger(getSplitterPosition());
    }


    /**
     * Set the new splitter position of this control
     */
    public boolean setCurrentAccessibleValue(Number node)
    {
      // Always reports success; the value is clamped when the splitter is showing.
      setSplitterPosition(node.intValue());
      return true;
    }


    /**
     * Get the minimum position of this control (in pixels)
     */
    public Number getMinimumAccessibleValue()
    {
      return IntegerUtils.getInteger(__getMinimumPosition());
    }


    /**
     * Get the maximum position of this control (in pixels)
     */
    public Number getMaximumAccessibleValue()
    {
      return IntegerUtils.getInteger(__getMaximumPosition());
    }


    @Override
    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.SPLIT_PANE;
    }
  }

  @Override
  protected AccessibleContext createAccessibleContext() 
  {
    return new Access();
  }
  

  // ------------------------------------------------------------
  // Private methods
  // ------------------------------------------------------------


  final boolean __isResizing()
  {
    return (_resizingOffset != _POINT_OUTSIDE_SPLITTER);
  }

  /**
   * Does nothing while not showing; addNotify and the show event apply the state later.
   */
  final void _invalidateAndRepaint()
  {
    // Invalidate and schedule a deferred validation rather than
    // calling the full invalidateAndRepaint.
    if (isShowing())
    {
      invalidate();

      if (_validater == null)
        _validater = new Validater();

      TaskScheduler.getDefaultTaskScheduler().schedule(_validater, 0);
    }
  }

  private void _setResizingOffset(int offset)
  {
    if (_resizingOffset != offset)
    {
      _resizingOffset = offset;
      invalidateAndRepaintIfNecessary(2);
    }
  }


  private Dimension _computeSize(Dimension size1, Dimension size2)
  {
    int width = 0;
    int height = 0;

    if (size1 != null)
    {
      height = size1.height;
      width = size1.width;
    }

    if (size2 != null)
    {
      if (isHorizontal())
      {
        height += size2.height;

        if (size2.width > width)
          width = size2.width;
      }
      else
      {
        width += size2.width;

        if (size2.height > height)
          height = size2.height;
      }
    }

    // add in the divider along the split direction
    int dividerSize = getDividerSize();

    if (isHorizontal())
      height += dividerSize;
    else
      width += dividerSize;

    // Example, horizontal: children of 100x40 and 80x60 with a divider of 5 give 100x105 before
    // the insets are added.
    return convertInnerToOuterSize(width, height);
  }


  private boolean _processMousePressed(MouseEvent e)
  {
    // Other buttons reset the cursor and leave the event unconsumed.
    if (!InputEventUtils.isLeftMouseButton(e))
    {
      // drag only by left button
      setCursor(Cursor.getDefaultCursor());
      return false;
    }

    int offset = _pointInSplitter(e.getX(), e.getY());

    if (offset != _POINT_OUTSIDE_SPLITTER)
    {
      _setResizingOffset(offset);
      
      Cursor cursor;

      if (isHorizontal())
        cursor = Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR);
      else
        cursor = Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);

      setCursor(cursor);

      _bugWorkAround(true);
    }

    // Every left press is consumed, even one that misses the divider.
    return true;
  }

  private boolean _processMouseReleased(MouseEvent e)
  {
    if (!__isResizing())
      return false;

    // Repaints from the steps below are held until the finally block, which also runs if one of
    // them throws.
    freezeRepaints();

    try
    {
      // Read before the reset below, which overwrites the grab offset.
      int offset = _resizingOffset;
      // Remove the current feedback.
      _updateFeedback(_NO_FEEDBACK);
      _setResizingOffset(_POINT_OUTSIDE_SPLITTER);
      setCursor(Cursor.getDefaultCursor());

      int mousePos = _checkMousePosition(e);
      // Subtracting the grab offset keeps the divider where it was grabbed: grabbed 3 pixels in
      // and released at 153 gives position 150.
      setSplitterPosition(mousePos - offset);

      _invalidateAndRepaint();
    }
    finally
    {
      unfreezeRepaints();
    }

    _bugWorkAround(false);
    return true;
  }

  private boolean _processMouseMoved(MouseEvent e)
  {
    int offset = _pointInSplitter(e.getX(), e.getY());

    Cursor cursor;

    if (offset != _POINT_OUTSIDE_SPLITTER)
    {
      if (isHorizontal())
        cursor = Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR);
      else
        cursor = Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);
    }
    else
    { 
      cursor = Cursor.getDefaultCursor();
    }

    setCursor(cursor);

    return true;
  }

  private boolean _processMouseDragged(MouseEvent e)
  {
    if (__isResizing())
    {
      int mousePos = _checkMousePosition(e);

      // Without continuous layout only the feedback image moves; the position is set on release.
      if (_isContinuousLayout)
        setSplitterPosition(mousePos - _resizingOffset);
      else
        _updateFeedback(mousePos);

      return true;
    }

    return false;
  }


  private int _checkMousePosition(MouseEvent e)
  {
    int mousePos = isHorizontal() ? e.getY() : e.getX();

    // Get inside dimension
    Dimension insides = getInnerSize();
    int dividerSize = getDividerSize();
    // Fills any minimum size not cached yet, so the comparisons below have values.
    _getMinimumSizes();

    if (isHorizontal())
    {
      // Example: height 300, minimums 50 and 80 and divider 10 keep the mouse between 50 and 210.
      if (mousePos < _c1MinSize.height)
        mousePos = _c1MinSize.height;
      else
      {
        if (mousePos > (insides.height - _c2MinSize.height - dividerSize))
          mousePos = (insides.height - _c2MinSize.height - dividerSize);
      }
    }
    else
    {
      if (mousePos < _c1MinSize.width)
        mousePos = _c1MinSize.width;
      else
      {
        if (mousePos > (insides.width - _c2MinSize.width - dividerSize))
          mousePos = (insides.width - _c2MinSize.width - dividerSize);
      }
    }

    return mousePos;
  }

  private int _pointInSplitter(int x, int y)
  {
    int target = isHorizontal() ? y : x;

    // Only when both children fit with room to spare; otherwise a press never starts a drag.
    if (_canResize(target))
    {
      int offset = getSplitterPosition();
      int dividerSize = getDividerSize();
      int k = target - offset;

      // Returns how far into the divider the point lies, from 0 to dividerSize - 1.
      if ((k >= 0) && (k < dividerSize))
        return k;
    }

    return _POINT_OUTSIDE_SPLITTER;
  }

  private boolean _canResize(int target)
  {
    Component c1 = _getFirstComponent();
    Component c2 = _getSecondComponent();

    if ((c1 == null) || (c2 == null))
      return false;

    boolean res = true;

    Dimension inside = getInnerSize();
    int dividerSize = getDividerSize();
    _getMinimumSizes();

    if (isHorizontal())
    {
      // Strictly greater: an exact fit leaves no room to move the divider.
      res = inside.height > (_c1MinSize.height + _c2MinSize.height + dividerSize);
    }
    else
    {
      res = inside.width > (_c1MinSize.width + _c2MinSize.width + dividerSize);
    }

    return res;
  }


  /**
   * Return the top/left-most point that a splitter may take in the
   * pane's coordinates.
   */
  int __getMinimumPosition()
  {
    // 0 until a layout has cached the first child's minimum size.
    if (_c1MinSize == null)
      return 0;

    return isHorizontal() ? _c1MinSize.height : _c1MinSize.width;
  }


  /**
   * Return the bot/right-most point that a splitter may take in the
   * pane's coordinates.
   */
  int __getMaximumPosition()
  {
    Dimension inSize = getInnerSize();
    int size = isHorizontal() ? inSize.height : inSize.width;

    // Without the second minimum the full extent is returned, with the divider not subtracted.
    if (_c2MinSize == null)
      return size;

    size -= getDividerSize();

    size -= (isHorizontal() ? _c2MinSize.height :
                                                _c2MinSize.width);
    return size;
  }


  /**
   * Check if specified position is OK.
   */
  private int _checkSplitterPosition(int newPosition)
  {
    // SPLITTER_NOT_VISIBLE passes through unchanged, so the divider can always be hidden.
    if (newPosition != SPLITTER_NOT_VISIBLE)
    {
      Component c1 = _getFirstComponent();
      Component c2 = _getSecondComponent();

      // With fewer than two children the position is always 0.
      if ((c1 == null) || (c2 == null))
        return 0;

      // We don't have mimimum sizes yet, take position "as is".
      if ((_c1MinSize == null) || (_c2MinSize == null))
        return newPosition;

      Dimension inside = getInnerSize();
      int c1MinDim, c2MinDim, size;

      if (isHorizontal())
      {
        c1MinDim = _c1MinSize.height;
        c2MinDim = _c2MinSize.height;
        size = inside.height;
      }
      else
      {
        c1MinDim = _c1MinSize.width;
        c2MinDim = _c2MinSize.width;
        size = inside.width;
      }

      int dividerSize = getDividerSize();

      // When both minimums do not fit, space is shared in proportion to them and the divider is
      // ignored: size 100 with minimums 60 and 40 gives 60.
      if (size < c1MinDim + c2MinDim + dividerSize)
        newPosition = size * c1MinDim / (c1MinDim + c2MinDim);
      else
      {
        // Otherwise clamped between the first minimum and the last place that leaves the second
        // child its minimum.
        if (newPosition < c1MinDim)
          newPosition = c1MinDim;
        else
        {
          if (newPosition > size - dividerSize - c2MinDim)
            newPosition = size - dividerSize - c2MinDim;
        }
      }
    }

    return newPosition;
  }  
  

  /**
   * Return a darker bitmap image of the divider.
   */
  private Image _getDragImage()
  {
    // Built once and reused; UI, orientation and size changes clear it.
    if ((_dragImage == null))
    {
      Rectangle bounds = new Rectangle();
      bounds.setSize(getInnerSize());
      int dividerSize = getDividerSize();

      // As long as the interior across the split and as thick as the divider along it.
      if (isHorizontal())
        bounds.height = dividerSize;
      else
        bounds.width = dividerSize;

      // Create an image with as split size.
      Image image = createImage(bounds.width, bounds.height);

      Graphics graphics = image.getGraphics();
      // Paint the divider into this image.
      _getPainter().paint(getPaintContext(),
                                   graphics,
                                   0,
                                   0, 
                                   bounds.width,
                                   bounds.height);
      graphics.dispose();

      // Create a "darker" variant of this image using the DragFilter
      // class below.
      _dragImage = ImageUtils.createFilteredImage(image,
                                                  new DragFilter());
    }

    return _dragImage;
  }


  private static void _doRecursiveLayout(Component c)
  {
    // The parent is laid out before its children, so each child works with its new bounds.
    c.doLayout();

    if (c instanceof Container)
    {
      Container container = (Container)c;
      int max = container.getComponentCount();

      for (int i = 0; i < max; i++)
      {
        Component child = container.getComponent(i);
        _doRecursiveLayout(child);
      }
    }
  }


  /**
   * Darkens each pixel to 75% of its value.
   */
  public static class DragFilter extends RGBImageFilter
  {
    public DragFilter()
    {
      // The result ignores x and y, so filtering a palette gives the same result as filtering each
      // pixel.
      canFilterIndexColorModel = true;
    }

    @Override
    public int filterRGB(int x, int y, int rgb)
    {
      // Each colour channel loses a quarter, so 200 becomes 150; alpha is kept.
      int a = rgb & 0xff000000;
      int r = (rgb >> 16) & 0xff;
      int g = (rgb >> 8) & 0xff;
      int b = rgb & 0xff;
      // Make the pixel darker using a 75% value 
      r -= (r >> 2);
      g -= (g >> 2);
      b -= (b >> 2);
      rgb = a | (r << 16) | (g << 8) | b;
      return rgb;
    }
  }


  /**
   * Paint the drag feedback image at the current feedback position,
   * clipped to the parents.
   */
  private void _paintFeedback()
  {
    if (_feedback == _NO_FEEDBACK)
      return;

    int offset;
    // The feedback value is in inner coordinates, so the inner origin is added.
    Point origin = getInnerOrigin();
    offset = (isHorizontal() ? origin.y : origin.x);

    offset += _feedback;

    // Compute the clipping rectangle.
    Graphics g = getGraphics();
    // Drawn through getGraphics, so it also works outside a paint call; the clip is narrowed to
    // what the parents show.
    Rectangle clip = g.getClipBounds();

    if (clip != null)
    {
      clipToParents(clip);
      g.setClip(clip.x, clip.y, clip.width, clip.height);
    }

    // Finally paint the image in the clipped graphics area.
    if (isHorizontal())
    {
      g.drawImage(_getDragImage(), getInnerOrigin().x, offset, this);
    }
    else
    {
      g.drawImage(_getDragImage(), offset, getInnerOrigin().y, this);
    }
    // This Graphics was obtained here rather than passed in, so it is disposed here.
    g.dispose();
  }

  private void _updateFeedback(int feedback)
  {
    if (_feedback == feedback)
      return;

    int old = _feedback;
    _feedback = feedback;

    // On the first drag step there is no old image to erase, so only the new one is drawn.
    if (old != _NO_FEEDBACK)
    {
      Dimension size = getInnerSize();
      int dividerSize = getDividerSize();

      int x = 0;
      int y = 0;

      boolean h = isHorizontal();

      if (feedback == _NO_FEEDBACK)
      {
        if (h)
        {
          // Remove the feedback location.
          y = old;
          size.height = dividerSize;
        }
        else
        {
          x = old;
          size.width = dividerSize;
        }
      }
      else
      {
        // Only the strip the image left behind is repainted. With divider 6, moving from 100 to
        // 104 repaints 100 to 104, and moving from 100 to 96 repaints 102 to 106.
        int diff = feedback - old;

        if (h)
        {
          // Update the feedback area incrementally.
          size.height = dividerSize;

          if (diff < 0)
          {
            // Mouse has moved upwards don't redraw uptil old
            // position but only diff size.
            y = feedback + dividerSize;
            size.height = -diff;
          }
          else
          {
            // Down - redraw from old position the distance of
            // the mouse movement.
            y = old;
            size.height = diff;
          }
        }
        else
        {
          // Vertical splitter. Same with X instead of Y.
          size.width = dividerSize;

          if (diff < 0)
          {
            x = feedback + dividerSize;
            size.width = -diff;
          }
          else
          {
            x = old;
            size.width = diff;
          }
        }
      }

      // Immediate paint the invalided area.
      Point origin = getInnerOrigin();

      if (h)
        x += origin.x;
      else
        y += origin.y;

      paintImmediate(x, y, size.width, size.height);
    }

    // Repaint the drag image at its new position.
    _paintFeedback();
  }
  

  private void _firePropertyChanged(String property,
                                    Object oldObj, 
                                    Object newObj)
  {
    if (_propertySupport != null)
    {
      _propertySupport.firePropertyChange(property, oldObj, newObj);
    }
  }

  private Component _getFirstComponent()
  {
    // reading direction other than 1 swaps the children of a vertical splitter
    int i = (getActualReadingDirection() != 1 && !isHorizontal()) ? 1 : 0;
    // Both accessors use the same test, so each child is returned by exactly one of them.
    if (getComponentCount() > i)
      return getComponent(i);

    return null;
  }

  private Component _getSecondComponent()
  {
    int i = (getActualReadingDirection() != 1 && !isHorizontal()) ? 0 : 1;

    if (getComponentCount() > i)
      return getComponent(i);

    return null;
  }

  private Painter _getPainter()
  {
    return ((SplitPaneUI)getUI()).getSplitterPainter(this);
  }

  private void _getMinimumSizes()
  {
    // Only missing entries are filled; doLayout replaces both on every layout.
    if (_c1MinSize == null)
    {
      Component c1 = _getFirstComponent();

      if (c1 != null)
        _c1MinSize = c1.getMinimumSize();
    }

    if (_c2MinSize == null)
    {
      Component c2 = _getSecondComponent();

      if (c2 != null)
        _c2MinSize = c2.getMinimumSize();
    }
  }


  /**
   * Fires a property change and an accessible value change for the
   * splitter position.
   */
  private void _fireSplitterPosChange(int oldPos)
  {
    int newPos = getSplitterPosition();
    // Also reached from the not-showing path with an unchanged value; PropertyChangeSupport drops
    // events whose old and new values are equal and non-null.
    _firePropertyChanged("splitterPosition", 
                         IntegerUtils.getInteger(oldPos),
                         IntegerUtils.getInteger(newPos));

    AccessibleContext context = accessAccessibleContext();

    if (context != null)
    {
      context.firePropertyChange(AccessibleContext.ACCESSIBLE_VALUE_PROPERTY,
                                 IntegerUtils.getInteger(oldPos),
                                 IntegerUtils.getInteger(newPos));
    }
  }


  private int _getAvailableSize()
  {
    int avail = (isHorizontal() ?
                 getInnerHeight() : getInnerWidth()) - getDividerSize();

    // Clamped, so a divider larger than the interior gives 0 rather than a negative extent.
    if (avail < 0) 
      avail = 0;

    return avail;
  }


  /*
   *  Applies a pending splitter position or size ratio once there is
   *  space available. Returns true if an initialisation was pending.
   */
  private boolean _initSplitterPosition()
  {
    if (_initSplitterPosWith != _INIT_WITH_NONE)
    {
      int available = _getAvailableSize();

      // With no room yet nothing is applied and the mode stays pending, but true is still returned
      // so callers treat the position as uninitialised.
      if (available > 0)
      {
        int position;

        // Example: 200 pixels available at ratio 0.5 give 100; if the check moves it to 120, the
        // stored ratio becomes 0.6.
        if (_initSplitterPosWith == _INIT_WITH_SIZE_RATIO)
          position = (int)((double)available * _preferredRatio);
        else
          position = _splitterPosition;

        // If the splitPosition has to be adjusted, then we have to adjust
        // also the ratio.
        int adjusted = _checkSplitterPosition(position);

        if (adjusted != SPLITTER_NOT_VISIBLE)
          _preferredRatio = (double)adjusted / available;
        else
          _preferredRatio = 0.5d;

        // Set it to a pending state.
        _splitterPosition = _INVALID_SPLITTER_POS;
        setSplitterPosition(adjusted);
        // Cleared after the call, because setSplitterPosition run while not showing would mark a
        // queued position again.
        _initSplitterPosWith = _INIT_WITH_NONE;
      }

      // return true in any case.
      return true;
    }

    return false;
  }


  private MouseCheck _getMouseCheck()
  {
    if (_mouseCheck == null)
      _mouseCheck = new MouseCheck();

    return _mouseCheck;
  }

  /**
   * Only drags and releases are forwarded; presses stay with the child.
   */
  private class MouseCheck extends MouseAdapter
      implements MouseMotionListener
  {
    @Override
    public void mouseDragged(MouseEvent e)
    {
      bugWorkAround(e);
    }

    @Override
    public void mouseMoved(MouseEvent e)
    {
      // null action here.
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
      bugWorkAround(e);
    }
  }

  /**
   * Attached on a press inside the divider and detached on release, so drags over a lightweight
   * child still reach this splitter. The one shared MouseCheck instance lets each removal match
   * its addition.
   */
  private void _bugWorkAround(boolean b)
  {
    Component c = _getFirstComponent();

    if (c instanceof LWComponent)
    {
      if (b)
      {
        c.addMouseListener(_getMouseCheck());
        c.addMouseMotionListener(_getMouseCheck());
      }
      else
      {
        c.removeMouseListener(_getMouseCheck());
        c.removeMouseMotionListener(_getMouseCheck());
      }
    }

    c = _getSecondComponent();

    if (c instanceof LWComponent)
    {
      if (b)
      {
        c.addMouseListener(_getMouseCheck());
        c.addMouseMotionListener(_getMouseCheck());
      }
      else
      {
        c.removeMouseListener(_getMouseCheck());
        c.removeMouseMotionListener(_getMouseCheck());
      }
    }
  }

  /**
   * Receives drags and releases that a child reports in its own coordinates. The first child
   * starts at the inner origin, so its coordinates already match; the second starts after the
   * divider, so position 150 and divider 6 turn a child y of 10 into 166.
   */
  void bugWorkAround(MouseEvent me)
  {
    // modify the mouse event coordinates
    if (me.getSource() == _getSecondComponent())
    {
      int offset = getSplitterPosition() + getDividerSize();
      if (isHorizontal())
        me.translatePoint(0,offset);
      else
        me.translatePoint(offset,0);
    }
    
    int id = me.getID();

    if(id == MouseEvent.MOUSE_DRAGGED)
    {
      if (_processMouseDragged(me))
        me.consume();
    }
    else if (id == MouseEvent.MOUSE_RELEASED)
    {
      if (_processMouseReleased(me))
        me.consume();
    }
  }

  /**
   * transfers focus to the first focusable subcomponent of the first
   * component, or in case of backward traversal of the second component,
   * falling back to the other one.
   * @param backward if true, transfer focus in backward traversal
   * @return if focus was successfully transfered, or not.
   */
  private boolean _transferFocus(boolean backward)
  {
    final Component c1 = _getFirstComponent();
    final Component c2 = _getSecondComponent();

    boolean success = false;

    final Component foc1 = (c1 == null ? null : _findFirstFocusableComponent(c1));
    final Component foc2 = (c2 == null ? null : _findFirstFocusableComponent(c2));
    
    // Forward traversal prefers the first child and backward traversal the second; each falls back
    // to the other.
    if (!backward)
    {
      // if c1 contains a focusable component, put the focus on the
      // first one contained in it. otherwise, put the focus on the
      // first focusable component contained in c2
      if (foc1 != null)
      {
        success = true;
        foc1.requestFocus();
      }
      else if (foc2 != null)
      {
        success = true;
        foc2.requestFocus();
      }
    }
    else
    {
      // if c2 contains a focusable component, put the focus on the
      // first one contained in it. otherwise, put the focus on the
      // first focusable component contained in c1
      if (foc2 != null)
      {
        success = true;
        foc2.requestFocus();
      }
      else if (foc1 != null)
      {
        success = true;
        foc1.requestFocus();
      }
    }

    return success;
  }

  /**
   * returns the first focus-traversable component in the hierarchy
   * rooted at the specified component.
   * @param top the toplevel component to look in.
   * @return either the first component contained within top which is able to get
   *  focus, or null if no one has been found.
   */
  private Component _findFirstFocusableComponent(Component top)
  {
    // Depth-first: the component itself is tried before its children.
    if (top.isFocusTraversable())
      return top;

    if (top instanceof Container)
    {
      Container container = (Container)top;
      Component[] subcomponents = container.getComponents();

      for (int i = 0; i < subcomponents.length; i++)
      {
        final Component foc = _findFirstFocusableComponent(subcomponents[i]);
        if (foc != null)
          return foc;
      }
    }
    
    return null;
  }

  private class Validater implements Task
  {
    public void runTask(TaskEvent e)
    {
      // Repaints requested during validation are held back, so the single repaint below covers
      // them.
      freezeRepaints();

      try
      {
        validate();
        repaint();
      }
      finally
      {
        unfreezeRepaints();
      }
    }
  }

  private class Visible extends ComponentAdapter
  {
    @Override
    public void componentShown(ComponentEvent e)
    {
      // if we have a saved position, setSplitPosition does the entire job
      if (_oldSplitterPosition != _INVALID_SPLITTER_POS)
        setSplitterPosition(_oldSplitterPosition);

      // The children must be laid out again once a child is shown.
      _invalidateAndRepaint();
    }

    @Override
    public void componentHidden(ComponentEvent e)
    {
      int position = getSplitterPosition();

      // no valid position, do nothing
      if (position != SPLITTER_NOT_VISIBLE)
        _oldSplitterPosition = position;

      // see the reason above
      _invalidateAndRepaint();
    }
  }
}
