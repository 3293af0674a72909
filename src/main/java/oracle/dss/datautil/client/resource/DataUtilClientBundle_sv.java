/*
 * Supplies the Swedish texts for the data-utility error messages as a
 * java.util.ListResourceBundle, which ResourceBundle.getBundle uses for a Swedish locale because
 * of the _sv suffix. The constants declared after the array are the keys, the array pairs them
 * with Swedish text, and getContents returns it to the superclass for lookup. The key set and
 * order match the other language bundles, so a caller can use the same constant regardless of
 * locale.
 */
package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

/**
 * Resource string definition file
 */
public class DataUtilClientBundle_sv extends ListResourceBundle {
    private static final Object[][] sMessageStrings = {

    {String.valueOf(DataUtilClientBundle_sv.EXC_NO_PERSISTENCEMANAGER),
    "InitialPersistenceManager har inte registrerats i ManagerFactory"}, {String
        .valueOf(DataUtilClientBundle_sv.EXC_NOT_CONTEXT),
    "Den tolkade s\u00f6kv\u00e4gen pekar inte p\u00e5 en mapp"}, {String.valueOf(DataUtilClientBundle_sv.EXC_NOT_METADATAMANAGER),
    "Det laddade objektet \u00e4r inte ett MetadataManager-objekt"},
    
    {String.valueOf(DataUtilClientBundle_sv.EXC_LOOKUP_ERR), "Ett fel har uppst\u00e5tt under uppslagningen."},
    
    {String.valueOf(DataUtilClientBundle_sv.EXC_CONNECT_ERR), "Ett fel har uppst\u00e5tt vid anslutningen."},
    
    {String.valueOf(DataUtilClientBundle_sv.EXC_ATTACH_ERR), "Ett fel har uppst\u00e5tt under kopplingen."},
    {String.valueOf(DataUtilClientBundle_sv.EXC_PARSE_ERR),
        "Ett fel har uppst\u00e5tt vid tolkning av konfigurationsfilen."}, 
        {String.valueOf(DataUtilClientBundle_sv.EXC_METADATAMANAGER_ERR),
        "Ett MetadataManager-undantag har uppst\u00e5tt."}, 
        {String.valueOf(DataUtilClientBundle_sv.EXC_QUERYCONTEXT_NOT_SET), "Ingen QueryContext har definierats"},
        {String.valueOf(DataUtilClientBundle_sv.EXC_SELECTION_NOT_SET), "Inget Selection-objekt har definierats"}, 
        {String.valueOf(DataUtilClientBundle_sv.EXC_QUERYACCESS_NOT_CREATED),"Kunde inte skapa QueryAccess"}, 
        {String.valueOf(DataUtilClientBundle_sv.EXC_DATAACCESS_NOT_CREATED),"Kunde inte skapa DataAccess"}, 
        {String.valueOf(DataUtilClientBundle_sv.EXC_UNEXPECTED_ERROR), "Ett ov\u00e4ntat fel har uppst\u00e5tt."}, 
    {String.valueOf(DataUtilClientBundle_sv.EXC_PERSISTENCEMANAGER_ERR),
        "Ett PersistenceManager-undantag har uppst\u00e5tt."}, 
        {String.valueOf(DataUtilClientBundle_sv.EXC_CIRCULAR_REFERENCE),
        "Kan inte spara ber\u00e4kningen med namnet {0}, eftersom namnet f\u00f6r n\u00e4rvarande an" +
        "v\u00e4nds i ber\u00e4kningen. "}

    , 
    {String.valueOf(DataUtilClientBundle_sv.EXC_OVERWRITE_CALCULATION),
        "{0} finns redan. Vill du ers\u00e4tta den?"}, 
        {String.valueOf(DataUtilClientBundle_sv.EXC_CALCSTEP_NOT_SET),
        "Kan inte redigera en ber\u00e4kning som inte \u00e4r definierad."}, 
        {String.valueOf(DataUtilClientBundle_sv.EXC_METADATAMANAGER_NOT_SET),
        "Egenskapen MetadataManager \u00e4r inte inst\u00e4lld."}, 
        {String.valueOf(DataUtilClientBundle_sv.EXC_CALCULATION_NOT_CREATED),
        "Kunde inte skapa en ber\u00e4kning f\u00f6r det angivna ber\u00e4kningssteget."}, 
        {String.valueOf(DataUtilClientBundle_sv.EXC_FOLDER_NOT_FOUND),
        "Kunde inte h\u00e4mta mappnamnet fr\u00e5n det angivna ber\u00e4kningssteget."}, 
        {String.valueOf(DataUtilClientBundle_sv.EXC_PERSISTENCE_NOT_SET),
        "En best\u00e4ndig anslutning avgavs inte f\u00f6r MetadataManager."}, 
        {String.valueOf(DataUtilClientBundle_sv.EXC_CALCULATION_NOT_SAVED),
        "Kunde inte spara ber\u00e4kningen i den angivna mappen."}, 
        {String.valueOf(DataUtilClientBundle_sv.EXC_AWINSTALL_ERROR),
        "Det uppstod ett fel n\u00e4r dimensionsber\u00e4kningarna massladdades i den analytiska arbetsytan."}};

    /**
     * Keys BIB-18000 to BIB-18022 must stay identical to those in the other language bundles.
     * Lookup is by exact string, so editing a value in only this class leaves the Swedish entry
     * unreachable through the shared key.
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
     * Returns the shared static array itself rather than a copy. ListResourceBundle reads it when
     * it first builds its lookup table for this bundle instance.
     */
    @Override
    public Object[][] getContents() {
        return sMessageStrings;
    }
}
