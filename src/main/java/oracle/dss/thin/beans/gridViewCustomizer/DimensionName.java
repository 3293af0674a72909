package oracle.dss.thin.beans.gridViewCustomizer;

import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.gridView.ConditionElement;

/**
 * <b>Do Not Use.</b> Support classes are provided by the thin bean
 * implementation, not the user.
 *
 * Class that displays the dimension label of each condition element in a table column.
 *
 * @oracle-category supportClass
 */
public class DimensionName extends BaseFormatSection implements ColumnAccess
{
  /**
   * Constructor.
   */
  public DimensionName()
  {
    setThinBeanName("dn");
  }

  // From BaseFormatSection
  /**
   * @return the column bean as cabo UINode
   */
  public UINode getContentUINode(RenderingContext context)
  {
    return getColumnBean(context);
  }

  // ColumnAccess implementation

  /**
   * a cabo-based ColumnBean.
   * @param context
   * @return the column Bean
   */
  public ColumnBean getColumnBean(RenderingContext context)
  {
    // Built only once; the header text is set again on each call.
    if (m_column == null)
    {
      m_column = new ColumnBean();
      m_column.setColumnFormat(TableStyle.getTextFormat());
      // Each cell is styled text bound to the dimName entry that setRowData fills for its row.
      StyledTextBean headerText = new StyledTextBean("OraInstructionText");
      headerText.setTextBinding(SELECT_KEY);
      m_column.addIndexedChild(headerText);
    }

    // Establish the column header
    m_column.setColumnHeader(new TextNode(getResourceString("fm_Dimension")));

    return m_column;
  }

  /**
   * Method used to initialize a given table row element dictionary.
   * @param context
   * @param dd
   * @param bindingRoot
   * @param cPath
   * @param state
   * @param imageRoot
   * @param formats
   * @param index
   * @param requiredWidth
   */
  public void setRowData(RenderingContext context, DictionaryData dd,
                         String bindingRoot, String cPath, String state, String imageRoot,
                         List formats, int index, int requiredWidth)
  {
    // Entries here are cast to ConditionElement, not UIFormat, so the list must hold condition
    // elements. A null entry leaves dimName unset for that row.
    ConditionElement ce = (ConditionElement)formats.get(index);
    if (ce != null)
      dd.put(SELECT_KEY, ce.getDimensionLabel());
  }

  // ===============================
  // Accessors and Mutators
  // ===============================

  /**
   * Sets whether this column is editable. <b>Do Not Use.</b>
   * @param value true if editable.
   */
  protected void setEditable(boolean value)
  {
    m_editable = value;
  }

  // ===============================
  // Ivars
  // ===============================

  protected ColumnBean m_column = null;
  protected boolean m_editable = true;

  // ===============================
  // Constants
  // ===============================

  private static final String SELECT_KEY = "dimName";
}
