/*
 * Provides the Dutch error messages of the persistence driver as a ListResourceBundle.
 * ResourceBundle.getBundle selects it for a Dutch locale by the _nl suffix of the class name. The
 * key constants name the entries, sMessages pairs every key with its Dutch message, and
 * getContents returns that table for the bundle's lazily built lookup map.
 */
package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceMetadataDriverBundle_nl extends ListResourceBundle 
{
	// Constants die gebruikt worden als referentie-ID's.
  	public final static String EXC_NO_USR_OBJ 			= "10800";
   /**
    * Keys are strings, so a lookup only succeeds when the caller's key equals this value exactly.
    * The same value is used for this entry in each of the other locale bundles shown, which lets
    * one constant address the message in any language.
    */
   public final static String EXC_SETMDOBJ_ERR 			= "10801";
  	public final static String EXC_REMOVEMDOBJ_ERR 		= "10802";
  	public final static String EXC_GETMDOBJ_ERR			= "10803";
  	public final static String EXC_NOT_FOLDER		 		= "10804";
   public final static String EXC_COPY_ERR 				= "10805"; 
   public final static String EXC_MOVE_ERR 				= "10806"; 
   public final static String EXC_ADDENTRIES_ERR		= "10807"; 
   public final static String EXC_REMOVEENTRIES_ERR	= "10808"; 
   public final static String EXC_ENTRIES_ERR			= "10809";
   public final static String EXC_GETUSERS_ERR			= "10810";
   public final static String EXC_FOLDER_NOT_FOUND_ERR	= "10811";
  	public final static String EXC_ROOT_NOT_FOLDER_ERR	= "10812";
  	public final static String EXC_GETPRIV_ERR			= "10813";
   public final static String EXC_GETATTR_ERR			= "10814";
   public final static String EXC_GETUSROBJ_ERR			= "10815";
   public final static String EXC_REFRESH_ERR  			= "10816";

   // Berichten. 
   static final Object sMessages[][] = 
   {
		{ EXC_NO_USR_OBJ,				"Geen gebruikersobject gevonden of gebruikersobject was leeg." },
		{ EXC_SETMDOBJ_ERR, 			"Fout opgetreden bij opslaan van een MDObject." }, 
		{ EXC_REMOVEMDOBJ_ERR,		"Fout opgetreden bij verwijderen van een MDObject." }, 
		{ EXC_GETMDOBJ_ERR,			"Fout opgetreden bij ophalen van een MDObject." }, 
		{ EXC_NOT_FOLDER,  			"De bewerking kon niet worden uitgevoerd op een object dat geen map is." },
		{ EXC_COPY_ERR,   			"Fout opgetreden bij kopi\u00ebren van een MDObject naar een andere map." },
		{ EXC_MOVE_ERR,   			"Fout opgetreden bij verplaatsen van een MDObject naar een andere map." },
		{ EXC_ADDENTRIES_ERR,		"Fout opgetreden bij toevoegen van ingangen aan toegangslijst." },
		{ EXC_REMOVEENTRIES_ERR, 	"Fout opgetreden bij verwijderen van ingangen uit toegangslijst." },
		{ EXC_ENTRIES_ERR		,	"Fout opgetreden bij ophalen van ingangen uit toegangslijst." },
		{ EXC_GETUSERS_ERR		, 	"Fout opgetreden bij ophalen van alle gebruikers." },
		{ EXC_FOLDER_NOT_FOUND_ERR,	"Fout opgetreden bij ophalen van de context." },
		{ EXC_ROOT_NOT_FOLDER_ERR, 	"De naam van de startmap is niet gebonden aan een mapobject." },
		{ EXC_GETPRIV_ERR			,   "Fout opgetreden bij ophalen van het recht van een gebruiker." },
		{ EXC_GETATTR_ERR		  	,   "Fout opgetreden bij ophalen van attributen van een object." },
		{ EXC_GETUSROBJ_ERR		  	,   "Er heeft zich een fout voorgedaan tijdens het laden van een duurzaam object." },
		{ EXC_REFRESH_ERR			,   "Er is een fout opgetreden tijdens de vernieuwingsbewerking." }
	};

    /**
     * Row order in sMessages does not matter, because the rows go into a map keyed by string; if
     * two rows shared a key, the later row would replace the earlier one.
     */
    @Override
    protected Object[][] getContents() 
    {
        return sMessages;
    }
}
