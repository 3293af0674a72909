package oracle.dss.dataView;

import java.awt.Cursor;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

/**
 * The base of the views' controllers: it keeps the controller, view mouse, key, motion and focus
 * listeners, tells the controller listeners when a component is being selected or was selected,
 * and holds the cursors of the view, by type: 0 default, 1 move, 2 wait, 3 drill, 4 to 11 the
 * resize cursors north, north-east, east, south-east, south, south-west, west and north-west,
 * 12 to 16 cursors a view may set for its own use. The AWT listener methods do nothing here;
 * the views' controllers override those they handle.
 */
public abstract class ControllerAdapter
  implements Controller, MouseListener, MouseMotionListener, KeyListener, FocusListener
{
  /** The number of cursor types. */
  protected static final int CURSOR_TYPE_COUNT = 17;

  /**
   * Null after cleanUp.
   */
  protected Dataview m_view;

  /** The last mouse event the view handed to this controller. */
  protected MouseEvent mouseEvent;

  protected Cursor m_defaultCursor;
  protected Cursor m_moveCursor;
  protected Cursor m_waitCursor;
  protected Cursor m_drillCursor;
  protected Cursor m_nResizeCursor;
  protected Cursor m_neResizeCursor;
  protected Cursor m_eResizeCursor;
  protected Cursor m_seResizeCursor;
  protected Cursor m_sResizeCursor;
  protected Cursor m_swResizeCursor;
  protected Cursor m_wResizeCursor;
  protected Cursor m_nwResizeCursor;

  /** Whether the view shows the wait cursor whatever is under the pointer. */
  protected boolean m_isWaitCursor = false;

  private Cursor[] m_cursors = new Cursor[CURSOR_TYPE_COUNT];

  private Vector m_controllerListeners = new Vector();
  private Vector m_viewMouseListeners = new Vector();
  private Vector m_viewMouseMotionListeners = new Vector();
  private Vector m_viewKeyListeners = new Vector();
  private Vector m_viewFocusListeners = new Vector();

  private PopupManager m_popupManager;
  private RolloverTextManager m_rolloverTextManager;

  public ControllerAdapter(Dataview view)
  {
    m_view = view;
    // The order must match the type numbers 0 to 11. The drill cursor is the hand cursor.
    int[] awt = {Cursor.DEFAULT_CURSOR, Cursor.MOVE_CURSOR, Cursor.WAIT_CURSOR, Cursor.HAND_CURSOR,
                 Cursor.N_RESIZE_CURSOR, Cursor.NE_RESIZE_CURSOR, Cursor.E_RESIZE_CURSOR,
                 Cursor.SE_RESIZE_CURSOR, Cursor.S_RESIZE_CURSOR, Cursor.SW_RESIZE_CURSOR,
                 Cursor.W_RESIZE_CURSOR, Cursor.NW_RESIZE_CURSOR};
    // Types 12 to 16 start as the default cursor.
    for (int i = 0; i < CURSOR_TYPE_COUNT; i++)
      m_cursors[i] = Cursor.getPredefinedCursor(i < awt.length ? awt[i] : Cursor.DEFAULT_CURSOR);
    // Copies the array into the named fields, which subclasses read.
    _cursorFields();
  }

  // Cursors

  /** @return the cursor of the type, or null for a type out of 0 to 16 */
  public Cursor getCursorType(int type)
  {
    // Returns null for a type outside 0 to 16.
    return (type < 0 || type >= CURSOR_TYPE_COUNT) ? null : m_cursors[type];
  }

  /** Sets the cursor of a type (0 to 16); other types are ignored. */
  public void setCursorType(Cursor cursor, int type)
  {
    if (type < 0 || type >= CURSOR_TYPE_COUNT)
      return;
    m_cursors[type] = cursor;
    // Keeps the named fields in step with the array after a change.
    _cursorFields();
  }

  public void setWaitCursorForced(boolean isForced)
  {
    m_isWaitCursor = isForced;
  }

  public boolean isWaitCursorForced()
  {
    return m_isWaitCursor;
  }

  private void _cursorFields()
  {
    m_defaultCursor = m_cursors[0];
    m_moveCursor = m_cursors[1];
    m_waitCursor = m_cursors[2];
    m_drillCursor = m_cursors[3];
    m_nResizeCursor = m_cursors[4];
    m_neResizeCursor = m_cursors[5];
    m_eResizeCursor = m_cursors[6];
    m_seResizeCursor = m_cursors[7];
    m_sResizeCursor = m_cursors[8];
    m_swResizeCursor = m_cursors[9];
    m_wResizeCursor = m_cursors[10];
    m_nwResizeCursor = m_cursors[11];
  }

  // Components

  /** @return the handle of a part of the view that holds no data, such as a title */
  protected ComponentHandle getNonDataComponent(ViewComponent component)
  {
    return new NonDataComponentHandle(component.getID(), component.getComponentName(), component);
  }

  /** Marks every title of the view selected or not. */
  protected void changeTitleSelectedState(boolean selected)
  {
    if (m_view == null)
      return;
    // A title that is null or not a BaseTitle is skipped, since instanceof is false for null.
    Object[] titles = {m_view.getDataviewTitle(), m_view.getDataviewSubtitle(), m_view.getDataviewFootnote()};
    for (int i = 0; i < titles.length; i++)
      if (titles[i] instanceof BaseTitle)
        ((BaseTitle)titles[i]).setSelected(selected);
  }

  // Controller listeners

  public void addControllerListener(ControllerListener l)
  {
    // Null and duplicate listeners are ignored, so each listener is called only once per event.
    if (l != null && !m_controllerListeners.contains(l))
      m_controllerListeners.addElement(l);
  }

  public void removeControllerListener(ControllerListener l)
  {
    // Removing a listener that was never added does nothing.
    m_controllerListeners.removeElement(l);
  }

  /**
   * Asks the controller listeners whether the component may be selected.
   * @return false when a listener consumed the event
   */
  protected boolean fireComponentSelecting(Object source, ComponentHandle handle)
  {
    SelectEvent event = new SelectEvent(source, SelectEvent.COMPONENT_SELECTING, handle);
    // Iterates over a copy, so a listener may add or remove listeners while the event is being
    // delivered.
    Vector listeners = (Vector)m_controllerListeners.clone();
    for (int i = 0; i < listeners.size(); i++)
      ((ControllerListener)listeners.elementAt(i)).componentSelecting(event);
    // Every listener is still called, and a single consumption vetoes the selection.
    return !event.isConsumed();
  }

  /** Tells the controller listeners that the component was selected. */
  protected void fireComponentSelected(Object source, ComponentHandle handle)
  {
    SelectEvent event = new SelectEvent(source, SelectEvent.COMPONENT_SELECTED, handle);
    Vector listeners = (Vector)m_controllerListeners.clone();
    for (int i = 0; i < listeners.size(); i++)
      ((ControllerListener)listeners.elementAt(i)).componentSelected(event);
  }

  // View listeners

  public void addViewMouseListener(ViewMouseListener l)
  {
    if (l != null && !m_viewMouseListeners.contains(l))
      m_viewMouseListeners.addElement(l);
  }

  public void removeViewMouseListener(ViewMouseListener l)
  {
    m_viewMouseListeners.removeElement(l);
  }

  public void addViewMouseMotionListener(ViewMouseMotionListener l)
  {
    if (l != null && !m_viewMouseMotionListeners.contains(l))
      m_viewMouseMotionListeners.addElement(l);
  }

  public void removeViewMouseMotionListener(ViewMouseMotionListener l)
  {
    m_viewMouseMotionListeners.removeElement(l);
  }

  public void addViewKeyListener(ViewKeyListener l)
  {
    if (l != null && !m_viewKeyListeners.contains(l))
      m_viewKeyListeners.addElement(l);
  }

  public void removeViewKeyListener(ViewKeyListener l)
  {
    m_viewKeyListeners.removeElement(l);
  }

  public void addViewFocusListener(ViewFocusListener l)
  {
    if (l != null && !m_viewFocusListeners.contains(l))
      m_viewFocusListeners.addElement(l);
  }

  public void removeViewFocusListener(ViewFocusListener l)
  {
    m_viewFocusListeners.removeElement(l);
  }

  /**
   * Records a mouse event on a component of the view; the view mouse listeners declare no
   * methods to hand it on to.
   */
  protected void processViewMouseEvent(MouseEvent e, ComponentHandle handle)
  {
    mouseEvent = e;
  }

  /** Records a mouse motion event on a component of the view, as processViewMouseEvent. */
  protected void processViewMouseMotionEvent(MouseEvent e, ComponentHandle handle)
  {
    mouseEvent = e;
  }

  /** A key event on a component of the view; the view key listeners declare no methods to hand it on to. */
  protected void processViewKeyEvent(KeyEvent e, ComponentHandle handle)
  {
  }

  // Managers

  public PopupManager getPopupManager()
  {
    return m_popupManager;
  }

  public void setPopupManager(PopupManager popupManager)
  {
    m_popupManager = popupManager;
  }

  public RolloverTextManager getRolloverTextManager()
  {
    return m_rolloverTextManager;
  }

  public void setRolloverTextManager(RolloverTextManager rolloverTextManager)
  {
    m_rolloverTextManager = rolloverTextManager;
  }

  /** Drops the listeners. */
  public void cleanUp()
  {
    // After this call m_view is null, so changeTitleSelectedState does nothing.
    m_controllerListeners.removeAllElements();
    m_viewMouseListeners.removeAllElements();
    m_viewMouseMotionListeners.removeAllElements();
    m_viewKeyListeners.removeAllElements();
    m_viewFocusListeners.removeAllElements();
    m_view = null;
  }

  // AWT listeners

  public void mouseClicked(MouseEvent e) { }
  public void mousePressed(MouseEvent e) { }
  public void mouseReleased(MouseEvent e) { }
  public void mouseEntered(MouseEvent e) { }
  public void mouseExited(MouseEvent e) { }
  public void mouseDragged(MouseEvent e) { }
  public void mouseMoved(MouseEvent e) { }
  public void keyTyped(KeyEvent e) { }
  public void keyPressed(KeyEvent e) { }
  public void keyReleased(KeyEvent e) { }
  public void focusGained(FocusEvent e) { }
  public void focusLost(FocusEvent e) { }
}
