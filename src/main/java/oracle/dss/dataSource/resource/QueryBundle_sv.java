/*
 * Supplies Swedish message text for the query component, pairing the same English keys used by the
 * Slovak bundle with Swedish messages. ResourceBundle.getBundle chooses this class for a Swedish
 * locale from its _sv suffix and reads its rows through getContents. It falls back to the parent
 * bundle for any key missing here.
 */
package oracle.dss.dataSource.resource;

import java.util.ListResourceBundle;

/**
 * <p>QueryBundle_sv represents the resource bundle in Swedish
 * for use by the query component of Business Intelligence
 * Beans.</p>
 *
 */

public class QueryBundle_sv extends ListResourceBundle
{
  /**
   * Rows pair an English key with a Swedish message that keeps the same BIB number as the matching
   * Slovak row, so a given error code is the same across locales and only the wording differs.
   * Keys are compared exactly, trailing spaces and colons included. If a key here is changed, it
   * no longer matches the caller's string, and lookup falls through to the parent bundle, or fails
   * if no bundle has it. Placeholders like {0} are left in place for the caller. For example,
   * BIB-9549 carries one and BIB-9547 carries two.
   */
  static final Object[][] resources =
  {
    {"Could not invoke evaluator", "BIB-9505 Det gick inte att anropa utvärderaren: {0}."},
    {"MetadataManager not set", "BIB-9506 MetadataManager inte inställd."},
    {"No dimension source found for ", "BIB-9507 Hittade ingen dimensionskälla för {0}."},
    {"OLAP service could not read cursor", "BIB-9508 Oracle OLAP kunde inte läsa markören."},
    {"OLAP service did not create cursor", "BIB-9509 Oracle OLAP skapade inte markören."},
    {"OLAP source definition is not valid", "BIB-9510 OLAP-källdefinitionen är inte giltig."},
    {"Illegal pivot operation", "BIB-9511 Otillåten pivotåtgärd."},
    {"Illegal swap operation", "BIB-9512 Otillåten växlingsåtgärd."},
    {"Illegal swapEdges operation", "BIB-9513 Otillåten kantväxlingsåtgärd."},
    {"Invalid dimension in findSelection", "BIB-9514 Ogiltig dimension i findSelection."},
    {"No query defined", "BIB-9515 Ingen fråga har definierats."},
    {"Invalid measure specified", "BIB-9516 Ogiltiga mått har angetts: {0}."},
    {"Could not undo: can't go back to null query", "BIB-9517 Det går inte att ångra: det går inte att återgå till null-fråga."},
    {"Could not set state: can't go back to null query", "BIB-9518 Det går inte att ställa in läge: det går inte att återgå till null-fråga."},
    {"Could not redo: can't go back to null query", "BIB-9519 Det går inte att göra om: det går inte att återgå till null-fråga."},
    {"Invalid saved DataSource state", "BIB-9520 Ogiltigt sparat DataSource-tillstånd."},
    {"Could not commit OLAPI transaction", "BIB-9522 Det gick inte att bekräfta OLAP-transaktionen."},
    {"Could not find property", "BIB-9523 Det gick inte att hitta egenskapen."},
    {"No measures found in database", "BIB-9524 Inga mått hittades i databasen."},
    {"submit failed: ", "BIB-9525 Det gick inte att skicka: {0}."},
    {"Invalid datatype", "BIB-9550 Ogiltig datatyp."},
    {"commit failed: ", "BIB-9526 Det gick inte att bekräfta: {0}."},
    {"Could not prepare OLAPI transaction", "BIB-9527 Det gick inte att förbereda OLAP-transaktionen."},
    {"Could not commit OLAPI transaction", "BIB-9528 Det gick inte att bekräfta OLAP-transaktionen."},
    {"The OLAPI transaction is inactive", "BIB-9529 OLAP-transaktionen är inaktiv."},
    {"The OLAPI transaction was not prepared", "BIB-9530 OLAP-transaktionen hade inte förberetts."},
    {"Invalid hierarchy specified", "BIB-9531 En ogiltig hierarki har angetts: {0}."},
    {"Invalid dimension specified", "BIB-9532 En ogiltig dimension har angetts: {0}."},
    {"Invalid level specified", "BIB-9533 En ogiltig nivå har angetts: {0}."},
    {"Invalid member specified", "BIB-9534 En ogiltig medlem har angetts: {0}."},
    {"Invalid metadata specified", "BIB-9535 Ogiltiga metadata har angetts."},
    {"Illegal layout", "BIB-9536 En otillåten layout har angetts"},
    {"MetadataManager could not load persistable object", "BIB-9537 MetadataManager kunde inte ladda beständigt objekt."},
    {"OLAP service interrupted", "BIB-9538 Databasanropet avbröts."},
    {"Illegal asymmetric selection applied", "BIB-9539 Ett asymmetriskt urval som inte stämmer med använd layout."},
    {"Cannot aggregate non-numeric measure.", "BIB-9542 Kan inte aggregera icke-numeriska mått."},
    {"Feature not supported in this version of Oracle OLAP.", "BIB-9543 Den här funktionen stöds inte i den här versionen av Oracle OLAP."},
    {"A time dimension is missing end date attribute information.", "BIB-9544 En tidsdimension saknar attributinformation om slutdatum."},
    {"A time dimension is missing time span attribute information.", "BIB-9545 En tidsdimension saknar attributinformation om tidsomfång."},
    {"Possible asymmetric selection improperly missing QDR dimension without VARIES member type.", "BIB-9546 Ett asymmetriskt urval kanske saknar en dimension i den kvalificerade datareferensen utan medlemstypen VARIES."},
    {"A Selection step could not be processed because it may be missing level information.", "BIB-9547 Ett urvalssteg kunde inte bearbetas på grund av den kanske saknar nivåinformation: {0}, {1}"},
    {"The Query could not be loaded because it may be missing level information.", "BIB-9548 Frågan kunde inte utföras på grund av att den kanske saknar nivåinformation."},
    {"The loaded query has had missing level information inserted.  You may wish to re-save this query and its associated calculations and saved selections.", "BIB-9549 Frågan har fått saknad nivåinformation infogad. Du kan spara om den här frågan och dess associerade beräkningar och sparade urval: {0}"}
  };

  /**
   * Implements ListResourceBundle's abstract hook, which ResourceBundle calls to learn this
   * locale's key and message pairs. It takes no arguments and never returns null, because
   * resources is a final field assigned when the class loads.
   */
  protected Object[][] getContents()
  {
    // The static array is returned as is, not copied, so every instance of this class serves the
    // same rows.
    return resources;
  }
}
