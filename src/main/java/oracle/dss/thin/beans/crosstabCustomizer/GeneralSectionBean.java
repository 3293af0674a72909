/*
 * Wraps a GeneralSection page as a UINode: GeneralSection.getContentUINode passes itself to the
 * one-argument constructor, which stores the page under one attribute key that a renderer reads
 * back through getGeneralSection.
 */
package oracle.dss.thin.beans.crosstabCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class GeneralSectionBean extends BaseWebBean {

  // UINode code ------------------------------------------------------------------
  public GeneralSectionBean() {
      super( "http://xmlns.oracle.com/bibeans",
             "ctGeneralSection",
             null);
  }

  /**
   * this() runs first so the node's namespace and name are set before the page is stored; the
   * parameter is Object, so any value may be stored.
   */
  public GeneralSectionBean(Object general_section) {
    this();
    setAttributeValue(CROSSTAB_GENERAL_SECTION_ATTR, general_section);
  }

  public final void setGeneralSection(BoundValue bv) {
    setAttributeValue(CROSSTAB_GENERAL_SECTION_ATTR, bv);
  }

  public final void setGeneralSection(GeneralSection general_section) {
    setAttributeValue(CROSSTAB_GENERAL_SECTION_ATTR, general_section);
  }

  public final Object getGeneralSection() {
    return getAttributeValue(CROSSTAB_GENERAL_SECTION_ATTR);
  }

  public static final AttributeKey CROSSTAB_GENERAL_SECTION_ATTR =
    BIConstants.CROSSTAB_GENERAL_SECTION_ATTR;
}
