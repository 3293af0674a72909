package oracle.dss.thin.beans.gridView;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.dss.thin.beans.CaboUtils;

/**
 * This class represents a UI bean that encapsulates common properties and behavior for
 * components representing some `GridView' behavior.
 *
 */
public class GridViewBean extends BaseWebBean {
  /**
   * Constructs a GridViewBean with the specified local name and ID.
   */
  public GridViewBean(String localName, String id) {
    // Every grid view bean uses the BI beans namespace and registers its renderers when it is
    // built.
    super("http://xmlns.oracle.com/bibeans", localName, id);
    CaboUtils.registerBIBeanRenderers();
  }
}
