package oracle.dss.persistence.storagemanager.bi.mapping.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Norwegian message texts for the JDBC storage adapter, found by ResourceBundle under the "no"
 * locale. Its keys are the same as in JdbcAdapterBundle_nl: message numbers without the BIB
 * prefix, plus symbolic names.
 */
public class JdbcAdapterBundle_no extends ListResourceBundle
{
 /**
  * This method returns an array of the locale-specific error messages 
  * contained in this ResourceBundle
  *
  * @return array of the locale-specific error messages 
  */
 public Object[][] getContents()
 {
   // The shared static array is returned directly, so a change to an entry is seen by every
   // instance. ListResourceBundle derives its key lookup from it.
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
   // false skips both the prefix and MessageFormat, so placeholders like {0} come back unfilled.
   // An unknown name makes rb throw MissingResourceException on either path.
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
   // The text becomes argument {2}, so placeholders inside it are copied as written. Example:
   // "14681" gives "BIB-14681 Ugyldig mappebane.".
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
   // The stored text is treated as a MessageFormat pattern only on this path. Args fill {n}, a
   // lone single quote begins quoting, and missing or null args leave "{n}" in place.
   String message = MessageFormat.format(rb.getString(name),
                                         args);
   // The text is filled first and then wrapped, so the prefix step never reparses it. Example:
   // "14694" with args {"X"} gives "BIB-14694 Operasjonen X støttes ikke.".
   return MessageFormat.format(getFormatString(),
                               new Object [] {getProductCode(), name, message});
 }


 /* Locale independent product code prefixed to the message number. */
 static String getProductCode()
 {
   // Locale-independent prefix used as argument {0}, so the same number keeps the same code in
   // every translation.
   return "BIB";
 }
 
 /**
  * Shared by every numbered message, so changing it changes the output of both prefixing
  * overloads.
  */
 static String getFormatString()
 {
   // Code, hyphen, number, space, text: {0} code, {1} number, {2} text.
   return "{0}-{1} {2}";
 }


