package oracle.dss.util.dimensionList;

import java.io.Serializable;

import javax.swing.Icon;

/**
 * DefaultListDataItem is a concreate implementation of the DimListDataItem.  This 
 * class holds the information about a dimension member, and is used by the 
 * DataAccessDimensionModel to populate a DimensionList.
 */
public class DefaultListDataItem implements DimListDataItem, Serializable
{
	/**
	 * Default constructor for DefaultListDataItem.
	 */
	public DefaultListDataItem()
	{	
	}

	/**
	 * Constructs a DefaultListDataItem instance.
	 *
	 * @param text The text of the list member.
	 * @param level The dimension level in the hierarchy.
	 * @param drillState The drill state.
	 * @param description The description text.
	 * @param value The value of the member.
	 * @param metaInfo The meta info text for the member.
	 * @param isCalculatedMember flag to indiciate cal dimension member.
	 */
	public DefaultListDataItem(String text, int level, int drillState, String description, String value, String metaInfo, boolean isCalculatedMember)
	{
		// The calculated-member flag is applied after the six-argument constructor has set
		// everything else.
		this(text, level, drillState, description, value, metaInfo);		
		m_isCalcMember = isCalculatedMember;
	}

	/**
	 * Constructs a DefaultListDataItem instance.
	 *
	 * @param text The text of the list member.
	 * @param level The dimension level in the hierarchy.
	 * @param drillState The drill state.
	 * @param description The description text.
	 * @param value The value of the member.
	 * @param metaInfo The meta info text for the member.
	 */
	public DefaultListDataItem(String text, int level, int drillState, String description, String value, String metaInfo)
	{
		super();

		// A null text, description or value keeps the "" default.
		if (text != null)
			m_text = text;

		if (description != null)
			m_description = description;

		if (value != null)
			m_value = value;

		setLevel(level);
		setDrillState(drillState);
		// Unlike the strings above, meta info is stored as given, including null.
		setMetaInfo(metaInfo);
	}

	/**
	 * Returns the text.
	 *
	 * @return The text as a string.
	 */
	public String getText()
	{
		return m_text;
	}

	/**
	 * Sets the item's text.
	 *
	 * @param text The text to set.
	 */
	public void setText(String text)
	{
		m_text = text;
	}

	/**
	 * Returns the description.
	 *
	 * @return The description as a string.
	 */
	public String getDescription()
	{
		return m_description;
	}

	/**
	 * Sets the description.
	 *
	 * @param description The item's description.
	 */
	public void setDescription(String description)
	{
		m_description = description;
	}

	/**
	 * Returns the item's value.
	 *
	 * @return The item's value.
	 */
	public String getValue()
	{
		return m_value;
	}

	/**
	 * Sets the item's value.
	 *
	 * @param value The item's value.
	 */
	public void setValue(String value)
	{
		m_value = value;
	}

	/**
	 * Returns the selection prefix.
	 *
	 * @return The selection prefix.
	 */
	public String getPrefix()
	{
		return m_prefix;
	}
    
	/**
	 * Sets the alias prefix.
	 *
	 * @param prefix The alias prefix.
	 */
	public void setPrefix(String prefix)
	{
		m_prefix = prefix;
	}

	/**
	 * Returns the data icon of the list item.
	 *
	 * @return The icon.
	 */
	public Icon getDataIcon()
	{
		return m_NodeIcon;
	}

	/**
	 * Sets the data icon of the list item.  A null icon is ignored.
	 * @param icon The icon to set.
	 */
	public void setDataIcon(Icon icon)
	{
		Icon oldValue = m_NodeIcon;
            
		// A null icon is ignored, so this setter cannot clear an icon once set.
		if (icon != null) 
			m_NodeIcon = icon;
	}

	/**
	 * Returns the prefix icon of the list item.
	 *
	 * @return The icon.
	 */
	public Icon getPrefixIcon()
	{
		return m_PrefixIcon;
	}

	/**
	 * Sets the prefix icon of the list item.  A null icon is ignored.
	 * @param icon The icon to set.
	 */
	public void setPrefixIcon(Icon icon)
	{
		Icon oldValue = m_PrefixIcon;
            
		if (icon != null)
			m_PrefixIcon = icon;
	}

	/**
	 * Returns the item's level of drills.
	 *
	 * @return The level of drilling.
	 */
	public int getLevel()
	{
		return m_level;
	}

	/**
	 * Sets the item's level.  The level indicates the drill level.
	 *
	 * @param level
	 */
	public void setLevel(int level)
	{
		m_level = level;
	}

	/**
	 * Returns the current drill state of the item.
	 *
	 * @return The drill state.
	 */
	public int getDrillState()
	{
		return m_drillState;
	}

	/**
	 * Sets the current drill state for the item.
	 *
	 * @param drillState The drill state to set.
	 */
	public void setDrillState(int drillState)
	{
		m_drillState = drillState;
	}

	/**
	 * Sets the item's properties.
	 *
	 * @param text
	 * @param level
	 * @param drillState
	 * @param description
	 * @param value
	 */
	public void setProperties(String text, int level, int drillState, String description, String value)
	{
		// Unlike the constructor, this stores null strings as given.
		setText(text);
		setDescription(description);
		setValue(value);
		setLevel(level);
		setDrillState(drillState);
	}

	/**
	 * Sets the meta Infomation of an item.  
	 * @param info The meta information to set.
	 */
	public void setMetaInfo(String info)
	{
		m_metaInfo = info;
	}

	/**
	 * Returns the meta Infomation of an item.
	 *
	 * @return The meta information.
	 */
	public String getMetaInfo()
	{
		return m_metaInfo;
	}

