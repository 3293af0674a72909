/*
 * Supplies French message texts for the RTR runtime error keys, each followed by its "@sqlstate"
 * row. getContents returns the static table, and ListResourceBundle serves single-key lookups from
 * it.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/**
 * Chosen by getBundle for the fr language. Keys not listed here come from the parent bundles.
 */
public class RuntimeRefErrorsText_fr extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * In RTR-0011, the doubled apostrophe in d''établir prints as one apostrophe under MessageFormat
   * quoting. RTR-0012 puts {0} and {1} side by side, so a and b give ab. RTR-0016 is three
   * literals joined with +, which the compiler folds into one constant string, so the message
   * stays a single value. The SQLSTATE 02000 for RTR-0002 is the standard no-data code.
   */
  private static final Object[][] contents =
  {
    {"RTR-0001", "profil {0} introuvable : {1}"},
    {"RTR-0001@sqlstate", "46130"},
    {"RTR-0002", "aucune ligne trouv\u00e9e pour l'instruction SELECT INTO"},
    {"RTR-0002@sqlstate", "02000"},
    {"RTR-0003", "plusieurs lignes trouv\u00e9es pour l'instruction SELECT INTO"},
    {"RTR-0003@sqlstate", "21000"},
    {"RTR-0004", "{0} colonnes attendues dans la liste SELECT ; {1} trouv\u00e9e(s)"},
    {"RTR-0004@sqlstate", "42122"},
    {"RTR-0008", "contexte de connexion null trouv\u00e9"},
    {"RTR-0008@sqlstate", "08003"},
    {"RTR-0009", "contexte d'ex\u00e9cution null trouv\u00e9"},
    {"RTR-0009@sqlstate", "08000"},
    {"RTR-0010", "connexion null"},
    {"RTR-0010@sqlstate", "08000"},
    {"RTR-0011", "impossible d''\u00e9tablir la connexion au DataSource {0} : {1}"},
    {"RTR-0011@sqlstate", "08003"},
    {"RTR-0012", "impossible de charger le typemap de contexte {0}{1}"},
    {"RTR-0012@sqlstate", "08000"},
    {"RTR-0013", "limite de batch non valide : {0}"},
    {"RTR-0013@sqlstate", "08000"},
    {"RTR-0014", "connexion ferm\u00e9e"},
    {"RTR-0014@sqlstate", "08000"},
    {"RTR-0015", "batch incompatible"},
    {"RTR-0015@sqlstate", "08000"},
    {"RTR-0016", "Les programmes SQLJ convertis avec l'option -codegen=oracle doivent \u00eatre ex\u00e9cut\u00e9s sous Oracle JDBC version 9.0.0 ou sup\u00e9rieure. " +
          "Si le pilote JDBC Oracle fait l'objet d'un bouclage, le wrapper doit impl\u00e9menter toutes les interfaces oracle.jdbc.OracleXxxx. " +
          "Vous pouvez aussi convertir des programmes SQLJ avec -codegen=iso ou -codegen=jdbc."},
    {"RTR-0016@sqlstate", "08000"},
  };
}
