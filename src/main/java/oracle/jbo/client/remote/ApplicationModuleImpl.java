/*
 * Keeps an application module's client state in plain fields and routes sync, remove and every ri*
 * call except riGetClientProxyClassName through getReqHandler(), which subclasses override to
 * reach a live handler. The lifecycle starts with init(env), which merges the environment into the
 * properties and clears the detached and removed flags; detach and remove set those flags again.
 * Exceptions and warnings go to the JboExceptionHandler when one is set. The structural and
 * passivation methods throw the JboException that notInClient builds, and its message names the
 * operation.
 */
package oracle.jbo.client.remote;

import java.util.Hashtable;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.ComponentObject;
import oracle.jbo.JboException;
import oracle.jbo.JboExceptionHandler;
import oracle.jbo.JboWarning;
import oracle.jbo.LocaleContext;
import oracle.jbo.RowSetIterator;
import oracle.jbo.Session;
import oracle.jbo.SessionData;
import oracle.jbo.Transaction;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.AppModuleRequestHandler;
import oracle.jbo.common.ClientDocument;
import oracle.jbo.common.JboServiceMessage;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;

/**
 * The client side of an application module that runs behind an AppModuleRequestHandler: the
 * proxy that ColoApplicationModuleImpl extends. It keeps the client's own state (name, sync mode,
 * exception handler, properties, detached and removed flags) and hands the request-handler calls
 * on to getReqHandler(). The client runtime for remote view objects, view links, transactions
 * and passivation is not part of this build: those calls throw a JboException that names them.
 */
public class ApplicationModuleImpl implements ApplicationModule, AppModuleRequestHandler {
  /**
   * Static, so setIgnoreCustomProxies affects every instance at once; it starts false.
   */
  private static boolean mIgnoreCustomProxies = false;

  /**
   * Starts true, so a module counts as detached until init() runs; protected so subclasses can
   * test it directly.
   */
  protected boolean mIsDetached = true;
  /**
   * Set only after riRemove returns in remove(), and cleared again by init().
   */
  private boolean mIsRemoved = false;
  private boolean mIsLocal = false;
  /**
   * Read by both getName and getFullName, so the full name is always the same string as the short
   * name.
   */
  private String mName;
  /**
   * Read by both getDefName and getDefFullName, which therefore return the same value.
   */
  private String mDefName;
  /**
   * Stored as given by setSyncMode with no range check; 0 until set.
   */
  private int mSyncMode = 0;
  /**
   * While null, processJboException rethrows and addWarning drops the warning.
   */
  private JboExceptionHandler mExceptionHandler;
  /**
   * Filled by init(env) and handed out live by getProperties, so a caller's edits show up in
   * getProperty.
   */
  private Hashtable mProperties = new Hashtable();

  /**
   * Protected so only subclasses construct proxies; the fields keep their defaults (detached, not
   * removed, not local) until init runs.
   */
  protected ApplicationModuleImpl() {
  }

  /**
   * Custom client proxy classes named by the server are skipped while this is set.
   */
  public static void setIgnoreCustomProxies(boolean ignore) {
    mIgnoreCustomProxies = ignore;
  }

  protected static boolean isIgnoreCustomProxies() {
    return mIgnoreCustomProxies;
  }

  /**
   * Treats null and "" alike: isEmpty(null) and isEmpty("") are both true, while isEmpty(" ") is
   * false.
   */
  protected static boolean isEmpty(String s) {
    return s == null || s.length() == 0;
  }

  /**
   * Maps null to "" and returns any other string as is, so callers can concatenate or compare
   * without a null check.
   */
  protected static String toEmpty(String s) {
    return (s == null) ? "" : s;
  }

  /**
   * Marks the module attached and live; init(env) calls it last, so a module reused after detach
   * or remove becomes usable again.
   */
  protected void init() {
    mIsDetached = false;
    mIsRemoved = false;
  }

  /**
   * The environment's entries become this module's properties.
   */
  public void init(Hashtable env) {
    // A null environment is skipped and the existing properties stay; otherwise entries overwrite
    // those with the same key and the rest are kept, so repeated calls merge.
    if (env != null) {
      mProperties.putAll(env);
    }
    // Runs after the merge, so the flags are cleared whether or not env was null.
    init();
  }

  protected void setLocal(boolean local) {
    mIsLocal = local;
  }

  /**
   * Overridden by the proxies that reach a request handler; this base has none.
   */
  protected AppModuleRequestHandler getReqHandler() {
    // sync, remove and every delegating ri* method reach this, so on the base class they all end
    // in this JboException.
    throw notInClient("getReqHandler");
  }

  public void detach() {
    // Only sets the flag; nothing is sent to the request handler, and only init() clears it again.
    mIsDetached = true;
  }

  public boolean isRemoved() {
    return mIsRemoved;
  }

