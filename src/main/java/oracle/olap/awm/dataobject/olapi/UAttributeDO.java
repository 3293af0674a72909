/*
 * Keeps the editable state of one dimension attribute (classification, data type, multilingual,
 * index, star flag and visibility selection) and moves it between the OLAP metadata object and the
 * editor. readMetadata, called from init, fills the fields from the MdmBaseAttribute and marks the
 * level and hierarchy wrappers of a lazily built dimension wrapper as selected. updateMetadata
 * pushes the fields back: create and update call it, delete and update use the removal helpers,
 * and objectRenamed renames companions, each before handing off to UModelDO. When the workspace
 * auto-manages star attributes, each star attribute gets per-level companion attributes, tied to
 * it by attribute group name and given generated names, whose hierarchy level mappings are copied
 * from the base attribute's. The static helpers hold the rules for group membership, naming and
 * star classification that these paths share.
 */
package oracle.olap.awm.dataobject.olapi;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.app.db.RowSetCallBack;
import oracle.olap.awm.businessobject.SchemaBO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.util.OracleSQLDataType;
import oracle.olapi.metadata.deployment.AWAttributeOrganization;
import oracle.olapi.metadata.deployment.AWPrimaryDimensionOrganization;
import oracle.olapi.metadata.deployment.PrimaryDimensionOrganization;
import oracle.olapi.metadata.mapping.AttributeMap;
import oracle.olapi.metadata.mapping.DimensionMap;
import oracle.olapi.metadata.mapping.HierarchyLevelMap;
import oracle.olapi.metadata.mdm.MdmAttribute;
import oracle.olapi.metadata.mdm.MdmBaseAttribute;
import oracle.olapi.metadata.mdm.MdmDescriptionType;
import oracle.olapi.metadata.mdm.MdmDimensionLevel;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.metadata.mdm.MdmHierarchyLevel;
import oracle.olapi.metadata.mdm.MdmLevelHierarchy;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.metadata.mdm.MdmTimeDimension;
import oracle.olapi.metadata.mdm.MdmValueHierarchy;
import oracle.olapi.syntax.DataType;
import oracle.olapi.syntax.Expression;
import oracle.olapi.syntax.SQLDataType;

// Wraps an MDM dimension attribute; the edited state is written back to the
// metadata by create and update.

