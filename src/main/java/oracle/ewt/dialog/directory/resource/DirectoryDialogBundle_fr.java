/*
 * Supplies the French text for the directory dialog under the root bundle's fourteen keys, so
 * French-locale lookups resolve here before any fallback.
 */
package oracle.ewt.dialog.directory.resource;

import java.util.ListResourceBundle;

/**
 * This is the EWT DirectoryDialog resource bundle.
 *
 */
public class DirectoryDialogBundle_fr extends ListResourceBundle {

  /**
   * Elisions such as n''est double the apostrophe, which java.text.MessageFormat prints as one
   * without quoting out {0}. Labels keep a space before the colon, following French typography.
   */
  final static Object[][] contents = {
    {"ERROR_TITLE", "Erreur" },
    {"FILE_EXISTS", "Le fichier \"{0}\" existe déjà, mais ce n''est pas un répertoire. Sélectionnez un répertoire valide."},
    {"OK", "OK"},
    {"NO_DIRECTORY", "Le répertoire \"{0}\" n''existe pas. Sélectionnez un répertoire valide."},
    {"WRITE_FAILED", "La création du répertoire \"{0}\" est impossible. Vous ne disposez pas des droits en écriture."},
    {"MESSAGE", "Choisissez un répertoire : "},
    {"TITLE", "Navigation dans les répertoires" },
    {"DRIVES", "&Lecteurs :"},
    {"TITLE_NO_DIRECTORY", "Répertoire introuvable"},
    {"CREATE_FAILED", "La création du répertoire \"{0}\" est impossible. Utilisez un autre nom."},
    {"CANCEL", "Annuler"},
    {"TRY_CREATE", "Le répertoire \"{0}\" n''existe pas. Voulez-vous le créer ?"},
    {"QUERY_TITLE", "Répertoire introuvable"},
    {"DIRECTORY", "&Répertoire :"}
   };

  /**
   * Returns the static table that ListResourceBundle uses to answer key lookups.
   */
  public Object[][] getContents() {
      return contents;
  }

}
