/*
 * A web bean in the bibeans namespace with local name "selectionsSection". It carries a
 * SelectionsSection, or a BoundValue, under SELECTIONS_SECTION_ATTR, so the renderer can reach the
 * section that created it.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class SelectionsSectionBean extends BaseWebBean
{
  public final static AttributeKey SELECTIONS_SECTION_ATTR  = BIConstants.SELECTIONS_SECTION_ATTR;
  
  public SelectionsSectionBean() 
  {
    super("http://xmlns.oracle.com/bibeans", "selectionsSection", null);
  }

  /**
   * Accepts any object without checking; SelectionsSection.getContentUINode passes itself.
   */
  public SelectionsSectionBean(Object value) 
  {
    super("http://xmlns.oracle.com/bibeans", "selectionsSection", null);
    setAttributeValue(SELECTIONS_SECTION_ATTR, value);
  }
  
  public final void setSelectionsSection(SelectionsSection value)
  {
    setAttributeValue(SELECTIONS_SECTION_ATTR, value);
  }
  
  public final Object getSelectionsSection()
  {
    return getAttributeValue(SELECTIONS_SECTION_ATTR);
  }

  public final void setSelectionsSection(BoundValue value)
  {
    setAttributeValue(SELECTIONS_SECTION_ATTR, value);
  }
}
