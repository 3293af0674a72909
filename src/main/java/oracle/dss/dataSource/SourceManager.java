/*
 * Resolves OLAP API Source objects for dimensions, hierarchies, attributes and measures named by
 * metadata-manager unique IDs, and translates dimension member values between local and unique
 * form. Lookups go through the QueryServer's metadata manager and are memoized in the SourceCache
 * when the server's MDCACHE flag is set. A measure that the metadata manager cannot supply is
 * built by evaluating the step stored on its metadata object through the QueryEvaluator. MDM
 * objects come from one lazily obtained metadata provider, which the value-translation and custom
 * attribute or measure methods share. The custom-object methods switch the current transaction to
 * the top transaction and restore the caller's transaction before they return.
 */
package oracle.dss.dataSource;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import oracle.dss.dataSource.common.DimTree;
import oracle.dss.dataSource.common.IllegalArgException;
import oracle.dss.dataSource.common.InvalidAttributeException;
import oracle.dss.dataSource.common.InvalidDimensionException;
import oracle.dss.dataSource.common.InvalidHierarchyException;
import oracle.dss.dataSource.common.InvalidMeasureException;
import oracle.dss.dataSource.common.InvalidMetadataException;
import oracle.dss.dataSource.common.OLAPException;
import oracle.dss.dataSource.common.OutputMap;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.dataSource.common.QueryUtil;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.OlapDmlUtil;
import oracle.dss.datautil.persistence.MDPersistable;
import oracle.dss.metadataManager.common.MDAttribute;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDMemberMetadata;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.metadataUtil.PropertyBag;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.Step;
import oracle.dss.util.BIBaseRuntimeException;
import oracle.dss.util.MetadataMap;
import oracle.express.olapi.data.full.ExpressDataProvider;
import oracle.olapi.data.source.BooleanSource;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.NumberSource;
import oracle.olapi.data.source.Source;
import oracle.olapi.metadata.mdm.MdmAttribute;
import oracle.olapi.metadata.mdm.MdmCustomObjectFactory;
import oracle.olapi.metadata.mdm.MdmDimensionMemberInfo;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.metadata.mdm.MdmInvalidValueException;
import oracle.olapi.metadata.mdm.MdmLevel;
import oracle.olapi.metadata.mdm.MdmLevelHierarchy;
import oracle.olapi.metadata.mdm.MdmMeasure;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmObject;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.metadata.mdm.MdmValueHierarchy;
import oracle.olapi.metadata.mtm.MtmAWColumnExpression;
import oracle.olapi.metadata.mtm.MtmDimensionOrderSpecification;
import oracle.olapi.metadata.mtm.MtmLevelHierarchyMap;
import oracle.olapi.metadata.mtm.MtmPartitionedCube;
import oracle.olapi.metadata.mtm.MtmSolvedLevelHierarchyMap;
import oracle.olapi.metadata.mtm.MtmValueExpression;
import oracle.olapi.transaction.Transaction;

/**
 * Sits between query evaluation and the metadata layer: callers ask for Sources by ID, and this
 * class decides whether to serve them from the cache, from the metadata manager, from MDM objects
 * or by evaluating a stored step.
 */
public class SourceManager {

    /**
     * Property name read from the data provider by isUniqueValueMode; that method answers true
     * only when its value equals HIER_VALUE_TYPE_UNIQUE.
     */
    protected static final String HIER_VALUE_TYPE = "HierarchyValueType";
    protected static final String HIER_VALUE_TYPE_UNIQUE = "unique";

    // Remember all SourceID-Source pairs
    protected transient SourceCache m_sourceCache = new SourceCache();

    // Reference to QueryServer
    protected transient QueryServer m_query = null;

    // Source name given at construction
    protected transient String m_source = null;

    // Reference to QueryEvaluator for nested measure inputs
    protected transient QueryEvaluator m_qe = null;

    // Cached MDM metadata provider
    protected transient MdmMetadataProvider m_newProvider = null;

    /** constructs a source manager */
    public SourceManager( QueryServer query, QueryEvaluator evaluator, String sourceType )
    {
        m_query = query;
        m_source = sourceType;
        m_qe = evaluator;
    }


    /**
     * Returns one alias per (dimension, hierarchy) pair: the first call aliases the hierarchy
     * Source and stores it in the cache, and later calls get that same aliased instance back
     * instead of a new alias each time.
     */
    public Source getAliasedHierarchy(String dimID, String hRef) throws MetadataManagerException, QueryException {
        Source result = null;
        Source src = m_sourceCache.getHierarchyAlias(dimID,hRef);
        if(src == null) { // did not find aliased hierarchy...
            Source hier = getHierarchySource(dimID, hRef);
            result = hier.alias();
            m_sourceCache.setHierarchyAlias(dimID,hRef,result);
        } else {
            result = src;
        }
        return result;
    }

    /** Get Source object for given OLAPI ID
     * @param uid String unique ID of OLAPI object
     * @return Source object
     */
    public Source getSourceByID(String uid) throws QueryException {
      // Public form: no Boolean conversion of measures and no output-map bookkeeping.
      return getSourceByID(uid, false, null);
    }

    /**
     * Measure-dimension IDs map to the void Source. Other IDs go to the metadata manager, passing
     * through the cache when MDCACHE is set. Any exception inside the try, including the not-found
     * exception thrown for a null lookup, falls back to getMeasureSource. An
     * InvalidMetadataException is raised only when that fallback also yields null.
     */
    private Source getSourceByID(String uid, boolean wantBoolean, OutputMap map) throws QueryException {

        Source result = null;
        MetadataManagerException ex = null;
        // A null or empty ID is rejected at once, before the try, so it never reaches the measure
        // fallback.
        if (uid == null || uid.equals("")) {
            throw new InvalidMetadataException("Source for OLAPI ID not found: " + uid, uid, ex);
        }
        try {

            // A measure-dimension ID is answered with the provider's void Source, not with a
            // lookup.
            if (m_query.isMeasure(uid)) {
                result = getMeasureDimensionSource();
            } else {

                if (!m_query.MDCACHE) {
                    result = _getSource(uid, wantBoolean, map);
                } else {
                    Source src = m_sourceCache.getCachedSource(uid);
                    if (src == null)  // not in cache...
                    {
                        // A miss is filled from the metadata manager. With wantBoolean set, the
                        // Source cached here is already the converted Boolean one, which is why a
                        // later cache hit expects a BooleanSource.
                        src = _getSource(uid, wantBoolean, map);
                        if (src != null) {
                            m_sourceCache.cacheSource(uid,src);
                        }
                    }
                    else { // src was in cache
                        // A cache hit still needs the Boolean handling, so that the output map
                        // records the returned Source's ID against this uid.
                        if(wantBoolean) {
                          return _handleBooleanMeasure(uid, src, map, true);
                        }
                    }
                    result = src;
                } // MDCache

                if (result == null) {
                    throw new InvalidMetadataException("Source for OLAPI ID not found: " + uid, uid, ex);
                } // result is null
            }

        }
        catch (Exception e) {
            // The fallback treats the ID as a measure that may need step evaluation;
            // getMeasureSource returns null when the ID is not a measure at all.
            result = getMeasureSource(uid);
            if (result != null) {
                return result;
            }
            else {
                InvalidMetadataException ive = new InvalidMetadataException("Source for OLAPI ID not found: " + uid, uid, e);
                throw ive;
            }
        }
        return result;

    }

