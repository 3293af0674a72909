/*
 * Supplies Italian message templates for the PRF error keys as a ListResourceBundle. Each error
 * has a text key and a companion key plus @sqlstate holding a five-digit code string.
 * ResourceBundle.getBundle selects this class for an Italian locale and falls back to a parent
 * bundle for any key not listed here.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileRefErrorsText_it extends ListResourceBundle {
	/**
	 * Under MessageFormat rules, "dell''iteratore" prints as "dell'iteratore", and '{'{0}'}' wraps
	 * the argument in plain braces. For example, PRF-0003 with {0} = SELECT 1 gives "istruzione
	 * prevista senza alcun parametro OUT: {SELECT 1}". Row order does not matter, since lookups go
	 * by key string.
	 */
	private static final Object[][] contents =
	{
		{"PRF-0001","istruzione prevista '{'{0}'}' da eseguire tramite executeUpdate"},
		{"PRF-0001@sqlstate","46130"},
		{"PRF-0009","istruzione prevista '{'{0}'}' da eseguire tramite executeQuery"},
		{"PRF-0009@sqlstate","46130"},
		{"PRF-0010","istruzione prevista '{'{0}'}' per utilizzare i parametri {1}, trovati {2}"},
		{"PRF-0010@sqlstate","46130"},
		{"PRF-0003","istruzione prevista senza alcun parametro OUT: '{'{0}'}'"},
		{"PRF-0003@sqlstate","46130"},
		{"PRF-0004","istanza prevista dell''iteratore ForUpdate nel parametro {0}, classe trovata {1}"},
		{"PRF-0004@sqlstate","46130"},
		{"PRF-0005", "Impossibile creare CallableStatement per RTStatement"},
		{"PRF-0005@sqlstate","46110"},
		{"PRF-0006", "Impossibile creare PreparedStatement per RTStatement"},
		{"PRF-0006@sqlstate","46110"},
		{"PRF-0007","impossibile convertire il database {1} nel client {0}"},
		{"PRF-0007@sqlstate","22005"},
		{"PRF-0008","chiamata imprevista al metodo {0}"},
		{"PRF-0008@sqlstate","46130"},
		{"PRF-0012","istruzione prevista con parametri OUT: '{'{0}'}'"},
		{"PRF-0012@sqlstate","46130"},
		{"PRF-0013","tipo di iteratore non valido: {0}"},
		{"PRF-0013@sqlstate","46120"},
		{"PRF-0014","eccezione imprevista sollevata dal costruttore {0}: {1}"},
		{"PRF-0014@sqlstate","46120"},
		{"PRF-0015","Operazione SQL attualmente in uso"},
		{"PRF-0015@sqlstate","46000"},
		{"PRF-0016","eccezione imprevista sollevata dal metodo {0}: {1}"},
		{"PRF-0016@sqlstate","46120"},
		{"PRF-0017", "Impossibile impostare la tabella INDEX BY PL/SQL su NULL"},
		{"PRF-0017@sqlstate","46000"}
	};
	/**
	 * Returns the static table itself; ListResourceBundle calls this lazily, once per bundle
	 * instance, and then serves every lookup from its cached map.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
