/*
 * Hosts one root application module inside an EJB session bean and exposes that module's API to
 * bean clients. ejbCreate reads a server vendor number and a transaction timeout from the
 * environment, installs an EJB transaction handler factory on the session when global transactions
 * are configured, and then builds the root module from the definition name held in mAmDefName.
 * Almost every public method then fetches the module through the inherited getApplicationModule,
 * forwards the call unchanged, and rewraps any JboException as JboEJBException. Those forwarding
 * methods need ejbCreate to have finished and ejbRemove not to have run yet, since the module
 * field is null outside that window.
 */
package oracle.jbo.server.ejb;

import java.util.Hashtable;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.ComponentObject;
import oracle.jbo.JboExceptionHandler;
import oracle.jbo.JboWarning;
import oracle.jbo.LocaleContext;
import oracle.jbo.RowSetIterator;
import oracle.jbo.Session;
import oracle.jbo.SessionData;
import oracle.jbo.Transaction;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.ClientDocument;
import oracle.jbo.common.JboEnvUtil;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.common.ejb.JboEJBException;
import oracle.jbo.server.ApplicationModuleDefImpl;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.SessionImpl;
import oracle.jbo.server.TransactionHandlerFactory;

public class LocalApplicationModuleImpl extends SessionBeanImpl {
  /**
   * Definition name the root module is created from in ejbCreate and looked up in
   * getApplicationModuleComponentClass; a call to setApplicationModuleDefName only changes the
   * created module if it happens before ejbCreate.
   */
  private String mAmDefName = "$DefaultAppModule";
  /**
   * Stays 0 unless the environment supplies an Integer; its only use is the comparison with 1 that
   * becomes the boolean flag passed to the factory's setTransactionTimeOut.
   */
  private int serverVendor = 0;
  /**
   * Set once in ejbCreate, from the session environment or else the property default, and read
   * through getTransactionTimeout when a transaction handler factory is built.
   */
  private int mTransactionTimeout;

  /**
   * The order matters: serverVendor and mTransactionTimeout must be set before
   * createTxnHandlerFactory reads them, and the handler factory goes onto the session before the
   * root module is created from that session. Only JboException is turned into CreateException;
   * other runtime exceptions pass through unchanged.
   */
  public void ejbCreate(Hashtable env) throws javax.ejb.CreateException {
    try {
      // Initialize the server vendor if specified in the environment hash
      // table. Otherwise keep the default. Any exception here is ignored.
      try {
        // A value of another type, such as the String "1", throws ClassCastException here, which
        // the Throwable catch absorbs, so serverVendor stays 0.
        Integer vendor =
          (Integer)env.get("jbo.server.ejb.vendor");
        if (vendor != null) {
          serverVendor = vendor.intValue();
        }
      } catch (Throwable ex) {
        // ignore exception use default
      }
      // The session built from env supplies the environment searched for the timeout below, and it
      // is the session the root module is later created on.
      SessionImpl session = SessionImpl.init(env);
      // Initialize the transaction timeout
      String name = PropertyMetadata.ENV_EJB_TRANSACTION_TIMEOUT.getName();
      // The key comes from the property metadata rather than a literal, so the lookup and the
      // default below refer to the same property.
      Integer timeout = JboEnvUtil.getInteger(session.getEnvironment().get(name));

      // Get the default timeout if not set in the environment
      if (timeout == null) {
          // Reached when the session environment has no usable timeout value, so the default
          // declared on the same property is used instead.
          timeout = JboEnvUtil.getInteger(PropertyMetadata.ENV_EJB_TRANSACTION_TIMEOUT.getDefault());
      }

      // Stored before useGlobalTransaction is checked, because createTxnHandlerFactory passes this
      // value to the new factory.
      mTransactionTimeout = timeout.intValue();
      // Set the transaction handler on the session if the
      // ejb is setup to use global transactions
      if (useGlobalTransaction()) {
        // The factory is placed on the session before createRootApplicationModule runs, so the
        // root module is built on a session that already carries it.
        session.setTransactionHandlerFactory(createTxnHandlerFactory());
      }
      // Create the root application module for this bean
      mApplicationModule =
          ApplicationModuleImpl.createRootApplicationModule(mAmDefName, session);

    } catch (oracle.jbo.JboException ex) {
      // Only the message is carried into CreateException; the original exception object and its
      // stack trace are not attached.
      throw new javax.ejb.CreateException(ex.getMessage());
    }
  }