    /**
     * The void Source stands in for the measure dimension, as getSourceByID shows when it sees a
     * measure ID.
     */
    protected Source getMeasureDimensionSource() throws InvalidMetadataException, OLAPException {
        DataProvider dp = getDataProvider();
        return dp.getVoidSource();
    }

  /**
   * This method and the ones below up to cleanUpCreatedSources forward straight to the
   * SourceCache, which owns the cached and created Sources.
   */
  protected void deleteCreatedSources() {
    m_sourceCache.deleteCreatedSources();
  }

  protected void clearCaches() {
    m_sourceCache.clearCaches();
  }

  protected void removeMeasure(String measureID) {
    m_sourceCache.removeMeasure(measureID);
  }

  protected Enumeration enumerateMeasures() {
    return m_sourceCache.enumerateMeasures();
  }

  protected void flushMeasures() {
    m_sourceCache.flushMeasures();
  }

  protected void deleteCaches() {
    m_sourceCache.deleteCaches();
  }

  protected void cleanUpCreatedSources() {
    m_sourceCache.cleanUpCreatedSources();
  }

  /**
   * Asks the metadata manager for the Source. A QueryRuntimeException is unwrapped to the
   * MetadataManagerException it carries, and a null answer falls back to measure evaluation. Only
   * a Source found by the metadata manager gets the Boolean conversion.
   */
  private Source _getSource(String uid, boolean wantBoolean, OutputMap map) throws MetadataManagerException, QueryException {
    Source src = null;
    try {
      src = (Source) m_query.getMetadataManagerImpl().getSourceByID(uid, m_query.getDatabaseString());
    }
    catch (QueryRuntimeException e) {
      throw (MetadataManagerException) e.getPreviousException();
    }
    if (src == null) {
      src = getMeasureSource(uid);
    }
    else if (wantBoolean) {
      return _handleBooleanMeasure(uid, src, map, false);
    }
    return src;
  }

  /** For Boolean measures, turn a numeric Source into a Boolean one (only when not already cached). */
  private Source _handleBooleanMeasure(String uid, Source src, OutputMap map, boolean fromCache) throws MetadataManagerException {
    MDMeasure m = (MDMeasure) m_query.getMDObject("Unique ID", uid, "Measure");
    if (m == null) {
      return src;
    }
    if (m.getDataType().equals("Boolean")) {
      Source result = null;
      // The fromCache flag keeps ne(0) from being applied twice: only an uncached numeric Source
      // is converted.
      if (src instanceof NumberSource && !fromCache) {
        result = ((NumberSource) src).ne(0);
        if (map != null) {
          map.storeSourceID(result.getID(), uid);
        }
      }
      else if (src instanceof BooleanSource && fromCache) {
        result = src;
        if (map != null) {
          map.storeSourceID(result.getID(), uid);
        }
      }
      else {
        result = src;
      }
      return result;
    }
    return src;
  }

  /**
   * Returns a one-element array holding the Source for the requested member metadata type, or null
   * when the type does not apply. Unknown types, non-time dimensions asked for dates, and missing
   * label metadata all give null. When base is true, every hierarchy-based type yields null. A
   * MetadataRuntimeException raised on the way is turned back into its checked exception.
   */
  protected Source[] getMetadataSource(String metadataType,
                                    String dimName, String hRef,
                                    boolean base,
                                    FinalTemplate ft,
                                    boolean rootNode,
                                    boolean isLeafKey)
    throws QueryException, MetadataManagerException,
             InvalidStepArgException, SelectionException {
    Source[] result = null;
    Source metaSrc = null;
    try {
        MDDimension aDim = (MDDimension) m_query.getMDObject("Unique ID", dimName, "Dimension");
        // An unknown dimension is an error for every metadata type, including "value".
        if (aDim == null) {
        String[] objs = new String[1];
        objs[0] = dimName;
        throw new InvalidDimensionException(MessageFormat.format(m_query.getQueryManager().getResourceString("Invalid dimension specified"), (Object[])objs), objs, null);
        }

        MDMemberMetadata memMetadata = null;
        if (metadataType.equals("value"))  // Value
        {
            // "value" needs no metadata lookup: the template's current Source already carries the
            // member values.
            metaSrc = ft.getSource();
            result = new Source[1];
            result[0] = metaSrc;
            return result;
        }
        else if (metadataType.equals("date"))   // "endDate" metadata
        {
            if (aDim.isTimeDimension()) // dimType metadata...
            {
              MDAttribute mda = aDim.getEndDate();
              // A time dimension without an end-date attribute is logged and answered with null
              // rather than failing the query.
              if (mda == null) {
                String msg = m_query.getQueryManager().getResourceString("A time dimension is missing end date attribute information.");
                m_query.getErrorHandler().log(msg, this.getClass().getName(), "getMetadataSource");
                result = null;
                return result;
              }
              // Without a hierarchy, the dimension ID itself is resolved as the Source that the
              // attribute is taken from.
              if (hRef == null) {
                hRef = dimName;
              }
              try {
                  metaSrc = getSourceByID(hRef);
              }
              catch (InvalidMetadataException e1) {
                // The not-found exception is rethrown as a hierarchy error that carries the same
                // object names, so the message names the hierarchy.
                InvalidHierarchyException ih2 = new InvalidHierarchyException(MessageFormat.format(m_query.getQueryManager().getResourceString("Invalid hierarchy specified"), e1.getObjects()), e1.getObjects(), dimName, null, e1);
                throw ih2;
              }
              result = new Source[1];
              Source aSrc = getMemberSourceByID(mda.getUniqueID(), metaSrc);
              result[0] = aSrc;
              return result;
            }
            else    // no endDate attribute for a non-time dimension
            {
                result = null;
                return result;
            }
        }
        else if (metadataType.equals("dateSpan")) // "timeSpan" ATTRIBUTE
        {
            // Same pattern as "date", using the time-span attribute instead of the end-date
            // attribute.
            if (aDim.isTimeDimension()) {
              MDAttribute mda = aDim.getTimeSpan();
              if (mda == null) {
                String msg = m_query.getQueryManager().getResourceString("A time dimension is missing time span attribute information.");
                m_query.getErrorHandler().log(msg, this.getClass().getName(), "getMetadataSource");
                result = null;
                return result;
              }
              if (hRef == null) {
                hRef = dimName;
              }
              try {
                  metaSrc = getSourceByID(hRef);
              }
              catch (InvalidMetadataException e2) {
                InvalidHierarchyException ih3 = new InvalidHierarchyException(MessageFormat.format(m_query.getQueryManager().getResourceString("Invalid hierarchy specified"), e2.getObjects()), e2.getObjects(), dimName, null, e2);
                throw ih3;
              }
              result = new Source[1];
              Source aSrc = getMemberSourceByID(mda.getUniqueID(), metaSrc);
              result[0] = aSrc;
              return result;
            }
            else  // no timeSpan attribute for a non-time dimension
            {
                result = null;
                return result;
            }
        }
        else if (metadataType.equals("longName")) // PROPERTY by SELECTED DEFINITION
        {
          // Label types resolve against the dimension Source rather than a hierarchy, so hRef is
          // ignored here.
          memMetadata = aDim.getMemberLongLabelMetadata();
          if (memMetadata == null) {
            result = null;
            return result;
          }
              try {
                  metaSrc = getSourceByID(dimName);
              }
              catch (InvalidMetadataException e3) {
                InvalidDimensionException id = new InvalidDimensionException(MessageFormat.format(m_query.getQueryManager().getResourceString("Invalid dimension specified"), e3.getObjects()), e3.getObjects(), e3);
                throw id;
              }
              Source aSrc = getSourceByName(memMetadata, metaSrc);
              result = new Source[1];
              result[0] = aSrc;
              return result;
        }
        else if (metadataType.equals("shortName")) // PROPERTY by SELECTED DEFINITION
        {
          memMetadata = aDim.getMemberShortLabelMetadata();
          if (memMetadata == null) {
            result = null;
            return result;
          }
              try {
                  metaSrc = getSourceByID(dimName);
              }
              catch (InvalidMetadataException e4) {
                InvalidDimensionException id = new InvalidDimensionException(MessageFormat.format(m_query.getQueryManager().getResourceString("Invalid dimension specified"), e4.getObjects()), e4.getObjects(), e4);
                throw id;
              }
              Source aSrc = getSourceByName(memMetadata, metaSrc);
              result = new Source[1];
              result[0] = aSrc;
              return result;
        }
        else if ( metadataType.equals("drillState") && !base ) //  hierarchy attribute OR dimension attribute
        {
          result = null;
          return result;
        }
        else if ( metadataType.equals("parent") && !base ) // Level (nthParent or unique)   get "parentRelation" metadata
        {
          // The parent relation is taken from the unaliased hierarchy Source.
          metaSrc = getParentRelationSource(dimName, hRef, false);
          result = new Source[1];
          result[0] = metaSrc;
          return result;
        }
        else if ( metadataType.equals("ChildCount") && !base ) // Level (count)   get "parentRelation" metadata
        {

            // count records in parentRelation metadata

              Source aHier = null;
              try {
                  // Joins the hierarchy to its parent-relation Source along the hierarchy's values
                  // and counts the result. This is the only branch that builds a derived Source
                  // rather than a plain lookup.
                  aHier = getSourceByID(hRef);
              }
              catch (InvalidMetadataException e5) {
                InvalidHierarchyException ih4 = new InvalidHierarchyException(MessageFormat.format(m_query.getQueryManager().getResourceString("Invalid hierarchy specified"), e5.getObjects()), e5.getObjects(), dimName, null, e5);
                throw ih4;
              }
              Source val = aHier.value();
              Source parentSrc = getParentRelationSource(dimName, hRef, false);
              Source parChildSrc = aHier.join(parentSrc, val);
              Source cntSrc = parChildSrc.count();
              result = new Source[1];
              result[0] = cntSrc;
              return result;
        }
        else if ( metadataType.equals("hierLevel") && !base ) // Level (Sel by UID) PROPERTY by NAME - hierLevel.getName()
        {
          // The level depth of a hierarchy member comes from the hierarchy's value-level-depth
          // metadata; an unknown hierarchy gives null.
          MDHierarchy mh = (MDHierarchy) m_query.getMDObject("Unique ID", hRef, "Hierarchy");
          if (mh == null) {
            result = null;
            return result;
          }
          MDMemberMetadata mlvl = mh.getValueLevelDepth();
          // get the attribute metadata source
          Source aSrc = null;
          try {
              aSrc = getSourceByID(mh.getUniqueID());
          }
            catch (InvalidMetadataException e6) {
            InvalidHierarchyException ih5 = new InvalidHierarchyException(MessageFormat.format(m_query.getQueryManager().getResourceString("Invalid hierarchy specified"), e6.getObjects()), e6.getObjects(), dimName, null, e6);
            throw ih5;
          }
          Source nmSrc = getSourceByName(mlvl, aSrc);

          result = new Source[1];
          result[0] = nmSrc;
          return result;
        }
        else if (metadataType.equals("relIndent") && !base) //  hierarchy attribute    get "levelRelation" metadata
        {
          result = null;
          return result;
        }
        // "isCalculatedMember"
        else if(metadataType.equals("isCalculatedMember") && !base && isCalculatedMemberAllowed()) {
          metaSrc = getCustomMemberAttributeSource(dimName);
          result = new Source[1];
          result[0] = metaSrc;
          return result;
        }

    } // try
    catch (MetadataRuntimeException ex) {
      throw ex.createRealException();
    }
    return result;

  }