 /**
  * Array of the locale-specific error messages.
  */
 private static final Object[][] sMessageStrings =
 {
   { "14650","Miljøargumentet er NULL." },
   { "14651","Styreren for sikkerhetsdriveren er ikke angitt." },
   { "14652","Tilkoblet autentiseringsdriver sendte et unntak." },
   { "14653","Tilkoblet tilkoblingsdriver sendte et unntak." },
   { "14654","Driveren for tilkoblet brukernettverksgruppe sendte et unntak." },
   { "14655","Den RDBMS-baserte lagringsstyreren kan ikke starte. Årsak: {0}" },
   { "14656","Skjemaet for BI Beans-katalogen ble ikke funnet, eller er ikke fullført" },
   { "14657","En inkompatibel versjon av skjemaet for BI Beans-katalogen er oppdaget. PLSQL-versjonen er {0}, og Java-versjonen er {1}." },
   { "14665","Attributtet {0} er ikke angitt." },
   { "14666","Endringselementene kan ikke være NULL." },
   { "14667","Endringsverdien støttes ikke for attributtet {0}." },
   { "14668","Det finnes flere verdier for attributtet {0}." },
   { "14669","Attributtet {0} er satt inn mer enn én gang." },
   { "14670","Kan ikke endre objektet. Navnet finnes allerede." },
   { "14671","Attributtet {0} kan ikke endres av brukeren." },
   { "14672","Verdien {0} som er angitt for attributtet {1}, er ugyldig." },
   { "14673","Tidsgrensen er overskredet for spørringen." },
   { "14674","Objektet kunne ikke bindes på nytt som en mappe." },
   { "14676","Antall relasjons-IDer samsvarer ikke med antall tilknytninger." },
   { "14679","Tilknytningen ble ikke funnet." },
   { "14680","Sirkelreferanse finnes i objekthierarkiet." },
   { "14681","Ugyldig mappebane." },
   { "14682","Mappe-IDen er ikke angitt i bindingsoperasjonen." },
   { "14683","Forbindelsen mellom to objekter finnes allerede." },
   { "14684","Brukernettverksgruppen er NULL." },
   { "14685","Verdien for tilknytnings-IDen er ikke angitt." },
   { "14686","Tilknytningsverdien er ikke av typen streng." },
   { "14687","De angitte argumentene for denne operasjonen er ikke gyldige." },
   { "14688","Ulovlig kopieringsoperasjon. Kan ikke kopiere rotmappen." },
   { "14689","Kan ikke oppheve binding av mappen." },
   { "14690","Ulovlig flytteoperasjon. Målmappen er kildemappens undermappe." },
   { "14691","Ulovlig flytteoperasjon. Kan ikke flytte rotmappen." },
   { "14692","Ulovlig kopieringsoperasjon. Målmappen er kildemappens undermappe." },
   { "14694","Operasjonen {0} støttes ikke." },
   { "14695","Utilstrekkelige privilegier for mappen." },
   { "14696","Utilstrekkelige privilegier for kildemappen." },
   { "14697","Utilstrekkelige privilegier for målmappen." },
   { "14698","Utilstrekkelige privilegier for en mappe i hierarkiet." },
   { "14699","Ingen privilegier for brukeren for denne mappen." },
   { "14700","Ingen privilegier for kildemappen." },
   { "14701","Ingen privilegier for målmappen." },
   { "14702","Ingen privilegier for en mappe i hierarkiet." },
   { "14703","Ugyldig privilegium." },
   { "14715","Rotmappen ble ikke funnet." },
   { "14716","Mappen ble ikke funnet"},
   { "14717","Kildemappen ble ikke funnet." },
   { "14718","Målmappen ble ikke funnet." },
   { "14719","Den overordnede mappen ble ikke funnet." },
   { "14720","Målet er ikke en mappe." },
   { "14721","Mappen finnes allerede." },
   { "14722","Mappen har avhengige objekter" },
   { "14723","Kan ikke slette mappen." },
   { "14724","Den angitte banen ble ikke funnet." },
   { "14725","Objektet ble ikke funnet." },
   { "14726","Objektet finnes allerede i denne mappen." },
   { "14727","Objektet har avhengige objekter." },
   { "14728","Kildeobjektet ble ikke funnet." },
   { "14729","Målobjektet ble ikke funnet." },
   { "14730","Navngitte objekter i det angitte hierarkiet finnes ikke. Objektet kan ikke gjøres vedvarende." },
   { "14731","Objekthierarkiet innehoder et navngitt objekt uten verdi for OBJECT_ID-attributtet." },
   { "14732","Et anonymt objekt kan ikke deles av et navngitt objekt og et anonymt objekt." },
   { "14733","Banenavnet til mappen har mer enn 2000 tegn." },
   { "14734","Objekt med angitt ID finnes allerede." },
   { "14735","BIUser er ikke gyldig." },
   { "14736","BIUser finnes ikke i BI Beans-katalogen." },
   { "14737","BIUser finnes flere steder." },
   { "14738","BIUser er ikke angitt." },
   { "14739","Finner ikke følgende brukere i BI Beans-katalogen: {0}." },
   { "14740","Feil under transaksjonen." },
   { "14741","Feil ved lagring." },
   { "14742","Feil ved tilbakestilling." },
   { "14745","Ukjent eller uventet returverdi." },
   { "14746","Det oppstod et ukjent eller uventet SQL-unntak." },
   { "14747","Det oppstod et ukjent eller uventet NamingException." },
   { "14748","Det oppstod et ukjent eller uventet Java-kjøretidsunntak." },
   { "14749","Det oppstod et ukjent eller uventet Java-unntak." },
   { "14750","Den tilknyttede operasjonen kan ikke fortsette. Årsak: {0}" },
   { "14751","Den tilknyttede operasjonen kan ikke fortsette." },
   { "14752","Operasjonen som ikke er tilknyttet, kan ikke fortsette. Årsak: {0}" },
   { "14753","Operasjonen som ikke er tilknyttet, kan ikke fortsette." }, 
   { "14754","Ugyldig kopieringstype." }, 
   { "14755","Driveren for brukernettverksgruppen sendte et unntak da getAllUsers ble startet." },
   { "14756","Predikat(ene) inneholder ugyldig attributt {0}" },
   { "14757","SearchableAttribute-predikatet inneholder ugyldig omfang." },
   { "14758","Nøkkelen ApplicationAttribute er ugyldig." },
   { "14759","Angitt regional innstilling er ugyldig." },
   { "UNKNOWN_SQLEXCEPTION_OCCURRED","Det oppstod et ukjent eller uventet SQL-unntak." },
   { "SECURITY_DRIVER_MGR_NOT_PROPER_TYPE","Den angitte styreren for sikkerhetsdriveren var ikke av typen SecurityDriverManager." },
   { "CONNECTION_FAILED","Tilkoblingen kunne ikke opprettes."}, 
   { "NULL_ATTRIBUTE","NULL-attributt"},
   { "NO_ASSOCIATION","Tilknytningen finnes ikke."},
   { "TARGET_SAME_AS_SOURCE", "Målobjektet er det samme som kildeobjektet."},
   { "ASSOCIATION_EXISTS", "Det finnes allerede en tilknytning med denne ID-en."},
   { "UNKNOWN", "Ikke kjent"}
};
}
