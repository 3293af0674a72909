/*
 * Wraps a RefineSelections page as a web bean with the element name refineSelections in the
 * bibeans namespace, keeping it in one attribute keyed by BIConstants.REFINE_SELECTIONS_ATTR. Both
 * setters overwrite that single key, so the getter returns the last value stored, a BoundValue or
 * the page itself.
 */
package oracle.dss.thin.beans.queryBuilder;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

public class RefineSelectionsBean

extends BaseWebBean
{

  public RefineSelectionsBean()
  {
    super("http://xmlns.oracle.com/bibeans",
          "refineSelections", null);

    CaboUtils.registerBIBeanRenderers() ;
  }

  /**
   * The value is stored as given, with no type check, so null or any other object is kept
   * unchanged.
   */
  public RefineSelectionsBean(Object rs)
  {
    super("http://xmlns.oracle.com/bibeans",
          "refineSelections", null);

    CaboUtils.registerBIBeanRenderers() ;
    
    // code for the value attribute
    setAttributeValue(BIConstants.REFINE_SELECTIONS_ATTR, rs);
  }

  /**
   * refineSelections
   *
   * @param rs (value reference)
   */
  public final void setRefineSelections(BoundValue rs)
  {
    // code for the value reference setter
    setAttributeValue( BIConstants.REFINE_SELECTIONS_ATTR, rs );
  }

  /**
   * refineSelections
   *
   * @param rs (obj)
   */
  public final void setRefineSelections(RefineSelections rs)
  {
	setAttributeValue( BIConstants.REFINE_SELECTIONS_ATTR, rs );
  }

  /**
   * refineSelections
   */
  public final Object getRefineSelections()
  {
    return getAttributeValue( BIConstants.REFINE_SELECTIONS_ATTR );
  }

}
