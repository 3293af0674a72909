/*
 * Wraps an X axis labels section as a node named XAxisLabelsSection.
 * XAxisLabelsSection.getContentUINode creates one, passing itself, and each constructor and setter
 * writes to the one attribute key that the getter reads.
 */
package oracle.dss.thin.beans.graphCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class XAxisLabelsSectionBean extends BaseWebBean
{  
  public XAxisLabelsSectionBean()
  {
    super("http://xmlns.oracle.com/bibeans", "XAxisLabelsSection", null);
  }

  /**
   * Accepts any Object and stores it as given; only the setters limit the value to a section or a
   * BoundValue.
   */
  public XAxisLabelsSectionBean(Object xaSection)
  {
    this();
    setAttributeValue(XAXISLABELS_SECTION_ATTR, xaSection);
  }

  public final void setXAxisLabelsSection(BoundValue value)
  {
    setAttributeValue(XAXISLABELS_SECTION_ATTR, value);
  }

  public final void setXAxisLabelsSection(XAxisLabelsSection xaSection)
  {
    setAttributeValue(XAXISLABELS_SECTION_ATTR, xaSection);
  }

  public final Object getXAxisLabelsSection()
  {
    return getAttributeValue(XAXISLABELS_SECTION_ATTR);
  }

  static public final AttributeKey XAXISLABELS_SECTION_ATTR = BIConstants.GRAPH_XAXISLABELS_SECTION_ATTR;
}
