package oracle.dss.thin.beans.graphCustomizer;

import java.util.HashMap;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.SwitcherBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.collection.DataObjectListNodeList;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.graph.GraphDefaultValues;
import oracle.dss.graph.UISeries;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * This class is used to render a page within the Graph Customizer Wizard that lists information as a table and provides for limited interaction.
 */
public class YAxisProperty extends BaseGraphProperty
{
  private static final String S_PARETO_AXIS_NAME = "pya";
  private static final String S_SERIES_AXIS_NAME = "sya";

  /**
   * Constructor
   */
  public YAxisProperty()
  {
    setThinBeanName("dy");
  }

  /**
   * Returns the title of this page, which is displayed on a tab.
   * 
   * @return The page's title
   */
  public String getTitle()
  {
    if (super.getTitle() == null)
    {
      return getResourceString("gc_YAxis");
    }
    else
    {
      return super.getTitle();
    }
  }

  public boolean validateNext(QueryParameterProvider uiinfo)
  {
    if (!isVisible())
    {
      return true;
    }
    ThinGraph graph = getGraph();
    // Graph type 102 stores nothing on this page and always validates.
    if (graph.getGraphType() == 102)
    {
      return true;
    }

    UISeries uiSeries = graph.getUISeries();
    try
    {
      // Slot 0 sets the all-series default. An index outside 0..2 maps to 2, the same value as
      // Auto.
      int uiDefaultAssignedToY2 = toAllSeriesAssignY2(dualYIndices[0]);
      if (uiSeries.getDefaultAssignedToY2() != uiDefaultAssignedToY2)
      {
        uiSeries.setDefaultAssignedToY2(uiDefaultAssignedToY2);
      }
      // Slot i holds series i-1. Only flags that differ from the graph are written.
      for (int i = 1; i < dualYIndices.length; i++)
      {
        boolean assignedToY2 = toAssignY2(dualYIndices[i]);
        if (uiSeries.isAssignedToY2(i - 1) != assignedToY2)
        {
          uiSeries.setAssignedToY2(assignedToY2, i - 1);
        }
      }
    }
    catch (SeriesOutOfRangeException e)
    {
      e.printStackTrace();
      // A series index out of range fails validation.
      return false;
    }

    // Clear the cached indices so they are read again from the graph.
    resetComponent();

    return true;
  }

  /**
   * Process a user's input for this component.
   * 
   * @param uiinfo
   *          <code>QueryParameterProvider</code> providing access to the query parameters.
   */
  protected void processComponentInput(QueryParameterProvider uiinfo)
      throws ThinException
  {
    if (!isVisible())
    {
      return;
    }
    ThinGraph graph = getGraph();
    if (graph.getGraphType() == 102)
    {
      return;
    }

    graph.getUISeries();
    String event = getEventOrigin();

    // Reads the indices from the graph only if none are cached, so the input below updates the
    // cached state.
    init(graph);

    // Parameter event+"0" carries the all-series choice. Parameter event+i carries the choice for
    // series i-1.
    String anAuto = uiinfo.getQueryParameter(event + "" + 0);
    int auto = -1;

    if (anAuto == null || anAuto.length() <= 0)
    {
      anAuto = "";
    }
    else
    {
      // A non-numeric value throws NumberFormatException.
      auto = Integer.valueOf(anAuto).intValue();
    }

    // An empty value or an index past the Auto list (3 or more, e.g. the blank option) means
    // individual assignment. Slot 0 becomes -1. A series without a parameter keeps its previous
    // index.
    if (anAuto.length() == 0 || auto >= aDualYList.length)
    {
      // Assign series to axis individually
      dualYIndices[0] = new Integer(-1);
      for (int i = 1; i < dualYIndices.length; i++)
      {
        String assign = uiinfo.getQueryParameter(event + i);
        if (assign != null && assign.length() > 0)
        {
          dualYIndices[i] = Integer.valueOf(assign);
        }
      }
    }
    else
    {
      // Auto applies the GraphDefaultValues assignment to every series.
      if (auto == 0)
      {
        dualYIndices[0] = new Integer(0);
        setDefaultAssignment();
      }
      else
      {
        dualYIndices[0] = Integer.valueOf(anAuto);
        // The all-series list is one position ahead of the per-series list. Choosing Y1 (1) sets
        // each series to 0, and Y2 (2) sets each to 1.
        Integer allSame = new Integer(dualYIndices[0].intValue() - 1);
        for (int i = 1; i < dualYIndices.length; i++)
        {
          dualYIndices[i] = allSame;
        }
      }
    }
  }

