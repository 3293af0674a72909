/*
 * Holds Spanish message texts for the jbo package, keyed by five-digit code strings. A single
 * static table of key/text pairs is built when the class loads, and getContents hands that table
 * out as the class's only behaviour. Entries cover component type names, operation names, error
 * and warning messages, validation rule descriptions and resource-pool statistic labels. Many
 * texts carry numbered placeholders such as {0} and {1} that refer to arguments by position.
 * Callers look a message up by its code, so each key must keep the same code as the matching entry
 * in any other locale's table.
 */
package oracle.jbo;

/**
 * Adds no fields or methods of its own beyond the message table and its accessor. Any lookup,
 * fallback or formatting logic comes from CSMessageBundle, so changing this class only changes
 * which texts are returned for which codes.
 */
public class CSMessageBundle_es extends CSMessageBundle {

  /**
   * Gives callers the complete key/text table in the order it is declared. The method does no
   * filtering, sorting or formatting. A consumer that needs one message must search the pairs by
   * key itself or rely on the parent class to index them.
   */
  public Object[][] getContents() {
    // Returns the static array itself rather than a copy. Every caller therefore shares the same
    // inner arrays, and writing into the returned value would change the texts seen by all later
    // callers in the same class loader.
    return sMessageStrings;
  }

  /**
   * Each row is a two-element array: index 0 is the message code as a string and index 1 is the
   * localized text. Rows are not kept in numeric order, for example 25053 to 25055 appear before
   * 25008, and blank lines and comments only group related codes. So position carries no meaning,
   * and new rows may go anywhere as long as the code is not already used. Placeholder indices are
   * fixed by the code that raises each message, not by their order in the text. Entry 25032 uses
   * only {1}, and entry 25027 places {1}, {2} and {0} in that sequence. A translation must keep
   * every index it uses, though it may move them within the sentence. Codes 01001 to 01229 name
   * component types and transaction operations, 25xxx to 29xxx are runtime errors and warnings,
   * 50xxx to 55xxx concern parsing and values, 013xx are validator descriptions and data-source
   * names, and 100xx are pool statistic labels. The final keyword fixes only the array reference,
   * so the row contents can still be changed at run time.
   */
  private static final Object sMessageStrings[][] = {
    { "01001", "Definici\u00F3n de M\u00F3dulo de Aplicaci\u00F3n" },
    { "01011", "Definici\u00F3n de Vista" },
    { "01012", "Definici\u00F3n de Enlace de Vista" },
    { "01021", "Definici\u00F3n de Entidad" },
    { "01022", "Definici\u00F3n de Asociaci\u00F3n de Entidad" },
    { "01031", "Definici\u00F3n de Atributo" },
    { "01041", "Definici\u00F3n de Dominio" },
    { "01051", "Definici\u00F3n de Paquete" },
    { "01101", "M\u00F3dulo de Aplicaci\u00F3n" },
    { "01111", "Objeto de Vista" },
    { "01112", "Juego de Filas de Vista" },
    { "01113", "Iterador de Juego de Filas de Vista" },
    { "01114", "Fila de Vista" },
    { "01115", "Enlace de Vista" },
    { "01121", "Objeto de Entidad" },
    { "01122", "Juego de Filas de Entidad" },
    { "01123", "Iterador de Juego de Filas de Entidad" },
    { "01124", "Fila de Entidad" },
    { "01125", "Asociaci\u00F3n de Entidad" },
    { "01126", "Uso de Entidades" },
    { "01131", "Atributo" },
    { "01141", "Dominio" },
    { "01151", "Paquete" },
    { "01161", "Tipo de Validador" },
    { "01221", "Insertar" },
    { "01222", "Actualizar" },
    { "01223", "Suprimir" },
    { "01224", "Rollback" },
    { "01225", "Validar" },
    { "01226", "Punto de Grabaci\u00F3n" },
    { "01227", "Deshacer hasta Punto de Grabaci\u00F3n" },
    { "01228","Liberar Punto de Grabaci\u00F3n" },
    { "01229",       "Env\u00EDo en Modo de Lotes" },
    { "25000", "Tipo de SQL desconocido: {0}" },
    { "25001", "Ya existe el nombre {1} del tipo de objeto {0}" },
    { "25002", "No se ha encontrado la definici\u00F3n {1} del tipo {0}" },
    { "25003", "No se ha encontrado el objeto {1} del tipo {0}" },
    { "25004", "El nombre de definici\u00F3n {1} para el tipo {0} no es v\u00E1lido" },
    { "25005", "El nombre de objeto {1} para el tipo {0} no es v\u00E1lido" },
    { "25006", "Se ha transferido un valor de par\u00E1metro {2} no v\u00E1lido para {1} al m\u00E9todo {0}. Explicaci\u00F3n: {3}" },
    { "25007", "No se puede restablecer el indicador de validaci\u00F3n para un iterador por defecto." },
	{ "25053", "No se puede navegar con filas no enviadas en RangePaging RowSet." },
	{ "25054", "No se ha encontrado el identificador de instant\u00E1nea de pila especificado: {0}" },
	{ "25055", "No se puede eliminar la instant\u00E1nea a la que se hace referencia: {0}" },
	// Complex Types - UDT/Arrays
	{ "25056", "" },
	{ "25058", "" },
	{ "25060", "" },

    { "25008", "El objeto {0} est\u00E1 referenciado por {1}. No se puede eliminar" },
    { "25009", "No se puede crear un objeto del tipo: {0} con el valor: {1}" },
    { "25010", "Fallo de validaci\u00F3n al crear: {0}" },

    { "25011", "El juego de filas {0} s\u00F3lo permite desplazarse hacia delante." },
    { "25012", "El objeto de vista {0} no tiene la entidad {1} como base primaria." },

    { "27022", "Fallo al cargar el valor en el \u00EDndice {0} con el objeto Java del tipo {1} debido a {2}." },

    { "27023", "Fallo al validar todas las filas en una transacci\u00F3n." },
    { "27024", "Fallo al validar una fila con la clave {1} del tipo {0}" },
    { "27025", "Fallo al validar el atributo {2} con el valor {3}" },
    { "27027", "Faltan los atributos obligatorios para una fila con la clave {1} del tipo {0}" },
    { "27021", "Fallo al cargar el valor CustomDatum en el \u00EDndice {0} con el objeto Java del tipo {1} debido a {2}." },

    { "25013", "Demasiados objetos coinciden con la clave primaria {0}." },
    { "25014", "Otro usuario ha cambiado la fila de clave primaria {0}." },
    { "25015", "Se ha intentado ejecutar la consulta o el acceso a una fila de una recopilaci\u00F3n de consultas cerradas {0}" },

    { "25016", "El objeto de vista {0} es de s\u00F3lo lectura." },
    { "25017", "Error al crear una fila de entidad nueva para {0}." },
    { "25018", "Error al crear una fila de vista nueva para {0}." },

    { "25019", "No se ha encontrado la fila de entidad de clave {1} en {0}." },
    { "25020", "No se ha encontrado la fila de vista de clave {1} en {0}." },
    { "25021", "No se puede crear un objeto del tipo: {0}" },

    { "25028","Error de Creaci\u00F3n de {0}: {1}" },
    { "25029","No se ha encontrado la clase de datos (\u00BFdominio?) {0}" },
    { "25022", "Ya existe un enlace de vista {0} entre el objeto de vista de origen {1} y el objeto de vista de destino {2}" },

    // errors from operations on base types
    { "25023", "Error al realizar la operaci\u00F3n: {0} en el valor de dominio: {1} de la clase: {2}." },
    { "25024", "M\u00E9todo obsoleto: {0} llamado" },

    // errors from xml view handler
    { "25025", "Fallo del juego de filas con etiqueta XML: {0}." },
    { "25026", "Fallo de la fila: {1} con etiqueta XML: {0}." },
    { "25027", "Fallo del atributo: {1} en el \u00EDndice: {2} con etiqueta XML: {0}." },

    { "27125", "No se han encontrado entradas de mapa de tipo que coincidan para todas las columnas en una consulta de objeto de vista din\u00E1mica" },

    { "25030","Fallo al buscar o invalidar la entidad propietaria." },
    { "25031", "La fila de vista para el objeto de vista {0} no tiene la fila de entidad para {1}." },

    { "25032", "Fallo al desactivar {1}." },
    { "25033","Fallo al activar el estado de {1} en el identificador {0}." },

    { "25044", "Activando el estado de una versi\u00F3n anterior de la definici\u00F3n de aplicaci\u00F3n." },
    { "25052", "No se puede activar ning\u00FAn objeto de vista {0} sin atributos clave." },

    { "25045", "Se ha intentado sincronizar un iterador detectado impl\u00EDcitamente del iterador de juego de filas {0}." },
    { "25046", "La fila solicitada no est\u00E1 disponible en el iterador de juego de filas {0}." },
    { "25047", "Se ha intentado realizar una llamada al servidor detectado para el m\u00F3dulo de aplicaci\u00F3n {0}." },
    { "25048", "La operaci\u00F3n {0} no es v\u00E1lida para un objeto de vista de juego de trabajo." },

    { "25034","No se ha encontrado la fila del manejador {1} en el juego de filas {0}." },
    { "25051", "No se ha encontrado la fila del \u00EDndice de rango {1} en el iterador de juego de filas {0}." },
    { "25035", "Se ha especificado un almacenamiento de desactivaci\u00F3n del m\u00F3dulo de aplicaci\u00F3n no v\u00E1lido" },

    { "25036", "Se ha llamado a una operaci\u00F3n de objeto no v\u00E1lida del tipo {0} con el nombre {1}" },
    { "25037", "El juego de filas detalle {0} no tiene un iterador de juego de filas maestras para el enlace de vista {1}, objeto de vista maestra {2}" },
    { "25038", "Se ha transferido un valor de par\u00E1metro {2} no v\u00E1lido para {1} al m\u00E9todo {0}" },
    { "25039", "No hay ninguna fila actual en el iterador de juego de filas {0}" },
    { "25040", "Se debe bloquear la fila antes de obtener datos de salida de un atributo." },
    { "25041", "TypeMapEntries no sab\u00EDa c\u00F3mo convertir los datos de {1} a {0}, opId {2}." },
    { "25042", "No se ha encontrado la fila del manejador de listener de env\u00EDo de transacciones {0} en la lista." },
    { "25043", "Una clave extra\u00F1a {0} del \u00EDndice {1} (en la matriz de clave-valor) se ha transferido a findByKey para el objeto de vista {2}." },
    { "25221", "El m\u00E9todo {0} no est\u00E1 soportado" },
    { "25049", "La entidad {0} no se puede definir en modo de lotes porque un atributo clave est\u00E1 marcado con Refrescar al Insertar o Refrescar al Actualizar." },
    { "25050", "Fallo de la operaci\u00F3n de env\u00EDo en modo de lotes. Consulte los detalles de la excepci\u00F3n para ver una lista de los fallos." },

    { "25301", "El m\u00F3dulo de aplicaci\u00F3n {0} no es un m\u00F3dulo ra\u00EDz pero no tiene principal" },
    { "25302", "El objeto componente {0} no tiene principal" },
    { "25303", "No se puede borrar la cach\u00E9 de entidad {0} porque contiene filas modificadas" },

    // XML configuration warnings
    //generic error
    { "26000", "Se ha producido una excepci\u00F3n gen\u00E9rica al cargar personalizaciones." },

    //IOException
    { "26001", "No se ha encontrado el archivo XML para el contenedor {0}" },

    //Parsing exception
    { "26002", "Error al analizar el archivo XML \"{0}\"." },

    { "26003", "Los \u00EDndices de atributos declarados en Java no coinciden con los \u00EDndices de la definici\u00F3n para la entidad {0}." },
    { "26004", "Se ha encontrado una definici\u00F3n de base recursiva al intentar definir la base de {0} en {1}" },
    { "26005", "FetchMode debe ser FETCH_AS_NEEDED, FETCH_ALL o FETCH_DEFAULT." },
    { "26006", "FetchSize debe ser un entero positivo." },
    { "26007", "MaxFetchSize debe ser MAX_FETCH_UNLIMITED, MAX_FETCH_DEFAULT o un entero." },
    { "26008", "No se ha podido resolver la referencia a \"{0}\". " },
    { "26009", "Archivo serializado \"{0}\" no v\u00E1lido. El objeto ra\u00EDz no es un objeto JBO." },

    { "26010", "Se ha especificado el nombre de atributo de entidad \"{1}\" no v\u00E1lido para el atributo de vista \"{0}\"" },
    { "26011", "No se ha especificado SQLType para el atributo de vista \"{0}\"" },
    { "26012", "Definici\u00F3n de enlace de vista \"{0}\" no v\u00E1lida. El enlace de vista debe tener dos ViewLinkDefEnds." },

    // Warning about a vo missing a discriminator column of an entity base
    { "26015", "El objeto de vista {0} no incluye una columna discriminadora {2} de base de entidad {1}." },

    // XML read/write messages
    { "25305", "Codificaci\u00F3n de archivo desconocida {0}" },
    { "25306", "No se ha podido almacenar en una propiedad el atributo de tiempo de dise\u00F1o {0} del tipo {1}" },
    { "25307", "El archivo XML no est\u00E1 abierto" },
    { "25308", "La clave primaria de un bean de entidad existente no se puede modificar para la fachada de entidad {0}." },
    { "25309", "La clave primaria de un bean de entidad no puede ser nula para la fachada de entidad {0}." },
    
    { "26028", "El objeto de vista {0} no incluye ning\u00FAn atributo de clave primaria {2} de base de entidad {1}." },
    
    // record lock failure
    { "26030", "Fallo al bloquear el registro, otro usuario lo tiene bloqueado." },

    // Warning about an association usage and associated end category mismatch
    { "26031", "Terminaci\u00F3n de asociaci\u00F3n {0} de la asociaci\u00F3n {1} no v\u00E1lida para la base de entidad {2} en el objeto de vista {3}." },
    { "26035", "Faltan partes de la descripci\u00F3n de asociaci\u00F3n en el uso de la entidad secundaria {0}." },
	{ "26037", "" },
	{ "26038", "" },
    { "26032", "La operaci\u00F3n {0} no es v\u00E1lida para ViewCriteria o ViewCriteriaRow." },

    // Warning messages about failures within the table handler
    { "26040", "Fallo al enviar la entidad {1} a la base de datos durante \"{0}\": Sentencia SQL \"{2}\"." },
    { "26041", "Fallo al enviar datos a la base de datos durante \"{0}\": Sentencia SQL \"{1}\"." },
    { "26042", "Fallo al generar REF y OID en la entidad {0}." },
    { "26043", "REF y OID no soportados por este SQLBuilder en la entidad {0}." },
    { "26044", "Error al obtener un recuento de filas estimado para el objeto de vista {0}, sentencia {1}." },
    { "26045", "Fallo al generar REF basada en PK en la entidad {0}." },
    { "26046", "REF basada en PK no soportada por este SQLBuilder en la entidad {0}." },
	
    // Warning message about failure to register JDBC driver.
    { "26060", "Error al registrar el controlador JDBC." },
    // Warning message about failure to open JDBC connection.
    { "26061", "Error al abrir la conexi\u00F3n JDBC." },
    // Warning message about failure to close JDBC connection.
    { "26062", "Error al cerrar la conexi\u00F3n JDBC." },
    // Warning message about failure to close JDBC statement.
    { "26064", "Error al cerrar la sentencia JDBC." },
    // Warning message about failure during commit.
    { "26065", "Error durante la validaci\u00F3n." },
    // Warning message about failure during rollback.
    { "26066", "Error durante el rollback." },
    // Warning message about failure to retrieve JDBC column definitions for a View Object.
    { "26070", "Fallo al recuperar la definici\u00F3n de columna de JDBC en el objeto de vista {0}." },
    // Warning message about error in entity selection.
    { "26080", "Error al seleccionar la entidad para {0}" },
    // Warning message about error in attribute get.
    { "26081", "Error al obtener el dato para el atributo {1} en {0}" },
    // Warning message about error adding JDBC connection to the pool, it's full.
    { "26067", "Fallo al agregar la conexi\u00F3n JDBC al conjunto de conexiones, el conjunto de conexiones est\u00E1 completo." },
    // Warning message about error returning a JDBC connection to the pool, it does 
    // not belong to the pool.
    { "26068", "Fallo al devolver la conexi\u00F3n JDBC al conjunto de conexiones, la conexi\u00F3n no pertenece al conjunto." },
    // Warning message about a timeout waiting for a pooled connection.
    { "26069", "La solicitud del cliente ha sufrido un timeout al esperar a que se devuelva una conexi\u00F3n al conjunto de conexiones." },
    

    // Warning messages about delayed failures within delayed actions
    { "26100","Se ha producido un error despu\u00E9s de la validaci\u00F3n." },
    { "26101","Se ha producido un error despu\u00E9s del env\u00EDo de datos." },
    { "26102","Se ha producido un error despu\u00E9s del rollback." },

    // The application module is not connected to a database.
    { "25200", "El m\u00F3dulo de aplicaci\u00F3n no est\u00E1 conectado a una base de datos" },
    // Already connected to a database.
    { "25201", "Ya est\u00E1 conectado a una base de datos." },
	{ "25222", "No se ha podido crear el m\u00F3dulo de aplicaci\u00F3n." },
	{ "25223", "No se pueden crear varios m\u00F3dulos de aplicaci\u00F3n ra\u00EDz." },
	{ "25224", "No se ha podido desconectar y mantener el estado del m\u00F3dulo de aplicaci\u00F3n porque ya existe un estado de base de datos para la conexi\u00F3n actual." },
	
    // message about recursive references to the application module.
    { "25226", "La definici\u00F3n de m\u00F3dulo de aplicaci\u00F3n {0} contiene una referencia AM recursiva." },
    // message about recursive master-detail.
    { "25227", "Se han encontrado enlaces de vista recursivos. Cadena maestro-detalle: {0}." },
	
    // naming error messages
    { "26013", "Se ha producido una excepci\u00F3n de nomenclatura al consultar el objeto \"{0}\". " },
    { "26014", "Se ha producido una excepci\u00F3n de nomenclatura al enlazar el objeto \"{0}\". " },

	{ "26016", "No se puede definir la consulta de usuario para la vista \"{0}\" porque es un destino de un enlace de vista" },
	{ "26017", "Definici\u00F3n de asociaci\u00F3n de entidad no v\u00E1lida \"{0}\". La asociaci\u00F3n de entidad debe tener un atributo." },
	
	
	{ "26018", "No se puede insertar una fila nueva sin un juego de atributos en la entidad {0}" },
	{ "25061", "" },
    { "26019", "Intentando eliminar una entidad principal sin eliminar todas las entidades secundarias" },
    { "26020", "Intentando insertar una fila sin base EO coincidente" },
	
    //psv exception messages
    { "26021", "Excepci\u00F3n de puntero nulo al analizar el archivo XML \"{0}\". \u00BFFalta el archivo DTD?" },

    //Generic exception messages
    { "26022", "No se ha encontrado ni cargado la clase personalizada {0}" },
    { "26023", "No se puede asignar la clase personalizada {0} a {1}" },
	{ "26029", "No se ha encontrado ni cargado la clase de asignaci\u00F3n de tipo {0}" },

    // Messages for JNDI properties reading/loading failures
    { "26024", "Se ha producido un error al crear el contexto inicial (InitialContext)" },
    { "26025", "Se ha producido un error al intentar obtener las propiedades del sistema" },
    { "26026", "Se ha producido un error al cargar las propiedades del archivo propiedades {0}" },
    
    { "27001", "El atributo de asociaci\u00F3n {2} incluido en {0} {1} no se puede actualizar" },

	// validation errors
    { "27002", "Fallo al validar la entidad con clave {1} en el objeto de entidad {0}" },
    { "27003", "Fallo al validar filas en el objeto de vista {0}" },
    { "27004", "Fallo del juego de atributos para {2} en la entidad {1}" },
    { "27005", "Fallo al validar filas en el m\u00F3dulo de aplicaci\u00F3n {0}" },
    { "27006", "Fallo al validar porque no se ha encontrado el atributo {2} en {0} {1}" },
    { "27007", "Fallo al validar una fila de vista en el objeto de vista {0}" },
    { "27008", "Fallo del juego de atributos para {2} en el objeto de vista {1}" },
    { "27009", "Fallo del juego de atributos por lotes en el objeto de vista {1}" },
    { "27010", "El juego de atributos con el valor {3} para {2} en {1} tiene una precisi\u00F3n/escala no v\u00E1lida" },
    { "27011", "Fallo del juego de atributos con el valor {3} para {2} en {1}" },
    { "27012", "Fallo del m\u00E9todo de validaci\u00F3n de filas {2} para la fila con clave {1} en {0}" },
    { "27013", "Fallo del m\u00E9todo de validaci\u00F3n del juego de atributos {4} para el atributo {2} en {1}" },
	{ "27014", "Se necesita el atributo {2} en {1}" },
	{ "27015", "La entidad o entidades contenidas en {0} siguen siendo no v\u00E1lidas" },
	{ "27016", "Tipo de atributo no v\u00E1lido para la columna {0}." },
	{ "27017", "No se ha podido determinar la clave primaria de la entidad {0}." },	
    { "27018", "Fallo del juego de atributos con el valor {3} para {2} en {1} porque no coincide el tipo" },
	{ "27019", "No se ha podido resolver el m\u00E9todo get para el atributo \"{2}\" en {1}." },
	{ "27020", "No se ha podido definir el m\u00E9todo para el atributo \"{2}\" en {1}." },
    { "27026", "El m\u00E9todo definido ha devuelto una excepci\u00F3n encontrada en los detalles de esta excepci\u00F3n." },	

    { "27101", "{1}" },
    { "27102", "Intento de acceder a fila de vista inoperativa del identificador persistente {0}" },

    { "27120", "Error SQL durante la ejecuci\u00F3n de la consulta. Sentencia: {0}" },
    { "27121", "Error SQL durante la ejecuci\u00F3n de la sentencia. Sentencia: {0}" },
    { "27122", "Error SQL durante la preparaci\u00F3n de la sentencia. Sentencia: {0}" },
    { "27123", "Error SQL durante la preparaci\u00F3n de la sentencia de llamada. Sentencia: {0}" },
    { "27124", "Error SQL durante la creaci\u00F3n de la sentencia vac\u00EDa" },

    { "27200", "Fallo de JNDI. No se ha podido consultar {0} en el contexto {1}" },
    { "27201","Error al suspender la transacci\u00F3n actual" },
    { "27202","Error al reanudar la transacci\u00F3n actual" },
    { "27203", "No se puede utilizar la conexi\u00F3n por defecto para la persistencia con transacciones globales." },

    // persistence table handler messages
	{ "28000","No se ha encontrado la clase PersistManager {0}" },
	{ "28001", "No se puede conectar a la base de datos" },
	{ "28002", "No se ha podido crear la tabla de control de persistencia {0}" },
	{ "28003", "No se ha podido suprimir una fila de la tabla de control para la tabla {0}" },
	{ "28004", "No se ha podido bloquear una fila de la tabla de control para la tabla {0}" },
	{ "28005", "No se ha podido actualizar una fila de la tabla de control para la tabla {0}" },
	{ "28006", "No se ha podido crear la tabla de persistencia {0}" },
	{ "28007", "No se ha podido validar al trabajar en la tabla de persistencia {0}" },
	{ "28008", "No se ha podido crear un \u00EDndice {0} en la tabla {1} para la recopilaci\u00F3n persistente" },
	{ "28009", "Error al obtener la hora actual de la base de datos" },
	{ "28010", "Error al obtener el valor de la siguiente secuencia para {0} de la base de datos" },
	{ "28011", "Error al consultar el siguiente identificador de la columna {1} de la tabla {0}, identificador de recopilaci\u00F3n {2}" },
	{ "28012", "No se ha podido agregar la columna de clave {0} a la tabla {1}" },
	{ "28013", "No se ha podido crear la tabla de informaci\u00F3n de clave {0}" },
	{ "28020", "Error de desactivaci\u00F3n en la recopilaci\u00F3n {0}, identificador de recopilaci\u00F3n {1}, identificador persistente {2}" },
	{ "28021", "Error de activaci\u00F3n en la recopilaci\u00F3n {0}, identificador de recopilaci\u00F3n {1}, identificador persistente {2}" },
	{ "28030", "No se ha podido insertar la fila en la tabla {0}, identificador de recopilaci\u00F3n {1}, identificador persistente {2}" },
	{ "28031", "No se ha podido actualizar la fila en la tabla {0}, identificador de recopilaci\u00F3n {1}, identificador persistente {2}" },
	{ "28032", "No se ha podido suprimir la fila de la tabla {0}, identificador de recopilaci\u00F3n {1}, identificador persistente {2}" },
	{ "28033", "No se ha podido recuperar la fila de la tabla {0}, identificador de recopilaci\u00F3n {1}, identificador persistente {2}" },
	{ "28034", "La recuperaci\u00F3n por id no est\u00E1 soportada para la recopilaci\u00F3n {0}, identificador de recopilaci\u00F3n {1}. Llame a enableAccessById()" },
	{ "28035", "El identificador persistente {1} no es v\u00E1lido para la recopilaci\u00F3n {0}, identificador de recopilaci\u00F3n {1}. Debe ser > 0" },
	{ "28036", "Ya est\u00E1 activo el objeto con identificador {2} en el principal {3} en una recopilaci\u00F3n persistente {0}, identificador de recopilaci\u00F3n {1}" },
	{ "28037", "No se ha encontrado el objeto con identificador {2} en el principal {3} en una recopilaci\u00F3n persistente {0}, identificador de recopilaci\u00F3n {1}" },
	{ "28038", "No se han podido suprimir todas las filas para la recopilaci\u00F3n con identificador {1} de la tabla {0}" },
	{ "28039", "El nodo ra\u00EDz para la recopilaci\u00F3n {0} no es v\u00E1lido, identificador de recopilaci\u00F3n {1}, identificador persistente {2}" },
	{ "28040", "No se han podido recuperar los identificadores de filas cuyo identificador de clave es {1} y su comprobaci\u00F3n aleatoria es {2} de la tabla {0}" },
	{ "28041", "La actualizaci\u00F3n ha encontrado varias filas o ninguna fila coincidente. Tabla de persistencia {0}, identificador de recopilaci\u00F3n {1}, identificador persistente {2}" },

	//JBO Resource Pool messages
    { "28100", "Fallo del conjunto de recursos, {0}, al crear una instancia de recurso en conjunto." },
    { "28101", "Una aplicaci\u00F3n ha intentado definir como disponible un recurso en conjunto que puede estar en uso." },
    { "28102", "Una solicitud ha sufrido un timeout al esperar a que se devuelva un recurso al conjunto de recursos {0}." },
    { "28103", "Se ha especificado una operaci\u00F3n de conjunto para un recurso en conjunto que no pertenece al conjunto de recursos." },

	//Entity Cache messages
    { "28200", "Se ha alcanzado el l\u00EDmite de umbral de validaci\u00F3n. Las entidades no v\u00E1lidas siguen en cach\u00E9" },
    { "28201", "Se ha alcanzado el l\u00EDmite de umbral de env\u00EDo de datos. Quedan algunas entidades por enviar." },
    { "28202", "Entidades invalidadas en beforeCommit(). Es necesario volver a validar y enviar datos." },

    { "29000", "{1}" },
    { "29001", "No coincide el tipo. {0} esperado. {0} real" },
    { "29002", "La operaci\u00F3n {0} no est\u00E1 soportada para la plataforma {1}" },
    { "29003", "Error de canalizaci\u00F3n de datos. No existe el objeto {0}" },

    { "50001", "Cadena cerrada incorrectamente en el \u00EDndice {0}" },
    { "50002", "Identificador cerrado incorrectamente en el \u00EDndice {0}" },
    { "50003", "Demasiados par\u00E9ntesis de cierre" },
    { "50004", "Demasiados par\u00E9ntesis de apertura" },

    { "55001", "Intento de definir un valor {1} en un valor {0}." },
    { "55002", "Tipo de variante no v\u00E1lido: {0}" },
    { "55003", "Nombre de variante no v\u00E1lido: {0}" },

	// Validation rules
		
	{"01308","."},
	{"01301","Valida que un valor de atributo est\u00e9 entre unos valores m\u00ednimos y m\u00e1ximos determinados"}, 
	{"01302","Valida que un valor de atributo se compare con un comparador determinado"}, 
	{"01303","Valida que un valor de atributo aparezca en una lista"}, 
	{"01304","Valida un atributo llamando a un determinado m\u00e9todo de la entidad contenedora"}, 
	{"01305","Ejemplo de validador proporcionado con JBO."}, 
	{"01306","Valida que un valor de atributo cumpla las propiedades de precisi\u00f3n y escala."}, 
	{"01307","Valida las propiedades de atributo obligatorias para todos los atributos de una entidad."},

	//Data Source Definition
	{ "01309", "Origen de Datos" },
	{ "01310", "Gestor de Transacciones" },

     //Resource Pool Statistics;
    {"10000", "N\u00famero de creaciones de recursos en conjunto"},
    {"10001", "N\u00famero de eliminaciones de recursos en conjunto"},
    {"10002", "N\u00famero de bloqueos de conjunto de recursos"},
    {"10003", "N\u00famero de liberaciones de bloqueo de conjunto de recursos"},
    {"10004", "N\u00famero total de recursos en el conjunto"},
    {"10005","N\u00famero m\u00e1ximo de recursos en el conjunto"},
    {"10006","N\u00famero medio de recursos en el conjunto"},
    {"10007", "N\u00famero total de recursos disponibles en el conjunto"},
    {"10008","N\u00famero medio de recursos disponibles en el conjunto"},
    {"10009","N\u00famero medio de recursos no disponibles en el conjunto"},
    {"10010", "N\u00famero de recursos no utilizados durante >{0} min"},
    {"10011","N\u00famero de recursos utilizados durante los \u00faltimos {0} min"},
    {"10012","Estad\u00edsticas de duraci\u00f3n del recurso"},
    {"10013","Estad\u00edsticas de uso del conjunto de recursos"},
    {"10014","Estad\u00edsticas de recurso"},
    {"10015","Estad\u00edsticas de duraci\u00f3n del recurso"},
    {"10016", "N\u00famero de fallos de bloqueo de recursos"},    

    { "26033",    "No se ha encontrado el modelo de datos de aplicaci\u00f3n con el nombre: {0}"},
    { "26034",    "No se ha encontrado la configuraci\u00f3n con el nombre: {0}"},

  };

}
