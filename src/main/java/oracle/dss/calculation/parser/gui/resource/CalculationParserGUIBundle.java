package oracle.dss.calculation.parser.gui.resource;

import java.util.ListResourceBundle;

/**
 * The messages of the calculation parser (CalcParser) in English, the base of the translated
 * bundles beside it. In unknownToken, {0} is the unexpected text and {1} its index.
 */
public class CalculationParserGUIBundle extends ListResourceBundle
{
  /**
   * A translated bundle falls back to this one for any key it lacks. The keys in unknownToken must
   * stay {0} and {1}, in that order.
   */
  static final Object[][] tokenList =
  {
      {"internalError", "Internal error. Contact technical support for assistance."},
      {"noMetadataManager", "Internal error. Initialize the MetadataManager."},
      {"noQueryContext", "Internal error. Initialize the QueryContext."},
      {"unknownToken", "Encountered \"{0}\" at index {1}."},
      {"unknownTokenExpected1", "Was expecting:"},
      {"unknownTokenExpected2", "Was expecting one of:"}
  };

  public Object[][] getContents()
  {
    return tokenList;
  }
}
