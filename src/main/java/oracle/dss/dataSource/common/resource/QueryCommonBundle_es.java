/*
 * Supplies the Spanish texts for the query resource messages as a java.util.ListResourceBundle.
 * The keys are English message texts or property names, and each maps to its Spanish text. Several
 * property names map to themselves untranslated. Some values carry {0}, {1} and {2} placeholders
 * in java.text.MessageFormat syntax, even where the key has none, as with "Could not copy event:
 * ". ResourceBundle builds its lookup from the table returned by getContents. Keys absent here
 * resolve through the normal ResourceBundle parent chain.
 */
package oracle.dss.dataSource.common.resource;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than QueryCommonBundle, unlike the English bundles,
 * so Java inheritance adds no entries here. Only the table below and any parent that
 * ResourceBundle.getBundle attaches at load time decide what a lookup returns.
 */
public class QueryCommonBundle_es extends ListResourceBundle
{
  /**
   * Each row is a {key, value} pair. A lookup must match the key string exactly, including case,
   * spacing and the trailing ": " on keys such as "Could not copy event: ", or the lookup falls
   * through to a parent bundle. Keys must be unique and non-null, and so must values, because
   * ListResourceBundle throws NullPointerException on a null in either slot. Error texts start
   * with their BIB-number code, so the code appears in the message shown to users.
   */
  static final Object[][] resourceArray =
  {
    { "Query", "Consulta" },
    { "QueryManager", "QueryManager" },
    { "AutoUpdate", "AutoUpdate" },
    { "Database", "Base de Datos" },
    { "queryManager", "queryManager" },
    { "SuppressColumns", "SuppressColumns" },
    { "SuppressRows", "SuppressRows" },
    { "SuppressPages", "SuppressPages" },

    { "Grand Total", "Suma Total" },
    { "Subtotal", "{0} Subtotal" },

    { "Invalid edge for suppression", "BIB-9000 Posición no válida para la supresión." },

    { "No Suppression", "Sin Supresión" },
    { "Suppress NA Only", "Suprimir Sólo NA" },
    { "Suppress Zero Only", "Suprimir Sólo Cero" },
    { "Suppress NA and Zero", "Suprimir NA y Cero" },

    { "UndoCount", "UndoCount" },

    { "No constructor that takes a QueryManagerObject type", "BIB-9004 No hay ningún constructor que obtenga un tipo QueryManagerObject." },
    { "Could not find createComponentObject on BISession object", "BIB-9005 No se ha podido llamar a createComponentObject en el objeto de BISession." },
    { "Could not copy event: ", "BIB-9006 No se ha podido copiar el evento: {0}." },
    { "measure argument must not be null in initCubeQuery", "BIB-9007 El argumento de medida no debe ser nulo en initCubeQuery." },
    { "dimensions and measures arguments must not both be null in initQuery", "BIB-9008 Los argumentos de medidas y dimensiones no deben ser nulos en initQuery." },
    { "Could not create cursor", "BIB-9009 Oracle OLAP no ha podido crear el cursor." },
    { "Index out of range in metadata cursor for edge, dimension, index: ", "BIB-9010 Índice fuera de rango en el cursor de metadatos para la posición, la dimensión y el índice: {0}, {1} y {2}." },
    { "Dimension out of range in metadata cursor for edge, dimension: ", "BIB-9011 Dimensión fuera de rango en el cursor de metadatos para la posición y la dimensión: {0} y {1}." },
    { "Measures", "Medidas" },
    { "DefaultColumnCount", "DefaultColumnCount" },
    { "DefaultRowCount", "DefaultRowCount" },

    { "Selection argument must not be null", "BIB-9012 El argumento de selección no debe ser nulo." },
    { "Could not create new instance of DataSource or subclass when cloning", "BIB-9013 No se ha podido crear una nueva instancia de QueryManager o una subclase al clonar." },
    { "Dimension argument must not be null in setUniverse", "BIB-9014 El argumento de dimensión no debe ser nulo en setUniverse." },
    { "Invalid dimension in getUniverseSelection", "BIB-9015 Dimensión no válida en getUniverseSelection." },
    { "Could not find property", "BIB-9016 No se ha encontrado la propiedad." },
    { "Could not redo", "BIB-9017 No se ha podido rehacer." },

    { "QueryManager has not been set", "BIB-9018 No se ha definido la propiedad de QueryManager." },
    { "No BISession object set", "BIB-9020 No se ha definido ningún objeto de BISession." },
    { "Middle tier proxy not set", "BIB-9021 No se ha definido el proxy de capa media; debe llamar a setSession antes de utilizar QueryManager." },
    { "Could not construct a new BISession object.", "BIB-9022 No se ha podido crear un nuevo objeto de BISession." },
    { "Could not call setDeploymentOption on new BISession object", "BIB-9023 No se ha podido llamar a setDeploymentOption en el nuevo objeto de BISession." },

    { "Could not call connect on new BISession object", "BIB-9024 No se ha podido llamar a la conexión en el nuevo objeto de BISession." },

    { "Could not call createComponentObject on BISession object", "BIB-9025 No se ha podido llamar a createComponentObject en el objeto de BISession." },
    { "Could not find getApplicationModule in BISession class", "BIB-9026 No se ha encontrado getApplicationModule en la clase de BISession." },
    { "Call to createComponentObject on BISession object failed.", "BIB-9029 Fallo al llamar a createComponentObject en el objeto de BISession." },
    { "Cloning not supported in design time.", "BIB-9030 No está soportada la clonación durante el diseño." },
    { "Could not initialize application module, middle tier, or get proxy", "BIB-9031 No se ha podido inicializar el módulo de aplicación o la capa media o no se ha podido obtener el proxy." },
    { "Invalid measure specified", "BIB-9032 Las medidas especificadas no son válidas: {0}." },
    { "Invalid hierarchy specified", "BIB-9033 La jerarquía especificada no es válida: {0}." },
    { "Invalid metadata specified", "BIB-9034 Los metadatos especificados no son válidos." },
    { "Could not undo", "BIB-9036 No se ha podido deshacer." },

    { "Dimension argument must not be null in setTotal", "BIB-9037 El argumento de dimensión no debe ser nulo en setTotal." },
    { "Invalid dimension in getTotal", "BIB-9038 Dimensión no válida en getTotal." },
    { "Bad edge argument", "BIB-9039 El argumento de posición no es válido o no hay diseños disponibles." },
    { "Bad layer argument", "BIB-9040 Argumento de nivel no válido." },
    { "Cannot total the measure dimension", "BIB-9041 No se puede obtener el total de la dimensión de medida." },
    { "Metadata Manager cannot return the measure dimension", "BIB-9042 MetadataManager no puede devolver la dimensión de medida." },
    { "Illegal property value", "BIB-9043 Valor de propiedad no válido." },
  };

  /**
   * ListResourceBundle calls this lazily, on the first key lookup, and copies the pairs into its
   * own map. Changes made to resourceArray after that first lookup therefore do not affect later
   * lookups on this instance.
   */
  @Override
  protected Object[][] getContents()
  {
    // Hands back the shared static array itself, not a copy, so every instance reads the same
    // rows.
    return resourceArray;
  }
}
