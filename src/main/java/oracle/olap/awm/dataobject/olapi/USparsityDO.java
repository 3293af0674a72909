package oracle.olap.awm.dataobject.olapi;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.metadata.mdm.MdmCube;

/**
 * The storage and partitioning advice for an OLAP API cube, as the cube advisor gathers and
 * applies it.
 *
 * The storage advice is read from the cube's mapped fact table: for each dimension, the fill is
 * the share of the cells along the dimension that hold a row, that is the fact row count divided
 * by the number of distinct combinations of the other dimensions' keys times the number of
 * distinct keys of the dimension. A dimension at least half filled is advised dense, the others
 * sparse; the dense dimensions come first in the order, each group from the most filled.
 *
 * The partitioning advice is a level of the cube's time dimension (the level above the leaves of
 * its default hierarchy), or, by statistics, the same level of the dense dimension with most
 * members. Applying the advice updates the cube, which the server may redefine.
 */
public class USparsityDO extends UModelDO
{
  /** A dimension filled at least this much is advised dense. */
  public static final double DENSE_FILL = 0.5;

  public USparsityDO(WorkspaceDO workspaceDO, MdmCube cube)
  {
    super(workspaceDO, cube);
    // A separate data object for the same cube; the advice is applied through it.
    m_cubeDO = new UCubeDO(workspaceDO, cube);
    if (cube != null)
      setName(cube.getName());
  }

  public UCubeDO getCubeDO()
  {
    return m_cubeDO;
  }

  /** The dimensions of the cube; they take the advised sparsity and order when it is applied. */
  public List<UDimensionPreSummarizationDO> getDimensionDOs()
  {
    return m_cubeDO.getDimensionDOs();
  }

  /** Whether the cube is compressed. */
  public boolean getSparse()
  {
    return m_cubeDO.getSparse();
  }

  public void setPartitionState(boolean partition)
  {
    m_partitionState = partition;
  }

  /** Whether partitioning advice is asked for besides the storage advice. */
  public boolean getPartitionState()
  {
    return m_partitionState;
  }

  /**
   * Reads the fill of every dimension of the cube from its fact table, the table of the columns
   * that the cube's dimensions are mapped to. Where there is no advice (a dimension not mapped to a
   * column of that one table, or the table without rows), the reason is thrown.
   */
  public void invokeAdvisor() throws SQLException
  {
    // Old results are cleared first, so a failed run leaves no fill and the outcome false.
    m_fill.clear();
    m_sparsityOutcome = false;

    Map<UDimensionPreSummarizationDO, String> columns = new HashMap<UDimensionPreSummarizationDO, String>();
    String table = null;
    UCubeMapDO cubeMap = m_cubeDO.getCubeMapDO();
    for (UDimensionMapDO dimMap : cubeMap.getDimensionDOs())
    {
      UDimensionPreSummarizationDO dimension = findDimension(dimMap);
      if (dimension == null)
        continue;
      // Only column mappings count. The first one found fixes the fact table; mappings to other
      // tables are skipped, and the first one on that table wins.
      for (UModelMapDO map : (List<UModelMapDO>) cubeMap.getDimensionLevelMaps(dimMap, null))
      {
        if (!map.isColumnExpression())
          continue;
        String source = quote(map.getSourceSchemaName()) + "." + quote(map.getSourceTableName());
        if (table == null)
          table = source;
        else if (!table.equals(source))
          continue;
        columns.put(dimension, quote(map.getSourceColumnName()));
        break;
      }
    }
    List<UDimensionPreSummarizationDO> dimensions = getDimensionDOs();
    // Every dimension needs a column on that one table. For example, 3 dimensions with only 2
    // columns found give no advice.
    if (table == null || columns.size() != dimensions.size())
      throw new SQLException(ResourceUtils.getString("CUBE_ADVISOR_NO_FACT_TABLE_MSG", getName()));

    List<String> keyColumns = new ArrayList<String>();
    // The columns follow the order of getDimensionDOs, so fills[i] belongs to dimensions.get(i).
    for (UDimensionPreSummarizationDO dimension : dimensions)
      keyColumns.add(columns.get(dimension));
    double[] fills = readFills(getConnection(), table, keyColumns);
    if (fills == null)
      throw new SQLException(ResourceUtils.getString("CUBE_ADVISOR_EMPTY_FACT_TABLE_MSG", table));
    for (int i = 0; i < fills.length; i++)
      m_fill.put(dimensions.get(i), Double.valueOf(fills[i]));
    m_sparsityOutcome = true;
  }

