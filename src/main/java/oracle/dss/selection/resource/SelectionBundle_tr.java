/*
 * Supplies the texts for the Turkish (tr) locale, using the same keys and row layout as the other
 * selection bundles. ListResourceBundle builds its key lookup from the pair table returned by
 * getContents.
 */
package oracle.dss.selection.resource;

import java.util.ListResourceBundle;

public class SelectionBundle_tr extends ListResourceBundle
{
   public static final  String VERSION_25071 = "2.5.0.7.1";
   public static final  String VERSION_27011 = "2.7.0.11";
   public static final  String VERSION_31 = "3.1";
   public static final  String VERSION_32 = "3.2";

  //Step messages
  public static final  String EXC_INVALID_STEP_ARG_GENERIC = "11000";
  /**
   * These numeric key values must match across every locale, because a lookup with one key has to
   * reach each translation. Each text repeats its number after "BIB-".
   */
  public static final  String EXC_INVALID_STEP_ARG = "11001";
  
  // XML Parsing
  public static final  String EXC_XML_MISMATCH = "11002";
  public static final  String EXC_XML_PARSE_ERROR = "11003";
  public static final  String EXC_SELECTION_NOT_BOUND = "11004";

  /**
   * Rows are key then text. Key 11001 takes three arguments ({0} to {2}) and 11002 takes two, so
   * callers pass the same arguments whatever the locale.
   */
  static final Object[][] resources = {
      { VERSION_25071, "2.5" },
      { VERSION_27011, "2.7" },
      { VERSION_31, "3.1" },
      { VERSION_32, "3.2" },
      //Step messages
      { EXC_INVALID_STEP_ARG_GENERIC,
      "BIB-11000 Ad\u0131m i\u00e7in y\u00f6ntemde ge\u00e7ersiz ba\u011f\u0131ms\u0131z de\u011fi\u015fken var"},
      { EXC_INVALID_STEP_ARG,
      "BIB-11001 Ge\u00e7ersiz de\u011fi\u015fken ({0} y\u00f6ntemi, {1} y\u00f6ntemi i\u00e7inde, {2} t\u00fcr\u00fcndeki ad\u0131m i\u00e7in "},
      // XML Parsing
      { EXC_XML_MISMATCH,
          "BIB-11002 XML s\u00fcr\u00fcm\u00fc e\u015fle\u015fmiyor: {0} bulundu. {1} veya daha \u00f6nceki bir s\u00fcr\u00fcm bekleniyordu." },
      { EXC_XML_PARSE_ERROR,
          "BIB-11003 XML ayr\u0131\u015ft\u0131r\u0131l\u0131rken sorun olu\u015ftu" },
      { EXC_SELECTION_NOT_BOUND,
          "BIB-11004 SavedSelectionStep ad\u0131m\u0131na Ba\u011fs\u0131z Se\u00e7im iletildi" } };

  protected Object[][] getContents()
  {
      return resources;
  }
}
