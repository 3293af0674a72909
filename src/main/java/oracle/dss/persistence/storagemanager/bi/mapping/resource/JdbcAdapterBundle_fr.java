/*
 * Holds French texts for the JDBC adapter's error messages in a ListResourceBundle, plus static
 * helpers that build display strings from any ResourceBundle. Keys are numeric codes and a few
 * symbolic names. Texts that take arguments use {0} or {1} and write apostrophes as two quotes,
 * because MessageFormat treats a single quote as quoting. A caller fetches a text through
 * rb.getString and may fill its arguments. The result is then passed through the "{0}-{1} {2}"
 * pattern with product code "BIB" and the key. The language comes from the bundle handed to each
 * helper, not from this class's table.
 */
package oracle.dss.persistence.storagemanager.bi.mapping.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a French locale through its _fr suffix when the
 * base name matches. Keys not found here fall back to the parent bundle that getBundle sets.
 */
public class JdbcAdapterBundle_fr extends ListResourceBundle
{
  /**
   * Hands back the same static array on every call. ListResourceBundle turns it into its lookup
   * map, so a key repeated in the table would hide one of its texts.
   */
  public Object[][] getContents() {
    return sMessageStrings;
  }

  /**
   * Rows are {key, text} pairs of Strings. Texts with placeholders, such as "14655" or "14750",
   * write the apostrophe as a doubled quote, because the messageArgs overload parses them as
   * MessageFormat patterns and turns each doubled quote into a single apostrophe. Texts without
   * placeholders keep single apostrophes, which the other two paths copy unchanged.
   */
  private static final Object[][] sMessageStrings =     
    {
    {"14650","L'argument d'environnement est NULL."},
    {"14651","Le gestionnaire de pilotes de s\u00e9curit\u00e9 n'est pas indiqu\u00e9."},
    {"14652","Le pilote d'authentification 'pluggable' a g\u00e9n\u00e9r\u00e9 une exception."},
    {"14653","Le pilote de connexion a g\u00e9n\u00e9r\u00e9 une exception."},
    {"14654","Le pilote de communaut\u00e9 d'utilisateurs a g\u00e9n\u00e9r\u00e9 une exception."},
    {"14655","Le gestionnaire de stockage RDBMS ne peut pas s''initialiser. Raison : {0}"},
    {"14656","Sch\u00e9ma de catalogue BI Beans introuvable ou incomplet"},
    {"14657","Une version incompatible du sch\u00e9ma de catalogue BI Beans a \u00e9t\u00e9 d\u00e9tect\u00e9e. Version PLSQL : {0}, version Java : {1}."},
    {"14665","Attribut {0} non d\u00e9fini."},
    {"14666","Les \u00e9l\u00e9ments de modification ne peuvent avoir la valeur NULL."},
    {"14667","Valeur de la modification non fournie pour l''attribut {0}."},
    {"14668","Il existe plusieurs valeurs pour l''attribut {0}."},
    {"14669","L''attribut {0} est ins\u00e9r\u00e9 plusieurs fois."},
    {"14670","Impossible de modifier l'objet. Le nom existe d\u00e9j\u00e0."},
    {"14671","L''attribut {0} ne peut pas \u00eatre modifi\u00e9 par l''utilisateur."},
    {"14672","La valeur {0} fournie pour l''attribut {1} n''est pas valide."},
    {"14673","Limite de temps d\u00e9pass\u00e9e pour l'interrogation."},
    {"14674","L'objet ne peut \u00eatre li\u00e9 de nouveau en tant que dossier."},
    {"14676","Le nombre d'identificateurs de relation ne correspond pas au nombre d'associations."},
    {"14679","Association introuvable."},
    {"14680","Il existe une r\u00e9f\u00e9rence circulaire dans la hi\u00e9rarchie d'objets."},
    {"14681","Chemin d'acc\u00e8s de dossier non valide."},
    {"14682","ID de dossier non d\u00e9fini dans l'op\u00e9ration bind."},
    {"14683","La relation entre deux objets existe d\u00e9j\u00e0."},
    {"14684","Le pilote de communaut\u00e9 d'utilisateurs est NULL."},
    {"14685","La valeur de l'identificateur d'association n'a pas \u00e9t\u00e9 fournie."},
    {"14686","La valeur de l'association n'est pas une cha\u00eene."},
    {"14687","Les arguments sp\u00e9cifi\u00e9s pour cette op\u00e9ration ne sont pas valides."},
    {"14688","Op\u00e9ration de copie non autoris\u00e9e. Impossible de copier le dossier racine."},
    {"14689","Impossible d'annuler la liaison (unbind) du dossier."},
    {"14690","Op\u00e9ration de d\u00e9placement non valide. Le dossier cible est un sous-dossier du dossier source."},
    {"14691","Op\u00e9ration de d\u00e9placement non valide. Impossible de d\u00e9placer le dossier racine."},
    {"14692","Op\u00e9ration de copie non valide. Le dossier cible est un sous-dossier du dossier source."},
    {"14694","Op\u00e9ration {0} non prise en charge."},
    {"14695","Privil\u00e8ges insuffisants pour le dossier."},
    {"14696","Privil\u00e8ges insuffisants pour le dossier source."},
    {"14697","Privil\u00e8ges insuffisants pour le dossier cible."},
    {"14698","Privil\u00e8ges insuffisants pour un dossier de cette hi\u00e9rarchie."},
    {"14699","L'utilisateur ne dispose d'aucun privil\u00e8ge sur ce dossier."},
    {"14700","Pas de privil\u00e8ges pour le dossier source."},
    {"14701","Pas de privil\u00e8ges pour le dossier cible."},
    {"14702","Absence de privil\u00e8ges pour un dossier de la hi\u00e9rarchie."},
    {"14703","Privil\u00e8ge non valide."},
    {"14715","Dossier racine introuvable."},
    {"14716","Dossier introuvable"},
    {"14717","Dossier source introuvable."},
    {"14718","Dossier cible introuvable."},
    {"14719","Dossier parent introuvable."},
    {"14720","La cible n'est pas un dossier."},
    {"14721","Le dossier existe d\u00e9j\u00e0."},
    {"14722","Le dossier a des d\u00e9pendants."},
    {"14723","Impossible de supprimer le dossier."},
    {"14724","Chemin d'acc\u00e8s indiqu\u00e9 introuvable."},
    {"14725","Objet introuvable."},
    {"14726","L'objet existe d\u00e9j\u00e0 dans ce dossier."},
    {"14727","L'objet a des d\u00e9pendants."},
    {"14728","Objet source introuvable."},
    {"14729","Objet cible introuvable."},
    {"14730","Les objets nomm\u00e9s dans la hi\u00e9rarchie indiqu\u00e9e n'existent pas. L'objet ne peut pas \u00eatre persistant."},
    {"14731","La hi\u00e9rarchie d'objets contient un objet nomm\u00e9 dont l'attribut OBJECT_ID n'a pas de valeur."},
    {"14732","Un objet anonyme ne peut pas \u00eatre partag\u00e9 par un objet nomm\u00e9 et un objet anonyme."},
    {"14733","Le nom du chemin d'acc\u00e8s du dossier contient plus de 2 000 caract\u00e8res."},
    {"14734","L'objet dot\u00e9 de l'ID indiqu\u00e9 existe d\u00e9j\u00e0."},
    {"14735","BIUser n'est pas valide."},
    {"14736","BIUser n'existe pas dans le catalogue BI Beans."},
    {"14737","Il existe plusieurs BIUser."},
    {"14738","BIUser n'est pas d\u00e9fini."},
    {"14739","Les utilisateurs suivants sont introuvables dans le catalogue BI Beans : {0}."},
    {"14740","Erreur lors de la transaction."},
    {"14741","Erreur de validation (commit)."},
    {"14742","Erreur d'annulation (rollback)."},
    {"14745","Valeur renvoy\u00e9e non reconnue ou inattendue."},
    {"14746","Une exception SQL inconnue ou inattendue est survenue."},
    {"14747","Une exception d'appellation inconnue ou inattendue est survenue."},
    {"14748","Une exception Java Runtime inconnue ou inattendue est survenue."},
    {"14749","Une exception Java inconnue ou inattendue est survenue."},
    {"14750","Impossible d''ex\u00e9cuter l''op\u00e9ration d''association. Raison : {0}"},
    {"14751","Impossible d'ex\u00e9cuter l'op\u00e9ration d'association."},
    {"14752","Impossible d''ex\u00e9cuter l''op\u00e9ration de dissociation. Raison : {0}"},
    {"14753","Impossible d'ex\u00e9cuter l'op\u00e9ration de dissociation."},
    {"14754","Type de copie non valide."},
    {"14755","Le pilote de communaut\u00e9 d'utilisateurs a g\u00e9n\u00e9r\u00e9 une exception lors de l'appel de getAllUsers."},
    {"14756","Les pr\u00e9dicats contiennent un attribut non valide {0}"},
    {"14757","Le pr\u00e9dicat SearchableAttribute contient une \u00e9tendue non valide."},
    {"14758","La cl\u00e9 ApplicationAttribute n'est pas valide."},
    {"14759","Les param\u00e8tres locaux indiqu\u00e9s ne sont pas valides."},
    {"UNKNOWN_SQLEXCEPTION_OCCURRED", "Une exception SQL inconnue ou inattendue est survenue."},
    {"SECURITY_DRIVER_MGR_NOT_PROPER_TYPE", "Le gestionnaire de pilotes de s\u00e9curit\u00e9 indiqu\u00e9 n'est pas de type SecurityDriverManager."},
    {"CONNECTION_FAILED", "Impossible d'\u00e9tablir la connexion."},
    {"NULL_ATTRIBUTE", "attribut NULL"},
    {"NO_ASSOCIATION", "L'association n'existe pas."},
    {"TARGET_SAME_AS_SOURCE", "L'objet cible est identique \u00e0 l'objet source."},
    {"ASSOCIATION_EXISTS", "Une association existe d\u00e9j\u00e0 avec cet identificateur."},
    {"UNKNOWN", "Inconnu"}

  };
  
