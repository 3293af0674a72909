package oracle.dss.thin.beans.gridViewCustomizer;

import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.gridView.ConditionElement;

/**
 * Read-only text column that lists the member labels of each row's condition element.
 */
public class SelectMembers extends BaseFormatSection
                           implements 
                                      ColumnAccess
{
  public SelectMembers()
  {
    setThinBeanName("sm");
  }

  public UINode getContentUINode(RenderingContext rc)
  {
    return getColumnBean(rc);
  }

  public ColumnBean getColumnBean(RenderingContext rc)
  {
    if (m_column == null)
    {
      m_column = new ColumnBean();

      // Uses the standard table text format for the cells, while the header is kept from wrapping.
      m_column.setColumnFormat(TableStyle.getTextFormat());
      DictionaryData format = new DictionaryData("cellNoWrapFormat", Boolean.TRUE);
      m_column.setColumnHeaderFormat(format);

      StyledTextBean text = new StyledTextBean("OraInstructionText");

      // set text bean data to first location in the map.
      // as foreach data is pulled from the map, the text will change
      // with each row.

      text.setTextBinding(SelectMembers.SELECT_KEY);
      // The id is bound per row, so each row's text carries its own field name from
      // getMeasureParameterName.
      text.setAttributeValue(UIConstants.ID_ATTR, new DataBoundValue(SelectMembers.ID_KEY));
      text.setAttributeValue(UIConstants.DISABLED_ATTR, new DataBoundValue(SelectMembers.DISABLED_KEY));
      m_column.addIndexedChild(text);
    }

    m_column.setColumnHeader(new TextNode(getResourceString("fm_Members")));

    return m_column;
  }

  public void setRowData(RenderingContext rc, DictionaryData map, String formName, String cPath, 
                         String event, String imagePath, List format, int groupIndex, int formatIndex)
  {
    // A row whose entry is null gets no labels and no id.
    ConditionElement ce = (ConditionElement)format.get(groupIndex);

    if (ce != null)
    {
      map.put(SelectMembers.SELECT_KEY, ce.getMemberLabels(getGridView()));
      // set row data to be used for field name parameter
      // note that a prefix is required to avoid name conflicts with other customizer components
      map.put(SelectMembers.ID_KEY, getMeasureParameterName(groupIndex));
    }
  }

  /**
   * The event origin followed by the row position; for example, row 2 gives the origin with "2"
   * appended.
   */
  protected String getMeasureParameterName(int idx)
  {
    return getEventOrigin() + idx;
  }

  protected void setEditable(boolean b)
  {
  }

  protected ColumnBean m_column = null;

  /** key to id of form field */
  private static final String ID_KEY = "sm";

  /** key to member labels text */
  private static final String SELECT_KEY = "selMembers";

  /** key to ui implementation disabled attribute */
  private static final String DISABLED_KEY = "sMemberDisabled";
}
