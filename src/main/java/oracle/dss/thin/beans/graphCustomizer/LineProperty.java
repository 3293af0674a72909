/*
 * Lets a user choose line widths for a graph, either one width per series plus an "all series"
 * row, or a width for the pareto line when the graph type is 102. Selections live in
 * `lineIndices`, `paretoIndices` and the `disabled` flag array. `processComponentInput` fills
 * these lazily from the graph. `handleComponentEvent` applies choice changes, and `validateNext`
 * writes the chosen widths back to the graph. Row data for the switcher/choice built by
 * `createColumnBean` comes from `setSeriesRowData` and `setParetoRowData`. `propertyChange` reacts
 * to marker shape and type changes, and the `ObjectNode` methods save and restore the three
 * arrays.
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
import oracle.dss.graph.GraphTypeConverter;
import oracle.dss.graph.GraphUtils;
import oracle.dss.graph.UISeries;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class LineProperty extends BaseGraphProperty implements PropertyChangeListener
{
  /**
   * Property names under which `getStateAsObjectNode` stores the series indices, pareto indices
   * and disabled flags, read back by `setStateAsObjectNode`.
   */
  private static final String S_PARETO_LINE_NAME   = "pln";
  private static final String S_SERIES_LINE_NAME   = "sln";
  private static final String S_DISABLED_LINE_NAME = "dln";

  /**
   * Keys of the per-row data map; the `DataBoundValue` bindings in `createColumnBean` read the
   * values that the row-data methods put under them.
   */
  private static final String SELECT_KEY = "goLine";
  private static final String ID_KEY = "goLineID";
  private static final String DISABLED_KEY = "goLineDis";
  private static final String JS_KEY = "goLinejs";
  private static final String CHILD_KEY = "goLineChild";
  private static final String DESC_KEY = "goLineDesc";
  private static final String CHILD_NAME_KEY = "goLineChildName";
  private static final String LINE_CHILD_NAME = "Line";
  private static final String OPTION_NAME = "lineName";
  private static final String OPTION_VALUE = "lineValue";
  private static final String OPTION_SELECTED = "typeSel";


  /**
   * Marker in `paretoIndices` for a row that shows the read-only "None" text instead of a choice;
   * `_initParetoIndices` always puts it in slot 0.
   */
  static private final int NULL_LINE = -2;


  public LineProperty()
  {
    setThinBeanName("ln");
  }


  /**
   * Falls back to the "gc_Line" resource when no title was set on the base class.
   */
  public String getTitle()
  {
    if (super.getTitle() == null)
      return getResourceString("gc_Line");
    else
      return super.getTitle();
  }

  /**
   * Applies the line or pareto selections to the graph.
   */
  public boolean validateNext(QueryParameterProvider qpp)
  {
    // Hidden component: nothing is written to the graph, and navigation is still allowed.
    if (!isVisible())
      return true;

    ThinGraph tg = getGraph();
    UISeries series = tg.getUISeries();
    // Graph type 102 keeps its width on the pareto line; the stored index is width minus one, so
    // index 2 becomes width 3.
    if (tg.getGraphType() == 102)
    {
      int width = paretoIndices[1].intValue() + 1;
      if (tg.getParetoLine().getWidth() != width)
        tg.getParetoLine().setWidth(width);
    }
    else
    {
      try
      {
        int length = lineIndices.length;
        // Slot 0 holds the all-series choice as a width (0 none, -1 mixed, k for k pixels), while
        // slots 1..n hold per-series width minus one.
        int defaultIndex = lineIndices[0].intValue(); // 0 means no lines
        if (defaultIndex == 0)
        {
          tg.setLineDataLineDisplayed(false);
        }
        else
        {
          tg.setLineDataLineDisplayed(true);
          // A mixed value of -1 turns lines on but leaves the default width untouched.
          if (series.getDefaultLineWidth() != defaultIndex
                && defaultIndex > 0)
            series.setDefaultLineWidth(defaultIndex);

          for (int i=1; i < length; i++)
          {
            // Slot i maps to graph series i-1; a slot of -1 (no line) gives width 0.
            int index = lineIndices[i].intValue() + 1;
            if (series.getLineWidth(i - 1) != index)
              series.setLineWidth(index, i - 1);
          }
        }
      }
      catch (SeriesOutOfRangeException e)
      {
        e.printStackTrace();
      }
    }

    return true;
  }


  /**
   * Called to process the line or pareto select.
   */
  protected void processComponentInput(QueryParameterProvider qpp) throws ThinException
  {
    if (!isVisible())
      return;

    ThinGraph graph = getGraph();
    graph.getUISeries();

    String eventOrigin = getEventOrigin();

    // first initialize the graph customizer values based on the graph's properties
    if (graph.getGraphType() == 102)
    {
      // Builds the pareto indices only when none exist yet, so choices already made in this
      // session survive; the request value then overrides slot 1.
      initPareto(graph);

      // now the graph customizer is set to the current values, override that
      // with this request;

      String pop = qpp.getQueryParameter(eventOrigin + 1);

      if (pop != null && pop.length() > 0)
      {
        // The parameter name is the event origin with "1" appended, matching the id
        // `setParetoRowData` gives row 1.
        paretoIndices[1] = Integer.valueOf(pop);
      }
    }
    else
    {
      // Series values are not read from the request here; they arrive through
      // `handleComponentEvent` instead.
      init(graph);
    }
  }


  public int handleComponentEvent(QueryParameterProvider qpp) throws ThinException
  {
    String event = qpp.getQueryParameter("event");

    // The "bi_lCh" event and "bi_index" parameter are the ones the onchange script from
    // `setSeriesRowData` submits; the index is the row's series index, -1 for the all-series row.
    if (event != null && event.equals("bi_lCh"))
    {
      String index = qpp.getQueryParameter("bi_index");
      if (index != null)
      {
        int seriesIndex  = Integer.parseInt(index);
        if (seriesIndex == -1)
          return handleAllSeriesLineEvent(qpp);
        else
          return handleLineEvent(qpp, seriesIndex+1);
      }
      return 0;
    }

    // Returns 1 for any other event and 0 once a line event has been seen, even without an index.
    return 1;
  }


  public int handleAllSeriesLineEvent(QueryParameterProvider qpp) throws ThinException
  {
    String eventOrigin = getEventOrigin();

    // Reads the choice whose id ends in "0", the all-series row; a missing or empty value counts
    // as -1, the mixed state, which changes nothing else.
    String value = qpp.getQueryParameter(eventOrigin + 0);
    Integer newLine = null;
    if (value != null && value.length() > 0)
       newLine = Integer.valueOf(value);
    else
       newLine = new Integer(-1);

    lineIndices[0] = newLine;
    int allLineIndex = lineIndices[0].intValue();
    if (allLineIndex == 0)
    {
      // Choosing index 0 ("None" in `allLineList`) hides every line and disables every series row.
      setLinesToNone();
    }
    else if (allLineIndex != -1)  // specific flat value
    {
      // The all-series choice is a width, so each series slot gets width minus one; for example,
      // choosing 3 pixels stores 2 per series, which `validateNext` turns back into width 3.
      Integer theValue = new Integer(allLineIndex - 1);
      boolean disable = false;

      // set the values for all lines, minus the default
      for (int i=1; i < lineIndices.length; i++)
      {
        // Clears the all-series disable flag on each row and fires no per-series events; the
        // single event below covers them.
        setLineIndex(i, theValue, disable, false);
      }

      fireLineChangeEvent(0, null, lineIndices[0]);
    }

    return 0;
  }


  public int handleLineEvent(QueryParameterProvider qpp, int seriesIndex) throws ThinException
  {
    // The parameter name ends in the slot number, which is the id `setChildData` gave this row.
    String value = qpp.getQueryParameter(getEventOrigin() + seriesIndex);

    if (value != null && value.length() > 0)
    {
      setLineIndex(seriesIndex, Integer.valueOf(value), false, true);
      // One series changing can make the series uneven, or even again, so the all-series row is
      // recalculated.
      setAllSeriesRowIndex();     // reset the allSeries row
    }
    else  // None was selected
    {
      // An empty value stores -1 (no line) and disables the row.
      setLineIndex(seriesIndex, new Integer(-1), true, true);
    }

    return 0;
  }

  private void fireLineChangeEvent(int seriesIndex, Integer oldValue, Integer newValue)
  {
    // Fires a property change named "line" plus the slot number, and only when the value really
    // changed.
    if (!Utility.compareObj(oldValue, newValue))
      firePropertyChange(LINE_PROP + seriesIndex, oldValue, newValue);
  }


  private void setLinesToNone()
  {
    // set the values for all lines, including the default
    lineIndices[0] = new Integer(0);
    // The all-series row itself stays enabled so the user can pick a width again.
    setLineDisabled(0, DISABLED_BY_ALLSERIES_LINE, false);
    Integer invisibleValue = new Integer(-1);
    for (int i=1; i < lineIndices.length; i++)
    {
      lineIndices[i] = invisibleValue;
      setLineDisabled(i, DISABLED_BY_ALLSERIES_LINE, true);
    }

    fireLineChangeEvent(0, null, lineIndices[0]);
  }

  /**
   * Stores one slot's index, sets or clears its all-series disable flag, and optionally fires the
   * change event with the old value.
   */
  private void setLineIndex(int seriesIndex, Integer value, boolean disable, boolean fireEvent)
  {
    Integer oldValue = lineIndices[seriesIndex];
    lineIndices[seriesIndex] = value;
    boolean disabled = disable;
    setLineDisabled(seriesIndex, DISABLED_BY_ALLSERIES_LINE, disabled);
    int idx = value.intValue() + 1;

    if (fireEvent)
      fireLineChangeEvent(seriesIndex, oldValue, value);
  }


  /**
   * Treats `disabled[index]` as two bit flags (1 all-series line, 2 marker type) and sets or
   * clears `state` without adding it twice. For example, 1 with state 2 disabled becomes 3, and 3
   * with state 1 enabled becomes 2. Values outside 0..3 are left alone.
   */
  private void setLineDisabled(int index, int state, boolean disable)
  {
    switch (disabled[index])
    {
      case ENABLED:
        if (disable)
          disabled[index] += state;
        break;
      case DISABLED_BY_ALLSERIES_LINE:
      case DISABLED_BY_MARKERTYPE:

        // With only one flag set, the call either clears it when it is that flag or adds the other
        // one.
        if (state == disabled[index])
        {
          if (!disable)
            disabled[index] -= state;
        }
        else if (disable)
          disabled[index] += state;
        break;
      case DISABLED_BY_ALLSERIES_LINE | DISABLED_BY_MARKERTYPE:
        if (!disable)
          disabled[index] -= state;
        break;
    } // switch
  }




  /**
   * Return true if the current graph is a non-point line graph, a combination
   * or pareto graph without depth, or a radar graph.
   */
  public boolean isPropertySupported(ThinGraph graph)
  {
    // the line property is only enabled for depth == none
    // or for pareto which has its own set

    int graphType = graph.getGraphType();
    // The converter answers the point-type and combination-type checks for the graph's current
    // type.
    GraphTypeConverter converter = graph.getGraphTypeConverter();

    if ((GraphUtils.isLineGraph(graphType) && !converter.isPointType()) ||
        (converter.isCombinationType(graph) && graph.getDepthRadius() == 0) ||
        GraphUtils.isRadarGraph(graphType) ||
        (graphType == 102 && graph.getDepthRadius() == 0))
      return true;
    else
      return false;
  }


  /**
   * Factory method to create the editor component.
   */
  protected BaseWebBean createColumnBean(RenderingContext context)
  {
    // The switcher shows the choice by default, or the read-only text when a row's data names the
    // "Line" child.
    SwitcherBean switcher = new SwitcherBean();

    // Create the default version of the field...
    m_choice = new ChoiceBean();
    m_choice.setAttributeValue(UIConstants.ID_ATTR, new DataBoundValue(ID_KEY));
    m_choice.setAttributeValue(UIConstants.NAME_ATTR, new DataBoundValue(ID_KEY));
    m_choice.setAttributeValue(UIConstants.DISABLED_ATTR, new DataBoundValue(DISABLED_KEY));
    m_choice.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(DESC_KEY));
    m_choice.setSelectedValueBinding(new DataBoundValue(SELECT_KEY));
    m_choice.setAttributeValue(UIConstants.ON_CHANGE_ATTR, new DataBoundValue(JS_KEY));
    DataBoundValue linechildnodes = new DataBoundValue(CHILD_KEY);
    // Options come from the `DataObject` list under `CHILD_KEY`, each carrying the `lineName` text
    // and `lineValue` value that the option bean below binds.
    m_choice.setIndexedNodeList(new DataObjectListNodeList(linechildnodes));

    OptionBean option = new OptionBean();
    option.setTextBinding(OPTION_NAME);
    option.setValueBinding(OPTION_VALUE);
    m_choice.addIndexedChild(option);
    switcher.setDefault(m_choice);
    // ...and the alternative read-only text ("Line")
    StyledTextBean lineTxt = new StyledTextBean("OraFieldTextDisabled");
    lineTxt.setAttributeValue(UIConstants.ID_ATTR, new DataBoundValue(ID_KEY));
    lineTxt.setAttributeValue(UIConstants.NAME_ATTR, new DataBoundValue(ID_KEY));
    lineTxt.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(DESC_KEY));
    // The read-only text shows whatever sits under `SELECT_KEY`; `setParetoRowData` puts the
    // "None" resource string there.
    lineTxt.setTextBinding(SELECT_KEY);
    switcher.setNamedChild(LINE_CHILD_NAME, lineTxt);
    switcher.setChildNameBinding(new DataBoundValue(CHILD_NAME_KEY));
    return switcher;
  }



  public void setParetoRowData(RenderingContext arc,
                               HashMap data,
                               ThinGraph graph,
                               int seriesIndex)
  {
    // Pareto slot 0 is always `NULL_LINE` after init and renders as text; slot 1 holds the width
    // index and renders as a choice.
    Integer lineIndex = paretoIndices[seriesIndex];

    if (lineIndex.equals(new Integer(NULL_LINE)))
    {
      data.put(SELECT_KEY, getResourceString("gc_None"));
      data.put(CHILD_NAME_KEY, LINE_CHILD_NAME);
    }
    else
    {
      String eventOrigin = getEventOrigin();
      int length = lineList.length;
      URLEncoder urlEncoder = CaboUtils.getURLEncoder(arc);
      data.put(SELECT_KEY, lineIndex);
      data.put(ID_KEY, urlEncoder.encodeParameter(eventOrigin+seriesIndex));
      data.put(DESC_KEY, getTitle());

      DataObject[] colors = new DataObject[length];
      for (int i=0; i < length; i++)
      {
        DictionaryData lineData = new DictionaryData();
        lineData.put(OPTION_NAME, getResourceString(lineList[i]));
        // An option's value is its index in `lineList`, so "gc_3pixel" submits "2", which is width
        // minus one.
        lineData.put(OPTION_VALUE, String.valueOf(i));
        colors[i] = lineData;
      }
      data.put(CHILD_KEY, new ArrayDataSet(colors));
    }
  }


  public void setSeriesRowData(RenderingContext arc,
                               HashMap data,
                               String formname,
                               UISeries series,
                               int seriesIndex,
                               int row,
                               String[] additionalParameters)
  {
    // A row index of -1 marks the all-series row, which reads slot 0 below; other rows read slot
    // `seriesIndex`+1.
    boolean all = row == getRowCount();
    boolean isAllSeriesRow = (seriesIndex == -1);

    String eventorig = getEventOrigin();

    // The onchange script submits the form with the component path, source, the "bi_lCh" event and
    // this row's series index, which `handleComponentEvent` reads.
    data.put(JS_KEY,
             CaboUtils.getPartialPageOnClickSubmitFormScript(arc,
               formname, null, null,
               new String[][] {
                 {"bi_cPath", eventorig},
                 {"source", getEventSource()},
                 {"event", "bi_lCh"},
                 {"bi_index", Integer.toString(seriesIndex)}
               }, additionalParameters)
            );

    setChildData(arc, data,
                 lineIndices[seriesIndex+1],
                 seriesIndex,
                 isAllSeriesRow);

  }

  private void setChildData(RenderingContext arc,
                            HashMap data,
                            Integer currentlineIndex,
                            int seriesIndex,
                            boolean isAllSeriesRow)
  {
    String eventOrigin = getEventOrigin();

    // The all-series row lists `allLineList`, where index k means k pixels and 0 means none;
    // series rows list `lineList`, where index k means k+1 pixels.
    String[] theList = (isAllSeriesRow) ? allLineList : lineList;
    int num = theList.length;
    int selected = currentlineIndex.intValue();
    URLEncoder urlEncoder = CaboUtils.getURLEncoder(arc);

    // Values outside the list's range select position `num`, which is the position of the extra
    // option added below.
    if (selected >= 0 && selected <= num)
    {
      data.put(SELECT_KEY, currentlineIndex);
    }
    else  // None was selected
    {
      data.put(SELECT_KEY, new Integer(num));
    }

    // The id ends in the slot number, so the submitted value's name is what `handleLineEvent` and
    // `handleAllSeriesLineEvent` look for.
    data.put(ID_KEY, urlEncoder.encodeParameter(eventOrigin + (seriesIndex + 1)));
    data.put(DISABLED_KEY, new Boolean(isRowDisabled(seriesIndex+1)));
    data.put(DESC_KEY, getTitle());

    // an extra option for the blank or none entry
    if (selected == -1)
      num++;

    // Set the line options for each series.
    DataObject[] lines = new DataObject[num];
    // When an extra option exists, it is the one at `theList.length`: blank for the mixed
    // all-series row, "None" for a series with no line.
    for (int i=0; i < num; i++)
    {
      DictionaryData lineData = new DictionaryData();
      if (i == theList.length)
      {
        if (isAllSeriesRow)
          lineData.put(OPTION_NAME, " ");
        else
          lineData.put(OPTION_NAME, getResourceString("gc_None"));
      }
      else
      {
        lineData.put(OPTION_NAME, getResourceString(theList[i]));
      }
      lineData.put(OPTION_VALUE, String.valueOf(i));
      lines[i] = lineData;
    }
    data.put(CHILD_KEY, new ArrayDataSet(lines));
  }


  //
  // Pareto
  // ------------------
  public void initPareto(ThinGraph graph)
  {
    // Lazy: keeps existing indices so repeated requests don't reset the user's choice.
    if (paretoIndices == null)
       _initParetoIndices(graph);
  }

  private void _initParetoIndices(ThinGraph graph)
  {
    paretoIndices = new Integer[2];
    paretoIndices[0] = new Integer(NULL_LINE);
    // Widths of 0 or less fall back to index 0, the 1-pixel option.
    if (graph.getParetoLine().getWidth() > 0)
       paretoIndices[1] = new Integer(graph.getParetoLine().getWidth() - 1);
    else
       paretoIndices[1] = new Integer(0);
  }

  //
  // Series
  // ------------------

  public void init(ThinGraph graph)
  {
    // Lazy, like `initPareto`; `resetComponent` and `setStateAsObjectNode` clear or replace
    // `lineIndices`.
    if (lineIndices == null)
      _initLineIndices(graph);
  }


  private void _initLineIndices(ThinGraph graph)
  {
    try
    {
      UISeries series = graph.getUISeries();
      // Slot 0 is the all-series row, so the array has one slot more than the graph's series
      // count.
      int count = graph.getSeriesObjectCount()+1;  // + default series

      lineIndices = new Integer[count];

      if (graph.isLineDataLineDisplayed())
      {
        // Slot 0 takes the default width as-is, while series slots store width minus one to match
        // `lineList` positions.
        lineIndices[0] = new Integer(series.getDefaultLineWidth());
        for (int i=1; i < count; i++)
        {
          lineIndices[i] = new Integer(series.getLineWidth(i-1) - 1);
        }
        // This overwrites slot 0 with a value derived from the series rows, when there are any.
        if (count > 1)
          setAllSeriesRowIndex();
      }
      else
      {
        // Lines are hidden, so the same state as `setLinesToNone` is built: the all-series row
        // shows none and stays enabled, and each series is -1 and disabled.
        lineIndices[0] = new Integer(0);
        setLineDisabled(0, DISABLED_BY_ALLSERIES_LINE, false);
        Integer invisibleValue = new Integer(-1);
        for (int i=1; i < count; i++)
        {
          lineIndices[i] = invisibleValue;
          setLineDisabled(i, DISABLED_BY_ALLSERIES_LINE, true);
        }

        fireLineChangeEvent(0, null, lineIndices[0]);
      }
    }
    catch (SeriesOutOfRangeException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Puts the shared width into slot 0 when every series slot holds the same value, and -1
   * otherwise. For example, slots 2,2,2 give 3 (3 pixels), slots 1,2 give -1, and all -1 gives 0,
   * meaning none. With one series the loop does not run, and that series' value is used.
   */
  private void setAllSeriesRowIndex()
  {
    boolean setFlatValue = true;
    int checkLength = lineIndices.length - 1;
    for (int i = 1; setFlatValue && i < checkLength; i++)
    {
      setFlatValue = lineIndices[i].equals(lineIndices[i+1]);
    }

    // line widths are index + 1
    lineIndices[0] = (setFlatValue) ? new Integer(lineIndices[1].intValue() + 1)
                                    : new Integer(-1);
  }


  protected void resetComponent()
  {
    // Clearing both arrays makes the next `init` or `initPareto` rebuild them from the graph.
    lineIndices = null;
    paretoIndices = null;

    GraphCustomizerContext context = getGraphCustomizerContext();
    if (context == null || context.getView() == null)
      return;

    int count = getGraph().getSeriesObjectCount() + 1;  // plus the all series row
    // The flag array only grows, and only the rows in use are zeroed; without a context or view
    // the flags are left as they were.
    if (count > disabled.length)
      disabled = new int[count];
    for (int i=0; i < count; i++)
    {
       disabled[i] = 0;
    }
  }


  public void propertyChange(PropertyChangeEvent evt)
  {
    // Nothing happens before `init` has built the series slots.
    if (lineIndices == null || lineIndices.length == 0)
      return;

    String name = evt.getPropertyName();

    if (name.startsWith("markerShape"))
    {
      int seriesIndex = 0;
      // A property name without a numeric suffix refers to slot 0, the all-series row; a suffix is
      // used directly as the `lineIndices` slot.
      String index = name.substring("markerShape".length());
      if (index != null && index.length() > 0)
      {
        seriesIndex = Integer.parseInt(index);
      }

      // if a marker is shown, give lines that are off the default width
      boolean showMarker = ((Boolean)evt.getNewValue()).booleanValue();
      Integer normalSeriesLine = new Integer(GraphDefaultValues.getSeriesDefaultLineWidth() - 1);
      if (seriesIndex == 0)
      {
        // When all lines are off and markers become visible, lines come back: the all-series row
        // gets the default width, and each series without a line gets the default width minus one.
        if (lineIndices[0].intValue() == 0
              && showMarker)
        {
          lineIndices[0] = new Integer(GraphDefaultValues.getSeriesDefaultLineWidth());
          setLineDisabled(0, DISABLED_BY_ALLSERIES_LINE, false);
          for (int i=1; i < lineIndices.length; i++)
          {
            if (lineIndices[i].intValue() == -1)
            {
              lineIndices[i] = normalSeriesLine;
              setLineDisabled(i, DISABLED_BY_ALLSERIES_LINE, false);
            }
          }
        }
      }
      else if (lineIndices[seriesIndex].intValue() == -1
                  && showMarker)
      {
        // Only this series is given a line, then the all-series row is recalculated since the
        // series may now differ.
        lineIndices[seriesIndex] = normalSeriesLine;
        setAllSeriesRowIndex();
        setLineDisabled(seriesIndex, DISABLED_BY_ALLSERIES_LINE, false);
      }
    }
    else if (name.startsWith("markerType"))
    {
      int seriesIndex = 0;
      String index = name.substring("markerType".length());
      if (index != null && index.length() > 0)
      {
        seriesIndex = Integer.parseInt(index);
      }

      // The new value must be an `Integer`; types 0 and 2 enable the row, and any other value
      // disables it.
      int type = ((Integer)evt.getNewValue()).intValue();
      boolean disabled = true;
      switch (type)
      {
        case 0:
        case 2:
        {
          disabled = false;
          break;
        }
        case 1:
        case 3:
        {
          disabled = true;
          break;
        }
      }


      setLineDisabled(seriesIndex, DISABLED_BY_MARKERTYPE, disabled);

      // A change on slot 0 also applies to the series rows.
      if (seriesIndex == 0)
      {
        if (type == 0)
        {
           // For type 0, each series' flag comes from `MarkerTypeProperty`'s list, cycled by
           // series position when there are more series than entries.
           boolean[] list = MarkerTypeProperty.markerTypeDisabledList;
           for (int i=1; i < lineIndices.length; i++)
           {
              setLineDisabled(i, DISABLED_BY_MARKERTYPE, list[(i-1) % list.length]);
           }
        }
        else
        {
          for (int i=1; i < lineIndices.length; i++)
          {
             setLineDisabled(i, DISABLED_BY_MARKERTYPE, disabled);
          }
        }
      }
    }
  }


  static private final String[] allLineList = {
      "gc_None", "gc_1pixel", "gc_2pixel",
      "gc_3pixel", "gc_4pixel", "gc_5pixel", "gc_6pixel"};

  private static final int ZERO_LINE_WIDTH = -1;

  static private final String[] lineList = {
      "gc_1pixel", "gc_2pixel", "gc_3pixel", "gc_4pixel", "gc_5pixel", "gc_6pixel"};

  /**
   * Slot 0: all-series width (0 none, -1 mixed); slots 1..n: per-series width minus one, or -1 for
   * no line. Null until `init` runs or state is restored.
   */
  private Integer[] lineIndices = null;
  private static final int ENABLED = 0;
  private static final int DISABLED_BY_ALLSERIES_LINE = 1;
  private static final int DISABLED_BY_MARKERTYPE = 2;

  /**
   * Per-slot disable bits, same indexing as `lineIndices`; a row renders disabled when any bit is
   * set.
   */
  private int[] disabled = new int[GraphDefaultValues.getSeriesObjectCount() + 1];
  /**
   * Two slots: 0 is always `NULL_LINE`, 1 is pareto width minus one. Null until `initPareto` runs
   * or state is restored.
   */
  private Integer[] paretoIndices  = null;

  protected ChoiceBean m_choice = null;
  public static final String LINE_PROP = "line";


  protected void stringToIntArray(String string, int[] toSet)
  {
    // Copies no more values than either array holds; null entries become 0.
    Integer[] values = stringToIntegerList(string);
    for (int i = 0; i < values.length && i < toSet.length; i++)
    {
      if (values[i] == null)
        toSet[i] = 0;
      else
        toSet[i] = values[i].intValue();
    }
  }

  protected String intArrayToString(int[] array, int length)
  {
    // the length limits the output to the rows in use, which can be
    // fewer than the array holds

    if (array != null)
    {
      // Joins the first `length` values with "*", so {0,1,3} with length 3 gives "0*1*3"; a null
      // array gives null.
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < length; i++)
      {
        if (i > 0)
          sb.append("*");
        sb.append(array[i]);
      }
      return sb.toString();
    }

    return null;
  }


  public void setStateAsObjectNode(ObjectNode objectNode,
                                   boolean contentOnly)throws ThinException
  {
    // The base state is applied first, then `resetComponent` clears old values, so the saved
    // arrays must be restored only after that reset.
    super.setStateAsObjectNode(objectNode, contentOnly);

    // reset dialog's values so they are calculated again
    // based on the new properties
    resetComponent();
    PropertyNode p = null;

    p = (objectNode == null) ? null : objectNode.getProperty(S_SERIES_LINE_NAME);
    if (p != null)
      lineIndices = stringToIntegerList(p.getValueAsString());

    p = (objectNode == null) ? null : objectNode.getProperty(S_PARETO_LINE_NAME);
    if (p != null)
      paretoIndices = stringToIntegerList(p.getValueAsString());

    p = (objectNode == null) ? null : objectNode.getProperty(S_DISABLED_LINE_NAME);
    if (p != null)
      stringToIntArray(p.getValueAsString(), disabled);
  }

  public ObjectNode getStateAsObjectNode(String name,
                                         boolean contentOnly)
                                         throws ThinException
  {
    ObjectNode obj = super.getStateAsObjectNode(name, contentOnly);

    boolean changed = false;
    if (obj == null)
    {
      obj = new ObjectNode(name);
    }
    else
    {
      // A non-null base node already holds state, so it is returned even if this class adds
      // nothing.
      changed = true;
    }

    int num = 0;
    if (lineIndices != null)
    {
      obj.addProperty(S_SERIES_LINE_NAME, integerListToString(lineIndices));
      // Disabled flags are saved only alongside the series indices, limited to `getRowCount()`
      // rows.
      num = getRowCount();
      changed = true;
    }

    if (paretoIndices != null)
    {
      obj.addProperty(S_PARETO_LINE_NAME, integerListToString(paretoIndices));
      changed = true;
    }

    if (num > 0)
    {
      obj.addProperty(S_DISABLED_LINE_NAME, intArrayToString(disabled, num));
      changed = true;
    }

    // Null tells the caller there is no state to save.
    return (changed ? obj : null);
  }


  private boolean isRowDisabled(int index)
  {
    // Any set bit counts as disabled, whether it was set by the all-series line or by the marker
    // type.
    return disabled[index] > 0;
  }



}
