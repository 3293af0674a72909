package oracle.olap.awm.ui.columndialog;

import java.sql.SQLException;
import java.util.Vector;

import oracle.olap.awm.businessobject.SchemaBO;
import oracle.olap.awm.dataobject.SchemaDO;

/**
 * The folder of a schema's views in the column picker; like the table folder, each view lists its
 * columns.
 */
public class ViewFolderNode extends TableFolderNode {
  /**
   * A copy of its own, as the parent's field is private.
   */
  private final SchemaDO m_schemaDO;

  public ViewFolderNode(SchemaDO schemaDO) {
    // "Views" is the resource key of the folder's label.
    super(schemaDO, "Views");
    m_schemaDO = schemaDO;
  }

  protected Vector getObjectNames() throws SQLException {
    // Views are listed in the same way as tables, through SchemaBO.
    return SchemaBO.getViewsForSchema(getConnection(), m_schemaDO.getName(), "");
  }

  protected String getObjectIcon() {
    return "view.gif";
  }
}
