/*
 * Norwegian text for the dataView labels, served to ResourceBundle as the key/value rows returned
 * by getContents.
 */
package oracle.dss.dataView.resource;

import java.util.ListResourceBundle;

public class DataviewBundle_no extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this on its first lookup and indexes the rows by key, so a key
	 * missing here is looked up in the parent bundle instead.
	 */
	protected Object[][] getContents() {
		return resources;
	}

	static final Object[][] resources = { 
            {"Print", "Skriv ut"},
            {"Dimension", "Dimensjon"},
            {"Member","Medlem"},
			{"DimensionMember","Dimensjonsmedlem"},
			{"&Dimension","&Dimensjon"},
            { "&Member", "&Medlem"},
            {"&DimMem", "&Dimensjonsmedlem"},
			{"Page","Side"},
			{ "Row", "Rad"},
			{ "Column", "Kolonne"},
			{ "Page Items", "Sideelementer"},
            { "&Page", "&Side"},
            {"&Time","&Klokkeslett"},
            { "&Date", "&Dato"},
			{ "Time", "Klokkeslett"},
			{ "Date", "Dato"},
			{ "LDSEdgeDim", "{0} Dimensjon {1}"},
			{ "LDSDim", "Dimensjon {0}"},
            { "LDSPageMem", "Verdi nr. {0}"}
			};
}
