/*
 * Polish text for the dataView labels as key/value rows handed to ResourceBundle through
 * getContents.
 */
package oracle.dss.dataView.resource;

import java.util.ListResourceBundle;

public class DataviewBundle_pl extends ListResourceBundle {

	protected Object[][] getContents() {
		return resources;
	}

	/**
	 * "LDSEdgeDim" puts both slots after the word, so the arguments "Row" and "2" format as
	 * "Wymiar Row 2", while the Dutch table gives "Row dimensie 2".
	 */
	static final Object[][] resources = { 
            {"Print", "Drukuj"},
            {"Dimension", "Wymiar"},
            {"Member","Element"},
			{"DimensionMember","ElementWymiaru"},
			{"&Dimension","&Wymiar"},
            { "&Member", "&Element"},
            {"&DimMem", "&Element wymiaru"},
			{"Page","Strona"},
			{ "Row", "Wiersz"},
			{ "Column", "Kolumna"},
			{ "Page Items", "Elementy strony"},
            { "&Page", "&Strona"},
            {"&Time","&Godzina"},
            { "&Date", "&Data"},
			{ "Time", "Godzina"},
			{ "Date", "Data"},
			{ "LDSEdgeDim", "Wymiar {0} {1}"},
			{ "LDSDim", "Wymiar {0}"},
            { "LDSPageMem", "Wartość # {0}"}
			};
}
