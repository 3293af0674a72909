/*
 * Swedish text for the dataView labels as key/value rows that ResourceBundle reads through
 * getContents.
 */
package oracle.dss.dataView.resource;

import java.util.ListResourceBundle;

public class DataviewBundle_sv extends ListResourceBundle {

	protected Object[][] getContents() {
		return resources;
	}

	/**
	 * Several values, such as those for "DimensionMember" and "&DimMem", equal their keys, so
	 * these lookups return the key text unchanged.
	 */
	static final Object[][] resources = { 
            {"Print", "Skriv ut"},
            {"Dimension", "Dimension"},
            {"Member","Medlem"},
			{"DimensionMember","DimensionMember"},
			{"&Dimension","&Dimension"},
            { "&Member", "&Medlem"},
            {"&DimMem", "&DimMem"},
			{"Page","Sida"},
			{ "Row", "Rad"},
			{ "Column", "Kolumn"},
			{ "Page Items", "Sidobjekt"},
            { "&Page", "&Sida"},
            {"&Time","&Tid"},
            { "&Date", "&Datum"},
			{ "Time", "Tid"},
			{ "Date", "Datum"},
			{ "LDSEdgeDim", "{0} dimension {1}"},
			{ "LDSDim", "Dimension {0}"},
            { "LDSPageMem", "Värde nr {0}"}
			};
}
