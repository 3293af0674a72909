package oracle.olap.awm.dataobject.query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;

/**
 * A folder of a query description file (see QueryXML): its "folder" and "report" children become
 * FolderDOs and LeafDOs that share its parameters.
 */
public class FolderDO extends LeafDO
{
  public FolderDO(DatabaseDO databaseDO, WorkspaceDO workspaceDO, AWMTree tree, String parentPath,
                  Map params)
  {
    super(databaseDO, workspaceDO, tree, parentPath, params);
  }

  /** The folders and reports of the folder, in file order, on the database given. */
  public List<LeafDO> getLeafDOs(DatabaseDO databaseDO)
  {
    List<LeafDO> leaves = new ArrayList<LeafDO>();
    for (AWMTree child : getTree().getChildren())
    {
      if (child.getTag().equals("folder"))
        leaves.add(new FolderDO(databaseDO, getWorkspaceDO(), child, getPath(), getParamMap()));
      else if (child.getTag().equals("report"))
        leaves.add(new LeafDO(databaseDO, getWorkspaceDO(), child, getPath(), getParamMap()));
    }
    return leaves;
  }

  /** A folder shows its contents unless it says showreport="false". */
  public boolean showReport()
  {
    return getTree().getBooleanAttribute("showreport", true);
  }
}
