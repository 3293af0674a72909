/*
 * Holds the French texts for the persistence error messages, keyed by numeric code strings, as a
 * ListResourceBundle. The code constants give callers names for the keys, and the private table
 * maps each key to its text. ResourceBundle gets the table from getContents on its first lookup
 * and then answers getString(code) from it. Texts with {n} placeholders are meant for message
 * formatting, which also explains their doubled apostrophes.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

/**
 * Because of the _fr suffix, ResourceBundle.getBundle selects this class for French locales under
 * the PersistenceCommonBundle base name in this package.
 */
public class PersistenceCommonBundle_fr extends ListResourceBundle
{
      /**
       * The codes fall into bands by what the texts describe: 1405x for names and contexts, 1406x
       * for binding and lookup, 1407x for copy, move and targets, 1408x for search results and
       * attributes, and 1409x for unsupported or unknown cases.
       */
      public static final String EXC_INVALID_NAME = "14050";
      public static final String EXC_NO_CONTEXT = "14052";
      public static final String EXC_NO_INITIAL_CONTEXT = "14053";
      public static final String EXC_BIND_ERR = "14060";
      public static final String EXC_BIND_CONTEXT = "14061";
      public static final String EXC_INVALID_OBJ = "14062";
      public static final String EXC_LOOKUP_ERR = "14065";
      /**
       * This text and the next fill {0} with the method, {1} with the component class and {2} with
       * the exception. Their L''objet uses MessageFormat's escape, so formatting prints one
       * apostrophe. Texts without placeholders, such as the EXC_NOT_CONTEXT one, use a plain
       * apostrophe.
       */
      public static final String EXC_BIND_PERSISTABLE_ERR = "14066";
      public static final String EXC_LOOKUP_PERSISTABLE_ERR = "14067";
      public static final String EXC_COPY_ERR = "14070";
      public static final String EXC_INVALID_COPY_MODE = "14071";
      public static final String EXC_MOVE_ERR = "14072";
      public static final String EXC_NOT_CONTEXT = "14073";
      public static final String EXC_INVALID_TARGET = "14074";
      public static final String EXC_INVALID_IDENTIFIER = "14075";
      public static final String EXC_TARGET_IDENTIFIER_MISMATCH = "14076";
      public static final String EXC_PARTIAL_RESULT = "14080";
      public static final String EXC_SIZE_LIMIT_EXCEED = "14081";
      public static final String EXC_NO_SUCH_ELEMENT = "14082";
      public static final String EXC_ATTR_MOD = "14085";
      public static final String EXC_INVALID_TARGET_NAME = "14086";
      public static final String EXC_OP_NO_SUPPORT = "14098";
      public static final String EXC_UNKNOWN = "14099";

      /**
       * Hands back the shared static table. ListResourceBundle rejects a null key or value in it
       * with NullPointerException when it builds its lookup.
       */
      public Object[][] getContents()
      {
                return sMessageStrings;
      }

      /**
       * Each row pairs a code constant with its text. Each of the code constants above appears in
       * exactly one row, and the final trailing comma adds no row.
       */
      private static final Object[][] sMessageStrings = {
           {EXC_INVALID_NAME,"Nom non valide ; le nom ne doit pas être une chaîne vide."},
           {EXC_NO_CONTEXT,"Le dossier est peut-être fermé."},
           {EXC_NO_INITIAL_CONTEXT,"Impossible de créer le contexte initial."},
           {EXC_BIND_ERR,"Une erreur est survenue pendant la liaison (bind)."},
           {EXC_BIND_CONTEXT,"Impossible de lier (bind) le contexte"},
           {EXC_INVALID_OBJ,"L'objet persistant (Persistable) doit être lié (bind)."},
           {EXC_LOOKUP_ERR,"Une erreur est survenue pendant la recherche."},
           {EXC_BIND_PERSISTABLE_ERR,"L''objet persistant (Persistable) a généré une exception pendant la liaison (bind) sur la méthode {0} ; classe de composant {1} ; exception {2}."},
           {EXC_LOOKUP_PERSISTABLE_ERR,"L''objet persistant (Persistable) a généré une exception pendant la recherche (lookup) sur la méthode {0} ; classe de composant {1} ; exception {2}."},
           {EXC_COPY_ERR,"Une erreur est survenue pendant la copie."},
           {EXC_INVALID_COPY_MODE,"Mode de copie non valide."},
           {EXC_MOVE_ERR,"Une erreur est survenue pendant le déplacement."},
           {EXC_NOT_CONTEXT,"Le chemin d'accès résolu ne conduit pas à un dossier."},
           {EXC_INVALID_TARGET,"Objets cibles indiqués non valides."},
           {EXC_INVALID_IDENTIFIER,"Identificateurs spécifiés non valides."},
           {EXC_TARGET_IDENTIFIER_MISMATCH,"Le nombre d'identificateurs ne correspond pas au nombre d'objets cibles."},
           {EXC_PARTIAL_RESULT,"Les résultats de la recherche n'ont pas tous été renvoyés."},
           {EXC_SIZE_LIMIT_EXCEED,"La limite de taille maximale est dépassée."},
           {EXC_NO_SUCH_ELEMENT,"Cet élément n'existe pas."},
           {EXC_ATTR_MOD,"Une erreur est survenue lors de l'ajout, la suppression ou la modification d'attributs."},
           {EXC_INVALID_TARGET_NAME, "Le nom de cible n'était pas valide ; le nom ne doit pas être une chaîne vide."},
           {EXC_OP_NO_SUPPORT,"Cette opération n'est pas prise en charge actuellement."},
           {EXC_UNKNOWN,"Exception d'appellation inconnue."},

      };
}
