package oracle.dss.calculation.client.calcBuilder;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.naming.NamingException;

import oracle.dss.calculation.client.MDMeasureCalc;
import oracle.dss.connection.client.Connection;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.ExceptionListener;
import oracle.dss.datautil.ExceptionListenerCallback;
import oracle.dss.datautil.client.IllegalArgException;
import oracle.dss.datautil.gui.BuilderContext;
import oracle.dss.datautil.gui.ExceptionListenerGui;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.util.BIBaseException;
import oracle.dss.util.BIException;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;

/**
 * Helper for saving CalcSteps as calculated MDMeasures.
 */

public class CalcStepStorageHelper implements ExceptionListenerCallback, MetadataInfo {
  private final static int CLASS_UNKNOWN = -1;
  private final static int CLASS_NUMERIC = 0;
  private final static int CLASS_NON_NUMERIC = 1;

  private CalcStep m_calcStep = null;
  private MDMeasure m_mdMeasure = null;
  private boolean m_bAllowOverwrite = false;
  private transient ExceptionListener m_exceptionListener = new CalcBuilderExceptionListener();
  private transient BuilderContext m_builderContext = null;
  private MetadataManagerServices m_metadataManagerServices = null;
  private MetadataManager m_metadataManager = null;
  private transient ErrorHandler m_errorHandler = new DefaultErrorHandler();

  /**
   * Construct an CalcStepStorageHelper.
   */
  public CalcStepStorageHelper() {
  }

  /**
   * Construct CalcStepStorageHelper.
   *
   * @param metadataManager - a MetadataManager.
   * @param calcStep - a CalcStep.
   */
  public CalcStepStorageHelper(MetadataManager metadataManager,
      CalcStep calcStep) {

    setMetadataManager(metadataManager);

    setCalcStep(calcStep);
  }

  /**
   * Construct CalcStepStorageHelper.
   *
   * @param bc - a BuilderContext.
   */
  public CalcStepStorageHelper(BuilderContext bc) {
    // With a null context only the context is set. Manager and step stay null, so save() then
    // throws BIB-15000.
    if (bc != null) {
      setMetadataManager(bc.getMetadataManager());
      setCalcStep(CalcBuilderUtils.toCalcStep(bc.getBuilderContent()));
    }
    setBuilderContext(bc);
  }

  /**
   * Set the MetadataMager.
   *
   * @param mdManager
   */
  public void setMetadataManager(MetadataManager mdManager) {
    m_metadataManager = mdManager;
  }

  /**
   * Get the MetadataMannager
   *
   * @return metadata manager.
   */
  public MetadataManager getMetadataManager() {
    return m_metadataManager;
  }

  /**
   * The absence of a metadata manager services forces all access to
   * metadata through the metadata manager.
   *
   * @param mdManager
   */
  public void setMetadataManagerServices(MetadataManagerServices mdManager) {
    m_metadataManagerServices = mdManager;
  }

  /**
   * Get the metadata manager services variable.
   *
   * @return metadata manager services.
   */
  public MetadataManagerServices getMetadataManagerServices() {
    // Falls back to the metadata manager, which the return type shows also serves as
    // MetadataManagerServices.
    if (m_metadataManagerServices != null)
      return m_metadataManagerServices;

    return getMetadataManager();
  }

  /**
   * Add an exception listener.
   * @param listener An implementation of ExceptionListener or NULL to turn off Exception handling.
   */
  public void addExceptionListener(ExceptionListener listener) {
    m_exceptionListener = listener;
  }

  /**
   * Retrieve the current exception listener for this CalcStepStorageHelper instance.
   * @return the current exception listener
   */
  public ExceptionListener getExceptionListener() {
    return m_exceptionListener;
  }

  /**
   * Remove any listener for which this instance will handle exceptions.
   * Calling this method will cause processException() to <b>NOT</b> return a
   * value unless a new exception listener is added.
   *
   * @see #processException(Throwable)
   * @see #getExceptionListener()
   */
  public void removeExceptionListener() {
    m_exceptionListener = null;
  }

  /**
   * Adds the error handler for this CalcStepStorageHelper instance and passes
   * it on to the current exception listener.
   * @param errorHandler The errorHandler to be added to this CalcStepStorageHelper.
   */
  public void addErrorHandler(ErrorHandler errorHandler) {
    m_errorHandler = errorHandler;
    if (getExceptionListener() != null)
      getExceptionListener().addErrorHandler(errorHandler);
  }

  /**
   * Removes the error handler that was set by the addErrorHandler method,
   * also from the current exception listener.
   */
  public void removeErrorHandler() {
    m_errorHandler = null;
    if (getExceptionListener() != null)
      getExceptionListener().removeErrorHandler();
  }

