/*
 * Builds and processes a graph customizer page that gives each series a marker-shape drop-down,
 * plus an "all series" row. When the graph type is 102, it gives the pareto line a drop-down
 * instead. The chosen drop-down indices are cached in markerIndices (slot 0 is the all-series row,
 * slot i is series i-1) and paretoIndices. init and initPareto fill them lazily from the graph,
 * the change events update them, and validateNext writes them back to the graph; resetComponent
 * then clears them so they are read again. Two flags, hasNoneInAllSeriesRow and hasNone, decide
 * whether the lists offer None, so every conversion goes through toDropDownIndex and
 * toMarkerShape. Line-width and marker-type property changes shift these indices or toggle per-row
 * disabled flags.
 */
package oracle.dss.thin.beans.graphCustomizer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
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
import oracle.dss.graph.GraphUtils;
import oracle.dss.graph.ParetoLine;
import oracle.dss.graph.Series;
import oracle.dss.graph.UISeries;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * The marker shape property page.
 * Supports a drop down list for each series and pareto line (if enabled)
 * to set the marker shape for that object.<br>
 * Series list also provides an "all series" list option, which sets
 * all series markers to the same shape.
 */
public class MarkerShapeProperty extends BaseGraphProperty implements PropertyChangeListener
{
  public MarkerShapeProperty()
  {
      // Registers the page under the short bean name "sh".
      setThinBeanName(S_MARKER_SHAPE_NAME);
  }
  
  public String getTitle()
  {
    // Falls back to the localized "gc_MarkerShape" resource when no title was assigned.
    if (super.getTitle() == null)
      return getResourceString("gc_MarkerShape");
    else
      return super.getTitle();
  }

  /**
   * @inheritDoc
   */
  public boolean validateNext(QueryParameterProvider parameters)
  {
    // A hidden page leaves the graph untouched and lets navigation continue.
    if (!isVisible())
      return true;

    ThinGraph graph = getGraph();
    UISeries uis = graph.getUISeries();
    String source = getEventOrigin();
    // Graph type 102 handles only the pareto line; its drop-down posts under the event origin plus
    // "1", and the posted value is the shape itself, so 0 (None) hides markers.
    if (graph.getGraphType() == 102)
    {
      String smstr = parameters.getQueryParameter(source + 1);

      if (smstr != null && smstr.length() > 0)
      {
    	  int ms = Integer.parseInt(smstr);
    	  graph.setMarkerDisplayed(ms != 0);
    	  if (graph.getParetoLine().getMarkerShape() != ms)
    		  graph.getParetoLine().setMarkerShape(ms);
      }
    }
    else
    {
      try
      {
        // Maps the all-series index through the all-series list; with None listed, index 0 gives
        // Auto (-1), 1 gives None (0) and 3 gives Circle (2), while -1 (mixed) or an out-of-range
        // index gives NULL_MARKERSHAPE (-2).
        int markerShape =
          toMarkerShape(getMarkerShapeList(true),
    	  markerIndices[0]);
        if (uis.getDefaultMarkerShape() != markerShape)
        {
          // For line graphs a common shape of 0 means None, so markers are hidden; any other
          // changed default turns markers on.
          if ((GraphUtils.isLineGraph(graph.getGraphType())
	       && markerShape == 0)) {
            graph.setMarkerDisplayed(false);
	  }
	  else {
            graph.setMarkerDisplayed(true);
	  }
          // NULL_MARKERSHAPE means the rows differ, so no default is written and only the
          // per-series loop below applies.
          if (markerShape != NULL_MARKERSHAPE) {
	    uis.setDefaultMarkerShape(markerShape);
	  }
        }
        else
        if (!graph.isMarkerDisplayed() && 
	    markerShape == AUTO_SHAPE)
        {
            graph.setMarkerDisplayed(true);
            uis.setDefaultMarkerShape(markerShape);
        }

        // Series rows use the series list; for example, with hasNone false, index 0 maps to Square
        // (1) and is written to series i-1.
        String[][] shapeList = getMarkerShapeList(false);
        for (int i = 1; i < markerIndices.length; ++i)
        {
          markerShape = toMarkerShape(shapeList, markerIndices[i]);
          // Only differing shapes are written, so series whose shape is unchanged keep their own
          // settings.
          if (uis.getMarkerShape(i - 1) != markerShape)
          {
            uis.setMarkerShape(markerShape, i - 1);
          }
        }
      }
      catch (SeriesOutOfRangeException e)
      {
          e.printStackTrace();
          return false;
      }
    }
    // Clears the cached indices so the next render reads the graph state just committed.
    resetComponent();
    return true;
  }

