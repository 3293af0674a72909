package oracle.dss.thin.beans.gridViewCustomizer;

import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.thin.beans.BaseThinBeanUI;

/**
 * Label column of the threshold table, with one row per entry in items.
 */
public class ThresholdItem extends BaseThinBeanUI implements ColumnAccess
{
  public ThresholdItem()
  {
    setThinBeanName("thi");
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
      m_column.setColumnFormat(TableStyle.getTextFormat());

      StyledTextBean stb1 = new StyledTextBean("OraInstructionText");
      stb1.setTextBinding(SELECT_KEY);
      m_column.addIndexedChild(stb1);
    }
    TextNode        mColumnHeader;
    mColumnHeader = new TextNode(getResourceString("fm_ThresholdItem"));
    m_column.setColumnHeader(mColumnHeader);

    return m_column;
  }


  /**
   * Sets the node data that the table rendering this component will access
   * in order to produce the threshold item label for the given row.
   */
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
    // The row selects a resource key: 0 bad, 1 warning, 2 good. A row outside 0 to 2 throws
    // ArrayIndexOutOfBoundsException.
    dd.put(SELECT_KEY, getResourceString(items[row]));
  }


  protected ColumnBean m_column = null;

  private static final String SELECT_KEY = "thitem";
  /**
   * This order must match the row constants in ThresholdSection and the color indexes in
   * ThresholdColor.
   */
  private String[] items = {"fm_BadThreshold", "fm_WarningThreshold", "fm_GoodThreshold"};
}
