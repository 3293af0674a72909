/*
 * Provides the Spanish text for the worksheet interface as a ListResourceBundle. getContents
 * exposes a table of string keys and messages, which the inherited code loads into a map when
 * getString is first called. Placeholder entries follow MessageFormat syntax; for example,
 * "000101" with "a.txt" would read "¿Desea guardar los cambios en a.txt?". The image paths and
 * WksCopyright are ordinary static constants, reachable only by naming this class, never through a
 * bundle lookup.
 */
package oracle.olap.ExpressWorksheet;

import java.util.ListResourceBundle;

/**
 * getBundle loads this class for es and for regional Spanish locales such as es_MX when no more
 * specific class exists. Keys absent from contents fall through to a parent bundle, if one is in
 * the chain, and otherwise getString throws MissingResourceException.
 */
public class WorksheetMsg_es extends ListResourceBundle implements WorksheetMsgID
{
  /**
   * Compile-time String constants, so classes that use them hold the value inlined at their own
   * compile time, and edits here need those classes recompiled before they take effect. The paths
   * are relative, and the loading code decides what they are resolved against.
   */
  public static final String CONNECT_IMAGE             = "images/connect.gif";
  public static final String DISCONNECT_IMAGE          = "images/stop.gif";
  public static final String RUN_IMAGE                 = "images/execute.gif";
  public static final String COMMAND_LOG_IMAGE         = "images/log.gif";
  public static final String CLEAR_RESULT_IMAGE        = "images/clear_result.gif";
  public static final String CLEAR_COMMAND_IMAGE       = "images/clear_command.gif";
  public static final String NOTE_IMAGE                = "images/note.gif";
  public static final String ORACLE_IMAGE              = "images/oracle_bw.gif";
  public static final String APPLICATION_IMAGE_PATH    = "images/Application.gif";
  public static final String SPLASH_IMAGE_PATH         = "images/cvsplash.gif";
  /**
   * Sits outside contents, so the bundle's getString cannot supply it and callers must name this
   * class to read it.
   */
  public static final String WksCopyright              =  "2003, 2016";

