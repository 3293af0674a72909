package oracle.olap.awm.dataobject.dialog.modelview.cube;

import java.util.Iterator;
import java.util.Vector;

import oracle.AWXML.AWObject;
import oracle.AWXML.CubeDimensionSourceExpression;
import oracle.AWXML.CubeMapGroup;
import oracle.AWXML.ExternalSourceExpression;
import oracle.AWXML.SourceColumn;
import oracle.bali.dbUI.graph.jle.JLENodeWindow;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.Mapping.MappingPanel;
import oracle.olap.awm.dataobject.dialog.modelview.Mapping.ModelNode;
import oracle.olap.awm.dataobject.dialog.modelview.Mapping.ModelPort;
import oracle.olap.awm.dataobject.modeler.CubeDO;
import oracle.olap.awm.dataobject.modeler.DimensionDO;
import oracle.olap.awm.dataobject.modeler.MeasureDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;

/**
 * The mapping of a cube of the model: the source tables on the left, and on the canvas the cube
 * as a node with a port for each of its stored measures and each of its dimensions, each holding
 * the source columns its map groups give it. A map group of a cube loads from one source: the
 * keys of all the cube's dimensions and the measures it maps come from the same table.
 */
public class CubeMappingPanel extends MappingPanel
{
  public CubeMappingPanel(PropertyViewer viewer)
  {
    super(viewer);
  }

  /**
   * Draws the cube with its measures and dimensions, their source columns read from the cube's
   * map groups and linked from their tables.
   */
  public void initialiseFieldsFast(DataObject dataObject)
  {
    super.initialiseFieldsFast(dataObject);
    m_cubeDO = (CubeDO) dataObject;
    // Initialising again replaces the cube's node instead of drawing a second one.
    if (m_node != null)
      getCanvas().removeNode(m_node);

    m_node = ModelNode.createModelNode(null, m_cubeDO);
    for (Iterator it = m_cubeDO.getMeasureDOs().iterator(); it.hasNext();)
    {
      MeasureDO measureDO = (MeasureDO) it.next();
      // Each port's object is given its source columns from the map groups before the port is
      // made.
      readSourceColumns(measureDO);
      m_node.addPort(ModelPort.createLeaf(m_node, measureDO));
    }
    for (Iterator it = m_cubeDO.getDimensionDOs().iterator(); it.hasNext();)
    {
      DimensionDO dimensionDO = (DimensionDO) it.next();
      readSourceColumns(dimensionDO);
      m_node.addPort(ModelPort.createLeaf(m_node, dimensionDO));
    }
    JLENodeWindow window = getCanvas().addNode(m_node);
    // The cube is placed at a fixed point on the canvas, right of the left edge.
    window.setItemLocation(NODE_X, NODE_Y);
    // Links can be drawn only once the node and its ports are on the canvas.
    drawLinks(m_node);
  }

  /**
   * A measure of the cube may be mapped to a column of a table when the keys of all the cube's
   * dimensions are mapped from that table too; a dimension's key may come from any table, each
   * starting a map group. Objects of other cubes are never valid here.
   */
  public boolean isMappingValid(ModelDO modelDO)
  {
    // Before a cube is shown, nothing can be mapped.
    if (m_cubeDO == null)
      return false;
    if (modelDO instanceof DimensionDO)
      return m_cubeDO.getDimensionDOs().contains(modelDO);
    if (!m_cubeDO.getMeasureDOs().contains(modelDO))
      return false;
    // Every table a measure is mapped from must feed every dimension. For example, a measure
    // mapped from SALES.AMT with TIME mapped from SALES.TIME_ID and PRODUCT from PRODUCTS.ID is
    // not valid. A measure with no columns is valid, and a dimension with no columns makes any
    // mapped measure invalid.
    for (Iterator columns = modelDO.getSourceColumns().iterator(); columns.hasNext();)
    {
      String table = ModelDO.extractQualifiedTableName((String) columns.next());
      for (Iterator it = m_cubeDO.getDimensionDOs().iterator(); it.hasNext();)
      {
        if (!mapsFrom((ModelDO) it.next(), table))
          return false;
      }
    }
    return true;
  }

  private static boolean mapsFrom(ModelDO modelDO, String table)
  {
    for (Iterator it = modelDO.getSourceColumns().iterator(); it.hasNext();)
    {
      // Table names are matched regardless of case.
      if (ModelDO.extractQualifiedTableName((String) it.next()).equalsIgnoreCase(table))
        return true;
    }
    return false;
  }

