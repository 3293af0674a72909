/*
 * Wraps one OLAP API primary dimension as an editable data object of a workspace: create builds
 * the dimension, its description attributes, AW organization and levels; update applies an edited
 * copy's settings; delete removes the dimension and the cube references to it. Level, hierarchy,
 * attribute, calculation-model and custom-member wrappers are built lazily from the metadata and
 * cached in fields. Those caches reflect the metadata as it was when they were filled, until init,
 * reset or a null assignment clears them. Settings such as the time flag, description attributes,
 * unique-key prefix, hierarchy rule, classification and default sort order are read from the
 * metadata by readMetadata and written back by create and update. Several methods query the
 * dimension or hierarchy ET views over JDBC, and the unique-key helpers read column types from
 * database metadata to type the key attributes they generate.
 */
package oracle.olap.awm.dataobject.olapi;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.jdbc.OracleResultSet;
import oracle.olap.awm.businessobject.UserBO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.GraphSort;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ORASUtil;
import oracle.olap.awm.util.OracleSQLDataType;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.util.jdbc.SQLParam;
import oracle.olap.awm.util.jdbc.SQLWrapper;
import oracle.olapi.data.source.BuildProperties;
import oracle.olapi.metadata.deployment.AW;
import oracle.olapi.metadata.deployment.AWPrimaryDimensionOrganization;
import oracle.olapi.metadata.deployment.MVCreationOptions;
import oracle.olapi.metadata.deployment.PrimaryDimensionOrganization;
import oracle.olapi.metadata.mapping.AttributeMap;
import oracle.olapi.metadata.mapping.DimensionMap;
import oracle.olapi.metadata.mapping.HierarchyLevelMap;
import oracle.olapi.metadata.mdm.MdmAttribute;
import oracle.olapi.metadata.mdm.MdmBaseAttribute;
import oracle.olapi.metadata.mdm.MdmCustomMember;
import oracle.olapi.metadata.mdm.MdmDatabaseSchema;
import oracle.olapi.metadata.mdm.MdmDescriptionType;
import oracle.olapi.metadata.mdm.MdmDimension;
import oracle.olapi.metadata.mdm.MdmDimensionCalculationModel;
import oracle.olapi.metadata.mdm.MdmDimensionLevel;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.metadata.mdm.MdmHierarchyLevel;
import oracle.olapi.metadata.mdm.MdmLevelHierarchy;
import oracle.olapi.metadata.mdm.MdmObject;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.metadata.mdm.MdmTable;
import oracle.olapi.metadata.mdm.MdmTimeDimension;
import oracle.olapi.metadata.mdm.MdmValueHierarchy;
import oracle.olapi.syntax.BinaryOperatorCondition;
import oracle.olapi.syntax.BinaryOperatorExpression;
import oracle.olapi.syntax.BuildItem;
import oracle.olapi.syntax.BuildProcess;
import oracle.olapi.syntax.BuildSpecification;
import oracle.olapi.syntax.ColumnExpression;
import oracle.olapi.syntax.CompileCommand;
import oracle.olapi.syntax.Condition;
import oracle.olapi.syntax.DataType;
import oracle.olapi.syntax.Expression;
import oracle.olapi.syntax.FunctionArgument;
import oracle.olapi.syntax.LiteralExpression;
import oracle.olapi.syntax.NumberExpression;
import oracle.olapi.syntax.OrderByClause;
import oracle.olapi.syntax.OrderByElement;
import oracle.olapi.syntax.Query;
import oracle.olapi.syntax.RowFunctionExpression;
import oracle.olapi.syntax.SQLDataType;
import oracle.olapi.syntax.StringExpression;
import oracle.olapi.syntax.SyntaxObject;
import oracle.olapi.syntax.TypedExpression;
import oracle.olapi.syntax.ValueComparisonCondition;

public class UDimensionDO extends UModelDO {

	/**
	 * Choices for the organization's hierarchy consistency rule; setHierarchyRule writes each
	 * constant as the string of the same name, and readMetadata maps those strings back.
	 */
	public enum HierarchyRule {
		CONSISTENT,
		SOLVE_CONSISTENT,
		STAR_CONSISTENT
	}

	/**
	 * Leaves the metadata object and all settings unset; create builds everything from the setters
	 * and addLevel, and the hierarchy rule must be given because setHierarchyRule switches on it.
	 */
	public UDimensionDO() {
	}
	
	/**
	 * Wraps an existing dimension and copies its flags, organization options, classification and
	 * custom sort order into the fields through readMetadata.
	 */
	public UDimensionDO(WorkspaceDO workspaceDO, MdmDimension dimension) {
		super(workspaceDO, dimension);
		readMetadata();
	}

	public boolean isTime() {
		return m_time;
	}
	
	public void setIsTime(boolean time) {
		m_time = time;
	}
	
	public void setCreateLongDescAttribute(boolean createLongDescAttr) {
		m_createLongDescAttr = createLongDescAttr;
	}
	
	public void setCreateShortDescAttribute(boolean createShortDescAttr) {
		m_createShortDescAttr = createShortDescAttr;
	}
	
	/**
	 * The cast requires the stored metadata object to be a primary dimension.
	 */
	public MdmPrimaryDimension getDimension() {
		return (MdmPrimaryDimension)getMetadataObject();
	}
	
	/*
	 * Returns true if hierarchy list is empty.
	 */
	public boolean isHierarchyEmpty() {
		// Reads the hierarchy list from the metadata, not the cached wrappers, so hierarchies
		// added since the last reset are counted.
		if (getDimension().getHierarchies().size() > 0) {
			return (false);
		}
		return (true);
	}
	
	public boolean isNativeKeyUnique () {
		return m_uniqueKey;
	}
	
	public void setNativeKeyUnique (boolean uniqueKey) {
		m_uniqueKey = uniqueKey;
	}
	
	public void setHierarchyRule (HierarchyRule hierarchyRule) {
		m_hierarchyRule = hierarchyRule;
	}
	
	public HierarchyRule getHierarchyRule () {
		return m_hierarchyRule;
	}
	
	/*
	 * Returns true if Short Description Attribute is set.
	 */
	public boolean isShortDescAttributeSet() {
		// With no dimension object the answer is true, so a dimension not yet built is treated as
		// already having the attribute.
		if (getDimension() != null) {
			return (getDimension().getShortValueDescriptionAttribute() != null);
		}
		return (true);
	}
	
	/*
	 * Returns true if Long Description Attribute is set.
	 */
	public boolean isLongDescAttributeSet() {
		if (getDimension() != null) {
			return (getDimension().getValueDescriptionAttribute() != null);
		}
		return (true);
	}
	
	public boolean isSortOptionsSupported() {
		// The answer comes from the workspace, not from this dimension.
		return getWorkspaceDO().isSortOptionsSupported();
	}
	
	public void setDefaultSortOrderAttribute(UAttributeDO defaultSortOrderAttribute) {
		m_defaultSortOrderAttribute = defaultSortOrderAttribute;
	}
	
	public UAttributeDO getDefaultSortOrderAttribute() {
		return (m_defaultSortOrderAttribute);
	}
	
	public void setAscendingSortOrder(boolean ascendingSortOrder) {
		m_ascendingSortOrder = ascendingSortOrder;
	}
	
	public boolean getAscendingSortOrder() {
		return (m_ascendingSortOrder);
	}
	
	public void setNullsFirstSortOrder(boolean nullsFirstSortOrder) {
		m_nullsFirstSortOrder = nullsFirstSortOrder;
	}
	
	public boolean getNullsFirstSortOrder() {
		return (m_nullsFirstSortOrder);
	}
	
	
	/*
	 * Returns true if the dimension has no members.
	 */
	public boolean isEmpty() throws SQLException {
		// Any SQL failure is logged again here and rethrown; fillInStackTrace first replaces the
		// exception's stack trace with the one at this point.
		boolean empty = false;
		try {
			if (getMemberCount() == 0) {
				empty = true;
			}
		}
		catch (SQLException ex) {
			Logger.logError("UDimenionsDO.isEmpty()", ex);
			ex.fillInStackTrace();
			throw (ex);
		}
		
		return (empty);
	}
	
	/*
	 * Returns count of dimension members.
	 */
	public int getMemberCount() throws SQLException {
		int memberCount = 0;
		
		SQLParam sp = null;

		try {
			// build SELECT stmt; assemble schema name and ET view name
			MdmPrimaryDimension dim = getDimension();
			String dimName = dim.getOwner().getName();
			String dmvName = dim.getETViewName();
			// Counts the rows of the dimension's ET view, qualified by the owning schema; e.g.
			// owner S and view PRODUCT_VIEW give "select count(*) from S.PRODUCT_VIEW".
			String selectStmt = "select count(*) from " + dimName + "." + dmvName;
			
			// get ResultSet
			Connection con = getConnection();
			sp = SQLWrapper.execute(con, selectStmt);
			OracleResultSet rs = sp.getResultSet();
			
			// read the member count
			while (rs.next()) {
				// The loop keeps the last value read, and memberCount stays 0 when no row comes
				// back.
				memberCount = rs.getInt(1);
			}
		}
		catch (SQLException ex) {
			Logger.logError("UDimenionsDO.getMemberCount()", ex);
			ex.fillInStackTrace();
			throw (ex);
		} finally {
			// The result set is closed whether or not the query or the read failed.
			if(sp != null) {
				sp.closeResultSet();
			}
		}

		return (memberCount);
	}
	
	public ULevelDO getLevelDO(String DimmemID) throws SQLException {
		ULevelDO ldo = null;
		
		List ldolist = getLevelDOs();
		SQLParam sp = null;
		// With no levels the query is skipped and null is returned.
		if (ldolist.size() > 0) {			
			try {
				// build SELECT stmt; assemble schema name and ET view name
				MdmPrimaryDimension dim = getDimension();
				String dimName = dim.getOwner().getName();
				String dmvName = dim.getETViewName();
				// The member key is bound as a parameter; only the schema and view names are
				// concatenated from metadata.
				String selectStmt = "select level_name from " + dimName + "." + dmvName +
				" where dim_key = ?";
				
				SQLParam[] params = new SQLParam[] {new SQLParam(DimmemID)};
				
				// get ResultSet
				String levelID = "";
				sp  = SQLWrapper.execute(getConnection(), selectStmt, params);
				OracleResultSet rs = sp.getResultSet();
				// When several rows match, the level name of the last one is kept.
				while (rs.next()) {
					levelID = rs.getString(1);
				}
				
				for(int i = 0; i < ldolist.size(); i++) {
					ULevelDO ldo1 = (ULevelDO) ldolist.get(i);
					// Level names are compared ignoring case, so a row reading "brand" finds the
					// wrapper named BRAND; null is returned when no wrapper matches.
					if(ldo1.getName().equalsIgnoreCase(levelID)) {
						ldo = ldo1;
						break;
					}
				}
			}
			catch (SQLException ex) {
				Logger.logError("UDimenionsDO.getLevelDO(dimmemID)", ex);
				ex.fillInStackTrace();
				throw (ex);
			}
			finally {
				if(sp != null) {
					sp.closeResultSet();
				}
			}
		}
		
		return (ldo);
	}

