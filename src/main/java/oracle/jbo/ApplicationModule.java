package oracle.jbo;

import oracle.jbo.common.ClientDocument;

/**
 * An application module is the runtime object which acts as a container 
 * and manages the view objects, view links and other component objects
 * used by a client, together with their transaction and session.
 */
public interface ApplicationModule extends ComponentObject
{
  //--- DYNAMIC FACTORY AND INIT METHODS ------------------------------------
  
  /**
   * Creates a child application module instance.
   * @param name         Name of the new application module instance.
   * @param defName      Name of the application module definition.
   * @return an Application Module. 
   */
  public ApplicationModule createApplicationModule(String name, String defName);


  /**
   * Finds a child application module instance by name.
   * @param name names app mod
   * @return an application module instance.
   */
  public ApplicationModule findApplicationModule(String name);
  
  
  /**
   * The list of child application modules owned by this application module.
   * @return the names of the child application modules.
   */
  public String[] getApplicationModuleNames();


  // used in system metadata API
  public String[] getApplicationModuleNames(boolean includeDefName, boolean forcePackagePrefixes);
    
  
  //--- DB BATCH ------------------------------------------------------------
  /**
   * Flushes pending batched changes to the database.
   */
  public void sync();

  /**
   * @see #getSyncMode()
   */
  public void setSyncMode( int syncMode );

  /**
   * Indicates sync mode. Possible values are {@link #SYNC_IMMEDIATE}, {@link #SYNC_BATCH},
   * and {@link #SYNC_LAZY}.
   * @return int the sync mode.
   */
  public int getSyncMode();
  
  
  
  //--- VO FACTORY AND INIT METHODS -----------------------------------------

  /**
   * Obtain a view object instance based on the named definition. 
   * @param name name of the view object instance
   * @param defName name of the view object definition
   * @return new view object built from def.
   */
  public ViewObject createViewObject(String name, String defName);

  /**
   * Create a view object passing the clauses of a query specification.
   * For example, instead of passing "select * from dept where x=1", pass
   * selectClause= "*", fromClause = "dept", whereClause = "x=1"
   * @param vName the name of the viewobject.
   * @param selectClause part of the SQL select statement.
   * @param fromClause part of the SQL statement.
   * @param whereClause part of the SQL statement.
   * @param orderByClause order by part of the SQL statement.
   * @param groupByClause group by part of the SQL statement.
   */
  public ViewObject createViewObjectFromQueryClauses(String vName, 
                                                     String selectClause, 
                                                     String fromClause,
                                                     String whereClause, 
                                                     String orderByClause, 
                                                     String groupByClause); 

  /**
   * Create a view object using a SQL SELECT statement. 
   * @param name  The name of the view object.
   * @param queryStmt the text of the SQL query.
   */
  public ViewObject createViewObjectFromQueryStmt(String name, String queryStmt);


  /**
   * Find a view object instance by name.
   * @param name names view object.
   * @return view object instance.
   */
  public ViewObject findViewObject(String name);
  
  /**
   * Obtain the list of available view objects.
   * @return names of view objects
   */
  public String[] getViewObjectNames();

  // used in system metadata API only
  public String[] getViewObjectNames(boolean includeDefName, boolean forcePackagePrefixes);

  
  //--- VL FACTORY METHODS -- --------------------------------------------------------
  
  /**
   * Create a view link instance from a view link definition.
   * @return the new ViewLink instance
   * @param name  The name you want to assign the new view link.
   * @param defName  full name of definition
   * @param src      source view object of view link.
   * @param dst      destination view object of view link.
   */
  public ViewLink createViewLink(String name, String defName, ViewObject src, ViewObject dst);

  /**
   * Create a view link instance over an entity association,
   * connecting a source and destination view object.
   * @return the new ViewLink instance
   * @param name the name you want to assign the new view link.
   * @param defName  full name of the association
   * @param src   source view object of view link.
   * @param dst   destination view object of view link.
   */
  public ViewLink createViewLinkFromEntityAssocName(String name, 
                                                    String defName, 
                                                    ViewObject src, 
                                                    ViewObject dst);

