/*
 * Lists a schema's tables as folder nodes and loads each table's columns as leaf nodes.
 * getChildren builds one node per name from getObjectNames and getObjectIcon; a subclass changes
 * just those two to list another kind of object. A table node does not hold its columns: each call
 * to its getChildren queries them again through getColumns. Database errors are logged and shown,
 * and the nodes built so far are still returned.
 */
package oracle.olap.awm.ui.columndialog;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import oracle.olap.awm.businessobject.SchemaBO;
import oracle.olap.awm.dataobject.ColumnDO;
import oracle.olap.awm.dataobject.SchemaDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The folder of a schema's tables in the column picker. Each table is a node whose children are
 * its columns, one ColumnDO leaf each, in column order; only the columns can be picked.
 */
public class TableFolderNode extends BaseNode {
  public static final NodeInfo NODE_INFO = new NodeInfo(TableFolderNode.class,
    null);

  private static final String FOLDER_ICON = "folder.gif";
  private static final String COLUMN_ICON = "column.gif";

  /**
   * The first parameter is the schema (owner) and the second the table name. Ordering by COLUMN_ID
   * gives the columns in the order the table defines them.
   */
  private static final String COLUMNS_SQL =
    "SELECT COLUMN_NAME FROM ALL_TAB_COLUMNS WHERE OWNER = ? AND TABLE_NAME = ? ORDER BY COLUMN_ID";

  private final SchemaDO m_schemaDO;

  public TableFolderNode(SchemaDO schemaDO) {
    this(schemaDO, "Tables");
  }

  /**
   * labelKey is a resource key, looked up through ResourceUtils for the folder's label.
   */
  protected TableFolderNode(SchemaDO schemaDO, String labelKey) {
    super(FOLDER_ICON, true);
    m_schemaDO = schemaDO;
    setDatabaseDO(schemaDO.getDatabaseDO());
    setLabel(ResourceUtils.getString(labelKey));
  }

  /**
   * The names of the objects this folder lists.
   */
  protected Vector getObjectNames() throws SQLException {
    return SchemaBO.getTablesForSchema(getConnection(), m_schemaDO.getName(), "", true);
  }

  protected String getObjectIcon() {
    return "table.gif";
  }

  public Vector getChildren() {
    Vector children = new Vector();
    try {
      for (Enumeration e = getObjectNames().elements(); e.hasMoreElements(); ) {
        // Final so that the anonymous node can capture the name it must query columns for.
        final String objectName = (String)e.nextElement();
        BaseNode node = new BaseNode(getObjectIcon(), true) {
          public Vector getChildren() {
            return getColumns(objectName);
          }
        };
        node.setDatabaseDO(getDatabaseDO());
        node.setLabel(objectName);
        children.addElement(node);
      }
    } catch (SQLException se) {
      Logger.logError("TableFolderNode.getChildren", se);
      showError(ResourceUtils.getString("NAVIGATOR.ERROR.DATABASE_ERROR"), se);
    }
    return children;
  }

  private Vector getColumns(String objectName) {
    Vector columns = new Vector();
    try {
      PreparedStatement statement = getConnection().prepareStatement(COLUMNS_SQL);
      // The statement is closed in finally whether the query succeeds or throws.
      try {
        statement.setString(1, m_schemaDO.getName());
        statement.setString(2, objectName);
        ResultSet result = statement.executeQuery();
        while (result.next()) {
          ColumnDO columnDO = new ColumnDO();
          columnDO.setName(result.getString(1));
          columnDO.setDatabaseDO(getDatabaseDO());
          BaseNode node = new BaseNode(COLUMN_ICON, false);
          node.setDataObject(columnDO);
          node.setLabel(columnDO.getName());
          columns.addElement(node);
        }
        result.close();
      } finally {
        statement.close();
      }
    } catch (SQLException se) {
      Logger.logError("TableFolderNode.getColumns", se);
      showError(ResourceUtils.getString("NAVIGATOR.ERROR.DATABASE_ERROR"), se);
    }
    return columns;
  }
}
