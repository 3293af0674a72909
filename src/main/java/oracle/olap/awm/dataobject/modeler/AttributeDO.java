/*
 * Wraps one AWXML Attribute of a dimension and tracks which levels, hierarchies and hierarchy
 * levels the attribute is projected onto. readAttributeProjections sets the selection flags of the
 * owning DimensionDO's level, hierarchy and hierarchy-level wrappers from the projections already
 * in the model. Once that selection has been edited, create or update turns it into projections;
 * update first deletes the projections on unselected objects. The lazily cached DimensionDO
 * carries that selection between these calls. A fully selected dimension keeps a GLOBALATTRIBUTE
 * extended property on the attribute, and the index flag controls an Index on the dimension.
 */
package oracle.olap.awm.dataobject.modeler;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import oracle.AWXML.AW;
import oracle.AWXML.AWObject;
import oracle.AWXML.Attribute;
import oracle.AWXML.AttributeProjection;
import oracle.AWXML.AttributeSourceExpression;
import oracle.AWXML.BaseObject;
import oracle.AWXML.Dimension;
import oracle.AWXML.DimensionMapGroup;
import oracle.AWXML.ExtendedProperty;
import oracle.AWXML.Hierarchy;
import oracle.AWXML.HierarchyLevelAssociation;
import oracle.AWXML.Index;
import oracle.AWXML.Level;
import oracle.AWXML.SourceColumn;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.preferences.PreferencesManager;

public class AttributeDO extends ModelDO implements Cloneable {

	/**
	 * Built once by getAttributeProjectionVector and kept until init resets it to null.
	 */
	private Vector m_attributeProjVector;			//Vector of AttributeProjectionDO
	/**
	 * Cached classification; null means it has not yet been read from the model. A value given
	 * through setClassification wins over the model's until create or update writes it back.
	 */
	private String m_classification;
	private DimensionDO	m_dimensionDO;
	/**
	 * Set by readAttributeProjections when at least one level carries a projection of this
	 * attribute; selectLevelProj can clear it again.
	 */
	private boolean	m_levelProj;
	/**
	 * Set through setIndex; create adds an Index on the owning dimension when it is true.
	 */
	private boolean	m_index;
		
	static final String GLOBAL_ATTRIBUTE_NAME = "GLOBALATTRIBUTE";
	
	public AttributeDO() {
        super();
		init();
	}
	
	public AttributeDO(BaseObject obj) {
		super(obj);
		init();
	}
	
	public Attribute getModelObject() {
		return (Attribute)getBaseObject(); 
	}

	/**
	 * A new attribute of the dimension; create adds it to the dimension.
	 */
	public void createAttribute(Dimension dimension) {
		setBaseObject(new Attribute(dimension));
	}

	/**
		returns true if the object is a reserved type.
		Reserved types are END_DATE, TIME_SPAN, MEMBER_LONG_DESCRIPTION and MEMBER_SHORT_DESCRIPTION
	 */
	public boolean isReserved() {
		// if reserved type
		if (getClassification().equals("MEMBER_LONG_DESCRIPTION")
			|| getClassification().equals("MEMBER_SHORT_DESCRIPTION")
			|| getClassification().equals("END_DATE")
			|| getClassification().equals("TIME_SPAN")) 
		{
			return true;
		}

		return false;
	}
	
	// Description types are MEMBER_LONG_DESCRIPTION and MEMBER_SHORT_DESCRIPTION
	public boolean isDescriptionType() {
		if(getClassification().equals("MEMBER_LONG_DESCRIPTION")
		|| getClassification().equals("MEMBER_SHORT_DESCRIPTION"))
			return true;
	
		return false;
	}

	// Description types are MEMBER_LONG_DESCRIPTION and MEMBER_SHORT_DESCRIPTION
	public static boolean isDescriptionType(Attribute attribute) {
		if(attribute.getClassification().equals("MEMBER_LONG_DESCRIPTION")
		|| attribute.getClassification().equals("MEMBER_SHORT_DESCRIPTION"))
			return true;
	
		return false;
	}

	public boolean isMultiLingual() {
		// if using a version before 10.2, always false
		if(getWorkspaceDO().isVersionPre10_2())
			return false;
		else
			return getModelObject().isMultiLingual();
	}

