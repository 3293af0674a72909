/*
 * Supplies Czech texts for the storage manager's error messages and turns a message key into a
 * display string. The table pairs each key with its text, and the key is either a numeric code or
 * a symbolic name. ResourceBundle lookup reads the table through getContents. The static
 * getResourceString overloads act on whatever bundle the caller passes and fetch the text by key.
 * The prefixed forms then wrap that text as product code, key and text, using the two
 * package-level helpers at the end.
 */
package oracle.dss.persistence.storagemanager.bi.mapping.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The _cs suffix follows the ResourceBundle naming rule, so ResourceBundle.getBundle picks this
 * class for a Czech locale.
 */
public class JdbcAdapterBundle_cs extends ListResourceBundle
{
	/**
	 * Returns the static array itself rather than a copy, so a change a caller makes to it alters
	 * the table for every later lookup.
	 */
	public Object[][] getContents(){
		return sMessageStrings;
	}

	/**
	 * Each row is a key and its text, and keys must be unique strings. Texts with {0} or {1} are
	 * MessageFormat patterns meant for the substitutions overload below. The other overloads show
	 * such placeholders literally.
	 */
	static private final Object[][] sMessageStrings = {

	// Used as ID in messages

	{ "14650", "Argument prostředí má hodnotu null." },//ORACLE_LANG
	{ "14651", "Správce ovladače zabezpečení není specifikován." },//ORACLE_LANG
	{ "14652", "Připojitelný ovladač ověřování vygeneroval výjimku." },//ORACLE_LANG
	{ "14653", "Připojitelný ovladač připojení vygeneroval výjimku." },//ORACLE_LANG
	{ "14654", "Připojitelný ovladač uživatelské komunity vygeneroval výjimku." },//ORACLE_LANG
	{ "14655", "Správce ukládání založený na RDBMS nelze inicializovat z důvodu: {0}" },//ORACLE_LANG
	{ "14656", "Schéma katalogu BI Beans nebylo nalezeno nebo je neúplné" },//ORACLE_LANG
	{ "14657", "Byla zjištěna nekompatibilní verze schématu katalogu BI Beans. Verze PLSQL je {0} a verze Java je {1}." },//ORACLE_LANG
	{ "14665", "Atribut {0} nebyl specifikován." },//ORACLE_LANG
	{ "14666", "Položky úprav nemohou mít hodnotu null." },//ORACLE_LANG
	{ "14667", "Hodnota úpravy nebyla dodána pro atribut {0}." },//ORACLE_LANG
	{ "14668", "K atributu {0} existuje více hodnot." },//ORACLE_LANG
	{ "14669", "Atribut {0} byl vložen vícekrát." },//ORACLE_DOC

	{ "14670", "Nelze upravit objekt; název již existuje." },//ORACLE_LANG
	{ "14671", "Atribut {0} nemůže být upraven uživatelem." },//ORACLE_LANG
	{ "14672", "Hodnota {0} zadaná pro atribut {1} je neplatná." },//ORACLE_LANG
	{ "14673", "Časový limit pro dotaz byl překročen." },//ORACLE_LANG
	{ "14674", "Objekt nemůže být znovu vázán jako složka." },//ORACLE_LANG
	{ "14676", "Počet identifikátorů vztahů se neshoduje s počtem asociací." },//ORACLE_LANG
	{ "14679", "Asociace nebyla nalezena." },//ORACLE_LANG
	{ "14680", "V hierarchii objektů existuje cyklický odkaz." },//ORACLE_LANG
	{ "14681", "Neplatná cesta ke složce." },//ORACLE_LANG
	{ "14682", "V operaci vázání není specifikováno ID složky." },//ORACLE_LANG
	{ "14683", "Vztah mezi dvěma objekty již existuje." },//ORACLE_LANG
	{ "14684", "Ovladač uživatelské komunity má hodnotu null." },//ORACLE_LANG
	{ "14685", "Hodnota pro identifikátor asociace není zadána." },//ORACLE_LANG
	{ "14686", "Hodnota asociace není typu řetězec (String)." },//ORACLE_LANG
	{ "14687", "Specifikované argumenty pro tuto operaci jsou neplatné." },//ORACLE_LANG
	{ "14688", "Nedovolená operace kopírování; nelze kopírovat kořenovou složku." },//ORACLE_LANG
	{ "14689", "Nelze uvolnit složku z vazby." },//ORACLE_LANG
	{ "14690", "Neplatná operace přesunu; cílová složka je podřízenou složkou zdrojové složky." },//ORACLE_LANG
	{ "14691", "Nedovolená operace přesunu; nelze přesunout kořenovou složku." },//ORACLE_LANG
	{ "14692", "Neplatná operace kopírování; cílová složka je podřízenou složkou zdrojové složky." },//ORACLE_LANG
	{ "14694", "Operace {0} není podporována." },//ORACLE_LANG

	// Messages for Privileges
	{ "14695", "Nedostatečná oprávnění pro složku." },//ORACLE_LANG
	{ "14696", "Nedostatečná oprávnění pro zdrojovou složku." },//ORACLE_LANG
	{ "14697", "Nedostatečná oprávnění pro cílovou složku." },//ORACLE_LANG
	{ "14698", "Nedostatečná oprávnění pro složku v hierarchii." },//ORACLE_LANG
	{ "14699", "Žádná oprávnění pro uživatele na této složce." },//ORACLE_LANG
	{ "14700", "Žádná oprávnění pro zdrojovou složku." },//ORACLE_LANG
	{ "14701", "Žádná oprávnění pro cílovou složku." },//ORACLE_LANG
	{ "14702", "Žádná oprávnění pro složku v hierarchii." },//ORACLE_LANG
	{ "14703", "Neplatné oprávnění." },//ORACLE_LANG
	{ "14715", "Kořenová složka nebyla nalezena." },//ORACLE_LANG
	{ "14716", "Složka nebyla nalezena" },//ORACLE_LANG
	{ "14717", "Zdrojová složka nebyla nalezena." },//ORACLE_LANG
	{ "14718", "Cílová složka nebyla nalezena." },//ORACLE_LANG
	{ "14719", "Nadřízená složka nebyla nalezena." },//ORACLE_LANG
	{ "14720", "Cíl není složka." },//ORACLE_LANG
	{ "14721", "Složka již existuje." },//ORACLE_LANG
	{ "14722", "Složka má závislé složky" },//ORACLE_LANG
	{ "14723", "Nelze odstranit složku." },//ORACLE_LANG
	{ "14724", "Specifikovaná cesta nebyla nalezena." },//ORACLE_LANG
	{ "14725", "Objekt nebyl nalezen." },//ORACLE_LANG
	{ "14726", "Objekt již v této složce existuje." },//ORACLE_LANG
	{ "14727", "Objekt má závislé objekty." },//ORACLE_LANG
	{ "14728", "Zdrojový objekt nebyl nalezen." },//ORACLE_LANG
	{ "14729", "Cílový objekt nebyl nalezen." },//ORACLE_LANG
	{ "14730", "Pojmenované objekty ve specifikované hierarchii neexistují. Objekt nemůže být zachován." },//ORACLE_LANG
	{ "14731", "Hierarchie objektu obsahuje pojmenovaný objekt bez hodnoty pro atribut OBJECT_ID." },//ORACLE_LANG
	{ "14732", "Anonymní objekt nemůže být sdílen pojmenovaným objektem a anonymním objektem." },//ORACLE_LANG
	{ "14733", "Název cesty ke složce překročil 2000 znaků." },//ORACLE_LANG
	{ "14734", "Objekt se zadaným ID již existuje." },//ORACLE_LANG
	{ "14735", "BIUser je neplatný." },//ORACLE_LANG
	{ "14736", "BIUser v katalogu BI Beans neexistuje." },//ORACLE_LANG
	{ "14737", "BIUser existuje vícekrát." },//ORACLE_LANG
	{ "14738", "BIUser není specifikován." },//ORACLE_LANG
	{ "14739", "V katalogu BI Beans nelze najít následující uživatele: {0}." },//ORACLE_LANG
	{ "14740", "Chyba během transakce." },//ORACLE_LANG
	{ "14741", "Chyba při potvrzení." },//ORACLE_LANG
	{ "14742", "Chyba při návratu." },//ORACLE_LANG
	{ "14745", "Neznámá nebo neočekávaná vrácená hodnota." },//ORACLE_LANG
	{ "14746", "Vyskytla se neznámá nebo neočekávaná výjimka SQLException." },//ORACLE_LANG
	{ "14747", "Vyskytla se neznámá nebo neočekávaná výjimka NamingException." },//ORACLE_LANG
	{ "14748", "Vyskytla se neznámá nebo neočekávaná výjimka  Java Runtime." },//ORACLE_LANG
	{ "14749", "Vyskytla se neznámá nebo neočekávaná výjimka  Java." },//ORACLE_LANG
	{ "14750", "Operace asociace nemůže pokračovat z důvodu : {0}" },//ORACLE_LANG
	{ "14751", "Operace asociace nemůže pokračovat." },//ORACLE_LANG
	{ "14752", "Operace disociace nemůže pokračovat z důvodu : {0}" },//ORACLE_LANG
	{ "14753", "Operace disociace nemůže pokračovat." },//ORACLE_LANG
	{ "14754", "Neplatný typ kopírování." },//ORACLE_LANG
	{ "14755", "Ovladač uživatelské komunity vygeneroval výjimku při volání getAllUsers." },//ORACLE_LANG
	{ "14756", "Predikáty obsahují neplatný atribut {0}" },//ORACLE_LANG
	{ "14757", "Predikát SearchableAttribute obsahuje neplatný rozsah." },//ORACLE_LANG
	{ "14758", "Klíč ApplicationAttribute je neplatný." },//ORACLE_LANG
	{ "14759", "Specifikované národní prostředí je neplatné." },//ORACLE_LANG

	// Used when just the ID is known

	{ "UNKNOWN_SQLEXCEPTION_OCCURRED", "Vyskytla se neznámá nebo neočekávaná výjimka SQLException." },//ORACLE_LANG
	{ "SECURITY_DRIVER_MGR_NOT_PROPER_TYPE", "Specifikovaný správce ovladače bezpečnosti nebyl typu SecurityDriverManager." },//ORACLE_LANG
	{ "CONNECTION_FAILED", "Připojení nemohlo být vytvořeno." },//ORACLE_LANG
	{ "NULL_ATTRIBUTE", "Atribut s hodnotou null" },//ORACLE_LANG
	{ "NO_ASSOCIATION", "Asociace neexistuje." },//ORACLE_LANG
	{ "TARGET_SAME_AS_SOURCE", "Cílový objekt je stejný jako zdrojový objekt." },//ORACLE_LANG
	{ "ASSOCIATION_EXISTS", "Asociace s tímto identifikátorem již existuje." },//ORACLE_LANG
	{ "UNKNOWN", "Neznámé" },//ORACLE_LANG

	};//ORACLE_LANG