  /**
   * Indicates that save() will overwrite an existing object with the same
   * CalcStep name.
   *
   * @param allowOverwrite
   */
  public void setAllowOverwrite(boolean allowOverwrite) {
    m_bAllowOverwrite = allowOverwrite;
  }

  /**
   * Return true if this CalcStepStorageHelper allows overwrites of existing objects.
   *
   * @return
   */
  public boolean isAllowOverwrite() {
    return m_bAllowOverwrite;
  }

  /**
   * Set the MDMeasure to persist.
   *
   * @param mdMeasure
   */
  public MDMeasure setMDMeasure(MDMeasure mdMeasure) {
    m_mdMeasure = mdMeasure;
    return m_mdMeasure;
  }

  /**
   * Get the persisted MDMeasure.
   *
   * @return MDMeasure
   */
  public MDMeasure getMDMeasure() {
    return m_mdMeasure;
  }

  /**
   * Set the CalcStep to persist
   *
   * @param calcStep
   */
  public void setCalcStep(CalcStep calcStep) {
    m_calcStep = calcStep;
  }

  /**
   * Ge the CalcStep.
   *
   * @return cal step
   */
  public CalcStep getCalcStep() {
    return m_calcStep;
  }

  /**
   *
   *  Helper method to return the folder where a CalcStep's MDMeasure is saved.
   * <ul>
   * <li><i>detailed semantics</i></li><pre>
   *
   * null - default save location
   * "" - default save location
   * "/" - default save location
   * localized default saved location name - default save location
   *
   * </pre></ul>
   *
   * @param calcStep
   * @return MDFolder, null if calcStep is null.
   * @exception NamingException
   */
  public MDFolder getMDFolder(CalcStep calcStep) throws NamingException {
    // Needs a metadata manager, because the root is fetched even when calcStep is null. Any other
    // folder name is looked up under the root. A failed lookup throws NamingException, and the
    // result is cast to MDFolder.
    MDFolder mdFolder = null;

    MDFolder mdRoot = getMetadataManager().getMDRoot();

    if (calcStep != null) {
      String folder = calcStep.getFolder();
      if (folder == null ||
          folder.equals("") ||
          folder.equals("/") ||
          folder.equals(CalcBuilder.getIntlString("defaultSavedLocation"))) {
        mdFolder = mdRoot;
      } else {
        mdFolder = (MDFolder) mdRoot.lookup(folder);
      }
    }

    return mdFolder;
  }

  /**
   * Helper method that maps a CalcStep to a MDMeasure.
   *
   * @param mdMeasure
   * @param calcStep
   * @return MDMeasure
   * @exception IllegalArgException
   * @exception MetadataManagerException
   */
  public MDMeasure getMDMeasure(MDMeasure mdMeasure,
      CalcStep calcStep) throws IllegalArgException,
          MetadataManagerException {
    // A null step throws. Otherwise the result is always a new MDMeasureCalc built from the step.
    if (calcStep == null)
      throw new IllegalArgException( "BIB-15012",
          2,
          calcStep
      );

    mdMeasure = new MDMeasureCalc(calcStep,
        getMetadataManager() );

    return mdMeasure;
  }

  /**
   * Helper method that persists a MDMeasure.
   *
   * @param mdFolder
   * @param mdMeasure
   * @return MDMeasure
   * @exception MetadataManagerException
   */
  public MDMeasure saveMDMeasure(MDFolder mdFolder,
      MDMeasure mdMeasure) throws MetadataManagerException {
    try {
      // Following javax.naming, rebind replaces an existing binding of the same name, while bind
      // fails on a duplicate. Either failure is rethrown as a MetadataManagerException that keeps
      // the NamingException as its cause.
      if (isAllowOverwrite()) {
        mdFolder.rebind( mdMeasure.getName(), mdMeasure );
      } else {
        mdFolder.bind( mdMeasure.getName(), mdMeasure );
      }

      Hashtable scope = new Hashtable();
      scope.put("MetadataManagerServices", getMetadataManager());
    }
    catch (NamingException exc) {
      throw new MetadataManagerException( exc.getMessage(),
          "PSR",
          exc );
    }

    return setMDMeasure(mdMeasure);
  }

