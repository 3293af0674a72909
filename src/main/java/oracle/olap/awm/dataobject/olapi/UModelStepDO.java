package oracle.olap.awm.dataobject.olapi;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.syntax.Condition;
import oracle.olapi.syntax.SymmetricCondition;

/**
 * Define a model calculate step along a cube dimension.
 * 1) Apply a source calculation method to a specific measures within the
 *    context of a specific dimension member.
 */
public class UModelStepDO extends USolveDO implements UIDimensionStatusDO, UIMeasureSelectionDO {

	/**
	 * Constructor.
	 * @param wdo Workspace to create AW object in.
	 * @param ucdo Cube owner of this object.
	 */
	public UModelStepDO(WorkspaceDO wdo, UCubeDO ucdo) {
		// Step with no containing calc model.
		this(wdo, ucdo, null);
	}

	/**
	 * Constructor.
	 * @param wdo Workspace to create AW object in.
	 * @param ucdo Cube owner of this object.
	 * @param umcdo Model containing this object.
	 */
	public UModelStepDO(WorkspaceDO wdo, UCubeDO ucdo, UCalcModelDO umcdo) {
		// There is no metadata object; the owning cube and model are set right after.
		super(wdo, null);
	    
		// Save cube parent.
		setOwnerCubeDO(ucdo);
		
		// Save model parent..
		setCalcModelDO(umcdo);
	}

	/**
	 * Create the metadata for this object.
	 * @param connection Connection to build metadata from.
	 */
	public void create(Connection connection) throws SQLException {
		// Set instance as created.
		setCreateState(true);

		// Debug output.
		printXMLToLog();
	}

	/**
	 * Update the metadata for this object.
	 * @param connection connection
	 * @param dataobject DataObject
	 */
	public void update(Connection connection, DataObject dataobject) throws SQLException {
		// The target measure list is shared with the other object, not copied. Conditions are
		// rebuilt, and null conditions leave the current ones in place.
		UModelStepDO m2 = (UModelStepDO) dataobject;
		setDimensionConditions(m2.getDimensionConditions());
		m_targetMeasures = m2.getTargetMeasures();
		setCalcModelDO(m2.getCalcModelDO());

		// Debug output.
		printXMLToLog();
	}

	/**
	 * Get the clone for this object.
	 */
	public Object clone() throws CloneNotSupportedException {
		// Target measures go into a new list, so list changes on the clone stay apart. The measure
		// objects and the calc model are shared.
		UModelStepDO clone = (UModelStepDO) super.clone();

		// Dimension conditions and metadata.
		clone.setCalcModelDO(getCalcModelDO());
		clone.setDimensionConditions(getDimensionConditions());
		List<UMeasureDO> measures = new ArrayList<UMeasureDO>();
  		Iterator<UMeasureDO> it = m_targetMeasures.iterator();
		while (it.hasNext()) {
			measures.add(it.next());
		}
		clone.m_targetMeasures = measures;
		return clone;
	}

	/**
     * Retrieve model that owns this map.
     * @return UCalcModelDO model object in which this dimension map is a part.
     */
    public UCalcModelDO getCalcModelDO() {
        return m_dimCalcModelDO;
    }

	/**
     * Set model that owns this map.
     * @param m_dimCalcModelDO The model object in which this dimension map is a part.
     */
    public void setCalcModelDO(UCalcModelDO m_dimCalcModelDO) {
        this.m_dimCalcModelDO = m_dimCalcModelDO;
    }

	/**
	 * Return whether this map is being edited.
	 * @return boolean - true if this map is being edited.
	 */
	public boolean getEditState() {
		return m_editState;
	}

	/**
	 * Set whether this map is being edited.
	 * @param m_editState Indicates whether the map is being edited.
	 */
	public void setEditState(boolean m_editState) {
		this.m_editState = m_editState;
	}

	/**
	 * Return whether this map for new.
	 * @return boolean - true if this map for new.
	 */
	public boolean getCreateState() {
		return m_createState;
	}

	/**
	 * Set whether this map for new.
	 *
	 * @param created Indicates whether the map for new.
	 */
	public void setCreateState(boolean created) {
		m_createState = created;
	}

	/**
     * Get list of all UMeasureDO target measures.
     * @return List
     * 		List of UMeasureDO objects.
     */
    public List<UMeasureDO> getTargetMeasures() {
    	return m_targetMeasures;
    }

    /**
     * Add a target measure.
     * @param measure measure object.
     */
    public void addTargetMeasure(UMeasureDO measure) {
    	m_targetMeasures.add(measure);
    }
    
    /**
     * Remove all target measures.
     */
    public void removeAllTargetMeasures() {
    	// Because update shares this list, clearing it also empties the list of the object it was
    	// taken from.
    	m_targetMeasures.clear();
    }

    // UIDimensionStatusDO implementation.
    /**
     * UIDimensionStatusDO - implementation.
     * Get the dimension DO for this object.
     * @return Dimension DO for this object.
     */
    public UDimensionDO getDimDO() {
    	// Always null; this step has no single dimension.
    	return null;
    }

    /*
     * UIDimensionStatusDO - implementation.
     * Get the cube DO for this object.
     * @return Cube DO for this object.
     */
    public UCubeDO getCubeDO() {
    	return getOwnerCubeDO();
    }

    
	/*
	 * UIDimensionStatusDO - implementation.
	 * Set dimension conditions used for the dimension project.
	 */
	public void setDimensionConditions(SymmetricCondition conditions) {
		// Null leaves the existing conditions unchanged. Otherwise the dimensions and conditions
		// are copied into new lists in the same order.
		if (conditions != null) {
			List<MdmPrimaryDimension> dims = new ArrayList<MdmPrimaryDimension>();
			List<Condition> conds = new ArrayList<Condition>();
			
			MdmPrimaryDimension[] dimensions = conditions.getDimensions();
			for (MdmPrimaryDimension dim:dimensions) {
				dims.add(dim);
			}
			Condition[] orginalcond = conditions.getConditions();
			for (Condition con:orginalcond) {
				conds.add(con);
			}
			m_dimensionConditions = new SymmetricCondition(dims, conds);
		}
	}

	/*
	 * UIDimensionStatusDO - implementation.
	 * Get dimension conditions used for the dimension project..
	 * @return SymmetricCondition Dimension conditions used for the dimension project. .
	 */
	public SymmetricCondition getDimensionConditions() {
		return m_dimensionConditions;
	}

	// Target measures for this calculation step.
	private List<UMeasureDO> 	m_targetMeasures = new ArrayList<UMeasureDO>();
	
	// Condition used to limit primary dimensions along outer join.
	private SymmetricCondition 	m_dimensionConditions;
	
	// Controlling condition for map.
	private boolean m_createState;
	private boolean m_editState;
	
	// Controlling model containing the map.
	private UCalcModelDO 	m_dimCalcModelDO;
}
