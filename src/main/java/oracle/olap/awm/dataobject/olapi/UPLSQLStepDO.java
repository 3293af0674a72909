package oracle.olap.awm.dataobject.olapi;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;

/**
 * Define a PL/SQL step
 */
public class UPLSQLStepDO extends USolveDO {

	/**
	 * Constructor.
	 * @param wdo Workspace to create AW object in.
	 * @param ucdo Cube owner of this object.
	 */
	public UPLSQLStepDO(WorkspaceDO wdo, UCubeDO ucdo) {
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
		// Only the PL/SQL text is taken from the other object; the edit and create states stay as
		// they are.
		UPLSQLStepDO m2 = (UPLSQLStepDO) dataobject;
		setPLSQL(m2.getPLSQL());

		// Debug output.
		printXMLToLog();
	}

	/**
	 * Get the clone for this object.
	 */
	public Object clone() throws CloneNotSupportedException {
		// Strings are immutable, so the clone and this object cannot change each other's text.
		UPLSQLStepDO clone = (UPLSQLStepDO) super.clone();

        clone.setPLSQL(getPLSQL());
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
    public void setPLSQL(String strCommand) {
    	this.m_strCommand = strCommand;
    }

    /**
     * Retrieve command used for action.
     * @return Command used for action.
     */
    public String getPLSQL() {
        return m_strCommand;
    }

	// Command string.
	private  String	m_strCommand = "";
	
	// Controlling condition for map.
	private boolean m_createState = false;
	private boolean m_editState   = false;
}
