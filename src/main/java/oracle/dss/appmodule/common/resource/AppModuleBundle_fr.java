/*
 * Gives French wording for the application module's error codes. ResourceBundle selects this class
 * for French locales and reads its pairs through getContents. It asks the parent bundle for any
 * code this class lacks.
 */
package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

public class AppModuleBundle_fr extends ListResourceBundle
{
    /**
     * Public constants let code outside the class name a message by constant rather than by its
     * literal code.
     */
    public static final String EXC_NAME_CLASH           = "1000";
    public static final String EXC_CARRY_BY_PIGGY       = "1001";
    public static final String EXC_APPMODULE_CREATE     = "1002";
    public static final String EXC_NO_APPMODULE_HOME    = "1003";
    public static final String EXC_NO_CONFIG            = "1004";
    public static final String EXC_XML_PARSE            = "1005";
    public static final String EXC_MANAGERFACTORY_CREATE= "1006";
    public static final String EXC_ERRHANDLER_CREATE    = "1007";
    public static final String EXC_APPMODULE_PROXY_CREATE = "1008";
    public static final String EXC_APPMODULE_DISCONNECT = "1009";
    public static final String EXC_APPMODULE_CONNECT    = "1010";

    /**
     * ListResourceBundle turns the returned rows into a map once, so a repeated key in the table
     * would replace the earlier entry.
     */
    public Object[][] getContents() {
        return sMessageStrings;
    }

    /**
     * The doubled apostrophe in the first row is how a MessageFormat pattern escapes one literal
     * apostrophe, so "d''objet" shows as "d'objet" once formatted.
     */
    private static final Object[][] sMessageStrings = {
        {EXC_NAME_CLASH,        "Le nom {1} du type d''objet {0} existe déjà"},
        {EXC_CARRY_BY_PIGGY,    "Exceptions en cascade entraînant une exception de type {0}. Raison : {1}."},
        {EXC_APPMODULE_CREATE,  "Une erreur est survenue lors de la création de ApplicationModule."},
        {EXC_NO_APPMODULE_HOME, "Impossible de trouver ou de créer ApplicationModuleHome."},
        {EXC_NO_CONFIG,         "Aucun fichier de configuration n'est indiqué ou impossible de trouver le fichier de configuration indiqué."},
        {EXC_XML_PARSE,         "Une erreur est survenue lors de l'analyse du fichier de configuration."},
        {EXC_MANAGERFACTORY_CREATE, "Une erreur est survenue lors de la création de ManagerFactory."},
        {EXC_ERRHANDLER_CREATE, "Une erreur est survenue lors de la création de ErrorHandler."},
        {EXC_APPMODULE_PROXY_CREATE, "Une erreur est survenue lors de la création du proxy du client DSSApplicationModule."},    
        {EXC_APPMODULE_DISCONNECT, "Une erreur est survenue lors de la déconnexion de la session."},
        {EXC_APPMODULE_CONNECT, "Une erreur est survenue lors de la connexion de la session."},
     };
}
