package oracle.dss.thin.beans.queryBuilder;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/** Edit Initial Step bean.
 * UI node that renders an <code>EditInitialStep</code> page.
 */

public class EditInitialStepBean extends BaseWebBean
{

  /**
   * Create an EditInitialStep bean.
   */

  public EditInitialStepBean()
  {
     // The namespace and the local name "editInitialStep" select the renderer for this node;
     // registering the renderers runs on every construction.
     super( "http://xmlns.oracle.com/bibeans", "editInitialStep", null );
    
     CaboUtils.registerBIBeanRenderers();
  }

  /**
  * Create an EditInitialStep bean with a EditInitialStep. 
  *
  * @param editInitialStep A EditInitialStep instance.
  */

  public EditInitialStepBean( Object editInitialStep )
  {
     super( "http://xmlns.oracle.com/bibeans", "editInitialStep", null ); 
    
     CaboUtils.registerBIBeanRenderers();
            
     // The page is stored as an attribute so the renderer can read it back through
     // getEditInitialStep.
     setAttributeValue( BIConstants.EDIT_INITIAL_STEP_ATTR, editInitialStep );   
  }

  /**
  * Set editinitialstep attribute value
  */

  public final void setEditInitialStep (
    BoundValue value )
  {
    // A BoundValue takes the place of the page object under the same attribute key.
    setAttributeValue( BIConstants.EDIT_INITIAL_STEP_ATTR, value );  
  }
    
 /**
  * Set EditInitialStep attribute value
  */

  public final void setEditInitialStep (
    EditInitialStep editInitialStep )
  {
    setAttributeValue( BIConstants.EDIT_INITIAL_STEP_ATTR, editInitialStep ); 
  }

  /**
  * Get editinitialstep attribute value
  */

  public final Object getEditInitialStep ()
  {
     return getAttributeValue( BIConstants.EDIT_INITIAL_STEP_ATTR );  
  }
  
}
