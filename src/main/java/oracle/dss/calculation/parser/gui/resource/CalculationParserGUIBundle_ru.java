/*
 * Russian messages for the calculation parser, found by ResourceBundle lookup through the _ru
 * suffix.
 */
package oracle.dss.calculation.parser.gui.resource;

import java.util.ListResourceBundle;

public class CalculationParserGUIBundle_ru extends ListResourceBundle
{
  /**
   * Rows are key and text pairs; in unknownToken placeholder {1} comes before {0}, so arguments
   * are bound by number, not position.
   */
  static final Object[][] tokenList =
  {
      {"internalError", "Внутренняя ошибка. Обратитесь за помощью в службу технической поддержки."},
      {"noMetadataManager", "Внутренняя ошибка. Инициализация MetadataManager."},
      {"noQueryContext", "Внутренняя ошибка. Инициализация QueryContext."},
      {"unknownToken", "В показателе {1} обнаружен \"{0}\"."},
      {"unknownTokenExpected1", "Ожидалось:"},
      {"unknownTokenExpected2", "Ожидалось одно из следующих:"}
  };

  public Object[][] getContents()
  {
    return tokenList;
  }
}
