package oracle.dss.thin.beans.dataViewCustomizer;

import java.util.HashMap;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ChildThinBeanUI;

/**
 * This is a cool component that the border looks and line color components 
 * use to allow the user to visually select the border styles and colors.
 * There is a table where the user selects the line type. The line style, size,
 * and color can be selected as a radio button. In addition, colum headers 
 * can be clicked to select all of the entries in the column.
 */
public class BorderSection extends FormatContainer
{

  /**
   * Key of the row label in the row data.
   */
  private static final String SELECT_KEY = "bd0";

  public BorderSection()
  {
    // Without a style, the children are built but receive no ViewStyle.
    this(null);
  }
  public BorderSection(ViewStyle style)
  {
    setThinBeanName("vs");
    
    _borderStyle = new BorderStyle();
    addChild(_borderStyle);
    
    _borderColor = new BorderColor();
    addChild(_borderColor);
    
    // Put these into the chain, in case there is no MessageSectionBean
    _borderColor.setStyleObject(_borderStyle);
    // The two columns are linked both ways, so a style change can update colors and a color change
    // can refresh the styles.
    _borderStyle.setColorObject(_borderColor);
    
    // Set once the style and color columns exist, so that they receive the style.
    if (style != null)
      setViewStyle(style);
  }

  
  private ViewStyle getViewStyle()
  {
    return m_viewStyle;
  }

  public void setViewStyle(ViewStyle viewStyle)
  {
    m_viewStyle = viewStyle;
    for (int i=0; i < getChildCount(); i++)
    {
      ChildThinBeanUI bean = getChild(i);
      if (bean instanceof BorderColumnAccess)
      {
        ((BorderColumnAccess)bean).setViewStyle(viewStyle);
      }
    }
  }

  
  /**
   * The bean is valid only if the border colors are.
   */
  public boolean isValid()
  {
    // Only the color column can hold invalid input.
    return _borderColor.isValid();
  }

  /**
   * Adds the messages of the border color column to the ones of this bean.
   */
  public void populateComponentMessageData(RenderingContext rc, BIMessageData msgData)
  {
    super.populateComponentMessageData(rc, msgData);
    if (_borderColor != null)
    {
      _borderColor.populateComponentMessageData(rc, msgData);
    }
  }

  /**
   * Apply the style and color information to ViewStyle based on the which rows
   * are selected. The rows are the outside(0), the bottom(1), top(2),
   * left(3), and right(4).
   * 
   * @param viewStyle
   */
  public void apply(ViewStyle viewStyle)
  {
    // Styles are applied first. Their per-row selection flags then decide which color rows the
    // color column applies.
    _borderStyle.apply(viewStyle);
    boolean[] set = _borderStyle.areStyleSelected();
    _borderColor.apply(viewStyle, set);
  }

  public UINode getContentUINode(RenderingContext rc)
  {
    if (m_UINode == null)
    {
      m_UINode = new BorderSectionBean(this);
    }
    return m_UINode;
  }
  

