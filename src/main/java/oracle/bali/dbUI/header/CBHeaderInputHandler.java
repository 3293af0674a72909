package oracle.bali.dbUI.header;

import java.awt.Adjustable;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDesktopPane;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.event.MouseInputAdapter;

import oracle.bali.dbUI.constraint.Constrainable;
import oracle.bali.dbUI.constraint.DCBetweenExpression;
import oracle.bali.dbUI.constraint.DCBinaryExpression;
import oracle.bali.dbUI.constraint.DCBooleanExpression;
import oracle.bali.dbUI.constraint.DCNaryExpression;
import oracle.bali.dbUI.constraint.DCVariable;
import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.constraintComponent.ConstraintCompFactory;
import oracle.bali.dbUI.constraintComponent.ConstraintComponent;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.dbUI.db.DataDescriptorProvider;
import oracle.bali.dbUI.laf.DBUILookAndFeel;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.header.HeaderItemInputHandler;
import oracle.bali.ewt.header.HeaderKeyHandler;
import oracle.bali.ewt.header.StandardHeaderKeyHandler;
import oracle.bali.ewt.model.OneDModelEvent;
import oracle.bali.ewt.model.OneDModelListener;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.share.thread.Task;
import oracle.bali.share.thread.TaskEvent;

//-------------------------------------------------------------------------
public class CBHeaderInputHandler implements HeaderItemInputHandler {
  // Define the properties
  private static final String _COMMAND_ACTIVATE = "ACTIVATE";
  private static final String _COMMAND_FILTER = "FILTER";
  private static final String _KEY_MENU = "HEADER.MENU_STRING";
  private static final String _ACTIVE_KEY = "ACTIVE";

  // Transient, internal listeners
  private OK _okListener;
  private Cancl _cancelListener;

  private boolean _armed;
  int _item;
  int _menuItem;
  Header _header;
  private OneDModelListener _dsListener;
  private MouseMotionAdapter _mListener;
  boolean[] _active;
  CBWindow _window;
  DataConstraint[] _dataConstraints;
  DataConstraint _total;
  private PropertyChangeSupport _propertySupport;

  private Constrainable _constrainable;
  private ConstraintCompFactory _componentFactory;
  private DataDescriptorProvider _descriptProvider;

  private Task _runner;
  private GlassPane _glassPane;

  public CBHeaderInputHandler() {
    this(null, null, null, null);
  }

  //--------------------------------------------------------------------------
  /**
   * Creates a new CBHeaderInputHandler.
   * @param header The header to bind this handler to.
   * @param constrainable    The object that will accept the DataConstraint
   *                         when this input handler makes a selection.
   * @param factory The factory that will create the component used to
   *                define filters.
   * @param decriptProvider  An optional provider for DataDescriptor information.
   */
  public CBHeaderInputHandler(Header header,
                              Constrainable constrainable,
                              ConstraintCompFactory factory,
                              DataDescriptorProvider decriptProvider) {
    _constrainable = constrainable;
    _componentFactory = factory;
    _descriptProvider = decriptProvider;

    setHeader(header);

    _okListener = new OK();
    _cancelListener = new Cancl();
    _window = new CBWindow(_okListener, _cancelListener);
    _runner = new Run();
  }

  //--------------------------------------------------------------------------
  /**
   * Retrieves the object that will accept the DataConstraint created
   * by this input handler.
   */
  public Constrainable getConstrainable() {
    return _constrainable;
  }

  //--------------------------------------------------------------------------
  /**
   * Sets the object that will accept the DataConstraint created by this
   * input handler.
   */
  public void setConstrainable(Constrainable constrainable) {
    _constrainable = constrainable;
  }

  //--------------------------------------------------------------------------
  /**
   * Retrieves the ConstraintCompFactory that will create the component used
   * to build filter information.
   */
  public ConstraintCompFactory getComponentFactory() {
    // The shared default factory is fetched on first use when none was given.
    if (_componentFactory == null) {
      _componentFactory = ConstraintCompFactory.getConstraintCompFactory();
    }

    return _componentFactory;
  }

  //--------------------------------------------------------------------------
  /**
   * Sets the ConstraintCompFactory that will create the component used
   * to build filter information.
   */
  public void setComponentFactory(ConstraintCompFactory factory) {
    _componentFactory = factory;
  }

  //--------------------------------------------------------------------------
  /**
   * Retrieves the DataDescriptorProvider for this handler.
   * @see #setDescriptorProvider
   */
  public DataDescriptorProvider getDescriptorProvider() {
    return _descriptProvider;
  }

  //--------------------------------------------------------------------------
  /**
   * Sets the descriptor provider for the handler.
   * @see #getDescriptorProvider
   */
  public void setDescriptorProvider(DataDescriptorProvider provider) {
    _descriptProvider = provider;
  }

