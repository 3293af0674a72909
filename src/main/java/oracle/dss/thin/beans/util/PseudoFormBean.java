/*
 * A form bean in the bibeans namespace with an endForm Boolean attribute. Every instance registers
 * the BI bean renderers, because the named constructor chains to the no-argument one before
 * setting the name.
 */
package oracle.dss.thin.beans.util;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.dss.thin.beans.CaboUtils;

public class PseudoFormBean extends FormBean
{
  
  public PseudoFormBean()
  {
    super();
    CaboUtils.registerBIBeanRenderers();
  }

  public PseudoFormBean(String name)
  {
    this();
    setName(name);
  }
  
  public String getNamespaceURI()
  {
    return "http://xmlns.oracle.com/bibeans";
  }

  public final void setEndForm(Boolean endForm)
  {
    setAttributeValue(ENDFORM_ATTR, endForm);
  }
  
  public final Boolean getEndForm()
  {
    return (Boolean)getAttributeValue(ENDFORM_ATTR);
  }
 
  public static final AttributeKey ENDFORM_ATTR = AttributeKey.getAttributeKey("endForm");
}