  /**
   * Each row pairs a string key with its message, and a lookup must match the key exactly, leading
   * zeros included. When a key occurs twice, the later row overwrites the earlier one as the map
   * is filled in order, so "000043" yields "&Opciones", not "&Opción". Accented letters and ñ, ¿
   * and © are literal in this source, so it must be compiled with the encoding it was saved in, or
   * these strings come out altered.
   */
  static final Object[][] contents = {
      { "00001"   , "Aceptar" },
      { "00002"   , "Copyright (c) {0} Oracle Corporation. Todos los Derechos Reservados." },
      { "00003"   , "07-FEB-2012" },
      { "00004"   , "Hoja de Trabajo de Oracle OLAP - {0}" },
      { "000111"  , "{0} - Conectado a {1}" },
      { "00005"   , "Hoja de Trabajo de Oracle © OLAP\nVersión {0} Producción\nCopyright © {1}, Oracle Corporation\nTodos los Derechos Reservados" },
      { "000113"  , "Generado el {0}\nDirectorio Raíz de Java: {1}\nVersión de Java: {2}\nNombre del Sistema Operativo: {3}\nVersión del Sistema Operativo: {4}\nIdioma de Usuario: {5}\nRegión de Usuario: {6}\nRaíz del Usuario: {7}" },
      { "00006"   , "Cargando..." },
      { "00007"   , "Inicializando..." },
      { "00008"   , "Listo" },
      { "00009"   , "Ejecutando..." },
      { "00010"   , "Conectando..." },
      { "00011"   , "Conectado." },
      { "00012"   , "Fallo de conexión." },
      { "00013"   , "Desconectando..." },
      { "00014"   , "Desconectado." },
      { "00015"   , "No conectado." },
      { "00016"   , "Conectado a {0}" },
      { "00017"   , "&Conectar..." },
      { "00018"   , "&Desconectar" },
      { "00019"   , "&Abrir..." },
      { "00020"   , "Guardar &Entrada como..." },
      { "00021"   , "Guardar &Salida como..." },
      { "00030"   , "Ce&rrar" },

      { "000054"  , "&Servidor" },

      { "000052"  , "&Editar" },
      { "00022"   , "Cor&tar" },
      { "00023"   , "&Copiar" },
      { "00024"   , "&Pegar" },
      { "00025"   , "&Seleccionar Todo" },
      { "000053"  , "Hoja de Tra&bajo" },
      { "00026"   , "&Historial de Comandos..." },
      { "00027"   , "&Ejecutar" },
      { "00028"   , "Borrar &Resultado" },
      { "00029"   , "Borrar &Consulta" },
      { "000043"  , "&Opción" },
      { "000031"  , "&Ejecutar al Introducir" },
      { "000032"  , "C&odificación de Color" },
      { "000033"  , "Mostrar &Ayudas de Burbuja" },
      { "000034"  , "Conectar a &OlapServer" },
      { "000035"  , "&Interrumpir" },
      { "000036"  , "&Depurar" },
      { "000037"  , "&Matar" },
      { "000038"  , "&Ir a 1" },
      { "000039"  , "&Continuar" },
      { "000040"  , "Conectar a Base de Datos" },
      { "000041"  , "No se ha podido iniciar la conexión de XCA con el servidor {0}.\nCompruebe los parámetros de conexión y vuelva a intentarlo."},
      { "000042"  , "commandlogdb" },
      { "000043"  , "&Opciones" },
      { "000044"  , "&Idioma" },
      { "000045"  , "&Acerca de" },
      { "000112"  , "Información del &Sistema" },
      { "000046"  , "A&yuda" },
      { "000047"  , "Guardar Archivo" },
      { "000048"  , "Abrir Archivo" },
      { "000049"  , "Log de Comandos" },
      { "000050"  , "{0}" },
      { "000051"  , "{0}" },
      { "000055"  , "Modo &SQL" },
      { "000056"  , "Modo &SPL" },
      { "000057"  , "Cancelar" },
      { "000058"  , "&Usuario:" },
      { "000059"  , "&Contraseña:" },
      { "000060"  , "&Servicio:" },
      { "000061"  , "&Rol:" },
      { "000062"  , "Normal" },
      { "000063"  , "SYSDBA" },
      { "000064"  , "SYSOPER" },
      { "000065"  , "E&jecutar" },
      { "000066"  , "&Editar" },
      { "000067"  , "&Borrar" },
      { "000068"  , "Ayuda de &Idioma de DML de Olap" },
      { "000069"  , "Ayuda de &Hoja de Trabajo de Olap" },
      { "000070"  , "Modo SQL" },
      { "000071"  , "Modo SPL" },
      { "000072"  , "Modo DML Preparado" },
      { "000073"  , "Modo SQL Preparado" },
      { "000074"  , "Iniciar Conexión" },
      { "000075"  , "Terminar Sesión" },
      { "000076"  , "Ejecutar Comandos en Buffer" },
      { "000077"  , "Log de Comandos" },
      { "000078"  , "Borrar Ventana de Respuesta" },
      { "000079"  , "Borrar Ventana de Consulta" },
      { "000080"  , "Ayuda de Hoja de Trabajo de OLAP" },
      { "000081"  , "Ayuda DML de OLAP" },
      { "000082"  , "&Buscar" },
      { "000083"  , "&Sustituir" },
      { "000084"  , "&Volver a Buscar" },
      { "000085"  , "No se ha encontrado la cadena de búsqueda {0}." },
      { "000086"  , "Buscar:" },
      { "000087"  , "Buscar Cadena" },
      { "000088"  , "Sensible a Mayúsculas/Minúsculas" },
      { "000089"  , "Buscar y Sustituir Cadena" },
      { "000090"  , "Sustituir por:" },
      { "000091"  , "&Buscar Siguiente" },
      { "000092"  , "&Sustituir" },
      { "000093"  , "Sustituir &Todo" },
      { "000094"  , "&Deshacer" },
      { "000095"  , "&Archivo" },
      { "000096"  , "&Guardar" },
      { "000097"  , "&Imprimir..." },
      { "000098"  , "&Salir" },
      { "000099"  , "&Editar" },
      { "000100"  , "¿Desea guardar los cambios?" },
      { "000101"  , "¿Desea guardar los cambios en {0}?" },
      { "000102"  , "Guardando {0}..." },
      { "000103"  , "Se ha guardado {0}." },
      { "000104"  , "Cargando {0}..." },
      { "000105"  , "Se ha cargado {0} ({1,number,integer} líneas)." },
      { "000107"  , "{0}" },
      { "000108"  , "Obteniendo resultados..." },
      { "000106"  , "Error en el formato del comando de edición.\n El formato es: edit {program | aggmap | model} Nombre \nO\n edit NombrePrograma" },
      { "000109"  , "¿Desea desconectar del servidor?" },
      { "000110"  , "Se ha terminado de buscar en el archivo." },
      { "000114"  , "Comando An&terior" },
      { "000115"  , "Coma&ndo Siguiente" }
  };

  /**
   * Called by ListResourceBundle during its lazy map build on the first lookup. That is when the
   * rows are checked, and a null key or value throws NullPointerException there.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the static array directly, not a copy, so every bundle instance and every caller
    // share the same rows, and a change to a row is seen by any instance that has not yet built
    // its map.
    return contents;
  }
}
