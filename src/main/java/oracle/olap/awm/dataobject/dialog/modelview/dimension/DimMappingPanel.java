package oracle.olap.awm.dataobject.dialog.modelview.dimension;

import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import oracle.AWXML.AWObject;
import oracle.AWXML.Attribute;
import oracle.AWXML.AttributeProjection;
import oracle.AWXML.AttributeSourceExpression;
import oracle.AWXML.Dimension;
import oracle.AWXML.DimensionKeySourceExpression;
import oracle.AWXML.DimensionMapGroup;
import oracle.AWXML.ExternalSourceExpression;
import oracle.AWXML.Hierarchy;
import oracle.AWXML.Level;
import oracle.AWXML.SourceColumn;
import oracle.bali.dbUI.graph.jle.JLENodeWindow;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.Mapping.MappingPanel;
import oracle.olap.awm.dataobject.dialog.modelview.Mapping.ModelNode;
import oracle.olap.awm.dataobject.dialog.modelview.Mapping.ModelPort;
import oracle.olap.awm.dataobject.modeler.AttributeDO;
import oracle.olap.awm.dataobject.modeler.DimensionDO;
import oracle.olap.awm.dataobject.modeler.LevelDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;

/**
 * The mapping of a dimension of the model: the source tables on the left, and on the canvas the
 * dimension as a node with a port for each of its levels and each of its attributes, each holding
 * the source columns its map groups (of the dimension, its levels and its hierarchy levels) give
 * it. A map group of a dimension loads the members of one level from one source, with the
 * attributes that source gives.
 */
public class DimMappingPanel extends MappingPanel
{
  public DimMappingPanel(PropertyViewer viewer)
  {
    super(viewer);
  }

  /**
   * Draws the dimension with its levels and attributes, their source columns read from the
   * dimension's map groups.
   */
  public void initialiseFieldsFast(DataObject dataObject)
  {
    super.initialiseFieldsFast(dataObject);
    ModelDO mapDO = (ModelDO) dataObject;
    m_dimensionDO = new DimensionDO(mapDO.getBaseObject());
    m_dimensionDO.setWorkspaceDO(mapDO.getWorkspaceDO());
    // Rebuilt on each initialise, so isMappingValid never accepts attributes of a dimension shown
    // earlier.
    m_attributeDOs = new Vector();
    // Removes the node from the previous initialise, so the canvas holds a single dimension node.
    if (m_node != null)
      getCanvas().removeNode(m_node);

    m_node = ModelNode.createModelNode(null, mapDO);
    // Ports are added for the levels first, in the dimension's level order, then for the
    // attributes.
    for (Iterator it = m_dimensionDO.getLevelDOVector().iterator(); it.hasNext();)
    {
      LevelDO levelDO = (LevelDO) it.next();
      readSourceColumns(levelDO);
      m_node.addPort(ModelPort.createLeaf(m_node, levelDO));
    }
    for (Iterator it = m_dimensionDO.getModelObject().getAttributes().iterator(); it.hasNext();)
    {
      AttributeDO attributeDO = new AttributeDO((Attribute) it.next());
      attributeDO.setWorkspaceDO(mapDO.getWorkspaceDO());
      m_attributeDOs.add(attributeDO);
      readSourceColumns(attributeDO);
      m_node.addPort(ModelPort.createLeaf(m_node, attributeDO));
    }
    JLENodeWindow window = getCanvas().addNode(m_node);
    window.setItemLocation(NODE_X, NODE_Y);
    drawLinks(m_node);
  }

  /**
   * A level of the dimension may be mapped to a column of any table, each starting a map group;
   * an attribute only to a column of a table that some level of the dimension is mapped from too,
   * whose group then carries it. Objects of other dimensions are never valid here.
   */
  public boolean isMappingValid(ModelDO modelDO)
  {
    if (m_dimensionDO == null)
      return false;
    Vector levels = m_dimensionDO.getLevelDOVector();
    // A level is valid only if it is in this dimension's level vector. A level of another
    // dimension fails the contains test.
    if (modelDO instanceof LevelDO)
      return levels.contains(modelDO);
    // Any other object must be one of this dimension's attributes.
    if (!m_attributeDOs.contains(modelDO))
      return false;
    // An attribute with no source columns is valid. Otherwise the table of each of its columns
    // must equal, ignoring case, the table of some level's column.
    for (Iterator columns = modelDO.getSourceColumns().iterator(); columns.hasNext();)
    {
      String table = ModelDO.extractQualifiedTableName((String) columns.next());
      boolean keyed = false;
      for (Iterator it = levels.iterator(); it.hasNext() && !keyed;)
      {
        for (Iterator keys = ((ModelDO) it.next()).getSourceColumns().iterator(); keys.hasNext() && !keyed;)
          keyed = ModelDO.extractQualifiedTableName((String) keys.next()).equalsIgnoreCase(table);
      }
      if (!keyed)
        return false;
    }
    return true;
  }

