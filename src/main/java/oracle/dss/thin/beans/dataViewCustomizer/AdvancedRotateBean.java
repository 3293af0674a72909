/*
 * Web bean that carries an AdvancedRotate dialog, or a bound value for one, in
 * ADVANCED_ROTATE_ATTR for the BI bean renderers. AdvancedRotate.getContentUINode returns one
 * bound to the dialog.
 */
package oracle.dss.thin.beans.dataViewCustomizer;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

public class AdvancedRotateBean extends BaseWebBean
{

  /**
   * Both constructors register the BI bean renderers; this one leaves the dialog attribute unset.
   */
  public AdvancedRotateBean()
  {
    super( "http://xmlns.oracle.com/bibeans", m_defaultName, null );
    CaboUtils.registerBIBeanRenderers();
  }

  public AdvancedRotateBean( Object model )
  {
    super( "http://xmlns.oracle.com/bibeans", m_defaultName, null);
    CaboUtils.registerBIBeanRenderers();
    setAttributeValue( BIConstants.ADVANCED_ROTATE_ATTR, model );
  }

  public final void setAdvancedRotate( BoundValue newModel )
  {
    setAttributeValue( BIConstants.ADVANCED_ROTATE_ATTR, newModel );
  }

  public final void setAdvancedRotate( AdvancedRotate oRotate )
  {
    setAttributeValue( BIConstants.ADVANCED_ROTATE_ATTR, oRotate );
  }

  public final Object getAdvancedRotate()
  {
    return getAttributeValue( BIConstants.ADVANCED_ROTATE_ATTR );
  }

  private static final String m_defaultName = "advancedRotate";
}