  /**
   * Returns either the bare text or the prefixed text. With false, the result is rb.getString(key)
   * exactly, so "14655" keeps its doubled quote and its {0}. With true, the work goes to the
   * two-argument overload, so "14725" becomes "BIB-14725 Objet introuvable.". A key unknown to rb
   * raises MissingResourceException from getString on either branch.
   */
  public static String getResourceString(String key, boolean formattedMessage, ResourceBundle rb)
  {
    String resString = null;
    if(formattedMessage)
    {
      resString = getResourceString(key,rb);
    }
    else
    {
      resString = rb.getString(key);
    }
    return resString;
  }
  
  /**
   * Prefixes the text without treating it as a pattern. The text goes in as argument {2}, so
   * braces and doubled quotes inside it are copied unchanged. For example, "14669" comes out as
   * "BIB-14669 L''attribut {0} est inséré plusieurs fois.".
   */
  public static String getResourceString(String key, ResourceBundle rb)
  {
    String resString = rb.getString(key);
    return java.text.MessageFormat.format(getFormatString(), new Object[] { getProductCode(), key, resString });
  }
  
  /**
 * Method to get the given resource string as a message string with placeholders
 * replaced by the values in the messageArgs array.
 */
  public static String getResourceString(String key, Object[] messageArgs, ResourceBundle rb)
  { 
    // Get the un-formatted message first
    String msg = java.text.MessageFormat.format(rb.getString(key), messageArgs);
    // Now format including the prefix.
    msg = java.text.MessageFormat.format(getFormatString(), new Object[] { getProductCode(), key, msg});
    
    // The first format parses the text as a pattern, so doubled quotes become apostrophes and
    // placeholders take the arguments. For example, "14694" with {"copie"} gives "Opération copie
    // non prise en charge.", and then "BIB-14694 Opération copie non prise en charge.".
    // Placeholders without a matching argument, or with a null array, stay as literal "{0}".
    return msg;
  }
  
  /**
   * Package-private constant that fills slot {0} of the prefix in every prefixed message.
   */
  static String getProductCode()
  {
    return "BIB";
  }
  
  /**
   * Prefix layout: slot {0} takes the product code, {1} the key and {2} the message, giving
   * "BIB-<key> <text>". The string is parsed as a MessageFormat pattern, so a quote or brace added
   * to it would change the parsing instead of being printed.
   */
  static String getFormatString()
  {
    return "{0}-{1} {2}";
  }

}
