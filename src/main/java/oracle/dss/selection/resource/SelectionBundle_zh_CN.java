/*
 * Supplies the texts for the zh_CN locale, keyed by the same constants as the other selection
 * bundles. ListResourceBundle reads the pair table from getContents to answer key lookups.
 */
package oracle.dss.selection.resource;

import java.util.ListResourceBundle;

public class SelectionBundle_zh_CN extends ListResourceBundle
{
  /**
   * Version keys map to short display forms; "3.1" and "3.2" map to themselves, while "2.5.0.7.1"
   * becomes "2.5".
   */
  public static final  String VERSION_25071 = "2.5.0.7.1";
  public static final  String VERSION_27011 = "2.7.0.11";
  public static final  String VERSION_31 = "3.1";
  public static final  String VERSION_32 = "3.2";
  
  //Step messages
  public static final  String EXC_INVALID_STEP_ARG_GENERIC = "11000";
  public static final  String EXC_INVALID_STEP_ARG = "11001";

  // XML Parsing
  public static final  String EXC_XML_MISMATCH = "11002";
  public static final  String EXC_XML_PARSE_ERROR = "11003";
  public static final  String EXC_SELECTION_NOT_BOUND = "11004";  

  /**
   * Placeholders are matched by number, not by position. Here the 11001 text shows {2} first, then
   * {1}, then {0}, yet each argument still lands in its own slot.
   */
  static final Object[][] resources = {
      { VERSION_25071, "2.5" },
      { VERSION_27011, "2.7" },
      { VERSION_31, "3.1" },
      { VERSION_32, "3.2" },
      //Step messages
      { EXC_INVALID_STEP_ARG_GENERIC,
        "BIB-11000 \u6b65\u9aa4\u7684\u65b9\u6cd5\u4e2d\u7684\u53c2\u6570\u65e0\u6548"},
      { EXC_INVALID_STEP_ARG,
        "BIB-11001 \u7c7b\u578b {2} \u7684\u6b65\u9aa4\u7684\u65b9\u6cd5 {1} \u4e2d\u7684\u53c2\u6570 {0} \u65e0\u6548"},
      // XML Parsing
      { EXC_XML_MISMATCH,
        "BIB-11002 XML \u7248\u672c\u4e0d\u5339\u914d: \u627e\u5230\u7684\u662f {0}\u3002\u8981\u6c42\u4e3a {1} \u6216\u66f4\u4f4e\u7248\u672c\u3002"},
      { EXC_XML_PARSE_ERROR,
        "BIB-11003 \u5728\u5bf9 XML \u8fdb\u884c\u8bed\u6cd5\u5206\u6790\u65f6\u51fa\u73b0\u95ee\u9898"},
      { EXC_SELECTION_NOT_BOUND,
        "BIB-11004 \u672a\u7ed1\u5b9a\u7684\u9009\u62e9\u4f20\u8f93\u5230 SavedSelectionStep"} };

  protected Object[][] getContents()
  {
      // Hands back the static table itself on every call.
      return resources;
  }
}
