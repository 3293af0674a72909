/*
 * Swedish messages for the security code, keyed by message ID and found through ResourceBundle's
 * "sv" locale suffix. The getContents array supplies the lookup table. The static helpers fetch
 * text from a caller-supplied bundle and optionally fill its {0} arguments. They then prepend the
 * product code and ID in the form "BIB-<id> <text>".
 */
package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class SecurityBundle_sv extends ListResourceBundle 
{
	/**
	 * Returns the shared static array; ResourceBundle reads it to build its key map, so keys must
	 * not repeat.
	 */
	public Object[][] getContents() 
	{
		return sMessageStrings;
	}
	
	/**
	 * Key and value pairs; values holding {0} are MessageFormat patterns taking one argument.
	 */
	private static final Object[][] sMessageStrings = 
	{
		{ "17100", "Konfigurationsinställningar har inte angetts."},
		{ "17101", "Hittar inte konfigurationsfilen {0}."},
		{ "17102", "BISession-objektet fylldes inte med de nödvändiga posterna."},
		{ "17103", "Ett undantag uppstod vid läsningen av konfigurationsfilen."},
		{ "17104", "Klassnamnet för den instickbara autentiseringsdrivrutinen har inte angetts."},
		{ "17105", "Klassnamnet för den instickbara anslutningsdrivrutinen har inte angetts."},
		{ "17106", "Obligatoriska poster saknas i konfigurationsinställningarna. Ange 5 poster som svarar mot drivrutinerna."},
		{ "17107", "Ogiltiga konfigurationsfilinställningar. Orsak: {0}." },
		{ "17108", "Ogiltigt första fält på rad nummer {0}."},
		{ "17109", "Ogiltigt andra fält på rad nummer {0}."},
		{ "17110", "Ogiltigt tredje fält på rad nummer {0}."},
		{ "17111", "Ogiltigt fjärde fält på rad nummer {0}."},
		{ "17112", "Konfigurationsfilen har inte initierats."},
		{ "17113", "Åtgärden kan inte fortsätta. Orsak: {0} "},
		{ "17114", "Namnet på drivrutinklassen för instickbar användargrupp har inte angetts."},
		{ "17115", "Instickbar användargrupp kan bara anges för sessionen."},
		{ "17116", "Kunde inte hitta drivrutinklassen {0} för instickbar användargrupp."},
		{ "17148", "Ogiltig indataström."},
		{ "17149", "Okänt eller oväntat SQLException-undantag."},
		{ "17150", "Okänt eller oväntat Java-undantag."},
		{ "17200", "Kunde inte hitta den instickbara autentiseringsdrivrutinens klass {0}."},
		{ "17201", "Kunde inte skapa en instans av klassen {0}."},
		{ "17202", "Nivå {0}-autentisering utfördes inte."},
		{ "17204", "BISession innehåller inte BISecurityConstants.BIUSER."},
		{ "17250", "Kunde inte hitta den instickbara anslutningsdrivrutinens klass {0}."},
		{ "17251", "Kunde inte skapa en instans av drivrutinklassen {0}."},
		{ "17252", "Anslutningstypen {0} utfördes inte."},
		{ "17254", "RDBMS-användarinformation har inte angetts."},
		{ "17255", "Användarinformation för lightweight-användare har inte angetts."},
		{ "17300", "Kunde inte hitta DAD-filen {0}."},
		{ "17301", "DAD-filen är inte initierad."},
		{ "17302", "Namnet på DAD-filen har inte angetts."},
		{ "17309", "Ett okänt eller oväntat Java-undantag uppstod."},
		{ "17310", "DAD-filen innehåller fler än två fält per post."},
		{ "17311", "Ogiltiga DAD-filinställningar. Orsak: {0}"},
		{ "17312", "DAD-filen innehåller färre än två fält per post."},
		{ "17313", "DAD-filen innehåller ogiltiga fält."},
		{ "17314", "Kunde inte återställa avkodningen av DAD-filen. Orsak: {0}."},
		{ "MIDDLE_TIER", "BI Beans mellannivå"},
		{ "OLAP_AUTH_DRIVER", "OLAP autentiseringsdrivrutin"},
		{ "REPOS_AUTH_DRIVER", "BI Beans-katalogen autentiseringsdrivrutin"},
		{ "OLAP_CONN_DRIVER", "OLAP anslutningsdrivrutin"},
		{ "REPOS_CONN_DRIVER", "BI Beans-katalogen anslutningsdrivrutin"},
		{ "FEWER_FIELDS", "Alla fält har inte angetts."},
		{ "NULL_ARGS", "Argumenten är null."}
	};

	/**
	 * The retrieved text fills slot {2} as a plain argument, so a pattern such as the 17101 text
	 * keeps "{0}" unchanged. A missing ID throws MissingResourceException from rb.getString.
	 */
	public static String getResourceString(String messageID, ResourceBundle rb)
	{
		return MessageFormat.format( getFormatString(), getProductCode(), messageID,
											   rb.getString(messageID));
	}

	/**
	 * Two passes: first the localized pattern is filled with the arguments, then the result is
	 * prefixed with product code and ID.
	 */
	public static String getResourceString(String messageID, Object[] arguments, ResourceBundle rb)
	{
		String message = MessageFormat.format( rb.getString(messageID), arguments );
		// With ID "17300" and argument "a.dad", this yields "BIB-17300 " plus the filled text;
		// argument text inserted in the first pass is not treated as a pattern here.
		message = MessageFormat.format( getFormatString(), getProductCode(), messageID, message);

		return message;
	}

	/**
	 * Same product code as the Slovak bundle, so prefixes are identical across locales.
	 */
	static String getProductCode()
	{
		return "BIB";
	}

	/**
	 * Slot {0} is the product code, {1} the ID and {2} the message, joined by a hyphen and then a
	 * space.
	 */
	static String getFormatString()
	{
		return "{0}-{1} {2}";
	}
}
