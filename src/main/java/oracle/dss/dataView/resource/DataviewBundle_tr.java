/*
 * Turkish text for the dataView labels as key/value rows handed to ResourceBundle by getContents.
 */
package oracle.dss.dataView.resource;

import java.util.ListResourceBundle;

public class DataviewBundle_tr extends ListResourceBundle {

	protected Object[][] getContents() {
		return resources;
	}

	/**
	 * The values use Turkish letters directly, so the source must be compiled with an encoding
	 * that keeps them; "&Time" becomes "S&aat", which marks the second letter.
	 */
	static final Object[][] resources = { 
            {"Print", "Yazdır"},
            {"Dimension", "Boyut"},
            {"Member","Üye"},
			{"DimensionMember","BoyutÜyesi"},
			{"&Dimension","&Boyut"},
            { "&Member", "&Üye"},
            {"&DimMem", "&BoyutÜyesi"},
			{"Page","Sayfa"},
			{ "Row", "Satır"},
			{ "Column", "Sütun"},
			{ "Page Items", "Sayfa Öğeleri"},
            { "&Page", "&Sayfa"},
            {"&Time","S&aat"},
            { "&Date", "&Tarih"},
			{ "Time", "Saat"},
			{ "Date", "Tarih"},
			{ "LDSEdgeDim", "{0} Boyut {1}"},
			{ "LDSDim", "Boyut {0}"},
            { "LDSPageMem", "Değer No {0}"}
			};
}
