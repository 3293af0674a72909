/*
 * Keeps a working copy of a graph's series colors, shows it as color fields in a table column, and
 * writes accepted values back to the graph. For most graphs the copy has the default series color
 * in slot 0 and series i-1 in slot i; for pareto graphs it holds two colors, the bars and the
 * pareto line. processComponentInput parses "#RRGGBB" request parameters, named by event origin
 * plus row number, into the copy and marks rows that fail to parse in a parallel validity array.
 * validateNext sets every color that differs from the graph and then drops the copy, so the next
 * init or initPareto rereads the graph. The copies also round-trip through object-node state as
 * "*"-separated strings, and a reset event reloads them from a fresh graph that has only the
 * current style path.
 */
package oracle.dss.thin.beans.graphCustomizer;

import java.awt.Color;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import oracle.cabo.share.text.RGBColorFormat;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.color.ColorFieldBean;
import oracle.cabo.ui.beans.message.MessageLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.MessageData;
import oracle.dss.graph.UISeries;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class ColorProperty extends BaseGraphProperty
{
  public ColorProperty()
  {
    setThinBeanName("cl");
  }

  /**
   * Get the title of the Colors section. If it is not set, the default 
   * title is returned.
   * 
   * @return title of the Colors section.
   */
  public String getTitle()
  {
    if (super.getTitle() == null)
      return getResourceString("gc_BarColor");
    else
      return super.getTitle();
  }

  /**
   * Returns true at once when hidden; otherwise only colors that differ from the graph are set. On
   * a series index out of range or a number format error it returns false and skips
   * resetComponent, so the user's entries stay in the working copy.
   */
  public boolean validateNext(QueryParameterProvider qp)
  {
    if (!isVisible())
      return true;
    ThinGraph g = getGraph();
    UISeries uiseries = g.getUISeries();
    
    try
    {
      // 102 is the pareto graph type
      if (g.getGraphType() == 102)
      {
        // Pareto slot 0 is the bar color of series 0 and slot 1 is the pareto line color.
        Color c = m_SeriesPareto[0];
        if (!uiseries.getColor(0).equals(c))
          uiseries.setColor(c, 0);
        c = m_SeriesPareto[1];
        if (!g.getParetoLine().getColor().equals(c))
          g.getParetoLine().setColor(c);
      }
      else
      {
        Color c = m_Series[0];     // Default Series Color
        // Slot 0 can be null when no default was submitted, which is why this compare goes through
        // Utility.compareObj rather than equals as in the pareto branch.
        if (!Utility.compareObj(c, uiseries.getDefaultColor()))
          uiseries.setDefaultColor(c);
        // Slot i maps to series i-1: a copy of length 4 updates series 0, 1 and 2.
        for (int i=1; i<m_Series.length; i++)
        {
          c = m_Series[i];
          if (!Utility.compareObj(c, uiseries.getColor(i - 1)))
            uiseries.setColor(c, i - 1);
        }
      }
    }
    catch (SeriesOutOfRangeException se)
    {
      se.printStackTrace();
      return false;
    }
    catch(NumberFormatException nbe)
    {
      return false;
    }

    // Dropping the copy after applying makes later reads reflect the graph again.
    resetComponent();
    return true;
  }

  /**
   * Reads the submitted colors into the working copy. Missing or empty parameters leave a slot as
   * loaded. A bad value flags its row and keeps the earlier color. For non-pareto graphs a
   * non-empty row 0 (default) wins over all per-series rows.
   */
  protected void processComponentInput(QueryParameterProvider qp)
    throws oracle.dss.thin.beans.ThinException
  {
    if (!isVisible())
      return;
    ThinGraph g = getGraph();
    UISeries uiseries = g.getUISeries();
    String sSelect = getEventOrigin();
    // The pattern expects a "#" and two hex digits per channel, so "#FF0000" parses to red.
    RGBColorFormat cf = new RGBColorFormat("#RRGGBB");

    if (g.getGraphType() == 102)
    {
      // initPareto loads only when the copy is null, so values parsed earlier but not yet applied
      // are kept.
      initPareto(g);
      for (int i=0; i <m_SeriesPareto.length; i++)
      {
        String sColorCurr = qp.getQueryParameter(sSelect + i);
        // Each pareto row starts valid so a value the user has corrected clears its earlier error.
        m_validColors[i] = true;
        if ((sColorCurr != null) && (sColorCurr.length() > 0))
        {
          try
          {
            m_SeriesPareto[i] = cf.parse(sColorCurr);
          }
          catch (ParseException pe)
          {
            m_validColors[i] = false;
          }
        }
      }
    }
    else
    {
      // As in the pareto branch, init loads from the graph only when no copy exists.
      init(g);
      String sColorDefault = qp.getQueryParameter(sSelect + 0);
      if ((sColorDefault != null) && (sColorDefault.length() > 0))
      {
        try
        {
          m_Series[0] = cf.parse(sColorDefault);
        }
        catch (ParseException pe)
        {
          m_validColors[0] = false;
        }
        for (int i = 1; i < m_Series.length; i++)
        {
          // The default is copied into every series slot: "#00FF00" with three series makes all
          // four slots green. If parsing failed, the slot-0 value from init is copied instead.
          m_Series[i] = m_Series[0];
        }
      }
      else
      {
        // With no default given, slot 0 becomes null, and validateNext then sets a null default
        // color if the graph has one.
        m_Series[0] = null;
        for (int i=1; i <getRowCount();i++)
        {
          // Parameter names are origin plus row number, matching the ids written by
          // setSeriesRowData.
          String sColorCurr = qp.getQueryParameter(sSelect + i);
          if ((sColorCurr != null) && (sColorCurr.length() > 0)) {
            try
            {
              m_Series[i] = cf.parse(sColorCurr);
            }
            catch (ParseException pe)
            {
              m_validColors[i] = false;
            }
          }
        }
      }
    }
  }

  /**
   * Only "bi_clReset" is acted on, returning the reset result (0); any other event returns 1.
   */
  public int handleComponentEvent(QueryParameterProvider qp)
    throws oracle.dss.thin.beans.ThinException
  {
    String sEvent = qp.getQueryParameter("event");

    if (sEvent.equals("bi_clReset"))
      return handleResetColorEvent(qp);

    return 1;
  }

  protected int handleResetColorEvent(QueryParameterProvider qp) throws ThinException
  {
    try
    {
      // A new graph carrying only the current style path supplies the colors, so the rebuilt list
      // holds that style's colors and the user's edits are dropped.
      ThinGraph g = new ThinGraph();
      g.setStylePath(getGraph().getStylePath());
      _initColorList(g);
    }
    catch (Exception e)
    {
      // Any failure is only logged; the method still returns 0.
      getErrorHandler().log(e.getMessage(), getClass().getName(),
                            "handleResetColorEvent(QueryParameterProvider)");
    }
    return 0;
  }

  /**
   * Make the reset button for the cabo table rows if appropriate.
   */
  protected void setFooter(RenderingContext context, String formName, 
                           String[] extraParams)
  {
    if (hasResetButton())
    {
      ButtonBean reset = new ButtonBean();

      NodeUtils.setTextAndAccessKey(reset, 
        getResourceString("gc_ResetColors"));
      CaboUtils.setAccessKeyShortDesc(context, reset, 
        getResourceString("accessFormat"), 
        getResourceString("gc_ResetColors"), 
        getResourceString("resetColorsDesc"));

      // The button posts a partial-page submit with event "bi_clReset", which handleComponentEvent
      // sends to handleResetColorEvent.
      reset.setOnClick(CaboUtils.getPartialPageSubmitFormScriptWithEventTarget(
                            context, false, true, true, formName, 
                            getEventSource(), getEventOrigin(), null, 
                            "bi_clReset", 
                            (String[][])null, 
                            getEventTarget("bi_clReset"), extraParams));
      m_column.setFooter(reset);
    } else
      m_column.setFooter(null);
  }

  /**
   * Check to see if this is eligible to have the reset button or not.
   */
  private boolean hasResetButton()
  {
    ThinGraph g = getGraph();
    // Pareto graphs (type 102) get no reset button.
    return (g.getGraphType() != 102);
  }

  /**
   * Create the node that shows colors in the cabo table: a styled text node 
   * in editing mode (a new one per call), otherwise a color field wrapped in 
   * a message layout that is created once.
   */
  protected BaseWebBean createColumnBean(RenderingContext context)
  {
    if (CaboUtils.isEditableFacet(context))
    {
      StyledTextBean st = new StyledTextBean("OraInstructionText");
      // In editing mode the color value is shown as plain text through the same SELECT_KEY binding
      // that the color field uses.
      st.setTextBinding(SELECT_KEY);
      st.setAttributeValue(UIConstants.ID_ATTR, 
        new DataBoundValue(ID_KEY));
      st.setAttributeValue(UIConstants.NAME_ATTR, 
        new DataBoundValue(ID_KEY));
      st.setAttributeValue(UIConstants.ON_CHANGE_ATTR, 
        new DataBoundValue(JS_KEY));
      st.setAttributeValue(UIConstants.SHORT_DESC_ATTR, 
        new DataBoundValue(DESC_KEY));
      return st;
    } else 
    {
      ColorFieldBean colorBean = new ColorFieldBean();
      colorBean.setAttributeValue(UIConstants.ID_ATTR, 
        new DataBoundValue(ID_KEY));
      colorBean.setAttributeValue(UIConstants.NAME_ATTR, 
        new DataBoundValue(ID_KEY));
      colorBean.setAttributeValue(UIConstants.ON_CHANGE_ATTR, 
        new DataBoundValue(JS_KEY));
      colorBean.setAttributeValue(UIConstants.VALUE_ATTR, 
        new DataBoundValue(SELECT_KEY));
      colorBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR, 
        new DataBoundValue(DESC_KEY));
      // One message layout is made and reused, so setSeriesRowData and the error binding act on
      // the same node that is rendered.
      if (m_colorMessage == null) 
      {
        m_colorMessage = new MessageLayoutBean(null, colorBean);
      }
      return m_colorMessage;
    }
  }

  /**
   * For pareto there are 2 colors one for the bar colors and one for the line.
   */
  public void setParetoRowData(RenderingContext context, HashMap curr, ThinGraph g, 
                               int seriesIndex)
  {
    // Only rows 0 and 1 exist in the two-element pareto copy; other indices get an id and title
    // but no color.
    if ((seriesIndex == 0) || (seriesIndex == 1))
    {
      curr.put(SELECT_KEY, m_SeriesPareto[seriesIndex]);
    }
    String sSelect = getEventOrigin();
    URLEncoder ue = CaboUtils.getURLEncoder(context);
    // The id is origin plus index, the same name processComponentInput reads back.
    curr.put(ID_KEY, ue.encodeParameter(sSelect + seriesIndex)); 
    curr.put(DESC_KEY, getTitle());
  }

  /**
   * Puts the color value, id, title tooltip and change script on the 
   * column rows.
   */
  public void setSeriesRowData(RenderingContext context, HashMap curr, String formName,
                               UISeries uiseries, int seriesIndex,
                               int countSeries,
                               String[] extraParams)
  {
    // seriesIndex -1 is the default-color row and maps to slot 0; series k maps to slot k+1.
    // isLastRow depends only on countSeries matching getRowCount(), not on this row.
    boolean isFirstRow = false;
    boolean isLastRow = (countSeries == getRowCount());
    int iSeries = seriesIndex;
    if (iSeries == -1)
    {
      isFirstRow = true;
    }
    String sSelect = getEventOrigin();
    URLEncoder ue = CaboUtils.getURLEncoder(context);
    //do not set these if no data to show
    Object c = null;
    if (CaboUtils.isEditableFacet(context))
    {
      // In editing mode a slot that holds no Color, such as a null default, is shown as white.
      if ((m_Series[seriesIndex + 1] instanceof Color))
        c = m_Series[seriesIndex + 1];
      else
        c = Color.white;
    }
    else
      c = m_Series[seriesIndex + 1];

    // A null color leaves SELECT_KEY unset, so the row shows no value.
    if (c != null)
    {
      try
      {
        String sValue = CaboUtils.getColorValue((Color)c);
        if (sValue != null)
          sValue = sValue.toUpperCase();
        curr.put(SELECT_KEY, sValue);
      }
      catch (Exception e)
      {
      }
    }
    // After this increment seriesIndex is the row number (-1 becomes 0, series 0 becomes 1), used
    // for the id and the validity flag.
    seriesIndex++;
    curr.put(ID_KEY, ue.encodeParameter(sSelect + seriesIndex));
    String sDesc = getTitle();
    curr.put(DESC_KEY, sDesc);

    String sOnChange = null;
    if (isFirstRow)
    {
      // The default row's script gets the series count, the new value and the origin; any other
      // row gets the second script only when isLastRow holds.
      sOnChange = "return biSeriesSetColor(this.form, " +
                  countSeries +
                  ", this.value, '" + sSelect + "');";
    }
    else if (isLastRow)
    {
      sOnChange = "return biSeriesSetColorField(" +
                  sSelect + 0 +
                  ", '');";
    }
    //todo: change should attach onBlur or onChange?
    if (sOnChange != null)
      curr.put(JS_KEY, sOnChange);

    //clear the error message if required
    if (!m_validColors[seriesIndex])
    {
      // An error is bound once and the flag is then cleared, so the message does not repeat on
      // later renders.
      MessageData.bindNode(m_colorMessage, ID_KEY + seriesIndex);
      m_validColors[seriesIndex] = true;
    }
  }

  /**
   * @return empty
   */
  public String getAutomaticString()
  {
    return "";
  }

  /**
   * reset for update.
   */
  protected void resetComponent()
  {
    // To display changed values
    m_Series = null;
    // Nulling both copies makes the next init or initPareto reload from the graph; the validity
    // array is kept but all rows are marked valid.
    m_SeriesPareto = null;
    if (m_validColors != null)
    {
      for (int i = 0; i < m_validColors.length; i++)
        m_validColors[i] = true;
    }
  }

  public void initPareto(ThinGraph g)
  {
    // Loads the pareto colors only when no copy exists, so pending user edits survive repeated
    // calls.
    if (m_SeriesPareto == null)
      _initParetoColor(g);
  }

  private void _initParetoColor(ThinGraph g)
  {
    try
    {
      m_SeriesPareto = new Color[2];
      m_SeriesPareto[0] = g.getUISeries().getColor(0);
      m_SeriesPareto[1] = g.getParetoLine().getColor();
      // The validity array is only ever replaced to grow, here to at least two rows, each marked
      // valid.
      if ((m_validColors == null) || (m_validColors.length < 2))
      {
        m_validColors = new boolean[2];
        for (int i = 0; i < m_validColors.length; i++)
          m_validColors[i] = true;
      }
    }
    catch (SeriesOutOfRangeException se)
    {
    }
  }

  public void init(ThinGraph g)
  {
    if (m_Series == null)
      _initColorList(g);
  }

  private void _initColorList(ThinGraph g)
  {
    try
    {
      UISeries uiseries = g.getUISeries();
      // One extra slot holds the default color: a graph with 3 series gives a copy of length 4.
      int countSeries = g.getSeriesObjectCount() + 1;
      //+ the default one
      m_Series = new Color[countSeries];
      Color cDefault = uiseries.getDefaultColor();
      if(cDefault == null)
        m_Series[0] = null ;
      else
        m_Series[0] = cDefault;  //default color
      for (int i = 1; i < countSeries; i++)
      {
        m_Series[i] = uiseries.getColor(i - 1);
      }

      int countRows = getRowCount();
      // Validity is sized by table rows and replaced only when too short, with every row starting
      // valid.
      if ((m_validColors == null) || (m_validColors.length < countRows))
      {
        m_validColors = new boolean[countRows];
        for (int i = 0; i < m_validColors.length; i++)
          m_validColors[i] = true;
      }
    }
    catch (SeriesOutOfRangeException se)
    {
      se.printStackTrace();
    }
  }

