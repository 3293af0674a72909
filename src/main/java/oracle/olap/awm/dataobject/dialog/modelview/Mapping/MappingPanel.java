package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.awt.BorderLayout;
import java.awt.Point;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.Connection;
import java.util.Iterator;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.Database;
import oracle.bali.dbUI.db.Schema;
import oracle.bali.dbUI.db.Table;
import oracle.bali.dbUI.graph.DefaultEdgeFactory;
import oracle.bali.dbUI.graph.Edge;
import oracle.bali.dbUI.graph.Node;
import oracle.bali.dbUI.graph.jle.GraphCanvas;
import oracle.bali.dbUI.graph.jle.JLENodeWindow;
import oracle.bali.ewt.dnd.DropTarget;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.modeler.ModelDO;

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
    _canvas.addPropertyChangeListener("edgeCount", new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent e)
      {
        // The edge count fires with a null old value for an added edge and a null new value for a
        // removed one. The non-null value is the edge.
        _mapEdge((Edge) (e.getOldValue() == null ? e.getNewValue() : e.getOldValue()), e.getOldValue() == null);
      }
    });
    // The left side stays empty until initialiseFieldsFast gets a connection.
    _split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, null, _canvas);
    // 200 pixels for the tree.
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
    // The tree is built once, for the first data object with a connection; later data objects keep
    // that tree.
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
    // Node 0 lands at (10,10), node 3 at (85,85) and node 9 at (235,235); node 10 wraps back to
    // (10,10). The count includes model nodes, not only tables.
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
    // A second add of the same table only selects its node, and the location is ignored.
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
      // Ports follow the table's column order. The key mark compares primary key names only.
      node.addPort(new TableViewPort(_isKey(table, column), column.getName(), column.getDataType(),
                                     false, node));
    }
    JLENodeWindow window = canvas.addNode(node);
    window.setItemLocation(location.x, location.y);
    return node;
  }

  /**
   * Draws the tables of the source columns (OWNER.TABLE.COLUMN) that the model node's ports hold,
   * with a link from each column to its port, as the mapping read from the model gives them.
   */
  protected void drawLinks(Node modelNode)
  {
    // Without the tree there is no database to resolve names, so no links are drawn.
    Database database = (_schemaViewer == null) ? null : _schemaViewer.getDatabase();
    for (int i = 0; database != null && i < modelNode.getPortCount(); i++)
    {
      ModelPort port = (ModelPort) modelNode.getPort(i);
      for (Iterator it = port.getModelDO().getSourceColumns().iterator(); it.hasNext();)
      {
        // A.B.C gives schema A, table B and column C. A name with any other number of parts, such
        // as one holding an extra dot, is skipped.
        String[] name = ((String) it.next()).split("\\.");
        Schema schema = (name.length == 3) ? database.getSchema(name[0]) : null;
        Table table = (schema == null) ? null : schema.getTable(name[1]);
        // A table shared by several source columns is drawn once, because addNewTableNode returns
        // its existing node.
        TableViewNode node = (table == null) ? null : addNewTableNode(table, getCascadeTablePoint());
        // A link needs an exact name match, case included. A column with no matching port draws no
        // link. Each addEdge fires the edge count into _mapEdge, which returns unchanged when the
        // port's qualified name is already a source column.
        for (int j = 0; node != null && j < node.getPortCount(); j++)
          if (node.getPort(j).getDisplayName(null).equals(name[2]))
            _canvas.addEdge(DefaultEdgeFactory.getEdgeFactory().createEdge(node.getPort(j), port));
      }
    }
  }

  /**
   * The node of the canvas that draws the table (same owner and name), or null.
   */
  private static TableViewNode _findTableNode(GraphCanvas canvas, Table table)
  {
    // Qualified with the schema, so same-named tables of two schemas get their own nodes.
    String name = table.getSchema().getName() + "." + table.getName();
    for (int i = 0; i < canvas.getNodeCount(); i++)
    {
      Node node = canvas.getNode(i);
      // Model nodes are skipped; only table nodes are compared.
      if (node instanceof TableViewNode &&
          ((TableViewNode)node).getQualifiedTableName().equals(name))
        return (TableViewNode)node;
    }
    return null;
  }

  /**
   * A link drawn from a table's column to a model object's port makes the column a source column
   * of the object when the panel finds the mapping valid; otherwise the link is taken away again.
   * A removed link takes the column from the object.
   */
  private void _mapEdge(Edge edge, boolean added)
  {
    // Only links from a table column to a model port are mapped; any other link is left alone.
    // Only the first source and target ports are read.
    if (!(edge.getSourcePort(0) instanceof TableViewPort) || !(edge.getTargetPort(0) instanceof ModelPort))
      return;
    ModelDO modelDO = ((ModelPort) edge.getTargetPort(0)).getModelDO();
    String column = ((TableViewPort) edge.getSourcePort(0)).getQualifiedColumName();
    // Nothing is done when the model already agrees. This also ends the revert below: removeEdge
    // fires the edge count again, and the removed column is no longer held.
    if (modelDO == null || added == modelDO.getSourceColumns().contains(column))
      return;
    if (!added)
      modelDO.removeColumn(column);
    else
      modelDO.setColumn(column);
    // The column is set first so that isMappingValid judges the mapping with it. A rejected column
    // is taken out again, its link is removed, and the viewer is not marked changed.
    if (!added || isMappingValid(modelDO))
      fieldValueChanged();
    else
    {
      modelDO.removeColumn(column);
      _canvas.removeEdge(edge);
    }
  }

  private static boolean _isKey(Table table, Column column)
  {
    // Only primary key columns are marked, matched by name.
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