  /** Call on interface to check if calculated members is allowed */
  public boolean isCalculatedMemberAllowed() {
    // False unless is102 holds and the root object's "Use Calculated Members" property is Boolean
    // TRUE; a missing property counts as false.
    boolean b = false;
    if(!m_query.is102()) {
      return b;
    }
    Boolean busecm = (Boolean) m_query.getMetadataManager().getMDRoot().getObjPropertyValue("Use Calculated Members");

    if(busecm != null) {
      b = busecm.booleanValue();
    }
    return b;
  }

  /**
   * Null when the server is not 10.2 capable. Otherwise the dimension ID is reduced to its MDM ID
   * and the dimension's is-custom-member attribute Source is returned.
   */
  public Source getCustomMemberAttributeSource(String dimID) throws QueryException, MetadataManagerException {
    if(!m_query.is102()) {
      return null;
    }

    MdmPrimaryDimension dim = (MdmPrimaryDimension) getNewMdmObject(MMUtilities._extractID(dimID));
    return dim.getIsCustomMemberAttribute().getSource();
  }

  /**
   * Null when is9203 does not hold or the ID does not resolve to a primary dimension. Checked
   * failures from the MDM lookup are rethrown as QueryRuntimeException, so callers need no throws
   * clause.
   */
  public Source getLocalValueAttr(String dimID)
  {
    Source attrSource = null;
    if (!m_query.is9203()) {
      return attrSource;
    }
    try {
      MdmObject obj = getNewMdmObject(MMUtilities._extractID(dimID));
      if (!(obj instanceof MdmPrimaryDimension)) return attrSource;
      MdmPrimaryDimension dim = (MdmPrimaryDimension) obj;
      attrSource = dim.getLocalValueAttribute().getSource();
    }
    catch (Exception e) {
      throw new QueryRuntimeException(e.getMessage(), e);
    }
    return attrSource;
  }

  /**
   * Each call makes a new member-info object bound to the shared metadata provider; callers
   * configure it with setters before asking for a value.
   */
  protected MdmDimensionMemberInfo createDMI() throws OLAPException {
    MdmMetadataProvider mmp = getNewMetadataProvider();
    return new MdmDimensionMemberInfo(mmp);
  }

  /**
   * Resolves a level in two passes. First levelName is tried as a level unique ID, and a lookup
   * failure there is swallowed so the second pass still runs. Then it is matched by name against
   * the hierarchy's levels. Null means no level was found or the hierarchy's levels could not be
   * read.
   */
  protected MdmLevel getMdmLevel(String dimID, String hierID, String levelName) throws OLAPException
  {
      MDLevel ml = null;
      // first check for levelRef...
      try {
        ml = (MDLevel) m_query.getMDObject("Unique ID", levelName, "Level");
        if (ml != null) {
          return (MdmLevel) getNewMdmObject(MMUtilities._extractID(levelName));
        }
      }
      catch (MetadataManagerException ex) {
      }

      // select by unique levelName in the hier...
      MDHierarchy mh = null;
      try {
        mh = (MDHierarchy) m_query.getMDObject("Unique ID", hierID, "Hierarchy");
        // An unknown hierarchy is reported as a MetadataRuntimeException that records the
        // dimension and hierarchy IDs.
        if (mh == null) {
          MetadataRuntimeException e = new MetadataRuntimeException(m_query, MessageFormat.format(
              m_query.getQueryManager().getResourceString(
                  "Invalid hierarchy specified"), new String[] {hierID}),
              InvalidHierarchyException.class,
              hierID, null, dimID, hierID, null);
          throw e;
        }

        // get levels from hierarchy...
        MDLevel[] mlArr = mh.getLevels();
        if (mlArr == null) {
          return null;
        }
        for (int i = 0; i < mlArr.length; i++) {
          String lName = mlArr[i].getName();
          // Name matching is exact and case-sensitive; the first level with that name wins.
          if (lName.equals(levelName)) {
            return (MdmLevel) getNewMdmObject(MMUtilities
                                            ._extractID(mlArr[i].getUniqueID()));
          }
        }
      }
      catch (MetadataManagerException ex6) {
        return null;
      }

      return null;
  }