  //--------------------------------------------------------------------------
  /**
   * Sets the header to which this input handler will be bound.
   * <p>
   * Important: a handler can only be bound to one header at a time.
   */
  public void setHeader (Header header) {
    // Rebinding the same header would wipe the current constraints and active flags, so it is
    // skipped.
    if (getHeader() == header) {
      return;
    }

    Header old = getHeader();

    if (old != null) {
      old.getModel().removeModelListener(_dsListener);
      old.removeMouseMotionListener(_mListener);
      old.setHeaderKeyHandler(null);
    }

    // Must run before _header is replaced, because _removeGlassPane finds the desktop through
    // getHeader().
    _removeGlassPane();

    // Any pressed item and any stored constraints belong to the old header and are dropped.
    _active = null;
    _dataConstraints = null;
    _item = -1;
    _armed = false;
    _header = header;

    // Don't do anything special if it goes away
    if (_header == null) {
      return;
    }

    // Size the arrays to the header's item count
    int itemCount = _header.getItemCount();
    // One slot per header item. DSListen keeps both arrays in step when items are added or
    // removed.
    _active = new boolean[itemCount];
    _dataConstraints = new DataConstraint[itemCount];

    // The listeners are created once and reused, so the instances removed from the old header are
    // the same ones that were added to it.
    if (_dsListener == null) {
      _dsListener = new DSListen();
    }

    if (_mListener == null) {
      _mListener = new MListen(this);
    }

    _header.getModel().addModelListener(_dsListener);
    _header.addMouseMotionListener(_mListener);
    _header.setHeaderKeyHandler(createHeaderKeyHandler());
  }

  //--------------------------------------------------------------------------
  /**
   * Gets the header attached to this glue.
   */
  public Header getHeader() {
    return _header;
  }

  //--------------------------------------------------------------------------
  /**
   * Sets the current data constraint on the UI
   */
  public void setDataConstraint(DataConstraint constraint) {
    // A header must be bound before this is called. Until then _active and _dataConstraints are
    // null.
    int length = _active.length;
    _total = null;

    for (int i = 0; i < length; i++) {
      _active[i] = false;
      _dataConstraints[i] = null;
    }

    if (constraint != null) {
      // The provider is needed to match each variable in the constraint to a header item.
      if (getDescriptorProvider() == null)
        throw new IllegalStateException();

      _parseConstraint(constraint);
      // The constraint is set from outside, so no property change is fired. Only edits made
      // through the UI fire one.
      setDataConstraint(false);
    }
    else {
      // Notify the component of the new set of data constraints
      Constrainable c = getConstrainable();

      if (c != null) {
        c.setDataConstraint(null);
      }
    }

    _updateUI();
  }

  //--------------------------------------------------------------------------
  /**
   * Gets the current DataConstraint of this glue
   */
  public DataConstraint getDataConstraint() {
    return _total;
  }

  //--------------------------------------------------------------------------
  /**
   * Adds the given change listener to this input handler.  The property
   * change listener will be notified whenever this handler generates a new
   * data constraint.  Property change events will be sent with the property
   * name "dataConstraint".  The old property value is null and the new
   * value is the current data constraint.
   * @see #removePropertyChangeListener
   * @see PropertyChangeEvent
   */
  public void addPropertyChangeListener (PropertyChangeListener listener) {
    // Created on first use. Removing a listener before any was added does nothing.
    if (_propertySupport == null) {
      _propertySupport = new PropertyChangeSupport(this);
    }

    _propertySupport.addPropertyChangeListener(listener);
  }

  //--------------------------------------------------------------------------
  /**
   * Removes the given change listener from this input handler.
   * @see #addPropertyChangeListener
   */
  public void removePropertyChangeListener
    (PropertyChangeListener listener) {
      if (_propertySupport != null) {
        _propertySupport.removePropertyChangeListener(listener);
      }
  }

  ////////////////////////////////////////
  //Public Methods for the Event Adapter//
  ////////////////////////////////////////
  //-------------------------------------------------------------------------
  /**
   * Responds to a mouse clicked event.
   */
  public void mouseClicked(MouseEvent e, Header header, int item) {
  }

  //-------------------------------------------------------------------------
  /**
   * Responds to a mouse moved event.
   */
  public void mouseMoved(MouseEvent e, Header header, int item) {
    if (!_checkHeader(header)) {
      throw new IllegalArgumentException("Header " + header + " has " +
                                         "not been set on this " +
                                         "input handler.");
    }

    // Don't allow it to change if something's armed
    if (_item != -1) {
      return;
    }

    Painter p = header.getPainter(item);

    if (!(p instanceof CBHeaderItemPainter)) {
      return;
    }

    CBHeaderItemPainter painter = (CBHeaderItemPainter)p;
    boolean flag = painter.pointInActiveArea(header.getItemSize(item),
                                    header.getSize().height,
                                    e.getX(), e.getY());

    if (painter.isRollover() != flag) {
      painter.setRollover(flag);
      header.paintItem(item);
    }
    e.consume();
  }

