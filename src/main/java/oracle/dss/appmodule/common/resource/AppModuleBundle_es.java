/*
 * Provides Spanish error texts for the application module by mapping each numeric code string to a
 * message. A Spanish locale's ResourceBundle lookup reads these pairs from getContents. It falls
 * back to the parent bundle for any code not listed.
 */
package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

public class AppModuleBundle_es extends ListResourceBundle
{
    /**
     * Codes are strings, not numbers, and are matched exactly as keys, so "1000" here must equal
     * the same constant in the other bundles.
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
     * The base class calls this when it first builds its key map, so a null key or value in the
     * table would make that load fail.
     */
    public Object[][] getContents() {
        return sMessageStrings;
    }

    /**
     * Rows pair a code with a pattern whose {0} and {1} take the caller's arguments; in the
     * piggyback row, {0} is the exception type and {1} the reason.
     */
    private static final Object[][] sMessageStrings = {
        {EXC_NAME_CLASH,        "Ya existe el nombre {1} del tipo de objeto {0}"},
        {EXC_CARRY_BY_PIGGY,    "Excepción piggyback del tipo {0} por el motivo: {1}."},
        {EXC_APPMODULE_CREATE,  "Se ha producido un error al crear ApplicationModule."},
        {EXC_NO_APPMODULE_HOME, "No se ha encontrado ApplicationModuleHome o no se ha creado."},
        {EXC_NO_CONFIG,         "No se ha especificado ningún archivo de configuración o no se ha encontrado el archivo de configuración especificado."},
        {EXC_XML_PARSE,         "Se ha producido un error al analizar el archivo de configuración."},
        {EXC_MANAGERFACTORY_CREATE, "Se ha producido un error al crear ManagerFactory."},
        {EXC_ERRHANDLER_CREATE, "Se ha producido un error al crear ErrorHandler."},
        {EXC_APPMODULE_PROXY_CREATE, "Se ha producido un error al crear el proxy del cliente de DSSApplicationModule."},    
        {EXC_APPMODULE_DISCONNECT, "Se ha producido un error al desconectar la sesión."},
        {EXC_APPMODULE_CONNECT, "Se ha producido un error al conectar la sesión."},
     };
}
