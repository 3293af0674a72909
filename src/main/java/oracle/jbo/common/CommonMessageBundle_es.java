/*
 * Supplies Spanish text for a set of string keys: the class extends CommonMessageBundle and hands
 * back one static table of key and message pairs through getContents. Most rows in the 02300 to
 * 02436 range are short descriptions of configuration settings, such as connection pools,
 * application module pools, JDBC, diagnostics and media players. Other rows, such as 02375 to
 * 02378, 33000 to 33021 and 12300, read as error messages. The table is built once when the class
 * is initialised, and every call to getContents returns that same array.
 */
package oracle.jbo.common;

/**
 * Holds no instance state of its own, so every instance reports the same table and there is
 * nothing to set up before calling getContents.
 */
public class CommonMessageBundle_es extends CommonMessageBundle
{


  /**
   * Returns the whole key and message table in one call rather than looking up a single key;
   * matching a key to its text is left to whoever reads the returned rows.
   */
  public Object[][] getContents()
  {
    // Hands out the one static array by reference, so repeated calls yield the identical object
    // and no new array is built per call.
    return sMessageStrings;
  }
  private static final Object [][] sMessageStrings = new Object[][]
  {
    /* 02300   */   { "02300"
        ,"Plataforma de Despliegue"}
/* 02301   */      ,{ "02301"
        ,"Modo de Conexi\u00F3n utilizado para Visigenic ORB (1|2|3|4)"}
/* 02302   */      ,{ "02302"
        ,"Nombre de la M\u00E1quina Host"}
/* 02303   */      ,{ "02303"
        ,"Puerto de Conexi\u00F3n"}
/* 02304   */      ,{ "02304"
        ,"Ruta de Acceso de la Aplicaci\u00F3n"}
/* 02403   */      ,{ "02403"
        ,"Nombre JNDI para consultar el directorio ra\u00EDz del m\u00F3dulo de aplicaci\u00F3n"}
/* 02305   */      ,{ "02305"
        ,"\u00BFDesea utilizar la recopilaci\u00F3n persistente para ver el desbordamiento de filas?"}
/* 02306   */      ,{ "02306"
        ,"N\u00FAmero m\u00E1ximo de filas en un nodo de recopilaci\u00F3n persistente"}
/* 02307   */      ,{ "02307"
        ,"N\u00FAmero m\u00E1ximo de nodos activos (en memoria) en una recopilaci\u00F3n persistente"}
/* 02308   */      ,{ "02308"
        ,"Gestor de Recopilaci\u00F3n Persistente"}
/* 02309   */      ,{ "02309"
        ,"Clase de F\u00E1brica del Gestor de Cadenas"}
/* 02310   */      ,{ "02310"
        ,"Clase marshaller de objeto"}
/* 02311   */      ,{ "02311"
        ,"Nombre de tabla de transacci\u00F3n persistente"}
/* 02312   */      ,{ "02312"
        ,"Nombre de secuencia de transacci\u00F3n persistente"}
/* 02313   */      ,{ "02313"
        ,"Nombre de tabla de control de recopilaci\u00F3n persistente" }
/* 02320   */      ,{ "02320"
        ,"Nombre del paquete que desea cargar de forma din\u00E1mica (no existe ning\u00FAn valor por defecto)"}
/* 02321   */      ,{ "02321"
        ,"Clase de f\u00E1brica de contexto de MetaObjectManager"}
/* 02322   */      ,{ "02322"
        ,"Nombre de clase de la f\u00E1brica de contexto inicial del servidor BC4J"}
/* 02323   */      ,{ "02323"
        ,"Contexto inicial XML de MetaObjectManager"}
/* 02324   */      ,{ "02324"
        ,""}
/* 02325   */      ,{ "02325"
        ,""}
/* 02326   */      ,{ "02326"
        ,""}
/* 02330   */      ,{ "02330"
        ,"Carga lenta de metaobjetos (verdadero|falso)"}
/* 02331   */      ,{ "02331"
        ,"Implementaci\u00F3n de SQLBuilder"}
/* 02332   */      ,{ "02332"
        ,"Implementaci\u00F3n de TypeMap"}
/* 02333   */      ,{ "02333"
        ,"Nombre de la clase que implementa el controlador jdbc"}
/* 02335   */      ,{ "02335"
        ,"Cl\u00E1usula final de sentencia SQL para bloqueo (p. ej.: FOR UPDATE)"}
/* 02340   */      ,{ "02340"
        ,"Idioma de la sesi\u00F3n de BC4J por defecto: Parte del c\u00F3digo local"}
/* 02341   */      ,{ "02341"
        ,"Pa\u00EDs de la sesi\u00F3n de BC4J por defecto: Parte del c\u00F3digo local"}
/* 02342   */      ,{ "02342"
        ,"Controlar Comportamiento de Recuperaci\u00F3n de Objetos de Vista (\" + PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" + PropertyConstants.ENV_FETCH_ALL + \")"}
/* 02343   */      ,{ "02343"
        ,"Uso de manejadores de datos compartidos para metadatos comunes (verdadero|falso)"}
/* 02344   */      ,{ "02344"
        ,"Nombre del manejador de datos compartidos para metadatos comunes"}
/* 02345   */      ,{ "02345"
        ,"Lista de sustituci\u00F3n global"}
/* 02346   */      ,{ "02346"
        ,"Proyecto utilizado para sustituci\u00F3n global"}
/* 02347   */      ,{ "02347"
        ,"N\u00FAmero m\u00E1ximo de cursores utilizados por la sesi\u00F3n"}
/* 02348   */      ,{ "02348"
        ,"Determina si el failover debe producirse al liberar el bloqueo del conjunto de m\u00F3dulos de aplicaci\u00F3n"}
/* 02349   */      ,{ "02349"
        ,"Tama\u00F1o m\u00E1ximo de un conjunto de conexiones JDBC"}
/* 02350   */      ,{ "02350"
        ,"Tama\u00F1o inicial de un conjunto de conexiones JDBC"}
/* 02351   */      ,{ "02351"
        ,"\u00BFSe mantienen consistentes las asociaciones del juego de filas de entidad?"}
/* 02352   */      ,{ "02352"
        ,"Implementaci\u00F3n del gestor de conjunto de conexiones que se debe utilizar"}
/* 02353   */      ,{ "02353"
        ,"Rastrear la actividad de JDBC con l\u00EDneas marcadas con '\" + PropertyConstants.JDBC_MARKER + \"'"}
/* 02354   */      ,{ "02354"
        ,"Definir la longitud de columna de todas las columnas JDBC CHAR o VARCHAR2"}
/* 02355   */      ,{ "02355"
        ,"Declarar un directorio para crear archivos temporales."}
/* 02356   */      ,{ "02356"
        ,"Declara la cadena de conexi\u00F3n de JDBC que se debe utilizar para almacenar el estado AM, volcado en disco VO, etc."}
/* 02357   */      ,{ "02357"
        ,"Tipo de implementaci\u00F3n de diagn\u00F3stico que se debe utilizar"}
/* 02358   */      ,{ "02358"
        ,"Prefijo antepuesto a las l\u00EDneas DebugDiagnostic" }
/* 02359   */      ,{ "02359"
        ,"Mostrar informaci\u00F3n de temporizaci\u00F3n entre llamadas de depuraci\u00F3n"}
/* 02360   */      ,{ "02360"
        ,"Mostrar el nombre de la funci\u00F3n en diagn\u00F3stico (costoso)"}
/* 02361   */      ,{ "02361"
        ,"Mostrar el nivel de rastreo actual del mensaje de diagn\u00F3stico (poco utilizado)"}
/* 02362   */      ,{ "02362"
        ,"Incrementar un contador y mostrarlo al principio de cada l\u00EDnea de diagn\u00F3stico"}
/* 02363   */      ,{ "02363"
        ,"Mostrar s\u00F3lo mensajes de diagn\u00F3stico con un nivel de rastreo menor o igual que este umbral"}
/* 02364   */      ,{ "02364"
        , "Cambiar el controlador JDBC subyacente a modo verbose"}
/* 02400   */      ,{ "02400"
        ,"Modo de bloqueo por defecto para un m\u00F3dulo de aplicaci\u00F3n {pesimista|optimista}" }
/* 02334   */      ,{ "02334"
        ,"Cadena de consulta SQL de tiempo del sistema de base de datos"}
/* 02365   */      ,{ "02365"
        ,"Modo de liberaci\u00F3n para el conjunto de m\u00F3dulos de aplicaci\u00F3n (Sin estado|Con estado|Reservado)"}
/* 02366   */      ,{ "02366"
        ,"JNDI: Identidad del principal (p. ej., el usuario) para el esquema de autenticaci\u00F3n"}
/* 02367   */      ,{ "02367"
        ,"JNDI: Credenciales del principal para el esquema de autenticaci\u00F3n"}
/* 02368   */      ,{ "02368"
        ,"Tama\u00F1o umbral del conjunto de m\u00F3dulos de aplicaci\u00F3n a partir del que se deben reciclar los m\u00F3dulos de aplicaci\u00F3n a los que se hace referencia"}
/* 02369   */      ,{ "02369"
        ,"Tiempo tras el cual vence la transacci\u00F3n bean de la sesi\u00F3n de m\u00F3dulo de aplicaci\u00F3n"}
/* 02404   */      ,{ "02404"
        ,"Libere y vuelva a conseguir la conexi\u00F3n jdbc al finalizar la transacci\u00F3n bean de la sesi\u00F3n de m\u00F3dulo de aplicaci\u00F3n"}
/* 02405   */      ,{ "02405"
        ,"Utilice oracle.jbo.server.NullDbtransactionImpl compatible con 9.0.2 cuando no est\u00E9 conectado a la base de datos"}
/* 02406   */      ,{ "02406"
        ,"Guarde instant\u00E1neas durante la duraci\u00F3n de la transacci\u00F3n"  }
/* 02407   */      ,{ "02407"
        ,"" }
/* 02408   */      ,{ "02408"
        ,""}
/* 02409   */      ,{ "02409"
        ,"" }
/* 02410   */      ,{ "02410"
        ,""}
/* 02411   */      ,{ "02411"
        ,""}
/* 02370   */      ,{ "02370"
        ,"Nombre de la clase de sesi\u00F3n de capa media que implementa la interfaz oracle.jbo.Session"}
/* 02371   */      ,{ "02371"
        ,"Clase DatabaseTransactionFactory que se debe utilizar para crear DatabaseTransaction"}
/* 02372   */      ,{ "02372"
        ,"Tiempo que debe esperar una solicitud para que una conexi\u00F3n JDBC se libere en el conjunto de conexiones"}
/* 02373   */      ,{ "02373"
        ,"Tipo de almacenamiento, base de datos o archivo que se debe utilizar para la desactivaci\u00F3n del m\u00F3dulo de aplicaci\u00F3n"}
/* 02374   */      ,{ "02374"
        ,"Nombre del esquema en el que est\u00E1n desplegadas las bibliotecas de tiempo de ejecuci\u00F3n de BC4J"}
/* 02375   */      ,{ "02375"
        ,"No se ha encontrado la conexi\u00F3n {0} en XSQLConfig.xml" }
/* 02376   */      ,{ "02376"
        ,"No se ha encontrado el objeto de vista {0}" }
/* 02377   */      ,{ "02377"
        ,"Debe proporcionar el atributo {0}" }
/* 02378   */      ,{ "02378"
        ,"Debe proporcionar el atributo {0} o {1}" }
/* 02379   */      ,{ "02379"
        ,"Duraci\u00F3n m\u00E1xima de cookie del explorador para sesiones de m\u00F3dulo de aplicaci\u00F3n en conjunto"}
/* 02380   */      ,{ "02380"
        ,"Clase de implementaci\u00F3n de ApplicationPool personalizada"}
/* 02381   */      ,{ "02381"
        ,"Tipo de transacci\u00F3n de contenedor EJB"}
/* 02382   */      ,{ "02382"
        ,"Determina si el conjunto de aplicaciones debe liberar la conexi\u00F3n del m\u00F3dulo de aplicaci\u00F3n al liberar el bloqueo"}
/* 02383   */      ,{ "02383"
        ,"\u00BFSe mantienen consistentes todos los enlaces de vista?"}
/* 02385   */      ,{ "02385"
        ,"Determina el modo de validaci\u00F3n para el analizador XML"}
/* 02386   */      ,{ "02386"
        ,"Determina si se debe restablecer el estado del m\u00F3dulo de aplicaci\u00F3n no transaccional al liberar un bloqueo no gestionado"}
/* 02387   */      ,{ "02387"
        ,"Especifica una implementaci\u00F3n de estrategia de conexi\u00F3n personalizada"}
/* 02388   */      ,{ "02388"
        ,"Especifica una implementaci\u00F3n de f\u00E1brica de cookie de sesi\u00F3n personalizada"}
/* 02389   */      ,{ "02389"
        ,"N\u00FAmero m\u00E1ximo de instancias del m\u00F3dulo de aplicaci\u00F3n en un conjunto"}
/* 02390   */      ,{ "02390"
        ,"N\u00FAmero inicial de instancias del m\u00F3dulo de aplicaci\u00F3n en un conjunto"}
/* 02391   */      ,{ "02391"
        , "Tiempo (ms) que el monitor del conjunto de aplicaciones debe suspenderse entre comprobaciones de conjuntos"}
/* 02392   */      ,{ "02392"
        ,"N\u00FAmero m\u00EDnimo de m\u00F3dulos de aplicaci\u00F3n disponibles a los que debe hacer referencia un conjunto de aplicaciones"}
/* 02393   */      ,{ "02393"
        ,"N\u00FAmero m\u00E1ximo de m\u00F3dulos de aplicaci\u00F3n disponibles a los que debe hacer referencia un conjunto de aplicaciones"}
/* 02394   */      ,{ "02394"
        ,"Cantidad m\u00E1xima de tiempo (ms) que un m\u00F3dulo de aplicaci\u00F3n puede permanecer inactivo antes de eliminarse del conjunto"}
/* 02436   */      ,{ "02436"
        ,"Activar el conjunto de m\u00F3dulos de aplicaci\u00F3n"}
/* 02395   */      ,{ "02395"
        , "Tiempo (ms) que el monitor del conjunto de conexiones debe suspenderse entre comprobaciones de conjuntos"}
/* 02396   */      ,{ "02396"
        ,"N\u00FAmero m\u00EDnimo de conexiones disponibles a las que debe hacer referencia un conjunto de aplicaciones"}
/* 02397   */      ,{ "02397"
        ,"N\u00FAmero m\u00E1ximo de conexiones disponibles a las que debe hacer referencia un conjunto de aplicaciones"}
/* 02398   */      ,{ "02398"
        ,"Cantidad m\u00E1xima de tiempo (ms) que una conexi\u00F3n puede permanecer inactiva antes de eliminarse del conjunto"}
/* 02399   */      ,{ "02399"
        ,"ViewCritieraAdapter ClassName"}
/* 02401   */      ,{ "02401"
        ,"Realizar seguimiento de inserciones durante la desactivaci\u00F3n/activaci\u00F3n."}
/* 02420   */      ,{ "02420"
        ,"Restringir uso de memoria de interMedia"}
/* 02421   */      ,{ "02421"
        ,"Directorio temporal de interMedia"}
/* 02402   */      ,{ "02402"
        ,"Declara que un conjunto de aplicaciones puede soportar varios usuarios de JDBC"}
/* 02423   */      ,{ "02423"
        ,"Especifica un identificador de clase personalizado de Windows Media Player"}
/* 02424   */      ,{ "02424"
        ,"Especifica un identificador de clase personalizado de Quicktime Player"}
/* 02425   */      ,{ "02425"
        ,"Especifica un identificador de clase personalizado de Realmedia Player"}
/* 02426   */      ,{ "02426"
        ,"Especifica una base de c\u00F3digo personalizada de Windows Media Player"}
/* 02427   */      ,{ "02427"
        ,"Especifica una base de c\u00F3digo personalizada de Quicktime Player"}
/* 02428   */      ,{ "02428"
        ,"Especifica una base de c\u00F3digo personalizada de Realmedia Player"}
/* 02429   */      ,{ "02429"
        ,"Especifica una p\u00E1gina de descarga de plugins embebidos personalizada de Windows Media Player"}
/* 02430   */      ,{ "02430"
        ,"Especifica una p\u00E1gina de descarga de plugins embebidos personalizada de Quicktime Player"}
/* 02431   */      ,{ "02431"
        ,"Especifica una p\u00E1gina de descarga de plugins embebidos personalizada de Realmedia Player"}
/* 33025   */      ,{ "33025"
        ,"Especifica una ruta de acceso de recuperaci\u00F3n personalizada para el componente de entrega de medios de interMedia"}
/* 02432   */      ,{ "02432"
        ,"Autenticaci\u00F3n JAAS, el valor por defecto es no autenticaci\u00F3n (Ninguno). Los valores v\u00E1lidos son: Ninguno/Prueba/Obligatorio"}
/* 02433   */      ,{ "02433"
        ,"LoginModule, el valor por defecto es JAZNUserManager"}
/* 02434   */      ,{ "02434"
        ,"Comprobaci\u00F3n de autorizaci\u00F3n de seguridad"}
/* 02435   */      ,{ "02435"
        ,"Nombre principal de usuario autenticado"}
/* 33000   */      ,{ "33000"
        ,"No se ha encontrado el archivo de configuraci\u00F3n {0}" }
/* 33001   */      ,{ "33001"
        ,"No se ha encontrado el archivo de configuraci\u00F3n {0} en classpath" }
/* 33002   */      ,{ "33002"
        ,"Falta el nombre de conexi\u00F3n en el entorno" }
/* 33003   */      ,{ "33003"
        ,"El nombre de conexi\u00F3n {0} no est\u00E1 definido" }
/* 33004   */      ,{ "33004"
        ,"Error al analizar el archivo de configuraci\u00F3n"}
/* 33005   */      ,{ "33005"
        ,"No se ha encontrado la configuraci\u00F3n {0}" }
/* 33006   */      ,{ "33006"
        ,"El origen de datos {0} no est\u00E1 soportado" }
/* 33007   */      ,{ "33007"
        ,"No se ha podido consultar el origen de datos {0}" }
/* 33008   */      ,{ "33008"
        ,"Error al buscar el contexto de aplicaci\u00F3n" }
/* 33020   */      ,{ "33020"
        ,"Error al obtener la hora actual" }
/* 33021   */      ,{ "33021"
        ,"Fallo al autenticar el usuario {0}" }
/* 12300   */      ,{ "12300"
        ,"No se ha podido definir la propiedad del sistema {0} en {1}" }

  };
}
