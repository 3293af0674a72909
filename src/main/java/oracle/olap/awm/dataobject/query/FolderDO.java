package oracle.olap.awm.dataobject.query;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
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
  /**
   * The parameter map is passed through as is; LeafDO keeps it without copying, so the children of
   * this folder share it.
   */
  public FolderDO(DatabaseDO databaseDO, WorkspaceDO workspaceDO, AWMTree tree, String parentPath,
                  Map params)
  {
    super(databaseDO, workspaceDO, tree, parentPath, params);
  }

  /**
   * The folders and reports of the folder, in file order, on the database given; a folder with
   * its own SQL then holds one node for each row of it, named by the row's first column, its
   * parameters the folder's with the row's columns (lower case names). The folder's "row" element
   * gives the rows' attributes (type, else the folder's; viewclass) and their children (SQL,
   * folders, reports); a row without children shows the folder's SQL.
   */
  public List<LeafDO> getLeafDOs(DatabaseDO databaseDO) throws SQLException
  {
    List<LeafDO> leaves = new ArrayList<LeafDO>();
    // Only "folder" and "report" children become nodes; others, such as "sql" and "row", are
    // skipped here.
    for (AWMTree child : getTree().getChildren())
    {
      if (child.getTag().equals("folder"))
        leaves.add(new FolderDO(databaseDO, getWorkspaceDO(), child, getPath(), getParamMap()));
      else if (child.getTag().equals("report"))
        leaves.add(new LeafDO(databaseDO, getWorkspaceDO(), child, getPath(), getParamMap()));
    }
    // Filled by getViewSQLToRun with one value per bind marker, in marker order.
    List values = new ArrayList();
    String sql = getViewSQLToRun(values);
    if (sql == null)
      return leaves;
    AWMTree template = getTree().getChild("row");
    // Closing the statement with try-with-resources also closes its ResultSet.
    try (PreparedStatement statement = databaseDO.getConnection().prepareStatement(sql))
    {
      // JDBC parameters start at 1, so value i binds to marker i + 1.
      for (int i = 0; i < values.size(); i++)
        statement.setObject(i + 1, values.get(i));
      ResultSet rows = statement.executeQuery();
      while (rows.next())
      {
        // A copy for each row, so one row's columns never reach the folder's map or another row's.
        Map params = new HashMap(getParamMap());
        for (int i = 1; i <= rows.getMetaData().getColumnCount(); i++)
          params.put(rows.getMetaData().getColumnLabel(i).toLowerCase(), rows.getString(i));
        Map<String, String> attributes = new HashMap<String, String>();
        // Rows take the folder's type unless the "row" element gives its own.
        attributes.put("type", getType());
        List<AWMTree> children = new ArrayList<AWMTree>();
        if (template != null)
        {
          for (String name : new String[] { "type", "viewclass" })
            if (template.getAttribute(name) != null)
              attributes.put(name, template.getAttribute(name));
          children.addAll(template.getChildren());
        }
        // Set after the template's attributes, so the first column always names the row's node.
        attributes.put("name", rows.getString(1));
        boolean folder = !children.isEmpty();
        // A row with no children becomes a report that runs the folder's own SQL with the row's
        // parameters.
        if (!folder)
          children.add(getTree().getChild("sql"));
        AWMTree row = new AWMTree(folder ? "folder" : "report", attributes, "", children);
        leaves.add(folder ? new FolderDO(databaseDO, getWorkspaceDO(), row, getPath(), params)
                          : new LeafDO(databaseDO, getWorkspaceDO(), row, getPath(), params));
      }
    }
    return leaves;
  }

  /** A folder shows its contents unless it says showreport="false". */
  public boolean showReport()
  {
    return getTree().getBooleanAttribute("showreport", true);
  }
}
