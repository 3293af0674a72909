/*
 * Serves dataview UI strings through ResourceBundle lookup by key. Most keys equal their English
 * text, while the LDS keys are patterns whose {0} and {1} the caller fills in.
 */
package oracle.dss.dataView.resource;

import java.util.ListResourceBundle;

/**
 * The English strings of the dataviews; the localized bundles beside it translate the same keys.
 */
public class DataviewBundle extends ListResourceBundle {

	/**
	 * Returns the shared static table itself. A key that is absent here fails lookup with
	 * MissingResourceException unless a parent bundle has it.
	 */
	protected Object[][] getContents() {
		return resources;
	}

	static final Object[][] resources = {
            {"Print", "Print"},
            {"Dimension", "Dimension"},
            {"Member", "Member"},
            {"DimensionMember", "DimensionMember"},
            {"&Dimension", "&Dimension"},
            {"&Member", "&Member"},
            {"&DimMem", "&DimMem"},
            {"Page", "Page"},
            {"Row", "Row"},
            {"Column", "Column"},
            {"Page Items", "Page Items"},
            {"&Page", "&Page"},
            {"&Time", "&Time"},
            {"&Date", "&Date"},
            {"Time", "Time"},
            {"Date", "Date"},
            {"LDSEdgeDim", "{0} dimension {1}"},
            {"LDSDim", "Dimension {0}"},
            {"LDSPageMem", "Value number {0}"},
	};
}
