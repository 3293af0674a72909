package oracle.dss.queryBuilder;

import java.util.Hashtable;
import java.util.Vector;

import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.BasicFamilyStep;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.selection.step.FirstLastStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.Step;
import oracle.dss.util.BIException;
import oracle.dss.util.DataAccess;

/**
 * Helper for a QueryBuilder that applies dimension auto query selections, builds condition
 * selections and caches member lists per level. The condition manager and the utility query access
 * are created only on first use.
 */
public class QueryBuilderQueryAccessUtils
{
  private QueryBuilder m_qb = null;
  /*
   * When true, the auto query selections of the dimensions are not applied.
   */
  private boolean m_subvertAuto = false;

  /**
   * When isAxis is false, every dimension of the metadata manager and the measure dimension get
   * their auto selection applied through qau right away. A null metadata manager skips this, and
   * any exception is swallowed, so construction never fails here.
   */
  public QueryBuilderQueryAccessUtils(QueryBuilder qb, boolean isAxis, QueryAccessUtilities qau)
  {
    m_qb = qb;
    // Kept so that getAutoDataAccess also skips the auto selections for this instance.
    m_subvertAuto = isAxis;
    if (!m_subvertAuto)
    {
      // When initializing a Query Builder instance, be sure to do whatever
      // selections are specified in
      // the properties of the dimension, i.e., the auto query properties,
      // for every dimension.
      MetadataManager mm = m_qb.getMetadataManager();
      if (mm != null)
      {
        // Treat the presence of the MetadataManager
        // as a sign of readiness and then set all the dimensions.
        try
        {
          MDDimension [] dims = mm.getDimensions();
          if (dims != null)
          {
            for (int i = 0; i < dims.length; i++)
            {
              // A dimension without a default hierarchy is passed with a null hierarchy ID.
              MDHierarchy hier = dims[i].getDefaultHierarchy();
              String hierID = null;
              if (hier != null)
              {
                // if a default hierarchy is set, set its unique id
                hierID = hier.getUniqueID();
              }
              qau.getAutoSelection(dims[i].getUniqueID(), hierID, mm);
            }
          }
          MDDimension measureDim = mm.getMeasureDimension(null);
          if (measureDim != null)
          {
            // todo: we should call getAutoSelection with a measure folder ID.
            qau.getAutoSelection(measureDim.getUniqueID(), null, mm);
          }
        }
        catch (Exception ex) {}
      }
    }
  }

  /**
   * <p>Get the selection object that represents the availble QueryBuilder
   * conditions. The condition manager is created if it does not exist yet.</p>
   * @param condName the name of the condition.
   * @return the selection object that represents the availble QueryBuilder
   *         conditions.
   */
  public Selection getAvailableConditionSelection(String condName)
  {
    if(m_ConditionManager == null)
    {
      m_ConditionManager = new ConditionManager(m_qb);
    }
    return m_ConditionManager.getSelection(condName);
  }
  
  /**
   * Applies the dimension's auto selection first unless auto selections are disabled, then returns
   * the data access for dimName from util's query access.
   */
  public DataAccess getAutoDataAccess(QueryAccessUtilities util, String dimName, String hierName)
  {
    if (!m_subvertAuto)
      util.getAutoSelection(dimName, hierName, m_qb.getMetadataManager());
    return util.getQueryAccess().getDataAccess(dimName);
  }

  public static boolean isVisible(QueryAccessUtilities queryAccess, MDDimension dim)
  {
    // Either argument being null counts as not visible.
    if (queryAccess == null || dim == null)
    {
      return false;
    }
    int dimEdge = queryAccess.getDimEdge(dim.getUniqueID());
    return (dimEdge < 3);
  }