  /**
   * Writes the mapping into the model on Apply: the map groups of the levels are replaced by one
   * for each mapped level, keyed by its columns; the lowest level mapped from the table of an
   * attribute's column carries it, through its projection on the level. Their deletes and creates
   * are queued for the update.
   */
  public void populateDataObject(DataObject dataObject)
  {
    ModelDO mapDO = (ModelDO) dataObject;
    mapDO.getWorkspaceDO().setCurrent();
    // This is a copy. Each attribute is removed from it once a group takes it, so it joins one
    // group only. Attributes left after the loop are written to no group.
    Vector attributes = new Vector(m_attributeDOs);
    Vector levels = new Vector(m_dimensionDO.getLevelDOVector());
    // Walked bottom-up (the vector lists levels top-down), so the lowest level mapped from a table
    // claims that table's attributes first.
    Collections.reverse(levels);
    for (Iterator it = levels.iterator(); it.hasNext();)
    {
      LevelDO levelDO = (LevelDO) it.next();
      Level level = levelDO.getModelObject();
      // Iterates over a copy, because the level's own list is shrunk inside the loop.
      for (Iterator groups = new Vector(level.getSourceMapGroup()).iterator(); groups.hasNext();)
      {
        DimensionMapGroup group = (DimensionMapGroup) groups.next();
        // Every old group is queued for deletion, so a level with no columns ends with no map
        // group at all.
        mapDO.addDeleteAction(group);
        level.getSourceMapGroup().remove(group);
      }
      if (levelDO.getSourceColumns().isEmpty())
        continue;
      DimensionMapGroup group = level.createSourceDimensionMapGroup();
      DimensionKeySourceExpression key = group.CreateKeyMap();
      for (Iterator columns = levelDO.getSourceColumns().iterator(); columns.hasNext();)
        key.CreateSourceColumn().setColumn((String) columns.next());
      // Attributes are matched against the table of getSourceColumnName only.
      String table = ModelDO.extractQualifiedTableName(levelDO.getSourceColumnName());
      for (Iterator ats = attributes.iterator(); ats.hasNext();)
      {
        AttributeDO attributeDO = (AttributeDO) ats.next();
        String column = attributeDO.getSourceColumnName();
        // An attribute with no column, or with a column of another table, stays for a later level.
        if (column == null || !ModelDO.extractQualifiedTableName(column).equalsIgnoreCase(table))
          continue;
        ats.remove();
        AttributeProjection projection = level.findAttributeProjection(attributeDO.getModelObject());
        // An existing projection of the attribute on this level is reused. Only a new projection
        // is queued for creation.
        if (projection == null)
        {
          projection = level.createAttributeProjection();
          projection.setName(attributeDO.getName());
          projection.setAttribute(attributeDO.getModelObject());
          mapDO.addCreateAction(projection);
        }
        AttributeSourceExpression map = group.CreateAttributeMap();
        map.setTargetObject(projection);
        map.CreateSourceColumn().setColumn(column);
      }
      mapDO.addCreateAction(group);
    }
  }

  /**
   * Gives the level or attribute the source columns of its maps in the dimension's map groups.
   */
  private void readSourceColumns(ModelDO modelDO)
  {
    for (Iterator groups = mapGroups().iterator(); groups.hasNext();)
    {
      Object group = groups.next();
      // Only DimensionMapGroups carry key and attribute maps. Other groups are skipped.
      if (!(group instanceof DimensionMapGroup))
        continue;
      DimensionMapGroup mapGroup = (DimensionMapGroup) group;
      Vector maps = new Vector(mapGroup.getAttributeMaps());
      // The key map is read along with the attribute maps, so levels get their key columns.
      if (mapGroup.getKeyMap() != null)
        maps.add(mapGroup.getKeyMap());
      for (Iterator it = maps.iterator(); it.hasNext();)
      {
        ExternalSourceExpression map = (ExternalSourceExpression) it.next();
        // A key map's target is its level. An attribute map targets a projection, and it is
        // compared through that projection's attribute.
        Object target = (map instanceof DimensionKeySourceExpression)
          ? ((DimensionKeySourceExpression) map).getLevel() : map.getTargetObject();
        if (target instanceof AttributeProjection)
          target = ((AttributeProjection) target).getAttribute();
        // Compares by identity with the level's or attribute's base object.
        if (target != modelDO.getBaseObject())
          continue;
        for (Iterator columns = map.getSourceColumns().iterator(); columns.hasNext();)
          modelDO.setColumn(((SourceColumn) columns.next()).getColumn());
      }
    }
  }

  /**
   * The map groups of the dimension: its own, its levels', its hierarchies' and those of their
   * hierarchy levels.
   */
  private Vector mapGroups()
  {
    Dimension dimension = m_dimensionDO.getModelObject();
    Vector owners = new Vector();
    owners.add(dimension);
    owners.addAll(dimension.getLevels());
    for (Iterator it = dimension.getHierarchies().iterator(); it.hasNext();)
    {
      Hierarchy hierarchy = (Hierarchy) it.next();
      owners.add(hierarchy);
      owners.addAll(hierarchy.getHierarchyLevels());
    }
    Vector groups = new Vector();
    for (Iterator it = owners.iterator(); it.hasNext();)
      groups.addAll(((AWObject) it.next()).getSourceMapGroup());
    return groups;
  }

  private static final int NODE_X = 300;
  private static final int NODE_Y = 10;

  private DimensionDO m_dimensionDO;
  private Vector m_attributeDOs;
  private ModelNode m_node;
}
