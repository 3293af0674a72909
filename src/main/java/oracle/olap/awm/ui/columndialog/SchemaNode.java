/*
 * Shows one schema in the navigator and expands it into a table folder and a view folder, both
 * built on the same SchemaDO.
 */
package oracle.olap.awm.ui.columndialog;

import java.util.Vector;

import oracle.olap.awm.dataobject.SchemaDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.NodeInfo;

/**
 * A navigator node based on a schema data object.
 */
public class SchemaNode extends BaseNode {
  /**
   * Links this node class to SchemaDO and gives TableFolderNode's info as its child info.
   */
  public static final NodeInfo NODE_INFO = new NodeInfo(SchemaNode.class,
    SchemaDO.class,
    new NodeInfo[] { TableFolderNode.NODE_INFO });
  private static final String SCHEMA_ICON = "schema.gif";

  /**
   * schemaDO must be non-null, since its name becomes the label.
   */
  public SchemaNode(SchemaDO schemaDO) {
    super(SCHEMA_ICON, true);
    setDataObject(schemaDO);
    setLabel(schemaDO.getName());
  }

  public boolean canRefresh() {
    return true;
  }

  /**
   * Creates the table and view folder child nodes.
   */
  public Vector getChildren() {
    // Builds new folder nodes on every call rather than caching them.
    Vector children = new Vector();

    children.add(new TableFolderNode((SchemaDO)getDataObject()));
    children.add(new ViewFolderNode((SchemaDO)getDataObject()));
    return children;
  }

  private String m_nodeName = "";

}
