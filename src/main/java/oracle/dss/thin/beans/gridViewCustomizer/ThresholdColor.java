package oracle.dss.thin.beans.gridViewCustomizer;

import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.color.ColorFieldBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.gridView.ThinGridView;

/**
 * Color column of the threshold table. It edits three colors indexed 0 bad, 1 warning, 2 good,
 * matching the row order of ThresholdSection.
 */
public class ThresholdColor extends BaseThinBeanUI implements ColumnAccess
{
  public ThresholdColor()
  {
    setThinBeanName("thc");
  }


  protected void init(ThinGridView tgv)
  {
    // Until init runs, the colors are null and all input is ignored.
    colorValues = new String[3];
    colorValues[0] = tgv.getBadColor();
    colorValues[1] = tgv.getWarningColor();
    colorValues[2] = tgv.getGoodColor();
  }



  /**
   * Requires init since the last reset. Afterwards the colors are cleared, so further input is
   * ignored until the next init.
   */
  protected void apply(ThinGridView tgv)
  {
    tgv.setBadColor(colorValues[0]);
    tgv.setWarningColor(colorValues[1]);
    tgv.setGoodColor(colorValues[2]);

    // ensure gv gets the changes.
    tgv.getFormatModel().apply();


    resetComponent();
  }


  /**
   * Reset the member variables.
   */
  public void resetComponent()
  {
    colorValues = null;
  }


  /**
   * Processes any input received for this section in the current
   * request (the request that raised the event being processed).
   *
   * @param qp Source of http query parameters
   *
   * @exception ThinException Any encountered exceptions will be wrapped in this type
   */
  protected void processComponentInput(QueryParameterProvider qp)
    throws ThinException
  {
    // Input arriving before init, or after apply or reset, is discarded.
    if (colorValues == null)
      return; // input not initialized

    String paramName = getParameterName();
    for (int i = 0; i < colorValues.length; i++)
    {
      // Each field is the parameter name plus the row index, for example the origin followed by
      // "tcol0" for bad. A missing or empty value keeps the previous color.
      String value = qp.getQueryParameter(paramName + i);

      if ( value != null &&
          value.length() > 0 )
        colorValues[i] = value;
    }
  }


  /**
   * Returns the UI control for this section as a node to be
   * rendered.  The node returned can be any {@link oracle.cabo.ui.UINode}
   * but for some containers such as a choice bean tab, placing a
   * {@link oracle.cabo.ui.beans.layout.FormBean} changes the way navigation
   * critical components such as the navigation bar are rendered.
   */
  public UINode getContentUINode(RenderingContext arc)
  {
    return (UINode)getColumnBean(arc);
  }


  public ColumnBean getColumnBean(RenderingContext arc)
  {
    // The column is built once. The header is set on every call.
    if ( m_column == null )
    {
      m_column = new ColumnBean();
      m_column.setColumnFormat(TableStyle.getIconButtonFormat());
      BaseWebBean field = new ColorFieldBean();

      field.setAttributeValue(UIConstants.ID_ATTR, new DataBoundValue(ID_KEY));
      field.setAttributeValue(UIConstants.NAME_ATTR, new DataBoundValue(ID_KEY));
      field.setAttributeValue(UIConstants.VALUE_ATTR, new DataBoundValue(VALUE_KEY));
      field.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(DESC_KEY));

      field.setAttributeValue(UIConstants.COMPACT_ATTR, Boolean.TRUE);

      FlowLayoutBean lb2 = new FlowLayoutBean();
      lb2.addIndexedChild(new SpacerBean(7, 8));
      lb2.addIndexedChild(field);
      m_column.addIndexedChild(lb2);
    }
    TextNode        mColumnHeader;
    mColumnHeader = new TextNode(getResourceString("fm_ThresholdColor"));
    m_column.setColumnHeader(mColumnHeader);

    return m_column;
  }


  public void setRowData(RenderingContext arc,
                         DictionaryData dd,
                         String parameterName,
                         String selectItem,
                         String itemText,
                         String selectListName,
                         List selectItems,
                         int row,
                         int totalRows)
  {
    // The row indexes the color array, so it must be 0 to 2 and init must have run.
    dd.put(ID_KEY, CaboUtils.getURLEncoder(arc).encodeParameter(getParameterName() + row));
    dd.put(VALUE_KEY, colorValues[row]);
    dd.put(DESC_KEY, getResourceString("fm_ThresholdColor"));
  }


  /**
   * The parameter name for the color fields in this tableform
   * The Thin Bean itself handle encoding of the parameter with url
   * encoding
   *
   * @return the parameter name
   */
  public String getParameterName()
  {
    return getEventOrigin() + "tcol";
  }


  protected ColumnBean m_column = null;
  private String[] colorValues = null;

  private static final String ID_KEY = "thColorID";
  private static final String VALUE_KEY = "thColorVal";
  private static final String DESC_KEY = "thColorDesc";

}
