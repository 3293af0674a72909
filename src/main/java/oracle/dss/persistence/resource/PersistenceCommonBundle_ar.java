/*
 * Supplies the Arabic text of the persistence package's error messages through the standard
 * ResourceBundle lookup. ResourceBundle.getBundle selects this class by its _ar suffix for an
 * Arabic locale, ListResourceBundle calls getContents to fill its lookup table, and callers then
 * fetch a message with getString using one of the public key constants. The key values match the
 * same-named constants in the other locale classes, so one key finds the matching message in any
 * language. The table is built once in a static field and shared by every instance.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

/**
 * The Arabic resource strings of the persistence package.
 */
public class PersistenceCommonBundle_ar extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this the first time a key is looked up and copies each {key, value}
   * pair into its own map; a null key or value in the returned array would make that load throw
   * NullPointerException.
   */
  public Object[][]
         getContents()
  {
      // The field is static and final, so every call and every instance of this bundle gets the
      // same array object rather than a fresh one.
      return sMessageStrings;
  }


  /*
   * Keys of the resource strings held in sMessageStrings.
   */

  public static final String EXC_INVALID_NAME = "14050";

  /**
   * Keys are Strings because ResourceBundle looks messages up only by String; the numbers are not
   * contiguous (14050 is followed by 14052), so callers must use the constant rather than compute
   * a neighbouring key.
   */
  public static final String EXC_NO_CONTEXT = "14052";

  public static final String EXC_NO_INITIAL_CONTEXT = "14053";

  public static final String EXC_BIND_ERR = "14060";

  public static final String EXC_BIND_CONTEXT = "14061";

  public static final String EXC_INVALID_OBJ = "14062";

  public static final String EXC_LOOKUP_ERR = "14065";

  /**
   * The message paired with this key carries {0}, {1} and {2} placeholders, so a caller must
   * format it with three arguments before display.
   */
  public static final String EXC_BIND_PERSISTABLE_ERR = "14066";

  /**
   * Takes the same three placeholders as the bind message above.
   */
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

  /**
   * A getString call with a key absent from sMessageStrings throws MissingResourceException unless
   * a parent bundle in the locale chain supplies that key.
   */
  public static final String EXC_UNKNOWN = "14099";

  /**
   * Each row is {key constant, message}, and row order does not affect lookup; each key should
   * appear only once, because ListResourceBundle puts the rows into a map and a repeated key keeps
   * only the later row's text.
   */
  private static final Object[][] sMessageStrings =
  {
   { EXC_INVALID_NAME, "\u0644\u0645 \u064A\u0643\u0646 \u0627\u0644\u0627\u0633\u0645 \u0635\u0627\u0644\u062D\u064B\u0627\u061B \u0644\u0627 \u064A\u062C\u0628 \u0623\u0646 \u064A\u0643\u0648\u0646 \u0627\u0644\u0627\u0633\u0645 \u0633\u0644\u0633\u0644\u0629 \u062E\u0627\u0644\u064A\u0629." },
   { EXC_NO_CONTEXT, "\u0631\u0628\u0645\u0627 \u062A\u0645 \u0625\u063A\u0644\u0627\u0642 \u0627\u0644\u0645\u062C\u0644\u062F." },
   { EXC_NO_INITIAL_CONTEXT, "\u0644\u0627 \u064A\u0645\u0643\u0646 \u062A\u0643\u0648\u064A\u0646 \u0627\u0644\u0633\u064A\u0627\u0642 \u0627\u0644\u0623\u0648\u0644\u064A." },
   { EXC_BIND_ERR, "\u062D\u062F\u062B \u062E\u0637\u0623 \u0623\u062B\u0646\u0627\u0621 \u0627\u0644\u0631\u0628\u0637." },
   { EXC_BIND_CONTEXT, "\u0644\u0627 \u064A\u0645\u0643\u0646 \u0631\u0628\u0637 \u0627\u0644\u0633\u064A\u0627\u0642" },
   { EXC_INVALID_OBJ, "\u064A\u062C\u0628 \u0631\u0628\u0637 \u0627\u0644\u0643\u0627\u0626\u0646 \u0627\u0644\u0642\u0627\u0628\u0644 \u0644\u0644\u0645\u062F\u0627\u0648\u0645\u0629." },
   { EXC_LOOKUP_ERR, "\u062D\u062F\u062B \u062E\u0637\u0623 \u0623\u062B\u0646\u0627\u0621 \u0627\u0644\u0628\u062D\u062B." },
   { EXC_BIND_PERSISTABLE_ERR, "\u0623\u0646\u062A\u062C \u0643\u0627\u0626\u0646 \u0627\u0644\u0645\u0642\u0627\u0648\u0645\u0629 \u0627\u0633\u062A\u062B\u0646\u0627\u0621\u064B \u0623\u062B\u0646\u0627\u0621 \u0627\u0644\u0631\u0628\u0637  \u0628\u0627\u0644\u0623\u0633\u0644\u0648\u0628 {0}\u061B \u0637\u0628\u0642\u0629 \u0627\u0644\u0643\u0627\u0626\u0646 {1}\u061B \u0627\u0644\u0627\u0633\u062A\u062B\u0646\u0627\u0621 {2}." },
   { EXC_LOOKUP_PERSISTABLE_ERR, "\u0623\u0646\u062A\u062C \u0643\u0627\u0626\u0646 \u0627\u0644\u0645\u0642\u0627\u0648\u0645\u0629 \u0627\u0633\u062A\u062B\u0646\u0627\u0621\u064B \u0623\u062B\u0646\u0627\u0621 \u0627\u0644\u0628\u062D\u062B \u0641\u064a \u0627\u0644\u0623\u0633\u0644\u0648\u0628 {0}\u061B \u0637\u0628\u0642\u0629 \u0627\u0644\u0643\u0627\u0626\u0646 {1}\u061B \u0627\u0644\u0627\u0633\u062A\u062B\u0646\u0627\u0621 {2}." },
   { EXC_COPY_ERR, "\u062D\u062F\u062B \u062E\u0637\u0623 \u0623\u062B\u0646\u0627\u0621 \u0639\u0645\u0644\u064A\u0629 \u0627\u0644\u0646\u0633\u062E." },
   { EXC_INVALID_COPY_MODE, "\u0637\u0648\u0631 \u0646\u0633\u062E \u063A\u064A\u0631 \u0635\u0627\u0644\u062D." },
   { EXC_MOVE_ERR, "\u062D\u062F\u062B \u062E\u0637\u0623 \u0623\u062B\u0646\u0627\u0621 \u0639\u0645\u0644\u064A\u0629 \u0627\u0644\u0646\u0642\u0644." },
   { EXC_NOT_CONTEXT, "\u0627\u0644\u0645\u0633\u0627\u0631 \u0627\u0644\u0645\u062D\u0644\u0644 \u0644\u064A\u0633 \u0645\u062C\u0644\u062F\u064B\u0627." },
   { EXC_INVALID_TARGET, "\u062A\u0645 \u062A\u062D\u062F\u064A\u062F \u0643\u0627\u0626\u0646\u0627\u062A \u0647\u062F\u0641 \u063A\u064A\u0631 \u0635\u0627\u0644\u062D\u0629." },
   { EXC_INVALID_IDENTIFIER, "\u062A\u0645 \u062A\u062D\u062F\u064A\u062F \u0645\u0639\u0631\u0641\u0627\u062A \u063A\u064A\u0631 \u0635\u0627\u0644\u062D\u0629." },
   { EXC_TARGET_IDENTIFIER_MISMATCH, "\u0639\u062F\u062F \u0627\u0644\u0645\u0639\u0631\u0641\u0627\u062A \u0644\u0627 \u064A\u062A\u0637\u0627\u0628\u0642 \u0645\u0639 \u0639\u062F\u062F \u0643\u0627\u0626\u0646\u0627\u062A \u0627\u0644\u0647\u062F\u0641." },
   { EXC_PARTIAL_RESULT, "\u0644\u0645 \u064A\u062A\u0645 \u0625\u0631\u062C\u0627\u0639 \u0643\u0644 \u0646\u062A\u0627\u0626\u062C \u0627\u0644\u0628\u062D\u062B." },
   { EXC_SIZE_LIMIT_EXCEED, "\u062A\u0645 \u062A\u062C\u0627\u0648\u0632 \u0627\u0644\u062D\u062F \u0627\u0644\u0623\u0642\u0635\u0649 \u0644\u0644\u062D\u062C\u0645." },
   { EXC_NO_SUCH_ELEMENT, "\u0644\u0627 \u064A\u0648\u062C\u062F \u0645\u062B\u0644 \u0647\u0630\u0627 \u0627\u0644\u0639\u0646\u0635\u0631." },
   { EXC_ATTR_MOD, "\u062D\u062F\u062B \u062E\u0637\u0623 \u0623\u062B\u0646\u0627\u0621 \u0625\u0636\u0627\u0641\u0629 \u0623\u0648 \u0625\u0632\u0627\u0644\u0629 \u0623\u0648 \u062A\u0639\u062F\u064A\u0644 \u0627\u0644\u0633\u0645\u0627\u062A." },
   { EXC_INVALID_TARGET_NAME, "\u0643\u0627\u0646 \u0627\u0644\u0627\u0633\u0645 \u0627\u0644\u0647\u062F\u0641 \u063A\u064A\u0631 \u0635\u0627\u0644\u062D\u061B \u064A\u062C\u0628 \u0623\u0644\u0627 \u064A\u0643\u0648\u0646 \u0627\u0644\u0627\u0633\u0645 \u0633\u0644\u0633\u0644\u0629 \u0641\u0627\u0631\u063A\u0629." },
   { EXC_OP_NO_SUPPORT, "\u0647\u0630\u0647 \u0627\u0644\u0639\u0645\u0644\u064A\u0629 \u063A\u064A\u0631 \u0645\u062F\u0639\u0648\u0645\u0629 \u062D\u0627\u0644\u064A\u064B\u0627." },
   { EXC_UNKNOWN, "\u0627\u0633\u062A\u062B\u0646\u0627\u0621 \u062A\u0633\u0645\u064A\u0629 \u063A\u064A\u0631 \u0645\u0639\u0631\u0648\u0641." }
  };
}
