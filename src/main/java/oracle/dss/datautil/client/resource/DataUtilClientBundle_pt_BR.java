/*
 * Holds the Brazilian Portuguese wording of the same error messages, keyed by the same BIB-180nn
 * codes as the other locale bundles. Because it extends ListResourceBundle, the library asks
 * getContents for the rows on first use and keeps them in an internal map. A key that is not
 * listed here resolves through the parent chain, first the pt bundle and then the bundle for the
 * base name.
 */
package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix is what lets ResourceBundle.getBundle choose this class for a Brazilian locale
 * ahead of the plain Portuguese one, so the class name must keep that suffix.
 */
public class DataUtilClientBundle_pt_BR extends ListResourceBundle {

    /**
     * These 23 codes mirror the constants in the other locale bundles one for one. Lookups use
     * only the string value, so code built against any bundle's constant still resolves here as
     * long as the values stay identical across files.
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
     * Returns the static array directly. The library calls this once per bundle instance when it
     * builds its key-to-text map, and every later getString call reads that map instead.
     */
    public Object[][] getContents() {
        return sMessageStrings;
    }
 
    /**
     * Rows must each hold exactly a String key and its text. If a row's key or text is null,
     * ListResourceBundle throws NullPointerException on first lookup, and a second row with the
     * same key silently replaces the first. The {0} in the BIB-18014 and BIB-18015 messages is
     * left for the caller's formatting step. For example, MessageFormat would turn it into the
     * given calculation name.
     */
    private static final Object[][] sMessageStrings = {
        { EXC_NO_PERSISTENCEMANAGER, "InitialPersistenceManager n\u00E3o est\u00E1 registrado com o ManagerFactory" },
        { EXC_NOT_CONTEXT, "O caminho resolvido n\u00E3o \u00E9 uma pasta" },
        { EXC_NOT_METADATAMANAGER, "O objeto carregado n\u00E3o \u00E9 um objeto MetadataManager" },
        { EXC_LOOKUP_ERR, "Ocorreu um erro durante a pesquisa." },
        { EXC_CONNECT_ERR, "Ocorreu um erro durante a conex\u00E3o." },
        { EXC_ATTACH_ERR, "Ocorreu um erro durante a anexa\u00E7\u00E3o." },
        { EXC_PARSE_ERR, "Ocorreu um erro durante a an\u00E1lise do arquivo de configura\u00E7\u00E3o." },
        { EXC_METADATAMANAGER_ERR, "Ocorreu uma exce\u00E7\u00E3o do MetadataManager." },
        { EXC_QUERYCONTEXT_NOT_SET, "Nenhum QueryContext foi definido" },
        { EXC_SELECTION_NOT_SET, "Nenhuma Sele\u00E7\u00E3o foi definida" },
        { EXC_QUERYACCESS_NOT_CREATED, "N\u00E3o foi poss\u00EDvel criar QueryAccess" },
        { EXC_DATAACCESS_NOT_CREATED, "N\u00E3o foi poss\u00EDvel criar DataAccess" },
        { EXC_UNEXPECTED_ERROR, "Ocorreu um erro inesperado." },
        { EXC_PERSISTENCEMANAGER_ERR, "Ocorreu uma exce\u00E7\u00E3o do PersistenceManager." },
        { EXC_CIRCULAR_REFERENCE, "N\u00E3o \u00E9 poss\u00EDvel salvar o c\u00E1lculo com o nome {0} porque este nome est\u00E1 sendo usado no pr\u00F3prio c\u00E1lculo." },
        { EXC_OVERWRITE_CALCULATION, "{0} j\u00E1 existe. Deseja substituir?" },
        { EXC_CALCSTEP_NOT_SET, "N\u00E3o \u00E9 poss\u00EDvel editar um c\u00E1lculo n\u00E3o definido." },
        { EXC_METADATAMANAGER_NOT_SET, "A propriedade MetadataManager n\u00E3o foi definida." },
        { EXC_CALCULATION_NOT_CREATED, "Um c\u00E1lculo n\u00E3o pode ser criado para a etapa de c\u00E1lculo especificada." },
        { EXC_FOLDER_NOT_FOUND, "N\u00E3o foi poss\u00EDvel recuperar o nome da pasta na etapa de c\u00E1lculo." },
        { EXC_PERSISTENCE_NOT_SET, "Uma conex\u00E3o de persist\u00EAncia n\u00E3o foi especificada para o MetadataManager." },
        { EXC_CALCULATION_NOT_SAVED, "O c\u00E1lculo n\u00E3o p\u00F4de ser salvo na pasta especificada." },
        { EXC_AWINSTALL_ERROR, "Ocorreu um erro durante a carga em alto volume dos c\u00E1lculos de dimens\u00E3o no espa\u00E7o de trabalho anal\u00EDtico." } };

}
