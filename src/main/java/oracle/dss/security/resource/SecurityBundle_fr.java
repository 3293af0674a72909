/*
 * French texts for the security messages, stored as key/value rows that ListResourceBundle serves
 * through getContents. There are also static helpers that turn a key into a display line.
 * getResourceString reads the text from the bundle passed in and, when arguments are given, fills
 * its {0} placeholder. It then puts the product code and key in front using getFormatString.
 * Numeric keys are grouped by area (171xx general, 172xx authentication, 1725x connection, 173xx
 * DAD), and upper-case keys name drivers and argument errors.
 */
package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class SecurityBundle_fr extends ListResourceBundle {

  /**
   * Returns the static array itself, not a copy; ListResourceBundle builds its key table from it,
   * so each row must be a {String key, String text} pair.
   */
  public Object[][] getContents() {
    return sMessageStrings;
  }

  /**
   * A text used as a pattern by the argument-taking getResourceString needs each apostrophe
   * written twice, as in d''authentification. MessageFormat treats a single quote as the start of
   * quoted text, and \' in Java source is just one apostrophe.
   */
  private static final Object[][] sMessageStrings = {

    //	General
    //
    {"17100", "Param\u00e8tres de configuration non d\u00e9finis."},
    {"17101", "Fichier de configuration {0} introuvable."},
    {"17102", "L\'objet BISession n\'a pas \u00e9t\u00e9 aliment\u00e9 avec les entr\u00e9es requises."},
    {"17103", "Une exception est survenue lors de la lecture du fichier de configuration."},
    {"17104", "Le nom de classe du pilote d\'authentification n\'est pas indiqu\u00e9."},
    {"17105", "Le nom de classe du pilote de connexion n\'est pas indiqu\u00e9."},
    {"17106", "Entr\u00e9es obligatoires manquantes dans les param\u00e8tres de configuration ; d\u00e9finissez "
    	+ "5 entr\u00e9es correspondant aux pilotes."},
	{"17107", "Param\u00e8tres du fichier de configuration non valides. Raison : {0}."},
	{"17108", "Premier champ non valide \u00e0 la ligne num\u00e9ro {0}."},
	{"17109", "Deuxi\u00e8me champ non valide \u00e0 la ligne num\u00e9ro {0}."},
	{"17110", "Troisi\u00e8me champ non valide \u00e0 la ligne num\u00e9ro {0}."},
	{"17111", "Quatri\u00e8me champ non valide \u00e0 la ligne num\u00e9ro {0}."},
	{"17112", "Fichier de configuration non initialis\u00e9."},
	{"17113", "Impossible d\'\'ex\u00e9cuter l\'\'op\u00e9ration. Raison : {0} "},
	{"17114", "Le nom de classe du pilote de communaut\u00e9 d\'utilisateurs n'est pas indiqu\u00e9."},
	{"17115", "La communaut\u00e9 d\'utilisateurs doit \u00eatre d\u00e9finie pour la session uniquement."},
	{"17116", "Impossible de trouver la classe {0} du pilote de communaut\u00e9 d\'\'utilisateurs."},
    {"17148", "Flux en entr\u00e9e non valide."},
    {"17149", "Exception SQL inconnue ou inattendue."},
    {"17150", "Exception Java inconnue ou inattendue."},

 	// Authentication
    //
	{"17200", "La classe de pilote d\'\'authentification {0} est introuvable."},
	{"17201", "Impossible d\'\'instancier la classe {0}."},
	{"17202", "Echec d\'\'authentification du niveau {0}."},
    {"17204", "BISession ne contient pas BISecurityConstants.BIUSER."},

	// Connection
    //
	{"17250", "La classe de pilote de connexion {0} est introuvable."},
	{"17251", "Impossible d\'\'instancier la classe de pilote {0}."},
	{"17252", "Echec du type de connexion {0}."},
	{"17254", "Informations utilisateur RDBMS non d\u00e9finies."},
	{"17255", "Informations utilisateur non d\u00e9finies."},

    // DAD
    //
    {"17300", "Fichier DAD {0} introuvable."},
    {"17301", "Fichier DAD non initialis\u00e9."},
    {"17302", "Nom du fichier DAD non indiqu\u00e9."},
    {"17309", "Une exception Java inconnue ou inattendue est survenue."},
    {"17310", "Le fichier DAD contient plus de deux champs par entr\u00e9e."},
    {"17311", "Param\u00e8tres du fichier DAD non valides. Raison : {0}"},
    {"17312", "Le fichier DAD contient moins de deux champs par entr\u00e9e."},
    {"17313", "Le fichier DAD contient des champs non valides."},
    {"17314", "Echec d\'\'annulation du brouillage du fichier DAD. Raison : {0}."},

	{"MIDDLE_TIER", "Couche interm\u00e9diaire Bi Beans"},
	{"OLAP_AUTH_DRIVER", "Pilote d'authentification OLAP"},
	{"REPOS_AUTH_DRIVER", "Pilote d'authentification du catalogue Bi Beans"},
	{"OLAP_CONN_DRIVER", "Pilote de connexion OLAP"},
	{"REPOS_CONN_DRIVER", "Pilote de connexion du catalogue Bi Beans"},
	{"FEWER_FIELDS", "Les champs ne sont pas tous d\u00e9finis."},
	{"NULL_ARGS", "Les arguments ont la valeur NULL."}
  };

  /**
   * The text is inserted as an argument, so its quotes and braces print unchanged. Key "17112"
   * yields "BIB-17112 Fichier de configuration non initialisé." A key missing from the bundle
   * throws MissingResourceException.
   */
  public static String getResourceString(String key, ResourceBundle bundle) {
	return MessageFormat.format(getFormatString(), new Object[]{getProductCode(), key, bundle.getString(key)});
  }
  public static String getResourceString(String key, Object[] arguments, ResourceBundle bundle) {
	// The stored text is the pattern here. With arguments {"cfg.txt"}, key 17101 gives "Fichier de
	// configuration cfg.txt introuvable."
	String message = MessageFormat.format(bundle.getString(key), arguments);
    return MessageFormat.format(getFormatString(), new Object[]{getProductCode(), key, message});
  }
  static String getProductCode()
  {
	return "BIB";
  }
  /**
   * {0}, {1} and {2} receive the product code, key and message, in that order.
   */
  static String getFormatString()
  {
	return "{0}-{1} {2}";
  }
}
