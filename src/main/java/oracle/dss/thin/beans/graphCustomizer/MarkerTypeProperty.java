package oracle.dss.thin.beans.graphCustomizer;

import java.util.HashMap;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.collection.DataObjectListNodeList;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.graph.UISeries;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Class that represents the Marker Type property for Web Graphs
 */
public class MarkerTypeProperty extends BaseGraphProperty
{
  //**************************************************************************
  //* Member variables
  //**************************************************************************
  /**
   * Used primarily for state saving
   */
   private static final String S_SERIES_TYPE_NAME = "stp"; //$NON-NLS-1$

   /**
   * Used for obtaining this property's value from the event QueryParameterProvider
   */
  private static final String SELECT_KEY        = "goType";   //$NON-NLS-1$

  /**
   * Used for obtaining this property's value from the event QueryParameterProvider
   */
  private static final String ID_KEY        = "goTypeID";   //$NON-NLS-1$
  
  /**
   * Used for obtaining this property's value from the event QueryParameterProvider
   */
  private static final String JS_KEY        = "goTypejs";   //$NON-NLS-1$

  /**
   * Used for obtaining this property's value from the event QueryParameterProvider
   */
  private static final String CHILD_KEY        = "goTypeChild";   //$NON-NLS-1$
  
  /**
   * Used for obtaining this property's value from the event QueryParameterProvider
   */
  private static final String DESC_KEY        = "goTypeDesc";   //$NON-NLS-1$


  /**
   * key for the DictionaryData object, used by ChoiceBean
   */
  private static final String OPTION_NAME      = "typeName";

  /**
   * key for the DictionaryData object, used by ChoiceBean
   */
  private static final String OPTION_VALUE     = "typeValue";

  /**
   * key for the DictionaryData object, used by ChoiceBean
   */
  private static final String OPTION_SELECTED  = "typeSel";

  //**************************************************************************
  //* Constructors
  //**************************************************************************
  public MarkerTypeProperty()
  {
    super();
    setThinBeanName("mt");  /*NOI18N*/
  }

  //**************************************************************************
  //* Public Methods
  //**************************************************************************


  /**
   * Method to return the display String for this property.  Typically this
   * String should be domain-specific. See <code>getResourceString()</code> for
   * assistance in translating the title per locale.
   *
   * @return The title String for this property.
   */
  public String getTitle()
  {
    String retString = super.getTitle();

    if (retString == null)
    {
      retString = getResourceString("gc_MarkerType");
    }

    return retString;
  }

  /**
   * Injects the marker types into the graph.
   * @param provider Need not be used.
   * @return false if a series is out of range, true otherwise.
   */
  public boolean validateNext(QueryParameterProvider provider)
  {
    if (!isVisible())
    {
      return true;
    }
    UISeries uiSeries = getGraph().getUISeries();
    try
    {
      // Slot 0 holds the all-series choice as an index into aMarkerTypeList (0 is auto), or -1
      // when series differ. Both auto and -1 are sent to the graph as default type 0.
      int def = markerIndices[0].intValue();
      if (def < 0) //-1 if separate marker types
        def = 0;
      if (uiSeries.getDefaultMarkerType() != def)
        uiSeries.setDefaultMarkerType(def);
      // With Auto chosen, each series gets the round-robin types 1,2,3,1,… from
      // defaultMarkerTypes, e.g. the fifth series (i=4) gets 2. The per-series slots are not read
      // here.
      if (markerIndices[0].intValue() == 0) //auto
      {
        for (int i=0; i<markerIndices.length-1; i++)
        {
          int newType = defaultMarkerTypes[i%defaultMarkerTypes.length];
          if (uiSeries.getMarkerType(i) != newType)
            uiSeries.setMarkerType(newType, i);
        }
      }
      else
      {
        for (int i=1; i<markerIndices.length; i++)
        {
          // Per-series slots are 0-based indexes into markerTypeList, and UISeries types are
          // 1-based, so Line (index 1) becomes type 2.
          int newType = markerIndices[i].intValue() + 1;
          if (uiSeries.getMarkerType(i-1) != newType)
            uiSeries.setMarkerType(newType, i-1);
        }
      }
    }
    catch (SeriesOutOfRangeException soore)
    {
      soore.printStackTrace();
      return false;
    }
    // Drops the cached indices so the next init() rebuilds them from the graph's current marker
    // types.
    resetComponent();

    return true;
  }