  /**
   * This will scan the selected query access for all visible dimensions and
   * return a vector with their labels of the given type, which can be set to
   * controls.
   */
  public Vector getVisibleDimensions(String type)
  {
    Vector vctDims = new Vector();
    QueryAccessUtilities qau = m_qb.getSelectedQueryAccess();
    if (qau != null)
    {
      Vector v = qau.getQueryAccess().getDimensions("dimName");
      if (v != null)
      {
        for (int i = 0; i < v.size(); i++)
        {
          try
          {
            // Each element of v is looked up by unique ID. A MetadataManagerException is reported,
            // that dimension is skipped and the loop goes on.
            MDDimension dimension = m_qb.getMetadataManager()
                                                      .getDimension(
                                                         "Unique ID",
                                                             (String) v
                                                                 .elementAt(i));
            if (isVisible(m_qb.getSelectedQueryAccess(), dimension))
            {
              Object obj = dimension.toString(type);
              vctDims.addElement(obj);
            }

          }
          catch (MetadataManagerException emm)
          {
            m_qb.getErrorHandler().error(emm, this.getClass().getName(),
                                         "getVisibleDimensions");
          }
        }
      }
    }
    return (vctDims);
  }

  /**
   * Member vectors keyed by dimension, hierarchy, level, field, count and first flag. cleanUp
   * replaces the table rather than clearing it.
   */
  private Hashtable m_levelValueCache = new Hashtable();

  private void _putIntoCache(String dim, String hier, String levelname,
                             String fieldName, int num, boolean first,
                             Vector member)
  {
    // Null results are never cached, so a failed lookup is tried again on the next call.
    if (member != null)
    {
      String key = _generateKey(dim, hier, levelname, fieldName, num, first);
      m_levelValueCache.put(key, member);
    }
  }

  /**
   * Key suffix: num 10 with first true gives "T10", with first false "F10".
   */
  private String _getKeyInfo(int num, boolean first)
  {
    String ireturn = null;
    if (first)
    {
      ireturn = "T" + Integer.toString(num);
    }
    else
    {
      ireturn = "F" + Integer.toString(num);
    }
    return (ireturn);
  }

  /**
   * Joins the non-null parts without separators, then adds the suffix. Example: "D", "H", "L",
   * null field, 5, true gives "DHLT5".
   */
  private String _generateKey(String dim, String hier, String levelname,
                              String fieldName, int num, boolean first)
  {
    // key is a combination of values
    String ireturn = null;
    ireturn = dim;
    if (hier != null)
    {
      ireturn += hier;
    }
    if (levelname != null)
    {
      ireturn += levelname;
    }
    if (fieldName != null)
    {
      ireturn += fieldName;
    }
    ireturn += _getKeyInfo(num, first);
    return (ireturn);
  }

  private Vector _getFromCache(String dim, String hier, String levelname,
                               String fieldName, int num, boolean first)
  {
    String key = _generateKey(dim, hier, levelname, fieldName, num, first);
    return (Vector) m_levelValueCache.get(key);
  }