  /**
   * @inheritDoc
   */
  protected void processComponentInput(QueryParameterProvider parameters)
    throws ThinException
  {
    if (!isVisible())
      return;

    ThinGraph graph = getGraph();
    graph.getUISeries();
    String source = getEventOrigin();
    // For type 102 the pareto row's posted value is re-read into the cache; otherwise the series
    // indices are built from the graph if not yet cached.
    if (graph.getGraphType() == 102)
    {
      initPareto(graph);
      String mstr = parameters.getQueryParameter(source + 1);

      if (mstr != null && mstr.length() > 0)
      {
	int ms = Integer.parseInt(mstr);
	// initPareto forces hasNone to true, so this index equals the posted shape value; slot 0 stays
	// the fixed NULL_MARKERSHAPE entry.
	paretoIndices[1] = toDropDownIndex(false, ms);
      }
    }
    else
    {
      init(graph);
    }
  }

  /**
   * Handles the marker shape change event of a drop down.
   * Changing a value is implemented in validateNext
   */
  public int handleComponentEvent(QueryParameterProvider parameters) 
      throws ThinException
  {
    String event = 
      parameters.getQueryParameter("event");

    // Only "bi_msCh" events belong to this page; it returns 1 for any other event and 0 for those
    // it handles.
    if (event != null && event.equals("bi_msCh"))
    {   
      String value = parameters.getQueryParameter("bi_index");
      if (value != null)
      {
        // bi_index is the series index embedded by setSeriesRowData; -1 marks the all-series row,
        // whose value sits at parameter suffix 0, while series n posts at suffix n+1.
        int index = Integer.parseInt(value);
        if (index == -1) {
          return handleAllSeriesMarkerShapeEvent(parameters);
	}
	else {
          return handleMarkerShapeEvent(parameters, index + 1);
	}
      }
      return 0;
    }
    return 1;
  }

  /**
   * The all series row can only change to a value that is the same
   * in all series. If the value changes to "auto", then all series
   * set values are set to being round robin.
   */
  public int handleAllSeriesMarkerShapeEvent(QueryParameterProvider parameters)
    throws ThinException
  {
    String source = getEventOrigin();
    int markerShape = AUTO_SHAPE;
    // The all-series drop-down posts a shape value from the all-series list under the origin plus
    // "0".
    String mstr = parameters.getQueryParameter(source + 0);

    if (mstr != null && mstr.length() > 0)
      markerShape = Integer.parseInt(mstr);
    else // if no event was passed through for first child,
    {    // then we don't know what to do with 2nd option
      mstr = ""; // to abort operation
    }

    // don't know what to do with string literals
    if (mstr.length() == 0 ||
        markerShape >= getMarkerShapeList(true).length)
    {
      // no common shape
      markerIndices[0] = new Integer(AUTO_SHAPE);
    }	
    else
    if (markerShape == AUTO_SHAPE)
    {
      // set all to round robin
      markerIndices[0] = new Integer(0);
      setRoundRobin(true);
    }
    else
    {
      // For example, with None in the all-series list, shape 3 (Diamond) becomes drop-down index
      // 4.
      int ddi = toDropDownIndex(true, markerShape);

      setAllMarkerShapeIndeces(ddi);
    }
    return 0;
  }

  /**
   * Returns true if all series and pareto line are set to round robin
   * (automatic).
   */
  private boolean isRoundRobin()
  {
    // Row i must hold ((i-1) % shapeCount) + offset; with 6 shapes and hasNone true, rows 1 to 7
    // expect 1,2,3,4,5,6,1, so the offset skips the None entry at index 0.
    boolean autoShape = true;
    int offset = hasNone ? 1 : 0;

    for (int i = 1; autoShape && i < markerIndices.length; ++i)
      if (markerIndices[i].intValue() != 
	  ((i - 1) % shapeCount) + offset)
      {
	autoShape = false;
      }
    return autoShape;
  }

