package oracle.dss.table;

import oracle.dss.dataView.BaseTitleAttributes;
import oracle.dss.dataView.PagingControlAttributes;
import oracle.dss.gridView.GridViewDatabodyAttributes;
import oracle.dss.gridView.GridViewHeaderAttributes;
import oracle.dss.gridView.GridViewXML;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Reads and writes a table's XML: the "Table" node with the version, the grid view properties
 * (written only when they differ from their defaults, unless all are asked for) and the nodes of
 * the table's components: column header, databody, titles, page header and row header.
 */
public class TableXML extends GridViewXML
{
  /**
   * This version is written into every node, and a node without one is read as this version.
   */
  public static final String m_version = "3.2.0.21";

  public TableXML(TableAttributes table)
  {
    super(table);
    _table = table;
  }

  /**
   * Sets the table from a "Table" node: the properties and component nodes it holds; what it
   * lacks stays as it is. The reset is handed on to the components as their XML context.
   */
  public void setXML(ObjectNode node, int reset)
  {
    // The grid view properties are read before the components.
    super.setXML(node);
    String srcversion = m_version;
    PropertyNode pn = node.getProperty("version");
    // A missing version leaves srcversion at the current one, so the components read the node as
    // current.
    if (pn != null)
      srcversion = pn.getValueAsString();

    for (int i = 0; i < COMPONENTS.length; i++)
    {
      ObjectNode objnode = node.getPropertyValueAsObjectNode(NAMES[i], true);
      if (objnode == null)
        continue;
      // An ID the table has no component for gives null, which matches no branch and is skipped,
      // as is any component of another kind.
      Object component = _table.getComponentFromID(COMPONENTS[i]);
      if (component instanceof GridViewHeaderAttributes)
        ((GridViewHeaderAttributes)component).setXML(objnode, srcversion, reset);
      else if (component instanceof GridViewDatabodyAttributes)
        ((GridViewDatabodyAttributes)component).setXML(objnode, srcversion, reset);
      else if (component instanceof BaseTitleAttributes)
        ((BaseTitleAttributes)component).setXML(objnode, srcversion, reset);
      else if (component instanceof PagingControlAttributes)
        ((PagingControlAttributes)component).setXML(objnode, srcversion, reset);
    }
  }

  /**
   * The "Table" node of the table's current state.
   */
  public ObjectNode getObjectNode(boolean all)
  {
    ObjectNode objectNode = new ObjectNode("Table");
    // The version is always written, whatever all is.
    objectNode.addProperty("version", m_version);
    // With all false, only the grid view properties that differ from their defaults are written.
    super.getObjectNode(objectNode, all);

    for (int i = 0; i < COMPONENTS.length; i++)
    {
      Object component = _table.getComponentFromID(COMPONENTS[i]);
      ObjectNode objnode = null;
      if (component instanceof GridViewHeaderAttributes)
        objnode = ((GridViewHeaderAttributes)component).getXML(all);
      else if (component instanceof GridViewDatabodyAttributes)
        objnode = ((GridViewDatabodyAttributes)component).getXML(all);
      else if (component instanceof BaseTitleAttributes)
        objnode = ((BaseTitleAttributes)component).getXML(all);
      else if (component instanceof PagingControlAttributes)
        objnode = ((PagingControlAttributes)component).getXML(all);
      // A component that gives no node, or matches none of the four kinds, adds nothing.
      if (objnode != null)
        objectNode.addProperty(objnode);
    }
    return objectNode;
  }

  /**
   * Puts the table's grid view properties back to their defaults; the components reset
   * themselves.
   */
  public void resetTableXML(int level)
  {
    // Only the grid view properties are reset here.
    resetGridViewXML();
  }

  // the components in the order their nodes are written, with the names of their nodes
  private static final int[] COMPONENTS = {10, 9, 8, 7, 6, 5, 11};
  /**
   * NAMES[i] is the node name of COMPONENTS[i]. Both arrays must keep the same length and order,
   * which is also the order the nodes are written in.
   */
  private static final String[] NAMES = {"ColumnHeader", "Databody", "DataviewFootnote",
                                         "DataviewSubtitle", "DataviewTitle", "PageHeader",
                                         "RowHeader"};

  private final TableAttributes _table;
}
