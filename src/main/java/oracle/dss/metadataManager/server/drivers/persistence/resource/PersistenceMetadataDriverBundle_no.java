/*
 * Holds the Norwegian wording of the persistence driver's error messages, chosen by
 * ResourceBundle.getBundle for a Norwegian locale through the _no suffix. The public key constants
 * are the only link between callers and the text. A caller passes one to getString, and
 * ListResourceBundle answers from the map it builds out of the sMessages table that getContents
 * returns.
 */
package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

/**
 * A key that this table lacks is looked up in the parent bundle, and getString throws
 * MissingResourceException when no bundle in the chain has it.
 */
public class PersistenceMetadataDriverBundle_no extends ListResourceBundle 
{
	// Konstanter som brukes som referanse-IDer.
  	public final static String EXC_NO_USR_OBJ 			= "10800";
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
   public final static String EXC_GETUSROBJ_ERR  		= "10815";
   /**
    * The keys run from 10800 to 10816 without gaps, seventeen in all, and sMessages has exactly
    * one row for each.
    */
   public final static String EXC_REFRESH_ERR  			= "10816";

   // Meldinger. 
   static final Object sMessages[][] = 
   {
		{ EXC_NO_USR_OBJ,				"Ingen UserObject ble funnet eller UserObject var tomt." },
		{ EXC_SETMDOBJ_ERR, 			"Det oppstod en feil under lagring av et MD-objekt." }, 
		{ EXC_REMOVEMDOBJ_ERR,		"Det oppstod en feil under fjerning av et MD-objekt." }, 
		{ EXC_GETMDOBJ_ERR,			"Det oppstod en feil under henting av et MD-objekt." }, 
		{ EXC_NOT_FOLDER,  			"Operasjonen kunne ikke utf\u00f8res p\u00e5 et objekt som ikke er en mappe." },
		{ EXC_COPY_ERR,   			"Det oppstod en feil under kopiering av et MD-objekt til en annen mappe." },
		{ EXC_MOVE_ERR,   			"Det oppstod en feil under flytting av et MD-objekt til en annen mappe." },
      	{ EXC_ADDENTRIES_ERR,		"Det oppstod en feil under tilf\u00f8ying av ACL-oppf\u00f8ringer." },
      	{ EXC_REMOVEENTRIES_ERR, 	"Det oppstod en feil under fjerning av ACL-oppf\u00f8ringer." },
     	{ EXC_ENTRIES_ERR		,	"Det oppstod en feil under henting av ACL-oppf\u00f8ringer." },
      	{ EXC_GETUSERS_ERR		, 	"Det oppstod en feil under henting av alle brukerne." },
     	{ EXC_FOLDER_NOT_FOUND_ERR,	"Det oppstod en feil under henting av konteksten." },
      	{ EXC_ROOT_NOT_FOLDER_ERR, 	"Navnet p\u00e5 roten var ikke bundet til et mappeobjekt." },
      	{ EXC_GETPRIV_ERR			, "Det oppstod en feil under henting av privilegiet for en bruker." },
      	{ EXC_GETATTR_ERR		  	, "Det oppstod en feil under henting av attributter for et objekt." },
      	{ EXC_GETUSROBJ_ERR		  	, "Det oppstod en feil under lasting av et vedvarende objekt." },
		{ EXC_REFRESH_ERR			, "Det oppstod en feil under oppdateringsoperasjonen." }
	};

    @Override
    protected Object[][] getContents() 
    {
        // Every value in the table is a String, so getString can return it directly; a value of
        // another type would fail with ClassCastException only when read through getString.
        return sMessages;
    }
}
