package oracle.dss.thin.beans.gridView;

import java.util.ArrayList;
import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.dss.dataView.managers.DrillOutLink;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.managers.GridViewHeaderRuleStyles;
import oracle.dss.gridView.managers.GridViewRuleFormatter;
import oracle.dss.thin.beans.DialogEvent;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinBeanDialog;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector2;
import oracle.dss.util.DataException;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * This class provides information about drill operations and manages the
 * Drill Options dialog, which lets an end user drill within the hierarchy
 * of an underlying GridView (e.g., Crosstab), drill to related members, or
 * drill out through the drill-out links of the selected cell or header.
 */
public class DrillOptions extends ThinBeanDialog {
  /**
   * Drill type codes, matched against the value read from the "bi_dT" parameter in
   * processComponentInput.
   */
  public static final String DRILL_TO_HIERARCHY = "H";
  public static final String DRILL_TO_RELATED = "R";
  public static final String DRILL_TO_LINKS = "L";

  /**
  * Constructs a DrillOptions instance.
  */
  public DrillOptions() {
    setThinBeanName("do");
  }/**
  * Handles component events
  *
  * @param parameters a QueryParameterProvider, which provides scoped access
  *          to the javax.servlet.ServletRequest and thus to application parameters
  * @return 0 if the event was handled by this dialog, otherwise the result of the superclass
  */
  public int handleComponentEvent(QueryParameterProvider parameters) throws ThinException {
    // Only "bi_applyDlg", "bi_cancel" and "bi_upVal" are handled here; any other event, or no
    // event, goes to the superclass.
    String sEvent = parameters.getQueryParameter("event");
    if (sEvent != null) {
      // The drill runs before close and the dialog event, so listeners of the event already see
      // its result.
      if (sEvent.equals("bi_applyDlg")) {
        handleApplyEvent(parameters);
        setCanceled(false);
        close(parameters);
        fireDialogEvent(new DialogEvent(this,
                                        0,
                                        parameters));
        return 0;
      } else if (sEvent.equals("bi_cancel")) {
        setCanceled(true);
        close(parameters);
        fireDialogEvent(new DialogEvent(this,
                                        1,
                                        parameters));
        return 0;
      } else if (sEvent.equals("bi_upVal")) {
        // "bi_upVal" is consumed with no state change, so the superclass never acts on it.
        return 0;
      }
    }
    return super.handleComponentEvent(parameters);
  }
 /**
  * Handles finishing a drill operation. Hierarchy and related drills are delegated
  * to the data director of the view; link drills are passed on to the view's model
  * as drill-out gestures.<br><br>
  *
  * @param parameters a QueryParameterProvider, which provides scoped access
  *          to the javax.servlet.ServletRequest and thus to application parameters
  */
  public void handleApplyEvent(QueryParameterProvider parameters) throws ThinException {
    // The event origin is appended to parameter names, so each instance reads only its own fields.
    String sEventOrigin = getEventOrigin();
    String drillType = getDrillType();
    // For hierarchy and related drills this is a member; for link drills it is an index into the
    // drill-out link list.
    String member = parameters.getQueryParameter("value" + sEventOrigin);
    if (Utility.compareObj(drillType, DRILL_TO_HIERARCHY) ||
        Utility.compareObj(drillType, DRILL_TO_RELATED)) {
      try {
        DataDirector2 dir = (DataDirector2)getView().getModel().getDataDirector();
        // If drillOK returns false, nothing happens and nothing is reported.
        if (dir.drillOK(getEdge(), getLayer(), getSlice(), getDrillPath(),
                        member, 0)) {
            dir.drill(getEdge(), getLayer(), getSlice(), getDrillPath(), member, 0);
        }
      } catch (DataException e) {
        // A DataException from either call is wrapped with the "19001" resource message.
        throw new ThinException("19001", getView().getResourceString("19001"), e);
      }
    } else
      if (Utility.compareObj(drillType, DRILL_TO_LINKS)) {
      int gesture = -1;
      List drillOutLinks = getDrillOutLinks();
      // A null or non-numeric value throws NumberFormatException here.
      int index = new Integer(member).intValue();
      DrillOutLink dlo = null;

      if (drillOutLinks != null && drillOutLinks.size() > 0 && getRow() == -1) {
        dlo = (DrillOutLink)drillOutLinks.get(index);
        if (dlo.getType() == 0)
          gesture = 2;
        else
          gesture = 3;
        ((GridViewModelAdapter)m_view.getModel()).headerDrillOutGestureHappened(getView(),
          getEdge(), getLayer(), getSlice(), gesture, -1, dlo.getValue());
      } else if (drillOutLinks != null && drillOutLinks.size() > 0) {
        // The index must lie within the list, or get throws IndexOutOfBoundsException.
        DrillOutLink selectedLink = (DrillOutLink)drillOutLinks.get(index);

        int row = getRow();
        // A header selection leaves the row at -1; its link is fired by the branch above.
        if (row != -1) {
          // The gesture code depends on the link type; the databody uses 3 or 4, while the header
          // branch above uses 2 or 3.
          if (selectedLink.getType() == 0)
              gesture = 3;
          else gesture = 4;
          ((GridViewModelAdapter)m_view.getModel()).databodyDrillOutGestureHappened(getView(),
          getRow(), getColumn(), gesture, -1, selectedLink.getValue());
        }
      }
    }
  }

