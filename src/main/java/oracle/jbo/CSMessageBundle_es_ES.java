/*
 * Supplies Spanish texts for a message catalogue as a static table of two-element rows, each
 * pairing a numeric code string with its text. The single accessor hands the whole table to the
 * caller, so the inherited machinery of the unshown superclass does any lookup or formatting. The
 * rows fall into groups by leading digits: 01xxx names component kinds, operations and validator
 * descriptions; 10xxx labels pool statistics; 25xxx to 29xxx are error and failure messages; 50xxx
 * and 55xxx report parsing and variant errors. The table is built once during class initialisation
 * and never changes afterwards in the code shown.
 */
package oracle.jbo;

/**
 * Adds no fields or behaviour of its own beyond a constructor and the accessor. All instances
 * therefore read the one static table, and their output cannot differ.
 */
public class CSMessageBundle_es_ES extends CSMessageBundle{
/**
 * The body is empty, so construction only runs the superclass's no-argument constructor. The class
 * keeps no per-instance state, so any number of instances is harmless and each sees the same rows.
 */
public CSMessageBundle_es_ES(){}
/**
 * Returns the static table itself, not a copy, so each call yields the same array reference. A
 * caller that wrote into the returned rows would change the texts for every later caller in the
 * same class loader. Each row has exactly two elements, the code at index 0 and the text at index
 * 1, and any reader of the table depends on that layout. The rows are not in key order: 25008
 * follows 25060, and 26033 and 26034 come last. Code that reads the array should match keys rather
 * than assume it is sorted.
 */
public Object [][] getContents(){
// The field is declared below this method, which is fine in Java. Static initialisers run when the
// class is initialised, before any instance exists, so the array is fully built before this line
// can run.
return sMessageStrings;    
}
    /**
     * Keys are strings, not numbers, and several keep a leading zero, such as "01001". A lookup
     * built from the integer 1001 would produce "1001" and miss that row, so new keys must keep
     * the full five-character form. Texts carry numbered placeholders in braces. Not every text
     * uses them in order or from zero: "Fallo al desactivar {1}." uses only the second argument,
     * and "27101" and "29000" consist only of {1}, so the whole message is that argument. If {n}
     * is filled from argument index n, then 25003 with arguments ("Vista", "Emp") becomes "No se
     * ha encontrado el objeto Emp del tipo Vista".
     */
    private static final Object [] [] sMessageStrings = 
{

     {"01001", "Definición de Módulo de Aplicación"},
     {"01011", "Definición de Vista"},
     {"01012", "Definición de Enlace de Vista"},
     {"01021", "Definición de Entidad"},
     {"01022", "Definición de Asociación de Entidad"},
     {"01031", "Definición de Atributo"},
     {"01041", "Definición de Dominio"},
     {"01051", "Definición de Paquete"},
     {"01101", "Módulo de Aplicación"},
     {"01111", "Objeto de Vista"},
     {"01112", "Juego de Filas de Vista"},
     {"01113", "Iterador de Juego de Filas de Vista"},
     {"01114", "Fila de Vista"},
     {"01115", "Enlace de Vista"},
     {"01121", "Objeto de Entidad"},
     {"01122", "Juego de Filas de Entidad"},
     {"01123", "Iterador de Juego de Filas de Entidad"},
     {"01124", "Fila de Entidad"},
     {"01125", "Asociación de Entidad"},
     {"01126", "Uso de Entidades"},
     {"01131", "Atributo"},
     {"01141", "Dominio"},
     {"01151", "Paquete"},
     {"01161", "Tipo de Validador"},
     {"01221", "Insertar"},
     {"01222", "Actualizar"},
     {"01223", "Suprimir"},
     {"01224", "Rollback"},
     {"01225", "Validar"},
     {"01226", "Punto de Grabación"},
     {"01227", "Deshacer hasta Punto de Grabación"},
     {"01228", "Liberar Punto de Grabación"},
     {"01229", "Envío en Modo de Lotes"},
     {"25000", "Tipo de SQL desconocido: {0}"}, 
     {"25001", "Ya existe el nombre {1} del tipo de objeto {0}"}, 
     {"25002", "No se ha encontrado la definición {1} del tipo {0}"},
     {"25003", "No se ha encontrado el objeto {1} del tipo {0}"},
     {"25004", "El nombre de definición {1} para el tipo {0} no es válido"},
     {"25005", "El nombre de objeto {1} para el tipo {0} no es válido"},
     {"25006", "Se ha transferido un valor de parámetro {2} no válido para {1} al método {0}. Explicación: {3}"},
     {"25007", "No se puede restablecer el indicador de validación para un iterador por defecto."},
     {"25053", "No se puede navegar con filas no enviadas en RangePaging RowSet."},
     {"25054", "No se ha encontrado el identificador de instantánea de pila especificado: {0}"},
     {"25055", "No se puede eliminar la instantánea a la que se hace referencia: {0}"},
     {"25056", ""},
     {"25058", ""},
     {"25060", ""},


     {"25008", "El objeto {0} está referenciado por {1}. No se puede eliminar"}, 
     {"25009", "No se puede crear un objeto del tipo: {0} con el valor: {1}"},   
     {"25010", "Fallo de validación al crear: {0}"},   
     {"25011", "El juego de filas {0} sólo permite desplazarse hacia delante."},  
     {"25012", "El objeto de vista {0} no tiene la entidad {1} como base primaria."},

     {"27022", "Fallo al cargar el valor en el índice {0} con el objeto Java del tipo {1} debido a {2}."},


     {"27023", "Fallo al validar todas las filas en una transacción."},
     {"27024", "Fallo al validar una fila con la clave {1} del tipo {0}"},
     {"27025", "Fallo al validar el atributo {2} con el valor {3}"},
     {"27027", "Faltan los atributos obligatorios para una fila con la clave {1} del tipo {0}"},
     {"27021", "Fallo al cargar el valor CustomDatum en el índice {0} con el objeto Java del tipo {1} debido a {2}."}, 
     {"25013", "Demasiados objetos coinciden con la clave primaria {0}."},     
     {"25014", "Otro usuario ha cambiado la fila de clave primaria {0}."},     
     {"25015", "Se ha intentado ejecutar la consulta o el acceso a una fila de una recopilación de consultas cerradas {0}"}, 
     {"25016", "El objeto de vista {0} es de sólo lectura."},


     {"25017", "Error al crear una fila de entidad nueva para {0}."},
     {"25018", "Error al crear una fila de vista nueva para {0}."},


     {"25019", "No se ha encontrado la fila de entidad de clave {1} en {0}."},
     {"25020", "No se ha encontrado la fila de vista de clave {1} en {0}."},
     {"25021", "No se puede crear un objeto del tipo: {0}"},
     {"25028", "Error de Creación de {0}: {1}"},
     {"25029", "No se ha encontrado la clase de datos (¿dominio?) {0}"},


     {"25022", "Ya existe un enlace de vista {0} entre el objeto de vista de origen {1} y el objeto de vista de destino {2}"},



     {"25023", "Error al realizar la operación: {0} en el valor de dominio: {1} de la clase: {2}."},
     {"25024", "Método obsoleto: {0} llamado"}, 
     {"25025", "Fallo del juego de filas con etiqueta XML: {0}."},
     {"25026", "Fallo de la fila: {1} con etiqueta XML: {0}."},
     {"25027", "Fallo del atributo: {1} en el índice: {2} con etiqueta XML: {0}."},
     {"27125", "No se han encontrado entradas de mapa de tipo que coincidan para todas las columnas en una consulta de objeto de vista dinámica"},


      {"25030", "Fallo al buscar o invalidar la entidad propietaria."},
      {"25031", "La fila de vista para el objeto de vista {0} no tiene la fila de entidad para {1}."},
      {"25032", "Fallo al desactivar {1}."},
      {"25033", "Fallo al activar el estado de {1} en el identificador {0}."},
      {"25044", "Activando el estado de una versión anterior de la definición de aplicación."},
      {"25052", "No se puede activar ningún objeto de vista {0} sin atributos clave."},
      {"25045", "Se ha intentado sincronizar un iterador detectado implícitamente del iterador de juego de filas {0}."},
      {"25046", "La fila solicitada no está disponible en el iterador de juego de filas {0}."},
      {"25047", "Se ha intentado realizar una llamada al servidor detectado para el módulo de aplicación {0}."},
      {"25048", "La operación {0} no es válida para un objeto de vista de juego de trabajo."},
      {"25034", "No se ha encontrado la fila del manejador {1} en el juego de filas {0}."},
      {"25051", "No se ha encontrado la fila del índice de rango {1} en el iterador de juego de filas {0}."},
      {"25035", "Se ha especificado un almacenamiento de desactivación del módulo de aplicación no válido"},
      {"25036", "Se ha llamado a una operación de objeto no válida del tipo {0} con el nombre {1}"},


      {"25037", "El juego de filas detalle {0} no tiene un iterador de juego de filas maestras para el enlace de vista {1}, objeto de vista maestra {2}"},


      {"25038", "Se ha transferido un valor de parámetro {2} no válido para {1} al método {0}"},
      {"25039", "No hay ninguna fila actual en el iterador de juego de filas {0}"},
      {"25040", "Se debe bloquear la fila antes de obtener datos de salida de un atributo."},
      {"25041", "TypeMapEntries no sabía cómo convertir los datos de {1} a {0}, opId {2}."},
      {"25042", "No se ha encontrado la fila del manejador de listener de envío de transacciones {0} en la lista."},
      {"25043", "Una clave extraña {0} del índice {1} (en la matriz de clave-valor) se ha transferido a findByKey para el objeto de vista {2}."},
      {"25221", "El método {0} no está soportado"},

      {"25049", "La entidad {0} no se puede definir en modo de lotes porque un atributo clave está marcado con Refrescar al Insertar o Refrescar al Actualizar."},
      {"25050", "Fallo de la operación de envío en modo de lotes. Consulte los detalles de la excepción para ver una lista de los fallos."},
      {"25301", "El módulo de aplicación {0} no es un módulo raíz pero no tiene principal"},
      {"25302", "El objeto componente {0} no tiene principal"},
      {"25303", "No se puede borrar la caché de entidad {0} porque contiene filas modificadas"},    

      {"26000", "Se ha producido una excepción genérica al cargar personalizaciones."},
      {"26001", "No se ha encontrado el archivo XML para el contenedor {0}"},    
      {"26002", "Error al analizar el archivo XML \"{0}\"."},
      {"26003", "Los índices de atributos declarados en Java no coinciden con los índices de la definición para la entidad {0}."},
      {"26004", "Se ha encontrado una definición de base recursiva al intentar definir la base de {0} en {1}"},
      {"26005", "FetchMode debe ser FETCH_AS_NEEDED, FETCH_ALL o FETCH_DEFAULT."},
      {"26006", "FetchSize debe ser un entero positivo."},
      {"26007", "MaxFetchSize debe ser MAX_FETCH_UNLIMITED, MAX_FETCH_DEFAULT o un entero."},

      {"26008", "No se ha podido resolver la referencia a \"{0}\". "},
      {"26009", "Archivo serializado \"{0}\" no válido. El objeto raíz no es un objeto JBO."},
      {"26010", "Se ha especificado el nombre de atributo de entidad \"{1}\" no válido para el atributo de vista \"{0}\""},
      {"26011", "No se ha especificado SQLType para el atributo de vista \"{0}\""},
      {"26012", "Definición de enlace de vista \"{0}\" no válida. El enlace de vista debe tener dos ViewLinkDefEnds."},
      {"26015", "El objeto de vista {0} no incluye una columna discriminadora {2} de base de entidad {1}."},
      {"25305", "Codificación de archivo desconocida {0}"},
      {"25306", "No se ha podido almacenar en una propiedad el atributo de tiempo de diseño {0} del tipo {1}"},
      {"25307", "El archivo XML no está abierto"},
      {"25308", "La clave primaria de un bean de entidad existente no se puede modificar para la fachada de entidad {0}."},
      {"25309", "La clave primaria de un bean de entidad no puede ser nula para la fachada de entidad {0}."},
      {"26028", "El objeto de vista {0} no incluye ningún atributo de clave primaria {2} de base de entidad {1}."},
      {"26030", "Fallo al bloquear el registro, otro usuario lo tiene bloqueado."},
      {"26031", "Terminación de asociación {0} de la asociación {1} no válida para la base de entidad {2} en el objeto de vista {3}."},
      {"26035", "Faltan partes de la descripción de asociación en el uso de la entidad secundaria {0}."},
      {"26037", ""},
      {"26038", ""},
      {"26032", "La operación {0} no es válida para ViewCriteria o ViewCriteriaRow."},

      {"26040", "Fallo al enviar la entidad {1} a la base de datos durante \"{0}\": Sentencia SQL \"{2}\"."},
      {"26041", "Fallo al enviar datos a la base de datos durante \"{0}\": Sentencia SQL \"{1}\"."},
      {"26042", "Fallo al generar REF y OID en la entidad {0}."},
      {"26043", "REF y OID no soportados por este SQLBuilder en la entidad {0}."},
      {"26044", "Error al obtener un recuento de filas estimado para el objeto de vista {0}, sentencia {1}."},
      {"26045", "Fallo al generar REF basada en PK en la entidad {0}."},
      {"26046", "REF basada en PK no soportada por este SQLBuilder en la entidad {0}."},

      {"26060", "Error al registrar el controlador JDBC."},
      {"26061", "Error al abrir la conexión JDBC."},
      {"26062", "Error al cerrar la conexión JDBC."},
      {"26064", "Error al cerrar la sentencia JDBC."},
      {"26065", "Error durante la validación."},
      {"26066", "Error durante el rollback."},

      {"26070", "Fallo al recuperar la definición de columna de JDBC en el objeto de vista {0}."},
      {"26080", "Error al seleccionar la entidad para {0}"},
      {"26081", "Error al obtener el dato para el atributo {1} en {0}"},
      {"26067", "Fallo al agregar la conexión JDBC al conjunto de conexiones, el conjunto de conexiones está completo."},
      {"26068", "Fallo al devolver la conexión JDBC al conjunto de conexiones, la conexión no pertenece al conjunto."},
      {"26069", "La solicitud del cliente ha sufrido un timeout al esperar a que se devuelva una conexión al conjunto de conexiones."},

      {"26100", "Se ha producido un error después de la validación."},
      {"26101", "Se ha producido un error después del envío de datos."},
      {"26102", "Se ha producido un error después del rollback."},

      {"25200", "El módulo de aplicación no está conectado a una base de datos"},
      {"25201", "Ya está conectado a una base de datos."},
      {"25222", "No se ha podido crear el módulo de aplicación."},
      {"25223", "No se pueden crear varios módulos de aplicación raíz."},
      {"25224", "No se ha podido desconectar y mantener el estado del módulo de aplicación porque ya existe un estado de base de datos para la conexión actual."},
      {"25226", "La definición de módulo de aplicación {0} contiene una referencia AM recursiva."},
      {"25227", "Se han encontrado enlaces de vista recursivos. Cadena maestro-detalle: {0}."},

      {"26013", "Se ha producido una excepción de nomenclatura al consultar el objeto \"{0}\". "},
      {"26014", "Se ha producido una excepción de nomenclatura al enlazar el objeto \"{0}\". "},
      {"26016", "No se puede definir la consulta de usuario para la vista \"{0}\" porque es un destino de un enlace de vista"},
      {"26017", "Definición de asociación de entidad no válida \"{0}\". La asociación de entidad debe tener un atributo."},
      {"26018", "No se puede insertar una fila nueva sin un juego de atributos en la entidad {0}"},

      {"25061", ""},

      {"26019", "Intentando eliminar una entidad principal sin eliminar todas las entidades secundarias"},
      {"26020", "Intentando insertar una fila sin base EO coincidente"},
      {"26021", "Excepción de puntero nulo al analizar el archivo XML \"{0}\". ¿Falta el archivo DTD?"},
      {"26022", "No se ha encontrado ni cargado la clase personalizada {0}"},
      {"26023", "No se puede asignar la clase personalizada {0} a {1}"},
      {"26029", "No se ha encontrado ni cargado la clase de asignación de tipo {0}"},
      {"26024", "Se ha producido un error al crear el contexto inicial (InitialContext)"},
      {"26025", "Se ha producido un error al intentar obtener las propiedades del sistema"},
      {"26026", "Se ha producido un error al cargar las propiedades del archivo propiedades {0}"},

      {"27001", "El atributo de asociación {2} incluido en {0} {1} no se puede actualizar"},


      {"27002", "Fallo al validar la entidad con clave {1} en el objeto de entidad {0}"},
      {"27003", "Fallo al validar filas en el objeto de vista {0}"},
      {"27004", "Fallo del juego de atributos para {2} en la entidad {1}"},
      {"27005", "Fallo al validar filas en el módulo de aplicación {0}"},
      {"27006", "Fallo al validar porque no se ha encontrado el atributo {2} en {0} {1}"},
      {"27007", "Fallo al validar una fila de vista en el objeto de vista {0}"},
      {"27008", "Fallo del juego de atributos para {2} en el objeto de vista {1}"},
      {"27009", "Fallo del juego de atributos por lotes en el objeto de vista {1}"},
      {"27010", "El juego de atributos con el valor {3} para {2} en {1} tiene una precisión/escala no válida"},
      {"27011", "Fallo del juego de atributos con el valor {3} para {2} en {1}"},


      {"27012", "Fallo del método de validación de filas {2} para la fila con clave {1} en {0}"},
      {"27013", "Fallo del método de validación del juego de atributos {4} para el atributo {2} en {1}"},
      {"27014", "Se necesita el atributo {2} en {1}"},
      {"27015", "La entidad o entidades contenidas en {0} siguen siendo no válidas"},
      {"27016", "Tipo de atributo no válido para la columna {0}."},
      {"27017", "No se ha podido determinar la clave primaria de la entidad {0}."},
      {"27018", "Fallo del juego de atributos con el valor {3} para {2} en {1} porque no coincide el tipo"},
      {"27019", "No se ha podido resolver el método get para el atributo \"{2}\" en {1}."},
      {"27020", "No se ha podido definir el método para el atributo \"{2}\" en {1}."},
      {"27026", "El método definido ha devuelto una excepción encontrada en los detalles de esta excepción."},

      {"27101", "{1}"},
      {"27102", "Intento de acceder a fila de vista inoperativa del identificador persistente {0}"},

      {"27120", "Error SQL durante la ejecución de la consulta. Sentencia: {0}"},
      {"27121", "Error SQL durante la ejecución de la sentencia. Sentencia: {0}"},
      {"27122", "Error SQL durante la preparación de la sentencia. Sentencia: {0}"},
      {"27123", "Error SQL durante la preparación de la sentencia de llamada. Sentencia: {0}"},
      {"27124", "Error SQL durante la creación de la sentencia vacía"},

      {"27200", "Fallo de JNDI. No se ha podido consultar {0} en el contexto {1}"},
      {"27201", "Error al suspender la transacción actual"},
      {"27202", "Error al reanudar la transacción actual"},
      {"27203", "No se puede utilizar la conexión por defecto para la persistencia con transacciones globales."},


      {"28000", "No se ha encontrado la clase PersistManager {0}"},
      {"28001", "No se puede conectar a la base de datos"},
      {"28002", "No se ha podido crear la tabla de control de persistencia {0}"},
      {"28003", "No se ha podido suprimir una fila de la tabla de control para la tabla {0}"},
      {"28004", "No se ha podido bloquear una fila de la tabla de control para la tabla {0}"},
      {"28005", "No se ha podido actualizar una fila de la tabla de control para la tabla {0}"},
      {"28006", "No se ha podido crear la tabla de persistencia {0}"},
      {"28007", "No se ha podido validar al trabajar en la tabla de persistencia {0}"},
      {"28008", "No se ha podido crear un índice {0} en la tabla {1} para la recopilación persistente"},
      {"28009", "Error al obtener la hora actual de la base de datos"},
      {"28010", "Error al obtener el valor de la siguiente secuencia para {0} de la base de datos"},
      {"28011", "Error al consultar el siguiente identificador de la columna {1} de la tabla {0}, identificador de recopilación {2}"},
      {"28012", "No se ha podido agregar la columna de clave {0} a la tabla {1}"},
      {"28013", "No se ha podido crear la tabla de información de clave {0}"},
      {"28020", "Error de desactivación en la recopilación {0}, identificador de recopilación {1}, identificador persistente {2}"},
      {"28021", "Error de activación en la recopilación {0}, identificador de recopilación {1}, identificador persistente {2}"},
      {"28030", "No se ha podido insertar la fila en la tabla {0}, identificador de recopilación {1}, identificador persistente {2}"},
      {"28031", "No se ha podido actualizar la fila en la tabla {0}, identificador de recopilación {1}, identificador persistente {2}"},
      {"28032", "No se ha podido suprimir la fila de la tabla {0}, identificador de recopilación {1}, identificador persistente {2}"},
      {"28033", "No se ha podido recuperar la fila de la tabla {0}, identificador de recopilación {1}, identificador persistente {2}"},
      {"28034", "La recuperación por id no está soportada para la recopilación {0}, identificador de recopilación {1}. Llame a enableAccessById()"},
      {"28035", "El identificador persistente {1} no es válido para la recopilación {0}, identificador de recopilación {1}. Debe ser > 0"},
      {"28036", "Ya está activo el objeto con identificador {2} en el principal {3} en una recopilación persistente {0}, identificador de recopilación {1}"},
      {"28037", "No se ha encontrado el objeto con identificador {2} en el principal {3} en una recopilación persistente {0}, identificador de recopilación {1}"},
      {"28038", "No se han podido suprimir todas las filas para la recopilación con identificador {1} de la tabla {0}"},
      {"28039", "El nodo raíz para la recopilación {0} no es válido, identificador de recopilación {1}, identificador persistente {2}"},
      {"28040", "No se han podido recuperar los identificadores de filas cuyo identificador de clave es {1} y su comprobación aleatoria es {2} de la tabla {0}"},
      {"28041", "La actualización ha encontrado varias filas o ninguna fila coincidente. Tabla de persistencia {0}, identificador de recopilación {1}, identificador persistente {2}"},

      {"28100", "Fallo del conjunto de recursos, {0}, al crear una instancia de recurso en conjunto."},
      {"28101", "Una aplicación ha intentado definir como disponible un recurso en conjunto que puede estar en uso."},
      {"28102", "Una solicitud ha sufrido un timeout al esperar a que se devuelva un recurso al conjunto de recursos {0}."},
      {"28103", "Se ha especificado una operación de conjunto para un recurso en conjunto que no pertenece al conjunto de recursos."},

      {"28200", "Se ha alcanzado el límite de umbral de validación. Las entidades no válidas siguen en caché"},
      {"28201", "Se ha alcanzado el límite de umbral de envío de datos. Quedan algunas entidades por enviar."},
      {"28202", "Entidades invalidadas en beforeCommit(). Es necesario volver a validar y enviar datos."},

      {"29000", "{1}"},
      {"29001", "No coincide el tipo. {0} esperado. {0} real"},
      {"29002", "La operación {0} no está soportada para la plataforma {1}"},
      {"29003", "Error de canalización de datos. No existe el objeto {0}"},  
      {"50001", "Cadena cerrada incorrectamente en el índice {0}"},
      {"50002", "Identificador cerrado incorrectamente en el índice {0}"},
      {"50003", "Demasiados paréntesis de cierre"},
      {"50004", "Demasiados paréntesis de apertura"},
      {"55001", "Intento de definir un valor {1} en un valor {0}."},
      {"55002", "Tipo de variante no válido: {0}"}, 
      {"55003", "Nombre de variante no válido: {0}"}, 
      {"01308", "."},

      {"01301", "Valida que un valor de atributo esté entre unos valores mínimos y máximos determinados"},
      {"01302", "Valida que un valor de atributo se compare con un comparador determinado"},
      {"01303", "Valida que un valor de atributo aparezca en una lista"},
      {"01304", "Valida un atributo llamando a un determinado método de la entidad contenedora"},
      {"01305", "Ejemplo de validador proporcionado con JBO."},
      {"01306", "Valida que un valor de atributo cumpla las propiedades de precisión y escala."},
      {"01307", "Valida las propiedades de atributo obligatorias para todos los atributos de una entidad."},
      {"01309", "Origen de Datos"},
      {"01310", "Gestor de Transacciones"},

      {"10000", "Número de creaciones de recursos en conjunto"},
      {"10001", "Número de eliminaciones de recursos en conjunto"},
      {"10002", "Número de bloqueos de conjunto de recursos"},
      {"10003", "Número de liberaciones de bloqueo de conjunto de recursos"},
      {"10004", "Número total de recursos en el conjunto"},
      {"10005", "Número máximo de recursos en el conjunto"},
      {"10006", "Número medio de recursos en el conjunto"},
      {"10007", "Número total de recursos disponibles en el conjunto"},
      {"10008", "Número medio de recursos disponibles en el conjunto"},
      {"10009", "Número medio de recursos no disponibles en el conjunto"},
      {"10010", "Número de recursos no utilizados durante >{0} min"},
      {"10011", "Número de recursos utilizados durante los últimos {0} min"},
      {"10012", "Estadísticas de duración del recurso"},
      {"10013", "Estadísticas de uso del conjunto de recursos"},
      {"10014", "Estadísticas de recurso"},
      {"10015", "Estadísticas de duración del recurso"},
      {"10016", "Número de fallos de bloqueo de recursos"},

      {"26033", "No se ha encontrado el modelo de datos de aplicación con el nombre: {0}"},
      {"26034", "No se ha encontrado la configuración con el nombre: {0}"}

  };

}
