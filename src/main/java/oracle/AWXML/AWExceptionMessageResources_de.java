/*
 * German-language message table for the AWXML error codes, delivered through the standard Java
 * resource bundle mechanism. Java's ResourceBundle lookup picks this class by its _de suffix when
 * a German locale is requested. Through getContents it hands ListResourceBundle one static array
 * of key-and-message pairs, and ListResourceBundle answers key lookups from that array. Each key
 * is an error code of the form AWXML-ERR-NUM- followed by six digits, and each value is a German
 * message text. Many texts carry indexed placeholders {0} and {1}, written in the style that
 * java.text.MessageFormat reads, for the caller to fill.
 */
package oracle.AWXML;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle leaves only getContents abstract, so that method is all this subclass has to
 * supply. A key missing here is searched for in the parent bundles of the lookup chain before the
 * lookup fails. For this reason, every key should match the spelling used in the other language
 * variants of the same base bundle. Otherwise a German user silently gets a text from another
 * bundle in the chain, or the lookup finds no entry at all.
 */
public class AWExceptionMessageResources_de extends ListResourceBundle {

    /**
     * ListResourceBundle calls this when it first needs a key and builds its lookup table from the
     * pairs returned. Each inner array is read as a key first and a message second, so the
     * two-column shape of every row must be kept. Rows beyond the key and the value would not be
     * part of the lookup.
     */
    public Object[][] getContents() {
        // Returns the static table itself rather than building a new one, so each call yields the
        // same array object shared by the whole class.
        return contents;
    }