	public List<ULevelDO> getSortedLevelDOs() {
		List<ULevelDO> list = new ArrayList<ULevelDO>();
		// Above 40 levels the graph sort is skipped and the levels come back in metadata order.
		if (getLevelDOs().size() > 40) {
			list.addAll(getLevelDOs());
			return list;
		}
		
        // Initialize an instance of GraphSort that will be used to sort dimension levels
        GraphSort gs = new GraphSort();
		
		// Used to map level names to indices
		ArrayList<String> levelNames = new ArrayList<String>();

        // Load levels into gs as vertices
        for (ULevelDO ldo : getLevelDOs()) {
            String levelName = ldo.getName();

            // addEdge takes indices, so levelNames records each name at the position in which it
            // was added as a vertex.
            levelNames.add(levelName);
            gs.addVertex(levelName);
        }

		// Default hierarchy should be at end of list.
		List<UHierarchyDO> orderedHierarchyDOs = new ArrayList<UHierarchyDO>();
		// Non-default hierarchies are queued first and the default one last, so its level edges
		// are added to the graph after all the others.
		UHierarchyDO defaultUHierDO = null;
		for (UHierarchyDO hdo : getHierarchyDOs()) {
			if (hdo.getIsDefault() == false ) {
				orderedHierarchyDOs.add(hdo);
			} else {
				defaultUHierDO = hdo;
			}
		}
		if (defaultUHierDO != null) {
			orderedHierarchyDOs.add(defaultUHierDO);
		}

        // Load connections between levels (edges) into gs
        for (UHierarchyDO hdo : orderedHierarchyDOs) {
            // Each hierarchy adds an edge from every level to the next one in its level order;
            // e.g. YEAR, QUARTER, MONTH adds YEAR to QUARTER and QUARTER to MONTH.
            String previousLevelName = null;
            for (UHierarchyLevelDO hldo : hdo.getHierarchyLevelDOs()) {
                String currentLevelName = hldo.getLevelName();

                if (previousLevelName != null) {
                    // Add connection to gs between previous and current level
                    int currentLevelIndex = levelNames.indexOf(currentLevelName);
                    gs.addEdge(levelNames.indexOf(previousLevelName), currentLevelIndex);
                }
                previousLevelName = currentLevelName;
            }
        }

        // Sort the levels using gs
        String[] sLevelNames = gs.topologicalSort();

        // A null result from the sort makes the method fall back to metadata order.
        if(sLevelNames == null)
        {
        	list.addAll(getLevelDOs());
        	return list;
        }
        
		// Sorted names are mapped back to wrappers by exact, case-sensitive name.
		for(int i = 0; i < sLevelNames.length; i++) {
            String sLevelName = sLevelNames[i];
			for (ULevelDO ldo : getLevelDOs()) {
				if (ldo.getName().equals(sLevelName)) {
					list.add(ldo);
					break;
				}
			}
		}
		
		// Levels that the sorted names did not reach are appended in metadata order, so none is
		// dropped from the result.
		for (ULevelDO ldo : getLevelDOs()) {
			if (!list.contains(ldo))
				list.add(ldo);
		}
		
		return list;
	}
	
	public List<ULevelDO> getLevelDOs() {
		// Built once from the dimension's levels and cached until init or reset; callers get the
		// cache list itself, so anything they add or remove stays in it.
		if (m_levelDOs == null) {
			m_levelDOs = new ArrayList();
			
			if (getDimension() != null) {
				List levels = getDimension().getDimensionLevels();
				for (int i = 0; i < levels.size(); i++) {
					MdmDimensionLevel lvl = (MdmDimensionLevel)levels.get(i);
					ULevelDO ldo = new ULevelDO(getWorkspaceDO(), this, lvl);
					m_levelDOs.add(ldo);
				}
			}
		}
		return (m_levelDOs);
	}
	
	/*
	 * Returns list of hierarchies that contain the dimension member Id.
	 */
	public List<UHierarchyDO> getHierarchyDOs(String DimmemID) throws SQLException {
		List<UHierarchyDO> hdolist = new ArrayList<UHierarchyDO>();
		
		// Each hierarchy wrapper is checked with its own query against its own ET view.
		List hiers = getHierarchyDOs();

		SQLParam sp = null;
		if (hiers.size() > 0) {
			for ( int i = 0 ; i < hiers.size(); i++ ) {
				UHierarchyDO hdo = (UHierarchyDO) hiers.get(i);
				try {
					// build SELECT stmt; assemble schema name and ET view name
					MdmHierarchy hierMdm = hdo.getHierarchy();
					String hierName = hierMdm.getOwner().getName();
					String hmvName = hierMdm.getETViewName();
					// Looks up the member key in this hierarchy's view; e.g. key CA is found only
					// in hierarchies whose view has a row with dim_key CA.
					String selectStmt = "select dim_key from " + hierName + "." + hmvName +
					" where dim_key = ?";
					
					SQLParam[] params = new SQLParam[] {new SQLParam(DimmemID)};
					
					// get ResultSet
					String dimKey = "";
					sp  = SQLWrapper.execute(getConnection(), selectStmt, params);
					OracleResultSet rs = sp.getResultSet();
					// read the matching member key
					while (rs.next()) {
						// The hierarchy is added only when a key was read back; a failure on any
						// one hierarchy ends the whole call with the exception.
						dimKey = rs.getString(1);
					}
					
					// if member key is "" do not include hierarchy in list
					if (!dimKey.equalsIgnoreCase(""))
						hdolist.add(hdo);
				}
				catch (SQLException ex) {
					Logger.logError("UDimenionsDO.getHierarchyDOs(dimmemID)", ex);
					ex.fillInStackTrace();
					throw (ex);
				} finally {
					// sp is reused across hierarchies, so each result set is closed before the
					// next query runs.
					if(sp != null) {
						sp.closeResultSet();
					}
				}
			}
		}
		return (hdolist);
	}
	
	public List<UHierarchyDO> getHierarchyDOs() {
		if (m_hierDOs == null) {
			// Built once in metadata order and cached until init or reset.
			m_hierDOs = new ArrayList<UHierarchyDO>();
			
			if (getDimension() != null) {
				List hiers = getDimension().getHierarchies();
				for( int i = 0 ; i < hiers.size(); i++ ) {
					MdmHierarchy hier = (MdmHierarchy)hiers.get(i);
					UHierarchyDO hdo = new UHierarchyDO(getWorkspaceDO(), this, hier);	
					m_hierDOs.add(hdo);
				}
			}
		}
		return (m_hierDOs);
	}
	
	public List<UAttributeDO> getAttributeWithUKDOs() {
		// Fills the same m_attrDOs cache as getAttributeDOs, but with every attribute, unique-key
		// and level star ones included; whichever of the two runs first after the cache is cleared
		// decides what both return.
		if (m_attrDOs == null) {
			m_attrDOs = new ArrayList<UAttributeDO>();
			
			if (getDimension() != null) {
				List attrs = getDimension().getAttributes();
				for (int i = 0; i < attrs.size(); i++) {
					MdmAttribute attr = (MdmAttribute)attrs.get(i);
					UAttributeDO attrdo = new UAttributeDO(getWorkspaceDO(), this, attr);
					m_attrDOs.add(attrdo);
				}
			}
		}
		return (m_attrDOs);
	}
	
	public List<UAttributeDO> getUKMultiAttributeDOs(UAttributeDO oattrdo) {
		// Collects the attributes tagged, through the attribute-name description type, with the
		// given attribute's name, which is how createMultiColAttributes marks the per-level parts;
		// new wrappers are made on every call and nothing is cached.
		List<UAttributeDO> attrdolist = new ArrayList<UAttributeDO>();
		
		MdmDimension dim = getDimension();
		List attrs = dim.getAttributes();
		for (int i = 0; i < attrs.size(); i++) {
			MdmAttribute attr = (MdmAttribute)attrs.get(i);
			MdmDescriptionType desctype = UAttributeDO.GetAttributeNameDescriptionType();
			String s = attr.getDescription(desctype);
			if (s != null && s.equals(oattrdo.getName())) {
				UAttributeDO attrdo = new UAttributeDO(getWorkspaceDO(), this, attr);
				attrdolist.add(attrdo);
			}
		}
		return (attrdolist);
	}
	
	public List<UAttributeDO> getAttributeDOs() {
		// Leaves out level star attributes and every attribute that is a unique key of some level;
		// those keys are served by getUniqueKeyAttrDOs.
		if (m_attrDOs == null) {
			m_attrDOs = new ArrayList<UAttributeDO>();
			
			if (getDimension() != null) {
				List attrs = getDimension().getAttributes();
				List levels = getDimension().getDimensionLevels();
				for (int i = 0; i < attrs.size(); i++) {
					MdmBaseAttribute attr = (MdmBaseAttribute)attrs.get(i);

					if (UAttributeDO.IsLevelStarAttribute(attr))
						continue;
					
					// Searches all levels' unique-key lists; the inner break leaves the list, and
					// the found check then leaves the level loop.
					boolean found = false;
					Iterator it = levels.iterator();
					while (it.hasNext()) {
						MdmDimensionLevel level = (MdmDimensionLevel)it.next();
						List uk_attrs = level.getUniqueKeyAttributes();
						for (int j = 0; j < uk_attrs.size(); j++) {
							MdmBaseAttribute attr2 = (MdmBaseAttribute)uk_attrs.get(j);
							if (attr2.equals(attr)) {
								found = true;
								break;
							}
						}
						if (found)
							break;
					}
					
					if (!found) {
						UAttributeDO attrdo = new UAttributeDO(getWorkspaceDO(), this, attr);
						m_attrDOs.add(attrdo);
					}
				}
			}
		}
		return (m_attrDOs);
	}
	
	public List<UUniqueKeyAttrDO> getUniqueKeyAttrDOs() {
		// Cached in m_ukattrDOs, which reset clears but init does not.
		if (m_ukattrDOs == null) {
			List attrs = getDimension().getAttributes();
			List levelList = getDimension().getDimensionLevels();
			m_ukattrDOs = new ArrayList<UUniqueKeyAttrDO>();
			
			// go through all attributes of a dimension
			for (int i = 0; i < attrs.size(); i++) {
				MdmAttribute attr = (MdmAttribute)attrs.get(i);

				// go through all levels of a dimension
				Iterator it = levelList.iterator();
				while (it.hasNext()) {
					MdmDimensionLevel level = (MdmDimensionLevel)it.next();
					List uk_attrs = level.getUniqueKeyAttributes();
					
					// if attr is a unique attr of this level add to list
					for (int j = 0; j < uk_attrs.size(); j++) {
						MdmBaseAttribute attr2 = (MdmBaseAttribute)uk_attrs.get(j);
						if (attr2.equals(attr)) {
							UUniqueKeyAttrDO attrdo = new UUniqueKeyAttrDO(getWorkspaceDO(), this, attr);
							m_ukattrDOs.add(attrdo);
							// The break leaves only this level's list, so an attribute that is a
							// key of two levels gets one wrapper per level.
							break;
						}
					}
				}
			}
		}
		return (m_ukattrDOs);
	}
	
	public List<UCalcModelDO> getCalcModelDOs() throws CloneNotSupportedException {
		// Built once from the dimension's calculation models and cached until reset.
		if (m_calcModelDOs == null) {
			m_calcModelDOs = new ArrayList();
			
			if (getDimension() != null) {
				List calcModels = getDimension().getModels();
				for (int i = 0; i < calcModels.size(); i++) {
					MdmDimensionCalculationModel calcModel = (MdmDimensionCalculationModel)calcModels.get(i);
					UCalcModelDO cmdo = new UCalcModelDO(getWorkspaceDO(), this, calcModel);

					m_calcModelDOs.add(cmdo);
				}

			}
		}
		return (m_calcModelDOs);
	}
	
	public List<UCustomMemberDO> getCustomMemberDOs() throws CloneNotSupportedException {
		// Built once from the dimension's custom members and cached until reset.
		if (m_customMemberDOs == null) {
			m_customMemberDOs = new ArrayList();
			
			if (getDimension() != null) {
				List customMembers = getDimension().getMdmCustomMembers();
				for (int i = 0; i < customMembers.size(); i++) {
					MdmCustomMember customMember = (MdmCustomMember)customMembers.get(i);
					UCustomMemberDO cmdo = new UCustomMemberDO(getWorkspaceDO(), this, customMember);

					m_customMemberDOs.add(cmdo);
				}

			}
		}
		return (m_customMemberDOs);
	}


