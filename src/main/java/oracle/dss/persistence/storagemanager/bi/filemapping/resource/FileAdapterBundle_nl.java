/*
 * Maps the file adapter's numeric error codes to Dutch message text by extending
 * ListResourceBundle. The public constants give each code a name, and their values are the keys in
 * the two-column table that getContents exposes. ResourceBundle.getBundle selects this class for a
 * Dutch locale and calls getContents once, when the first message is requested. Keys match those
 * of the sibling locale bundles, so code written against any bundle's constants resolves here too.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

/**
 * The _nl suffix on the class name is what ResourceBundle.getBundle matches against a Dutch
 * locale; keys missing here fall back to any parent bundle in the chain.
 */
public class FileAdapterBundle_nl
  extends ListResourceBundle {

  /**
   * The 26 codes run from 14800 to 14825 without gaps, and each has one row in sMessageStrings. A
   * getString call with a key outside this set throws MissingResourceException unless a parent
   * bundle has it.
   */
  public static final String EXC_OP_NOT_SUPPORTED
    = "14800";
  public static final String EXC_BIND_ERR
    = "14801";
  public static final String EXC_DIR_EXISTS_IN_REBIND
    = "14802";
  public static final String EXC_LOOKUP_ERR
    = "14803";
  public static final String EXC_UNBIND_DIR
    = "14804";
  public static final String EXC_DELETE_FAILED
    = "14805";
  public static final String EXC_RENAME_FAILED
    = "14806";
  public static final String EXC_CREATE_DIR_FAILED
    = "14807";
  public static final String EXC_DELETE_DIR_FAILED
    = "14808";
  public static final String EXC_GETOBJ_ERR
    = "14809";
  public static final String EXC_GET_ATTRS_ERR
    = "14810";
  public static final String EXC_MOD_ATTRS_ERR
    = "14811";
  public static final String EXC_COPY_TO_SUBDIR
    = "14812";
  public static final String EXC_COPY_MOVE_ERR
    = "14813";
  public static final String EXC_CLOSE
    = "14814";
  /**
   * Writing final before static is equivalent to the static final order used on the neighbouring
   * fields; it has no effect on the compiled constant.
   */
  public final static String EXC_ANONYMOUS_SHARED_BY_NAMED
    = "14815";
  public static final String EXC_NAMED_REF_NOT_EXISTS
    = "14816";
  public static final String EXC_NO_ROOT_PATH
    = "14817";
  public static final String EXC_NO_ZIP_FILE
    = "14818";
  public static final String EXC_ZIP_IO_ERR
    = "14819";
  public static final String EXC_ROOT_PATH_NOT_EXISTS
    = "14820";
  public static final String EXC_ROOT_PATH_NOT_DIRECTORY
    = "14821";
  public static final String EXC_XML_PARSE
    = "14822";
  public static final String EXC_SEARCH_ERR
    = "14823";
  public static final String EXC_INVALID_FOLDER
    = "14824";
  public static final String EXC_CIRCULAR_REFERENCE
    = "14825";

  /**
   * Hands back the static array directly, and the base class copies its pairs into a map during
   * the first lookup. Later calls to getString read from that map rather than from this array.
   */
  @Override
  public Object[][] getContents() {
    return sMessageStrings;
  }

  /**
   * Each inner array is a {key, message} pair, with the key required in the first slot. The
   * trailing comma after the last row is legal in Java array initializers and adds no extra
   * element. Because the key constants are compile-time constants, placing this field after
   * getContents is safe for class initialization. A null element makes the first lookup throw
   * NullPointerException, and a duplicated key keeps only its later message.
   */
  private static final Object[][] sMessageStrings = {

    {
      EXC_OP_NOT_SUPPORTED,
      "Deze bewerking wordt momenteel niet ondersteund."},
    {
      EXC_BIND_ERR,
      "Tijdens het binden is er een I/O-fout opgetreden."},
    {
      EXC_DIR_EXISTS_IN_REBIND,
      "Kan geen bestand binden waarvan de naam reeds als een directory is gebonden."},
    {
      EXC_LOOKUP_ERR,
      "Tijdens het zoeken is er een I/O-fout opgetreden."},
    {
      EXC_UNBIND_DIR,
      "Kan een directory niet verwijderen met behulp van de methode <code>unbind</code>."},
    {
      EXC_DELETE_FAILED,
      "Het verwijderen van het opgegeven bestand uit het bestandssysteem is mislukt."},
    {
      EXC_RENAME_FAILED,
      "Het hernoemen van het opgegeven bestand in het bestandssysteem is mislukt."},
    {
      EXC_CREATE_DIR_FAILED,
      "Het aanmaken van de opgegeven directory in het bestandssysteem is mislukt."},
    {
      EXC_DELETE_DIR_FAILED,
      "Het verwijderen van de opgegeven directory uit het bestandssysteem is mislukt."},
    {
      EXC_GETOBJ_ERR,
      "Tijdens getObject is er een I/O-fout opgetreden."},
    {
      EXC_GET_ATTRS_ERR,
      "Tijdens getAttribute is er een I/O-fout opgetreden."},
    {
      EXC_MOD_ATTRS_ERR,
      "Tijdens modifyAttribute is er een I/O-fout opgetreden."},
    {
      EXC_COPY_TO_SUBDIR,
      "Kan een directory niet naar een van de onderliggende directory's kopiëren of verplaatsen."},
    {
      EXC_COPY_MOVE_ERR,
      "Tijdens het kopiëren of verplaatsen is er een I/O-fout opgetreden."},
    {
      EXC_CLOSE,
      "Kan het actieve bestand niet sluiten."},
    {
      EXC_ANONYMOUS_SHARED_BY_NAMED,
      "Een anoniem object kan niet worden gedeeld door een benoemd object en een anoniem object."},
    {
      EXC_NAMED_REF_NOT_EXISTS,
      "Een benoemd aggregratie-object is verwijderd."},
    {
      EXC_NO_ROOT_PATH,
      "Het startpad is niet opgegeven."},
    {
      EXC_NO_ZIP_FILE,
      "Het zip- of jar-bestand is niet opgegeven."},
    {
      EXC_ZIP_IO_ERR,
      "Tijdens het lezen van het zip- of jar-bestand is er een I/O-fout opgetreden."},
    {
      EXC_ROOT_PATH_NOT_EXISTS,
      "Het startpad bestaat niet."},
    {
      EXC_ROOT_PATH_NOT_DIRECTORY,
      "Het opgegeven startpad is geen directory"},
    {
      EXC_XML_PARSE,
      "Er heeft zich een fout voorgedaan tijdens het ontleden van het XML-bestand."},
    {
      EXC_SEARCH_ERR,
      "Er heeft zich een invoer-/uitvoerfout voorgedaan tijdens de zoekbewerking."},
    {
      EXC_INVALID_FOLDER,
      "Ongeldig pad naar map."},
    {
      EXC_CIRCULAR_REFERENCE,
      "Er is een kringverwijzing gedetecteerd in de objecthiërarchie."},
  };
}
