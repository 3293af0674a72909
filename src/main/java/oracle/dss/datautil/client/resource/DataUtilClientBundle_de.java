/*
 * German message table for the data-utility client error codes, chosen by ResourceBundle lookup
 * for German locales. Each public constant is a "BIB-180nn" key, and the private table pairs every
 * key with its German text. getContents hands that table to ListResourceBundle, which builds its
 * lookup from it on first use. A key missing here falls back to the parent bundle that
 * ResourceBundle.getBundle chains in.
 */
package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

/**
 * The key strings equal those in the Greek bundle one for one, so one constant fetches the
 * matching text in either language.
 */
public class DataUtilClientBundle_de extends ListResourceBundle {
	/**
	 * The codes run without gaps from BIB-18000 to BIB-18022, twenty-three keys in all, and each
	 * appears exactly once as a row of the table.
	 */
	public static final String EXC_NO_PERSISTENCEMANAGER = "BIB-18000"; 
	public static final String EXC_NOT_CONTEXT = "BIB-18001"; 
    public static final String EXC_NOT_METADATAMANAGER = "BIB-18002";
	public static final String EXC_LOOKUP_ERR = "BIB-18003"; 
	public static final String EXC_CONNECT_ERR = "BIB-18004"; 
	public static final String EXC_ATTACH_ERR = "BIB-18005"; 
	public static final String EXC_PARSE_ERR = "BIB-18006";
	public static final String EXC_METADATAMANAGER_ERR = "BIB-18007";
	public static final String EXC_QUERYCONTEXT_NOT_SET = "BIB-18008";
	public static final String EXC_SELECTION_NOT_SET = "BIB-18009";
	public static final String EXC_QUERYACCESS_NOT_CREATED = "BIB-18010";
	public static final String EXC_DATAACCESS_NOT_CREATED = "BIB-18011";
    public static final String EXC_UNEXPECTED_ERROR = "BIB-18012";
    public static final String EXC_PERSISTENCEMANAGER_ERR = "BIB-18013";
    /**
     * Its text holds a {0} placeholder for the calculation name in java.text.MessageFormat syntax,
     * so a plain lookup returns the braces unfilled.
     */
    public static final String EXC_CIRCULAR_REFERENCE = "BIB-18014";
    /**
     * Also takes a {0} name argument, and its text is worded as a replace-or-not question rather
     * than an error statement.
     */
    public static final String EXC_OVERWRITE_CALCULATION = "BIB-18015";
    public static final String EXC_CALCSTEP_NOT_SET = "BIB-18016";
	public static final String EXC_METADATAMANAGER_NOT_SET = "BIB-18017";
	public static final String EXC_CALCULATION_NOT_CREATED = "BIB-18018";
    public static final String EXC_FOLDER_NOT_FOUND = "BIB-18019";
    public static final String EXC_PERSISTENCE_NOT_SET = "BIB-18020";
    public static final String EXC_CALCULATION_NOT_SAVED = "BIB-18021";
    public static final String EXC_AWINSTALL_ERROR = "BIB-18022";

	/**
	 * Returns the same static array on every call, and ListResourceBundle reads it only once, on
	 * the first key lookup.
	 */
	@Override
	public Object[][] getContents() {
		return sMessageStrings;
	}

	/**
	 * Each row is a {key, message} pair; ListResourceBundle needs String keys and throws
	 * NullPointerException for a null key or value when it loads the table.
	 */
	private static final Object[][] sMessageStrings = {
			{EXC_NO_PERSISTENCEMANAGER, "InitialPersistenceManager ist nicht bei ManagerFactory registriert."},
			{EXC_NOT_CONTEXT, "Der aufgelöste Pfad ist kein Ordner."},
			{EXC_NOT_METADATAMANAGER, "Das geladene Objekt ist kein MetadataManager-Objekt."},
			{EXC_LOOKUP_ERR, "Fehler beim Lookup."},
			{EXC_CONNECT_ERR, "Fehler beim Herstellen einer Verbindung."},
			{EXC_ATTACH_ERR, "Fehler beim Zuordnen."},
			{EXC_PARSE_ERR, "Fehler beim Parsen der Konfigurationsdatei."},
			{EXC_METADATAMANAGER_ERR,"Es ist eine MetadataManager-Exception aufgetreten."},
			{EXC_QUERYCONTEXT_NOT_SET,"Kein QueryContext definiert."},
			{EXC_SELECTION_NOT_SET,"Keine Auswahl definiert."},
			{EXC_QUERYACCESS_NOT_CREATED,"Erstellen von QueryAccess nicht möglich."},
			{EXC_DATAACCESS_NOT_CREATED,"Erstellen von DataAccess nicht möglich."},
			{EXC_UNEXPECTED_ERROR,"Es ist ein unerwarteter Fehler aufgetreten."},
			{EXC_PERSISTENCEMANAGER_ERR, "Es ist eine PersistenceManager-Exception aufgetreten."},
            {EXC_CIRCULAR_REFERENCE, "Die Berechnung kann nicht mit dem Namen {0} gespeichert werden, weil dieser Name aktuell in der Berechnung selbst benutzt wird."},
            {EXC_OVERWRITE_CALCULATION, "{0} ist bereits vorhanden. Möchten Sie ersetzen?"},
            {EXC_CALCSTEP_NOT_SET, "Bearbeiten von nicht definierter Berechnung nicht möglich."},
			{EXC_METADATAMANAGER_NOT_SET, "MetadataManager-Eigenschaft nicht festgelegt."},
			{EXC_CALCULATION_NOT_CREATED, "Es konnte keine Berechnung für den angegebenen Berechnungsschritt erstellt werden."},
            {EXC_FOLDER_NOT_FOUND, "Der Ordnername konnte nicht aus dem Berechnungsschritt abgerufen werden."},
            {EXC_PERSISTENCE_NOT_SET, "Es wurde keine Persistenzverbindung für den MetadataManager angegeben."},
            {EXC_CALCULATION_NOT_SAVED, "Die Berechnung konnte nicht im angegebenen Ordner gespeichert werden."},
            {EXC_AWINSTALL_ERROR,  "Während des Bulk Loads der Dimensionsberechnungen in den analytischen Arbeitsbereich ist ein Fehler aufgetreten."},
	};
}
