/*
 * Defines the numbered title style attributes, which double as bit indexes into the override flag
 * sets. It also declares the calls for querying those flags, applying string style values and
 * reading or writing XML and style XML.
 */
package oracle.dss.dataView;

import oracle.dss.util.xml.ObjectNode;

public interface BaseTitleAttributes extends DataviewTitles {
	static final int ATTR_FONTNAME = 0;
	static final int ATTR_FONTSIZE = 1;
	static final int ATTR_FONTBOLD = 2;
	static final int ATTR_FONTITALIC = 3;
	static final int ATTR_FOREGROUND = 4;
	static final int ATTR_BACKGROUND = 5;
	static final int ATTR_UNDERLINE = 6;
	static final int ATTR_HORIZONTALALIGNMENT = 7;
	/**
	 * One past the highest id and the size of each override bit set, so a new attribute needs an
	 * id below it.
	 */
	static final int ATTR_STYLE_MAXID = 8; // START FROM 0 TO ATTR_MAX - 1

	public boolean isUserOverrideFlag(int id);

	public boolean isStyleOverrideFlag(int id);

	public void setStyleProperty(int id, String value);

	public String getComponentName();
	
	public boolean isForegroundUsed();

	public boolean isBackgroundUsed();
	
	public void setXML(ObjectNode root,String version, int xmlType);
	
	public ObjectNode getXML(boolean saveDefaults);
	
	public void setStyleXML(ObjectNode root, String version, int xmlType);

	public ObjectNode getStyleXML(boolean saveDefaults);	
}
