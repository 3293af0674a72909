package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

/**
 * Only the content table is defined here; everything about retrieving and falling back is
 * inherited from ListResourceBundle.
 */
public class FileAdapterBundle_fi extends ListResourceBundle
{
   /**
    * Hands back the key/text rows that ListResourceBundle indexes once, on its first lookup,
    * rather than on every call.
    */
   public Object[][] getContents()
   {
      // No copy is made; the returned array is the class-wide static table.
      return sMessageStrings;
   }

   /**
    * Each key is a string, not a number, because ListResourceBundle keys must be strings; "14800"
    * marks the start of this adapter's code range.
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
   /**
    * Codes 14809 to 14811 report input/output failures inside the getObject, getAttribute and
    * modifyAttribute operations, whose names appear untranslated in the message texts.
    */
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
   /**
    * Highest code, "14825"; a new code would take the next value and also need a row added to
    * sMessageStrings.
    */
   public static final String EXC_CIRCULAR_REFERENCE = "14825";


/**   
 * This string array maps the error codes above
 * to message text
 */
private static final Object[][] sMessageStrings =
{
    {EXC_OP_NOT_SUPPORTED, "T\u00E4t\u00E4 toimintoa ei tueta t\u00E4ll\u00E4 hetkell\u00E4."},
    {EXC_BIND_ERR, "Input/output-virhe sidonnan aikana."},
    {EXC_DIR_EXISTS_IN_REBIND, "Tiedostoa ei voi sitoa nimell\u00e4, joka on jo sidottu hakemistona."},
    {EXC_LOOKUP_ERR, "Input/output-virhe valinnan aikana."},
    {EXC_UNBIND_DIR, "Hakemistoa ei voi poistaa k\u00e4ytt\u00e4m\u00e4ll\u00e4 <code>unbind</code>-metodia."},
    {EXC_DELETE_FAILED, "Yritys poistaa m\u00E4\u00E4ritetty tiedosto tiedostoj\u00E4rjestelm\u00E4st\u00E4 ep\u00E4onnistui."},
    {EXC_RENAME_FAILED, "Yritys uudelleennimet\u00E4 m\u00E4\u00E4ritetty tiedostoj\u00E4rjestelm\u00E4n tiedosto ep\u00E4onnistui."},
    {EXC_CREATE_DIR_FAILED, "Yritys luoda m\u00E4\u00E4ritetty tiedosto tiedostoj\u00E4rjestelm\u00E4\u00E4n ep\u00E4onnistui."},
    {EXC_DELETE_DIR_FAILED, "Yritys poistaa m\u00E4\u00E4ritetty hakemisto tiedostoj\u00E4rjestelm\u00E4st\u00E4 ep\u00E4onnistui."},
    {EXC_GETOBJ_ERR, "Input/output getObject-toiminnon aikana."}, 
    {EXC_GET_ATTRS_ERR, "Input/output-virhe getAttribute-toiminnon aikana."},
    {EXC_MOD_ATTRS_ERR, "Input/output-virhe modifyAttribute-toiminnon aikana."},
    {EXC_COPY_TO_SUBDIR, "Hakemistoa ei voi kopioida eik\u00e4 siirt\u00e4\u00e4 alihakemistoihinsa."},
    {EXC_COPY_MOVE_ERR, "Input/output-virhe kopioinnin tai siirron aikana."},
    {EXC_CLOSE, "Aktiivista tiedostoa ei voi sulkea."},
    {EXC_ANONYMOUS_SHARED_BY_NAMED, "Nimetty ja nimet\u00f6n objekti eiv\u00e4t voi jakaa nimet\u00f6nt\u00e4 objektia."},
    {EXC_NAMED_REF_NOT_EXISTS, "Nimetty koosteobjekti on poistettu."},
    {EXC_NO_ROOT_PATH, "P\u00E4\u00E4hakemiston polkua ei ole m\u00E4\u00E4ritetty."},
    {EXC_NO_ZIP_FILE, "Zip- tai jar-tiedostoa ei ole m\u00E4\u00E4ritetty."},
    {EXC_ZIP_IO_ERR, "Input/output-virhe luettaessa zip- tai jar-tiedostoa."},
    {EXC_ROOT_PATH_NOT_EXISTS, "Juuripolkua ei ole."},
    {EXC_ROOT_PATH_NOT_DIRECTORY, "M\u00E4\u00E4ritetty juuripolku ei ole hakemisto"},
    {EXC_XML_PARSE, "Virhe j\u00E4sennett\u00E4ess\u00E4  XML-tiedostoa"},
    {EXC_SEARCH_ERR, "Sy\u00F6tt\u00F6-/tulostusvirhe haun aikana."},
    {EXC_INVALID_FOLDER, "Virheellinen kansiopolku."},
    {EXC_CIRCULAR_REFERENCE, "Objektihierarkiassa on keh\u00E4viittaus."}
};
}
