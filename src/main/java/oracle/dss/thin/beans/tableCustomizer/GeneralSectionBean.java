/*
 * A UIX web bean in the bibeans namespace, named "tbGeneralSection", that carries a GeneralSection
 * page under one attribute key for rendering. The BoundValue setter lets the page be resolved when
 * the bean is rendered, instead of being fixed when the bean is built.
 */
package oracle.dss.thin.beans.tableCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class GeneralSectionBean extends BaseWebBean
{
  public GeneralSectionBean()
  {
    super("http://xmlns.oracle.com/bibeans", "tbGeneralSection", null);
  }

  public GeneralSectionBean(Object data)
  {
    this();
    setAttributeValue(TABLE_GENERAL_SECTION_ATTR, data);
  }

  public final void setGeneralSection(BoundValue data)
  {
    setAttributeValue(TABLE_GENERAL_SECTION_ATTR, data);
  }

  public final void setGeneralSection(GeneralSection data)
  {
    setAttributeValue(TABLE_GENERAL_SECTION_ATTR, data);
  }

  public final Object getGeneralSection()
  {
    return getAttributeValue(TABLE_GENERAL_SECTION_ATTR);
  }

  /**
   * This key is shared with BIConstants, so code that reads the attribute through BIConstants gets
   * the same value.
   */
  public static final AttributeKey TABLE_GENERAL_SECTION_ATTR = BIConstants.TABLE_GENERAL_SECTION_ATTR;
}