	/*
	 * Keeps the names of all attribute maps of the dimension, its levels
	 * and its hierarchies in sync with the names of their attributes.
	 */
	public void syncAttributeMapNames() {

		// Covers the dimension's member list map, each level's member list map, the solved map of
		// each value hierarchy and the map of each hierarchy level of each level hierarchy.
		MdmPrimaryDimension dim = getDimension();
		if (dim == null) {
			return;
		}

		syncAttributeMapNames(dim.getMemberListMap());

		Iterator it = dim.getDimensionLevels().iterator();
		while (it.hasNext()) {
			MdmDimensionLevel lev = (MdmDimensionLevel) it.next();
			syncAttributeMapNames(lev.getMemberListMap());
		}

		Iterator h_it = dim.getHierarchies().iterator();
		while (h_it.hasNext()) {
			MdmHierarchy h = (MdmHierarchy) h_it.next();

			if (h instanceof MdmValueHierarchy) {
				MdmValueHierarchy vh = (MdmValueHierarchy) h;
				syncAttributeMapNames(vh.getSolvedHierarchyMap());
			}

			if (h instanceof MdmLevelHierarchy) {
				MdmLevelHierarchy lh = (MdmLevelHierarchy) h;
				Iterator hl_it = lh.getHierarchyLevels().iterator();
				while(hl_it.hasNext()) {
					MdmHierarchyLevel hl = (MdmHierarchyLevel)hl_it.next();
					syncAttributeMapNames(hl.getHierarchyLevelMap());
				}
			}
		}
	}

	public void syncAttributeMapNames(DimensionMap map) {
		if (map == null) {
			return;
		}

		Iterator it = map.getAttributeMaps().iterator();
		while (it.hasNext()) {
			AttributeMap amap = (AttributeMap) it.next();
			MdmBaseAttribute attr = amap.getAttribute();
			// The map name is first matched to the attribute's current name, then to its pending
			// new name if it has one; e.g. attribute COLOR being renamed COLOUR leaves the map
			// named COLOUR. A null map is skipped.
			if (amap.getName().equals(attr.getName()) == false) {
				amap.setName(attr.getName());
			}

			if (attr.getNewName() != null && amap.getName().equals(attr.getNewName()) == false) {
				amap.setName(attr.getNewName());
			}
		} // end attr map iterator
	}

	public List getIndexes() {
		// Dimensions report no indexes; a new empty list is returned on each call.
		return (new ArrayList());
	}
	
	public AW getAWOld() {
		AW aw = null;
		// Yields the analytic workspace only for an AW-based organization, otherwise null.
		PrimaryDimensionOrganization dimorg = getDimension().getOrganization();
		if (dimorg instanceof AWPrimaryDimensionOrganization)
			aw = ((AWPrimaryDimensionOrganization)dimorg).getAW();
		return (aw);
	}
	
	public void setSelectedAll(boolean sel) {
		// Cascades the selection to every level wrapper and, through setSelectedAll, to every
		// hierarchy wrapper and its children.
		setSelected(sel);
		
		List levels = getLevelDOs();
		for (int i = 0; i < levels.size(); i++) {
			ULevelDO level = (ULevelDO)levels.get(i);
			level.setSelected(sel);
		}
		
		List hiers = getHierarchyDOs();
		for (int i = 0; i < hiers.size(); i++) {
			UHierarchyDO hier = (UHierarchyDO)hiers.get(i);
			hier.setSelectedAll(sel);
		}		
	}
	
	public String getCubeListWithMV() {
		// Joins the names of referencing cubes that have MV on, each followed by a comma and a
		// space.
		List cubeList = getCubesWithMV();
		StringBuffer sb = new StringBuffer();
		if(!cubeList.isEmpty()) {
			Iterator i = cubeList.iterator();
			while(i.hasNext()) {
				UCubeDO udo = (UCubeDO) i.next();
				sb.append(udo.getName() + ", ");
			}

			if(sb.length() > 0)
			{
				// Deletes the comma of the last entry; e.g. SALES and COSTS build "SALES, COSTS,
				// ", which becomes "SALES, COSTS " with the final space kept.
				sb.deleteCharAt(sb.length() - 2); 
			}
		}
		return sb.toString();
	}
	
	public List<UCubeDO> getCubesWithMV(){
		// Keeps the referencing cubes whose own isMVOn is true.
		List<UCubeDO> refCubeList = getReferencedCubes();
		List<UCubeDO> mvCubeList = new ArrayList<UCubeDO>();
		for(UCubeDO udo : refCubeList) {
			if(udo.isMVOn()) {
				mvCubeList.add(udo);
			}
		}
		return mvCubeList;
	}
	
	public List<UCubeDO> getReferencedCubes() {
		List<UCubeDO> cubeList = new ArrayList<UCubeDO>();
		
		// Scans every cube of the workspace and keeps those whose dimension wrappers include one
		// equal to this object.
		List<UCubeDO> allCubes = getWorkspaceDO().getCubeDOs();
		Iterator<UCubeDO> i = allCubes.iterator();
		while(i.hasNext()) {
			UCubeDO cubeDO = i.next();
			List dimensionList = cubeDO.getDimensionDOs();
			Iterator j = dimensionList.iterator();
			while(j.hasNext()) {
				UDimensionDO dimensionDO = (UDimensionDO) j.next();
				if(dimensionDO.equals(this)) {
					cubeList.add(cubeDO);
				}
			}
		}
		
		return cubeList;
	}
	
	public String getReferencedCubesList() {
		// Names are joined by bare commas; e.g. SALES and COSTS give "SALES,COSTS", and no
		// referencing cubes give an empty string.
		List refCubes = getReferencedCubes();
		StringBuffer sb = new StringBuffer();
		for(Iterator i = refCubes.iterator(); i.hasNext();) {
			UCubeDO cubeDO = (UCubeDO) i.next();
			sb.append(cubeDO.getName());
			sb.append(",");
		}
		
		if(sb.length() > 0)
			sb.deleteCharAt(sb.length() - 1);
		
		return sb.toString();
	}
	
	public String getListOfReferencedPartitionedCubes(MdmDimension dimension) {
		// Lists only the referencing cubes that are partitioned by the given dimension, in the
		// same bare-comma format.
		List refCubes = getReferencedCubes();
		StringBuffer sb = new StringBuffer();
		for(Iterator i = refCubes.iterator(); i.hasNext();) {
			UCubeDO cubeDO = (UCubeDO) i.next(); 
			if(cubeDO.isPartitionedBy(dimension))
				sb.append(cubeDO.getName() + ",");
		}
		if(sb.length() > 0 && sb.charAt(sb.length() - 1) == ',')
			sb.deleteCharAt(sb.length() - 1);
		return sb.toString();
	}

	public boolean isMappedByCubeWithMVLevel(MdmDimensionLevel level) {
		// Passes the level itself to the dimension-typed check, so each cube with MV on is asked
		// whether it maps that level.
		return isMappedByCubeWithMV(level);
	}

	/*
	 * Returns true if this dimension is mapped by a cube with MV.
	 */
	public boolean isMappedByCubeWithMV(MdmDimension dimension) {
		// Returns true at the first cube with MV on that maps the given object; cubes without MV
		// are not asked.
		List<UCubeDO> cubesWithMV = getCubesWithMV();
		Iterator<UCubeDO> i = cubesWithMV.iterator();
		while(i.hasNext()) {
			UCubeDO cubeDO = i.next();
			if(cubeDO.isMapped(dimension)) {
				return true;
			}	
		}
		
		return false;
	}
	
	public boolean getSparse() {
		// Dimensions are always reported as not sparse.
		return(false);
	}

	
	public boolean isDuplicate() {
		// Checks this object against every dimension of the schema through the inherited
		// isDuplicate.
		return(isDuplicate(getSchema().getDimensions()));
	}
	
	private void createAttributeMapFromKeyExpr(MdmPrimaryDimension dim, MdmBaseAttribute attr) throws SQLException {
		// For each level hierarchy, copies each hierarchy level's key expression into a map for
		// the attribute, but only where that map has no expression yet, so an existing mapping is
		// kept. Value hierarchies, and hierarchy levels without a map or key expression, are
		// skipped.
		Iterator hier_it = dim.getHierarchies().iterator();
		while(hier_it.hasNext()) {
			MdmHierarchy h = (MdmHierarchy) hier_it.next();
			if (h instanceof MdmLevelHierarchy == false) {
				continue;
			}

			MdmLevelHierarchy lh = (MdmLevelHierarchy) h; 
			Iterator lev_it = lh.getHierarchyLevels().iterator();
			while(lev_it.hasNext()) {
				MdmHierarchyLevel hl = (MdmHierarchyLevel) lev_it.next();
				HierarchyLevelMap hlmap = hl.getHierarchyLevelMap();
				if (hlmap != null && hlmap.getKeyExpression() != null) {
					AttributeMap map = hlmap.findOrCreateAttributeMap(attr);
					if (map.getExpression() == null) {
						map.setExpression(hlmap.getKeyExpression());
					}
				} // endif map
			} // end level
		} // end hierarchy
	}
	
	private void setAttributeAutoDetect(MdmBaseAttribute attr) {
		// Lets the attribute's type change automatically only when the workspace supports data
		// type detection; otherwise the attribute's flag is not touched.
		if (isDetectDataTypeSupported()) {
			attr.setAllowAutoDataTypeChange(true);
		}
	}
	
	/* Create the Short Description Attribute */
	public void createShortDescAtttribute(MdmPrimaryDimension dim) throws SQLException {
		// Creates or reuses the attribute named SHORT_DESCRIPTION and, when new, describes it from
		// resources, gives it the default SQL type, makes it the short value description, maps it
		// from level keys and, with auto-managed star attributes, marks it as a star attribute.
		boolean useStarDimension = getWorkspaceDO().isAutoManageStarAttribute();

	    	MdmDescriptionType dtype = MdmDescriptionType.getLongDescriptionDescriptionType();

		// check if short description attrib already exists
		 MdmBaseAttribute shortattr = dim.findOrCreateBaseAttribute("SHORT_DESCRIPTION");
		 // An attribute that is already persistent is returned untouched, so its settings and maps
		 // are kept.
		 if (shortattr.isPersistent())
			 return;
		// set attributes of short desc
			 shortattr.setIsVisibleForAll(true);
			 shortattr.setShortDescription(ResourceUtils.getString("SHORT_DESCRIPTION.SHORT.NAME"));
			 shortattr.setDescription(dtype, ResourceUtils.getString("SHORT_DESCRIPTION.LONG.NAME"));
			 shortattr.setDescription(ResourceUtils.getString("SHORT_DESCRIPTION.LONG.NAME"));

			 shortattr.setSQLDataType(MdmBaseAttribute.getDefaultSQLDataType());
			 setAttributeAutoDetect(shortattr);

			 dim.setShortValueDescriptionAttribute(shortattr);

			 // set map expressions from key expressions in the dimension levels
			 createAttributeMapFromKeyExpr(dim, shortattr);

			 if (useStarDimension) {
				 UAttributeDO.SetStarAttribute(shortattr);
			 }

			 // invalidate attribute objects
			 m_attrDOs = null;
	}
	
	/* Create the Long Description Attribute */
	public void createLongDescAtttribute(MdmPrimaryDimension dim) throws SQLException {
		// Same steps as createShortDescAtttribute, for the attribute named LONG_DESCRIPTION, which
		// becomes the value description attribute.
		boolean useStarDimension = getWorkspaceDO().isAutoManageStarAttribute();

	    	MdmDescriptionType dtype = MdmDescriptionType.getLongDescriptionDescriptionType();

		// check if long description attrib already exists
		 MdmBaseAttribute longattr = dim.findOrCreateBaseAttribute("LONG_DESCRIPTION");
		 // An attribute that is already persistent is returned untouched, so its settings and maps
		 // are kept.
		 if (longattr.isPersistent())
			 return;
		// set attributes of long desc
			 longattr.setIsVisibleForAll(true);
			 longattr.setShortDescription(ResourceUtils.getString("LONG_DESCRIPTION.SHORT.NAME"));
			 longattr.setDescription(dtype, ResourceUtils.getString("LONG_DESCRIPTION.LONG.NAME"));
			 longattr.setDescription(ResourceUtils.getString("LONG_DESCRIPTION.LONG.NAME"));

			 longattr.setSQLDataType(MdmBaseAttribute.getDefaultSQLDataType());
			 setAttributeAutoDetect(longattr);

			 dim.setValueDescriptionAttribute(longattr);

			 // set map expressions from key expressions in the dimension levels
			 createAttributeMapFromKeyExpr(dim, longattr);

			 if (useStarDimension) {
				 UAttributeDO.SetStarAttribute(longattr);
			 }

			 // invalidate attribute objects
			 m_attrDOs = null;
	}
	