	/**
	 * Scans all levels first, then each hierarchy followed by its hierarchy levels, so the vector
	 * follows that order. Later calls return the cached vector even if the model has changed
	 * since.
	 */
	public Vector getAttributeProjectionVector() {
		if(m_attributeProjVector == null) {
			m_attributeProjVector = new Vector();
			Dimension dimension = (Dimension)getModelObject().getOwner();
			for(Iterator iterator = dimension.getLevels().iterator(); iterator.hasNext();) {
				addAttributeProj((Level)iterator.next());
			}
			for(Iterator iterator = dimension.getHierarchies().iterator(); iterator.hasNext();) {
				Hierarchy hierarchy = (Hierarchy)iterator.next();
				addAttributeProj(hierarchy);
				for(Iterator it2= hierarchy.getHierarchyLevels().iterator(); it2.hasNext();) {
					addAttributeProj((HierarchyLevelAssociation)it2.next());
				}
			}
		}
		return m_attributeProjVector;
	}
	
	public void setSelectedAll(boolean status) {
		// Acts only on a DimensionDO that is already cached and does not build one.
		if(m_dimensionDO != null)
			m_dimensionDO.setSelectedAll(status);
	}

	public Dimension getOwnerDimension() {
		return (Dimension) getBaseObject().getOwner();
	}

	/**
	 * Matches either another AttributeDO or a raw Attribute by owner dimension and name. The raw
	 * form is what addAttributeProj and deleteAllAttributeProjections rely on when they pass
	 * attrProj.getAttribute().
	 */
	public boolean equals(Object obj) {
		boolean flag = false;
		
		if(obj instanceof AttributeDO) {
			 AttributeDO attDO = (AttributeDO)obj;
			 flag =  attDO.getOwnerDimension().equals(getOwnerDimension()) &&
						attDO.getName().equals(getName()); 
		}

		else
			if(obj instanceof Attribute) {
				Attribute attribute = (Attribute)obj;
			 	flag =  attribute.getOwner().equals(getOwnerDimension()) &&
							attribute.getName().equals(getName()); 
			}
			
		return flag;
	}
	
	/**
	 * Clears every cache so the lazy getters rebuild from the model; both constructors call it
	 * after the superclass constructor.
	 */
	public void init() {
	    super.init();
		m_attributeProjVector = null;
		m_classification = null;
		m_dimensionDO = null;
		m_levelProj = false;
		m_index = false;
	}
	
	public Object clone() throws CloneNotSupportedException {
		// Vector.clone copies only the list, so the AttributeProjectionDO elements and the
		// DimensionDO stay shared with the original.
		AttributeDO attrDO = (AttributeDO)super.clone();
		if(m_attributeProjVector != null)
			attrDO.m_attributeProjVector = (Vector)m_attributeProjVector.clone();
		attrDO.m_classification = m_classification;
		attrDO.m_dimensionDO = m_dimensionDO;
		attrDO.m_levelProj = m_levelProj;
		attrDO.m_index = m_index;
		return attrDO;
	}
	
	private void addAttributeProj(AWObject object) {

		// Keeps only the projections whose attribute equals this one. Each gets a wrapper, and its
		// column is taken from the first source column of the matching attribute map in the
		// object's first source map group.
		for (Iterator iterator = object.getAttributes().iterator(); iterator.hasNext();) {
			AttributeProjection attrProj = (AttributeProjection)iterator.next();
			if(equals(attrProj.getAttribute())) {
				AttributeProjectionDO apdo = new AttributeProjectionDO(attrProj);
				apdo.setWorkspaceDO(getWorkspaceDO());
				m_attributeProjVector.add(apdo);

				DimensionMapGroup mapGroup = null;
				Vector mapGVector = object.getSourceMapGroup();

				if(mapGVector != null && mapGVector.size() > 0) {
					 mapGroup = (DimensionMapGroup)mapGVector.elementAt(0);	
				} 

				if(mapGroup != null) {
					Vector attrSrcExprVector = mapGroup.getAttributeMaps();
					// With no attribute maps the wrapper stays in the vector without a column, and
					// the loop moves on to the next projection.
					if(attrSrcExprVector == null)
						continue;

					for (Iterator iter2= attrSrcExprVector.iterator(); iter2.hasNext();) {
						AttributeSourceExpression attrSrcExpr = (AttributeSourceExpression)iter2.next();

						// Uses identity, so only a map that targets this exact projection object
						// sets the column.
						if(attrSrcExpr.getTargetObject() == attrProj && attrSrcExpr.getSourceColumns().size() > 0) {
							apdo.setColumn(((SourceColumn)attrSrcExpr.getSourceColumns().elementAt(0)).getColumn());
						}
					}
				}
			}
		}
	}
		
