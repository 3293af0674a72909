package oracle.dss.persistence.storagemanager.bi.mapping.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Found by ResourceBundle.getBundle for Italian locales through the "_it" suffix on the base name,
 * so the class must stay public with its implicit no-argument constructor. Keys not listed here
 * fall through to the parent bundle that getBundle chains in.
 */
public class JdbcAdapterBundle_it extends ListResourceBundle {

   @Override
   public Object[][] getContents() {
      // Returns the shared static table, not a copy. ListResourceBundle loads it on first lookup
      // and answers later lookups from its own map.
      return sMessageStrings;
   }

   /**
    * Each row is a key and its text. Numeric keys also serve as the error number printed after the
    * product code, so they must match the other locale bundles. Texts that carry {n} placeholders
    * are MessageFormat patterns and write apostrophes as '' (as in "l''attributo"), which
    * formatting turns into one. Texts without placeholders write a single apostrophe. In 14672 {0}
    * is the value and {1} the attribute name.
    */
   private static final Object[][] sMessageStrings = new Object[][]
   {
      { "14650", "L'argomento dell'ambiente è nullo."},
      { "14651", "Il manager del driver di sicurezza non è specificato."},
      { "14652", "È stata generata un'eccezione dal driver di autenticazione collegabile."},
      { "14653", "È stata generata un'eccezione dal driver di connessione collegabile."},
      { "14654", "È stata generata un'eccezione dal driver di comunità utente collegabile."},
      { "14655", "Impossibile inizializzare Storage Manager basato su RDBMS, motivo: {0}."},
      { "14656", "Schema del catalogo BI Beans non trovato o incompleto."},
      { "14657", "Rilevata una versione non compatibile dello schema del catalogo BI Beans. La versione PLSQL è {0} e la versione Java è {1}."},
      { "14665", "Attributo {0} non specificato."},
      {"14666", "Gli elementi di modifica non possono essere nulli."},
      {"14667", "Valore di modifica non fornito per l''attributo {0}."},
      {"14668", "Esistono più valori per l''attributo {0}."},
      {"14669", "L''attributo {0} è stato inserito più di una volta."},
      {"14670", "Impossibile modificare l'oggetto; nome già esistente."},
      {"14671", "L''attributo {0} non può essere modificato dall''utente."},
      {"14672", "Valore {0} non valido fornito per l''attributo {1}."},
      {"14673", "Tempo limite superato per la query."},
      {"14674", "L'oggetto non può essere riassociato come una cartella."},
      {"14676", "Il numero degli identificativi di relazione non corrisponde al numero delle associazioni."},
      {"14679", "Associazione non trovata."},
      {"14680", "Esiste un riferimento circolare nella gerarchia degli oggetti."},
      {"14681", "Percorso della cartella non valido."},
      {"14682", "ID della cartella non specificato nell'operazione di associazione."},
      {"14683", "La relazione tra due oggetti esiste già."},
      {"14684", "Il driver di comunità utente è nullo."},
      {"14685", "Valore per l'identificativo di associazione non fornito."},
      {"14686", "Il valore di associazione non è di tipo String."},
      {"14687", "Gli argomenti specificati per questa operazione non sono validi."},
      {"14688", "Operazione di copia non consentita; impossibile copiare la cartella radice."},
      {"14689", "Impossibile annullare l'associazione della cartella."},
      {"14690", "Operazione di spostamento non valida; la cartella di destinazione è una cartella secondaria della cartella di origine."},
      {"14691", "Operazione di spostamento non consentita; impossibile spostare la cartella radice."},
      {"14692", "Operazione di copia non valida; la cartella di destinazione è una cartella secondaria della cartella di origine."},
      {"14694", "Operazione {0} non supportata."},
      {"14695", "Privilegi insufficienti per la cartella."},
      {"14696", "Privilegi insufficienti per la cartella di origine."},
      {"14697", "Privilegi insufficienti per la cartella di destinazione."},
      {"14698", "Privilegi insufficienti per una cartella nella gerarchia."},
      {"14699", "Nessun privilegio per l'utente in questa cartella."},
      {"14700", "Nessun privilegio per la cartella di origine."},
      {"14701", "Nessun privilegio per la cartella di destinazione."},
      {"14702", "Nessun privilegio per una cartella nella gerarchia."},
      {"14703", "Privilegio non valido."},
      {"14715", "Cartella radice non trovata."},
      {"14716", "Cartella non trovata"},
      {"14717", "Cartella di origine non trovata."},
      {"14718", "Cartella di destinazione non trovata."},
      {"14719", "Cartella padre non trovata."},
      {"14720", "La destinazione non è una cartella."},
      {"14721", "Cartella già esistente."},
      {"14722", "La cartella include elementi dipendenti"},
      {"14723", "Impossibile eliminare la cartella."},
      {"14724", "Percorso specificato non trovato."},
      {"14725", "Oggetto non trovato."},
      {"14726", "Oggetto già esistente in questa cartella."},
      {"14727", "L'oggetto include elementi dipendenti"},
      {"14728", "Oggetto di origine non trovato."},
      {"14729", "Oggetto di destinazione non trovato."},
      {"14730", "Gli oggetti denominati non esistono nella gerarchia specificata. L'oggetto non può essere reso persistente."},
      {"14731", "La gerarchia oggetti contiene un oggetto denominato senza valori per l'attributo OBJECT_ID."},
      {"14732", "L'oggetto anonimo non può essere condiviso da un oggetto denominato e un oggetto anonimo."},
      {"14733", "Il nome del percorso della cartella supera i 2000 caratteri."},
      {"14734", "Oggetto con ID specificato già esistente."},
      {"14735", "BIUser non valido."},
      {"14736", "BIUser non esiste nel catalogo BI Beans."},
      {"14737", "BIUser esiste più di una volta."},
      {"14738", "BIUser non specificato."},
      {"14739", "Impossibile individuare i seguenti utenti nel catalogo BI Beans: {0}."},
      {"14740", "Errore durante la transazione."},
      {"14741", "Errore sul commit."},
      {"14742", "Errore sul rollback."},
      {"14745", "Valore restituito non riconosciuto o non previsto."},
      {"14746", "SQLException sconosciuta o non prevista."},
      {"14747", "NamingException sconosciuta o non prevista."},
      {"14748", "Eccezione Java Runtime sconosciuta o non prevista."},
      {"14749", "Eccezione Java sconosciuta o non prevista."},
      {"14750", "Impossibile continuare con l''operazione di associazione, motivo: {0}"},
      {"14751", "Impossibile continuare con l'operazione di associazione."},
      {"14752", "Impossibile continuare con l''operazione di dissociazione, motivo: {0}"},
      {"14753", "Impossibile continuare con l'operazione di dissociazione."},
      {"14754", "Tipo di copia non valido."},
      {"14755", "È stata generata un'eccezione dal driver di comunità utente quando getAllUsers è stato richiamato."},
      {"14756", "Il predicato o i predicati contengono un attributo non valido {0}"},
      {"14757", "Il predicato SearchableAttribute contiene un ambito non valido."},
      {"14758", "Chiave ApplicationAttribute non valida."},
      {"14759", "Impostazioni nazionali specificate non valide."},
      {"UNKNOWN_SQLEXCEPTION_OCCURRED", "SQLException sconosciuta o non prevista."},
      {"SECURITY_DRIVER_MGR_NOT_PROPER_TYPE", "Il manager del driver di sicurezza specificato non era del tipo SecurityDriverManager."},
      {"CONNECTION_FAILED", "Impossibile stabilire la connessione."},
      {"NULL_ATTRIBUTE", "Attributo nullo"},
      {"NO_ASSOCIATION", "Associazione non esistente."},
      {"TARGET_SAME_AS_SOURCE", "L'oggetto di destinazione corrisponde all'oggetto di origine."},
      {"ASSOCIATION_EXISTS", "Associazione con quell'identificativo già esistente."},
      {"UNKNOWN", "Sconosciuto"},
   };