  //-------------------------------------------------------------------------
  /**
   * Responds to a mouse pressed event.
   */
  public void mousePressed(MouseEvent e, Header header, int item) {
    if (!_checkHeader(header)) {
      throw new IllegalArgumentException("Header " + header + " has " +
                                         "not been set on this " +
                                         "input handler.");
    }

    boolean consume = false;

    // Either test is used because the popup trigger is reported on press on some platforms and on
    // release on others.
    if ((e.isMetaDown()) || (e.isPopupTrigger())) {
      consume = _showPopupMenu(e.getX(), e.getY(), item);
    }

    Painter p = header.getPainter(item);

    if (p instanceof CBHeaderItemPainter) {
      CBHeaderItemPainter painter = (CBHeaderItemPainter)p;
      boolean flag = painter.pointInActiveArea(header.getItemSize(item),
                                      header.getSize().height,
                                      e.getX(), e.getY());

      if (flag) {
        painter.setRollover(false);

        // When the popup menu was shown, the press does not also arm the item.
        if (!consume) {
          consume = true;
          _item = item;
          _armed = true;
          painter.setActiveAreaArmed(true);
          header.paintItem(_item);
        }
      }
    }

    if (consume) {
      e.consume();
    }
  }

  //-------------------------------------------------------------------------
  /**
   * Responds to a mouse dragged event.
   */
  public void mouseDragged(MouseEvent e, Header header, int item) {
    if (!_checkHeader(header)) {
      throw new IllegalArgumentException("Header " + header + " has " +
                                         "not been set on this " +
                                         "input handler.");
    }

    _checkArmed(e, item);
  }

  //-------------------------------------------------------------------------
  /**
   * Responds to a mouse released event.
   */
  public void mouseReleased(MouseEvent e, Header header, int item) {
    if (!_checkHeader(header)) {
      throw new IllegalArgumentException("Header " + header + " has " +
                                         "not been set on this " +
                                         "input handler.");
    }

    // A release on the same item while the pointer is still in its active area opens the filter
    // window.
    if ((_item == item) && _armed) {
      if (_showWindow(item)) {
        e.consume();
      }

      Painter p = header.getPainter(item);

      if (p instanceof CBHeaderItemPainter) {
        CBHeaderItemPainter painter = (CBHeaderItemPainter)p;
        painter.setRollover(false);
        painter.setActiveAreaArmed(!painter.isActive());
        header.paintItem(item);
      }
    }
    else if (_item != -1) {
      Painter p = header.getPainter(_item);

      if (p instanceof CBHeaderItemPainter) {
        CBHeaderItemPainter painter = (CBHeaderItemPainter)p;
        painter.setActiveAreaArmed(false);
        painter.setRollover(false);
        header.paintItem(_item);
      }
      _item = -1;
    }

    _armed = false;
 }

  //-------------------------------------------------------------------------
  /**
   * Responds to a mouse entered event.
   */
  public void mouseEntered(MouseEvent e, Header header, int item) {
    if (!_checkHeader(header)) {
      throw new IllegalArgumentException("Header " + header + " has " +
                                         "not been set on this " +
                                         "input handler.");
    }

    _checkArmed(e, item);
  }

  //-------------------------------------------------------------------------
  /**
   * Responds to a mouse exited event.
   */
  public void mouseExited(MouseEvent e, Header header, int item) {
    if (!_checkHeader(header)) {
      throw new IllegalArgumentException("Header " + header + " has " +
                                         "not been set on this " +
                                         "input handler.");
    }

    _checkArmed(e, item);

    // Removed the rollover
    Painter p = header.getPainter(item);

    if (p instanceof CBHeaderItemPainter) {
      CBHeaderItemPainter painter = (CBHeaderItemPainter)p;

      if (painter.isRollover()) {
        painter.setRollover(false);
        header.paintItem(item);
      }
    }
  }

  ///////////////////////////////
  //Internal/Private Procedures//
  ///////////////////////////////
  //-------------------------------------------------------------------------
  // Walks up the parent chain to the nearest JDesktopPane
  JDesktopPane _getDesktop(Component component) {
    for (Component f = component; f != null; f = f.getParent()) {
      if (f instanceof JDesktopPane) {
        return (JDesktopPane)f;
      }
    }

    return null;
  }