  /**
   * Helper method that persists a CalcStep.
   *
   * @return A MDObject if the named parameter set is saved.
   * @exception CalcBuilderException
   */
  public MDObject save() throws CalcBuilderException {
    // Order matters: build the measure, resolve the folder, check for a PSR connection, then bind.
    // Errors from the earlier steps surface first, each with its own code.
    MDFolder mdFolder = null;
    MDMeasure mdMeasure = null;

    if (getMetadataManager() == null)
      throw new CalcBuilderException("BIB-15000", null);

    if (getCalcStep() != null)
      getCalcStep().setMetadataInfo(this);

    try {
      mdMeasure = getMDMeasure(null, getCalcStep());
    }
    catch (MetadataManagerException e) {
      throw new CalcBuilderException("BIB-15010", e);
    }

    try {
      mdFolder = getMDFolder(getCalcStep());
    } catch (NamingException e1) {
      throw new CalcBuilderException("BIB-15011", e1);
    }

    try {
      if (!hasPersistenceConnection(getMetadataManager()))
        throw new CalcBuilderException("BIB-15001", null);
      setMDMeasure(saveMDMeasure(mdFolder, mdMeasure));
    }
    catch (MetadataManagerException e) {
      // The overwrite check runs first, so the circular-reference check is only tried when the
      // error is not a duplicate name. If neither matches, the original exception goes to the
      // listener.
      BIBaseException cbException = e;

      CalcBuilderException exception = getOverwriteException(e);
      if (exception != null) {
        cbException = exception;
      }
      else {
        exception = getCircularReferenceException(e);
        if (exception != null) {
          cbException = exception;
        }
      }

      // A nonzero answer abandons the save and returns null. An answer of 0 runs the whole save
      // again with overwrite allowed, then restores the caller's overwrite setting.
      if (processException(cbException) != 0)
        return null;

      //  The exception listener answered 0: save again with overwrite allowed.

      boolean bAllowOverwrite = isAllowOverwrite();
      setAllowOverwrite(true);

      save();
      setAllowOverwrite(bAllowOverwrite);
    }
    catch (Exception e) {
      CalcBuilderException oe = new CalcBuilderException("BIB-15013", e);
      ErrorHandler errorHandler = getErrorHandler();
      if (errorHandler != null)
        errorHandler.error(oe, "CalcStepStorageHelper", "save");

      processException(oe);
    }

    return getMDMeasure();
  }

  /**
   * Returns true if the specified hierarchy has any levels.
   *
   * @return boolean
   * @exception SelectionException
   */
  public boolean hasLevels(String uniqueHierarchyID)
  throws SelectionException {
    if (uniqueHierarchyID == null)
      return false;
    try {
      //  Use Metadata Manager to obtain the Hierarchy object.
      //
      MetadataManager mdMgr = getMetadataManager();
      // Goes straight to the metadata manager, so neither the services override nor the runtime-ID
      // fallback in getMDObject applies here.
      MDHierarchy hierarchy = (MDHierarchy)
          mdMgr.getMDObject( "Unique ID",
              uniqueHierarchyID,
              "Hierarchy" );
      if (hierarchy == null)
        return false;
      return (hierarchy.getLevels() != null && hierarchy.getLevels().length > 0);
    } catch (MetadataManagerException e) {
      throw new SelectionException(e.getMessage(), e);
    }
  }

  /**
   * Returns the default hierarchy for the specified dimension.
   *
   * @return java.lang.String
   * @exception SelectionException
   */
  public String getDefaultHierarchy(String uniqueDimensionID)
  throws SelectionException {
    if (uniqueDimensionID == null)
      return null;
    try {
      //  Use Metadata Manager to obtain the Dimension object.
      //
      MDDimension dimension = (MDDimension)
          getMDObject( "Unique ID",
              uniqueDimensionID,
              "Dimension" );
      if (dimension == null)
        return null;

      //  Obtain the default hierarchy and return its ID.
      //
      MDHierarchy hierarchy = dimension.getDefaultHierarchy();
      if (hierarchy != null)
        return hierarchy.getUniqueID();
    } catch (MetadataManagerException e) {
      throw new SelectionException(e.getMessage(), e);
    }
    return null;
  }

  /**
   * Returns the level name for the specified ordinal for the specified
   * dimension and hierarchy.
   *
   * @return java.lang.String
   */
  public String getLevelNameForOffset(String dimensionID,
      String hierarchyID,
      int levelOrdinal) {

    // The ordinal is an index into getLevelNames. With three levels, ordinal 3 or -1 gives null.
    String[] levels = getLevelNames(dimensionID, hierarchyID);
    if (levels == null
        || levelOrdinal < 0
        || levelOrdinal >= levels.length)
      return null;

    return levels[levelOrdinal];
  }