  /**
   * The fill of each key column of a fact table (see fill), in the order of the columns; null
   * when the table has no rows. The table and columns are quoted identifiers (see quote).
   */
  public static double[] readFills(Connection connection, String table, List<String> columns)
    throws SQLException
  {
    // An empty table stops here, before any division.
    long rows = count(connection, "SELECT COUNT(*) FROM " + table);
    if (rows == 0)
      return null;
    double[] fills = new double[columns.size()];
    for (int i = 0; i < fills.length; i++)
    {
      String column = columns.get(i);
      long keys = count(connection, "SELECT COUNT(DISTINCT " + column + ") FROM " + table);
      StringBuffer others = new StringBuffer();
      for (int j = 0; j < fills.length; j++)
        if (j != i)
          others.append(others.length() == 0 ? "" : ", ").append(columns.get(j));
      // With a single key column there are no other keys, so the combinations count is 1.
      long combinations = others.length() == 0 ? 1
        : count(connection, "SELECT COUNT(*) FROM (SELECT DISTINCT " + others + " FROM " + table + ")");
      fills[i] = fill(rows, keys, combinations);
    }
    return fills;
  }

  /**
   * The share of the cells along a dimension that hold a row: 1 when every key of the dimension
   * occurs with every combination of the other keys.
   */
  public static double fill(long rows, long keys, long combinations)
  {
    // COUNT(DISTINCT) ignores nulls, so a column of nulls gives 0 keys and a fill of 0.
    if (keys <= 0 || combinations <= 0)
      return 0;
    // Doubles keep keys times combinations from overflowing a long. The cap at 1 covers repeated
    // key combinations. Example: 600 rows, 10 keys and 200 combinations give 600 / 2000 = 0.3, so
    // the dimension is advised sparse.
    return Math.min(1.0, (double) rows / ((double) keys * (double) combinations));
  }

  public boolean getSparsityOutcome()
  {
    return m_sparsityOutcome;
  }

  /** The fill read for the dimension, or null before the advisor ran. */
  public Double getFill(UDimensionPreSummarizationDO dimension)
  {
    return m_fill.get(dimension);
  }

  /** Whether the advice makes the dimension sparse. */
  public boolean isSparseAdvised(UDimensionPreSummarizationDO dimension)
  {
    Double fill = m_fill.get(dimension);
    // A dimension without a fill is not advised sparse.
    return fill != null && fill.doubleValue() < DENSE_FILL;
  }

  /**
   * Orders the dimensions as advised: the dense ones first, each group from the most filled. The
   * dimensions themselves change only when the storage advice is applied (see create).
   */
  public void updateSparsity()
  {
    List<UDimensionPreSummarizationDO> ordered = new ArrayList<UDimensionPreSummarizationDO>(getDimensionDOs());
    Collections.sort(ordered, new Comparator<UDimensionPreSummarizationDO>()
    {
      public int compare(UDimensionPreSummarizationDO a, UDimensionPreSummarizationDO b)
      {
        boolean sparseA = isSparseAdvised(a);
        // Dense dimensions sort before sparse ones; within a group the higher fill comes first.
        // Ties keep their order, since Collections.sort is stable.
        if (sparseA != isSparseAdvised(b))
          return sparseA ? 1 : -1;
        return Double.compare(fillOf(b), fillOf(a));
      }
    });
    // Only the order is kept; the dimensions themselves do not change here.
    m_advisedOrder = ordered;
  }

  /** The dimensions in the advised order, or in their own order before updateSparsity. */
  public List<UDimensionPreSummarizationDO> getAdvisedDimensions()
  {
    return m_advisedOrder != null ? m_advisedOrder : getDimensionDOs();
  }

  private double fillOf(UDimensionPreSummarizationDO dimension)
  {
    Double fill = m_fill.get(dimension);
    return fill == null ? 0 : fill.doubleValue();
  }

  /**
   * Partitioning by statistics: the level above the leaves of the dense dimension with the most
   * members. Without a dense dimension there is no advice.
   */
  public void getSparsityPartition() throws SQLException
  {
    m_partitionLevel = null;
    UDimensionPreSummarizationDO best = null;
    int bestCount = -1;
    for (UDimensionPreSummarizationDO dimension : getDimensionDOs())
    {
      // Before the advisor ran, each dimension's own sparsity is used.
      boolean sparse = m_fill.isEmpty() ? dimension.getSparse() : isSparseAdvised(dimension);
      if (sparse)
        continue;
      int count = dimension.getMemberCount();
      // Strictly greater, so on a tie the earlier dimension stays. Starting at -1 lets a dense
      // dimension with 0 members still be chosen.
      if (count > bestCount)
      {
        best = dimension;
        bestCount = count;
      }
    }
    if (best != null)
      m_partitionLevel = levelAboveLeaves(best);
  }

  /** Partitioning by time: the level above the leaves of the cube's time dimension. */
  public void determineTimeLevelPartition()
  {
    m_partitionLevel = null;
    // Only the first time dimension is used.
    for (UDimensionPreSummarizationDO dimension : getDimensionDOs())
      if (dimension.isTime())
      {
        m_partitionLevel = levelAboveLeaves(dimension);
        return;
      }
  }

