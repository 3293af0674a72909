/*
 * Supplies Slovak message text for the query component by mapping fixed English keys to translated
 * messages through the standard ListResourceBundle mechanism. When ResourceBundle.getBundle asks
 * for this base name with a Slovak locale, it picks this class by its _sk suffix, calls
 * getContents, and builds its key lookup from the returned rows. Keys not present here are looked
 * up in the parent bundle. The class holds no state beyond the static table.
 */
package oracle.dss.dataSource.resource;

import java.util.ListResourceBundle;

/**
 * <p>QueryBundle_sk represents the resource bundle in Slovak
 * for use by the query component of Business Intelligence
 * Beans.</p>
 *
 */
public class QueryBundle_sk  extends ListResourceBundle
{

  /**
   * Each row pairs a key with a message, and lookup matches the key exactly. So the trailing space
   * in "No dimension source found for " and the ": " ending "submit failed: " are part of the key,
   * and a caller's string must carry them to find the Slovak text. Every message begins with its
   * BIB error number. Placeholders such as {0} and {1} stay in the text for the caller to
   * substitute: BIB-9547 expects two arguments, BIB-9507 one, and BIB-9511 none. Rows are not in
   * numeric order (BIB-9550 sits between 9525 and 9526), and row order does not affect lookup.
   */
  static final Object[][] resources =
  {
    {"Could not invoke evaluator", "BIB-9505 Nebolo možné vyvolať vyhodnocovač: {0}."},
    {"MetadataManager not set", "BIB-9506 MetadataManager nie je nastavený."},
    {"No dimension source found for ", "BIB-9507 Nenašiel sa žiadny zdroj dimenzie pre {0}."},
    {"OLAP service could not read cursor", "BIB-9508 Systém Oracle OLAP nemohol prečítať kurzor."},
    {"OLAP service did not create cursor", "BIB-9509 Systém Oracle OLAP nevytvoril kurzor."},
    {"OLAP source definition is not valid", "BIB-9510 Definícia zdroja OLAP nie je platná."},
    {"Illegal pivot operation", "BIB-9511 Neprípustná pivotná operácia."},
    {"Illegal swap operation", "BIB-9512 Neprípustná operácia presunu."},
    {"Illegal swapEdges operation", "BIB-9513 Neprípustná operácia presunu lemov."},
    {"Invalid dimension in findSelection", "BIB-9514 Neplatná dimenzia vo findSelection."},
    {"No query defined", "BIB-9515 Nie je definovaný žiadny dopyt."},
    {"Invalid measure specified", "BIB-9516 Zadané neplatné merné jednotky: {0}."},
    {"Could not undo: can't go back to null query", "BIB-9517 Nemožno vykonať operáciu \"odvolať\": nemožno sa vrátiť k prázdnemu dopytu."},
    {"Could not set state: can't go back to null query", "BIB-9518 Nemožno nastaviť stav: nemožno sa vrátiť k prázdnemu dopytu."},
    {"Could not redo: can't go back to null query", "BIB-9519 Nemožno vykonať operáciu \"znova\": nemožno sa vrátiť k prázdnemu dopytu."},
    {"Invalid saved DataSource state", "BIB-9520 Neplatný uložený stav pre DataSource."},
    {"Could not commit OLAPI transaction", "BIB-9522 Nebolo možné potvrdiť transakciu OLAP."},
    {"Could not find property", "BIB-9523 Nebolo možné nájsť vlastnosť."},
    {"No measures found in database", "BIB-9524 V databáze sa nenašli žiadne merné jednotky."},
    {"submit failed: ", "BIB-9525 Predloženie zlyhalo: {0}."},
    {"Invalid datatype", "BIB-9550 Neplatný dátový typ."},
    {"commit failed: ", "BIB-9526 Potvrdenie zlyhalo: {0}."},
    {"Could not prepare OLAPI transaction", "BIB-9527 Nebolo možné pripraviť transakciu OLAP."},
    {"Could not commit OLAPI transaction", "BIB-9528 Nebolo možné potvrdiť transakciu OLAP."},
    {"The OLAPI transaction is inactive", "BIB-9529 Transakcia OLAP je neaktívna."},
    {"The OLAPI transaction was not prepared", "BIB-9530 Transakcia OLAP nebola pripravená."},
    {"Invalid hierarchy specified", "BIB-9531 Zadaná neplatná hierarchia: {0}."},
    {"Invalid dimension specified", "BIB-9532 Zadaná neplatná dimenzia: {0}."},
    {"Invalid level specified", "BIB-9533 Zadaná neplatná úroveň: {0}."},
    {"Invalid member specified", "BIB-9534 Zadaný neplatný člen: {0}."},
    {"Invalid metadata specified", "BIB-9535 Zadané neplatné metadáta."},
    {"Illegal layout", "BIB-9536 Zadané neplatné rozloženie"},
    {"MetadataManager could not load persistable object", "BIB-9537 MetadataManager nemohol zaviesť perzistentný objekt."},
    {"OLAP service interrupted", "BIB-9538 Volanie databázy bolo prerušené."},
    {"Illegal asymmetric selection applied", "BIB-9539 Bol aplikovaný asymetrický výber, ktorý bol nekonzistentný s rozložením."},
    {"Cannot aggregate non-numeric measure.", "BIB-9542 Nemožno agregovať nenumerickú mernú jednotku."},
    {"Feature not supported in this version of Oracle OLAP.", "BIB-9543 Funkcia nie je v tejto verzii Oracle OLAP podporovaná."},
    {"A time dimension is missing end date attribute information.", "BIB-9544 V časovej dimenzii chýbajú informácie atribútu Koncový dátum."},
    {"A time dimension is missing time span attribute information.", "BIB-9545 V časovej dimenzii chýbajú informácie atribútu Časový rozsah."},
    {"Possible asymmetric selection improperly missing QDR dimension without VARIES member type.", "BIB-9546 Pre asymetrický výber pravdepodobne chýba dimenzia v objekte Kvalifikovaná referencia dát bez typu prvku VARIES."},
    {"A Selection step could not be processed because it may be missing level information.", "BIB-9547 Krok výberu nebolo možné spracovať, pravdepodobne v dôsledku chýbajúcich informácií o úrovni: {0}, {1}"},
    {"The Query could not be loaded because it may be missing level information.", "BIB-9548 Dopyt nebolo možné spustiť, pravdepodobne v dôsledku chýbajúcich informácií o úrovni."},
    {"The loaded query has had missing level information inserted.  You may wish to re-save this query and its associated calculations and saved selections.", "BIB-9549 Chýbajúce informácie o úrovni boli vložené do dopytu.  Dopyt môžete znovu uložiť aj s jeho priradenými výpočtami a uloženými výbermi: {0}"}
  };

  /**
   * Returns the contents of this resource bundle.
   * @see java.util.ListResourceBundle#getContents()
   */
  protected Object[][] getContents()
  {
    // Hands back the shared static array itself rather than a copy. ListResourceBundle builds its
    // own key table from these rows when first needed, so later lookups read that table instead of
    // this array.
    return resources;
  }

}
