/*
 * Supplies the Spanish text for the directory dialog under the root bundle's fourteen keys, so
 * Spanish-locale lookups resolve every message here.
 */
package oracle.ewt.dialog.directory.resource;

import java.util.ListResourceBundle;

/**
 * This is the EWT DirectoryDialog resource bundle.
 *
 */
public class DirectoryDialogBundle_es extends ListResourceBundle {

  /**
   * OK is translated as Aceptar, so the button text differs from the key. Names are wrapped in
   * doubled apostrophes, which java.text.MessageFormat quoting prints as single ones while {0}
   * still gets substituted.
   */
  final static Object[][] contents = {
    {"ERROR_TITLE", "Error" },
    {"FILE_EXISTS", "El archivo ''{0}'' ya existe, pero no es un directorio. Seleccione un directorio válido."},
    {"OK", "Aceptar" },
    {"NO_DIRECTORY", "El directorio ''{0}'' no existe. Seleccione un directorio válido."},
    {"WRITE_FAILED", "No se ha podido crear el directorio ''{0}''. Permiso de escritura denegado."},
    {"MESSAGE", "Seleccione un Directorio: "},
    {"TITLE", "Examinar Directorios" },
    {"DRIVES", "&Unidades: "},
    {"TITLE_NO_DIRECTORY", "Directorio no encontrado"},
    {"CREATE_FAILED", "No se ha podido crear el directorio ''{0}''. Introduzca otro nombre."},
    {"CANCEL", "Cancelar"},
    {"TRY_CREATE", "El directorio ''{0}'' no existe. ¿Desea crearlo?"},
    {"QUERY_TITLE", "Directorio no encontrado"},
    {"DIRECTORY", "&Directorio: "}
  };

  /**
   * Returns the static key/value table to ListResourceBundle.
   */
  public Object[][] getContents() {
      return contents;
  }

}
