package oracle.dss.thin.beans.queryBuilder;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/** Create Step bean.
 * UI node that renders a <code>CreateStep</code> page.
 */
   
public class CreateStepBean extends BaseWebBean
{
  
  /**
   * Create an CreateStep bean.
   */

  public CreateStepBean()
  {
     // The namespace and the local name "createStep" select the renderer for this node;
     // registering the renderers runs on every construction.
     super( "http://xmlns.oracle.com/bibeans", "createStep", null );
    
     CaboUtils.registerBIBeanRenderers();
  }

  /**
  * Create an CreateStep bean with a CreateStep. 
  *
  * @param createStep A CreateStep instance.
  */

  public CreateStepBean( Object createStep )
  {
     super( "http://xmlns.oracle.com/bibeans", "createStep", null ); 
    
     CaboUtils.registerBIBeanRenderers();
            
     // The page is stored as an attribute so the renderer can read it; a BoundValue can replace it
     // through setCreateStep.
     setAttributeValue( BIConstants.CREATE_STEP_ATTR, createStep );   
  }

  /**
  * Set createstep attribute value
  */

  public final void setCreateStep (
    BoundValue value )
  {
    setAttributeValue( BIConstants.CREATE_STEP_ATTR, value );  
  }
    
 /**
  * Set createStep attribute value
  */

  public final void setCreateStep (
    CreateStep createstep )
  {
    setAttributeValue( BIConstants.CREATE_STEP_ATTR, createstep ); 
  }

  /**
  * Get createstep attribute value
  */

  public final Object getCreateStep ()
  {
     return getAttributeValue( BIConstants.CREATE_STEP_ATTR );  
  }
  
}
