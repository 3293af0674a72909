/*
 * Holds the Danish texts for the storage manager's error messages and builds display strings from
 * a message key. The static array maps numeric codes and symbolic names to text, and
 * ResourceBundle reads it via getContents. The getResourceString overloads take any ResourceBundle
 * as a parameter and fetch the text by key. Depending on the overload, they return that text bare,
 * prefixed, or with its placeholders filled and then prefixed. The prefix comes from the product
 * code and format string defined at the bottom.
 */
package oracle.dss.persistence.storagemanager.bi.mapping.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The _da suffix matches the ResourceBundle naming convention, so ResourceBundle.getBundle selects
 * this class for a Danish locale.
 */
public class JdbcAdapterBundle_da extends ListResourceBundle
{
	/**
	 * Hands back the shared static array without copying it, so a caller that edits it changes the
	 * entries for all later lookups.
	 */
	public Object[][] getContents(){
		return sMessageStrings;
	}

	/**
	 * Rows are key and text pairs, and each key must appear once. Entries containing {0} or {1}
	 * need the substitutions overload to be filled in. The other overloads output those braces as
	 * written.
	 */
	static private final Object[][] sMessageStrings = {

	// Used as ID in messages

	{ "14650", "Miljøargumentet er NULL." },//ORACLE_LANG
	{ "14651", "Sikkerhedsdriverstyring er ikke angivet." },//ORACLE_LANG
	{ "14652", "Plug-autentificeringsdriver genererede en undtagelse." },//ORACLE_LANG
	{ "14653", "Plug-forbindelsesdriver genererede en undtagelse." },//ORACLE_LANG
	{ "14654", "Plug-bruger-community-driver genererede en undtagelse." },//ORACLE_LANG
	{ "14655", "Den RDBMS-baserede lagerstyring kan ikke initialisere på grund af: {0}" },//ORACLE_LANG
	{ "14656", "BI Beans-katalogskema ikke fundet eller ufuldstændigt" },//ORACLE_LANG
	{ "14657", "Der blev fundet en ufuldstændig version af BI Beans-katalogskemaet. PLSQL-version er {0} og Java-version er {1}." },//ORACLE_LANG
	{ "14665", "Attribut {0} ikke angivet." },//ORACLE_LANG
	{ "14666", "Modifikationselementer må ikke være NULL." },//ORACLE_LANG
	{ "14667", "Modifikationsværdi ikke angivet for attribut {0}." },//ORACLE_LANG
	{ "14668", "Der findes flere værdier for attribut {0}." },//ORACLE_LANG
	{ "14669", "Attribut {0} er indsat mere end én gang." },//ORACLE_LANG

	{ "14670", "Kan ikke ændre objekt; navn findes allerede." },//ORACLE_LANG
	{ "14671", "Attribut {0} kan ikke ændres af bruger." },//ORACLE_LANG
	{ "14672", "Værdi {0} angivet for attribut {1} er ugyldig." },//ORACLE_LANG
	{ "14673", "Tidsgrænse overskredet for forespørgslen." },//ORACLE_LANG
	{ "14674", "Objekt kan ikke bindes igen som en mappe." },//ORACLE_LANG
	{ "14676", "Antal relationsidentifikatorer matcher ikke antallet af tilknytninger." },//ORACLE_LANG
	{ "14679", "Tilknytning ikke fundet." },//ORACLE_LANG
	{ "14680", "Cirkulær reference findes i objekthierarkiet." },//ORACLE_LANG
	{ "14681", "Ugyldig mappesti." },//ORACLE_LANG
	{ "14682", "Mappe-ID er ikke angivet i tilknytningsoperation." },//ORACLE_LANG
	{ "14683", "Forholdet mellem to objekter findes allerede." },//ORACLE_LANG
	{ "14684", "Bruger-community-driver er NULL." },//ORACLE_LANG
	{ "14685", "Værdi for tilknytningsidentifikator er ikke angivet." },//ORACLE_LANG
	{ "14686", "Tilknytningsværdien er ikke af typen String." },//ORACLE_LANG
	{ "14687", "De angivne argumenter for denne operation er ugyldige." },//ORACLE_LANG
	{ "14688", "Ugyldig kopieringsoperation; kan ikke kopiere rodmappe." },//ORACLE_LANG
	{ "14689", "Kan ikke ophæve tilknytning af mappe." },//ORACLE_LANG
	{ "14690", "Ugyldig flytteoperation; målmappe er undermappe til kildemappe." },//ORACLE_LANG
	{ "14691", "Ugyldig flytteoperation; kan ikke flytte rodmappe." },//ORACLE_LANG
	{ "14692", "Ugyldig kopieringsoperation; målmappe er undermappe til kildemappe." },//ORACLE_LANG
	{ "14694", "Operation {0} ikke understøttet." },//ORACLE_LANG

	// Messages for Privileges
	{ "14695", "Utilstrækkelige privilegier for mappe." },//ORACLE_LANG
	{ "14696", "Utilstrækkelige privilegier for kildemappe." },//ORACLE_LANG
	{ "14697", "Utilstrækkelige privilegier for målmappe." },//ORACLE_LANG
	{ "14698", "Utilstrækkelige privilegier for en mappe i hierarkiet." },//ORACLE_LANG
	{ "14699", "Ingen privilegier for bruger på denne mappe." },//ORACLE_LANG
	{ "14700", "Ingen privilegier for kildemappe." },//ORACLE_LANG
	{ "14701", "Ingen privilegier for målmappe." },//ORACLE_LANG
	{ "14702", "Ingen privilegier for en mappe i hierarkiet." },//ORACLE_LANG
	{ "14703", "Ugyldigt privilegium." },//ORACLE_LANG
	{ "14715", "Rodmappe ikke fundet." },//ORACLE_LANG
	{ "14716", "Mappe ikke fundet" },//ORACLE_LANG
	{ "14717", "Kildemappe ikke fundet." },//ORACLE_LANG
	{ "14718", "Målmappe ikke fundet." },//ORACLE_LANG
	{ "14719", "Overordnet mappe ikke fundet." },//ORACLE_LANG
	{ "14720", "Mål er ikke en mappe." },//ORACLE_LANG
	{ "14721", "Mappe findes allerede." },//ORACLE_LANG
	{ "14722", "Mappe har afhængigheder" },//ORACLE_LANG
	{ "14723", "Kan ikke slette mappe." },//ORACLE_LANG
	{ "14724", "Angivet sti ikke fundet." },//ORACLE_LANG
	{ "14725", "Objektet blev ikke fundet." },//ORACLE_LANG
	{ "14726", "Objekt findes allerede i denne mappe." },//ORACLE_LANG
	{ "14727", "Objekt har afhængigheder." },//ORACLE_LANG
	{ "14728", "Kildeobjekt ikke fundet." },//ORACLE_LANG
	{ "14729", "Målobjekt ikke fundet." },//ORACLE_LANG
	{ "14730", "Navngivne objekter i det angivne hierarki findes ikke. Objekt kan ikke fastholdes." },//ORACLE_LANG
	{ "14731", "Objekthierarki indeholder et navngivet objekt uden nogen værdi for OBJECT_ID-attribut." },//ORACLE_LANG
	{ "14732", "Anonymt objekt kan ikke deles af et navngivet objekt og et anonymt objekt." },//ORACLE_LANG
	{ "14733", "Mappestinavn overskrider 2000 tegn." },//ORACLE_LANG
	{ "14734", "Objekt med det angivne ID findes allerede." },//ORACLE_LANG
	{ "14735", "BIUser er ikke gyldig." },//ORACLE_LANG
	{ "14736", "BIUser findes ikke i BI Beans-kataloget." },//ORACLE_LANG
	{ "14737", "BIUser findes mere end én gang." },//ORACLE_LANG
	{ "14738", "BIUser er ikke angivet." },//ORACLE_LANG
	{ "14739", "Kan ikke finde følgende brugere i BI Beans-kataloget: {0}." },//ORACLE_LANG
	{ "14740", "Fejl under transaktion." },//ORACLE_LANG
	{ "14741", "Fejl ved bekræftelse." },//ORACLE_LANG
	{ "14742", "Fejl ved tilbagestilling." },//ORACLE_LANG
	{ "14745", "Ukendt eller uventet returværdi." },//ORACLE_LANG
	{ "14746", "Ukendt eller uventet SQLException opstod." },//ORACLE_LANG
	{ "14747", "Ukendt eller uventet NamingException opstod." },//ORACLE_LANG
	{ "14748", "Ukendt eller uventet Java-runtime-undtagelse opstod." },//ORACLE_LANG
	{ "14749", "Ukendt eller uventet Java-undtagelse opstod." },//ORACLE_LANG
	{ "14750", "Tilknyttet operation kan ikke fortsætte på grund af: {0}" },//ORACLE_LANG
	{ "14751", "Tilknyttet operation kan ikke fortsætte." },//ORACLE_LANG
	{ "14752", "Ikke-tilknyttet operation kan ikke fortsætte på grund af : {0}" },//ORACLE_LANG
	{ "14753", "Ikke-tilknyttet operation kan ikke fortsætte." },//ORACLE_LANG
	{ "14754", "Ugyldig kopieringstype." },//ORACLE_LANG
	{ "14755", "Bruger-community-driver genererede undtagelse, da getAllUsers blev kaldt." },//ORACLE_LANG
	{ "14756", "Et eller flere prædikater indeholder en ugyldig attribut {0}" },//ORACLE_LANG
	{ "14757", "SearchableAttribute-prædikatet indeholder et ugyldigt område." },//ORACLE_LANG
	{ "14758", "Nøglen ApplicationAttribute er ugyldig." },//ORACLE_LANG
	{ "14759", "Den angivne landestandard er ugyldig." },//ORACLE_LANG

	// Used when just the ID is known

	{ "UNKNOWN_SQLEXCEPTION_OCCURRED", "Ukendt eller uventet SQLException opstod." },//ORACLE_LANG
	{ "SECURITY_DRIVER_MGR_NOT_PROPER_TYPE", "Den angivne sikkerhedsdriverstyring var ikke af typen SecurityDriverManager." },//ORACLE_LANG
	{ "CONNECTION_FAILED", "Forbindelse kunne ikke oprettes." },//ORACLE_LANG
	{ "NULL_ATTRIBUTE", "NULL-attribut" },//ORACLE_LANG
	{ "NO_ASSOCIATION", "Tilknytning findes ikke." },//ORACLE_LANG
	{ "TARGET_SAME_AS_SOURCE", "Målobjekt er det samme som kildeobjekt." },//ORACLE_LANG
	{ "ASSOCIATION_EXISTS", "En tilknytning findes allerede med den pågældende identifikator." },//ORACLE_LANG
	{ "UNKNOWN", "Ikke kendt" },//ORACLE_LANG

	};//ORACLE_LANG

