/*
 * Supplies Polish message texts for the JDBC storage layer as a ListResourceBundle keyed by
 * numeric error codes and a few symbolic names. It also offers static helpers that turn an entry
 * from whatever bundle the caller passes into a product-tagged message. ResourceBundle lookups
 * reach the table through getContents, while the helpers read text only through bundle.getString.
 * The formatted helpers prefix the text with the product code and the key, so "14673" comes out as
 * "BIB-14673 " followed by its text. The args variant first fills placeholders such as {0} inside
 * the entry itself, and no state is shared beyond the constant table.
 */
package oracle.dss.persistence.storagemanager.bi.mapping.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The _pl suffix is what lets ResourceBundle.getBundle choose this class when a Polish locale is
 * requested under the matching base name, so renaming it breaks that selection.
 */
public class JdbcAdapterBundle_pl extends ListResourceBundle
{
   /**
    * A public no-argument constructor is required because ResourceBundle.getBundle creates bundle
    * classes reflectively.
    */
   public JdbcAdapterBundle_pl()
   {
      super();
   }

   public Object[][] getContents()
   {
      // Hands back the shared static array itself with no copy; ListResourceBundle reads it to
      // build its key lookup, so each inner pair must be a String key followed by its value.
      return sMessageStrings;
   }

   /**
    * Keys are unique, but the numeric codes are not contiguous (14658 to 14664 and 14704 to 14714,
    * for example, are absent), so asking for a missing code makes getString throw
    * MissingResourceException rather than return a default. Entries containing {0} or {1} expect
    * arguments through the three-argument getResourceString; through the other helpers those
    * braces stay literal. Keys "14746" and "UNKNOWN_SQLEXCEPTION_OCCURRED" carry the same text.
    */
   private static final Object[][] sMessageStrings =
   {
      { "14650", "Argument \u015brodowiska ma warto\u015b\u0107 Null."},
      { "14651", "Nie okre\u015blono mened\u017cera programu obs\u0142ugi zabezpiecze\u0144."},
      { "14652", "Wtyczkowy program obs\u0142ugi identyfikacji zg\u0142osi\u0142 wyj\u0105tek."},
      { "14653", "Wtyczkowy program obs\u0142ugi po\u0142\u0105czenia zg\u0142osi\u0142 wyj\u0105tek."},
      { "14654", "Program obs\u0142ugi wtyczkowych u\u017cytkownik\u00f3w zg\u0142osi\u0142 wyj\u0105tek."},
      { "14655", "Nie mo\u017cna zainicjalizowa\u0107 mened\u017cera przechowywania opartego na systemie RDBMS. Pow\u00f3d: {0}"},
      { "14656", "Nie znaleziono schematu Katalogu BI Beans lub schemat ten jest niekompletny"},
      { "14657", "Wykryto niezgodn\u0105 wersj\u0119 schematu Katalogu BI Beans. PLSQL jest w wersji {0}, a Java - w wersji {1}."},
      { "14665", "Nie podano atrybutu {0}."},
      { "14666", "Elementy modyfikuj\u0105ce nie mog\u0105 mie\u0107 warto\u015bci Null."},
      { "14667", "Nie podano warto\u015bci modyfikuj\u0105cej dla atrybutu {0}."},
      { "14668", "Istnieje wiele warto\u015bci dla atrybutu {0}."},
      { "14669", "Atrybut {0} jest wstawiony wi\u0119cej ni\u017c jeden raz."},
      { "14670", "Nie mo\u017cna zmodyfikowa\u0107 obiektu; nazwa ju\u017c istnieje."},
      { "14671", "Atrybut {0} nie mo\u017ce zosta\u0107 zmodyfikowany przez u\u017cytkownika."},
      { "14672", "Warto\u015b\u0107 {0} podana dla atrybutu {1} jest niepoprawna."},
      { "14673", "Przekroczono limit czasu dla zapytania."},
      { "14674", "Obiekt nie mo\u017ce by\u0107 ponownie powi\u0105zany jako folder."},
      { "14676",
        "Liczba identyfikator\u00f3w relacji nie odpowiada liczbie " +
        "identyfikator\u00f3w powi\u0105za\u0144." },
      { "14679", "Nie znaleziono powi\u0105zania."},
      { "14680", "W hierarchii obiekt\u00f3w wyst\u0119puje cykliczne odwo\u0142anie."},
      { "14681", "Niepoprawna \u015bcie\u017cka folderu."},
      { "14682", "W operacji wi\u0105zania nie podano identyfikatora folderu."},
      { "14683", "Relacja mi\u0119dzy dwoma obiektami ju\u017c istnieje."},
      { "14684", "Program obs\u0142ugi spo\u0142eczno\u015bci u\u017cytkownik\u00f3w ma warto\u015b\u0107 Null."},
      { "14685", "Nie podano warto\u015bci dla identyfikatora powi\u0105zania."},
      { "14686", "Warto\u015b\u0107 powi\u0105zania nie jest typu napisowego."},
      { "14687", "Podane argumenty s\u0105 dla tej operacji niepoprawne."},
      { "14688", "Niedozwolona operacja kopiowania; nie mo\u017cna skopiowa\u0107 folderu g\u0142\u00f3wnego."},
      { "14689", "Nie mo\u017cna od\u0142\u0105czy\u0107 folderu."},
      { "14690", "Niedozwolona operacja przenoszenia; folder docelowy jest podfolderem folderu \u017ar\u00f3d\u0142owego."},
      { "14691", "Niedozwolona operacja przenoszenia; nie mo\u017cna przenie\u015b\u0107 folderu g\u0142\u00f3wnego."},
      { "14692", "Niedozwolona operacja kopiowania; folder docelowy jest podfolderem folderu \u017ar\u00f3d\u0142owego."},
      { "14694", "Operacja {0} nie jest obs\u0142ugiwana."},
      { "14695", "Niewystarczaj\u0105ce uprawnienia do folderu."},
      { "14696", "Niewystarczaj\u0105ce uprawnienia do folderu \u017ar\u00f3d\u0142owego."},
      { "14697", "Niewystarczaj\u0105ce uprawnienia do folderu docelowego."},
      { "14698", "Niewystarczaj\u0105ce uprawnienia do folderu w hierarchii."},
      { "14699", "U\u017cytkownik nie ma uprawnie\u0144 do tego folderu."},
      { "14700", "Brak uprawnie\u0144 do folderu \u017ar\u00f3d\u0142owego."},
      { "14701", "Brak uprawnie\u0144 do folderu docelowego."},
      { "14702", "Brak uprawnie\u0144 do folderu w hierarchii."},
      { "14703", "Niepoprawne uprawnienie."},
      { "14715", "Nie znaleziono folderu g\u0142\u00f3wnego."},
      { "14716", "Nie znaleziono folderu"},
      { "14717", "Nie znaleziono folderu \u017ar\u00f3d\u0142owego."},
      { "14718", "Nie znaleziono folderu docelowego."},
      { "14719", "Nie znaleziono folderu nadrz\u0119dnego."},
      { "14720", "Miejsce docelowe nie jest folderem."},
      { "14721", "Folder ju\u017c istnieje."},
      { "14722", "Istniej\u0105 elementy zale\u017cne od folderu"},
      { "14723", "Nie mo\u017cna usun\u0105\u0107 folderu."},
      { "14724", "Nie znaleziono podanej \u015bcie\u017cki."},
      { "14725", "Nie znaleziono obiektu."},
      { "14726", "Obiekt ju\u017c istnieje w tym folderze."},
      { "14727", "Obiekt ma elementy zale\u017cne."},
      { "14728", "Nie znaleziono obiektu \u017ar\u00f3d\u0142owego."},
      { "14729", "Nie znaleziono obiektu docelowego."},
      { "14730",
        "Nazwane obiekty nie istniej\u0105 w podanej hierarchii. " +
        "Obiekty nie mog\u0105 zosta\u0107 utrwalone." },
      { "14731",
        "Hierarchia obiekt\u00f3w zawiera nazwany obiekt, kt\u00f3rego " +
        "atrybut OBJECT_ID nie ma warto\u015bci." },
      { "14732",
        "Obiekt anonimowy nie mo\u017ce by\u0107 wsp\u00f3\u0142u\u017cytkowany przez " +
        "obiekt nazwany ani przez obiekt anonimowy." },
      { "14733", "\u015acie\u017cka dost\u0119pu do folderu sk\u0142ada si\u0119 z ponad 2000 znak\u00f3w."},
      { "14734", "Obiekt o podanym identyfikatorze ju\u017c istnieje."},
      { "14735", "BIUser nie jest poprawny."},
      { "14736", "BIUser nie istnieje w Katalogu BI Beans."},
      { "14737", "BIUser wyst\u0119puje wi\u0119cej ni\u017c jeden raz."},
      { "14738", "BIUser nie jest okre\u015blony."},
      { "14739", "W Katalogu BI Beans nie znaleziono nast\u0119puj\u0105cych u\u017cytkownik\u00f3w: {0}."},
      { "14740", "B\u0142\u0105d podczas transakcji."},
      { "14741", "B\u0142\u0105d podczas zatwierdzania."},
      { "14742", "B\u0142\u0105d podczas wycofywania."},
        { "14745", "Zosta\u0142a zwr\u00f3cona warto\u015b\u0107 nieznana lub nieoczekiwana."},
        { "14746", "Wyst\u0105pi\u0142 nieznany lub nieoczekiwany wyj\u0105tek SQL."},
        { "14747", "Wyst\u0105pi\u0142 nieznany lub nieoczekiwany wyj\u0105tek nazewniczy."},
        { "14748", "Wyst\u0105pi\u0142 nieznany lub nieoczekiwany wyj\u0105tek \u015brodowiska wykonawczego Javy."},
        { "14749", "Wyst\u0105pi\u0142 nieznany lub nieoczekiwany wyj\u0105tek Javy."},
        { "14750", "Operacja wi\u0105zania nie mo\u017ce by\u0107 kontynuowana z nast\u0119puj\u0105cego powodu: {0}"},
        { "14751", "Operacja wi\u0105zania nie mo\u017ce by\u0107 kontynuowana."},
        { "14752", "Operacja usuwania wi\u0105zania nie mo\u017ce by\u0107 kontynuowana z nast\u0119puj\u0105cego powodu: {0}"},
        { "14753", "Operacja usuwania wi\u0105zania nie mo\u017ce by\u0107 kontynuowana."},
        { "14754", "Niepoprawny typ kopiowania."},
        { "14755", "Program obs\u0142ugi spo\u0142eczno\u015bci u\u017cytkownik\u00f3w zg\u0142osi\u0142 wyj\u0105tek, gdy wywo\u0142ano getAllUsers."},
        { "14756", "Predykat (lub predykaty) zawiera niepoprawny atrybut {0}"},
        { "14757", "Predykat SearchableAttribute zawiera niepoprawny zakres."},
        { "14758", "Klucz atrybutu aplikacji (ApplicationAttribute) jest niepoprawny."},
        { "14759", "Podane ustawienie narodowe jest niepoprawne."},
      { "UNKNOWN_SQLEXCEPTION_OCCURRED", "Wyst\u0105pi\u0142 nieznany lub nieoczekiwany wyj\u0105tek SQL." },
      { "SECURITY_DRIVER_MGR_NOT_PROPER_TYPE", "Podany mened\u017cer programu obs\u0142ugi zabezpiecze\u0144 nie by\u0142 typu SecurityDriverManager." },
      { "CONNECTION_FAILED", "Nie uda\u0142o si\u0119 nawi\u0105za\u0107 po\u0142\u0105czenia." },
      { "NULL_ATTRIBUTE", "Atrybut Null" },
      { "NO_ASSOCIATION", "Powi\u0105zanie nie istnieje." },
      { "TARGET_SAME_AS_SOURCE", "Obiekt docelowy jest identyczny z obiektem \u017ar\u00f3d\u0142owym." },
      { "ASSOCIATION_EXISTS", "Ju\u017c istnieje powi\u0105zanie o tym  identyfikatorze." },
      { "UNKNOWN", "Nieznane" }
   };