  /**
   * Writes the mapping into the model on Apply: the cube's map groups are replaced by one for each
   * table that a dimension's key is mapped from, holding the keys and the measures mapped from that
   * table. Their deletes and creates are queued for the update.
   */
  public void populateDataObject(DataObject dataObject)
  {
    ModelDO mapDO = (ModelDO) dataObject;
    mapDO.getWorkspaceDO().setCurrent();
    AWObject cube = (AWObject) m_cubeDO.getModelObject();
    // Iterates over a copy, since each group is removed from the cube's own list inside the loop.
    for (Iterator groups = new Vector(cube.getSourceMapGroup()).iterator(); groups.hasNext();)
    {
      CubeMapGroup group = (CubeMapGroup) groups.next();
      mapDO.addDeleteAction(group);
      cube.getSourceMapGroup().remove(group);
    }
    // Tables are upper-cased so that two spellings of one table give a single group. Only
    // dimension keys start groups, so a measure whose table no dimension maps from is written to
    // no group.
    Vector tables = new Vector();
    for (Iterator it = m_cubeDO.getDimensionDOs().iterator(); it.hasNext();)
    {
      String column = ((ModelDO) it.next()).getSourceColumnName();
      // A dimension with no source column starts no group.
      if (column != null && !tables.contains(ModelDO.extractQualifiedTableName(column).toUpperCase()))
        tables.add(ModelDO.extractQualifiedTableName(column).toUpperCase());
    }
    for (Iterator it = tables.iterator(); it.hasNext();)
    {
      String table = (String) it.next();
      CubeMapGroup group = cube.createSourceCubeMapGroup();
      // All dimensions and measures are checked for each table; only those whose column is from
      // that table join its group.
      Vector objects = new Vector(m_cubeDO.getDimensionDOs());
      objects.addAll(m_cubeDO.getMeasureDOs());
      for (Iterator os = objects.iterator(); os.hasNext();)
      {
        ModelDO modelDO = (ModelDO) os.next();
        String column = modelDO.getSourceColumnName();
        if (column == null || !ModelDO.extractQualifiedTableName(column).equalsIgnoreCase(table))
          continue;
        ExternalSourceExpression map;
        if (modelDO instanceof DimensionDO)
        {
          // A key map names the dimension's model object, while a measure map targets the
          // measure's base object.
          map = group.CreateKeyMap();
          ((CubeDimensionSourceExpression) map).setDimension(((DimensionDO) modelDO).getModelObject());
        }
        else
        {
          map = group.CreateAttributeMap();
          map.setTargetObject(modelDO.getBaseObject());
        }
        map.CreateSourceColumn().setColumn(column);
      }
      // Each new group is queued for creation after the old ones were queued for deletion.
      mapDO.addCreateAction(group);
    }
  }

  /**
   * Gives the measure or dimension the source columns of its maps in the cube's map groups.
   */
  private void readSourceColumns(ModelDO modelDO)
  {
    for (Iterator groups = m_cubeDO.getModelObject().getSourceMapGroup().iterator(); groups.hasNext();)
    {
      Object group = groups.next();
      // Other kinds of map group are skipped.
      if (!(group instanceof CubeMapGroup))
        continue;
      // Measures are read from measure maps and dimensions from key maps.
      Vector maps = (modelDO instanceof MeasureDO)
        ? ((CubeMapGroup) group).getMeasureMaps() : ((CubeMapGroup) group).getKeyMaps();
      for (Iterator it = maps.iterator(); it.hasNext();)
      {
        ExternalSourceExpression map = (ExternalSourceExpression) it.next();
        // The target of a key map is its dimension; maps are matched to the object by identity.
        Object target = (map instanceof CubeDimensionSourceExpression)
          ? ((CubeDimensionSourceExpression) map).getDimension() : map.getTargetObject();
        if (target != modelDO.getBaseObject())
          continue;
        for (Iterator columns = map.getSourceColumns().iterator(); columns.hasNext();)
          modelDO.setColumn(((SourceColumn) columns.next()).getColumn());
      }
    }
  }

  private static final int NODE_X = 300;
  private static final int NODE_Y = 10;

  private CubeDO m_cubeDO;
  private ModelNode m_node;
}
