/*
 * Gives European Portuguese texts for eight storage-manager error messages through
 * ListResourceBundle. For a plain Portuguese locale, ResourceBundle.getBundle resolves to this
 * class, reads its pairs once via getContents, and answers lookups by key. A Brazilian locale
 * instead finds DiscoMappingBundle_pt_BR first, and this class then serves as that bundle's
 * parent.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

public class DiscoMappingBundle_pt extends ListResourceBundle
{
    /**
     * The keys are the same strings as in the other locale classes, so a caller's key works
     * regardless of which bundle is loaded.
     */
    public final static String EXC_CANNOT_LOAD_WORKSHEET               = "14850";
    public final static String EXC_CANNOT_LOAD_WORKBOOK                = "14851";
    public final static String EXC_AUTHENTICATION_DRIVER               = "14852";
    public final static String EXC_PLUGGABLE_DRIVER                    = "14853";
    public final static String EXC_OBJ_NOT_FOUND                       = "14854";
    public final static String EXC_OP_NOT_SUPPORTED                    = "14855";
    public final static String EXC_CANNOT_INIT_SM                      = "14856";
    public final static String EXC_CANNOT_SAVE_WORKBOOK                = "14857";


    /**
     * Each value is a String, so getString's cast succeeds for every key. The {0} in the
     * EXC_CANNOT_INIT_SM text is left for the caller to format.
     */
    static private final Object[][] sMessageStrings =
    {
        {EXC_CANNOT_LOAD_WORKSHEET,               "Não é possível carregar a folha."},
        {EXC_CANNOT_LOAD_WORKBOOK,                "Não é possível carregar o caderno."},
        {EXC_AUTHENTICATION_DRIVER,               "O driver de autenticação associável devolveu uma excepção."},
        {EXC_PLUGGABLE_DRIVER,                    "O driver de ligação associável devolveu uma excepção."},
        {EXC_OBJ_NOT_FOUND,                       "O objecto não foi encontrado."},
        {EXC_OP_NOT_SUPPORTED,                    "Actualmente, esta operação não é suportada."},
        {EXC_CANNOT_INIT_SM,                      "Não é possível inicializar o gestor de armazenamento baseado no Discoverer. Motivo: {0}"},
        {EXC_CANNOT_SAVE_WORKBOOK,                "Não é possível ao gestor de armazenamento baseado no Discoverer gravar o caderno."},
    };

    ////////////////////////////////////////////////////////////////////////////
    //
    // Other non-Oracle Discoverer specific strings
    //
    ////////////////////////////////////////////////////////////////////////////
    static public final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager.";
    /**
     * These are fixed English texts outside the bundle table, so no locale changes them.
     */
    static public final String CONNECTION_FAILED                   = "Connection could not be established.";
    static public final String UNKNOWN                             = "Not known";

    public Object[][] getContents()
    {
      // Returns the static key/message table that ListResourceBundle loads lazily.
      return(sMessageStrings);
    }
}