   // Returns the string whose key is 'key'.  'formatted' indicates whether the string
   // is to be formatted with the product-specific detail.  If not formatted, it is
   // just the string from the bundle.
   public static String getResourceString(String key, boolean formatted, ResourceBundle bundle)
   {
      // The flag only chooses between the prefixed form and the raw bundle text; neither branch
      // substitutes placeholders, so for "14665" both results still contain a literal {0}.
      if (formatted)
      {
        // Delegates to the two-argument overload, giving for example "BIB-14673 " followed by the
        // timeout text.
        return (getResourceString(key, bundle));
      }
      else
      {
        // Raw text with no product prefix; a missing key throws MissingResourceException from
        // getString.
        return bundle.getString(key);
      }
   }

   // Returns the formatted string whose key is 'key' from the bundle 'bundle'.
   public static String getResourceString(String key, ResourceBundle bundle)
   {
        // The entry text goes in as argument {2} rather than as the pattern, so any braces or
        // apostrophes in it are copied unchanged; only the fixed pattern from getFormatString is
        // parsed.
        return MessageFormat.format(getFormatString(), new Object[] {getProductCode(), key, bundle.getString(key)});
   }

   // Returns the formatted string whose key is 'key' from the bundle 'bundle',
   // using the message format arguments pointed to by 'args'.
   public static String getResourceString(String key, Object[] args, ResourceBundle bundle)
   {
        // Here the entry itself is the MessageFormat pattern: with key "14739" and args {"u1, u2"}
        // the {0} is replaced by "u1, u2". Apostrophes in an entry would act as MessageFormat
        // quotes, and a placeholder with no matching argument is left written as {n}.
        String baseMsg = MessageFormat.format(bundle.getString(key), args);
        // The already-filled message is then wrapped as argument {2}, so its content is not parsed
        // a second time; the result reads "BIB-14739 " followed by the filled text.
        return MessageFormat.format(getFormatString(), new Object[] {getProductCode(), key, baseMsg});
   }

   /**
    * Product code placed before the hyphen in every prefixed message produced by both formatted
    * overloads.
    */
   static String getProductCode() { return "BIB"; }
   /**
    * Pattern for the prefixed form: {0} product code, {1} bundle key, {2} message. Because the key
    * is passed as a String, "14673" is inserted verbatim, whereas a Number there would be
    * locale-formatted with grouping separators.
    */
   static String getFormatString() { return "{0}-{1} {2}"; }
}
