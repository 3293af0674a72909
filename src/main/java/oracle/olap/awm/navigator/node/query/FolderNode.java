package oracle.olap.awm.navigator.node.query;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.query.FolderDO;
import oracle.olap.awm.dataobject.query.LeafDO;
import oracle.olap.awm.navigator.node.BaseNode;

/**
 * A folder or report of a plugin query tree. A folder's children are its leaves that are not
 * hidden and show a report, as PluginNode lists the top ones.
 */
public class FolderNode extends BaseNode
{
  private static final String FOLDER_ICON = "folder.gif";
  private static final String LEAF_ICON = "report.gif";

  public FolderNode(DatabaseDO databaseDO, LeafDO leaf, boolean isFolder)
  {
    super(isFolder ? FOLDER_ICON : LEAF_ICON, isFolder);
    m_isFolder = isFolder;
    setDatabaseDO(databaseDO);
    setDataObject(leaf);
    setLabel(leaf.getName());
  }

  public boolean isFolder()
  {
    return m_isFolder;
  }

  public Vector getChildren()
  {
    Vector children = new Vector();
    // A report has no children.
    if (!m_isFolder)
      return children;
    try
    {
      // Children are built as folders only when their leaf is a FolderDO, so this cast holds for
      // any node made as a folder here.
      for (LeafDO leaf : ((FolderDO)getDataObject()).getLeafDOs(getDatabaseDO()))
      {
        if (!leaf.isHide() && leaf.showReport())
          children.add(new FolderNode(getDatabaseDO(), leaf, leaf instanceof FolderDO));
      }
    }
    catch (SQLException e)
    {
      // On a database error the error is shown, and the leaves read before it are still returned.
      showError(e);
    }
    return children;
  }

  public String getPluginType()
  {
    return ((LeafDO)getDataObject()).getType();
  }

  /** Besides the common parameters, BIND_MAP: the report's parameters, with a row's columns. */
  public void setPluginParams(Map params)
  {
    super.setPluginParams(params);
    // This is a new map, so a plugin that changes BIND_MAP leaves the leaf's own parameter map as
    // it was.
    params.put("BIND_MAP", new HashMap(((LeafDO)getDataObject()).getParamMap()));
  }

  private final boolean m_isFolder;
}
