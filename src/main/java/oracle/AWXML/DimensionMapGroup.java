package oracle.AWXML;

import java.util.Iterator;
import java.util.Vector;

/**
 * Represents the mapping of a cube group, dimension, attribute,
 * hierarchy, or hierarchy/level combination to the RDBMS tables
 * containing the values.
 */
public class DimensionMapGroup extends MappingGroup {
	protected DimensionKeySourceExpression m_keyMap;
	protected HierarchicalParentSourceExpression m_parentMap;
	protected Vector m_attributeMaps;
	/**
	 * The type defaults to HIERARCHYLEVEL until setType accepts another value.
	 */
	protected String m_type = "HIERARCHYLEVEL";

	/* protected no-args constructor so class cannot be instantiated by arbitrary code */
	protected DimensionMapGroup() {
		m_attributeMaps = new Vector(0);
	}
	public DimensionMapGroup(BaseObject owner) {
		super(owner);
		m_attributeMaps = new Vector(0);
	}
	/**
	 * Sets mapping group type
	 * @param s String containing mapping group type
	 */
	public void setType(String s) {
		// Only the five listed types are accepted, ignoring case, and each is stored in upper
		// case. Any other value is ignored and the previous type stays. A null argument throws
		// NullPointerException.
		if(s.equalsIgnoreCase("DIMENSION") || s.equalsIgnoreCase("LEVEL") || s.equalsIgnoreCase("HIERARCHY") || s.equalsIgnoreCase("HIERARCHYLEVEL") || s.equalsIgnoreCase("CUBE"))
			m_type = s.toUpperCase();
	}

	/**
	 * Returns a String containing the XML representation of this element.
	 * @return String containing the XML representation of this element.
	 */
	public String WriteToXML() {
		String XML = null;
		XML = TAB() + WriteElementStart("DimensionMapGroup");
		XML = XML + WriteAttributesToXML();
		s_Indent ++;
		String s = WriteContentsToXML();
		s_Indent --;
		if(s == null) 
			XML = XML + s_EndElementTag + s_NEWLINE;
		else {
			XML = XML + s_EndTag + s_NEWLINE;
			XML = XML + s;
			XML = XML + TAB() + WriteElementEndTag("DimensionMapGroup") + s_NEWLINE;
		}
		return XML;
	}

	/**
	 * Returns a String containing the XML representation of this element.
	 * @return String containing the XML representation of this element.
	 */
	public String WriteAttributesToXML() {
		String XML = super.WriteAttributesToXML();
		// The Type attribute is always written, so a default group still records HIERARCHYLEVEL.
		if(XML == null) XML = WriteAsAttribute("Type", m_type);
		else
			XML = XML + WriteAsAttribute("Type", m_type);
		return XML;
	}

	/**
	 * Returns a String containing the XML representation of this element.
	 * @return String containing the XML representation of this element.
	 */
	public String WriteContentsToXML() {
		// Children are written in a fixed order: key map, then parent map, then attribute maps in
		// insertion order.
		String XML = super.WriteContentsToXML();
		if(m_keyMap != null) {
			if(XML == null) XML = m_keyMap.WriteToXML();
			else
				XML = XML + m_keyMap.WriteToXML();
		}
		if(m_parentMap != null) {
			if(XML == null) XML = m_parentMap.WriteToXML();
			else
				XML = XML + m_parentMap.WriteToXML();
		}
		Iterator i = m_attributeMaps.iterator();
		while(i.hasNext()) {
			AttributeSourceExpression attr = (AttributeSourceExpression) i.next();
			if(XML == null) XML = attr.WriteToXML();
			else
				XML = XML + attr.WriteToXML();
		}
		return XML;
	}
	/**
	 * Gets the DimensionKeySourceExpression for this mapping group.
	 * The DimensionKeySourceExpression encapsulates the values 
	 * of the key columns in data structure
	 * @return DimensionKeySourceExpression
	 */
	public DimensionKeySourceExpression getKeyMap() {
		return m_keyMap;
	}
	public void setKeyMap(DimensionKeySourceExpression m) {
		m_keyMap = m;
	}
	/**
	 * This is an alias for setKeyMap. Unlike addAttributeMap, neither setter changes the owner of
	 * the map.
	 */
	public void setDimensionKeySourceExpression(DimensionKeySourceExpression m) { m_keyMap = m; }

