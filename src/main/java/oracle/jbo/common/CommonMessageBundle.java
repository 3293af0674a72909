package oracle.jbo.common;

/**
 * The base message table for the common message codes, the parent of the localized tables
 * (CommonMessageBundle_de and the others). It holds no rows of its own yet.
 */
public class CommonMessageBundle extends JboResourceBundle
{
  private static final Object sMessageStrings[][] = {};

  public Object[][] getContents()
  {
    return sMessageStrings;
  }
}