  //-------------------------------------------------------------------------
  // Helper procedure "_addToArrays"
  //                  adds entries into the _active and _dataConstraints
  //                  arrays.
  void _addToArrays(int index, int count) {
    // Inserts count empty slots at index and shifts the tail up. E.g. length 4, index 1, count 2
    // gives length 6, with old slots 1..3 moved to 3..5. New slots are inactive and hold no
    // constraint.
    boolean[] old = _active;
    int oldLength = 0;

    if (old != null) {
      oldLength = old.length;
    }

    // Reconstruct the array to contain a spot for the new item
    boolean[] active = new boolean[oldLength + count];

    if (index != 0) {
      System.arraycopy(old, 0, active, 0, index);
    }

    if (index != oldLength) {
      System.arraycopy(old, index, active, index + count, oldLength - index);
    }

    // Put in the values
    _active = active;

    DataConstraint[] array = _dataConstraints;
    int length = 0;

    if (array != null) {
      length = array.length;
    }

    DataConstraint[] con = new DataConstraint[length + count];

    if (index != 0) {
      System.arraycopy(array, 0, con, 0, index);
    }

    if (index != length) {
      System.arraycopy(array, index, con, index + count, length - index);
    }

    _dataConstraints = con;
  }

  //-------------------------------------------------------------------------
  // Helper procedure "_removeFromArrays"
  //                  removes entries from the _active and _dataConstraints
  //                  arrays.
  void _removeFromArrays(int beg, int count) {
    // Removes count slots starting at beg and shifts the tail down. E.g. length 6, beg 1, count 2
    // gives length 4, with old slots 3..5 moved to 1..3.
    boolean[] old = _active;
    int oldLength = 0;

    if (old != null) {
      oldLength = old.length;
    }

    // Rebuild the array without the removed items
    boolean[] active = new boolean[oldLength - count];

    if (beg != 0) {
      System.arraycopy(old, 0, active, 0, beg);
    }

    if ((oldLength - count) != beg) {
      System.arraycopy(old, beg + count, active, beg,
                       oldLength - (beg + count));
    }

    // Put in the values
    _active = active;

    DataConstraint[] old2 = _dataConstraints;
    int oldLength2 = 0;

    if (old2 != null) {
      oldLength2 = old2.length;
    }

    DataConstraint[] con = new DataConstraint[oldLength2 - count];

    if (beg != 0) {
      System.arraycopy(old2, 0, con, 0, beg);
    }

    if ((oldLength2 - count) != beg) {
      System.arraycopy(old2, beg + count, con, beg,
                       oldLength2 - (beg + count));
    }

    for (int i = beg; i < beg+count; i++) {
      _dataConstraints[i] = null;
    }

    _dataConstraints = con;
  }

  //-------------------------------------------------------------------------
  // Once the UI is updates and/or a new CBWindow is given, new data
  // constraints are generated
  void setDataConstraint(boolean flag) {
    _total = null;

    // Compute a new constraint
    int length = _active.length;
    Vector vector = new Vector();

    // Only items that are active and have a constraint contribute to the combined filter.
    for (int i = 0; i < length; i++) {
      DataConstraint constraint = _dataConstraints[i];

      if (_active[i] && (constraint != null)) {
        vector.addElement(constraint);
      }
    }

    // Set our new filter
    int size = vector.size();

    // With no contributing items, _total stays null and the constrainable is handed null.
    if (size != 0) {
      DataConstraint[] dcs = new DataConstraint[size];
      vector.copyInto(dcs);

      // A single constraint is used as it is. Two or more are wrapped in one DCBooleanExpression.
      if (size == 1) {
        _total = dcs[0];
      }
      else {
        _total = new DCBooleanExpression(dcs, 1);
      }
    }

    // Notify the component of the new set of data constraints
    Constrainable c = getConstrainable();

    if (c != null) {
      c.setDataConstraint(_total);
    }

    // Fire a changed event to interested listeners
    if (flag) {
      _firePropertyChange();
    }
  }

  //-------------------------------------------------------------------------
  // Called when the action/window/component is done and it returns the focus
  // to the table
  void requestFocusToTable() {
    if (_header != null)
      _header.requestFocus();
  }