	/**
		Gets the classification. Classification is get from model first time 
		getClassification is called.
	 */
	public String getClassification() {
		// Stays null when there is no model object, so the next call tries the model again.
		if(m_classification == null) {
			Attribute att = getModelObject();
			if(att != null)
				m_classification = att.getClassification();
		}

		return m_classification;
	}

	public void setClassification(String classification) {
		m_classification = classification;
	}
	
	public DimensionDO getDimensionDO() {
		// The wrapper is built on the first call only. create and update both reach this method
		// before createAttributeProjections, which reads m_dimensionDO directly.
		if(m_dimensionDO == null) {
			Dimension ddo = (Dimension)getModelObject().getOwner();
			m_dimensionDO = new DimensionDO(ddo);
			m_dimensionDO.setWorkspaceDO(getWorkspaceDO());
		}
		return m_dimensionDO;
	}

	public void setDimensionDO(DimensionDO dimensionDO) {
		// TODO: In what case should this method be called ?
		m_dimensionDO = null;
	}

	/**
	 * Unknown classifications fall back to TEXT. For example, "END_DATE" gives DATE,
	 * "DEFAULT_ORDER" gives INTEGER and "MEMBER_VISIBLE" gives BOOLEAN.
	 */
	public static String getDataTypeForClassification(String classification) {
		// TODO: If in future we allow Any type of Attribute, handle it here.
		if(classification.equals("USER")
			|| classification.equals("MEMBER_SHORT_DESCRIPTION") 
			|| classification.equals("MEMBER_SHORT_DESCRIPTION"))
			return "TEXT";
	
		else if(classification.equals("END_DATE"))
			return "DATE";
	
		else if(classification.equals("TIME_SPAN") 
			|| classification.equals("DEFAULT_ORDER"))
			return "INTEGER";
	
		else if(classification.equals("MEMBER_VISIBLE"))
			return "BOOLEAN";

		// Just in case
		else
			return "TEXT";
	}

	/**
		Read all the attribute projections defined on the dimension, in a select 
		state, for both normal and hierarchy.
	 */
	public void readAttributeProjections() {
		// Becomes true as soon as any hierarchy level already holds a projection of this
		// attribute. In that case the level projections are never read. The break only leaves the
		// current hierarchy's level loop, so every hierarchy is still scanned.
		boolean hier_caution = false;
		boolean allSel = true;
		
		m_levelProj = false;
		// Clears the old selection before it is derived again.
		setSelectedAll(false);
		DimensionDO dimDO = getDimensionDO();
        for(Iterator hIter = dimDO.getHierarchyDOVector().iterator();hIter.hasNext();) {
            HierarchyDO hDO = (HierarchyDO)hIter.next();
            for(Iterator hlIter = hDO.getHierarchyLevelDOVector().iterator(); hlIter.hasNext();) {
                HierarchyLevelDO hlDO = (HierarchyLevelDO)hlIter.next();
                hlDO.selectAttributeProjection(this);
                if(hlDO.isSelected()) {
					hier_caution = true;
	                break;
                }
            }
        }

        if(!hier_caution) {
			for(Iterator lIter = dimDO.getLevelDOVector().iterator();lIter.hasNext();) {
				LevelDO lDO = (LevelDO)lIter.next();
				lDO.selectAttributeProjection(this);
				if(!lDO.isSelected())
					allSel = false;
					
				// A selected level marks level-projection mode and selects the first hierarchy
				// level in each hierarchy that compares equal to it.
				if(lDO.isSelected()) { 
					m_levelProj = true; 
					// Level Projections are nothing but synonyms for corresponding hierarchy levels.
					// In case of level attribute projections, select the matching hierarchy levels 
					// of the dimension.
					for (Iterator hIter = dimDO.getHierarchyDOVector().iterator(); hIter.hasNext();) {
						HierarchyDO hDO = (HierarchyDO) hIter.next();
						for (Iterator hlIter = hDO.getHierarchyLevelDOVector().iterator(); hlIter.hasNext();) {
							HierarchyLevelDO hlDO = (HierarchyLevelDO) hlIter.next();
							if (hlDO.equals(lDO)) {
								hlDO.setSelected(true);
								break;
							}
						}
					}
				}
			}
        }

		// Now check for hierarchies
		for(Iterator hIter = dimDO.getHierarchyDOVector().iterator(); hIter.hasNext();) {
			HierarchyDO hDO = (HierarchyDO)hIter.next();
            hDO.selectAttributeProjection(this);
            boolean allHLSel = true;
			// no levels in hierarchy, then look at the hierarchy itself
			if (hDO.getHierarchyLevelDOVector().size() == 0)
					allHLSel = hDO.isSelected();

			for(Iterator hlIter = hDO.getHierarchyLevelDOVector().iterator();hlIter.hasNext();) {
				HierarchyLevelDO hlDO = (HierarchyLevelDO)hlIter.next();
				// In level-projection mode the hierarchy levels are not read again, so they keep
				// the state copied from the matching levels.
				if (!m_levelProj)
					hlDO.selectAttributeProjection(this);
				if(!hlDO.isSelected())
					allHLSel = false;
			}
			
			if(allHLSel)
				hDO.setSelected(true);

			if(!hDO.isSelected())
				allSel = false;
		}

		// The whole dimension is selected only if every examined level and every hierarchy is
		// selected. When hier_caution skipped the levels, only the hierarchies decide; for
		// example, two hierarchies with one unselected leave the dimension unselected.
		if(allSel) {
			dimDO.setSelected(true);
		}

	}

