/*
 * Supplies the Finnish wording of the query layer's error and status messages through the standard
 * ListResourceBundle mechanism. The static resources table pairs each English message key with a
 * Finnish text that begins with its BIB number. getContents exposes that table, and
 * ListResourceBundle turns it into a key lookup the first time any message is requested. A lookup
 * by English key then yields the Finnish text.
 */
package oracle.dss.dataSource.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a Finnish locale by the _fi suffix on the base
 * name QueryBundle in this package. The class name and package must stay in step with the other
 * language bundles, or the Finnish text is not found.
 */
public class QueryBundle_fi extends ListResourceBundle
{
  /**
   * Called by the ListResourceBundle superclass rather than by application code. The superclass
   * copies the rows into an internal map on the first lookup, so changes made to the array after
   * that point are not picked up.
   */
  protected Object[][] getContents()
  {
    return resources;
  }

  /**
   * Each row must be a two-element pair with the key at index 0 and the text at index 1, and
   * neither may be null, or loading throws a NullPointerException. A lookup matches the key
   * character for character, trailing spaces included, as in "submit failed: " or "No dimension
   * source found for ". Where a key appears in more than one row, the later row's text replaces
   * the earlier one in the lookup map. {0} and {1} mark arguments filled in when the text is
   * formatted, so BIB-9547 expects two values.
   */
  static final Object[][] resources =
  {
    {"Could not invoke evaluator", "BIB-9505 Arviointiohjelmaa ei voitu käynnistää: {0}."},
    {"MetadataManager not set", "BIB-9506 MetadataManager-objektia ei ole määritetty."},
    {"No dimension source found for ", "BIB-9507 Dimensiolähdettä ei löydy kohteelle {0}."},
    {"OLAP service could not read cursor", "BIB-9508 Oracle OLAP ei voi lukea kohdistinta."},
    {"OLAP service did not create cursor", "BIB-9509 Oracle OLAP ei luonut kohdistinta."},
    {"OLAP source definition is not valid", "BIB-9510 OLAP-lähteen määritys ei ole sallittu."},
    {"Illegal pivot operation", "BIB-9511 Virheellinen Pivot-toiminto"},
    {"Illegal swap operation", "BIB-9512 Virheellinen vaihtotoiminto."},
    {"Illegal swapEdges operation", "BIB-9513 Virheellinen reunojenvaihtotoiminto."},
    {"Invalid dimension in findSelection", "BIB-9514 Virheellinen dimensio findSelection-metodissa."},
    {"No query defined", "BIB-9515 Kyselyä ei ole määritetty."},
    {"Invalid measure specified", "BIB-9516 Määritetty virheellisiä mittareita: {0}."},
    {"Could not undo: can't go back to null query", "BIB-9517 Ei voi kumota: ei voi palauttaa tyhjään kyselyyn."},
    {"Could not set state: can't go back to null query", "BIB-9518 Tilaa ei voi määrittää: ei voi palauttaa tyhjään kyselyyn."},
    {"Could not redo: can't go back to null query", "BIB-9519 Ei voi tehdä uudelleen: ei voi palauttaa tyhjään kyselyyn."},
    {"Invalid saved DataSource state", "BIB-9520 Virheellinen tallennettu DataSource-tila."},
    {"Could not commit OLAPI transaction", "BIB-9522 OLAP-tapahtumaa ei voitu vahvistaa."},
    {"Could not find property", "BIB-9523 Ominaisuutta ei löytynyt."},
    {"No measures found in database", "BIB-9524 Tietokannasta ei löydy mittareita."},
    {"submit failed: ", "BIB-9525 Lähetys epäonnistui: {0}."},
    {"Invalid datatype", "BIB-9550 Virheellinen tietotyyppi."},
    {"commit failed: ", "BIB-9526 Vahvistus epäonnistui: {0}."},
    {"Could not prepare OLAPI transaction", "BIB-9527 OLAP-tapahtumaa ei voitu valmistella."},
    {"Could not commit OLAPI transaction", "BIB-9528 OLAP-tapahtumaa ei voitu vahvistaa."},
    {"The OLAPI transaction is inactive", "BIB-9529 OLAP-tapahtuma ei ole käytössä."},
    {"The OLAPI transaction was not prepared", "BIB-9530 OLAP-tapahtumaa ei valmisteltu."},
    {"Invalid hierarchy specified", "BIB-9531 Määritetty virheellinen hierarkia: {0}."},
    {"Invalid dimension specified", "BIB-9532 Määritetty virheellinen dimensio: {0}."},
    {"Invalid level specified", "BIB-9533 Määritetty virheellinen taso: {0}."},
    {"Invalid member specified", "BIB-9534 Määritetty virheellinen jäsen: {0}."},
    {"Invalid metadata specified", "BIB-9535 Määritetty virheellisiä metatietoja."},
    {"Illegal layout", "BIB-9536 Määritetty virheellinen asettelu"},
    {"MetadataManager could not load persistable object", "BIB-9537 MetadataManager ei voi ladata persistable-objektia."},
    {"OLAP service interrupted", "BIB-9538 Tietokantakutsu keskeytettiin."},
    {"Illegal asymmetric selection applied", "BIB-9539 Käytetty epäsymmetrinen valinta ei ole yhdenmukainen asettelun kanssa."},
    {"Cannot aggregate non-numeric measure.", "BIB-9542 Ei-numeeriselle mittarille ei voi tehdä koostetta."},
    {"Feature not supported in this version of Oracle OLAP.", "BIB-9543 Toimintoa ei tueta tässä Oracle OLAP -versiossa."},
    {"A time dimension is missing end date attribute information.", "BIB-9544 Ajan dimensiosta puuttuu päättymispäivämäärän määritteen tiedot."},
    {"A time dimension is missing time span attribute information.", "BIB-9545 Ajan dimensiosta puuttuu aikavälin määritteen tiedot."},
    {"Possible asymmetric selection improperly missing QDR dimension without VARIES member type.", "BIB-9546 Epäsymmetrisen valinnan QDR-kohteesta, jossa ei ole VARIES-jäsentyyppiä, puuttuu ehkä dimensio."},
    {"A Selection step could not be processed because it may be missing level information.", "BIB-9547 Valinnan vaihetta ei voitu käsitellä, koska siitä saattaa puuttua tasotietoja: {0}, {1}"},
    {"The Query could not be loaded because it may be missing level information.", "BIB-9548 Kyselyä ei voitu suorittaa, koska siitä saattaa puuttua tasotietoja.."},
    {"The loaded query has had missing level information inserted.  You may wish to re-save this query and its associated calculations and saved selections.", "BIB-9549 Kyselyyn lisättiin puuttuvat tasotiedot. Kysely ja siihen liittyvät laskutoimitukset ja tallennetut valinnat kannattaa ehkä tallentaa uudelleen: {0}"},

  };
}
