/*
 * Swedish messages for the calculation parser, selected by ResourceBundle lookup via the _sv
 * suffix.
 */
package oracle.dss.calculation.parser.gui.resource;

import java.util.ListResourceBundle;

public class CalculationParserGUIBundle_sv extends ListResourceBundle
{
  static final Object[][] tokenList =
  {
      {"internalError", "Internt fel. Kontakta teknisk support för hjälp."},
      {"noMetadataManager", "Internt fel. Initiera MetadataManager."},
      {"noQueryContext", "Internt fel. Initiera QueryContext."},
      {"unknownToken", "\"{0}\" påträffades på index {1}."},
      {"unknownTokenExpected1", "Istället förväntades:"},
      {"unknownTokenExpected2", "Istället förväntades någon av:"}
  };

  /**
   * ListResourceBundle calls this once to fill its lookup map, so later edits to the array go
   * unseen.
   */
  public Object[][] getContents()
  {
    return tokenList;
  }
}
