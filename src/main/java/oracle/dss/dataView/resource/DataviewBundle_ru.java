package oracle.dss.dataView.resource;

import java.util.ListResourceBundle;

public class DataviewBundle_ru extends ListResourceBundle {

	protected Object[][] getContents() {
		return resources;
	}

	/**
	 * The compiler resolves the escapes, so each value is an ordinary String at run time; in
	 * "&Member", "&Page" and "&Time" the ampersand sits inside the escaped text rather than at its
	 * start, and "LDSPageMem" ends with a colon after {0}, which a formatted value keeps.
	 */
	static final Object[][] resources = { 
            {"Print", "\u041F\u0435\u0447\u0430\u0442\u044C"},
            {"Dimension", "\u0418\u0437\u043C\u0435\u0440\u0435\u043D\u0438\u0435"},
            {"Member","\u041A\u043E\u043C\u043F\u043E\u043D\u0435\u043D\u0442"},
			{"DimensionMember","\u042D\u043B-\u0442\u0418\u0437\u043C\u0435\u0440\u0435\u043D\u0438\u044F"},
			{"&Dimension","&\u0418\u0437\u043C\u0435\u0440\u0435\u043D\u0438\u0435"},
            { "&Member", "\u041A\u043E&\u043C\u043F\u043E\u043D\u0435\u043D\u0442"},
            {"&DimMem", "&DimMem"},
			{"Page","C\u0442p."},
			{ "Row", "\u0421\u0442\u0440\u043E\u043A\u0430"},
			{ "Column", "\u0421\u0442\u043E\u043B\u0431\u0435\u0446"},
			{ "Page Items", "\u042D\u043B\u0435\u043C\u0435\u043D\u0442\u044B \u0441\u0442\u0440\u0430\u043D\u0438\u0446\u044B"},
            { "&Page", "\u0421&\u0442\u0440."},
            {"&Time","\u0412\u0440\u0435&\u043C\u044F"},
            { "&Date", "&\u0414\u0430\u0442\u0430"},
			{ "Time", "\u0412\u0440\u0435\u043C\u044F"},
			{ "Date", "\u0414\u0430\u0442\u0430"},
			{ "LDSEdgeDim", "\u0418\u0437\u043C\u0435\u0440\u0435\u043D\u0438\u0435 {0} {1}"},
			{ "LDSDim", "\u0418\u0437\u043C\u0435\u0440\u0435\u043D\u0438\u0435 {0}"},
            { "LDSPageMem", "\u0417\u043D\u0430\u0447\u0435\u043D\u0438\u0435 # {0}:"}
			};
}