  /**
   * Create a view link instance between two view objects using the given
   * source and destination attributes.
   * @param name  of the view link to be created.
   * @param defName full name of the link definition.
   * @param src src vo
   * @param srcAttrs src attrs.
   * @param dst dst vo
   * @param dstAttrs dst attrs.
   * @param cardinality the cardinality of the link.
   * @return the new ViewLink instance
   */
  public ViewLink createViewLinkBetweenViewObjects(String name, 
                                                   String defName, 
                                                   ViewObject src, 
                                                   AttributeDef[] srcAttrs, 
                                                   ViewObject dst, 
                                                   AttributeDef[] dstAttrs, 
                                                   String cardinality);

  /**
   * Find a view link instance by name.
   * @return the view link instance. 
   * @param name the name of the view link instance.
   */
  public ViewLink findViewLink(String name);


  /**
   * Obtain the list of available view links.
   * @return names of view links.
   */
  public String[] getViewLinkNames();

  // used in system metadata API
  public String[] getViewLinkNames(boolean includeDefName, boolean forcePackagePrefixes);


  //--- CO FACTORY and other init METHODS --------------------------------------  
  /**
   * Obtain a child component instance based on a named component definition.
   * @return a component instance
   * @param name is the name for the component object instance.
   * @param defName is the full name of the component definition to use.
   */
  public ComponentObject createComponentObject(String name, String defName);

  
  /**
   * Find a component object instance by name.
   * @param name  a name
   * @return a component object instance.
   */
  public ComponentObject findComponentObject(String name);


  /**
   * Determine if this application module instance is the root of the 
   * application module hierarchy.
   * @return true if this app module is the root, false otherwise.
   */
  public boolean isRoot();


  /**
   * @return Transaction for this ApplicationModule.
   */
  public Transaction getTransaction();

  /**
   * @return Session for this ApplicationModule
   */
  public Session getSession();
  
  
  //--- INTERNAL METHODS FOR FRAMEWORK USE ONLY------------------------------------   
  
  public Object getSyncLock();
  

  public void clearVOCaches(String name, boolean isDetail);
  
  public RowSetIterator findRSIForEntity(RowSetIterator[] knownRIs, int refObjIdx);

  public ViewObject findViewObjectUsingEntity(ViewObject[] candidates, String referenceRowDefName, String[] mappedAttrNames);

  /**
   * AttrValException.doEntityToVOMapping calls this with className "oracle.jbo.AttrValException"
   * and params {String[] attribute names, entity Key}. It reads the result as [0] view object
   * name, [1] String[] mapped attribute names, [2] row Key. A different layout breaks that caller,
   * which catches only NoDefException.
   */
  public Object[] transformExceptionParams(ViewObject[] viewObjMapArr, 
                                           String referRowDefName,
                                           String className,
                                           Object[] params);  
  
  //--- EXCEPTION HANDLER CALLBACKS -------------------------------------------
  /**
   * Get the current exception handler, if any.
   * @see #setExceptionHandler(JboExceptionHandler)
   */
  public JboExceptionHandler getExceptionHandler();
  
  /**
   * Set an exception handler on the application module.
   * @param excepHandlerCallback the exception handler interface implementation.
   */
  public void setExceptionHandler(JboExceptionHandler excepHandlerCallback);
  
  
  //--- WARNING  MANAGEMENT ---------------------------------------------------------

  /**
   * Records a runtime warning which can be retrieved later on.
   * A warning is a non-fatal problem.
   * @param jboWarning the warning to log.
   */
  public void addWarning(JboWarning jboWarning);
  

  public ClientDocument getStyles(String type);
  
  public void setStyles(String type, ClientDocument styles);

  
  /**
   * Reserves a snapshot ID for later use in a call to passivateState().
   * @param tentativeId suggested ID value.
   * @return the reserved ID.
   */
  public int reserveSnapshotId(int tentativeId);
  
  
  /**
   * Reserves a new ID for passivation.
   * @return the new ID
   */
  public int reservePassivationId();
  
  
  /**
   * Stores a snapshot of the state of this application module.
   * @return the ID which identifies the stored snapshot.
   * @param tag the snapshot ID
   * @param sessionImage the client session image.
   * @param mode passivation flags.
   */
  public int passivateState(int tag, byte[] sessionImage, int mode);
  
  /**
   * This overload has the same parameter types as the next one in swapped order. The position of
   * the int picks the overload, so swapped arguments call the other method without any compile
   * error.
   */
  public int passivateState(int tag, byte[] sessionImage);
  
  /**
   * The int comes second here, which selects this overload rather than passivateState(int,
   * byte[]).
   */
  public int passivateState(byte[] sessionImage, int tag);

