/*
 * A choice bean whose only change is reporting the bibeans namespace instead of the base choice
 * namespace.
 */
package oracle.dss.thin.beans.util;

import oracle.cabo.ui.beans.form.ChoiceBean;

public class NoMacChoiceBean extends ChoiceBean
{
  public NoMacChoiceBean()
  {
  }
  
  public NoMacChoiceBean(String strID)
  {
    super(strID);
  }
  
  public String getNamespaceURI()
  {
    return "http://xmlns.oracle.com/bibeans";
  }
}
