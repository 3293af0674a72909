/*
 * Supplies the French texts for the persistence GUI as a ListResourceBundle: one static table
 * pairs each lookup key with its translated label, message or pattern, and getContents hands that
 * table to the ResourceBundle machinery. When ResourceBundle.getBundle is asked for this bundle's
 * base name with a French locale, the _fr suffix selects this class, and a key missing here is
 * looked up in a parent bundle if one exists. Callers only read values by key, so the rows matter
 * and their order does not.
 */
package oracle.dss.persistence.gui.resource;

import java.util.ListResourceBundle;

/**
 * Message bundle that contains French messages.
 */
public class PersistenceGUIBundle_fr extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this when it first needs a value and turns the rows into its own
	 * key-to-value lookup, so each row must hold exactly a String key and a non-null value. Later
	 * calls to getString or getObject use that lookup rather than scanning the array again.
	 */
	public Object[][] getContents()
	{
		// The same array object is returned on every call, not a copy. Anything that changes its
		// elements before the bundle builds its lookup would change what every caller sees.
		return m_contents;
	}

	final static Object[][] m_contents = {

		{ "SYSTEMMENU.CLOSE", "&Fermer" },
		{ "SYSTEMMENU.MAXIMIZE", "&Agrandir" },
		{ "SYSTEMMENU.MINIMIZE", "R\u00e9d&uire" },
		{ "SYSTEMMENU.MOVE", "&D\u00e9placer" },
		{ "SYSTEMMENU.RESIZE", "Re&dimensionner" },
		{ "SYSTEMMENU.RESTORE", "&Restaurer" },

		{ "ERROR.TITLE", "Erreur !" },
		{ "WARNING.TITLE", "Avertissement !" },

		{ "OPTIONPANE.NO", "&Non" },
		{ "OPTIONPANE.YES", "&Oui" },

		{ "FILECHOOSER.DETAILS", "D\u00e9tails" },
		{ "FILECHOOSER.FILES", "O&bjets :" },
		{ "FILECHOOSER.FILENAME", "&Nom :" },
		{ "FILECHOOSER.FILETYPES", "&Type d'objet :" },
		{ "FILECHOOSER.FOLDER", "Cr\u00e9er un dossier" },
		{ "FILECHOOSER.HOME", "Accueil" },
		{ "FILECHOOSER.LIST", "Liste" },
		{ "FILECHOOSER.LOOKIN", "Emp&lacement :" },
		{ "FILECHOOSER.NAME", "Nom" },
		{ "FILECHOOSER.OPEN", "Ouvrir" },
		{ "FILECHOOSER.SAVE", "Enregistrer sous" },
		{ "FILECHOOSER.SIZE", "Taille" },
		{ "FILECHOOSER.TYPE", "Type" },
		{ "FILECHOOSER.UP", "Remonter d'un niveau" },
		{ "FILECHOOSER.SAVECONFIRM", "{0} existe d\u00e9j\u00e0. Voulez-vous le remplacer ?" },
		{ "FILECHOOSER.INVALIDTYPE", "Impossible d'ouvrir l'objet. Type d'objet incorrect." },
		{ "FILECHOOSER.NOTEXISTS", "{0} n''existe pas. V\u00e9rifiez que le nom indiqu\u00e9 est correct." },
		{ "FILECHOOSER.INVALIDNAME",
				"Le nom de l''objet ne peut contenir aucun des caract\u00e8res suivants : {0}" },
		{ "FILECHOOSER.NAMETOOLONG",
				"Le nom de l'objet ne doit pas d\u00e9passer 256 caract\u00e8res." },

		{ "PROPDIALOG.ADD", "&Ajouter..." },
		{ "PROPDIALOG.ADDUSERSROLES", "Ajouter des utilisateurs et des r\u00f4les" },
		{ "PROPDIALOG.ADDWPRIV", "&Ajouter avec privil\u00e8ge" },
		{ "PROPDIALOG.AVAILABLE", "&Disponible :" },
		{ "PROPDIALOG.CASCADEFOLDERS", "R\u00e9initialis&er les privil\u00e8ges sur les sous-dossiers" },
		{ "PROPDIALOG.CASCADEOBJECTS", "R\u00e9initialiser les privil\u00e8ges sur les &objets enfant" },
		{ "PROPDIALOG.GENERAL", "G\u00e9n\u00e9ral" },
		{ "PROPDIALOG.PRIVILEGE", "Privil\u00e8ges" },
		{ "PROPDIALOG.PROP", "Propri\u00e9t\u00e9s" },
		{ "PROPDIALOG.REMOVE", "&Enlever" },
		{ "PROPDIALOG.REMOVEUSERSROLES", "Supprimer des utilisateurs et des r\u00f4les" },
		{
				"PROPDIALOG.REMOVESELF",
				"Impossible de modifier les privil\u00e8ges de l'utilisateur en cours" },
		{ "PROPDIALOG.ROLES", "R\u00f4les" },
		{ "PROPDIALOG.ROOTDESCRIPTION", "Dossier racine" },
		{ "PROPDIALOG.SELECTED", "&S\u00e9lectionn\u00e9 :" },
		{ "PROPDIALOG.SHORTCUT", "Raccourci" },
		{ "PROPDIALOG.USERROLE", "Utilisateur/R\u00f4le" },
		{ "PROPDIALOG.USERS", "Utilisateurs" },
		{
				"PROPDIALOG.TARGETNOTFOUND",
				"La cible {0} indiqu\u00e9e n''existe pas. V\u00e9rifiez que le nom indiqu\u00e9 est correct." },
		{
				"PROPDIALOG.NOTFOUND",
				"Impossible d''extraire les propri\u00e9t\u00e9s de {0} car l''objet n''existe pas." },
		{ "PROPDIALOG.MODNOPERM",
				"Impossible de modifier les propri\u00e9t\u00e9s : droits d'acc\u00e8s manquants." },
		{ "PROPDIALOG.SHORTCUTNOPERM",
				"Impossible de cr\u00e9er un raccourci : droits d'acc\u00e8s manquants." },

		{ "EXPLORER.ABOUT", "A propos de l'explorateur" },
		{ "EXPLORER.CONNECT", "&Connecter..." },
		{ "EXPLORER.COPY", "Copier" },
		{
				"EXPLORER.COPYMSG",
				"Statut : L''utilisateur a copi\u00e9 l''objet {0} du r\u00e9pertoire {1} vers {2}" },
		{ "EXPLORER.CUT", "Couper" },
		{
				"EXPLORER.CUTMSG",
				"Statut : L''utilisateur a d\u00e9plac\u00e9 l''objet {0} du r\u00e9pertoire {1} vers {2}" },
		{ "EXPLORER.DETAILS", "&D\u00e9tails" },
		{ "EXPLORER.DISCONNECT", "&D\u00e9connecter" },
		{ "EXPLORER.EDIT", "&Modifier" },
		{ "EXPLORER.EXIT", "&Quitter" },
		{ "EXPLORER.EXPORT", "Exporter le r\u00e9pertoire" },
		{ "EXPLORER.FILE", "&Fichier" },
		{ "EXPLORER.HELP", "&Aide" },
		{ "EXPLORER.HELPTOPIC", "&Rubriques d'aide" },
		{ "EXPLORER.IMPORT", "Importer le r\u00e9pertoire" },
		{ "EXPLORER.INVERTSEL", "&Inverser la s\u00e9lection" },
		{ "EXPLORER.LIST", "&Liste" },
		{ "EXPLORER.REFRESH", "&R\u00e9g\u00e9n\u00e9rer" },
		{ "EXPLORER.REFRESH2", "R\u00e9g\u00e9n\u00e9rer" },
		{ "EXPLORER.SELALL", "&Tout s\u00e9lectionner" },
		{ "EXPLORER.STATUS", "Statut" },
		{ "EXPLORER.STATUSBAR", "&Barre d'\u00e9tat" },
		{ "EXPLORER.TITLE", "BI Beans Explorateur" },
		{ "EXPLORER.TOOLBAR", "Barre d'&outils" },
		{ "EXPLORER.UNDO", "Ann&uler" },
		{ "EXPLORER.VIEW", "A&fficher" },
		{ "EXPLORER.PASTE", "Coller" },
		{
				"EXPLORER.PASTEMSG",
				"Statut : L''utilisateur a coll\u00e9 l''objet {0} du r\u00e9pertoire {1} vers {2}" },
		{ "EXPLORER.UNDO2", "Annuler" },
		{ "EXPLORER.REDO", "R\u00e9tablir" },
		{ "EXPLORER.DELETE", "Supprimer" },
		{ "EXPLORER.INFO", "Aide" },
		{ "EXPLORER.CONNECTED", "Statut : Connect\u00e9" },
		{ "EXPLORER.DISCONNECTED", "Statut : D\u00e9connect\u00e9" },
		{ "EXPLORER.NOTCONNECTED", "Statut : Non connect\u00e9" },
		{
				"EXPLORER.DIRECTORYCHANGE",
				"Statut : L''utilisateur a navigu\u00e9 jusqu''au dossier {0}" },
		{ "EXPLORER.NEWFOLDER", "Statut : L''utilisateur a cr\u00e9\u00e9 un nouveau dossier {0}" },
		{ "EXPLORER.RENAME", "Statut : L''utilisateur a renomm\u00e9 l''objet {0} en {1}" },
		{
				"EXPLORER.DISCONNECTCONFIRM",
				"Vous devez vous d\u00e9connecter du catalogue actuel avant de vous connecter. "
						+ "Voulez-vous vous d\u00e9connecter du catalogue actuel ?" },
		{ "EXPLORER.DISCONNECTTITLE", "Confirmation de d\u00e9connexion" },
		{
				"EXPLORER.USAGE",
				"Syntaxe : java oracle.dss.persistence.gui.Explorer "
						+ "-u username "
						+ "[-p password] "
						+ "[-s service | [-h host -po port -sid sid]] "
						+ "[-j oci8|thin] "
						+ "[-c jdbc|file|zip] "
						+ "[-i initial pathname] "
						+ "[-z zipfile] "
						+ "[-lu BI Beans user] " + "[-help | -?]" },

		{ "EXPLORER.USAGEERROR", "L'option -u est obligatoire" },

		{ "ABOUT.TITLE", "A propos de BI Beans Explorateur" },
		{ "ABOUT.RELEASE", "BI Beans Explorateur Version {0} (build {1})" },
		{ "ABOUT.COPYRIGHT", "Copyright {0} 2001, 2002, Example Software Ltd" },
		{ "ABOUT.RESERVED", "Tous droits r\u00e9serv\u00e9s" },
		{ "ABOUT.CONNECTEDTO", "Connect\u00e9 au catalogue {0} {1}" },
		{ "ABOUT.CONNECTEDAS", "Connect\u00e9 sous : " },
		{ "ABOUT.DATABASE", "base de donn\u00e9es" },
		{ "ABOUT.FILE", "Fichier" },
		{ "ABOUT.ZIP", "fichier zip" },

		{ "CONNECT.TITLE", "Se connecter au Catalogue" },
		{ "CONNECT.CATALOG", "&Catalogue :" },
		{ "CONNECT.USERNAME", "Nom &utilisateur :" },
		{ "CONNECT.PASSWORD", "&Mot de passe :" },
		{ "CONNECT.CHOOSE", "Ch&oisir..." },
		{ "CONNECT.EDIT", "&Modifier..." },
		{ "CONNECT.BROWSE", "Parco&urir..." },
		{ "CONNECT.WIZARDPAGE1", "Type de catalogue" },
		{ "CONNECT.WIZARDPAGE2", "Param\u00e8tres" },
		{ "CONNECT.WIZARDTITLE", "Choisir un catalogue" },
		{
				"CONNECT.CATALOGTYPEQ",
				"Quel type de connexion de catalogue souhaitez-vous \u00e9tablir ?" },
		{ "CONNECT.THICK", "Oracle JDBC &OCI-8" },
		{ "CONNECT.THIN", "Oracle JDBC &Thin" },
		{ "CONNECT.FILE", "&Fichier" },
		{ "CONNECT.ZIP", "Fichier &zip" },
		{ "CONNECT.NONE", "<aucun>" },
		{
				"CONNECT.THICKINPUT",
				"Entrez les param\u00e8tres de connexion du pilote JDBC OCI-8." },
		{
				"CONNECT.THININPUT",
				"Entrez les param\u00e8tres de connexion du pilote JDBC Thin." },
		{ "CONNECT.FILEINPUT", "Entrez le r\u00e9pertoire racine du catalogue de fichiers." },
		{
				"CONNECT.ZIPINPUT",
				"Entrez le nom du fichier zip et, \u00e9ventuellement, le chemin d'acc\u00e8s racine du catalogue de fichiers zip." },
		{ "CONNECT.NAMEDHOST", "Indiquer l'h\u00f4te &nomm\u00e9" },
		{ "CONNECT.TNSNAMES", "Utiliser des noms TNS &existants" },
		{ "CONNECT.DBUSERNAME", "Nom &utilisateur de la base de donn\u00e9es :" },
		{ "CONNECT.DBPASSWORD", "Mot de &passe de la base de donn\u00e9es :" },
		{ "CONNECT.HOST", "Nom d'&h\u00f4te :" },
		{ "CONNECT.PORT", "Num\u00e9ro de po&rt :" },
		{ "CONNECT.SID", "SI&D :" },
		{ "CONNECT.SERVICE", "&Service :" },
		{ "CONNECT.ROOTDIR", "&R\u00e9pertoire racine :" },
		{ "CONNECT.ZIPFILE", "Fichier &zip :" },
		{ "CONNECT.INITIALPATH", "Chemin d'acc\u00e8s &racine :" },
		{
				"CONNECT.FIELDMISSING",
				"Vous devez indiquer une valeur dans le champ {0}." },
		{ "CONNECT.CATALOGMISSING", "Vous devez choisir un catalogue." },

		{ "COMMON.ADDFOLDER", "Ajouter un dossier" },
		{ "COMMON.ALL", "Tous les types" },
		{ "COMMON.ALLFOLDERS", "Dossiers" },
		{ "COMMON.BROWSE", "&Parcourir..." },
		{ "COMMON.CANCEL", "Annuler" },
		{ "COMMON.CROSSTAB", "Matrices" },
		{ "COMMON.COPY", "Co&pier" },
		{ "COMMON.COPY2", "Copier" },
		{ "COMMON.COPYOF", "Copie de {0}" },
		{ "COMMON.COPYOF2", "Copier ({0}) de {1}" },
		{ "COMMON.COPYOFFRONT", "Copier (" },
		{ "COMMON.COPYOFEND", ") de {0}" },
		{ "COMMON.CREATEDON", "Cr\u00e9\u00e9 le" },
		{ "COMMON.CREATEDBY", "Cr\u00e9\u00e9 par" },
		{ "COMMON.CREATESHORTCUT", "Cr\u00e9er un &raccourci" },
		{ "COMMON.CREATESHORTCUT2", "Cr\u00e9er un raccourci" },
		{ "COMMON.CUT", "&Couper" },
		{ "COMMON.CUT2", "Couper" },
		{ "COMMON.PASTETITLE", "Confirmer le collage" },
		{
				"COMMON.CONFIRMPASTE",
				"Le dossier contient d\u00e9j\u00e0 {0}. Voulez-vous l''\u00e9craser ?" },
		{ "COMMON.DELETE", "&Supprimer" },
		{ "COMMON.DELETE2", "Supprimer" },
		{ "COMMON.DELETEMULTI", "Voulez-vous vraiment supprimer tous les \u00e9l\u00e9ments {0} ?" },
		{ "COMMON.DELETEONE", "Voulez-vous supprimer {0} ?" },
		{ "COMMON.DELETETITLE", "Confirmation de la suppression" },
		{
				"COMMON.DELETENOPERM",
				"Impossible de supprimer les objets : droits d'acc\u00e8s manquants." },
		{ "COMMON.DESC", "&Description" },
		{ "COMMON.FULLCONTROL", "Contr\u00f4le total" },
		{ "COMMON.GRAPH", "Graphiques" },
		{ "COMMON.HELP", "Aide" },
		{ "COMMON.KEYWORDS", "&Mots-cl\u00e9s" },
		{ "COMMON.LIST", "Liste" },
		{ "COMMON.MODIFIEDON", "Modifi\u00e9 le" },
		{ "COMMON.MODIFIEDBY", "Modifi\u00e9 par" },
		{
				"COMMON.NAVIGATORNOPERM",
				"Impossible d'acc\u00e9der au dossier ; droits d'acc\u00e8s insuffisants." },
		{ "COMMON.NAVIGATORNOTEXISTS", "Le dossier n'existe pas." },
		{ "COMMON.NAME", "Nom" },
		{ "COMMON.NEWFOLDER", "&Nouveau dossier" },
		{ "COMMON.NEWFOLDER2", "Nouveau dossier" },
		{
				"COMMON.NEWFOLDERNOPERM",
				"Impossible de cr\u00e9er le dossier ; droits d'acc\u00e8s insuffisants." },
		{ "COMMON.NOHELP", "L''aide n''est pas disponible. ID de contexte = {0}" },
		{ "COMMON.OK", "OK" },
		{ "COMMON.PASTE", "C&oller" },
		{ "COMMON.PASTE2", "Coller" },
		{
				"COMMON.PASTENOPERM",
				"Impossible de coller les objets ; droits d'acc\u00e8s insuffisants." },
		{ "COMMON.PROPERTIES", "Propri\u00e9t&\u00e9s..." },
		{ "COMMON.PROPERTIES2", "Propri\u00e9t\u00e9s..." },
		{ "COMMON.RENAME", "&Renommer" },
		{ "COMMON.RENAME2", "Renommer" },
		{
				"COMMON.RENAMENOPERM",
				"Impossible de renommer l'objet ; droits d'acc\u00e8s insuffisants." },
		{ "COMMON.READ", "Lire" },
		{ "COMMON.ROOTNAME", "racine" },
		{ "COMMON.SELECTION", "Favoris" },
		{ "COMMON.SHORTCUTTO", "Raccourci vers {0}" },
		{ "COMMON.SHORTCUTTO2", "Raccourci ({0}) vers {1}" },
		{ "COMMON.SHORTCUTTOFRONT", "Raccourci (" },
		{ "COMMON.SHORTCUTTOEND", ") vers {0}" },
		{ "COMMON.TABLE", "Tables" },
		{ "COMMON.TARGETNAME", "Nom" },
		{ "COMMON.TARGETTYPE", "Type de cible" },
		{ "COMMON.TARGETLOCATION", "Emplacement de la cible" },
		{ "COMMON.TARGET", "&Cible" },
		{ "COMMON.TYPE", "Type" },
		{ "COMMON.NOTEXISTS", "< N'existe pas >" },
		{ "COMMON.WRITE", "Ecrire" },

		{ "Folder", "Dossier" },
		{ "Graph", "Graphique" },
		{ "Crosstab", "Matrice" },
		{ "Table", "Table" },
		{ "Calculation", "Calcul" },
		{ "DimensionCalc", "DimensionCalc" },
		{ "Selection", "S\u00e9lection" },
		{ "Query", "Interrogation" },
		{ "MIME", "MIME" },
		{ "Connection", "Connexion" },
		{ "Workbook", "Classeur" },
		{ "Worksheet", "Feuille de calcul" },
		{ "Shortcut", "Raccourci" },
		{ "MetadataManager", "Gestionnaire de m\u00e9tadonn\u00e9es" },
		{ "Style", "Style" },
		{ "Format", "Format" },
		{ "DataCache", "Cache de donn\u00e9es" },
		{ "DataviewCache", "Cache de la vue des donn\u00e9es" },
		{ "Dimension", "Dimension" },
		{ "Measure", "Indicateur" },
		{ "URLState", "URLState" },

	};

}