    /**
     * Uses the bundle argument, not this class's table directly, and adds the prefix without any
     * substitution. If the key is absent, getString throws MissingResourceException.
     */
    public static String getResourceString(
                                       String messageId,
                                       ResourceBundle bundle)
    {
        // The text is inserted as an argument, so placeholders inside it stay literal. For "14665"
        // the result is "BIB-14665 Attribut {0} ikke angivet."
        return MessageFormat.format( getFormatString(),
                                     getProductCode(),
                                     messageId,
                                     bundle.getString(messageId));
    }
    /**
     * Picks between the prefixed and plain forms and does no formatting of its own.
     */
    public static String getResourceString(
                                       final String messageId,
                                       boolean idOnly,
                                       final ResourceBundle bundle)
    {
 	    // When true, the result carries the "BIB-<key> " prefix from the overload above. When
 	    // false, it is the raw bundle text with neither prefix nor substitution.
 	    if (idOnly)
 	    	return getResourceString(messageId,bundle);
 	    else
 	    	return bundle.getString(messageId);
    }

    /**
     * Substitutes the values into the text first, then adds the same prefix as the two-argument
     * form.
     */
    public static String getResourceString(
                                       String messageId,
                                       Object [] substitutions,
                                       ResourceBundle bundle)
    {
        // A missing key throws MissingResourceException here, before either format call.
        String lMessage = bundle.getString(messageId);
        // The bundle text serves as the pattern, so "14665" with {"NAME"} becomes "Attribut NAME
        // ikke angivet." Placeholders with no matching array element are left in the output as
        // written, for example "{1}".
        String lParsedMessage = MessageFormat.format(lMessage,
                                                     substitutions);
        // The substituted text goes in as an argument, so braces that came from the values are not
        // interpreted again. The example above becomes "BIB-14665 Attribut NAME ikke angivet."
        return MessageFormat.format( getFormatString(),
                                     getProductCode(),
                                     messageId,
                                     lParsedMessage);
    }
    /**
     * Supplies the first slot of the prefix in every prefixed message.
     */
    static String getProductCode() {return "BIB";}
    /**
     * The slot order is product code, key, text, producing "<code>-<key> <text>". A change here
     * affects all three prefixed forms.
     */
    static String getFormatString() {return "{0}-{1} {2}";}

}