  public  ArrayDataSet createDictionary(RenderingContext rc, String formName)
  {
    ViewStyle style = getViewStyle();
    String[] targets = getPartialTargets(rc);
    // The model is an ArrayDataSet with one row per border: outline, bottom,
    // top, left and right. The style and color columns fill in their own keys.
    BorderRow dataRow = new BorderRow();
    // The rows must be built in the order of the VS_ constants, since each column reads its data
    // by row index.
    dataRow.put(SELECT_KEY, getResourceString("vs_Outline"));
    // Set the data for each of the cells
    _borderStyle.setRowData(rc, dataRow, formName, 0, ROW_COUNT,targets);
    _borderColor.setRowData(rc, dataRow, formName, 0, ROW_COUNT, targets);
    
    BorderRow dataRow1 = new BorderRow();
    dataRow1.put(SELECT_KEY, getResourceString("vs_Bottom"));
    _borderStyle.setRowData(rc, dataRow1, formName, 1, ROW_COUNT, targets);
    _borderColor.setRowData(rc, dataRow1, formName, 1, ROW_COUNT, targets);
    
    BorderRow dataRow2 = new BorderRow();
    dataRow2.put(SELECT_KEY, getResourceString("vs_Top"));
    _borderStyle.setRowData(rc, dataRow2, formName, 2, ROW_COUNT, targets);
    _borderColor.setRowData(rc, dataRow2, formName, 2, ROW_COUNT, targets);
    
    BorderRow dataRow3 = new BorderRow();
    dataRow3.put(SELECT_KEY, getResourceString("vs_Left"));
    _borderStyle.setRowData(rc, dataRow3, formName, 3, ROW_COUNT, targets);
    _borderColor.setRowData(rc, dataRow3, formName, 3, ROW_COUNT, targets);
    
    BorderRow dataRow4 = new BorderRow();
    dataRow4.put(SELECT_KEY, getResourceString("vs_Right"));
    _borderStyle.setRowData(rc, dataRow4, formName, 4, ROW_COUNT, targets);
    _borderColor.setRowData(rc, dataRow4, formName, 4, ROW_COUNT, targets);
    
    BorderRow[] rows = {dataRow, dataRow1, dataRow2, dataRow3, dataRow4};
    // The five rows always appear in order: outline, bottom, top, left, right.
    return new ArrayDataSet(rows);
  }
  
  /**
   * Returns the key of the row label in the row data.
  */
 public String getBorderSelectKey()
 {
   return SELECT_KEY;
 }

  
  
  public String[] getPartialTargets(RenderingContext rc)
  {
    URLEncoder encoder = CaboUtils.getURLEncoder(rc);
    String[] targets = null;
    // This returns null when the client cannot do partial page rendering or when it is turned off,
    // which means a full page submit.
    if (CaboUtils.supportsPartialPage(rc) && isPartialRenderEnabled())
    {
      targets = new String[1];
      targets[0] = encoder.encodeParameter(getEventOrigin());
    }
    return targets;
  }
  
  /**
   * Indicates if partial rendering will be used during the 
   * style change and color change events.
   * The default implementation of this is false.
   * 
   * @see #setPartialRenderEnabled
   * 
   * @return true if partial rendering is in use.
   */
  public boolean isPartialRenderEnabled()
  {
    return m_partialRenderedEnabled;
  }
  
  /**
   * Set to true if partial rendering is to be used for events that need
   * to rebuild the data model, like style changes and color changes.
   * <p>
   * The interface UI code must call getPartialTargets() to learn on which 
   * areas to partially render.  
   * @see #getPartialTargets
   * 
   * @param partialRenderedEnabled
   */
  public void setPartialRenderEnabled(boolean partialRenderedEnabled)
  {
    m_partialRenderedEnabled = partialRenderedEnabled;
  }
  

  /**
   * A row is simply an extension of HashMap that implements DataObject
   */
  class BorderRow extends HashMap implements DataObject
  {
    /**
     * Just return the value that this field represents 
     */
    public Object selectValue(RenderingContext rc, Object key)
    {
      // A null key yields null rather than a map lookup.
      if (key == null)
      {
        return null;
      }
      return (get(key));
    }
  }
  
  // Created on the first retrieval.
  protected UINode m_UINode = null;
  protected ViewStyle m_viewStyle = null;
  private boolean m_partialRenderedEnabled = false;
  private static final int ROW_COUNT = 5;
  private BorderStyle _borderStyle = null;
  private BorderColor _borderColor = null;
  
  /**
   * These are the row indexes used by both columns and by createDictionary.
   */
  public static final int VS_OUTLINE = 0;
  public static final int VS_BOTTOM = 1;
  public static final int VS_TOP = 2;
  public static final int VS_LEFT = 3;
  public static final int VS_RIGHT = 4;
}