  /**
   * This method process component input specific to the DrillOptions dialog
   *
   * @param parameters object providing access to query parameters
   */
  protected void processComponentInput(QueryParameterProvider parameters) {
    String sEventOrigin = getEventOrigin();

    // These are read on every request, and the drill path replaces any path taken from metadata in
    // setHeaderDrillInfo.
    m_drillType = parameters.getQueryParameter("bi_dT" + sEventOrigin);
    m_drillPath = parameters.getQueryParameter("bi_dp" + sEventOrigin);
  }

  /**
   * Associates a view with this UI bean.
   *
   * @param view the GridView associated with this dialog
   */
  public void setView(ThinGridView view) {
    m_view = view;
    // The view's handler is adopted only when none is set yet, so a handler added earlier is kept.
    if (m_view != null && m_errorHandler == null) {
      addErrorHandler(m_view.getErrorHandler());
    }
  }

  /**
   * Gets the view associated with this UI bean.
   *
   * @return the GridView associated with this dialog
   */
  public ThinGridView getView() {
    return m_view;
  }

  /**
   * Clear cached object references used in the last drill operation.
   */
  private void clearDrillProperties() {
    // -1 marks "not set"; setStateAsObjectNode uses it to tell databody, header and empty
    // selections apart.
    m_row = -1;
    m_column = -1;
    m_edge = -1;
    m_layer = -1;
    m_slice = -1;
    m_drillPath = null;
    m_drillOutLinks = null;
    m_drillPathMetadata = null;
    m_curDrillTarget = null;
    // The list is cleared in place, so a list already returned by getDrillContext also sees the
    // change.
    m_drillContext.clear();

    m_drillType = null;
    m_drillState = 0;
  }