    /**
     * Removes from the model each projection of this attribute on an unselected level, hierarchy
     * or hierarchy level, and queues a delete action for it. It returns early if the level or
     * hierarchy vector is null.
     */
    private void deleteAllAttributeProjections() {
		DimensionDO dimDO = getDimensionDO();
		if(dimDO.getLevelDOVector() == null)
			return;

		for(Iterator iterator = dimDO.getLevelDOVector().iterator(); iterator.hasNext();) {
            LevelDO levelDO = (LevelDO)iterator.next();
            if(!levelDO.isSelected()) {
                Iterator apIter = levelDO.getModelObject().getAttributes().iterator();
                while(apIter.hasNext()) { 
                    AttributeProjection attrProj = (AttributeProjection)apIter.next();
                    if(levelDO.equals(attrProj.getLevel()) && equals(attrProj.getAttribute())) {
						addDeleteAction(attrProj);
						apIter.remove();
					}
                }
            }
       }

		if(dimDO.getHierarchyDOVector() == null)
			return;

		for(Iterator hiter = dimDO.getHierarchyDOVector().iterator(); hiter.hasNext();) {
			HierarchyDO hDO = (HierarchyDO)hiter.next();
            if(!hDO.isSelected()) {
                Iterator apIter = hDO.getModelObject().getAttributes().iterator();
                while(apIter.hasNext()) { 
                    AttributeProjection attrProj = (AttributeProjection)apIter.next();
                    if(hDO.equals(attrProj.getHierarchy()) && equals(attrProj.getAttribute())) {
						addDeleteAction(attrProj);
						apIter.remove();
					}
                }
            }

			for(Iterator iter = hDO.getHierarchyLevelDOVector().iterator(); iter.hasNext();) {
	        	HierarchyLevelDO hlevelDO = (HierarchyLevelDO)iter.next();
        	    if(!hlevelDO.isSelected()) {
                	Iterator apIter = hlevelDO.getModelObject().getAttributes().iterator();
                	while(apIter.hasNext()) { 
			            AttributeProjection attrProj = (AttributeProjection)apIter.next();
            			// A hierarchy-level projection must match by id on the attribute, the
            			// hierarchy and the level, and must also pass equals.
            			if(	attrProj.getAttribute().getId().equals(getModelObject().getId()) &&
			               hlevelDO.getHierarchy().getId().equals(attrProj.getHierarchy().getId()) &&
            			   hlevelDO.getLevel().getId().equals(attrProj.getLevel().getId()) && 
			               equals(attrProj.getAttribute())) {
							addDeleteAction(attrProj);
							apIter.remove();
						}
                	}
            	}
			}
		}
	}

	/**
		Create AttributeProjection to all selected objects.
	*/
	public void createAttributeProjections() {

       // Needs m_dimensionDO to be built already. A hierarchy with no levels gets a projection on
       // itself if it is selected; otherwise each selected hierarchy level gets its own
       // projection.
       for(Iterator iterator = m_dimensionDO.getLevelDOVector().iterator(); iterator.hasNext();) {
			LevelDO lvlDO = (LevelDO)iterator.next();
			if(lvlDO.isSelected())
			    lvlDO.createAttributeProjection(getModelObject());
        }

		for(Iterator iterator = m_dimensionDO.getHierarchyDOVector().iterator(); iterator.hasNext();) {
			HierarchyDO hierDO = (HierarchyDO)iterator.next();
			if(hierDO.isSelected() && hierDO.getHierarchyLevelDOVector().size() == 0)
				hierDO.createAttributeProjection(getModelObject());

			for (Iterator it = hierDO.getHierarchyLevelDOVector().iterator(); it.hasNext();) {
				HierarchyLevelDO hlevelDO = (HierarchyLevelDO) it.next();
	            if (hlevelDO.isSelected() )
	            	hlevelDO.createAttributeProjection(getModelObject());
			}
		}
	}