  /**
   * Hands the exception to the exception handler when one is set, otherwise throws it.
   */
  public void processJboException(JboException ex) {
    // The handler is told isAnExceptionBundle is false because this path passes a single
    // exception.
    if (mExceptionHandler != null) {
      mExceptionHandler.handleException(ex, false);
    } else {
      // Rethrows the same instance, so the caller sees the original message and details.
      throw ex;
    }
  }

  /**
   * The value that the response message carries for the named method call.
   */
  public Object readMethodResponse(String name, ServiceMessage sm) {
    // A null message, or one that is not a JboServiceMessage, fails the instanceof test and yields
    // null rather than a ClassCastException.
    return (sm instanceof JboServiceMessage) ? ((JboServiceMessage)sm).getMethodResponse(name) : null;
  }

  private JboException notInClient(String operation) {
    // For example, notInClient("findViewObject") yields a message beginning
    // "ApplicationModule.findViewObject needs". The exception is returned rather than thrown, so
    // callers write throw notInClient(...) and the compiler sees the method end.
    return new JboException("ApplicationModule." + operation
                            + " needs the remote client runtime, which this build does not have");
  }

  public ApplicationModule createApplicationModule(String name, String defName) {
    throw notInClient("createApplicationModule");
  }

  public ApplicationModule findApplicationModule(String name) {
    throw notInClient("findApplicationModule");
  }

  public String[] getApplicationModuleNames() {
    throw notInClient("getApplicationModuleNames");
  }

  public String[] getApplicationModuleNames(boolean includeDefName, boolean forcePackagePrefixes) {
    throw notInClient("getApplicationModuleNames");
  }

  public void sync() {
    // Sends a fresh, empty JboServiceMessage and discards the response; with the base
    // getReqHandler it throws before anything is sent.
    riSync(new JboServiceMessage());
  }

  public void setSyncMode( int syncMode ) {
    mSyncMode = syncMode;
  }

  public int getSyncMode() {
    return mSyncMode;
  }

  public ViewObject createViewObject(String name, String defName) {
    throw notInClient("createViewObject");
  }

  public ViewObject createViewObjectFromQueryClauses(String vName, String selectClause, String fromClause, String whereClause, String orderByClause, String groupByClause) {
    throw notInClient("createViewObjectFromQueryClauses");
  }

  public ViewObject createViewObjectFromQueryStmt(String name, String queryStmt) {
    throw notInClient("createViewObjectFromQueryStmt");
  }

  public ViewObject findViewObject(String name) {
    throw notInClient("findViewObject");
  }

  public String[] getViewObjectNames() {
    throw notInClient("getViewObjectNames");
  }

  public String[] getViewObjectNames(boolean includeDefName, boolean forcePackagePrefixes) {
    throw notInClient("getViewObjectNames");
  }

  public ViewLink createViewLink(String name, String defName, ViewObject src, ViewObject dst) {
    throw notInClient("createViewLink");
  }

  public ViewLink createViewLinkFromEntityAssocName(String name, String defName, ViewObject src, ViewObject dst) {
    throw notInClient("createViewLinkFromEntityAssocName");
  }

  public ViewLink createViewLinkBetweenViewObjects(String name, String defName, ViewObject src, AttributeDef[] srcAttrs, ViewObject dst, AttributeDef[] dstAttrs, String cardinality) {
    throw notInClient("createViewLinkBetweenViewObjects");
  }

  public ViewLink findViewLink(String name) {
    throw notInClient("findViewLink");
  }

  public String[] getViewLinkNames() {
    throw notInClient("getViewLinkNames");
  }

  public String[] getViewLinkNames(boolean includeDefName, boolean forcePackagePrefixes) {
    throw notInClient("getViewLinkNames");
  }

  public ComponentObject createComponentObject(String name, String defName) {
    throw notInClient("createComponentObject");
  }

  public ComponentObject findComponentObject(String name) {
    throw notInClient("findComponentObject");
  }

  public boolean isRoot() {
    // Fixed true: this proxy never reports itself as nested.
    return true;
  }

  public Transaction getTransaction() {
    throw notInClient("getTransaction");
  }

  public Session getSession() {
    throw notInClient("getSession");
  }

  public Object getSyncLock() {
    // The module itself is the monitor, so code that synchronizes on getSyncLock() and code that
    // synchronizes on this instance exclude each other.
    return this;
  }

  public void clearVOCaches(String name, boolean isDetail) {
    throw notInClient("clearVOCaches");
  }

  public RowSetIterator findRSIForEntity(RowSetIterator[] knownRIs, int refObjIdx) {
    throw notInClient("findRSIForEntity");
  }

  public ViewObject findViewObjectUsingEntity(ViewObject[] candidates, String referenceRowDefName, String[] mappedAttrNames) {
    throw notInClient("findViewObjectUsingEntity");
  }