  /**
   * Sets drill context (and other) information for a databody interaction.
   *
   * @param row the row index of the databody interaction
   * @param column the column index of the databody interaction
   */
  public void setDatabodyDrillInfo(int row, int column) {
    // Clearing first leaves edge, layer and slice at -1, which marks this as a databody selection.
    clearDrillProperties();
    m_row = row;
    m_column = column;
    ThinGridView view = getView();

    if (view != null) {
      try {
        Object data = null;
        Object unformattedData = null;
        boolean bFormattedDataSampled = false;

        DataAccess da = view.getModel().getDataAccess();
        // The formatted value is preferred; the formatter is used only when none was sampled and
        // an unformatted value exists.
        if (view.isDataFormattedSupported()) {
          data = da.getValue(m_row, m_column, "dataFormatted");
          if (data != null)
              bFormattedDataSampled = true;
        }
        if (view.isDataUnformattedSupported()) {
          unformattedData = da.getValue(m_row, m_column, "dataUnformatted");
        } else {
          // Without unformatted support, the formatted value stands in for it; if neither is
          // supported, both stay null.
          unformattedData = data;
        }

        GridViewRuleFormatter formatter =
          (GridViewRuleFormatter)view.getGridViewFormatManager();
        if (!bFormattedDataSampled && unformattedData != null) {
          data = formatter.formatDataValue(view, unformattedData, column, row,
            da.getEdgeCurrentHPos(2), view.getViewFormat());
        }

        // Get the output links based on the databody style.
        m_drillOutLinks = view.getGridViewDatabodyStyleManager().
          getDataStyle(view, unformattedData,
                       view.getDatabody().getViewStyle(), row, column,
                       da.getEdgeCurrentHPos(2)).getDrillOutLinks();

        // Set the drill context.
        m_drillContext.clear();
        // A crosstab gets one entry per layer of both edges, column edge 0 first. For example, 2
        // column and 3 row layers give 5 entries.
        if (view instanceof ThinCrosstab) {
          // Add the column dimensions to the drill context.
          addEdgeToContext(view, da, m_drillContext, 0,
                           da.getLayerCount(0) - 1,
                           m_column);
          // Add the row dimensions to the drill context.
          addEdgeToContext(view, da, m_drillContext, 1,
                           da.getLayerCount(1) - 1,
                           m_row);
        } else {
          // Other views get a single entry: the edge 0, layer 0 label at this column, with the
          // cell's formatted value or null.
          if (data != null) {
            m_drillContext.add(new String[] {view.getMemberLabel(da, 0,
                                                                 m_column, 0),
                               data.toString()});
          } else {
            m_drillContext.add(new String[] {view.getMemberLabel(da, 0,
                                                                 m_column, 0),
                               null});
          }
        }


      } catch (DataException e) {
        // Errors are reported rather than thrown, so fields set before the failure keep their
        // values.
        getErrorHandler().error(e, getClass().getName(), "setDatabodyDrillInfo");
      }
    }
  }

