/*
 * A form value bean that only reports the bibeans namespace; its constructors pass the id and
 * value to FormValueBean unchanged.
 */
package oracle.dss.thin.beans.util;

import oracle.cabo.ui.beans.form.FormValueBean;

public class NoMacFormValueBean extends FormValueBean
{
  public NoMacFormValueBean()
  {
  }
  
  public NoMacFormValueBean(String id)
  {
    super(id);
  }
  
  public NoMacFormValueBean(String id, String value)
  {
    super(id, value);
  }
  
  /**
   * Namespace handling for element/property names.
   */  
  public String getNamespaceURI()
  {
    return "http://xmlns.oracle.com/bibeans";
  }
}
