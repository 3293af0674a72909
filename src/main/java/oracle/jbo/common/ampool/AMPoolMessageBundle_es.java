/*
 * Supplies the Spanish text of the application module pool messages through one accessor that
 * returns a single static table. The table is built once, when the class is initialized, and is
 * never rebuilt, so every call to getContents sees the same rows in the same order. The rows fall
 * into three key ranges: 30000 to 30020 for failure texts, 30100 to 30123 for statistic labels,
 * and 31024 to 31030 for statistic group titles. Accented letters are written as Unicode escapes,
 * so the source stays plain ASCII and compiles the same under any source encoding.
 */
package oracle.jbo.common.ampool;

/**
 * Subclass of AMPoolMessageBundle with no instance fields; apart from the static table, its only
 * member is the accessor below.
 */
public class AMPoolMessageBundle_es extends AMPoolMessageBundle
  {
    /**
     * Returns the shared static array itself, not a copy, so a caller that writes into a row or
     * swaps an entry changes the messages for every later caller in the JVM; treat the result as
     * read-only. The field is a static final set during class initialization, and an instance can
     * only exist after that, so this never returns null.
     */
    public Object[][] getContents()
      {
        // No locking is needed here, because the reference is final and is published by class
        // initialization before any thread can reach this line.
        return sMessageStrings;
      }
    
    /**
     * Each inner array is a two-element pair, with the key first and the message second. Keys are
     * String values such as "30016", not integers, and each key appears only once in this table.
     * Braced numbers mark argument positions in the text: 30018 uses all four, {0} to {3}
     * (application id, session id, cookie configuration, specified configuration), while 30002
     * uses none. Every piece joined with + is a literal, so the compiler folds each message into
     * one constant. Gaps such as 30021 to 30099 have no entries.
     */
    private static final Object[][] sMessageStrings =
     {
    // Excepciones
    {
      "30000", "El conjunto de m\u00f3dulos de aplicaci\u00f3n"+ " {0} ya se ha creado."},
    {
      "30001", "Cookie {0} no v\u00e1lida."},
    {
      "30002", "La firma del conjunto de cookies no es v\u00e1lida."},
    {
      "30003", "Fallo del conjunto de aplicaciones ({0}) al bloquear un m\u00f3dulo de aplicaci\u00f3n "+ "debido a la siguiente excepci\u00f3n:"},
    {
      "30004", "Se ha intentado liberar el bloqueo de un m\u00f3dulo de"+
                                   " aplicaci\u00f3n no bloqueado en el conjunto {0}"},
    {
      "30005", "Se ha especificado una operaci\u00f3n de conjunto para una"+
                                   " instancia del m\u00f3dulo de aplicaci\u00f3n no creada por ese conjunto."},
    {
      "30006", "La cookie para la sesi\u00f3n {0} y la "+
                                   "aplicaci\u00f3n {1} no es un manejador v\u00e1lido para el conjunto de aplicaciones"+
                                   " {2}. No se puede utilizar para acceder a esta instancia del conjunto."},
    {
      "30007", "El thread {0} ha intentado liberar un bloqueo de cookie de"+
                                   " sesi\u00f3n que no hab\u00eda adquirido."},
    {
      "30008", "El thread {0} ha sufrido un timeout al esperar la "+
                                   "adquisici\u00f3n de un bloqueo de cookie de sesi\u00f3n."},
    {
      "30009", "Un thread ha intentado definir como disponible un m\u00f3dulo de "+
                                   "aplicaci\u00f3n que puede estar en uso. La disponibilidad de un m\u00f3dulo de"+
                                   " aplicaci\u00f3n no se puede cambiar desde fuera del conjunto si est\u00e1 disponible."},
    {
      "30010", "La cookie para la sesi\u00f3n {0} y la aplicaci\u00f3n {1} no se "+
                                   "puede replicar con una instancia de cookie activa."},
    {
      "30011", "Se ha especificado un identificador de aplicaci\u00f3n de cookie de sesi\u00f3n, "+
                                   "un identificador de sesi\u00f3n o una referencia de conjunto de aplicaci\u00f3n"+
                                   " ({0}, {1}, {2}) nulo durante la construcci\u00f3n de cookie. "+
                                   "No se ha podido construir cookie."},    
    {
      "30012", "Ya se ha registrado una cookie para la sesi\u00f3n {0} y la "+
                                   "aplicaci\u00f3n {1} con el conjunto de aplicaciones {2}. Se debe "+
                                   "eliminar la cookie primero."},
    {
      "30013", "El entorno de cookie para la sesi\u00f3n {0} y la "+
                                   "aplicaci\u00f3n {1} no se pueden restablecer despu\u00e9s de que se "+
                                   "active la cookie."},
    {
      "30014", "La cookie para la sesi\u00f3n {0} y la aplicaci\u00f3n {1} no se "+
                                   "pueden eliminar del conjunto de aplicaciones mientras tenga un "+
                                   "m\u00f3dulo de aplicaci\u00f3n bloqueado."},
    {
      "30015", "La cookie para la sesi\u00f3n {0} y la aplicaci\u00f3n {1} no se "+
                                   "puede serializar mientras est\u00e9 en uso."},

    {
      "30016", "El thread de solicitud para la sesi\u00f3n {0} y la aplicaci\u00f3n {1} ha sufrido un "+
                                    "timeout al esperar un m\u00f3dulo de aplicaci\u00f3n disponible en el conjunto {2}."},
    {
      "30017", "La cookie para la sesi\u00f3n {0} y la aplicaci\u00f3n {1} no "+
                                    "se pueden restablecer mientras est\u00e9 reservado un m\u00f3dulo de aplicaci\u00f3n."},
    {      
      "30018", "La configuraci\u00f3n de cookie no coincide con la configuraci\u00f3n especificada. "+
                                    "Identificador de Aplicaci\u00f3n:  {0}, Identificador de Sesi\u00f3n:  {1}, "+
                                    "Configuraci\u00f3n de Cookie:  {2}, Configuraci\u00f3n Especificada:  {3}."},
    {
      "30019", "Se ha detectado un estado de cookie no disponible al "+
                                    "intentar utilizar cookie. Identificador de Aplicaci\u00f3n:  {0}, "+
                                    "Identificador de Sesi\u00f3n: {1}."},
    {
      "30020", "Se ha especificado un modo de liberaci\u00f3n de cookie de sesi\u00f3n no v\u00e1lido. "+
                                    "Identificador de Aplicaci\u00f3n:  {0}, Identificador de Sesi\u00f3n: {1}."},
    // Estad\u00edsticas de AppModulePool 
    {
      "30100", "Creaciones de M\u00f3dulos de Aplicaci\u00f3n"},
    {
      "30101", "Eliminaciones de M\u00f3dulos de Aplicaci\u00f3n"},
    {
      "30102", "Activaciones de Estado Transaccional"},
    {
      "30103", "Desactivaciones de Estado Transaccional"},
    {
      "30104", "Bloqueos de Conjunto de Aplicaciones"},
    {
      "30105", "Liberaciones de Bloqueo de Conjunto de Aplicaciones"},
    {
      "30106", "M\u00f3dulos de Aplicaci\u00f3n a los que se Hace Referencia Reutilizados"},
    {
      "30107", "M\u00f3dulos de Aplicaci\u00f3n a los que se Hace Referencia Reciclados"},
    {
      "30108", "M\u00f3dulos de Aplicaci\u00f3n a los que no se Hace Referencia Reciclados"},
    {
      "30109", "Total de M\u00f3dulos de Aplicaci\u00f3n en el Conjunto"},
    {
      "30110", "M\u00e1ximo de M\u00f3dulos de Aplicaci\u00f3n en el Conjunto"},
    {
      "30111", "Media de M\u00f3dulos de Aplicaci\u00f3n en el Conjunto"},
    {
      "30112", "Total de M\u00f3dulos de Aplicaci\u00f3n Disponibles en el Conjunto"},
    {
      "30113", "Media de M\u00f3dulos de Aplicaci\u00f3n Disponibles en el Conjunto"},
    {
      "30114", "Media de M\u00f3dulos de Aplicaci\u00f3n no Disponibles en el Conjunto"},
    {
      "30115", "Total de M\u00f3dulos de Aplicaci\u00f3n a los que se Hace Referencia en el Conjunto"},
    {
      "30116", "Instancias a las que se Hace Referencia no Utilizadas durante >{0} Minutos"},
    {
      "30117", "Instancias a las que se Hace Referencia Utilizadas durante los \u00daltimos {0} "+
                                   "Minutos"},
    {
      "30118", "Instancias no Utilizadas durante >{0} Minutos"},
    {
      "30119", "Instancias Utilizadas durante los \u00daltimos {0} Minutos"},
    {
      "30120", "Sesiones Registradas con el Conjunto"},
    {
      "30121", "Media de Sesiones que Hacen Referencia al Estado Transaccional"},
    {
      "30122", "Sesiones Inactivas durante > {0} Minutos"},
    {
      "30123", "Sesiones Activas durante los \u00daltimos {0} Minutos"},

  {
    "31024", "Estad\u00edsticas de duraci\u00f3n del m\u00f3dulo de aplicaci\u00f3n"},
  {
    "31025", "Estad\u00edsticas de gesti\u00f3n de estado"},
  {
    "31026", "Estad\u00edsticas de uso del conjunto de aplicaciones"},
  {
    "31027", "Estad\u00edsticas de m\u00f3dulo de aplicaci\u00f3n"},
  {
    "31028", "Estad\u00edsticas de duraci\u00f3n del m\u00f3dulo de aplicaci\u00f3n"},
  {
    "31029", "Estad\u00edsticas de la sesi\u00f3n"},
  {
    "31030", "Estad\u00edsticas de duraci\u00f3n de la sesi\u00f3n"},  };
  }
