package oracle.olap.awm.dataobject.modeler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import oracle.AWXML.AW;
import oracle.AWXML.AWConnection;
import oracle.AWXML.BaseObject;
import oracle.AWXML.Cube;
import oracle.AWXML.CubeDimRef;
import oracle.AWXML.CubeMapGroup;
import oracle.AWXML.DerivedMeasure;
import oracle.AWXML.Measure;
import oracle.AWXML.MeasureSourceExpression;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;

/**
 * A cube of the model, with its dimensions, measures and calculated measures.
 */
public class CubeDO extends ModelDO
{
  public CubeDO()
  {
  }

  public CubeDO(BaseObject cube)
  {
    super(cube);
  }

  public Cube getModelObject()
  {
    return (Cube) getBaseObject();
  }

  /**
   * Makes a new cube in the model; it is created in the workspace when the object is.
   */
  public void createCube(AW aw)
  {
    setBaseObject(aw.createCube());
    setExists(false);
    // Drops the child lists cached for a previous cube, so they are rebuilt for the new one.
    resetVectors();
  }

  /**
   * Adds to the workspace's model the cube a model XML file defines, and creates it in the
   * workspace unless the model is kept in a file; null when the file defines no cube.
   */
  public static CubeDO createFromFile(WorkspaceDO workspaceDO, String fileName) throws Exception
  {
    Cube cube = (Cube) readObjectFromFile(workspaceDO, fileName, Cube.class);
    if (cube == null)
      return null;
    // The cube joins the model before its data object is made, so createModelObject sees it there.
    workspaceDO.getModelAW().addCube(cube);
    CubeDO cubeDO = new CubeDO(cube);
    cubeDO.setWorkspaceDO(workspaceDO);
    cubeDO.createModelObject();
    cubeDO.setExists(true);
    return cubeDO;
  }

  /**
   * The script that describes the cube to the database's OLAP catalog, in the schema of the
   * workspace's owner: the cube, the dimensions it uses (which the dimensions' own scripts
   * describe) and its measures, one call of the catalog's procedures a statement (the form
   * RunSQLDialog shows and runs). The flag the callers pass is not used.
   */
  public ArrayList generateCWM2Script(boolean flag)
  {
    Cube cube = getModelObject();
    String owner = getWorkspaceDO().getOwner();
    ArrayList script = new ArrayList();
    // The long name goes in twice. For SCOTT, SALES, long name Sales and short name Sls: execute
    // cwm2_olap_cube.create_cube('SCOTT', 'SALES', 'Sales', 'Sls', 'Sales').
    script.add(DimensionDO.catalogCall("cwm2_olap_cube.create_cube", owner, cube.getName(), cube.getLongName(),
                                       cube.getShortName(), cube.getLongName()));
    for (Iterator dims = cube.getCubeDimRefs().iterator(); dims.hasNext();)
      script.add(DimensionDO.catalogCall("cwm2_olap_cube.add_dimension_to_cube", owner, cube.getName(), owner,
                                         ((CubeDimRef) dims.next()).getDimension().getName()));
    for (Iterator measures = cube.getMeasures().iterator(); measures.hasNext();)
    {
      Measure measure = (Measure) measures.next();
      script.add(DimensionDO.catalogCall("cwm2_olap_measure.create_measure", owner, cube.getName(),
                                         measure.getName(), measure.getLongName(), measure.getShortName(),
                                         measure.getLongName()));
    }
    return script;
  }

  /**
   * Reads the cube again from the workspace, recursing into the objects below it when asked.
   */
  public void readDefinitions(boolean recurse)
  {
    AWConnection connection = getAWConnection();
    // Skipped without a connection or when the model comes from a file. The cached lists are
    // dropped either way.
    if (connection != null && getModelObject() != null && !isModelFromFile())
      getModelObject().readAWDefinitions(connection, recurse);
    resetVectors();
  }

  /**
   * Whether the cube is stored compressed; such a cube aggregates with its default definition.
   */
  public boolean getSparse()
  {
    // equalsIgnoreCase gives false for a null sparse type, so such a cube counts as not
    // compressed.
    return "COMPRESSED".equalsIgnoreCase(getModelObject().getSparseType());
  }

  /**
   * The dimensions of the cube in their order, as DimensionPreSummarizationDOs whose physical
   * order is their place, made on first use.
   */
  public Vector getDimensionDOs()
  {
    if (m_dimensionDOs == null)
    {
      m_dimensionDOs = new Vector();
      // Counts from 1 to match getPhysicalOrder. Three dimensions get 1, 2 and 3 in the cube's
      // order.
      int order = 1;
      for (Iterator it = getModelObject().getCubeDimRefs().iterator(); it.hasNext();)
      {
        DimensionPreSummarizationDO dimensionDO =
          new DimensionPreSummarizationDO(((CubeDimRef) it.next()).getDimension());
        dimensionDO.setWorkspaceDO(getWorkspaceDO());
        dimensionDO.setPhysicalOrder(order++);
        m_dimensionDOs.add(dimensionDO);
      }
    }
    return m_dimensionDOs;
  }

