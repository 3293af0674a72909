/*
 * Provides the German texts for the file adapter's error codes. ResourceBundle.getBundle selects
 * this class for a German locale by its _de suffix. getString then looks up a code like "14822" in
 * the pairs getContents returns, yielding the XML parse error message. Constants and array must
 * stay in step, with one row per constant.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

public class FileAdapterBundle_de  extends ListResourceBundle
{
  /**
   * Overrides the one abstract method of ListResourceBundle. The returned array is the static
   * field, shared by every instance of this bundle.
   */
  @Override
  public Object[][] getContents() { return sMessageStrings; }

  /**
   * Codes run from 14800 to 14825 with no gaps, 26 in all, so the next code in sequence is 14826.
   * A new code also needs a row in the array below, or getString throws MissingResourceException
   * when no bundle in the chain has it.
   */
  public static final String EXC_OP_NOT_SUPPORTED = "14800";
  public static final String EXC_BIND_ERR = "14801";
  public static final String EXC_DIR_EXISTS_IN_REBIND = "14802";
  public static final String EXC_LOOKUP_ERR = "14803";
  public static final String EXC_UNBIND_DIR = "14804";
  public static final String EXC_DELETE_FAILED = "14805";
  public static final String EXC_RENAME_FAILED = "14806";
  public static final String EXC_CREATE_DIR_FAILED = "14807";
  public static final String EXC_DELETE_DIR_FAILED = "14808";
  public static final String EXC_GETOBJ_ERR = "14809";
  public static final String EXC_GET_ATTRS_ERR = "14810";
  public static final String EXC_MOD_ATTRS_ERR = "14811";
  public static final String EXC_COPY_TO_SUBDIR = "14812";
  public static final String EXC_COPY_MOVE_ERR = "14813";
  public static final String EXC_CLOSE = "14814";
  public static final String EXC_ANONYMOUS_SHARED_BY_NAMED = "14815";
  public static final String EXC_NAMED_REF_NOT_EXISTS = "14816";
  public static final String EXC_NO_ROOT_PATH = "14817";
  public static final String EXC_NO_ZIP_FILE = "14818";
  public static final String EXC_ZIP_IO_ERR = "14819";
  public static final String EXC_ROOT_PATH_NOT_EXISTS = "14820";
  public static final String EXC_ROOT_PATH_NOT_DIRECTORY = "14821";
  public static final String EXC_XML_PARSE = "14822";
  public static final String EXC_SEARCH_ERR = "14823";
  public static final String EXC_INVALID_FOLDER = "14824";
  public static final String EXC_CIRCULAR_REFERENCE = "14825";

  /**
   * Messages are plain strings returned unchanged, so the <code> markup in the unbind entry
   * reaches the caller as literal text. Method names such as getObject and modifyAttribute are
   * likewise left untranslated inside the German sentences.
   */
  private static final Object[][] sMessageStrings = {
    { EXC_OP_NOT_SUPPORTED, "Dieser Vorgang wird derzeit nicht unterstützt."},
    { EXC_BIND_ERR, "I/O-Fehler bei Bind-Vorgang."},
    { EXC_DIR_EXISTS_IN_REBIND, "Binden von Datei nicht möglich, deren Name bereits als Verzeichnis gebunden ist."},
    { EXC_LOOKUP_ERR, "I/O-Fehler bei Lookup."},
    { EXC_UNBIND_DIR, "Löschen von Verzeichnis mit der <code>unbind</code>-Methode nicht möglich."},
    { EXC_DELETE_FAILED, "Löschen der angegebenen Datei aus dem Dateisystem nicht möglich."},
    { EXC_RENAME_FAILED, "Umbenennen der angegebenen Datei im Dateisystem nicht möglich."},
    { EXC_CREATE_DIR_FAILED, "Erstellen des angegebenen Verzeichnisses im Dateisystem nicht möglich."},
    { EXC_DELETE_DIR_FAILED, "Löschen des angegebenen Verzeichnisses aus dem Dateisystem nicht möglich."},
    { EXC_GETOBJ_ERR, "I/O-Fehler bei getObject."},
    { EXC_GET_ATTRS_ERR, "I/O-Fehler bei getAttribute."},
    { EXC_MOD_ATTRS_ERR, "I/O-Fehler bei modifyAttribute."},
    { EXC_COPY_TO_SUBDIR, "Kopieren oder Verschieben eines Verzeichnisses zu den untergeordneten Elementen nicht möglich."},
    { EXC_COPY_MOVE_ERR, "I/O-Fehler beim Kopieren oder Verschieben."},
    { EXC_CLOSE, "Schließen der aktiven Datei nicht möglich."},
    { EXC_ANONYMOUS_SHARED_BY_NAMED, "Anonymes Objekt kann nicht von einem benannten Objekt und einem anonymen Objekt gemeinsam benutzt werden."},
    { EXC_NAMED_REF_NOT_EXISTS, "Es wurde ein benanntes Aggregatobjekt entfernt."},
    { EXC_NO_ROOT_PATH, "Der Stammpfad wurde nicht angegeben."},
    { EXC_NO_ZIP_FILE, "Die ZIP- oder JAR-Datei wurde nicht angegeben."},
    { EXC_ZIP_IO_ERR, "I/O-Fehler beim Lesen von ZIP- oder JAR-Datei."},
    { EXC_ROOT_PATH_NOT_EXISTS, "Der Root-Pfad ist nicht vorhanden."},
    { EXC_ROOT_PATH_NOT_DIRECTORY, "Bei dem angegebenen Root-Pfad handelt es sich nicht um ein Verzeichnis"},
    { EXC_XML_PARSE,   "Fehler beim Parsen der XML-Datei"},
    { EXC_SEARCH_ERR, "I/O-Fehler bei Suchvorgang."},
    {EXC_INVALID_FOLDER, "Ungültiger Ordnerpfad."},
    {EXC_CIRCULAR_REFERENCE, "In der Objekthierarchie wurden zyklische Verweise erkannt."},

            };

}
