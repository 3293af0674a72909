package oracle.dss.persistence.storagemanager.bi.mapping.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Dutch message texts for the JDBC storage adapter, found by ResourceBundle under the "nl" locale.
 * Keys are message numbers without the BIB prefix, plus a few symbolic names. The key set is the
 * same as in JdbcAdapterBundle_no, so a key added here should also be added there.
 */
public class JdbcAdapterBundle_nl extends ListResourceBundle
{
 /**
  * This method returns an array of the locale-specific error messages 
  * contained in this ResourceBundle
  *
  * @return array of the locale-specific error messages 
  */
 public Object[][] getContents()
 {
   // Returns the static array itself, so every instance shares it and ListResourceBundle builds
   // its key lookup from it. Changing an entry changes it for all callers.
   return sMessageStrings;
 }


 /**
  * This method returns the String of the argument message, with or without
  * the message number.
  * @param name Application message number (without prefix). For example,
  * "01234"
  * @param formatWithNumber If true, inserts the message number in the returned
  * string; otherwise, does not insert the message number.
  * @param rb ResourceBundle from which the localized message is to be
  * extracted
  * @return String containing the message text, optionally with the number
  */
 public static String getResourceString(String name,
                                        boolean formatWithNumber,
                                        ResourceBundle rb)
 {
   // With false, the stored text is returned unchanged: no prefix and no MessageFormat pass, so
   // placeholders such as {0} stay in the text literally. Both branches throw
   // MissingResourceException when rb has no entry for name.
   if (formatWithNumber)
     return getResourceString(name, rb);
   else
     return rb.getString(name);
 }


 /**
  * This method returns the complete String (text and number) of
  * the argument message.
  * @param name Application message number (without prefix). For
  *   example, "01234"
  * @param rb ResourceBundle from which the localized message is to be
  *   extracted
  * @return Complete string containing the message number and text
  */
 public static String getResourceString(String name,
                                        ResourceBundle rb)
 {
   // The looked-up text is passed as argument {2}, so any {0} inside it is copied literally rather
   // than filled. For "14681" this gives "BIB-14681 Ongeldig pad naar map.".
   return MessageFormat.format(getFormatString(),
                               new Object [] {getProductCode(), name, rb.getString(name)});
 }


 /**
  * This method returns the formatted String (text and number) of
  * the argument message.
  * @param name Application message number (without prefix). For
  *   example, "01234"
  * @param args Array of objects to be inserted in the argument message
  * @param rb ResourceBundle from which the localized message is to be
  *   extracted
  * @return Complete string containing the message number and text
  */
 public static String getResourceString(String name,
                                        Object[] args,
                                        ResourceBundle rb)
 {
   // Only this overload parses the stored text as a pattern. {n} is filled from args, and a single
   // quote starts a quoted section, so texts used here need doubled quotes. A null or too short
   // args leaves unfilled placeholders as "{n}".
   String message = MessageFormat.format(rb.getString(name),
                                         args);
   // The text is formatted before it is wrapped, so the prefix pattern never parses it again.
   // Example: "14694" with args {"X"} gives "BIB-14694 Bewerking X wordt niet ondersteund.".
   return MessageFormat.format(getFormatString(),
                               new Object [] {getProductCode(), name, message});
 }


 /* Locale independent product code prefixed to the message number. */
 static String getProductCode()
 {
   // Argument {0} of the format string. It is the same in every locale, so a message number reads
   // the same across translations.
   return "BIB";
 }
 
 /**
  * Every numbered message shares this layout, so changing it changes all of them.
  */
 static String getFormatString()
 {
   // {0} product code, {1} message number, {2} text, joined as code, hyphen, number, space, text.
   return "{0}-{1} {2}";
 }


