package oracle.dss.thin.beans.calcBuilder;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * This bean displays a container for calculation templates.
 */
public class TemplateCalcPageBean extends BaseWebBean
{
  /**
   * Constructor
   */
   public TemplateCalcPageBean()
    {
        // Both constructors register the bean under the same namespace and the "calcTemplate"
        // element name. The no-argument form leaves the template page attribute unset until a
        // setter runs.
        super("http://xmlns.oracle.com/bibeans", "calcTemplate", null);
    }


  /**
   * Constructor
   */
    public TemplateCalcPageBean(Object calcTemplatePage)
    {
    	super("http://xmlns.oracle.com/bibeans", "calcTemplate", null);
    	// The attribute is stored as a plain Object, so a BoundValue or a TemplateCalcPage can be
    	// passed here.
    	setAttributeValue(CALC_TEMPLATE_ATTR, calcTemplatePage);
    }
    
  
  /**
   * Sets the BoundValue for this attribute.
   * @param boundValue
   */
  public final void setTemplateCalcPage(BoundValue boundValue)
  {
    setAttributeValue(CALC_TEMPLATE_ATTR, boundValue);
  }

  /**
   * Sets the calc template page for this attribute.
   * @param calcTemplatePage
   */
  public final void setTemplateCalcPage(TemplateCalcPage calcTemplatePage){
     setAttributeValue(CALC_TEMPLATE_ATTR, calcTemplatePage);
  }
  
  
  /**
   * Returns the calc template page
   * @return Object
   */
  public final Object getTemplateCalcPage()
  {
    // Returns whatever was stored, which may be a BoundValue rather than a TemplateCalcPage.
    return getAttributeValue(CALC_TEMPLATE_ATTR);
  }

  /**
   * A key for the TemplateCalcPage property of this bean.
   * The value corresponding to this key should be of type TemplateCalcPage.
   */
    public static final AttributeKey CALC_TEMPLATE_ATTR =
        BIConstants.CALC_TEMPLATE_ATTR;
}
