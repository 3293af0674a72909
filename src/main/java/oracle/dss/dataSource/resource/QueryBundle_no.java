/*
 * Holds the Norwegian text for the query and OLAP error messages, pairing each English key with a
 * translated message that starts with its BIB code; ListResourceBundle turns the table into its
 * key lookup.
 */
package oracle.dss.dataSource.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle can choose this class when the requested locale's language is no.
 * getString then searches this table first and the parent chain next, throwing
 * MissingResourceException when the key is found nowhere.
 */
public class QueryBundle_no extends ListResourceBundle
{
  /**
   * The inherited lookup code calls this method to fill its map only once per bundle instance, so
   * the table is read lazily on first use. The return value is the static array, not a copy.
   */
  protected Object[][] getContents()
  {
    // Because the array is static and final, every instance of this bundle shares one table; only
    // the reference is final, and the rows themselves stay writable.
    return resources;
  }

  /**
   * Each row is {key, value}, and getString casts the value to String, which works because every
   * value here is a String. The message for "A Selection step could not be processed..." carries
   * two placeholders, {0} and {1}: formatting its text with the arguments "s1" and "N1" yields
   * "...mangler nivåinformasjon: s1, N1". Keys with a trailing space or colon, such as "commit
   * failed: ", must be passed with that ending. The duplicate key "Could not commit OLAPI
   * transaction" resolves to the later BIB-9528 row.
   */
  static final Object[][] resources = {
    { "Could not invoke evaluator", "BIB-9505 Kunne ikke starte evaluatoren: {0}." },
    { "MetadataManager not set", "BIB-9506 MetadataManager er ikke angitt." },
    { "No dimension source found for ", "BIB-9507 Ingen dimensjonskilde ble funnet for {0}." },
    { "OLAP service could not read cursor", "BIB-9508 Oracle OLAP kunne ikke lese markøren." },
    { "OLAP service did not create cursor", "BIB-9509 Oracle OLAP opprettet ikke markør." },
    { "OLAP source definition is not valid", "BIB-9510 Definisjonen av OLAP-kilden er ikke gyldig." },
    { "Illegal pivot operation", "BIB-9511 Ulovlig pivoteringsoperasjon." },
    { "Illegal swap operation", "BIB-9512 Ulovlig veksleoperasjon." },
    { "Illegal swapEdges operation", "BIB-9513 Ulovlig operasjon for kantveksling." },
    { "Invalid dimension in findSelection", "BIB-9514 Ugyldig dimensjon i findSelection." },
    { "No query defined", "BIB-9515 Ingen spørring er definert." },
    { "Invalid measure specified", "BIB-9516 Ugyldige målinger er angitt: {0}." },
    { "Could not undo: can't go back to null query", "BIB-9517 Kan ikke angre. Kan ikke gå tilbake til NULL-spørring." },
    { "Could not set state: can't go back to null query", "BIB-9518 Kan ikke angi tilstand. Kan ikke gå tilbake til NULL-spørring." },
    { "Could not redo: can't go back to null query", "BIB-9519 Kan ikke gjøre om. Kan ikke gå tilbake til NULL-spørring." },
    { "Invalid saved DataSource state", "BIB-9520 Ugyldig lagret datakildetilstand." },
    { "Could not commit OLAPI transaction",  "BIB-9522 Kunne ikke lagre OLAP-transaksjonen."  },
    { "Could not find property", "BIB-9523 Finner ikke egenskapen." },
    { "No measures found in database", "BIB-9524 Ingen målinger ble funnet i databasen." },
    { "submit failed: ", "BIB-9525 Sendingen mislyktes: {0}." },
    { "Invalid datatype", "BIB-9550 Ugyldig datatype." },
    { "commit failed: ", "BIB-9526 Lagringen mislyktes: {0}." },
    { "Could not prepare OLAPI transaction",  "BIB-9527 Kunne ikke klargjøre OLAP-transaksjonen."  },
    { "Could not commit OLAPI transaction",  "BIB-9528 Kunne ikke lagre OLAP-transaksjonen."  },
    { "The OLAPI transaction is inactive",  "BIB-9529 OLAP-transaksjonen er inaktiv."  },
    { "The OLAPI transaction was not prepared",  "BIB-9530 OLAP-transaksjonen var ikke klargjort."  },
    { "Invalid hierarchy specified", "BIB-9531 Et ugyldig hierarki er angitt: {0}." },
    { "Invalid dimension specified", "BIB-9532 En ugyldig dimensjon er angitt: {0}." },
    { "Invalid level specified", "BIB-9533 Et ugyldig nivå er angitt: {0}." },
    { "Invalid member specified", "BIB-9534 Et ugyldig medlem er angitt: {0}." },
    { "Invalid metadata specified", "BIB-9535 Ugyldige metadata er angitt." },
    { "Illegal layout", "BIB-9536 Ulovlig oppsett er angitt" },
    { "MetadataManager could not load persistable object", "BIB-9537 MetadataManager kunne ikke laste inn vedvarende objekt." },
    { "OLAP service interrupted", "BIB-9538 Databaseanropet ble avbrutt." },
    { "Illegal asymmetric selection applied", "BIB-9539 Et asymmetrisk utvalg som var inkonsekvent i oppsettet, ble brukt." },
    { "Cannot aggregate non-numeric measure.", "BIB-9542 Kan ikke samle ikke-numerisk måling." },
    { "Feature not supported in this version of Oracle OLAP.", "BIB-9543 Funksjon støttes ikke i denne versjonen av Oracle OLAP." },
    { "A time dimension is missing end date attribute information.", "BIB-9544 En tidsdimensjon mangler attributtopplysninger for sluttdato." },
    { "A time dimension is missing time span attribute information.", "BIB-9545 En tidsdimensjon mangler attributtopplysninger for tidsrom." },
    { "Possible asymmetric selection improperly missing QDR dimension without VARIES member type.", "BIB-9546 Et asymmetrisk utvalg mangler kanskje en dimensjon i den kvalifiserte datareferansen uten medlemstypen VARIES." },
    { "A Selection step could not be processed because it may be missing level information.", "BIB-9547 Et utvalg-trinn kan ikke behandles fordi det kanskje mangler nivåinformasjon: {0}, {1}" },
    { "The Query could not be loaded because it may be missing level information.", "BIB-9548 Spørringen kan ikke utføres fordi den kanskje mangler nivåinformasjon." },
    { "The loaded query has had missing level information inserted.  You may wish to re-save this query and its associated calculations and saved selections.", "BIB-9549 Spørringen har fått satt inn manglende nivåinformasjon. Du vil kanskje lagre denne spørringen og dens tilknyttede beregninger og lagrede utvalg på nytt: {0}" },
  };
}