  //-------------------------------------------------------------------------
  // JPopupMenu createPopupMenu
  JPopupMenu createPopupMenu(int item) {
    JPopupMenu menu = new JPopupMenu();
    MenuListen l = new MenuListen();
    // The header's locale selects the resource bundle and the descriptor display name.
    Locale locale = getHeader().getLocale();
    ResourceBundle bundle =
      ResourceBundle.getBundle("oracle.bali.dbUI.resource.DBUIBundle",
                               locale);
    DataDescriptorProvider provider = getDescriptorProvider();

    // The filter entry needs a descriptor for its label, so it is left out without a provider.
    if (provider != null) {
      DataDescriptor desc = provider.getDescriptor(item);
      String f = bundle.getString(_KEY_MENU);
      String label = (new MessageFormat(f)).format
        (new Object[]{desc.getDisplayName(locale)});
      JMenuItem mi = new JMenuItem(label);
      mi.setActionCommand(_COMMAND_FILTER);
      mi.addActionListener(l);
      menu.add(mi);
    }

    // The active toggle is offered only when the item already has a constraint.
    if (_dataConstraints[item] != null) {
      boolean active = _active[item];
      JCheckBoxMenuItem box = new JCheckBoxMenuItem(bundle.getString(_ACTIVE_KEY));
      box.setState(active);
      box.setActionCommand(_COMMAND_ACTIVATE);
      box.addActionListener(l);
      menu.add(box);
    }

    return menu;
  }

  //-------------------------------------------------------------------------
  // Notifies all of the PropertyChangeListeners
  private void _firePropertyChange() {
    if (_propertySupport != null) {
      _propertySupport.firePropertyChange("dataConstraint", null,
        getDataConstraint());
    }
  }

  //-------------------------------------------------------------------------
  // Updates the UI when the data constraint is changed
  private void _updateUI() {
    Header header = getHeader();

    if (header == null) {
      return;
    }

    int len = _active.length;

    for (int i = 0; i < len; i++) {
      Painter p = header.getPainter(i);

      if (p instanceof CBHeaderItemPainter) {
        ((CBHeaderItemPainter)p).setActive(_active[i]);
      }
    }

    header.repaint();
  }

  //-------------------------------------------------------------------------
  // Shows the filter CBWindow
  private boolean _showWindow(int item) {
    ConstraintCompFactory factory = getComponentFactory();
    DataDescriptorProvider provider = getDescriptorProvider();
    Constrainable constrainable = getConstrainable();

    if ((provider == null) || (constrainable == null)) {
      // Returning true with no window shown still lets mouseReleased consume the event.
      return true;
    }

    // It is possible that something gave an item input handler a
    // header with more items than there are descriptors.
    if (item >= provider.getDescriptorCount()) {
      return true;
    }

    // Get the descriptor information
    DataDescriptor dd = provider.getDescriptor(item);
    DataConstraint dc = _dataConstraints[item];

    ConstraintComponent cc = factory.createConstraintComponent(null,
                                                               dd, dc);

    if (cc == null) {
      return true;
    }

    Header header = getHeader();
    JDesktopPane pane = _getDesktop(header);

    if (pane == null) {
      throw new IllegalStateException("The header must have a JDesktopPane " +
         "as an ancestor.  Try using the javax.swing.JDesktopPane component.");
    }

    if (_window != null) {
      // The old window gives up its constraint component before a new window is built for this
      // item.
      _window.setConstraintComponent(null);
    }

    _window = null;
    // A new window is built every time, but it shares the same OK and Cancel listeners.
    _window = new CBWindow(_okListener, _cancelListener);

    // Set up the window
    boolean active = ((dc == null) ? true : _active[item]);
    Locale locale = header.getLocale();

    _window.setWindowTitle(dd.getDisplayName(locale));
    // A filter the item does not have yet starts active. An existing one keeps the item's current
    // active flag.
    _window.setConstraintActive(active);
    _window.setLocale(locale);
    _window.setConstraintComponent(cc);
    // _item stays set while the window is open. This blocks rollover changes and tells OK and
    // Cancel which item to update.
    _item = item;
    _armed = true;

    Point point = header.getLocationOnScreen();
    Point origin = header.getCanvasOrigin();
    point.x -= origin.x;
    point.y -= origin.y;

    int position = origin.x + header.getItemPosition(_item);
    // position is negative when the item starts left of the visible area, and then the window
    // stays at the header's visible left edge. E.g. header at screen x 100, origin.x -40, item
    // position 150: point.x is 140, position is 110, and the window goes to x 250.
    point.x = Math.max(point.x, point.x + position);
    // The window opens just below the header.
    point.y += header.getSize().height;

    // Convert to desktop coordinates
    Point p = pane.getLocationOnScreen();
    // The glass pane fills the desktop from 0,0, so the location must be relative to the desktop,
    // not the screen.
    point.x -= p.x;
    point.y -= p.y;

    // Put the window on a glass pane over the desktop
    _window.setVisible(false);
    // The glass pane holds the window and takes mouse input over the whole desktop until OK or
    // Cancel removes it.
    _glassPane = new GlassPane(this);
    _glassPane.add(_window);
    pane.add(_glassPane);

    // The pane listens to the desktop so it is resized along with it.
    pane.addComponentListener(_glassPane);
    pane.moveToFront(_glassPane);
    _glassPane.setBounds(0, 0, pane.getWidth(), pane.getHeight());
    // pack() must come before the width check below, which needs the window's real size.
    _window.pack();

    // Keeps the window inside the desktop's right edge but never past its left edge. E.g. desktop
    // 800 wide, window 300 wide, x 600 becomes 500.
    if ((point.x + _window.getWidth()) > pane.getWidth()) {
      point.x = Math.max(0, pane.getWidth() - _window.getWidth());
    }

    _window.setLocation(point.x, point.y);

    // The window stays hidden here. The Run task packs it, shows it and gives it focus.
    DBUILookAndFeel.getTaskScheduler().schedule(_runner, 0);

    return true;
  }

