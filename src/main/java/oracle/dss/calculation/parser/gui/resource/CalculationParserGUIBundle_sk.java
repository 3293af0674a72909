/*
 * Slovak messages for the calculation parser, selected by ResourceBundle lookup via the _sk
 * suffix.
 */
package oracle.dss.calculation.parser.gui.resource;

import java.util.ListResourceBundle;

public class CalculationParserGUIBundle_sk extends ListResourceBundle
{
  /**
   * Each row pairs a key with its text; unknownToken takes two format arguments, {0} and {1}.
   */
  static final Object[][] tokenList =
  {
      {"internalError", "Interná chyba. Obráťte sa na technickú podporu."},
      {"noMetadataManager", "Interná chyba. Iniciujte MetadataManager."},
      {"noQueryContext", "Interná chyba. Iniciujte QueryContext."},
      {"unknownToken", "Našlo sa \"{0}\" pri indexe {1}."},
      {"unknownTokenExpected1", "Očakávalo sa:"},
      {"unknownTokenExpected2", "Očakávalo sa jedno z:"}
  };

  public Object[][] getContents()
  {
    return tokenList;
  }
}
