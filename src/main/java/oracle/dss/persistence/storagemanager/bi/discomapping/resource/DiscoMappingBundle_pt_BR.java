/*
 * Supplies Brazilian Portuguese texts for eight storage-manager error messages.
 * ResourceBundle.getBundle tries the language-plus-country class name before the language-only
 * one, so a pt_BR locale loads this class ahead of DiscoMappingBundle_pt. Its pairs come from
 * getContents once and are then served by key. A key missing here would be sought in the parent
 * bundles next.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

public class DiscoMappingBundle_pt_BR extends ListResourceBundle
{
    /**
     * These are the same eight numeric keys as in every other locale class, so callers need not
     * know which bundle was chosen.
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
     * The messages differ in wording from the _pt bundle while using the same keys. With {0}
     * formatted as "timeout", the EXC_CANNOT_INIT_SM text ends "Motivo: timeout".
     */
    static private final Object[][] sMessageStrings =
    {
        {EXC_CANNOT_LOAD_WORKSHEET,               "Não é possível carregar uma planilha."},
        {EXC_CANNOT_LOAD_WORKBOOK,                "Não é possível carregar um arquivo de trabalho."},
        {EXC_AUTHENTICATION_DRIVER,               "O driver de autenticação plugável lançou uma exceção."},
        {EXC_PLUGGABLE_DRIVER,                    "O driver de conexão plugável lançou uma exceção."},
        {EXC_OBJ_NOT_FOUND,                       "Objeto não localizado."},
        {EXC_OP_NOT_SUPPORTED,                    "Esta operação não é suportada no momento."},
        {EXC_CANNOT_INIT_SM,                      "Não é possível inicializar o gerenciador de armazenamentos baseado no Discoverer. Motivo: {0}"},
        {EXC_CANNOT_SAVE_WORKBOOK,                "O gerenciador de armazenamento baseado no Discoverer não pode salvar o arquivo de trabalho."},
    };

    ////////////////////////////////////////////////////////////////////////////
    //
    // Other non-Oracle Discoverer specific strings
    //
    ////////////////////////////////////////////////////////////////////////////
    static public final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager.";
    /**
     * These English constants are not part of the lookup table. Callers use them directly as
     * fields.
     */
    static public final String CONNECTION_FAILED                   = "Connection could not be established.";
    static public final String UNKNOWN                             = "Not known";

    public Object[][] getContents()
    {
      // Returns the array the framework turns into its key/message table on first lookup.
      return(sMessageStrings);
    }
}
