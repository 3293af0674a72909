package oracle.dss.dataView.resource;

import java.util.ListResourceBundle;

public class DataviewBundle_zh_CN extends ListResourceBundle {

	protected Object[][] getContents() {
		return resources;
	}

	/**
	 * Values with an ampersand carry a Latin letter in a trailing "(&X)" suffix instead of marking
	 * a character of the translated word, so "&Dimension" and "&DimMem" both end in "(&D)".
	 */
	static final Object[][] resources = { 
            {"Print", "\u6253\u5370"},
            {"Dimension", "\u7EF4"},
            {"Member","\u6210\u5458"},
			{"DimensionMember","\u7EF4\u6210\u5458"},
			{"&Dimension","\u7EF4(&D)"},
            { "&Member", "\u6210\u5458(&M)"},
            {"&DimMem", "\u7EF4\u6210\u5458(&D)"},
			{"Page","\u9875"},
			{ "Row", "\u884C"},
			{ "Column", "\u5217"},
			{ "Page Items", "\u9875\u9879"},
            { "&Page", "\u9875(&P)"},
            {"&Time","\u65F6\u95F4(&T)"},
            { "&Date", "\u65E5\u671F(&D)"},
			{ "Time", "\u65F6\u95F4"},
			{ "Date", "\u65E5\u671F"},
			{ "LDSEdgeDim", "{0} \u7EF4 {1}"},
			{ "LDSDim", "\u7EF4 {0}"},
            { "LDSPageMem", "\u503C # {0}"}
			};
}
