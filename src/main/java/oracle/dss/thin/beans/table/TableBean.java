/*
 * UIX grid view bean named "table" that keeps a ThinTable, or a BoundValue for one, in its
 * TABLE_ATTR attribute.
 */
package oracle.dss.thin.beans.table;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.gridView.GridViewBean;

/**
 * UIX bean that renders a ThinTable.
 */
public class TableBean extends GridViewBean
{
  public TableBean()
  {
    super("table", null);
  }

  public TableBean(Object table)
  {
    super("table",null);
    setAttributeValue(TABLE_ATTR, table);
  }

  public final void setTable(BoundValue table)
  {
    setAttributeValue(TABLE_ATTR, table);
  }

  public final void setTable(ThinTable table)
  {
    setAttributeValue(TABLE_ATTR, table);
  }

  public final Object getTable()
  {
    return getAttributeValue(TABLE_ATTR);
  }
  
  /**
   * Reuses the key from BIConstants, so code that reads BIConstants.TABLE_ATTR gets the value set
   * here.
   */
  public static final AttributeKey TABLE_ATTR =
                                     BIConstants.TABLE_ATTR;
}