  //-------------------------------------------------------------------------
  // Creates and shows the popup menu provided by the Component, if necessary
  private boolean _showPopupMenu(int x, int y, int item) {
    JPopupMenu popupMenu = createPopupMenu(item);

    // An empty menu is not shown, and the caller may then arm the item instead.
    if ((popupMenu == null) || (popupMenu.getComponentCount() == 0))
      return false;

    Header header = getHeader();
    // x arrives relative to the item and is turned into header coordinates.
    x += header.getItemPosition(item);

    // Show the menu
    DBUILookAndFeel.getLookAndFeel().popupMenu(header, popupMenu,
                                                     x, y);
    // MenuListen acts on this item when a menu entry is chosen.
    _menuItem = item;

    return true;
  }

  //-------------------------------------------------------------------------
  // Updates the armed state of the pressed item from the mouse position
  private void _checkArmed(MouseEvent e, int item) {
    // Only the pressed item is tracked. _armed follows whether the pointer is inside its active
    // area, and the item is repainted only when that changes.
    if (_item == item) {
      Header header = getHeader();
      Painter p = header.getPainter(item);

      if (p instanceof CBHeaderItemPainter) {
        CBHeaderItemPainter painter = (CBHeaderItemPainter)p;
        boolean flag = painter.pointInActiveArea(header.getItemSize(item),
                                                 header.getSize().height,
                                                  e.getX(), e.getY());
        if (flag != _armed) {
          e.consume();
          _armed = flag;
          painter.setActiveAreaArmed(_armed);
          header.paintItem(item);
        }
      }
    }
  }

  //-------------------------------------------------------------------------
  // Makes sure the headers being asked to be manipulated is the same one
  // set on this input handler.
  private boolean _checkHeader(Header header) {
    // The first header seen is bound when none is set. After that, events from any other header
    // are rejected.
    boolean flag = true;
    Header old = getHeader();

    if (old == null) {
      setHeader(header);
    }
    else {
      if (header != old) {
        flag = false;
      }
    }

    return flag;
  }

  //-------------------------------------------------------------------------
  // Parse the filter information
  private void _parseConstraint(DataConstraint con) {
    // The AND, OR operations
    if (con instanceof DCNaryExpression) {
      DCNaryExpression expression = (DCNaryExpression)con;

      // Each operand of an AND/OR is parsed separately, so nested groups end up as per-item
      // constraints. Constraint types other than the three handled here are ignored.
      for (int i = 0; i < expression.getConstraintCount(); i++) {
        DataConstraint ex = expression.getConstraint(i);
        _parseConstraint(ex);
      }
    }
    // Binary operations
    else if (con instanceof DCBinaryExpression) {
      DCBinaryExpression b = (DCBinaryExpression)con;
      DataConstraint e1 = b.getConstraint(0);
      DataConstraint e2 = b.getConstraint(1);

      // The whole binary expression belongs to the item of whichever side is a variable. The left
      // side is checked first.
      if (e1 instanceof DCVariable) {
        _setItemConstraint((DCVariable)e1, b);
      }
      else if (e2 instanceof DCVariable) {
        _setItemConstraint((DCVariable)e2, b);
      }
      else {
        // Neither side is a variable, so both sides are searched for nested expressions.
        _parseConstraint(e1);
        _parseConstraint(e2);
      }
    }
    // Between operation
    else if (con instanceof DCBetweenExpression) {
      DCBetweenExpression b = (DCBetweenExpression)con;

      DataConstraint e1 = b.getFirstConstraint();

      // The first, then the second, then the checked operand decides the item. Between operands
      // are never searched further.
      if (e1 instanceof DCVariable) {
        _setItemConstraint((DCVariable)e1, b);
        return;
      }

      DataConstraint e2 = b.getSecondConstraint();

      if (e2 instanceof DCVariable) {
        _setItemConstraint((DCVariable)e2, b);
        return;
      }

      DataConstraint check = b.getCheckConstraint();

      if (check instanceof DCVariable) {
        _setItemConstraint((DCVariable)check, b);
        return;
      }
    }
  }