public class UAttributeDO extends UModelDO
  {
    /**
     * Defaults apply until readMetadata runs: classification USER, data type VARCHAR2 and the star
     * flag on, so a new attribute starts as a star attribute unless the editor clears the flag.
     */
    public UAttributeDO( WorkspaceDO wdo, UDimensionDO parent, MdmAttribute attribute) {
        super(wdo, attribute );
        m_parentDimensionDO = parent;
        parent.getDimension();
        m_classification = Classification.USER;
        m_dataType = new OracleSQLDataType("VARCHAR2");
        m_starAttribute = true;
    }
    
    /**
     * @return Returns the classification.
     */
    public Classification getClassification() {
        return m_classification;
    }
    /**
     * @param classification The classification to set.
     */
    public void setClassification(Classification classification) {
        m_classification = classification;
    }
    
    /**
     * With a metadata object the answer comes from the dimension's short and long value
     * description roles. Without one, for an attribute not yet created, it falls back to the
     * classification chosen in the editor.
     */
    public boolean isDescriptionType() {
        if( getAttribute() != null ) {
            return IsDescriptionType( getAttribute() );
        }
        if( m_classification == Classification.MEMBER_LONG_DESCRIPTION || 
            m_classification ==  Classification.MEMBER_SHORT_DESCRIPTION )
            return true;
        return false;
    }
    
    /**
     * Requires a metadata object; true when its attribute group name is non-empty.
     */
    public boolean isLevelStarAttribute() {
        return IsLevelStarAttribute( getAttribute() );
    }
    
    /**
     * Collects the level star companions of this attribute: every attribute of the same primary
     * dimension whose group name equals this attribute's name. Each is wrapped in a new
     * UAttributeDO that shares this object's workspace and parent dimension wrapper. Returns an
     * empty list when no metadata object exists yet.
     */
    public List<UAttributeDO> getMutliColAttributes() {
        List<UAttributeDO> multiColAttrs = new ArrayList<UAttributeDO>();
        MdmBaseAttribute mba = this.getAttribute();
        
        if( mba == null )
            return multiColAttrs;
        
        MdmPrimaryDimension primaryDim = mba.getPrimaryDimension();
        List<MdmBaseAttribute> attrs = (List<MdmBaseAttribute>) primaryDim.getAttributes();
        
        for( MdmBaseAttribute mAttr : attrs) {
            if( IsAttributeInGroup (mba, mAttr) == true) {
                multiColAttrs.add( new UAttributeDO( this.getWorkspaceDO(), this.getParentDimensionDO(), mAttr));
            }
        }
        return multiColAttrs;
    }
    
    /**
     * @return Returns the defaultOrder.
     */
    public boolean isDefaultOrder() {
        return m_defaultOrder;
    }
    /**
     * @param defaultOrder The defaultOrder to set.
     */
    public void setIsDefaultOrder(boolean defaultOrder) {
        m_defaultOrder = defaultOrder;
    }
    
    /**
     * @return Returns the isMultiLingual.
     */
    public boolean isMultiLingual() {
        return m_multiLingual;
    }
    /**
     * @param isMultiLingual The isMultiLingual to set.
     */
    public void setIsMultiLingual(boolean multiLingual) {
        m_multiLingual = multiLingual;
    }
    
    /**
     * Prefers the metadata object's multilingual flag; the field set by setIsMultiLingual is used
     * only before the attribute exists.
     */
    public boolean isObjectMultiLingual() {
        if (getAttribute() != null)
            return getAttribute().isMultiLingual();
        else
            return this.isMultiLingual();
    }
    
    /**
     * @return Returns the index.
     */
    public boolean isIndex() {
        return m_index;
    }
    /**
     * @param index The index to set.
     */
    public void setIndex(boolean index) {
        m_index = index;
    }
    
    /**
     * @return Returns the starAttribute.
     */
    public boolean isStarAttribute() {
        return m_starAttribute;
    }
    /**
     * @param starAttribute The starAttribute to set.
     */
    public void setStarAttribute(boolean starAttribute) {
        m_starAttribute = starAttribute;
    }
    
    public boolean isSyncDataType() {
        return m_syncDataType;
    }
    
    public void setSyncDataType(boolean synch) {
        m_syncDataType = synch;
    }
    
    /**
     * Data type, size and scale are all held by one OracleSQLDataType, which updateMetadata turns
     * into SQL text through toString.
     */
    public String getDataType() {
        return m_dataType.getDataType();
    }
    
    public void setDataType(String dataType) {
        m_dataType.setDataType(dataType);
    }
    
    public void setDimensionDomain( Object domain ) {
    }
    
    /**
     * @return Returns the attribute.
     */
    public MdmBaseAttribute getAttribute() {
        // Casts the metadata object held by the superclass; it is null until create installs one
        // for a new attribute.
        return (MdmBaseAttribute) getMetadataObject();
    }

    /**
     * @return Returns the dimensionDO.
     */
    public UDimensionDO getParentDimensionDO() {
        return m_parentDimensionDO;
    }
    
    /**
     * @return Returns the dimensionDO.
     */
    public UDimensionDO getDimensionDO() {
        // Built lazily from the parent's dimension as a wrapper separate from m_parentDimensionDO,
        // so its level and hierarchy selection flags describe this attribute's visibility only.
        // init clears it, so it is rebuilt on the next read.
        if( m_dimensionDO == null) 
            m_dimensionDO = new UDimensionDO( getWorkspaceDO(), m_parentDimensionDO.getDimension());
        
        return m_dimensionDO;
    }
    
    /**
     * @return Returns the uniqueLevel.
     */
    public ULevelDO getUniqueLevelDO() {
        return m_uniqueLevelDO;
    }
    
    /**
     * @param uniqueLevel The uniqueLevel to set.
     */
    public void setUniqueLevelDO(ULevelDO uniqueLevel) {
        m_uniqueLevelDO = uniqueLevel;
    }

    @Override
    public void readMetadata() {
        // The classification is reset before the null check, so a wrapper without metadata stays
        // USER. Each later check overrides the previous one, so the order of the checks decides
        // the result, and the level star check runs last.
        m_classification = Classification.USER;
        
        MdmBaseAttribute mAttr = getAttribute();
        MdmPrimaryDimension dim = m_parentDimensionDO.getDimension();
        
    	if (mAttr == null) return;

        // m_dataType is replaced by a new object built from the metadata SQL text, not edited in
        // place.
        m_dataType = new OracleSQLDataType(mAttr.getSQLDataType().getSQLText());	
        setIsMultiLingual(mAttr.isMultiLingual());

        m_syncDataType = mAttr.allowAutoDataTypeChange();

        // Only analytic workspace organizations carry a per-attribute index setting; for any other
        // organization m_index keeps its previous value.
        PrimaryDimensionOrganization org = dim.getOrganization();
        if( org instanceof AWPrimaryDimensionOrganization ) {
            AWAttributeOrganization attrOrg = ((AWPrimaryDimensionOrganization)org).getAttributeOrganization(mAttr);
            m_index = attrOrg.createAttributeIndex();
        }

        // On a time dimension the end date and time span roles are checked separately by identity,
        // and either one replaces USER.
        if( dim instanceof MdmTimeDimension) {
            MdmTimeDimension timeDim = (MdmTimeDimension) dim;
            if( timeDim.getEndDateAttribute() == mAttr)
                m_classification = Classification.END_DATE;
            if( timeDim.getTimeSpanAttribute() == mAttr)
                m_classification = Classification.TIME_SPAN;
        }

        // The description roles are compared with equals and override the time roles. Long
        // description is checked after short, so it wins if one attribute fills both roles.
        MdmAttribute shortVD = dim.getShortValueDescriptionAttribute();
        if( shortVD != null && shortVD.equals(mAttr))  {
            m_classification = Classification.MEMBER_SHORT_DESCRIPTION;
        }

        MdmAttribute valueVD = dim.getValueDescriptionAttribute();
        if( valueVD != null && valueVD.equals(mAttr)) {
            m_classification = Classification.MEMBER_LONG_DESCRIPTION;
        }
        
        // End date and time span attributes are shown as visible for the whole dimension by
        // selecting the dimension wrapper, which getDimensionDO builds if needed.
        if( m_classification == Classification.END_DATE || m_classification == Classification.TIME_SPAN)
            getDimensionDO().setSelectedAll(true);
        
        // detect if unique level
        for( ULevelDO uldo : m_parentDimensionDO.getLevelDOs() ) {
            // The break leaves only the inner loop, so if several levels list this attribute as a
            // unique key, the last such level is the one kept.
            for (MdmBaseAttribute ma : (uldo.getLevel()).getUniqueKeyAttributes()) {
                if( ma.equals(mAttr)) {
                    m_uniqueLevelDO = uldo;
                    m_classification = Classification.UNIQUE_ATTRIBUTE;
                    break;
                }
            }
        }

        // A level star attribute (non-empty group name) overrides every earlier classification.
        // Its owning level is the last level whose attribute list contains it, because the break
        // again exits only the inner loop.
        if( IsLevelStarAttribute(this.getAttribute()) ) {
            m_classification = Classification.STAR_LEVEL_ATTRIBUTE;

            for( ULevelDO uldo : m_parentDimensionDO.getLevelDOs() ) {
                MdmDimensionLevel dlvl = uldo.getLevel();
                List<?> attrs = dlvl.getAttributes();
                for( Object attr : attrs) {
                    MdmBaseAttribute levelAttr = (MdmBaseAttribute) attr;
                    if( levelAttr.equals(mAttr)) {
                        m_uniqueLevelDO = uldo;
                        break;
                    }
                }
            }
        }

          ////////////////////////////////////////////////////////////////////////////////
         // determine visibility of attribute by levels and hierarchy for its dimension
        ////////////////////////////////////////////////////////////////////////////////
        if( m_classification == Classification.USER || 
            m_classification == Classification.MEMBER_LONG_DESCRIPTION || 
            m_classification == Classification.MEMBER_SHORT_DESCRIPTION ) {

            // Only USER and description attributes get visibility flags. The wrapper is first set
            // unselected, then either selected as a whole when the attribute is visible for all,
            // or its level, hierarchy and hierarchy level wrappers are selected wherever the
            // metadata lists the attribute.
            m_dimensionDO = this.getDimensionDO();
            m_dimensionDO.setSelectedAll(false);

            // if all is visible then mark all uobjects as visible
            if( mAttr.isVisibleForAll() ) {
                m_dimensionDO.setSelectedAll(true);
            } else {

                // Selection is only ever added in these loops; nothing here clears a flag that was
                // already set on a wrapper.
                for( ULevelDO uldo : m_dimensionDO.getLevelDOs() ) {
                    for(MdmAttribute afi : (List<MdmAttribute>) uldo.getLevel().getAttributes()) {
                        if( afi.equals(mAttr)) {
                            uldo.setSelected(true);
                        }
                    }
                }

                for( UHierarchyDO uhdo : m_dimensionDO.getHierarchyDOs() ) {

                    for(MdmAttribute afi : (List<MdmAttribute>)uhdo.getHierarchy().getAttributes()) {
                        if( afi.equals(mAttr)) {
                            uhdo.setSelected(true);
                        }
                    }

                    for( UHierarchyLevelDO uhldo : uhdo.getHierarchyLevelDOs() ) {
                        for( MdmAttribute afi : (List<MdmAttribute>)uhldo.getHierarchyLevel().getAttributes()) {
                            if( afi.equals(mAttr)) {
                                uhldo.setSelected(true);
                            }
                        }
                    }
                }
            }
        }
        
        // The star flag comes from the STAR object classification, independently of the
        // classification computed above.
        m_starAttribute = IsStarAttribute(mAttr);
    }
    
    /**
     * Maps a Classification name to data type text: TIME_SPAN gives the SQL text of NUMBER,
     * END_DATE that of DATE, and every other constant VARCHAR2. Enum valueOf throws
     * IllegalArgumentException for a name that is not a constant and NullPointerException for
     * null.
     */
    static public String GetDataTypeForClassification(String name) {
    	Classification t = Classification.valueOf( name );
    	if( t == Classification.TIME_SPAN) {
    		return (new SQLDataType( DataType.NUMBER)).getSQLText();
    	} else if( t == Classification.END_DATE) {
    		return (new SQLDataType( DataType.DATE)).getSQLText();
    	}
    	return "VARCHAR2";
    }

    /**
     * Returns true as soon as any level of the attribute's dimension holds an attribute without a
     * group name; the wrapped attribute itself is not singled out. Returns false with no metadata
     * object, or when every level attribute is a level star attribute.
     */
    public boolean isLevelVisible() {
        MdmBaseAttribute mAttr = getAttribute();
        
        if (mAttr == null) return false;
         
        MdmPrimaryDimension dim = mAttr.getPrimaryDimension();
        for (Iterator<?> itr = dim.getDimensionLevels().iterator(); itr.hasNext();) {
        	MdmDimensionLevel dl = (MdmDimensionLevel) itr.next();
			for (MdmBaseAttribute attr : (List<MdmBaseAttribute>)dl.getAttributes()) {
				if (IsLevelStarAttribute(attr) == false) {
					return true;
				}
			}
		}
       
       return false;
    }
    
    /**
     * True only when getPreference reports the awm.map.level preference as set.
     */
    static public boolean IsLevelProjSupported() {
    	if( getPreference("awm.map.level"))
    		return true;
    	return false;
    }
    
    /**
     * Compares with equals against the dimension's short and long value description attributes,
     * skipping roles that are null. An attribute is a description type when it fills either role.
     */
    static public boolean IsDescriptionType( MdmAttribute attr ) {
    	MdmPrimaryDimension dim = attr.getPrimaryDimension();
        MdmAttribute shortVD = dim.getShortValueDescriptionAttribute();
        if( shortVD != null && shortVD.equals(attr))  {
        	return true;
        }

        MdmAttribute valueVD = dim.getValueDescriptionAttribute();
        if( valueVD != null && valueVD.equals(attr)) {
        	return true;
        }
        return false;    	
    }
    

    public String getDataTypeSize() {
        return m_dataType.getDataTypeSize();
    }
    
    public void setDataTypeSize(String size) {
        m_dataType.setDataTypeSize(size);
    }

    public String getDataTypeScale() {
        return m_dataType.getDataTypeScale();
    }
    
    public void setDataTypeScale( String scale) {
        m_dataType.setDataTypeScale(scale);
    }
    
    /**
     * Walks every selected hierarchy level wrapper of m_dimensionDO and returns false at the first
     * one whose hierarchy level has no map, or whose map has no attribute map whose attribute
     * equals this object. Returns true otherwise, including when nothing is selected.
     * m_dimensionDO must already be built.
     */
    public boolean isVisibilityChangeMVCompatible() {
        // verify if attribute is a part of materilized view
        List<UHierarchyDO> hierarchyDOs = m_dimensionDO.getHierarchyDOs();
        for( UHierarchyDO hdo : hierarchyDOs) {
            List<UHierarchyLevelDO> hldos = hdo.getHierarchyLevelDOs();
            for( UHierarchyLevelDO hldo : hldos ) {
                if( hldo.isSelected()) {
                    HierarchyLevelMap hlmap = hldo.getHierarchyLevel().getHierarchyLevelMap();
                    if( hlmap == null)
                        return false;
                    else {
                        if( hlmap != null ) {
                            List<?> amaps = hlmap.getAttributeMaps();
                            boolean found = false;
                            for( Object obj : amaps ) {
                                AttributeMap amap = (AttributeMap) obj;
                                if( this.equals(amap.getAttribute()) ) {
                                    found = true;
                                    break;
                                }
                            }
                            if( found == false )
                                return false;
                        }
                    }
                }
            }
        }
        return true;
    }
    
    /**
     * Writes the editor's selection into metadata. A selected dimension wrapper means visible for
     * all, and the method returns without touching level or hierarchy membership. Otherwise the
     * for-all flag is cleared, and each level, hierarchy and hierarchy level gains or loses the
     * attribute to match its wrapper's flag. The contains checks stop an add or remove from
     * repeating a state that already holds. m_dimensionDO is used directly, so it must already be
     * built.
     */
    public void setVisiblity() {
        
        // set visibility at the dimension
        if( m_dimensionDO.isSelected() == true ) {
        	this.getAttribute().setIsVisibleForAll(true);
        	return;
        }
        
        if( this.getAttribute().isVisibleForAll() ) {
        	this.getAttribute().setIsVisibleForAll(false);
        }
        
        // set visibility on the levels
        for( ULevelDO uldo : m_dimensionDO.getLevelDOs()) {
                                    
            if( uldo.isSelected() == true ) {
                // if you need to turn on the attribute at the level
                if( uldo.getLevel().getAttributes().contains(getAttribute()) == false )
                    uldo.getLevel().addAttribute(getAttribute());
            } else {
                // if you need to turn of the attribute at the level
                if( uldo.getLevel().getAttributes().contains(getAttribute()) == true )
                    uldo.getLevel().removeAttribute(getAttribute());
            }
        }
        
        // set visibility on hir/hirlevels
        List<UHierarchyDO> hdos = m_dimensionDO.getHierarchyDOs();
        for( UHierarchyDO uhdo : hdos) {
            
            if( uhdo.isSelected() == true ) {
                // if you need to turn on the attribute at the level
                if( uhdo.getHierarchy().getAttributes().contains(getAttribute()) == false )
                    uhdo.getHierarchy().addAttribute(getAttribute());
            } else {
                // if you need to turn of the attribute at the level
                if( uhdo.getHierarchy().getAttributes().contains(getAttribute()) == true )
                    uhdo.getHierarchy().removeAttribute(getAttribute());
            }
            
            List<UHierarchyLevelDO> uhldos = uhdo.getHierarchyLevelDOs();
            for( UHierarchyLevelDO uhldo : uhldos ) {
                if( uhldo.isSelected() == true ) {
                    // if you need to turn on the attribute at the level
                    if( uhldo.getHierarchyLevel().getAttributes().contains(getAttribute()) == false )
                        uhldo.getHierarchyLevel().addAttribute(getAttribute());
                } else {
                    // if you need to turn of the attribute at the level
                    if( uhldo.getHierarchyLevel().getAttributes().contains(getAttribute()) == true )
                        uhldo.getHierarchyLevel().removeAttribute(getAttribute());
                }
            }           
        }
    }

    /**
     * Counts how many of the end date, start date and time span roles are filled. Example: with
     * end date and time span set and start date unset, the count is 2, so deleting either of them
     * returns false; with all three set, the count is 3 and any one may go. Non-time dimensions,
     * and attributes outside these roles, return true.
     */
    public boolean isTimeBasedAttributeDeletable() {
        
        // an end date, start date or time span attribute can't be deleted
        // while exactly two of these attributes are present
        if( getDimensionDO().getDimension() instanceof MdmTimeDimension ) {
            MdmTimeDimension timeDim = (MdmTimeDimension) getDimensionDO().getDimension();
            if( timeDim != null ) {
                
                MdmAttribute endAttr = timeDim.getEndDateAttribute();
                MdmAttribute startAttr = timeDim.getStartDateAttribute();
                MdmAttribute timeSpanAttr = timeDim.getTimeSpanAttribute();
                
                int attrCount = 0;
                if( endAttr != null) attrCount += 1;
                if( startAttr != null) attrCount += 1;
                if( timeSpanAttr != null) attrCount += 1;
                
                boolean isTimeAttr = false;
                if( this.getAttribute().equals(startAttr) ||
                    this.getAttribute().equals(endAttr)   ||
                    this.getAttribute().equals(timeSpanAttr))
                    isTimeAttr = true;
                    
                if( isTimeAttr == true &&
                    attrCount == 2 ) {
                    return false;
                }                
            }
        } 
                
        return true;
    }
    
    @Override
    public boolean isDuplicate() {
        // Checks this name against the attributes of m_dimensionDO's dimension, so m_dimensionDO
        // must be set first.
        return isDuplicate(m_dimensionDO.getDimension().getAttributes());
    }
    
    @Override
    public void create(Connection conn)
        throws Exception 
    {    
        // Order matters here. The metadata object is found or created by name and installed before
        // updateMetadata, because updateMetadata and the star helpers read it through
        // getAttribute.
        assert( m_dimensionDO != null);
    	MdmPrimaryDimension dim1 = m_dimensionDO.getDimension();
    	MdmBaseAttribute attr = dim1.findOrCreateBaseAttribute(getName());
        setMetadataObject(attr);
        
        WorkspaceDO wdo = getWorkspaceDO();
	    // Star companions are created only when the workspace auto-manages them and the star flag
	    // is on. Each level selected directly, or through a hierarchy level, gets one.
	    boolean bAutoManageLevelAttributes = wdo.isAutoManageStarAttribute();

	    this.updateMetadata();

	    if( bAutoManageLevelAttributes ) {
	    	if( this.m_starAttribute) {
	    		SetStarAttribute(attr);
		        Set<MdmDimensionLevel> selectedLevels = getSelectedLevels();
		        for( MdmDimensionLevel dl : selectedLevels) {
		        	CreateLevelStarAttribute(getWorkspaceDO(), dl, attr);
		        }
	    	}
	    }

        // Materialized view support is turned off on the dimension and the parent wrapper is reset
        // before the superclass create runs.
        m_dimensionDO.turnOffMV();  
        m_parentDimensionDO.reset();
        super.create(conn);
    }
    
    @Override
    public void delete( Connection conn ) throws SQLException
    {
        assert( m_dimensionDO != null);
        m_dimensionDO.getDimension();
        
        // Metadata is changed before the parent reset and before the superclass delete runs.
        removeAttribute(getAttribute());
        m_parentDimensionDO.reset(); // clear the attributes from the dimension do
        super.delete(conn);
    }
    
    /**
     * Removes attr from every level's unique key list. When auto-management is on, it also strips
     * each level of the companions grouped under this object's attribute, drops their hierarchy
     * level maps and removes them from the dimension. Last it removes this object's own attribute,
     * taken from getAttribute rather than the argument. Maps are removed before the companion
     * attributes themselves.
     */
    public void removeAttribute( MdmAttribute attr ) {
    	boolean bAutoManageLevelAttributes = this.getWorkspaceDO().isAutoManageStarAttribute();
    	
    	MdmPrimaryDimension ma_dim = attr.getPrimaryDimension();
        List<?> dls = ma_dim.getDimensionLevels();
        List<MdmBaseAttribute> starAttrsToRemoveFromDim = new ArrayList<MdmBaseAttribute>();
        
        for (Iterator<?> it2 = dls.iterator(); it2.hasNext();) {
                MdmDimensionLevel level = (MdmDimensionLevel) it2.next();
                List<MdmBaseAttribute> uniqueAttrs = level.getUniqueKeyAttributes();
                // The instanceof test guards the cast needed by removeUniqueKeyAttribute.
                if (uniqueAttrs.contains(attr) && attr instanceof MdmBaseAttribute)
                    level.removeUniqueKeyAttribute((MdmBaseAttribute) attr);
                
                if( bAutoManageLevelAttributes) {
                    	List<MdmBaseAttribute> starAttrs = removeStarAttributeFromLevel (level);
                    	starAttrsToRemoveFromDim.addAll(starAttrs);
                }
        }
        
        if( bAutoManageLevelAttributes ) {
        	removeAttributeMap(starAttrsToRemoveFromDim);
        }
        
        // Without auto-management the list stays empty, so this loop removes nothing.
        for (Iterator<MdmBaseAttribute> it2 = starAttrsToRemoveFromDim.iterator(); it2.hasNext();) {
        	MdmBaseAttribute attrToRemove = it2.next();
        	ma_dim.removeAttribute(attrToRemove);
        }
        
        ma_dim.removeAttribute(getAttribute());
    }

    @Override
    public void update(Connection conn, DataObject d ) 
        throws Exception
    {
        // d is the edited copy, and its fields reach metadata through its own updateMetadata. The
        // level selection is read from this object's m_dimensionDO through getSelectedLevels.
        UAttributeDO udo = (UAttributeDO) d;
        udo.updateMetadata();  
        Set selectedLevels = getSelectedLevels();
        MdmPrimaryDimension dim = udo.getAttribute().getPrimaryDimension();   
        List<MdmBaseAttribute> starAttrsToRemoveFromDim = new ArrayList<MdmBaseAttribute>();

        WorkspaceDO wdo = getWorkspaceDO();
        boolean bAutoManageLevelAttributes = wdo.isAutoManageStarAttribute();
        
        if( bAutoManageLevelAttributes ) {
	    	// When the edited copy is not a star attribute, the selection set is emptied, so the
	    	// loop below removes the companion from every level, and the STAR classification is
	    	// dropped. Otherwise STAR is added if it is missing.
	    	if ( udo.m_starAttribute == false ) {
	    		// remove attribute from all level
	    		selectedLevels .clear();
	    		
	    		this.getAttribute().removeObjectClassification(ATTRIBUTE_TYPE_STAR);
	    	}
	    	else {
	    		if( !(this.getAttribute().getObjectClassifications().contains(ATTRIBUTE_TYPE_STAR)) ) {
					this.getAttribute().addObjectClassification(ATTRIBUTE_TYPE_STAR);
	    		}
	    	};

	    	// Every level is reconciled: selected levels get a companion created or refreshed, and
	    	// the others lose theirs. The removed companions' hierarchy level maps, and then the
	    	// companions themselves, are deleted from the dimension afterwards.
	    	List<MdmDimensionLevel> dims = (List<MdmDimensionLevel>) dim.getDimensionLevels();
	    	for (Iterator<MdmDimensionLevel> itr = dims.iterator(); itr.hasNext();) {
				MdmDimensionLevel mdl = itr.next();
				// if level attribute is not sellected Remove Lavel attribute
				if( selectedLevels.contains(mdl))	{
					// insert level attribute
			        CreateLevelStarAttribute(getWorkspaceDO(), mdl, getAttribute());
				}
					else {
						List<MdmBaseAttribute> starAttrs = removeStarAttributeFromLevel (mdl);
						starAttrsToRemoveFromDim.addAll(starAttrs);
					}
			}
	    	removeAttributeMap(starAttrsToRemoveFromDim);
	    	
	    	for (Iterator<MdmBaseAttribute> it2 = starAttrsToRemoveFromDim.iterator(); it2.hasNext();) {
	        	MdmBaseAttribute attrToRemove = it2.next();
	        	dim.removeAttribute(attrToRemove);
	        }
        }
        
	    // verify if attribute is a part of materilized view
	    if( isVisibilityChangeMVCompatible() == false ) {
	        // Materialized view support is turned off only when a selected hierarchy level lacks a
	        // mapping for the attribute, as isVisibilityChangeMVCompatible reports.
	        m_dimensionDO.turnOffMV();
	    }
    	
        // The session NLS language is read from the connection and passed with the attribute name
        // to clearAttributeMappings when the edited copy is not multilingual.
        String dbLang = SchemaBO.getNLSLanguage(conn);
        UDimensionMapDO udmdo = getDimensionDO().getDimensionMapDO();        
        
        if( udo.isMultiLingual()==false)
        	udmdo.clearAttributeMappings(dbLang, udo.getName());
        
        super.update(conn, d);

        // keep the datatype in sync with the metadata
        m_dataType = new OracleSQLDataType( getAttribute().getSQLDataType().getSQLText());
        // The edited copy gets its own fresh instance as well. updateMetadata may have forced DATE
        // or NUMBER for end date and time span attributes, and these refreshes pick that up.
        udo.m_dataType = new OracleSQLDataType(getAttribute().getSQLDataType().getSQLText());
    }
    
    @Override
    public void objectRenamed(Connection conn, DataObject d) 
    	throws Exception {
                
        // Uses the current name and getNewName side by side. Every level star companion grouped
        // under the current name is renamed to a name generated from the level name and the new
        // name, its descriptions are rebuilt, and its group name moves to the new name. srNameList
        // holds the names handed out in this pass, so two levels cannot receive the same generated
        // name.
        MdmBaseAttribute attr = getAttribute();
        MdmPrimaryDimension ma_dim = attr.getPrimaryDimension();
        
        List<?> dls = ma_dim.getDimensionLevels();
        List<String> srNameList = new ArrayList<String>();
        for (Iterator<?> it2 = dls.iterator(); it2.hasNext();)
        {
            MdmDimensionLevel level = (MdmDimensionLevel) it2.next();
            List<?> attrs = level.getAttributes();
            for (Iterator<?> alItr = attrs.iterator(); alItr.hasNext();)
            {
                MdmBaseAttribute a = (MdmBaseAttribute) alItr.next();
                if( IsLevelStarAttribute(a) ) {
            		String attrGroupName = a.getAttributeGroupName();
            		if( attr.getName().equals(attrGroupName) ) {
                        String name = GenerateName(conn, ma_dim, level.getName(), attr.getNewName(), srNameList);
                        // Companions whose generated name already matches are left alone,
                        // including their group name.
                        if( !a.getName().equals(name) ) {
                    		srNameList.add(name);
                			a.setName(name);
                			SetStarAttrDescription(a, level, attr);
                			a.setAttributeGroupName(attr.getNewName());
                		}
            		}
                }
            }
        }
        
        // synch the attributeMaps with the attributes
        m_dimensionDO.syncAttributeMapNames();
	}

	@Override
	public boolean postUpdateCommitHook(Connection conn, DataObject d) 
		throws Exception {
        // Acts only after a rename: the view column name of the attribute's ET column, and that of
        // every level star attribute whose group name equals the attribute's name, is set to null.
        // Returns true in that case and false when nothing was renamed.
        if( this.isObjectRenamed()) {
        	// reset the viewColumnNames for the attribute and its level star attributes
            MdmBaseAttribute attr = getAttribute();
            attr.getETAttributeColumn().setViewColumnName(null);
            
            Iterator<?> itr = attr.getPrimaryDimension().getDimensionLevels().iterator();
            while (itr.hasNext()) {
                MdmDimensionLevel dimLvl = (MdmDimensionLevel) itr.next();
                List<?> attrs = dimLvl.getAttributes();
                for (Iterator<?> alItr = attrs.iterator(); alItr.hasNext();)
                {
                    MdmBaseAttribute levelAttr = (MdmBaseAttribute) alItr.next();
                    if( IsLevelStarAttribute(levelAttr) ) {
                		String attrGroupName = levelAttr.getAttributeGroupName();
                		if( attr.getName().equals(attrGroupName) ) {
            				MdmBaseAttribute levelStarAttribute = levelAttr;
            				levelStarAttribute.getETAttributeColumn().setViewColumnName(null);
                		}
                    }
                }
            }

            return true;
        }
        
        return false;
    }
    
    @Override
    public void init() {
        // Runs the superclass init first, then drops the lazy dimension wrapper so readMetadata
        // builds a fresh one without earlier selection flags.
        super.init();
        m_dimensionDO = null;
        readMetadata();
    }
    
    private void  updateMetadata() {
        // The metadata object must already be installed, as create does. The data type is written
        // from m_dataType text before the classification step, so END_DATE and TIME_SPAN can then
        // override it with DATE and NUMBER.
        MdmBaseAttribute attr = getAttribute();
        attr.setSQLDataType(new SQLDataType(m_dataType.toString()));
        
        ////////////////////////////////////////////////
        // update classification in the metadata objects
        ////////////////////////////////////////////////        		
        MdmPrimaryDimension dim = this.getDimensionDO().getDimension();        		
        if( m_classification != null ) {
        	
            if( m_classification == Classification.END_DATE || 
                m_classification == Classification.TIME_SPAN ) {
                
            	if( m_classification == Classification.END_DATE ) 
            		attr.setSQLDataType((new SQLDataType( DataType.DATE)));
            	if( m_classification == Classification.TIME_SPAN ) 
            		attr.setSQLDataType((new SQLDataType( DataType.NUMBER)));
            	
	            // Roles are assigned only on a time dimension; on any other dimension only the
	            // forced data type applies.
	            if( dim instanceof MdmTimeDimension) {
	                MdmTimeDimension timeDim = (MdmTimeDimension) dim;
	            	if( m_classification == Classification.END_DATE )
	            		timeDim.setEndDateAttribute(attr);
	            	if( m_classification == Classification.TIME_SPAN )
	            		timeDim.setTimeSpanAttribute(attr);
	            }
            }
            
            if( m_classification == Classification.MEMBER_LONG_DESCRIPTION )
            	dim.setValueDescriptionAttribute(attr);
            
            if( m_classification == Classification.MEMBER_SHORT_DESCRIPTION )
            	dim.setShortValueDescriptionAttribute(attr);
            
            // USER releases any short description, long description, end date or time span role
            // that still points to this attribute (identity comparison), so reclassifying an
            // attribute as USER clears its old role.
            if( m_classification == Classification.USER ) {
            	// need to verify if other objects point to this attribute
                if( dim.getShortValueDescriptionAttribute() == attr ) 
                	dim.setShortValueDescriptionAttribute(null);

                if( dim.getValueDescriptionAttribute() == attr ) 
                	dim.setValueDescriptionAttribute(null);

                if( dim instanceof MdmTimeDimension) {
	                MdmTimeDimension timeDim = (MdmTimeDimension) dim;
	            	if( timeDim.getEndDateAttribute() == attr )
	            		timeDim.setEndDateAttribute(null);
	            	if( timeDim.getTimeSpanAttribute() == attr )
	            		timeDim.setTimeSpanAttribute(null);
	            }
            }
        }
            
        // The multilingual flag is written only when it differs from the edit.
        if( attr.isMultiLingual() != isMultiLingual())
           attr.setMultiLingual(isMultiLingual());
           
        // On analytic workspace organizations the index flag is set for an attribute that is not
        // yet persistent, and whenever it differs from the edit. An INTERVAL data type always ends
        // with no index, because that check runs last.
        PrimaryDimensionOrganization org = dim.getOrganization();
        if( org instanceof AWPrimaryDimensionOrganization ) {
            AWAttributeOrganization attrOrg = ((AWPrimaryDimensionOrganization)org).getAttributeOrganization(attr);
            if( attr.isPersistent() == false)
                attrOrg.setCreateAttributeIndex(isIndex());
            if( attrOrg.createAttributeIndex() != isIndex()) 
               attrOrg.setCreateAttributeIndex(isIndex());

            String dataTypeStr = m_dataType.toString();
            if( dataTypeStr.startsWith("INTERVAL"))
            	attrOrg.setCreateAttributeIndex(false);
        }
        
        // A unique attribute is added as a unique key of its level instead of going through
        // setVisiblity, and nothing is added when no level is set. Any other classification has
        // its visibility written from the selection wrappers, which needs m_dimensionDO; the
        // getDimensionDO call above sets it.
        if( m_classification == Classification.UNIQUE_ATTRIBUTE ) {
            ULevelDO uldo = getUniqueLevelDO();
            if( uldo != null ) uldo.getLevel().addUniqueKeyAttribute(attr);
        } else {
            setVisiblity();
        }
        
        // The auto-change flag is written only where the workspace supports DIM_DETECT_DATA_TYPE.
        if( isDetectDataTypeSupported() == true)
        	getAttribute().setAllowAutoDataTypeChange(m_syncDataType);
    }

    
    /**
     * Makes sure level mdl has a star companion of mAttr and returns it. An existing companion
     * (group name equal to mAttr's name) has its auto data type flag synced, and gets mAttr's data
     * type when auto change is off. Otherwise a new companion is created with a generated name,
     * descriptions, lineage, group and data type, and added to the level. Its hierarchy level
     * mappings are then made to match mAttr's.
     */
    static  MdmBaseAttribute CreateLevelStarAttribute(WorkspaceDO wdo, MdmDimensionLevel mdl, MdmBaseAttribute mAttr) {
		MdmPrimaryDimension dim = mdl.getPrimaryDimension();

		List<?> attrs = mdl.getAttributes();
        MdmBaseAttribute levelStarAttribute = null;
        for (Iterator<?> alItr = attrs.iterator(); alItr.hasNext();)
        {
            MdmBaseAttribute a = (MdmBaseAttribute) alItr.next();
        	// If several attributes of the level belong to the group, the last one found is kept
        	// as the companion.
        	if( IsAttributeInGroup(mAttr, a) ){
        		levelStarAttribute = a;
        		if( mAttr.allowAutoDataTypeChange() != levelStarAttribute.allowAutoDataTypeChange())
        		   levelStarAttribute.setAllowAutoDataTypeChange( mAttr.allowAutoDataTypeChange());
        		
        		// With auto detection off the companion must follow the base type exactly, so
        		// mAttr's SQL data type is copied onto it.
        		if( mAttr.allowAutoDataTypeChange() == false)
        		{
                    PrimaryDimensionOrganization org = dim.getOrganization();
                    if( org instanceof AWPrimaryDimensionOrganization ) {
                        AWAttributeOrganization attrOrgTmp = ((AWPrimaryDimensionOrganization)org).getAttributeOrganization(a);
                        if(attrOrgTmp.createAttributeIndex())
                            ((AWPrimaryDimensionOrganization)org).getAttributeOrganization(levelStarAttribute).
                                    setCreateAttributeIndex(true);
                        
                    }
        			levelStarAttribute.setSQLDataType( mAttr.getSQLDataType());
        		}
        	}
        }
            	
        if( levelStarAttribute == null ) {
    		// The name is built from the level and base attribute names, made unique in the
    		// dimension, and measured in bytes over the workspace connection.
    		String attrName = GenerateName(wdo.getConnection(), dim, mdl.getName(), mAttr.getName(), null);
        	levelStarAttribute = dim.findOrCreateBaseAttribute(attrName);
    		SetStarAttrDescription(levelStarAttribute, mdl, mAttr);

    		// A new companion allows auto data type change wherever the feature is supported,
    		// whatever the base attribute's flag is.
    		if( wdo.isSupported("DIM_DETECT_DATA_TYPE"))
    			levelStarAttribute.setAllowAutoDataTypeChange(true);
    		
    		levelStarAttribute.setPopulateLineage(true);
    		SetAttributeGroup(mAttr, levelStarAttribute);
    		
        	SQLDataType sdt = mAttr.getSQLDataType();
        	levelStarAttribute.setSQLDataType( sdt);
            // INTERVAL and BINARY types are created without an attribute index.
            if( sdt.getSQLText().startsWith("INTERVAL") || sdt.getSQLText().startsWith("BINARY")) {
                PrimaryDimensionOrganization org = dim.getOrganization();
                if( org instanceof AWPrimaryDimensionOrganization )
                    ((AWPrimaryDimensionOrganization)org).getAttributeOrganization(levelStarAttribute).setCreateAttributeIndex(false);
            }
			mdl.addAttribute(levelStarAttribute);
        }

        // check all the hierarchy level attribute maps for the attribute
        // if they have it already
        List<?> hierarchies = dim.getHierarchies();
        // First pass over level hierarchies. For each hierarchy level built on mdl that has a map,
        // the base attribute's mapped expression is copied to the companion's map when the two
        // differ. Where the base has no expression but the companion is mapped, the companion's
        // map is removed. mapped_expr keeps the last expression found.
        Expression mapped_expr = null;
        for( Iterator<?> itr = hierarchies.iterator(); itr.hasNext();) {
        	Object obj = itr.next();
        	if( obj instanceof MdmLevelHierarchy) {
        		List<?> hlevels = ((MdmLevelHierarchy) obj).getHierarchyLevels();
        		for( Iterator<?> itr1 = hlevels.iterator(); itr1.hasNext();) {
        			MdmHierarchyLevel hl = (MdmHierarchyLevel) itr1.next();
        			if( hl.getDimensionLevel().equals(mdl)) {
        				HierarchyLevelMap hlm = hl.getHierarchyLevelMap();
        				if( hlm == null)
        					continue;
        				
        				HierarchyLevelMap hierarchyLevelMap = hlm;
        				Expression expression = null;
        				List<?> maps = hierarchyLevelMap.getAttributeMaps();
        				boolean bLevelAttributeExists = false;
        				for (Iterator<?> itr2 = maps.iterator(); itr2.hasNext();) {
        					AttributeMap ma = (AttributeMap) itr2.next();
        					// When several maps in one hierarchy level match the base attribute,
        					// the last non-null expression wins.
        					if( ma.getAttribute().equals(mAttr) && ma.getExpression() != null )
        						expression = ma.getExpression();
        					if( ma.getAttribute().equals(levelStarAttribute) ) {
        						bLevelAttributeExists = true;
        					}
        				}
        				
        				if( expression != null ) {
        					mapped_expr = expression;
        					AttributeMap ma = hierarchyLevelMap.findOrCreateAttributeMap(levelStarAttribute);
        					// This pass compares expressions with equals; the second pass compares
        					// their syntax text.
        					if( ma.getExpression() != null && ma.getExpression().equals(mapped_expr) )
        						continue;
        					else {
        						ma.setExpression(mapped_expr);
        					}
        				}
        				else {
        					if( bLevelAttributeExists && expression == null ) {
        						// remove the mapping 
        						AttributeMap ma = hierarchyLevelMap.findOrCreateAttributeMap(levelStarAttribute);
        						hierarchyLevelMap.removeAttributeMap(ma);
        					}
        				}
        			}
        		}
        	}
        }
        // apply to all the hierarchy level map for the level having the level attribute.
        if( mapped_expr != null ) {
        	// Second pass: when any hierarchy level supplied an expression, it is applied to the
        	// companion in every hierarchy level of mdl that has a map, even where the base
        	// attribute itself is unmapped. Maps whose expression already has the same syntax text
        	// are skipped.
        	ArrayList<MdmHierarchyLevel> hls = new ArrayList<MdmHierarchyLevel>();
        	for( Iterator<?> itr = hierarchies.iterator(); itr.hasNext();) {
            	Object obj = itr.next();
            	if( obj instanceof MdmLevelHierarchy) {
            		List<?> hlevels = ((MdmLevelHierarchy) obj).getHierarchyLevels();
            		for( Iterator<?> itr1 = hlevels.iterator(); itr1.hasNext();) {
            			MdmHierarchyLevel hl = (MdmHierarchyLevel) itr1.next();
            			if( hl.getDimensionLevel().equals(mdl)) {
            				hls.add(hl);
            			}
            		}
            	}
        	}
        	for( Iterator<?> itr1 = hls.iterator(); itr1.hasNext();) {
        		MdmHierarchyLevel hl = (MdmHierarchyLevel) itr1.next();
        		HierarchyLevelMap hlm = hl.getHierarchyLevelMap();
        		if( hlm == null ) continue;
        		HierarchyLevelMap hlm_new = hlm;
    	    	AttributeMap am = hlm_new.findOrCreateAttributeMap(levelStarAttribute);
				if( am.getExpression() != null && am.getExpression().toSyntax().equals(mapped_expr.toSyntax()) )
					continue;
				am.setExpression(mapped_expr);
        	}
        }
        return(levelStarAttribute);
	}

	/**
	 * Joins the level and attribute names with an underscore, trims the result to 28 bytes as
	 * measured by Oracle LENGTHB, then adds the smallest counter that makes it unique. Example:
	 * YEAR and LABEL give YEAR_LABEL; if the dimension already has year_label (compared ignoring
	 * case), YEAR_LABEL1 is tried, then YEAR_LABEL2, since suffixes always go on the trimmed base.
	 */
	public static String GenerateName(Connection conn, MdmPrimaryDimension dim, String levelName, String attrName, List<String> srNameList_science) {
		String stmt;
        // Reset before measuring. The anonymous callback cannot assign a local variable, so it
        // returns the byte count through the static field.
        numOfBytes=0;
        String name="";
        name = name+levelName+"_"+attrName;

        // shorten the name until it fits in 28 bytes in the database character set
        do
        {
            // Single quotes are doubled so the name stays a valid SQL literal. Each pass queries
            // the byte length once and drops one trailing character while the length exceeds 28.
            // In a single-byte character set, a 31-character name loses three characters over four
            // queries.
            stmt="select lengthb('"+name.replace("'", "''")+"') from dual";
            try 
            {
            	// A failed query is ignored and leaves numOfBytes at its earlier value. On the
            	// first pass that value is zero, which ends the loop with the name untrimmed.
            	DatabaseUtils.ExecuteSQL(conn, stmt, new RowSetCallBack() {
					@Override
					public void processRowSet(ResultSet rs) throws SQLException {
						// A null result set leaves the count unchanged.
						if( rs != null )
							numOfBytes = rs.getInt(1);
					}}, null, null);
            }
        	catch( Exception ex )
        	{
   			}       
            if( numOfBytes > 28 )   	
            {
            	name=name.substring(0, name.length()-1); 
            }
        }
        while( numOfBytes > 28 );
		String namePlusInteger = name;
		
		List<?> attrs = dim.getAttributes();
		boolean retrycheck = true;
		// retrycheck restarts the scan with the next counter whenever a clash is found, and each
		// scan stops at its first clash.
		for(int counter=1; retrycheck; counter++) {
			retrycheck = false;
	        for (Iterator<?> alItr = attrs.iterator(); alItr.hasNext();)
	        {
	            MdmAttribute a = (MdmAttribute) alItr.next();
	            if( a.getName().equalsIgnoreCase(namePlusInteger) || 
	            	(srNameList_science != null && srNameList_science.contains(namePlusInteger))) {
	            	retrycheck = true;
	            	break;
	            }
	        }
			if( retrycheck ) namePlusInteger = name + Integer.toString(counter);
		}
		return namePlusInteger;

	}
	
	/**
	 * Each description joins the level's text and the base attribute's text with a space: long
	 * with long, short with short and plural with plural.
	 */
	public static void SetStarAttrDescription(MdmBaseAttribute mAttr, MdmDimensionLevel mdl, MdmBaseAttribute mAttr_dim) {
		SetMetadataDescription( mAttr, 
								GetLongName(mdl) + " " + GetLongName(mAttr_dim),
								GetShortName(mdl) + " " + GetShortName(mAttr_dim), 
								GetPlural(mdl) + " " + GetPlural(mAttr_dim));
	}
	
	/**
	 * Removes from mdl every attribute grouped under this object's attribute and returns them
	 * without duplicates. They stay in the dimension until the caller removes them there.
	 */
	private List<MdmBaseAttribute> removeStarAttributeFromLevel( MdmDimensionLevel mdl ) {
		//Remove attribute from Level
		List<MdmBaseAttribute> starAttrsToRemoveFromDim = new ArrayList<MdmBaseAttribute>();
		List<?> attrs = mdl.getAttributes();
		
        for (Iterator<?> alItr = attrs.iterator(); alItr.hasNext();) {
        	MdmBaseAttribute ma = (MdmBaseAttribute) alItr.next();
			if( IsAttributeInGroup(getAttribute(), ma) ){
				mdl.removeAttribute(ma);
				if (!starAttrsToRemoveFromDim.contains(ma))
					starAttrsToRemoveFromDim.add(ma);
        	}
        }
		return starAttrsToRemoveFromDim;
	}
	
	/**
	 * Visits only level hierarchies, so value hierarchies keep their maps.
	 */
	private void removeAttributeMap( List<MdmBaseAttribute> starAttrsToRemove) {
        // iterate all the level in hierarchy and remove the attribute maps for
    	// every hierarchy level where the star attribute is mapped
    	List<?> hierarchies = getAttribute().getPrimaryDimension().getHierarchies();
        for( Iterator<?> itr = hierarchies.iterator(); itr.hasNext();) {
        	Object obj = itr.next();
        	
        	if( obj instanceof MdmLevelHierarchy) {
        		List<?> hlevels = ((MdmLevelHierarchy) obj).getHierarchyLevels();
        		for( Iterator<?> itr1 = hlevels.iterator(); itr1.hasNext();) {
        			MdmHierarchyLevel hl = (MdmHierarchyLevel) itr1.next();
        			
    				HierarchyLevelMap hlm_old = hl.getHierarchyLevelMap();
    				if( hlm_old != null) {
    					List<?> amaps = hlm_old.getAttributeMaps();
    					for( Iterator<?> amItr = amaps.iterator(); amItr.hasNext(); ) {
    						AttributeMap attrMap = (AttributeMap) amItr.next();
    						if (starAttrsToRemove.contains(attrMap.getAttribute()) )
    							hlm_old.removeAttributeMap(attrMap);
    					}
    				}
    			}// end for(iterator hlevels.iterator())
    		}//end if
        }
	}
	
	/**
	 * Builds the union of levels selected directly and levels behind selected hierarchy level
	 * wrappers; the HashSet keeps each level once. Reads m_dimensionDO, so it must be set.
	 */
	private Set<MdmDimensionLevel> getSelectedLevels() {
		// get list of selected levels
		Set<MdmDimensionLevel> selectedLevels = new HashSet<MdmDimensionLevel>();
        for( ULevelDO uldo : m_dimensionDO.getLevelDOs()) {
            if( uldo.isSelected() == true ) {
            	selectedLevels.add(uldo.getLevel());
            }
        }

        for( UHierarchyDO uhdo : m_dimensionDO.getHierarchyDOs() ) {
            for( UHierarchyLevelDO uhldo : uhdo.getHierarchyLevelDOs() ) {
                if( uhldo.isSelected() == true ) {
                	MdmDimensionLevel level = uhldo.getLevelDO().getLevel();
                	if( selectedLevels.contains(level) == false )
                		selectedLevels.add(level);
                }
            }
        }
        
        return selectedLevels;
	}
	
	/**
	 * Looks for an attribute map of this attribute in the member list map, in each value
	 * hierarchy's solved hierarchy map and in each hierarchy level map of the level hierarchies,
	 * returning at the first hit. Returns false when there is no metadata object.
	 */
	public boolean isMappedAnywhere() {
		if( getAttribute() != null ) {
		    MdmPrimaryDimension dim = this.getAttribute().getPrimaryDimension();
		    
		    if( isMapped( dim.getMemberListMap())) { // get basemap
		    	return true;
		    }
		    
		    List<?> hierachies = dim.getHierarchies();
		    for(Iterator<?> itr = hierachies.iterator(); itr.hasNext(); ) {
		    	MdmHierarchy h = (MdmHierarchy)itr.next();
		    	if( h instanceof MdmValueHierarchy) { 
		    		MdmValueHierarchy vh = (MdmValueHierarchy) h;
				    if( isMapped(vh.getSolvedHierarchyMap()) ) {
				    	return true;
				    }
		    	}
		    	if( h instanceof MdmLevelHierarchy) { 
		    		MdmLevelHierarchy lh = (MdmLevelHierarchy) h;
		    		List<?> levelHierarchies = lh.getHierarchyLevels();
				    for(Iterator<?> itr1 = levelHierarchies.iterator(); itr1.hasNext(); ) {
				    	MdmHierarchyLevel hl = (MdmHierarchyLevel) itr1.next();
				    	if( (isMapped(hl.getHierarchyLevelMap()))) {
				    		return true;
				    	}
				    }
		    	}
		    }
		}
        
	    return false;
	}	
	
	/**
	 * False for a null map. Otherwise true when any attribute map's attribute equals this object's
	 * attribute.
	 */
	public boolean isMapped(DimensionMap dimensionMap) {
	    if( dimensionMap != null ) {
	    	List<?> amaps = (List<?>) dimensionMap.getAttributeMaps();
	
	    	for (Iterator<?> iterator = amaps.iterator(); iterator.hasNext();) {
	    		AttributeMap amap = (AttributeMap) iterator.next();
	    		if( amap.getAttribute().equals(getAttribute()))  {
	    			return true;
	    		}
	    	}
	    } 
		return false;		
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		// copyState assigns references, so the clone shares m_dataType and both dimension wrappers
		// with this object until update gives each its own data type object.
		UAttributeDO udo = (UAttributeDO) super.clone();
		udo.copyState( this);
        return udo;
    }
    
	@Override
	public void copyState(DataObject d) {
		UAttributeDO udo = (UAttributeDO) d;
		// The superclass state is copied first, then this class's fields.
		super.copyState(d);
		m_syncDataType = udo.m_syncDataType;
		m_multiLingual = udo.m_multiLingual;
		m_dataType = udo.m_dataType;
		m_defaultOrder = udo.m_defaultOrder;
		m_classification = udo.m_classification;
		m_starAttribute = udo.m_starAttribute;
		m_dimensionDO = udo.m_dimensionDO;
		m_parentDimensionDO = udo.m_parentDimensionDO;
        m_index = udo.m_index;
    }
	
    public static SQLDataType GetDefaultDataType() {
    	return MdmBaseAttribute.getDefaultSQLDataType();
    }

	/**
	 * True when the object classifications contain STAR, which SetStarAttribute and update add.
	 */
	public static boolean IsStarAttribute( MdmBaseAttribute attr ) {
		List<?> classList = attr.getObjectClassifications();
		return ((classList.contains(ATTRIBUTE_TYPE_STAR)));
	}
	
	/**
	 * A non-empty group name marks a level star companion; a null or empty one means an ordinary
	 * attribute.
	 */
	public static boolean IsLevelStarAttribute( MdmBaseAttribute attr ) {
		String attrGroupName = attr.getAttributeGroupName();
		if( attrGroupName != null && attrGroupName.length() > 0)
			return true;
		else
			return false;
	}

	/**
	 * Membership is by name: attr belongs to base when attr's group name equals base's name, so
	 * the link holds only while the two match, which objectRenamed keeps by moving group names.
	 * Example: group COLOR with base COLOR gives true; a null group gives false.
	 */
	public static boolean IsAttributeInGroup( MdmBaseAttribute base, MdmBaseAttribute attr ) {
		String attrGroupName = attr.getAttributeGroupName();
		if( attrGroupName != null &&
			attrGroupName.equals(base.getName()))
			return true;
		else
			return false;
	}

	public static void SetStarAttribute( MdmBaseAttribute attr ) {
		attr.addObjectClassification(ATTRIBUTE_TYPE_STAR);
	}

	/**
	 * Links attr to attrBase by storing attrBase's current name as attr's group name.
	 */
	public static void SetAttributeGroup( MdmBaseAttribute attrBase, MdmBaseAttribute attr ) {
		attr.setAttributeGroupName(attrBase.getName());
	}
	
	/**
	 * A description type under the name AttributeName; the next method returns one named
	 * AttributeType.
	 */
	static public MdmDescriptionType GetAttributeNameDescriptionType() {
		return new MdmDescriptionType("AttributeName");
	}

	static public MdmDescriptionType GetAttributeTypeDescriptionType() {
		return new MdmDescriptionType("AttributeType");
	}


	public boolean isDetectDataTypeSupported() {
        return getWorkspaceDO().isSupported("DIM_DETECT_DATA_TYPE");
    }


  /**
	 * Classification Types
	 */
    public enum Classification { USER, END_DATE, TIME_SPAN, DEFAULT_ORDER,
        MEMBER_LONG_DESCRIPTION, MEMBER_SHORT_DESCRIPTION, MEMBER_VISIBLE, 
        UNIQUE_ATTRIBUTE, STAR_LEVEL_ATTRIBUTE
    }
   
    /**
     * Object classification string that marks a star attribute; IsStarAttribute tests for it.
     */
    private static final String ATTRIBUTE_TYPE_STAR = "STAR";
    
    /**
     * Shared by all instances, and written by the LENGTHB callback inside GenerateName.
     */
    private static int numOfBytes = 0;
    /**
     * Lazily built wrapper whose selection flags hold this attribute's visibility; it is null
     * after init until getDimensionDO runs.
     */
    private UDimensionDO m_dimensionDO;
    /**
     * Supplied by the constructor; provides the dimension and the level wrappers used to detect
     * unique and level star attributes.
     */
    private UDimensionDO m_parentDimensionDO;
    /**
     * Role of the attribute: readMetadata derives it from metadata, and updateMetadata sets or
     * clears dimension roles from it.
     */
    private Classification m_classification;
                             
    private boolean m_multiLingual;
    private boolean m_index;
    private boolean m_defaultOrder;
    /**
     * Whether star companions are managed for this attribute; read from and written to the STAR
     * classification.
     */
    private boolean m_starAttribute;

    /**
     * Level for which the attribute is a unique key, or to which a level star attribute belongs.
     */
    private ULevelDO m_uniqueLevelDO;
    private OracleSQLDataType  m_dataType;
    /**
     * Mirrors the metadata allowAutoDataTypeChange flag and is written back only where detection
     * is supported.
     */
    private boolean   		   m_syncDataType;
};
