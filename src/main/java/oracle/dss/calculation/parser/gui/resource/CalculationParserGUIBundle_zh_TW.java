/*
 * Traditional Chinese messages for the calculation parser, selected by ResourceBundle lookup via
 * the _zh_TW suffix.
 */
package oracle.dss.calculation.parser.gui.resource;

import java.util.ListResourceBundle;

public class CalculationParserGUIBundle_zh_TW extends ListResourceBundle
{
  /**
   * Here {1} appears before {0} in unknownToken; numbered arguments allow that.
   */
  static final Object[][] tokenList =
  {
      {"internalError", "內部錯誤。請聯繫技術支援取得協助。"},
      {"noMetadataManager", "內部錯誤。起始 MetadataManager。"},
      {"noQueryContext", "內部錯誤。起始 QueryContext。"},
      {"unknownToken", " 索引 {1} 有 \"{0}\"。"},
      {"unknownTokenExpected1", "預期項目："},
      {"unknownTokenExpected2", "預期項目之一："}
  };

  public Object[][] getContents()
  {
    return tokenList;
  }
}
