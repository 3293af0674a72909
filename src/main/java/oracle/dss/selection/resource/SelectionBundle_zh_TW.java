/*
 * Supplies the texts for the zh_TW locale. ResourceBundle.getBundle can pick this class by its
 * name suffix, and lookups use the same key constants as the other selection bundles.
 */
package oracle.dss.selection.resource;

import java.util.ListResourceBundle;

public class SelectionBundle_zh_TW extends ListResourceBundle
{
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
   * Key 11001 takes arguments {0}, {1} and {2}, and 11002 takes {0} and {1}. These are the same
   * counts as in the other locales' tables, so one argument array serves every locale.
   */
  static final Object[][] resources = {
      { VERSION_25071, "2.5" },
      { VERSION_27011, "2.7" },
      { VERSION_31, "3.1" },
      { VERSION_32, "3.2" },
      //Step messages
      { EXC_INVALID_STEP_ARG_GENERIC,
        "BIB-11000 \u6b65\u9a5f\u4e4b\u65b9\u6cd5\u4e2d\u7684\u5f15\u6578\u7121\u6548"},
      { EXC_INVALID_STEP_ARG,
        "BIB-11001 \u6b65\u9a5f\u985e\u578b {2} \u4e4b\u65b9\u6cd5 {1} \u4e2d\u7684\u5f15\u6578 {0} \u7121\u6548"},        
      // XML Parsing
      { EXC_XML_MISMATCH,
        "BIB-11002 XML \u7248\u672c\u4e0d\u76f8\u7b26\uff1a\u627e\u5230 {0}\u3002\u9810\u671f\u662f {1} \u6216\u66f4\u820a\u7684\u7248\u672c\u3002"},
      { EXC_XML_PARSE_ERROR,
        "BIB-11003 \u5256\u6790 XML \u6642\u767c\u751f\u554f\u984c"},
      { EXC_SELECTION_NOT_BOUND,
        "BIB-11004 \u5c07\u6c92\u6709\u754c\u9650\u7684\u9078\u64c7\u9805\u76ee\u50b3\u9001\u81f3 SavedSelectionStep"} };

  protected Object[][] getContents()
  {
      // Hands back the static table itself; ListResourceBundle builds its key lookup from it.
      return resources;
  }
}
