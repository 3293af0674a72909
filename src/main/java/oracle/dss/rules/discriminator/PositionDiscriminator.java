package oracle.dss.rules.discriminator;

import oracle.dss.rules.ComponentTypeConverter;
import oracle.dss.rules.RuleContext;
import oracle.dss.util.ColumnComponentInfo;
import oracle.dss.util.ComponentInfo;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.EdgeComponentInfo;
import oracle.dss.util.GroupComponentInfo;
import oracle.dss.util.PageItemComponentInfo;
import oracle.dss.util.RowComponentInfo;
import oracle.dss.util.SeriesComponentInfo;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Applies when the position in the rule context matches the ComponentInfo held here. The XML form
 * stores exactly one kind of ComponentInfo.
 */
public class PositionDiscriminator implements DiscriminatorXML {
	protected ComponentInfo m_componentInfo = null;

	/**
	 * The key mapping to a PositionDiscriminator in the ObjectNode.
	 */
	public final static String NAME_POS_DISC = "PosDisc";

   /**
    * Identifies that this PositionDiscriminator is related to a particular column.
    */
	protected final static int column = -1;
	/**
	 * Identifies that this PositionDiscriminator is related to a particular row.
	 */
	protected final static int dataRow = -1;
    /**
     * Identifies that this PositionDiscriminator is related to a particular column.
     */
	protected final static int dataColumn = -1;
	/**
	 * Identifies that this PositionDiscriminator is related to a particular edge.
	 */
	protected final static int edge = -1;
	/**
	 * Identifies that this PositionDiscriminator is related to a particular depth.
	 */
	protected final static int depth = -1;
	/**
	 * Identifies that this PositionDiscriminator is related to a particular index.
	 */
	protected final static int index = -1;
	/**
	 * Identifies that this PositionDiscriminator is related to a particular group.
	 */
	protected final static int group = -1;
	/**
	 * Identifies that this PositionDiscriminator is related to a particular page item.
	 */
	protected final static int pageItem = -1;
	/**
	 * Identifies that this PositionDiscriminator is related to a particular row.
	 */
	protected final static int row = -1;
	/**
	 * Identifies that this PositionDiscriminator is related to a particular series.
	 */
	protected final static int series = -1;

    /**
     * Identifies this PositionDiscriminator as a ColumnComponentInfo.
     */
	protected final static String NAME_COLCOMPINFO = "ColCompInfo";
	/**
	 * Identifies this PositionDiscriminator as a DataComponentInfo.
	 */
	protected final static String NAME_DATACOMPINFO = "DataCompInfo";
	/**
	 * Identifies this PositionDiscriminator as a EdgeComponentInfo.
	 */
	protected final static String NAME_EDGECOMPINFO = "EdgeCompInfo";
	/**
	 * Identifies this PositionDiscriminator as a GroupComponentInfo.
	 */
	protected final static String NAME_GROUPCOMPINFO = "GroupCompInfo";
	/**
	 * Identifies this PositionDiscriminator as a PageItemComponentInfo.
	 */
	protected final static String NAME_PAGEITEMCOMPINFO = "PageItemCompInfo";
	/**
	 * Identifies this PositionDiscriminator as a RowComponentInfo.
	 */
	protected final static String NAME_ROWCOMPINFO = "RowCompInfo";
	/**
	 * Identifies this PositionDiscriminator as a SeriesComponentInfo.
	 */
	protected final static String NAME_SERIESCOMPINFO = "SeriesCompInfo";

    /**
     * Identifies the name of the column attribute of a PositionDiscriminator.
     */
	protected final static String a_column = "col";
	/**
	 * Identifies the name of the row attribute of a PositionDiscriminator.
	 */
	protected final static String a_row = "row";
	/**
	 * Identifies the name of the edge attribute of a PositionDiscriminator.
	 */
	protected final static String a_edge = "edge";
	/**
	 * Identifies the name of the depth attribute of a PositionDiscriminator.
	 */
	protected final static String a_depth = "depth";
	/**
	 * Identifies the name of the index attribute of a PositionDiscriminator.
	 */
	protected final static String a_index = "index";
	/**
	 * Identifies the name of the group attribute of a PositionDiscriminator.
	 */
	protected final static String a_group = "group";

	/**
	 * Creates a new PositionDiscriminator.
	 */
	public PositionDiscriminator() {
	}

	/**
	 * Creates a PositionDiscriminator with a specific ComponentInfo.
	 */
	public PositionDiscriminator(ComponentInfo componentInfo) {
		// Keeps a clone so that later changes to the caller's object do not affect this rule. Null
		// stays null.
		m_componentInfo = (componentInfo != null) ? (ComponentInfo) componentInfo
				.clone() : componentInfo;
	}

