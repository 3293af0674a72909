/*
 * Provides the Dutch wording of the same query and OLAP error messages, keyed by fixed English
 * strings, so code that looks a message up by key gets text for the nl locale with its BIB code in
 * front.
 */
package oracle.dss.dataSource.resource;

import java.util.ListResourceBundle;

/**
 * Subclassing ListResourceBundle means only getContents must be written. handleGetObject and
 * getKeys are inherited, and both work from the map built from the table below. Rows missing here
 * fall back to the parent bundle that ResourceBundle.getBundle links in.
 */
public class QueryBundle_nl extends ListResourceBundle
{
  /**
   * Returns the static table itself, so a caller that wrote into the returned rows would change
   * this class's array, though a lookup map already built from it keeps the values it copied in.
   */
  protected Object[][] getContents()
  {
    // Nothing is filtered or checked here; a null key or value in the table would make
    // ListResourceBundle throw NullPointerException when it builds its map.
    return resources;
  }

  /**
   * Row order does not affect lookups, since entries are found by key. It matters only for the
   * repeated key "Could not commit OLAPI transaction": the row carrying BIB-9528 comes later and
   * replaces the BIB-9522 row, so 43 rows yield 42 keys. Codes are also out of sequence, with
   * BIB-9550 placed between BIB-9525 and BIB-9526. A value may hold a placeholder even when its
   * key has none: "No dimension source found for " returns text with {0}, and MessageFormat.format
   * with the argument "Tijd" gives "BIB-9507 Geen dimensiebron gevonden voor Tijd."
   */
  static final Object[][] resources = {
    { "Could not invoke evaluator", "BIB-9505 Kon evaluator {0} niet intrekken." },
    { "MetadataManager not set", "BIB-9506 MetadataManager is niet ingesteld." },
    { "No dimension source found for ", "BIB-9507 Geen dimensiebron gevonden voor {0}." },
    { "OLAP service could not read cursor", "BIB-9508 Oracle OLAP kon cursor niet lezen." },
    { "OLAP service did not create cursor", "BIB-9509 Oracle OLAP heeft cursor niet gemaakt." },
    { "OLAP source definition is not valid", "BIB-9510 De definitie van de OLAP-bron is niet geldig." },
    { "Illegal pivot operation", "BIB-9511 Ongeldige draaibewerking." },
    { "Illegal swap operation", "BIB-9512 Ongeldige wisselbewerking." },
    { "Illegal swapEdges operation", "BIB-9513 Ongeldige wisselbewerking van de randen." },
    { "Invalid dimension in findSelection", "BIB-9514 Ongeldige dimensie in findSelection." },
    { "No query defined", "BIB-9515 Geen zoekvraag gedefinieerd." },
    { "Invalid measure specified", "BIB-9516 Ongeldige grootheden opgegeven: {0}." },
    { "Could not undo: can't go back to null query", "BIB-9517 Kan niet ongedaan maken. Kan niet terugkeren naar NULL-zoekvraag." },
    { "Could not set state: can't go back to null query", "BIB-9518 Kan status niet instellen. Kan niet terugkeren naar NULL-zoekvraag." },
    { "Could not redo: can't go back to null query", "BIB-9519 Kan niet opnieuw uitvoeren. Kan niet terugkeren naar NULL-zoekvraag." },
    { "Invalid saved DataSource state", "BIB-9520 Ongeldige opgeslagen DataSource-status." },
    { "Could not commit OLAPI transaction",  "BIB-9522 Kon de OLAP-transactie niet vastleggen."  },
    { "Could not find property", "BIB-9523 Kon de eigenschap niet vinden." },
    { "No measures found in database", "BIB-9524 Er zijn geen grootheden in de database gevonden." },
    { "submit failed: ", "BIB-9525 Versturen is misluikt: {0}." },
    { "Invalid datatype", "BIB-9550 Ongeldig gegevenstype" },
    { "commit failed: ", "BIB-9526 Vastleggen is mislukt: {0}." },
    { "Could not prepare OLAPI transaction",  "BIB-9527 Kon de OLAP-transactie niet voorbereiden."  },
    { "Could not commit OLAPI transaction",  "BIB-9528 Kon de OLAP-transactie niet vastleggen."  },
    { "The OLAPI transaction is inactive",  "BIB-9529 De OLAP-transactie is niet actief."  },
    { "The OLAPI transaction was not prepared",  "BIB-9530 De OLAP-transactie is niet voorbereid."  },
    { "Invalid hierarchy specified", "BIB-9531 Er is een ongeldige hiërarchie opgegeven: {0}." },
    { "Invalid dimension specified", "BIB-9532 Er is een ongeldige dimensie opgegeven: {0}." },
    { "Invalid level specified", "BIB-9533 Er is een ongeldig niveau opgegeven: {0}." },
    { "Invalid member specified", "BIB-9534 Er is een ongeldig lid opgegeven: {0}." },
    { "Invalid metadata specified", "BIB-9535 Er zijn ongeldige metagegevens opgegeven." },
    { "Illegal layout", "BIB-9536 Er is een ongeldige lay-out opgegeven." },
    { "MetadataManager could not load persistable object", "BIB-9537 MetadataManager kon duurzaam object niet laden." },
    { "OLAP service interrupted", "BIB-9538 Het aanroepen van de database is onderbroken." },
    { "Illegal asymmetric selection applied", "BIB-9539 Er is een asymmetrische selectie toegepast die niet consistent met de lay-out is." },
    { "Cannot aggregate non-numeric measure.", "BIB-9542 Kan niet-numerieke grootheid niet aggregeren." },
    { "Feature not supported in this version of Oracle OLAP.", "BIB-9543 Functionaliteit wordt niet ondersteund in deze versie van Oracle OLAP." },
    { "A time dimension is missing end date attribute information.", "BIB-9544 De gegevens van het einddatumattribuut van een tijdsdimensie ontbreken." },
    { "A time dimension is missing time span attribute information.", "BIB-9545 De gegevens van het tijdsspanneattribuut van een tijdsdimensie ontbreken." },
    { "Possible asymmetric selection improperly missing QDR dimension without VARIES member type.", "BIB-9546 Er ontbreekt mogelijk een dimensie in de QDR van een asymmetrische selectie zonder het lidtype VARIES." },
    { "A Selection step could not be processed because it may be missing level information.", "BIB-9547 Een van de selectiestappen kan niet worden verwerkt, omdat de niveaugegevens ontbreken: {0}, {1}" },
    { "The Query could not be loaded because it may be missing level information.", "BIB-9548 De zoekvraag kan niet worden uitgevoerd, omdat de niveaugegevens ontbreken." },
    { "The loaded query has had missing level information inserted.  You may wish to re-save this query and its associated calculations and saved selections.", "BIB-9549 De ontbrekende niveaugegevens voor de zoekvraag zijn ingevoerd. Het is raadzaam deze zoekvraag en alle bijbehorende berekeningen en opgeslagen selecties opnieuw op te slaan: {0}" },
  };
}