  /**
   * Method to handle input for the Combination Marker Type Property component.
   * <br>
   * It is assumed that the series marker types is not null.
   *
   * @param qProvider The QueryPropertyProvider that can be queried for
   *                  event parameters.
   *
   * @throws ThinException if unable to convert the values into appropriate
   *                       data types.
   *
   * @see oracle.dss.thin.beans.QueryParameterProvider
   */
  protected void processComponentInput(QueryParameterProvider qProvider)
            throws ThinException
  {
    if (!isVisible())
      return;
    init(getGraph());
    String seriesID = getEventOrigin();
    int rows = getRowCount();
    for (int i=0; i < rows; i++)
    {
      // Parameter names are the event origin plus the markerIndices slot number, matching the IDs
      // written in setChildData (row -1 becomes suffix 0).
      String value = qProvider.getQueryParameter(seriesID+i);
      if (value != null && value.length() > 0)
      {
        Integer newInt = Integer.valueOf(value);
        Integer oldInt = markerIndices[i];
        if (!newInt.equals(oldInt))
        {
          // Only the all-series slot fires a change event. A value at or past the end of
          // aMarkerTypeList, such as the blank entry, is stored without one.
          if (i==0 && newInt.intValue() < getMarkerTypeList(true).length)
            fireMarkerTypeChangeEvent(i, markerIndices[i], newInt);
          markerIndices[i] = Integer.valueOf(value);
        }
      }
    }
  }


  /**
   * This method handles component specific events.
   *
   * This is primarily for internal use.
   *
   * @param qProvider The QueryParameterProvider used to retrieve the client
   *                  values.
   *
   * @return 0 if the event was handled, 1 if the bean is not able to
   *         handle the event.
   *
   * @throws ThinException if something of a problem occurs.
   *
   * @see oracle.dss.thin.beans.QueryParameterProvider
   */
  public int handleComponentEvent(QueryParameterProvider qProvider)
    throws ThinException
  {
    // Returns 1 for events other than bi_mtCh. A bi_mtCh event without bi_index still counts as
    // handled.
    String tempStr = qProvider.getQueryParameter("event");
    if (tempStr != null && tempStr.equals("bi_mtCh"))
    {
      String indexStr = qProvider.getQueryParameter("bi_index");
      if (indexStr != null)
      {
        int index = Integer.parseInt(indexStr);
        // bi_index is the grid row written by setSeriesRowData. Series rows are shifted by one
        // because markerIndices slot 0 is the all-series row.
        if (index == -1)  //-1 means apply to all (%ALL row of grid)
          return handleAllSeriesMarkerTypeEvent(qProvider);
        else              //handle marker type for this series
          return handleMarkerTypeEvent(qProvider, index+1);
      }
      else
        return 0;
    }
    else
      return 1;
  }

  /**
   * Handle setting the marker type for each series.
   * Did user pick auto OR individual marker type?
   */
  public int handleAllSeriesMarkerTypeEvent(QueryParameterProvider qProvider)
    throws ThinException
  {
    String strID = getEventOrigin();
    String tempStr = qProvider.getQueryParameter(strID+0);
    Integer newMT = null;
    int iTempID = -1;
    if (tempStr != null && tempStr.length() > 0)
    {
      iTempID = Integer.parseInt(tempStr);
      newMT = new Integer(iTempID);
    }
    else
      tempStr = "";
    // An empty value, or the blank entry (index 4 of the 4-entry list), marks the series as
    // different. No event is fired and the per-series slots are kept.
    if (tempStr.length() == 0 || iTempID >= getMarkerTypeList(true).length) //can't handle event -> marker type disabled in list
    {
      markerIndices[0] = new Integer(-1); //separate marker types
    } else if (iTempID == 0) //auto marker type
    {
      fireMarkerTypeChangeEvent(0, markerIndices[0], newMT);
      markerIndices[0] = newMT;
      // Auto stores the round-robin indexes 0,1,2,0,…, which is defaultMarkerTypes minus one.
      // isRoundRobin() recognises this pattern.
      for (int i=1; i<markerIndices.length; i++)
        markerIndices[i] = new Integer((i-1)%defaultMarkerTypes.length);
    }
    else
    {
      fireMarkerTypeChangeEvent(0, markerIndices[0], newMT);
      markerIndices[0] = newMT;
      // The all-series list has Auto in front, so a choice is one higher than the per-series
      // index. For example, Line is 2 in slot 0 and 1 in each series slot.
      newMT = new Integer(newMT.intValue() - 1);
      for (int i=1; i<markerIndices.length; i++)
        markerIndices[i] = newMT;
    }

    return 0;
  }
  /**
   * Handle setting the marker type for an individual series
   */
  public int handleMarkerTypeEvent(QueryParameterProvider qProvider, int row)
  throws ThinException
  {
    // row is a markerIndices slot (1 or more), not a grid row.
    String seriesID = getEventOrigin();
    String value = qProvider.getQueryParameter(seriesID+row);
    if (value != null && value.length() > 0)
    {
      Integer newInt = Integer.valueOf(value);
      fireMarkerTypeChangeEvent(row, markerIndices[row], newInt);
      markerIndices[row] = newInt;
      // After one series changes, the all-series slot is recomputed: auto, one shared type, or -1.
      setAllSeriesRowIndex();
    }

    return 0;
  }

