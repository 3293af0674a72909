/*
 * Italian texts for the security messages, with the same keys as the other language bundles and
 * the same static formatting helpers. ListResourceBundle reads the rows from getContents.
 * getResourceString takes a key, optional arguments and a bundle, fills placeholders when
 * arguments are given, then wraps the result as product code, dash, key, space, message. The
 * wrapping pattern and code come from getFormatString and getProductCode, so those two are the
 * only values to change for a different prefix layout.
 */
package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Picked by ResourceBundle.getBundle for Italian locales because of the _it suffix.
 */
public class SecurityBundle_it extends ListResourceBundle {

  /**
   * Returns the shared array without copying; entries must stay as two-element key/text rows.
   */
  public Object[][] getContents() {
    return sMessageStrings;
  }

  /**
   * Texts carrying {0} double their apostrophes (dell''offuscamento) so that MessageFormat prints
   * one. Texts without a placeholder, such as 17102, use a single apostrophe, which prints as
   * written only through the two-argument getResourceString.
   */
  private static final Object[][] sMessageStrings = {
	//////////////////////////////////////////////////////////////////////////////
	// General messages
	//
	{"17100", "Impostazioni di configurazione non specificate."},
	{"17101", "File di configurazione {0} non trovato."},
	{"17102", "L\'oggetto BISession non contiene le voci richieste."},
	{"17103", "L\'eccezione si \u00e8 verificata durante la lettura del file di configurazione."},
	{"17104", "Nome di classe del driver di autenticazione collegabile non specificato."},
	{"17105", "Nome di classe del driver di connessione collegabile non specificato."},
	{"17106", "Voci richieste mancanti nelle impostazioni di configurazione; specificare 5 voci "
					+ "che corrispondono ai driver."},
	{"17107", "Impostazioni del file di configurazione non valide, motivo: {0}."},
	{"17108", "Primo campo non valido alla riga numero {0}."},
	{"17109", "Secondo campo non valido alla riga numero {0}."},
	{"17110", "Terzo campo non valido alla riga numero {0}."},
	{"17111", "Quarto campo non valido alla riga numero {0}."},
	{"17112", "File di configurazione non inizializzato."},
	{"17113", "Impossibile continuare l\'\'operazione, motivo: {0} "},
	{"17114", "Nome di classe del driver di comunit\u00e0 utente collegabile non specificato."},
	{"17115", "La comunit\u00e0 utente collegabile pu\u00f2 essere specificata solo per questa sessione."},
	{"17116", "Classe del driver di comunit\u00e0 utente collegabile {0} non trovata."},
  	{"17148", "Flusso di input non valido."},
	{"17149", "Eccezione SQLException sconosciuta o non prevista."},
	{"17150", "Eccezione Java sconosciuta o non prevista."},

	//////////////////////////////////////////////////////////////////////////////
	// Authentication messages
	//
  	{"17200" , "Classe del driver di autenticazione collegabile {0} non trovata."},
  	{"17201" , "Impossibile creare istanze nella classe {0}."},
  	{"17202" , "Autenticazione del livello {0} non riuscita."},
  	{"17204" , "BISession non contiene BISecurityConstants.BIUSER."},

	//////////////////////////////////////////////////////////////////////////////
	// Connection messages
	//
  	{"17250" , "Classe del driver di connessione collegabile {0} non trovata."},
  	{"17251" , "Impossibile creare istanze nella classe del driver {0}."},
  	{"17252" , "Tipo di connessione {0} non riuscito."},
  	{"17254" , "Informazioni utente RDBMS non specificate."},
  	{"17255" , "Informazioni utente ridotte non specificate."},

	//////////////////////////////////////////////////////////////////////////////
	// DAD messages
	//
  	{"17300" , "File DAD {0} non trovato."},
  	{"17301" , "File DAD non inizializzato."},
  	{"17302" , "Nome del file DAD non specificato."},
  	{"17309" , "Eccezione Java sconosciuta o non prevista."},
	{"17310" , "Il file DAD contiene pi\u00f9 di due campi per voce."},
  	{"17311" , "Impostazioni del file DAD non valide, motivo: {0}"},
  	{"17312" , "Il file DAD contiene meno di due campi per voce."},
  	{"17313" , "Il file DAD contiene campi non validi."},
	{"17314" , "Annullamento dell\'\'offuscamento del file DAD non riuscito, motivo: {0}."},

	{"MIDDLE_TIER", "Livello intermedio di BI Beans"},
	{"OLAP_AUTH_DRIVER", "Driver di autenticazione OLAP"},
	{"REPOS_AUTH_DRIVER", "Driver di autenticazione del catalogo BI Beans"},
	{"OLAP_CONN_DRIVER", "Driver di connessione OLAP"},
	{"REPOS_CONN_DRIVER", "Driver di connessione del catalogo BI Beans"},
	{"FEWER_FIELDS", "Non sono specificati tutti i campi."},
	{"NULL_ARGS", "Argomenti nulli."}
  };
  /**
   * Key "17149" gives "BIB-17149 Eccezione SQLException sconosciuta o non prevista."; a null key
   * or an unknown key throws.
   */
  public static String getResourceString(String key, ResourceBundle bundle) {
	return MessageFormat.format(getFormatString(), new Object[]{getProductCode(), key, bundle.getString(key)});
  }
  public static String getResourceString(String key, Object[] arguments, ResourceBundle bundle) {
	// The bundle text acts as the pattern: 17202 with {"OLAP"} becomes "Autenticazione del livello
	// OLAP non riuscita."
	String message = MessageFormat.format(bundle.getString(key), arguments);
    // The filled message is wrapped as an argument, so it is copied into the final line unchanged.
    return MessageFormat.format(getFormatString(), new Object[]{getProductCode(), key, message});
  }
  static String getProductCode()
  {
	return "BIB";
  }
  /**
   * Produces code-key followed by a space and the message, for example "BIB-17313 Il file DAD
   * contiene campi non validi."
   */
  static String getFormatString()
  {
	return "{0}-{1} {2}";
  }
}
