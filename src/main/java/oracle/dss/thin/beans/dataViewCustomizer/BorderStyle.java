/*
 * Tracks one border style choice per row for a data view's border editor. Row 0 is the outline
 * shared by all borders and rows 1 to 4 are the single borders; each row stores an index into
 * styleList. setViewStyle fills the rows from a ViewStyle. Request parameters and bi_bdStyle
 * events then change them, and a linked BorderColor is kept in step with the chosen widths.
 * setRowData renders one choice control per row, and apply writes the rows back into a ViewStyle.
 */
package oracle.dss.thin.beans.dataViewCustomizer;

import java.awt.Color;
import java.util.HashMap;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.collection.DataObjectListNodeList;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;

/**
 * Bean presentation logic to handle border style for the contextual Dataview customizer.
 */
public class BorderStyle extends BaseThinBeanUI implements BorderColumnAccess
{
  /**
   * Default Constructor.
   */
  public BorderStyle()
  {
    super();
    setThinBeanName("bs");
  }

  /**
   * @return DataView component's viewstyle
   */
  public ViewStyle getViewStyle()
  {
    return m_viewStyle;
  }

  public void setViewStyle(ViewStyle vs)
  {
    m_viewStyle = vs;
    // Rebuilds every row from the new style, so selections that were never applied are dropped.
    init(vs);
  }

  protected void init(ViewStyle vs)
  {
    // Each entry is a styleList index; for example, a border drawn solid and 2 pixels wide reads
    // as 2.
    styleIndices = new int[ROW_COUNT];
    // rows 1-4 hold the individual borders, row 0 the outline of all borders
    styleIndices[1] = getStyleIndex(vs, 4);
    styleIndices[2] = getStyleIndex(vs, 1);
    styleIndices[3] = getStyleIndex(vs, 2);
    styleIndices[4] = getStyleIndex(vs, 8);

    // Row 0 takes the shared index only when all four borders match: 3,3,3,3 gives 3, while
    // 3,3,1,3 gives NO_SELECTED_INDEX (0).
    if ((styleIndices[2] == styleIndices[1])
        && (styleIndices[2] == styleIndices[3])
        && (styleIndices[2] == styleIndices[4]))
      styleIndices[0] = styleIndices[2];
    else
      styleIndices[0] = NO_SELECTED_INDEX;
  }

  /**
   * Apply the given values of the component into the given ViewStyle
   * @param style the viewstyle to apply setting
   */
  public void apply(ViewStyle style)
  {
    // An outline of 0 means the borders differ or are all NotSpecified, so each border is written
    // on its own. Otherwise the single outline index is applied in one call with code 15.
    if (styleIndices[0] == NO_SELECTED_INDEX)
    {
      applyIfSpecified(style, 4, styleIndices[1]);
      applyIfSpecified(style, 1, styleIndices[2]);
      applyIfSpecified(style, 2, styleIndices[3]);
      applyIfSpecified(style, 8, styleIndices[4]);
    } else
    {
      applyIfSpecified(style, 15, styleIndices[0]);
    }
  }

  private void applyIfSpecified(ViewStyle style, int border, int styleIndex)
  {
    // A "NotSpecified" row on a border that shows no listed style is skipped, so that border keeps
    // its values. On a border with a listed style, it clears the style and width below.
    if (styleIndex == NO_SELECTED_INDEX && getStyleIndex(style, border) == NO_SELECTED_INDEX) return;

    // Style and width are set only when they differ from the current values.
    if (styleList[styleIndex].getBorderStyle() != style.getBorderStyle(border))
      style.setBorderStyle(border, styleList[styleIndex].getBorderStyle());
    if (styleList[styleIndex].getBorderWidth() != style.getBorderWidth(border))
      style.setBorderWidth(border, styleList[styleIndex].getBorderWidth());

    // Index 0 (NotSpecified, style 0, width 0) also marks the border's style and width as not
    // used.
    if (styleIndex == 0)
    {
      style.setBorderStyleUsed(border, false);
      style.setBorderWidthUsed(border, false);
    }
  }

