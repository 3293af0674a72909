package oracle.olap.awm.dataobject.modeler;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.AWXML.BaseObject;
import oracle.AWXML.Cube;
import oracle.AWXML.CubeDimRef;
import oracle.AWXML.CubeDimensionSourceExpression;
import oracle.AWXML.CubeMapGroup;
import oracle.AWXML.Dimension;
import oracle.AWXML.Hierarchy;
import oracle.AWXML.HierarchyLevelAssociation;
import oracle.AWXML.Level;
import oracle.AWXML.SourceColumn;
import oracle.olap.awm.dataobject.olapi.USparsityDO;

/**
 * The storage and partitioning advice for a cube of the workspace's model, read from the fact
 * table its dimension keys are mapped to, with the rule of USparsityDO: a dimension at least half
 * filled is dense, the others sparse, the dense ones first. The partitioning advice is the level
 * above the leaves of the cube's time dimension in its default hierarchy. Creating this object
 * applies the advice to the cube and alters it in the workspace.
 */
public class SparsityDO extends ModelDO
{
  public SparsityDO(BaseObject cube)
  {
    super(cube);
  }

  /** The cube the advice is for. */
  public BaseObject getModelObject()
  {
    return getBaseObject();
  }

  /**
   * The model object of this data object is always a Cube; a SparsityDO made on any other object
   * fails here on first use.
   */
  private Cube getCube()
  {
    return (Cube) getBaseObject();
  }

  public void setPartitionState(boolean partition)
  {
    m_partitionState = partition;
  }

  public boolean getPartitionState()
  {
    return m_partitionState;
  }

  /**
   * Reads the fill of every dimension of the cube from the fact table of its key maps. The
   * outcome is false, and the advice empty, when a dimension is not mapped to a column of one
   * and the same table, when the table is empty, or when reading it failed (the error is kept).
   */
  public void invokeAdvisor()
  {
    // Everything is reset first, so each early return below leaves no advice from an earlier run
    // and a false outcome.
    m_fill.clear();
    m_sparsityOutcome = false;
    m_advisorError = null;

    Map<Dimension, String> columns = new HashMap<Dimension, String>();
    String table = null;
    try
    {
      for (Iterator groups = getCube().getSourceMapGroup().iterator(); groups.hasNext();)
      {
        for (Iterator keys = ((CubeMapGroup) groups.next()).getKeyMaps().iterator(); keys.hasNext();)
        {
          CubeDimensionSourceExpression keyMap = (CubeDimensionSourceExpression) keys.next();
          Vector sourceColumns = keyMap.getSourceColumns();
          if (keyMap.getDimension() == null || sourceColumns.isEmpty())
            continue;
          // Only the first source column of a key map is read. Its name must have three parts:
          // "SALES.FACT.TIME_ID" gives schema SALES, table FACT and column TIME_ID.
          String qualified = ((SourceColumn) sourceColumns.get(0)).getColumn();
          String[] parts = qualified.split("\\.");
          // A name that is not schema.table.column cannot be placed in one table, so the advice is
          // given up.
          if (parts.length != 3)
            return;
          String source = USparsityDO.quote(parts[0]) + "." + USparsityDO.quote(parts[1]);
          // Every key must come from the one table, since readFills reads the fills of a single
          // table.
          if (table == null)
            table = source;
          else if (!table.equals(source))
            return;
          // A dimension with key maps in several groups keeps the column of the last one read.
          columns.put(keyMap.getDimension(), USparsityDO.quote(parts[2]));
        }
      }
      List<CubeDimRef> refs = getDimRefs();
      if (table == null || refs.isEmpty())
        return;
      List<String> keyColumns = new ArrayList<String>();
      for (CubeDimRef ref : refs)
      {
        String column = columns.get(ref.getDimension());
        // A cube dimension with no key column stops the advice, so with a true outcome every ref
        // has a fill.
        if (column == null)
          return;
        keyColumns.add(column);
      }
      // keyColumns follows the order of refs, so fills[i] is the fill of refs.get(i). Null stands
      // for an empty table.
      double[] fills = USparsityDO.readFills(getConnection(), table, keyColumns);
      if (fills == null)
        return;
      for (int i = 0; i < fills.length; i++)
        m_fill.put(refs.get(i), Double.valueOf(fills[i]));
      m_sparsityOutcome = true;
    }
    catch (SQLException e)
    {
      m_advisorError = e;
    }
  }

  public boolean getSparsityOutcome()
  {
    return m_sparsityOutcome;
  }

  /** The error that stopped the advisor, or null. */
  public SQLException getAdvisorError()
  {
    return m_advisorError;
  }

