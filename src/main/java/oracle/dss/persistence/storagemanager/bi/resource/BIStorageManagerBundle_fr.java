/*
 * Supplies the French texts for storage-manager errors and log entries, keyed by numeric
 * identifier strings, together with static helpers that build a display line from a key.
 * getContents exposes the key/text table to ResourceBundle lookup. Each getResourceString overload
 * fetches a key's text from the bundle it is given, optionally fills placeholders from an argument
 * array, and then prefixes the product code and the key using the pattern from getFormatString.
 * The key constants carry the same numbers as in the Finnish bundle, so one key selects the
 * matching text in either language.
 */
package oracle.dss.persistence.storagemanager.bi.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class BIStorageManagerBundle_fr extends ListResourceBundle
{

      /**
       * The constant values serve both as lookup keys and as the id printed in each message; for
       * example, EXC_NOT_FOUND_EXCEPTION yields "BIB-14569 Objet introuvable : ...". Adding a key
       * means adding both a constant and a row in sMessageStrings with the same value. A constant
       * without a row fails at lookup with MissingResourceException.
       */
      public static final String EXC_EMPTY_NAME = "14550";
      public static final String EXC_NO_PARENTFOLDER = "14551";
      public static final String CNSTR_NO_ACTIVE_ADAPTER = "14552";
      public static final String CNSTR_NO_FOLDERID = "14553";
      public static final String EXC_NO_NEW_FOLDERID = "14554";
      public static final String EXC_FOLDER_NOT_FOUND = "14555";
      public static final String EXC_NAME_NOT_BOUND_TO_FOLDER = "14556";
      public static final String EXC_OBJECT_NOT_STATEAGENT = "14557";
      public static final String EXC_USER_VISIBLE_HAS_NO_OBJECT_ID = "14558";
      public static final String EXC_NO_OBJECT_TYPE_SPECIFIED = "14559";
      public static final String EXC_NO_UPDATEATTRIBUTES = "14560";
      public static final String EXC_ERROR_BUILDING_FULL_PATHNAME = "14561";
      public static final String LOG_EMPTY_STATEAGENT = "14562";
      public static final String LOG_ATTR_IGNORED = "14563";
      public static final String EXC_OBJECT_NAME_TO_LONG = "14564";
      public static final String LOG_ATTR_IGNORED_NO_VALUE = "14565";
      public static final String LOG_ATTR_IGNORED_WRONG_DATATYPE = "14566";
      public static final String EXC_NULL_NAME = "14567";
      public static final String EXC_OBJECT_ID_NULL = "14568";
      public static final String EXC_NOT_FOUND_EXCEPTION = "14569";
      public static final String EXC_PATHNAME_NOT_THE_SAME = "14570";
      public static final String EXC_NEW_NAME_IS_THE_SAME = "14571";
      public static final String LOG_OPERATION_IGNORED = "14572";
      public static final String LOG_ATTRIBUTE_READONLY_IGNORED = "14573";
      public static final String EXC_NOT_ALLOWED_ON_ROOT = "14574";
      public static final String EXC_DIRECTORY_NOT_FOUND = "14575";
      public static final String EXC_ENTRIES_NOT_NULL = "14576";
      public static final String LOG_ENTRY_IGNORED = "14577";
      public static final String LOG_CANNOT_CHANGE_OWN_ENTRY = "14578";
      public static final String EXC_EMPTY_USER = "14579";
      public static final String EXC_EMPTY_PRIVILEGE = "14580";
      public static final String EXC_TARGET_EMPTY_NOT_FOLDER = "14581";
      public static final String EXC_UNSUPPORTED_COPY_MODE = "14582";
      public static final String LOG_NO_CHILD_STATEAGENT = "14583";
      public static final String EXC_CIRCULAR_REFERENCE = "14584";
      public static final String EXC_INVALID_ASSOC_ID = "14585";
      public static final String EXC_NO_ROOT_FOLDER = "14586";
      public static final String EXC_INVALID_NAME = "14587";
      public static final String EXC_INVALID_SCOPE = "14588";
      public static final String EXC_INVALID_PATH = "14589";
/** Gets the contents of the resource bundle.
* @return Name (String keys), message value (String values) pairs
*/
@Override
public Object[][] getContents()
{
  // Hands out the static array directly. ListResourceBundle builds its lookup from these String
  // key and String text pairs.
  return sMessageStrings;
}

/** Actual name, message value pairs. */
private static final Object[][] sMessageStrings =
{
{ EXC_EMPTY_NAME, "L'argument nom a la valeur NULL ou est vide ; aucun nom de dossier ou d'objet n'a été fourni." },
{ EXC_NO_PARENTFOLDER, "Impossible de trouver le dossier parent dans lequel créer le nouveau dossier." },
{ CNSTR_NO_ACTIVE_ADAPTER, "BIStoragemanagerImpl n'a pas d'adaptateur actif." },
{ CNSTR_NO_FOLDERID, "BIStoragemanagerImpl n'a pas d'identificateur de dossier." },
{ EXC_NO_NEW_FOLDERID, "Aucun identificateur de dossier renvoyé." },
{ EXC_FOLDER_NOT_FOUND, "Dossier introuvable." },
{ EXC_NAME_NOT_BOUND_TO_FOLDER, "Nom non lié au dossier." },
{ EXC_OBJECT_NOT_STATEAGENT, "L'objet n'est pas un StateAgent." },
{ EXC_USER_VISIBLE_HAS_NO_OBJECT_ID, "L'un des objets StateAgent de l'agrégat porte un nom, mais n'a pas d'identificateur d'objet." },
{ EXC_NO_OBJECT_TYPE_SPECIFIED, "Le StateAgent ou l'un des objets StateAgent de l'agrégat ne correspond pas au type d'objet (OBJECT_TYPE) indiqué." },
{ EXC_NO_UPDATEATTRIBUTES, "Aucun attribut StorageManager mis à jour." },
{ EXC_ERROR_BUILDING_FULL_PATHNAME, "Erreur de création du nom de chemin d'accès complet du dossier." },
{ LOG_EMPTY_STATEAGENT, "Impossible de fusionner les attributs car le StateAgent a la valeur NULL." },
{ LOG_ATTR_IGNORED, "L''attribut associé à la clé {0} a été ignoré car la clé n''est pas valide." },
{ EXC_OBJECT_NAME_TO_LONG, "Le nom de l'objet est trop long." },
{ LOG_ATTR_IGNORED_NO_VALUE, "L''attribut associé à la clé {0} a été ignoré car il ne contient pas de valeur d''attribut." },
{ LOG_ATTR_IGNORED_WRONG_DATATYPE, "L''attribut associé à la clé {0} a été ignoré car le type de données de la valeur d''attribut indiquée est incorrect. Type de données reçu : {1} ; type de données attendu : {2}." },
{ EXC_NULL_NAME, "L'argument nom a la valeur NULL ; aucun nom de dossier ou d'objet n'a été fourni." },
{ EXC_OBJECT_ID_NULL, "L'argument identificateur d'objet a la valeur NULL." },
{ EXC_NOT_FOUND_EXCEPTION, "Objet introuvable : il est peut-être inaccessible ou n'existe plus." },
{ EXC_PATHNAME_NOT_THE_SAME, "Pas de correspondance entre les précédents noms de chemin d'accès intermédiaire et les nouveaux." },
{ EXC_NEW_NAME_IS_THE_SAME, "Le nouveau nom est identique au précédent." },
{ LOG_OPERATION_IGNORED, "La modification de l''attribut avec la clé {0} est ignorée car cette opération n''est pas prise en charge." },
{ LOG_ATTRIBUTE_READONLY_IGNORED, "L''attribut associé à la clé {0} est ignoré car il est accessible en lecture seule." },
{ EXC_NOT_ALLOWED_ON_ROOT, "Opération non autorisée sur le dossier racine." },
{ EXC_DIRECTORY_NOT_FOUND, "Impossible de trouver le dossier sur lequel effectuer la recherche." },
{ EXC_ENTRIES_NOT_NULL, "Aucune des entrées n'a été fournie. Elles ne doivent pas avoir la valeur NULL." },
{ LOG_ENTRY_IGNORED, "L''entrée {0} a été ignorée : elle n''implémente pas AclEntry, ou aucun utilisateur ni privilège n''a été défini." },
{ LOG_CANNOT_CHANGE_OWN_ENTRY, "L''entrée {0} a été ignorée ; les utilisateurs ne peuvent pas modifier leurs propres privilèges." },
{ EXC_EMPTY_USER, "L'argument utilisateur ne doit pas avoir la valeur NULL." },
{ EXC_EMPTY_PRIVILEGE, "L'argument privilège ne doit pas avoir la valeur NULL." },
{ EXC_TARGET_EMPTY_NOT_FOLDER, "La cible a la valeur NULL ou n'est pas un BIStorageManagerImpl." },
{ EXC_UNSUPPORTED_COPY_MODE, "Opération de copie non prise en charge." },
{ LOG_NO_CHILD_STATEAGENT, "Aucun StateAgent enfant n''a été défini ; le numéro d''agrégat {0} est ignoré." },
{ EXC_CIRCULAR_REFERENCE, "Référence circulaire dans l'arborescence de l'agrégat du StateAgent." },
{ EXC_INVALID_ASSOC_ID, "Identificateur d'association non valide." },
{ EXC_NO_ROOT_FOLDER, "Erreur d'initialisation de la connexion ; impossible d'accéder au dossier racine." },
{ EXC_INVALID_NAME, "Le nom de l''objet ne doit contenir aucun des caractères suivants : {0}" },
{ EXC_INVALID_SCOPE, "L'étendue (scope) indiquée dans SearchableAttribute n'est pas valide. Il doit s'agir d'une chaîne non Null et non vide." },
{ EXC_INVALID_PATH, "Le nom de chemin indiqué n'est pas valide. Les noms de chemin commençant par '/' ne sont pas pris en charge." },
};

/**
* Get a string formatted with BI Storage Manager product code
**/
public static String getResourceString(String message, ResourceBundle bundle)
{
  // The text goes in as argument {2} without being parsed, so single apostrophes survive. For
  // EXC_EMPTY_NAME the result is "BIB-14550 L'argument nom a la valeur NULL ou est vide ; ...".
  // {1} receives the key as a String, so it prints 14550 with no grouping separator.
  return MessageFormat.format(getFormatString(), 
                              getProductCode(),
                              message,
                              bundle.getString(message));
}

/**
* Get a formatted string formatted with BI Storage Manager product code
**/
public static String getResourceString(String message, Object[] args, ResourceBundle bundle) 
{
  // The bundle text is parsed as a MessageFormat pattern, where '' yields one apostrophe and a
  // lone ' starts a quoted section. That is why the rows with placeholders write L''attribut or
  // n''est. Rows without placeholders use single apostrophes, and those come through intact only
  // via the other overload. For example, LOG_NO_CHILD_STATEAGENT with args {3} becomes "Aucun
  // StateAgent enfant n'a été défini ; le numéro d'agrégat 3 est ignoré.".
  String formattedMessage = MessageFormat.format(bundle.getString(message), args);
  
  // The output of the first format is inserted as {2} without being parsed, so the apostrophes
  // produced by the '' conversion are not treated as quote marks again.
  return MessageFormat.format(getFormatString(), 
                              getProductCode(),
                              message,
                              formattedMessage);
}

/**
 * Returns the product code to be prepended to each exception/logged message
 */
static String getProductCode()
{

  // Returns the same "BIB" prefix as the Finnish bundle, so the code part of a message does not
  // change with the locale.
  return "BIB";

}

/**
 * Returns the format string used to create exception/logged messages; 
 * actually returns format of the text exception:<code>(productCode)-(resid) (text)</code>
 */
static String getFormatString()
{
  // {0} is the product code, {1} the key and {2} the text; for key 14584 the output starts with
  // "BIB-14584 ". Editing this pattern changes the shape of every string from both overloads.
  return "{0}-{1} {2}";
}

}
