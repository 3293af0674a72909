/*
 * Supplies Portuguese text for the data utility client's error messages as a
 * java.util.ListResourceBundle. Each public constant is a message key of the form BIB-180nn, and
 * the private table pairs every one of those keys with its translated sentence. The ResourceBundle
 * machinery calls getContents on the first lookup, builds its own map from the rows and answers
 * later lookups from that map. A key absent here is looked up in the parent bundle for a wider
 * locale.
 */
package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its name plus the _pt suffix and creates it through
 * the implicit public no-argument constructor, so renaming the class or adding a constructor with
 * arguments would stop it from loading.
 */
public class DataUtilClientBundle_pt extends ListResourceBundle {

    /**
     * The keys run from BIB-18000 to BIB-18022 with no gaps. The same names carry the same codes
     * in the sibling locale bundles, so a caller can use any bundle's constant to fetch text in
     * whatever locale is chosen at run time. Changing one code here without the others would make
     * that lookup miss this table and fall back to the parent bundle.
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
     * Hands back the shared static table itself rather than a copy. ListResourceBundle reads it
     * once into its own lookup map, so this method runs at most once per bundle instance.
     */
    public Object[][] getContents() {
        return sMessageStrings;
    }
 
    /**
     * Each row is a key followed by its message. A null in either place makes ListResourceBundle
     * throw NullPointerException while building its map, and a repeated key keeps only the later
     * row. The texts for BIB-18014 and BIB-18015 contain a {0} token that this class leaves
     * untouched, so the name must be filled in by whoever formats the text, for example with
     * java.text.MessageFormat.
     */
    private static final Object[][] sMessageStrings = {
        { EXC_NO_PERSISTENCEMANAGER, "InitialPersistenceManager n\u00E3o foi registado na ManagerFactory" },
        { EXC_NOT_CONTEXT, "O percurso decifrado n\u00E3o \u00E9 uma pasta" },
        { EXC_NOT_METADATAMANAGER, "O objecto carregado n\u00E3o \u00E9 um objecto do Gestor de Metadados" },
        { EXC_LOOKUP_ERR, "Ocorr\u00EAncia de erro durante a procura." },
        { EXC_CONNECT_ERR, "Ocorr\u00EAncia de erro durante a liga\u00E7\u00E3o." },
        { EXC_ATTACH_ERR, "Ocorr\u00EAncia de erro durante a anexa\u00E7\u00E3o." },
        { EXC_PARSE_ERR, "Ocorr\u00EAncia de erro na an\u00E1lise do ficheiro de configura\u00E7\u00E3o." },
        { EXC_METADATAMANAGER_ERR, "Ocorr\u00EAncia de excep\u00E7\u00E3o do Gestor de Metadados." },
        { EXC_QUERYCONTEXT_NOT_SET, "N\u00E3o foi definido QueryContext" },
        { EXC_SELECTION_NOT_SET, "N\u00E3o foi definido Selection" },
        { EXC_QUERYACCESS_NOT_CREATED, "N\u00E3o foi poss\u00EDvel criar o QueryAccess" },
        { EXC_DATAACCESS_NOT_CREATED, "N\u00E3o foi poss\u00EDvel criar o DataAccess" },
        { EXC_UNEXPECTED_ERROR, "Ocorr\u00EAncia de erro inesperado." },
        { EXC_PERSISTENCEMANAGER_ERR, "Ocorr\u00EAncia de excep\u00E7\u00E3o de PersistenceManager." },
        { EXC_CIRCULAR_REFERENCE, "N\u00E3o \u00E9 poss\u00EDvel gravar o c\u00E1lculo com o nome {0}, porque este nome \u00E9 utilizado no pr\u00F3prio c\u00E1lculo." },
        { EXC_OVERWRITE_CALCULATION, "{0} j\u00E1 existe. Pretende substitu\u00ED-lo?" },
        { EXC_CALCSTEP_NOT_SET, "N\u00E3o \u00E9 poss\u00EDvel editar um c\u00E1lculo que n\u00E3o tenha sido definido." },
        { EXC_METADATAMANAGER_NOT_SET, "A propriedade Gestor de Metadados n\u00E3o foi definida." },
        { EXC_CALCULATION_NOT_CREATED, "N\u00E3o foi poss\u00EDvel criar o c\u00E1lculo para o passo do c\u00E1lculo especificado." },
        { EXC_FOLDER_NOT_FOUND, "N\u00E3o foi poss\u00EDvel obter o nome da pasta a partir do passo do c\u00E1lculo." },
	{ EXC_PERSISTENCE_NOT_SET, "N\u00E3o foi especificada nenhuma liga\u00E7\u00E3o de persist\u00EAncia para o Gestor de Metadados." },
        { EXC_CALCULATION_NOT_SAVED, "N\u00E3o foi poss\u00EDvel gravar o c\u00E1lculo na pasta especificada." },
        { EXC_AWINSTALL_ERROR, "Ocorr\u00EAncia de erro durante o carregamento em grupo dos c\u00E1lculos da dimens\u00E3o no espa\u00E7o de trabalho anal\u00EDtico." } };
        
}
