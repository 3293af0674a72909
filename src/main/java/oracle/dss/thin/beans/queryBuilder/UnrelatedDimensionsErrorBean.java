/*
 * UIX bean in the BI beans namespace, named "unrelatedDims", that holds an
 * UnrelatedDimensionsError page, or a BoundValue standing for one, as an attribute for rendering.
 * Each constructor registers the BI bean renderers first.
 */
package oracle.dss.thin.beans.queryBuilder;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

public class UnrelatedDimensionsErrorBean extends BaseWebBean
{
  public UnrelatedDimensionsErrorBean()
  {
    super("http://xmlns.oracle.com/bibeans",
          "unrelatedDims",
          null);
    CaboUtils.registerBIBeanRenderers();
  }

  /**
   * The parameter is typed Object so that either a page or a BoundValue can be passed.
   */
  public UnrelatedDimensionsErrorBean(Object unrelatedDimensionsError)
  {
    super("http://xmlns.oracle.com/bibeans",
          "unrelatedDims",
          null);
    CaboUtils.registerBIBeanRenderers();
    setAttributeValue(BIConstants.UNRELATED_DIMENSIONS_ERROR_ATTR,
                      unrelatedDimensionsError);
  }
  
  public final void setUnrelatedDimensionsError(BoundValue error)
  {
    setAttributeValue(BIConstants.UNRELATED_DIMENSIONS_ERROR_ATTR, error);
  }
  
  public final void setUnrelatedDimensionsError(UnrelatedDimensionsError error)
  {
    setAttributeValue(BIConstants.UNRELATED_DIMENSIONS_ERROR_ATTR, error);
  }

  public final Object getUnrelatedDimensionsError()
  {
    return getAttributeValue(BIConstants.UNRELATED_DIMENSIONS_ERROR_ATTR);
  }
}
