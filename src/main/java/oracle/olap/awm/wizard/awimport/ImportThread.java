package oracle.olap.awm.wizard.awimport;

import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.SwingUtilities;

import oracle.AWAction.BuildDatabase;
import oracle.AWAction.Interaction;
import oracle.AWXML.AW;
import oracle.AWXML.AWConnection;
import oracle.AWXML.BaseObject;
import oracle.AWXML.Cube;
import oracle.AWXML.CubeDimensionSourceExpression;
import oracle.AWXML.CubeMapGroup;
import oracle.AWXML.Dimension;
import oracle.AWXML.ExtendedProperty;
import oracle.AWXML.Hierarchy;
import oracle.AWXML.Level;
import oracle.AWXML.Measure;
import oracle.AWXML.MeasureSourceExpression;
import oracle.jdbc.OracleConnection;
import oracle.olap.awm.businessobject.olapcatalog.DimensionBO;
import oracle.olap.awm.businessobject.olapcatalog.HierarchyBO;
import oracle.olap.awm.businessobject.olapcatalog.LevelBO;
import oracle.olap.awm.businessobject.olapcatalog.MeasureBO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.dataobject.olapcatalog.DimensionDO;
import oracle.olap.awm.dataobject.olapcatalog.HierarchyDO;
import oracle.olap.awm.dataobject.olapcatalog.LevelDO;
import oracle.olap.awm.dataobject.olapcatalog.MeasureDO;
import oracle.olap.awm.ui.wizard.WizardThread;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Imports the chosen cubes of the OLAP catalog into the workspace, off the event thread: the
 * workspace is created first when it does not exist (run when the import runs now, and written to
 * the script file when scripts are saved), then each cube is handed to importCube. A stop request
 * is honoured before the next cube. Progress goes to the processing page.
 */
public class ImportThread extends WizardThread
{
  public ImportThread(Connection conn, WorkspaceDO workspaceDO, Vector importCandidates,
                      ImportWizard wizard, PageProcessObjects page)
  {
    super("ImportThread");
    m_conn = conn;
    m_workspaceDO = workspaceDO;
    m_candidates = importCandidates;
    m_wizard = wizard;
    m_page = page;
  }

  /**
   * Asks the import to stop before its next cube.
   */
  public void stopImport()
  {
    // Read from the worker thread, which is why the flag is volatile. A cube already under way is
    // finished first.
    m_stop = true;
  }

