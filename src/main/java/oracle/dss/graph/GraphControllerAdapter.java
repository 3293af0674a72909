/*
 * Turns user gestures on a graph into controller actions: the object from m_graph.getPFJ() fires
 * perspective events, which perspectiveEvent routes by ID to private mouse, key, selection,
 * not-enough-data and resize handlers, while the paging control drives pivot, swap and
 * propertyChange. Each mouse handler resolves a ComponentHandle for the event, stores the raw
 * event in the inherited mouseEvent field and forwards both to processViewMouseEvent or
 * processViewMouseMotionEvent; a click can also start a drill through the model's
 * ControllerActions. State is shared across calls: a move sets m_currentHandle and m_canDrill,
 * which a later click and setGraphCursor read; selection sets m_selectedComponentHandle; key
 * events set m_shiftKey, which picks the drill modifier. The constructor registers this adapter on
 * both sources and cleanUp removes the same listeners.
 */
package oracle.dss.graph;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.pivot.PagingPivotEvent;
import oracle.bali.ewt.pivot.PagingPivotListener;
import oracle.bali.ewt.util.WindowUtils;
import oracle.dss.dataView.BaseTitle;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerAdapter;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewPagingComponent;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.dataView.GroupComponentHandle;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.dataView.ViewComponent;
import oracle.dss.graph.pfj.KeyState;
import oracle.dss.graph.pfj.TDGMouseState;
import oracle.dss.graph.pfj.TDGNotEnoughData;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.event.TDGError;
import oracle.dss.graph.pfj.event.TDGErrorListener;
import oracle.dss.graph.pfj.event.TDGEvent;
import oracle.dss.graph.pfj.event.TDGListener;
import oracle.dss.util.DataException;
import oracle.dss.util.GroupComponentInfo;

/**
 * This class helps the programmer create a controller.  A controller is
 * a class that implements the {@link oracle.dss.dataView.Controller} interface
 * and is responsible for any actions that involve the user and the Graph.
 * This class implements all of the methods in the interface. Please consult the
 * javadoc on interface {@link oracle.dss.dataView.Controller} for details.
 *
 * @see Graph
 */

