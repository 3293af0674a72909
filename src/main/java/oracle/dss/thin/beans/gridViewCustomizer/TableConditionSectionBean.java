/*
 * Wraps a TableConditionSection as the attribute of a "tabCondition" web bean in the bibeans
 * namespace; TableConditionSection.getContentUINode creates it once, passing itself as the value.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class TableConditionSectionBean extends BaseWebBean
{
  public TableConditionSectionBean()
  {
    super("http://xmlns.oracle.com/bibeans", "tabCondition", null);
  }

  public TableConditionSectionBean(Object tabCondition )
  {
    super("http://xmlns.oracle.com/bibeans", "tabCondition", null);
    setAttributeValue(TABLECONDITION_SECTION_ATTR, tabCondition);
  }

  public final void setTableConditionSection(TableConditionSection tableConditionSection)
  {
    setAttributeValue(TABLECONDITION_SECTION_ATTR, tableConditionSection);
  }

  public final Object getTableConditionSection()
  {
    return getAttributeValue(TABLECONDITION_SECTION_ATTR);
  }

  /**
   * A BoundValue lets the section be resolved from rendering data instead of being fixed on the
   * bean.
   */
  public final void setTableConditionSection(BoundValue tableConditionSection)
  {
    setAttributeValue(TABLECONDITION_SECTION_ATTR, tableConditionSection);
  }

  public static final AttributeKey TABLECONDITION_SECTION_ATTR = BIConstants.TABLECONDITION_SECTION_ATTR;
}
