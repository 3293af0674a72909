/*
 * Supplies the Greek-locale message table for the persistence error codes as a ListResourceBundle.
 * Each public constant is a numeric string key, and the private static table pairs each key with
 * its Greek text. ResourceBundle builds a key-to-text map from the pairs that getContents returns,
 * then answers getString or getObject from that map, so the constants and the table rows must stay
 * in step. No instance holds any state of its own, and every instance hands out the same static
 * table. Two of the texts carry {0}, {1} and {2} markers for three substituted arguments.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

/**
 * This class contains the Greek translations (Unicode encoded).
 *
 */
public class PersistenceCommonBundle_el extends ListResourceBundle
{
// Define the message keys

  // Name
  public static final String EXC_INVALID_NAME                = "14050";
  /**
   * Keys are decimal codes held as strings, so a lookup matches only the exact text. No key
   * "14051" is declared here, so a lookup for it goes to the parent bundle chain and ends in
   * MissingResourceException if no bundle in that chain holds it.
   */
  public static final String EXC_NO_CONTEXT                  = "14052";
  /**
   * Like every key here, this is a constant expression that Java inlines at each place it is used.
   * Changing its value therefore also means recompiling the classes that reference it, as well as
   * keeping the matching table row in step.
   */
  public static final String EXC_NO_INITIAL_CONTEXT          = "14053";

  // Binding
  public static final String EXC_BIND_ERR                    = "14060";
  /**
   * The binding codes 14060 to 14062 form one band, and the other comment headings group the
   * remaining codes the same way. The bands are only a convention; nothing in this class checks
   * them.
   */
  public static final String EXC_BIND_CONTEXT                = "14061";
  /**
   * Each key must appear in only one table row. If two rows shared a key, the map that
   * ListResourceBundle builds from the pairs would keep just one of the two texts for it.
   */
  public static final String EXC_INVALID_OBJ                 = "14062";

  // Query
  public static final String EXC_LOOKUP_ERR                  = "14065";
  /**
   * The text for this key and for the next one holds {0}, {1} and {2} markers, so it is meant to
   * be formatted with three arguments. Any edit to the translation must keep all three markers, or
   * the substituted values will not appear in the message.
   */
  public static final String EXC_BIND_PERSISTABLE_ERR        = "14066";
  /**
   * Shares the three-marker layout of 14066, with {0}, {1} and {2} appearing in the same order in
   * both rows.
   */
  public static final String EXC_LOOKUP_PERSISTABLE_ERR      = "14067";

  // Copy
  public static final String EXC_COPY_ERR                    = "14070";
  /**
   * The copy codes 14070 and 14071 sit directly below the move codes 14072 to 14074, so the copy
   * and move groups together fill 14070 to 14074.
   */
  public static final String EXC_INVALID_COPY_MODE           = "14071";

  // Move
  public static final String EXC_MOVE_ERR                    = "14072";
  public static final String EXC_NOT_CONTEXT                 = "14073";
  /**
   * Both this key and the identifier keys below are looked up as plain text with no markers, so
   * formatting them needs no arguments.
   */
  public static final String EXC_INVALID_TARGET              = "14074";

  // Identifiers
  public static final String EXC_INVALID_IDENTIFIER          = "14075";
  /**
   * Each key is declared once and used once in the table. Adding a message therefore needs both a
   * new constant and a new row, because a constant with no matching row is never found by a
   * lookup.
   */
  public static final String EXC_TARGET_IDENTIFIER_MISMATCH  = "14076";

  // Results
  public static final String EXC_PARTIAL_RESULT              = "14080";
  /**
   * The result codes 14080 to 14082 are separate from the modification code 14085 and the
   * target-name code 14086 that follow. Each gets its own row in the table below.
   */
  public static final String EXC_SIZE_LIMIT_EXCEED           = "14081";
  public static final String EXC_NO_SUCH_ELEMENT             = "14082";

  // Modification
  public static final String EXC_ATTR_MOD                    = "14085";

  // Name
  public static final String EXC_INVALID_TARGET_NAME         = "14086";

  // Generic
  public static final String EXC_OP_NO_SUPPORT               = "14098";
  /**
   * 14099 is the highest key and takes the last table row. The comma after that final row is
   * allowed by Java array initializers and adds no extra element.
   */
  public static final String EXC_UNKNOWN                     = "14099";

