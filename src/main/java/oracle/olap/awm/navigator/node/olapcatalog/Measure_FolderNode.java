/*
 * Lists the measures of one catalog cube as leaf nodes by querying ALL_OLAP2_CUBE_MEASURES for the
 * cube's owner and name. The constructor copies the cube's database object onto the node and keeps
 * the cube for getChildren. getChildren runs the query on every call and builds the list afresh.
 * Each row becomes a MeasureDO, wrapped in a plain non-expandable BaseNode labelled with the
 * measure's name.
 */
package oracle.olap.awm.navigator.node.olapcatalog;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.dataobject.olapcatalog.MeasureDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The folder under a catalog cube that holds the cube's measures, one leaf node each, in the
 * catalog's order.
 */
public class Measure_FolderNode extends BaseNode
{
    public static final NodeInfo NODE_INFO =
        new NodeInfo(Measure_FolderNode.class, null);

    private static final String ICON_FILENAME = "measureFolder.gif";
    private static final String MEASURE_ICON = "measure.gif";

    /**
     * The owner is bound as the first parameter and the cube name as the second. ORDER BY
     * MEASURE_NAME sets the order of the child nodes, since getChildren does not sort them again.
     */
    private static final String MEASURES_SQL =
        "SELECT OWNER CUBE_OWNER, CUBE_NAME, MEASURE_NAME, DISPLAY_NAME MEASURE_DISPLAY_NAME, " +
        "DESCRIPTION MEASURE_DESCRIPTION FROM ALL_OLAP2_CUBE_MEASURES " +
        "WHERE OWNER = ? AND CUBE_NAME = ? ORDER BY MEASURE_NAME";

    private final CubeDO m_cubeDO;

    public Measure_FolderNode(CubeDO cubeDO)
    {
        super(ICON_FILENAME);
        setLabel(ResourceUtils.getString("NAVIGATOR.NODE.OLAPCATALOG.MEASURE_FOLDER.LABEL"));
        setDatabaseDO(cubeDO.getDatabaseDO());
        m_cubeDO = cubeDO;
    }

    public Vector getChildren()
    {
        Vector children = new Vector();
        try
        {
            // The finally block closes the statement even when binding, executing or reading a row
            // throws.
            PreparedStatement statement = getConnection().prepareStatement(MEASURES_SQL);
            try
            {
                statement.setString(1, m_cubeDO.getOwner());
                statement.setString(2, m_cubeDO.getName());
                ResultSet result = statement.executeQuery();
                while (result.next())
                {
                    // A node's label is the measure's name from MeasureDO, not the DISPLAY_NAME
                    // column that the query also selects.
                    MeasureDO measureDO = MeasureDO.fromResultSet(result);
                    BaseNode node = new BaseNode(MEASURE_ICON, false);
                    node.setDataObject(measureDO);
                    node.setLabel(measureDO.getName());
                    children.addElement(node);
                }
                result.close();
            }
            finally
            {
                statement.close();
            }
        }
        catch (SQLException se)
        {
            Logger.logError("Measure_FolderNode.getChildren", se);
            showError(ResourceUtils.getString("NAVIGATOR.ERROR.DATABASE_ERROR"), se);
        }
        return children;
    }
}
