package oracle.jbo;

import oracle.jbo.common.JboResourceBundle;

/**
 * The base message table for the JBO message codes, the parent of the localized tables
 * (CSMessageBundle_de and the others). It holds no rows of its own yet, so a code that the
 * current locale's table lacks is reported through StringManager's missing-resource text.
 */
public class CSMessageBundle extends JboResourceBundle
{
  private static final Object sMessageStrings[][] = {};

  public Object[][] getContents()
  {
    return sMessageStrings;
  }
}