	public void create(Connection con) throws Exception {
		// Needs the workspace and its unified AW; both are checked only by assertions, which run
		// only when the JVM enables them.
		assert (getWorkspaceDO() != null);

		MdmDatabaseSchema schema = getWorkspaceDO().getSchema();
		AW aw = getWorkspaceDO().getUnifiedAW();
		assert (aw != null);
		
		// create dimension objects
		MdmPrimaryDimension dim = null;

		boolean useStarDimension = getWorkspaceDO().isAutoManageStarAttribute();

	    MdmDescriptionType dtype = MdmDescriptionType.getLongDescriptionDescriptionType();
		
		// A time dimension also gets END_DATE (DATE) and TIME_SPAN (NUMBER) attributes registered
		// as its end-date and time-span attributes, with automatic type change off so those types
		// stay fixed.
		if (m_time) {
			MdmTimeDimension tdim = schema.findOrCreateTimeDimension(getName());
			dim = tdim;
			
			// create end_date attrib
			MdmBaseAttribute at = dim.findOrCreateBaseAttribute("END_DATE");
			at.setIsVisibleForAll(true);
			at.setShortDescription(ResourceUtils.getString("END_DATE.SHORT.NAME"));
			at.setDescription(dtype, ResourceUtils.getString("END_DATE.LONG.NAME"));
			at.setDescription(ResourceUtils.getString("END_DATE.LONG.NAME"));
			at.setSQLDataType(new SQLDataType(DataType.DATE));
			at.setAllowAutoDataTypeChange(false);
			tdim.setEndDateAttribute(at);
			
			if (useStarDimension) {
				 UAttributeDO.SetStarAttribute(at);
			 }
			
			// create time_span attrib
			at = dim.findOrCreateBaseAttribute("TIME_SPAN");
			at.setIsVisibleForAll(true);
			at.setShortDescription(ResourceUtils.getString("TIME_SPAN.SHORT.NAME"));
			at.setDescription(dtype, ResourceUtils.getString("TIME_SPAN.LONG.NAME"));		
			at.setDescription(ResourceUtils.getString("TIME_SPAN.LONG.NAME"));
			at.setSQLDataType(new SQLDataType(DataType.NUMBER));
			at.setAllowAutoDataTypeChange(false);
			tdim.setTimeSpanAttribute(at);
			
			if (useStarDimension) {
				 UAttributeDO.SetStarAttribute(at);
			 }
			
		} else {
			dim = schema.findOrCreateStandardDimension(getName());
		}
		
		// The description attributes are made before the levels so that the star-attribute loop
		// below can create level copies of them.
		if (m_createLongDescAttr) {
			createLongDescAtttribute(dim);
		}
	
		if (m_createShortDescAttr) {
			createShortDescAtttribute(dim);
		}
		
		// Clears any classification on the dimension, then adds the measure marker or
		// m_classification.
		addClassification(dim);
				
		// dimension organization
		AWPrimaryDimensionOrganization dimorg = (AWPrimaryDimensionOrganization)dim.getOrganization();
		if (dimorg == null) {
			dimorg = dim.findOrCreateAWPrimaryDimensionOrganization(aw);
			}
		// A unique native key turns the unique-key prefix off; m_uniqueKey false turns it on.
		dimorg.setAddUniqueKeyPrefix(m_uniqueKey ? false : true);
		setHierarchyRule (dimorg);
		// New dimensions start with MV off and with creation options of complete refresh, on
		// demand, using trusted constraints.
		dimorg.setMVOption("NONE");
		MVCreationOptions mvCreateOptions = dimorg.findOrCreateMVCreationOptions();
		mvCreateOptions.setRefreshType("COMPLETE");
		mvCreateOptions.setRefreshOnOption("DEMAND");				
		mvCreateOptions.setUsingConstraints("TRUSTED");
		
		// create level objects
		if (levels != null) {
			// levels holds the entries given through initLevels and addLevel; each becomes a
			// dimension level, and the entry is pointed at it so its descriptions are written onto
			// it.
			Iterator it = levels.iterator();
			while (it.hasNext()) {
				UModelDO ldo = (UModelDO)it.next();
				MdmDimensionLevel level = dim.findOrCreateDimensionLevel(ldo.getName());
				ldo.setMetadataObject(level);
				ldo.setMetadataDescription();
				
				// With auto-managed star attributes, every visible star attribute of the dimension
				// gets a level copy for this level.
				if (useStarDimension) {
					List attrs = dim.getAttributes();
					Iterator it1 = attrs.iterator();
					while (it1.hasNext()) {
						MdmBaseAttribute attr = (MdmBaseAttribute)it1.next();
						if (attr.isVisibleForAll() == false) 
							continue;
						
						if (UAttributeDO.IsStarAttribute(attr))
							UAttributeDO.CreateLevelStarAttribute(getWorkspaceDO(), level, attr);
					}
				}

			}
		}

		// create metadata object
		setMetadataObject(dim);
		
		// Everything above only builds metadata; the inherited create runs last, with the finished
		// dimension set as this object's metadata.
		super.create(con);
	}

	private void setHierarchyRule (AWPrimaryDimensionOrganization dimorg) {
		// A null rule makes the switch throw NullPointerException, so a rule must be set before
		// create or update.
		switch (m_hierarchyRule) {
    		case CONSISTENT:
    			dimorg.setHierarchyConsistencyRule("CONSISTENT");    			
    			break;
    		case SOLVE_CONSISTENT:
    			dimorg.setHierarchyConsistencyRule("SOLVE_CONSISTENT");    			
    			break;
    		case STAR_CONSISTENT:
    			dimorg.setHierarchyConsistencyRule("STAR_CONSISTENT");    		
    			break;
		}

	}

	public void delete(Connection con) throws SQLException {
		// The schema and dimension names are read first because they are still needed after the
		// dimension is removed, to disable the DSP.
		MdmDatabaseSchema schema = getWorkspaceDO().getSchema();
		String schemaName = schema.getName(); 

		String dimension =  getDimension().getName(); 

		// Delete the references from the cubes, so that they only refer to
		// valid model elements.
		
		removeReferences(getDimension());
		// Cube references are removed first, and cubes left without dimensions are deleted, before
		// the dimension leaves the schema.
		schema.removeDimension(getDimension());
		
		super.delete(con);
		
		// Disable the OLAP DSP only if DB compatibility is 12 or greater
		if(getDatabaseDO().isDBCompatibleGreaterEqual12()) {
			// The DSP is disabled only on databases of compatibility 12 or higher, and only when
			// the current user has the OLAP_XS_ADMIN role.
			if(UserBO.isRoleAvailableToCurrentUser(con, "OLAP_XS_ADMIN")) {
				ORASUtil.disableOLAPDSP(con, schemaName, dimension);
			}
		}
	}
	
	public void deleteMultiColAttributes(UAttributeDO attrdo) {
		// Removes every dimension attribute tagged with the given attribute's name through the
		// attribute-name description type, and drops each one from every level's unique-key list.
		MdmPrimaryDimension dim = getDimension();
		MdmBaseAttribute mdmAttr = attrdo.getAttribute();
		List attrs = dim.getAttributes();
		Iterator it1 = attrs.iterator();
		while(it1.hasNext()) {
			MdmBaseAttribute attr = (MdmBaseAttribute)it1.next();
			String s = attr.getDescription(UAttributeDO.GetAttributeNameDescriptionType());
			
			// check if dim attr is child for multi-column uk
			if (s != null && s.equals(mdmAttr.getName())) {
				dim.removeAttribute(attr);
				
				// remove from dim level uk list
				List levels = dim.getDimensionLevels();
				Iterator it2 = levels.iterator();
				while (it2.hasNext()) {
					MdmDimensionLevel level = (MdmDimensionLevel)it2.next();
					List attrs2 = level.getUniqueKeyAttributes();
					for (int j = 0; j < attrs2.size(); j++) {
						MdmBaseAttribute attr2 = (MdmBaseAttribute)attrs2.get(j);
						if (attr2.equals(attr)) {
							level.removeUniqueKeyAttribute(attr2);
							break;
						}
					}
				}
			}
		}
	}
	
	public void createMultiColAttributes(UAttributeDO attrdo) {
		MdmBaseAttribute mdmAttr = attrdo.getAttribute();
		MdmPrimaryDimension dim = getDimension();
		List levels = dim.getDimensionLevels();
		Iterator iter = levels.iterator();
		
		// create new attr for each level in dimension
		while (iter.hasNext()) {
			MdmDimensionLevel level = (MdmDimensionLevel)iter.next();
			
			// check if attr already exists
			List ukattrs = level.getUniqueKeyAttributes();
			MdmDescriptionType desctype = UAttributeDO.GetAttributeNameDescriptionType();
			// A level is skipped when one of its unique-key attributes already carries the source
			// attribute's name as its tag.
			boolean found = false;
			Iterator iter2 = ukattrs.iterator();
			while (iter2.hasNext()) {
				MdmBaseAttribute attr = (MdmBaseAttribute)iter2.next();
				String s = attr.getDescription(desctype);
				if (mdmAttr.getName().equals(s)) {
					found = true;
					break;
				}
			}
			
			if (!found) {
				// create new non display / uk attr for dim level
				String attrName = level.getName() + "_" + attrdo.getName();
				// Names over 30 characters keep at most 14 characters of each part; e.g. level
				// GEOGRAPHY_REGION_LEVEL and attribute POSTAL_CODE_EXTENDED give
				// GEOGRAPHY_REGI_POSTAL_CODE_EX, 29 characters.
				if (attrName.length() > 30) {
					String a = level.getName();
					if (a.length() > 14) a = level.getName().substring(0,14);
					String b = attrdo.getName();
					if (b.length() > 14) b = attrdo.getName().substring(0,14);
					attrName = a + "_" + b;
				}
				// The new part copies the source's SQL type and is tagged with the source's name,
				// so getUKMultiAttributeDOs and deleteMultiColAttributes can find it later.
				MdmBaseAttribute atr = dim.findOrCreateBaseAttribute(attrName);
				atr.setSQLDataType(mdmAttr.getSQLDataType());
				atr.setDescription(desctype, mdmAttr.getName());
				
				level.addUniqueKeyAttribute(atr);
				
				// create maps in hierarchies of dimension
				
				List hierarchies = dim.getHierarchies();
				Iterator iter3 = hierarchies.iterator();
				while (iter3.hasNext()) {
					MdmHierarchy hier = (MdmHierarchy)iter3.next();
					
					if (hier instanceof MdmLevelHierarchy) {
						MdmLevelHierarchy lhier = (MdmLevelHierarchy)hier;
						List hierlevels = lhier.getHierarchyLevels();
						Iterator iter4 = hierlevels.iterator();
						while (iter4.hasNext()) {
							MdmHierarchyLevel hierlevel = (MdmHierarchyLevel)iter4.next();
							
							// Only hierarchy levels of this dimension level are mapped; the source
							// attribute's expression in that map is copied to the new attribute.
							if (!hierlevel.getDimensionLevel().equals(level)) continue;
							
							HierarchyLevelMap hm = hierlevel.getHierarchyLevelMap();
							 List hmattrs = hm.getAttributeMaps();
							 Iterator iter5 = hmattrs.iterator();
							 while (iter5.hasNext()) {
								 AttributeMap hmattr = (AttributeMap)iter5.next();
								 if (hmattr.getAttribute().equals(mdmAttr)) {
									 Expression expr = hmattr.getExpression();
									 
									 hm.findOrCreateAttributeMap(atr).setExpression(expr);
									 break;
								 }
							 }
						}
					}
				}
			}
		}
	}
	
