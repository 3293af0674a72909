/*
 * Turns user gestures on a crosstab's pivot table into selection changes and model controller
 * actions. The constructor registers this adapter as drill, collapse, pivot, header-resize, focus,
 * mouse, motion and key listener on the pivot grid, its headers and corner, the crosstab's header
 * sub-grids and the paging component, and cleanUp removes those listeners again. Drill and
 * collapse requests share one path that first selects the header member or layer and then asks for
 * a drill. Pivot and swap gestures become edge and index arguments for canPivot or a reorder call.
 * vetoableChange turns proposed selections into component handles and vetoes refusals, while
 * resize events feed zoom-adjusted preferred sizes to the sizing manager.
 */
package oracle.dss.crosstab;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.util.EventListener;

import javax.swing.JTextPane;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.pivot.CollapseEvent;
import oracle.bali.ewt.pivot.CollapseListener;
import oracle.bali.ewt.pivot.DrillEvent;
import oracle.bali.ewt.pivot.DrillListener;
import oracle.bali.ewt.pivot.PageItem;
import oracle.bali.ewt.pivot.PagingPivotEvent;
import oracle.bali.ewt.pivot.PagingPivotListener;
import oracle.bali.ewt.pivot.PivotEvent;
import oracle.bali.ewt.pivot.PivotGrid;
import oracle.bali.ewt.pivot.PivotHeader;
import oracle.bali.ewt.pivot.PivotHeaderEvent;
import oracle.bali.ewt.pivot.PivotHeaderResListener;
import oracle.bali.ewt.pivot.PivotListener;
import oracle.bali.ewt.pivot.PivotTableSelection;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.CellRange;
import oracle.bali.ewt.selection.OneDSelection;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.table.TableEvent;
import oracle.bali.ewt.util.WindowUtils;
import oracle.dss.crosstab.managers.CrosstabRuleSizing;
import oracle.dss.dataView.BaseTitle;
import oracle.dss.dataView.ColumnComponentHandle;
import oracle.dss.dataView.ColumnRangeComponentHandle;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.DataviewPagingComponent;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.dataView.EdgeComponentHandle;
import oracle.dss.dataView.NonDataComponentHandle;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.RowComponentHandle;
import oracle.dss.dataView.RowRangeComponentHandle;
import oracle.dss.dataView.ViewComponent;
import oracle.dss.gridView.GridView;
import oracle.dss.gridView.GridViewControllerAdapter;
import oracle.dss.util.ColumnComponentInfo;
import oracle.dss.util.DataException;
import oracle.dss.util.EdgeComponentInfo;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.RowComponentInfo;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * Class which receives and interprets user events and dispatches appropriate
 * controller actions.
 *
 * @see CrosstabController
 * @see Crosstab
 */