  /**
   * Returns the members of levelName as DimensionMember objects, at most num of them when num is
   * above 0. Results are cached per argument combination, so repeated calls do not query again
   * until cleanUp.
   */
  public Vector getValuesAtLevel(QueryAccessUtilities queryAccess,
                                 String dimName, String hierName,
                                 String levelName, String fieldName, int num,
                                 boolean first)
  {
    Vector members = _getFromCache(dimName, hierName, levelName, fieldName,
                                   num, first);
    // A cache hit is trimmed to num again before it is returned.
    if (members != null)
    {
      // check that there are at least 'num' members or less
      // todo -- maybe we should do the min also
      return (_returnSubvector(members, num));
    }
    Selection selection = new Selection(dimName);
    selection.setHierarchy(hierName);
    Vector vctLevel = new Vector();
    vctLevel.addElement(levelName);
    try
    {
      // With first set, the selection is built from two FirstLastStep steps. Otherwise every
      // member of the level is selected.
      if (first)
      {
        FirstLastStep step = new FirstLastStep(dimName, hierName, vctLevel,
                                               0,
                                               new Integer(1));
        selection.addStep(step);
        step = new FirstLastStep(dimName, hierName, vctLevel,
                                 1, new Integer(1));
        step.setAction(1);
        selection.addStep(step);
      }
      else
      {
        AllStep step = new AllStep(dimName, hierName, vctLevel);
        selection.addStep(step);
      }
    }
    catch (InvalidStepArgException ex)
    {
      m_qb.getErrorHandler().error(ex, this.getClass().getName(),
                                   "getValuesAtLevel");
    }
    DataAccess da = null;
    try
    {
      da = queryAccess.getQueryAccess().getDataAccess(selection);
    }
    catch (Exception ex)
    {
      // Only a BIException has its root cause printed. Any failure leaves da null, so nothing is
      // read or cached.
      if (ex instanceof BIException)
      {
        BIException exx = (BIException) ex;
        if (exx != null)
        {
          exx.getBIRootCause().printStackTrace();
        }
      }
    }
    if (da != null)
    {
      // get the property
      try
      {
        members = new Vector();
        int[] member = new int[0];
        int siblingCount = da.getMemberSiblingCount(0, member, 0);
        // num above 0 caps the loop, while 0 or a negative num reads every sibling. Example: 40
        // siblings and num 10 reads 10.
        if (num > 0)
        {
          if (num < siblingCount)
          {
            siblingCount = num;
          }
        }
        for (int i = 0; i < siblingCount; i++)
        {
          String value = (String) da.getMemberMetadata(0, member, 0, i,
                                                       "value");
          String field = (String) da.getMemberMetadata(0, member, 0, i,
                                                       fieldName);
          String level = (String) da.getMemberMetadata(0, member, 0, i,
                                                       "level");
          String levelname = (String) da.getMemberMetadata(0, member, 0, i,
              "levelName");
          DimensionMember dm = new DimensionMember(value, field, hierName,
                                                   level, levelname);
          members.addElement(dm);
        }
        // Stored before the data access is released below. The vector holds only DimensionMember
        // objects built from it.
        _putIntoCache(dimName, hierName, levelName, fieldName, num, first,
                      members);
      }
      catch (Exception ex)
      {
        m_qb.getErrorHandler().error(ex, this.getClass().getName(),
                                     "getMembers");
      }
      // Released after reading, even when reading failed.
      da.release();
      da = null;
    }
    return (_returnSubvector(members, num));
  }

  /**
   * Returns a vector of the first num elements, or the original vector if
   * num is 0 or larger than its size.
   */
  private Vector _returnSubvector(Vector vForSub, int num)
  {
    // Example: with 5 members, num 3 gives a new vector of the first 3, and num 0 or 8 returns the
    // same vector object. A negative num gives an empty vector.
    if (vForSub == null || num == 0 || num > vForSub.size())
    {
      return (vForSub);
    }
    Vector vSubberVector = new Vector();
    for (int i = 0; i < num; i++)
    {
      vSubberVector.addElement(vForSub.elementAt(i));
    }
    return vSubberVector;
  }

  /**
   * Created once from the query builder's query and reused afterwards.
   */
  protected QueryAccess getQueryAccess()
  {
    if (m_utilQA == null)
    {
      m_utilQA = m_qb.getQuery().createQueryAccess();
    }
    return m_utilQA;
  }

  /**
   * This method should be called to clean the step caches whenever the data
   * source is changed. Each condition step of the data source's selection is
   * marked as level-modified if it is a family, all or first/last step.
   */
  public void cleanConditions(String dataSourceName)
  {
    // Does nothing until getAvailableConditionSelection has created the condition manager.
    ConditionManager conditionManager = m_ConditionManager;
    if (conditionManager != null)
    {
      Selection selection;
      selection = conditionManager.getSelection(dataSourceName);
      if (selection != null)
      {
        int count = selection.getStepCount();
        Step step;

        for (int index = 0; index < count; ++index)
        {
          // Every step is cast to ConditionStep. Steps other than family, all and first/last steps
          // are set to not level-modified.
          step = selection.getStep(index);
          ((ConditionStep)step).setLevelModified(
            (step instanceof BasicFamilyStep) ||
            (step instanceof AllStep) ||
            (step instanceof FirstLastStep));
        }
      }
    }
  }

  /**
   * Releases the utility query access and clears the level value cache.
   */
  public void cleanUp()
  {
    if (m_utilQA != null)
    {
      m_utilQA.release();
      m_utilQA = null;
    }
    m_levelValueCache = new Hashtable();
  }

  /**
   * Returns the ConditionManager instance, or null if it was not created yet.
   */
  ConditionManager getConditionManager()
  {
    return m_ConditionManager;
  }

  private ConditionManager m_ConditionManager = null;

  private QueryAccess m_utilQA = null;
}
