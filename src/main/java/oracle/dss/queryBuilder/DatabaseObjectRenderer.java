package oracle.dss.queryBuilder;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import oracle.dss.metadataManager.common.MDObject;

/**
 * Renders the catalog objects (favorites, saved selections, dimension members) of the query
 * builder's trees by their label of the display label type: a fixed type, or the type the query
 * builder shows at the time the cell is drawn. Other values keep the default rendering.
 */
public class DatabaseObjectRenderer extends DefaultTreeCellRenderer
{
  protected QueryBuilder m_queryBuilder = null;
  protected String m_labelType = null;

  public DatabaseObjectRenderer(String labelType)
  {
    super();
    m_labelType = labelType;
  }

  public DatabaseObjectRenderer(QueryBuilder queryBuilder)
  {
    super();
    m_queryBuilder = queryBuilder;
  }

  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,
                                                boolean expanded, boolean leaf, int row,
                                                boolean hasFocus)
  {
    // The default renderer sets the colours, icon and text first; only the text is replaced below.
    super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
    Object obj = value;
    // Tree nodes carry the object as their user object; other values are tested as they are.
    if (obj instanceof DefaultMutableTreeNode)
      obj = ((DefaultMutableTreeNode)obj).getUserObject();
    if (obj instanceof MDObject)
    {
      // Only one of the two fields is set, by the constructor used. A query builder's type is read
      // at every paint, so a change shows on the next redraw.
      String labelType = m_queryBuilder != null ? m_queryBuilder.getDisplayLabelType() : m_labelType;
      setText(((MDObject)obj).toString(labelType));
    }
    return this;
  }
}