  /**
   * Checks whether a property exists for this graph type.
   * 
   * @param graph
   *          The graph
   * @return true if the property exists, false otherwise
   */
  public boolean isPropertySupported(ThinGraph graph)
  {
    // The property applies only to dual-Y graphs.
    return graph.isDualY();
  }

  /**
   * Rows show the choice by default. Rows whose CHILD_NAME_KEY is AXIS_CHILD_NAME, such as pareto
   * rows, show disabled text instead.
   */
  protected BaseWebBean createColumnBean(RenderingContext context)
  {
    SwitcherBean m_switcher = new SwitcherBean();

    m_choice = new ChoiceBean();
    m_choice.setAttributeValue(UIConstants.ID_ATTR, new DataBoundValue(ID_KEY));
    m_choice.setAttributeValue(UIConstants.NAME_ATTR, new DataBoundValue(ID_KEY));
    m_choice.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(DESC_KEY));
    m_choice.setSelectedValueBinding(new DataBoundValue(SELECT_KEY));
    m_choice.setAttributeValue(UIConstants.ON_CHANGE_ATTR, new DataBoundValue(JS_KEY));
    DataBoundValue choice = new DataBoundValue(CHILD_KEY);
    m_choice.setIndexedNodeList(new DataObjectListNodeList(choice));
    OptionBean option = new OptionBean();
    option.setTextBinding(OPTION_NAME);
    option.setValueBinding(OPTION_VALUE);
    m_choice.addIndexedChild(option);

    m_switcher.setDefault(m_choice);

