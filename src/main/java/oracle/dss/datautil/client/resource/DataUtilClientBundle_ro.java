/*
 * Provides the Romanian translations of the data utility client's error messages, keyed by the
 * shared BIB-180nn codes. ListResourceBundle pulls the key and text rows from getContents the
 * first time a message is requested and answers later requests from its own map. Keys missing from
 * this table are resolved by the parent bundle for the base name.
 */
package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

/**
 * Picked by ResourceBundle.getBundle for a Romanian locale because of the _ro suffix. The library
 * builds it through the implicit public no-argument constructor.
 */
public class DataUtilClientBundle_ro extends ListResourceBundle {

    /**
     * The codes run without gaps from BIB-18000 to BIB-18022 and equal the ones in the sibling
     * bundles. A lookup matches only the string value, so a code altered here alone would no
     * longer find its Romanian text, and the parent bundle would be searched instead.
     */
    public static final String  EXC_NO_PERSISTENCEMANAGER             = "BIB-18000"; 
    public static final String  EXC_NOT_CONTEXT                       = "BIB-18001";
    public static final String  EXC_NOT_METADATAMANAGER               = "BIB-18002";
    public static final String  EXC_LOOKUP_ERR                        = "BIB-18003";
    public static final String  EXC_CONNECT_ERR                       = "BIB-18004";
    public static final String  EXC_ATTACH_ERR                        = "BIB-18005";
    public static final String  EXC_PARSE_ERR                         = "BIB-18006";
    public static final String  EXC_METADATAMANAGER_ERR               = "BIB-18007";
    public static final String  EXC_QUERYCONTEXT_NOT_SET              = "BIB-18008";
    public static final String  EXC_SELECTION_NOT_SET                 = "BIB-18009";
    public static final String  EXC_QUERYACCESS_NOT_CREATED           = "BIB-18010";
    public static final String  EXC_DATAACCESS_NOT_CREATED            = "BIB-18011";
    public static final String  EXC_UNEXPECTED_ERROR                  = "BIB-18012";
    public static final String  EXC_PERSISTENCEMANAGER_ERR            = "BIB-18013";
    public static final String  EXC_CIRCULAR_REFERENCE                = "BIB-18014";
    public static final String  EXC_OVERWRITE_CALCULATION             = "BIB-18015";
    public static final String  EXC_CALCSTEP_NOT_SET                  = "BIB-18016";
    public static final String  EXC_METADATAMANAGER_NOT_SET           = "BIB-18017";
    public static final String  EXC_CALCULATION_NOT_CREATED           = "BIB-18018";
    public static final String  EXC_FOLDER_NOT_FOUND                  = "BIB-18019";
    public static final String  EXC_PERSISTENCE_NOT_SET               = "BIB-18020";
    public static final String  EXC_CALCULATION_NOT_SAVED             = "BIB-18021";
    public static final String  EXC_AWINSTALL_ERROR                   = "BIB-18022";

    /**
     * Gives back the same static array every time it is called. ListResourceBundle copies the rows
     * into its lookup map once per instance, so the cost of building the table is paid only on
     * first access.
     */
    public Object[][] getContents() {
        return sMessageStrings;
    }
 
    /**
     * The Unicode escapes are turned into Romanian letters by the Java compiler, so the source
     * stays plain ASCII while the runtime strings carry the accented characters. Every row is a
     * key followed by its text, and neither may be null, or ListResourceBundle throws
     * NullPointerException when it loads the table. The {0} placeholders in the BIB-18014 and
     * BIB-18015 texts are left for the code that formats the message.
     */
    private static final Object[][] sMessageStrings = {
        { EXC_NO_PERSISTENCEMANAGER, "InitialPersistenceManager nu este \u00EEnregistrat cu ManagerFactory" },
        { EXC_NOT_CONTEXT, "Calea interpretat\u0103 nu este un dosar" },
        { EXC_NOT_METADATAMANAGER, "Obiectul \u00EEnc\u0103rcat nu este un obiect al gestionarului de metadate" },
        { EXC_LOOKUP_ERR, "A survenit o eroare la c\u0103utare." },
        { EXC_CONNECT_ERR, "A survenit o eroare la conectare." },
        { EXC_ATTACH_ERR, "A survenit o eroare la ata\u015Fare." },
        { EXC_PARSE_ERR, "A survenit o eroare la analizarea fi\u015Fierului de configurare." },
        { EXC_METADATAMANAGER_ERR, "A survenit o excep\u0163ie pentru gestionarul de metadate." },
        { EXC_QUERYCONTEXT_NOT_SET, "Nu este definit nici un obiect QueryContext" },
        { EXC_SELECTION_NOT_SET, "Nu este definit\u0103 nici o selec\u0163ie" },
        { EXC_QUERYACCESS_NOT_CREATED, "Obiectul QueryAccess nu putut fi creat" },
        { EXC_DATAACCESS_NOT_CREATED, "Obiectul DataAccess nu a putut fi creat" },
        { EXC_UNEXPECTED_ERROR, "A survenit o eroare nea\u015Fteptat\u0103." },
        { EXC_PERSISTENCEMANAGER_ERR, "A survenit o excep\u0163ie PersistenceManager." },
        { EXC_CIRCULAR_REFERENCE, "Calculul nu poate fi salvat cu numele {0}, deoarece acest nume este utilizat \u00EEn cadrul calculului." },
        { EXC_OVERWRITE_CALCULATION, "{0} exist\u0103 deja. \u00CEnlocui\u0163i?" },
        { EXC_CALCSTEP_NOT_SET, "Nu se poate edita un calcul care nu a fost definit." },
        { EXC_METADATAMANAGER_NOT_SET, "Proprietatea MetadataManager nu a fost setat\u0103." },
        { EXC_CALCULATION_NOT_CREATED, "Nu poate fi creat un calcul pentru pasul de calcul specificat." },
        { EXC_FOLDER_NOT_FOUND, "Numele dosarului nu a putut fi preluat din pasul de calcul." },
        { EXC_PERSISTENCE_NOT_SET, "Nu a fost specificat\u0103 o conexiune de persisten\u0163\u0103 pentru gestionarul de metadate." },
        { EXC_CALCULATION_NOT_SAVED, "Calculul nu a putut fi salvat \u00EEn dosarul specificat." },
        { EXC_AWINSTALL_ERROR, "A survenit o eroare la \u00EEnc\u0103rcarea \u00EEn mas\u0103 a calculelor pentru dimensiuni \u00EEn spa\u0163iul de lucru analitic." } };

}