	/**
	 * Creates a clone of this PositionDiscriminator instance.
	 */
	public Object clone() {
		// Passing the field through the constructor clones it, so the copy and the original never
		// share a ComponentInfo.
		return new PositionDiscriminator(m_componentInfo);
	}

	/**
	 * Retrieves a handle to the ComponentInfo that this PositionDiscriminator
	 * was explicitly initialized with at run-time.
	 * 
	 * @return A handle to the ComponentInfo.
	 */
	public ComponentInfo getComponentInfo() {
		// Returns the held instance itself, not a copy. Changing it changes what this
		// discriminator matches.
		return m_componentInfo;
	}

	 /**
	    * Sets the ComponentInfo that this PositionDiscriminator will apply to.
	    * 
	    * @param componentInfo
	    *          A handle to a ComponentInfo.
	    */
	public void setComponentInfo(ComponentInfo componentInfo) {
		m_componentInfo = (componentInfo != null) ? (ComponentInfo) componentInfo
				.clone()
				: componentInfo;
	}

	/**
	 * Determines applicability based on the position. If the position is a
	 * DataComponentInfo, then it only compares row or column information. Thus,
	 * if the ComponentInfo of this PositionDiscriminator is a RowComponentInfo
	 * and its row is equal to the row returned by the DataComponentInfo.getRow
	 * method then this method will return true. If the ComponentInfo of this
	 * PositionDiscriminator is a ColumnComponentInfo and its column is equal to
	 * the column returned by the DataComponentInfo.getColumn method then this
	 * method will return true.
	 * <p>
	 * Any other position is tested by comparing this PositionDiscriminator to
	 * the ComponentInfo that is defined on the RuleContext.
	 * 
	 * @param ruleContext
	 *          The RuleContext to use to determine if this Discriminator
	 *          applies.
	 * @return true if this PositionDiscriminator applies; otherwise false.
	 */
	public boolean applies(RuleContext ruleContext) {
		// A discriminator with no ComponentInfo never applies.
		if (m_componentInfo == null)
			return false;

		// The context value under "POSITION" must be a ComponentInfo or the cast throws. If it is
		// absent, the rule does not apply.
		ComponentInfo ci = (ComponentInfo) ruleContext.get("POSITION");
		if (ci == null) {
			return false;
		}
		// For a data cell, a row or column discriminator matches on that single index. For
		// example, RowComponentInfo(3) applies to every cell in row 3, whatever its column.
		if (ci instanceof DataComponentInfo) {
			if (m_componentInfo instanceof RowComponentInfo) {
				return ((RowComponentInfo) m_componentInfo).getRow() == ((DataComponentInfo) ci)
						.getRow();
			} else if (m_componentInfo instanceof ColumnComponentInfo) {
				return ((ColumnComponentInfo) m_componentInfo).getColumn() == ((DataComponentInfo) ci)
						.getColumn();
			}
		}
		// Every other pairing, including a data cell against another kind of ComponentInfo, uses
		// ComponentInfo.equals.
		return m_componentInfo.equals(ci);
	}

    /**
     * Specifies the xml data to initialize this <code>DiscriminatorXML</code> object.
     *
     * @param xmlNode the <code>ObjectNode</code> containing the definition of the <code>DiscriminatorXML</code>.
     * @param typeConverter the <code>ComponentTypeConverter</code> used to convert component types.
     * @return true if successful, false otherwise.
     * @param version the version number of the encapsulator.
    */
    public boolean setXML(ObjectNode xmlNode, ComponentTypeConverter typeConverter, String version,int locale) {
		// Kinds are tried in a fixed order and the first one present wins. If none is present, the
		// current ComponentInfo is kept. The method always returns true.
		PropertyNode p = xmlNode.getProperty(NAME_COLCOMPINFO);
		if (p != null) {
			setComponentInfo(new ColumnComponentInfo(p.getValueAsInteger()));
		} else {
			ObjectNode oi = xmlNode.getPropertyValueAsObjectNode(
					NAME_DATACOMPINFO, true);
			if (oi != null) {
				// A data node must carry both row and column, because there is no default for a
				// missing one.
				PropertyNode pc = oi.getProperty(a_column);
				PropertyNode pr = oi.getProperty(a_row);
				// The constructor takes row first, then column.
				setComponentInfo(new DataComponentInfo(pr.getValueAsInteger(),
						pc.getValueAsInteger()));
			} else {
				oi = xmlNode
						.getPropertyValueAsObjectNode(NAME_EDGECOMPINFO, true);
				if (oi != null) {
					PropertyNode pe = oi.getProperty(a_edge);
					PropertyNode pdepth = oi.getProperty(a_depth);
					PropertyNode pindex = oi.getProperty(a_index);
					// The argument order is edge, depth, index, matching the child properties that
					// getXML writes.
					setComponentInfo(new EdgeComponentInfo(pe
							.getValueAsInteger(), pdepth.getValueAsInteger(),
							pindex.getValueAsInteger()));
				} else {
					p = xmlNode.getProperty(NAME_GROUPCOMPINFO);
					if (p != null) {
						setComponentInfo(new GroupComponentInfo(p
								.getValueAsInteger()));
					} else {
						p = xmlNode.getProperty(NAME_PAGEITEMCOMPINFO);
						if (p != null) {
							setComponentInfo(new PageItemComponentInfo(p
									.getValueAsInteger()));
						} else {
							p = xmlNode.getProperty(NAME_ROWCOMPINFO);
							if (p != null) {
								setComponentInfo(new RowComponentInfo(p
										.getValueAsInteger()));
							} else {
								p = xmlNode.getProperty(NAME_SERIESCOMPINFO);
								if (p != null) {
									setComponentInfo(new SeriesComponentInfo(p
											.getValueAsInteger()));
								}
							}
						}
					}
				}
			}
		}
		return true;
    }