  /**
   * The class constructor
   */
  public PersistenceCommonBundle_el()
  {
    // ResourceBundle.getBundle creates bundle classes through a public no-argument constructor, so
    // this one must stay public and take no parameters. It only runs the ListResourceBundle
    // constructor and loads no text itself.
    super();
  }

  /**
   * Returns the array of translations
   */
  public Object[][] getContents()
  {
    // Returns the static table itself rather than a copy, so every instance exposes the same
    // array. ListResourceBundle builds its lookup from these pairs, and each pair must be a
    // two-element row holding a String key and its text.
    return sMessageStrings;
  }

  /** the array of translations */
  private static final Object[][] sMessageStrings =
  {
      //
      // Name
      //
      { EXC_INVALID_NAME,
        "\u03A4\u03BF \u03CC\u03BD\u03BF\u03BC\u03B1 \u03B4\u03B5\u03BD " +
        "\u03AE\u03C4\u03B1\u03BD \u03B1\u03C0\u03BF\u03B4\u03B5\u03BA\u03C4\u03CC - " +
        "\u03C4\u03BF \u03CC\u03BD\u03BF\u03BC\u03B1 \u03B4\u03B5\u03BD " +
        "\u03B5\u03C0\u03B9\u03C4\u03C1\u03ad\u03C0\u03B5\u03C4\u03B1\u03B9 " +
        "\u03BD\u03B1 \u03B5\u03AF\u03BD\u03B1\u03B9 \u03BC\u03B9\u03B1 " +
        "\u03BA\u03B5\u03BD\u03AE \u03C3\u03C5\u03BC\u03B2\u03BF\u03BB\u03BF" +
        "\u03C3\u03B5\u03B9\u03C1\u03AC." },

      { EXC_NO_CONTEXT,
        "\u039F \u03C6\u03AC\u03BA\u03B5\u03BB\u03BF" +
        "\u03C2 \u03B5\u03BD\u03B4\u03AD\u03C7\u03B5" +
        "\u03C4\u03B1\u03B9 \u03BD\u03B1 \u03AE" +
        "\u03C4\u03B1\u03BD \u03BA\u03BB\u03B5\u03B9" +
        "\u03C3\u03C4\u03CC\u03C2." },

      { EXC_NO_INITIAL_CONTEXT,
        "\u0394\u03B5\u03BD \u03B5\u03AF" +
        "\u03BD\u03B1\u03B9 \u03B4\u03C5" +
        "\u03BD\u03B1\u03C4\u03AE " +
        "\u03B7 \u03B4\u03B7" +
        "\u03BC\u03B9\u03BF\u03C5\u03C1" +
        "\u03B3\u03AF\u03B1" +
        " \u03B1\u03C1\u03C7\u03B9" +
        "\u03BA\u03BF\u03CD" +
        " context." },

      //
      // Binding
      //
      { EXC_BIND_ERR,
        "\u03A0\u03B1\u03C1\u03BF\u03C5\u03C3" +
        "\u03B9\u03AC\u03C3\u03C4\u03B7" +
        "\u03BA\u03B5 \u03C3\u03C6\u03AC" +
        "\u03BB\u03BC\u03B1 " +
        "\u03BA\u03B1\u03C4\u03AC " +
        "\u03C4\u03B7 " +
        "\u03B4\u03B9\u03AC" +
        "\u03C1\u03BA\u03B5\u03B9\u03B1 \u03C4\u03B7\u03C2 " +
        "\u03B4\u03AD\u03C3\u03BC" +
        "\u03B5\u03C5\u03C3\u03B7" +
        "\u03C2." },

      { EXC_BIND_CONTEXT,
        "\u0394\u03B5\u03BD \u03B5\u03AF" +
        "\u03BD\u03B1\u03B9" +
        " \u03B4\u03C5\u03BD" +
        "\u03B1\u03C4\u03AE" +
        " \u03B7 " +
        "\u03B4\u03AD\u03C3" +
        "\u03BC\u03B5\u03C5\u03C3" +
        "\u03B7 \u03C4\u03BF\u03C5" +
        " context" },

      { EXC_INVALID_OBJ,
        "\u0395\u03C0\u03B9\u03B2\u03AC" +
        "\u03BB\u03BB\u03B5\u03C4\u03B1\u03B9" +
        " \u03B7 \u03B4\u03AD" +
        "\u03C3\u03BC\u03B5\u03C5" +
        "\u03C3\u03B7" +
        " \u03B1\u03BD\u03C4\u03B9" +
        "\u03BA\u03B5\u03B9\u03BC" +
        "\u03AD\u03BD\u03BF\u03C5 \u03BC\u03B5" +
        " \u03B4\u03C5\u03BD" +
        "\u03B1\u03C4\u03CC\u03C4" +
        "\u03B7\u03C4\u03B1 " +
        "\u03B4\u03B9\u03B1" +
        "\u03C4\u03AE\u03C1\u03B7" +
        "\u03C3\u03B7\u03C2." },

      //
      // Query
      //
      { EXC_LOOKUP_ERR,
        "\u03A0\u03B1\u03C1\u03BF\u03C5" +
        "\u03C3\u03B9\u03AC\u03C3\u03C4\u03B7\u03BA" +
        "\u03B5 \u03C3\u03C6\u03AC\u03BB\u03BC\u03B1 " +
        "\u03BA\u03B1\u03C4\u03AC \u03C4\u03B7 " +
        "\u03B4\u03B9\u03AC\u03C1\u03BA\u03B5\u03B9\u03B1 " +
        "\u03C4\u03B7\u03C2 \u03B1\u03BD\u03B1\u03B6\u03AE\u03C4\u03B7\u03C3\u03B7\u03C2." },
      { EXC_BIND_PERSISTABLE_ERR,
        "\u03A4\u03BF \u03B1\u03BD\u03C4\u03B9\u03BA\u03B5\u03AF\u03BC\u03B5\u03BD\u03BF " +
        "\u03BC\u03B5 \u03B4\u03C5\u03BD\u03B1\u03C4\u03CC\u03C4\u03B7\u03C4\u03B1 " +
        "\u03B4\u03B9\u03B1\u03C4\u03AE\u03C1\u03B7\u03C3\u03B7\u03C2 \u03AD\u03B4\u03C9\u03C3\u03B5 " +
        "\u03BC\u03B9\u03B1 \u03B5\u03BE\u03B1\u03AF\u03C1\u03B5\u03C3\u03B7 " +
        "\u03BA\u03B1\u03C4\u03AC \u03C4\u03B7 \u03B4\u03B9\u03AC\u03C1\u03BA\u03B5\u03B9\u03B1 " +
        "\u03C4\u03B7\u03C2 \u03B4\u03AD\u03C3\u03BC\u03B5\u03C5\u03C3\u03B7\u03C2 " +
        "\u03CC\u03C3\u03BF\u03BD \u03B1\u03C6\u03BF\u03C1\u03AC " +
        "\u03C4\u03B7 \u03BC\u03AD\u03B8\u03BF\u03B4\u03BF" +
        " {0} - \u03BA\u03B1\u03C4\u03B7\u03B3\u03BF\u03C1\u03AF\u03B1 " +
        "\u03C3\u03C5\u03C3\u03C4\u03B1\u03C4\u03B9\u03BA\u03BF\u03CD " +
        "\u03BC\u03AD\u03C1\u03BF\u03C5\u03C2 {1} - " +
        "\u03B5\u03BE\u03B1\u03AF\u03C1\u03B5\u03C3\u03B7 {2}." },
      { EXC_LOOKUP_PERSISTABLE_ERR,
        "\u03A4\u03BF \u03B1\u03BD\u03C4\u03B9\u03BA\u03B5\u03AF\u03BC\u03B5\u03BD\u03BF " +
        "\u03BC\u03B5 \u03B4\u03C5\u03BD\u03B1\u03C4\u03CC\u03C4\u03B7\u03C4\u03B1 " +
        "\u03B4\u03B9\u03B1\u03C4\u03AE\u03C1\u03B7\u03C3\u03B7\u03C2 \u03AD\u03B4\u03C9\u03C3\u03B5 " +
        "\u03BC\u03B9\u03B1 \u03B5\u03BE\u03B1\u03AF\u03C1\u03B5\u03C3\u03B7 " +
        "\u03BA\u03B1\u03C4\u03AC \u03C4\u03B7 \u03B4\u03B9\u03AC\u03C1\u03BA\u03B5\u03B9\u03B1 " +
        "\u03C4\u03B7\u03C2 \u03B1\u03BD\u03B1\u03B6\u03AE\u03C4\u03B7\u03C3\u03B7\u03C2 " +
        "\u03CC\u03C3\u03BF\u03BD \u03B1\u03C6\u03BF\u03C1\u03AC " +
        "\u03C4\u03B7 \u03BC\u03AD\u03B8\u03BF\u03B4\u03BF" +
        " {0} - \u03BA\u03B1\u03C4\u03B7\u03B3\u03BF\u03C1\u03AF\u03B1 " +
        "\u03C3\u03C5\u03C3\u03C4\u03B1\u03C4\u03B9\u03BA\u03BF\u03CD " +
        "\u03BC\u03AD\u03C1\u03BF\u03C5\u03C2 {1} - " +
        "\u03B5\u03BE\u03B1\u03AF\u03C1\u03B5\u03C3\u03B7 {2}." },

      //
      // Copy
      //
      { EXC_COPY_ERR,
        "\u03A0\u03B1\u03C1\u03BF\u03C5" +
        "\u03C3\u03B9\u03AC\u03C3\u03C4\u03B7" +
        "\u03BA\u03B5 \u03C3\u03C6\u03AC\u03BB" +
        "\u03BC\u03B1 \u03BA\u03B1\u03C4\u03AC " +
        "\u03C4\u03b7 \u03bb\u03b5\u03b9\u03c4\u03bf" +
        "\u03C5\u03c1\u03b3\u03af\u03b1 " +
        "\u03B1\u03BD\u03C4\u03B9\u03B3\u03C1\u03B1" +
        "\u03c6\u03AE\u03c2." },
      { EXC_INVALID_COPY_MODE,
        "\u039c\u03b7 " +
        "\u03b1\u03c0\u03bf" +
        "\u03b4\u03b5\u03ba" +
        "\u03c4\u03AE " +
        "\u03BA\u03b1" +
        "\u03C4\u03AC\u03c3" +
        "\u03c4\u03b1\u03c3" +
        "\u03b7 \u03bb" +
        "\u03b5\u03b9\u03c4" +
        "\u03bf\u03c5\u03C1" +
        "\u03b3\u03af\u03b1\u03c2" +
        " \u03B1\u03BD" +
        "\u03C4\u03B9\u03b3" +
        "\u03c1\u03B1\u03c6" +
        "\u03AE\u03c2." },

      //
      // Move
      //
      { EXC_MOVE_ERR,
        "\u03A0\u03B1\u03C1\u03BF\u03C5" +
        "\u03C3\u03B9\u03AC\u03C3\u03C4\u03B7" +
        "\u03BA\u03B5 \u03C3\u03C6\u03AC\u03BB" +
        "\u03BC\u03B1 \u03BA\u03B1\u03C4\u03AC " +
        "\u03c4\u03b7 \u03bb\u03b5\u03b9\u03c4\u03bf" +
        "\u03c5\u03c1\u03b3\u03af\u03b1 " +
        "\u03bc\u03b5\u03c4\u03b1\u03ba" +
        "\u03af\u03BD\u03B7\u03c3\u03B7\u03c2" +
        "." },
      { EXC_NOT_CONTEXT,
        "\u0397 " +
        "\u03b4\u03B9\u03B1\u03B4\u03C1" +
        "\u03bf\u03bc" +
        "\u03AE" +
        "\u0020\u03c0\u03bf" +
        "\u03C5 \u03B1" +
        "\u03c0\u03bf\u03b4" +
        "\u03cc\u03B8" +
        "\u03b7\u03ba" +
        "\u03b5 " +
        "\u03b4\u03B5\u03bd " +
        "\u03b1\u03BD\u03c4" +
        "\u03b9\u03c3\u03C4" +
        "\u03bf\u03b9\u03c7" +
        "\u03b5\u03af \u03c3" +
        "\u03b5 \u03c6\u03AC" +
        "\u03ba\u03b5\u03bb" +
        "\u03bf." },

      { EXC_INVALID_TARGET,
        "\u03A0\u03C1\u03BF\u03C3\u03B4" +
        "\u03b9\u03BF\u03C1\u03af\u03C3" +
        "\u03C4\u03B7\u03BA\u03B1\u03BD " +
        "\u03BC\u03B7 " +
        "\u03b1\u03c0\u03bf" +
        "\u03b4\u03b5\u03ba" +
        "\u03c4\u03AC " +
        "\u03b1\u03BD\u03C4\u03b9\u03BA" +
        "\u03b5\u03af\u03BC" +
        "\u03b5\u03bd\u03b1" +
        " \u03c0\u03c1" +
        "\u03BF\u03BF\u03c1" +
        "\u03b9\u03c3\u03BC" +
        "\u03BF\u03cd." },

      //
      // Identifiers
      //
      { EXC_INVALID_IDENTIFIER,
        "\u03A0\u03C1\u03BF\u03C3\u03B4" +
        "\u03b9\u03BF\u03C1\u03af\u03C3" +
        "\u03C4\u03B7\u03BA\u03B1\u03BD " +
        "\u03BC\u03B7 " +
        "\u03b1\u03c0\u03bf" +
        "\u03b4\u03b5\u03ba" +
        "\u03c4\u03AC " +
        "\u03b1\u03bd\u03b1\u03b3\u03bd\u03c9" +
        "\u03c1\u03b9\u03c3\u03c4\u03b9\u03ba" +
        "\u03ac." },

      { EXC_TARGET_IDENTIFIER_MISMATCH,
        "\u039F \u03b1\u03c1\u03b9\u03b8\u03bc\u03cc\u03c2 " +
        "\u03c4\u03c9\u03bd \u03b1\u03bd\u03b1\u03b3\u03bd\u03c9" +
        "\u03c1\u03b9\u03c3\u03c4\u03b9\u03ba\u03ce\u03bd " +
        "\u03b4\u03b5\u03bd \u03b1\u03bd\u03c4\u03b9\u03c3\u03c4" +
        "\u03bf\u03b9\u03c7\u03b5\u03af \u03c3\u03c4\u03bf\u03bd " +
        "\u03b1\u03c1\u03b9\u03b8\u03bc\u03cc \u03c4\u03c9\u03bd " +
        "\u03b1\u03bd\u03c4\u03b9\u03ba\u03b5\u03b9\u03bc\u03ad\u03bd\u03c9\u03bd " +
        "\u03c0\u03c1\u03bf\u03bf\u03c1\u03b9\u03c3\u03bc" +
        "\u03bf\u03cd." },

      //
      // Results
      //
      { EXC_PARTIAL_RESULT,
        "\u0394\u03B5\u03BD " +
        "\u03b5\u03c0\u03b9" +
        "\u03c3\u03c4\u03c1" +
        "\u03AC\u03c6\u03b7" +
        "\u03BA\u03B1\u03BD " +
        "\u03cc\u03BB\u03B1" +
        " " +
        "\u03c4\u03B1 " +
        "\u03b1\u03c0\u03bf" +
        "\u03c4\u03b5\u03BB" +
        "\u03AD\u03c3\u03BC" +
        "\u03b1\u03c4\u03b1" +
        " \u03c4" +
        "\u03B7\u03c2 " +
        "\u03b1\u03bd\u03b1" +
        "\u03b6\u03ae\u03c4" +
        "\u03b7\u03c3\u03b7" +
        "\u03c2." },

      { EXC_SIZE_LIMIT_EXCEED,
        "\u03A3\u03B7\u03BC" +
        "\u03B5\u03b9\u03ce" +
        "\u03b8\u03b7\u03BA" +
        "\u03b5 " +
        "\u03c5\u03c0\u03AD" +
        "\u03c1\u03B2\u03B1" +
        "\u03c3\u03b7 " +
        "\u03c4\u03bf\u03c5" +
        " \u03bc\u03AD" +
        "\u03B3\u03B9\u03c3" +
        "\u03c4\u03bf\u03c5" +
        " \u03BF\u03c1\u03af" +
        "\u03bf\u03c5 \u03BC" +
        "\u03B5\u03B3\u03AD" +
        "\u03B8\u03bf\u03c5" +
        "\u03c2." },

      { EXC_NO_SUCH_ELEMENT,
        "\u0394\u03B5\u03BD " +
        "\u03c5\u03c0\u03AC" +
        "\u03c1\u03c7\u03B5" +
        "\u03B9 " +
        "\u03c4\u03AD\u03c4" +
        "\u03bf\u03b9\u03BF" +
        " \u03c3\u03C4\u03BF" +
        "\u03B9\u03c7\u03b5" +
        "\u03af\u03bf." },

      //
      // Modification
      //
      { EXC_ATTR_MOD,
        "\u03A0\u03B1\u03C1\u03BF\u03C5" +
        "\u03C3\u03B9\u03AC\u03C3\u03C4\u03B7" +
        "\u03BA\u03b5 \u03C3\u03C6\u03AC\u03BB" +
        "\u03BC\u03B1 \u03BA\u03B1\u03c4\u03AC " +
        "\u03c4\u03b7\u03bd \u03c0\u03c1\u03bf\u03C3" +
        "\u03B8\u03ae\u03BA\u03b7, \u03b1\u03c6" +
        "\u03b1\u03af\u03C1\u03b5\u03c3\u03b7 " +
        "\u03AE \u03C4\u03c1\u03bf\u03C0\u03bf" +
        "\u03c0\u03bf\u03af\u03b7\u03c3\u03b7 " +
        "\u03c0\u03b1\u03c1\u03b1\u03BC\u03AD" +
        "\u03C4\u03c1\u03c9\u03bd." },

      //
      // Name
      //
      { EXC_INVALID_TARGET_NAME,
        "\u03A4\u03BF \u03cc\u03bd\u03bf\u03bc\u03b1 " +
        "\u03c0\u03c1\u03bf\u03bf\u03c1\u03b9\u03c3\u03bc\u03bf\u03cd " +
        "\u03b4\u03b5\u03bd \u03ae\u03c4\u03b1\u03bd " +
        "\u03b1\u03c0\u03bf\u03b4\u03b5\u03ba\u03c4\u03cc - " +
        "\u03c4\u03bf \u03cc\u03bd\u03bf\u03bc\u03b1 \u03b4\u03b5\u03bd " +
        "\u03b5\u03c0\u03b9\u03c4\u03c1\u03ad\u03c0\u03b5\u03c4\u03b1\u03b9 " +
        "\u03bd\u03b1 \u03b5\u03af\u03bd\u03b1\u03b9 \u03bc\u03b9\u03b1 " +
        "\u03ba\u03b5\u03bd\u03ae \u03c3\u03c5\u03bc\u03b2\u03bf\u03bb\u03bf" +
        "\u03c3\u03b5\u03b9\u03c1\u03ac." },

      //
      // Generic
      //
      { EXC_OP_NO_SUPPORT,
        "\u0397 \u03c3\u03c5" +
        "\u03b3\u03ba\u03b5\u03BA" +
        "\u03c1\u03b9\u03bc\u03AD" +
        "\u03BD\u03b7\u0020\u03BB" +
        "\u03b5\u03b9\u03c4\u03bf" +
        "\u03C5\u03c1\u03B3\u03af" +
        "\u03B1 \u03B4\u03b5" +
        "\u03BD\u0020" +
        "\u03C5\u03c0\u03BF\u03c3" +
        "\u03c4\u03b7\u03c1\u03af" +
        "\u03B6\u03B5\u03C4\u03B1" +
        "\u03b9\u0020\u03c0\u03c1" +
        "\u03BF\u03C2\u0020\u03c4" +
        "\u03bf \u03c0\u03b1\u03c1" +
        "\u03cc\u03bd." },
      { EXC_UNKNOWN,
        "\u0386\u03b3\u03bd\u03c9\u03c3\u03c4\u03B7" +
        " \u03b5\u03be\u03b1\u03af\u03c1\u03b5\u03c3" +
        "\u03b7 \u03b1\u03c0\u03cc\u03b4\u03bf\u03c3" +
        "\u03b7\u03c2 \u03bf\u03BD\u03bf\u03bc\u03b1" +
        "\u03C3\u03AF\u03b1\u03c2." },

  };

}
