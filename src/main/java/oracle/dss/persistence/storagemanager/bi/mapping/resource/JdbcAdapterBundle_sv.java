/*
 * Holds the Swedish versions of the storage adapter's error messages in a ListResourceBundle,
 * keyed by numeric codes like "14716" and by symbolic names like "NO_ASSOCIATION". Bundle lookup
 * reads the table through getContents, and the static helpers work on whatever ResourceBundle the
 * caller passes, not necessarily this one. A formatted result is produced by optionally filling
 * the message's {n} placeholders from an argument array, then prefixing product code and key via
 * the "{0}-{1} {2}" pattern.
 */
package oracle.dss.persistence.storagemanager.bi.mapping.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class JdbcAdapterBundle_sv extends ListResourceBundle {

  /**
   * Kept public and argument-free because ResourceBundle.getBundle instantiates bundle classes by
   * reflection; the message table is static, so there is no per-instance state.
   */
  public JdbcAdapterBundle_sv() {
    super();
  }

  /**
   * This method returns the array of all messages contained in this resource bundle.
   * @return Object[][]
   */
   public Object[][] getContents() {
    // Called by ListResourceBundle when it first needs a key, to build its lookup map; every call
    // returns the same static array.
    return sMessageStrings;
  }

    /**
     * Rows are {key, message} pairs; the entries holding {0} or {1}, such as "14672", are
     * MessageFormat patterns for the Object[] overload. Numeric codes skip values such as 14675
     * and 14678, and requesting one of those throws MissingResourceException unless a parent
     * bundle supplies it. Class loading fills this array before any instance exists, so its
     * position after getContents is irrelevant.
     */
    private static final Object[][] sMessageStrings = {
        { "14650", "Miljöargumentet är null." },
        { "14651", "Hanteraren för säkerhetsdrivrutin har inte angetts." },
        { "14652", "Den instickbara autentiseringsdrivrutinen utlöste ett undantag." },
        { "14653", "Den instickbara anslutningsdrivrutinen utlöste ett undantag." },
        { "14654", "Drivrutinen för instickbar användargrupp utlöste ett undantag." },
        { "14655", "Den RDBMS-baserade lagringshanteraren kan inte initieras. Orsak: {0}" },
        { "14656", "BI Beans-katalogens schema hittades inte eller är ofullständigt" },
        { "14657", "En inkompatibel version av BI Beans-katalogschemat hittades. PLSQL-versionen är {0} och Java-versionen är {1}." },
        { "14665", "Attributet {0} har inte angetts." },
        { "14666", "Ändringselementen kan inte vara null." },
        { "14667", "Inget ändringsvärde har angetts för attributet {0}." },
        { "14668", "Det finns flera värden för attributet {0}." },
        { "14669", "Attributet {0} har infogats fler än en gång." },
        { "14670", "Kan inte ändra objektet. Namnet finns redan." },
        { "14671", "Attributet {0} kan inte ändras av användaren." },
        { "14672", "Värdet {0} som har angetts för attributet {1} är ogiltigt." },
        { "14673", "Tidsgränsen överskreds för frågan." },
        { "14674", "Kan inte återbinda ett objekt som en mapp." },
        { "14676", "Antalet relationsidentifierare matchar inte antalet associationer." },
        { "14679", "Ingen association hittades." },
        { "14680", "Det finns en cirkelreferens i objekthierarkin." },
        { "14681", "Ogiltig mappsökväg." },
        { "14682", "Mapp-id har inte angetts i bindningsåtgärden." },
        { "14683", "Relationen mellan två objekt finns redan." },
        { "14684", "Drivrutinen för användargrupp är null." },
        { "14685", "Värdet för associationsidentifierare har inte angetts." },
        { "14686", "Associationsvärdet har inte typen Sträng." },
        { "14687", "De angivna argumenten för åtgärden är ogiltiga." },
        { "14688", "Otillåten kopieringsåtgärd. Det går inte att kopiera rotmappen." },
        { "14689", "Kan inte ta bort bindningen från mappen." },
        { "14690", "Ogiltig flyttningsåtgärd. Målmappen är en undermapp till källmappen." },
        { "14691", "Otillåten flyttningsåtgärd. Det går inte att flytta rotmappen." },
        { "14692", "Ogiltig kopieringsåtgärd. Målmappen är en undermapp till källmappen." },
        { "14694", "Åtgärden {0} stöds inte." },
        { "14695", "Otillräcklig behörighet för mappen." },
        { "14696", "Otillräcklig behörighet för källmappen." },
        { "14697", "Otillräcklig behörighet för målmappen." },
        { "14698", "Otillräcklig behörighet för en mapp i hierarkin." },
        { "14699", "Användaren har ingen behörighet för denna mapp." },
        { "14700", "Ingen behörighet för källmappen." },
        { "14701", "Ingen behörighet för målmappen." },
        { "14702", "Behörighet saknas för en mapp i hierarkin." },
        { "14703", "Ogiltig behörighet." },
        { "14715", "Kunde inte hitta rotmappen." },
        { "14716", "Kunde inte hitta mappen." },
        { "14717", "Kunde inte hitta källmappen." },
        { "14718", "Kunde inte hitta målmappen." },
        { "14719", "Kunde inte hitta den överordnade mappen." },
        { "14720", "Målet är inte en mapp." },
        { "14721", "Mappen finns redan." },
        { "14722", "Mappen har underordnade." },
        { "14723", "Kan inte ta bort mappen." },
        { "14724", "Kunde inte hitta den angivna sökvägen." },
        { "14725", "Hittar inte objekt." },
        { "14726", "Objektet finns redan i den här mappen." },
        { "14727", "Objektet har underordnade." },
        { "14728", "Kunde inte hitta källobjektet." },
        { "14729", "Kunde inte hitta målobjektet." },
        { "14730", "Namngivna objekt i den angivna hierarkin finns inte. Objektet kan inte lagras." },
        { "14731", "Objekthierarkin innehåller ett namngivet objekt utan värde för attributet OBJECT_ID." },
        { "14732", "Ett namngivet objekt och ett anonymt objekt kan inte dela på ett anonymt objekt." },
        { "14733", "Mappens sökvägsnamn överskrider 2000 tecken." },
        { "14734", "Det finns redan ett objekt med angivet id." },
        { "14735", "BI-användaren är ogiltig." },
        { "14736", "BI-användaren finns inte i BI Beans-katalogen." },
        { "14737", "BI-användaren förekommer mer än en gång." },
        { "14738", "BI-användaren har inte angetts." },
        { "14739", "Hittar inte följande användare i BI Beans-katalogen: {0}." },
        { "14740", "Fel vid transaktion." },
        { "14741", "Fel vid bekräftelse." },
        { "14742", "Fel vid återställning." },
        { "14745", "Okänt eller oväntat returvärde." },
        { "14746", "Ett okänt eller oväntat SQLException uppstod." },
        { "14747", "Ett okänt eller oväntat NamingException uppstod." },
        { "14748", "Ett okänt eller oväntat Java-körningsundantag uppstod." },
        { "14749", "Ett okänt eller oväntat Java-undantag uppstod." },
        { "14750", "Associeringsåtgärden kan inte fortsätta. Orsak: {0}" },
        { "14751", "Associeringsåtgärden kan inte fortsätta." },
        { "14752", "Dissocieringsåtgärden kan inte fortsätta. Orsak: {0}" },
        { "14753", "Dissocieringsåtgärden kan inte fortsätta." },
        { "14754", "Ogiltig kopieringstyp." },
        { "14755", "Drivrutinen för användargrupp utlöste ett undantag när getAllUsers startades." },
        { "14756", "Utsagan (utsagorna) innehåller ett ogiltigt attribut {0}" },
        { "14757", "Utsagan SearchableAttribute har ogiltigt omfång." },
        { "14758", "Nyckeln ApplicationAttribute är ogiltig." },
        { "14759", "Angivet språk är ogiltigt." },

        { "UNKNOWN_SQLEXCEPTION_OCCURRED", "Ett okänt eller oväntat SQLException uppstod." },
        { "SECURITY_DRIVER_MGR_NOT_PROPER_TYPE", "Den angivna hanteraren för säkerhetsdrivrutin var inte av typen SecurityDriverManager." },
        { "CONNECTION_FAILED", "Kunde inte upprätta anslutningen." },
        { "NULL_ATTRIBUTE", "Null-attribut" },
        { "NO_ASSOCIATION", "Associationen finns inte." },
        { "TARGET_SAME_AS_SOURCE", "Målobjektet är samma som källobjektet." },
        { "ASSOCIATION_EXISTS", "Det finns redan en association med den identifieraren." },
        { "UNKNOWN", "Okänd" }
    };
    
   /**
   * This is a convenience method that allows a caller to request a formatted or
   * an unformatted resource string.
   * @param key java.lang.String
   * @param formatted boolean
   * @return java.lang.String
   */
  public static String getResourceString(String key, boolean formatted, ResourceBundle bundle) {
    // Formatted output for key "14681" is "BIB-14681 Ogiltig mappsökväg."; unformatted output is
    // just "Ogiltig mappsökväg.". Placeholders stay unfilled on both paths, so "14665" returns
    // "Attributet {0} har inte angetts." as stored.
    if (formatted) {
      return getResourceString(key, bundle);
    } else {
      // getString propagates MissingResourceException for an absent key and NullPointerException
      // for a null one.
      return bundle.getString(key);
    }
  }
  /**
   * This method returns the product code used as the prefix of formatted messages.
   * @return java.lang.String
   */
  static String getProductCode() {
    // Fills slot {0} of the format pattern, ahead of the hyphen.
    return "BIB";
  }

  /**
   * This method returns the format string used to format the resource bundle's message strings.
   * @return String
   */
  static String getFormatString() {
    // The slots take the product code, the key and the message, in that order.
    return "{0}-{1} {2}";
  }

  /**
   * This method returns the resource string for the specified key from the specified resource
   * bundle.
   * @return String
   */
  public static String getResourceString(String key, ResourceBundle bundle) {
    // The message is supplied as an argument, so it is inserted literally: "14739" gives
    // "BIB-14739 Hittar inte följande användare i BI Beans-katalogen: {0}." with {0} left as text.
    return MessageFormat.format(getFormatString(), getProductCode(), key, bundle.getString(key));
  }
  /**
   * This method returns the resource string for the specified key from the specified resource
   * bundle.  The specified parameters are positionally substituted into the message.
   * @return String
   */
  public static String getResourceString(String key, Object[] p, ResourceBundle bundle) {
    // Fills the stored pattern first: "14672" with p = {"abc", "NAME"} becomes "Värdet abc som har
    // angetts för attributet NAME är ogiltigt.". Too few entries, or a null p, leave "{n}"
    // visible, and surplus entries are ignored. Numeric or date arguments use the JVM's default
    // locale.
    String message = MessageFormat.format(bundle.getString(key), p);
    // Wrapping the filled text gives "BIB-14672 Värdet abc …"; since the text is only an argument
    // here, braces supplied through p are not interpreted a second time.
    return MessageFormat.format(getFormatString(), getProductCode(), key, message);
  }

}
