/*
 * Shows, under a catalog cube, the dimensions that cube uses. The constructor fixes the database
 * to query and the cube; each getChildren call asks DimensionBO for the cube's dimensions over
 * this node's connection and turns every DimensionDO into a plain labelled leaf node. Database
 * errors are logged and reported to the user instead of being thrown.
 */
package oracle.olap.awm.navigator.node.olapcatalog;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import oracle.olap.awm.businessobject.olapcatalog.DimensionBO;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.dataobject.olapcatalog.DimensionDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The folder under a catalog cube that holds the dimensions the cube uses, one leaf node each.
 */
public class DimensionCubeFolderNode extends BaseNode
{
    public static final NodeInfo NODE_INFO =
        new NodeInfo(DimensionCubeFolderNode.class, null);

    private static final String ICON_FILENAME = "folder.gif";
    private static final String DIMENSION_ICON = "dimension.gif";

    private final CubeDO m_cubeDO;

    public DimensionCubeFolderNode(DatabaseDO database, CubeDO cubeDO)
    {
        super(ICON_FILENAME);
        setLabel(ResourceUtils.getString("NAVIGATOR.NODE.OLAPCATALOG.DIMENSION_FOLDER.LABEL"));
        // The cube node may not carry the database; the cube always does.
        setDatabaseDO(database != null ? database : cubeDO.getDatabaseDO());
        m_cubeDO = cubeDO;
    }

    public Vector getChildren()
    {
        Vector children = new Vector();
        try
        {
            // The query runs on every call; nothing is cached between calls.
            Vector dimensions = DimensionBO.getDimensionsUsedByCube(getConnection(), m_cubeDO);
            for (Enumeration e = dimensions.elements(); e.hasMoreElements(); )
            {
                DimensionDO dimensionDO = (DimensionDO)e.nextElement();
                // Leaves use BaseNode directly; only the data object and label tell them apart.
                BaseNode node = new BaseNode(DIMENSION_ICON, false);
                node.setDataObject(dimensionDO);
                node.setLabel(dimensionDO.getName());
                children.addElement(node);
            }
        }
        catch (SQLException se)
        {
            // On failure the error is logged and shown, and the children gathered so far, empty if
            // the query itself failed, are returned.
            Logger.logError("DimensionCubeFolderNode.getChildren", se);
            showError(ResourceUtils.getString("NAVIGATOR.ERROR.DATABASE_ERROR"), se);
        }
        return children;
    }
}