	/**
	 * Gets the HierarchicalParentSourceExpression for this mapping group.
	 * @return HierarchicalParentSourceExpression
	 */
	public HierarchicalParentSourceExpression getParentMap() {
		return m_parentMap;
	}
	public void setParentMap(HierarchicalParentSourceExpression m) {
		m_parentMap = m;
	}
	public void setHierarchicalParentSourceExpression(HierarchicalParentSourceExpression m) { m_parentMap = m; }
	/**
	 * Adds an AttributeSourceExpression to the mapping group.
	 * @param attr AttributeSourceExpression to add to collection
	 */
	public void addAttributeMap(AttributeSourceExpression attr) {
		// Setting the owner ties the attribute map to this group. removeAttributeMap does not
		// reset it.
		m_attributeMaps.add(attr);
		attr.setOwner(this);
	}
	/**
	 * Removes an AttributeSourceExpression from the mapping group.
	 * @param attr AttributeSourceExpression to remove from collection
	 */
	public void removeAttributeMap(AttributeSourceExpression attr) { m_attributeMaps.remove(attr); }
	/* an alias for addAttributeMap */
	public void addAttributeSourceExpression(AttributeSourceExpression attr) {
		m_attributeMaps.add(attr);
		attr.setOwner(this);
	}
	/**
	 * Gets a vector of AttributeSourceExpression objects mapped for this group.
	 * @return Vector of AttributeSourceExpression objects in the mapping group
	 */
	public Vector getAttributeMaps() { return m_attributeMaps; }
	private String nextAttributeMapName() {
		int n = m_attributeMaps.size();
		boolean taken = true;
		while(taken) {
			taken = false;
			Iterator i = m_attributeMaps.iterator();
			while(i.hasNext()) {
				if(("AttrMap" + n).equals(((AttributeSourceExpression) i.next()).getName())) {
					taken = true;
					n++;
					break;
				}
			}
		}
		return "AttrMap" + n;
	}
	/**
	 * Creates the KeyExpression for the map group.
	 * @return DimensionKeySourceExpression Contained in the 
	 * dimension, depending on current owner.
	 */
	public DimensionKeySourceExpression CreateKeyMap() {
		// This replaces any earlier key map. The name is set before the level and hierarchy
		// setters run, because those setters compare against getId(). For a
		// HierarchyLevelAssociation owner, the association's own owner must be a Hierarchy or the
		// cast throws ClassCastException. If the name parts disagree, the setters throw
		// AWException.
		DimensionKeySourceExpression ose = new DimensionKeySourceExpression(this);
		setKeyMap(ose);
		ose.setName("KeyMap");
		if(m_owner != null) {
			if(m_owner instanceof Hierarchy)
				ose.setHierarchy((Hierarchy) m_owner);
			if(m_owner instanceof Level) 
				ose.setLevel((Level) m_owner);
			if(m_owner instanceof HierarchyLevelAssociation) {
				ose.setLevel(((HierarchyLevelAssociation) m_owner).getLevel());
				ose.setHierarchy((Hierarchy) (m_owner.getOwner()));
			}
		}
		return ose;
	}
	/**
	 * Creates the HierarchicalParentSourceExpression for the group.
	 * @return HierarchicalParentSourceExpression
	 */
	public HierarchicalParentSourceExpression CreateParentMap() {
		// This follows the same owner rules as CreateKeyMap and replaces any earlier parent map.
		HierarchicalParentSourceExpression ose = new HierarchicalParentSourceExpression(this);
		setParentMap(ose);
		ose.setName("PrntMap");
		if(m_owner != null) {
			if(m_owner instanceof Hierarchy)
				ose.setHierarchy((Hierarchy) m_owner);
			if(m_owner instanceof Level) 
				ose.setLevel((Level) m_owner);
			if(m_owner instanceof HierarchyLevelAssociation) {
				ose.setLevel(((HierarchyLevelAssociation) m_owner).getLevel());
				ose.setHierarchy((Hierarchy) (m_owner.getOwner()));
			}
		}
		return ose;
	}
	/**
	 * Creates an AttributeSourceExpression for the AW, using the AW's
	 * default language when its metadata format is newer than 10.1.
	 */
	public AttributeSourceExpression CreateAttributeMap() {
		AttributeSourceExpression ose = null;
		// A metadata format of 10.1 or lower gets an attribute map with no language. Newer formats
		// get the current AW's default language.
		if(AW.getCurAW().getMetaDataFormat() <= 10.1) ose = new AttributeSourceExpression(this);
		else
			ose = new AttributeSourceExpression(this, AW.getCurAW().getDefaultLanguage());
		addAttributeMap(ose);
		// The name is numbered after the map is added, so the first is AttrMap1. After a removal
		// the count could repeat an existing name, so the number is raised until the name is free.
		ose.setName(nextAttributeMapName());
		if(m_owner != null) {
			if(m_owner instanceof Hierarchy)
				ose.setHierarchy((Hierarchy) m_owner);
			if(m_owner instanceof Level) 
				ose.setLevel((Level) m_owner);
			if(m_owner instanceof HierarchyLevelAssociation) {
				ose.setLevel(((HierarchyLevelAssociation) m_owner).getLevel());
				ose.setHierarchy((Hierarchy) (m_owner.getOwner()));
			}
		}
		return ose;
	}
	/**
	 * Creates an AttributeSourceExpression for the AW with a supplied language
	 * @param lang language of the attribute map
	 */
	public AttributeSourceExpression CreateAttributeMap(String lang) {
		AttributeSourceExpression ose = null;
		// A language is only allowed when the metadata format is newer than 10.1.
		if(AW.getCurAW().getMetaDataFormat() <= 10.1) throw new AWException("Current AW does not have multi-lingual support");
		else
			ose = new AttributeSourceExpression(this, lang);
		addAttributeMap(ose);
		ose.setName(nextAttributeMapName());
		if(m_owner != null) {
			if(m_owner instanceof Hierarchy)
				ose.setHierarchy((Hierarchy) m_owner);
			if(m_owner instanceof Level) 
				ose.setLevel((Level) m_owner);
			if(m_owner instanceof HierarchyLevelAssociation) {
				ose.setLevel(((HierarchyLevelAssociation) m_owner).getLevel());
				ose.setHierarchy((Hierarchy) (m_owner.getOwner()));
			}
		}
		return ose;
	}
	/**
	 * Creates DimensionMapGroup in the AW.
	 * Also creates the DimensionKey to database column map and the dimension parent
	 * to database column map and any AttributeMap to database column mappings.
	 * @param aw AWConnection to work with.
	 * @return Create status.
	 * @exception AWException if creation of the mapping group on the server fails
	 */
	public String Create(AWConnection aw) {
		String rc = "Success";
		// The group must exist before its key, parent and attribute maps, since those resolve
		// their target from the group id. If a child fails it throws, and the group stays created.
		aw.executeCommand("call create_mapping_group(" + quoteValue(getId()) +
									"," + quoteValue(m_type) +
									"," + aw.CommitMode + ")");
		m_listResults = aw.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];
		if( (new Integer(m_commandResults)).intValue() < 0) {
			throw new AWException("AWXML-ERR-NUM-400000", new Object[] { getId(), m_commandResultText} );
		}
		else {
			if(getKeyMap() != null) getKeyMap().Create(aw);
			if(getParentMap() != null) getParentMap().Create(aw);
			Vector ams = getAttributeMaps();
			Iterator i = ams.iterator();
			while(i.hasNext()) {
				AttributeSourceExpression ame = (AttributeSourceExpression) i.next();
				ame.Create(aw);
			}
		}
		return rc;
	}
}