  /**
   * Look for parameters which set the styles of the panel's data.
   * @param provider the parameter provider
   * @throws ThinException if error occurs.
   */
  protected void processComponentInput(QueryParameterProvider provider) throws ThinException
  {
    // After resetComponent the indices are null, so request parameters are ignored until
    // setViewStyle runs again.
    if (styleIndices == null) return;

    String baseKey = getParameterName();
    try
    {
      // Reads parameters named baseKey plus the row number, 0 to 4. A non-numeric value ends the
      // loop through the catch and leaves the later rows unchanged.
      for (int i = 0; i < styleIndices.length; i++)
      {
        String param = provider.getQueryParameter(baseKey + i);
        if (param != null && param.length() > 0) styleIndices[i] = Integer.parseInt(param);
      }
    } catch (NumberFormatException ex)
    {
    }
  }

  public int handleComponentEvent(QueryParameterProvider queryParams)
          throws ThinException
  {
    String event = queryParams.getQueryParameter("event");
    if (event != null && event.equals("bi_bdStyle"))
    {
      String index = queryParams.getQueryParameter("bi_index");
      if (index != null)
      {
        // A non-numeric bi_index throws NumberFormatException, which this method does not catch.
        int nIndex = Integer.parseInt(index);
        if (nIndex == 0)
        {
          handleAllBorders(queryParams);
        } else
        {
          handleBorder(queryParams, nIndex);
        }
      }
    } else
    {
      return super.handleComponentEvent(queryParams);
    }
    // Returns 0 after handling a border style event; any other event goes to the superclass.
    return 0;
  }

  private void handleAllBorders(QueryParameterProvider queryParams)
  {
    String baseKey = getParameterName();
    String param = queryParams.getQueryParameter(baseKey + 0);
    int selected = 0;
    try
    {
      // A missing or non-numeric row 0 value throws NumberFormatException, which is caught. No row
      // changes, and selected stays 0, so the color object is given width 0.
      selected = Integer.parseInt(param);
      for (int i = 0; i < styleIndices.length; i++)
      {
        styleIndices[i] = selected;
      }
    } catch (NumberFormatException e)
    {
    }

    // The color object gets the chosen style's width for row 0; for example, vs_3Solid gives 3.
    if (_borderColor != null)
      _borderColor.updateBorderColor(0, styleList[selected].getBorderWidth());
  }

  private void handleBorder(QueryParameterProvider queryParams, int index)
  {
    String baseKey = getParameterName();
    String param = queryParams.getQueryParameter(baseKey + index);
    try
    {
      if (param != null && param.length() > 0) styleIndices[index] = Integer.parseInt(param);
    } catch (NumberFormatException ex)
    {
    }
    // Row 0 is recomputed because changing one border can make all four equal or break their
    // match.
    setOutline();

    if (_borderColor != null)
      _borderColor.updateBorderColor(index, styleList[styleIndices[index]].getBorderWidth());
  }

  private void setOutline()
  {
    boolean allSame = true;
    // Compares the pairs 1-2, 2-3 and 3-4 and stops at the first mismatch; when all are equal, row
    // 1's index is copied into row 0.
    for (int i = 1; allSame && i < styleIndices.length - 1; i++)
    {
      allSame = styleIndices[i] == styleIndices[i + 1];
    }
    if (allSame) styleIndices[0] = styleIndices[1];
    else styleIndices[0] = NO_SELECTED_INDEX;
  }

  protected void updateBorderStyle(Color[] borderColor, int selectedRow)
  {
    int styleIndex = styleIndices[selectedRow];
    int borderWidth = 0;
    // An index outside styleList leaves the width at 0.
    if (styleIndex >= 0 && styleIndex < styleList.length)
    {
      borderWidth = styleList[styleIndex].getBorderWidth();
    }

    if (selectedRow == 0)
    {
      // A color set on the outline while its width is 0 turns each zero-width border (NotSpecified
      // or vs_NoLine) into index 1, a 1-pixel solid line, so the color shows. Borders that already
      // have a width keep their style.
      if ((borderColor[selectedRow]!=null) && borderWidth == 0)
      {
        
        for (int i = 1; i < styleIndices.length; i++)
        {
          if (styleList[styleIndices[i]].getBorderWidth() == 0)
          {
            styleIndices[i] = 1; //change all to 1 pixel
          }
        }
        setOutline();
      }
      else if (borderColor[selectedRow] == null)
      {
        // Clearing the outline color resets every row, outline included, to NotSpecified.
        for (int i = 0; i < styleIndices.length; i++)
        {
          styleIndices[i] = 0;
        }
      }
    } else
    {
      // For a single border, a color with zero width switches to 1-pixel solid, and no color with
      // some width switches to NotSpecified. Row 0 is then rebuilt.
      if ((borderColor[selectedRow]!=null) && borderWidth == 0 )
      {
        styleIndices[selectedRow] = 1; // reset to 1 pixel border
        setOutline();
      } else if (borderColor[selectedRow] == null && borderWidth != 0)
      {
        styleIndices[selectedRow] = 0;// reset to no border style
        setOutline();
      }
    }
  }