  /**
   * One member-info object is reused for every value. Output position i holds the local form of
   * uniqueValues[i], and the output array has the same length as the input.
   */
  public String[] getLocalValues(String[] uniqueValues) throws OLAPException {
    MdmDimensionMemberInfo dmi = createDMI();
    String[] localValues = new String[uniqueValues.length];
    for (int i = 0; i < uniqueValues.length; i++) {
      dmi.setUniqueValue(uniqueValues[i]);
      localValues[i] = (String) dmi.getLocalValue();
    }
    return localValues;
  }


  /**
   * Tells whether level handling is needed for a step. It answers false when the dimension has no
   * default hierarchy or the given hierarchy is unknown, and true only when that hierarchy has at
   * least one level. A null hierarchy ID on a dimension with a default hierarchy is an error.
   */
  public boolean shouldHaveLevels(String dimID, String uniqueHierID, Step currentStep) {
    MDDimension md = null;
    boolean isDefH = false;
    try {
      md = (MDDimension) m_query.getMDObject("Unique ID", dimID, "Dimension");
      isDefH = (md.getDefaultHierarchy() != null);
    }
    catch (MetadataManagerException ex5) {
      MetadataRuntimeException e = new MetadataRuntimeException(m_query, MessageFormat.format(
          m_query.getQueryManager().getResourceString("Invalid dimension specified"), new String[] {dimID}),
          InvalidDimensionException.class, dimID, currentStep, dimID, null, ex5);
      throw e;
    }

    // there is no default hier...so levels will never be used
    if (!isDefH) {
      return false;
    }
    if (uniqueHierID == null) {
          MetadataRuntimeException e = new MetadataRuntimeException(m_query, MessageFormat.format(
              m_query.getQueryManager().getResourceString(
                  "Invalid hierarchy specified"), new String[] {uniqueHierID}),
              InvalidHierarchyException.class,
              uniqueHierID, currentStep, dimID, uniqueHierID, null);
          throw e;
    }
      MDHierarchy mh = null;
      try {
        mh = (MDHierarchy) m_query.getMDObject("Unique ID", uniqueHierID, "Hierarchy");
        if (mh == null) {
      return false;
        }
        return ( (mh.getLevels() != null) && (mh.getLevels().length > 0));
      }
      catch (MetadataManagerException eex) {
        MetadataRuntimeException e = new MetadataRuntimeException(
            m_query, MessageFormat.format(m_query.getQueryManager().getResourceString(
                "Invalid hierarchy specified"),
                                          new String[] {uniqueHierID}),
            InvalidHierarchyException.class,
            uniqueHierID, currentStep, dimID, uniqueHierID, eex);
        throw e;
      }

  }

  /**
   * Converts one local value to its unique form. A null hierName means the dimension's default
   * hierarchy. A value hierarchy converts directly. Otherwise the named level is used, or failing
   * that the hierarchy's first level. A value the hierarchy rejects gives null, not an exception.
   */
  public String getUniqueValue(String dimName, String hierName, String levelName, String aValue) throws OLAPException {
    MdmDimensionMemberInfo dmi = createDMI();
    MdmPrimaryDimension mdmDim = (MdmPrimaryDimension) getNewMdmObject(MMUtilities._extractID(dimName));
    dmi.setPrimaryDimension(mdmDim);
    MdmHierarchy mdmHier = null;
    if (hierName == null) {
      mdmHier = mdmDim.getDefaultHierarchy();
    }
    else {
      mdmHier = (MdmHierarchy) getNewMdmObject(MMUtilities._extractID(hierName));
    }
    if (mdmHier != null) {
      dmi.setHierarchy(mdmHier);
    }
    // Value hierarchies have no levels, so the member info is built straight from the hierarchy
    // and the value.
    if (mdmHier instanceof MdmValueHierarchy) {
      MdmValueHierarchy mdmVH = (MdmValueHierarchy) mdmHier;
      MdmDimensionMemberInfo info = new MdmDimensionMemberInfo(mdmVH, aValue);
      return info.getUniqueValue();
    }
    // else check levelRef...
    else if (levelName != null) {
      MdmLevel mdmLev = null;
      mdmLev = getMdmLevel(dimName, hierName, levelName);
      // set the level...
      if (mdmLev != null) {
        dmi.setLevel(mdmLev);
      }
    }
    else if ( (mdmHier != null)
             && ( ( (MdmLevelHierarchy) mdmHier).getLevels() != null)
             &&
             (((MdmLevelHierarchy) mdmHier).getLevels().size() > 0)) // select first level...
    {
      dmi.setLevel( (MdmLevel)(((MdmLevelHierarchy) mdmHier).getLevels().get(0)) );
    }
    String uValue = aValue;
    dmi.setLocalValue(aValue);
    try {
      uValue = dmi.getUniqueValue();
      return uValue;
    }
    catch (MdmInvalidValueException ex) {
    }

    return null;
  }
  /**
   * Parallel-array form: entry h uses hierNames[h] (null meaning the default hierarchy),
   * levelNames[h] when present, and uniqueValues[h], so uniqueValues needs at least as many
   * entries as hierNames. A null hierNames is handed to the single-hierarchy overload.
   */
  public String[] getUniqueValues(String dimName, String[] hierNames, String[] levelNames, String[] uniqueValues) throws OLAPException {
    MdmDimensionMemberInfo dmi = createDMI();
    MdmPrimaryDimension mdmDim = (MdmPrimaryDimension) getNewMdmObject(MMUtilities._extractID(dimName));
    dmi.setPrimaryDimension(mdmDim);
    MdmHierarchy mdmHier = null;
    if (hierNames == null) {
      // no hierarchies given: use the default hierarchy
      return getUniqueValues(dimName, (String)null, levelNames, uniqueValues);
    }
    String[] uValues = new String[hierNames.length];
    // set hierarchy on dimension here...
    for(int h = 0; h < hierNames.length; h++) {

      // set the hierarchy...
      if (hierNames[h] == null) {
        mdmHier = mdmDim.getDefaultHierarchy();
      }
      else {
        mdmHier = (MdmHierarchy) getNewMdmObject(MMUtilities._extractID(hierNames[h]));
      }
      // The member info is shared across iterations: a hierarchy or level set for an earlier entry
      // stays in place when a later entry sets none.
      if (mdmHier != null) {
        dmi.setHierarchy(mdmHier);
      }

      if (mdmHier instanceof MdmValueHierarchy) {
        MdmValueHierarchy mdmVH = (MdmValueHierarchy) mdmHier;
        MdmDimensionMemberInfo info = new MdmDimensionMemberInfo(mdmVH, uniqueValues[h]);
        String uniqueValue = info.getUniqueValue();
        uValues[h] = uniqueValue;
      }
      else {
        // else check levelRef...
        if ( (levelNames != null) && (h < levelNames.length) && (levelNames[h] != null)) {
          MdmLevel mdmLev = null;
          mdmLev = getMdmLevel(dimName, hierNames[h], levelNames[h]);
          // set the level...
          if (mdmLev != null) {
            dmi.setLevel(mdmLev);
          }
        }
        else if ( (mdmHier != null)
                 && ( ( (MdmLevelHierarchy) mdmHier).getLevels() != null)
                 &&
                 (((MdmLevelHierarchy) mdmHier).getLevels().size() > 0)) // select first level...
        {
          dmi.setLevel( (MdmLevel)(((MdmLevelHierarchy) mdmHier).getLevels().get(0)) );
        }
        String uValue = uniqueValues[h];
        dmi.setLocalValue(uniqueValues[h]);
        try {
          uValue = dmi.getUniqueValue();
          uValues[h] = uValue;
        }
        catch (MdmInvalidValueException ex) {
          // A value the hierarchy rejects leaves null at that position and the loop goes on with
          // the rest.
          uValues[h] = null;
        }
      }
    }	// hier loop

    return uValues;
  }
  /**
   * Every value is resolved in the same hierarchy, the default one when hierName is null.
   * levelNames[u] applies to value u, and a shorter or null levelNames falls back to the first
   * level of the hierarchy. The output has one slot per input value, null where the value is
   * invalid.
   */
  public String[] getUniqueValues(String dimName, String hierName, String[] levelNames, String[] uniqueValues) throws OLAPException {
    MdmDimensionMemberInfo dmi = createDMI();
    MdmPrimaryDimension mdmDim = (MdmPrimaryDimension) getNewMdmObject(MMUtilities._extractID(dimName));
    dmi.setPrimaryDimension(mdmDim);
    MdmHierarchy mdmHier = null;
    if (hierName == null) {
      mdmHier = mdmDim.getDefaultHierarchy();
    }
    else {
      mdmHier = (MdmHierarchy) getNewMdmObject(MMUtilities._extractID(hierName));
    }
    if (mdmHier != null) {
      dmi.setHierarchy(mdmHier);
    }
    String[] uValues = new String[uniqueValues.length];
    for(int u = 0; u < uniqueValues.length; u++) {
      if (mdmHier instanceof MdmValueHierarchy) {
        MdmValueHierarchy mdmVH = (MdmValueHierarchy) mdmHier;
        MdmDimensionMemberInfo info = new MdmDimensionMemberInfo(mdmVH, uniqueValues[u]);
        String uniqueValue = info.getUniqueValue();
        uValues[u] = uniqueValue;
      }
      else {
        // else check levelRef...
        if ( (levelNames != null) && (u < levelNames.length) && (levelNames[u] != null)) {
          MdmLevel mdmLev = null;
          mdmLev = getMdmLevel(dimName, hierName, levelNames[u]);
          // set the level...
          if (mdmLev != null) {
            dmi.setLevel(mdmLev);
          }
        }
        else if ( (mdmHier != null)
                 && ( ( (MdmLevelHierarchy) mdmHier).getLevels() != null)
                 &&
                 (((MdmLevelHierarchy) mdmHier).getLevels().size() > 0)) // select first level...
        {
          dmi.setLevel( (MdmLevel)(((MdmLevelHierarchy) mdmHier).getLevels().get(0)) );
        }
        String uValue = uniqueValues[u];
        dmi.setLocalValue(uniqueValues[u]);

        try {
          uValue = dmi.getUniqueValue();
          uValues[u] = uValue;
        }
        catch (MdmInvalidValueException ex) {
          uValues[u] = null;
        }
      }
    }	 // uniqueValue loop

    return uValues;
  }

