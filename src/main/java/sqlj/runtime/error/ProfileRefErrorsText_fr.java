/*
 * Supplies French message templates for the PRF error keys as a ListResourceBundle. Each message
 * key is paired with the same key plus @sqlstate, which holds a five-digit code string. Most texts
 * take up to three arguments at {0}, {1} and {2}.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileRefErrorsText_fr extends ListResourceBundle {
	/**
	 * Under MessageFormat, a doubled apostrophe prints as one, so "l''instruction" appears as
	 * "l'instruction". A quoted '{' prints as a plain brace: PRF-0001 with {0} = SELECT 1 gives
	 * "l'instruction {SELECT 1} devrait être exécutée via executeUpdate". PRF-0007 uses {1} before
	 * {0}, so argument positions follow the index, not the order in the text.
	 */
	private static final Object[][] contents =
	{
		{"PRF-0001","l''instruction '{'{0}'}' devrait être exécutée via executeUpdate"},
		{"PRF-0001@sqlstate","46130"},
		{"PRF-0009","l''instruction '{'{0}'}' devrait être exécutée via executeQuery"},
		{"PRF-0009@sqlstate","46130"},
		{"PRF-0010","l''instruction '{'{0}'}' devrait utiliser des paramètres {1}, {2} trouvé"},
		{"PRF-0010@sqlstate","46130"},
		{"PRF-0003","instruction attendue sans aucun paramètre OUT : '{'{0}'}'"},
		{"PRF-0003@sqlstate","46130"},
		{"PRF-0004","instance de l''itérateur ForUpdate attendue au paramètre {0}, classe {1} trouvée"},
		{"PRF-0004@sqlstate","46130"},
		{"PRF-0005", "Impossible de créer CallableStatement pour RTStatement"},
		{"PRF-0005@sqlstate","46110"},
		{"PRF-0006", "Impossible de créer PreparedStatement pour RTStatement"},
		{"PRF-0006@sqlstate","46110"},
		{"PRF-0007","impossible de convertir la base de données {1} en client {0}"},
		{"PRF-0007@sqlstate","22005"},
		{"PRF-0008","appel inattendu à la méthode {0}"},
		{"PRF-0008@sqlstate","46130"},
		{"PRF-0012","instruction attendue avec les paramètres OUT : '{'{0}'}'"},
		{"PRF-0012@sqlstate","46130"},
		{"PRF-0013","type d''iterateur non valide : {0}"},
		{"PRF-0013@sqlstate","46120"},
		{"PRF-0014","exception inattendue déclenchée par le constructeur {0} : {1}"},
		{"PRF-0014@sqlstate","46120"},
		{"PRF-0015","opération SQL en cours d'utilisation"},
		{"PRF-0015@sqlstate","46000"},
		{"PRF-0016","exception inattendue déclenchée par la méthode {0} : {1}"},
		{"PRF-0016@sqlstate","46120"},
		{"PRF-0017", "Impossible de paramétrer la table PL/SQL indicée sur NULL"},
		{"PRF-0017@sqlstate","46000"}
	};
	/**
	 * Returns the table itself; ListResourceBundle reads it on the first lookup and answers later
	 * lookups from its own map.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