  /**
   * @return the choice bean used to select a border style
   */
  public UINode getContentUINode(RenderingContext rc)
  {
    // The choice bean is built once and reused; its attributes are bound to keys that setRowData
    // fills for each row.
    if (m_choice == null)
    {
      m_choice = new ChoiceBean();
      m_choice.setAttributeValue(UIConstants.ID_ATTR,
              new DataBoundValue(ID_KEY));
      m_choice.setAttributeValue(UIConstants.NAME_ATTR,
              new DataBoundValue(ID_KEY));
      m_choice.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
              new DataBoundValue(DESC_KEY));
      m_choice.setSelectedValueBinding(new DataBoundValue(SELECT_KEY));
      m_choice.setAttributeValue(UIConstants.ON_CHANGE_ATTR,
              new DataBoundValue(JS_KEY));

      DataBoundValue indexedBinding = new DataBoundValue(
              CHILD_KEY);

      m_choice.setIndexedNodeList(new DataObjectListNodeList(
              indexedBinding));
      OptionBean indexChild = new OptionBean();
      indexChild.setTextBinding(OPTION_NAME);
      indexChild.setValueBinding(OPTION_VALUE);
      m_choice.addIndexedChild(indexChild);
    }

    return m_choice;
  }

  /**
   * @param rc the rendering context
   * @param data the row data
   * @param formName the html form name
   * @param rowIndex the row index 
   * @param currentRowIndex the current detail panel row index
   * @param dominant the dominant components for the partial page submit
   */
  public void setRowData(RenderingContext rc, HashMap data, String formName, int rowIndex, int currentRowIndex, String[] dominant)
  {
    String baseKey = getParameterName();
    URLEncoder urlEncoder = CaboUtils.getURLEncoder(rc);

    // URLEncoder.encodeParameter encodes Strings so that
    // they are valid parameter names (no special characters)

    data.put(SELECT_KEY, new Integer(styleIndices[rowIndex]));
    // The control name matches the parameter read back in processComponentInput and the event
    // handlers; for example, row 2 uses the event origin plus "style2".
    data.put(ID_KEY, urlEncoder.encodeParameter(baseKey + rowIndex));
    data.put(DESC_KEY, getColumnName());
    // Changing the choice submits a partial page bi_bdStyle event with the row index.
    // handleComponentEvent sends index 0 to handleAllBorders and any other index to handleBorder.
    data.put(JS_KEY, CaboUtils.getPartialPageOnClickSubmitFormScript(rc, formName, null,
            null, new String[][]{{"bi_cPath", getEventOrigin()},
                    {"source", getEventSource()},
                    {"event", "bi_bdStyle"},
                    {"bi_index", Integer.toString(rowIndex)}}, dominant));

    // One option per styleList entry, valued with its index as text (0 to 8), so the submitted
    // value is a styleList index.
    int size = styleList.length;
    DataObject[] cvalues = new DataObject[size];
    for (int i = 0; i < size; i++)
    {


      DictionaryData childRow = new DictionaryData();

      if (i != styleList.length)
        childRow.put(OPTION_NAME, styleList[i].getText());
      else
        childRow.put(OPTION_NAME, " ");

      childRow.put(OPTION_VALUE, String.valueOf(i));

      cvalues[i] = childRow;
    }
    data.put(CHILD_KEY, new ArrayDataSet(cvalues));
  }

  /**
   * @return parameter string to identify the request
   */
  public String getParameterName()
  {
    return getEventOrigin() + "style"; //$NON-NLS-1$
  }

  /**
   * @return overwritten name for table heading, default uses display name
   */
  public String getColumnName()
  {
    return getResourceString("vs_Style"); //$NON-NLS-1$
  }

  /**
   * Clears the selected styles.
   */
  public void resetComponent()
  {
    styleIndices = null;
  }

  private static final int ROW_COUNT = 5;
  /**
   * Has the same value, 0, as the NotSpecified entry, so "no shared outline" and "not specified"
   * are the same index.
   */
  private int NO_SELECTED_INDEX = 0;

  private int getStyleIndex(ViewStyle vs, int border)
  {
    // Returns the first matching entry, and 0 when nothing matches.
    int styleIndex = NO_SELECTED_INDEX;
    int borderWidth = vs.getBorderWidth(border);
    int borderStyle = vs.getBorderStyle(border);
    for (int k = 0; k < styleList.length; k++)
    {
      if (borderStyle == styleList[k].getBorderStyle())
      {
        // solid borders are told apart by their width
        if (borderStyle == 1)
        {
          // For example, style 1 with width 3 skips entries 1 and 2 and matches entry 3, while a
          // solid width of 5 matches nothing and yields 0. Other styles match on style alone, so a
          // double border returns 5 whatever its width.
          if (borderWidth == styleList[k].getBorderWidth())
          {
            styleIndex = k;
            break;
          }
        } else
        {
          styleIndex = k;
          break;
        }
      }
    }
    return styleIndex;
  }

  /**
   * Positions matter: they are the indices stored in styleIndices and sent back by the choice
   * options.
   */
  private StyleListEntry[] styleList = {
          new StyleListEntry("NotSpecified", 0, 0),
          new StyleListEntry("vs_1Solid", 1, 1),
          new StyleListEntry("vs_2Solid", 1, 2),
          new StyleListEntry("vs_3Solid", 1, 3),
          new StyleListEntry("vs_4Solid", 1, 4),
          new StyleListEntry("vs_Double", 6, 3),
          new StyleListEntry("vs_Dotted", 3, 1),
          new StyleListEntry("vs_Dashed", 2, 1),
          new StyleListEntry("vs_NoLine", 7, 0)
  };

  class StyleListEntry
  {
    private String key;
    int style;
    int width;

    public StyleListEntry(String key, int s, int w)
    {
      this.key = key;
      style = s;
      width = w;
    }

    public String getText()
    {
      // The key is looked up as a resource string, so the label follows the current locale.
      return getResourceString(key);
    }

    public int getBorderStyle()
    {
      return style;
    }

    public int getBorderWidth()
    {
      return width;
    }
  }

  /**
   * Holds five entries, one per row, once setViewStyle has run; resetComponent sets it back to
   * null.
   */
  private int[] styleIndices = null;

  private static final String SELECT_KEY = "bdStyle";
  private static final String ID_KEY = "bdStyleID";
  private static final String CHILD_KEY = "bdStyleChild";
  private static final String JS_KEY = "bdStylejs";
  private static final String DESC_KEY = "bdStyleDesc";

  private static final String OPTION_NAME = "stoptName";
  private static final String OPTION_VALUE = "stoptValue";
  private static final String OPTION_SELECTED = "stoptSel";

  protected ChoiceBean m_choice = null;
  protected ViewStyle m_viewStyle = null;

  /**
   * Set through setColorObject; while it is null, style changes are not passed on to a color
   * component.
   */
  private BorderColor _borderColor = null;

  public void setColorObject(BorderColor color)
  {
    _borderColor = color;
  }

  /**
   * Which styles are currently in use
   * @return boolean array of the style selected
   */
  protected boolean[] areStyleSelected()
  {
    boolean[] enalbedList = new boolean[ROW_COUNT];
    for (int i = 0; i < ROW_COUNT; i++)
    {
      // A row counts as selected when its index is anything other than NotSpecified.
      enalbedList[i] = styleIndices[i] != 0;
    }
    return enalbedList;
  }

  public TableStyle getColumnFormat()
  {
    return TableStyle.getTextFormat();
  }
}