  /**
   * Takes effect for module creation only if called before ejbCreate;
   * getApplicationModuleComponentClass uses the current value on each call.
   */
  public final void setApplicationModuleDefName(String amDefName) {
    mAmDefName = amDefName;
  }

  public final String getApplicationModuleDefName() {
    return mAmDefName;
  }


  /**
   * Like the forwarding methods below, this passes its arguments unchanged to the root module and
   * converts a JboException into JboEJBException, so bean clients receive only that checked type.
   */
  public ApplicationModule createApplicationModule(String childName, String amDefName) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().createApplicationModule(childName, amDefName);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }

  public ApplicationModule findApplicationModule(String childName) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().findApplicationModule(childName);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }

  public String[] getApplicationModuleNames() throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().getApplicationModuleNames();
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }


  /**
   * Forwards sync to the root module; the mode set through setSyncMode is held by the module, not
   * by this bean.
   */
  public void sync() throws oracle.jbo.common.ejb.JboEJBException {
    try {
      getApplicationModule().sync();
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }

  public void setSyncMode(int mode) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      getApplicationModule().setSyncMode(mode);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }

  public int getSyncMode() throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().getSyncMode();
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }

  /**
   * The child name and definition name are passed through as given; any checking of them happens
   * in the module.
   */
  public ViewObject createViewObject(String childName, String voName) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().createViewObject(childName, voName);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }

  /**
   * The four clauses are handed to the module as separate strings with no joining or validation
   * here.
   */
  public ViewObject createViewObjectFromQueryClauses(String childName, String voName,
                                                     String selectClause, String fromClause,
                                                     String whereClause, String orderByClause) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().createViewObjectFromQueryClauses(childName, voName, selectClause, fromClause, whereClause, orderByClause);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }


  /**
   * Takes one complete query string, unlike createViewObjectFromQueryClauses, which takes the
   * clauses separately.
   */
  public ViewObject createViewObjectFromQueryStmt(String childName, String queryStmt) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().createViewObjectFromQueryStmt(childName, queryStmt);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }

  public ViewObject findViewObject(String childName) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().findViewObject(childName);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }

  public String[] getViewObjectNames() throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().getViewObjectNames();
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }


  public ViewLink createViewLink(String childName, String viewLinkDefName, ViewObject srcViewObj, ViewObject destViewObj) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().createViewLink(childName, viewLinkDefName, srcViewObj, destViewObj);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }

  public ViewLink createViewLinkFromEntityAssocName(String childName, String assocName, ViewObject srcViewObj, ViewObject destViewObj) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().createViewLinkFromEntityAssocName(childName, assocName, srcViewObj, destViewObj);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }

  /**
   * The source and destination attribute arrays are forwarded as given, with no length or matching
   * check in this bean.
   */
  public ViewLink createViewLinkBetweenViewObjects(String childName, String viewLinkDefName, ViewObject srcViewObj, AttributeDef[] srcAttrs,
                                                   ViewObject dstViewObj, AttributeDef[] dstAttrs, String destViewLinkCardinality) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().createViewLinkBetweenViewObjects(childName, viewLinkDefName, srcViewObj, srcAttrs,
                                                                     dstViewObj, dstAttrs, destViewLinkCardinality);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }


  public ViewLink findViewLink(String childName) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().findViewLink(childName);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }

  public String[] getViewLinkNames() throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().getViewLinkNames();
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }


  public ComponentObject createComponentObject(String childName, String cmpntDefName) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().createComponentObject(childName, cmpntDefName);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }

  public ComponentObject findComponentObject(String childName) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().findComponentObject(childName);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }


  public boolean isRoot() throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().isRoot();
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }

  /**
   * Returns the module's Transaction object itself, so callers act on it directly rather than
   * through this bean.
   */
  public Transaction getTransaction() throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().getTransaction();
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }

  public Session getSession() throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().getSession();
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }

  /**
   * Hands back the module's lock object, so callers that synchronize on it share the module's own
   * lock.
   */
  public Object getSyncLock() throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().getSyncLock();
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }

  /**
   * Both the entity name and the proxy flag go to the module unchanged.
   */
  public void clearVOCaches(String entityName ,boolean isClearProxy) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      getApplicationModule().clearVOCaches(entityName, isClearProxy);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }


  /**
   * Forwards the iterator array and request type; the choice of iterator is made entirely by the
   * module.
   */
  public RowSetIterator findRSIForEntity(RowSetIterator[] rsis, int requestType) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().findRSIForEntity(rsis, requestType);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }

  public ViewObject findViewObjectUsingEntity(ViewObject[] vos, String entityName,
                                              String[] accessorNames) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().findViewObjectUsingEntity(vos, entityName, accessorNames);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }

  /**
   * The returned array is whatever the module produces from the given view objects, names and
   * parameters.
   */
  public Object[] transformExceptionParams(ViewObject[] vos,
                                           String voName, String voAttribute,
                                           Object[] params) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().transformExceptionParams(vos, voName, voAttribute, params);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }


  public JboExceptionHandler getExceptionHandler() throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().getExceptionHandler();

    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }

  }

  public void setExceptionHandler(JboExceptionHandler handler) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      getApplicationModule().setExceptionHandler(handler);

    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }

  }


  public void addWarning(JboWarning w) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      getApplicationModule().addWarning(w);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }

  public ClientDocument getStyles(String purpose) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().getStyles(purpose);

    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }

  public void setStyles(String purpose, ClientDocument styles) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      getApplicationModule().setStyles(purpose, styles);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }


  /**
   * Reservation happens in the module; this bean keeps no record of the id it returns.
   */
  public int reservePassivationId() throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().reservePassivationId();
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }

  /**
   * The four passivateState overloads differ only in which of state id, savepoint bytes and stack
   * depth they pass; each goes to the module overload with the same parameters.
   */
  public int passivateState(int stateId, byte[] savepointId) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().passivateState(stateId, savepointId);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }


  public int passivateState(byte[] savepointId) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().passivateState(savepointId);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }


  public int passivateState(int stateId, byte[] savepointId, int stackDepth) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().passivateState(stateId, savepointId, stackDepth);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }


  public int passivateState(byte[] savepointId, int stackDepth) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().passivateState(savepointId, stackDepth);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }


  /**
   * Unlike the other passivation calls, this one takes and returns a String passivation id.
   */
  public String passivateStateForUndo(String passivationId, byte[] savepointId, int stackDepth) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().passivateStateForUndo(passivationId, savepointId, stackDepth);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }


  public int reserveSnapshotId(int stateId) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().reserveSnapshotId(stateId);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }


  public int getMostRecentStackId() throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().getMostRecentStackId();
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }


  /**
   * The activateState overloads hand back the byte array returned by the matching module overload
   * without inspecting it.
   */
  public byte[] activateState(int stateId, boolean deliverExceptions) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().activateState(stateId, deliverExceptions);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }


  public byte[] activateState(int stateId, boolean deliverExceptions, SessionData sessionData) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().activateState(stateId, deliverExceptions, sessionData);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }


  public byte[] activateState(int stateId, SessionData sessionData, int snapshotId) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().activateState(stateId, sessionData, snapshotId);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }


  /**
   * Uses the String id kind that passivateStateForUndo returns, together with a snapshot id.
   */
  public byte[] activateStateForUndo(String passivationId, int snapshotId) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().activateStateForUndo(passivationId, snapshotId);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }


  public boolean isValidIdForUndo(String passivationId) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      return getApplicationModule().isValidIdForUndo(passivationId);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }


  /**
   * The session data object goes to the module unchanged; this bean keeps no copy of it.
   */
  public void prepareSession(SessionData sessionData) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      getApplicationModule().prepareSession(sessionData);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }


  /**
   * The two resetState overloads are told apart by argument type: a boolean undo flag here, an int
   * state id in the next one.
   */
  public void resetState(boolean releaseUndoState) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      getApplicationModule().resetState(releaseUndoState);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }


  public void resetState(int stateId) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      getApplicationModule().resetState(stateId);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }

  public void removeState(int stateId) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      getApplicationModule().removeState(stateId);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }

  /**
   * The byte scheme id goes to the module as is; the meaning of each id belongs to the module.
   */
  public void setStoreForPassiveState(byte schemeId) throws oracle.jbo.common.ejb.JboEJBException {
    try {
      getApplicationModule().setStoreForPassiveState(schemeId);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }

  /**
   * Fetches attribute properties through the application module.
   *
   * @param names : an array of attribute names whose properties are to be fetched
   * @param allProps : an array of the requested property values per attribute
   * @param lc : the locale context
   */

   public void fetchAttributeProperties (String[] names, String[][] allProps, LocaleContext lc)  throws oracle.jbo.common.ejb.JboEJBException {
    // Returns nothing, so any output reaches the caller only through the arrays it passed in.
    try {
      getApplicationModule().fetchAttributeProperties(names, allProps, lc);
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
   }


  /**
   * Returns the component class specified in the ApplicationModule Definition
   * @return the application module component class specified in the
   *  application module definition
   */
  public Class getApplicationModuleComponentClass() throws oracle.jbo.common.ejb.JboEJBException {
    try {
      // Calls the static findDefObject with the stored definition name and never touches the live
      // module, so it works without depending on ejbCreate having created one.
      return ApplicationModuleDefImpl.findDefObject(getApplicationModuleDefName()).getComponentClass();
    } catch (oracle.jbo.JboException e) {
      throw new JboEJBException(e);
    }
  }



  /**
   * Sets an EJB transaction handler factory on the session of the
   * application module when global transactions are used.
   */
  protected void registerTransactionHandlerFactory() {
    // Reads the jbo.ejb.txntype setting again on every call, so the result follows the current
    // value, and casts the module's session to SessionImpl to reach setTransactionHandlerFactory.
    if (useGlobalTransaction()) {
      SessionImpl session =
          (SessionImpl)getApplicationModule().getSession();
      session.setTransactionHandlerFactory(createTxnHandlerFactory());
    }
  }

  /**
   * Returns the transaction timeout
   */
  protected int getTransactionTimeout() {
    // Returns the timeout value fixed in ejbCreate, so any later change to the environment is not
    // seen here.
    return mTransactionTimeout;
  }

  /**
   * Return whether we should use a global or local transaction
   */
  protected boolean useGlobalTransaction() {
    // Check to see if a local or global transaction is specified
    return JboEnvUtil.getProperty("jbo.ejb.txntype", "global").equals("global");
  }

  /**
   * Create a EJB Transaction handler factory
   */
  TransactionHandlerFactory createTxnHandlerFactory() {
    // Create and initialize a transaction handler factory
    EJBTxnHandlerFactoryImpl factory =
      new EJBTxnHandlerFactoryImpl(getSessionContext());
    // Needs the session context, which the EJB container supplies through setSessionContext before
    // ejbCreate. The flag argument is true only when serverVendor equals 1; with the default 0 it
    // is false.
    factory.setTransactionTimeOut(getTransactionTimeout(),
                                  serverVendor == 1);
    // A new factory is built on every call, so registerTransactionHandlerFactory installs a fresh
    // instance instead of reusing the one from ejbCreate.
    return factory;
  }

  /**
   * Casts the module to ApplicationModuleImpl to reach the transaction handler of its database
   * transaction; this fails if the module was removed or never created.
   */
  public void suspend() {
      ((ApplicationModuleImpl) getApplicationModule()).getDBTransaction().getTransactionHandler().suspend();
  }

  /**
   * Mirrors suspend and reaches the same handler through the same path.
   */
  public void resume() {
      ((ApplicationModuleImpl) getApplicationModule()).getDBTransaction().getTransactionHandler().resume();

  }
}