	public boolean isExistsStarAttribute() {
		// True as soon as any attribute of the dimension is marked as a star attribute.
		MdmDimension dim = getDimension();
		List attrs = dim.getAttributes();
		Iterator it = attrs.iterator();
		while (it.hasNext()) {
			MdmBaseAttribute attr = (MdmBaseAttribute)it.next();
			if (UAttributeDO.IsStarAttribute(attr)) 
				return (true);
		}
		return (false);
	}
	
	/**
	 * Brings the cached wrappers in line with the metadata in two passes: wrappers are added for
	 * attributes that none matches, then wrappers that match no attribute are removed. Matching
	 * uses UAttributeDO.equals against the metadata attribute, and getAttributeDOs rebuilds the
	 * cache first if it was cleared, so m_attrDOs is set before anything is added to it.
	 */
	public void refreshAttributeDOs() {
		// add attrDOs for new attributes
		List mdmattrs = getDimension().getAttributes();
		Iterator mdmit = mdmattrs.iterator();
		while (mdmit.hasNext()) {
			MdmBaseAttribute mdmAttr = (MdmBaseAttribute)mdmit.next();
			boolean found = false;
			Iterator iter = getAttributeDOs().iterator();
			while (iter.hasNext()) {
				UAttributeDO attrdo = (UAttributeDO)iter.next();
				if (attrdo.equals(mdmAttr)) {
					found = true;
					break;
				}
			}
			if (!found) {
				UAttributeDO attrdo = new UAttributeDO(getWorkspaceDO(), this, mdmAttr);
				m_attrDOs.add(attrdo);
			}
		}
		
		// remove attDOs for old attributes
		List removeList = new ArrayList();
		// Stale wrappers are collected and removed afterward, because removing from m_attrDOs
		// while iterating it would throw ConcurrentModificationException.
		Iterator iter2 = getAttributeDOs().iterator();
		while (iter2.hasNext()) {
			UAttributeDO attrdo = (UAttributeDO)iter2.next();
			boolean found = false;
			mdmit = mdmattrs.iterator();
			while (mdmit.hasNext()) {
				MdmBaseAttribute mdmAttr = (MdmBaseAttribute)mdmit.next();
				if (attrdo.equals(mdmAttr)) {
					found = true;
					break;
				}
			}
			if (!found)
				removeList.add(attrdo);
		}
		
		Iterator remit = removeList.iterator();
		while (remit.hasNext()) {
			UAttributeDO attrdo = (UAttributeDO)remit.next();
			m_attrDOs.remove(attrdo);
		}
	}
	
	public boolean syncDataType() throws SQLException {
		boolean isChanged = false;

		MdmPrimaryDimension dim = getDimension();
		// Only level hierarchies are examined; the result is true when any hierarchy-level map
		// widened an attribute.
		for(Iterator i = dim.getHierarchies().iterator(); i.hasNext(); )	{
			MdmHierarchy h = (MdmHierarchy) i.next();
			if (h instanceof MdmLevelHierarchy == false) {
				continue;
			}

			MdmLevelHierarchy lh = (MdmLevelHierarchy) h;

			for(Iterator l_it = lh.getHierarchyLevels().iterator(); l_it.hasNext(); ) {
			 MdmHierarchyLevel hl = ((MdmHierarchyLevel)l_it.next());
			 if (syncAttributeDataType( hl.getHierarchyLevelMap())) {
				 isChanged = true;
			 }
			}
		}

		return(isChanged);
	}

	/**
	 * For each attribute map, the first column found anywhere in its expression gives the database
	 * type. The first attribute narrower than its column is widened to the column's type and the
	 * method returns true at once, so later maps are handled only by another call.
	 */
	private boolean syncAttributeDataType(DimensionMap map) throws SQLException {
		if (map == null) {
			return(false);
		}

		Iterator it = map.getAttributeMaps().iterator();
		while (it.hasNext()) {
			AttributeMap amap = (AttributeMap) it.next();
			Expression aexp = amap.getExpression();		
			
			// try to find column expression by searching through entire 
			// expression.
			cexpr = null;
			// The visitor stores the column in the cexpr field, since an anonymous class cannot
			// assign a local variable of the enclosing method; the field is reset before each map.
			SyntaxVisitor visitor = new SyntaxVisitor() {
				public void visit(SyntaxObject exp) throws SQLException {
					if (exp == null) 
						return;
					
					// Only the first column met in the traversal is kept.
					if (exp instanceof ColumnExpression && cexpr == null) {
						cexpr = (ColumnExpression) exp;
					}
				}
			};

			SyntaxTree.Traverse(aexp, visitor);
			if (cexpr == null)
				continue;
				
			String type = getColumnDataType(cexpr);
			MdmBaseAttribute attr = amap.getAttribute();
			SQLDataType st = attr.getSQLDataType();
			OracleSQLDataType ost = new OracleSQLDataType(st.getSQLText());
			OracleSQLDataType os = new OracleSQLDataType(type);

			// e.g. an attribute typed VARCHAR2(20) mapped to a VARCHAR2(60) column takes the
			// column's type when isSizeSmaller reports it smaller.
			if (ost.isSizeSmaller(os)) {
				// attribute datatype is smaller than db column data type
				// increase dim attribute data type
				attr.setSQLDataType(new SQLDataType(os.getSQLDataType()));
				return(true);
			}

		} // end attr map iterator
	
		return(false);
	}

	/**
	 * Scratch slot shared with the visitor in syncAttributeDataType.
	 */
	private ColumnExpression cexpr;
	
	/**
	 * Walks every hierarchy level of every hierarchy wrapper and gives its dimension level
	 * unique-key attributes mapped from the level's key expression.
	 */
	public void createUniqueKeyAttrs(Condition joinCondition) {
		// create UK and non display attributes for all dimension levels
		// based on mapping
		
		ResultSet rs = null;
		
		try {
			MdmPrimaryDimension dim = getDimension();
			
			Iterator iter1 = getHierarchyDOs().iterator();
			while (iter1.hasNext()) {
				UHierarchyDO hdo = (UHierarchyDO)iter1.next();
				List hlDOs = hdo.getHierarchyLevelDOs();
				
				Iterator iter2 = hlDOs.iterator();
				while (iter2.hasNext()) {
	
					UHierarchyLevelDO hldo = (UHierarchyLevelDO)iter2.next();
					MdmHierarchyLevel level = hldo.getHierarchyLevel();
					MdmDimensionLevel dlevel = level.getDimensionLevel();
					DimensionMap dimMap = level.getHierarchyLevelMap();
	
					// Falls back to the dimension level's member list map when the hierarchy level
					// has no map of its own.
					if (dimMap == null)
						dimMap = dlevel.getMemberListMap();
					
					Expression keyExpr = dimMap.getKeyExpression();
					extractUniqueKeyExpression(keyExpr);
					
					// A literal key has no column to type from, so its attribute is VARCHAR2, or
					// NUMBER for a number literal, and it becomes a key only when the level has
					// none yet.
					if (keyExpr instanceof LiteralExpression) {
	
						// create attr So Descriptor
						String attrName = GenerateAttrName(dlevel);
						MdmBaseAttribute attr =
							dim.findOrCreateBaseAttribute(attrName);
			
						if (dlevel.getUniqueKeyAttributes().size() == 0) {
							attr.setSQLDataType(new SQLDataType("VARCHAR2"));
							if (keyExpr instanceof NumberExpression)
								attr.setSQLDataType(new SQLDataType("NUMBER"));
							
							dlevel.addUniqueKeyAttribute(attr);
						}		
						AttributeMap amap = dimMap.findOrCreateAttributeMap(attr);
						Expression expTmp = amap.getExpression();
						// The map is rewritten only when its expression differs in syntax text, so
						// an equal mapping is left as it is.
						if (expTmp == null || 
								! expTmp.toSyntax().equals(keyExpr.toSyntax())) {
							amap.setExpression(keyExpr);
						}
						continue;
					}
					
					/*
					 * The key expression can be a BinaryOperatorExpression, RowFunctionExpression,
					 * StringExpression etc. Get the ColumnExpressions from it by traversing through it.
					 */
					final MdmDimensionLevel levelFinal = dlevel;
					// The level and map are copied into final locals so that the anonymous visitor
					// may use them.
					final DimensionMap dimMapFinal = dimMap;
					if (keyExpr != null) {
						SyntaxVisitor visitor = new SyntaxVisitor() {
						public void visit(SyntaxObject exp) 
								throws SQLException {
								if (exp instanceof ColumnExpression) {
									ColumnExpression expression = 
										(ColumnExpression)exp;
									// Call createUKA. This routine uses 
									// the column expression to generate uka attribute.
									createUKA(dimMapFinal, levelFinal, expression);
								}
							}
						};
						// Each column in the key expression goes through createUKA, so a key built
						// from two columns can give the level two unique-key attributes. Any
						// SQLException ends the walk over the remaining levels and is only
						// printed.
						SyntaxTree.Traverse(keyExpr, visitor);
					}
				}
			}
		}
		catch (SQLException ex) {
			// log the error and continue
			ex.printStackTrace();
		}
		finally {
			if (rs != null) {
				try{
					rs.close();
				}
				catch (SQLException ex) {
				}
			}
		}	
	}
	
	/*
	 * This function creates Unique key attribute after checking whether attribute is already 
	 * existing or not.
	 */
	private void createUKA(DimensionMap dimMap, MdmDimensionLevel dlevel
			, ColumnExpression cexpr) throws SQLException {
		MdmPrimaryDimension dim = dlevel.getPrimaryDimension();
		String type = getColumnDataType(cexpr);
		boolean uniqueFound = false;
		boolean found = false;

		// Reuses a unique-key attribute of the level that is already mapped to this same column;
		// otherwise a new one is created.
		MdmBaseAttribute uniqueAttr = findUKAttribute(dlevel, cexpr);
		
		if (uniqueAttr == null) {			
			// create attr for surrogate key
			String attrName = GenerateAttrName(dlevel);
			
			// Get Unique name
			boolean uniqueName = false;
			// Appends a counter until no attribute has the name, and the counter adds to the
			// current name: PRODUCT_BRAND_ID taken gives PRODUCT_BRAND_ID1, and if that is taken
			// too, PRODUCT_BRAND_ID12.
			int i = 1;
			
			while (uniqueName == false) {
				uniqueName = true;
				List attributes = dim.getAttributes();
				Iterator iter = attributes.iterator();
				while (iter.hasNext()) {
					MdmBaseAttribute attribute = (MdmBaseAttribute)iter.next();
					if (attribute.getName().equals(attrName))
						uniqueName = false;
				}
				
				if (uniqueName == false) 
					attrName = attrName + Integer.toString(i++);
			}			
			
			uniqueAttr = dim.findOrCreateBaseAttribute(attrName);

			// create description for uuk attr
			uniqueAttr.setShortDescription(dlevel.getShortDescription());
			// The new key takes the level's short, plain and long descriptions, and the column's
			// SQL type.
			uniqueAttr.setDescription(dlevel.getDescription());

			MdmDescriptionType dtype = MdmDescriptionType.getLongDescriptionDescriptionType();
			uniqueAttr.setDescription(dtype, dlevel.getDescription(dtype));		

			// set datatype of uuk attr
			uniqueAttr.setSQLDataType(new SQLDataType(type));
			setAttributeAutoDetect(uniqueAttr);
			dlevel.addUniqueKeyAttribute(uniqueAttr);

			// add unique attribute map
			dimMap.findOrCreateAttributeMap(uniqueAttr).setExpression(cexpr);
		}
		else {
			// check datatpe of uuk attr
			if (!uniqueAttr.getSQLDataType().getSQLText().equals(type)) {
				// An existing key is retyped when the column's type text differs, e.g.
				// VARCHAR2(20) becoming VARCHAR2(40).
				uniqueAttr.setSQLDataType(new SQLDataType(type));
			}

			// check if attrmap already exists for uuk dim attr
			List maps = dimMap.getAttributeMaps();
			Iterator iter = maps.iterator();
			while (iter.hasNext()) {
				AttributeMap map = (AttributeMap)iter.next();
				// A map for the key is added only when no map here already points at the
				// attribute, compared by ID.
				String id1 = map.getAttribute().getID();
				String id2 = uniqueAttr.getID();
				if (id1.equals(id2))
					found = true;

			}

			if (found == false) {
				dimMap.findOrCreateAttributeMap(uniqueAttr).setExpression(cexpr);
			}				
		}
	}
	