  /**
   * From within this class, use this instead of firePropertyChange directly.
   * Needed to switch the values for the chart, which are 0 based.  From
   * outside the class, we use 1 based values to match UISeries methods.
   * This code relies on the fact that we first propagate -1 or 0 for all,
   * then -1 for new mode.
   */
  private void fireMarkerTypeChangeEvent(int index, Integer oldValue,
                                          Integer newValue)
  {
    //oldValue and newValue are from markerType[].  If NOT all series, need
    //to increment by 1 to match UISeries getMarkerType() values, EXCEPT for
    //newValue=-1.
    if (index != 0)
      if (newValue == null)
        newValue = new Integer(-1);
      else
        newValue = new Integer(newValue.intValue() + 1);
    // When the old and new values match, the old value is sent as null so the pair never compares
    // equal.
    if (Utility.compareObj(oldValue, newValue))
    {
      oldValue = null;
    }
    // The property name carries the slot, e.g. "markerType0" for all series and "markerType3" for
    // the third series.
    firePropertyChange(MARKER_TYPE_PROP+index, oldValue, newValue);
  }

  /**
   * Returns whether this Property Component is "ok" to put up or not.
   * @param tGraph The ThinGraph to use.
   * @return Whether this component "applies" to the graph (The ChartGroup
   *         and may be put up.
   * @see #init
   */
  public boolean isPropertySupported(ThinGraph tGraph)
  {
    // The property is offered only for combination graphs.
    return(tGraph.getGraphTypeConverter().isCombinationType(tGraph));
  }

  //**************************************************************************
  //			BaseGraphProperty methods
  //**************************************************************************

  protected BaseWebBean createColumnBean(RenderingContext arc)
  {
    // Setup the Choice Bean
    m_choice = new ChoiceBean();
    // Each attribute is bound to a per-row key that setSeriesRowData/setChildData fill in the
    // row's data map.
    m_choice.setAttributeValue(UIConstants.ID_ATTR, new DataBoundValue(ID_KEY));
    //setting the name attribute as the ID attribute as a temporary workaround
    //ThinPane's serverMode checks for NAME_ATTRs
    //so adding this for now
    m_choice.setAttributeValue(UIConstants.NAME_ATTR,
                               new DataBoundValue(ID_KEY));
    m_choice.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(DESC_KEY));
    m_choice.setSelectedValueBinding(new DataBoundValue(SELECT_KEY));
    m_choice.setAttributeValue(UIConstants.ON_CHANGE_ATTR, new DataBoundValue(JS_KEY));

    DataBoundValue key = new DataBoundValue(CHILD_KEY);
    m_choice.setIndexedNodeList(new DataObjectListNodeList(key));
    OptionBean option = new OptionBean();
    option.setTextBinding(OPTION_NAME);
    option.setValueBinding(OPTION_VALUE);
    m_choice.addIndexedChild(option);

