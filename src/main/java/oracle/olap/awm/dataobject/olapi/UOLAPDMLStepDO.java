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
 * Define a OLAP DML step
 */
public class UOLAPDMLStepDO extends USolveDO implements UIDimensionStatusDO, UIMeasureSelectionDO {

	/**
	 * Constructor.
	 * @param wdo Workspace to create AW object in.
	 * @param ucdo Cube owner of this object.
	 */
	public UOLAPDMLStepDO(WorkspaceDO wdo, UCubeDO ucdo) {
		// There is no metadata object; only the owning cube is recorded.
		super(wdo, null);
		
		// Save cube parent.
		setOwnerCubeDO(ucdo);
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
		// The target measure list is shared with the other object, not copied. Null conditions
		// leave the current ones in place.
		UOLAPDMLStepDO m2 = (UOLAPDMLStepDO) dataobject;
		setDimensionConditions(m2.getDimensionConditions());
		m_targetMeasures = m2.getTargetMeasures();
		setOLAPDML(m2.getOLAPDML());

		// Debug output.
		printXMLToLog();
	}

	/**
	 * Get the clone for this object.
	 */
	public Object clone() throws CloneNotSupportedException {
		// Target measures go into a new list, so list changes on the clone stay apart. The measure
		// objects themselves are shared.
		UOLAPDMLStepDO clone = (UOLAPDMLStepDO) super.clone();

        clone.setOLAPDML(getOLAPDML());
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
	 * Return whether this map is being created.
	 * @return boolean - true if this map is being created.
	 */
	public boolean getCreateState() {
		return m_createState;
	}

	/**
	 * Set whether this map is being created.
	 *
	 * @param created Indicates whether the map is being created.
	 */
	public void setCreateState(boolean created) {
		m_createState = created;
	}

    /**
     * Set command used for action.
     * @param strCommand Command used for action.
     */
    public void setOLAPDML(String strCommand) {
    	// The text is stored as given, null included; it defaults to "".
    	this.m_strCommand = strCommand;
    }

    /**
     * Retrieve command used for action.
     * @return Command used for action.
     */
    public String getOLAPDML() {
        return m_strCommand;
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

	// Command string.
	private  String	m_strCommand = "";
	
	// Target measures for this calculation step.
	private List<UMeasureDO> 	m_targetMeasures = new ArrayList<UMeasureDO>();
	
	// Condition used to limit primary dimensions along outer join.
	private SymmetricCondition 	m_dimensionConditions;
	
	// Controlling condition for map.
	private boolean m_createState;
	private boolean m_editState;
}
