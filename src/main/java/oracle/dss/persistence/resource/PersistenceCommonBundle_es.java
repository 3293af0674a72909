/*
 * Supplies Spanish text for the same numeric persistence error keys, as a ListResourceBundle that
 * declares its own copy of each key constant. Each constant is paired with a translation in a
 * private static table. ResourceBundle calls getContents to build its key-to-text map and answers
 * lookups from that map, so a key is found only if it appears both as a constant and as a row. The
 * texts for 14066 and 14067 take three substituted arguments, labelled as the method, the
 * component class and the exception.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

/**
 * This class contains the Spanish translations (Unicode encoded).
 *
 */
public class PersistenceCommonBundle_es extends ListResourceBundle
{
// Define the message keys

  // Name
  public static final String EXC_INVALID_NAME                = "14050";
  /**
   * These key values match the Greek bundle's constants one for one, so the same code picks the
   * matching message in either language. If a value here drifted from the Greek one, the two
   * bundles would no longer agree.
   */
  public static final String EXC_NO_CONTEXT                  = "14052";
  public static final String EXC_NO_INITIAL_CONTEXT          = "14053";

  // Binding
  public static final String EXC_BIND_ERR                    = "14060";
  public static final String EXC_BIND_CONTEXT                = "14061";
  public static final String EXC_INVALID_OBJ                 = "14062";

  // Query
  public static final String EXC_LOOKUP_ERR                  = "14065";
  /**
   * The text for this key labels {0} as the method, {1} as the component class and {2} as the
   * exception. Any edit to the translation must keep each marker next to its label.
   */
  public static final String EXC_BIND_PERSISTABLE_ERR        = "14066";
  public static final String EXC_LOOKUP_PERSISTABLE_ERR      = "14067";

  // Copy
  public static final String EXC_COPY_ERR                    = "14070";
  public static final String EXC_INVALID_COPY_MODE           = "14071";

  // Move
  public static final String EXC_MOVE_ERR                    = "14072";
  public static final String EXC_NOT_CONTEXT                 = "14073";
  public static final String EXC_INVALID_TARGET              = "14074";

  // Identifiers
  public static final String EXC_INVALID_IDENTIFIER          = "14075";
  public static final String EXC_TARGET_IDENTIFIER_MISMATCH  = "14076";

  // Results
  public static final String EXC_PARTIAL_RESULT              = "14080";
  public static final String EXC_SIZE_LIMIT_EXCEED           = "14081";
  public static final String EXC_NO_SUCH_ELEMENT             = "14082";

  // Modification
  public static final String EXC_ATTR_MOD                    = "14085";

  // Name
  public static final String EXC_INVALID_TARGET_NAME         = "14086";

  // Generic
  public static final String EXC_OP_NO_SUPPORT               = "14098";
  public static final String EXC_UNKNOWN                     = "14099";

  /**
   * The class constructor
   */
  public PersistenceCommonBundle_es()
  {
    // Must stay public and take no parameters so that ResourceBundle.getBundle can create this
    // bundle for Spanish locales.
    super();
  }

  /**
   * Returns the array of translations
   */
  public Object[][] getContents()
  {
    // Returns the shared static table, not a copy. Texts split with + are constant expressions, so
    // each is joined into a single string before any lookup reads it.
    return sMessageStrings;
  }

  /** the array of translations */
  private static final Object[][] sMessageStrings =
  {
      //
      // Name
      //
      { EXC_INVALID_NAME,
        "El nombre no era v\u00E1lido. El nombre no debe ser una cadena" +
        " vac\u00EDa." },

      { EXC_NO_CONTEXT,
        "Puede que la carpeta est\u00E9 cerrada." },

      { EXC_NO_INITIAL_CONTEXT,
        "No se puede crear el contexto inicial." },

      //
      // Binding
      //
      { EXC_BIND_ERR,
        "Se ha producido un error durante el enlace." },

      { EXC_BIND_CONTEXT,
        "No se puede enlazar el contexto" },

      { EXC_INVALID_OBJ,
        "Se debe enlazar el objeto persistente." },

      //
      // Query
      //
      { EXC_LOOKUP_ERR,
        "Se ha producido un error durante la consulta." },
      { EXC_BIND_PERSISTABLE_ERR,
        "El objeto persistente ha devuelto una excepci\u00F3n durante el " +
        "enlace en el m\u00E9todo {0}; clase de componente {1}; excepci\u00F3n {2}." },
      { EXC_LOOKUP_PERSISTABLE_ERR,
        "El objeto persistente ha devuelto una excepci\u00F3n durante la" +
        " consulta en el m\u00E9todo {0}; clase de componente {1}; excepci\u00F3n {2}." },

      //
      // Copy
      //
      { EXC_COPY_ERR,
        "Se ha producido un error durante la operaci\u00F3n de copia." },
      { EXC_INVALID_COPY_MODE,
        "Modo de copia no v\u00E1lido." },

      //
      // Move
      //
      { EXC_MOVE_ERR,
        "Se ha producido un error durante la operaci\u00F3n de movimiento." },
      { EXC_NOT_CONTEXT,
        "La ruta de acceso resuelta no es una carpeta." },

      { EXC_INVALID_TARGET,
        "Se han especificado objetos de destino no v\u00E1lidos." },

      //
      // Identifiers
      //
      { EXC_INVALID_IDENTIFIER,
        "Se han especificado identificadores no v\u00E1lidos." },

      { EXC_TARGET_IDENTIFIER_MISMATCH,
        "El n\u00FAmero de identificadores no coincide con el n\u00FAmero de" +
        " objetos de destino." },

      //
      // Results
      //
      { EXC_PARTIAL_RESULT,
        "No se han devuelto todos los resultados de la b\u00FAsqueda." },

      { EXC_SIZE_LIMIT_EXCEED,
        "Se ha excedido el l\u00EDmite de tama\u00F1o m\u00E1ximo." },

      { EXC_NO_SUCH_ELEMENT,
        "No existe ese elemento." },

      //
      // Modification
      //
      { EXC_ATTR_MOD,
        "Se ha producido un error al agregar, eliminar o modificar atributos." },

      //
      // Name
      //
      { EXC_INVALID_TARGET_NAME,
        "El nombre del destino no es v\u00E1lido; el nombre no puede ser una" +
        " cadena vac\u00EDa." },

      //
      // Generic
      //
      { EXC_OP_NO_SUPPORT,
        "Esta operaci\u00F3n no est\u00E1 soportada actualmente." },
      { EXC_UNKNOWN,
        "Excepci\u00F3n de nomenclatura desconocida." },

  };

}