	/**
	 * Walks the same selection as createAttributeProjections but builds each projection directly
	 * on the model object and creates it through ModelDO.createModelObject.
	 */
	public void createAttributeProjectionsOld() {

       for(Iterator iterator = m_dimensionDO.getLevelDOVector().iterator(); iterator.hasNext();) {
			LevelDO lvlDO = (LevelDO)iterator.next();

			if(lvlDO.isSelected()) {
			    AttributeProjection ap = lvlDO.getModelObject().createAttributeProjection();
    			ap.setAttribute(getModelObject());
				ModelDO.createModelObject(ap, getAWConnection(), isModelFromFile());
			}
        }

		for(Iterator iterator = m_dimensionDO.getHierarchyDOVector().iterator(); iterator.hasNext();) {
			HierarchyDO hierDO = (HierarchyDO)iterator.next();

			if(hierDO.isSelected() && hierDO.getHierarchyLevelDOVector().size() == 0) {
				AttributeProjection ap = hierDO.getModelObject().createAttributeProjection();
    			ap.setAttribute(getModelObject());
				ModelDO.createModelObject(ap, getAWConnection(), isModelFromFile());
			}
			
			for (Iterator it = hierDO.getHierarchyLevelDOVector().iterator(); it.hasNext();) {
				HierarchyLevelDO hlevelDO = (HierarchyLevelDO) it.next();

	            if (hlevelDO.isSelected() ) {
	                AttributeProjection ap = hlevelDO.getModelObject().createAttributeProjection();
    	            ap.setAttribute(getModelObject());
					ModelDO.createModelObject(ap, getAWConnection(), isModelFromFile());
	            }
			}
		}
	}

	public void create(Connection conn) throws SQLException {
		// The classification is set on the model object here, just before it is created.
		getModelObject().setClassification(getClassification());
		createModelObject();
		Dimension dDO = (Dimension) getModelObject().getOwner();
		dDO.addAttribute(getModelObject());

		// Called for its side effect: it fills m_dimensionDO, which is used by the next line and
		// by the isSelected check.
		getDimensionDO();
		createAttributeProjections();
	
		if(m_dimensionDO.isSelected()) {
			getWorkspaceDO().getModelAW().createGlobalAttributeExtension(null, getModelObject(), getAWConnection());
		}

		if(m_index) {
			Index index = dDO.createIndex();
			index.setAttribute(getModelObject());
			// TODO: Have temp object concept to add to extended property list.
			index.Create(getAWConnection());
		}

		// Runs the queued AW actions on the workspace connection and then clears them so they
		// cannot run twice.
		m_interaction.setConnection(getAWConnection());
		m_interaction.execute();
		m_interaction.removeAllAWActions();
		// Drops the cached wrapper so the next getDimensionDO rebuilds it from the model, which
		// now includes the new projections.
		m_dimensionDO = null;
	}
	
