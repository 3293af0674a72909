package oracle.olap.awm.dataobject.olapi;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.metadata.mdm.MdmObject;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.metadata.mdm.MdmViewColumn;

/**
 * Represents the embedded-total view of a dimension, or of one of its hierarchies. The view's
 * grid panel keeps one column name per grid row here (the names before an edit) and renames the
 * view columns through updateViewColumn; update commits the renames through the OLAP API.
 */
public class UDimensionViewDO extends UModelDO {
    /**
     * The view of the dimension itself.
     */
    public UDimensionViewDO(WorkspaceDO workspaceDO, UDimensionDO dimensionDO) {
        this(workspaceDO, dimensionDO, null);
    }

    /**
     * The view of a hierarchy of the dimension; a null hierarchy gives the dimension's view.
     */
    public UDimensionViewDO(WorkspaceDO workspaceDO, UDimensionDO dimensionDO, MdmHierarchy hierarchy) {
        // The metadata object is the hierarchy when one is given, else the dimension, so a null
        // hierarchy needs a non-null dimensionDO here.
        super(workspaceDO, hierarchy != null ? (MdmObject)hierarchy : dimensionDO.getDimension());
        m_dimensionDO = dimensionDO;
        m_hierarchy = hierarchy;
        // The view name is read only here and in later calls to readMetadata; it does not follow
        // later changes to the metadata on its own.
        readMetadata();
    }

    /**
     * Read the view name from the metadata object
     */
    public void readMetadata() {
        // A hierarchy's view name wins over the dimension's; with neither a hierarchy nor a
        // dimension the name is left as it was.
        if (m_hierarchy != null)
            m_viewName = m_hierarchy.getETViewName();
        else if (getDimension() != null)
            m_viewName = getDimension().getETViewName();
    }

    /** Whether this is the dimension's view (not a hierarchy's). */
    public boolean isDimETView() {
        return m_hierarchy == null;
    }

    public UDimensionDO getDimensionDO() {
        return m_dimensionDO;
    }

    public MdmPrimaryDimension getDimension() {
        return m_dimensionDO == null ? null : m_dimensionDO.getDimension();
    }

    /** The hierarchy of a hierarchy view, or null for the dimension's view. */
    public MdmHierarchy getHierarchy() {
        return m_hierarchy;
    }

    public String getViewName() {
        return m_viewName;
    }

    public String getNodeLabelDescription() {
        return m_viewName;
    }

    /** The column names recorded per grid row. */
    public Vector<String> getColumnNames() {
        return m_columnNames;
    }

    public void addNewColumnName(String name) {
        m_columnNames.addElement(name);
    }

    public String getColumnName(int row) {
        // Throws ArrayIndexOutOfBoundsException when no name was recorded for that row.
        return m_columnNames.elementAt(row);
    }

    /** Renames a column of the view; the rename is committed by update. */
    public void updateViewColumn(MdmViewColumn column, String name) {
        if (column != null)
            column.setViewColumnName(name);
    }

    /**
     * Copy from a source dataObject.  Implementation of DataObject
     */
    public void copyState(DataObject source) {
        UDimensionViewDO sourceDO = (UDimensionViewDO)source;
        m_viewName = sourceDO.getViewName();
        // The list is copied, so later name changes on one object do not show in the other; the
        // dimension and hierarchy are final and stay as constructed.
        m_columnNames = new Vector<String>(sourceDO.getColumnNames());
    }

    /**
     * Commits the column renames made on the view's metadata.
     */
    public void update(Connection conn, DataObject source) throws SQLException {
        // Only commits: updateViewColumn already set the new names on the metadata, so conn is not
        // used here.
        source.getDatabaseDO().commitOLAPI();
    }

    private final UDimensionDO m_dimensionDO;
    private final MdmHierarchy m_hierarchy;
    private String m_viewName;
    private Vector<String> m_columnNames = new Vector<String>();
}