  //-------------------------------------------------------------------------
  private void _setItemConstraint(DCVariable variable, DataConstraint con) {
    // Only a DataDescriptor variable supplies a name, so name matching applies only in that case.
    Object obs = variable.getVariable();
    String name = null;

    if (obs instanceof DataDescriptor) {
      DataDescriptor d = (DataDescriptor)obs;
      name = d.getName();
    }

   // Find the descriptor
   DataDescriptorProvider provider = getDescriptorProvider();
   int index = -1;

   // Matches on equality or on descriptor name, and the lowest index wins.
   for (int i = 0; i < provider.getDescriptorCount(); i++) {
     DataDescriptor temp = provider.getDescriptor(i);

     if (temp.equals(obs) || temp.getName().equals(name)) {
       index = i;
       break;
     }
   }

   // A constraint whose variable matches no descriptor is dropped. A later constraint for the same
   // item replaces an earlier one.
   if (index != -1) {
     _dataConstraints[index] = con;
     _active[index] = true;
   }
  }

  //-------------------------------------------------------------------------
  private void _removeGlassPane() {
    // Remove any old components
    if (_glassPane != null) {
      if (_window != null) {
        _glassPane.remove(_window);
      }

      JDesktopPane pane = _getDesktop(getHeader());

      if (pane != null) {
        pane.remove(_glassPane);
        pane.removeComponentListener(_glassPane);
        pane.repaint();
      }

      _glassPane = null;
    }
  }

  //-------------------------------------------------------------------------
  // HeaderKeyHandler createHeaderKeyHandler
  HeaderKeyHandler createHeaderKeyHandler() {
    return new MenuKeyHandler();
  }

  ////////////////////////
  //MenuKeyHandler Class//
  ////////////////////////
  //-------------------------------------------------------------------------
  // Shows the popup menu for the focused item on Shift+F10
  class MenuKeyHandler extends StandardHeaderKeyHandler {
    //-----------------------------------------------------------------------
    public void handleKeyEvent(Header header, KeyEvent e) {
      // Only a plain Shift+F10 press counts. Any extra modifier or a key release falls through.
      if (!e.isConsumed() &&
          (e.getKeyCode() == KeyEvent.VK_F10) &&
          (e.getModifiers() == InputEvent.SHIFT_MASK) &&
          (e.getID() == KeyEvent.KEY_PRESSED)) {
        int item = header.getFocusItem();

        if (item != -1) {
          // Places the menu in the middle of the focused item, a third of the way down. The
          // coordinates are item-relative.
          int x = header.getItemSize(item) / 2;
          int y = header.getSize().height / 3;
          _showPopupMenu(x, y, item);
        }

        // The key is consumed even when no item has focus.
        e.consume();
      }

      // The standard handling still runs, with the event already consumed.
      super.handleKeyEvent(header, e);
    }
  }

  //////////////////////
  //Listeners and GlassPane//
  //////////////////////
  //-------------------------------------------------------------------------
  // Handles the popup menu commands
  private class MenuListen implements ActionListener {
    //-----------------------------------------------------------------------
    public void actionPerformed(ActionEvent event) {
      String command = event.getActionCommand();

      if (_COMMAND_ACTIVATE.equals(command)) {
        // Toggles the item's active flag, repaints it, then rebuilds the filter and notifies
        // listeners.
        boolean b = !_active[_menuItem];
        _active[_menuItem] = b;
        Painter p = _header.getPainter(_menuItem);

        if (p instanceof CBHeaderItemPainter) {
          ((CBHeaderItemPainter)p).setActive(b);
          _header.paintItem(_menuItem);
        }

        setDataConstraint(true);
      }
      else if (_COMMAND_FILTER.equals(command)) {
        _showWindow(_menuItem);
      }
    }
  }

  //-------------------------------------------------------------------------
  // The Runner
  private class Run implements Task {
    //-----------------------------------------------------------------------
    public void runTask(TaskEvent e) {
      _window.pack();
      _window.setVisible(true);
      _window.repaint();
      _window.requestFocus();
    }
  }

  //-------------------------------------------------------------------------
  // Cancel Listener
  private class Cancl implements ActionListener {
    //-----------------------------------------------------------------------
    public void actionPerformed(ActionEvent e) {
      // Close the component
      try {
        // A veto does not stop the cleanup that follows.
        _window.setClosed(true);
      }
      catch (PropertyVetoException ex) {
        // A veto is ignored
      }

      // Unarm the item
      Painter p = _header.getPainter(_item);

      if (p instanceof CBHeaderItemPainter) {
        ((CBHeaderItemPainter)p).setActiveAreaArmed(false);
        _header.paintItem(_item);
      }

      // Remove the old glass pane
      _removeGlassPane();

      _item = -1;

      // Move focus back to the table
      requestFocusToTable();
    }
  }