  /**
   * Passivates the state of this application module instance.
   * @param sessionImage a buffer containing the session image.
   * @return the ID which will identify the snapshot for later use with
   * activateState().
   */
  public int passivateState(byte[] sessionImage);

  
  /**
   * Restores the state of the application module from a snapshot.
   * @param lclass the snapshot ID
   * @param lVal session data
   * @param activating activation flags
   * @return buffer with client session image 
   */
  public byte[] activateState(int lclass, SessionData lVal, int activating);

    
  /**
   * Restores the state of the application module from a snapshot.
   * @param tabName the snapshot ID
   * @param status whether to remove the snapshot
   * @return session image 
   */
  public byte[] activateState(int tabName,  boolean status);

  
  /**
   * Restores the state of the application module from a snapshot using the given session data.
   * @param tabName the snapshot ID
   * @param flag whether to remove the snapshot
   * @param lVal session data
   * @return session image
   */
  public byte[] activateState(int tabName,  boolean flag, SessionData lVal);
   

  // returns the ID of the most recent snapshot on the stack
  public int getMostRecentStackId();

  
  //--- SESSION SNAPSHOT ----------------------------------------------     
  public void prepareSession(SessionData sessionState);
  
    
  /**
   * Reset data associated with this app module.
   * @param removeSnapshot reset flags
   */
  public void resetState(int removeSnapshot);


  /**
   * Reset data associated with this app module.
   * @param rollbackFirst if true, this will roll back any changes this transaction has performed
   *                      before this method does the reset.
   */
  public void resetState(boolean rollbackFirst);
  
  public void removeState(int tabName);  
  
  // used to select the store
  public void setStoreForPassiveState(byte where);
  
  public void fetchAttributeProperties(String[] attrNames, String[][] keyVal, LocaleContext lc);

  /**
   * Undo snapshots use String ids, unlike the int snapshot IDs taken and returned by
   * passivateState and activateState.
   */
  public String passivateStateForUndo(String objId, byte[] buf,  int frees);
  
  public byte[] activateStateForUndo(String objId, int frees);
  
  public boolean isValidIdForUndo(String objId);

  //--- SYNC ------------------------------------------------------------------
  public static final int SYNC_LAZY = 0 ;
  /**
   * The sync modes are plain values 0 to 2, not bit flags, so setSyncMode takes exactly one of
   * them.
   */
  public static final int SYNC_IMMEDIATE = 1;
  public static final int SYNC_BATCH = 2;
  
  //--- passivate/activate ---------------------------------------------------------
  public static final byte PASSIVATE_TO_DATABASE = (byte)0;
  /**
   * These are store selectors for setStoreForPassiveState. Each is a single value, and 0 cannot be
   * combined with the others.
   */
  public static final byte PASSIVATE_TO_FILE = (byte)1;
  public static final byte PASSIVATE_TO_MEMORY = (byte)2;

  /**
   * The passivation flags are distinct bits (1, 2, 4, 8, 0x10, 0x20), so they combine with | in
   * the mode of passivateState(int, byte[], int). A new flag needs a free bit, such as 0x40.
   */
  public static final int REMOVE_SNAPSHOT = 2;
  public static final int PASSIVATE_TRANSIENT_FLAG = 1;
  public static final int PASSIVATE_DEFER_FLAG = 4;
  public static final int PASSIVATE_UNDO_FLAG = 8;  
  public static final int PASSIVATE_HINT_FLAG = 0x10;  
  public static final int PASSIVATE_TO_STACK_FLAG = 0x20;
  
  /**
   * This flag is for the activating argument of activateState, and it has the same value 2 as
   * REMOVE_SNAPSHOT.
   */
  public static final int ACTIVATE_REMOVE_FLAG = 2;

  //--- reset ---------------------------------------------------------
  public static final int RESET_ROLLBACK_FLAG = 1;
  /**
   * The reset flags are bits 1, 2, 4 and 0x10 for resetState(int). For example,
   * RESET_ROLLBACK_FLAG | RESET_RELOAD_FLAG is 3.
   */
  public static final int RESET_RELOAD_FLAG = 2;
  public static final int RESET_MANAGE_SNAPSHOTS = 4;
  public static final int RESET_INTERNAL_FLAG = 0x10;
  
 

  public static final String DEFAULT_ROOT_APP_MOD_NAME = "Root";
  public static final String DEFAULT_DEF_FULL_NAME = "$DefaultAppModule";  
  
} // ApplicationModule
