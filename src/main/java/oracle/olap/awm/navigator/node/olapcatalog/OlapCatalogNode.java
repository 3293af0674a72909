package oracle.olap.awm.navigator.node.olapcatalog;

import java.util.Vector;

import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The OLAP catalog of a database, the one child of a database node in the catalog navigator: it
 * holds the folder of the schemas owning cubes.
 */
public class OlapCatalogNode extends BaseNode
{
    /**
     * Has no data object class of its own; the only child kind it declares is the cube folder.
     */
    public static final NodeInfo NODE_INFO =
        new NodeInfo(OlapCatalogNode.class, null, CubeFolderNode.NODE_INFO);

    private static final String ICON_FILENAME = "folder.gif";

    public OlapCatalogNode(DatabaseDO database)
    {
        super(ICON_FILENAME);
        setLabel(ResourceUtils.getString("NAVIGATOR.NODE.OLAPCATALOG.LABEL"));
        setDatabaseDO(database);
    }

    /**
     * Builds a new cube folder node for this database on every call, so the list is never empty.
     */
    public Vector getChildren()
    {
        Vector children = new Vector();
        children.addElement(new CubeFolderNode(getDatabaseDO()));
        return children;
    }
}