  /** The dimension references of the cube, in the advised order once updateSparsity ran. */
  public List<CubeDimRef> getDimRefs()
  {
    // Once updateSparsity ran, the same list is returned each time and callers share the advised
    // order. Before that, each call gets a fresh copy in cube order, so sorting it leaves the cube
    // as it is.
    if (m_ordered != null)
      return m_ordered;
    List<CubeDimRef> refs = new ArrayList<CubeDimRef>();
    for (Iterator it = getCube().getCubeDimRefs().iterator(); it.hasNext();)
      refs.add((CubeDimRef) it.next());
    return refs;
  }

  public Double getFill(CubeDimRef ref)
  {
    return m_fill.get(ref);
  }

  public boolean isSparseAdvised(CubeDimRef ref)
  {
    Double fill = m_fill.get(ref);
    // A dimension without a fill is never advised sparse. A fill just below DENSE_FILL is sparse,
    // one equal to it dense.
    return fill != null && fill.doubleValue() < USparsityDO.DENSE_FILL;
  }

  /** Orders the dimensions as advised: the dense ones first, each group from the most filled. */
  public void updateSparsity()
  {
    List<CubeDimRef> ordered = getDimRefs();
    Collections.sort(ordered, new Comparator<CubeDimRef>()
    {
      public int compare(CubeDimRef a, CubeDimRef b)
      {
        boolean sparseA = isSparseAdvised(a);
        if (sparseA != isSparseAdvised(b))
          return sparseA ? 1 : -1;
        // b is compared to a for the most filled first; a missing fill counts as 0 and sorts last
        // in its group.
        return Double.compare(fillOf(b), fillOf(a));
      }
    });
    // Kept, so getDimRefs, getSparsityPartition and create all use this order from now on.
    m_ordered = ordered;
  }

  private double fillOf(CubeDimRef ref)
  {
    Double fill = m_fill.get(ref);
    return fill == null ? 0 : fill.doubleValue();
  }

  /** The partitioning advice: the level above the leaves of the cube's time dimension. */
  public void getSparsityPartition()
  {
    m_partitionHierarchy = null;
    m_partitionLevel = null;
    // Only the first time dimension in the current order is used; the loop returns after it.
    for (CubeDimRef ref : getDimRefs())
    {
      Dimension dimension = ref.getDimension();
      if (dimension == null || !dimension.isTime())
        continue;
      Hierarchy hierarchy = null;
      for (Iterator it = dimension.getHierarchies().iterator(); it.hasNext();)
      {
        Hierarchy candidate = (Hierarchy) it.next();
        // The default hierarchy wins; without one, the first hierarchy is used.
        if (hierarchy == null || candidate.getIsDefault())
          hierarchy = candidate;
        if (candidate.getIsDefault())
          break;
      }
      // A time dimension with no levels ends the search without advice; a later time dimension is
      // not tried.
      if (hierarchy == null || hierarchy.getHierarchyLevels().isEmpty())
        return;
      Vector levels = hierarchy.getHierarchyLevels();
      m_partitionHierarchy = hierarchy;
      // Second to last level: index 1 for three levels; for one level, index 0, the level itself.
      m_partitionLevel = ((HierarchyLevelAssociation) levels.get(Math.max(0, levels.size() - 2))).getLevel();
      return;
    }
  }

  public Hierarchy getPartitionHierarchy()
  {
    return m_partitionHierarchy;
  }

  public Level getPartitionLevel()
  {
    return m_partitionLevel;
  }

  /**
   * Applies the advice: each dimension gets its advised sparsity, the cube its dimensions in the
   * advised order and, when asked and advised, its partitioning level; then the cube is altered
   * in the workspace.
   */
  public void create(Connection connection) throws SQLException
  {
    Cube cube = getCube();
    List<CubeDimRef> ordered = getDimRefs();
    // The cube's own vector: removing the ordered refs and adding them at 0 puts them first in
    // advised order. Any ref not among them stays after them.
    Vector refs = cube.getCubeDimRefs();
    for (CubeDimRef ref : ordered)
      ref.setSparse(Boolean.valueOf(isSparseAdvised(ref)));
    refs.removeAll(ordered);
    refs.addAll(0, ordered);
    // Partitioning is set only when asked for and when getSparsityPartition found a level.
    if (m_partitionState && m_partitionLevel != null)
      cube.setPartitionHierarchyAndLevel(m_partitionHierarchy, m_partitionLevel);
    setDeferredAlter(true);
    update(connection, this);
    // Set only once update returned; an exception leaves the status false.
    setSparsityCreateStatus(true);
  }

  public void setSparsityCreateStatus(boolean status)
  {
    m_sparsityCreateStatus = status;
  }

  public boolean getSparsityCreateStatus()
  {
    return m_sparsityCreateStatus;
  }

  private final Map<CubeDimRef, Double> m_fill = new HashMap<CubeDimRef, Double>();
  private List<CubeDimRef> m_ordered;
  private boolean m_partitionState;
  private boolean m_sparsityOutcome;
  private boolean m_sparsityCreateStatus;
  private SQLException m_advisorError;
  private Hierarchy m_partitionHierarchy;
  private Level m_partitionLevel;
}
