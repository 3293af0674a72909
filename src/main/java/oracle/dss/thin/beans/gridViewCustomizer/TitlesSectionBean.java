/*
 * UIX bean for the "gvTitlesSection" element in the bibeans namespace, whose one attribute holds
 * the titles section, set either directly or through a BoundValue. getTitlesSection returns
 * whatever was stored, so callers may get a BoundValue instead of a TitlesSection.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class TitlesSectionBean extends BaseWebBean
{

  public TitlesSectionBean()
  {
    super("http://xmlns.oracle.com/bibeans", "gvTitlesSection", null);
  }

  
  public TitlesSectionBean(Object titlesSection)
  {
    this();
    setAttributeValue(GRIDVIEW_TITLES_SECTION_ATTR, titlesSection);
  }

  
  public final void setTitlesSection(BoundValue titlesSectionBV)
  {
    setAttributeValue(GRIDVIEW_TITLES_SECTION_ATTR, titlesSectionBV);
  }

  
  public final void setTitlesSection(TitlesSection newTS)
  {
    setAttributeValue(GRIDVIEW_TITLES_SECTION_ATTR, newTS);
  }

  
  public final Object getTitlesSection()
  {
    return getAttributeValue(GRIDVIEW_TITLES_SECTION_ATTR);
  }

  /**
   * Taken from BIConstants, so code using that constant reads the same attribute.
   */
  public static final AttributeKey GRIDVIEW_TITLES_SECTION_ATTR;

  static
  {
    GRIDVIEW_TITLES_SECTION_ATTR = BIConstants.GRIDVIEW_TITLES_SECTION_ATTR;
  }
}