	/**
	 * Sets the flag to indicate that the dimension member is a calculated member.
	 *
	 * @param flag
	 */
	public void setIsCalcMember(boolean flag)
	{
		m_isCalcMember = flag;
	}

	/**
	 * Returns the flag to indicate that the dimension member is a calculated member.
	 *
	 * @return <b>true</b> if the dimension member is a calculated member; and <b>false</b> if otherwise.
	 */
	public boolean getIsCalcMember()
	{
		return m_isCalcMember;
	}

	/**
	 * Sets the boolean flag to indicate that the current dimension member is a calculated folder.
	 *
	 * @param flag
	 */
	public void setIsCalcMemberFolder(boolean flag)
	{
		m_isCalcMemberFolder = flag;
	}

	/**
	 * Returns whether the current dimension member is a calculated member folder.
	 *
	 * @return <b>true</b> if the current dimension member is a calculated member folder; and <b>false</b> if otherwise.
	 */
	public boolean getIsCalcMemberFolder()
	{
		return m_isCalcMemberFolder;
	}

	/**
	 * Sets the full path for the calculated (calc) member.
	 *
	 * @param fullpath
	 */
	public void setCalcMemberFullPath(String fullpath)
	{
		m_calcMemberFullPath = fullpath;
	}

	/**
	 * Returns the full path for the calculated dimension member.
	 *
	 * @return The full path of a calculated dimension member.
	 */
	public String getCalcMemberFullPath()
	{
		return m_calcMemberFullPath;
	}

	/**
	 * Returns the ListModelElement as a string.
	 *
	 * @return A string representation of the ListModelElement instance.
	 */
	public String toString()
	{
		// Drill state and meta info are joined without a separator. For example, "East", level 1,
		// drill state 0 and meta info "" give "ListModelElement: East, 1, 0", and a null meta info
		// appends "null".
		return "ListModelElement: " + getDescription() + ", " + getLevel() + ", " + getDrillState() + getMetaInfo();
	}

	/**
	 * Returns whether the context icon is visible.
	 *
	 * @return <b>true</b> if the context icon is visible; and <b>false</b> if otherwise.
	 */
	public boolean isContextIconVisible()
	{
		return m_contextIconVisible;
	}

	/**
	 * determine if the context icon should be drawn
	 */

	public void setContextIconVisible(boolean set)
	{
		m_contextIconVisible = set;
	}

	/**
	 * Sets the opened icon for the dimension list item.
	 *
	 * @param icon The icon to set.
	 */
	public void setOpenedIcon(Icon icon)
	{
		m_icoOpened = icon;
	}

	/**
	 * Returns the opened icon for the dimensionList item.
	 *
	 * @return The icon.
	 */
	public Icon getOpenedIcon()
	{
		return m_icoOpened;
	}

	/**
	 * Sets the closed icon for the dimensionList item.
	 *
	 * @param icon The icon to set.
	 */
	public void setClosedIcon(Icon icon)
	{
		m_icoClosed = icon;
	}

	/**
	 * Returns the closed icon for the dimensionList item.
	 *
	 * @return The icon.
	 */
	public Icon getClosedIcon()
	{
		return m_icoClosed;
	}

	/**
	 * Null-safe equality of two values.
	 */
	private boolean equals(Object obj1, Object obj2) {
		// Null-safe: two nulls are equal, and a null never equals a non-null value.
		if (obj1 == null) 
			return (obj2 == null);
		return obj1.equals(obj2);
	}

	public boolean equals(Object obj)
	{
		if (obj instanceof DefaultListDataItem) 
		{
			DefaultListDataItem item = (DefaultListDataItem)obj;
			// Icons, context icon visibility, the calc folder flag and the full path are not
			// compared.
			return 
				equals(m_text, item.m_text) &&
				equals(m_description, item.m_description) &&
				equals(m_value, item.m_value) &&
				(m_level == item.m_level) &&
				(m_drillState == item.m_drillState) &&
				(m_isCalcMember == item.m_isCalcMember) &&
				equals(m_metaInfo, item.m_metaInfo) &&
				equals(m_prefix, item.m_prefix);
		}

		return false;
	}

	public int hashCode()
	{
		int h = 17;
		h = 31 * h + (m_text == null ? 0 : m_text.hashCode());
		h = 31 * h + (m_description == null ? 0 : m_description.hashCode());
		h = 31 * h + (m_value == null ? 0 : m_value.hashCode());
		h = 31 * h + m_level;
		h = 31 * h + m_drillState;
		h = 31 * h + (m_isCalcMember ? 1 : 0);
		h = 31 * h + (m_metaInfo == null ? 0 : m_metaInfo.hashCode());
		h = 31 * h + (m_prefix == null ? 0 : m_prefix.hashCode());
		return h;
	}

	//Local properties.
	private transient String m_text = "";
	/**
	 * All fields are transient, and field initializers do not run on deserialization. A restored
	 * item therefore holds null strings, zeros and false, so m_contextIconVisible comes back
	 * false.
	 */
	private transient String m_description = "";
	private transient String m_value = "";
	private transient int m_level = 0;
	private transient int m_drillState = 0;
	private transient String m_metaInfo = "";
	private transient String m_prefix = "";
	private transient Icon m_NodeIcon = null;
	private transient Icon m_PrefixIcon = null;
	private transient boolean m_contextIconVisible = true;
	private transient Icon m_icoOpened = null;
	private transient Icon m_icoClosed = null;
	private transient boolean m_isCalcMember = false;
	private transient boolean m_isCalcMemberFolder = false;
	private transient String m_calcMemberFullPath = null;
}
