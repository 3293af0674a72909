package oracle.olap.awm.dataobject.modeler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import oracle.AWXML.AW;
import oracle.AWXML.BaseObject;
import oracle.AWXML.Dimension;
import oracle.AWXML.Hierarchy;
import oracle.AWXML.HierarchyLevelAssociation;
import oracle.AWXML.Level;
import oracle.AWXML.AWConnection;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;

/**
 * A dimension of the model, with its levels and hierarchies.
 */
public class DimensionDO extends ModelDO
{
  public DimensionDO()
  {
  }

  public DimensionDO(BaseObject dimension)
  {
    super(dimension);
  }

  public Dimension getModelObject()
  {
    return (Dimension) getBaseObject();
  }

  /**
   * Adds to the workspace's model the dimension a model XML file defines, and creates it in the
   * workspace unless the model is kept in a file; null when the file defines no dimension.
   */
  public static DimensionDO createFromFile(WorkspaceDO workspaceDO, String fileName) throws Exception
  {
    Dimension dimension = (Dimension) readObjectFromFile(workspaceDO, fileName, Dimension.class);
    if (dimension == null)
      return null;
    workspaceDO.getModelAW().addDimension(dimension);
    DimensionDO dimensionDO = new DimensionDO(dimension);
    dimensionDO.setWorkspaceDO(workspaceDO);
    dimensionDO.createModelObject();
    dimensionDO.setExists(true);
    return dimensionDO;
  }

  /**
   * The script that describes the dimension to the database's OLAP catalog, in the schema of the
   * workspace's owner: the dimension, its levels, each hierarchy with its levels from the top down,
   * and the default hierarchy, one call of the catalog's procedures a statement (the form
   * RunSQLDialog shows and runs). The flag the callers pass is not used.
   */
  public ArrayList generateCWM2Script(boolean flag)
  {
    Dimension dimension = getModelObject();
    String owner = getWorkspaceDO().getOwner();
    String name = dimension.getName();
    ArrayList script = new ArrayList();
    script.add(catalogCall("cwm2_olap_dimension.create_dimension", owner, name, dimension.getLongName(),
                           dimension.getPluralName(), dimension.getShortName(), dimension.getLongName(),
                           dimension.isTime() ? "TIME" : null));
    for (Iterator levels = dimension.getLevels().iterator(); levels.hasNext();)
    {
      Level level = (Level) levels.next();
      script.add(catalogCall("cwm2_olap_level.create_level", owner, name, level.getName(), level.getLongName(),
                             level.getPluralName(), level.getShortName(), level.getLongName()));
    }
    for (Iterator hierarchies = dimension.getHierarchies().iterator(); hierarchies.hasNext();)
    {
      Hierarchy hierarchy = (Hierarchy) hierarchies.next();
      script.add(catalogCall("cwm2_olap_hierarchy.create_hierarchy", owner, name, hierarchy.getName(),
                             hierarchy.getLongName(), hierarchy.getShortName(), hierarchy.getLongName(),
                             hierarchy.getType()));
      // The first level goes in with a NULL parent, and each later one with the level before it.
      // Levels YEAR, QUARTER, MONTH give (YEAR, NULL), (QUARTER, YEAR), (MONTH, QUARTER). This
      // relies on the levels being listed from the top down.
      String parent = null;
      for (Iterator levels = hierarchy.getHierarchyLevels().iterator(); levels.hasNext();)
      {
        String level = ((HierarchyLevelAssociation) levels.next()).getLevel().getName();
        script.add(catalogCall("cwm2_olap_level.add_level_to_hierarchy", owner, name, hierarchy.getName(),
                               level, parent));
        parent = level;
      }
      // One statement per hierarchy flagged default, so several flagged hierarchies give several
      // calls.
      if (hierarchy.getIsDefault())
        script.add(catalogCall("cwm2_olap_dimension.set_default_display_hierarchy", owner, name,
                               hierarchy.getName()));
    }
    return script;
  }

  /** execute PROCEDURE('a', NULL, ...): a call of the OLAP catalog with its values written in. */
  static String catalogCall(String procedure, String... values)
  {
    StringBuffer call = new StringBuffer("execute ").append(procedure).append("(");
    for (int i = 0; i < values.length; i++)
    {
      call.append(i == 0 ? "" : ", ");
      // Quotes are doubled and null becomes bare NULL. catalogCall("p", "O'NEIL", null) gives
      // execute p('O''NEIL', NULL); with no values it gives execute p().
      call.append(values[i] == null ? "NULL" : "'" + values[i].replace("'", "''") + "'");
    }
    return call.append(")").toString();
  }