  /**
   * The stored measures of the cube, made on first use.
   */
  public Vector getMeasureDOs()
  {
    if (m_measureDOs == null)
    {
      m_measureDOs = new Vector();
      for (Iterator it = getModelObject().getMeasures().iterator(); it.hasNext();)
      {
        Measure measure = (Measure) it.next();
        // Derived measures are left to getDerivedMeasureDOs, so the two lists never overlap.
        if (measure instanceof DerivedMeasure)
          continue;
        MeasureDO measureDO = new MeasureDO(measure);
        measureDO.setWorkspaceDO(getWorkspaceDO());
        m_measureDOs.add(measureDO);
      }
    }
    return m_measureDOs;
  }

  /**
   * The calculated measures of the cube, made on first use.
   */
  public Vector getDerivedMeasureDOs()
  {
    if (m_derivedMeasureDOs == null)
    {
      m_derivedMeasureDOs = new Vector();
      for (Iterator it = getModelObject().getDerivedMeasures().iterator(); it.hasNext();)
      {
        DerivedMeasureDO measureDO = new DerivedMeasureDO((DerivedMeasure) it.next());
        measureDO.setWorkspaceDO(getWorkspaceDO());
        m_derivedMeasureDOs.add(measureDO);
      }
    }
    return m_derivedMeasureDOs;
  }

  /**
   * The default aggregation of the cube.
   */
  public AggregateDO getAggregateDO()
  {
    // A new data object on every call; it is not cached like the lists.
    AggregateDO aggregateDO = new AggregateDO(getModelObject().getDefaultAggregationDefinition());
    aggregateDO.setWorkspaceDO(getWorkspaceDO());
    return aggregateDO;
  }

  /**
   * The expression that maps the measure to its source, or null when the measure is not mapped.
   */
  public MeasureSourceExpression getMeasureMap(MeasureDO measureDO)
  {
    for (Iterator groups = getModelObject().getSourceMapGroup().iterator(); groups.hasNext();)
    {
      for (Iterator maps = ((CubeMapGroup) groups.next()).getMeasureMaps().iterator(); maps.hasNext();)
      {
        MeasureSourceExpression map = (MeasureSourceExpression) maps.next();
        // Matches by identity: the map must target this very model object, not an equal one.
        if (map.getTargetObject() == measureDO.getModelObject())
          return map;
      }
    }
    return null;
  }

  /**
   * Whether the cube can be built: some measure of it is mapped to a source.
   */
  public boolean isBuildable()
  {
    // Only stored measures count, so a cube whose only mapped measures are derived is not
    // buildable.
    for (Iterator it = getMeasureDOs().iterator(); it.hasNext();)
    {
      if (getMeasureMap((MeasureDO) it.next()) != null)
        return true;
    }
    return false;
  }

  public void init()
  {
    super.init();
    // Init drops the cached lists so they are rebuilt from the model on next use.
    resetVectors();
  }

  private void resetVectors()
  {
    m_dimensionDOs = null;
    m_measureDOs = null;
    m_derivedMeasureDOs = null;
  }

  private Vector m_dimensionDOs;
  private Vector m_measureDOs;
  private Vector m_derivedMeasureDOs;

  /**
   * Points the BI Beans definitions of the cube's derived measures at the schema: a name that the
   * cube's own schema qualifies is qualified by the given schema instead.
   */
  public static void updateAWCubeDerivedMeasure(Cube cube, String schema)
  {
    String oldSchema = cube.getSchema();
    // Nothing changes when either schema is null or the two differ only in case.
    if (oldSchema == null || schema == null || oldSchema.equalsIgnoreCase(schema))
      return;
    // The lookbehind stops a match inside a longer name. Moving from SH to NEW turns sh.SALES into
    // NEW.SALES but leaves XSH.SALES alone. quote keeps the dot and any $ or # literal.
    java.util.regex.Pattern qualified = java.util.regex.Pattern.compile(
      "(?<![\\w$#])" + java.util.regex.Pattern.quote(oldSchema + "."),
      java.util.regex.Pattern.CASE_INSENSITIVE);
    // quoteReplacement keeps a $ or backslash in the schema name from being read as a group
    // reference.
    String replacement = java.util.regex.Matcher.quoteReplacement(schema + ".");
    for (Iterator it = cube.getDerivedMeasures().iterator(); it.hasNext();)
    {
      DerivedMeasure measure = (DerivedMeasure) it.next();
      if (measure.getBIBeansDefinition() != null)
        measure.setBIBeansDefinition(qualified.matcher(measure.getBIBeansDefinition()).replaceAll(replacement));
      if (measure.getBeanInput() != null)
        measure.setBeanInput(qualified.matcher(measure.getBeanInput()).replaceAll(replacement));
    }
  }
}
