/*
 * Holds the Spain-specific Spanish table for the same pool messages, with the same keys in the
 * same order as the plain Spanish table beside it and the same wording. The table is created once,
 * at class initialization, and getContents hands back that one array on every call. Unlike the
 * escaped Spanish file, this one writes accented letters such as á and Ú directly, so the compiler
 * must read the source in the encoding it was saved in. Otherwise those characters turn into
 * different ones in the compiled messages.
 */
package oracle.jbo.common.ampool;

/**
 * Adds no fields beyond the static table and no behaviour beyond exposing it, so its output
 * depends entirely on the rows below.
 */
public class AMPoolMessageBundle_es_ES extends AMPoolMessageBundle
  {
    /**
     * Hands out the one static array by reference. Because nothing is copied, any caller that
     * edits a row alters the text seen by all later callers, so the result must be treated as
     * read-only. The final static field is assigned before any instance can be created, so the
     * value returned is never null.
     */
    public Object[][] getContents()
      {
        // The array is reused on every call; no per-call allocation or formatting happens here.
        return sMessageStrings;
      }
    
    /**
     * Rows are key/message pairs in three ranges: 30000 to 30020 for failures, 30100 to 30123 for
     * pool statistic labels, and 31024 to 31030 for statistic group titles, making 52 rows in all
     * with no repeated key. A message may carry numbered argument slots; for example, 30016 places
     * the session at {0}, the application at {1} and the pool at {2}. Literal pieces joined with +
     * are folded into one constant at compile time, so wrapping a long message across lines costs
     * nothing at run time.
     */
    private static final Object[][] sMessageStrings =
     {
    // Excepciones
    {
      "30000", "El conjunto de módulos de aplicación"+ " {0} ya se ha creado."},
    {
      "30001", "Cookie {0} no válida."},
    {
      "30002", "La firma del conjunto de cookies no es válida."},
    {
      "30003", "Fallo del conjunto de aplicaciones ({0}) al bloquear un módulo de aplicación "+ "debido a la siguiente excepción:"},
    {
      "30004", "Se ha intentado liberar el bloqueo de un módulo de"+
                                   " aplicación no bloqueado en el conjunto {0}"},
    {
      "30005", "Se ha especificado una operación de conjunto para una"+
                                   " instancia del módulo de aplicación no creada por ese conjunto."},
    {
      "30006", "La cookie para la sesión {0} y la "+
                                   "aplicación {1} no es un manejador válido para el conjunto de aplicaciones"+
                                   " {2}. No se puede utilizar para acceder a esta instancia del conjunto."},
    {
      "30007", "El thread {0} ha intentado liberar un bloqueo de cookie de"+
                                   " sesión que no había adquirido."},
    {
      "30008", "El thread {0} ha sufrido un timeout al esperar la "+
                                   "adquisición de un bloqueo de cookie de sesión."},
    {
      "30009", "Un thread ha intentado definir como disponible un módulo de "+
                                   "aplicación que puede estar en uso. La disponibilidad de un módulo de"+
                                   " aplicación no se puede cambiar desde fuera del conjunto si está disponible."},
    {
      "30010", "La cookie para la sesión {0} y la aplicación {1} no se "+
                                   "puede replicar con una instancia de cookie activa."},
    {
      "30011", "Se ha especificado un identificador de aplicación de cookie de sesión, "+
                                   "un identificador de sesión o una referencia de conjunto de aplicación"+
                                   " ({0}, {1}, {2}) nulo durante la construcción de cookie. "+
                                   "No se ha podido construir cookie."},    
    {
      "30012", "Ya se ha registrado una cookie para la sesión {0} y la "+
                                   "aplicación {1} con el conjunto de aplicaciones {2}. Se debe "+
                                   "eliminar la cookie primero."},
    {
      "30013", "El entorno de cookie para la sesión {0} y la "+
                                   "aplicación {1} no se pueden restablecer después de que se "+
                                   "active la cookie."},
    {
      "30014", "La cookie para la sesión {0} y la aplicación {1} no se "+
                                   "pueden eliminar del conjunto de aplicaciones mientras tenga un "+
                                   "módulo de aplicación bloqueado."},
    {
      "30015", "La cookie para la sesión {0} y la aplicación {1} no se "+
                                   "puede serializar mientras esté en uso."},

    {
      "30016", "El thread de solicitud para la sesión {0} y la aplicación {1} ha sufrido un "+
                                    "timeout al esperar un módulo de aplicación disponible en el conjunto {2}."},
    {
      "30017", "La cookie para la sesión {0} y la aplicación {1} no "+
                                    "se pueden restablecer mientras esté reservado un módulo de aplicación."},
    {      
      "30018", "La configuración de cookie no coincide con la configuración especificada. "+
                                    "Identificador de Aplicación:  {0}, Identificador de Sesión:  {1}, "+
                                    "Configuración de Cookie:  {2}, Configuración Especificada:  {3}."},
    {
      "30019", "Se ha detectado un estado de cookie no disponible al "+
                                    "intentar utilizar cookie. Identificador de Aplicación:  {0}, "+
                                    "Identificador de Sesión: {1}."},
    {
      "30020", "Se ha especificado un modo de liberación de cookie de sesión no válido. "+
                                    "Identificador de Aplicación:  {0}, Identificador de Sesión: {1}."},
    // Estadísticas de AppModulePool 
    {
      "30100", "Creaciones de Módulos de Aplicación"},
    {
      "30101", "Eliminaciones de Módulos de Aplicación"},
    {
      "30102", "Activaciones de Estado Transaccional"},
    {
      "30103", "Desactivaciones de Estado Transaccional"},
    {
      "30104", "Bloqueos de Conjunto de Aplicaciones"},
    {
      "30105", "Liberaciones de Bloqueo de Conjunto de Aplicaciones"},
    {
      "30106", "Módulos de Aplicación a los que se Hace Referencia Reutilizados"},
    {
      "30107", "Módulos de Aplicación a los que se Hace Referencia Reciclados"},
    {
      "30108", "Módulos de Aplicación a los que no se Hace Referencia Reciclados"},
    {
      "30109", "Total de Módulos de Aplicación en el Conjunto"},
    {
      "30110", "Máximo de Módulos de Aplicación en el Conjunto"},
    {
      "30111", "Media de Módulos de Aplicación en el Conjunto"},
    {
      "30112", "Total de Módulos de Aplicación Disponibles en el Conjunto"},
    {
      "30113", "Media de Módulos de Aplicación Disponibles en el Conjunto"},
    {
      "30114", "Media de Módulos de Aplicación no Disponibles en el Conjunto"},
    {
      "30115", "Total de Módulos de Aplicación a los que se Hace Referencia en el Conjunto"},
    {
      "30116", "Instancias a las que se Hace Referencia no Utilizadas durante >{0} Minutos"},
    {
      "30117", "Instancias a las que se Hace Referencia Utilizadas durante los Últimos {0} "+
                                   "Minutos"},
    {
      "30118", "Instancias no Utilizadas durante >{0} Minutos"},
    {
      "30119", "Instancias Utilizadas durante los Últimos {0} Minutos"},
    {
      "30120", "Sesiones Registradas con el Conjunto"},
    {
      "30121", "Media de Sesiones que Hacen Referencia al Estado Transaccional"},
    {
      "30122", "Sesiones Inactivas durante > {0} Minutos"},
    {
      "30123", "Sesiones Activas durante los Últimos {0} Minutos"},

  {
    "31024", "Estadísticas de duración del módulo de aplicación"},
  {
    "31025", "Estadísticas de gestión de estado"},
  {
    "31026", "Estadísticas de uso del conjunto de aplicaciones"},
  {
    "31027", "Estadísticas de módulo de aplicación"},
  {
    "31028", "Estadísticas de duración del módulo de aplicación"},
  {
    "31029", "Estadísticas de la sesión"},
  {
    "31030", "Estadísticas de duración de la sesión"},  
  };
  }
