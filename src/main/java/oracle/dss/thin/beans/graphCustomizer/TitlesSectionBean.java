/*
 * Wraps a titles section as a renderable node. TitlesSection.getContentUINode builds one, passing
 * itself, and both setters store either the section or a BoundValue under a single attribute key
 * that the getter reads back.
 */
package oracle.dss.thin.beans.graphCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class TitlesSectionBean extends BaseWebBean
{  
  public TitlesSectionBean()
  {
    super("http://xmlns.oracle.com/bibeans", "graphTitlesSection", null);
  }

  public TitlesSectionBean(Object tSection)
  {
    this();
    setAttributeValue(TITLES_SECTION_ATTR, tSection);
  }

  public final void setTitlesSection(BoundValue value)
  {
    setAttributeValue(TITLES_SECTION_ATTR, value);
  }

  public final void setTitlesSection(TitlesSection tSection)
  {
    setAttributeValue(TITLES_SECTION_ATTR, tSection);
  }

  /**
   * Returns Object because the stored value may be a BoundValue rather than a TitlesSection.
   */
  public final Object getTitlesSection()
  {
    return getAttributeValue(TITLES_SECTION_ATTR);
  }

  static public final AttributeKey TITLES_SECTION_ATTR = BIConstants.GRAPH_TITLES_SECTION_ATTR;
}
