/*
 * Gives the Polish text for the persistence driver's error messages, loaded by
 * ResourceBundle.getBundle for a Polish locale because the class name ends in _pl. Each public
 * constant is a string key that sMessages maps to a Polish message. getContents passes that table
 * to ListResourceBundle, which builds its lookup map from it on first access.
 */
package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

/**
 * Unlike the Dutch and Norwegian bundles, the Polish letters here are written as literal
 * characters. The source must therefore be compiled with an encoding that holds them, such as
 * UTF-8.
 */
public class PersistenceMetadataDriverBundle_pl extends ListResourceBundle 
{
	// Stałe, służące jako identyfikatory odnośników.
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
    * The constants keep the same values as in the other locale bundles shown. Changing one here
    * alone would make lookups by the shared key in a Polish locale miss this table.
    */
   public final static String EXC_REFRESH_ERR  			= "10816";

   // Komunikaty. 
   static final Object sMessages[][] = 
   {
		{ EXC_NO_USR_OBJ,				"Nie znaleziono obiektu \"użytkownik\" lub obiekt ten był pusty." },
		{ EXC_SETMDOBJ_ERR, 			"Wystąpił błąd podczas zapisywania obiektu MD." }, 
		{ EXC_REMOVEMDOBJ_ERR,		"Wystąpił błąd podczas usuwania obiektu MD." }, 
		{ EXC_GETMDOBJ_ERR,			"Wystąpił błąd podczas wyszukiwania obiektu MD." }, 
		{ EXC_NOT_FOLDER,  			"Ta operacja nie może być wykonana na obiekcie nie będącym folderem." },
		{ EXC_COPY_ERR,   			"Wystąpił błąd podczas kopiowania obiektu MD do innego folderu." },
		{ EXC_MOVE_ERR,   			"Wystąpił błąd podczas przenoszenia obiektu MD do innego folderu." },
      	{ EXC_ADDENTRIES_ERR,		"Wystąpił błąd podczas dodawania wpisów ACL." },
      	{ EXC_REMOVEENTRIES_ERR, 	"Wystąpił błąd podczas usuwania wpisów ACL." },
     	{ EXC_ENTRIES_ERR		,	"Wystąpił błąd podczas wyszukiwania wpisów ACL." },
      	{ EXC_GETUSERS_ERR		, 	"Wystąpił błąd podczas wyszukiwania wszystkich użytkowników." },
     	{ EXC_FOLDER_NOT_FOUND_ERR,	"Wystąpił błąd podczas wyszukiwania kontekstu." },
      	{ EXC_ROOT_NOT_FOLDER_ERR, 	"Nazwa katalogu głównego nie była związana z obiektem folder." },
      	{ EXC_GETPRIV_ERR			, "Wystąpił błąd podczas wyszukiwania uprawnienia użytkownika." },
      	{ EXC_GETATTR_ERR		  	, "Wystąpił błąd podczas wyszukiwania atrybutów obiektu." },
      	{ EXC_GETUSROBJ_ERR		  	, "Wystąpił błąd podczas ładowania obiektu możliwego do utrwalenia." },
		{ EXC_REFRESH_ERR			, "Wystąpił błąd podczas operacji odświeżania." }
	};

    @Override
    protected Object[][] getContents() 
    {
        // Each row is a two-element array of key then message. ListResourceBundle casts the first
        // element to String and rejects a null in either place with NullPointerException.
        return sMessages;
    }
}