  /**
   * True only when the data provider reports "unique" for the hierarchy value type. A missing
   * provider, a missing property or an OLAPException all give false.
   */
  protected boolean isUniqueValueMode() {
      boolean isUnique =  false;
      DataProvider std = null;

      try {

        std = getDataProvider();
        if (std == null) {
            return false;
        }
        String hierValueType = std.getProperty(HIER_VALUE_TYPE);
        if (hierValueType == null) {
            return false;
        }

        isUnique = hierValueType.equals(HIER_VALUE_TYPE_UNIQUE);
      }
      catch (OLAPException e) {
      }

      return isUnique;
  }  // isUniqueValueMode()

  /** Access OLAPI Database here */
  private DataProvider getDataProvider() throws OLAPException {
        // Every data-provider access goes through the main query evaluator's provider.
        DataProvider dp = null;
        QueryEvaluator lqe = (QueryEvaluator)m_query.m_mainQueryEval;
        dp = lqe.getDataProvider();

        return dp;
  }

  /**
   * Lazily builds the MDM metadata provider and keeps it in m_newProvider. The metadata manager's
   * driver object is tried first. If that is not an MDM provider, an ExpressDataProvider's default
   * provider is used. An MDM default provider is returned without being cached, while an older
   * Express provider is converted and the result cached. Any failure is wrapped as an
   * OLAPException with code 3.
   */
  protected MdmMetadataProvider getNewMetadataProvider() throws OLAPException {
    if(m_newProvider == null) {
      MdmMetadataProvider mdmProvider;
      DataProvider dp = getDataProvider();
      try {
        PropertyBag aBag = new PropertyBag();
        aBag.setStrPropertyValue("Driver Type", "MDM");
        aBag.setStrPropertyValue("object_name", "MetadataProvider");
        Object obj = m_query.getMetadataManagerImpl().getDriverSpecificObject(aBag, null);
        if (obj instanceof MdmMetadataProvider) {
          mdmProvider = (MdmMetadataProvider) obj;
          m_newProvider = mdmProvider;
        } else if(dp instanceof ExpressDataProvider) {
          ExpressDataProvider edp = (ExpressDataProvider)dp;
          Object oldProvider = edp.getDefaultMetadataProvider();
          if (oldProvider instanceof MdmMetadataProvider) {
            return (MdmMetadataProvider) oldProvider;
          }
          // The default provider is not an MDM provider at this point, so it is cast to the older
          // Express MDM provider and converted.
          oracle.express.mdm.MdmMetadataProvider oldMdm = (oracle.express.mdm.MdmMetadataProvider) oldProvider;
          m_newProvider = oldMdm.getNewMdmMetadataProvider();
        }
      }
      catch (Exception e2) {
        throw new OLAPException(e2.getMessage(), 3, e2);
      }
    }
    return m_newProvider;
  }

  /**
   * Returns the analytic workspace object name behind a level hierarchy's parent expression. This
   * works only when the hierarchy map is a solved map and its parent expression is an AW column
   * expression; every other case gives null.
   */
  public String getAWParentName(String id) throws OLAPException {
    MdmObject obj = getNewMdmObject(MMUtilities._extractID(id));
    if (obj instanceof MdmLevelHierarchy) {
      MdmLevelHierarchy mdmhl = (MdmLevelHierarchy) obj;
      MtmLevelHierarchyMap hmap = mdmhl.getLevelHierarchyMap();
      if (hmap instanceof MtmSolvedLevelHierarchyMap) {
        MtmSolvedLevelHierarchyMap shm = (MtmSolvedLevelHierarchyMap) hmap;
        MtmValueExpression ve = shm.getParentETExpression();
        if (ve instanceof MtmAWColumnExpression) {
          MtmAWColumnExpression awe = (MtmAWColumnExpression) ve;
          return awe.getAWObjectName();
        }
      }
    }
    return null;
  }

