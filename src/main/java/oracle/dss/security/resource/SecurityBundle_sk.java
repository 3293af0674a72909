/*
 * Slovak messages for the security code, keyed by message ID and served through the standard
 * ListResourceBundle lookup that ResourceBundle performs for the "sk" locale suffix. The two
 * static getResourceString helpers read text from whatever bundle the caller passes in, not
 * necessarily this one. They prefix it as product code, hyphen, ID, space. Example: ID "17101"
 * gives "BIB-17101 " followed by the bundle's text.
 */
package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class SecurityBundle_sk extends ListResourceBundle 
{
	/**
	 * ResourceBundle builds its key lookup from this array, so each key must appear only once; the
	 * same array object is returned on every call.
	 */
	public Object[][] getContents() 
	{
		return sMessageStrings;
	}
	
	/**
	 * Each row is a key and its value; values with {0} are MessageFormat patterns that expect one
	 * argument.
	 */
	private static final Object[][] sMessageStrings = 
	{
		{ "17100", "Konfiguračné nastavenia nezadané."},
		{ "17101", "Konfiguračný súbor {0} nenájdený."},
		{ "17102", "Objekt BISession nebol osadený požadovanými položkami."},
		{ "17103", "Počas čítania konfiguračného súboru sa vyskytla výnimka."},
		{ "17104", "Názov triedy pripojiteľného autentifikačného ovládača nebol zadaný."},
		{ "17105", "Názov triedy pripojiteľného pripojovacieho ovládača nebol zadaný."},
		{ "17106", "V konfiguračných nastaveniach chýbajú požadované položky. Zadajte 5 položiek, ktoré zodpovedajú ovládačom."},
		{ "17107", "Neplatné nastavenia konfiguračného súboru z nasledujúceho dôvodu: {0}." },
		{ "17108", "Neplatné prvé pole na riadku číslo {0}."},
		{ "17109", "Neplatné druhé pole na riadku číslo {0}."},
		{ "17110", "Neplatné tretie pole na riadku číslo {0}."},
		{ "17111", "Neplatné štvrté pole na riadku číslo {0}."},
		{ "17112", "Konfiguračný súbor neiniciovaný."},
		{ "17113", "Operácia nemôže pokračovať z nasledujúceho dôvodu: {0} "},
		{ "17114", "Názov triedy pripojiteľného ovládača komunity používateľov nebol zadaný."},
		{ "17115", "Pripojiteľná komunita používateľov môže byť zadaná len pre reláciu."},
		{ "17116", "Trieda pripojiteľného ovládača komunity používateľov {0} sa nenašla."},
		{ "17148", "Neplatný vstupný tok."},
		{ "17149", "Neznáma alebo neočakávaná výnimka SQLException."},
		{ "17150", "Neznáma alebo neočakávaná výnimka Java."},
		{ "17200", "Trieda pripojiteľného autentifikačného ovládača {0} sa nenašla."},
		{ "17201", "Triedu {0} nebolo možné inštanciovať."},
		{ "17202", "Autentifikácia úrovne {0} zlyhala."},
		{ "17204", "BISession neobsahuje BISecurityConstants.BIUSER."},
		{ "17250", "Trieda pripojiteľného pripojovacieho ovládača {0} sa nenašla."},
		{ "17251", "Triedu ovládača {0} nebolo možné inštanciovať."},
		{ "17252", "Typ pripojenia {0} zlyhal."},
		{ "17254", "Informácie o používateľovi RDBMS neboli zadané."},
		{ "17255", "Informácie o používateľovi zjednodušeného systému neboli zadané."},
		{ "17300", "Súbor DAD {0} nenájdený."},
		{ "17301", "Súbor DAD neiniciovaný."},
		{ "17302", "Názov súboru DAD nezadaný."},
		{ "17309", "Vyskytla sa neznáma alebo neočakávaná výnimka Java."},
		{ "17310", "Súbor DAD obsahuje viac ako dve polia na jednu položku."},
		{ "17311", "Neplatné nastavenia súboru DAD z nasledujúceho dôvodu: {0}"},
		{ "17312", "Súbor DAD obsahuje menej ako dve polia na jednu položku."},
		{ "17313", "Súbor DAD obsahuje neplatné polia."},
		{ "17314", "Odstránenie zatemnenia pre súbor DAD zlyhalo z nasledujúceho dôvodu: {0}."},
		{ "MIDDLE_TIER", "Stredná vrstva BI Beans"},
		{ "OLAP_AUTH_DRIVER", "Autentifikačný ovládač OLAP"},
		{ "REPOS_AUTH_DRIVER", "Autentifikačný ovládač katalógu BI Beans"},
		{ "OLAP_CONN_DRIVER", "Pripojovací ovládač OLAP"},
		{ "REPOS_CONN_DRIVER", "Pripojovací ovládač katalógu BI Beans"},
		{ "FEWER_FIELDS", "Nie sú zadané všetky polia."},
		{ "NULL_ARGS", "Argumenty sú nezadané."}
	};

	/**
	 * The bundle text is passed as an argument rather than used as a pattern, so any {0}
	 * placeholder stays literal text. Use the three-argument overload for such keys. An unknown ID
	 * makes rb.getString throw MissingResourceException.
	 */
	public static String getResourceString(String messageID, ResourceBundle rb)
	{
		return MessageFormat.format( getFormatString(), getProductCode(), messageID,
											   rb.getString(messageID));
	}

	public static String getResourceString(String messageID, Object[] arguments, ResourceBundle rb)
	{
		// Arguments are substituted first, into the localized pattern, so the result is plain
		// text.
		String message = MessageFormat.format( rb.getString(messageID), arguments );
		// Only then is it wrapped, e.g. "BIB-17113 " followed by the filled message; inserted
		// arguments are not re-parsed as patterns.
		message = MessageFormat.format( getFormatString(), getProductCode(), messageID, message);

		return message;
	}

	/**
	 * Fills slot {0} of the format string, the part before the hyphen.
	 */
	static String getProductCode()
	{
		return "BIB";
	}

	/**
	 * Slots: {0} product code, {1} message ID, {2} message text.
	 */
	static String getFormatString()
	{
		return "{0}-{1} {2}";
	}
}
