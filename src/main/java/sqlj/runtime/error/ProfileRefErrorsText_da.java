/*
 * Supplies Danish message templates for the PRF error keys as a ListResourceBundle. Each message
 * key is followed by a key of the same name plus @sqlstate that holds a five-digit code string. An
 * error therefore gets both its text and its code from one bundle.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileRefErrorsText_da extends ListResourceBundle {
	/**
	 * PRF-0010 takes three arguments. For example, {0} = SELECT 1, {1} = 2 and {2} = 3 give
	 * "forventede, at sætning {SELECT 1} brugte 2-parametre, fandt 3", because MessageFormat turns
	 * '{' and '}' into plain braces. A null key or value in this table makes ListResourceBundle
	 * throw NullPointerException when it loads the table.
	 */
	private static final Object[][] contents =
	{
		{"PRF-0001","forventede, at sætning '{'{0}'}' blev udført via executeUpdate"},
		{"PRF-0001@sqlstate","46130"},
		{"PRF-0009","forventede, at sætning '{'{0}'}' blev udført via executeQuery"},
		{"PRF-0009@sqlstate","46130"},
		{"PRF-0010","forventede, at sætning '{'{0}'}' brugte {1}-parametre, fandt {2}"},
		{"PRF-0010@sqlstate","46130"},
		{"PRF-0003","forventede sætning uden OUT-parametre: '{'{0}'}'"},
		{"PRF-0003@sqlstate","46130"},
		{"PRF-0004","forventede instans af ForUpdate-iterator ved parameter {0}, fandt klasse {1}"},
		{"PRF-0004@sqlstate","46130"},
		{"PRF-0005", "Kan ikke oprette CallableStatement for RTStatement"},
		{"PRF-0005@sqlstate","46110"},
		{"PRF-0006", "Kan ikke oprette PreparedStatement for RTStatement"},
		{"PRF-0006@sqlstate","46110"},
		{"PRF-0007","kan ikke konvertere database {1} til klient {0}"},
		{"PRF-0007@sqlstate","22005"},
		{"PRF-0008","uventet kald til metode {0}"},
		{"PRF-0008@sqlstate","46130"},
		{"PRF-0012","forventede sætning med OUT-parametre: '{'{0}'}'"},
		{"PRF-0012@sqlstate","46130"},
		{"PRF-0013","ugyldig iteratortype: {0}"},
		{"PRF-0013@sqlstate","46120"},
		{"PRF-0014","uventet undtagelse forårsaget af constructor {0}: {1}"},
		{"PRF-0014@sqlstate","46120"},
		{"PRF-0015","SQL-operation p.t. i brug"},
		{"PRF-0015@sqlstate","46000"},
		{"PRF-0016","uventet undtagelse forårsaget af metode {0}: {1}"},
		{"PRF-0016@sqlstate","46120"},
		{"PRF-0017", "Kan ikke sætte PL/SQL-tabel af typen indeksér-efter til NULL"},
		{"PRF-0017@sqlstate","46000"}
	};
	/**
	 * Hands the table to ListResourceBundle, which caches it by key the first time a lookup is
	 * made.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
