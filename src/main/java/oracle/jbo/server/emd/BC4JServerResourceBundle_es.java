/*
 * Supplies Spanish display text for labels, table headings, buttons, confirmation and error
 * messages through the standard Java resource bundle mechanism. It uses the same key names as the
 * English table, so the bundle chosen for the requested locale decides which language a caller
 * sees for a given key. The class holds one fixed table and hands it to ListResourceBundle, which
 * builds its lookup map from it and answers lookups by key. Nothing is computed at run time.
 * Argument slots such as {0} and {1} appear in MessageFormat syntax and are returned unfilled. The
 * accented letters are written directly in the string literals, so the source must be compiled
 * with the encoding it is saved in, or the labels come out garbled.
 */
package oracle.jbo.server.emd;

import java.util.ListResourceBundle;

/**
 * The _es suffix is the locale part of the class name that ResourceBundle.getBundle matches. A
 * request for es, or for a regional variant such as es_MX, can resolve to this class when no more
 * specific bundle exists. Keys absent here are looked up in the parent bundle chain, and a
 * MissingResourceException is thrown only if no bundle in that chain holds the key.
 */
public class BC4JServerResourceBundle_es extends ListResourceBundle
{
  /**
   * ListResourceBundle invokes this when it first builds its lookup map and copies every row into
   * it, so later lookups never walk the array again. The method is protected in the superclass and
   * widened to public here, which lets any code obtain the underlying table.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static table, not a copy. Every row must contain exactly two elements:
    // a String key first and a non-null value second. A malformed row surfaces as an exception
    // when the superclass builds its map, not at class load.
    return contents;
  }

  /**
   * Static and final, so all instances share one table and the reference cannot be reassigned,
   * though package code could still alter individual rows. Keys are matched exactly, so each key
   * here has to be spelled the same way callers request it for the Spanish text to be found.
   * Values may change freely without affecting lookups. For example, getString("APP_MOD_POOL")
   * yields "Conjunto de Módulos de Aplicación: {0}", and formatting it with the argument MyPool
   * gives "Conjunto de Módulos de Aplicación: MyPool". DEPLOY_MANAGER_BEAN takes two arguments:
   * {0} is placed in the instance phrase and {1} at the end of the sentence.
   */
  static final Object[][] contents =
  {
    /* Labels */
    {"MAX_POOL_SIZE_LABEL",                     "Tamaño de Conjunto Máximo"},
    {"MAX_POOL_INACTIVE_AGE_LABEL",             "Timeout de Instancia Inactiva (s)"},
    {"POOL_DO_FAILOVER_LABEL",                  "Estado de Transacción de Failover en Liberación Gestionada"},
    {"POOL_RESET_NON_TXN_LABEL",                "Restablecer Estado No Transaccional en Liberación No Gestionada"},
    {"POOL_DO_CONN_POOLING_LABEL",              "Desconectar Módulo de Aplicación en Liberación"},
    {"POOL_DYNAMIC_JDBC_LABEL",                 "Soportar Credenciales de JDBC Dinámicas"},
    {"REF_POOL_SIZE_LABEL",                     "Tamaño de Conjunto de Referencia"},
    {"INIT_POOL_SIZE_LABEL",                    "Tamaño del Conjunto Inicial"},
    {"MIN_AVAIL_POOL_SIZE_LABEL",               "Tamaño Mínimo Disponible"},
    {"MAX_AVAIL_POOL_SIZE_LABEL",               "Tamaño Máximo Disponible"},
    {"POOL_DO_AM_POOLING_LABEL",                "Activar Conjunto de Aplicaciones"},
    {"POOL_MONITOR_SLEEP_INTERVAL_LABEL",       "Intervalo de Sondeo de Conjunto (s)"},

    /* Tables */

    {"APP_MOD_INST_TITLE",                      "Instancias de Módulo de Aplicación"},
    {"APP_MOD_INSTANCE",                        "Instancia"},
    {"APP_MOD_TITLE",                           "Información de Conjunto"},
    {"APP_MOD_POOL_NAME",                       "Nombre"},
    {"APP_MOD_POOL_CREATED_TIME",               "Creado"},
    {"APP_MOD_AVAILABLE",                       "Disponible"},
    {"GROUP_TOTAL_NUMBER",                      "Número Total de Propiedades"},
    {"APP_POOL_USE",                            "Estadísticas de Uso del Conjunto de Aplicaciones"},
    {"NO_DATA",                                 "No hay datos disponibles"},
    { "TABLE_INDEX",                "Número" },
    { "PARAMETER_VALUE",            "Valor" },
    {"GROUP_DESC",                  "Descripción del Grupo de Propiedades"},
    { "PARAMETER_NAME",             "Nombre del Parámetro" },
    { "PARAMETER_DESC",             "Descripción" },
   {"MORE_METRICS",                 "Más Métricas" },
   {"ADMINISTRATION",               "Administración" },
   {"OVERVIEW",                     "Visión General" },
   {"PERFORMANCE",                  "Rendimiento" },
   {"REFRESH_DATA_TEXT",            "Refrescar Datos" },
   {"CONNECT_ERROR",                "Fallo al conectar a la instancia {0} de OC4J" },
   {"STOP_SERVER",                  "Parar Servidor" },
   { "STATUS",                      "Estado" },
   { "CANCEL",                      "Cancelar" },
   { "MEMORY_USAGE",                "Uso de Memoria" },
   { "TOTAL_JVM_MEM",               "Memoria JVM Total (MB)" },
   { "FREE_JVM_MEM",                "Memoria JVM Libre (MB)" },
   { "TOTAL_AM_NUMBER",             "Módulos de Aplicación" },
   { "POOL_NUMBER",                 "Número de Conjuntos" },
   { "LOAD_METRICS",                "Métrica de Carga" },
   { "LOAD_METRICS_INTRO",          "Ésta es la página de métrica de carga. Se mostrará la métrica de carga..." },
   { "RESPONSE_AND_LOAD",           "Respuesta y Carga" },
   { "POOL_SESSION",                "Estadísticas de la Sesión" },
   { "POOL_STATISTICS",             "Estadísticas de Módulo de Aplicación" },
   { "STATE_MANAGEMENT",            "Estadísticas de Gestión de Estado" },
   { "OC4J_ADMIN_PARAMETER",        "Administración de RMI/EJB de OC4J" },
   { "SIMPLE_METRIC",               "Métrica Simple" },
   { "TIME_NORMALIZED_RATE_METRIC", "Métrica de Ratio de Tiempo Normalizado" },
   { "APP_MOD_DETAIL_NAME",         "Información de Conjunto" },
   { "APP_MOD_NAME",                "Nombre del Módulo de Aplicación" },
   { "APP_MOD_INSTANCE_NO",         "Índice de Instancia" },
   { "APP_MOD_LIFE",                "Estadísticas de Duración del Módulo de Aplicación" },
   { "APP_MOD_CREATE_TIME",         "Tiempo de Creación (ms)" },
   { "APP_MOD_LAST_CREATE_TIME",    "Tiempo para Crear Último Módulo de la Aplicación (ms)" },
   { "APP_MOD_AGE",                 "Estadísticas de Duración del Módulo de Aplicación" },
   { "APP_MOD_SESSION_NAME",        "Información de la Sesión" },
   { "APP_MOD_POOL_STATISTICS",     "Estadísticas de Conjunto de Módulos de Aplicación" },
   { "APP_MOD_STATISTICS",          "Estadísticas de Módulo de Aplicación" },
   { "APP_MOD_USER_DATA",           "Datos de Usuario" },
   { "APP_MOD_NESTED",              "Módulos de Aplicación Anidados" },
   { "OC4J_INST_NAME",              "Nombre de la Instancia de OC4J" },
   { "UP",                          "Activo" },
   { "DOWN",                        "Caído" },
   { "REQUESTS_PER_SEC",            "Solicitudes/Seg" },
   { "CPU_USAGE",                   "Uso de CPU (%)" },
   { "UNKNOWN", "No Disponible" },
   { "APP_MOD_VO_NUMBER", "Objetos de Vista" },
   { "APP_MOD_VL_NUMBER", "Enlaces de Vista" },
   { "CONFIG_FILE",                "Archivo de Configuración" },
   { "BC4J_INFO",                  "Información de BC4J" },
   { "JAVA_RT_PARAS",              "Parámetros de Tiempo de Ejecución de Java" },
   { "BC4J_RT_PARAS",              "Parámetros de Tiempo de Ejecución de BC4J" },
   {"LISTENING_PORT",              "Puerto de Recepción" },
   {"SERVER_CONFIGURATION",        "Configuración del Servidor" },
   {"SESSION_STATISTICS", "Estadísticas de la Sesión"},
   {"AM_POOL_INSTRUCTION", "Un conjunto de módulos de aplicación es un gestor de recursos que contiene varias instancias del módulo de aplicación que pueden compartir los clientes, mejorando el rendimiento y la escalabilidad."},
   {"VIEWOBJECTS_NAME", "Objetos de Vista"},
   {"SESSION_TITLE", "Información de la Sesión"},
   {"POOL_PARAMETER", "Parámetros de Conjunto"},
   {"POOL_ADMIN", "Configuración de Conjunto y Escalabilidad"},
   {"APP_MOD_LIST", "Conjuntos de Módulos de Aplicación"},
   {"APP_MOD_POOL", "Conjunto de Módulos de Aplicación: {0}"},
   { "FULL_TARGET",                "{0}:{1}" },

    /* Buttons */
   {"RESTART_SERVER",               "Reiniciar Servidor" },

   /* Errors */
   {"PARAMETER_INVALID",           "es un valor no válido, cámbielo." },
   {"PARAMETER_SET_FAILED",                       "Fallo al definir los parámetros del conjunto de módulos de aplicación." },
   {"INVALID_MAX_POOL_INACTIVE_AGE",              "Tiempo máximo de inactividad de recurso en conjunto no válido" },
   {"INVALID_POOL_MONITOR_SLEEP_INTERVAL",       "Intervalo de sondeo de conjunto no válido" },
   {"POOL_ADMIN_SETTINGS_CONFIRM_OK",       "Loa parámetros del conjunto se han actualizado correctamente." },
   {"POOL_ADMIN_SETTINGS_CONFIRM_FAILED",       "Fallo al actualizar los parámetros del conjunto." },
   {"PROP_ADMIN_SETTINGS_CONFIRM_OK",       "Las propiedades de BC4J se han actualizado correctamente." },
   {"PROP_ADMIN_SETTINGS_CONFIRM_FAILED",       "Fallo al actualizar las propiedades de BC4J." },
   {"LOG_ADMIN_ENABLE_CONFIRM_OK",       "El log de BC4J se ha activado correctamente." },
   {"LOG_ADMIN_DISABLE_CONFIRM_OK",       "El log de BC4J se ha desactivado correctamente." },
   {"LOG_ADMIN_SETTINGS_CONFIRM_FAILED",       "Fallo al actualizar el log de BC4J." },

    /* Property page */
    { "PROP_ADMIN",                 "Administración de Propiedades" },
    { "GROUP",                      "Grupo de Propiedades de BC4J" },
    { "PROPERTY_NAME",              "Nombre de la Propiedad" },

    /* Log page */
    {"LOG",                         "Log"},
    {"LOG_READER",                  "Ver Log"},
    {"LOG_ADMIN",                   "Registro"},
    { "REFRESH_TIME",               "Hora de Refrescamiento {0}"},
    { "LOG_ENABLE",                 "Registro Activado"},
    { "BC4JON",                     "BC4J en"},

    /* AM pool ages */
    {"SINCE",                       "Desde (hora de inicio)"},
    {"SESSION_AGE",                 "Estadísticas de Duración de la Sesión"},

    {"CURRENT_STATUS",              "Estado Actual"},

    /* Misc texts */
    {"GENERAL",                     "General"},
    {"BC4J_RT_DEF_PARAS", "Parámetros por Defecto"},
    {"BC4J_INST_LIST", "Instancias de BC4J"},

    // For VO browsing
    {"VO_LIST",                  "Lista de Objetos de Vista"},
    {"VO_NAME", "Nombre del Objeto de Vista"},
    {"VO_INSTRUCTION", "Un objeto de vista recopila datos para el acceso de un cliente, normalmente, mediante una consulta SQL para recuperar datos de la base de datos."},
    {"VO_ATTR",     "Atributos"},
    {"VO_ATTR_NAME",  "Nombre del Atributo"},
    {"VO_ATTR_TYPE",  "Tipo Java"},
    {"VO_ATTR_KIND",  "Tipo de Atributo"},
    {"VO_ATTR_INDEX",  "Índice de Atributo"},
    {"VO_ATTR_COLNAME",  "Nombre de la Columna"},
    {"VO_ATTR_PREC",  "Precisión"},
    {"VO_ATTR_SCALE",  "Escala"},
    {"VO_SQL_CLAUSE",  "Consulta SQL"},
    {"VO_READ_ONLY",  "Sólo Lectura"},
    {"VO_FORWARD_ONLY",  "Sólo hacia Adelante"},
    {"VO_EXECUTABLE",  "Ejecutado"},
    {"VO_FETCH_SIZE",  "Tamaño de Rango"},
    {"VO_ROWS_FETCH",  "Filas Recuperadas"},
    {"VO_MAX_FETCH_SIZE",  "Tamaño Máximo de Recuperación"},
    {"VO_RANGE_SIZE",  "Tamaño de Rango"},
    {"VO_WHERE_CLAUSE",  "Cláusula Where"},
    {"VO_ORDER_CLAUSE",  "Cláusula Order By"},
    {"EM"           ,"Oracle Enterprise Manager" },
    {"OK"           ,"Aceptar" },
    {"EM_TITLE"     ,"Oracle Enterprise Manager - {0}" },
    {"DEPLOY_MANAGER_BEAN", "Fallo al conectar al bean de Enterprise Manager de BC4J en la instancia {0} de OC4J. Despliegue el bean de Enterprise Manager de BC4J en {1} "},
    { "OC4J_USERNAME",              "Usuario Administrador de OC4J:" },
    { "OC4J_PASSWORD",              "Contraseña de Administrador de OC4J:" },
    {"NAME"          ,             "Nombre"             },

  };
}
