package oracle.jbo.common.ampool;

import oracle.jbo.common.JboResourceBundle;

/**
 * The base message table for the application module pool, the parent of the localized tables
 * (AMPoolMessageBundle_de and the others). It holds no rows of its own yet.
 */
public class AMPoolMessageBundle extends JboResourceBundle
{
  private static final Object sMessageStrings[][] = {};

  public Object[][] getContents()
  {
    return sMessageStrings;
  }
}
