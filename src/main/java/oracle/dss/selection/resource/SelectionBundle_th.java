/*
 * Supplies the texts for the Thai (th) locale of a key-to-message bundle. ListResourceBundle
 * builds its key lookup from the pair table that getContents returns. The public constants are the
 * keys, so a caller passes the same constant whichever locale's bundle is loaded.
 */
package oracle.dss.selection.resource;

import java.util.ListResourceBundle;

public class SelectionBundle_th extends ListResourceBundle
{
   public static final  String VERSION_25071 = "2.5.0.7.1";
   public static final  String VERSION_27011 = "2.7.0.11";
   public static final  String VERSION_31 = "3.1";
   public static final  String VERSION_32 = "3.2";

  //Step messages
  public static final  String EXC_INVALID_STEP_ARG_GENERIC = "11000";
  /**
   * Error keys are bare numbers, and each text starts with the matching "BIB-" code, so key
   * "11001" yields a text beginning "BIB-11001".
   */
  public static final  String EXC_INVALID_STEP_ARG = "11001";
  
  // XML Parsing
  public static final  String EXC_XML_MISMATCH = "11002";
  public static final  String EXC_XML_PARSE_ERROR = "11003";
  public static final  String EXC_SELECTION_NOT_BOUND = "11004";

  /**
   * Each row is a key followed by its text. Placeholders {0}, {1} and {2} mark where arguments go
   * when the text is formatted. Strings split with + are joined at compile time into one value.
   */
  static final Object[][] resources = {
      { VERSION_25071, "2.5" },
      { VERSION_27011, "2.7" },
      { VERSION_31, "3.1" },
      { VERSION_32, "3.2" },
      //Step messages
      { EXC_INVALID_STEP_ARG_GENERIC,
        "BIB-11000 \u0e2d\u0e32\u0e23\u0e4c\u0e01\u0e34\u0e27\u0e40\u0e21\u0e19\u0e15\u0e4c\u0e43\u0e19\u0e40\u0e21\u0e17\u0e18\u0e2d\u0e14"
        + "\u0e02\u0e2d\u0e07\u0e02\u0e31\u0e49\u0e19\u0e15\u0e2d\u0e19\u0e44\u0e21\u0e48\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07"}, 
      { EXC_INVALID_STEP_ARG,
        "BIB-11001 \u0e2d\u0e32\u0e23\u0e4c\u0e01\u0e34\u0e27\u0e40\u0e21\u0e19\u0e15\u0e4c {0} "
        + "\u0e43\u0e19\u0e40\u0e21\u0e17\u0e18\u0e2d\u0e14 {1} \u0e44\u0e21\u0e48\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e02\u0e31\u0e49\u0e19\u0e15\u0e2d\u0e19\u0e1b\u0e23\u0e30\u0e40\u0e20\u0e17 {2}"},
      // XML Parsing
      { EXC_XML_MISMATCH,
          "BIB-11002 \u0e1e\u0e1a\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e0a\u0e31\u0e19 XML \u0e44\u0e21\u0e48\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07 : {0} \u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e0a\u0e31\u0e19\u0e17\u0e35\u0e48\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e04\u0e37\u0e2d {1} \u0e2b\u0e23\u0e37\u0e2d\u0e01\u0e48\u0e2d\u0e19\u0e2b\u0e19\u0e49\u0e32\u0e19\u0e31\u0e49\u0e19" },
      { EXC_XML_PARSE_ERROR,
          "BIB-11003 \u0e40\u0e01\u0e34\u0e14\u0e1b\u0e31\u0e0d\u0e2b\u0e32\u0e02\u0e13\u0e30\u0e1e\u0e32\u0e23\u0e4c\u0e0b XML" },
      { EXC_SELECTION_NOT_BOUND,
          "BIB-11004 \u0e21\u0e35\u0e01\u0e32\u0e23\u0e2a\u0e48\u0e07\u0e04\u0e48\u0e32\u0e01\u0e32\u0e23\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e17\u0e35\u0e48\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e42\u0e22\u0e07\u0e44\u0e1b\u0e17\u0e35\u0e48 SavedSelectionStep" } };

  protected Object[][] getContents()
  {
      // Hands back the same static array on every call, not a copy.
      return resources;
  }
}
