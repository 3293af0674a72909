package oracle.dss.selection.resource;

import java.util.ListResourceBundle;

/**
 * English messages, the base of the translated SelectionBundle locales beside it. Each key
 * constant here must equal the one in the other locales.
 */
public class SelectionBundle extends ListResourceBundle
{
   public static final  String VERSION_25071 = "2.5.0.7.1";
   public static final  String VERSION_27011 = "2.7.0.11";
   public static final  String VERSION_31 = "3.1";
   public static final  String VERSION_32 = "3.2";

  //Step messages
  public static final  String EXC_INVALID_STEP_ARG_GENERIC = "11000";
  /**
   * The message takes three arguments: the argument {0}, the method {1} and the type of step {2}.
   */
  public static final  String EXC_INVALID_STEP_ARG = "11001";

  // XML Parsing
  public static final  String EXC_XML_MISMATCH = "11002";
  /**
   * The resource texts begin with the BIB number that equals the key, so a key and its text change
   * together.
   */
  public static final  String EXC_XML_PARSE_ERROR = "11003";
  public static final  String EXC_SELECTION_NOT_BOUND = "11004";

  /**
   * {0} to {2} are replaced by argument index.
   */
  static final Object[][] resources = {
      { VERSION_25071, "2.5" },
      { VERSION_27011, "2.7" },
      { VERSION_31, "3.1" },
      { VERSION_32, "3.2" },
      //Step messages
      { EXC_INVALID_STEP_ARG_GENERIC,
      "BIB-11000 Invalid argument in a method of the step"},
      { EXC_INVALID_STEP_ARG,
      "BIB-11001 Invalid argument {0} in method {1} of a step of type {2}"},
      // XML Parsing
      { EXC_XML_MISMATCH,
          "BIB-11002 XML version mismatch: found {0}; expected {1} or an earlier version." },
      { EXC_XML_PARSE_ERROR,
          "BIB-11003 A problem occurred while parsing the XML" },
      { EXC_SELECTION_NOT_BOUND,
          "BIB-11004 An unbound selection was passed to a SavedSelectionStep" } };

  /**
   * The static array is returned as is, so a change to its rows reaches every bundle loaded
   * afterwards.
   */
  protected Object[][] getContents()
  {
      return resources;
  }
}
