/*
 * Supplies German message texts for the data-source layer's errors through a fixed
 * ListResourceBundle table. It uses the same English keys and BIB codes as the Danish and Spanish
 * tables. The English key is what callers pass to the lookup, and the German value that comes back
 * carries the error code first, so the code reads the same in every language. Because the class
 * extends ListResourceBundle rather than QueryBundle, nothing is inherited from the base table. A
 * key absent here is resolved only through the parent chain that ResourceBundle.getBundle sets up.
 * The single static table is the class's whole state and is shared by all instances.
 */
package oracle.dss.dataSource.resource;

import java.util.ListResourceBundle;

/**
 * <p>
 * The oracle.dss.dataSource.resource QueryBundle_de class contains German translations of the oracle.dss.dataSource base-language resource
 * QueryBundle class.
 * </p>
 * 
 * 
 * @see java.util.ListResourceBundle
 */

public class QueryBundle_de extends ListResourceBundle {

    final static Object[][] resources = { { "Could not invoke evaluator", "BIB-9505 Aufrufen von Auswertungsroutine nicht m\u00F6glich: {0}." }, { "MetadataManager not set", "BIB-9506 MetadataManager nicht festgelegt." },
            { "No dimension source found for ", "BIB-9507 Keine Dimensions-Quelle gefunden f\u00FCr {0}." },
            { "OLAP service could not read cursor", "BIB-9508 Oracle OLAP konnte den Cursor nicht lesen" },
            { "OLAP service did not create cursor", "BIB-9509 Oracle OLAP hat keinen Cursor erstellt." },
            { "OLAP source definition is not valid", "BIB-9510 OLAP-Quelldefinition ist nicht g\u00FCltig." }, { "Illegal pivot operation", "BIB-9511 Ung\u00FCltiger Pivot-Vorgang." },
            { "Illegal swap operation", "BIB-9512 Ung\u00FCltiger Swap-Vorgang." }, { "Illegal swapEdges operation", "BIB-9513 Ung\u00FCltiger SwapEdges-Vorgang." },
            { "Invalid dimension in findSelection", "BIB-9514 Ung\u00FCltige Dimension in findSelection." },
            { "No query defined", "BIB-9515 Keine Abfrage definiert." }, { "Invalid measure specified", "BIB-9516 Ung\u00FCltige Kennzahlen angegeben: {0}." },
            { "Could not undo: can't go back to null query",
                    "BIB-9517 R\u00FCckg\u00E4ngig nicht m\u00F6glich: R\u00FCckkehr zu Null-Abfrage nicht m\u00F6glich." },
            { "Could not set state: can't go back to null query",
                    "BIB-9518 Festlegen von Status nicht m\u00F6glich: R\u00FCckkehr zu Null-Abfrage nicht m\u00F6glich." },
            { "Could not redo: can't go back to null query", "BIB-9519 Wiederholen nicht m\u00F6glich: R\u00FCckkehr zu Null-Abfrage nicht m\u00F6glich." },
            { "Invalid saved DataSource state", "BIB-9520 Ung\u00FCltiger gespeicherter DataSource-Status." },
            { "Could not commit OLAPI transaction", "BIB-9522 Commit der OLAP-Transaktion nicht m\u00F6glich." },
            { "Could not find property", "BIB-9523 Eigenschaft nicht gefunden." },
            { "No measures found in database", "BIB-9524 Keine Kennzahlen in der Datenbank gefunden." },
            { "submit failed: ", "BIB-9525 Submit nicht m\u00F6glich: {0}." },
            {"Invalid datatype", "BIB-9550 Ung\u00FCltiger Datentyp"},
            { "commit failed: ", "BIB-9526 Commit nicht m\u00F6glich: {0}." },
            { "Could not prepare OLAPI transaction", "BIB-9527 Vorbereiten der OLAP-Transaktion nicht m\u00F6glich." },
            { "Could not commit OLAPI transaction", "BIB-9528 Commit der OLAP-Transaktion nicht m\u00F6glich." },
            { "The OLAPI transaction is inactive", "BIB-9529 Die OLAP-Transaktion ist inaktiv." },
            { "The OLAPI transaction was not prepared", "BIB-9530 Die OLAP-Transaktion wurde nicht vorbereitet." },
            { "Invalid hierarchy specified", "BIB-9531 Ung\u00FCltige Hierarchie angegeben: {0}." }, { "Invalid dimension specified", "BIB-9532 Ung\u00FCltige Dimension angegeben: {0}." },
            { "Invalid level specified", "BIB-9533 Ung\u00FCltige Ebene angegeben: {0}." }, { "Invalid member specified", "BIB-9534 Ung\u00FCltiges Element angegeben: {0}." },
            { "Invalid metadata specified", "BIB-9535 Ung\u00FCltige Metadaten angegeben:" }, { "Illegal layout", "BIB-9536 Ung\u00FCltiges Layout angegeben." },
            { "MetadataManager could not load persistable object", "BIB-9537 MetadataManager konnte kein Persistable-Objekt laden." },
            { "OLAP service interrupted", "BIB-9538 Der Aufruf der Datenbank wurde unterbrochen." },
            { "Illegal asymmetric selection applied", "BIB-9539 Es wurde eine asymmetrische Auswahl angewendet, die inkonsistent mit dem Layout ist." },
            { "Cannot aggregate non-numeric measure.", "BIB-9542 Nicht numerische Kennzahl kann nicht aggregiert werden." },
            { "Feature not supported in this version of Oracle OLAP.", "BIB-9543 Feature in dieser Version von Oracle OLAP nicht unterst\u00FCtzt." },
            { "A time dimension is missing end date attribute information.", "BIB-9544 Bei einer Zeitdimension fehlen Informationen zum Enddatum-Attribut." },
            { "A time dimension is missing time span attribute information.", "BIB-9545 Bei einer Zeitdimension fehlen Informationen zum Zeitspannen-Attribut." },
            {
                    "Possible asymmetric selection improperly missing QDR dimension without VARIES member type.",
                    "BIB-9546 Bei einer asymmetrischen Auswahl fehlt m\u00F6glicherweise eine Dimension in QDR ohne den Elementtyp VARIES." },
            {
                    "A Selection step could not be processed because it may be missing level information.",
                    "BIB-9547 Ein Auswahlschritt konnte nicht verarbeitet werden, weil m\u00F6glicherweise Ebeneninformationen fehlen: {0}, {1}" },
            {
                    "The Query could not be loaded because it may be missing level information.",
                    "BIB-9548 Die Abfrage konnte nicht ausgef\u00FChrt werden, weil m\u00F6glicherweise Ebeneninformationen fehlen." },
            {
                    "The loaded query has had missing level information inserted.  You may wish to re-save this query and its associated calculations and saved selections.",
                    "BIB-9549 In die Abfrage wurden fehlende Ebeneninformationen eingef\u00FCgt. Sie sollten diese Abfrage und die zugeh\u00F6rigen Berechnungen sowie gespeicherten Auswahlen erneut speichern: {0}" } };

  /**
   * Retrieve the resources.
   * @return resource object containing the German translation of the
   * oracle.dss.dataSource base-language resource QueryBundle class.
   */

  protected Object[][] getContents() {
        // Hands ListResourceBundle the static table itself rather than a copy. ListResourceBundle
        // turns the rows into its key lookup, so each row must hold exactly a key followed by its
        // German text. A value that is not a String would make getString for that key fail with a
        // ClassCastException.
        return resources;
    }
}