    /**
     * Looks the key up in the given bundle, which need not be this class, and adds the prefix
     * without filling placeholders. A key absent from that bundle makes getString throw
     * MissingResourceException.
     */
    public static String getResourceString(
                                       String messageId,
                                       ResourceBundle bundle)
    {
        // The bundle text is passed as an argument, not as a pattern, so its braces are copied
        // unchanged. For key "14673" the result is "BIB-14673 Časový limit pro dotaz byl
        // překročen."
        return MessageFormat.format( getFormatString(),
                                     getProductCode(),
                                     messageId,
                                     bundle.getString(messageId));
    }
    /**
     * Only chooses between the prefixed and plain forms and adds no formatting of its own.
     */
    public static String getResourceString(
                                       final String messageId,
                                       boolean idOnly,
                                       final ResourceBundle bundle)
    {
 	    // True gives the "BIB-<key> <text>" form from the overload above. False returns the bare
 	    // bundle text with no prefix and no substitution.
 	    if (idOnly)
 	    	return getResourceString(messageId,bundle);
 	    else
 	    	return bundle.getString(messageId);
    }

    /**
     * Fills the placeholders first, then adds the same prefix as the two-argument form.
     */
    public static String getResourceString(
                                       String messageId,
                                       Object [] substitutions,
                                       ResourceBundle bundle)
    {
        // Throws MissingResourceException when the key is absent, before any formatting takes
        // place.
        String lMessage = bundle.getString(messageId);
        // Here the bundle text is the pattern, so "14672" with {"X","NAME"} becomes "Hodnota X
        // zadaná pro atribut NAME je neplatná." If the array holds fewer values than the text
        // references, MessageFormat leaves the unmatched placeholder, such as "{1}", in the
        // output.
        String lParsedMessage = MessageFormat.format(lMessage,
                                                     substitutions);
        // This second pass treats the already substituted text as a plain argument, so braces
        // inside the inserted values are not parsed again. The example above ends as "BIB-14672
        // Hodnota X zadaná pro atribut NAME je neplatná."
        return MessageFormat.format( getFormatString(),
                                     getProductCode(),
                                     messageId,
                                     lParsedMessage);
    }
    /**
     * Fills slot {0} of the format string in every prefixed message.
     */
    static String getProductCode() {return "BIB";}
    /**
     * The slots are product code, key, then text, giving "<code>-<key> <text>". Editing this
     * string changes the output of all three prefixed forms.
     */
    static String getFormatString() {return "{0}-{1} {2}";}

}