  /**
   * Returns the level ordinal for the specified level name for the specified
   * dimension and hierarchy.
   *
   * @return int
   */
  public int getLevelOffsetForName(String dimensionID,
      String hierarchyID,
      String levelName) {
    if (levelName == null)
      return -1;

    String[] levels = getLevelNames(dimensionID, hierarchyID);
    if (levels == null)
      return -1;

    // The first matching level wins; -1 means no match, no name, or no levels.
    for (int i = 0; i < levels.length; i++)
      if (levelName.equals(levels[i]))
        return i;

    return -1;
  }

  /**
   * Return the error handler of the MetadataManager.
   *
   * @see #addErrorHandler(ErrorHandler)
   * @see #processException(Throwable)
   * @see #removeErrorHandler()
   */
  public ErrorHandler getErrorHandler() {
    // Read from the metadata manager, so one must be set before this is called.
    return getMetadataManager().getErrorHandler();
  }

  /**
   * Returns true if specified MetadataManager has a PSR connection.
   *
   * @param mdManager
   * @return boolean
   * @exception CalcBuilderException
   */
  public boolean hasPersistenceConnection(MetadataManager mdManager)
  throws CalcBuilderException {
    // Null entries in the connection array are skipped. The driver type must equal "PSR" exactly,
    // case included.
    if (mdManager == null)
      throw new IllegalArgException( "BIB-15000",
          1,
          mdManager
      );

    Connection[] connections = mdManager.getConnections();

    for (int i = 0, n = connections.length; i < connections.length; i++) {
      Connection connection = connections[i];
      if (connection != null
          && connection.getDriverType().equals("PSR"))
        return true;
    }

    return false;
  }

  /**
   * Returns an array of levels names for the specified hierarchy for the
   * specified dimension.
   *
   * @return java.lang.String[]
   * @param dimensionID java.lang.String
   * @param hierarchyID java.lang.String
   */
  protected String[] getLevelNames(String dimensionID, String hierarchyID) {
    // Lookup failures are swallowed and give null. A null level keeps its slot as a null name, so
    // ordinals still line up with the hierarchy.
    if (dimensionID == null || hierarchyID == null)
      return null;

    MDHierarchy hierarchy = null;

    try {
      hierarchy = (MDHierarchy)
          getMDObject( "Unique ID",
              hierarchyID,
              "Hierarchy" );
    } catch (MetadataManagerException me) {
    }

    if (hierarchy == null)
      return null;

    MDLevel[] mdLevels = null;

    try {
      mdLevels = hierarchy.getLevels();
    } catch (MetadataManagerException me) {
    }

    if (mdLevels == null)
      return null;

    String levels[] = new String[mdLevels.length];

    for (int i = 0; i < mdLevels.length; i++) {
      MDLevel mdLevel = mdLevels[i];
      levels[i] = mdLevel != null ? mdLevel.getName() : null;
    }

    return levels;
  }

  /**
   * Returns an MDObject, else null, for the criteria passed in.
   * This method uses CalcStepStorageHelper.getMetadataManagerServices().
   *
   * @return MDObject
   * @param property String one of the MetadataManagerServices.MATCH_BY... labels
   * @param value is identified by the property
   */
  protected MDObject getMDObject(String property, String value, String objectClassName)
  throws MetadataManagerException {
    MDObject mdObject = null;

    if (value == null)
      return null;

    mdObject = getMetadataManagerServices().getMDObject(property, value, objectClassName);

    // A miss by the given property is retried as a runtime-ID lookup.
    if (mdObject == null)
      mdObject = getMetadataRuntimeID(property, value, objectClassName);

    return mdObject;
  }

  /**
   * Returns an MDObject, else null, for the runtime ID passed in.
   *
   * @return MDObject
   * @param property - the runtime ID identifier.
   * @param value is identified by the property
   */
  protected MDObject getMetadataRuntimeID(String property, String value,
      String objectClassName)
  throws MetadataManagerException {
    MDObject mdObject = null;

    // Only "Olapi Runtime ID" triggers a lookup. The value is wrapped in a one-element Vector and
    // always searched as a "Measure", whatever objectClassName was passed.
    if (property.equals("Olapi Runtime ID")) {
      Vector vObject = new Vector(1, 0);
      vObject.addElement(value);
      mdObject = getMetadataManagerServices().getMDObject( "Olapi Runtime IDs",
          vObject,
          "Measure" );
    }

    return mdObject;
  }

  /**
   * Returns the name for the CalcStep.
   *
   * @return Object[]
   */
  protected Object[] getName() {
    // Quoted name used as the message argument, e.g. step name Sales gives "'Sales'". Null when
    // there is no step.
    Object[] data = null;

    CalcStep calcStep = getCalcStep();

    if (calcStep != null)
      data = new Object[] {
          new String("'" + calcStep.getName() + "'")};

    return data;
  }

