package oracle.dss.thin.beans.gridView;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/**
 * <p>Title: DrillOptionsBean</p>
 *
 * <p>Description: Encapsulates the <code>drillOptions</code> dialog
 */
public class DrillOptionsBean extends BaseWebBean {

  /**
   * This constructor creates a new DrillOptionsBean
   */
  public DrillOptionsBean() {
    // The namespace and local name pick the renderer, which is registered before this bean can be
    // rendered.
    super("http://xmlns.oracle.com/bibeans", "drillOptions", null);
    CaboUtils.registerBIBeanRenderers();
  }

  /**
   * This constructor creates a new DrillOptionsBean with the provided
   * DrillOptions instance
   *
   * @param drillOptions DrillOptions object property
   */
  public DrillOptionsBean(Object drillOptions) {
    super("http://xmlns.oracle.com/bibeans", "drillOptions", null);
    CaboUtils.registerBIBeanRenderers();
    // The stored value may be a DrillOptions or a BoundValue, which is why getDrillOptions returns
    // Object.
    setAttributeValue(DRILL_OPTIONS_ATTR, drillOptions);
  }

  /**
   * Sets the DrillOptions property
   *
   * @param drillOptions the DrillOptions object
   */
  public final void setDrillOptions(DrillOptions drillOptions) {
    setAttributeValue(DRILL_OPTIONS_ATTR, drillOptions);
  }

  /**
   * Get the DrillOptions property
   *
   * @return the DrillOptions object
   */
  public final Object getDrillOptions() {
    return getAttributeValue(DRILL_OPTIONS_ATTR);
  }

  /**
   * Sets the DrillOptions property
   *
   * @param drillOptionsVBE the boundValue representing the DrillOptions object
   */
  public final void setDrillOptions(BoundValue drillOptionsVBE) {
    setAttributeValue(DRILL_OPTIONS_ATTR, drillOptionsVBE);
  }

  /**
   * The attribute key of the DrillOptions property
   */
  public static final AttributeKey DRILL_OPTIONS_ATTR = BIConstants.DRILL_OPTIONS_ATTR;
}