  /**
   * The level above the leaves in the dimension's default hierarchy (its first when none is the
   * default), or its only level; null without a level hierarchy.
   */
  static UHierarchyLevelDO levelAboveLeaves(UDimensionDO dimension)
  {
    UHierarchyDO hierarchy = null;
    for (UHierarchyDO candidate : dimension.getHierarchyDOs())
    {
      if (!candidate.isLevelHierarchy())
        continue;
      // The first level hierarchy is kept unless a default one follows; a default ends the search.
      if (hierarchy == null || candidate.getIsDefault())
        hierarchy = candidate;
      if (candidate.getIsDefault())
        break;
    }
    if (hierarchy == null)
      return null;
    List<UHierarchyLevelDO> levels = hierarchy.getHierarchyLevelDOs();
    if (levels.isEmpty())
      return null;
    // The leaves are taken as the last level. Three levels give index 1; a single level gives
    // index 0, that level itself.
    return levels.get(Math.max(0, levels.size() - 2));
  }

  /** The advised partitioning level, or null when there is none. */
  public UHierarchyLevelDO getPartitionLevel()
  {
    return m_partitionLevel;
  }

  /**
   * Applies the advice to the cube: the storage advice compresses it with the advised sparse
   * dimensions and order, the partition advice partitions it on the advised level. The cube is
   * updated on the server, which may redefine it; when that fails the old cube is kept and
   * getDeleteSuccessful answers false.
   */
  public void create(Connection connection, boolean storageAdvice, boolean partitionAdvice)
    throws SQLException
  {
    // Reset at the start, so it answers only for this run.
    m_deleteSuccessful = true;
    try
    {
      UCubeDO edited = (UCubeDO) m_cubeDO.clone();
      // The copy shares its dimensions with the cube, so they take the advice for both.
      if (storageAdvice)
      {
        edited.setSparse(true);
        List<UDimensionPreSummarizationDO> ordered = getAdvisedDimensions();
        for (int i = 0; i < ordered.size(); i++)
        {
          ordered.get(i).setSparse(isSparseAdvised(ordered.get(i)));
          // Physical order is 1-based, in the advised order.
          ordered.get(i).setPhysicalOrder(i + 1);
        }
      }
      // Partition advice asked for without an advised level leaves partitioning unchanged.
      if (partitionAdvice && m_partitionLevel != null)
      {
        edited.setIsPartitioned(true);
        edited.setPartitionDimension(m_partitionLevel.getDimensionDO());
        edited.setPartitionHierarchy(m_partitionLevel.getHierarchyDO());
        edited.setPartitionHierarchyLevel(m_partitionLevel);
      }
      m_cubeDO.update(connection, edited);
      // Read again after the update because the server may redefine the cube.
      m_newMdmCube = m_cubeDO.getCube();
    }
    catch (SQLException e)
    {
      m_deleteSuccessful = false;
      throw e;
    }
    catch (Exception e)
    {
      // Other failures are logged and rethrown as an SQLException with the original as its cause.
      m_deleteSuccessful = false;
      Logger.logError("USparsityDO.create", e);
      SQLException sqle = new SQLException(e.getMessage());
      sqle.initCause(e);
      throw sqle;
    }
  }

  public void setSparsityCreateStatus(boolean status)
  {
    m_sparsityCreateStatus = status;
  }

  public boolean getSparsityCreateStatus()
  {
    return m_sparsityCreateStatus;
  }

  /** False when applying the advice failed and the old cube stays. */
  public boolean getDeleteSuccessful()
  {
    return m_deleteSuccessful;
  }

  /** The cube after the advice was applied, or null before. */
  public MdmCube getNewMdmCube()
  {
    return m_newMdmCube;
  }

  private UDimensionPreSummarizationDO findDimension(UDimensionMapDO dimMap)
  {
    for (UDimensionPreSummarizationDO dimension : getDimensionDOs())
      if (dimension.getDimension() != null && dimension.getDimension().equals(dimMap.getDimension()))
        return dimension;
    return null;
  }

  /** A name of the mapping as a quoted identifier; a name holding a quote is refused. */
  public static String quote(String identifier) throws SQLException
  {
    // A name holding a double quote could end the quoted identifier and change the statement, so
    // such names are refused, as are null and empty ones.
    if (identifier == null || identifier.length() == 0 || identifier.indexOf('"') >= 0)
      throw new SQLException("Invalid identifier in the cube mapping: " + identifier);
    return "\"" + identifier + "\"";
  }

  private static long count(Connection connection, String sql) throws SQLException
  {
    Statement statement = connection.createStatement();
    try
    {
      ResultSet rs = statement.executeQuery(sql);
      // A query that returns no row counts as 0.
      return rs.next() ? rs.getLong(1) : 0;
    }
    finally
    {
      // Closing the statement also closes its result set.
      statement.close();
    }
  }

  private final UCubeDO m_cubeDO;
  private final Map<UDimensionPreSummarizationDO, Double> m_fill =
    new HashMap<UDimensionPreSummarizationDO, Double>();
  private boolean m_partitionState;
  private boolean m_sparsityOutcome;
  private boolean m_sparsityCreateStatus;
  /**
   * Starts true, so it answers true before any advice is applied.
   */
  private boolean m_deleteSuccessful = true;
  private UHierarchyLevelDO m_partitionLevel;
  private List<UDimensionPreSummarizationDO> m_advisedOrder;
  private MdmCube m_newMdmCube;
}