  public String getOrder(String id) throws OLAPException {
    MdmObject obj = getNewMdmObject(MMUtilities._extractID(id));
    if (obj instanceof MdmLevelHierarchy) {
      MdmLevelHierarchy mdmhl = (MdmLevelHierarchy) obj;
      MtmLevelHierarchyMap hmap = mdmhl.getLevelHierarchyMap();
      if (hmap != null) {
        List list = QueryUtil.convertAnyList(hmap.getOrderSpecifications());
        if (list != null) {
          for (Object item : list) {
            MtmDimensionOrderSpecification ods = (MtmDimensionOrderSpecification) item;
          }
        }
      }
    }
    return null;
  }

  /**
   * Finds or creates a numeric attribute on the dimension under the name produced by the MDM
   * naming convention. The work runs in the top transaction so that a newly created attribute can
   * be prepared and committed there. The finally block puts the caller's transaction back on every
   * exit path, exceptions included.
   */
  public Source getOlapExpressionSource(String attributeName, String pDimID) throws OLAPException {
    TransactionManager tranManager = ((QueryEvaluator)m_query.m_mainQueryEval).m_transactionManager;
    Transaction currentTran = tranManager.getTransactionProvider().getCurrentTransaction();
    tranManager.getTransactionProvider().setCurrentTransaction((Transaction) m_query.m_mainQueryEval.getTopTransaction());
    try {
    Source src = null;
    MdmCustomObjectFactory cof = getNewMetadataProvider().getMdmCustomObjectFactory();

    MdmObject dim = getNewMdmObject(MMUtilities._extractID(pDimID));
    // The generated ID is both the cache key and the MDM lookup ID, so repeated calls with the
    // same name and dimension land on the same entry.
    String id = cof.getMdmNamingConvention().generateAttributeID((MdmPrimaryDimension) dim,attributeName);
    src = m_sourceCache.getCachedSource(id);
    if(src != null) {
      tranManager.getTransactionProvider().setCurrentTransaction(currentTran);
      return src;
    }

    src = null;
    // If the attribute already exists in metadata, its Source is cached and returned without
    // creating anything.
    MdmObject obj = getNewMdmObject(id);
    if(obj instanceof MdmAttribute) {
      src = ((MdmAttribute) obj).getSource();
      m_sourceCache.cacheSource(id, src);
      tranManager.getTransactionProvider().setCurrentTransaction(currentTran);
      return src;
    }

    MdmAttribute attr = null;
    try {
      attr = cof.createNumericAttribute(attributeName, (MdmPrimaryDimension) dim, attributeName);
    } catch (Exception e) {
      throw new OLAPException(e.getMessage(), 2, e);
    }
    try {
      // The new attribute has to be committed in the top transaction before its Source is
      // requested; a failing prepare or commit is wrapped as an OLAPException with code 2.
      tranManager.getTransactionProvider().prepareCurrentTransaction();
      tranManager.getTransactionProvider().commitCurrentTransaction();
    } catch (Exception ex) {
      throw new OLAPException(ex.getMessage(), 2, ex);
    }
    src = attr.getSource();
    m_sourceCache.cacheSource(id, src);
    tranManager.getTransactionProvider().setCurrentTransaction(currentTran);
    return src;
    } finally {
      tranManager.getTransactionProvider().setCurrentTransaction(currentTran);
    }
  }


  /**
   * Measure counterpart of getOlapExpressionSource. The new measure's ID comes from the cube that
   * holds pMeasureId, so it is created in that cube. The cache check, the existing-object check
   * and the top-transaction commit follow the same order, and the finally block restores the
   * caller's transaction.
   */
  public Source getOlapExpressionMeasureSource(String measureName, String pMeasureId) throws OLAPException {
    TransactionManager tranManager = ((QueryEvaluator)m_query.m_mainQueryEval).m_transactionManager;
    Transaction currentTran = tranManager.getTransactionProvider().getCurrentTransaction();
    tranManager.getTransactionProvider().setCurrentTransaction((Transaction) m_query.m_mainQueryEval.getTopTransaction());
    try {
    Source src = null;
    MdmCustomObjectFactory cof = getNewMetadataProvider().getMdmCustomObjectFactory();

    MdmObject obj = getNewMdmObject(MMUtilities._extractID(pMeasureId));
    // The source measure's map must point at a partitioned cube; the cast fails otherwise.
    MtmPartitionedCube cube = (MtmPartitionedCube) ((MdmMeasure) obj).getMeasureMap().getCube();
    String id = cof.getMdmNamingConvention().generateMeasureID(cube,measureName);

    src = m_sourceCache.getCachedSource(id);
    if(src != null) {
      tranManager.getTransactionProvider().setCurrentTransaction(currentTran);
      return src;
    }

    src = null;
    obj = getNewMdmObject(id);
    if(obj instanceof MdmMeasure) {
      src = ((MdmMeasure) obj).getSource();
      m_sourceCache.cacheSource(id, src);
      tranManager.getTransactionProvider().setCurrentTransaction(currentTran);
      return src;
    }

    MdmMeasure measure = cof.createNumericMeasure(measureName,cube,measureName);
    try {
      tranManager.getTransactionProvider().prepareCurrentTransaction();
      tranManager.getTransactionProvider().commitCurrentTransaction();
    } catch (Exception ex) {
      throw new OLAPException(ex.getMessage(), 2, ex);
    }
    src = measure.getSource();
    m_sourceCache.cacheSource(id, src);
    tranManager.getTransactionProvider().setCurrentTransaction(currentTran);
    return src;
    } finally {
      tranManager.getTransactionProvider().setCurrentTransaction(currentTran);
    }
  }

  /**
   * True when either ID is null or either does not resolve to an MDM measure. Otherwise the two
   * cubes are compared by reference, so two distinct objects describing the same cube count as
   * different.
   */
  public boolean areCubesIdentical(String pMeasID1, String pMeasID2) throws OLAPException {
    if(pMeasID1 == null || pMeasID2 == null) {
      // if either of the measures are measure dimension then OK
      return true;
    }
    MdmObject obj1 = getNewMdmObject(MMUtilities._extractID(pMeasID1));
    MdmObject obj2 = getNewMdmObject(MMUtilities._extractID(pMeasID2));
    if(! (obj1 instanceof MdmMeasure) || !(obj2 instanceof MdmMeasure)) {
      // if either of them is not a measure then OK
      return true;
    }
    return ((MdmMeasure) obj1).getMeasureMap().getCube() == ((MdmMeasure) obj2).getMeasureMap().getCube();
  }

  /**
   * A null ID gives null. Any failure getting the provider or the object is wrapped as an
   * OLAPException with code 3, and an unknown ID gives whatever the provider returns.
   */
  protected MdmObject getNewMdmObject(String id) throws OLAPException {
    if(id == null) {
      return null;
    }
    MdmObject obj;
    MdmMetadataProvider mmp = null;
    try {
      mmp = getNewMetadataProvider();
      obj = mmp.getMetadataObject(id);
    } catch (Exception me) {
      throw new OLAPException(me.getMessage(), 3, me);
    }
    return obj;
  }

  /**
   * @param olapID String
   * @param uniqueValue String
   * @return String
   */
  public String getLocalValue(String olapID, String uniqueValue) {
    // Any failure, including an ID that is not a primary dimension, gives back the unique value
    // unchanged, so callers always get a usable string.
    try {
      MdmPrimaryDimension dim = (MdmPrimaryDimension) getNewMdmObject(MMUtilities._extractID(olapID));
      MdmDimensionMemberInfo dmi = new MdmDimensionMemberInfo(dim,uniqueValue);
      return (String) dmi.getLocalValue();
    } catch (Exception e) {
      return uniqueValue;
    }
  }