  public Object[] transformExceptionParams(ViewObject[] viewObjMapArr, String referRowDefName, String className, Object[] params) {
    throw notInClient("transformExceptionParams");
  }

  public JboExceptionHandler getExceptionHandler() {
    return mExceptionHandler;
  }

  public void setExceptionHandler(JboExceptionHandler excepHandlerCallback) {
    mExceptionHandler = excepHandlerCallback;
  }

  public void addWarning(JboWarning jboWarning) {
    // With no handler the warning is dropped; unlike processJboException, nothing is thrown.
    if (mExceptionHandler != null) {
      mExceptionHandler.handleWarning(jboWarning);
    }
  }

  public ClientDocument getStyles(String type) {
    throw notInClient("getStyles");
  }

  public void setStyles(String type, ClientDocument styles) {
    throw notInClient("setStyles");
  }

  public int reserveSnapshotId(int tentativeId) {
    throw notInClient("reserveSnapshotId");
  }

  public int reservePassivationId() {
    throw notInClient("reservePassivationId");
  }

  public int passivateState(int tag, byte[] sessionImage, int mode) {
    throw notInClient("passivateState");
  }

  public int passivateState(int tag, byte[] sessionImage) {
    throw notInClient("passivateState");
  }

  public int passivateState(byte[] sessionImage, int tag) {
    throw notInClient("passivateState");
  }

  public int passivateState(byte[] sessionImage) {
    throw notInClient("passivateState");
  }

  public byte[] activateState(int lclass, SessionData lVal, int activating) {
    throw notInClient("activateState");
  }

  public byte[] activateState(int tabName, boolean status) {
    throw notInClient("activateState");
  }

  public byte[] activateState(int tabName, boolean flag, SessionData lVal) {
    throw notInClient("activateState");
  }

  public int getMostRecentStackId() {
    throw notInClient("getMostRecentStackId");
  }

  public void prepareSession(SessionData sessionState) {
    throw notInClient("prepareSession");
  }

  public void resetState(int removeSnapshot) {
    throw notInClient("resetState");
  }

  public void resetState(boolean rollbackFirst) {
    throw notInClient("resetState");
  }

  public void removeState(int tabName) {
    throw notInClient("removeState");
  }

  public void setStoreForPassiveState(byte where) {
    throw notInClient("setStoreForPassiveState");
  }

  public void fetchAttributeProperties(String[] attrNames, String[][] keyVal, LocaleContext lc) {
    throw notInClient("fetchAttributeProperties");
  }

  public String passivateStateForUndo(String objId, byte[] buf, int frees) {
    throw notInClient("passivateStateForUndo");
  }

  public byte[] activateStateForUndo(String objId, int frees) {
    throw notInClient("activateStateForUndo");
  }

  public boolean isValidIdForUndo(String objId) {
    throw notInClient("isValidIdForUndo");
  }

  public String getName() {
    return mName;
  }

  public String getFullName() {
    return mName;
  }

  public String getDefName() {
    return mDefName;
  }

  public String getDefFullName() {
    return mDefName;
  }

  public void remove() {
    // riRemove goes first: if it throws, mIsRemoved stays false and isRemoved keeps reporting a
    // live module.
    riRemove();
    mIsRemoved = true;
  }

  public Object getProperty(String name) {
    // Hashtable lookup; an unknown name gives null.
    return mProperties.get(name);
  }

  public Object refreshProperty(String name) {
    // Reads the same local table as getProperty; nothing is fetched from the request handler.
    return mProperties.get(name);
  }

  public Hashtable getProperties() {
    // Returns the field itself, not a copy: the caller's puts and removes change what getProperty
    // returns.
    return mProperties;
  }

  public boolean isLocal() {
    return mIsLocal;
  }

  public ResponseValues riGetApplicationModuleInfoNew() {
    // Forwarded unchanged, as are the other delegating ri* calls below; on the base class each
    // throws through getReqHandler.
    return getReqHandler().riGetApplicationModuleInfoNew();
  }

  public String riGetClientProxyClassName() {
    // Uses the runtime class, so a subclass reports its own name rather than this class's.
    return getClass().getName();
  }

  public AppModuleRequestHandler riCreateApplicationModule(String appmoduledefref, String amconfig) {
    // Returns the handler that the delegate creates, not a proxy wrapping it.
    return getReqHandler().riCreateApplicationModule(appmoduledefref, amconfig);
  }

  public AppModuleRequestHandler riFindApplicationModule(String name) {
    return getReqHandler().riFindApplicationModule(name);
  }

  public void riRemove() {
    getReqHandler().riRemove();
  }

  public ServiceMessage riSync(ServiceMessage request ) {
    return getReqHandler().riSync(request);
  }
}
