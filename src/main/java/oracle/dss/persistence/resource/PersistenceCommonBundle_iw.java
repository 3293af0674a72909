/*
 * Supplies the persistence layer's error-message texts for locales whose language code is iw, as a
 * ListResourceBundle that ResourceBundle.getBundle finds by the _iw suffix on its class name.
 * Twenty-three public string constants serve as lookup keys, and the static sMessageStrings table
 * pairs each key with its text. ListResourceBundle calls getContents to read that table and builds
 * its key-to-text map from it on first lookup, so that table is the only source of text in this
 * class. A key missing here is looked up next in the parent bundle chain that getBundle attaches.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

/**
 * This class contains strings used throughout the Persistence layer.  <br><br>
 */
public class PersistenceCommonBundle_iw extends ListResourceBundle
{
  /**
   * Keys are numeric strings, not the constant names: getString(EXC_INVALID_NAME) resolves to the
   * key 14050 and so to the first row of sMessageStrings. Because these are compile-time
   * constants, their values are inlined into classes that use them, and each value must stay equal
   * to the key of the same message in every other locale's bundle, as it is in the _ja bundle.
   */
  public static final String EXC_INVALID_NAME = "14050";
  public static final String EXC_NO_CONTEXT = "14052";
  public static final String EXC_NO_INITIAL_CONTEXT = "14053";
  public static final String EXC_BIND_ERR = "14060";
  public static final String EXC_BIND_CONTEXT = "14061";
  public static final String EXC_INVALID_OBJ = "14062";
  public static final String EXC_LOOKUP_ERR = "14065";
  public static final String EXC_BIND_PERSISTABLE_ERR = "14066";
  public static final String EXC_LOOKUP_PERSISTABLE_ERR = "14067";
  public static final String EXC_COPY_ERR = "14070";
  public static final String EXC_INVALID_COPY_MODE = "14071";
  public static final String EXC_MOVE_ERR = "14072";
  public static final String EXC_NOT_CONTEXT = "14073";
  public static final String EXC_INVALID_TARGET = "14074";
  public static final String EXC_INVALID_IDENTIFIER = "14075";
  public static final String EXC_TARGET_IDENTIFIER_MISMATCH = "14076";
  public static final String EXC_PARTIAL_RESULT = "14080";
  public static final String EXC_SIZE_LIMIT_EXCEED = "14081";
  public static final String EXC_NO_SUCH_ELEMENT = "14082";
  public static final String EXC_ATTR_MOD = "14085";
  public static final String EXC_INVALID_TARGET_NAME = "14086";
  public static final String EXC_OP_NO_SUPPORT = "14098";
  public static final String EXC_UNKNOWN = "14099";

  /**
   * ResourceBundle.getBundle creates the bundle reflectively through a public no-argument
   * constructor, so removing this one or narrowing its access would stop the class from loading as
   * a bundle.
   */
  public PersistenceCommonBundle_iw()
  {
    super();
  }