  /**
   * Returns a circular reference CalcBuilderException if the given
   * exception contains error 14584, else null.
   *
   * @param t
   * @return CalcBuilderException
   */
  protected CalcBuilderException getCircularReferenceException(Throwable t) {
    CalcBuilderException cbException = null;
    Exception e = (Exception)getException(t, "14584");
    if (e != null)
      cbException = new CalcBuilderException("BIB-15020", t, getName());

    return cbException;
  }

  /**
   * Returns an overwrite CalcBuilderException if the given exception
   * reports a duplicate object name, else null.
   *
   * @param t
   * @return CalcBuilderException
   */
  protected CalcBuilderException getOverwriteException(Throwable t) {
    CalcBuilderException cbException = null;

    // Error 10305 counts as a duplicate name only when 10314 is absent from the same exception.
    if ( getException(t, "10314") == null &&
        getException(t, "10305") != null )
      cbException = new CalcBuilderException("BIB-15019", null, getName());

    return cbException;
  }

  /**
   * Sets the BuilderContext.
   *
   * @see #getBuilderContext()
   */
  protected void setBuilderContext(BuilderContext bc) {
    m_builderContext = bc;
  }

  /**
   * Returns the BuilderContext.
   *
   * @see #setBuilderContext(BuilderContext)
   */
  protected BuilderContext getBuilderContext() {
    return m_builderContext;
  }

  /**
   * Returns the current locale.
   */
  protected Locale getLocale() {
    return getBuilderContext() != null ? getBuilderContext().getLocale() : null;
  }

  /**
   * Returns the Measure dimension.
   *
   */
  protected String getMeasureDimension() {
    String measureDimension = null;

    try {
      if (getMetadataManagerServices() != null) {
        MDObject obj = getMetadataManagerServices().getMeasureDimension(null);
        if (obj != null)
          measureDimension = obj.getUniqueID();
      }
    } catch (MetadataManagerException e) {}

    return measureDimension;
  }

  /**
   * Only an ExceptionListenerGui is asked. With any other listener, or none, the exception is
   * rethrown as BIB-15009, so callers never receive a return value in that case.
   */
  private int processException(Throwable o) throws CalcBuilderException {
    ExceptionListener exceptionListener = getExceptionListener();
    if (exceptionListener != null && exceptionListener instanceof ExceptionListenerGui) {
      return exceptionListener.processException(o, "CalcStepStorageHelper", "processException");
    }

    throw new CalcBuilderException("BIB-15009", o);
  }

  private BIException getException(Throwable t, String key) {
    BIException e = null;
    // Anything that is not a BIException gives null, so the overwrite and circular-reference
    // checks treat it as no match.
    if (t != null && t instanceof BIException) {
      e = ((BIBaseException)t).getException(key);
    }
    return e;
  }

  /**
   * Dependent measures take positions from 0 in vector order. A null ID still uses up its
   * position, so e.g. [A, null, B] puts A at 0 and B at 2. Custom members follow from 3. Each
   * dependent's data type is passed to DataUtils.updateDataType.
   */
  private void updateDependentObjects( CalcStep calcStep,
      MDObject mdObject )
  throws MetadataManagerException
  {
    if ( calcStep == null
        || mdObject == null )
      return;

    Vector dependents = calcStep.getDependentIDs( getMeasureDimension() );
    Vector customMembers = DataUtils.getCustomDimMembers( calcStep.getMemberDependencies(),
        getMetadataManager() );

    // Nothing to link when there are no dependents and no custom members.
    if ( dependents == null
        && ( customMembers == null
            || customMembers.size() == 0 ) )
      return;

    MDObject mdDepObject = null;
    int index = 0;
    String mdDepObjectID = null;
    if ( dependents != null ) {
      for ( Enumeration e = dependents.elements();
      e.hasMoreElements(); ) {
        mdDepObjectID = (String) e.nextElement();
        if ( mdDepObjectID != null ) {
          mdDepObject = (MDObject) getMetadataManager().getMeasureByUniqueID( mdDepObjectID );
          mdObject.setDependent( mdDepObject, index++ );
          //  Update the data type for dependent measures.
          //
          DataUtils.updateDataType( (MDMeasure) mdObject, ((MDMeasure) mdDepObject).getDataType() );
        }
        else {
          index++;
        }
      }
    }

    if ( customMembers != null )
      for (int j=0; j<customMembers.size(); j++)
        mdObject.setDependent( (MDObject) customMembers.elementAt(j),
            j+index );

  }
}