  /**
   * Sets drill context (and other) information for a header interaction.
   *
   * @param edge the edge index of the header interaction
   * @param layer the layer index of the header interaction
   * @param slice the slice (member) index of the header interaction
   */
  public void setHeaderDrillInfo(int edge, int layer, int slice) {
    clearDrillProperties();
    m_edge = edge;
    m_layer = layer;
    m_slice = slice;
    ThinGridView view = getView();

    if (view != null) {
      DataAccess da = view.getModel().getDataAccess();

      // Get the style and drill properties of the clicked slice.
      if (m_slice != -1) {
        try {
          GridViewHeaderRuleStyles hs = (GridViewHeaderRuleStyles)view.getGridViewHeaderStyleManager();
          ViewStyle vs = null;
          Integer drillState = (Integer)da.getMemberMetadata(edge, layer, slice,
            "drillState");
          // The state stays 0 when the metadata is absent, which later skips the drill path
          // lookup.
          if (drillState != null)
              m_drillState = drillState;
          // Edge 0 uses the column header style; every other edge uses the row header style.
          vs = m_edge == 0 ?
            view.getColumnHeader().getViewStyle() :
            view.getRowHeader().getViewStyle();
          String label = view.getMemberLabel(da, edge, layer, slice);

          // Get the output links based on header style.
          m_drillOutLinks = hs.getMetadataStyle(view, label, vs, edge, layer, slice).getDrillOutLinks();

        } catch (DataException e) {
          getErrorHandler().error(e, getClass().getName(), "setHeaderDrillInfo");
        }
      } else {
        // Get the drill Properties of the clicked dimension layer.
        try {
          Integer drillState = (Integer)da.getLayerMetadata(edge, layer,
            "dimDrillState");
          if (drillState != null)
              m_drillState = drillState;
        } catch (DataException e) {
          getErrorHandler().error(e, getClass().getName(), "setHeaderDrillInfo");
        }
      }

      // Set the drill context.
      m_drillContext.clear();
      try {
        // A crosstab member gets labels for layers 0 through the chosen layer; a layer click gets
        // only the layer label.
        if (view instanceof ThinCrosstab) {
          if (m_slice != -1)
              addEdgeToContext(view, da, m_drillContext, edge, layer, slice);
          else
              m_drillContext.add(new String[] {view.getLayerLabel(da, edge, layer),
                                 null});
        } else {
          m_drillContext.add(new String[] {view.getMemberLabel(da, edge, layer, slice),
                             null});
        }
      } catch (DataException e) {
        getErrorHandler().error(e, getClass().getName(), "setHeaderDrillInfo");
      }

      // Get the drill metadata for the clicked dimension layer or member.
      if (m_drillState != 0) {
        // Get the data director.
        view.getDataDirector();

        // Get the drill paths, current drill path and current drill target.
        Object metaData = null;
        try {
          // Layer selections use the "dim" metadata keys; member selections use the member-level
          // keys.
          if (slice == -1) {
              if (view.isLayerMetaDrillPathsSupported()) {
              metaData = da.getLayerMetadata(edge, layer, "dimDrillPaths");
              if (metaData != null)
                  m_drillPathMetadata = (List)metaData;

              metaData = da.getLayerMetadata(edge, layer, "dimCurDrillPath");
              if (metaData != null)
                  m_drillPath = (String)metaData;
              metaData = da.getLayerMetadata(edge, layer, "dimCurDrillTarget");
              if (metaData != null)
                  m_curDrillTarget = (String)metaData;
            }
          } else {
            if (view.isMetadataDrillPathsSupported()) {
              metaData = da.getMemberMetadata(edge, layer, slice, "drillPaths");
              if (metaData != null)
                  m_drillPathMetadata = (List)metaData;

              metaData = da.getMemberMetadata(edge, layer, slice, "curDrillPath");
              if (metaData != null)
                  m_drillPath = (String)metaData;
              metaData = da.getMemberMetadata(edge, layer, slice, "curDrillTarget");
              if (metaData != null)
                  m_curDrillTarget = (String)metaData;
            }
          }
        } catch (DataException e) {
          getErrorHandler().error(e, getClass().getName(), "setHeaderDrillInfo");
        }
      }
    }
  }

  /**
   * Adds edge layer information for use in the drill context array.
   *
   * @param view the view associated with this dialog
   * @param da the data access associated with the view
   * @param drillContext the drill context list to append to
   * @param edge the edge to append
   * @param layer the highest layer (index) to append from the specified edge
   * @param member the specific member being used to get the layer labels
   */
  private void addEdgeToContext(ThinDataviewCommon view, DataAccess da, List drillContext,
                                int edge, int layer, int member) throws DataException {
    // The bound is inclusive: layer 2 adds three entries, for layers 0, 1 and 2.
    for (int i = 0; i <= layer; i++) {
      String layerString = view.getLayerLabel(da, edge, i);
      String memberString = view.getMemberLabel(da, edge, i, member);
      drillContext.add(new String[] {layerString, memberString});
    }
  }

  /**
   * Get the highlighted column.
   *
   * @return int
   */
  public int getColumn() {
    return m_column;
  }

  /**
   * Get the highlighted row.
   *
   * @return int
   */
  public int getRow() {
    return m_row;
  }

  /**
   * Get the highlighted edge.
   *
   * @return int
   */
  public int getEdge() {
    return m_edge;
  }

  /**
   * Get the highlighted layer.
   *
   * @return int
   */
  public int getLayer() {
    return m_layer;
  }

  /**
   * Get the highlighted slice.
   *
   * @return int
   */
  public int getSlice() {
    return m_slice;
  }

  /**
   * Provides a list of event keys for use in rendering the page
   * buttons associated with this Dialog's content.
   *
   * @return the array of event keys: cancel and apply
   */
  public String[] getPageButtonEvents() {
    return new String[] {"bi_cancel", "bi_applyDlg"};
  }