  /**
   * Returns a vector of unique IDs of OLAPI measures
   * @throws InvalidMetadataException
   */
  protected Vector getOlapiMeasures() throws InvalidMetadataException {
        // Collects the unique IDs, not the OLAPI IDs, of the measures that have an OLAPI metadata
        // ID. The result is null when the server returns no measure array and empty when no
        // measure qualifies.
        Vector v = null;
        String tmp = null;
        String tmp1 = null;
        MDMeasure[] mArr = m_query.getMMMeasures();
        if (mArr != null) {
          v = new Vector();
          for (int i = 0; i < mArr.length; i++) {
            tmp = mArr[i].getOLAPIMetadataID();
            tmp1 = mArr[i].getUniqueID();
            if (tmp != null) {
              v.addElement(tmp1);
            }
          }
        }
      return v;
    }

  /**
   * Null for an unknown hierarchy. With withAlias the relation is taken from the cached aliased
   * hierarchy, otherwise from the plain hierarchy Source. The result is also null when the
   * hierarchy has no parent-relation metadata.
   */
  public Source getParentRelationSource(String dimID, String hierID, boolean withAlias) throws QueryException, MetadataManagerException {
    MDHierarchy mh = (MDHierarchy) m_query.getMDObject("Unique ID", hierID, "Hierarchy");
    if (mh == null) {
      return null;
    }

    Source aSrc = null;
    if (withAlias) {
      aSrc = getAliasedHierarchy(dimID, hierID);
    }
    else {
      try   {
        aSrc = getSourceByID(mh.getUniqueID());
      }
      catch (InvalidMetadataException e5) {
        InvalidHierarchyException ih5 = new InvalidHierarchyException(MessageFormat.format(m_query.getQueryManager().getResourceString("Invalid hierarchy specified"), e5.getObjects()), e5.getObjects(), dimID, null, e5);
        throw ih5;
      }
    }

    return getSourceByName(mh.getParentRelation(), aSrc);

  }
  /**
   * Same resolution as getParentRelationSource, but for the hierarchy's level-relation metadata.
   */
  public Source getLevelRelationSource(String dimID, String hierID, boolean withAlias) throws QueryException, MetadataManagerException {
    MDHierarchy mh = (MDHierarchy) m_query.getMDObject("Unique ID", hierID, "Hierarchy");
    if (mh == null) {
      return null;
    }

    Source aSrc = null;
    if (withAlias) {
      aSrc = getAliasedHierarchy(dimID, hierID);
    }
    else {
      try {
        aSrc = getSourceByID(mh.getUniqueID());
      }
      catch (InvalidMetadataException e6) {
        InvalidHierarchyException ih5 = new InvalidHierarchyException(MessageFormat.format(m_query.getQueryManager().getResourceString("Invalid hierarchy specified"), e6.getObjects()), e6.getObjects(), dimID, null, e6);
        throw ih5;
      }
    }

    return getSourceByName(mh.getLevelRelation(), aSrc);
  }

    /**
     * Null metadata gives a null Source, so callers can pass optional label or relation metadata
     * straight through.
     */
    public Source getSourceByName(MDMemberMetadata mm, Source preSrc) throws QueryException {

        Source mSrc = null;
        mSrc = null;
        if (mm != null) {
          mSrc = getMemberSourceByID(mm.getUniqueID(), preSrc);
        }
        return mSrc;
    }

  /**
   * Resolves attribute uid as seen through preSrc. With MDCACHE the key joins the two IDs, so uid
   * "A" over a Source with ID "S1" is cached as "AS1"; preSrc must then be non-null. Every
   * exception, including the InvalidAttributeException raised inside, leaves as an
   * InvalidAttributeException for uid.
   */
  public Source getMemberSourceByID(String uid, Source preSrc) throws QueryException {
  try {

    Source resultSrc = null;
    Source src = null;
    // check MDCache here...
    if(m_query.MDCACHE) {
      StringBuffer cacheKey = new StringBuffer();
      cacheKey.append(uid);
      cacheKey.append(preSrc.getID());
      src = m_sourceCache.getCachedSource(cacheKey.toString());
      if(src == null) {
        try {
          resultSrc = (Source) m_query.getMetadataManagerImpl().getMemberSourceByID(MMUtilities
             ._extractID(uid), preSrc, m_query.getDatabaseString());
        } catch (QueryRuntimeException e2) {
          throw new InvalidAttributeException(e2.getMessage(), uid,e2);
        }
        m_sourceCache.cacheSource(cacheKey.toString(),resultSrc);
      } else {
        resultSrc = src;
      }
    } // MDCache...
    else {
      try {
        resultSrc = (Source) m_query.getMetadataManagerImpl().getMemberSourceByID(MMUtilities
            ._extractID(uid), preSrc, m_query.getDatabaseString());
      } catch (QueryRuntimeException e3) {
        throw new InvalidAttributeException(e3.getMessage(), uid,e3);
      }
    }
    return resultSrc;
  } catch(Exception e) {
    throw new InvalidAttributeException(e.getMessage(), uid,e);
  }
  } // getMemberSourceByID(uid, preSrc)

  /**
   * Measure entry point for query evaluation: Boolean measures come back as Boolean Sources, and
   * the evaluator's output map records which measure each Source came from. A not-found error is
   * reported as an invalid measure.
   */
  public Source getRawMeasureSource(String uid) throws QueryException {
      try {
          return getSourceByID(uid, true, m_qe.m_outputMap);
      }
      catch (InvalidMetadataException e8) {
          InvalidMeasureException ie = new InvalidMeasureException(MessageFormat
              .format(m_query.getQueryManager().getResourceString("Invalid measure specified"),
              e8.getObjects()), e8.getObjects(), e8);
          throw ie;
      }
  }

