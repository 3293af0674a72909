/*
 * Slovak text for the dataView labels as key/value rows returned to ResourceBundle by getContents.
 */
package oracle.dss.dataView.resource;

import java.util.ListResourceBundle;

public class DataviewBundle_sk extends ListResourceBundle {

	protected Object[][] getContents() {
		return resources;
	}

	/**
	 * The ampersand follows the translation, not the key: "&Member" becomes "Čle&n" and "&Time"
	 * becomes "Č&as", marking letters other than the first.
	 */
	static final Object[][] resources = { 
            {"Print", "Tlač"},
            {"Dimension", "Dimenzia"},
            {"Member","Člen"},
			{"DimensionMember","ČlenDimenzie"},
			{"&Dimension","&Dimenzia"},
            { "&Member", "Čle&n"},
            {"&DimMem", "&Miera dimen."},
			{"Page","Strana"},
			{ "Row", "Riadok"},
			{ "Column", "Stĺpec"},
			{ "Page Items", "Položky stránky"},
            { "&Page", "&Strana"},
            {"&Time","Č&as"},
            { "&Date", "&Dátum"},
			{ "Time", "Čas"},
			{ "Date", "Dátum"},
			{ "LDSEdgeDim", "{0} Dimenzia {1}"},
			{ "LDSDim", "Dimenzia {0}"},
            { "LDSPageMem", "Hodnota č. {0}"}
			};
}
