/*
 * Thai messages for the calculation parser, selected by ResourceBundle lookup via the _th suffix.
 */
package oracle.dss.calculation.parser.gui.resource;

import java.util.ListResourceBundle;

public class CalculationParserGUIBundle_th extends ListResourceBundle
{
  /**
   * Keys must match the other locale bundles exactly, or lookups for this locale fall back to a
   * parent bundle.
   */
  static final Object[][] tokenList =
  {
      {"internalError", "เกิดข้อผิดพลาดภายใน กรุณาติดต่อฝ่ายบริการทางเทคนิคเพื่อขอความช่วยเหลือ"},
      {"noMetadataManager", "เกิดข้อผิดพลาดภายในขณะเริ่มต้น MetadataManager"},
      {"noQueryContext", "เกิดข้อผิดพลาดภายในขณะเริ่มต้น QueryContext"},
      {"unknownToken", "พบ \"{0}\" ที่ดัชนี {1}"},
      {"unknownTokenExpected1", "ต้องการ:"},
      {"unknownTokenExpected2", "ต้องการค่าใดค่าหนึ่งจาก:"}
  };

  public Object[][] getContents()
  {
    return tokenList;
  }
}
