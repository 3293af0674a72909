package oracle.dss.dataView.resource;

import java.util.ListResourceBundle;

public class DataviewBundle_th extends ListResourceBundle {

	protected Object[][] getContents() {
		return resources;
	}

	/**
	 * In "&Dimension", "&DimMem", "&Page" and "&Time" the ampersand follows the first escape,
	 * while "&Member" and "&Date" keep it at the front; "LDSPageMem" puts "#" before the word and
	 * {0} after it.
	 */
	static final Object[][] resources = { 
            {"Print", "\u0E1E\u0E34\u0E21\u0E1E\u0E4C"}, 
            {"Dimension", "\u0E44\u0E14\u0E40\u0E21\u0E19\u0E0A\u0E31\u0E19"}, 
            {"Member","\u0E2A\u0E21\u0E32\u0E0A\u0E34\u0E01"}, 
            {"DimensionMember", "\u0E2A\u0E21\u0E32\u0E0A\u0E34\u0E01\u0E44\u0E14\u0E40\u0E21\u0E19\u0E0A\u0E31\u0E19"}, 
            {"&Dimension","\u0E44&\u0E14\u0E40\u0E21\u0E19\u0E0A\u0E31\u0E19"}, 
            {"&Member", "&\u0E2A\u0E21\u0E32\u0E0A\u0E34\u0E01"}, 
            {"&DimMem", "\u0E2A&\u0E21\u0E32\u0E0A\u0E34\u0E01\u0E44\u0E14\u0E40\u0E21\u0E19\u0E0A\u0E31\u0E19"}, 
            {"Page","\u0E40\u0E1E\u0E08"}, 
            {"Row", "\u0E41\u0E16\u0E27"}, 
            {"Column", "\u0E04\u0E2D\u0E25\u0E31\u0E21\u0E19\u0E4C"}, 
            {"Page Items", "\u0E23\u0E32\u0E22\u0E01\u0E32\u0E23\u0E40\u0E1E\u0E08"}, 
            { "&Page", "\u0E40&\u0E1E\u0E08"}, 
            {"&Time","\u0E40&\u0E27\u0E25\u0E32"}, 
            { "&Date", "&\u0E27\u0E31\u0E19\u0E17\u0E35\u0E48"}, 
            { "Time", "\u0E40\u0E27\u0E25\u0E32"}, 
            { "Date", "\u0E27\u0E31\u0E19\u0E17\u0E35\u0E48"}, 
            { "LDSEdgeDim", "{0} \u0E44\u0E14\u0E40\u0E21\u0E19\u0E0A\u0E31\u0E19 {1}"}, 
            { "LDSDim", "\u0E44\u0E14\u0E40\u0E21\u0E19\u0E0A\u0E31\u0E19 {0}"}, 
            { "LDSPageMem", "# \u0E04\u0E48\u0E32 {0}"}
			};
}
