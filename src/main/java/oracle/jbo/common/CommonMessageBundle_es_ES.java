/*
 * Supplies Spanish (Spain) text for numbered messages as a table of key/value rows. The only code
 * path is getContents, which hands back one static two-dimensional array built once when the class
 * is initialized. Keys are five-digit strings; the 023xx and 024xx rows read as descriptions of
 * configuration settings, and the 33xxx and 12300 rows read as error messages. Nothing here
 * formats, looks up or caches entries, so any lookup or placeholder substitution happens in the
 * callers.
 */
package oracle.jbo.common;

/**
 * Adds no fields or methods beyond overriding getContents and declaring the table, so any other
 * behaviour comes from CommonMessageBundle. Keeping keys identical to those used by other bundles
 * of the same family matters, because a caller asking for a key absent from this table gets
 * nothing from here.
 */
public class CommonMessageBundle_es_ES extends CommonMessageBundle
{
  /**
   * The override is the single point through which the table leaves the class; it takes no locale
   * or key argument and performs no filtering, so every caller receives the full set of rows
   * regardless of which message it wants.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so each call yields the same
    // object and no allocation happens per call. Because only the reference is final, a caller
    // writing into a row would change the text every later caller sees; callers must treat the
    // result as read-only.
    return sMessageStrings;
  }

  /**
   * Each inner array is a pair: element 0 is the key string, element 1 the message string. Rows
   * are not in numeric key order (for example 02403 sits after 02304, 02334 after 02400, 33025
   * among the 024xx rows), so entries must be found by key, never by position; no key appears
   * twice in the table. Texts with {0} or {1} use the positional placeholder style of
   * java.text.MessageFormat: formatting 02378 that way with the arguments name and id yields "Debe
   * proporcionar el atributo name o id". When adding a row, keep the key unique and match the
   * placeholder count the caller supplies.
   */
  private static final Object[][] sMessageStrings =
    new Object[][] {
                    { "02300", "Plataforma de Despliegue" },
                    { "02301", "Modo de Conexión utilizado para Visigenic ORB (1|2|3|4)" },
                    { "02302", "Nombre de la Máquina Host" },
                    { "02303", "Puerto de Conexión" },
                    { "02304", "Ruta de Acceso de la Aplicación" },
                    { "02403", "Nombre JNDI para consultar el directorio raíz del módulo de aplicación" },
                    { "02305", "¿Desea utilizar la recopilación persistente para ver el desbordamiento de filas?" },
                    { "02306", "Número máximo de filas en un nodo de recopilación persistente" },
                    { "02307", "Número máximo de nodos activos (en memoria) en una recopilación persistente" },
                    { "02308", "Gestor de Recopilación Persistente" },
                    { "02309", "Clase de Fábrica del Gestor de Cadenas" },
                    { "02310", "Clase marshaller de objeto" },
                    { "02311", "Nombre de tabla de transacción persistente" },
                    { "02312", "Nombre de secuencia de transacción persistente" },
                    { "02313", "Nombre de tabla de control de recopilación persistente" },
                    { "02320", "Nombre del paquete que desea cargar de forma dinámica (no existe ningún valor por defecto)" },
                    { "02321", "Clase de fábrica de contexto de MetaObjectManager" },
                    { "02322", "Nombre de clase de la fábrica de contexto inicial del servidor BC4J" },
                    { "02323", "Contexto inicial XML de MetaObjectManager" },

            { "02324" , "" },
            { "02325" , "" },
            { "02326" , "" },
                    { "02330", "Carga lenta de metaobjetos (verdadero|falso)" },
                    { "02331", "Implementación de SQLBuilder" },
                    { "02332", "Implementación de TypeMap" },
                    { "02333", "Nombre de la clase que implementa el controlador jdbc" },
                    { "02335", "Cláusula final de sentencia SQL para bloqueo (p. ej.: FOR UPDATE)" },
                    { "02340", "Idioma de la sesión de BC4J por defecto: Parte del código local" },
                    { "02341", "País de la sesión de BC4J por defecto: Parte del código local" },
                    { "02342", "Controlar Comportamiento de Recuperación de Objetos de Vista (\" + PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" + PropertyConstants.ENV_FETCH_ALL + \")" },
                    { "02343", "Uso de manejadores de datos compartidos para metadatos comunes (verdadero|falso)" },
                    { "02344", "Nombre del manejador de datos compartidos para metadatos comunes" },
                    { "02345", "Lista de sustitución global" },
                    { "02346", "Proyecto utilizado para sustitución global" },
                    { "02347", "Número máximo de cursores utilizados por la sesión" },
                    { "02348", "Determina si el failover debe producirse al liberar el bloqueo del conjunto de módulos de aplicación" },
                    { "02349", "Tamaño máximo de un conjunto de conexiones JDBC" },
                    { "02350", "Tamaño inicial de un conjunto de conexiones JDBC" },
                    { "02351", "¿Se mantienen consistentes las asociaciones del juego de filas de entidad?" },
                    { "02352", "Implementación del gestor de conjunto de conexiones que se debe utilizar" },
                    { "02353", "Rastrear la actividad de JDBC con líneas marcadas con '\" + PropertyConstants.JDBC_MARKER + \"'" },
                    { "02354", "Definir la longitud de columna de todas las columnas JDBC CHAR o VARCHAR2" },
                    { "02355", "Declarar un directorio para crear archivos temporales." },
                    { "02356", "Declara la cadena de conexión de JDBC que se debe utilizar para almacenar el estado AM, volcado en disco VO, etc." },
                    { "02357", "Tipo de implementación de diagnóstico que se debe utilizar" },
                    { "02358", "Prefijo antepuesto a las líneas DebugDiagnostic" },
                    { "02359", "Mostrar información de temporización entre llamadas de depuración" },
                    { "02360", "Mostrar el nombre de la función en diagnóstico (costoso)" },
                    { "02361", "Mostrar el nivel de rastreo actual del mensaje de diagnóstico (poco utilizado)" },
                    { "02362", "Incrementar un contador y mostrarlo al principio de cada línea de diagnóstico" },
                    { "02363", "Mostrar sólo mensajes de diagnóstico con un nivel de rastreo menor o igual que este umbral" },
                    { "02364", "Cambiar el controlador JDBC subyacente a modo verbose" },
                    { "02400", "Modo de bloqueo por defecto para un módulo de aplicación {pesimista|optimista}" },
                    { "02334", "Cadena de consulta SQL de tiempo del sistema de base de datos" },
                    { "02365", "Modo de liberación para el conjunto de módulos de aplicación (Sin estado|Con estado|Reservado)" },
                    { "02366", "JNDI: Identidad del principal (p. ej., el usuario) para el esquema de autenticación" },
                    { "02367", "JNDI: Credenciales del principal para el esquema de autenticación" },
                    { "02368", "Tamaño umbral del conjunto de módulos de aplicación a partir del que se deben reciclar los módulos de aplicación a los que se hace referencia" },
                    { "02369", "Tiempo tras el cual vence la transacción bean de la sesión de módulo de aplicación" },
                    { "02404", "Libere y vuelva a conseguir la conexión jdbc al finalizar la transacción bean de la sesión de módulo de aplicación" },
                    { "02405", "Utilice oracle.jbo.server.NullDbtransactionImpl compatible con 9.0.2 cuando no esté conectado a la base de datos" },
                    { "02406", "Guarde instantáneas durante la duración de la transacción" },
            { "02407"  , ""},
                    { "02408"  , ""},
                    { "02409"  , ""},
                    { "02410"  , ""},
                    { "02411" , "" },
                    { "02370", "Nombre de la clase de sesión de capa media que implementa la interfaz oracle.jbo.Session" },
                    { "02371", "Clase DatabaseTransactionFactory que se debe utilizar para crear DatabaseTransaction" },
                    { "02372", "Tiempo que debe esperar una solicitud para que una conexión JDBC se libere en el conjunto de conexiones" },
                    { "02373", "Tipo de almacenamiento, base de datos o archivo que se debe utilizar para la desactivación del módulo de aplicación" },
                    { "02374", "Nombre del esquema en el que están desplegadas las bibliotecas de tiempo de ejecución de BC4J" },
                    { "02375", "No se ha encontrado la conexión {0} en XSQLConfig.xml" },
                    { "02376", "No se ha encontrado el objeto de vista {0}" },
                    { "02377", "Debe proporcionar el atributo {0}" },
                    { "02378", "Debe proporcionar el atributo {0} o {1}" },
                    { "02379", "Duración máxima de cookie del explorador para sesiones de módulo de aplicación en conjunto" },
                    { "02380", "Clase de implementación de ApplicationPool personalizada" },
                    { "02381", "Tipo de transacción de contenedor EJB" },
                    { "02382", "Determina si el conjunto de aplicaciones debe liberar la conexión del módulo de aplicación al liberar el bloqueo" },
                    { "02383", "¿Se mantienen consistentes todos los enlaces de vista?" },
                    { "02385", "Determina el modo de validación para el analizador XML" },
                    { "02386", "Determina si se debe restablecer el estado del módulo de aplicación no transaccional al liberar un bloqueo no gestionado" },
                    { "02387", "Especifica una implementación de estrategia de conexión personalizada" },
                    { "02388", "Especifica una implementación de fábrica de cookie de sesión personalizada" },
                    { "02389", "Número máximo de instancias del módulo de aplicación en un conjunto" },
                    { "02390", "Número inicial de instancias del módulo de aplicación en un conjunto" },
                    { "02391", "Tiempo (ms) que el monitor del conjunto de aplicaciones debe suspenderse entre comprobaciones de conjuntos" },
                    { "02392", "Número mínimo de módulos de aplicación disponibles a los que debe hacer referencia un conjunto de aplicaciones" },
                    { "02393", "Número máximo de módulos de aplicación disponibles a los que debe hacer referencia un conjunto de aplicaciones" },
                    { "02394", "Cantidad máxima de tiempo (ms) que un módulo de aplicación puede permanecer inactivo antes de eliminarse del conjunto" },
                    { "02436", "Activar el conjunto de módulos de aplicación" },
                    { "02395", "Tiempo (ms) que el monitor del conjunto de conexiones debe suspenderse entre comprobaciones de conjuntos" },
                    { "02396", "Número mínimo de conexiones disponibles a las que debe hacer referencia un conjunto de aplicaciones" },
                    { "02397", "Número máximo de conexiones disponibles a las que debe hacer referencia un conjunto de aplicaciones" },
                    { "02398", "Cantidad máxima de tiempo (ms) que una conexión puede permanecer inactiva antes de eliminarse del conjunto" },
                    { "02399", "ViewCritieraAdapter ClassName" },
                    { "02401", "Realizar seguimiento de inserciones durante la desactivación/activación." },
                    { "02420", "Restringir uso de memoria de interMedia" },
                    { "02421", "Directorio temporal de interMedia" },
           { "02402", "Declara que un conjunto de aplicaciones puede soportar varios usuarios de JDBC" },
           { "02423", "Especifica un identificador de clase personalizado de Windows Media Player" },
           { "02424", "Especifica un identificador de clase personalizado de Quicktime Player" },
           { "02425", "Especifica un identificador de clase personalizado de Realmedia Player" },
           { "02426", "Especifica una base de código personalizada de Windows Media Player" },
           { "02427", "Especifica una base de código personalizada de Quicktime Player" },
           { "02428", "Especifica una base de código personalizada de Realmedia Player" },
           { "02429", "Especifica una página de descarga de plugins embebidos personalizada de Windows Media Player" },
           { "02430", "Especifica una página de descarga de plugins embebidos personalizada de Quicktime Player" },
           { "02431", "Especifica una página de descarga de plugins embebidos personalizada de Realmedia Player" },
           { "33025", "Especifica una ruta de acceso de recuperación personalizada para el componente de entrega de medios de interMedia" },

           { "02432", "Autenticación JAAS, el valor por defecto es no autenticación (Ninguno). Los valores válidos son: Ninguno/Prueba/Obligatorio" },
           { "02433", "LoginModule, el valor por defecto es JAZNUserManager" },
           { "02434", "Comprobación de autorización de seguridad" },
           { "02435", "Nombre principal de usuario autenticado" },

                    { "33000", "No se ha encontrado el archivo de configuración {0}" },
                    { "33001", "No se ha encontrado el archivo de configuración {0} en classpath" },
                    { "33002", "Falta el nombre de conexión en el entorno" },
                    { "33003", "El nombre de conexión {0} no está definido" },
                    { "33004", "Error al analizar el archivo de configuración" },
                    { "33005", "No se ha encontrado la configuración {0}" },
                    { "33006", "El origen de datos {0} no está soportado" },
                    { "33007", "No se ha podido consultar el origen de datos {0}" },
                    { "33008", "Error al buscar el contexto de aplicación" },

                    { "33020", "Error al obtener la hora actual" },

                    // Security Mensajes
                    { "33021", "Fallo al autenticar el usuario {0}" },

           // SystemProperties Mensaje
            {"12300", "No se ha podido definir la propiedad del sistema {0} en {1}" }

                    };
}
