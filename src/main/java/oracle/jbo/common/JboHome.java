/*
 * Holds the JboContext it was given and forwards environment lookups to it, including any
 * NamingException. It also carries a definition name, which stays null until setDefName is called.
 */
package oracle.jbo.common;

import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.jbo.JboContext;

public class JboHome 
{
  private JboContext mParentContext = null;
  private String mDefName = null;

  public JboHome(JboContext context)
  {
     mParentContext = context;
  }

  public Hashtable getEnvironment() throws NamingException
  {
     return mParentContext.getEnvironment();
  }

  public String getDefName()
  {
    return mDefName;
  }
  
  public void setDefName(String defName)
  {
    mDefName = defName;
  }
  
  public JboContext getParentContext()
  {
    return mParentContext;
  }
}
