package oracle.dss.gridView;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.event.EventListenerList;

import oracle.bali.ewt.pivot.PageItem;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.table.TableEvent;
import oracle.bali.ewt.table.TableResizeListener;
import oracle.dss.dataView.BaseTitle;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerAdapter;
import oracle.dss.dataView.DataviewPagingComponent;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.dataView.PageItemComponentHandle;

/**
 * The controller of a grid view (crosstab or table): it keeps the selected component, the
 * selection and sizing managers, and turns the resize and selection gestures of the view's table
 * into component events.  The crosstab and table controllers extend it: they find the component
 * under a gesture (getComponentFromGrid) and clear the view's cell selection (unselectGridView).
 */
public abstract class GridViewControllerAdapter extends ControllerAdapter
  implements GridViewController, TableResizeListener, VetoableChangeListener
{
  /** The number of clicks on a resize border that fits the column or row to its contents. */
  public static final int AUTOFIT_CLICKS = 2;

  protected GridView m_gridView;
  protected GridViewSelectionManager gridViewSelectionManager;
  protected GridViewSizingManager gridViewSizingManager;
  /** The listeners carried over to the controller of a copy of the view. */
  protected EventListenerList listenerList = new EventListenerList();
  /** Set while the view changes its own cell selection, so that no selection event is vetoed. */
  protected boolean selectingCells = false;
  /** Set while setSelectedObject runs. */
  protected boolean inSetSelectedObject = false;
  /** Set while the mouse is over a resize border of a header. */
  protected boolean inResize = false;
  /** Whether drilling is enabled. */
  protected boolean m_bDrill = true;
  /** Set while the mouse drags a selection over the cells; the selection is made on release. */
  protected boolean clickDragSelection = false;
  /** The component being sized. */
  protected ComponentHandle sizingComponent;

  /**
   * Null when nothing is selected.
   */
  private ComponentHandle m_selectedObject;

  public GridViewControllerAdapter(GridView view)
  {
    super(view);
    m_gridView = view;
    // every component may be selected until the view is given another selection manager
    gridViewSelectionManager = new oracle.dss.gridView.managers.GridViewSelectionService();
    // Registered so that columnResized and rowResized fire the sized event. cleanUp removes this
    // registration.
    SpreadTable table = getResizedTable(view);
    if (table != null)
      table.addResizeListener(this);
    // the selections of the databody and the headers come to vetoableChange
    if (view.getDatabody() != null)
      view.getDatabody().addVetoableChangeListener(this);
    if (view.getColumnHeader() != null)
      view.getColumnHeader().addVetoableChangeListener(this);
    if (view.getRowHeader() != null)
      view.getRowHeader().addVetoableChangeListener(this);
  }

  // Selection

  public ComponentHandle getSelectedObject()
  {
    return m_selectedObject;
  }

  /**
   * Makes the handle the selected component and tells the selection manager and the controller
   * listeners.  A handle that is not of the view's cells (gridSelection false) replaces the cells
   * selected, so the cell selection is cleared; null selects nothing.
   */
  public boolean setSelectedObject(ComponentHandle handle, boolean gridSelection)
  {
    // A re-entry guard. A listener, or unselectGridView, that selects again while this runs gets
    // true at once, and its handle is dropped. Without the guard such calls would loop.
    if (inSetSelectedObject)
      return true;
    inSetSelectedObject = true;
    try
    {
      // The cell selection is cleared before the new handle is stored. Any selection events this
      // causes come back in and are dropped by the guard.
      if (!gridSelection)
        unselectGridView();
      // The titles are deselected first, and then only the new handle's title is selected.
      changeTitleSelectedState(false);
      if (handle != null && handle.getComponent() instanceof BaseTitle)
        ((BaseTitle)handle.getComponent()).setSelected(true);
      m_selectedObject = handle;
      // A null handle clears the selection without telling the manager or the listeners.
      if (handle != null)
      {
        // The manager may have been set to null through setGridViewSelectionManager.
        if (gridViewSelectionManager != null)
          gridViewSelectionManager.componentSelected(m_gridView, handle);
        fireComponentSelected(m_gridView, handle);
      }
      // Always true, both here and for a re-entered call.
      return true;
    }
    finally
    {
      // This is in a finally block so that an exception from a listener cannot leave the guard
      // set. A guard left set would make every later call do nothing.
      inSetSelectedObject = false;
    }
  }

  public void setSelectingCells(boolean selectingCells)
  {
    this.selectingCells = selectingCells;
  }

  public boolean isSelectingCells()
  {
    return selectingCells;
  }

  public GridViewSelectionManager getGridViewSelectionManager()
  {
    return gridViewSelectionManager;
  }

  public void setGridViewSelectionManager(GridViewSelectionManager manager)
  {
    gridViewSelectionManager = manager;
  }

  public GridViewSizingManager getGridViewSizingManager()
  {
    return gridViewSizingManager;
  }

  public void setGridViewSizingManager(GridViewSizingManager manager)
  {
    gridViewSizingManager = manager;
  }

  /** The handle of the page item that fired an event. */
  protected ComponentHandle createComponentFromPageItem(Object source)
  {
    DataviewPagingComponent paging = m_gridView.getPagingControl().getPagingComponent();
    // The index is -1 when the source is not a page item.
    int index = (source instanceof PageItem) ? paging.getIndex(source) : -1;
    // The same ID, 4, gives both the handle's type and its name.
    return new PageItemComponentHandle(4, m_gridView.getNameFromID(4), paging, index);
  }

  /** Clears the cell selection of the view. */
  protected abstract void unselectGridView();

  protected abstract ComponentHandle getComponentFromGrid(Object source, int x, int y,
                                                          boolean forSelection);

  protected abstract ComponentHandle getComponentFromGrid(Object source, boolean forSelection);

  // Sizing

  /**
   * Asks whether the component may be sized; the view's controller listeners hear only
   * selections, so a sizing is never refused here.
   */
  protected boolean fireComponentSizing(Object source, ComponentHandle handle)
  {
    // Only a null handle is refused.
    return handle != null;
  }

  /** Tells that the component was sized: the sizing manager forgets the sizes it worked out. */
  public void fireComponentSized(Object source, ComponentHandle handle)
  {
    // Only a sizing of the whole view drops the calculated sizes. The handle's component must be
    // the view itself.
    if (gridViewSizingManager != null && handle != null && handle.getComponent() == m_gridView)
      gridViewSizingManager.clearCalculatedSizes();
  }

  protected boolean fireSizingEvent(ComponentHandle sizingComponent)
  {
    // Kept until fireSizedEvent reports it.
    this.sizingComponent = sizingComponent;
    return fireComponentSizing(m_gridView, sizingComponent);
  }

  protected void fireSizedEvent()
  {
    if (sizingComponent != null)
      fireComponentSized(m_gridView, sizingComponent);
    // Cleared even when it was already null, so that one sizing is reported only once.
    sizingComponent = null;
  }

  public void columnResizing(TableEvent event)
  {
    // inResize is set on resizing and cleared on resized, for columns and rows alike.
    inResize = true;
  }

  public void columnResized(TableEvent event)
  {
    inResize = false;
    fireSizedEvent();
  }

  public void rowResizing(TableEvent event)
  {
    inResize = true;
  }

  public void rowResized(TableEvent event)
  {
    inResize = false;
    fireSizedEvent();
  }

  // Events

  /** The focus moved to a cell of the view's table. */
  public void focusCellChanged(TableEvent event)
  {
  }

  /** A selection of the view's table is about to change; the subclasses may veto it. */
  public void vetoableChange(PropertyChangeEvent event) throws PropertyVetoException
  {
  }

  protected void processViewFocusEvent(FocusEvent event, ComponentHandle handle)
  {
  }

  protected MouseEvent getMouseEvent()
  {
    return mouseEvent;
  }

  public void mouseMoved(MouseEvent e)
  {
    // Stored for getMouseEvent. The cast needs the event's source to be a Component.
    mouseEvent = e;
    Cursor cursor = ((Component)e.getSource()).getCursor();
    int type = (cursor == null) ? Cursor.DEFAULT_CURSOR : cursor.getType();
    // inResize follows the cursor. Only the east and south resize cursors set it, and a null
    // cursor counts as the default one.
    inResize = (type == Cursor.E_RESIZE_CURSOR || type == Cursor.S_RESIZE_CURSOR);
  }

  public void mousePressed(MouseEvent e)
  {
    mouseEvent = e;
    // A press resets the drag flag, so a plain click is never taken as a drag selection.
    clickDragSelection = false;
  }

  public void mouseDragged(MouseEvent e)
  {
    mouseEvent = e;
    clickDragSelection = true;
  }

  /** A drag over the cells ends: what it selected becomes the selected component. */
  public void mouseReleased(MouseEvent e)
  {
    mouseEvent = e;
    // A release with no drag before it does nothing here.
    if (!clickDragSelection)
      return;
    clickDragSelection = false;
    // true asks for the component as a selection. Passing gridSelection true keeps the cells the
    // drag selected.
    ComponentHandle handle = getComponentFromGrid(e.getSource(), true);
    if (handle != null)
      setSelectedObject(handle, true);
  }

  /**
   * The table whose column and row resizes are those of the view's data: the databody where it is
   * a table itself (the crosstab's pivot grid), else the view's table; null when neither is one.
   */
  private static SpreadTable getResizedTable(GridView view)
  {
    Object table = view.getDatabody();
    // The databody is tried first and the view's table second.
    if (!(table instanceof SpreadTable))
      table = view.getGridViewTable();
    return (table instanceof SpreadTable) ? (SpreadTable)table : null;
  }

  protected void setCursor(Component c, Cursor cursor)
  {
    // A null component is ignored.
    if (c != null)
      DataviewUtils.setCursor(c, cursor);
  }

  public void cleanUp()
  {
    // Undoes the constructor's registrations before super.cleanUp runs.
    SpreadTable table = (m_gridView != null) ? getResizedTable(m_gridView) : null;
    if (table != null)
      table.removeResizeListener(this);
    if (m_gridView != null && m_gridView.getDatabody() != null)
      m_gridView.getDatabody().removeVetoableChangeListener(this);
    if (m_gridView != null && m_gridView.getColumnHeader() != null)
      m_gridView.getColumnHeader().removeVetoableChangeListener(this);
    if (m_gridView != null && m_gridView.getRowHeader() != null)
      m_gridView.getRowHeader().removeVetoableChangeListener(this);
    super.cleanUp();
    // Nulled last, so a second cleanUp skips the view's parts.
    m_gridView = null;
  }
}
