package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.awt.BorderLayout;
import java.awt.Point;
import java.sql.Connection;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.Table;
import oracle.bali.dbUI.graph.Node;
import oracle.bali.dbUI.graph.jle.GraphCanvas;
import oracle.bali.dbUI.graph.jle.JLENodeWindow;
import oracle.bali.ewt.dnd.DropTarget;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;

/**
 * The graphical mapping panel: the schemas of the data object's database as a tree on the left,
 * the mapping canvas on the right. A table or view dragged from the tree onto the canvas, double
 * clicked, or added from its menu, is drawn on the canvas as a node with one port per column,
 * ready to be linked to the model objects that the subclasses draw there.
 */
public abstract class MappingPanel extends AbstractMappingPanel
{
  public MappingPanel(PropertyViewer viewer)
  {
    super(viewer);
    setLayout(new BorderLayout());
    _canvas = new AWMGraphCanvas();
    new DropTarget(_canvas, new OurDropTargetListener(_canvas, this));
    _split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, null, _canvas);
    _split.setDividerLocation(200);
    add(_split, BorderLayout.CENTER);
  }

  /**
   * Shows the schemas of the data object's database in the tree, once.
   */
  public void initialiseFieldsFast(DataObject dataObject)
  {
    super.initialiseFieldsFast(dataObject);
    Connection connection = (dataObject == null) ? null : dataObject.getConnection();
    if (_schemaViewer == null && connection != null)
    {
      _schemaViewer = new MapSchemaViewer(connection, this, false);
      _split.setLeftComponent(new JScrollPane(_schemaViewer));
    }
  }

  /** The canvas the tables and the model objects are drawn on. */
  public AWMGraphCanvas getCanvas()
  {
    return _canvas;
  }

  /**
   * Lays the canvas out again for its present size, as after the splitter moved: its content
   * takes the new width and height and the node windows are drawn again.
   */
  public void resetCanvasButtonSize()
  {
    _canvas.reshape(_canvas.getX(), _canvas.getY(), _canvas.getWidth(), _canvas.getHeight());
    _canvas.invalidateCanvas();
    _canvas.revalidate();
    _canvas.repaint();
  }

  /**
   * Where the next table added without a drop location goes: below and right of the last one,
   * starting again at the top after ten.
   */
  public Point getCascadeTablePoint()
  {
    int step = _canvas.getNodeCount() % CASCADE_COUNT;
    return new Point(CASCADE_ORIGIN + step * CASCADE_STEP, CASCADE_ORIGIN + step * CASCADE_STEP);
  }

  public TableViewNode addNewTableNode(Table table, Point location)
  {
    return addNewTableNode(_canvas, table, location);
  }

  /**
   * Draws the table on the canvas at the location, as a node with a port for each column, keys
   * marked. A table already there is not drawn twice: its node is selected and returned.
   */
  public TableViewNode addNewTableNode(GraphCanvas canvas, Table table, Point location)
  {
    TableViewNode node = _findTableNode(canvas, table);
    if (node != null)
    {
      canvas.setNodeSelected(node, true);
      return node;
    }

    node = new TableViewNode(table);
    node.setDisplayName(table.getName());
    for (int i = 0; i < table.getColumnCount(); i++)
    {
      Column column = table.getColumn(i);
      node.addPort(new TableViewPort(_isKey(table, column), column.getName(), column.getDataType(),
                                     false, node));
    }
    JLENodeWindow window = canvas.addNode(node);
    window.setItemLocation(location.x, location.y);
    return node;
  }

  /**
   * The node of the canvas that draws the table (same owner and name), or null.
   */
  private static TableViewNode _findTableNode(GraphCanvas canvas, Table table)
  {
    String name = table.getSchema().getName() + "." + table.getName();
    for (int i = 0; i < canvas.getNodeCount(); i++)
    {
      Node node = canvas.getNode(i);
      if (node instanceof TableViewNode &&
          ((TableViewNode)node).getQualifiedTableName().equals(name))
        return (TableViewNode)node;
    }
    return null;
  }

  private static boolean _isKey(Table table, Column column)
  {
    for (int i = 0; i < table.getPrimaryKeyCount(); i++)
    {
      if (column.getName().equals(table.getPrimaryKey(i).getName()))
        return true;
    }
    return false;
  }

  private static final int CASCADE_ORIGIN = 10;
  private static final int CASCADE_STEP = 25;
  private static final int CASCADE_COUNT = 10;

  private AWMGraphCanvas _canvas;
  private JSplitPane _split;
  private MapSchemaViewer _schemaViewer;
}
