package oracle.dss.thin.beans.gridViewCustomizer;

import java.util.List;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.gridView.FormatModel;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;

/** Column for selecting a format. */
public class SelectFormat extends BaseThinBeanUI
                          implements 
                                     ColumnAccess
{
  public SelectFormat()
  {
    setThinBeanName("sel");
  }

  /**
   * Must be called before input is processed; until then processComponentInput returns without
   * doing anything.
   */
  protected void init(FormatModel fm, List list)
  {
    m_formatList = list;
    m_formatModel = fm;
  }

  public UINode getContentUINode(RenderingContext rc)
  {
    return getColumnBean(rc);
  }

  public ColumnBean getColumnBean(RenderingContext rc)
  {
    // build the column bean once and cache it
    if (m_column == null)
    {
      m_column = new ColumnBean();

      // set cell format
      DictionaryData format = new DictionaryData("width",
                                        "5%");
      format.put("columnDataFormat",
                 "iconButtonFormat");
      format.put("cellNoWrapFormat", Boolean.TRUE);
      m_column.setColumnFormat(format);

      // set column header format
      format = new DictionaryData("cellNoWrapFormat", Boolean.TRUE);
      m_column.setColumnHeaderFormat(format);

      // set column contents
      CheckBoxBean checkBox = new CheckBoxBean();
      // The id and the name read the same row key, so each checkbox's field name is the id set in
      // setRowData.
      checkBox.setAttributeValue(UIConstants.ID_ATTR, new DataBoundValue(SelectFormat.ID_KEY));
      checkBox.setAttributeValue(UIConstants.NAME_ATTR, new DataBoundValue(SelectFormat.NAME_KEY));

      // bind the short description to the row data map
      checkBox.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
                         new DataBoundValue(SelectFormat.DESC_KEY));

      // bind the checked state to the row data map
      checkBox.setCheckedBinding(SelectFormat.SELECT_KEY);

      m_column.addIndexedChild(checkBox);
    }

    // set column header
    m_column.setColumnHeader(new TextNode(getResourceString("fm_Display")));

    return m_column;
  }

  public void setRowData(RenderingContext rc, DictionaryData map, String formName, String cPath, 
                         String event, String imagePath, List list, int groupIndex, int formatIndex)
  {
    // The checkbox id is the parameter name plus the row position passed in. processComponentInput
    // reads each row back as the same name plus its list position, so the two must stay in step.
    String name = getParameterName();
    URLEncoder encoder = CaboUtils.getURLEncoder(rc);

    UIFormat format = (UIFormat)list.get(groupIndex);

    // bind data to "cells" in table row
    map.put(SelectFormat.SELECT_KEY, new Boolean(format.isSelected()));

    // need to URL encode free form UI input field value
    map.put(SelectFormat.ID_KEY, encoder.encodeParameter(name + groupIndex));

    // set <checkbox> short-desc attribute to header text
    map.put(SelectFormat.DESC_KEY, getResourceString("fm_Display"));
  }

  public String getParameterName()
  {
    return "bi_isSelected" + getEventOrigin();
  }

  /**
   * A checked box submits "on". A missing parameter counts as unchecked.
   */
  protected boolean isCheckBoxChecked(QueryParameterProvider provider, String id)
  {
    String v = provider.getQueryParameter(id);
    return (v!= null) && (v.equals("on"));
  }

  /**
   * Compares each row's submitted state with its format and writes back only the rows that
   * changed.
   */
  protected void processComponentInput(QueryParameterProvider provider) throws ThinException
  {
    String name = getParameterName();

    if (m_formatList == null)
      return;

    // iterate through all of the rows in the format list
    for (int z = 0, gi = 1; z < m_formatList.size(); z++)
    {
      UIFormat lastformat = (UIFormat)m_formatList.get(z);
      // An absent parameter reads as unchecked, so a row whose box was not submitted is cleared.
      boolean isChecked = isCheckBoxChecked(provider, name + z);

      // if member selected state has changed update model
      if (lastformat.isSelected() != isChecked)
      {
        UIFormat format = null;
        // A format already marked dirty is updated in place. A clean one is cloned and marked
        // dirty first, and setFormat then puts that copy into the list at position z.
        if (lastformat.isDirty())
        {
          format = lastformat;
        }
        else
        {
          format = (UIFormat)lastformat.clone();
          format.setDirty(true);
        }

        format.setSelected(isChecked);

        m_formatModel.setFormat(m_formatList, z, format);
      }
    }
  }

  protected ColumnBean m_column = null;
  protected List m_formatList = null;
  protected FormatModel m_formatModel = null;

  /** key to select status of format */
  private static final String SELECT_KEY = "fmSelect";
  /** key to name of form field */
  private static final String NAME_KEY = "fmSelectID";
  /** key to id of form field */
  private static final String ID_KEY = "fmSelectID";
  /** key to desc of form field */
  private static final String DESC_KEY = "fmSelectDesc";
}
