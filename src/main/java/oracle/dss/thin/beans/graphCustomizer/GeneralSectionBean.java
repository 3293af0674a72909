/*
 * UI bean of type "graphGeneralSection" in the bibeans namespace that carries a GeneralSection
 * under GENERAL_SECTION_ATTR, either set directly or through a bound value resolved at render
 * time. GeneralSection.getContentUINode makes a new one holding itself on each call.
 */
package oracle.dss.thin.beans.graphCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * GeneralSection Cabo UIX component.
 *
 */
public class GeneralSectionBean extends BaseWebBean
{
  public GeneralSectionBean()
  {
    super("http://xmlns.oracle.com/bibeans", "graphGeneralSection", null);
  }

  public GeneralSectionBean(Object generalSection)
  {
    this();
    setAttributeValue(GENERAL_SECTION_ATTR, generalSection);
  }

  public final void setGeneralSection(BoundValue bv)
  {
    setAttributeValue(GENERAL_SECTION_ATTR, bv);
  }

  public final void setGeneralSection(GeneralSection v)
  {
    setAttributeValue(GENERAL_SECTION_ATTR, v);
  }

  public final Object getGeneralSection()
  {
    return getAttributeValue(GENERAL_SECTION_ATTR);
  }

  /**
   * This is the WC GeneralSection object as an attribute 
   */
  public static final AttributeKey  GENERAL_SECTION_ATTR = 
    BIConstants.GRAPH_GENERAL_SECTION_ATTR;

}