  public void run()
  {
    try
    {
      if (!m_workspaceDO.exists())
      {
        String command = "aw create " + m_workspaceDO.getQualifiedName();
        updateBannerLabel(m_workspaceDO.getQualifiedName());
        addToLog(command);
        // Single quotes are doubled to fit inside the SQL string literal, e.g. "exec
        // dbms_aw.execute('aw create X');". The script line is kept even when the command is not
        // run now.
        m_script.append("exec dbms_aw.execute('").append(command.replace("'", "''")).append("');\n");
        if (m_wizard.getRunAWCreateNow())
          m_workspaceDO.create(m_conn);
      }
      boolean succeeded = true;
      for (int i = 0; i < m_candidates.size(); i++)
      {
        // Stopping goes through the general catch below: the message is logged, the work is rolled
        // back and failure is reported, and no script is saved.
        if (m_stop)
          throw new Exception(ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.CANCELLED_LOG_ENTRY"));
        ImportCandidate candidate = (ImportCandidate)m_candidates.get(i);
        updateBannerLabel(candidate.getDataObject().getName());
        // A failed cube does not stop the rest; it only makes the overall result a failure.
        if (!importCube(candidate))
          succeeded = false;
        // Integer percent after each cube, e.g. for 3 cubes: 33, 66, 100. With no candidates the
        // loop, and so the division, never runs.
        updateProgress((i + 1) * 100 / m_candidates.size());
      }
      if (m_wizard.getRunAWCreateNow())
        m_conn.commit();
      // The script is written after the commit. A failure writing it lands in the general catch
      // and reports failure.
      saveScript();
      updateBannerLabel(ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.DONE_PROCESSING"));
      finish(succeeded);
    }
    catch (SQLException e)
    {
      displaySQLException(m_conn, e, ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.EXCEPTION"));
      rollback();
      finish(false);
    }
    catch (Exception e)
    {
      addToLog(e.getMessage() == null ? e.toString() : e.getMessage());
      rollback();
      finish(false);
    }
  }

  /**
   * Adds the candidate's catalog cube to the workspace (see addCatalogCube) and marks the
   * candidate with the outcome.
   */
  private boolean importCube(ImportCandidate candidate)
  {
    StringBuffer log = new StringBuffer();
    boolean done = addCatalogCube(m_conn, m_workspaceDO, (CubeDO)candidate.getDataObject(), log, m_wizard);
    addToLog(log.toString());
    candidate.setStatus(done ? ImportCandidate.IMPORT_SUCCEEDED : ImportCandidate.IMPORT_FAILED);
    return done;
  }

  /**
   * Makes the OLAP catalog's cube in the workspace, through the OLAP engine's XML model: each
   * dimension of the cube, with its levels, that the workspace does not hold yet, then the cube
   * with its dimensions and measures, or, when the workspace holds the cube already, the measures
   * it lacks. Each object made is marked with the catalog object it comes from (its tools
   * properties SOURCE_OWNER and SOURCE_NAME, which the catalog's views of the workspace show),
   * and the workspace is updated. Each object made, or the engine's error that ends the cube, is
   * written to the log.
   */
  public static boolean addCatalogCube(Connection conn, WorkspaceDO workspaceDO, CubeDO cubeDO,
                                       StringBuffer log)
  {
    // With no options there are no map groups or hierarchies, uniqueness is left as it is, and
    // nothing is loaded.
    return addCatalogCube(conn, workspaceDO, cubeDO, log, null);
  }

  /**
   * As above, and with the import wizard's options: a dimension made is given the catalog's
   * hierarchies and, for its levels and the new cube's measures, the tables and columns the catalog
   * maps them to (the map groups a build reads); its members are unique across levels as the
   * options say, and when they say to load now, the dimensions made (and with them the cube) are
   * loaded through the engine's build.
   */
  public static boolean addCatalogCube(Connection conn, WorkspaceDO workspaceDO, CubeDO cubeDO,
                                       StringBuffer log, ImportWizard options)
  {
    try
    {
      AWConnection engine = new AWConnection((OracleConnection)conn);
      AW aw = new AW();
      aw.setName(workspaceDO.getQualifiedName());
      aw.Attach(engine, "RW");
      Cube cube = aw.createCube();
      name(cube, cubeDO.getName(), cubeDO.getDisplayName(), cubeDO.getDisplayName(), cubeDO.getDescription());
      // The existence check runs before any dimension or measure is added to the cube object.
      boolean cubeExists = holds(engine, aw, cube);
      Vector dimensions = DimensionBO.getDimensionsUsedByCube(conn, cubeDO);
      Vector cubeDimensions = new Vector(), built = new Vector();
      for (int i = 0; i < dimensions.size(); i++)
      {
        DimensionDO dimensionDO = (DimensionDO)dimensions.get(i);
        Dimension dimension = aw.createDimension();
        name(dimension, dimensionDO.getName(), dimensionDO.getDisplayName(), dimensionDO.getPluralName(),
             dimensionDO.getDescription());
        // Every dimension is added here, held or not, so this vector lines up index for index with
        // dimensions for factKeys.
        cubeDimensions.addElement(dimension);
        if (!holds(engine, aw, dimension))
        {
          Vector levels = LevelBO.getLevelsForDimension(conn, dimensionDO);
          Hashtable made = new Hashtable();
          for (int j = 0; j < levels.size(); j++)
          {
            LevelDO levelDO = (LevelDO)levels.get(j);
            Level level = dimension.createLevel();
            name(level, levelDO.getName(), levelDO.getDisplayName(), levelDO.getPluralName(),
                 levelDO.getDescription());
            // Levels are kept by catalog name so the hierarchies below can find them.
            made.put(levelDO.getName(), level);
            // The source column is written as owner.table.column, and only when the catalog names
            // a column.
            if (options != null && levelDO.fgetColumnName() != null)
              level.createSourceDimensionMapGroup().CreateKeyMap().CreateSourceColumn().setColumn(
                levelDO.fgetLevelTableOwner() + "." + levelDO.fgetLevelTableName() + "." + levelDO.fgetColumnName());
          }
          if (options != null)
          {
            // The option's value is passed as it stands.
            dimension.setIsNativeKeyUnique(options.getNonUniqueDimensionValues());
            Vector hierarchies = HierarchyBO.getHierarchiesForDimension(conn, dimensionDO);
            for (int j = 0; j < hierarchies.size(); j++)
            {
              HierarchyDO hierarchyDO = (HierarchyDO)hierarchies.get(j);
              Hierarchy hierarchy = dimension.createHierarchy();
              name(hierarchy, hierarchyDO.getName(), hierarchyDO.getDisplayName(), null, hierarchyDO.getDescription());
              for (Iterator l = hierarchyDO.fgetLevelVector().iterator(); l.hasNext(); )
              {
                Level level = (Level)made.get(((LevelDO)l.next()).getName());
                // Hierarchy levels not made for this dimension are skipped.
                if (level != null)
                  hierarchy.createHierarchyLevelAssociation().setLevel(level);
              }
            }
            // Only dimensions made here, and only with options, are queued for a load.
            built.addElement(dimension);
          }
          dimension.Create(engine);
          // The dimension is created first, since the properties marked on it refer to it.
          markSource(engine, aw, dimension, dimensionDO.getOwner(), dimensionDO.getName());
          log.append("Dimension ").append(dimensionDO.getName()).append('\n');
        }
        if (!cubeExists)
          cube.createCubeDimRef().setDimension(dimension);
      }
      Vector measures = MeasureBO.getMeasuresForCube(conn, cubeDO.getOwner(), cubeDO.getName());
      Vector made = new Vector();
      CubeMapGroup group = null;
      for (int i = 0; i < measures.size(); i++)
      {
        MeasureDO measureDO = (MeasureDO)measures.get(i);
        Measure measure = cube.createMeasure();
        name(measure, measureDO.getName(), measureDO.getDisplayName(), measureDO.getDisplayName(),
             measureDO.getDescription());
        measure.setDataType("DECIMAL");
        // For a cube the workspace holds, a measure it already has is dropped again, so only
        // missing measures are made. For a new cube every measure is kept.
        if (!cubeExists || !holds(engine, aw, measure))
          made.addElement(measure);
        else
          cube.removeMeasure(measure);
        // a new cube's measures are loaded from their fact table columns, at the keys of its
        // dimensions' levels there
        if (options != null && !cubeExists && measureDO.getFactTableColumnName() != null)
        {
          // The map group is built once, and only when some measure has a fact column.
          if (group == null)
            group = factKeys(cube, dimensions, cubeDimensions);
          MeasureSourceExpression map = group.CreateAttributeMap();
          map.setTargetObject(measure);
          map.CreateSourceColumn().setColumn(measureDO.getFactTableOwner() + "." + measureDO.getFactTableName() + "."
                                             + measureDO.getFactTableColumnName());
        }
      }
      if (!cubeExists)
      {
        cube.Create(engine);
        markSource(engine, aw, cube, cubeDO.getOwner(), cubeDO.getName());
        log.append("Cube ").append(cubeDO.getName()).append('\n');
      }
      for (int i = 0; i < made.size(); i++)
      {
        Measure measure = (Measure)made.get(i);
        // A new cube's measures were created with the cube; only for an existing cube is each
        // created on its own.
        if (cubeExists)
          measure.Create(engine);
        markSource(engine, aw, measure, cubeDO.getOwner(), measure.getName());
        log.append("Measure ").append(cubeDO.getName()).append('.').append(measure.getName()).append('\n');
      }
      // Commits the engine's changes to the workspace before any load.
      engine.executeCommand("update");
      // The cube is loaded only when it is new and the option says to load cubes.
      if (options != null && options.getRefreshCubeAndDimension() && !cubeExists)
        built.addElement(cube);
      if (options != null && options.getRunAWCreateNow() && !built.isEmpty()
          && (options.getRefreshCubeAndDimension() || options.getRefreshDimension()))
      {
        Interaction action = new Interaction();
        action.setConnection(engine);
        BuildDatabase build = new BuildDatabase(action);
        build.setAWName(aw.getName());
        for (int i = 0; i < built.size(); i++)
          build.addBuildList((BaseObject)built.get(i));
        build.Execute();
        engine.executeCommand("update");
        for (int i = 0; i < built.size(); i++)
          log.append("Loaded ").append(((BaseObject)built.get(i)).getName()).append('\n');
      }
      return true;
    }
    catch (Exception e)
    {
      // The log line reads "CUBE: message" and adds ": cause" when the cause has a message.
      log.append(cubeDO.getName()).append(": ").append(e.getMessage() == null ? e.toString() : e.getMessage());
      if (e.getCause() != null && e.getCause().getMessage() != null)
        log.append(": ").append(e.getCause().getMessage());
      log.append('\n');
      return false;
    }
  }

  /**
   * The cube's map group, with the key of each dimension the fact table holds: the column of the
   * level that the catalog's fact table mapping names.
   */
  private static CubeMapGroup factKeys(Cube cube, Vector dimensionDOs, Vector dimensions)
  {
    CubeMapGroup group = cube.createSourceCubeMapGroup();
    for (int i = 0; i < dimensionDOs.size(); i++)
    {
      for (Iterator m = ((DimensionDO)dimensionDOs.get(i)).fgetHierarchyLevelToFactMappingVector().iterator(); m.hasNext(); )
      {
        DimensionDO.HierarchyLevelToFactMapping fact = (DimensionDO.HierarchyLevelToFactMapping)m.next();
        Dimension dimension = (Dimension)dimensions.get(i);
        Level level = dimension.FindLevel(fact.m_levelName);
        // When the workspace already held this dimension, it has no level made here, so a level
        // object with that name stands in.
        if (level == null)
        {
          // a dimension the workspace held already: its level, by name
          level = new Level(dimension);
          level.setName(fact.m_levelName);
        }
        CubeDimensionSourceExpression key = group.CreateKeyMap();
        key.addLevel(level);
        key.CreateSourceColumn().setColumn(fact.m_factTableOwner + "." + fact.m_factTableName + "." + fact.m_factTableColumn);
      }
    }
    return group;
  }

  private static void name(BaseObject object, String name, String displayName, String pluralName,
                           String description)
  {
    object.setName(name);
    // The order matters: the long and plural names fall back to the short name set here. E.g. name
    // SALES with no display name and no description gives SALES for the short, long and plural
    // names.
    object.setShortName(displayName == null ? name : displayName);
    object.setLongName(description == null || description.length() == 0 ? object.getShortName() : description);
    object.setPluralName(pluralName == null ? object.getShortName() : pluralName);
  }

  /** Whether the workspace holds the object already. */
  private static boolean holds(AWConnection engine, AW aw, BaseObject object)
  {
    // Asks the engine whether "AWNAME!id" exists; the answer is compared, trimmed and with case
    // ignored, to YES.
    return "YES".equalsIgnoreCase(engine.executeCommand("show exists('" + aw.getName() + "!" + object.getId() +
                                                        "')").trim());
  }

  private static void markSource(AWConnection engine, AW aw, BaseObject object, String owner, String name)
  {
    String[][] parts = { { "SOURCE_OWNER", owner }, { "SOURCE_NAME", name } };
    for (int i = 0; i < parts.length; i++)
    {
      // The property is named after the object, e.g. SALES_SOURCE_OWNER.
      ExtendedProperty property = aw.createExtendedProperty(object.getName() + "_" + parts[i][0], "AWM",
                                                            parts[i][0], object);
      property.setExtensionValue(parts[i][1]);
      property.Create(engine);
    }
  }

  private void saveScript() throws IOException
  {
    // No file is written unless scripts are saved and a file name is set.
    if (!m_wizard.getSaveAWCreateScripts() || m_wizard.getAWScriptFileName() == null)
      return;
    FileWriter writer = new FileWriter(m_wizard.getAWScriptFileName());
    try
    {
      writer.write(m_script.toString());
    }
    finally
    {
      // The file is closed even when the write fails.
      writer.close();
    }
  }

  private void rollback()
  {
    try
    {
      m_conn.rollback();
    }
    catch (SQLException e)
    {
      addToLog(e.toString());
    }
  }

  private void finish(final boolean succeeded)
  {
    // The log is copied on this thread before it is handed to the event thread.
    final String log = m_log.toString();
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        if (succeeded)
          m_page.importSucceeded(log);
        else
          m_page.importFailed(log);
      }
    });
  }

  private void updateProgress(final int percent)
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        m_page.updateUI(null, null, percent, null);
      }
    });
  }

  public void addToLog(String text)
  {
    // A newline is added only when the text lacks one, so each entry ends a line.
    final String line = text.endsWith("\n") ? text : text + "\n";
    m_log.append(line);
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        m_page.updateUI(null, null, -1, line);
      }
    });
  }

  public void updateBannerLabel(final String text)
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        m_page.updateUI(text, null, -1, null);
      }
    });
  }

  private final Connection m_conn;
  private final WorkspaceDO m_workspaceDO;
  private final Vector m_candidates;
  private final ImportWizard m_wizard;
  private final PageProcessObjects m_page;
  private final StringBuffer m_log = new StringBuffer();
  private final StringBuffer m_script = new StringBuffer();
  private volatile boolean m_stop = false;
}
