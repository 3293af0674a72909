/*
 * Reuses the framework formatted text bean but identifies itself under the bibeans namespace as
 * biFormattedText.
 */
package oracle.dss.thin.beans.util;

public class FormattedTextBean 
  extends oracle.cabo.ui.beans.FormattedTextBean
{
  public String getNamespaceURI()
  {
    return "http://xmlns.oracle.com/bibeans";
  }

  public String getLocalName()
  {
    return "biFormattedText";
  }
}
