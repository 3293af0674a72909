package oracle.dss.thin.beans.dataViewCustomizer;

import java.util.HashMap;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.dss.dataView.managers.ViewStyle;

/**
 * A column of the border table. Rows are indexed 0 for the outline, then 1 to 4 for bottom, top,
 * left and right.
 */
public interface BorderColumnAccess
{
  /**
   * Make sure the view style is fresh.
   * @param viewStyle
   */
  public void setViewStyle(ViewStyle viewStyle);

  /**
   * Returns the name of this column in the table
   * @return name of the column
   */
  public String getColumnName();

  /**
   * Returns the format to use for the column
   * @return table column format
   */
  public TableStyle getColumnFormat();


  /**
   * Gets the UINode that renders the content of the column
   * @param rc
   * @return the content node
   */
  public UINode getContentUINode(RenderingContext rc);
  /**
   * Lets the column fill the row data.
   * @param context
   * @param rowData
   * @param formName
   * @param index
   * @param selectIndex
   * @param targetIDs
   */
  public void setRowData(RenderingContext context, HashMap rowData,
      String formName, int index, int selectIndex, String[] targetIDs);

}