public class CrosstabControllerAdapter extends GridViewControllerAdapter
        implements CrosstabController, CollapseListener, DrillListener,
        PivotListener, PivotHeaderResListener, PagingPivotListener {

    private static final boolean DEBUG = false;
    /**
     * Method labels handed to the error handler's log call by the two _getDepth overloads, so a
     * logged edge or slice failure names the overload it came from.
     */
    private static final String m_method__getDepth_DrillEvent = "int _getDepth(DrillEvent e)";
    private static final String m_method__getDepth_CollapseEvent = "int _getDepth(CollapseEvent e)";

    /**
     * Set only through setCrosstabSizingManager, which the constructor calls, so the resize
     * handlers can rely on it being non-null once construction has finished. It receives sizes
     * that have already been scaled down by the crosstab's zoom factor.
     */
    protected CrosstabSizingManager crosstabSizingManager = null;
    /**
     * Holds the same object that was passed to the superclass, typed as Crosstab so the handlers
     * can reach the pivot table, the header and databody objects, the model and the error handler.
     */
    private Crosstab crosstab = null;
    private int whichclick = 1;

    /**
     * CrosstabControllerAdapter constructor.
     *
     * @param basis the Crosstab this controller handles events for.
     */
    public CrosstabControllerAdapter(Crosstab basis) {
        // The base adapter is built first; the handlers below call its inherited helpers, such as
        // setSelectedObject, fireComponentSelecting and processViewMouseEvent, and read inherited
        // flags such as m_bDrill and selectingCells.
        super(basis);
        // Assigned before any listener is registered, because every callback reads this field and
        // the sizing manager set at the end of the constructor immediately runs crosstab.doSizing.
        crosstab = basis;

        // All pivot-table listeners below are registered on this one object; cleanUp fetches it
        // again with getPivotTable and removes them, so both methods must keep naming the same
        // components.
        CrosstabPivotTable pivotTable = crosstab.getPivotTable();
        // Set up the listeners so that the View can respond
        // to events on the PivotTable.
        pivotTable.addDrillListener(this);
        pivotTable.addCollapseListener(this);
        pivotTable.addPivotListener(this);
        pivotTable.addPivotHeaderResListener(this);
        // Focus is watched only on the databody grid. Focus moves inside the header grids reach
        // this adapter through focusCellChanged instead.
        pivotTable.getCrosstabDatabody().getGrid().addFocusListener(this);

        // NOTE the View registers as mouse motion listener as an aid for capturing visual events
        // we have to register all the components that deal with mouse motion events because at any
        // moment such an event might happen in any of these components
        pivotTable.getPivotGrid().addMouseMotionListener(this);
        // Each component registered here is paired with a removeMouseMotionListener call in
        // cleanUp. A component added here without its removal there keeps a reference to this
        // adapter after clean-up.
        pivotTable.getPivotGrid().getGrid().addMouseMotionListener(this);
        pivotTable.getPivotGrid().getColumnHeader().addMouseMotionListener(this);
        pivotTable.getPivotGrid().getRowHeader().addMouseMotionListener(this);
        // The corner component is looked up by its string key on every call; the same key is used
        // in cleanUp and in getComponentFromGrid to recognise clicks on the corner.
        pivotTable.getPivotGrid().getCornerComponent("UPPER_LEFT_CORNER").addMouseMotionListener(this);

        // The crosstab's own row and column header objects are registered separately from the
        // pivot grid's headers, so motion over the header grids and over their inner grabber
        // headers also reaches this adapter.
        crosstab.getCrosstabRowHeader().getGrid().addMouseMotionListener(this);
        crosstab.getCrosstabColumnHeader().getGrid().addMouseMotionListener(this);
        crosstab.getCrosstabRowHeader().getColumnHeader().addMouseMotionListener(this);
        crosstab.getCrosstabColumnHeader().getRowHeader().addMouseMotionListener(this);

        // Set up Mouse listeners so the View knows what's going on
        pivotTable.getPivotGrid().addMouseListener(this);
        // Mouse listeners go on the same components as the motion listeners. mouseClicked and
        // mousePressed then resolve the event source through getComponentFromGrid, which handles
        // grids, headers, the corner and other view components.
        pivotTable.getPivotGrid().getGrid().addMouseListener(this);
        pivotTable.getPivotGrid().getColumnHeader().addMouseListener(this);
        pivotTable.getPivotGrid().getRowHeader().addMouseListener(this);
        pivotTable.getPivotGrid().getCornerComponent("UPPER_LEFT_CORNER").addMouseListener(this);

        // The header grids get mouse listeners too, so a click on a header member becomes an edge
        // component handle in getComponentFromGrid.
        crosstab.getCrosstabRowHeader().getGrid().addMouseListener(this);
        crosstab.getCrosstabColumnHeader().getGrid().addMouseListener(this);

        crosstab.getCrosstabRowHeader().getColumnHeader().addMouseListener(this);
        crosstab.getCrosstabColumnHeader().getRowHeader().addMouseListener(this);

        // Set up Key listeners so the View knows what's going on
        pivotTable.getPivotGrid().addKeyListener(this);
        // Key listeners are attached to the same set of components, so keyboard handling in the
        // base adapter sees keys typed in whichever part of the crosstab has focus.
        pivotTable.getPivotGrid().getGrid().addKeyListener(this);
        pivotTable.getPivotGrid().getColumnHeader().addKeyListener(this);
        pivotTable.getPivotGrid().getRowHeader().addKeyListener(this);
        pivotTable.getPivotGrid().getCornerComponent("UPPER_LEFT_CORNER").addKeyListener(this);

        crosstab.getCrosstabRowHeader().getGrid().addKeyListener(this);
        crosstab.getCrosstabColumnHeader().getGrid().addKeyListener(this);

        crosstab.getCrosstabRowHeader().getColumnHeader().addKeyListener(this);
        crosstab.getCrosstabColumnHeader().getRowHeader().addKeyListener(this);

        // set up an autosizing controller for the columns/rows of the crosstab
        setCrosstabSizingManager(new CrosstabRuleSizing(crosstab));

        // Listen for pivots started from the paging component.
        crosstab.getPagingControl().getPagingComponent().addPivotListener(this);

        // tooltip managers
        crosstab.getCrosstabDatabody().getGrid().setToolTipManager(
                new CrosstabTips(crosstab, this, 12));
        crosstab.getCrosstabRowHeader().getGrid().setToolTipManager(
                new CrosstabTips(crosstab, this, 11));
        crosstab.getCrosstabColumnHeader().getGrid().setToolTipManager(
                new CrosstabTips(crosstab, this, 10));
        crosstab.getCrosstabDatabody().getRowHeader().setToolTipManager(
                new CrosstabTips(crosstab, this, 22));
        crosstab.getCrosstabDatabody().getColumnHeader().setToolTipManager(
                new CrosstabTips(crosstab, this, 23));
        crosstab.getCrosstabRowHeader().getColumnHeader().setToolTipManager(
                new CrosstabTips(crosstab, this, 24));
        crosstab.getCrosstabColumnHeader().getRowHeader().setToolTipManager(
                new CrosstabTips(crosstab, this, 25));
    }

    /**
     * Responds to collapse event.
     *
     * @param e the collapse event
     */
    public void collapse(CollapseEvent e) {
        // A collapse is handled exactly like a drill request. The three helpers translate the
        // event's orientation, row and column into edge, depth and index. For example, an
        // orientation-0 event at row 1, column 4 becomes edge 0, depth 1, index 4, while an
        // orientation-1 event in a linear layout at row 6, column 2 becomes edge 1, depth 2, index
        // 6.
        _drillRequesting(_getEdge(e),
                _getDepth(e),
                _getIndex(e),
                e.getOrientation(),
                e.getPivotHeader(),
                e.getColumn(),
                e.getRow());
    }


    /**
     * Responds to drillRequest event.
     *
     * @param e the drill event
     */
    public void headerCellDrillRequest(DrillEvent e) {
        // Same translation and path as collapse; the two listeners differ only in the event type
        // they receive, and _drillRequesting decides whether a drill actually follows.
        _drillRequesting(_getEdge(e),
                _getDepth(e),
                _getIndex(e),
                e.getOrientation(),
                e.getPivotHeader(),
                e.getColumn(),
                e.getRow());
    }

    /**
     * Works in two phases. First it makes the requested header item the selection unless it is
     * already selected, in which case only the focus moves. Then, if the model allows drilling and
     * the crosstab is enabled, it asks the controller actions whether a drill is allowed. An index
     * of -2 marks a request on a whole layer rather than on one member. The raw header coordinates
     * c and r are used only to place the focus cell and to fire the pivot table's drill event.
     */
    private void _drillRequesting(int edge,
                                  int depth,
                                  int index,
                                  int orientation,
                                  PivotHeader pivotHeader,
                                  int c,
                                  int r) {
        // Raised before any selection change in this method; setDrilling is the other place in
        // this class that writes this inherited flag.
        m_bDrill = true;
        OneDSelection selection = null;
        int type = -1;
        // Orientation 1 reads the layer selection of the row-side header (its column selection)
        // and uses type 11; any other orientation reads the column-side header's row selection and
        // uses type 10. The same type value chooses the branch taken further down.
        if (orientation == 1) {
            selection = (crosstab.getPivotTable().getSelection().getRowSelection().getColumnSelection());
            type = 11;
        } else {
            selection = (crosstab.getPivotTable().getSelection().getColumnSelection().getRowSelection());
            type = 10;
        }
        // Membership is tested on depth alone, against the layer selection chosen above. When that
        // layer is already selected the else branch only moves focus and no selecting event is
        // fired.
        if (!selection.contains(depth)) {
            // Layer request: the whole layer is selected through a grabber handle instead of an
            // edge member handle.
            if (index == -2) {
                if (type == 11) {
                    // A row-side layer is represented as a column of the row header, so it becomes
                    // a ColumnComponentHandle with the ID and name this class pairs with
                    // RowGrabber.
                    ColumnComponentInfo columnComponentInfo = new ColumnComponentInfo(depth);
                    ComponentHandle componentToSelect =
                            new ColumnComponentHandle(24,
                                    "RowGrabber",
                                    crosstab,
                                    columnComponentInfo);

                    // Listeners can refuse the selection; only when they accept is the pivot
                    // table's selection replaced and the handle recorded as selected.
                    if (fireComponentSelecting(crosstab,
                            componentToSelect)) {
                        // The row-header TwoDSelection takes the layer as its column selection and
                        // an empty row selection; the other two parts of the PivotTableSelection
                        // are empty, so any earlier selection elsewhere is cleared.
                        OneDSelection colSelection = new OneDSelection(depth);
                        TwoDSelection rowTwoDselection =
                                new TwoDSelection(colSelection,
                                        OneDSelection.getEmptySelection());
                        PivotTableSelection pivotSelection =
                                new PivotTableSelection(TwoDSelection.getEmptySelection(),
                                        rowTwoDselection,
                                        TwoDSelection.getEmptySelection());
                        try {
                            // A veto raised by setSelection is caught here, and setSelectedObject
                            // on the next line still runs afterwards.
                            crosstab.getPivotTable().setSelection(pivotSelection);
                        } catch (PropertyVetoException pve) {
                        }
                        setSelectedObject(componentToSelect, true);
                    }
                } else if (type == 10) {
                    // A column-side layer is a row of the column header, so it becomes a
                    // RowComponentHandle paired with ColumnGrabber.
                    RowComponentInfo rowComponentInfo = new RowComponentInfo(depth);
                    ComponentHandle componentToSelect =
                            new RowComponentHandle(25,
                                    "ColumnGrabber",
                                    crosstab,
                                    rowComponentInfo);

                    if (fireComponentSelecting(crosstab,
                            componentToSelect)) {
                        // Here the layer goes into the row selection of the first (column-header)
                        // part of the PivotTableSelection; the row-header and grid parts are
                        // empty.
                        OneDSelection rowSelection = new OneDSelection(depth);
                        TwoDSelection colTwoDselection =
                                new TwoDSelection(OneDSelection.getEmptySelection(),
                                        rowSelection);

                        PivotTableSelection pivotSelection =
                                new PivotTableSelection(colTwoDselection,
                                        TwoDSelection.getEmptySelection(),
                                        TwoDSelection.getEmptySelection());
                        try {
                            crosstab.getPivotTable().setSelection(pivotSelection);
                        } catch (PropertyVetoException pve) {
                        }
                        setSelectedObject(componentToSelect, true);
                    }
                }
            } else {
                // Member request: the edge, layer depth and member index are packed into an
                // EdgeComponentInfo, and the handle type (10 or 11) is the one chosen from the
                // orientation.
                EdgeComponentInfo edgeComponentInfo =
                        new EdgeComponentInfo(edge,
                                depth,
                                index);
                ComponentHandle componentToSelect =
                        new EdgeComponentHandle(type,
                                crosstab.getNameFromID(type),
                                pivotHeader,
                                edgeComponentInfo);
                // Only after listeners accept is the cell selected through CrosstabUtils and the
                // focus placed on the clicked header cell; a refusal leaves the selection and
                // focus untouched.
                if (fireComponentSelecting(crosstab,
                        componentToSelect)) {
                    CrosstabUtils.
                            selectCell(edgeComponentInfo,
                                    edge,
                                    pivotHeader.getGrid(),
                                    crosstab);
                    // Cell takes column first, then row, matching the c and r coordinates taken
                    // straight from the event.
                    pivotHeader.getGrid().setFocusCell(new Cell(c, r));

                    setSelectedObject(componentToSelect, true);
                }
            }
        } else {
            // Already selected: nothing is fired, only the focus moves to the layer or member that
            // was clicked.
            if (index == -2) {
                if (type == 10) {
                    // For the column-side header (type 10) layers are rows, so its row header
                    // receives the focus item; for the row-side header (type 11) layers are
                    // columns.
                    pivotHeader.getRowHeader().setFocusItem(depth);
                } else if (type == 11) {
                    pivotHeader.getColumnHeader().setFocusItem(depth);
                }
            } else
                pivotHeader.getGrid().setFocusCell(new Cell(c, r));
        }
        // This drill phase runs whether or not the selection phase above was accepted by
        // listeners, and it is skipped entirely when the model disables drilling or the crosstab
        // is disabled.
        if (crosstab.getCrosstabModel().isDrillingEnabled() &&
                crosstab.isEnabled()) {
            // Member drills need metadata drill support on the crosstab; without it a member
            // request only changes the selection.
            if (index != -2) {
                if (crosstab.isMetadataDrillSupported()) {
                    try {
                        // The member's drill state is read from the data access as the drillState
                        // metadata and passed on with the drill event.
                        Integer driState =
                                (Integer) crosstab.
                                        getCrosstabModel().
                                        getDataAccess().
                                        getMemberMetadata(edge,
                                                depth,
                                                index,
                                                "drillState");
                        int cross =
                                driState.intValue();
                        // canDrill is asked with drill type 0, the same value headerCellDrill
                        // later passes to drillGestureHappened.
                        if (crosstab.
                                getCrosstabModel().
                                getControllerActions().
                                canDrill(crosstab,
                                        edge,
                                        depth,
                                        index,
                                        0)) {
                            // Rather than drilling directly, the member path fires a drill event
                            // on the pivot table carrying the drill state, so the drill happens
                            // through whichever drill listeners the pivot table notifies.
                            crosstab.getPivotTable().fireDrillEvent(orientation,
                                    c,
                                    r,
                                    new Integer(cross));
                        }
                    } catch (DataException de) {
                        // A DataException on the member path is reported through the error
                        // handler's error call, while a failure on the layer path is only logged.
                        crosstab.
                                getErrorHandler().
                                error(de,
                                        this.getClass().getName(),
                                        "_drillRequesting");
                    }
                }
            } else {
                // a layer drill goes straight to the controller actions
                try {
                    // For a layer there is no pivot table event: once canDrill agrees,
                    // drillGestureHappened is called at once with the same edge, depth, index and
                    // drill type 0.
                    if (crosstab.
                            getCrosstabModel().
                            getControllerActions().
                            canDrill(crosstab,
                                    edge,
                                    depth,
                                    index,
                                    0)) {
                        crosstab.
                                getCrosstabModel().
                                getControllerActions().
                                drillGestureHappened(crosstab,
                                        edge,
                                        depth,
                                        index,
                                        0);
                    }
                } catch (DataException de) {
                    // The DataException itself is not passed on; only a fixed message with the
                    // class and method name reaches the log.
                    crosstab.
                            getErrorHandler().
                            log("could not drill on layer",
                                    this.getClass().getName(),
                                    "_drillRequesting");
                }
            }
        }
    }

    /**
     * Responds to pivot event.
     * <p/>
     * Note: This pivot is fired when user has performed a pivot operation.
     *
     * @param pivotEvent the event
     */
    public void pivot(PivotEvent pivotEvent) {
        // The whole body sits inside one try, so every return below also passes through the
        // finally block that resets the cursor.
        try {
            // These start as the raw indexes from the event; the branches below may replace source
            // and shift dest before the model is asked.
            int source = pivotEvent.getSourceIndex();
            int dest = pivotEvent.getDestinationIndex();

            // Computed once here but recomputed by the helper in the tests below; both give the
            // same value for the same event.
            int destEdge = _getDestEdge(pivotEvent);

            // if it's a same edge reorder
            if ((_getDestEdge(pivotEvent) == _getSourceEdge(pivotEvent)) && (
                    pivotEvent.getSourceIndex() >= 500) && (pivotEvent.getDestinationIndex() >= 500)) {
                int newDest = dest;

                if (source < dest) {
                    newDest = dest + 1;
                }

                // Both indexes at or above 500 on the same edge mean a reorder within one edge.
                // reorderDimensions subtracts 500 from both and calls the reorder controller, and
                // the pivot controller is never consulted for this case.
                reorderDimensions(pivotEvent);

                return;
            } else {
                // Only the source carries the 500 offset here, so the real source position is
                // taken from the pivot table's recorded reorder column (row-side source edge 1) or
                // reorder row (any other edge).
                if (pivotEvent.getSourceIndex() >= 500) {
                    if (_getSourceEdge(pivotEvent) == 1) {
                        source = crosstab.getPivotTable().getReorderCol();
                    } else {
                        source = crosstab.getPivotTable().getReorderRow();
                    }

                    // On the same edge, removing the source first shifts every later position down
                    // by one, hence the decrement. For example source 2 and dest 3 becomes dest 2,
                    // which equals the source, so the gesture is a no-op and the method returns;
                    // source 1 and dest 3 becomes dest 2 and goes on.
                    if (_getSourceEdge(pivotEvent) == _getDestEdge(pivotEvent)) {
                        if (source < dest)
                            dest--;

                        if (source == dest) {
                            return;
                        }
                    }
                }
            }

            int destIndex = -1;
            int pivotType = -1;
            int tempDest = dest;

            // Dropping within the same pivot header: pivotType is 3 when moving to a later
            // position and 2 otherwise, and the destination index is used unchanged.
            if (pivotEvent.getDestinationPivotHeader() == pivotEvent.getSourcePivotHeader()) {
                if (dest > source) {
                    pivotType = 3;
                } else {
                    pivotType = 2;
                }

                destIndex = dest;
            } else {
                // Dropping on another header: the outcome depends on how many layers the
                // destination edge already holds.
                int edgeExtent = crosstab.getCrosstabModel().getDataAccess().getLayerCount(destEdge);

                // An empty destination edge with dest 0 gives pivotType 4 and destination index 0.
                if ((dest == 0) && (edgeExtent == 0)) {
                    // must be a new pivot
                    pivotType = 4;
                    destIndex = dest;
                } else if (dest >= edgeExtent) {
                    // A drop at or past the last layer is clamped to the last index. For example,
                    // 3 layers and dest 3 gives destIndex 2 with pivotType 3, while dest 1 would
                    // give destIndex 1 with pivotType 2.
                    destIndex = tempDest - 1;
                    pivotType = 3;
                } else {
                    destIndex = tempDest;
                    pivotType = 2;
                }
            }

            // The cursor is switched before the model is asked and restored by the finally block,
            // even when canPivot refuses or a DataException is thrown.
            setCursor(WindowUtils.getWindow(crosstab), getCursorType(2));
            // canPivot and pivotGestureHappened receive identical arguments, so the check and the
            // action always describe the same move.
            if (crosstab.getCrosstabModel().getControllerActions().
                    canPivot(
                            crosstab,
                            _getSourceEdge(pivotEvent),
                            destEdge,
                            source,
                            destIndex,
                            pivotType)) {
                crosstab.getCrosstabModel().getControllerActions().
                        pivotGestureHappened(
                                crosstab,
                                _getSourceEdge(pivotEvent),
                                destEdge,
                                source,
                                destIndex,
                                pivotType);
            }

        } catch (DataException de) {
            // Any DataException raised by the model calls in the try, including the layer count
            // lookup, is reported with this method's name.
            crosstab.getErrorHandler().
                    error(de, this.getClass().getName(), "pivot");
        } finally {
            // Also runs after the early returns above, which happen before the cursor was changed,
            // so the cursor ends in the getCursorType(0) state in every case.
            setCursor(WindowUtils.getWindow(crosstab), getCursorType(0));
        }
    }

    /**
     * Responds to swap event.
     *
     * @param pivotEvent the event
     */
    public void swap(PivotEvent pivotEvent) {
        // A swap uses the same edge and 500-offset rules as pivot, but with pivot type 1 and
        // without the destination adjustment pivot makes.
        int source = pivotEvent.getSourceIndex();
        int dest = pivotEvent.getDestinationIndex();
        if ((_getDestEdge(pivotEvent) == _getSourceEdge(pivotEvent)) && (
                pivotEvent.getSourceIndex() >= 500) && (pivotEvent.getDestinationIndex() >= 500)) {
            // Both indexes carry the 500 offset on a same-edge swap, so it is removed before the
            // reorder call.
            source = source - 500;
            dest = dest - 500;
            int reorderEdge;

            // The reorder position recorded by the pivot table is chosen by the destination edge,
            // reorder column for edge 1 and reorder row otherwise.
            if (_getDestEdge(pivotEvent) == 1){
                reorderEdge = crosstab.getPivotTable().getReorderCol();
            }
            else{
                reorderEdge = crosstab.getPivotTable().getReorderRow();
            }

            try {
                setCursor(WindowUtils.getWindow(crosstab), getCursorType(2));
                // The recorded reorder position is passed in two argument slots, with the
                // de-offset source and dest and pivot type 1, to the grid view controller actions
                // rather than to the pivot controller.
                crosstab.
                        getCrosstabModel().
                        getGridViewControllerActions().
                        reorderGestureHappened(crosstab,
                        _getSourceEdge(pivotEvent), reorderEdge, reorderEdge,
                                source,
                                dest,
                                1);
            } catch (DataException de) {
                crosstab.getErrorHandler().
                        error(de, this.getClass().getName(), "swap");
            } finally {
                setCursor(WindowUtils.getWindow(crosstab), getCursorType(0));
            }

            // A same-edge swap ends here; the canPivot path below is not used for it.
            return;
        } else {
            // Only the source is offset, so it is replaced by the recorded reorder column or row,
            // like in pivot.
            if (pivotEvent.getSourceIndex() >= 500) {
                if (_getSourceEdge(pivotEvent) == 1){
                    source = crosstab.getPivotTable().getReorderCol();
                }
                else{
                    source = crosstab.getPivotTable().getReorderRow();
                }

                // Unlike pivot, dest is not decremented here, so the gesture is a no-op only when
                // the replaced source equals dest exactly.
                if (_getSourceEdge(pivotEvent) == _getDestEdge(pivotEvent)) {
                    if (source == dest) {
                        return;
                    }
                }
            }
        }

        try {

            // Here the cursor is switched only after the early return checks, and the finally
            // block restores it.
            setCursor(WindowUtils.getWindow(crosstab), getCursorType(2));
            // The same edges and indexes go to canPivot and pivotGestureHappened, both with pivot
            // type 1.
            if (crosstab.
                    getCrosstabModel().
                    getControllerActions().
                    canPivot(crosstab,
                            _getSourceEdge(pivotEvent),
                            _getDestEdge(pivotEvent),
                            source,
                            dest,
                            1)) {
                crosstab.
                        getCrosstabModel().
                        getControllerActions().
                        pivotGestureHappened(crosstab,
                                _getSourceEdge(pivotEvent),
                                _getDestEdge(pivotEvent),
                                source,
                                dest,
                                1);
            }
        } catch (DataException de) {
            // Reported with the same method name as the reorder path above, so the log does not
            // tell the two swap paths apart.
            crosstab.getErrorHandler().
                    error(de, this.getClass().getName(), "swap");
        } finally {
            setCursor(WindowUtils.getWindow(crosstab), getCursorType(0));
        }
    }

    /**
     * Inherited from PagingPivotListener
     *
     * @see oracle.bali.ewt.pivot.PagingPivotListener
     */
    public void pivot(PagingPivotEvent event) {
        // A paging pivot is rewrapped as a PivotEvent with the same source, ID, destination and
        // indexes, so the header-based logic in pivot handles it; a paging-component source or
        // destination then maps to edge 2.
        pivot(new PivotEvent(event.getSource(), event.getID(),
                event.getDestination(),
                event.getSourceIndex(), event.getDestinationIndex()));
    }

    /**
     * Inherited from PagingPivotListener
     *
     * @see oracle.bali.ewt.pivot.PagingPivotListener
     */
    public void swap(PagingPivotEvent event) {
        // Same rewrapping as the paging pivot, routed to swap instead.
        swap(new PivotEvent(event.getSource(), event.getID(),
                event.getDestination(),
                event.getSourceIndex(), event.getDestinationIndex()));
    }


    /**
     * Responds to drill event.
     *
     * @param e the drill event
     */
    public void headerCellDrill(DrillEvent e) {
        // Unlike _drillRequesting, this handler does not call canDrill; it relies only on the
        // model's drilling flag and the crosstab being enabled.
        if (crosstab.getCrosstabModel().isDrillingEnabled() &&
                crosstab.isEnabled()) {
            try {
                // The cursor is changed only around the drill call and restored in finally whether
                // the drill succeeds or throws.
                setCursor(WindowUtils.getWindow(crosstab), getCursorType(2));
                // The edge, depth and index come from the same helpers used for drill requests,
                // with drill type 0.
                crosstab.
                        getCrosstabModel().
                        getControllerActions().
                        drillGestureHappened(crosstab,
                                _getEdge(e),
                                _getDepth(e),
                                _getIndex(e),
                                0);
            } catch (DataException de) {
                // A DataException is reported through the error handler with this method's name,
                // after which the finally block still resets the cursor.
                crosstab.getErrorHandler().error(de, this.getClass().getName(), "headerCellDrill");
            } finally {
                setCursor(WindowUtils.getWindow(crosstab), getCursorType(0));
            }
        }
    }


    /**
     * Responds to the FocusCell Changed event.
     *
     * @param e the table event
     */
    public void focusCellChanged(TableEvent e) {

        // Handle the event coming from either of the headers or the databody
        if (e.getSource() == crosstab.getCrosstabRowHeader()) {
            // In the row-side header the layer is the column and the member is the row, so the
            // handle gets edge 1 with column before row, the same order _getDepth and _getIndex
            // produce for non-zero orientation.
            processViewFocusEvent(new FocusEvent((Component) e.getSource(),
                            FocusEvent.FOCUS_GAINED),
                    new EdgeComponentHandle(11,
                            crosstab.
                                    getNameFromID(11),

                            e.getSource(),
                            1,
                            e.getColumn(),
                            e.getRow()));
        } else if (e.getSource() == crosstab.getCrosstabColumnHeader()) {
            // In the column-side header the layer is the row, so edge 0 is given row before
            // column.
            processViewFocusEvent(new FocusEvent((Component) e.getSource(),
                            FocusEvent.FOCUS_GAINED),
                    new EdgeComponentHandle(10,
                            crosstab.
                                    getNameFromID(10),

                            e.getSource(),
                            0,
                            e.getRow(),
                            e.getColumn()));
        } else {
            // Any other source is treated as the databody. The focus event names the pivot grid as
            // its component, and the data handle is built from the event's row and column with no
            // cell ranges and with the selection flag false.
            processViewFocusEvent(new FocusEvent(crosstab.getPivotTable().
                            getPivotGrid(),
                            FocusEvent.FOCUS_GAINED),
                    CrosstabUtils.createDataComponent(
                            crosstab,
                            12,
                            crosstab.getNameFromID(12),
                            e.getSource(),
                            e.getRow(),
                            e.getColumn(),
                            null,
                            false));
        }
    }

    /**
     * Listeners decide whether a header column may be resized; when fireSizingEvent returns false
     * the event is cancelled. The event must implement Cancelable, otherwise the cast throws
     * ClassCastException.
     */
    public void headerColumnResizing(PivotHeaderEvent evt) {
        if (fireSizingEvent(
                new EdgeComponentHandle(10,
                        crosstab.getNameFromID(10),

                        evt.getSource(),
                        0,
                        evt.getRow(),
                        evt.getColumn())))
            return;

        //vetoable... otherwise cancel
        ((Cancelable) evt).cancel();
    }


    /**
     * Notifies sized listeners first, then records the new width as the preferred width of that
     * column.
     */
    public void headerColumnResized(PivotHeaderEvent evt) {
        fireSizedEvent();

        CrosstabPivotHeader header;
        // Orientation 0 reads the width from the column-side header; any other orientation reads
        // it from the row-side header.
        if (evt.getOrientation() == 0)
            header = crosstab.getCrosstabColumnHeader();
        else
            header = crosstab.getCrosstabRowHeader();

        // The width is converted by DataviewUtils.scaleDownByZoom with the current zoom factor
        // before it is stored, so the stored size does not depend on the zoom in effect when the
        // user dragged.
        crosstabSizingManager.setPreferredRowHeaderColumnWidth
                (
                        evt.getColumn(),
                        DataviewUtils.
                                scaleDownByZoom(
                                        header.getColumnWidth(evt.getColumn()),
                                        crosstab.getZoomFactor()));
    }


    /**
     * Mirrors headerColumnResizing for rows: the handle uses ID 11 and edge 1 with column before
     * row, and a refusal cancels the event.
     */
    public void headerRowResizing(PivotHeaderEvent evt) {
        if (fireSizingEvent(
                new EdgeComponentHandle(11,
                        crosstab.getNameFromID(11),
                        evt.getSource(),
                        1,
                        evt.getColumn(),
                        evt.getRow())))
            return;

        // vetoable... otherwise cancel
        ((Cancelable) evt).cancel();
    }


    /**
     * Notifies sized listeners, then stores the row height scaled down by the zoom factor.
     */
    public void headerRowResized(PivotHeaderEvent evt) {
        fireSizedEvent();

        CrosstabPivotHeader header;
        if (evt.getOrientation() == 0)
            header = crosstab.getCrosstabColumnHeader();
        else
            header = crosstab.getCrosstabRowHeader();

        // The row height is read from the header chosen by orientation and stored through
        // setPreferredColumnHeaderRowHeight.
        crosstabSizingManager.setPreferredColumnHeaderRowHeight
                (
                        evt.getRow(),
                        DataviewUtils.
                                scaleDownByZoom(
                                        header.getRowHeight(evt.getRow()),
                                        crosstab.getZoomFactor()));
    }

    /**
     * Sets up a new selection and fires selection events.
     *
     * @param e the PropertyChangeEvent that represents the proposed selection.
     */
    public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException {
        // Paging components are checked first, then any other source whose property is selection.
        // For every source, a refusal by the selection manager, by selecting listeners or by
        // setSelectedObject throws PropertyVetoException so that the proposed selection is not
        // applied.
        if (e.getSource() instanceof DataviewPagingComponent) {
            // Paging changes are only vetted while the inherited inSetSelectedObject flag is set;
            // otherwise the change goes through unchecked.
            if (!inSetSelectedObject) {
                return;
            }

            // works on page item change only
            if (e.getPropertyName() != "selectedIndex") {
                return;
            }

            DataviewPagingComponent sourceControl =
                    (DataviewPagingComponent) e.getSource();
            // The selected item is turned into its index in the paging control; an index of -1
            // means there is no page item to check.
            Object pageItem = sourceControl.getSelectedItem();
            int iPageItem = sourceControl.getIndex(pageItem);
            PageItemComponentHandle componentToSelect = new PageItemComponentHandle(4,
                    "PageItem",
                    sourceControl,
                    iPageItem);

            // no page item to select
            if (iPageItem == -1)
                return;

            // The checks short-circuit left to right, so setSelectedObject, which records the
            // selection, runs only after the selection manager and every listener have agreed.
            if (((!gridViewSelectionManager.canSelectComponents(crosstab)) ||
                    (!gridViewSelectionManager.canSelectComponent(crosstab, componentToSelect))) ||
                    (!fireComponentSelecting(crosstab, componentToSelect)) ||
                    (!setSelectedObject(componentToSelect, false))) {
                PropertyVetoException pve =
                        new PropertyVetoException("Crosstab", e);
                throw pve;
            }
        } else if (e.getPropertyName().equals("selection")) {
            // Check if this is just a selection internally changed.
            if (selectingCells)
                return;

            // figure out what component fired this event.
            SpreadTable spreadTable = (SpreadTable) e.getSource();
            // The new value is cast to TwoDSelection; an empty selection is never vetoed.
            TwoDSelection theSelection = (TwoDSelection) e.getNewValue();

            if (theSelection.isEmpty()) {
                return;
            }

            // If it came from the column header
            if (spreadTable == crosstab.getCrosstabColumnHeader()) {
                // It could be either a Member or a Grabber
                OneDSelection rowSelection = theSelection.getRowSelection();

                // An empty row selection means a single member cell of the column-side header was
                // chosen; a non-empty one means a row of layers, handled as a grabber.
                if (rowSelection.isEmpty()) {
                    // Get the cell
                    Cell singleCell = theSelection.getSingleCell();

                    // Generate an edge component.
                    EdgeComponentHandle edgeComponent =
                            new EdgeComponentHandle(10,
                                    crosstab.getNameFromID(10),
                                    crosstab.getCrosstabColumnHeader(),
                                    0,
                                    singleCell.row,
                                    singleCell.column);

                    // The member branch asks only canSelectComponent, while the grabber branches
                    // also ask canSelectComponents first.
                    if ((!gridViewSelectionManager.canSelectComponent(crosstab, edgeComponent)) ||
                            (!fireComponentSelecting(crosstab,
                                    edgeComponent))
                            ||
                            (!setSelectedObject(edgeComponent, true))) {
                        PropertyVetoException pve =
                                new PropertyVetoException("Crosstab", e);
                        throw pve;
                    }
                } else {
                    // The grabber handle records only the selection's single item, so only one of
                    // several selected rows is reported.
                    RowComponentHandle rowGrabberComponent =
                            new RowComponentHandle(25,
                                    crosstab.getNameFromID(25),
                                    crosstab.getCrosstabColumnHeader(),

                                    rowSelection.getSingleItem());

                    if ((!gridViewSelectionManager.canSelectComponents(crosstab)) ||
                            (!gridViewSelectionManager.canSelectComponent(crosstab, rowGrabberComponent)) ||
                            (!fireComponentSelecting(crosstab, rowGrabberComponent)) ||
                            (!setSelectedObject(rowGrabberComponent, true))) {
                        PropertyVetoException pve =
                                new PropertyVetoException("Crosstab", e);
                        throw pve;
                    }
                }
            }
            // If it came from the row header
            else if (spreadTable == crosstab.getCrosstabRowHeader()) {
                // It could be either a Member or a Grabber
                OneDSelection columnSelection = theSelection.getColumnSelection();

                // For the row-side header the roles flip: an empty column selection means a member
                // cell, otherwise a column grabber.
                if (columnSelection.isEmpty()) {
                    // Get the cell
                    Cell singleCell = theSelection.getSingleCell();

                    // Generate an edge component.
                    EdgeComponentHandle edgeComponent =
                            new EdgeComponentHandle(11,
                                    crosstab.getNameFromID(11),
                                    crosstab.getCrosstabRowHeader(),
                                    1,
                                    singleCell.column,
                                    singleCell.row);

                    if ((!gridViewSelectionManager.canSelectComponent(crosstab, edgeComponent)) ||
                            (!fireComponentSelecting(crosstab, edgeComponent)) ||
                            (!setSelectedObject(edgeComponent, true))) {
                        PropertyVetoException pve =
                                new PropertyVetoException("Crosstab", e);
                        throw pve;
                    }
                } else {
                    // Only the single item of the column selection is carried into the handle.
                    ColumnComponentHandle columnGrabberComponent =
                            new ColumnComponentHandle(24,
                                    crosstab.getNameFromID(24),
                                    crosstab.getCrosstabRowHeader(),
                                    columnSelection.getSingleItem());

                    if ((!gridViewSelectionManager.canSelectComponents(crosstab)) ||
                            (!gridViewSelectionManager.canSelectComponent(crosstab, columnGrabberComponent)) ||
                            (!fireComponentSelecting(crosstab, columnGrabberComponent)) ||
                            (!setSelectedObject(columnGrabberComponent, true))) {
                        PropertyVetoException pve =
                                new PropertyVetoException("Crosstab", e);
                        throw pve;
                    }
                }
            } else if (spreadTable == crosstab.getCrosstabDatabody()) {
                // Databody selections are classified by which part of the TwoDSelection is
                // non-empty: whole columns first, then whole rows, then plain cells.
                ComponentHandle componentToSelect = null;

                // Peek into the OneDSelections to deduce the correct ComponentHandle type
                OneDSelection columnSelection = theSelection.getColumnSelection();
                OneDSelection rowSelection = theSelection.getRowSelection();

                if (!columnSelection.isEmpty()) {
                    // The helper returns either a column range handle or a single column handle;
                    // each kind is checked separately below, and any other result is vetoed.
                    componentToSelect =
                            CrosstabUtils.createColumnRangeComponent(
                                    crosstab,
                                    14,
                                    crosstab.
                                            getNameFromID(14),
                                    crosstab.getCrosstabDatabody(),

                                    columnSelection.getSingleItem(),
                                    columnSelection.getRanges(),
                                    true);
                    if (gridViewSelectionManager.canSelectComponents(crosstab) &&
                            (gridViewSelectionManager.canSelectComponent(crosstab, componentToSelect))) {

                        if (componentToSelect instanceof ColumnRangeComponentHandle) {
                            boolean canSelect = true;
                            ColumnRangeComponentHandle columnRangeComponent =
                                    (ColumnRangeComponentHandle) componentToSelect;
                            ColumnComponentInfo[] locationList =
                                    columnRangeComponent.getLocationList();

                            // Every column in the range is mapped from table position to data
                            // position and checked; one refused column vetoes the whole range.
                            for (int i = 0; i < locationList.length; i++) {
                                int iPhysicalCol =
                                        crosstab.
                                                getCrosstabModel().
                                                getDataFromTableCol(locationList[i].getColumn());

                                if (!gridViewSelectionManager.canSelectColumn(iPhysicalCol)) {
                                    canSelect = false;
                                    break;
                                }
                            }

                            if (!canSelect || !fireComponentSelecting(crosstab, componentToSelect) ||
                                    !setSelectedObject(componentToSelect, true)) {
                                PropertyVetoException pve = new PropertyVetoException("Crosstab", e);
                                throw pve;
                            }
                        } else if (componentToSelect instanceof ColumnComponentHandle) {
                            ColumnComponentHandle columnComponent =
                                    (ColumnComponentHandle) componentToSelect;
                            // A single column is mapped to its data column, and when accepted the
                            // databody focus moves to row 0 of that column.
                            int physicalCol = crosstab.getCrosstabModel().
                                    getDataFromTableCol(columnComponent.getColumn());

                            if (gridViewSelectionManager.canSelectColumn(physicalCol) &&
                                    fireComponentSelecting(crosstab,
                                            componentToSelect) &&
                                    setSelectedObject(componentToSelect, true)) {
                                ((PivotGrid) crosstab.getDatabody()).
                                        setFocusCell(new Cell(physicalCol, 0));
                            } else {
                                PropertyVetoException pve =
                                        new PropertyVetoException("Crosstab", e);
                                throw pve;
                            }
                        } else {
                            PropertyVetoException pve =
                                    new PropertyVetoException("Crosstab", e);
                            throw pve;
                        }
                    } else {
                        PropertyVetoException pve =
                                new PropertyVetoException("Crosstab", e);
                        throw pve;
                    }
                } else if (!rowSelection.isEmpty()) {
                    // Rows mirror the column case with ID 15: each row in a range is mapped
                    // through getDataFromTableRow and checked, and a single accepted row moves the
                    // focus to column 0 of that row.
                    componentToSelect =
                            CrosstabUtils.createRowRangeComponent(
                                    crosstab,
                                    15,
                                    crosstab.
                                            getNameFromID(15),
                                    crosstab.getCrosstabDatabody(),

                                    rowSelection.getSingleItem(),
                                    rowSelection.getRanges(),
                                    true);
                    if (gridViewSelectionManager.canSelectComponents(crosstab) &&
                            (gridViewSelectionManager.canSelectComponent(crosstab, componentToSelect))) {
                        if (componentToSelect instanceof RowRangeComponentHandle) {
                            RowRangeComponentHandle rowRangeComponent =
                                    (RowRangeComponentHandle) componentToSelect;
                            boolean canSelect = true;
                            RowComponentInfo[] locationList =
                                    rowRangeComponent.getLocationList();

                            // One refused row vetoes the whole range, exactly as for columns.
                            for (int i = 0; i < locationList.length; i++) {
                                int iPhysicalRow =
                                        crosstab.
                                                getCrosstabModel().
                                                getDataFromTableRow(locationList[i].getRow());

                                if (!gridViewSelectionManager.canSelectRow(iPhysicalRow)) {
                                    canSelect = false;
                                    break;
                                }
                            }

                            if (!canSelect || !fireComponentSelecting(crosstab, componentToSelect) ||
                                    !setSelectedObject(componentToSelect, true)) {
                                PropertyVetoException pve = new PropertyVetoException("Crosstab", e);
                                throw pve;
                            }
                        } else if (componentToSelect instanceof RowComponentHandle) {
                            RowComponentHandle rowComponent =
                                    (RowComponentHandle) componentToSelect;
                            // The focus cell takes the data row, not the table row, after a
                            // successful selection.
                            int physicalRow = crosstab.getCrosstabModel().
                                    getDataFromTableRow(rowComponent.getRow());


                            if (gridViewSelectionManager.canSelectRow(physicalRow) &&
                                    fireComponentSelecting(crosstab,
                                            componentToSelect) &&
                                    setSelectedObject(componentToSelect, true)) {
                                ((PivotGrid) crosstab.getDatabody()).
                                        setFocusCell(new Cell(0, physicalRow));
                            } else {
                                PropertyVetoException pve =
                                        new PropertyVetoException("Crosstab", e);
                                throw pve;
                            }
                        } else {
                            PropertyVetoException pve =
                                    new PropertyVetoException("Crosstab", e);
                            throw pve;
                        }
                    } else {
                        PropertyVetoException pve =
                                new PropertyVetoException("Crosstab", e);
                        throw pve;
                    }
                } else  // (hopefully) it has to be a pure cell or range of cells
                {
                    // Plain cells: the handle is built from the single cell plus all cell ranges,
                    // with the selection flag true.
                    componentToSelect =
                            CrosstabUtils.createDataComponent(
                                    crosstab,
                                    12,
                                    crosstab.getNameFromID(12),
                                    crosstab.getCrosstabDatabody(),
                                    theSelection.getSingleCell().row,
                                    theSelection.getSingleCell().column,
                                    theSelection.getCellRanges(),
                                    true);
                    boolean canSelectCell = true;
                    if (gridViewSelectionManager.canSelectComponents(crosstab) &&
                            (gridViewSelectionManager.canSelectComponent(crosstab, componentToSelect))) {
                        if (componentToSelect instanceof DataComponentHandle) {

                            // A single data cell is checked at its own position after mapping both
                            // coordinates from table to data space.
                            canSelectCell =
                                    gridViewSelectionManager.canSelectCell(
                                            crosstab.getCrosstabModel().
                                                    getDataFromTableRow(((DataComponentHandle) componentToSelect).getRow()),
                                            crosstab.
                                                    getCrosstabModel().
                                                    getDataFromTableCol(((DataComponentHandle) componentToSelect).
                                                            getColumn()));
                        } else {
                            // For a multi-cell selection only one cell is checked, the upper limit
                            // of the last range. For example, ranges ending at row 4, column 7
                            // lead to one canSelectCell call for the data position of that cell.
                            CellRange[] cellRanges1 =
                                    theSelection.getCellRanges();

                            // check against the upper limit of the last range
                            Cell bottomRight =
                                    cellRanges1[cellRanges1.length -
                                            1].getUpperLimit();
                            canSelectCell =
                                    gridViewSelectionManager.canSelectCell(
                                            crosstab.getCrosstabModel().
                                                    getDataFromTableRow(bottomRight.row),
                                            crosstab.
                                                    getCrosstabModel().
                                                    getDataFromTableCol(bottomRight.column));
                        }


                        // While a click-drag selection is in progress the handle is not recorded
                        // as selected; only the listener check runs.
                        if (canSelectCell && (fireComponentSelecting(crosstab, componentToSelect))) {
                            if (!clickDragSelection) {
                                // If setSelectedObject declines, the method returns normally, so
                                // no veto is raised and the grid keeps its new selection.
                                if (!setSelectedObject(componentToSelect, true)) {
                                    // If selection did not happen,
                                    // then return
                                    return;
                                }
                            }
                        } else {
                            PropertyVetoException pve =
                                    new PropertyVetoException("Crosstab", e);
                            throw pve;
                        }
                    } else {
                        PropertyVetoException pve =
                                new PropertyVetoException("Crosstab", e);
                        throw pve;
                    }
                }
            }
        }
    }


    /**
     * The superclass handles the column resize first; then the databody's new width, scaled down
     * by zoom, becomes the preferred width of that column.
     */
    public void columnResized(TableEvent event) {
        super.columnResized(event);
        CrosstabDatabody cdb = crosstab.getCrosstabDatabody();

        crosstabSizingManager.setPreferredColumnWidth
                (
                        event.getColumn(),
                        DataviewUtils.
                                scaleDownByZoom(cdb.getColumnWidth(event.getColumn()), crosstab.getZoomFactor()));
    }

    /**
     * Same as columnResized, for a row height in the databody.
     */
    public void rowResized(TableEvent event) {
        super.rowResized(event);
        CrosstabDatabody cdb = crosstab.getCrosstabDatabody();

        crosstabSizingManager.setPreferredRowHeight
                (
                        event.getRow(),
                        DataviewUtils.
                                scaleDownByZoom(cdb.getRowHeight(event.getRow()), crosstab.getZoomFactor()));
    }

    /**
     * Called when a component is clicked on.
     *
     * @param e the mouse event
     */
    public void mouseClicked(MouseEvent e) {
        // Stored in the inherited field so getMouseEvent can return the latest event to
        // subclasses.
        mouseEvent = e;

        // Determine which component was clicked on.
        ComponentHandle component = getComponentFromGrid(e.getSource(), e.getX(), e.getY(), false);
        // A disabled crosstab still forwards the click to the view, but no auto-fit is attempted.
        if (crosstab.isEnabled() == false) {
            processViewMouseEvent(e, component);
            return;
        }

        // A double-click (AUTOFIT_CLICKS) on a column highlighter while the base adapter reports a
        // resize in progress auto-fits a column.
        if ((component.getID() == Crosstab.COL_HIGHLIGHTER) && inResize && (e.getClickCount() == AUTOFIT_CLICKS)) {
            //auto fit when double clicked on line
            int column = ((ColumnComponentHandle) component).getColumn();
            // was the resize to left or right of column?
            try {
                int pos = ((Header) e.getSource()).getItemPosition(column);
                int size = ((Header) e.getSource()).getItemSize(column);

                // The two distances decide which column boundary was clicked. For example, a
                // column at position 100 with size 50 clicked at x 103 gives left 3 and right 47,
                // so the boundary on the left is meant and the column before it is fitted; a click
                // at x 148 fits this column.
                int left = e.getX() - pos; // amount of width to left of mouse click
                int right = pos + size - e.getX(); // amount of width to right of mouse click
                // No shift is made when the column index equals the edge extent of edge 0.
                if ((left < right) && (column != crosstab.getCrosstabModel().getDataAccess().getEdgeExtent(0))) {
                    // click was to left side of column edge, so resize column to immediate left
                    column = column - 1;
                }
            } catch (EdgeOutOfRangeException eoore) {
                // If the header position lookup fails the error is reported, and the column index
                // as computed so far is still auto-fitted.
                crosstab.getErrorHandler().error(eoore, this.getClass().getName(), "mouseClicked");
            }
            crosstab.doubleClickAutoFitColumnWidth(column);
            inResize = false;
            // The event is consumed but is still passed to processViewMouseEvent at the end of the
            // method.
            e.consume(); // don't process this one further
        }

        // The same double-click rule applies to row highlighters, using vertical distances and
        // autoFitRowHeight.
        if ((component.getID() == Crosstab.ROW_HIGHLIGHTER) && inResize && (e.getClickCount() == AUTOFIT_CLICKS)) {
            //auto fit when double clicked on row line
            int row = ((RowComponentHandle) component).getRow();
            // was the resize to top or bottom of row?
            try {
                int pos = ((Header) e.getSource()).getItemPosition(row);
                int size = ((Header) e.getSource()).getItemSize(row);

                // For example, a row at position 40 with size 20 clicked at y 42 gives top 2 and
                // bottom 18, so the row above is fitted.
                int top = e.getY() - pos; // amount of height to top of mouse click
                int bottom = pos + size - e.getY(); // amount of height to bottom of mouse click
                if ((top < bottom) && (row != crosstab.getCrosstabModel().getDataAccess().getEdgeExtent(1))) {
                    // click was to top of row edge, so resize row above
                    row = row - 1;
                }
            } catch (EdgeOutOfRangeException eoore) {
                crosstab.getErrorHandler().error(eoore, this.getClass().getName(), "mouseClicked");
            }
            crosstab.autoFitRowHeight(row);
            inResize = false;
            e.consume(); // don't process this one further
        }
        // Every click that reaches here, consumed or not, is forwarded to the view together with
        // the resolved component.
        processViewMouseEvent(e, component);
    }

    public void mousePressed(MouseEvent e) {
        mouseEvent = e;

        // The component under the mouse is resolved with the selection flag false.
        ComponentHandle component = getComponentFromGrid(e.getSource(), e.getX(), e.getY(), false);
        // Clicking the upper left corner selects the whole crosstab.
        if (crosstab.isEnabled() && component.getID() == GridView.DATABODY_HIGHLIGHTER) {
            crosstab.getPivotTable().requestFocus();
            // Select-all needs both databody headers visible and select-all enabled on the
            // databody; otherwise the click only requests focus.
            boolean headersSelectAllEnabled = (
                    crosstab.getCrosstabDatabody().isColumnHeaderVisible() &&
                            crosstab.getCrosstabDatabody().isRowHeaderVisible() &&
                            crosstab.getCrosstabDatabody().isSelectAllEnabled());
            if (headersSelectAllEnabled) {
                try {
                    Grid crosstabGrid =
                            crosstab.getCrosstabDatabody().getGrid();
                    // selectAll may be vetoed by the selection listeners, and that veto is caught
                    // here.
                    crosstabGrid.selectAll();
                } catch (PropertyVetoException pve) {
                }
            }

            // The event is consumed whether or not select-all ran, and the base adapter's
            // mousePressed still runs afterwards.
            e.consume();
        }

        super.mousePressed(e);
    }


    /**
     * Stores the sizing manager, also as the grid view sizing manager, and re-sizes the crosstab.
     *
     * @param sizeMgr The sizing manager that this controller will use.
     */
    public void setCrosstabSizingManager(CrosstabSizingManager sizeMgr) {
        // call the inherited method..
        setGridViewSizingManager(sizeMgr);

        // Assigned before doSizing, so anything that doSizing triggers in this adapter already
        // sees the new manager.
        crosstabSizingManager = sizeMgr;

        // Equal-sized rows and columns are turned off so the per-row and per-column sizes from the
        // manager take effect.
        crosstab.getPivotTable().setEqualSizedColumns(false);
        crosstab.getPivotTable().setEqualSizedRows(false);

        crosstab.doSizing();
    }

    /**
     * Returns the sizing manager being used by this controller.
     *
     * @return The sizing manager.
     */
    public CrosstabSizingManager getCrosstabSizingManager() {
        // Returns the same object that was also given to the grid view through
        // setGridViewSizingManager.
        return crosstabSizingManager;
    }

    /**
     * Clean up required for memory management.
     */
    public void cleanUp() {
        // The base adapter cleans up its own state first; the removals below mirror the additions
        // in the constructor.
        super.cleanUp();

        CrosstabPivotTable pivotTable = crosstab.getPivotTable();
        // Remove the listeners registered on the PivotTable.
        pivotTable.removeDrillListener(this);
        pivotTable.removeCollapseListener(this);
        pivotTable.removePivotListener(this);
        // The paging component's pivot listener is removed here together with the pivot-table
        // listeners.
        crosstab.getPagingControl().getPagingComponent().removePivotListener(this);
        pivotTable.removePivotHeaderResListener(this);
        pivotTable.getCrosstabDatabody().getGrid().removeFocusListener(this);

        // Mouse motion listeners
        pivotTable.getPivotGrid().removeMouseMotionListener(this);
        pivotTable.getPivotGrid().getGrid().removeMouseMotionListener(this);
        pivotTable.getPivotGrid().getColumnHeader().removeMouseMotionListener(this);
        pivotTable.getPivotGrid().getRowHeader().removeMouseMotionListener(this);
        pivotTable.getPivotGrid().getCornerComponent("UPPER_LEFT_CORNER").removeMouseMotionListener(this);

        crosstab.getCrosstabRowHeader().getGrid().removeMouseMotionListener(this);
        crosstab.getCrosstabColumnHeader().getGrid().removeMouseMotionListener(this);
        crosstab.getCrosstabRowHeader().getColumnHeader().removeMouseMotionListener(this);
        crosstab.getCrosstabColumnHeader().getRowHeader().removeMouseMotionListener(this);

        // Mouse listeners
        pivotTable.getPivotGrid().removeMouseListener(this);
        // Mouse listener removals follow the same component list as the constructor.
        pivotTable.getPivotGrid().getGrid().removeMouseListener(this);
        pivotTable.getPivotGrid().getColumnHeader().removeMouseListener(this);
        pivotTable.getPivotGrid().getRowHeader().removeMouseListener(this);
        pivotTable.getPivotGrid().getCornerComponent("UPPER_LEFT_CORNER").removeMouseListener(this);

        crosstab.getCrosstabRowHeader().getGrid().removeMouseListener(this);
        crosstab.getCrosstabColumnHeader().getGrid().removeMouseListener(this);

        crosstab.getCrosstabRowHeader().getColumnHeader().removeMouseListener(this);
        crosstab.getCrosstabColumnHeader().getRowHeader().removeMouseListener(this);

        // Key listeners
        pivotTable.getPivotGrid().removeKeyListener(this);
        // Key listener removals complete the mirror of the constructor.
        pivotTable.getPivotGrid().getGrid().removeKeyListener(this);
        pivotTable.getPivotGrid().getColumnHeader().removeKeyListener(this);
        pivotTable.getPivotGrid().getRowHeader().removeKeyListener(this);
        pivotTable.getPivotGrid().getCornerComponent("UPPER_LEFT_CORNER").removeKeyListener(this);

        crosstab.getCrosstabRowHeader().getGrid().removeKeyListener(this);
        crosstab.getCrosstabColumnHeader().getGrid().removeKeyListener(this);

        crosstab.getCrosstabRowHeader().getColumnHeader().removeKeyListener(this);
        crosstab.getCrosstabColumnHeader().getRowHeader().removeKeyListener(this);
    }

    /**
     * Clone method.
     */
    public Object cloneForNewView(Crosstab newView) {
        // The new adapter's constructor registers it on every component of the new view and
        // creates a new sizing manager for that view.
        CrosstabControllerAdapter crosstabControllerAdapter =
                new CrosstabControllerAdapter(newView);

        // copy the registered listeners
        Object[] listeners = listenerList.getListenerList();

        //iterate over the list
        for (int i = 0; i < listeners.length; i += 2) {
            // register the next listener on the new adapter
            crosstabControllerAdapter.listenerList.add((Class) listeners[i],
                    (EventListener) listeners[i + 1]);
        }

        // The copy shares no sizing manager or selection state with this adapter; only the
        // listener registrations are carried over.
        return crosstabControllerAdapter;
    }

    /**
     * Enable/disable drilling.
     */
    public void setDrilling(boolean state) {
        // Writes the inherited drill flag that _drillRequesting also sets to true.
        m_bDrill = state;
    }

    ////////////////////////////////
    // Protected Methods
    // Provide helper methods for inherited classes to use
    ////////////////////////////////

    /**
     * Called when a Sizing event occurs.
     *
     * @param sizingComponent the ComponentHandle under the mouse when the Sizing event occurred
     */
    protected boolean fireSizingEvent(ComponentHandle sizingComponent) {
        // The handle is saved in the inherited field before listeners are asked; a true result
        // means the resize may go ahead, and the header resizing handlers cancel the event on
        // false.
        this.sizingComponent = sizingComponent;
        if (fireComponentSizing(crosstab, sizingComponent))
            return true;
        return false;
    }

    /**
     * Called after a Sized event occurs.
     */
    protected void fireSizedEvent() {
        // Delegates directly to the base adapter so the header resize handlers notify sized
        // listeners the same way as the base class does.
        super.fireSizedEvent();
    }


    /**
     * Returns the last mouse event.
     *
     * @return the mouse event which occured.
     */
    protected MouseEvent getMouseEvent() {
        // Exposes the event stored by mouseClicked and mousePressed.
        return super.getMouseEvent();
    }

    /**
     * Create a ComponentHandle based on the specified coordinates.
     *
     * @param source the entity within the Crosstab which was clicked on
     * @param x the x coordinate which was clicked on
     * @param y the y coordinate which was clicked on
     * @param forSelection true if this for the purpose of making a selection
     * @return the ComponentHandle which was selected.
     */
    protected ComponentHandle getComponentFromGrid(Object source,
                                                   int x,
                                                   int y,
                                                   boolean forSelection) {

        // Both start at -1, the value the grid returns when a point lies outside every row or
        // column.
        int outerRow = -1;
        int column = -1;

        // figure out what component fired this event.
        if (source instanceof PageItem) {
            // It was one of the items in the Page Set
            return createComponentFromPageItem(source);
        }
        // Check if it came from a Grid
        else if (source instanceof Grid || source instanceof CrosstabDatabody) {
            Grid evtGrid = null;

            if (source instanceof Grid) {
                evtGrid = (Grid) source;
            } else {
                evtGrid = ((CrosstabDatabody) source).getGrid();
            }

            // Mouse coordinates are converted to canvas coordinates before the row and column
            // lookups, so scrolled content maps to the right cell.
            Point canvasPoint = evtGrid.convertOuterToCanvas(x, y);

            column = evtGrid.getColumnAt(canvasPoint.x);
            outerRow = evtGrid.getRowAt(canvasPoint.y);

            // Grids of the row and column headers produce edge components
            if (evtGrid.getParent() instanceof RowPivotHeader) {
                // In the row-side header only the row must be valid; a click below the last member
                // yields the header's non-data component instead.
                if (outerRow == -1)
                    return getNonDataComponent((ViewComponent) evtGrid.getParent());

                // Row-side members use ID 11 and edge 1 with column before row, the same order
                // used by focusCellChanged.
                EdgeComponentHandle componentHandle = new EdgeComponentHandle
                        (11,
                                crosstab.getNameFromID(11),
                                evtGrid.getParent(),
                                1,
                                column,
                                outerRow);

                return componentHandle;
            } else if (evtGrid.getParent() instanceof ColPivotHeader) {
                // In the column-side header only the column must be valid.
                if (column == -1)
                    return getNonDataComponent((ViewComponent) evtGrid.getParent());

                EdgeComponentHandle componentHandle = new EdgeComponentHandle
                        (10,
                                crosstab.getNameFromID(10),
                                evtGrid.getParent(),
                                0,
                                outerRow,
                                column);

                return componentHandle;
            } else if (outerRow == -1 || column == -1) {
                // In the databody a point outside any row or column yields the parent's non-data
                // component; the parent must be a ViewComponent for this cast.
                return getNonDataComponent((ViewComponent) evtGrid.getParent());
            } else {
                // A click inside a selected row or column refers to the current selection
                if (crosstab.getPivotTable().getSelection().getGridSelection().getRowSelection().contains(outerRow)) {
                    return crosstab.getSelectedObject();
                } else if (crosstab.getPivotTable().getSelection().getGridSelection().getColumnSelection().contains(column)) {
                    return crosstab.getSelectedObject();
                } else {

                    // Otherwise a data handle is built for the clicked cell together with the
                    // grid's current cell ranges and the caller's selection flag.
                    return CrosstabUtils.createDataComponent(
                                    crosstab,
                                    12,
                                    crosstab.getNameFromID(12),
                                    new Cell(column, outerRow),
                                    outerRow,
                                    column,

                                    crosstab.
                                            getPivotTable().
                                            getSelection().
                                            getGridSelection().
                                            getCellRanges(),
                                    forSelection);

                }
            }
        } else if (source instanceof Header) {
            // Check for column Grabber/Highlighter
            return _createComponentFromHighlighter((Header) source, x, y);
        }
        // Check if it came from the Upper left corner Component
        else if (source == crosstab.getPivotTable().getPivotGrid().
                getCornerComponent("UPPER_LEFT_CORNER")) {
            // The upper-left corner becomes a non-data handle with ID 13 owned by the crosstab.
            return new NonDataComponentHandle(13,
                    crosstab.getNameFromID(13),
                    crosstab);
        } else if (source instanceof ViewComponent) {
            return getNonDataComponent((ViewComponent) source);
        } else if (source instanceof JTextPane && ((JTextPane) source).getParent() instanceof BaseTitle) {
            // Text panes inside a title are resolved to the title itself; the title must be a
            // ViewComponent for this cast.
            return getNonDataComponent((ViewComponent) ((JTextPane) source).getParent());
        } else {
            // Anything unrecognised gets a generic non-data handle with ID 21 and the name
            // Crosstab, with the raw source attached.
            return new NonDataComponentHandle(21,
                    "Crosstab",
                    source);
        }
    }

    /**
     * Create a ComponentHandle based on the focus cell of the specified source.
     *
     * @param source the entity within the Crosstab
     * @param forSelection true if this for the purpose of making a selection
     * @return the ComponentHandle which was selected.
     */
    protected ComponentHandle getComponentFromGrid(Object source, boolean forSelection) {
        // This overload uses the grid's focus cell instead of mouse coordinates; with no focus
        // cell both stay -1 and a non-data handle results.
        int outerRow = -1;
        int column = -1;

        // figure out what component fired this event.
        if (source instanceof PageItem) {
            // It was one of the items in the Page Set
            return createComponentFromPageItem(source);
        }
        // Check if it came from a Grid
        else if (source instanceof Grid) {
            // Only Grid sources are handled here; a CrosstabDatabody that is not a Grid falls
            // through to the later tests.
            Grid evtGrid = (Grid) source;

            if (evtGrid.getFocusCell() == null) {
                outerRow = -1;
                column = -1;
            } else {
                column = evtGrid.getFocusCell().column;
                outerRow = evtGrid.getFocusCell().row;
            }

            // Grids of the row and column headers produce edge components
            if (evtGrid.getParent() instanceof RowPivotHeader) {
                if (outerRow == -1)
                    return getNonDataComponent((ViewComponent) evtGrid.getParent());

                EdgeComponentHandle componentHandle = new EdgeComponentHandle(11,
                        crosstab.getNameFromID(11),
                        evtGrid.getParent(),
                        1,
                        column,
                        outerRow);

                return componentHandle;
            } else if (evtGrid.getParent() instanceof ColPivotHeader) {
                if (column == -1)
                    return getNonDataComponent((ViewComponent) evtGrid.getParent());

                EdgeComponentHandle componentHandle = new EdgeComponentHandle(10,
                        crosstab.getNameFromID(10),
                        evtGrid.getParent(),
                        0,
                        outerRow,
                        column);

                return componentHandle;
            } else if (outerRow == -1 || column == -1) {
                return getNonDataComponent((ViewComponent) evtGrid.getParent());
            } else {
                // Unlike the coordinate overload, there is no shortcut to the current selected
                // object; the focus cell always becomes a data handle.
                return CrosstabUtils.createDataComponent(
                                crosstab,
                                12,
                                crosstab.getNameFromID(12),

                                new Cell(column, outerRow),
                                outerRow,
                                column,
                                crosstab.
                                        getPivotTable().
                                        getSelection().
                                        getGridSelection().
                                        getCellRanges(),
                                forSelection);
            }
        } else if (source instanceof Header) {
            // Check for column Grabber/Highlighter
            return _createComponentFromHighlighter((Header) source, -1, -1);
        }
        // Check if it came from the Upper left corner Component
        else if (source == crosstab.getPivotTable().getPivotGrid().
                getCornerComponent("UPPER_LEFT_CORNER")) {
            return new NonDataComponentHandle(13,
                    crosstab.getNameFromID(13),
                    crosstab);
        } else if (source instanceof ViewComponent) {
            return getNonDataComponent((ViewComponent) source);
        } else if (source instanceof JTextPane && ((JTextPane) source).getParent() instanceof BaseTitle) {
            return getNonDataComponent((ViewComponent) ((JTextPane) source).getParent());
        } else {
            return new NonDataComponentHandle(21,
                    "Crosstab",
                    source);
        }
    }

    /**
     * Clears the pivot table selection while marking it as an internal selection change.
     */
    protected void unselectGridView() {
        // The previous value is restored instead of being cleared, so a caller that had already
        // set the flag keeps it after this call returns.
        boolean savedCellsFlag = selectingCells;
        // Setting the flag makes vetoableChange return early for the selection events fired while
        // the pivot table is unselected.
        setSelectingCells(true);
        CrosstabUtils.unselectPivotTable(crosstab);
        setSelectingCells(savedCellsFlag);
    }

    //////////////////////////////////////////////////////////////
    // Private Methods
    // These methods are intended to be accessed only from inside
    // this class
    //////////////////////////////////////////////////////////////

    /*
    * Handles moving a row/column to different location.
    *
    * @param pivotEvent The pivot event sent by PivotTable control
    */
    private void reorderDimensions(PivotEvent pivotEvent) {
        // Callers pass indexes that carry an offset of 500. For example, indexes 502 and 505
        // become source 2 and dest 5.
        int source = pivotEvent.getSourceIndex() - 500;
        int dest = pivotEvent.getDestinationIndex() - 500;

        int destEdge = _getDestEdge(pivotEvent);
        int pivotType = -1;
        int reorderEdge;

        // call into reorder controller
        if (destEdge == 1) {
            try {

                reorderEdge = crosstab.getPivotTable().getReorderCol();
                // A forward move such as 2 to 5 gives pivot type 3, and anything else, including
                // equal positions, gives 2.
                if (source < dest) {
                    pivotType = 3;
                } else {
                    pivotType = 2;
                }

                setCursor(WindowUtils.getWindow(crosstab), getCursorType(2));
                // The recorded reorder column goes in two argument slots with the source and
                // destination positions.
                crosstab.getCrosstabModel().getGridViewControllerActions().reorderGestureHappened(
                        crosstab, 1, reorderEdge, reorderEdge, source, dest, pivotType);
            } catch (DataException e) {
                crosstab.getErrorHandler().error(e, this.getClass().getName() , "reorderDimensions");
            } finally {
                setCursor(WindowUtils.getWindow(crosstab), getCursorType(0));
            }
        }

        if(destEdge == 0) {
            try {

                // Edge 0 uses the pivot table's recorded reorder row in the same way.
                reorderEdge = crosstab.getPivotTable().getReorderRow();
                if (source < dest) {
                    pivotType = 3;
                } else {
                    pivotType = 2;
                }

                setCursor(WindowUtils.getWindow(crosstab), getCursorType(2));
                crosstab.getCrosstabModel().getGridViewControllerActions().reorderGestureHappened(
                        crosstab, 0, reorderEdge, reorderEdge, source, dest, pivotType);
            } catch (DataException e) {
                crosstab.getErrorHandler().error(e, this.getClass().getName() , "reorderDimensions");
            } finally {
                setCursor(WindowUtils.getWindow(crosstab), getCursorType(0));
            }
        }


    }


    // Very simple method to generate the appropriate grabber or
    // highlighter ComponentHandle for a header.
    ComponentHandle _createComponentFromHighlighter(Header source,
                                                    int x,
                                                    int y) {
        // Chooses between grabber and highlighter handles by the header's runtime class name and
        // between column and row handles by its orientation.
        boolean columns = true;
        int componentType;
        int selectedItem = -1;

        // A header class whose name contains Grid produces highlighter IDs (23 or 22); any other
        // header produces grabber IDs (24 or 25).
        columns = (source.getClass().getName().indexOf("Grid") == -1);

        if (source.getOrientation() == 0) {
            componentType = 23;
            // The item under the point becomes the handle's column; with the -1 coordinates passed
            // by the focus-based overload the result depends on what getItemAt returns for that
            // point.
            selectedItem = source.getItemAt(x, y);
            return new ColumnComponentHandle(columns ? 24 : componentType,
                            (columns ? "RowGrabber" : "ColumnHighlighter"),
                            source,
                            selectedItem);
        } else {
            componentType = 22;
            selectedItem = source.getItemAt(x, y);
            // Non-zero orientations produce row handles, named ColumnGrabber or RowHighlighter as
            // paired here.
            return new RowComponentHandle(columns ? 25 : componentType,
                            (columns ? "ColumnGrabber" : "RowHighlighter"),
                            source,

                            selectedItem);
        }
    }


    /**
     * Orientation 0 maps to edge 0, and every other value, not only 1, maps to edge 1.
     */
    private int _getEdge(DrillEvent e) {
        int orientation = e.getOrientation();
        int edge = -1;
        switch (orientation) {
            case 0:
                edge = 0;
                break;
            default:
                edge = 1;
                break;
        }
        return edge;
    }

    /**
     * Identical mapping for collapse events, which carry the same orientation.
     */
    private int _getEdge(CollapseEvent e) {
        int orientation = e.getOrientation();
        int edge = -1;
        switch (orientation) {
            case 0:
                edge = 0;
                break;
            default:
                edge = 1;
                break;
        }
        return edge;
    }

    /**
     * Paging components are edge 2, column-side headers 0, row-side headers 1; any other source
     * falls back to the orientation of the event's source pivot header.
     */
    private int _getSourceEdge(PivotEvent pe) {
        // source is paged view
        if (pe.getSource() instanceof DataviewPagingComponent) {
            return 2;
        }
        // source is col header
        else if (pe.getSource() instanceof ColPivotHeader) {
            return 0;
        }
        // source is row header
        else if (pe.getSource() instanceof RowPivotHeader) {
            return 1;
        } // if source is not any of above, it must be a PivotHeader
        else {
            // The fallback needs a non-null source pivot header on the event.
            return pe.getSourcePivotHeader().getOrientation() == 0 ? 0 : 1;
        }
    }

    /**
     * Same mapping as _getSourceEdge, applied to the destination.
     */
    private int _getDestEdge(PivotEvent pe) {
        // dest is paged view
        if (pe.getDestination() instanceof DataviewPagingComponent) {
            return 2;
        }
        // dest is col header
        else if (pe.getDestination() instanceof ColPivotHeader) {
            return 0;
        }
        // dest is row header
        else if (pe.getDestination() instanceof RowPivotHeader) {
            return 1;
        }  // if dest is not any of above, it must be a PivotHeader
        else {
            return pe.getDestinationPivotHeader().getOrientation() == 0 ? 0 : 1;
        }
    }


    /**
     * Orientation 0 takes the layer from the event row. Otherwise a linear layout takes it from
     * the column, and an outline layout asks the data access which outline layer the clicked slice
     * (the event row) belongs to on edge 1.
     */
    private int _getDepth(DrillEvent e) {
        int orientation = e.getOrientation();
        int depth;
        switch (orientation) {
            case 0:
                depth = e.getRow();
                break;
            default:
                if (!crosstab.isOutline()) // linear layout
                {
                    depth = e.getColumn();
                } else        // OUTLINE: Derive the depth from the slice coordinate
                {
                    // The column is kept as the answer if the outline lookup fails, so a failed
                    // lookup still yields a depth.
                    depth = e.getColumn();

                    try {
                        int edge = 1;
                        int slice = e.getRow();
                        // For example, in outline mode a click on slice 7 returns the outline
                        // layer of slice 7 on edge 1, whatever column was clicked.
                        depth = crosstab.
                                getModel().
                                getDataAccess().
                                getSliceOutlineLayer(edge, slice);
                    } catch (EdgeOutOfRangeException eoore) {
                        // Range failures are only logged; the method still returns the
                        // column-based depth.
                        crosstab.
                                getErrorHandler().
                                log("edge out of range",
                                        this.getClass().getName(),
                                        m_method__getDepth_DrillEvent);
                    } catch (SliceOutOfRangeException soore) {
                        crosstab.
                                getErrorHandler().
                                log("slice out of range",
                                        this.getClass().getName(),
                                        m_method__getDepth_DrillEvent);
                    }
                }
                break;
        }

        return depth;
    }

    /**
     * Same depth rule as the drill overload, applied to collapse events.
     */
    private int _getDepth(CollapseEvent e) {
        int orientation = e.getOrientation();
        int depth;
        switch (orientation) {
            case 0:
                depth = e.getRow();
                break;
            default:
                if (!crosstab.isOutline()) // linear layout
                {
                    depth = e.getColumn();
                } else        // OUTLINE: Derive the depth from the slice coordinate
                {
                    depth = e.getColumn();

                    try {
                        int edge = 1;
                        int slice = e.getRow();
                        // Outline layouts take the layer of the clicked slice on edge 1, falling
                        // back to the column on failure.
                        depth = crosstab.
                                getModel().
                                getDataAccess().
                                getSliceOutlineLayer(edge, slice);
                    } catch (EdgeOutOfRangeException eoore) {
                        crosstab.
                                getErrorHandler().
                                log("edge out of range",
                                        this.getClass().getName(),
                                        m_method__getDepth_CollapseEvent);
                    } catch (SliceOutOfRangeException soore) {
                        crosstab.
                                getErrorHandler().
                                log("slice out of range",
                                        this.getClass().getName(),
                                        m_method__getDepth_CollapseEvent);
                    }
                }
                break;
        }

        return depth;
    }


    /**
     * The member index is the coordinate not used for the layer: the column for orientation 0, the
     * row otherwise.
     */
    private int _getIndex(DrillEvent e) {
        int orientation = e.getOrientation();
        int index;
        switch (orientation) {
            case 0:
                index = e.getColumn();
                break;
            default:
                index = e.getRow();
                break;
        }

        return index;
    }

    /**
     * Same index rule for collapse events.
     */
    private int _getIndex(CollapseEvent e) {
        int orientation = e.getOrientation();
        int index;
        switch (orientation) {
            case 0:
                index = e.getColumn();
                break;
            default:
                index = e.getRow();
                break;
        }
        return index;
    }

}
