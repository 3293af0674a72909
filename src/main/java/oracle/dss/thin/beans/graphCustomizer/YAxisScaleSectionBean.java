/*
 * Wraps a y-axis scale section in a web bean named "YAxisScaleSection", keeping it, or a
 * BoundValue for it, under one attribute key.
 */
package oracle.dss.thin.beans.graphCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class YAxisScaleSectionBean extends BaseWebBean {

  public YAxisScaleSectionBean()
  {
    super("http://xmlns.oracle.com/bibeans", "YAxisScaleSection", null);
  }

  public YAxisScaleSectionBean(Object yaxisscalesection)
  {
    // Chaining to this() sets the namespace and local name before the attribute is stored.
    this();
    setAttributeValue(YAXISSCALE_SECTION_ATTR, yaxisscalesection);
  }

  public final void setYAxisScaleSection(BoundValue yaxisscalesection)
  {
    setAttributeValue(YAXISSCALE_SECTION_ATTR, yaxisscalesection);
  }

  public final void setYAxisScaleSection(YAxisScaleSection yaxisscalesection)
  {
    setAttributeValue(YAXISSCALE_SECTION_ATTR, yaxisscalesection);
  }

  /**
   * May return a BoundValue rather than a YAxisScaleSection, depending on which setter was used.
   */
  public final Object getYAxisScaleSection()
  {
    return getAttributeValue(YAXISSCALE_SECTION_ATTR);
  }

  /**
   * Same key object as the BIConstants graph constant, so either name reaches this value.
   */
  public static final AttributeKey YAXISSCALE_SECTION_ATTR = BIConstants.GRAPH_YAXISSCALE_SECTION_ATTR;
}
