/*
 * Provides the French error texts for IDs BIB-18000 through BIB-18022 through the
 * ListResourceBundle contract. The constants give callers the keys, and getContents returns the
 * table that pairs them with translated text. ResourceBundle resolves each request against that
 * table first, then against the parent bundle.
 */
package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

public class DataUtilClientBundle_fr extends ListResourceBundle {
	
	// keys for the exception messages in this bundle
	public static final String EXC_NO_PERSISTENCEMANAGER = "BIB-18000";
	/**
	 * Key values are identical across the locale bundles here, so code written against one class's
	 * constants works with whichever locale getBundle loads.
	 */
	public static final String EXC_NOT_CONTEXT = "BIB-18001";
	public static final String EXC_NOT_METADATAMANAGER = "BIB-18002";
	public static final String EXC_LOOKUP_ERR = "BIB-18003";
	public static final String EXC_CONNECT_ERR = "BIB-18004";
	public static final String EXC_ATTACH_ERR = "BIB-18005";
	public static final String EXC_PARSE_ERR = "BIB-18006";
	public static final String EXC_METADATAMANAGER_ERR = "BIB-18007";
	public static final String EXC_QUERYCONTEXT_NOT_SET = "BIB-18008";
	public static final String EXC_SELECTION_NOT_SET = "BIB-18009";
	public static final String EXC_QUERYACCESS_NOT_CREATED = "BIB-18010";
	public static final String EXC_DATAACCESS_NOT_CREATED = "BIB-18011";
	public static final String EXC_UNEXPECTED_ERROR = "BIB-18012";
	public static final String EXC_PERSISTENCEMANAGER_ERR = "BIB-18013";
	/**
	 * The doubled apostrophe in d''enregistrer is MessageFormat quoting. When the text is
	 * formatted with the name as {0}, it collapses to one apostrophe; read raw through getString,
	 * it keeps both.
	 */
	public static final String EXC_CIRCULAR_REFERENCE = "BIB-18014";
	/**
	 * Formatting with Calc1 gives "Calc1 existe déjà. Voulez-vous le remplacer ?". This pattern
	 * has no apostrophe, so no quoting is needed.
	 */
	public static final String EXC_OVERWRITE_CALCULATION = "BIB-18015";
	public static final String EXC_CALCSTEP_NOT_SET = "BIB-18016";
	public static final String EXC_METADATAMANAGER_NOT_SET = "BIB-18017";
	public static final String EXC_CALCULATION_NOT_CREATED = "BIB-18018";
	public static final String EXC_FOLDER_NOT_FOUND = "BIB-18019";
	public static final String EXC_PERSISTENCE_NOT_SET = "BIB-18020";
	public static final String EXC_CALCULATION_NOT_SAVED = "BIB-18021";
	/**
	 * Final ID, BIB-18022. A new message needs a constant and a row in the table; otherwise the
	 * lookup goes to the parent bundle and, failing there, throws MissingResourceException.
	 */
	public static final String EXC_AWINSTALL_ERROR = "BIB-18022";
	
	/**
	 * Returns the message bundle.
	 * @return the message bundle as an array of key and value pairs.
	 */
	public Object[][] getContents(){
		// The same static array is returned on each call, not copied. The base class loads it into
		// its lookup map on first use.
		return sMessageStrings;
	}
	
	/**
	 * The array of message IDs and messages.
	 */
	private static final Object sMessageStrings[][] = {
	{EXC_NO_PERSISTENCEMANAGER,"InitialPersistenceManager n'est pas enregistré avec ManagerFactory"}, 
	{EXC_NOT_CONTEXT,"Le chemin d'accès résolu ne conduit pas à un dossier."},
	{EXC_NOT_METADATAMANAGER,"L'objet chargé n'est pas un objet Gestionnaire de métadonnées"},
	{EXC_LOOKUP_ERR,"Une erreur est survenue lors de la recherche."},
	{EXC_CONNECT_ERR,"Une erreur est survenue lors de la connexion."},
	{EXC_ATTACH_ERR,"Une erreur est survenue lors de l'opération d'attachement."},
	{EXC_PARSE_ERR,"Une erreur est survenue lors de l'analyse du fichier de configuration."},
	{EXC_METADATAMANAGER_ERR,"Une exception du Gestionnaire de métadonnées est survenue."},
	{EXC_QUERYCONTEXT_NOT_SET,"QueryContext non défini"},
	{EXC_SELECTION_NOT_SET,"Aucune sélection n'est définie"},
	{EXC_QUERYACCESS_NOT_CREATED,"Impossible de créer QueryAccess"},
	{EXC_DATAACCESS_NOT_CREATED,"Impossible de créer DataAccess"},
	{EXC_UNEXPECTED_ERROR,"Une erreur inattendue s'est produite."},
	{EXC_PERSISTENCEMANAGER_ERR,"Une exception PersistenceManager est survenue."},
	{EXC_CIRCULAR_REFERENCE,"Impossible d''enregistrer le calcul sous le nom {0} car ce nom est utilisé dans le calcul."},
	{EXC_OVERWRITE_CALCULATION,"{0} existe déjà. Voulez-vous le remplacer ?"},
	{EXC_CALCSTEP_NOT_SET,"Impossible de modifier un calcul qui n'a pas été défini."}, 
	{EXC_METADATAMANAGER_NOT_SET,"Propriété MetadataManager non définie."},
	{EXC_CALCULATION_NOT_CREATED,"Impossible de créer un calcul pour l'étape de calcul indiquée." },
	{EXC_FOLDER_NOT_FOUND,"Impossible d'extraire le nom de dossier à partir de l'étape de calcul." },
	{EXC_PERSISTENCE_NOT_SET,"Aucune connexion au service de persistance n'a été définie pour le Gestionnaire de métadonnées." },
	{EXC_CALCULATION_NOT_SAVED,"Impossible d'enregistrer le calcul dans le dossier indiqué." },
	{EXC_AWINSTALL_ERROR,"Une erreur s'est produite lors du chargement en masse des calculs de dimension dans l'espace de travail analytique."},
	};
		

}