  /** Sets series and pareto shapes to round robin.
   * @param all causes all values to be set.
   */
  private void setRoundRobin(boolean all)
  {
    int offset = hasNone ? 1 : 0;
    for (int i = 1; i < markerIndices.length; ++i)
      if (all || markerIndices[i].intValue() == 0)
      {
	// With all false, only rows at index 0 (None when hasNone, else Square) receive their
	// round-robin index.
	markerIndices[i] = new Integer((i - 1) % shapeCount + offset);
      }
  }

  /**
   * Handles a change in the drop down of a single series.
   * Changing a value is implemented in validateNext
   * @param retIndex the index in return parameters where the shape
   * string is the value.
   */    
  public int handleMarkerShapeEvent(QueryParameterProvider parameters,
				    int retIndex)
      throws ThinException
  {
    String source = getEventOrigin();
    String mstr = 
      parameters.getQueryParameter(source + retIndex);
    if (mstr != null && mstr.length() > 0)
    {
      // Converts the posted shape value to a series-list index; for example, with hasNone false,
      // shape 2 (Circle) becomes index 1.
      markerIndices[retIndex] =
        toDropDownIndex(false, Integer.parseInt(mstr));
      fireMarkerChangeEvent(retIndex, markerIndices[retIndex].intValue());
    }
    // Recomputes the all-series row so it matches the new mix of series shapes.
    setAllSeriesRowIndex();
    return 0;
  }

  /** Fires an event indicating that series / pareto line are now visible */
  private void fireMarkerChangeEvent(int index, int newShape)
  {
    //  fired if drop down indicates no marker:
    if ((this.hasNoneInAllSeriesRow && index == 0 && newShape == 1) ||
        (this.hasNone && index > 0 && newShape == 0))
    {
      firePropertyChange(MARKER_SHAPE_PROP + index, null, 
                         new Boolean(true));
    }
  }

  /**
   * Sets all series and pareto line to specified value.
   */
  private void setAllMarkerShapeIndeces(Integer shapeIndex)
  {
    markerIndices[0] = shapeIndex;
    int ddi = shapeIndex.intValue();

    fireMarkerChangeEvent(0, ddi);

    // When the all-series row lists None, picking its index 1 makes the series lists include None,
    // so the shifted index below lands on it.
    if (ddi == 1 && hasNoneInAllSeriesRow)
      hasNone = true;

    // Series lists lack Auto, so all-series index ddi maps to ddi-1, or to ddi-2 when only the
    // all-series list has None; for example, ddi 3 (Circle) maps to 1, which is Circle in
    // markerShapeList.
    Integer index;
    if (hasNoneInAllSeriesRow && !hasNone)
      index = new Integer(ddi - 2);
    else 
      index = new Integer(ddi - 1);

    for (int i = 1; i < markerIndices.length; ++i)
      markerIndices[i] = index;
  }

  /**
   * @inheritDoc
   */
  public boolean isPropertySupported(ThinGraph graph)
  {
    return GraphUtils.isDataMarkerSupported(graph);
  }

  /**
   * @inheritDoc
   */
  protected BaseWebBean createColumnBean(RenderingContext context)
  {
    // Per row, the switcher shows either the editable choice (its default child) or the disabled
    // text child named by CHILD_NAME_KEY; every attribute is data-bound to keys that setChildData
    // and setParetoRowData put in vmap.
    SwitcherBean bean = new SwitcherBean();

    // child is an option list
    m_choice = new ChoiceBean();
    m_choice.setAttributeValue(UIConstants.ID_ATTR,
                             new DataBoundValue(ID_KEY));
    m_choice.setAttributeValue(UIConstants.NAME_ATTR,
                             new DataBoundValue(ID_KEY));
    m_choice.setAttributeValue(UIConstants.DISABLED_ATTR,
                             new DataBoundValue(DISABLED_KEY));
    m_choice.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
                             new DataBoundValue(DESC_KEY));
    m_choice.setSelectedIndexBinding(new DataBoundValue(SELECT_KEY));
    m_choice.setAttributeValue(UIConstants.ON_CHANGE_ATTR,
                             new DataBoundValue(JS_KEY));
    DataBoundValue childDidx =
      new DataBoundValue(CHILD_KEY);
    // Options come from the CHILD_KEY data set, and each option's text and value are bound to
    // OPTION_NAME and OPTION_VALUE.
    m_choice.setIndexedNodeList(new DataObjectListNodeList(childDidx));