  public String getPageButtonEventLabel(String eventKey) {
    if (eventKey == null)
        return null;

    if (eventKey.equals("bi_cancel"))
      return getResourceString("cancel");
    if (eventKey.equals("bi_applyDlg"))
      return getResourceString("apply");
    return null;
  }

  /**
   * Provides the title for the dialog used by the UI
   *
   * @param context the rendering context
   * @return the dialog title
   */
  public String getComponentPageTitle(RenderingContext context) {
    return getResourceString("DrillOptionsTitle");
  }

  /**
   * Gets the status text that would, by default, be rendered above
   * the content.
   * @return The status text.
   */
  protected String getPageStatusText() {
    return getResourceString("DrillOptionsIntro");
  }

  /**
   * Get the drill type of the last interaction.
   * @return String
   */
  public String getDrillType() {
    return m_drillType;
  }

  /**
   * Get the drill path of the last interaction dropdown.
   * @return String
   */
  public String getDrillPath() {
    return m_drillPath;
  }

  /**
   * Get the drill context. The drill context  is a list containing
   * two-element string arrays representing layer labels and their
   * associated member values.
   * @return List
   */
  public List getDrillContext() {
    return m_drillContext;
  }

  /**
   * Get the drillout context.
   * @return List
   */
  public List getDrillOutLinks() {
    return m_drillOutLinks;
  }

  /**
   * Get the drill paths that are associated with the selected slice.
   * @return List
   */
  public List getDrillPathMetadata() {
    return m_drillPathMetadata;
  }

  /**
   * The target of a drillpath
   * @return String
   */
  public String getCurrentDrillTarget() {
    return m_curDrillTarget;
  }

  /**
   * Establishes the current state of the bean as the base state for subsequent
   * incremental state evaluation.<br><br>
   *
   * This convenience method defers to an internal call to <code>_establishBaseState</code>
   *
   * @throws oracle.dss.thin.beans.ThinException if state evaluation fails.
   */
  public final void establishBaseState() throws ThinException {
    _establishBaseState(false);
  }

  /**
   * Establishes the current state of the bean as the checkpoint state for subsequent
   * incremental state evaluation.<br><br>
   *
   * This convenience method defers to an internal call to <code>_establishBaseState</code>
   *
   * @throws oracle.dss.thin.beans.ThinException if state evaluation fails.
   */
  public final void establishCheckpointState() throws ThinException {
    _establishBaseState(true);
  }

  /**
   * Establishes the base or checkpoint state from which incremental state serialization
   * is performed.
   *
   * @param bBase if true, the checkpoint state is established. Otherwise the base state is established
   * @throws oracle.dss.thin.beans.ThinException if state evaluation fails.
   */
  protected void _establishBaseState(boolean bBase) throws ThinException {
    // True selects the checkpoint state and false the base state. Only the five position indices
    // are tracked; drill type and path are not.
    BaseState bs = bBase ? m_checkpointState : m_baseState;
    bs.row = getRow();
    bs.column = getColumn();
    bs.edge = getEdge();
    bs.layer = getLayer();
    bs.slice = getSlice();
  }