    static final Object[][] contents = {
        {"AWXML-ERR-NUM-000000", "Beim Erstellen des analytischen Workspace {0} ist ein Fehler aufgetreten"},
        {"AWXML-ERR-NUM-000001", "Beim Zuordnen des analytischen Workspace {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-100000", "Beim Erstellen des Cubes {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-100001", "Beim Löschen des Cubes {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-100002", "Ungültiger Dünnbesiedelungstyp, muss STANDARD oder COMPRESSED sein"},
        {"AWXML-ERR-NUM-100003", "Cube hat keine Dimensionen"},
        {"AWXML-ERR-NUM-100004", "Cube muss eine Standard-Aggregationsdefinition aufweisen"},
        {"AWXML-ERR-NUM-100005", "In CubeDimRef fehlt Dimensionsreferenz {0}"},
        {"AWXML-ERR-NUM-100006", "Dimension schon Bestandteil des Cubes {0} : {1}"},
        {"AWXML-ERR-NUM-100007", "Beim Ändern des Cubes {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-110000", "Beim Erstellen der Aggregationsdefinition {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-110001", "Beim Löschen der Aggregationsdefinition {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-110002", "Doppelte Dimensionsreferenz in übergeordneter Aggregationsdefinition {0} : {1}"},
        {"AWXML-ERR-NUM-110003", "Beim Erstellen der Aggregationshierarchie-Spezifikation {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-110004", "Beim Löschen der Aggregationshierarchie-Spezifikation {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-110005", "Beim Erstellen der Aggregationsmodellreferenz {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-110006", "Beim Löschen der Aggregationsmodellreferenz {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-110007", "Ungültiger Aggregationsoperator {0}"},
        {"AWXML-ERR-NUM-110008", "Aggregationshierarchie-Spezifikation: {0} muss eine Dimension oder eine Liste mit Hierarchien angeben"},
        {"AWXML-ERR-NUM-120000", "Beim Erstellen der Zuweisungsdefinition {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-120001", "Beim Erstellen der Zuweisungsdefinition {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-120002", "Beim Erstellen der Zuweisungshierarchie-Spezifikation {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-120003", "Beim Löschen der Zuweisungshierarchie-Spezifikation {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-120004", "Doppelte Dimensionsreferenz in übergeordneter Zuweisungsdefinition {0} : {1}"},
        {"AWXML-ERR-NUM-120005", "Ungültiger Zuweisungsoperator {0}."},
        {"AWXML-ERR-NUM-130000", "Beim Erstellen der Prognosedefinition {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-130001", "Beim Löschen der Prognosedefinition {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-140000", "Beim Erstellen der Kennzahl {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-140001", "Beim Löschen der Kennzahl {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-140002", "Ungültiger Auto-Solve-Wert für Kennzahl {0}. Gültige Werte sind AUTO_SOLVE, NO_AUTO_SOLVE oder DEFAULT"},
        {"AWXML-ERR-NUM-140003", "Dimension, die in Kennzahl referenziert wird, ist nicht Bestandteil des Cubes {0}"},
        {"AWXML-ERR-NUM-140004", "Beim Ändern der Kennzahl {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-150000", "Beim Erstellen der OLAP-Kennzahl {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-150001", "Beim Löschen der OLAP-Kennzahl {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-150002", "Keine Parameter für die OLAP-Kennzahldefinition {0} angegeben"},
        {"AWXML-ERR-NUM-160000", "Beim Erstellen der abgeleiteten Kennzahl {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-160001", "Beim Löschen der abgeleiteten Kennzahl {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-160002", "Beim Ändern der abgeleiteten Kennzahl {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-200000", "Beim Erstellen der Dimension {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-200001", "Beim Löschen der Dimension {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-200002", "Fehlendes Enddatum-Attribut für Zeitdimension {0}"},
        {"AWXML-ERR-NUM-200003", "Fehlendes Zeitspannen-Attribut für Zeitdimension {0}"},
        {"AWXML-ERR-NUM-200004", "Beim Erstellen des berechneten Members {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-200005", "Beim Löschen des berechneten Members {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-200006", "Beim Ändern des berechneten Members {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-200007", "Beim Erstellen der berechneten Member-Referenz {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-200008", "Beim Löschen der berechneten Member-Referenz {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-200009", "Beim Ändern der Dimension {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-210000", "Beim Erstellen des Attributs {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-210001", "Beim Löschen des Attributs {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-210002", "Beim Festlegen der Attributklassifikation {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-210003", "Beim Festlegen des Attributdatentyps {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-210004", "Beim Erstellen des Attributs ist {0} ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-215000", "Beim Erstellen der Attributprojektion {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-215001", "Beim Löschen der Attributprojektion {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-220000", "Beim Erstellen der Ebene {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-220001", "Beim Löschen der Ebene {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-220002", "Beim Ändern der Ebene {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-230000", "Beim Erstellen der Hierarchie {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-230001", "Beim Löschen der Hierarchie {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-230002", "Beim Ändern der Hierarchie {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-235000", "Beim Erstellen von HierarchyLevel {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-235001", "Beim Löschen von HierarchyLevel {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-235002", "Fehlende Ebene in HierarchyLevel {0}"},
        {"AWXML-ERR-NUM-300000", "Beim Erstellen von SolveGroup {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-300001", "Beim Löschen von SolveGroup {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-310000", "Beim Erstellen der Aggregations-Solve-Berechnung {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-310001", "Beim Löschen der Aggregations-Solve-Berechnung {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-320000", "Beim Erstellen der Zuweisungs-Solve-Berechnung {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-320001", "Beim Löschen der Zuweisungs-Solve-Berechnung {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-320002", "Fehlende Komponente bei Zuweisungs-Solve-Berechnung {0} : {1}"},
        {"AWXML-ERR-NUM-330000", "Beim Erstellen der Prognose-Solve-Berechnung {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-330001", "Beim Löschen der Prognose-Solve-Berechnung {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-400000", "Beim Erstellen der DimensionMapGroup {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-400001", "Beim Löschen der DimensionMapGroup {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-400002", "Beim Erstellen der DimensionKeyMap {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-400003", "Beim Ändern der DimensionKeyMap {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-400004", "Beim Löschen der DimensionKeyMap {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-400005", "Beim Erstellen der DimensionParentMap {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-400006", "Keine Hierarchie in DimensionParentMap {0} festgelegt"},
        {"AWXML-ERR-NUM-400007", "Beim Ändern der DimensionParentMap {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-400008", "Beim Löschen der DimensionParentMap {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-400009", "Beim Erstellen der AttributeSourceExpression {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-400010", "Beim Ändern der AttributeSourceExpression {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-400011", "Beim Löschen der AttributeSourceExpression {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-400012", "Zuordnung muss eine Referenz auf ein Attribut {0} enthalten"},
        {"AWXML-ERR-NUM-500000", "Beim Erstellen von CubeMapGroup {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-500001", "Beim Löschen von CubeMapGroup {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-500002", "Beim Erstellen von MeasureMap {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-500003", "Beim Löschen von MeasureMap {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-500004", "Keine Zielkennzahl für MeasureMap {0} angegeben"},
        {"AWXML-ERR-NUM-500005", "Beim Ändern von MeasureMap {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-500006", "Beim Erstellen der Cube-Dimensionszuordnung {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-500007", "Beim Löschen der Cube-Dimensionszuordnung {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-500008", "Beim Ändern der Cube-Dimensionszuordnung {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-600000", "Beim Erstellen des Modells {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-600001", "Beim Löschen des Modells {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-600002", "In Modell fehlt Dimensionsreferenz {0}"},
        {"AWXML-ERR-NUM-600003", "Beim Erstellen der Modelldimensionsreferenz {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-600004", "Beim Löschen der Modelldimensionsreferenz {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-700000", "Aktion {0} auf Objekt {1} nicht erfolgreich"},
        {"AWXML-ERR-NUM-700001", "{0} ist keine gültige Aktion"},
        {"AWXML-ERR-NUM-800000", "Beim Erstellen von MeasureFolder {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-800001", "Beim Löschen von MeasureFolder {0} ist ein Fehler aufgetreten: {1}"},
        {"AWXML-ERR-NUM-800002", "Eigentümer eines Kennzahlordners kann nur ein anderer Kennzahlordner sein"},
        {"AWXML-ERR-NUM-900000", "Referenziertes Objekt {0} ist nicht in Collection {1} enthalten"},
        {"AWXML-ERR-NUM-900001", "Referenziertes Objekt {0} ist nicht vom Typ {1}"},
        {"AWXML-ERR-NUM-900002", "Übergeordnete Objekte bei {0} und {1} stimmen nicht überein"},
        {"AWXML-ERR-NUM-900003", "Gültige Werte sind YES oder NO"},
        {"AWXML-ERR-NUM-900004", "Ungültiger analytischer Workspace-Modus"},
        {"AWXML-ERR-NUM-900005", "Ungültiges Schlüsselwort {0}"},
        {"AWXML-ERR-NUM-900006", "Name {0} ist schon vorhanden"},
        {"AWXML-ERR-NUM-900007", "Attributobjekt bei {0} nicht zulässig"},
        {"AWXML-ERR-NUM-900008", "Fehler beim Abrufen der Ergebnisse des analytischen Workspace-Befehls"},
        {"AWXML-ERR-NUM-900009", "Fehler beim Erstellen der Tool Extension-Eigenschaft {0} : {1}"},
        {"AWXML-ERR-NUM-900010", "Fehler beim Löschen der Tool Extension-Eigenschaft {0} : {1}"},
        {"AWXML-ERR-NUM-900011", "Sprache: {0} wird im aktuellen AW nicht unterstützt"},
        {"AWXML-ERR-NUM-900012", "Fehler beim Festlegen der Standardsprache {0} : {1}"},
        {"AWXML-ERR-NUM-900013", "Fehler beim Erstellen der Sprache {0} : {1}"},
        {"AWXML-ERR-NUM-900014", "Fehler beim Löschen der Sprache {0} : {1}"},
        {"AWXML-ERR-NUM-900015", "Fehler beim Erstellen des Index {0} : {1}"},
        {"AWXML-ERR-NUM-900016", "Fehler beim Löschen des Index {0} : {1}"},
        {"AWXML-ERR-NUM-990000", "Interner Fehler: {0}"},

        {"AWXML-ERR-NUM-999999", "Allgemeiner Fehler"}
    };

}