/**
   * Add in the error string of all the error rows in the cabo page.
   *
   * @param context  
   * @param md  the message data used to show error.
   */
  protected void addMessageData(RenderingContext context, MessageData md)
  {
    // p is the row number, so the error key ID_KEY + p matches the field id given by
    // setSeriesRowData.
    for (int p = 0; p < m_validColors.length; p++)
    {
      if (!m_validColors[p])
      {
        MessageData.bindNode((MutableUINode)(getContentUINode(context)), ID_KEY + p);
        md.addError(ID_KEY + p, getResourceString("colorTip"), 
                    null, getTitle(), null);
      }
    }
  }


  /**
   * Reset the colors so the ones specified in the object node are 
   * set correctly in the component. Then reset the error indicators 
   * since all are now valid.
   */
  public void setStateAsObjectNode(ObjectNode state, boolean bRecursive)
    throws ThinException
  {
    super.setStateAsObjectNode(state, bRecursive);
    Color[] colorList = null;
    // Resetting first means a color list missing from the state leaves that copy null, so it is
    // reloaded from the graph instead of keeping stale values.
    resetComponent();
    PropertyNode series = (state == null) ? null : 
                           state.getProperty(S_SERIES_COLOR_NAME);
    if (series != null)
    {
      colorList = stringToColorList(series.getValueAsString());
      m_Series = colorList;
    }
    PropertyNode palist = (state == null) ? null : 
                           state.getProperty(S_PARETO_COLOR_NAME);
    if (palist != null)
    {
      colorList = stringToColorList(palist.getValueAsString());
      m_SeriesPareto = colorList;
    }

    // The validity array is sized to whichever list this graph type uses and only replaced when
    // too short.
    if (getGraph().getGraphType() == 102 && m_SeriesPareto != null)
    {
      if ((m_validColors == null) || (m_validColors.length < m_SeriesPareto.length))
        m_validColors = new boolean[m_SeriesPareto.length];
    }
    else if (m_Series != null)
    {
      if ((m_validColors == null) || (m_validColors.length < m_Series.length))
        m_validColors = new boolean[m_Series.length];
    }

    // Restored colors are all treated as valid, clearing any earlier error flags.
    if (m_validColors != null)
    {
      for (int i = 0; i < m_validColors.length; i++)
        m_validColors[i] = true;
    }
  }

  /**
   * Preserve the styles of the colors.
   */
  public ObjectNode getStateAsObjectNode(String nodeName, boolean bRecursive)
    throws ThinException
  {
    ObjectNode state = super.getStateAsObjectNode(nodeName, bRecursive);
    // bNode records whether there is anything to save; null is returned only when the superclass
    // gave no node and both copies are null.
    boolean bNode = false;

    if (state == null)
      state = new ObjectNode(nodeName);
    else
      bNode = true;

    if (m_Series != null)
    {
      state.addProperty(S_SERIES_COLOR_NAME, colorListToString(m_Series));
      bNode = true;
    }

    if (m_SeriesPareto != null)
    {
      state.addProperty(S_PARETO_COLOR_NAME, colorListToString(m_SeriesPareto));
      bNode = true;
    }

    if (bNode)
      return state;

    return null;
  }

  /**
   * Splits on "*" and parses each entry as "#RRGGBB". Entries of length 1 or less, such as the "#"
   * written for null, become null; entries that fail to parse are dropped, so later colors move up
   * one slot. For example "#FF0000*#*#00FF00" gives red, null, green.
   */
  protected Color[] stringToColorList(String sColorList)
    throws ThinException
  {
    RGBColorFormat cf = new RGBColorFormat("#RRGGBB");
    // StringTokenizer skips empty tokens, so "**" between colors adds no entry.
    StringTokenizer st = new StringTokenizer(sColorList, "*");
    List list = new ArrayList();

    while (st.hasMoreTokens())
    {
      String colorString = st.nextToken();
      try
      {
        if ((colorString != null) && (colorString.length() > 1))
          list.add(cf.parse(colorString));
        else
          list.add(null);
      }
      catch (ParseException pe)
      {
        // silent fail - the entry is skipped
      }
    }
    return (Color[])list.toArray(new Color[list.size()]);
  }

  protected String colorListToString(Color[] colorList)
  {
    if (colorList != null)
    {
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < colorList.length; i++)
      {
        if (i > 0)
          sb.append("*");
        // Null slots are written as "#" so stringToColorList restores them as null and keeps slot
        // positions.
        if (colorList[i] == null)
          sb.append("#");
        else
          sb.append(CaboUtils.getColorValue(colorList[i]));
      }
      return sb.toString();
    }
    // A null list is saved as an empty string.
    return "";
  }

  private static final String S_PARETO_COLOR_NAME = "pcl";
  private static final String S_SERIES_COLOR_NAME = "scl";
  /**
   * One flag per table row number; false means that row's last submitted value failed to parse.
   */
  private boolean[] m_validColors = null;
  /**
   * Slot 0 is the default color and slot i is series i-1; null means reload from the graph.
   */
  private Color[] m_Series = null;
  /**
   * Bar color in slot 0 and pareto line color in slot 1; null means reload from the graph.
   */
  private Color[] m_SeriesPareto = null;
  /**
   * Shared by createColumnBean and setSeriesRowData so errors bind to the rendered node.
   */
  protected BaseWebBean m_colorMessage = null;

  /**
   * Used for each row in the table to hold either the color field or a title to the row header.
   */
  private static final String SELECT_KEY = "goColor";
  /**
   * Used for each row in the table to hold either the color id.
   */
  private static final String ID_KEY = "goColorID";
  /**
   * Used for each row in the table to hold the js event to dynamically change the color.
   */
  private static final String JS_KEY = "goColorjs";
  /**
   * Used for each row in the table to hold the tool tip text.
   */
  private static final String DESC_KEY = "goColorDesc";

}