  /**
   * Sets incremental state of the bean based on properties serialized in <code>state</code>.
   * <br><br>
   *
   *
   * @param state the serialized state of the bean
   * @param bBase if true, state is restored with respect to the checkpoint state evaluation. Otherwise state
   * is restored with respect to the base state evaluation.
   * @throws oracle.dss.thin.beans.ThinException if state restoration fails.
   */
  public void setStateAsObjectNode(ObjectNode state, boolean bBase) throws ThinException {
    BaseState bs = bBase ? m_checkpointState : m_baseState;
    // restore state
    PropertyNode pn;
    // Start from the reference state; a property missing from the node means it is unchanged from
    // that state.
    int row = bs.row,
        column = bs.column,
        edge = bs.edge,
        layer = bs.layer,
        slice = bs.slice;
    if ((pn = getPropertyNode(state, ROW_ID)) != null)
        row = pn.getValueAsInteger();
    if ((pn = getPropertyNode(state, COLUMN_ID)) != null)
        column = pn.getValueAsInteger();
    if ((pn = getPropertyNode(state, EDGE_ID)) != null)
        edge = pn.getValueAsInteger();
    if ((pn = getPropertyNode(state, LAYER_ID)) != null)
        layer = pn.getValueAsInteger();
    if ((pn = getPropertyNode(state, SLICE_ID)) != null)
        slice = pn.getValueAsInteger();

    // reset drill props
    if (row != getRow() || column != getColumn() ||
        edge != getEdge() || layer != getLayer() ||
        slice != getSlice()) {
        // Row and column both set means a databody selection; otherwise edge and layer mean a
        // header; otherwise everything is cleared.
        if (row != -1 && column != -1)
            setDatabodyDrillInfo(row, column);
        else if (edge != -1 && layer != -1)
            setHeaderDrillInfo(edge, layer, slice);
        else
            clearDrillProperties();
    }

    // Local state is restored before the superclass state.
    super.setStateAsObjectNode(state, bBase);
  }

  /**
   * Gets state properties delta relative to either the checkpoint or base state of the bean
   * depending on the value of <code>bBase</code>.
   *
   * @param sNodeName the name of the node to create if the superclass provides none
   * @param bBase if true, state is diffed against the checkpoint state. Otherwise base state is used.
   * @return diffed state object represented as a property node.
   * @throws oracle.dss.thin.beans.ThinException if state diff fails.
   */
  public ObjectNode getStateAsObjectNode(String sNodeName, boolean bBase) throws ThinException {

    BaseState bs = bBase ? m_checkpointState : m_baseState;
    ObjectNode node = super.getStateAsObjectNode(sNodeName, bBase);

    // The superclass may return null when it has no delta; a new node is then created for local
    // changes.
    boolean bState = node != null;
    if (!bState)
        node = new ObjectNode(sNodeName);
    if (bs.row != getRow()) {
        bState = true;
        node.addProperty(ROW_ID, getRow());
    }
    if (bs.column != getColumn()) {
        bState = true;
        node.addProperty(COLUMN_ID, getColumn());
    }
    if (bs.edge != getEdge()) {
        bState = true;
        node.addProperty(EDGE_ID, getEdge());
    }
    if (bs.layer != getLayer()) {
        bState = true;
        node.addProperty(LAYER_ID, getLayer());
    }
    if (bs.slice != getSlice()) {
        bState = true;
        node.addProperty(SLICE_ID, getSlice());
    }
    // Null is returned when neither the superclass nor this class has changed, so no empty node is
    // written.
    return bState ? node : null;
 }

  /**
   * Private helper class to manage state
   */
  private class BaseState {
    int row,
        column,
        edge,
        layer,
        slice;
  }
  private ThinGridView m_view = null;

  // Private members used for tracking data body information.
  private int m_edge = -1;
  private int m_layer = -1;
  private int m_slice = -1;
  private int m_row = -1;
  private int m_column = -1;
  private String m_drillType = null;
  private String m_drillPath = null;
  private List m_drillOutLinks = null;
  private List m_drillPathMetadata = null;
  private String m_curDrillTarget = null;
  /**
   * 0 means no drill state was found for the selection.
   */
  private int m_drillState = 0;
  private BaseState m_checkpointState = new BaseState();
  private BaseState m_baseState = new BaseState();
  private List m_drillContext = new ArrayList(); // List of string arrays of size two representing (label /dimension value).
  /**
   * Short keys of the serialized state; renaming them stops earlier serialized state from
   * restoring.
   */
  private static final String ROW_ID = "r";
  private static final String COLUMN_ID = "c";
  private static final String EDGE_ID = "e";
  private static final String LAYER_ID = "l";
  private static final String SLICE_ID = "s";
}
