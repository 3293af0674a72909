/*
 * Collects the resource paths and keys of the standard graph styles and builds the list a style
 * chooser offers from them. Each style pairs a path constant with a key constant, and
 * getStandardStyleList wraps each pair in a StyleListEntry placed at a fixed index. The default
 * and custom entries carry null paths, so only their keys tell them apart.
 */
package oracle.dss.graph.gui;

/**
 * This class contains paths and keys for using the standard styles included with
 * the Graph Component.  It also provides the key which is to be used when 
 * specifying that a user-defined style is to be used.
 */
 
public class GraphStandardStyles
{
	public static final String BLACKWHITE_STYLE_PATH = "/oracle/dss/graph/styles/blackwhite.xml";
	public static final String REGATTA_STYLE_PATH = "/oracle/dss/graph/styles/regatta_simple.xml";
	public static final String AUTUMN_STYLE_PATH = "/oracle/dss/graph/styles/autumn_simple.xml";
	public static final String FINANCIAL_STYLE_PATH = "/oracle/dss/graph/styles/financial.xml";	
	/**
	 * The corporate path names the same executive file, and CORPORATE_KEY is not placed in the
	 * standard list, so the list reaches that file only through the executive entry.
	 */
	public static final String CORPORATE_STYLE_PATH = "/oracle/dss/graph/styles/executive.xml";	
	public static final String EXECUTIVE_STYLE_PATH = "/oracle/dss/graph/styles/executive.xml";
	public static final String EARTH_STYLE_PATH = "/oracle/dss/graph/styles/earth.xml";
	public static final String PROJECTION_STYLE_PATH = "/oracle/dss/graph/styles/projection.xml";
	public static final String APRIL_STYLE_PATH = "/oracle/dss/graph/styles/april.xml";
	public static final String COMET_STYLE_PATH = "/oracle/dss/graph/styles/comet.xml";
	public static final String CONFETTI_STYLE_PATH = "/oracle/dss/graph/styles/confetti.xml";
	public static final String SOUTHWEST_STYLE_PATH = "/oracle/dss/graph/styles/southwest.xml";
	public static final String NAUTICAL_STYLE_PATH = "/oracle/dss/graph/styles/nautical.xml";	
	public static final String GLASS_STYLE_PATH = "/oracle/dss/graph/styles/glass.xml";	

	public static StyleList getStandardStyleList()
	{
		StyleList slMyList = new StyleList(8);
		// Entries go in index order: the shared default entry at 0, then the thirteen named styles
		// at 1 to 13, sorted by key name from April to Southwest.
		slMyList.add(0, DEFAULT_STYLE);
		slMyList.add(1, new StyleListEntry(APRIL_STYLE_PATH, APRIL_KEY, true));
		slMyList.add(2, new StyleListEntry(AUTUMN_STYLE_PATH, AUTUMN_KEY, true));
		slMyList.add(3, new StyleListEntry(BLACKWHITE_STYLE_PATH, BLACKWHITE_KEY, true));
		slMyList.add(4, new StyleListEntry(COMET_STYLE_PATH, COMET_KEY, true));
		slMyList.add(5, new StyleListEntry(CONFETTI_STYLE_PATH, CONFETTI_KEY, true));
		slMyList.add(6, new StyleListEntry(EARTH_STYLE_PATH, EARTH_KEY, true));	
		slMyList.add(7, new StyleListEntry(EXECUTIVE_STYLE_PATH, EXECUTIVE_KEY, true));
		slMyList.add(8, new StyleListEntry(FINANCIAL_STYLE_PATH, FINANCIAL_KEY, true));
		slMyList.add(9, new StyleListEntry(GLASS_STYLE_PATH, GLASS_KEY, true));
		slMyList.add(10, new StyleListEntry(NAUTICAL_STYLE_PATH, NAUTICAL_KEY, true));
		slMyList.add(11, new StyleListEntry(PROJECTION_STYLE_PATH, PROJECTION_KEY, true));
		slMyList.add(12, new StyleListEntry(REGATTA_STYLE_PATH, REGATTA_KEY, true));
		slMyList.add(13, new StyleListEntry(SOUTHWEST_STYLE_PATH, SOUTHWEST_KEY, true));

		return slMyList;
	}

	/**
	 * Both paths are null, so an entry built from them refers to no style file and its key alone
	 * identifies it.
	 */
	public static final String DEFAULT_STYLE_PATH = null;
	public static final String CUSTOM_STYLE_PATH = null;

	public static final String BLACKWHITE_KEY = "BlackWhiteStyle";
	public static final String REGATTA_KEY = "RegattaStyle"; 
	public static final String AUTUMN_KEY = "AutumnStyle"; 
	public static final String FINANCIAL_KEY = "FinancialStyle";
	public static final String CORPORATE_KEY = "CorporateStyle";
	public static final String EXECUTIVE_KEY = "ExecutiveStyle";
	public static final String EARTH_KEY = "EarthStyle";	
	public static final String PROJECTION_KEY = "ProjectionStyle";	
	public static final String APRIL_KEY = "AprilStyle";
	public static final String COMET_KEY = "CometStyle";
	public static final String CONFETTI_KEY = "ConfettiStyle";
	public static final String SOUTHWEST_KEY = "SouthwestStyle";
	public static final String NAUTICAL_KEY = "NauticalStyle";
	public static final String GLASS_KEY = "GlassStyle";
	/**
	 * In this class these two keys are used by DEFAULT_STYLE and CUSTOM_STYLE below, paired with
	 * the null paths.
	 */
	public static final String DEFAULT_STYLE_KEY = "DefaultStyle";
	public static final String CUSTOM_STYLE_KEY = "CustomStyle";

	/**
	 * DEFAULT_STYLE is read each time getStandardStyleList runs; the field is not final, so
	 * reassigning it changes what later lists hold at index 0.
	 */
	public static StyleListEntry DEFAULT_STYLE = 
		new StyleListEntry(DEFAULT_STYLE_PATH, DEFAULT_STYLE_KEY, true);			
	/**
	 * CUSTOM_STYLE is built here but not added by getStandardStyleList, so a list that should
	 * offer a user-defined style has to add it separately.
	 */
	public static StyleListEntry CUSTOM_STYLE = 
		new StyleListEntry(CUSTOM_STYLE_PATH, CUSTOM_STYLE_KEY, true);


}