    OptionBean option = new OptionBean();
    option.setTextBinding(OPTION_NAME);
    option.setValueBinding(OPTION_VALUE);
    m_choice.addIndexedChild(option);
    bean.setDefault(m_choice);

    // non editable column
    StyledTextBean text =
      new StyledTextBean("OraFieldTextDisabled");
    text.setAttributeValue(UIConstants.ID_ATTR,
                             new DataBoundValue(ID_KEY));
    text.setAttributeValue(UIConstants.NAME_ATTR,
                             new DataBoundValue(ID_KEY));
    text.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
                             new DataBoundValue(DESC_KEY));

    // The text child shows SELECT_KEY, which for the fixed pareto slot holds the localized "None"
    // string.
    text.setTextBinding(SELECT_KEY);
    bean.setNamedChild(SHAPE_CHILD_NAME, text);

    bean.setChildNameBinding(
      new DataBoundValue(CHILD_NAME_KEY));
    return bean;
  }

  /**
   * @inheritDoc
   */
  public void setParetoRowData(RenderingContext context, HashMap vmap, 
                               ThinGraph graph, int rix)
  {
    // Row 0 is the fixed None slot shown as text; row 1 is editable, and shapeNum rix-1 = 0 gives
    // it the id origin plus "1", which processComponentInput reads.
    Integer markerShape = paretoIndices[rix];
    if (markerShape.equals(new Integer(NULL_MARKERSHAPE)))
    {
      vmap.put(SELECT_KEY, 
	       getResourceString("gc_None"));
      vmap.put(CHILD_NAME_KEY, SHAPE_CHILD_NAME);
    }
    else
      setChildData(context, vmap, markerShape, rix - 1, false);
  }

  /**
   * @inheritDoc
   */
  public void setSeriesRowData(RenderingContext context, HashMap vmap,
                               String formName, 
                               UISeries series, 
                               int seriesIndex, int rix,
                               String[] skipArgs)
  {
    // seriesIndex -1 is the all-series row, which uses the all-series list and markerIndices[0].
    boolean lastRow = seriesIndex == -1;
    String source = getEventOrigin();
    
    // The onchange script partially submits the form with the path, source, the "bi_msCh" event
    // and the row's series index, which handleComponentEvent reads back.
    String js = CaboUtils.getPartialPageOnClickSubmitFormScript(context,
      formName,
      null,
      null,
      new String[][]{ 
        { "bi_cPath", source }, 
        { "source", getEventSource() }, 
        { "event", "bi_msCh" }, 
        { "bi_index", Integer.toString(seriesIndex) } 
      }, skipArgs);
    
    vmap.put(JS_KEY, 
             js);
    
    setChildData(context, vmap, markerIndices[seriesIndex + 1],
                 seriesIndex, lastRow);
  }

  private void setChildData(RenderingContext context, HashMap vmap,
			    Integer shapeIndex,
			    int shapeNum, boolean lastSeries)
  {
    String source = getEventOrigin();
    String[][] aMarkerShapes =
      getMarkerShapeList(lastSeries);
    // This local count shadows the static round-robin shapeCount and is the length of the chosen
    // list.
    int shapeCount = aMarkerShapes.length;

    int index = shapeIndex.intValue();
    URLEncoder enc = 
      CaboUtils.getURLEncoder(context);

    // An index outside the list selects position shapeCount; for a mixed row (-1) with 8 options
    // that is 8, the blank entry appended below.
    if (index >= 0 && index <= shapeCount)
      vmap.put(SELECT_KEY, shapeIndex);
    else
      vmap.put(SELECT_KEY, new Integer(shapeCount));

    // The id is the origin plus shapeNum+1, so the all-series row (-1) posts at suffix 0 and
    // series 0 at suffix 1.
    ++shapeNum; // real number, not index (0-based)
    vmap.put(ID_KEY, 
             enc.encodeParameter(source + shapeNum));

    // disabled is indexed by row: 0 for the all-series row, i for series i-1.
    vmap.put(DISABLED_KEY, new Boolean(disabled[shapeNum]));

    vmap.put(DESC_KEY, 
             // resolve first to a locale specific string:
	     getTitle());

    // Only a mixed row gets the extra blank option, whose empty value
    // handleAllSeriesMarkerShapeEvent treats as no common shape.
    if (index == -1)
      ++shapeCount;

    DataObject[] children = new DataObject[shapeCount];    
    for (int i = 0; i < shapeCount; ++i)
    {
      DictionaryData dict = new DictionaryData();
      if (i == aMarkerShapes.length) // blank entry
      {
	    dict.put(OPTION_NAME, " ");
        dict.put(OPTION_VALUE, 
          "");
      }
      else
      {
	    dict.put(OPTION_NAME, 
          // resolve first to a locale specific string:
          getResourceString(
          aMarkerShapes[i][0]));

        dict.put(OPTION_VALUE, 
          aMarkerShapes[i][1]);
      }
      children[i] = dict;
    }
    vmap.put(CHILD_KEY, 
             new ArrayDataSet(children));
  }

  /**
   * @inheritDoc
   */
  public void initPareto(ThinGraph graph)
  {
    // Builds the pareto indices only once; resetComponent clears them.
    if (paretoIndices == null)
      _initPareToIndices(graph);
  }

  private void _initPareToIndices(ThinGraph graph)
  {
    // Slot 0 is a fixed NULL_MARKERSHAPE entry, and hasNone is forced true so indices equal shape
    // values; when markers are hidden, index 0 (None) is selected.
    paretoIndices = new Integer[2];

    paretoIndices[0] = new Integer(NULL_MARKERSHAPE);
    hasNone = true;

    ParetoLine pareto = (ParetoLine)graph.getParetoLine();

    if (graph.isMarkerDisplayed())
    {
	  paretoIndices[1] = toDropDownIndex(false, pareto.getMarkerShape());
    }
	else
	{
	  paretoIndices[1] = new Integer(0);
	}
  }

  /**
   * @inheritDoc
   */
  public void init(ThinGraph graph)
  {
    if (markerIndices == null)
      _initMarkerIndices(graph);
  }

  private void _initMarkerIndices(ThinGraph graph)
  {
    // The list flags must be set first, because toDropDownIndex depends on them.
    showMarkerNone(graph);

    try
    {
      Series s = graph.getSeries();
      int seriesCount = graph.getSeriesObjectCount();

      // 1 extra for all series
      markerIndices = new Integer[seriesCount + 1];

      if (graph.isMarkerDisplayed())
      {
        s.getDefaultMarkerShape();
        for (int i = 1; i < markerIndices.length; ++i)
        {
          int markerShape = s.getMarkerShape(i - 1);

          // For example, with hasNone false, shape 4 (Plus) becomes index 3.
          markerIndices[i] = toDropDownIndex(false, markerShape);
        }
        setAllSeriesRowIndex();
      }
      else
      {
	    // With markers hidden, a None-capable all-series row shows None (index 1) and series show
	    // None if their list has it; otherwise series fall back to round robin, and the all-series
	    // row to Auto.
	    if (this.hasNoneInAllSeriesRow)
	    {
          markerIndices[0] = new Integer(1);
          fireMarkerChangeEvent(0, 1);
	      if (hasNone)
	      {
	        Integer zero = new Integer(0);
            for (int i = 1; i < markerIndices.length; ++i) {
              markerIndices[i] = zero;
	    }
	  }
	      else // round robin
	      {
	        setRoundRobin(true);
	      }
	    }
	    else // round robin
	    {
          markerIndices[0] = new Integer(0);
	      setRoundRobin(true);
	    }
      }
    }
    catch (SeriesOutOfRangeException e)
    {
        e.printStackTrace();
    }
  }

  /**
   * Sets the index at the top of the columns in "all series" row.
   * If autoshape, then auto, otherwise index of common shape.
   */
  private void setAllSeriesRowIndex()
  {
    // Round robin shows Auto (0); when all series share an index, the all-series index adds 1 for
    // Auto, or 2 when only the all-series list has None; mixed rows give -1, rendered blank.
    if (isRoundRobin())
    {
	markerIndices[0] = new Integer(0);
    }
    else
    {
	boolean isSame = true;
        for (int i = 1; isSame && i < markerIndices.length - 1; ++i)
          isSame = markerIndices[i].equals(markerIndices[i + 1]);
        if (isSame)
        {
          if (hasNoneInAllSeriesRow && !hasNone)
	    markerIndices[0] = new Integer(markerIndices[1].intValue() + 2);
	  else
	    markerIndices[0] = new Integer(markerIndices[1].intValue() + 1);
        }
        else
        {
          markerIndices[0] = new Integer(-1);
        }
    }
  }

  /**
   * Determines if the "All series" index values should be set to none.
   * This only happens if no marker exists, and none exists in
   * series or pareto row
   * @param graph current active graph in context
   */
  private void showMarkerNone(ThinGraph graph)
  {
    // Dot-type graphs omit None from the all-series list, and series lists offer None only when
    // data lines are also displayed.
    hasNoneInAllSeriesRow = !GraphUtils.isDotType(graph.getGraphType());

    if (graph.isLineDataLineDisplayed())
      hasNone = hasNoneInAllSeriesRow;
    else
      hasNone = false;
  }

  /**
   * @param allList true for the list of the "all series" row
   * @return Lists of localizable shapes (keys) and shape values.
   */
  public String[][] getMarkerShapeList(boolean allList)
  {
    // The all-series lists begin with Auto; the None variants add a 0 entry, and the position in
    // each array is the drop-down index.
    if (allList)
      return hasNoneInAllSeriesRow ? aNoneMarkerShapeList : aMarkerShapeList;
    else
      return hasNone ? noneMarkerShapeList : markerShapeList;
  }

  /**
   * In the all-series list Auto (-1) maps to 0 and other shapes shift by 1 when None is listed
   * (shape 2 gives 3, else 2); in series lists the index equals the shape when hasNone, else
   * shape-1 (Square 1 gives 0).
   */
  private Integer toDropDownIndex(boolean allList, int shapeIndex)
  {
    int index = -1;
    if (allList)
    {
      if (shapeIndex == AUTO_SHAPE)
	index = 0;
      else
      {
	if (hasNoneInAllSeriesRow)
	  index = shapeIndex + 1;
	else
	  index = shapeIndex;
      }
    }
    else
    {
      index = hasNone ? shapeIndex : shapeIndex - 1;
    }
    return new Integer(index);
  }

  private int toMarkerShape(String[][] values, Integer dropDownIndex)
  {
    int shapeIndex = dropDownIndex.intValue();

    // Parses the option's value string; an index outside the list yields NULL_MARKERSHAPE.
    if (shapeIndex >= 0 && shapeIndex < values.length)
      return Integer.parseInt(values[shapeIndex][1]);
    else
      return NULL_MARKERSHAPE;
  }

  /**
   * @inheritDoc
   */
  protected void resetComponent()
  {
    // Nulling the caches makes init and initPareto re-read the graph.
    markerIndices = null;
    paretoIndices = null;
    GraphCustomizerContext context = getGraphCustomizerContext();

    if (context == null || context.getView() == null)
      return;

    // disabled grows to the series count plus one when needed and is cleared; without a context or
    // view it keeps its values.
    int count = getGraph().getSeriesObjectCount() + 1;

    if (count > disabled.length)
      disabled = new boolean[count];
    for (int i = 0; i < count; ++i)
        disabled[i] = false;
  }

  protected void handleLineWidthChanged(int index, int lineWidth)
  {
    // only the "all series" row switches the lists with or without none
    if (this.hasNoneInAllSeriesRow && index == 0)
    {
      if (lineWidth == 0)
      {
        if (markerIndices[0].intValue() == 1)
          markerIndices[index] = new Integer(0);

        if (this.hasNone)
	  {
          this.hasNone = false;
          for (int i = 1; i < markerIndices.length; ++i)
          {
            if (markerIndices[i].intValue() != 0)
              markerIndices[i] = new Integer(markerIndices[i].intValue() - 1);
          }
        }
        setRoundRobin(false);
      }
      else // line width > 0
      {
        // A positive width restores None, so every series index shifts up one to keep the same
        // shape.
        if (!this.hasNone)
        { // from current list of options to none
          this.hasNone = true;
          for (int i = 1; i < markerIndices.length; ++i)
            markerIndices[i] = new Integer(markerIndices[i].intValue() + 1);
        }
      }
    }
  }

  public void propertyChange(PropertyChangeEvent evt)
  {
    // Events are ignored until the indices have been built.
    if (markerIndices == null || markerIndices.length == 0)
      return;

    String name = evt.getPropertyName();
    // The property name is the prefix plus a row number; a bare prefix means row 0, and the new
    // value is an Integer.
    if (name.startsWith("line"))
    {
      int lineID = 0;
      String idStr = name.substring("line".length());
      if (idStr != null && idStr.length() > 0)
        lineID = Integer.parseInt(idStr);
      int value = ((Integer)evt.getNewValue()).intValue();
      handleLineWidthChanged(lineID, value);
    }
    else
    if (name.startsWith("markerType"))
    {
      int lineID = 0;
      String idStr = name.substring("markerType".length());
      if (idStr != null && idStr.length() > 0)
        lineID = Integer.parseInt(idStr);
      int value = ((Integer)evt.getNewValue()).intValue();
      // Marker type values 1 and 3 disable the row's shape drop-down, 0 and 2 enable it, and other
      // values leave it unchanged.
      switch (value)
      {
        case 0:
        case 2:
          disabled[lineID] = false;
          break;
        case 1:
        case 3:
          disabled[lineID] = true;
          break;
      }
      if (lineID == 0) // all series line link
      {
        // All-series type 0 gives series i the flag at (i-1) modulo the length of
        // MarkerTypeProperty's list; other types copy the all-series flag to every series.
        if (value == 0)
	{
	  boolean lineDisabled[] = MarkerTypeProperty.markerTypeDisabledList;
          for (int i = 1; i < markerIndices.length; ++i)
	  {
            disabled[i] = lineDisabled[(i - 1) % lineDisabled.length];
	  }
        }
        else
        {
          for (int i = 1; i < markerIndices.length; ++i)
            disabled[i] = disabled[lineID];
        }
      }
    }
  }

  /**
   * @inheritDoc
   */
  public void setStateAsObjectNode(ObjectNode node, boolean dataOnly) 
    throws ThinException
  {
    // resetComponent runs before the saved "ssp", "psp" and "dsp" properties are restored, so it
    // cannot wipe the restored indices; the list flags are recomputed from the graph.
    super.setStateAsObjectNode(node, dataOnly);

    resetComponent();
    showMarkerNone(getGraph());

    // added Integer index for each series
    PropertyNode prop = node == null ? null : node.getProperty(S_SERIES_SHAPE_NAME);
    if (prop != null)
      markerIndices = stringToIntegerList(prop.getValueAsString());

    // added Integer index for pareto line
    prop = node == null ? null : node.getProperty(S_PARETO_SHAPE_NAME);
    if (prop != null)
      paretoIndices = stringToIntegerList(prop.getValueAsString());

    prop = node == null ? null : node.getProperty(S_DISABLED_SHAPE_NAME);
    if (prop != null)
      stringToBooleanArray(prop.getValueAsString(), disabled);
  }

  /**
   * Returns null when nothing is stored; disabled flags are saved only when series indices exist
   * and there are rows, up to getRowCount entries.
   */
  public ObjectNode getStateAsObjectNode(String componentName, boolean dataOnly)
    throws ThinException
  {
    ObjectNode node = super.getStateAsObjectNode(componentName, dataOnly);
    boolean hasValues = false;

    if (node == null)
    {
      node = new ObjectNode(componentName);
      hasValues = false;
    }
    else
      hasValues = true;
    int visibleCount = 0;

    if (markerIndices != null)
    {
      node.addProperty(S_SERIES_SHAPE_NAME, 
		       integerListToString(markerIndices));
      visibleCount = this.getRowCount();
      hasValues = true;
    }

    if (paretoIndices != null)
    {
      node.addProperty(S_PARETO_SHAPE_NAME,
		       integerListToString(paretoIndices));
      hasValues = true;
    }

    if (visibleCount > 0)
    {
      node.addProperty(S_DISABLED_SHAPE_NAME,
		       booleanArrayToString(disabled, getRowCount()));
      hasValues = true;
    }

    return hasValues ? node : null;
  }
  
  /**
   * Option values are the shape numbers that toMarkerShape parses: -1 is Auto and 0 is None.
   */
  private static final String[][] aNoneMarkerShapeList =
      { { "gc_Auto", String.valueOf(-1) },
        { "gc_None", String.valueOf(0) },
        { "gc_Square", String.valueOf(1) },
        { "gc_Circle", String.valueOf(2) },
        { "gc_Diamond", String.valueOf(3) },
        { "gc_Plus", String.valueOf(4) },
        { "gc_TriangleDown", String.valueOf(5) },
        { "gc_TriangleUp", String.valueOf(6) } };
  private static final String[][] noneMarkerShapeList =
      { { "gc_None", String.valueOf(0) },
        { "gc_Square", String.valueOf(1) },
        { "gc_Circle", String.valueOf(2) },
        { "gc_Diamond", String.valueOf(3) },
        { "gc_Plus", String.valueOf(4) },
        { "gc_TriangleDown", String.valueOf(5) },
        { "gc_TriangleUp", String.valueOf(6) } };
  private static final String[][] aMarkerShapeList =
      { { "gc_Auto", String.valueOf(-1) },
        { "gc_Square", String.valueOf(1) },
        { "gc_Circle", String.valueOf(2) },
        { "gc_Diamond", String.valueOf(3) },
        { "gc_Plus", String.valueOf(4) },
        { "gc_TriangleDown", String.valueOf(5) },
        { "gc_TriangleUp", String.valueOf(6) } };
  private static final String[][] markerShapeList =
      { 
        { "gc_Square", String.valueOf(1) },
        { "gc_Circle", String.valueOf(2) },
        { "gc_Diamond", String.valueOf(3) },
        { "gc_Plus", String.valueOf(4) },
        { "gc_TriangleDown", String.valueOf(5) },
        { "gc_TriangleUp", String.valueOf(6) } };

  /**
   * Its length, 6, is the round-robin cycle used by isRoundRobin and setRoundRobin.
   */
  private static int defaultShapes[] = { 1, 2, 3, 4, 5, 6 };
  private static int shapeCount = defaultShapes.length;

  private boolean hasNoneInAllSeriesRow = false;
  private boolean hasNone = false;
  private Integer[] markerIndices = null;
  /**
   * Sized from the default series count plus one for the all-series row; resetComponent grows it.
   */
  private boolean[] disabled =
    new boolean[GraphDefaultValues.getSeriesObjectCount() + 1];
  private Integer[] paretoIndices = null;
  private static final String SELECT_KEY = "goShape";
  private static final String ID_KEY = "goShapeID";
  private static final String DISABLED_KEY = "goShapeDis";
  private static final String JS_KEY = "goShapejs";
  private static final String CHILD_KEY = "goShapeChild";
  private static final String DESC_KEY = "goShapeDesc";
  private static final String CHILD_NAME_KEY = "goShapeChildName";
  private static final String SHAPE_CHILD_NAME = "Shape";
  private static final String OPTION_NAME = "shapeName";
  private static final String OPTION_VALUE = "shapeValue";
  private static final String OPTION_SELECTED = "typeSel";

  protected ChoiceBean m_choice = null;
  /**
   * AUTO_SHAPE is the Auto value; NULL_MARKERSHAPE marks no common shape or the fixed pareto slot.
   */
  private static final int AUTO_SHAPE = -1;
  private static final int NULL_MARKERSHAPE = -2;
  private static final String S_MARKER_SHAPE_NAME = "sh";
  private static final String S_PARETO_SHAPE_NAME = "psp";
  private static final String S_SERIES_SHAPE_NAME = "ssp";
  private static final String S_DISABLED_SHAPE_NAME = "dsp";

  /**
   * Prefix of the change events, followed by the row index.
   */
  public static final String MARKER_SHAPE_PROP = "markerShape";
}
