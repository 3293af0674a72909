/*
 * Maps the file adapter's numeric error codes to Danish message texts for the ResourceBundle
 * machinery. getBundle chooses this class for a Danish locale from its _da suffix, and
 * ListResourceBundle pulls the pairs from getContents. A caller passing a code such as "14803" to
 * getString gets the lookup-error text back. The key constants and the message array describe the
 * same 26 codes and have to be edited together. A code with no row here resolves through the
 * parent bundle instead.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

/**
 * Danish error messages.
 */
public class FileAdapterBundle_da extends ListResourceBundle
{


  /**
   * Hands out the static array directly. ListResourceBundle reads it to fill its lookup table and
   * rejects a null key or message with NullPointerException.
   */
  @Override
  public Object[][] getContents() { return sMessageStrings; }

  /**
   * Keys are decimal strings, not ints, because ResourceBundle keys are Strings. The values equal
   * those in the other locale classes; for example, EXC_ZIP_IO_ERR is 14819 in each, so one code
   * finds its message in every language.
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
   * Rows could appear in any order since lookup is by key, and each key appears once. Here the
   * order mirrors the constants, 14800 first and 14825 last, which makes a missing row easy to
   * spot. The brace after the final comma closes the array without adding an element.
   */
  private static final Object[][] sMessageStrings = {
      {
          EXC_OP_NOT_SUPPORTED,  "Denne operation understøttes ikke p.t."},
      {
          EXC_BIND_ERR,  "En input/outputfejl opstod under tilknytning."},
      {
          EXC_DIR_EXISTS_IN_REBIND,  "Kan ikke tilknytte en fil med et navn, der allerede er bundet som et katalog."},
      {
          EXC_LOOKUP_ERR,  "En input/outputfejl opstod under opslag."},
      {
          EXC_UNBIND_DIR,  "Kan ikke slette et katalog ved hjælp af <code>unbind</code>-metoden."},
      {
          EXC_DELETE_FAILED,  "Et forsøg på at slette den angivne fil fra filsystemet fejlede."},
      {
          EXC_RENAME_FAILED,  "Et forsøg på at omdøbe den angivne fil i filsystemet fejlede."},
      {
          EXC_CREATE_DIR_FAILED,  "Et forsøg på at oprette det angivne katalog i filsystemet fejlede."},
      {
          EXC_DELETE_DIR_FAILED,  "Et forsøg på at slette det angivne katalog fra filsystemet fejlede."},
      {
          EXC_GETOBJ_ERR,  "En input/outputfejl opstod under getObject."},
      {
          EXC_GET_ATTRS_ERR,  "En input/outputfejl opstod under getAttribute."},
      {
          EXC_MOD_ATTRS_ERR,  "En input/outputfejl opstod under modifyAttribute."},
      {
          EXC_COPY_TO_SUBDIR,  "Kan ikke kopiere eller flytte et katalog til dets underordnede."},
      {
          EXC_COPY_MOVE_ERR,  "En input/outputfejl opstod under kopiering eller flytning."},
      {
          EXC_CLOSE,  "Kan ikke lukke den aktive fil."},
      {
          EXC_ANONYMOUS_SHARED_BY_NAMED,  "Anonymt objekt kan ikke deles af et navngivet objekt og et anonymt objekt."},
      {
          EXC_NAMED_REF_NOT_EXISTS,  "Et navngivet aggregatobjekt er blevet flyttet."},
      {
          EXC_NO_ROOT_PATH,  "Rodstien var ikke angivet."},
      {
          EXC_NO_ZIP_FILE,  "Zip- eller jar-filen var ikke angivet."},
      {
          EXC_ZIP_IO_ERR,  "En input/outputfejl opstod under læsning af zip- eller jar-filen."},
      {
          EXC_ROOT_PATH_NOT_EXISTS,  "Rodstien findes ikke."},
      {
          EXC_ROOT_PATH_NOT_DIRECTORY,  "Den angivne rodsti er ikke et katalog"},
      {
          EXC_XML_PARSE,   "Der opstod en fejl under analyse af XML-filen"},
      {
          EXC_SEARCH_ERR,  "En input/outputfejl opstod under søgning."},
      {
          EXC_INVALID_FOLDER, "Ugyldig mappesti."},
      {
          EXC_CIRCULAR_REFERENCE,  "Der blev fundet en cirkulær reference i objekthierarkiet."},

                                  };

}
