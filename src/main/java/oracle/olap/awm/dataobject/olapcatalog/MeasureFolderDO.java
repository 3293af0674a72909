/*
 * Represents one measure folder, together with pending changes to the measures it holds.
 * addMeasureDO queues measures that create adds after it makes the folder. removeMeasureDO queues
 * measures that update removes. create and delete each refresh the OLAP catalog and commit the
 * connection; update does neither. Two folders are equal when their names match.
 */
package oracle.olap.awm.dataobject.olapcatalog;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import oracle.olap.awm.businessobject.SchemaBO;
import oracle.olap.awm.businessobject.olapcatalog.MeasureFolderBO;
import oracle.olap.awm.dataobject.DataObject;

public class MeasureFolderDO extends DataObject {

    public MeasureFolderDO() {
    }

    /**
     * Reads the folder id, name, parent id and description from the current row.
     */
    public static MeasureFolderDO fromResultSet(ResultSet rs) 
    throws SQLException {
        MeasureFolderDO dobj = new MeasureFolderDO();
        dobj.setExists(true);

        dobj.setId(rs.getString("FOLDER_ID"));
        dobj.setName(rs.getString("FOLDER_NAME"));
        dobj.setParentId(rs.getString("FOLDER_PARENT_ID"));
        dobj.setDescription(rs.getString("FOLDER_DESCRIPTION"));
        return dobj;
    }
	
    public String toString() {
        StringBuffer sb = new StringBuffer(128);
        sb.append("{MeasureFolderDO").
            append(": m_id = ").append(m_id).
            append(", m_name = ").append(getName()).
            append(", m_parentId = ").append(m_parentId).
            append(", m_description = ").append(m_description).
            append("}");
        return(sb.toString());
    }

	/**
	 * Only the name is compared, so folders with the same name but different parent ids are equal.
	 */
	public boolean equals(Object object) {
        boolean isEqual = false;
        
        if (object instanceof MeasureFolderDO) {
            isEqual = getName().equals(((MeasureFolderDO)object).getName());
        }

        return(isEqual);
    }

	public void setId(String id) {
		m_id = id;
	}
	public String getId() {
		return(m_id);
	}
	
    public void setParentId(String parentId) {
        m_parentId = parentId;
    }
    public String getParentId() {
        return(m_parentId);
    }

	public void setDescription(String description) {
		m_description = description;
	}

    public String getDescription() {
        return(m_description);
    }

    /**
     * Returns the value that create passes to MeasureFolderBO.create as the parent folder name; it
     * starts as null.
     */
    public String fgetParentFolderName() {
        return(m_parentFolderName);
    }

    /**
     * The measure is only queued; nothing is written until create runs.
     */
    public void addMeasureDO(MeasureDO mdo) {
        m_measureDOVector.addElement(mdo);
    }

    /**
     * Does not remove the measure from the add queue; it is added to a separate queue that only
     * update reads.
     */
    public void removeMeasureDO(MeasureDO mdo) {
        m_removeMeasureDOVector.addElement(mdo);
    }

    /**
     * The folder is created first so addMeasure can refer to it by name. The catalog refresh runs
     * once, after all adds, and is followed by a commit. If any call throws, the commit is
     * skipped.
     */
    public void create(Connection conn) throws SQLException {
        MeasureFolderBO.create(conn, getName(), getDescription(), fgetParentFolderName());
        for (Iterator it = m_measureDOVector.iterator(); it.hasNext();) {
            MeasureDO mdo = (MeasureDO)it.next();
            MeasureFolderBO.addMeasure(conn, getName(),
                                            mdo.getCubeOwner(), mdo.getCubeName(),
                                            mdo.getName());
        }
        SchemaBO.refreshOLAPCatalog(conn);
        conn.commit();
    }

    /**
     * Calls removeMeasure once for each queued measure, in the order they were queued. There is no
     * refresh or commit here, so the caller controls the transaction. The queue is not cleared, so
     * a second call repeats the same removals.
     */
    public void update(Connection conn, DataObject existingDO) throws SQLException {
        for (Iterator it = m_removeMeasureDOVector.iterator(); it.hasNext();) {
            MeasureDO mdo = (MeasureDO)it.next();
            MeasureFolderBO.removeMeasure(conn, getName(), 
                                                mdo.getCubeOwner(), mdo.getCubeName(),
                                                mdo.getName());
        }
    }

    /**
     * Deletes by name alone, then refreshes the catalog and commits.
     */
    public void delete(Connection conn) throws SQLException {
        MeasureFolderBO.delete(conn, getName());
        SchemaBO.refreshOLAPCatalog(conn);
        conn.commit();
    }

    private String m_id = "";
    private String m_parentId = "";
    private String m_description = "";
    private String m_parentFolderName = null;
    /**
     * Both queues are created with the object, so add, remove, create and update never find them
     * null.
     */
    private Vector m_measureDOVector = new Vector();
    private Vector m_removeMeasureDOVector = new Vector();    
}
