/*
 * Supplies localized error message texts for metadata operations through the standard Java
 * resource bundle mechanism. ResourceBundle.getBundle selects this class for the locale matching
 * its _iw suffix and reads the key/value pairs that getContents returns. Each key is one of the
 * numeric code strings declared below, and each value is the message text for that code.
 */
package oracle.dss.metadataManager.common.resource;

import java.util.ListResourceBundle;

public class MetadataManagerCommonBundle_iw extends ListResourceBundle
{
  /**
   * Keys are strings because ListResourceBundle casts every key to String. The sixteen codes run
   * from 10300 to 10315 and must stay unique, since a duplicate key would leave only one of its
   * messages reachable.
   */
  public static final String EXC_BIND_CONTEXT                  = "10300";
  public static final String EXC_INVALID_ATTRS                 = "10301";
  /**
   * This message contains a {0} placeholder. The bundle returns the text unformatted, so the
   * caller must substitute the offending name itself, for example with java.text.MessageFormat.
   */
  public static final String EXC_INVALID_NAME		        = "10302";
  public static final String EXC_INVALID_OBJ		        = "10303";
  public static final String EXC_INVALID_SEARCH_CONTROL	        = "10304";
  /**
   * The texts for this code and EXC_NAME_NOT_FOUND also carry a {0} placeholder for the object's
   * name.
   */
  public static final String EXC_NAME_ALREADY_BOUND 	        = "10305";
  public static final String EXC_NAME_NOT_FOUND			= "10306";
  public static final String EXC_NO_PERMISSION			= "10307";
  public static final String EXC_NOT_CONTEXT			= "10308";
  public static final String EXC_OP_NO_SUPPORT			= "10309";
  public static final String EXC_UNKNOWN			= "10310";
  public static final String EXC_ATTR_MOD                       = "10311";
  /**
   * This text is two literals joined with +, which Java evaluates as one constant string. The
   * first literal ends with a space so the words at the join stay apart.
   */
  public static final String EXC_NOT_AW_OBJ                     = "10312";
  public static final String EXC_CIRCULAR_REF                   = "10313";
  /**
   * This text takes {0} and is also split into two joined literals, with a space kept at the join.
   */
  public static final String EXC_OLAP_NAME_ALREADY_BOUND        = "10314";
  /**
   * A new code needs a constant here, a row in sMessageStrings and a matching entry in each
   * sibling locale class. Without them, lookups in this locale fall back to a parent bundle or
   * throw MissingResourceException.
   */
  public static final String EXC_INVALID_FOLDER                 = "10315";

  /**
   * Returns the static table itself rather than a copy, so all instances share one array. A null
   * key or value in any row makes ListResourceBundle throw NullPointerException when it builds its
   * lookup map.
   */
  protected Object[][] getContents()
  {
    return sMessageStrings;
  }

