/*
 * Supplies German text for the same numbered metadata error messages as the other locale bundles,
 * as a ListResourceBundle subclass. Callers refer to a message through one of the public key
 * constants. The superclass takes the static key/text table returned by getContents and resolves
 * those keys against it. The _de suffix lets ResourceBundle.getBundle choose this class for German
 * locales.
 */
package oracle.dss.metadataManager.common.resource;

import java.util.ListResourceBundle;

/**
 * This is the resource bundle for the Metadata Manager.
 */
public class MetadataManagerCommonBundle_de extends ListResourceBundle {

	/**
	 * Each key value must match its counterpart in the other locale bundles, or a lookup by the
	 * shared constant misses the German text.
	 */
	public static final String EXC_BIND_CONTEXT = "10300";
	public static final String EXC_INVALID_ATTRS = "10301";
	public static final String EXC_INVALID_NAME = "10302";
	public static final String EXC_INVALID_OBJ = "10303";
	public static final String EXC_INVALID_SEARCH_CONTROL = "10304";
	public static final String EXC_NAME_ALREADY_BOUND = "10305";
	public static final String EXC_NAME_NOT_FOUND = "10306";
	public static final String EXC_NO_PERMISSION = "10307";
	public static final String EXC_NOT_CONTEXT = "10308";
	public static final String EXC_OP_NO_SUPPORT = "10309";
	public static final String EXC_UNKNOWN = "10310";
	public static final String EXC_ATTR_MOD = "10311";
	public static final String EXC_NOT_AW_OBJ = "10312";
	public static final String EXC_CIRCULAR_REF = "10313";
	public static final String EXC_OLAP_NAME_ALREADY_BOUND = "10314";
	public static final String EXC_INVALID_FOLDER = "10315";

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	protected Object[][] getContents() {
		// Hands back the static table itself; the superclass copies its rows into a lookup map
		// when the bundle is first queried.
		return sMessageStrings;
	}
	
	/**
	 * Row order does not affect lookup. If a key appeared twice, the later row would replace the
	 * earlier one when the superclass loads the rows into its map.
	 */
	private final static Object sMessageStrings[][] = {
		{EXC_BIND_CONTEXT, "Kontextbindung nicht möglich."},
		{EXC_INVALID_ATTRS, "Angegebenes Attribut ist ungültig."},
		{EXC_INVALID_NAME, "Name {0} ist ungültig. Der Name darf keine leere Zeichenfolge sein."},
		{EXC_INVALID_OBJ, "Ungültiges Objekt angegeben."},
		{EXC_INVALID_SEARCH_CONTROL, "Ungültiges Steuerelement für die Suche angegeben."},
		{EXC_NAME_ALREADY_BOUND, "Objekt mit Namen {0} ist bereits vorhanden."},
		{EXC_NAME_NOT_FOUND, "Objekt mit Namen {0} nicht gefunden."},
		{EXC_NO_PERMISSION, "Der Benutzer hat keine ausreichenden Berechtigungen zum Ausführen des Vorgangs."},
		{EXC_NOT_CONTEXT, "Das Objekt ist kein gültiger Kontext."},
		{EXC_OP_NO_SUPPORT, "Dieser Vorgang wird derzeit nicht unterstützt."},
		{EXC_UNKNOWN, "Unbekannte Exception aufgetreten"},
		{EXC_ATTR_MOD, "Fehler beim Hinzufügen, Entfernen oder Ändern von Attributen."},
		{EXC_NOT_AW_OBJ, "Der analytische Arbeitsbereich-Objektname kann nicht abgerufen werden, weil das Objekt kein analytisches Arbeitsbereichobjekt darstellt. "},
		{EXC_CIRCULAR_REF, "Zyklische Referenz ermittelt."},
		{EXC_OLAP_NAME_ALREADY_BOUND, "Ein schreibgeschütztes Oracle OLAP-Objekt mit dem Namen {0} ist schon vorhanden und kann nicht überschrieben werden. Wählen Sie einen anderen Namen."},
		{EXC_INVALID_FOLDER, "Ungültiger Ordnerpfad."}
	};

}