  /**
   * Null when uid is not a measure. A measure already in the measure cache is returned from there.
   * Otherwise its stored step is evaluated, and the result is cached and registered as the
   * measure's runtime OLAPI ID. Exceptions that are not handled below are dropped, and the method
   * then returns null.
   */
  protected Source getMeasureSource(String uid) throws QueryException  {
    Source s = null;
    MDMeasure m = null;
    String[] strArr = null;
    QueryException qe = null;
    try   {
      m = (MDMeasure) m_query.getMDObject("Unique ID", uid, "Measure");
    }
    catch (MetadataManagerException ex9) {
        InvalidMeasureException e0 = new InvalidMeasureException(MessageFormat
         .format(m_query.getQueryManager().getResourceString("Invalid measure specified"),
         new String[] {uid}), new String[] {uid}, ex9);
        throw e0;
    }
    if (m != null) {
      // this is a measure, make sure there is an entry for it in the
      // measureCache...
      if (m_sourceCache.hasMeasureSource(uid)) {
        s = m_sourceCache.getMeasureSource(uid);
        return s;
      }
      try {
          s = evaluateMDObject(m);
      }
      catch (Exception e2) {
          Exception e = e2;
          e2 = null;
        if (e instanceof BIBaseRuntimeException) {
          // Local step failures are rethrown untouched, ahead of the unwrapping below.
          if (e instanceof LocalStepRuntimeException) {
            throw (LocalStepRuntimeException)e;
          }
          // unwrap to the innermost non-runtime exception
          Exception ex = e;
          BIBaseRuntimeException i = null;
          // Follows getPreviousException through nested runtime wrappers until a non-runtime
          // exception, or null, is reached.
          for (; ex instanceof BIBaseRuntimeException;) {
            i = (BIBaseRuntimeException) ex;
            ex = (Exception) i.getPreviousException();
          }
          if (ex instanceof InvalidMetadataException) {
            e2 = (InvalidMetadataException) ex;
          }
        } // BIBaseRuntimeException
        else if (e instanceof InvalidMetadataException) {
          e2 = (InvalidMetadataException) e;
        }
          // Appends this measure's ID to the exception's object list, so ["X","Y"] becomes
          // ["X","Y","M"] and the message shows the chain of measures involved.
          if (e2 instanceof InvalidMeasureException) {
            InvalidMeasureException ia = (InvalidMeasureException) e2;
            strArr = ia.getObjects();
            String[] objs = null;
            if (strArr != null) {
              objs = new String[strArr.length + 1];
            }
            else {
              objs = new String[1];
            }
            objs[objs.length - 1] = m.getUniqueID();
            for (int j = 0; j < objs.length - 1; j++) {
              objs[j] = strArr[j];
            }
            InvalidMeasureException ib = new InvalidMeasureException( ia.getMessage(), objs, ia);
            throw ib;
          }
          if (e instanceof QueryException) {
            qe = (QueryException) e;
            throw qe;
        }
      }

      if (s != null) {
        // Caching comes before registration, so a later call is served from the measure cache.
        m_sourceCache.setMeasureSource(uid, s);
        // record the runtime OLAPI ID on the measure
        Vector v = null;
        if (v == null) {
          v = new Vector();
        }
        v.addElement(s.getID());
        m.setOLAPIRuntimeIDs(v);
        try {
          // Registers the measure under its new runtime ID, so later lookups by "Olapi Runtime ID"
          // find this metadata object.
          m_query.getMDObject("Olapi Runtime ID", s.getID(), "Measure", false, m, false);
        }
        catch (MetadataManagerException ex) {
          InvalidMeasureException e0 = new InvalidMeasureException(MessageFormat
           .format(m_query.getQueryManager().getResourceString("Invalid measure specified"),
           new String[] {s.getID()}), new String[] {s.getID()}, ex);
          throw e0;
        }

      }

    }
    return s;
  }

  /** Evaluate the Step List for the MDObject and return the Source. */
  protected Source evaluateMDObject(MDObject mdo) throws QueryException  {
    Source stepSrc = null;

    if (mdo == null) {
      return stepSrc;
    }

    if (m_query.isMeasure(mdo.getUniqueID()) ) { // skip the measure dimension
      return stepSrc;
    }

    Step step = null;

    try {
        // evaluate any DimMembers found here...
        MetadataManagerServices mms = mdo.getMetadataManagerServices();
        if (mms != null) {
          OlapDmlUtil lDmlUtil = new OlapDmlUtil(mms);
          if (lDmlUtil != null) {
            DataUtils.evaluateDimMembers(mdo,lDmlUtil);
          }
        }
    }
      catch (Exception ex2) {
      InvalidMetadataException iex = new InvalidMetadataException(ex2.getMessage(), mdo.getUniqueID(), ex2);
      throw iex;
    }

    if (mdo instanceof MDPersistable) {
      MDPersistable ps = (MDPersistable) mdo;
      step = (oracle.dss.selection.step.Step) ps.getPersistable();
    }
    if (step != null ) {
      // pass this step to the QueryEvaluator for evaluation here...
      QueryMultiStepTemplate ft = new QueryMultiStepTemplate(getDataProvider().getVoidSource(),
              false, false, m_qe,getDataProvider());
      stepSrc = StepSourceUtil.evaluateStep(m_query, step, ft);
    }

    return stepSrc;
  }  // evaluateMDObject

  /** Evaluate the given selection and return its Source. */
  protected Source getSourceFromSelection(Selection sel, DimTree tree) throws InvalidStepArgException,
             MetadataManagerException, SelectionException, IllegalArgException,
             QueryException {
    Source stepSrc = null;
    try {

    // Only the "value" metadata is requested, since just the final base Source is returned.
    MetadataMap mapMD = new MetadataMap(new String[] { "value" });
    stepSrc = m_qe.evaluateSelection(sel, null, mapMD, false, false, tree, null).getFinalBase().getSource();
    return stepSrc;
  } catch (MetadataRuntimeException e) {
    throw e.createRealException();
  }

  } // getSourceFromSelection

/** Query if a Universe selection exists and is to be used for the dimension. */
public boolean usesUniverse(String dimID, String hierID, boolean useUniverse)
         throws QueryException {
    Selection usel = null;
    if (useUniverse) {
      usel = m_query.getUniverseSelection(dimID);
      if(usel != null) {
          return true;
      }
    }
    return false;
}

/**
   * Access the basic elements of DimLevel: Dimension, Hierarchy,  and if exists embedded Selection of its definition.
   * Order used to get the Dim and/or Hier
   */
  public Source getDimSourceByName(String dimID, String hierID, boolean useUniverse)
      throws InvalidStepArgException, SelectionException, MetadataManagerException,
             IllegalArgException, QueryException {


      Source qSrc = null;
      Selection usel = null;

      // check for universe here...
      if (useUniverse) {
        usel = m_query.getUniverseSelection(dimID);
          if(usel != null) {
              return getSourceFromSelection(usel, m_query.getDimensionTree());
          }
      }

      // getSourceByID of the hierarchy associated with dimID
      if ((hierID == null) || (hierID.equals(""))) {
        try {
            qSrc = getSourceByID(dimID);
        }
        catch (InvalidMetadataException e7) {
          InvalidDimensionException id = new InvalidDimensionException(MessageFormat.format(m_query.getQueryManager().getResourceString("Invalid dimension specified"), e7.getObjects()), e7.getObjects(), e7);
          throw id;
        }
      }
      // check if hierID is not null. If so, then return the hierarchy source.
      else {
        qSrc = getAliasedHierarchy(dimID,hierID);
      }
      return qSrc;

  }

    /**
     * Null for a null or empty hierarchy ID. An unknown hierarchy, or one whose Source cannot be
     * found, raises InvalidHierarchyException.
     */
    protected Source getHierarchySource(String dimID, String hDef) throws MetadataManagerException, QueryException {
      Source src = null;
      if ((hDef == null) || (hDef.equals(""))) {
          return src;
      }
      MDHierarchy aHier = (MDHierarchy) m_query.getMDObject("Unique ID", hDef, "Hierarchy");
      if (aHier != null) {
        try {
          src = getSourceByID(aHier.getUniqueID());
        }
        catch (InvalidMetadataException e7) {
          InvalidHierarchyException ih = new InvalidHierarchyException(MessageFormat.format(m_query.getQueryManager().getResourceString("Invalid hierarchy specified"), e7.getObjects()), e7.getObjects(), dimID, null, e7);
          throw ih;
        }
      }
      else {
        InvalidHierarchyException ih1 = new InvalidHierarchyException(MessageFormat.format(m_query.getQueryManager().getResourceString("Invalid hierarchy specified"), new String[] {hDef}), hDef, dimID, null, null);
        throw ih1;
      }
      return src;
    }

  /**
   * Builds a list Source from the raw measure Sources in the order given. Any failure replaces the
   * whole list with the void Source, and a null array gives null.
   */
  protected Source evaluateMeasures(String[] measures) throws OLAPException {
    Source result  = null;
    if(measures != null) {
      try {
        Source[] srcs = new Source[measures.length];
    for(int m = 0; m < srcs.length; m++) {
      srcs[m] = getRawMeasureSource(measures[m]);
    }
        result = getDataProvider().createListSource(srcs);
      } catch (Exception e) {
        result = getDataProvider().getVoidSource();
      }
    }
    return result;
  }
}