    return m_choice;
  }

  /**
   * Sets the value own indexed value in the data model.
   *
   * @param arc The RenderingContext that
   *                    controls rendering.
   * @param data A HashMap to put values into.
   * @param ID The String that represents the ID
   *                of this property.
   * @param series The UISeries that represents the series this property impacts.
   * @param row The int that indicates which row is impacted.
   * @param columnCount The number of columns in this property.
   * @param userParams Additional parameters for the submit script.
   */
  public void setSeriesRowData(RenderingContext arc, HashMap data, String ID,
                                        UISeries series, int row,
                                        int columnCount, String[] userParams)
  {
    boolean allSeries = (row == -1);
    String strID = getEventOrigin();
    // The submit script posts bi_index=row, which handleComponentEvent reads back; -1 selects the
    // all-series path.
    data.put(JS_KEY,CaboUtils.getPartialPageOnClickSubmitFormScript(arc,ID,null,null,
      new String[][]{{"bi_cPath", strID},{"source", getEventSource()},
      {"event", "bi_mtCh"},{"bi_index",Integer.toString(row)}}, userParams));
    // Grid row -1 (all series) maps to slot 0, and grid row n maps to slot n+1.
    setChildData(arc, data, markerIndices[row+1], row, allSeries);
  }

  private void setChildData(RenderingContext arc, HashMap data,
                            Integer markerObj, int row, boolean allSeries)
  {
    String strID = getEventOrigin();
    // The all-series row offers four entries including Auto, while series rows offer three.
    String [] markerTypeList = getMarkerTypeList(allSeries);
    int numTypes = markerTypeList.length;
    int markerType = markerObj.intValue();
    URLEncoder encoder = CaboUtils.getURLEncoder(arc);
    // A negative type such as -1 selects index numTypes, which is the blank entry added below.
    if (markerType < 0 || markerType > numTypes)
      data.put(SELECT_KEY, new Integer(numTypes));
    else
      data.put(SELECT_KEY, markerObj);
    // The ID uses the same origin-plus-slot name that processComponentInput and
    // handleMarkerTypeEvent read back.
    data.put(ID_KEY, encoder.encodeParameter(strID + (row + 1)));
    data.put(DESC_KEY, getTitle());
    int sizeOfArray = numTypes;

    if (markerType == -1) //multiple different markerTypes
    {
      // With -1, one extra blank option is appended. On the all-series row this has value "4" and
      // reads back as "different".
      sizeOfArray++; //add an empty entry
    }

    DataObject[] typeChildren = new DataObject[sizeOfArray];

    for (int ii = 0; ii < sizeOfArray; ++ii)
    {
      DictionaryData temp = new DictionaryData();
      if (ii == markerTypeList.length)
        temp.put(OPTION_NAME, " ");
      else
        temp.put(OPTION_NAME, getResourceString(markerTypeList[ii]));
      // Option values are list positions, so they are stored directly as markerIndices values.
      temp.put(OPTION_VALUE, String.valueOf(ii));
      typeChildren[ii] = temp;
    }
    data.put(CHILD_KEY, new ArrayDataSet(typeChildren));
  }


  private boolean isRoundRobin()
  {
    boolean isRoundRobin = true;
    // True when series slot i holds (i-1)%3. With no series it is trivially true.
    for (int i=1; isRoundRobin && i<markerIndices.length; i++)
      if (markerIndices[i].intValue() != (i-1)%defaultMarkerTypes.length)
        isRoundRobin = false;
    return isRoundRobin;
  }