    public void update(Connection conn, DataObject dataObject) throws SQLException {
		Dimension dimObject;        
		// dataObject must be an AttributeDO. Its dimension is used for the index lookup and its
		// m_index decides whether the index is kept, while this object's classification is copied
		// onto its model.
		AttributeDO adDO = (AttributeDO)dataObject;
        DimensionDO dimDO = adDO.getDimensionDO();
		dimObject = dimDO.getModelObject();
    
        adDO.getModelObject().setClassification(getClassification());

		// Level selection must be settled before the delete and create steps, because both read
		// it.
		if(m_levelProj) {
			selectLevelProj();
		}

        // Deletes first, then creates, so both steps see the same selection.
        deleteAllAttributeProjections();
        createAttributeProjections();
	        
        // Update the attribute (now net of attribute projection additions/deletes)
        super.update(conn, dataObject);

        // Check if GLOBALATTRIBUTE extended property exists on this attribute object.
        AW aw = getWorkspaceDO().getModelAW();
        ExtendedProperty ep = getWorkspaceDO().findExtendedProperty(GLOBAL_ATTRIBUTE_NAME, getModelObject());
        // Keeps the GLOBALATTRIBUTE property in step with the whole-dimension selection. It adds
        // the property when it is missing, and removes it from both the database and the AW when
        // the dimension is no longer selected.
        if(m_dimensionDO.isSelected() && (ep == null)) {
            aw.createGlobalAttributeExtension(null, getModelObject(), getAWConnection());
        } else
            if((!m_dimensionDO.isSelected()) && (ep != null)) {
				ep.Delete(getAWConnection());
            	aw.removeExtendedProperty(ep);
            }

		// Check if index exists on the dimension. 
		Index index = null;
		// Takes the first dimension index whose attribute equals this model object.
		for (Iterator iter = dimObject.getIndexes().iterator(); iter.hasNext();) {
			Index ind = (Index)iter.next();
			if(ind.getAttribute().equals(getModelObject())) {
				index = ind;
				break;
			}
		}
		// The index is dropped when the flag is off and created when the flag is on but no index
		// exists. In any other case it is left alone.
		if(!adDO.m_index && index != null)
			deleteObjectInAW(getAWConnection(), index);

		if(adDO.m_index && index == null) {
			index = dimObject.createIndex();
			index.setAttribute(getModelObject());
			// TODO: Have temp object concept to add to extended property list.
			index.Create(getAWConnection());
		}
	}

	/**
		Checks AWM preferences to see if Level attribute proj's support has been explicitly stated.
	 */
	public static boolean IsLevelProjSupported() {
		// The comparison ignores case, so "y" also enables level projections.
		if(PreferencesManager.getInstance().getPreference("_aw.show.levelattrproj").equalsIgnoreCase("Y"))
			return true;
	
		return false;
	}

	public void setIndex(boolean flag) {
		m_index = flag;
	}

	/**
	 * If the whole dimension is selected, everything else is cleared and all levels are selected.
	 * Otherwise each level starts as true and is set to false when a matching hierarchy level is
	 * unselected. If a matching hierarchy level is selected after its level has already turned
	 * false, level mode is dropped and the selection stays as it was. For example, a level under
	 * H2 (unselected) and then H1 (selected) ends that mode. The reverse order leaves the level
	 * unselected.
	 */
	private void selectLevelProj() {
		if(!m_levelProj)	return;
		DimensionDO dimensionDO = getDimensionDO();
		
		if(dimensionDO.isSelected()) {
			dimensionDO.setSelectedAll(false);
	        dimensionDO.setSelected(true);
		    for (Iterator iterator = dimensionDO.getLevelDOVector().iterator(); iterator.hasNext();)
 	        	((LevelDO)iterator.next()).setSelected(true);
		}
		else {
			HashMap map = new HashMap();
			for (Iterator iterator = dimensionDO.getLevelDOVector().iterator(); iterator.hasNext();) {
				map.put((LevelDO)iterator.next(), new Boolean(true));
			}
	
		    for(Iterator hIter = dimensionDO.getHierarchyDOVector().iterator(); hIter.hasNext();) {
	    	    HierarchyDO hDO = (HierarchyDO)hIter.next();
	    	    for(Iterator hlIter = hDO.getHierarchyLevelDOVector().iterator(); hlIter.hasNext();) {
	        	    HierarchyLevelDO hlDO = (HierarchyLevelDO)hlIter.next();

					for (Iterator iterator = map.keySet().iterator(); iterator.hasNext();) {
						LevelDO lDO = (LevelDO)iterator.next();

						if (!hlDO.equals(lDO))
							continue;

						boolean snapshot = ((Boolean) map.get(lDO)).booleanValue();
						if (!hlDO.isSelected() && snapshot)
							map.put(lDO, new Boolean(false));

	            	    if(hlDO.isSelected() && !snapshot)  {
							m_levelProj = false;
		        	        break;
						}
	    	        }

					// Stops scanning this hierarchy's levels once level mode has been dropped.
					if (!m_levelProj)
						break;
	            }
			}
	
			// Only a consistent result replaces the selection, and then only with the level flags
			// from the map.
			if (m_levelProj) {
				dimensionDO.setSelectedAll(false);
				for (Iterator iterator = map.keySet().iterator(); iterator.hasNext();) {
					LevelDO lDO = (LevelDO)iterator.next();
					lDO.setSelected(((Boolean) map.get(lDO)).booleanValue());
				}
			}
		}
	}
}