	/**
	 * Looks through the map of this level in every level hierarchy, or the level's member list map
	 * when a hierarchy level has none, for an attribute map that both belongs to a unique key of
	 * the level and has an expression equal to the column; the first hit is returned, else null.
	 */
	private MdmBaseAttribute findUKAttribute(MdmDimensionLevel dlevel, 
			ColumnExpression cexpr) {
		MdmPrimaryDimension dim = dlevel.getPrimaryDimension();
		List hierarchies = dim.getHierarchies();
		Iterator iter3 = hierarchies.iterator();
		while (iter3.hasNext()) {
			MdmHierarchy hier = (MdmHierarchy)iter3.next();
			
			if (hier instanceof MdmLevelHierarchy) {
				MdmLevelHierarchy lhier = (MdmLevelHierarchy)hier;
				List hierlevels = lhier.getHierarchyLevels();
				Iterator iter4 = hierlevels.iterator();
				while (iter4.hasNext()) {
					MdmHierarchyLevel hierlevel = (MdmHierarchyLevel)iter4.next();
					
					if (hierlevel.getDimensionLevel().equals(dlevel)) {
						DimensionMap dimMap = hierlevel.getHierarchyLevelMap();
						if (dimMap == null)
							dimMap = dlevel.getMemberListMap();
						List attrMaps = dimMap.getAttributeMaps();
						Iterator iter5 = attrMaps.iterator();
						
						while (iter5.hasNext()) {
							AttributeMap attrMap = (AttributeMap) iter5.next();
							//attribute is found if ID and expression both are matching 
							String attrID = attrMap.getAttribute().getID();
							Expression expr = attrMap.getExpression();
							List uk_Attributes = dlevel.getUniqueKeyAttributes();
							
							for (int i = 0;i < uk_Attributes.size();i++) {
								MdmBaseAttribute uk_Attr = (MdmBaseAttribute) uk_Attributes.get(i);
								String attrID1 = uk_Attr.getID();
								if (attrID.equals(attrID1) && cexpr.equals(expr)) {
									//if attribute found then return that attribute
									return (attrMap.getAttribute());
								}
							}
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * With no unique key on the level yet, creates one named by GenerateAttrName, typed from the
	 * column and mapped to it.
	 */
	private void createUKAOld(DimensionMap dimMap, MdmDimensionLevel dlevel
			, ColumnExpression cexpr) throws SQLException {
		// get datatpe of unique column
		String type = getColumnDataType(cexpr);

		MdmPrimaryDimension dim = dlevel.getPrimaryDimension();
		String attrName = GenerateAttrName(dlevel);

		// Otherwise a single existing key is retyped when the column type changed, and every key
		// attribute that has no map here is mapped to the column.
		if (dlevel.getUniqueKeyAttributes().size() == 0) {
			MdmBaseAttribute attr = dim.findOrCreateBaseAttribute(attrName);
			attr.setSQLDataType(new SQLDataType(type));
			dlevel.addUniqueKeyAttribute(attr);

			AttributeMap amap = dimMap.findOrCreateAttributeMap(attr);
			amap.setExpression(cexpr);			
		}
		else {
			if(dlevel.getUniqueKeyAttributes().size() == 1
					&& type != null && type.length() > 0) {

				MdmBaseAttribute attr =
					dlevel.getUniqueKeyAttributes().get(0);

				SQLDataType sqlDType = attr.getSQLDataType();
				if (sqlDType != null &&
						sqlDType.getSQLText().trim().equals(type.trim()) == false) {

					// SQL DATA Type has changed, update attribute
					attr.setSQLDataType(new SQLDataType(type));
				}
			}

			List dimMaps = dlevel.getUniqueKeyAttributes();
			List attribMaps = dimMap.getAttributeMaps();

			Iterator iterDimMap = dimMaps.iterator();

			while(iterDimMap.hasNext()) {
				MdmBaseAttribute dimMapAttr = (MdmBaseAttribute)iterDimMap.next();
				Iterator iter = attribMaps.iterator();
				boolean found = false;
				while(iter.hasNext()) {
					AttributeMap attrMap = (AttributeMap)iter.next();
					if(attrMap.getAttribute().equals(dimMapAttr)) {
						found = true;
					}
				}
				if (found == false) {
					AttributeMap amap = dimMap.findOrCreateAttributeMap(dimMapAttr);
					amap.setExpression(cexpr);
				}	
			}
		}
	}
	
	/**
	 * Builds DIM_LEVEL_ID, adding _ID only when missing; e.g. PRODUCT and BRAND give
	 * PRODUCT_BRAND_ID. Over 30 characters, both parts are cut to 12 with no separator:
	 * SALES_GEOGRAPHY_DIMENSION and COUNTRY give SALES_GEOGRACOUNTRY_ID.
	 */
	private static String GenerateAttrName(MdmDimensionLevel dlevel) {
		MdmPrimaryDimension dim = dlevel.getPrimaryDimension();
		String attrName = dim.getName() + "_" + dlevel.getName();
		if (attrName.endsWith("_ID") == false)
			attrName = attrName + "_ID";
		if (attrName.length() > 30) {
			String a = dim.getName();
			if (dim.getName().length() > 12) a = dim.getName().substring(0,12);
			String b;
			if(dlevel.getName().length() > 12) b =dlevel.getName().substring(0,12);
			else b=dlevel.getName();
			attrName = a + b + "_ID";
		}
		return(attrName);
	}
	/**
	 * The SQL type of the column, with its size, read on this object's connection.
	 */
	private String getColumnDataType(ColumnExpression cexpr) throws SQLException {
		// Uses this object's connection; the parsing and size rules are those of
		// getColumnDataTypeOld.
		return getColumnDataTypeOld(getConnection(), cexpr);
	}

	public String getColumnDataTypeOld(Connection con, ColumnExpression cexpr) throws SQLException {
		
		// get column name and table name
		String curName = cexpr.getQuery().toSyntax();
		// The column's query syntax and column name are joined, then split back into schema, table
		// and column by UModelMapDO.
		String expStr = curName + "." + cexpr.getColumnName();
		String schema = UModelMapDO.extractSchemaName(expStr);
		String table = UModelMapDO.extractTableName(expStr);
		String colName = UModelMapDO.extractColumnName(expStr);	
		
		// search for corresponding column with getColumns
		DatabaseMetaData meta = con.getMetaData();
		// Lists every column of the table; in JDBC column metadata, index 4 is COLUMN_NAME, 6
		// TYPE_NAME and 7 COLUMN_SIZE.
		ResultSet rs = meta.getColumns(null, schema, table, null);
		// Without a matching column the type stays VARCHAR2 with no size; with several matches the
		// last one wins.
		String colType = "VARCHAR2";
		int colPrec = 0;
		while (rs.next()) {
			String name = rs.getString(4);
			
			// column names are compared ignoring case
			if(colName.equalsIgnoreCase(name)) {
				colType    = rs.getString(6);
				colPrec    = rs.getInt(7);
			}
		}
		rs.close();
		rs = null;
		
		// set size
		String type = colType;

		// A NUMBER reported with size 22, and any DATE, are written without a size; other positive
		// sizes are appended, e.g. VARCHAR2 of size 40 gives VARCHAR2(40).
		if(colType.equals("NUMBER") &&  colPrec == 22)
			colPrec = 0;
    	
		if (colType.equals("DATE")) colPrec = 0;
		if (colPrec > 0)
			type = type + "(" + Integer.toString(colPrec) + ")";
	    	
    	return(type);	
	}

	/**
	 * Find a column expression from the specified query in the specified condition.
	 * There might be several matches, so return the first one.
	 * Traverse through the condition recursively.
	 */
	private ColumnExpression IsExpressionInCondition(Expression expression, Condition joinCondition, Query q) {
		
		// For a comparison, returns null when either side is the expression itself; otherwise it
		// returns a column side whose query has the same syntax as q, checking the left side
		// first.
		if (joinCondition instanceof ValueComparisonCondition) {
			ValueComparisonCondition vcc = (ValueComparisonCondition) joinCondition;

			TypedExpression fromExp1 = vcc.getLhsArgument();
			TypedExpression fromExp2 = vcc.getRhsArgument();

			// create expressions
			String exp1String = fromExp1.toSyntax();
			String exp2String = fromExp2.toSyntax();
			String exp3String = expression.toSyntax();

			// check if expression of dim map and join condition are same
			if (exp1String.equals(exp3String)) return null;
			if (exp2String.equals(exp3String)) return null;

			// check if either expression of condition is a column expression
			// and contains expression from query q
			if (fromExp1 instanceof ColumnExpression) {

				ColumnExpression cexpr1 = (ColumnExpression)fromExp1;
				Query cq = cexpr1.getQuery();
				String sq = cq.toSyntax();
				if (sq.equals(q.toSyntax()))
					return (cexpr1);
			}
			if (fromExp2 instanceof ColumnExpression) {

				ColumnExpression cexpr1 = (ColumnExpression)fromExp2;
				Query cq = cexpr1.getQuery();
				String sq = cq.toSyntax();
				if (sq.equals(q.toSyntax()))
					return (cexpr1);
			}
		}

		// logical condition
		// traverse through sub conditions
		if (joinCondition instanceof BinaryOperatorCondition) {
			// Sub-conditions are searched in order and the first hit ends the search; other
			// condition kinds give null.
			BinaryOperatorCondition aCondition =
				(BinaryOperatorCondition) joinCondition;
			Condition cArguments[] = aCondition.getArguments();
			
			for (int i = 0; i < cArguments.length; i++) {
				ColumnExpression cexpr = IsExpressionInCondition(
						expression, cArguments[i], q);
				if (cexpr != null) {
					return (cexpr);
				}
			}
		}

		return null;
	}

	private Expression extractUniqueKeyExpression(Expression exprIn) {

		Expression exprOut = null;	
			
		// A column is returned as is; for binary operator and row function expressions the last
		// column argument wins. For a string expression SYS.DUAL is looked up but exprOut stays
		// null, as it does for any other kind.
		if (exprIn instanceof ColumnExpression) {
			exprOut = exprIn;
		} else if(exprIn instanceof StringExpression) {
		
			// search on SYS.DUAL
			String dualname="SYS.DUAL";
			MdmObject mdmSchema = 	getMetadataProvider().getMetadataObject(dualname);
			if(mdmSchema instanceof MdmTable) {
				MdmTable table = (MdmTable)mdmSchema;
			}
		} else if (exprIn instanceof BinaryOperatorExpression) {
			BinaryOperatorExpression expr = (BinaryOperatorExpression) exprIn;
			TypedExpression arguments[] = expr.getArguments();

			for(int i = 0; i < arguments.length; i++) {
				if (arguments[i] instanceof ColumnExpression) {
					exprOut = arguments[i];
				}
			}
		} else if (exprIn instanceof RowFunctionExpression) {
			// the last column argument is used
			RowFunctionExpression expr = (RowFunctionExpression)exprIn;
			FunctionArgument arguments[] = expr.getArguments();

			for(int i = 0; i < arguments.length; i++) {
				if (arguments[i] instanceof ColumnExpression) {
					exprOut = (Expression) arguments[i];
				}
			}
		}

		return exprOut;
	}

	public void init() {
		// Clears the hierarchy, level and attribute caches, the helper wrappers and the pending
		// key removal, then rereads the settings; unique-key, calculation-model and custom-member
		// caches are left as they are.
		super.init();
		// reset UDimensionDO attributes
		m_hierDOs = null;			
		m_levelDOs = null;
		m_attrDOs = null;
		m_dimensionMVDO = null;
		m_dimensionMapDO = null;
		removeUniqueKeyAttrsFlag = false;
		readMetadata();
	}

	public void readMetadata() {
		MdmPrimaryDimension dim = getDimension();
		
		// m_time follows whether the object is a time dimension; a null dimension leaves it false.
		m_time = false;
		if (dim != null && dim instanceof MdmTimeDimension)
			m_time = true;
		if (dim != null && dim instanceof MdmPrimaryDimension) {
			m_createLongDescAttr = dim.getValueDescriptionAttribute() != null;
			m_createShortDescAttr = dim.getShortValueDescriptionAttribute() != null;		
			// Read the Dimension Organization and populate MV option
			PrimaryDimensionOrganization org = 
				dim.getOrganization();
			if (org instanceof AWPrimaryDimensionOrganization) {
				AWPrimaryDimensionOrganization awpdo = (AWPrimaryDimensionOrganization) org;
				// The stored prefix flag is inverted into m_uniqueKey, matching create and update;
				// a rule string equal to none of the three leaves m_hierarchyRule unchanged.
				m_uniqueKey = !awpdo.getAddUniqueKeyPrefix();
				if (awpdo.getHierarchyConsistencyRule ().equals ("CONSISTENT")) {
					m_hierarchyRule = HierarchyRule.CONSISTENT;
				}
				if (awpdo.getHierarchyConsistencyRule ().equals ("SOLVE_CONSISTENT")) {
					m_hierarchyRule = HierarchyRule.SOLVE_CONSISTENT;
				}
				if (awpdo.getHierarchyConsistencyRule ().equals ("STAR_CONSISTENT")) {
					m_hierarchyRule = HierarchyRule.STAR_CONSISTENT;
				}
				// Loads the MV options into the MV wrapper, creating the wrapper on first use.
				getUDimensionMVDO().getMVOptionAndProperties();
			}
			
			//check if the dimesion object has object class fication as Measure dimension
			List objClassfications  = dim.getObjectClassifications();
			int size = objClassfications.size();
			for( int i = 0 ; i < size ; i++ ) {
				// A classification equal to the measure marker sets the measure flag; this loop
				// never sets it back to false.
				String odc = (String)objClassfications.get(i);
				if(odc.equals(MEASURE_DIMENSION))
					setMeasureType(true);
			}
		}

		MdmDimension mdmDim = null;
		if (dim != null) {
			mdmDim = (MdmDimension)dim; 

			OrderByClause orderBy = mdmDim.getCustomOrder();
			OrderByElement orderByElement = null;
			if (orderBy != null) {
				// Only the first order-by element is read.
				orderByElement = orderBy.getElements()[0];
				if (orderByElement != null) {
					setAscendingSortOrder(orderByElement.isAscending());
					setNullsFirstSortOrder(orderByElement.isNullsFirst());
					TypedExpression expression = orderByElement.getExpression();
					if (expression != null) {
						String attrPath = expression.toSyntax();
						if (attrPath != null) {
							// Format of attrPath is Dimension."Attribute Name".
							attrPath = attrPath.substring(attrPath.indexOf(".") + 1);
							if (attrPath.indexOf("\"") >= 0) {
								String[] tmp = attrPath.split("\"");
								StringBuffer sb = new StringBuffer();
								for (int i = 0; i < tmp.length; i++) {
									if (tmp[i].length() != 0)
										sb.append(tmp[i]);
								}
								attrPath = sb.toString();
							}
							List attrs = mdmDim.getAttributes();
							for (int i = 0; i < attrs.size(); i++) {
								MdmAttribute atr = (MdmAttribute)attrs.get(i);
								if (atr instanceof MdmBaseAttribute) {
									if ((mdmDim.getName() + "." + atr.getName()).equalsIgnoreCase(attrPath)) {
										// A new wrapper, not one from the attribute cache, becomes
										// the default sort attribute, classified as the default
										// order.
										UAttributeDO attrDO = new UAttributeDO(getWorkspaceDO(), this, atr);
										attrDO.setClassification(UAttributeDO.Classification.DEFAULT_ORDER);
										setDefaultSortOrderAttribute(attrDO);
										break;
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Clears every cache, the default sort attribute and the MV and map wrappers, so the next
	 * getters rebuild from the current metadata; flags and added levels are kept.
	 */
	protected void reset() {
		// reset UDimensionDO attributes
		m_hierDOs = null;			
		m_levelDOs = null;
		m_attrDOs = null;
		m_ukattrDOs = null;
		m_dimensionMapDO = null;
		m_calcModelDOs = null;
		m_customMemberDOs = null;
		m_defaultSortOrderAttribute = null;
		m_dimensionMVDO = null;
	}
	
	
	/**
	 * Adds the description attributes chosen by the flags, skipping ones already persistent, then
	 * syncs attribute data types from the mapping through the dimension map wrapper.
	 */
	public void createDescriptionAttributes(MdmPrimaryDimension dim) throws SQLException {
		if (m_createLongDescAttr) {
			createLongDescAtttribute(dim);
		} 
		
		if (m_createShortDescAttr) {
			createShortDescAtttribute(dim);
		}

		getDimensionMapDO().syncAttributeDataTypeFromMapping();
	}
	
	public void removeLongDescAttribute() {
		if (getDimension() != null) {
			MdmAttribute attr = getDimension().getValueDescriptionAttribute();
			if (attr != null) {
				removeAttribute(attr);
			}
		}
	}
	
	public void removeShortDescAttribute() {
		if (getDimension() != null) {
			MdmAttribute attr = 
				getDimension().getShortValueDescriptionAttribute();
			if (attr != null) {
				removeAttribute(attr);
			}
		}
	}
	
	/**
	 * Each wrapper equal to the attribute removes it, then the cache is cleared so the next
	 * getAttributeDOs rebuilds it without that attribute.
	 */
	private void removeAttribute(MdmAttribute attr) {
		List<UAttributeDO> attrDOs = getAttributeDOs();
		Iterator<UAttributeDO> it = attrDOs.iterator();
		while(it.hasNext()) {
			UAttributeDO attrDO = it.next();
			if (attrDO.equals(attr)) {
				attrDO.removeAttribute(attr);
			}
		}
		m_attrDOs = null;
	}
	
	public void update(Connection con, DataObject uobj) throws Exception {
		// uobj is the edited copy: its flags drive the description attributes, classification,
		// organization options, custom sort and level star attributes on its dimension, before the
		// inherited update and a cache reset.
		UDimensionDO udo = (UDimensionDO)uobj;
		UDimensionMVDO m_udmvdo = udo.getUDimensionMVDO();
		
		String buzyBarMessageTitle = null;
		String oldMVOption = null;
		String newMVOption = null;
		
		MdmPrimaryDimension dim = udo.getDimension();
		
		// Adjust long/short description attributes
		if (udo.m_createLongDescAttr) {
			udo.createLongDescAtttribute(dim);
		} else {
			udo.removeLongDescAttribute();
		}

		if (udo.m_createShortDescAttr) {
			udo.createShortDescAtttribute(dim);
		} else {
			udo.removeShortDescAttribute();
		}

		// Without data type detection, sync the attribute data types from the mapping
		if (!getWorkspaceDO().isSupported("DIM_DETECT_DATA_TYPE")) {
			getDimensionMapDO().syncAttributeDataTypeFromMapping();
		}
		udo.addClassification(dim);

		// dimension organization
		AWPrimaryDimensionOrganization dimorg = 
			(AWPrimaryDimensionOrganization)dim.getOrganization();
		
		if (dimorg != null) {
			dimorg.setAddUniqueKeyPrefix(udo.m_uniqueKey ? false : true);
			udo.setHierarchyRule(dimorg);

			oldMVOption = dimorg.getMVOption();
			newMVOption = m_udmvdo.getMVOption();
			
			// Going from NONE to any other MV option takes the enable message. Otherwise a message
			// is chosen only when the old option is a complete-refresh one, creation options
			// exist, and the option or any of method, mode, start, next or constraints changed.
			if (oldMVOption.equals("NONE") && !newMVOption.equals("NONE")) {
				buzyBarMessageTitle = ResourceUtils.getString("PROPERTY_VIEWER.DIMENSION.APPLY.BUZYBAR_ENABLE_REFRESH");
			} else {
				// check if mv method,start, next , constraint and mv type has changed
				MVCreationOptions mvCreateOption = 
					dimorg.getMVCreationOptions();
				if (mvCreateOption != null
					&& 
					(
							!oldMVOption.equals(newMVOption)
	            	||
	            	(	
	            			mvCreateOption.getRefreshType().equals(m_udmvdo.getMVMethod()) == false
	            	||	mvCreateOption.getRefreshOnOption().equals(m_udmvdo.getMVMode()) == false
	            	||	mvCreateOption.getRefreshStartWithExpression().equals(m_udmvdo.getMVStart()) == false
	            	||  mvCreateOption.getRefreshNextExpression().equals(m_udmvdo.getMVNext()) == false
	            	||  mvCreateOption.getUsingConstraints().equals(m_udmvdo.getMVConstraints()) == false
	            	)
				)
				
				&& 
					( 
					oldMVOption.equals("COMPLETE_REFRESH") || oldMVOption.equals("COMPLETE_REFRESH_READY")
					) 
				) {
						// NONE picks the disable message and a complete-refresh option picks the
						// alter message; any other new value leaves no message, and then the MV
						// options are not written.
						if (newMVOption.equals("NONE")) {
							buzyBarMessageTitle = ResourceUtils.getString("PROPERTY_VIEWER.DIMENSION.APPLY.BUZYBAR_DISABLE_REFRESH");
						} else if (newMVOption.equals("COMPLETE_REFRESH") || newMVOption.equals("COMPLETE_REFRESH_READY")) {
							buzyBarMessageTitle = ResourceUtils.getString("PROPERTY_VIEWER.DIMENSION.APPLY.BUZYBAR_ALTER");
						}
				}
			}
			
		}
		
		if(buzyBarMessageTitle != null) {
			String title = ResourceUtils.getString("PROPERTY_VIEWER.DIMENSION.APPLY.BUZYBAR_TITLE");
			//Extract arguments
			String[] values = buzyBarMessageTitle.split("\\{0\\}");
			setBusyBarStart(true, title, values[0] + udo.getName());
		
			setBusyBarStop(true);
			// The MV options are written only when one of the messages above was chosen.
			getUDimensionMVDO().setMVOptionAndProperties();
		}

		// When MVs are disabled, remove the unique key attributes after commit
		if (dimorg != null && oldMVOption != null && newMVOption != null &&
				(oldMVOption.equals("COMPLETE_REFRESH") || oldMVOption.equals("COMPLETE_REFRESH_READY")) &&
				newMVOption.equals("NONE")) {
			// The unique-key attributes are removed only after commit, by postUpdateCommitHook,
			// when MV went from a complete-refresh option to NONE.
			removeUniqueKeyAttrsFlag = true;
		}

		// A null default attribute clears the custom order; otherwise a one-element order on
		// dimension.attribute is built with the chosen direction and nulls placement.
		if (isSupported("ATTRIBUTE_CUSTOM_SORT")) {
			if (udo.getDefaultSortOrderAttribute() == null) {
				dim.setCustomOrder(null);
			}
			else {
				MdmBaseAttribute mdmAttribute = udo.getDefaultSortOrderAttribute().getAttribute();
				ColumnExpression ce = (ColumnExpression)SyntaxObject.fromSyntax(dim.getName() + "." + mdmAttribute.getName(), getWorkspaceDO().getMetadataProvider(), dim.getOwnerName());
				OrderByElement oe = new OrderByElement(ce, udo.getAscendingSortOrder(), udo.getNullsFirstSortOrder());
				OrderByElement oes[] = new OrderByElement[1];
				oes[0] = oe;
				dim.setCustomOrder(new OrderByClause(oes));
			}
		}
		
		// As in create, visible star attributes get level copies, here for every level wrapper of
		// the edited copy.
		List levels = udo.getLevelDOs();
		if (levels != null) {
			boolean useStarDimension = getWorkspaceDO().isAutoManageStarAttribute();
			Iterator it = levels.iterator();
			while (it.hasNext()) {
				UModelDO ldo = (UModelDO)it.next();
				MdmDimensionLevel level = dim.findOrCreateDimensionLevel(ldo.getName());
				
				if (useStarDimension) {
					List attrs = dim.getAttributes();
					Iterator it1 = attrs.iterator();
					while (it1.hasNext()) {
						MdmBaseAttribute attr = (MdmBaseAttribute)it1.next();
						if (attr.isVisibleForAll() == false) 
							continue;
						
						if (UAttributeDO.IsStarAttribute(attr))
							UAttributeDO.CreateLevelStarAttribute(getWorkspaceDO(), level, attr);
					}
				
				}
			}
		}
		
		
		// reset runs after the inherited update, so the cached wrappers are rebuilt from the
		// updated metadata.
		super.update(con, uobj);
		
		//reset flags
		reset();
		
	}
	
	 public boolean postUpdateCommitHook(Connection con, DataObject uobj) throws Exception {
		 // Returns whether the tree must refresh, which is whether keys were removed; the flag is
		 // cleared either way, so the removal happens once per update.
		 boolean refreshTree = removeUniqueKeyAttrsFlag;
		 if (removeUniqueKeyAttrsFlag) {
			removeUniqueKeyAttributes((UDimensionDO) uobj);
		 }
		 removeUniqueKeyAttrsFlag = false;
		 return refreshTree;
	 }
	
	/**
	 * Removes each level's unique-key attributes from the level, then removes those still in the
	 * level's key list from the dimension, walking the list from its end.
	 */
	private void removeUniqueKeyAttributes(UDimensionDO udo) {
		List levelList = null;
		List UKAttributes = null;
		Iterator itLevelList = null;
		MdmPrimaryDimension dim = udo.getDimension();
		levelList = dim.getDimensionLevels();
		itLevelList = levelList.iterator();
		while(itLevelList.hasNext()){
			MdmDimensionLevel dimLevel = (MdmDimensionLevel)itLevelList.next();
			UKAttributes = dimLevel.getUniqueKeyAttributes();
			// Remove attribute from the uniqueKeyList for a particular level. 
			Iterator itUKAttributes = UKAttributes.iterator();
			while (itUKAttributes.hasNext()) {
				MdmBaseAttribute mba = (MdmBaseAttribute)itUKAttributes.next();
				dimLevel.removeUniqueKeyAttribute(mba);
			}
			for (int i = UKAttributes.size() -1 ; i >= 0; i--) {
				MdmBaseAttribute baseAttr = (MdmBaseAttribute)UKAttributes.get(i);
				dim.removeAttribute(baseAttr);
			}
		}
	}

	/**
	 * After a rename the ET view names of the dimension and of each hierarchy are set to null.
	 */
	public void objectRenamed(Connection con, DataObject uobj) throws Exception {
		UDimensionDO udo = (UDimensionDO)uobj;
		// reset mview for dimension
		udo.getDimension().setETViewName(null);
		
		// reset mviews and dlmviews for hierarchies
		List hiers = udo.getHierarchyDOs();
		Iterator it = hiers.iterator();
		while (it.hasNext()) {
			UHierarchyDO hdo = (UHierarchyDO)it.next();
			hdo.getHierarchy().setETViewName(null);
		}
	}
	
	/**
	 * The clone shares the cached wrapper lists with this object through copyState.
	 */
	public Object clone() throws CloneNotSupportedException {
		UDimensionDO udo = (UDimensionDO)super.clone();
		udo.copyState(this);
		return(udo);
	}
	
	/**
	 * Copies the settings and hands over the same wrapper list objects, so a change to a list
	 * shows in both; m_classification, levels, m_ukattrDOs, calculation models and custom members
	 * are not copied.
	 */
	public void copyState(DataObject uobj) {
		UDimensionDO udo = (UDimensionDO)uobj;
		
		super.copyState(udo);
		
		m_uniqueKey = udo.m_uniqueKey;
		m_hierarchyRule = udo.m_hierarchyRule;
		m_time = udo.m_time;
		m_measure = udo.m_measure;
		m_createLongDescAttr = udo.m_createLongDescAttr;
		m_createShortDescAttr = udo.m_createShortDescAttr;
		
		m_defaultSortOrderAttribute = udo.m_defaultSortOrderAttribute;
		m_ascendingSortOrder = udo.m_ascendingSortOrder;
		m_nullsFirstSortOrder = udo.m_nullsFirstSortOrder;
		
		m_hierDOs = udo.m_hierDOs;			
		m_attrDOs = udo.m_attrDOs;			
		m_levelDOs = udo.m_levelDOs;
		m_dimensionMVDO = udo.m_dimensionMVDO;
		m_dimensionMapDO = udo.m_dimensionMapDO;
	}
	
	/**
	 * Only COMPLETE_REFRESH counts as on; COMPLETE_REFRESH_READY, NONE, a missing dimension and a
	 * non-AW organization all give false.
	 */
	public boolean isMVOn () {
		if (getDimension() == null )
			return false;
		PrimaryDimensionOrganization org = 
				getDimension().getOrganization();
		
		if (org instanceof AWPrimaryDimensionOrganization) {
			if (((AWPrimaryDimensionOrganization)org).getMVOption().
					equals("COMPLETE_REFRESH")) {
				return true;
			}
		}
		
		return false;
	}
	
	public UDimensionMVDO getUDimensionMVDO() {
		// Created once and loaded with the current MV options on creation; init and reset drop it.
		if (m_dimensionMVDO == null) {
			m_dimensionMVDO = new UDimensionMVDO(this);
			m_dimensionMVDO.getMVOptionAndProperties();
		}
		return(m_dimensionMVDO);
	}
	
	public UDimensionMapDO getDimensionMapDO() {
		if (m_dimensionMapDO == null) {
			m_dimensionMapDO = new UDimensionMapDO(this);
		}
		return(m_dimensionMapDO);
	}
	
	public void initLevels() {
		// Must run before addLevel, because levels starts null; create reads the collected
		// entries.
		levels = new ArrayList<UModelDO>();
	}
	
	public void addLevel(String name, String longName, String shortName, String pluralName) {
		// Each entry is a plain model with no workspace; create later attaches it to a dimension
		// level of the same name.
		UModelDO ldo = new UModelDO(null);
		ldo.setName(name);
		ldo.setLongName(longName);
		ldo.setShortName(shortName);
		ldo.setPluralName(pluralName);
		levels.add(ldo);
	}
	
	public void compileDimension() throws Exception {
		List buildItems = new ArrayList();
		
		BuildProperties buildProps = new BuildProperties();
		// Asks for automatic order, no added dimensions, atomic refresh and no refresh after
		// errors, with compile as the only command for this dimension.
		buildProps.setAutomaticOrder(true);
		buildProps.setAddDimensions(false);
		buildProps.setAtomicRefresh(true);
		buildProps.setRefreshAfterErrors(false);
		
		// compile only
		List commands = new ArrayList();
		commands.add(CompileCommand.INSTANCE);
		buildItems.add(new BuildItem(getDimension(), new BuildSpecification("", commands)));
		BuildProcess buildProcess = new BuildProcess(buildItems);
		
		setBusyBarStart(true, ResourceUtils.getString("NAVIGATOR.POPUP_MENU.BUILD_DIMENSION.LABEL", getName()),
				ResourceUtils.getString("Compiling dimension", getName()));
		setBusyBarStop(true);
		build(buildProcess, buildProps);
	}
	
	public void turnOffMV() {
		// With MV on, every referencing cube that has MV on turns it off first; the dimension's
		// own option is then set to NONE.
		if (isMVOn()) {
			List<UCubeDO> cubesWithMV = getCubesWithMV();
			for (UCubeDO cubeDO : cubesWithMV) {
				cubeDO.turnOffMV();
			}
		}
		
		PrimaryDimensionOrganization org = getDimension().getOrganization();
		AWPrimaryDimensionOrganization awpdo = null;
		if (org instanceof AWPrimaryDimensionOrganization) {
			awpdo = (AWPrimaryDimensionOrganization) org;
		}
		if (!awpdo.getMVOption().equals("NONE")) {
			awpdo.setMVOption("NONE");
		}
	}
	
	public void removeReferences(MdmDimension dimension) {
		// Each referencing cube drops its references to the dimension, and any cube left with no
		// dimensions is removed.
		List<UCubeDO> refCubes = getReferencedCubes();
		for (UCubeDO cubeDO : refCubes) {
			cubeDO.removeReferences(dimension);
			// remove cubes left without dimensions
			if (cubeDO.isDimensionalityEmpty()) {
				cubeDO.removeCube();
			}
		}
	}
	
	public boolean isDetectDataTypeSupported() {
		return getWorkspaceDO().isSupported("DIM_DETECT_DATA_TYPE");
	}
	
	public boolean isMeasureType () {
		return m_measure;
	}

	public void setMeasureType (boolean measure) {
		m_measure = measure;
	}

	public void setClassification(String classification) {
		m_classification = classification;
	}
	
	private void addClassification(MdmPrimaryDimension dim) {
		// All classifications are cleared first; then the measure marker is added for a measure
		// dimension, otherwise m_classification, and nothing when neither applies.
		clearClassifications();
		if (!isMeasureType() && m_classification == null) {
			return;
		}
		//Check if this dimension is a measure dimension
		if (isMeasureType()) {
			dim.addObjectClassification(MEASURE_DIMENSION);
		} else {
			//Only one object classification is kept
			dim.addObjectClassification(m_classification);
		}
	}
	
	public String getClassification() {
		// An explicit setting wins; otherwise the first stored classification is returned, or null
		// when it is the measure marker or there is none.
		if (m_classification != null) {
			return (m_classification);
		} else {
			List objClassfications  = getDimension().getObjectClassifications();
			Iterator it = objClassfications.iterator();
			if (it.hasNext()) {
				String odc = (String)it.next();
				if (odc.equals(MEASURE_DIMENSION)) {
					return (null);
				} else {
					return (odc);
				}
			} else {
				return (null);
			}
		}
	}
	
	public void clearClassifications() {
		MdmPrimaryDimension dim = getDimension();	
		if (dim != null) {
			List objClassfications  = dim.getObjectClassifications();
			Iterator it = objClassfications.iterator();
			while (it.hasNext()) {
				String oldClassification = (String)it.next();
				getDimension().removeObjectClassification(oldClassification);
			}
		}
	}

	@Override
	public DataObject getParent() {
		return getWorkspaceDO();
	}

	/**
	 * True when native keys are unique, which turns the unique-key prefix off in create and
	 * update.
	 */
	private boolean m_uniqueKey;
	private HierarchyRule m_hierarchyRule;
	private boolean m_measure = false;
	private String m_classification;
	private boolean m_time;
	private boolean m_createLongDescAttr;
	private boolean m_createShortDescAttr;
	
	private UAttributeDO m_defaultSortOrderAttribute;
	private boolean m_ascendingSortOrder;
	private boolean m_nullsFirstSortOrder;
	
	private List<UHierarchyDO> m_hierDOs;
	private List<ULevelDO> m_levelDOs;
	private List<UAttributeDO> m_attrDOs;
	private List<UUniqueKeyAttrDO> m_ukattrDOs;
	/**
	 * Object classification that marks a measure dimension; readMetadata and getClassification
	 * test for it and addClassification writes it.
	 */
	final String MEASURE_DIMENSION = "DimensionType=MEASURE" ;

	/*
	 * Level models added through addLevel; they are created with the dimension.
	 */
	private List<UModelDO> levels;
	private List<UCalcModelDO> m_calcModelDOs;
	private List<UCustomMemberDO> m_customMemberDOs;
	
	/**
	 * Created on first use by getUDimensionMVDO and dropped by init and reset.
	 */
	private UDimensionMVDO m_dimensionMVDO = null;
	private UDimensionMapDO m_dimensionMapDO = null;

	/**
	 * Set by update when MV goes from a complete-refresh option to NONE, consumed by
	 * postUpdateCommitHook and cleared by init.
	 */
	private boolean removeUniqueKeyAttrsFlag = false;
}
