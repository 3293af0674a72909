package oracle.dss.dataView.resource;

import java.util.ListResourceBundle;

public class DataviewBundle_zh_TW extends ListResourceBundle {

	protected Object[][] getContents() {
		return resources;
	}

	/**
	 * As in zh_CN, the ampersand moves into a trailing suffix such as "(&D)", "(&M)", "(&P)" or
	 * "(&T)", and "LDSPageMem" places "#" between the word and {0}.
	 */
	static final Object[][] resources = { 
            {"Print", "\u5217\u5370"},
            {"Dimension", "\u7DAD\u5EA6"},
            {"Member","\u6210\u54E1"},
			{"DimensionMember","\u7DAD\u5EA6\u6210\u54E1"},
			{"&Dimension","\u7DAD\u5EA6(&D)"},
            { "&Member", "\u6210\u54E1(&M)"},
            {"&DimMem", "\u7DAD\u5EA6\u6210\u54E1(&D)"},
			{"Page","\u9801"},
			{ "Row", "\u8CC7\u6599\u5217"},
			{ "Column", "\u8CC7\u6599\u6B04"},
			{ "Page Items", "\u9801\u9805"},
            { "&Page", "\u9801(&P)"},
            {"&Time","\u6642\u9593(&T)"},
            { "&Date", "\u65E5\u671F(&D)"},
			{ "Time", "\u6642\u9593"},
			{ "Date", "\u65E5\u671F"},
			{ "LDSEdgeDim", "{0} \u7DAD\u5EA6 {1}"},
			{ "LDSDim", "\u7DAD\u5EA6 {0}"},
            { "LDSPageMem", "\u503C # {0}"}
			};
}