  /**
   * Makes a new dimension in the model; it is created in the workspace when the object is.
   */
  public void createDim(AW aw)
  {
    setBaseObject(aw.createDimension());
    setExists(false);
    resetVectors();
  }

  /**
   * Reads the dimension again from the workspace, with the objects it holds.
   */
  public void readDefinitions()
  {
    AWConnection connection = getAWConnection();
    // Skipped without a connection or for a model kept in a file. The caches are dropped either
    // way.
    if (connection != null && getModelObject() != null && !isModelFromFile())
      getModelObject().readAWDefinitions(connection, true);
    resetVectors();
  }

  /**
   * The levels of the dimension, read from the model on first use.
   */
  public Vector getLevelDOVector()
  {
    if (m_levelDOs == null)
    {
      m_levelDOs = new Vector();
      // With no model object, an empty list is cached. Levels set later appear only after
      // resetVectors runs through createDim, readDefinitions or init.
      if (getModelObject() != null)
        for (Iterator it = getModelObject().getLevels().iterator(); it.hasNext();)
        {
          LevelDO levelDO = new LevelDO((Level) it.next());
          levelDO.setWorkspaceDO(getWorkspaceDO());
          m_levelDOs.add(levelDO);
        }
    }
    return m_levelDOs;
  }

  /**
   * The hierarchies of the dimension, read from the model on first use.
   */
  public Vector getHierarchyDOVector()
  {
    if (m_hierarchyDOs == null)
    {
      m_hierarchyDOs = new Vector();
      if (getModelObject() != null)
        for (Iterator it = getModelObject().getHierarchies().iterator(); it.hasNext();)
        {
          HierarchyDO hierarchyDO = new HierarchyDO((Hierarchy) it.next());
          hierarchyDO.setWorkspaceDO(getWorkspaceDO());
          m_hierarchyDOs.add(hierarchyDO);
        }
    }
    return m_hierarchyDOs;
  }

  /**
   * Selects or clears the dimension with all its levels, hierarchies and hierarchy levels.
   */
  public void setSelectedAll(boolean selected)
  {
    setSelected(selected);
    // Builds the level and hierarchy lists if they are not cached yet.
    for (Iterator it = getLevelDOVector().iterator(); it.hasNext();)
      ((LevelDO) it.next()).setSelected(selected);
    for (Iterator it = getHierarchyDOVector().iterator(); it.hasNext();)
    {
      HierarchyDO hierarchyDO = (HierarchyDO) it.next();
      hierarchyDO.setSelected(selected);
      for (Iterator hl = hierarchyDO.getHierarchyLevelDOVector().iterator(); hl.hasNext();)
        ((HierarchyLevelDO) hl.next()).setSelected(selected);
    }
  }

  /**
   * Whether the dimension has data to load: it, or one of its levels, is mapped to a source.
   */
  public boolean isDataLoaded()
  {
    if (getModelObject() == null)
      return false;
    boolean mapped = !getModelObject().getSourceMapGroup().isEmpty();
    for (Object level : getModelObject().getLevels())
      mapped = mapped || !((oracle.AWXML.AWObject) level).getSourceMapGroup().isEmpty();
    return mapped;
  }

  public void init()
  {
    super.init();
    resetVectors();
  }

  /**
   * Equal to another DimensionDO that stands for the same dimension.
   */
  public boolean equals(Object obj)
  {
    // A DimensionDO with no base object equals nothing, not even itself. Subclasses equal a
    // DimensionDO standing for the same dimension.
    return obj instanceof DimensionDO && getBaseObject() != null
        && getBaseObject() == ((DimensionDO) obj).getBaseObject();
  }

  public int hashCode()
  {
    // Falls back to the object's identity hash when there is no base object, in line with equals.
    return getBaseObject() == null ? System.identityHashCode(this) : getBaseObject().hashCode();
  }

  private void resetVectors()
  {
    m_levelDOs = null;
    m_hierarchyDOs = null;
  }

  private Vector m_levelDOs;
  private Vector m_hierarchyDOs;
}