 /**
  * Array of the locale-specific error messages.
  */
 private static final Object[][] sMessageStrings =
 {
   { "14650","Het omgevingsargument is NULL." },
   { "14651","Er is geen beveiligingsdriverbeheer opgegeven." },
   { "14652","De pluggable verificatiedriver heeft een uitzondering geretourneerd." },
   { "14653","De pluggable verbindingsdriver heeft een uitzondering geretourneerd." },
   { "14654","De pluggable gebruikerscommunity-driver heeft een uitzondering geretourneerd." },
   { "14655","Het op RDBMS gebaseerde opslagbeheer kan niet worden geïnitialiseerd vanwege: {0}" },
   { "14656","Schema van de BI Beans catalogus is niet gevonden of niet compleet." },
   { "14657","Er is een incompatibele versie van het schema van de BI Beans catalogus aangetroffen. PLSQL-versie is {0} en Java-versie is {1}." },
   { "14665","Attribuut {0} is niet opgegeven." },
   { "14666","Wijzigingsitems kunnen niet NULL zijn." },
   { "14667","Wijzigingswaarde is niet opgegeven voor attribuut {0}." },
   { "14668","Er zijn meerdere waarden voor attribuut {0}." },
   { "14669","Attribuut {0} is meerdere malen ingevoegd." },
   { "14670","Kan object niet wijzigen. De naam bestaat reeds." },
   { "14671","Attribuut {0} kan niet worden gewijzigd door gebruikers." },
   { "14672","De waarde {0} die is opgegeven voor attribuut {1}, is ongeldig." },
   { "14673","De tijdslimiet voor de zoekvraag is overschreden." },
   { "14674","Het object kan niet opnieuw als een map worden gebonden." },
   { "14676","Het aantal relatie-ID's komt niet overeen met het aantal associaties." },
   { "14679","Associatie is niet gevonden." },
   { "14680","Er komt een kringverwijzing voor in de objecthiërarchie." },
   { "14681","Ongeldig pad naar map." },
   { "14682","Map-ID is niet opgegeven in de bind-bewerking." },
   { "14683","De relatie bestaat al tussen twee objecten." },
   { "14684","Gebruikerscommunity-driver is NULL." },
   { "14685","Er is geen waarde voor associatie-ID opgegeven." },
   { "14686","De associatiewaarde is niet van het type String." },
   { "14687","De opgegeven argumenten voor deze bewerkingen zijn ongeldig." },
   { "14688","Ongeldige kopieerbewerking. Kan de startmap niet kopiëren." },
   { "14689","Kan map niet loskoppelen." },
   { "14690","Ongeldige verplaatsbewerking. De doelmap is een submap van de bronmap." },
   { "14691","Ongeldige verplaatsbewerking. Kan startmap niet verplaatsen." },
   { "14692","Ongeldige kopieerbewerking. De doelmap is een submap van de bronmap." },
   { "14694","Bewerking {0} wordt niet ondersteund." },
   { "14695","Onvoldoende rechten voor map." },
   { "14696","Onvoldoende rechten voor bronmap." },
   { "14697","Onvoldoende rechten voor doelmap." },
   { "14698","Onvoldoende rechten voor een map in de hiërarchie." },
   { "14699","Geen rechten voor gebruiker van deze map." },
   { "14700","Geen rechten voor bronmap." },
   { "14701","Geen rechten voor doelmap." },
   { "14702","Geen rechten voor map in de hiërarchie." },
   { "14703","Ongeldig recht." },
   { "14715","Startmap is niet gevonden." },
   { "14716","Map is niet gevonden."},
   { "14717","Bronmap is niet gevonden." },
   { "14718","Doelmap is niet gevonden." },
   { "14719","Bovenliggende map is niet gevonden." },
   { "14720","Het doel is geen map." },
   { "14721","De map bestaat reeds." },
   { "14722","De map heeft afhankelijkheden." },
   { "14723","Kan map niet verwijderen." },
   { "14724","Het opgegeven pad is niet gevonden." },
   { "14725","Object is niet gevonden." },
   { "14726","Het object staat reeds in deze map." },
   { "14727","Het object heeft afhankelijkheden." },
   { "14728","Het bronobject is niet gevonden." },
   { "14729","Het doelobject is niet gevonden." },
   { "14730","De benoemde objecten in de opgegeven hiërarchie bestaan niet. Het object kan geen duurzaam object zijn." },
   { "14731","De objecthiërarchie bevat een benoemd object zonder een waarde voor het attribuut OBJECT_ID." },
   { "14732","Een anoniem object kan niet worden gedeeld door een benoemd object en een anoniem object." },
   { "14733","Padnaam van map mag niet langer zijn dan 2000 tekens." },
   { "14734","Object met opgegeven ID bestaat al." },
   { "14735","BIUser is niet geldig." },
   { "14736","BIUser komt niet voor in de BI Beans catalogus." },
   { "14737","BIUser komt meerdere keren voor." },
   { "14738","BIUser is niet opgegeven." },
   { "14739","Kan de volgende gebruikers niet vinden in de BI Beans catalogus: {0}." },
   { "14740","Fout tijdens transactie." },
   { "14741","Fout bij vastleggen." },
   { "14742","Fout bij rollback." },
   { "14745","Onbekende of onverwachte geretourneerde waarde." },
   { "14746","Er heeft zich een onbekende of onverwachte SQLException voorgedaan." },
   { "14747","Er heeft zich een onbekende of onverwachte NamingException voorgedaan." },
   { "14748","Er heeft zich een onbekende of onverwachte Java Runtime-uitzondering voorgedaan." },
   { "14749","Er heeft zich een onbekende of onverwachte Java-uitzondering voorgedaan." },
   { "14750","Associatiebewerking kan niet verder worden uitgevoerd vanwege: {0}" },
   { "14751","Associatiebewerking kan niet verder worden uitgevoerd." },   
   { "14752","Dissociatiebewerking kan niet verder worden uitgevoerd vanwege: {0}" },
   { "14753","Dissociatiebewerking kan niet verder worden uitgevoerd." },
   { "14754","Ongeldig kopietype" },   
   { "14755","Gebruikerscommunity-driver heeft een uitzondering geretourneerd toen getAllUsers werd opgeroepen." },
   { "14756","Een of meer predicaten bevatten een ongeldig attribuut {0}" },
   { "14757","Het predicaat SearchableAttribute bevat een ongeldig bereik." },
   { "14758","De ApplicationAttribute-sleutel is ongeldig." },
   { "14759","De opgegeven lokale instelling is ongeldig." },
   { "UNKNOWN_SQLEXCEPTION_OCCURRED","Er heeft zich een onbekende of onverwachte SQLException voorgedaan." },
   { "SECURITY_DRIVER_MGR_NOT_PROPER_TYPE","Het opgegeven driverbeheer voor de beveiliging was niet van het type SecurityDriverManager." },
   { "CONNECTION_FAILED","De verbinding kon niet tot stand worden gebracht."}, 
   { "NULL_ATTRIBUTE","Null-attribuut"},
   { "NO_ASSOCIATION","Associatie bestaat niet."},
   { "TARGET_SAME_AS_SOURCE", "Het doelobject is hetzelfde object als het bronobject."},
   { "ASSOCIATION_EXISTS", "Er bestaat reeds een associatie met die ID."},
   { "UNKNOWN", "Onbekend"}
};
}