    /**
     * Returns the xml data associated with this <code>DiscriminatorXML</code> object.
     *
     * @param version not used.
     * @param includeState whether to return the node even when no ComponentInfo was written.
     * @param typeConverter the <code>ComponentTypeConverter</code> used to convert component types.
     * @return the <code>ObjectNode</code> if successful, NULL otherwise.
    */
    public ObjectNode getXML(boolean version, ComponentTypeConverter typeConverter, boolean includeState) {
    	ObjectNode node = new ObjectNode(NAME_POS_DISC);
    	
    	boolean added = false;
    	ObjectNode oi = null;
    	// Each branch writes the same key or child node name that setXML looks for. Column, group,
    	// page item, row and series are written as single properties; data and edge are written as
    	// nested nodes.
    	if (getComponentInfo() instanceof ColumnComponentInfo) {
			// Column Component Info
    		node.addProperty(NAME_COLCOMPINFO,
					((ColumnComponentInfo) getComponentInfo()).getColumn(),
					false);
    		added = true;
    	} else if (getComponentInfo() instanceof DataComponentInfo) {
    		// Data Component Info
    		oi = new ObjectNode(NAME_DATACOMPINFO);
    		oi.addProperty(a_row, ((DataComponentInfo) getComponentInfo()).getRow());
    		oi.addProperty(a_column, ((DataComponentInfo) getComponentInfo()).getColumn());
    		added = true;
    		node.addProperty(oi);
    	} else if (getComponentInfo() instanceof EdgeComponentInfo) {
    		// Edge Component Info
    		oi = new ObjectNode(NAME_EDGECOMPINFO);
    		oi.addProperty(a_edge, ((EdgeComponentInfo) getComponentInfo()).getEdge());
    		oi.addProperty(a_depth, ((EdgeComponentInfo) getComponentInfo()).getDepth());
    		oi.addProperty(a_index, ((EdgeComponentInfo) getComponentInfo()).getIndex());
    		added = true;
    		node.addProperty(oi);
    	} else if (getComponentInfo() instanceof GroupComponentInfo) {
     		// Group Component Info
    		node.addProperty(NAME_GROUPCOMPINFO,
					((GroupComponentInfo) getComponentInfo()).getGroup(),
					false);
    		added = true;
    	} else if (getComponentInfo() instanceof PageItemComponentInfo) {
      		// PageItem Component Info
    		node.addProperty(NAME_PAGEITEMCOMPINFO,
					((PageItemComponentInfo) getComponentInfo()).getPageItem(),
					false);
    		added = true;
    	} else if (getComponentInfo() instanceof RowComponentInfo) {
      		// Row Component Info
    		node.addProperty(NAME_ROWCOMPINFO, ((RowComponentInfo) getComponentInfo())
    				.getRow(), false);
    		added = true;
    	} else if (getComponentInfo() instanceof SeriesComponentInfo) {
       		// Series Component Info
    		node.addProperty(NAME_SERIESCOMPINFO, ((SeriesComponentInfo) getComponentInfo())
    				.getSeries(), false);
    		added = true;
    	}
    
		// If no kind was written, for example when the ComponentInfo is null, an empty node is
		// returned only when includeState is set, and null otherwise.
		if (added) {
			return node;
		} else if (includeState) {
			return node;
		} else {
			return null;
		}
    }
}