public void init(ThinGraph tGraph)
{
  // Lazy: indices are rebuilt only after resetComponent() or a state restore without saved
  // indices.
  if (markerIndices == null)
    _initMarkerIndices(tGraph);
}

  /**
   * Initializes the MarkerTypes for the ZTP option picker
   *
   * This method defaults each series to its consumable marker type.
   * Each option result must be translated into a 1-based int for use
   * outside the ZTP series marker type option picker object.
   *
   * @param tGraph The ThinGraph to get information from.
   */
  private void _initMarkerIndices(ThinGraph tGraph)
  {
    try
    {
      UISeries uiSeries = tGraph.getUISeries();
      // One extra slot at index 0 for the all-series row.
      int numSeries = tGraph.getSeriesObjectCount() + 1;
      markerIndices = new Integer[numSeries];
      for (int i=1; i<numSeries; i++)
      {
        int mType = uiSeries.getMarkerType(i-1);
        //won't allow auto in picker list
        if (mType == 0)
          mType = 1;
        markerIndices[i] = new Integer(mType-1);
      }
      // The all-series slot must be set before the check below reads it.
      setAllSeriesRowIndex();

      //set property values so that the Graph take changes to display,
      //including default markers (0 -> -1, NO markers -> 1),
      //which saveProperties will then serialize
      if (markerIndices[0].intValue() == -1) //set series properties
        for (int i=1; i<numSeries; i++)
          fireMarkerTypeChangeEvent(i, null, markerIndices[i]);
      else //set marker type to all series (just) property
        fireMarkerTypeChangeEvent(0, null, markerIndices[0]);
    }
    catch (SeriesOutOfRangeException souroor)
    {
      souroor.printStackTrace();
    }
  }

  private void setAllSeriesRowIndex()
  {
    // Round robin is reported as Auto (0). When there are no series this branch is taken, so slot
    // 1 is never read.
    if (isRoundRobin())
    {
      markerIndices[0] = new Integer(0);
    }
    else
    {
      boolean sameIndex = true;
      int i=1;
      while (sameIndex && i<markerIndices.length-1)
      {
        sameIndex = markerIndices[i].equals(markerIndices[i+1]);
        i++;
      }
      // If every series shares an index, it is shifted by one into aMarkerTypeList, e.g. all Line
      // (1) gives 2. Otherwise -1 is used.
      markerIndices[0] = sameIndex ? new Integer(markerIndices[1].intValue() + 1) : new Integer(-1);
    }
  }

  /**
   * Allows clients to query for the list of marker type resource strings.
   *
   * @param allSeries boolean, whether series or all series marker list
   *
   * @return String array of resource strings describing marker types to
   * 			display.
   */
  public String[] getMarkerTypeList(boolean allSeries)
  {
    // The all-series list has Auto at index 0. The per-series list starts at Bar.
    return (allSeries) ? aMarkerTypeList : markerTypeList;
  }

  //**************************************************************************
  //      Protected methods
  //**************************************************************************

  /**
   * resets to uninitialized state, so that init() can re-initialize
   */
  protected void resetComponent()
  {
    markerIndices = null; //no longer valid, reinit
  }

  //**************************************************************************
  //			State methods
  //**************************************************************************

  /**
   * Set object state as an ObjectNode. Since this object implements
   * a newStateImplementation, this method should only be
   * called by its super class.
   * @param state The StateObjectNode from which to set the state.
   * @param resetState indicates whether this is used for state reset
   */
  public void setStateAsObjectNode(ObjectNode state,
                                   boolean resetState) throws ThinException
  {
    super.setStateAsObjectNode(state, resetState);
    PropertyNode mtNode = null;
    // Cleared first, so a state without the "stp" property leaves init() to rebuild the indices
    // from the graph.
    resetComponent();

    mtNode = (state == null) ? null : state.getProperty(S_SERIES_TYPE_NAME);
    if (mtNode != null)
    {
      markerIndices = stringToIntegerList(mtNode.getValueAsString());
    }
  }

  /**
   * Returns the internal state of an object.  Since this class overrides
   * newStateImplementation, this method should be called only by its super
   * classes.
   * @param name The name of the node to create if the super class has no state.
   * @param forceAll indicates whether we should get the full state (reset)
   * @return An ObjectNode that represents the state of this object.
   */
  public ObjectNode
      getStateAsObjectNode(String name, boolean forceAll) throws ThinException
  {
    ObjectNode state = super.getStateAsObjectNode(name, forceAll);
    boolean hasProperties = false;

    if (state == null)
    {
      state = new ObjectNode(name);
    }
    else
    {
      hasProperties = true;
    }
    if (markerIndices != null)
    {
      state.addProperty(S_SERIES_TYPE_NAME,
                        integerListToString(markerIndices));
      hasProperties = true;
    }
    // Returns null when neither the superclass nor this class has anything to save.
    return (hasProperties) ? state : null;
  }


  //**************************************************************************
  //*** Member Variables
  //**************************************************************************

  /**
   * The resource string IDs of the allowable marker types.
   */
  private static final String [] aMarkerTypeList =
  {
    "gc_Auto",
    "gc_Bar",
    "gc_Line",
    "gc_Area"
  };

  /**
   * Same order as aMarkerTypeList without Auto, so its indexes are one lower.
   */
  private static final String [] markerTypeList =
  {
    "gc_Bar",
    "gc_Line",
    "gc_Area"
  };

  //marker type list, regardless of series, used as base list for all series lists
  //internally the format is 0-based so that the value of the index is the marker type
  //-1 means different marker types
  private Integer[] markerIndices = null;

  //helper array for setting row 2 and below when row 1 (All series) = auto, or when
  //values are different
  private static final int[] defaultMarkerTypes = {1, 2, 3};

  //contains parallel data to markerTypeList,
  //True if option should be disabled
  protected static final boolean[] markerTypeDisabledList = {true, false, true};

  protected ChoiceBean m_choice = null;

  /**
   * Used to indicate that the marker type has changed for this series.
   */
  public static final String MARKER_TYPE_PROP = "markerType";

}