  //////////////////
  //Internal Classes//
  ////////////////////
  //-------------------------------------------------------------------------
  // OK Listener - Builds the Data Constraint
  private class OK implements ActionListener {
    //-----------------------------------------------------------------------
    public void actionPerformed(ActionEvent event) {
      // Close the window.
      try {
        _window.setClosed(true);
      }
      catch (java.beans.PropertyVetoException ex) {
        // A veto is ignored
      }

      DataConstraint con = _window.getDataConstraint();
      boolean active;

      // An empty result always leaves the item inactive, whatever the window's checkbox says.
      if (con == null) {
        active = false;
      }
      else {
        active = _window.isConstraintActive();
      }

      _active[_item] = active;
      _dataConstraints[_item] = con;
      Painter p = _header.getPainter(_item);

      if (p instanceof CBHeaderItemPainter) {
        CBHeaderItemPainter painter = (CBHeaderItemPainter)p;
        painter.setActive(active);
        painter.setActiveAreaArmed(false);
        _header.paintItem(_item);
      }

      // Remove the old glass pane
      _removeGlassPane();

      // Set the filter
      setDataConstraint(true);

      // Cleared last, because the painter update above still needs the item index.
      _item = -1;

      // Move focus back to the table
      requestFocusToTable();
    }
  }

  //-------------------------------------------------------------------------
  // Keep track of changes in the column count
  private class DSListen implements OneDModelListener {
    //-----------------------------------------------------------------------
    public void itemsAdded(OneDModelEvent e) {
      _addToArrays(e.getStartIndex(), e.getItemCount());
    }

    //-----------------------------------------------------------------------
    public void itemsRemoved(OneDModelEvent e) {
      _removeFromArrays(e.getStartIndex(), e.getItemCount());
    }

    //-----------------------------------------------------------------------
    public void invalidateItems(OneDModelEvent e) {
    }
  }

  //-------------------------------------------------------------------------
  // Mouse Motion Listener
  private static class MListen extends MouseMotionAdapter {
    private final CBHeaderInputHandler owner;

    //-----------------------------------------------------------------------
    private MListen(final CBHeaderInputHandler me) {
      super();

      owner = me;
    }

    //-----------------------------------------------------------------------
    // Forwards drags of the armed item in item-relative coordinates
    public void mouseDragged(MouseEvent e) {
      // Only drags that start on a pressed item are forwarded, and they always go to the pressed
      // item, not to the item under the pointer.
      if (owner._item != -1) {
        owner._header.convertOuterToCanvas(e.getX(), e.getY());

        boolean horz = (owner._header.getOrientation() == Adjustable.HORIZONTAL);
        Point origin = owner._header.getCanvasOrigin();
        int position = owner._header.getItemPosition(owner._item);
        int move;

        if (horz) {
          // Shifts the event into item-relative coordinates, the space the painters' active-area
          // test uses. E.g. origin.x -40 and item position 150 give move = 40 - 150 = -110, so an
          // event at x 180 reaches mouseDragged at x 70.
          move = -origin.x - position;
          e.translatePoint(move, 0);
        }
        else {
          move = -origin.y - position;
          e.translatePoint(0, move);
        }

        owner.mouseDragged(e, owner._header, owner._item);

        // The shift is undone afterwards so any other listener of this same event sees its
        // original coordinates.
        if (horz) {
          e.translatePoint(-move, 0);
        }
        else {
          e.translatePoint(0, -move);
        }

        e.consume();
      }
    }
  }

  //-------------------------------------------------------------------------
  // Transparent pane over the desktop that holds the filter window
  static class GlassPane extends JPanel
    implements ComponentListener {
    final private CBHeaderInputHandler owner;

    //-----------------------------------------------------------------------
    public GlassPane(final CBHeaderInputHandler me) {
      owner = me;

      // Not opaque, so the desktop stays visible around the window. With no layout manager, the
      // window keeps the location set by _showWindow.
      setOpaque(false);
      setLayout(null);

      // Listening for mouse events keeps them from reaching the desktop
      MouseInputAdapter l = new MouseInputAdapter() {
      };

      addMouseListener(l);
      addMouseMotionListener(l);
    }

    //-----------------------------------------------------------------------
    public void componentMoved(ComponentEvent e) {
    }

    //-----------------------------------------------------------------------
    public void componentShown(ComponentEvent e) {
    }

    //-----------------------------------------------------------------------
    public void componentHidden(ComponentEvent e) {
    }

    //-----------------------------------------------------------------------
    // Keeps the pane sized to the desktop
    public void componentResized(ComponentEvent e) {
      Component jdp = (Component)e.getSource();
      setBounds(0, 0, jdp.getWidth(), jdp.getHeight());
    }
  }
}
