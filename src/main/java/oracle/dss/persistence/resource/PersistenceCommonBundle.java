/*
 * Default message table for naming and persistence errors, mapping numeric string keys in the
 * 14050 to 14099 range to English text. Callers pass one of the public constants to a
 * ResourceBundle lookup, and getContents returns the single static table that ListResourceBundle
 * turns into its key map. The constants and the table rows must stay in step: a constant with no
 * row makes lookup throw MissingResourceException. Codes are grouped by operation, with gaps
 * between groups.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceCommonBundle extends ListResourceBundle
{
  /**
   * Returns the shared static array directly rather than a copy; ListResourceBundle reads it when
   * it first builds its lookup map.
   */
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  /**
   * Name and context codes; the invalid-name text says that an empty string is rejected.
   */
  public static final String EXC_INVALID_NAME  = "14050";               // NOI18N
  public static final String EXC_NO_CONTEXT   = "14052";                // NOI18N
  public static final String EXC_NO_INITIAL_CONTEXT  = "14053";                // NOI18N

  /**
   * Bind and lookup failure codes, with one code for binding a context and one for a
   * non-Persistable object.
   */
  public static final String EXC_BIND_ERR  = "14060";                   // NOI18N
  public static final String EXC_BIND_CONTEXT  = "14061";               // NOI18N
  public static final String EXC_INVALID_OBJ   = "14062";               // NOI18N
  public static final String EXC_LOOKUP_ERR  = "14065";                 // NOI18N

  /**
   * Their texts carry three placeholders, filled in order with the method name, component class
   * and exception, so formatting them needs three arguments.
   */
  public static final String EXC_BIND_PERSISTABLE_ERR  = "14066";                 // NOI18N
  public static final String EXC_LOOKUP_PERSISTABLE_ERR  = "14067";                 // NOI18N

  /**
   * Copy codes, including one for an unrecognised copy mode.
   */
  public static final String EXC_COPY_ERR  = "14070";                 // NOI18N
  public static final String EXC_INVALID_COPY_MODE = "14071";         // NOI18N

  /**
   * Move and target codes; 14076 covers identifier and target lists whose lengths differ.
   */
  public static final String EXC_MOVE_ERR  = "14072";                 // NOI18N
  public static final String EXC_NOT_CONTEXT  = "14073";              // NOI18N
  public static final String EXC_INVALID_TARGET  = "14074";           // NOI18N
  public static final String EXC_INVALID_IDENTIFIER  = "14075";           // NOI18N
  public static final String EXC_TARGET_IDENTIFIER_MISMATCH  = "14076";           // NOI18N

  /**
   * Search-result codes: partial results, size limit exceeded, and no such element.
   */
  public static final String EXC_PARTIAL_RESULT  = "14080";             // NOI18N
  public static final String EXC_SIZE_LIMIT_EXCEED  = "14081";          // NOI18N
  public static final String EXC_NO_SUCH_ELEMENT  = "14082";            // NOI18N

  /**
   * Attribute add, remove or modify failures.
   */
  public static final String EXC_ATTR_MOD = "14085";                    // NOI18N

  /**
   * Same empty-string rule as 14050, applied to a target name.
   */
  public static final String EXC_INVALID_TARGET_NAME  = "14086";          // NOI18N

  /**
   * Catch-all codes for unsupported operations and unknown naming failures.
   */
  public static final String EXC_OP_NO_SUPPORT  = "14098";             // NOI18N
  public static final String EXC_UNKNOWN = "14099";                    // NOI18N

  /**
   * Each row pairs a constant with its text; the trailing comma after the last row is legal Java.
   * Adding a code means adding both a constant and a row here, using the same key string.
   */
  static private final Object[][] sMessageStrings = 
  {
    { EXC_INVALID_NAME, "Name was invalid; the name must not be an empty string." },     // NOI18N

    { EXC_NO_CONTEXT, "The folder might have been closed." },           // NOI18N

    { EXC_NO_INITIAL_CONTEXT, "Initial context cannot be created." },           // NOI18N

    { EXC_BIND_ERR, "An error occurred during bind." },                 // NOI18N

    { EXC_BIND_CONTEXT, "Cannot bind context" },                        // NOI18N

    { EXC_INVALID_OBJ, "Must bind Persistable object." },               // NOI18N

    { EXC_LOOKUP_ERR, "An error occurred during lookup." },             // NOI18N

    { EXC_BIND_PERSISTABLE_ERR, "Persistable object threw exception during bind on method {0}; component class {1}; exception {2}." },             // NOI18N

    { EXC_LOOKUP_PERSISTABLE_ERR, "Persistable object threw exception during lookup on method {0}; component class {1}; exception {2}." },             // NOI18N

    { EXC_COPY_ERR, "An error occurred during copy operation." },       // NOI18N

    { EXC_INVALID_COPY_MODE, "Invalid copy mode." },       // NOI18N

    { EXC_MOVE_ERR, "An error occurred during move operation." },       // NOI18N

    { EXC_NOT_CONTEXT, "The resolved path is not a folder." },       // NOI18N

    { EXC_INVALID_TARGET, "Invalid target objects specified." },       // NOI18N

    { EXC_INVALID_IDENTIFIER, "Invalid identifiers specified." },       // NOI18N

    { EXC_TARGET_IDENTIFIER_MISMATCH, "Number of identifiers does not match number of target objects." },       // NOI18N

    { EXC_PARTIAL_RESULT, "Not all search results were returned." },    // NOI18N

    { EXC_SIZE_LIMIT_EXCEED, "Maximum size limit was exceeded." },      // NOI18N

    { EXC_NO_SUCH_ELEMENT, "No such element exists." },                 // NOI18N

    { EXC_ATTR_MOD, "An error occurred while adding, removing, or modifying attributes." },                 // NOI18N

    { EXC_INVALID_TARGET_NAME, "Target name was invalid; the name must not be an empty string." },     // NOI18N

    { EXC_OP_NO_SUPPORT, "This operation is currently not supported." },   // NOI18N

    { EXC_UNKNOWN, "Unknown naming exception." },                           // NOI18N

   };
}
