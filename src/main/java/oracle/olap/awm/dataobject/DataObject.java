package oracle.olap.awm.dataobject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import oracle.AWXML.AWConnection;
import oracle.olap.awm.connection.ConnectionManager;
import oracle.olap.cubetemplate.NamespaceValidator;

/**
 * Abstract implementation of the data object
 */
public abstract class DataObject implements Cloneable {
	
	/** 
	 * Default constructor
	 */
	public DataObject() {}

	/**
	 * Returns the parent data object of the data object
	 * @return
	 */
	public DataObject getParent() {
		// Always null in this base class; callers walking up the tree must stop at null.
		return null;
	}
	
	/**
	 * Returns whether two data objects are the same
	 * @param object
	 */
	@Override
	public abstract boolean equals(Object object);

	/**
	 * Creates the data object on the database
	 * @param conn
	 */
	public void create(Connection conn) throws Exception {
	}
		
	/**
	 * Updates the data object on the database
	 * @param conn
	 * @param doPropertyValues
	 */
	public void update(Connection conn, DataObject doPropertyValues) throws Exception {

	}

	/**
	 * Deletes the data object in the database
	 * @param conn
	 */
	public void delete(Connection conn) throws java.sql.SQLException {
	}

	/**
	 * Copies the data object; the base implementation returns null
	 * @return
	 */
	public String copy(List<DataObject> modelList) {
		// Null here means no copy was made, so callers must check the result before using it.
		return null;
	}
		
	/**
	 * Copies the state of a data object to this object
	 * @param paramDO
	 */
	public void copyState(DataObject paramDO) {
	}

	/**
	 * cancels the operation
	 */
	public void cancel() {
	}

	/**
	 * Sets the name of the data object
	 * @param name
	 */
	public void setName(String name) {
		m_name = name;
	}

	/**
	 * Gets the name of the data object
	 * @return
	 */
	public String getName() {
		return m_name;
	}

	/**
	 * Sets whether the data object exists in the database
	 * @param exists
	 */
	public void setExists(boolean exists) {
		m_exists = exists;
	}

	/**
	 * Returns if the data object exists in the database
	 * @return
	 */
	public boolean exists() {
		return m_exists;
	}

	/**
	 * Returns if the data object is selected in the user interface
	 * @return
	 */
	public boolean isSelected() {
		return m_selected;
	}	
	
	/**
	 * Returns whether the data object can be pasted
	 * @param paramDO
	 * @return
	 */
	public boolean isValidPaste(DataObject paramDO) {
		// By default every paste is accepted, including null, because the argument is never
		// examined.
		return true;
	}
	
	/**
	 * Pastes the data object under the given name; the base implementation returns null
	 * @param paramName
	 * @param vResult
	 * @return
	 */
	public DataObject paste(String paramName, NamespaceValidator vResult)
	{
		// Null here means nothing was pasted; callers must check the result.
		return null;
	}

	/**
	 * Sets whether the data object is selected in the user interface
	 * @param selected
	 */
	public void setSelected(boolean selected) {
		m_selected = selected;
	}

	/**
	 * Sets the DatabaseDO for the data object
	 * @param databaseDO
	 */
	public void setDatabaseDO(DatabaseDO databaseDO) {
		m_databaseDO = databaseDO;
	}
	
	/**
	 * Gets the DatabaseDO for the data object
	 * @return
	 */
	public DatabaseDO getDatabaseDO() {
		return m_databaseDO;
	}	
	
	/**
	 * Returns the connection for the database
	 * @return
	 */
	public Connection getConnection() {
		// A set DatabaseDO takes precedence; the connection given to setConnection is used only
		// while no DatabaseDO is set.
		if (m_databaseDO != null) {
			return m_databaseDO.getConnection();
		}
		return m_conn;
	}
	
	/**
	 * Returns a child dataobject by name
	 * @param paramName
	 * @return
	 */
	public DataObject getChildbyName(String paramName) {
		return null;
	}

	/**
	 * Returns a connection to AW
	 * @return
	 */
	public synchronized AWConnection getAWConnection() {
		String methodName = "DataObject.getAWConnection";
		
		// Without a DatabaseDO there is no AW connection, so callers must handle null. The method
		// locks on this object.
		if (m_databaseDO != null) {
			return m_databaseDO.getAWConnection();
		}
		return null;
	}
	
	/**
	 * Gets the username
	 * @return
	 */
	public String getUsername() {
		// Same precedence as getConnection: the DatabaseDO's user name wins over the one given to
		// setUserName.
		if (m_databaseDO != null) {
			return m_databaseDO.getUsername();
		}
		return m_userName;
	}
	
	
	/**
	 * Gets connection details for the data object
	 * @return
	 */
	public String getConnectionDetails() {
		if (m_databaseDO != null) {
			return m_databaseDO.getConnectionDetails();
		}
		// With no DatabaseDO, this falls back to the service of the shared ConnectionManager
		// instance.
		return ConnectionManager.getInstance().getService();
	}
	
	/**
	 * Returns the resource bundle entry for the data object for the menu item 
	 * @return
	 */
	public String fgetObjectMenuString() {
		return "DataObject";
	}
	
	/**
	 * Sets the username for the data object
	 * @param userName
	 */
	public void setUserName(String userName) {
		this.m_userName = userName;
	}
	
	/**
	 * Sets the connection for the data object
	 * @param conn
	 */
	public void setConnection(Connection conn) {
		this.m_conn = conn;
	}
	
	/**
	 * Clones the data object
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone is shallow, so the copy shares the DatabaseDO and Connection references
		// with this object.
		return super.clone();
	}
	
	/**
	 * The name starts empty, not null, so getName returns a non-null value unless setName(null) is
	 * called.
	 */
	private String m_name = "";
	private boolean m_exists = false;
	private boolean m_selected = false;
	private DatabaseDO m_databaseDO= null;
	private Connection m_conn;
	private String m_userName;
}
