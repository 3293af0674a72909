/*
 * Dutch text for the dataView labels, held as key/value rows that ResourceBundle reads through
 * getContents when the nl locale is requested.
 */
package oracle.dss.dataView.resource;

import java.util.ListResourceBundle;

public class DataviewBundle_nl extends ListResourceBundle {

	protected Object[][] getContents() {
		return resources;
	}

	/**
	 * Keys stay English while values are translated; {0} and {1} are positional slots, so
	 * formatting "LDSDim" with the argument 2 through java.text.MessageFormat yields "Dimensie 2".
	 */
	static final Object[][] resources = { 
            {"Print", "Afdrukken"},
            {"Dimension", "Dimensie"},
            {"Member","Lid"},
			{"DimensionMember","Dimensielid"},
			{"&Dimension","&Dimensie"},
            { "&Member", "&Lid"},
            {"&DimMem", "&Dim.lid"},
			{"Page","Pagina"},
			{ "Row", "Rij"},
			{ "Column", "Kolom"},
			{ "Page Items", "Pagina-items"},
            { "&Page", "&Pagina"},
            {"&Time","&Tijd"},
            { "&Date", "&Datum"},
			{ "Time", "Tijd"},
			{ "Date", "Datum"},
			{ "LDSEdgeDim", "{0} dimensie {1}"},
			{ "LDSDim", "Dimensie {0}"},
            { "LDSPageMem", "Waarde nummer {0}"}
			};
}
