/*
 * Supplies the Slovak text for the storage adapter's error messages as a ListResourceBundle, keyed
 * by numeric codes such as "14681" and by a few symbolic names such as "CONNECTION_FAILED". The
 * Java resource-bundle machinery reads the key/value table through getContents, while the static
 * helpers accept any ResourceBundle and turn a key into display text. Formatting has two stages:
 * the Object[] overload first fills the message's own placeholders, then every formatted path
 * wraps the text with the product code and key through the shared "{0}-{1} {2}" pattern.
 */
package oracle.dss.persistence.storagemanager.bi.mapping.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class JdbcAdapterBundle_sk extends ListResourceBundle {

  /**
   * ResourceBundle.getBundle creates bundle classes reflectively, so this public no-argument
   * constructor must stay; all message data is static, so no per-instance setup happens here.
   */
  public JdbcAdapterBundle_sk() {
    super();
  }

  /**
   * This method returns the array of all messages contained in this resource bundle.
   * @return Object[][]
   */
   public Object[][] getContents() {
    // ListResourceBundle calls this on first lookup to build its key map; the same static array is
    // returned each time rather than a copy.
    return sMessageStrings;
  }

    /**
     * Each row is a {key, message} pair, and messages containing {0} or {1} are MessageFormat
     * patterns meant for the Object[] overload of getResourceString. The numeric keys have gaps
     * (14675 and 14677 are absent, for example), so looking them up ends in
     * MissingResourceException unless a parent bundle holds them. The array is filled when the
     * class loads, so declaring it after getContents does no harm.
     */
    private static final Object[][] sMessageStrings = {
        { "14650", "Argument prostredia je nezadaný." },
        { "14651", "Správca ovládačov zabezpečenia nie je zadaný." },
        { "14652", "Pripojiteľný autentifikačný ovládač ohlásil výnimku." },
        { "14653", "Pripojiteľný pripojovací ovládač ohlásil výnimku." },
        { "14654", "Pripojiteľný ovládač komunity používateľov ohlásil výnimku." },
        { "14655", "Správca pamäťového priestoru na báze RDBMS sa nemôže iniciovať z nasledujúceho dôvodu: {0}" },
        { "14656", "Schéma katalógu BI Beans sa nenašla, alebo je neúplná" },
        { "14657", "Zistila sa nekompatibilná verzia schémy katalógu BI Beans. Verzia PLSQL je {0} a verzia Java je {1}." },
        { "14665", "Atribút {0} nie je špecifikovaný." },
        { "14666", "Položky úpravy nemôžu byť nezadané." },
        { "14667", "Upravená hodnota nezadaná pre atribút {0}." },
        { "14668", "Pre atribút {0} existuje viacero hodnôt." },
        { "14669", "Atribút {0} je vložený viac ako raz." },
        { "14670", "Nemožno upraviť objekt; názov už existuje." },
        { "14671", "Atribút {0} nemôže byť upravený používateľom." },
        { "14672", "Hodnota {0} zadaná pre atribút {1} je neplatná." },
        { "14673", "Časový limit pre dopyt prekročený." },
        { "14674", "Objekt nemôže byť opätovne viazaný ako priečinok." },
        { "14676", "Počet identifikátorov vzájomných vzťahov sa nezhoduje s počtom pričlenení." },
        { "14679", "Pričlenenie nenájdené." },
        { "14680", "V hierarchii objektov existuje zacyklený odkaz." },
        { "14681", "Neplatná cesta k priečinku." },
        { "14682", "V operácii viazania nie je zadané ID priečinka." },
        { "14683", "Vzťah medzi dvoma objektmi už existuje." },
        { "14684", "Ovládač komunity používateľov je nezadaný." },
        { "14685", "Hodnota pre identifikátor asociácie nezadaná." },
        { "14686", "Hodnota pričlenenia nie je typu reťazec." },
        { "14687", "Argumenty zadané pre túto operáciu sú neplatné." },
        { "14688", "Neprípustná operácia kopírovania. Nemožno kopírovať hlavný priečinok." },
        { "14689", "Nemožno zrušiť viazanie priečinka." },
        { "14690", "Neplatná operácia premiestnenia. Cieľový priečinok je podpriečinkom zdrojového priečinka." },
        { "14691", "Neprípustná operácia premiestňovania. Nemožno premiestniť hlavný priečinok." },
        { "14692", "Neplatná operácia kopírovania. Cieľový priečinok je podpriečinkom zdrojového priečinka." },
        { "14694", "Operácia {0} nie je podporovaná." },
        { "14695", "Nedostatočné privilégiá pre priečinok." },
        { "14696", "Nedostatočné privilégiá pre zdrojový priečinok." },
        { "14697", "Nedostatočné privilégiá pre cieľový priečinok." },
        { "14698", "Nedostatočné privilégiá pre priečinok v hierarchii." },
        { "14699", "Žiadne privilégiá pre používateľa v tomto priečinku." },
        { "14700", "Žiadne privilégiá pre zdrojový priečinok." },
        { "14701", "Žiadne privilégiá pre cieľový priečinok." },
        { "14702", "Žiadne privilégiá pre priečinok v hierarchii." },
        { "14703", "Neplatné privilégium." },
        { "14715", "Hlavný priečinok sa nenašiel." },
        { "14716", "Priečinok sa nenašiel" },
        { "14717", "Zdrojový priečinok sa nenašiel." },
        { "14718", "Cieľový priečinok sa nenašiel." },
        { "14719", "Nadradený priečinok sa nenašiel." },
        { "14720", "Cieľ nie je priečinkom." },
        { "14721", "Priečinok už existuje." },
        { "14722", "Priečinok má závislé objekty" },
        { "14723", "Nemožno odstrániť priečinok." },
        { "14724", "Zadaná cesta sa nenašla." },
        { "14725", "Objekt sa nenašiel." },
        { "14726", "Objekt v tomto priečinku už existuje." },
        { "14727", "Objekt má závislé objekty." },
        { "14728", "Zdrojový objekt sa nenašiel." },
        { "14729", "Cieľový objekt sa nenašiel." },
        { "14730", "Pomenované objekty v zadanej hierarchii neexistujú. Objekt nemôže byť perzistovaný." },
        { "14731", "Hierarchia objektov obsahuje pomenovaný objekt bez hodnoty pre atribút OBJECT_ID." },
        { "14732", "Anonymný objekt nemožno zdieľať pomenovaným objektom a anonymným objektom." },
        { "14733", "Názov cesty priečinka prekračuje 2000 znakov." },
        { "14734", "Objekt so zadaným ID už existuje." },
        { "14735", "BIUser nie je platný." },
        { "14736", "BIUser neexistuje v katalógu BI Beans." },
        { "14737", "BIUser existuje viac ako raz." },
        { "14738", "BIUser nie je špecifikovaný." },
        { "14739", "Nemožno nájsť nasledujúcich používateľov v katalógu BI Beans: {0}." },
        { "14740", "Chyba počas transakcie." },
        { "14741", "Chyba počas potvrdzovania." },
        { "14742", "Chyba počas vykonávania rollbacku." },
        { "14745", "Neznáma alebo neočakávaná návratová hodnota." },
        { "14746", "Vyskytla sa neznáma alebo neočakávaná výnimka SQLException." },
        { "14747", "Vyskytla sa neznáma alebo neočakávaná výnimka NamingException." },
        { "14748", "Vyskytla sa neznáma alebo neočakávaná výnimka Java runtime." },
        { "14749", "Vyskytla sa neznáma alebo neočakávaná výnimka Java." },
        { "14750", "Operácia pričlenenia nemôže pokračovať z nasledujúceho dôvodu: {0}" },
        { "14751", "Operácia pričlenenia nemôže pokračovať." },
        { "14752", "Operácia odčlenenia nemôže pokračovať z nasledujúceho dôvodu: {0}" },
        { "14753", "Operácia odčlenenia nemôže pokračovať." },
        { "14754", "Neplatný typ kopírovania." },
        { "14755", "Ovládač komunity používateľov ohlásil výnimku pri vyvolaní getAllUsers." },
        { "14756", "Predikáty obsahujú neplatný atribút {0}" },
        { "14757", "Predikát SearchableAttribute obsahuje neplatný rozsah." },
        { "14758", "Kľúč atribútu aplikácie je neplatný." },
        { "14759", "Zadané lokálne nastavenie je neplatné." },

        { "UNKNOWN_SQLEXCEPTION_OCCURRED", "Vyskytla sa neznáma alebo neočakávaná výnimka SQLException." },
        { "SECURITY_DRIVER_MGR_NOT_PROPER_TYPE", "Zadaný správca ovládačov zabezpečenia nebol typu SecurityDriverManager." },
        { "CONNECTION_FAILED", "Pripojenie nebolo možné nadviazať." },
        { "NULL_ATTRIBUTE", "Nezadaný atribút" },
        { "NO_ASSOCIATION", "Pričlenenie neexistuje." },
        { "TARGET_SAME_AS_SOURCE", "Cieľový objekt je ten istý ako zdrojový objekt." },
        { "ASSOCIATION_EXISTS", "Pričlenenie s daným identifikátorom už existuje." },
        { "UNKNOWN", "Neznáme" }
    };
    
   /**
   * This is a convenience method that allows a caller to request a formatted or
   * an unformatted resource string.
   * @param key java.lang.String
   * @param formatted boolean
   * @return java.lang.String
   */
  public static String getResourceString(String key, boolean formatted, ResourceBundle bundle) {
    // With formatted true, key "14681" gives "BIB-14681 Neplatná cesta k priečinku."; with false
    // only the stored text comes back. Neither branch fills placeholders, so "14665" keeps a
    // literal {0}.
    if (formatted) {
      return getResourceString(key, bundle);
    } else {
      // An unknown key raises MissingResourceException and a null key raises NullPointerException
      // from getString; neither is caught here.
      return bundle.getString(key);
    }
  }
  /**
   * This method returns the product code used as the prefix of formatted messages.
   * @return java.lang.String
   */
  static String getProductCode() {
    // Fills slot {0} of the format pattern, the part before the hyphen.
    return "BIB";
  }

  /**
   * This method returns the format string used to format the resource bundle's message strings.
   * @return String
   */
  static String getFormatString() {
    // The slots are product code, key and message text, so output reads "code-key message".
    return "{0}-{1} {2}";
  }

  /**
   * This method returns the resource string for the specified key from the specified resource
   * bundle.
   * @return String
   */
  public static String getResourceString(String key, ResourceBundle bundle) {
    // The message goes in as an argument, not as part of the pattern, so its braces are copied
    // verbatim: "14655" yields "BIB-14655 Správca … dôvodu: {0}" with the placeholder unfilled.
    return MessageFormat.format(getFormatString(), getProductCode(), key, bundle.getString(key));
  }
  /**
   * This method returns the resource string for the specified key from the specified resource
   * bundle.  The specified parameters are positionally substituted into the message.
   * @return String
   */
  public static String getResourceString(String key, Object[] p, ResourceBundle bundle) {
    // First pass: for "14672" with p = {"abc", "NAME"}, this gives "Hodnota abc zadaná pre atribút
    // NAME je neplatná.". Missing entries, or a null p, leave "{n}" in place, and extra entries
    // are ignored. Numbers and dates in p follow the JVM's default locale, not Slovak.
    String message = MessageFormat.format(bundle.getString(key), p);
    // Second pass adds the prefix, giving "BIB-14672 Hodnota abc …"; braces that came in through p
    // are not parsed again because the filled text is only an argument.
    return MessageFormat.format(getFormatString(), getProductCode(), key, message);
  }

}