public class GraphControllerAdapter extends ControllerAdapter
  implements GraphController, TDGListener, PagingPivotListener,
             PropertyChangeListener, TDGErrorListener
{

  /**
   * Registers this adapter as perspective, error and focus listener on the view, and as key,
   * mouse, motion, focus, paging-property and paging-pivot listener on the paging control; cleanUp
   * undoes exactly this set.
   */
  public GraphControllerAdapter(Graph graph, GraphModel model)
  {
    super(graph);

    m_graph = graph;
    m_model = model;
    // Cached once, and cleanUp removes listeners from this same instance, so it must remain the
    // object they were added to.
    m_pfj = m_graph.getPFJ();

    m_pfj.addPerspectiveListener(this);
    m_pfj.addErrorListener(this);

    // Starts false so setGraphCursor does not call _resizeHandle until a resize event has stored a
    // value in m_resizeCursorValue.
    m_isCursorOnResizeHandle = false;

    m_pfj.addFocusListener(this);
    m_graph.getPagingControl().addKeyListener(this);
    m_graph.getPagingControl().addMouseListener(this);
    m_graph.getPagingControl().addMouseMotionListener(this);
    m_graph.getPagingControl().addFocusListener(this);
    ((GraphPagingControl)m_graph.getPagingControl()).addPagingPropertyListener(this);
    ((GraphPagingControl)m_graph.getPagingControl()).addPagingPivotListener(this);
  }

  /**
   * Handles presses on Swing view components such as titles; graph-drawn pieces arrive through
   * perspectiveEvent and _mousePressed instead.
   */
  public void mousePressed(MouseEvent e)
  {
    mouseEvent = e;
    final ComponentHandle c = this.getNonDataComponent((ViewComponent)e.getSource());
    switch(c.getID())
    {
    // The dataview titles are the only components that get focus handling and deferred selection
    // on press.
    case Dataview.DATAVIEW_TITLE:
    case Dataview.DATAVIEW_SUBTITLE:
    case Dataview.DATAVIEW_FOOTNOTE:
      // move focus to the root pane when the source cannot take focus
      Component comp = (Component)e.getSource();
      if (!comp.isFocusTraversable())
      {
        Component parent = SwingUtilities.getRoot(comp);
        parent.requestFocus();
      }

      // invokeLater queues the selection behind the current event, so processViewMouseEvent below
      // runs before setSelectedObject; c is final so the Runnable can capture it.
      SwingUtilities.invokeLater(
        new Runnable()
          {
            public void run()
              {
                setSelectedObject(c);
              }
          });
      break;
    default:
    }
    // Every pressed component, title or not, is forwarded here.
    processViewMouseEvent(e,c);
  }

  /**
   * This method is called by the user interface when a pivot happens.
   **/
  public void pivot(PagingPivotEvent e)
  {
    int srcIndex = 0;
    int index = 0;
    try
    {
      srcIndex = e.getSourceIndex();
      index = e.getDestinationIndex();

      // Gesture 2 is the default and becomes 3 when the item moves forward; for example, source 0
      // and destination 2 give 3, while source 2 and destination 0 keep 2. Layer 2 is passed as
      // both source and destination layer.
      int pivotGesture = 2;
      int layer = 2;

      if(srcIndex < index)
      {
          pivotGesture = 3;
      }

      // The whole window found for m_graph shows cursor type 2 while canPivot and
      // pivotGestureHappened run; the finally block restores type 0 even when an exception is
      // thrown.
      setCursor(WindowUtils.getWindow(m_graph),
                     getCursorType(2));

      if(m_graph.getGraphModel().getControllerActions().canPivot(m_graph,
                                                                 2,
                                                                 2,
                                                                 srcIndex,
                                                                 index,
                                                                 pivotGesture))
      {
        m_graph.getGraphModel().getControllerActions().pivotGestureHappened(m_graph, layer, layer, srcIndex, index, pivotGesture);
      }
    }
    catch (DataException ex)
    {
      // Only DataException is reported here, tagged with the class name and method; other
      // exceptions propagate after the cursor is restored.
      m_graph.getErrorHandler().error(ex,
                                      (getClass()).getName(),
                                      "pivot");
    } finally {
        setCursor(WindowUtils.getWindow(m_graph),
                  getCursorType(0));
    }
  }

  /**
   * This method is called by the user interface when a swap happens.
   **/
  public void swap(PagingPivotEvent e)
  {
    try
    {
      int srcIndex = e.getSourceIndex();
      int index = e.getDestinationIndex();

      // A swap always uses gesture 1, whatever the direction of the move, unlike pivot, which
      // picks 2 or 3.
      int pivotGesture = 1;
      int layer = 2;

      setCursor(WindowUtils.getWindow(m_graph),
                     getCursorType(2));
      if (m_graph.getGraphModel().getControllerActions().canPivot(m_graph,
                                                                   2,
                                                                   2,
                                                                   srcIndex,
                                                                   index,
                                                                   pivotGesture))
      {
        m_graph.getGraphModel().getControllerActions().pivotGestureHappened(m_graph, layer, layer, srcIndex, index, pivotGesture);
      }

    }
    catch (DataException ex)
    {
      m_graph.getErrorHandler().error(ex,
                                      (getClass()).getName(),
                                      "swap");
    }
    finally
    {
      setCursor(WindowUtils.getWindow(m_graph),
                getCursorType(0));
    }
  }

  // set cursor for all contained windows
  protected void setCursor(Component c,Cursor cursor)
  {
    // Sets the cursor on c and then, recursively and depth first, on every descendant, because an
    // AWT child with its own cursor would otherwise keep showing that one.
    c.setCursor(cursor);
    if (c instanceof Container) {
      Container cc = (Container)c;
      for (int i = 0; i < cc.getComponentCount(); i++) {
        setCursor(cc.getComponent(i),cursor);
      }
    }
  }


  /**
   * True for the four drill-up pieces; _canDrill always allows these ids and _mouseClicked sends
   * them to _drillUp on a single click.
   */
  private boolean _isDrillUpComponent(int componentId)
  {
    boolean isDrillUp = false;
    switch (componentId)
    {
      case Graph.O1DRILLLABEL:
      case Graph.ZDRILLLABEL:
      case Graph.DRILLTEXT:
      case Graph.DRILLMARKER:
        isDrillUp = true;
        break;
      default:
        isDrillUp = false;
    }
    return isDrillUp;
  }

  private void _drillUp(ComponentHandle handle)
  {
    // O1DRILLLABEL drills the opposite layer from the other drill components. For example, with
    // data rows shown as series, it uses layer 0 and the others use layer 1.
    boolean bDataAsSeries = m_graph.isDataRowShownAsASeries();
    int nLayer = bDataAsSeries?1:0;
    if (handle.getID() == Graph.O1DRILLLABEL)
        nLayer = bDataAsSeries?0:1;

    try
    {
      // The drill-up modifier 16 differs from the 1 or 2 that _mouseClicked uses for drill down,
      // and the drill is always at positions 0, 0.
      int modifier = 16; // drill up
      // When getLayerCount reports no layers for nLayer, nothing happens; otherwise canDrill must
      // agree before the gesture is sent.
      if( m_model.getDataAccess().getLayerCount(nLayer) > 0 )
      {
        if(m_model.getControllerActions().canDrill(m_graph, nLayer, 0, 0, modifier))
        {
          m_model.getControllerActions().drillGestureHappened(m_graph, nLayer, 0, 0, modifier);
        }
      }
    }
    catch (DataException ex)
    {
      m_graph.getErrorHandler().error(ex,
                                      (getClass()).getName(),
                                      "_mouseClicked");
    }
  }

  /**
   * Returns false early unless drilling is enabled, supported and metadata drill supported. Series
   * pieces use layer 1 when data rows are shown as series and 0 otherwise; group pieces use the
   * opposite layer. For example, legend text for series 3 with rows as series asks
   * getDrillState(1, 3). Ids not listed stay false.
   */
  private boolean _canDrill(ComponentHandle handle)
  {
    boolean bCanDrill = false;

    boolean bDataAsSeries = m_graph.isDataRowShownAsASeries();
    int nSeries;
    int nGroup;
    int nLayer;

    if ( !m_graph.isDrillingEnabled() ||
         !m_graph.isDrillingSupported() ||
         !m_graph.isMetadataDrillSupported() )
    {
      return bCanDrill;
    }

    switch (handle.getID())
    {
      case Graph.AREAMARKER:
      case Graph.DATALINE:
      case Graph.SLICE:
        nLayer = bDataAsSeries?1:0;
        nGroup = 0;
        // Pie pieces come as DataComponentHandle, so the cast depends on the graph type rather
        // than on the component id.
        if (m_graph.isPie(m_graph.getGraphType()))
          nSeries = ((DataComponentHandle)handle).getSeries();
        else
          nSeries = ((SeriesComponentHandle)handle).getSeries();
        bCanDrill = m_graph.getDrillState(nLayer, nSeries);
        break;
      case Graph.DATAMARKER:
      case Graph.THREEDMARKER:
      case Graph.TWODMARKER:
        nLayer = bDataAsSeries?1:0;
        nSeries = ((DataComponentHandle)handle).getSeries();
        bCanDrill = m_graph.getDrillState(nLayer, nSeries);
        break;
      case Graph.LEGENDMARKER:
      case Graph.LEGENDTEXT:
      case Graph.ZTICKLABEL:
        nLayer = bDataAsSeries?1:0;
        nSeries = ((SeriesComponentHandle)handle).getSeries();
        bCanDrill = m_graph.getDrillState(nLayer, nSeries);
        break;
      case Graph.O1TICKLABEL:
      case Graph.PIELABEL:
        GroupComponentInfo gci = (GroupComponentInfo)handle.getComponentInfo();
        // On a time axis whose label callback has two levels, a label in layer 0 cannot be
        // drilled.
        if( m_pfj.isTimeAxis()== true &&
            gci.getLayer() == 0 &&
            m_pfj.getO1LabelCallBack().getNumLevels() == 2 )
        {
          bCanDrill = false;
          break;
        }
        nLayer = bDataAsSeries?0:1;
        nGroup = ((GroupComponentHandle)handle).getGroup();
        bCanDrill = m_graph.getDrillState(nLayer, nGroup);
        break;
      case Graph.O1DRILLLABEL:
      case Graph.ZDRILLLABEL:
      case Graph.DRILLTEXT:
      case Graph.DRILLMARKER:
        // Drill-up pieces are always drillable once the early checks pass; the actual drill is
        // decided in _drillUp.
        bCanDrill = true;
        break;
    }
    return bCanDrill;
  }

   /**
    * True for the same six ids that _updatePlacementFlags locks in place; setGraphCursor uses it
    * to decide whether the move cursor applies.
    */
   private boolean _isMovableSubcomponent(int id)
   {
     switch(id)
     {
       case Dataview.TITLE:
       case Dataview.SUBTITLE:
       case Dataview.FOOTNOTE:
       case Graph.LEGENDAREA:
       case Graph.PIEFRAME:
       case Graph.PLOTAREA:
        return true;
      default:
        return false;
     }
   }


  private void _mouseMoved(TDGEvent event)
  {
    TDGMouseState mouseState = (TDGMouseState)event.getDataObject();
    ComponentHandle handle = m_graph.getGraphComponentHandle(mouseState);

    // Updated on every move, even when the handle is unchanged, so setWaitCursorForced and
    // _afterSelect always see the id under the pointer.
    m_currentComponentHandle =  handle.getID();

    // m_canDrill and the cursor are recomputed only when the pointer reaches a different handle,
    // so the drill state is computed once per component entered rather than once per movement
    // event.
    if ( handle != null && !handle.equals(m_currentHandle) )
    {
      m_currentHandle = handle;
      m_canDrill = _canDrill(handle);
      setGraphCursor(m_currentComponentHandle);
    }

    // The inherited mouseEvent is set before forwarding so it holds the event being processed, as
    // in each other mouse handler here.
    super.mouseEvent = mouseState.getMouseEvent();

    processViewMouseMotionEvent(mouseState.getMouseEvent(), handle);
  }

  private void _mousePressed(TDGEvent event)
  {
    TDGMouseState mouseState = (TDGMouseState)event.getDataObject();
    ComponentHandle handle = m_graph.getGraphComponentHandle(mouseState);

    super.mouseEvent = mouseState.getMouseEvent();

    processViewMouseEvent(mouseState.getMouseEvent(), handle);
  }

  private void _mouseDragged(TDGEvent event)
  {
    TDGMouseState mouseState = (TDGMouseState)event.getDataObject();
    ComponentHandle handle = m_graph.getGraphComponentHandle(mouseState);

    // if it is a draggable graph piece, update placement flags
    _updatePlacementFlags();

    super.mouseEvent = mouseState.getMouseEvent();

    processViewMouseMotionEvent(mouseState.getMouseEvent(), handle);
  }

  /**
   * Forwards the click first, then decides whether it is a drill gesture.
   */
  private void _mouseClicked(TDGEvent event)
  {
    TDGMouseState mouseState = (TDGMouseState)event.getDataObject();
    ComponentHandle handle = m_graph.getGraphComponentHandle(mouseState);

    super.mouseEvent = mouseState.getMouseEvent();

    processViewMouseEvent(mouseState.getMouseEvent(), handle);

    // The click count must match exactly: a double click on a tick label (needs 1) or a triple
    // click on a data marker (needs 2) does not drill. Ids in neither list keep 2.
    int clickCount = 2; // double click for default drill gesture
    switch(handle.getID())
    {
    case Graph.LEGENDTEXT:
    case Graph.O1TICKLABEL:
    case Graph.PIELABEL:
    case Graph.ZTICKLABEL:
    case Graph.O1DRILLLABEL:
    case Graph.ZDRILLLABEL:
    case Graph.DRILLTEXT:
    case Graph.DRILLMARKER:
        clickCount = 1; // drill on single click
        break;
    case Graph.AREAMARKER:
    case Graph.DATALINE:
    case Graph.DATAMARKER:
    case Graph.LEGENDMARKER:
    case Graph.SLICE:
    case Graph.THREEDMARKER:
    case Graph.TWODMARKER:
        clickCount = 2; // drill on double click
        break;
    default:
    }

    // m_canDrill was set by the last _mouseMoved rather than computed for this handle, so drilling
    // relies on the pointer having moved onto the component first.
    if ((SwingUtilities.isLeftMouseButton(mouseState.getMouseEvent())) &&
        (mouseState.getMouseEvent().getClickCount() == clickCount) &&
        (m_model.isDrillingEnabled() == true) &&
        (m_graph.isEnabled() == true) &&
        (m_canDrill == true))
    {
      // Drill-up components skip getDrillParameters and always drill at index 0, 0 with
      // the drill-up modifier.
      if (_isDrillUpComponent(handle.getID()))
      {
        _drillUp(handle);
        return;
      }

      // The array gives the layer in index 0 and the two positions in indexes 1 and 2; null means
      // there is no drill target and the click ends here.
      int[] drillParams = m_graph.getDrillParameters(handle);
      if(drillParams == null)
        return;

      try
      {
        int modifier = 0;
          // m_shiftKey is true only when the last key pressed was Shift and no key has been
          // released since; Shift gives modifier 2, otherwise 1.
          if(m_shiftKey)
              modifier = 2;
          else
              modifier = 1;

        if( m_model.getDataAccess().getLayerCount(drillParams[0]) > 0 )
        {
          if(m_model.getControllerActions().canDrill(m_graph, drillParams[0], drillParams[1], drillParams[2], modifier))
            m_model.getControllerActions().drillGestureHappened(m_graph, drillParams[0], drillParams[1], drillParams[2], modifier);
        }
      }
      catch (DataException ex)
      {
        m_graph.getErrorHandler().error(ex,
                                        (getClass()).getName(),
                                        "_mouseClicked");
      }
    }
  }

  private void _mouseReleased(TDGEvent event)
  {
    TDGMouseState mouseState = (TDGMouseState)event.getDataObject();
    ComponentHandle handle = m_graph.getGraphComponentHandle(mouseState);

    super.mouseEvent = mouseState.getMouseEvent();

    processViewMouseEvent(mouseState.getMouseEvent(), handle);
  }

  private void _mouseEntered(TDGEvent event)
  {
    TDGMouseState mouseState = (TDGMouseState)event.getDataObject();
    ComponentHandle handle = m_graph.getGraphComponentHandle(mouseState);

    super.mouseEvent = mouseState.getMouseEvent();

    processViewMouseEvent(mouseState.getMouseEvent(), handle);
  }

  private void _mouseExited(TDGEvent event)
  {
    TDGMouseState mouseState = (TDGMouseState)event.getDataObject();
    ComponentHandle handle = m_graph.getGraphComponentHandle(mouseState);

    super.mouseEvent = mouseState.getMouseEvent();

    processViewMouseEvent(mouseState.getMouseEvent(), handle);
  }

  private void _keyTyped(TDGEvent event)
  {
    KeyState keyState = (KeyState)event.getDataObject();

    // Key events carry no component, so the handle passed on is null.
    processViewKeyEvent(keyState.getKeyEvent(), null);
  }

  private void _keyPressed(TDGEvent event)
  {
    KeyState keyState = (KeyState)event.getDataObject();
    if(keyState.getKeyEvent().getKeyCode() == KeyEvent.VK_SHIFT)
        m_shiftKey = true;
    else
        m_shiftKey = false;

    processViewKeyEvent(keyState.getKeyEvent(), null);
  }

  private void _keyReleased(TDGEvent event)
  {
    KeyState keyState = (KeyState)event.getDataObject();

    // Any key release clears the Shift state, not only the release of Shift.
    m_shiftKey = false;

    processViewKeyEvent(keyState.getKeyEvent(), null);
  }

  /**
   * Runs after the view changes its selection: first clears this adapter's own selection (titles
   * and page item), then reads the graph's selection and records its id, or 67 when there is none.
   */
  private void _afterSelect(TDGEvent event)
  {
    setSelectedObject(null);
    event.getDataObject();

    ComponentHandle h = m_graph.getSelectedObject();
    if(h == null)
      m_selectedComponentHandle = 67;
    else
      m_selectedComponentHandle = h.getID();

    // When the pointer is over the component just selected, the cursor is refreshed at once; for
    // example, selecting the legend while hovering it gives the move cursor if mouse moving is
    // enabled.
    if(m_currentComponentHandle == m_selectedComponentHandle)
      setGraphCursor(m_selectedComponentHandle);

    // Listeners are told of the graph's selection even when it is null.
    fireComponentSelected(m_graph, h);
  }

  // when selecting the t/f an/or placing objects,
  // set the sizes flags appropiately

  private void _updatePlacementFlags()
  {
    ComponentHandle handle = m_graph.getSelectedObject();
    int id = -1;
    // With no selection the id stays -1, which matches no branch, so nothing is locked.
    if (handle != null) id = handle.getID();

    // Plot area and pie frame lock position by turning off automatic frame sizing; the legend and
    // the three titles do so with setRectDefault(false).
    if ( id == Graph.PLOTAREA ||
         id == Graph.PIEFRAME )
    {
      // lock in positions
      m_graph.setFrameSizeAutomatic(false);
    }
    else
    if ( id == Graph.LEGENDAREA )
    {
      LegendArea legendArea = m_graph.getLegendArea();
      legendArea.setRectDefault(false); // lock in position
    }
    else
    if ( id == Dataview.TITLE )
    {
      // Titles of other classes are left untouched; only the graph-specific types can be locked.
      if ( m_graph.getTitle() instanceof GraphTitle )
      {
        GraphTitle title = (GraphTitle)m_graph.getTitle();
        title.setRectDefault(false); // lock in position
      }
    }
    else
    if ( id == Dataview.SUBTITLE )
    {
      if ( m_graph.getSubtitle() instanceof GraphSubtitle )
      {
        GraphSubtitle subtitle = (GraphSubtitle)m_graph.getSubtitle();
        subtitle.setRectDefault(false); // lock in position
      }
    }
    else
    if ( id == Dataview.FOOTNOTE )
    {
      if ( m_graph.getFootnote() instanceof GraphFootnote )
      {
        GraphFootnote footnote = (GraphFootnote)m_graph.getFootnote();
        footnote.setRectDefault(false); // lock in position
      }
    }
  }

  /**
   * Maps m_resizeCursorValue to one of eight resize cursors, values 4 to 11, and marks the pointer
   * as on a resize handle. Any other value clears that flag and leaves the cursor unchanged;
   * setGraphCursor reads the flag and calls back here while it is true.
   */
  private void _resizeHandle()
  {
    m_isCursorOnResizeHandle = true;
    switch(m_resizeCursorValue)
    {
      case 6:
        m_pfj.setCursor(m_nwResizeCursor);
        break;
      case 7:
        m_pfj.setCursor(m_neResizeCursor);
        break;
      case 9:
        m_pfj.setCursor(m_sResizeCursor);
        break;
      case 8:
        m_pfj.setCursor(m_nResizeCursor);
          break;
      case 10:
        m_pfj.setCursor(m_wResizeCursor);
        break;
      case 11:
        m_pfj.setCursor(m_eResizeCursor);
        break;
      case 4:
         m_pfj.setCursor(m_swResizeCursor);
        break;
      case 5:
         m_pfj.setCursor(m_seResizeCursor);
        break;
      default:
        m_isCursorOnResizeHandle = false;
        break;
    }
  }

  /**
   * Builds a NotEnoughData report from the view's event object, whose fields are also updated in
   * place.
   */
  private void _notEnoughData(TDGEvent event)
  {
    TDGNotEnoughData errorObj = (TDGNotEnoughData)event.getDataObject();
    int condition = -1;

    // In this mode the counts come from data access: edge 0 gives columns and edge 1 rows, and any
    // exception sets both to 0.
    if (m_graph.isExcelOrDeskTop())
    {
      try
      {
        errorObj.nNumActualColsOfData = ((DataCallback)m_graph.getDataFilter()).getDataAccess().getEdgeExtent(0);
        errorObj.nNumActualRowsOfData = ((DataCallback)m_graph.getDataFilter()).getDataAccess().getEdgeExtent(1);
      }
      catch(Exception e)
      {
        errorObj.nNumActualColsOfData = 0;
        errorObj.nNumActualRowsOfData = 0;
      }
      // Rows as series need 1 column and 2 rows, otherwise 2 columns and 1 row. For example, rows
      // as series with 3 columns and 1 row gives enough columns but 1 < 2 rows, so only the rows
      // flag is false.
      if ( m_graph.isDataRowShownAsASeries() )
      {
        errorObj.nNumNeededColsOfData = 1;
        errorObj.nNumNeededRowsOfData = 2;
      }
      else
      {
        errorObj.nNumNeededColsOfData = 2;
        errorObj.nNumNeededRowsOfData = 1;
      }

      errorObj.bEnoughRowsOfData = true;
      errorObj.bEnoughColsOfData = true;

      if(errorObj.nNumActualColsOfData < errorObj.nNumNeededColsOfData)
        errorObj.bEnoughColsOfData = false;
      if(errorObj.nNumActualRowsOfData < errorObj.nNumNeededRowsOfData)
           errorObj.bEnoughRowsOfData = false;
    }

    // 3 means both short, 2 rows only, 1 columns only; when neither is short the condition stays
    // -1 and the report is still sent after logging.
    if (!errorObj.bEnoughRowsOfData && !errorObj.bEnoughColsOfData)
      condition = 3;
    else if(!errorObj.bEnoughRowsOfData)
        condition = 2;
    else if(!errorObj.bEnoughColsOfData)
        condition = 1;
    else
      m_graph.getErrorHandler().log("unknown insufficient data condition", (getClass()).getName(), "_notEnoughData(TDGEvent event)");

    NotEnoughData neObj = new NotEnoughData();
    neObj.insufficientDataCondition = condition;
    neObj.actualColumnCount = errorObj.nNumActualColsOfData;
    neObj.requiredColumnCount = errorObj.nNumNeededColsOfData;
    neObj.actualRowCount = errorObj.nNumActualRowsOfData;
    neObj.requiredRowCount = errorObj.nNumNeededRowsOfData;

    m_graph.notEnoughData(neObj);
  }

  /**
   * Set the currently selected object.
   * @param selectedObject   the currently selected object
   * @see #getSelectedObject
   */
 public void setSelectedObject(ComponentHandle selectedObject)
 {
  // The guard stops propertyChange from reacting to paging-control changes that this method causes
  // itself through selectPageItem or setSelectedItem(null).
  m_selectedObject = selectedObject;
  _m_selectingPageItem = true; // don't respond to property change on paging control

  // All titles are unselected first, so at most the one matched below ends up selected.
  changeTitleSelectedState(false);

  if (m_selectedObject != null &&
      m_selectedObject.getComponent() instanceof BaseTitle)
  {
      ((BaseTitle)m_selectedObject.getComponent()).setSelected(true);
      // Selecting a title or page item clears the view's own selection, so only one kind of
      // selection is active at a time.
      m_pfj.setSelection((IdentObj)null);
      fireComponentSelected(m_graph, m_selectedObject);
  }
  else
  if (m_selectedObject instanceof PageItemComponentHandle)
  {
      PageItemComponentHandle ch = (PageItemComponentHandle)m_selectedObject;
      DataviewUtils.selectPageItem( m_graph, ch.getPageItem() );
      m_pfj.setSelection((IdentObj)null);
      fireComponentSelected(m_graph, m_selectedObject);
  }
  else
  {
    // For null or any other component the id returns to 67 and the paging item is cleared; no
    // event is fired here, and _afterSelect fires its own.
    m_selectedComponentHandle = 67;
    if ( m_graph.getPagingControl().getPagingComponent() != null )
    {
      m_graph.getPagingControl().getPagingComponent().setSelectedItem(null);
    }
  }
  _m_selectingPageItem = false;
 }


  /**
   * Get the currently selected object.
   * @return the currently selected object
   */
  public ComponentHandle getSelectedObject()
  {
    return(m_selectedObject);
  }

  /**
   * This method sets the cursor type you request to be the
   * cursor type throughout the Graph.
   *
   */
  public void setCursorType(Cursor c, int type)
  {
    /* we only want to change the mouse pointers if required. */
    Cursor current_cursor= m_pfj.getCursor();
    // The view's live cursor is swapped only when it currently shows the old cursor of this type,
    // so replacing a cursor that is not on screen does not change the pointer.
    Cursor old_cursor = getCursorType(type);

    if(current_cursor!=null && current_cursor.equals(old_cursor))
        m_pfj.setCursor(c);

    // Valid types are 0 through 16; only these are stored by the superclass, and others are
    // logged.
    if ((type > -1) && (type < 17))
    {
      super.setCursorType(c, type);
    }
    else
    {
      m_graph.getErrorHandler().log("invalid cursor type", (getClass()).getName(), "setCursorType(Cursor c, int type)");
    }
  }

  public void setWaitCursorForced(boolean isForced)
  {
    super.setWaitCursorForced(isForced);
    // Refreshes at once for the component under the pointer, so the wait state shows without
    // waiting for a mouse move.
    setGraphCursor(m_currentComponentHandle);
  }

  /**
   * Reacts only to selectedIndex changes from a paging component made outside setSelectedObject;
   * index -1 means no item is selected, and the change is ignored.
   */
  public void propertyChange(PropertyChangeEvent event)
  {
    // property change on paging control
    if ( !_m_selectingPageItem &&
         event.getSource() instanceof DataviewPagingComponent &&
         event.getPropertyName() == "selectedIndex")
    {
      DataviewPagingComponent pc = (DataviewPagingComponent)event.getSource();
      int index = pc.getIndex( pc.getSelectedItem() );
      if (index != -1 )
      {
        // The page item is selected through the graph rather than directly, so it follows the
        // graph's usual selection path.
        m_graph.selectObject( new PageItemComponentHandle(4, "PageItem", pc, index ));
      }
    }
  }

  /**
   * Cursor priority: wait cursor first; then the default cursor whenever getMouseActions is not 1;
   * then the drill cursor if drilling is possible here; then move or resize cursors for the
   * selected movable component; otherwise the default.
   */
  public void setGraphCursor(int cursorType)
  {
    // if the wait cursor is set, show the wait cursor
    if(m_isWaitCursor)
    {
        if (!m_pfj.getCursor().equals(m_waitCursor))
                m_pfj.setCursor(m_waitCursor);
        return;
    }

    // if the default mouse behavoir is replaced, do not use the drill cursor
    if(m_graph.getMouseActions() != 1)
    {
        if(m_pfj.getCursor() == null || !m_pfj.getCursor().equals(m_defaultCursor))
            m_pfj.setCursor(m_defaultCursor);
        return;
    }

    // if drilling is enabled
    if (m_model.isDrillingEnabled() == true &&
       (m_graph.isEnabled() == true) &&
        m_canDrill == true )
    {
      // Data pieces and the drill marker keep whatever cursor is set; every other id gets the
      // drill cursor.
      switch(cursorType)
        {
          case Graph.AREAMARKER:
          case Graph.DATALINE:
          case Graph.DATAMARKER:
          case Graph.LEGENDMARKER:
          case Graph.SLICE:
          case Graph.THREEDMARKER:
          case Graph.TWODMARKER:
          case Graph.DRILLMARKER:
            return;
            default:
                if (!m_pfj.getCursor().equals(m_drillCursor))
                        m_pfj.setCursor(m_drillCursor);
            return;
        }
    }

    // Reached only when drilling is not possible. A selected movable component gets the move
    // cursor when mouse moving is enabled and no change when it is disabled; a selected
    // non-movable one gets the default cursor.
    if (cursorType == m_selectedComponentHandle )
    {
      // if cursor belongs to selected component and it is moveable
      // and user has enables mouse moving mode
      // set our move cursor

      if (_isMovableSubcomponent(cursorType))
      {
        if(m_graph.isMouseMovingEnabled() == true)
        {
          if(m_isCursorOnResizeHandle==true)
          {
            _resizeHandle();
            return;
          }
          else if (!m_pfj.getCursor().equals(m_moveCursor))
            m_pfj.setCursor(m_moveCursor);
        }
      }
      else if (!m_pfj.getCursor().equals(m_defaultCursor))
        m_pfj.setCursor(m_defaultCursor);

    }
    else
    {
      if(m_isCursorOnResizeHandle==true)
      {
        _resizeHandle();
        return;
      }
      else
        m_pfj.setCursor(m_defaultCursor);
    }
    // Every path that did not return through _resizeHandle clears the flag, so a stale resize
    // state does not return on the next call.
    m_isCursorOnResizeHandle = false;
  }

   /**
    * Only error 3978 is handled, by logging; other error IDs are ignored.
    */
   public void errorEvent(TDGError e)
   {
     switch(e.getID())
     {
     case 3978:
         m_graph.getErrorHandler().log("No Image has been specified as the texture.",
                      (getClass()).getName(),
                    "errorEvent(oracle.dss.graph.pfj.event.TDGError event)");

         break;
     default:
     }
   }

  /**
   * Handles events fired during various facets of various PFJ actions
   */
  public void perspectiveEvent(TDGEvent event)
  {
    Object sender = event.getSource();
    int errorId = event.getID();

    // Events from any other source are ignored.
    if(sender == m_pfj)
    {
      String description = null;
      // Bits 0x1, 0x2 and 0x4 stand for zero, negative and null values, as the strings show; for
      // example, 0x5 gives "zero and null". The text is used only by the three log messages that
      // append it.
      int value = event.getBitSet();
      if((value & 0x2)>0 && (value & 0x1)>0 && (value & 0x4)>0)
          description = "null, negative and zero";
      else if((value & 0x2)>0 && (value & 0x1)>0)
          description = "negative and zero";
      else if((value & 0x2)>0 && (value & 0x4)>0)
          description = "negative and null";
      else if((value & 0x1)>0 && (value & 0x4)>0)
          description = "zero and null";
      else if((value & 0x1)>0)
          description = "zero";
      else if((value & 0x4)>0)
          description = "null";
      else if((value & 0x2)>0)
          description = "negative";

      // 3959 and 3962 both go to _afterSelect; data-problem IDs raise an alert and log, date-order
      // IDs only log, and unknown IDs do nothing.
      switch(errorId)
      {
      case 3974:
        _mouseClicked(event);
       break;
      case 3973:
        _mouseEntered(event);
        break;
      case 3972:
        _mouseExited(event);
        break;
      case 3968:
        _mouseMoved(event);
        break;
      case 3965:
        _mousePressed(event);
        break;
      case 3967:
        _mouseReleased(event);
        break;
      case 3966:
        _mouseDragged(event);
        break;
      case 3971:
        _keyTyped(event);
        break;
      case 3969:
        _keyPressed(event);
        break;
      case 3970:
        _keyReleased(event);
      break;

      case 3959:
         _afterSelect(event);
        break;
      case 3962:
        _afterSelect(event);
        break;
      case 3975:
          _notEnoughData(event);
          break;
      case 3976:
        // The data object must be an Integer here; it is stored before _resizeHandle reads it.
        m_resizeCursorValue = ((Integer)event.getDataObject()).intValue();
        _resizeHandle();
        break;

        //for not date data
        case 3980:
          m_graph.processAlertEvent(4);
          m_graph.getErrorHandler().log("inappropriate data: stock high less than low", (getClass()).getName(), m_method_perspectiveEvent);
        break;
        case 3984:
           m_graph.processAlertEvent(5);
           m_graph.getErrorHandler().log("inappropriate data: stock open or close not between high and low", (getClass()).getName(), m_method_perspectiveEvent);
        break;
        case 3985:
           m_graph.processAlertEvent(3);
           m_graph.getErrorHandler().log("inappropriate data: partial group", (getClass()).getName(), m_method_perspectiveEvent);
        break;
        case 3992:
           m_graph.processAlertEvent(6);
           m_graph.getErrorHandler().log("inappropriate data: all values are " + description, (getClass()).getName(), m_method_perspectiveEvent);
        break;
        case 3994:
           m_graph.processAlertEvent(8);
           m_graph.getErrorHandler().log("inappropriate data: partial data " + description, (getClass()).getName(), m_method_perspectiveEvent);
        break;
        case 3993:
           m_graph.processAlertEvent(7);
           m_graph.getErrorHandler().log("inappropriate data: all data null", (getClass()).getName(), m_method_perspectiveEvent);
        break;
        case 3995:
           m_graph.processAlertEvent(9);
           m_graph.getErrorHandler().log("inappropriate data: partial data is null", (getClass()).getName(), m_method_perspectiveEvent);
        break;
        case 3996:
           m_graph.processAlertEvent(10);
           m_graph.getErrorHandler().log("inappropriate data: all axis data " + description, (getClass()).getName(), m_method_perspectiveEvent);
        break;
        case 3997:
           m_graph.processAlertEvent(11);
           m_graph.getErrorHandler().log("inappropriate data: axis data is null", (getClass()).getName(), m_method_perspectiveEvent);
           break;
        case 3999:
           m_graph.getErrorHandler().log("inappropriate data: dates have irregular interval", (getClass()).getName(), m_method_perspectiveEvent);
        break;
        case 3998:
           m_graph.getErrorHandler().log("inappropriate data: dates are out of order", (getClass()).getName(), m_method_perspectiveEvent);
        break;
        case 4000:
           m_graph.getErrorHandler().log("inappropriate data: dates are missing in the sequence", (getClass()).getName(), m_method_perspectiveEvent);
        break;

        //for date data
        case 4002:
           m_graph.getErrorHandler().log("formats for all relevant time axis elements are NONE", (getClass()).getName(), m_method_perspectiveEvent);
        break;
        case 4001:
          // position the legend for its rectangle placement
          m_graph.getLegendArea().setPositionForRect();
          break;

        default:
          break;
        }
      }

  }

  /**
   * Removes every listener the constructor added, so the adapter stops getting events from the
   * view and the paging control.
   */
  public void cleanUp()
  {
   super.cleanUp();
   m_graph.getPagingControl().removeKeyListener(this);
   m_graph.getPagingControl().removeMouseListener(this);
   m_graph.getPagingControl().removeMouseMotionListener(this);
   m_graph.getPagingControl().removeFocusListener(this);
   ((GraphPagingControl)m_graph.getPagingControl()).removePagingPropertyListener(this);
   ((GraphPagingControl)m_graph.getPagingControl()).removePagingPivotListener(this);
   m_pfj.removeFocusListener(this);
   m_pfj.removePerspectiveListener(this);
   m_pfj.removeErrorListener(this);
  }

  protected Graph m_graph = null;
  protected GraphModel m_model = null;
  protected PFJ m_pfj = null;

  /**
   * 67 marks no selection; it is the initial value and the one set when nothing is selected, and
   * it is compared against m_currentComponentHandle and cursor types.
   */
  protected int m_selectedComponentHandle = 67;
  protected int m_currentComponentHandle;
  protected boolean m_isCursorOnResizeHandle;
  /**
   * Last value from the resize event, read only by _resizeHandle.
   */
  protected int m_resizeCursorValue;

  /**
   * Last hovered handle; m_canDrill is recomputed only when this changes.
   */
  protected ComponentHandle m_currentHandle = null;
  /**
   * This adapter's own selection of titles and page items, separate from the graph's selection
   * read in _afterSelect and _updatePlacementFlags.
   */
  protected ComponentHandle m_selectedObject = null;
  private boolean _m_selectingPageItem = false;

  private boolean m_shiftKey = false;
  /**
   * Drill eligibility of m_currentHandle, read by _mouseClicked and setGraphCursor.
   */
  private boolean m_canDrill = false;

  /**
   * Method name used as the location in log messages from perspectiveEvent.
   */
  private static final String m_method_perspectiveEvent =
    "public void perspectiveEvent( TDGEvent event )";
}