   //
   //  Static wrapper methods setup to facilite the ease of loading a
   // resource string and formatting it in a consistent manner
   //
   /**
    * Get the resource string for a given key and append the specified code to it. The purpose of
    * appending the code is to allow errors and exceptions to be logged and reported back with the
    * associated error code.
    * @param key The resource key value
    * @param shouldTranslate If true, prefix the product code and key to the returned string; if false,
    * return the plain resource string
    * @param rb The resource bundle associated with the key
    * @return The formatted string consisting of product code, key and resource string
    */
   public static String getResourceString(String key, boolean shouldTranslate, ResourceBundle rb)
   {
      // When false, the text is returned raw, with no code prefix and no MessageFormat pass, so
      // placeholders and doubled apostrophes appear as stored. An unknown key makes rb.getString
      // throw MissingResourceException either way.
      if (shouldTranslate)
         return getResourceString(key, rb);
      else
         return rb.getString(key);
   }

   /**
    * Load the resource string, and append the specified code
    * @param key The resource key value
    * @param rb The resource bundle associated with the key
    * @return The formatted string consisting of product code, key and resource string
    */
   public static String getResourceString(String key, ResourceBundle rb)
   {
         // The text goes in as argument {2} and is not parsed. Its placeholders stay unfilled and
         // a stored '' stays doubled, so parameterised texts belong with the overload that takes
         // arguments.
         return MessageFormat.format(getFormatString(), getProductCode(), key, rb.getString(key));
   }

   /**
    * Load the resource string, and append the specified code
    * @param key The resource key value
    * @param arguments The input arguments for the resource string if any (may be null)
    * @param rb The resource bundle associated with the key
    * @return The formatted string consisting of product code, key and resource string
    */
   public static String getResourceString(String key, Object[] arguments, ResourceBundle rb)
   {
      // Parsing the text as a pattern fills placeholders and collapses '' to one apostrophe. A
      // null or short arguments array leaves each unmatched placeholder as "{n}" rather than
      // throwing.
      String message = MessageFormat.format(rb.getString(key), arguments);
      // Example: key "14667" with arguments {"NAME"} yields "Valore di modifica non fornito per
      // l'attributo NAME.", then "BIB-14667 Valore di modifica non fornito per l'attributo NAME."
      return MessageFormat . format(getFormatString(), getProductCode(), key, message);
   }

   /**
    * Internal method to get the project specific product code needed to format
    * messages.
    * @return The product code
    */
   static String getProductCode()
   {
      return "BIB";
   }

   /**
    * Internal method to get the format needed to append the product code and the
    * error message number to the resource string.
    * @return The format of resource string.
    */
   static String getFormatString()
   {
      // {0} is the product code, {1} the key, {2} the message, for example "BIB-14738 BIUser non
      // specificato." Every coded message built by these methods follows this layout.
      return "{0}-{1} {2}";
   }

}