  /**
   * Returns the static table itself rather than a copy, so every instance hands ListResourceBundle
   * the same array; ListResourceBundle reads it once per instance to build its lookup map, and
   * each row must be a two-element {key, text} pair.
   */
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  /**
   * Each row pairs one of the key constants above with its text; row order does not affect lookup.
   * A repeated key lets the later row replace the earlier one when ListResourceBundle loads its
   * map, and a null key or text makes that load throw NullPointerException. The
   * EXC_BIND_PERSISTABLE_ERR and EXC_LOOKUP_PERSISTABLE_ERR texts hold {0}, {1} and {2}
   * placeholders, so a caller formatting them supplies three arguments; the other rows have none.
   */
  private static final Object sMessageStrings[][] =
  {
    {EXC_INVALID_NAME,"\u05D4\u05E9\u05DD \u05D0\u05D9\u05E0\u05D5 \u05EA\u05E7\u05E3; \u05D4\u05D5\u05D0 \u05D0\u05D9\u05E0\u05D5 \u05D9\u05DB\u05D5\u05DC \u05DC\u05D4\u05D9\u05D5\u05EA \u05DE\u05D7\u05E8\u05D5\u05D6\u05EA \u05E8\u05D9\u05E7\u05D4."},
    {EXC_NO_CONTEXT,"\u05D9\u05D9\u05EA\u05DB\u05DF \u05E9\u05D4\u05EA\u05D9\u05E7\u05D9\u05D9\u05D4 \u05D4\u05D9\u05D9\u05EA\u05D4 \u05E1\u05D2\u05D5\u05E8\u05D4."},
    {EXC_NO_INITIAL_CONTEXT,"\u05DC\u05D0 \u05E0\u05D9\u05EA\u05DF \u05DC\u05D9\u05E6\u05D5\u05E8 \u05E7\u05D5\u05E0\u05D8\u05E7\u05E1\u05D8 \u05D4\u05EA\u05D7\u05DC\u05EA\u05D9."},
    {EXC_BIND_ERR,"\u05D0\u05D9\u05E8\u05E2\u05D4 \u05E9\u05D2\u05D9\u05D0\u05D4 \u05D1\u05DE\u05D4\u05DC\u05DA \u05D4\u05DB\u05E8\u05D9\u05DB\u05D4."},
    {EXC_BIND_CONTEXT,"\u05DC\u05D0 \u05E0\u05D9\u05EA\u05DF \u05DC\u05DB\u05E8\u05D5\u05DA \u05E7\u05D5\u05E0\u05D8\u05E7\u05E1\u05D8"},
    {EXC_INVALID_OBJ,"\u05D9\u05E9 \u05DC\u05DB\u05E8\u05D5\u05DA \u05D0\u05D5\u05D1\u05D9\u05D9\u05E7\u05D8 \u05E9\u05E0\u05D9\u05EA\u05DF \u05DC\u05D4\u05E4\u05D5\u05DA \u05D0\u05D5\u05EA\u05D5 \u05DC\u05EA\u05DE\u05D9\u05D3\u05D9."},
    {EXC_LOOKUP_ERR,"\u05D0\u05D9\u05E8\u05E2\u05D4 \u05E9\u05D2\u05D9\u05D0\u05D4 \u05D1\u05DE\u05D4\u05DC\u05DA \u05D4\u05D7\u05D9\u05E4\u05D5\u05E9."},
    {EXC_BIND_PERSISTABLE_ERR,"\u05D4\u05D0\u05D5\u05D1\u05D9\u05D9\u05E7\u05D8 \u05E9\u05E0\u05D9\u05EA\u05DF \u05DC\u05D4\u05E4\u05D5\u05DA \u05D0\u05D5\u05EA\u05D5 \u05DC\u05EA\u05DE\u05D9\u05D3\u05D9 \u05E0\u05EA\u05E7\u05DC \u05D1\u05D7\u05E8\u05D9\u05D2 \u05D1\u05DE\u05D4\u05DC\u05DA \u05D4\u05DB\u05E8\u05D9\u05DB\u05D4 \u05D1\u05E9\u05D9\u05D8\u05EA {0}; \u05DE\u05D7\u05DC\u05E7\u05EA \u05D4\u05E8\u05DB\u05D9\u05D1 {1}, \u05D7\u05E8\u05D9\u05D2 {2}."},
    {EXC_LOOKUP_PERSISTABLE_ERR,"\u05D4\u05D0\u05D5\u05D1\u05D9\u05D9\u05E7\u05D8 \u05E9\u05E0\u05D9\u05EA\u05DF \u05DC\u05D4\u05E4\u05D5\u05DA \u05D0\u05D5\u05EA\u05D5 \u05DC\u05EA\u05DE\u05D9\u05D3\u05D9 \u05E0\u05EA\u05E7\u05DC \u05D1\u05D7\u05E8\u05D9\u05D2 \u05D1\u05DE\u05D4\u05DC\u05DA \u05D4\u05D7\u05D9\u05E4\u05D5\u05E9 \u05D1\u05E9\u05D9\u05D8\u05D4 {0}; \u05DE\u05D7\u05DC\u05E7\u05EA \u05D4\u05E8\u05DB\u05D9\u05D1 {1}; \u05D7\u05E8\u05D9\u05D2 {2}."},
    {EXC_COPY_ERR,"\u05D0\u05D9\u05E8\u05E2\u05D4 \u05E9\u05D2\u05D9\u05D0\u05D4 \u05D1\u05DE\u05D4\u05DC\u05DA \u05E4\u05E2\u05D5\u05DC\u05EA \u05D4\u05D4\u05E2\u05EA\u05E7\u05D4."},
    {EXC_INVALID_COPY_MODE,"\u05DE\u05E6\u05D1 \u05D4\u05E2\u05EA\u05E7\u05D4 \u05DC\u05D0 \u05EA\u05E7\u05E3."},
    {EXC_MOVE_ERR,"\u05D0\u05D9\u05E8\u05E2\u05D4 \u05E9\u05D2\u05D9\u05D0\u05D4 \u05D1\u05DE\u05D4\u05DC\u05DA \u05E4\u05E2\u05D5\u05DC\u05EA \u05D4\u05D4\u05E2\u05D1\u05E8\u05D4."},
    {EXC_NOT_CONTEXT,"\u05D4\u05E0\u05EA\u05D9\u05D1 \u05D4\u05DE\u05EA\u05D5\u05E8\u05D2\u05DD \u05D0\u05D9\u05E0\u05E0\u05D5 \u05EA\u05D9\u05E7\u05D9\u05D9\u05D4."},
    {EXC_INVALID_TARGET,"\u05E6\u05D5\u05D9\u05E0\u05D5 \u05D0\u05D5\u05D1\u05D9\u05D9\u05E7\u05D8\u05D9\u05DD \u05D9\u05E2\u05D3 \u05DC\u05D0 \u05EA\u05E7\u05E4\u05D9\u05DD."},
    {EXC_INVALID_IDENTIFIER,"\u05E6\u05D5\u05D9\u05E0\u05D5 \u05DE\u05D6\u05D4\u05D9\u05DD \u05DC\u05D0 \u05EA\u05E7\u05E4\u05D9\u05DD."},
    {EXC_TARGET_IDENTIFIER_MISMATCH,"\u05DE\u05E1\u05E4\u05E8 \u05D4\u05DE\u05D6\u05D4\u05D9\u05DD \u05D0\u05D9\u05E0\u05D5 \u05EA\u05D5\u05D0\u05DD \u05DC\u05DE\u05E1\u05E4\u05E8 \u05D0\u05D5\u05D1\u05D9\u05D9\u05E7\u05D8\u05D9\u05DD \u05D4\u05D9\u05E2\u05D3."},
    {EXC_PARTIAL_RESULT,"\u05DC\u05D0 \u05D4\u05D5\u05D7\u05D6\u05E8\u05D5 \u05DB\u05DC \u05EA\u05D5\u05E6\u05D0\u05D5\u05EA \u05D4\u05D7\u05D9\u05E4\u05D5\u05E9."},
    {EXC_SIZE_LIMIT_EXCEED,"\u05D7\u05E8\u05D9\u05D2\u05D4 \u05DE\u05D4\u05D2\u05D5\u05D3\u05DC \u05D4\u05DE\u05E8\u05D1\u05D9."},
    {EXC_NO_SUCH_ELEMENT,"\u05D4\u05D0\u05DC\u05DE\u05E0\u05D8 \u05D0\u05D9\u05E0\u05D5 \u05E7\u05D9\u05D9\u05DD."},
    {EXC_ATTR_MOD,"\u05D0\u05D9\u05E8\u05E2\u05D4 \u05E9\u05D2\u05D9\u05D0\u05D4 \u05D1\u05E2\u05EA \u05D4\u05D5\u05E1\u05E4\u05D4, \u05D4\u05E1\u05E8\u05D4 \u05D0\u05D5 \u05E9\u05D9\u05E0\u05D5\u05D9 \u05E9\u05DC \u05EA\u05DB\u05D5\u05E0\u05D5\u05EA."},
    {EXC_INVALID_TARGET_NAME,"\u05E9\u05DD \u05D4\u05D9\u05E2\u05D3 \u05D4\u05D9\u05D4 \u05DC\u05D0 \u05EA\u05E7\u05E3. \u05D4\u05E9\u05DD \u05D0\u05D9\u05E0\u05D5 \u05D9\u05DB\u05D5\u05DC \u05DC\u05D4\u05D9\u05D5\u05EA \u05DE\u05D7\u05E8\u05D5\u05D6\u05EA \u05E8\u05D9\u05E7\u05D4."},
    {EXC_OP_NO_SUPPORT,"\u05E4\u05E2\u05D5\u05DC\u05D4 \u05D6\u05D5 \u05D0\u05D9\u05E0\u05D4 \u05E0\u05EA\u05DE\u05DB\u05EA \u05DB\u05E2\u05EA."},
    {EXC_UNKNOWN,"\u05D7\u05E8\u05D9\u05D2 \u05DC\u05D0 \u05D9\u05D3\u05D5\u05E2 \u05D1\u05DE\u05EA\u05DF \u05E9\u05DE\u05D5\u05EA."}
  };

}