    StyledTextBean textBean = new StyledTextBean("OraFieldTextDisabled");
    textBean.setAttributeValue(UIConstants.ID_ATTR, new DataBoundValue(ID_KEY));
    textBean.setAttributeValue(UIConstants.NAME_ATTR, new DataBoundValue(ID_KEY));
    textBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(DESC_KEY));
    textBean.setTextBinding(SELECT_KEY);
    m_switcher.setNamedChild(AXIS_CHILD_NAME, textBean);
    m_switcher.setChildNameBinding(new DataBoundValue(CHILD_NAME_KEY));
    return m_switcher;
  }

  /*
   * This method is used to create the particular row for the PARETO series.
   */
  public void setParetoRowData(RenderingContext context, HashMap nextRow,
      ThinGraph graph, int paretoIndex)
  {
    // A pareto row shows a fixed axis name and offers no choice. paretoIndex indexes the two-entry
    // Y1/Y2 list.
    nextRow.put(SELECT_KEY, getResourceString(getDualYList(false)[paretoIndex]));
    nextRow.put(CHILD_NAME_KEY, AXIS_CHILD_NAME);
  }

  /*
   * This method is used to create a particular row for a base series.
   */
  public void setSeriesRowData(RenderingContext context, HashMap nextRow,
      String formName, UISeries uiSeries, int seriesIndex, int row,
      String[] allSeries)
  {
    // The all-series row (seriesIndex -1) gets a handler that applies its choice to every series.
    // The last series row gets a handler that blanks the all-series choice.
    boolean isLastSeries = (row == getRowCount());
    boolean isAuto = (seriesIndex == -1);
    String event = getEventOrigin();

    // Setup the onChange function handler
    StringBuilder buff = new StringBuilder();
    String js = null;

    if (isAuto)
    {
      buff.append("return biSetSeriesAssignY2(").append(row).append(", "); // select2index
      buff.append("this.selectedIndex, "); // axis index
      buff.append("'document.").append(formName).append("."); // object form
      // name
      buff.append(event).append("');"); // object name

      js = buff.toString();
    }
    else
    {
      if (isLastSeries)
      {
        buff.append("return biSetAllSeriesBlank(document.").append(formName)
            .append(".").append(event).append(0).append(");");

        js = buff.toString();
      }
    }

    if (js != null)
    {
      nextRow.put(JS_KEY, js);
    }

    // The all-series row reads slot 0. Series k reads slot k+1.
    setChildData(context, nextRow, dualYIndices[seriesIndex + 1], seriesIndex,
        isAuto);
  }

  /*
   * This method provides the child data for the input combo box.
   */
  private void setChildData(RenderingContext context, HashMap nextRow,
      Integer assignedSel, int seriesIndex, boolean isAuto)
  {
    String event = getEventOrigin();
    String[] list = getDualYList(isAuto);
    int nbrItems = list.length;
    int assignedSelection = assignedSel.intValue();
    URLEncoder encoder = CaboUtils.getURLEncoder(context);

    // A negative selection selects index nbrItems. For -1 that is the blank option appended below.
    if (assignedSelection < 0 || assignedSelection > nbrItems)
    {
      nextRow.put(SELECT_KEY, new Integer(nbrItems));
    }
    else
    {
      nextRow.put(SELECT_KEY, assignedSel);
    }

    // The field name event+(seriesIndex+1) matches the parameters read in processComponentInput.
    // The all-series row gets event+"0".
    String seriesNum = encoder.encodeParameter(event + (seriesIndex + 1));
    nextRow.put(ID_KEY, seriesNum);
    nextRow.put(DESC_KEY, this.getTitle());

    // A blank option is added only for -1. For example, the Auto list of 3 gains a blank with
    // value "3", which processComponentInput reads as individual assignment.
    if (assignedSelection == -1)
      nbrItems++;
    DataObject[] options = new DataObject[nbrItems];
    for (int index = 0; index < nbrItems; index++)
    {
      DictionaryData opt = new DictionaryData();
      if (index == list.length)
      {
        opt.put(OPTION_NAME, " ");
      }
      else
      {
        opt.put(OPTION_NAME, getResourceString(list[index]));
      }
      // The option value is the option's position in the list.
      opt.put(OPTION_VALUE, String.valueOf(index));

      options[index] = opt;
    }
    nextRow.put(CHILD_KEY, new ArrayDataSet(options));
  }

  /**
   * Initializes the state of this page. This page's query parameters are set to correspond to the customizer's current state so the user sees the state as it is currently. The
   * graph's series axis assignments are used to determine these values.
   * 
   * @param graph
   *          The ThinGraph object containing the state of interest
   */
  public void init(ThinGraph graph)
  {
    // The graph is read only when there is no cached or restored state.
    if (dualYIndices == null)
    {
      _initDualYIndices(graph);
    }
  }

  private void _initDualYIndices(ThinGraph graph)
  {
    try
    {
      UISeries uiSeries = graph.getUISeries();
      // For example, 3 series give an array of 4, with slot 0 for the all-series choice.
      int numSeries = graph.getSeriesObjectCount();
      // slot 0 holds the all-series selection
      numSeries += 1;
      dualYIndices = new Integer[numSeries];
      dualYIndices[0] = toAllSeriesDropDownIndex(uiSeries
          .getDefaultAssignedToY2());
      boolean allSame = true;
      
      for (int i = 1; i < numSeries; i++)
      {
        dualYIndices[i] = toDropDownIndex(uiSeries.isAssignedToY2(i - 1));
        // Tracks whether every series is on the same axis. A single series counts as all same.
        if (allSame && i > 1 && !dualYIndices[i].equals(dualYIndices[i - 1]))
        {
          allSame = false;
        }
      }
      if (allSame && numSeries > 1)
      {
        // When all series match, slot 0 gets the matching all-series index. For example, all on Y2
        // (1) gives 2.
        dualYIndices[0] = new Integer(dualYIndices[1].intValue() + 1);
      }
      else if (!isDefaultAssignment())
      {
        // A mixed assignment that differs from the defaults shows as individual (-1). A mixed but
        // default assignment keeps the graph's own all-series value.
        dualYIndices[0] = new Integer(-1);
      }
    }
    catch (SeriesOutOfRangeException e)
    {
      e.printStackTrace();
    }
  }

  /*
   * This method determines if the current assignment follows the default set in GraphDefaultValues.
   */
  private boolean isDefaultAssignment()
  {
    boolean isDefaultState = true;
    for (int i = 1; isDefaultState && i < dualYIndices.length; i++)
    {
      boolean assignedToY2 = toAssignY2(dualYIndices[i]);
      // By default the second series (slot 2) uses assignedToY2For1 and every other series uses
      // assignedToY2All.
      if ((i == 2 && assignedToY2 != assignedToY2For1)
          || (i != 2 && assignedToY2 != assignedToY2All))
      {
        isDefaultState = false;
      }
    }
    return isDefaultState;
  }

  /*
   * This method sets the dualYIndices[] to follow the default assignment as set in GraphDefaultValues.
   */
  private void setDefaultAssignment()
  {
    for (int i = 1; i < dualYIndices.length; i++)
    {
      if (i == 2)
      {
        dualYIndices[i] = toDropDownIndex(assignedToY2For1);
      }
      else
      {
        dualYIndices[i] = toDropDownIndex(assignedToY2All);
      }
    }
  }

  // convert allSeriesAssignedToY2 int to drop down index
  private Integer toAllSeriesDropDownIndex(int allSeriesAssignedToY2)
  {
    // Maps 0 to 1, 1 to 2 and 2 to 0. Any other value maps to -1. This is the inverse of
    // allSeriesYList {2, 0, 1}.
    int selected = -1;
    switch (allSeriesAssignedToY2)
    {
    case 0:
      selected = 1;
      break;
    case 1:
      selected = 2;
      break;
    case 2:
      selected = 0;
      break;
    default:
      /* nothing to do */
      break;
    }
    return new Integer(selected);
  }

  // convert assignToY2 to drop down index
  private Integer toDropDownIndex(boolean assignToY2)
  {
    return new Integer((assignToY2 ? 1 : 0));
  }

  // convert axisIndex drop down index to allSeriesAssignedToY2 int
  private int toAllSeriesAssignY2(Integer axisIndex)
  {
    if (axisIndex.intValue() < 0 || axisIndex.intValue() >= allSeriesYList.length)
    {
      return 2;
    }
    return allSeriesYList[axisIndex.intValue()];
  }

  // convert axisIndex drop down index to assignToY2 drop boolean
  private boolean toAssignY2(Integer axisIndex)
  {
    // Only index 1 means Y2. Both 0 and -1 mean Y1.
    return (axisIndex.intValue() == 1 ? true : false);
  }

  /**
   * Get the list of Y Axis.
   * 
   * @return a String array containing all Y Axis.
   */
  public String[] getDualYList(boolean isAutoApplicable)
  {
    return (isAutoApplicable ? aDualYList : dualYList);
  }

  public int getDualYCount()
  {
    // The count of axes, not counting Auto.
    return dualYList.length;
  }

  /**
   * Return the start index for the row
   * 
   * @return the start index for row
   */
  public int getStartIndex()
  {
    return 0;
  }

  /**
   * Nulling the arrays makes the next init reread them from the graph.
   */
  protected void resetComponent()
  {
    dualYIndices = null;
    paretoIndices = null;
  }

  /**
   * Sets the value of this property according to the specified persisted state. This method must be used carefully as it overrides the current state of the object.
   * 
   * @param node
   *          The node containing the state
   * @param checkpoint
   *          <code>true</code> to indicate that the checkpoint's state should be retrieved. <code>false</code> to indicate that the base's state should be retrieved.
   * @exception oracle.dss.thin.beans.ThinException
   *              Unable to access state.
   */
  public void setStateAsObjectNode(ObjectNode node, boolean checkpoint)
      throws ThinException
  {
    super.setStateAsObjectNode(node, checkpoint);

    PropertyNode state = null;
    // Cleared first so that a property missing from the node leaves the array null, and it is then
    // reread from the graph.
    resetComponent();

    // Get the series Axis Info
    state = (node == null ? null : node.getProperty(S_SERIES_AXIS_NAME));
    if (state != null)
    {
      // Restores the string written by integerListToString in getStateAsObjectNode.
      dualYIndices = stringToIntegerList(state.getValueAsString());
    }

    // Get the pareto axis Info
    state = (node == null ? null : node.getProperty(S_PARETO_AXIS_NAME));
    if (state != null)
    {
      paretoIndices = stringToIntegerList(state.getValueAsString());
    }
  }

  /**
   * Retrieves the persisted state for this object.
   * 
   * @param checkpoint
   *          <code>true</code> to indicate that the current state should be stored as the checkpoint's state. <code>false</code> to indicate that the current state should be
   *          stored as the base's state.
   * @param name
   *          The name of the node to be returned.
   * @return The persisted state
   * @exception oracle.dss.thin.beans.ThinException
   *              Unable to retrieve state.
   */
  public ObjectNode getStateAsObjectNode(String name, boolean checkpoint)
      throws ThinException
  {
    boolean outputState = false;
    ObjectNode componentState = super.getStateAsObjectNode(name, checkpoint);
    if (componentState != null)
      outputState = true;

    // Returns null only when the parent has no state and both arrays are null.
    if (componentState == null)
    {
      componentState = new ObjectNode(name);
    }
    else
    {
      outputState = true;
    }

    if (dualYIndices != null)
    {
      componentState.addProperty(S_SERIES_AXIS_NAME,
          integerListToString(dualYIndices));
      outputState = true;
    }

    if (paretoIndices != null)
    {
      componentState.addProperty(S_PARETO_AXIS_NAME,
          integerListToString(paretoIndices));
      outputState = true;
    }
    return (outputState ? componentState : null);
  }

  /**
   * Auto list indices are 0 Auto, 1 Y1, 2 Y2. Per-series indices are 0 Y1, 1 Y2, matching
   * toDropDownIndex.
   */
  public static final String[] aDualYList = {"gc_Auto", "gc_Y1", "gc_Y2"};
  public static final String[] dualYList  = {"gc_Y1", "gc_Y2"};

  private static final String  SELECT_KEY            = "goAxis";
  private static final String  ID_KEY                = "goAxisID";
  private static final String  JS_KEY                = "goAxisjs";
  private static final String  CHILD_KEY             = "goAxisChild";
  private static final String  DESC_KEY              = "goAxisDesc";
  private static final String  CHILD_NAME_KEY        = "goAxisChildName";
  private static final String  AXIS_CHILD_NAME       = "Axis";
  private static final String  OPTION_NAME           = "axisName";
  private static final String  OPTION_VALUE          = "axisValue";
  private static final String  OPTION_SELECTED       = "typeSel";

  // GraphDefaultValues
  private static final boolean assignedToY2All       = GraphDefaultValues.isAssignedToY2All();
  private static final boolean assignedToY2For1      = GraphDefaultValues
                                                         .isAssignedToY2For1();

  // selected drop-down index per row
  private Integer[]            dualYIndices          = null;
  private Integer[]            paretoIndices         = null;

  // allSeriesYList
  private static final int[]   allSeriesYList        = new int[] {2, 0, 1};

  // Choice bean for the axis column
  protected ChoiceBean         m_choice              = null;
}