  /**
   * Each row is a two-element array holding the key and then the message text. Rows may appear in
   * any order because lookup is by key, and the trailing comma after the last row is legal in an
   * array initializer.
   */
  private static final Object[][] sMessageStrings = {
    {
      EXC_BIND_CONTEXT,
      "\u05DC\u05d0 \u05E0\u05D9\u05EA\u05df \u05DC\u05db\u05E8\u05D5\u05DA \u05E7\u05D5\u05E0\u05D8\u05E7\u05E1\u05D8."
    },

    {
	EXC_INVALID_ATTRS,
	"\u05D4\u05EA\u05DB\u05D5\u05E0\u05D4 \u05E9\u05D4\u05D5\u05D2\u05D3\u05E8\u05D4 \u05D0\u05D9\u05E0\u05D4 \u05EA\u05E7\u05E4\u05D4."
    },

    {
      EXC_INVALID_NAME,
      "\u05D4\u05E9\u05DD {0} \u05DC\u05D0 \u05D4\u05D9\u05D4 \u05EA\u05E7\u05E3; \u05D4\u05E9\u05DD \u05D0\u05D9\u05E0\u05D5 \u05D9\u05DB\u05D5\u05DC \u05DC\u05D4\u05D9\u05D5\u05EA \u05DE\u05D7\u05E8\u05D5\u05D6\u05EA \u05E8\u05D9\u05E7\u05D4."
    },
    {
	EXC_INVALID_OBJ,
	"\u05E6\u05D5\u05D9\u05DF \u05D0\u05D5\u05D1\u05D9\u05D9\u05E7\u05D8 \u05DC\u05D0 \u05EA\u05E7\u05E3."
    },    
    {
	EXC_INVALID_SEARCH_CONTROL,
	"\u05D4\u05D5\u05D2\u05D3\u05E8\u05D4 \u05D1\u05E7\u05E8\u05EA \u05D7\u05D9\u05E4\u05D5\u05E9 \u05DC\u05D0 \u05EA\u05E7\u05E4\u05D4."
    },      
    {
        EXC_NAME_ALREADY_BOUND,
        "\u05DB\u05D1\u05E8 \u05E7\u05D9\u05D9\u05DD \u05D0\u05D5\u05D1\u05D9\u05D9\u05E7\u05D8 \u05D1\u05E9\u05DD {0}."
    },
    {
	EXC_NAME_NOT_FOUND,
	"\u05DC\u05D0 \u05E0\u05DE\u05E6\u05D0 \u05D0\u05D5\u05D1\u05D9\u05D9\u05E7\u05D8 \u05D1\u05E9\u05DD {0}."
    },
    {
	EXC_NO_PERMISSION,
	"\u05DC\u05DE\u05E9\u05EA\u05DE\u05E9 \u05DC\u05D0 \u05D4\u05D9\u05D5 \u05D3\u05D9 \u05D4\u05E8\u05E9\u05D0\u05D5\u05EA \u05DC\u05D1\u05D9\u05E6\u05D5\u05E2 \u05D4\u05E4\u05E2\u05D5\u05DC\u05D4."
    },
    {
	EXC_NOT_CONTEXT,
	"\u05D4\u05D0\u05D5\u05D1\u05D9\u05D9\u05E7\u05D8 \u05DC\u05D0 \u05D4\u05D9\u05D4 \u05E7\u05D5\u05E0\u05D8\u05E7\u05E1\u05D8 \u05EA\u05E7\u05E3."
    },
    {
	EXC_OP_NO_SUPPORT,
	"\u05E4\u05E2\u05D5\u05DC\u05D4 \u05D6\u05D5 \u05D0\u05D9\u05E0\u05D4 \u05E0\u05EA\u05DE\u05DB\u05EA \u05DB\u05E2\u05EA."
    },
    {
	EXC_UNKNOWN,
	"\u05D4\u05DE\u05E2\u05E8\u05DB\u05EA \u05E0\u05EA\u05E7\u05DC\u05D4 \u05D1\u05D7\u05E8\u05D9\u05D2 \u05DC\u05D0 \u05D9\u05D3\u05D5\u05E2."
    },
    {
      EXC_ATTR_MOD,
      "\u05D0\u05D9\u05E8\u05E2\u05D4 \u05E9\u05D2\u05D9\u05D0\u05D4 \u05D1\u05E2\u05EA \u05D4\u05D5\u05E1\u05E4\u05D4, \u05D4\u05E1\u05E8\u05D4 \u05D0\u05D5 \u05E9\u05D9\u05E0\u05D5\u05D9 \u05E9\u05DC \u05EA\u05DB\u05D5\u05E0\u05D5\u05EA."
    },
    {
      EXC_NOT_AW_OBJ,
      "\u05D0\u05D9 \u05D0\u05E4\u05E9\u05E8 \u05DC\u05D0\u05D7\u05D6\u05E8 \u05D0\u05EA \u05E9\u05DD \u05D4\u05D0\u05D5\u05D1\u05D9\u05D9\u05E7\u05D8 \u05E9\u05DC \u05E9\u05D8\u05D7 \u05D4\u05E2\u05D1\u05D5\u05D3\u05D4 \u05D4\u05D0\u05E0\u05DC\u05D9\u05D8\u05D9, \u05DE\u05DB\u05D9\u05D5\u05D5\u05DF "+
      "\u05E9\u05D4\u05D0\u05D5\u05D1\u05D9\u05D9\u05E7\u05D8 \u05D0\u05D9\u05E0\u05D5 \u05DE\u05D9\u05D9\u05E6\u05D2 \u05D0\u05D5\u05D1\u05D9\u05D9\u05E7\u05D8 \u05E9\u05DC \u05E9\u05D8\u05D7 \u05E2\u05D1\u05D5\u05D3\u05D4 \u05D0\u05E0\u05DC\u05D9\u05D8\u05D9."
    },
    {
        EXC_CIRCULAR_REF,
        "\u05D4\u05EA\u05D2\u05DC\u05D4 \u05D9\u05D9\u05D7\u05D5\u05E1 \u05DE\u05E2\u05D2\u05DC\u05D9."
    },
      {
          EXC_OLAP_NAME_ALREADY_BOUND,
          "\u05DB\u05D1\u05E8 \u05E7\u05D9\u05D9\u05DD \u05D0\u05D5\u05D1\u05D9\u05D9\u05E7\u05D8 \u05DC\u05E7\u05E8\u05D9\u05D0\u05D4 \u05D1\u05DC\u05D1\u05D3 \u05E9\u05DC Oracle OLAP \u05D1\u05E9\u05DD {0} \u05D5\u05D0\u05D9 \u05D0\u05E4\u05E9\u05E8 "+
              "\u05DC\u05D3\u05E8\u05D5\u05E1 \u05D0\u05D5\u05EA\u05D5. \u05D1\u05D7\u05E8 \u05E9\u05DD \u05D0\u05D7\u05E8."
      },
      {
          EXC_INVALID_FOLDER,
          "\u05E0\u05EA\u05D9\u05D1 \u05EA\u05D9\u05E7\u05D9\u05D9\u05D4 \u05DC\u05D0 \u05EA\u05E7\u05E3."
      },
  };
}
