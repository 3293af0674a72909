package oracle.dss.thin.beans.gridViewCustomizer;

import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.BaseThinBeanUI;

/**
 * The <code>FormatNames</code> represents the column of format names
 * for the grid view customizer.
 */
public class FormatNames extends BaseThinBeanUI implements ColumnAccess
{
    public FormatNames()
    {
      setThinBeanName("fn");
    }

    /**
     * Get the component's UI to handle rendering.
     * @param context the RenderingContext
     * @return the component's UI to handle rendering.
     */
    public UINode getContentUINode(RenderingContext context)
    {
      return getColumnBean(context);
    }
    /**
     * Get the ColumnBean handling the format name information
     * @param context the RenderingContext
     * @return the FormatName's ColumnBean 
     */
    public ColumnBean getColumnBean(RenderingContext context)
    {
      // The column and its bound text are built once. The header is recomputed on every call, so
      // it follows the current resource strings.
      if (m_column == null)
      {
        m_column = new ColumnBean();
        m_column.setColumnFormat(new DictionaryData("columnDataFormat", 
          "objectNameFormat"));
        StyledTextBean styleText = 
          new StyledTextBean("OraInstructionText");
        // Each row's text is read from the SELECT_KEY entry that setRowData fills.
        styleText.setTextBinding(SELECT_KEY);
        m_column.addIndexedChild(styleText);
      }

      String fmType = getResourceString("fm_Format");
      m_column.setColumnHeader(new TextNode(fmType));
      return m_column;
    }

    /**
     * Sets the name for a row.
     * @param context The RenderingContext
     * @param data The DictionaryData to set the values.
     * @param columnId The columnId.
     * @param rowKey The rowKey.
     * @param columnKey The columnKey.
     * @param realKey The realKey.
     * @param itemCora The object instance containing the collection.
     * @param rowIOR The row index.
     * @param colIOR The column index (not used).
     */
    public void setRowData(
      RenderingContext context,
      DictionaryData data,
      String columnId,
      String rowKey,
      String columnKey,
      String realKey,
      List itemCora, 
      int rowIOR,
      int colIOR)
    {
      
      // Every item of itemCora must be a UIFormat, or this cast throws ClassCastException. colIOR
      // is ignored.
      String title = ((UIFormat)itemCora.get(rowIOR)).getName();
      data.put(SELECT_KEY, title);
    }

    protected ColumnBean m_column = null;

    private static final String SELECT_KEY = "fmName";
 
}
