/*
 * Turkish messages for the calculation parser, selected by ResourceBundle lookup via the _tr
 * suffix.
 */
package oracle.dss.calculation.parser.gui.resource;

import java.util.ListResourceBundle;

public class CalculationParserGUIBundle_tr extends ListResourceBundle
{
  /**
   * unknownToken uses doubled quotes because MessageFormat reads a lone quote as the start of
   * literal text, which would hide {0}.
   */
  static final Object[][] tokenList =
  {
      {"internalError", "Dahili hata. Yardım için teknik desteğe başvurun."},
      {"noMetadataManager", "Dahili hata. Metaveriİdarecisini yeniden başlatın."},
      {"noQueryContext", "Dahili hata. Sorguİçeriğini yeniden başlatın."},
      {"unknownToken", "{1} dizininde ''{0}'' değeriyle karşılaşıldı."},
      {"unknownTokenExpected1", "Beklenen:"},
      {"unknownTokenExpected2", "Bunlardan biri bekleniyordu:"}
  };

  public Object[][] getContents()
  {
    return tokenList;
  }
}
