/*
 * Supplies Czech message templates for the PRF error keys as a ListResourceBundle. Every message
 * key is paired with a second key, the same name plus @sqlstate, whose value is a five-digit code
 * string. A caller can therefore read both the text and the code for one error from this bundle.
 * ResourceBundle.getBundle picks this class for a Czech locale.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileRefErrorsText_cs extends ListResourceBundle {
	/**
	 * Under java.text.MessageFormat quoting, '{'{0}'}' prints the argument inside literal braces.
	 * For example, {0} = SELECT 1 gives {SELECT 1}. PRF-0007 places {1} before {0}, so the order
	 * of arguments need not match their order in the text.
	 */
	private static final Object[][] contents =
	{
		{"PRF-0001","očekává se, že příkaz '{'{0}'}' bude proveden prostřednictvím executeUpdate"},
		{"PRF-0001@sqlstate","46130"},
		{"PRF-0009","očekává se, že příkaz '{'{0}'}' bude proveden prostřednictvím executeQuery"},
		{"PRF-0009@sqlstate","46130"},
		{"PRF-0010","očekává se, že příkaz '{'{0}'}' použije {1} parametry, nalezeno {2}"},
		{"PRF-0010@sqlstate","46130"},
		{"PRF-0003","očekává se příkaz bez parametrů OUT: '{'{0}'}'"},
		{"PRF-0003@sqlstate","46130"},
		{"PRF-0004","očekává se instance iterátoru ForUpdate na parametru {0}, nalezena třída {1}"},
		{"PRF-0004@sqlstate","46130"},
		{"PRF-0005", "Nelze vytvořit CallableStatement pro RTStatement"},
		{"PRF-0005@sqlstate","46110"},
		{"PRF-0006", "Nelze vytvořit PreparedStatement pro RTStatement"},
		{"PRF-0006@sqlstate","46110"},
		{"PRF-0007","nelze provést konverzi databáze {1} na klient {0}"},
		{"PRF-0007@sqlstate","22005"},
		{"PRF-0008","neočekávané volání metody {0}"},
		{"PRF-0008@sqlstate","46130"},
		{"PRF-0012","očekává se příkaz s parametry OUT: '{'{0}'}'"},
		{"PRF-0012@sqlstate","46130"},
		{"PRF-0013","neplatný typ iterátoru: {0}"},
		{"PRF-0013@sqlstate","46120"},
		{"PRF-0014","neočekávaná výjimka vyvolaná konstruktorem {0}: {1}"},
		{"PRF-0014@sqlstate","46120"},
		{"PRF-0015","operace SQL se právě používá"},
		{"PRF-0015@sqlstate","46000"},
		{"PRF-0016","neočekávaná výjimka vyvolaná metodou {0}: {1}"},
		{"PRF-0016@sqlstate","46120"},
		{"PRF-0017", "Nelze nastavit indexovou tabulku PL/SQL na hodnotu NULL"},
		{"PRF-0017@sqlstate","46000"}
	};
	/**
	 * Returns the static table without copying it; ListResourceBundle calls this once per bundle
	 * instance, the first time a key is looked up.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
