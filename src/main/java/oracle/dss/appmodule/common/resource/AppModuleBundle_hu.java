/*
 * Carries Hungarian error texts for the application module, indexed by numeric code strings. A
 * Hungarian locale's bundle lookup reads them from getContents. It defers to the parent bundle for
 * codes that are not listed.
 */
package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

public class AppModuleBundle_hu extends ListResourceBundle
{
    /**
     * Because these are compile-time constant strings declared above the table, the static
     * initializer below can refer to them without forward-reference problems.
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
     * Runs when the base class fills its lookup map on first use, not when this class is loaded.
     */
    public Object[][] getContents() {
        return sMessageStrings;
    }

    /**
     * Here the name clash text puts {1}, the name, ahead of {0}, the object type: slot numbers fix
     * which argument goes where, whatever their position in the sentence.
     */
    private static final Object[][] sMessageStrings = {
        {EXC_NAME_CLASH,        "{1} név már létezik a(z) {0} objektumtípusban."},
		{EXC_CARRY_BY_PIGGY,	"{0} típusú Piggyback-átviteli kivétel a következők miatt: {1}."},
		{EXC_APPMODULE_CREATE,	"Hiba történt az ApplicationModule létrehozása közben."},
		{EXC_NO_APPMODULE_HOME, "Az ApplicationModuleHome nem található, illetve nem hozható létre."},
		{EXC_NO_CONFIG,			"Nincs megadva konfigurációs fájl, vagy a megadott konfigurációs fájl nem található."},
		{EXC_XML_PARSE,			"Hiba történt a konfigurációs fájl elemzése közben."},
		{EXC_MANAGERFACTORY_CREATE,	"Hiba történt a ManagerFactory létrehozása közben."},
		{EXC_ERRHANDLER_CREATE,	"Hiba történt az ErrorHandler létrehozása közben."},
		{EXC_APPMODULE_PROXY_CREATE,	"Hiba történt a DSSApplicationModul ügyfélproxy létrehozása közben."},
		{EXC_APPMODULE_DISCONNECT,	"Hiba történt a munkamenet leválasztása közben."},
		{EXC_APPMODULE_CONNECT,	"Hiba történt a munkamenet csatlakoztatása közben."},
	 };
}
