/*
 * Supplies the Slovak texts for the data-utility error messages as a java.util.ListResourceBundle,
 * chosen by ResourceBundle.getBundle for a Slovak locale through the _sk suffix. Public constants
 * name the keys, and a static array maps each key to its translated text. getContents exposes that
 * array so the superclass can answer getString and getObject calls. Keys and row order match the
 * other language bundles, so the same constant finds the corresponding message in each language.
 */
package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

/**
 * Resource string definition file
 */
public class DataUtilClientBundle_sk extends ListResourceBundle {
    /**
     * Rows are {key, text}. Qualifying each constant with the class name lets the array, declared
     * first, refer to fields declared below it. Constant inlining means no row sees a null key.
     * All 23 keys occur once, so none silently replaces another when the superclass loads them
     * into its table. Slovak diacritics are literal characters and depend on the compiler's source
     * encoding. The "+" in the EXC_CIRCULAR_REFERENCE text is joined at compile time into one
     * string.
     */
    private static final Object[][] sMessageStrings = {

    {String.valueOf(DataUtilClientBundle_sk.EXC_NO_PERSISTENCEMANAGER),
    "InitialPersistenceManager nie je zaregistrovaný v ManagerFactory"}, {String
        .valueOf(DataUtilClientBundle_sk.EXC_NOT_CONTEXT),
    "Rozpoznaná cesta nie je priečinkom"}, {String.valueOf(DataUtilClientBundle_sk.EXC_NOT_METADATAMANAGER),
    "Zavedený objekt nie je objektom systému MetadataManager"},
    
    {String.valueOf(DataUtilClientBundle_sk.EXC_LOOKUP_ERR), "Počas vyhľadávania sa vyskytla chyba."},
    
    {String.valueOf(DataUtilClientBundle_sk.EXC_CONNECT_ERR), "Počas pripájania sa vyskytla chyba."},
    
    {String.valueOf(DataUtilClientBundle_sk.EXC_ATTACH_ERR), "Počas priloženia sa vyskytla chyba."},
    {String.valueOf(DataUtilClientBundle_sk.EXC_PARSE_ERR),
        "Chyba počas syntaktickej analýzy konfiguračného súboru."}, 
        {String.valueOf(DataUtilClientBundle_sk.EXC_METADATAMANAGER_ERR),
        "Vyskytla sa výnimka správcu MetadataManager."}, 
        {String.valueOf(DataUtilClientBundle_sk.EXC_QUERYCONTEXT_NOT_SET), "Nebol definovaný žiadny QueryContext"}, 
        {String.valueOf(DataUtilClientBundle_sk.EXC_SELECTION_NOT_SET), "Nebol definovaný žiadny výber"}, 
        {String.valueOf(DataUtilClientBundle_sk.EXC_QUERYACCESS_NOT_CREATED),"Nebolo možné vytvoriť QueryAccess"}, 
        {String.valueOf(DataUtilClientBundle_sk.EXC_DATAACCESS_NOT_CREATED),"Nebolo možné vytvoriť DataAccess"}, 
        {String.valueOf(DataUtilClientBundle_sk.EXC_UNEXPECTED_ERROR), "Vyskytla sa neočakávaná chyba."}, 
    {String.valueOf(DataUtilClientBundle_sk.EXC_PERSISTENCEMANAGER_ERR),
        "Vyskytla sa výnimka správcu PersistenceManager."}, 
        {String.valueOf(DataUtilClientBundle_sk.EXC_CIRCULAR_REFERENCE),
        "Nemožno uložiť výpočet s názvom {0}, pretože tento názov sa aktuálne používa vo" +
        " výpočte samotnom."}
    ,
    {String.valueOf(DataUtilClientBundle_sk.EXC_OVERWRITE_CALCULATION),
        "{0} už existuje. Chcete ho nahradiť?"}, 
        {String.valueOf(DataUtilClientBundle_sk.EXC_CALCSTEP_NOT_SET),
        "Nemožno upravovať výpočet, ktorý nebol definovaný."}, 
        {String.valueOf(DataUtilClientBundle_sk.EXC_METADATAMANAGER_NOT_SET),
        "Vlastnosť pre MetadataManager nie je nastavená."}, 
        {String.valueOf(DataUtilClientBundle_sk.EXC_CALCULATION_NOT_CREATED),
        "Pre zadaný krok výpočtu nebolo možné vytvoriť výpočet."}, 
        {String.valueOf(DataUtilClientBundle_sk.EXC_FOLDER_NOT_FOUND),
        "V kroku výpočtu sa nepodarilo nájsť názov priečinka."}, 
        {String.valueOf(DataUtilClientBundle_sk.EXC_PERSISTENCE_NOT_SET),
        "Pre MetadataManager nebolo zadané perzistentné pripojenie."}, 
        {String.valueOf(DataUtilClientBundle_sk.EXC_CALCULATION_NOT_SAVED),
        "Výpočet nebolo možné uložiť do zadaného priečinka."}, 
        {String.valueOf(DataUtilClientBundle_sk.EXC_AWINSTALL_ERROR),
        "Počas hromadného zavedenia výpočtov dimenzie do analytického pracovného priestoru nastala chyba."}
    };

    /**
     * The key strings BIB-18000 to BIB-18022 are shared verbatim with the other language bundles.
     * A caller passes one of these values to the bundle, and a value that differs by even one
     * character is not found here.
     */
    public static final String EXC_NO_PERSISTENCEMANAGER = "BIB-18000";
    public static final String EXC_NOT_CONTEXT = "BIB-18001";
    public static final String EXC_NOT_METADATAMANAGER = "BIB-18002";
    public static final String EXC_LOOKUP_ERR = "BIB-18003";
    public static final String EXC_CONNECT_ERR = "BIB-18004";
    public static final String EXC_ATTACH_ERR = "BIB-18005";
    public static final String EXC_PARSE_ERR = "BIB-18006";
    public static final String EXC_METADATAMANAGER_ERR = "BIB-18007";
    public static final String EXC_QUERYCONTEXT_NOT_SET = "BIB-18008";
    public static final String EXC_SELECTION_NOT_SET = "BIB-18009";
    public static final String EXC_QUERYACCESS_NOT_CREATED = "BIB-18010";
    public static final String EXC_DATAACCESS_NOT_CREATED = "BIB-18011";
    public static final String EXC_UNEXPECTED_ERROR = "BIB-18012";
    public static final String EXC_PERSISTENCEMANAGER_ERR = "BIB-18013";
    public static final String EXC_CIRCULAR_REFERENCE = "BIB-18014";
    public static final String EXC_OVERWRITE_CALCULATION = "BIB-18015";
    public static final String EXC_CALCSTEP_NOT_SET = "BIB-18016";
    public static final String EXC_METADATAMANAGER_NOT_SET = "BIB-18017";
    public static final String EXC_CALCULATION_NOT_CREATED = "BIB-18018";
    public static final String EXC_FOLDER_NOT_FOUND = "BIB-18019";
    public static final String EXC_PERSISTENCE_NOT_SET = "BIB-18020";
    public static final String EXC_CALCULATION_NOT_SAVED = "BIB-18021";
    public static final String EXC_AWINSTALL_ERROR = "BIB-18022";

    /**
     * Returns the static array itself. The superclass reads it on first lookup to fill its
     * internal map, and later lookups use that map rather than this array.
     */
    @Override
    public Object[][] getContents() {
        return sMessageStrings;
    }

}
