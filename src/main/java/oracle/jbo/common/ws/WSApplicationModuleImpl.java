/*
 * Keeps a client-side proxy tree for an application module and ships it to the server as one
 * working-set request. The tree records the view objects, view links, component objects and nested
 * modules that are created or looked up on it. Only the root, which has no parent, holds the
 * object registry and the marshaller link, so children forward registerObject, sync and
 * sendRequests upward. Child proxies stay unbound until doInit creates or finds their real module
 * on the parent's implementation. beforeSend and afterSend run over the whole tree around each
 * send, and resolve rebuilds the transient links after deserialization.
 */
package oracle.jbo.common.ws;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.ComponentObject;
import oracle.jbo.JboExceptionHandler;
import oracle.jbo.JboWarning;
import oracle.jbo.LocaleContext;
import oracle.jbo.NoObjException;
import oracle.jbo.RowSetIterator;
import oracle.jbo.Session;
import oracle.jbo.SessionData;
import oracle.jbo.Transaction;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.ClientDocument;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.SvcMsgRequestParams;
import oracle.jbo.common.ampool.SessionCookie;
import oracle.svcmsg.Request;
import oracle.svcmsg.ServiceMessage;

/**
 * The child lists, names and sync mode are serialized; the parent link, registry, bound
 * implementation and session cookie are transient and are rebuilt by resolve.
 */
public class WSApplicationModuleImpl extends WSObject implements ApplicationModule, Serializable
{
  /**
   * Wraps an existing implementation as an online root; the wrapped module's sync mode is set to 2
   * here, before any request is sent.
   */
  public WSApplicationModuleImpl(ApplicationModule amImpl)
  {
    mAM = amImpl;
    mObjStat = 1;
    // mParent is still null here, so the id comes from this object's own registry.
    mId = registerObject(this);
    amImpl.setSyncMode(2);
  }

  /**
   * Makes a root from a session cookie; it counts as offline and has no implementation until the
   * first sendRequests gets a worker module from the cookie.
   */
  public WSApplicationModuleImpl(SessionCookie sessionCookie)
  {
    mSessionCookie = sessionCookie;
    mObjStat = 1;
    mId = registerObject(this);
  }

  /**
   * Proxy for a module that doInit will create on the parent (mObjStat 0); mParent must be
   * assigned before registerObject so the id comes from the root's registry.
   */
  protected WSApplicationModuleImpl(String name, String defFullName, WSApplicationModuleImpl parent)
  {
    mName = name;
    mDefFullName = defFullName;
    mParent = parent;
    mObjStat = 0;
    mId = registerObject(this);
  }

  /**
   * Proxy for an existing module that doInit looks up by name on the parent (mObjStat 1).
   */
  protected WSApplicationModuleImpl(String name, WSApplicationModuleImpl parent)
  {
    mName = name;
    mParent = parent;
    mObjStat = 1;
    mId = registerObject(this);
  }

  /**
   * Only the root sends, so a sync called on any node ships the whole tree's working set as one
   * batch under the response name "WorkingSetSync".
   */
  public void sync()  
  {
    if (mParent == null)
    {
      ArrayList requests = new ArrayList(2);
      requests.add(createRequest());
      sendRequests("WorkingSetSync", requests);
    }
    else
      mParent.sync();
  }

  public Request createRequest()
  {
    // Builds the working-set request that carries this proxy itself as its object parameter.
    return new SvcMsgRequestParams(143, -1, "WorkingSetRequest").setObjectParam(this);
  }
  
  /**
   * On the root, the order is: get the worker module if needed, let every proxy add its pending
   * requests, append the iterator refreshes, send, detach when offline, then afterSend. A child
   * passes the list to its parent.
   */
  private ServiceMessage sendRequests(String responseName, List requests)
  {
    ServiceMessage result = null;

    if (mParent == null)        
    {  
      // mWorkerAMInitialized is transient, so a deserialized root asks the cookie for a new worker
      // on its next send.
      if (mSessionCookie != null && !mWorkerAMInitialized)
      {
        // The cookie's module must implement WSApplicationModuleMarshaller, or this cast fails.
        WSApplicationModuleMarshaller amMrsh = (WSApplicationModuleMarshaller)mSessionCookie.useApplicationModule(true);
        mAM = amMrsh.createWorkerApplicationModule(mSessionCookie);
        mAM.setSyncMode(2);
        mWorkerAMInitialized = true;
      }
      // The child requests are added before the refresh requests are collected, so refreshes
      // always come last in the batch.
      beforeSend(requests);
      
      // Add a refresh request for every iterator that needs one
      ArrayList rsis = getAllRowSetIterators();
      for (int i = 0; i < rsis.size(); i++)
      {
        WSRowSetIteratorImpl rsi = (WSRowSetIteratorImpl)rsis.get(i);
        if (rsi.needsRefresh())
        {
          String rsiFullName = rsi.getFullName();
          // The request id is "refresh_" followed by the iterator's full name; for example, an
          // iterator named "AM.VO1" gets "refresh_AM.VO1".
          SvcMsgRequestParams rp = new SvcMsgRequestParams(20, rsiFullName, "refresh_" + rsiFullName);
          rp.setIntParams(new int[]{-1});
          rp.setBooleanParams(new boolean[]{true});
          requests.add(rp);
        }
      }
      // toArray keeps the list order: the caller's requests, then the ones beforeSend added, then
      // the refreshes.
      Serializable[] requestParams = new Serializable[requests.size()];
      requests.toArray(requestParams);
      try{
        // mAM has to be a marshaller; for a cookie root it is the worker module, and for a
        // wrapping root the wrapped implementation must implement the interface.
        result = ((WSApplicationModuleMarshaller)mAM).sendWorkingSetRequests(this, responseName, requestParams);
      }
      finally
      {
          // The finally block makes an offline root detach even when the send throws; afterSend
          // runs only when the send succeeds.
          if (!isOnLine())
             detach();
      }
      afterSend();
    }
    else
      mParent.sendRequests(responseName, requests);
    
    return result;
  }

  /**
   * A root is online exactly when it has no session cookie; children ask their parent, so the
   * answer always comes from the root.
   */
  public boolean isOnLine()
  {
    return mParent == null ? mSessionCookie == null : mParent.isOnLine();
  }

  public String getResponseName()
  {
    // This and the next three delegates return null or -1, or do nothing, while no implementation
    // is bound.
    return mAM != null ? ((WSApplicationModuleMarshaller)mAM).getResponseName() : null;
  }

  public int getRemoteObjectId(Object obj)
  {
    return mAM != null ? ((WSApplicationModuleMarshaller)mAM).getRemoteObjectId(obj) : -1;
  }

  public Object marshal(Object obj)
  {
    return mAM != null ? ((WSApplicationModuleMarshaller)mAM).marshal(obj) : null;
  }

  public void addResponse(Serializable response)
  {
    if (mAM != null)
    {
      ((WSApplicationModuleMarshaller)mAM).addResponse(response);
    }
  }

  public WSObject getParent()
  {
    return mParent;
  }

  public HashMap getObjects()
  {
    return mObjects;
  }

  ApplicationModule getApplicationModuleImpl()
  {
    return mAM;
  }

  void setApplicationModuleImpl(ApplicationModule am)
  {
    mAM = am;
  }
  
  public Object getImplObject()
  {
    return getApplicationModuleImpl();
  }

  public void setImplObject(Object amImpl)
  {
    setApplicationModuleImpl((ApplicationModule)amImpl);
  }

  public void detach()
  {
    // An unbound proxy has nothing to detach, so this returns at once.
    if (mAM == null)
      return;
    ((WSApplicationModuleMarshaller)mAM).detach();
  }

  public String getAMFullName()
  {
    // Set in beforeSend from the bound module; because the field is not transient, the name is
    // still available after serialization.
    return mAMFullName;
  }
  
  /**
   * Ids come from mIdCtr as consecutive ints, and the object is stored under that Integer key at
   * the root only; for example, three registrations in a row get three consecutive ids.
   */
  int registerObject(Object obj)
  {
    if (mParent == null)    
    {
      int objId = mIdCtr++;
      mObjects.put(new Integer(objId), obj);
      return objId;
    }
    else    
      return mParent.registerObject(obj);
  }
      
  void removeChild(Object child)
  {
    // The child is matched by its proxy type; an object of any other type is ignored.
    if (child instanceof WSApplicationModuleImpl)
      mApplicationModules.remove(child);
    else if (child instanceof WSViewObjectImpl)
      mViewObjects.remove(child);
    else if (child instanceof WSViewLinkImpl)
      mViewLinks.remove(child);
    else if (child instanceof WSComponentObjectImpl)
      mComponentObjects.remove(child);
  }
  
  protected void addChild(Object child)
  {
    // As in removeChild, an object that is none of these four proxy types is dropped without being
    // stored.
    if (child instanceof WSApplicationModuleImpl)
      mApplicationModules.add(child);
    else if (child instanceof WSViewObjectImpl)
      mViewObjects.add(child);
    else if (child instanceof WSViewLinkImpl)
      mViewLinks.add(child);
    else if (child instanceof WSComponentObjectImpl)
      mComponentObjects.add(child);
  } 

  /**
   * Refreshes the cached full name, then walks depth-first: view objects, view links, component
   * objects, then nested modules, each adding its own requests to the shared list.
   */
  void beforeSend(List requests)
  {
    if (mAM != null)
      mAMFullName = mAM.getFullName();
    
    for (int i = 0; i < mViewObjects.size(); i++)
      ((WSViewObjectImpl)(mViewObjects.get(i))).beforeSend(requests);
    for (int i = 0; i < mViewLinks.size(); i++)
      ((WSViewLinkImpl)(mViewLinks.get(i))).beforeSend(requests);
    for (int i = 0; i < mComponentObjects.size(); i++)
      ((WSComponentObjectImpl)(mComponentObjects.get(i))).beforeSend(requests);
    for (int i = 0; i < mApplicationModules.size(); i++)
      ((WSApplicationModuleImpl)(mApplicationModules.get(i))).beforeSend(requests);
  }
  
  /**
   * Visits the children in the same order as beforeSend.
   */
  void afterSend()
  {  
    for (int i = 0; i < mViewObjects.size(); i++)
    {
      ((WSViewObjectImpl)(mViewObjects.get(i))).afterSend();
    }
    for (int i = 0; i < mViewLinks.size(); i++)
    {
      ((WSViewLinkImpl)(mViewLinks.get(i))).afterSend();
    }
    for (int i = 0; i < mComponentObjects.size(); i++)
    {
      ((WSComponentObjectImpl)(mComponentObjects.get(i))).afterSend();  
    }
    for (int i = 0; i < mApplicationModules.size(); i++)
    {
      ((WSApplicationModuleImpl)(mApplicationModules.get(i))).afterSend();      
    }  
  }
  
  public void doInit()
  {
    // A child binds to a real module through its parent's implementation. This works because a
    // parent calls doInit on its children only after it has bound itself. The root keeps the
    // implementation it already has.
    if (mParent != null)
    {
      ApplicationModule parentAMImpl = mParent.getApplicationModuleImpl();        
      ApplicationModule amImpl;
      if (mObjStat == 0)
        amImpl = parentAMImpl.createApplicationModule(mName, mDefFullName);
      else
      {
        amImpl = parentAMImpl.findApplicationModule(mName);
        // A failed lookup shows up here, not when findApplicationModule was called.
        if (amImpl == null)
          throw new NoObjException(111, mName);
      }
      setApplicationModuleImpl(amImpl);
    }
 
    // The children are initialised only after this module is bound, because their own doInit calls
    // use it as the parent implementation.
    setSyncMode(mSyncMode);
    for (int i = 0; i < mViewObjects.size(); i++)
      ((WSViewObjectImpl)(mViewObjects.get(i))).doInit();
    for (int i = 0; i < mViewLinks.size(); i++)
      ((WSViewLinkImpl)(mViewLinks.get(i))).doInit();
    for (int i = 0; i < mComponentObjects.size(); i++)
      ((WSComponentObjectImpl)(mComponentObjects.get(i))).doInit();
    for (int i = 0; i < mApplicationModules.size(); i++)
      ((WSApplicationModuleImpl)(mApplicationModules.get(i))).doInit();
  }
  
  public void doWork()
  {
    // Only view objects and nested modules take part in doWork; view links and component objects
    // have no work step.
    for (int i = 0; i < mViewObjects.size(); i++)
      ((WSViewObjectImpl)(mViewObjects.get(i))).doWork();
    for (int i = 0; i < mApplicationModules.size(); i++)
      ((WSApplicationModuleImpl)(mApplicationModules.get(i))).doWork();
  }
  
  public ArrayList getAllRowSetIterators()
  {
    // Collects iterators depth-first from the view objects and then from the nested modules, all
    // into one list.
    return collectRowSetIterators(new ArrayList(4));  
  }
  
  ArrayList collectRowSetIterators(ArrayList result)
  {  
    for (int i = 0; i < mViewObjects.size(); i++)
      ((WSViewObjectImpl)(mViewObjects.get(i))).collectRowSetIterators(result);
    for (int i = 0; i < mApplicationModules.size(); i++)
      ((WSApplicationModuleImpl)(mApplicationModules.get(i))).collectRowSetIterators(result);

    return result;  
  }
  
  public ApplicationModule createApplicationModule(String name, String defFullName)
  {
    // The new proxy is unbound; the server-side module is only created when doInit runs.
    WSApplicationModuleImpl amImpl = new WSApplicationModuleImpl(name, defFullName, this);
    addChild(amImpl);
    return amImpl;
  }

  // Registers a child to be looked up on the server during doInit
  public ApplicationModule findApplicationModule(String name)
  {
    // Repeated finds by the same name return the same proxy.
    for (int i = 0; i < mApplicationModules.size(); i++)
    {
      WSApplicationModuleImpl am = (WSApplicationModuleImpl)mApplicationModules.get(i);
      if (name != null && name.equals(am.getName()))
        return am;
    }
    // No proxy with this name exists yet, so a lookup proxy is added; a null name never matches,
    // so every null lookup adds another one.
    WSApplicationModuleImpl amImpl = new WSApplicationModuleImpl(name, this);
    addChild(amImpl);
    return amImpl;
  }

  public String[] getApplicationModuleNames()
  {
    return getApplicationModuleNames(true, false);
  }

  public String[] getApplicationModuleNames(boolean withParentNames, 
                                            boolean instancesOnly)
  {
    // Both flags are ignored; only direct child modules are listed, and an unbound child reports
    // the name it was given.
    String[] result = new String[mApplicationModules.size()];
    for (int i = 0; i < mApplicationModules.size(); i++)
      result[i] = ((ApplicationModule)(mApplicationModules.get(i))).getName();
    return result;
  }    

  public RowSetIterator findRSIForEntity(RowSetIterator[] rowsets, int viewEntityIdx)
  {
    // This and the other operations that call invalidOperation are not supported on the proxy;
    // their return value matters only if invalidOperation returns normally.
    invalidOperation("findRSIForEntity");
    return null;
  }
   
  public String getDefName()
  {
    // Uses the bound module's value when there is one; otherwise the value is taken from
    // mDefFullName using JboNameUtil.getLastPartOfName.
    if (mAM != null)
      return mAM.getDefName();
    else if (mDefFullName == null)
      return null;
    else
      return JboNameUtil.getLastPartOfName(mDefFullName);
  }

  public String getDefFullName()
  {
    return mAM != null ? mAM.getDefFullName() : mDefFullName;
  }

  public String getName()
  {
    return mAM != null ? mAM.getName() : mName;
  }

  public String getFullName()
  {
    // While unbound, the name is built by joining with dots up to the first bound ancestor; for
    // example, a bound parent "Root" and a child "Sub" give "Root.Sub".
    if (mAM != null)
      return mAM.getFullName();
    else
      return (mParent.getFullName() + "." + mName);
  }

  public void remove()
  {
    // Removing the proxy from its parent's list takes it out of later doInit, beforeSend and
    // afterSend passes; on a root this does nothing.
    if (mParent != null)
      mParent.removeChild(this);
  }

  public Object[] transformExceptionParams(ViewObject[] restrictions, String viewEntityName, String viewAttrName, Object[] exceptionParams)
  {
    invalidOperation("transformExceptionParams");
    return null;
  }
  
  public ViewObject findViewObjectUsingEntity(ViewObject[] restrictions, String viewName, String[] qualAttrNames)
  {
    invalidOperation("findViewObjectUsingEntity");
    return null;
  }

  public void clearVOCaches(String entityName, boolean recursive)
  {
    invalidOperation("clearVOCaches");
  }

  public Object getProperty(String name)
  {
    invalidOperation("getProperty");
    return null;
  }

  public Object refreshProperty(String name)
  {
    invalidOperation("refreshProperty");
    return null;
  }

  public Hashtable getProperties()
  {
    invalidOperation("getProperties");
    return null;
  }

  /**
   * After deserialization the transient fields are null, so this makes a fresh registry, binds the
   * given implementation and rebuilds the parent links with this proxy as the root.
   */
  public void resolve(ApplicationModule oldAMImpl)
  {
    if (mObjects == null)
      mObjects = new HashMap(4);
    setApplicationModuleImpl(oldAMImpl);
    resolveAfterLoad(null);
  }

  void resolveAfterLoad(WSApplicationModuleImpl parent)
  {
    // Each node is given its parent first and then passes itself down, so the links are restored
    // top-down.
    mParent = parent;
    for (int i = 0; i < mViewObjects.size(); i++)
      ((WSViewObjectImpl)(mViewObjects.get(i))).resolveAfterLoad(this);
    for (int i = 0; i < mViewLinks.size(); i++)
      ((WSViewLinkImpl)(mViewLinks.get(i))).resolveAfterLoad(this);
    for (int i = 0; i < mComponentObjects.size(); i++)
      ((WSComponentObjectImpl)(mComponentObjects.get(i))).resolveAfterLoad(this);
    for (int i = 0; i < mApplicationModules.size(); i++)
      ((WSApplicationModuleImpl)(mApplicationModules.get(i))).resolveAfterLoad(this);
  }

  public Transaction getTransaction()
  {
    // An unbound proxy asks its parent, so the call climbs the tree until it reaches a bound
    // ancestor.
    return mAM != null ? mAM.getTransaction() : mParent.getTransaction();
  }

  public Session getSession()
  {
    return mAM != null ?  mAM.getSession() : mParent.getSession();
  }
  
  public Object getSyncLock()
  {
    return mAM != null ? mAM.getSyncLock() : mParent.getSyncLock();
  }
    
  public boolean isRoot()
  {
    return mParent == null;
  }

  public ViewObject findViewObject(String name)
  {
    // Reuses a proxy with the same name; otherwise it adds an unbound lookup proxy that doInit
    // will resolve.
    WSViewObjectImpl vo = findWSViewObject(name);
    if (vo == null)
    {
      vo = new WSViewObjectImpl(name, this);
      addChild(vo);
    }
    return vo;
  }

  public WSViewObjectImpl findWSViewObject(String name)
  {
    WSViewObjectImpl result = null;
    String voName;
    for (int i = 0; i < mViewObjects.size(); i++)
    {
      WSViewObjectImpl vo = (WSViewObjectImpl)mViewObjects.get(i);
      // Null names never match here, so a null lookup returns null.
      if ((voName = vo.getName()) != null && name != null
          && name.equals(voName))
      {
        result = vo;
        break;
      }
    }
    return result;
  }

  public ViewObject createViewObject(String name, String defFullName)
  {
    // Uses the same constructor as createViewObjectFromQueryStmt; the two are told apart by the
    // boolean argument.
    WSViewObjectImpl vo = new WSViewObjectImpl(name, defFullName, true, this);
    addChild(vo);
    return vo;
  }

  public ViewObject createViewObjectFromQueryClauses(String name, String defFullName, String where, String orderBy, 
                                                     String having, String groupBy)
  {
    WSViewObjectImpl vo = new WSViewObjectImpl(name, defFullName, where, orderBy, having, groupBy, this);
    addChild(vo); 
    return vo;
  }

  public ViewObject createViewObjectFromQueryStmt(String name, String queryStatment)
  {
    WSViewObjectImpl vo = new WSViewObjectImpl(name, queryStatment, false, this);
    addChild(vo); 
    return vo;
  }

  public String[] getViewObjectNames()
  {
    return getViewObjectNames(true, false);
  }

  public String[] getViewObjectNames(boolean withParentNames, 
                                     boolean instancesOnly)
  {
    String[] result = new String[mViewObjects.size()];
    for (int i = 0; i < mViewObjects.size(); i++)
      result[i] = ((ViewObject)(mViewObjects.get(i))).getName();
    return result;
  }

  public ViewLink createViewLink(String name, String defFullName, 
                                 ViewObject voSrc, ViewObject voDest)
  {
    WSViewLinkImpl vl = new WSViewLinkImpl(name, defFullName, true,
                                           (WSViewObjectImpl)voSrc, 
                                           (WSViewObjectImpl)voDest, this);
    addChild(vl); 
    return vl;
  }

  public ViewLink createViewLinkFromEntityAssocName(String name, String fullName, ViewObject voSrc, ViewObject voDest)
  {
    // Same constructor as createViewLink, but with the boolean argument set to false.
    WSViewLinkImpl vl = new WSViewLinkImpl(name, fullName, false, 
      (WSViewObjectImpl)voSrc, (WSViewObjectImpl)voDest, this);
    addChild(vl); 
    return vl;
  }

  public ViewLink createViewLinkBetweenViewObjects(String name, String defFullName,
    ViewObject vo1, AttributeDef[] vo1Attrs, ViewObject vo2, AttributeDef[] vo2Attrs, String cardinality)
  {
    // The attribute arrays must really be WSAttributeDefImpl arrays, or these casts throw
    // ClassCastException.
    WSViewLinkImpl vl = new WSViewLinkImpl(name, defFullName, 
      (WSViewObjectImpl) vo1, (WSAttributeDefImpl[])vo1Attrs, 
      (WSViewObjectImpl) vo2, (WSAttributeDefImpl[])vo2Attrs, cardinality, this);
    addChild(vl); 
    return vl;
  }

  public ViewLink findViewLink(String name)
  {
    WSViewLinkImpl vl = findWSViewLink(name);
    if (vl == null)
    {
      vl = new WSViewLinkImpl(name, this);
      addChild(vl);
    }
    return vl;
  }

  public WSViewLinkImpl findWSViewLink(String name)
  {
    WSViewLinkImpl result = null;
    String voName;
    for (int i = 0; i < mViewLinks.size(); i++)
    {
      WSViewLinkImpl vl = (WSViewLinkImpl)mViewLinks.get(i);
      if ((voName = vl.getName()) != null && name != null
          && name.equals(voName))
      {
        result = vl;
        break;
      }
    }
    return result;
  }

  public String[] getViewLinkNames()
  {
    return getViewLinkNames(true, false);
  }

  public String[] getViewLinkNames(boolean withParentNames, 
                                   boolean instancesOnly)
  {
    String[] result = new String[mViewLinks.size()];
    for (int i = 0; i < mViewLinks.size(); i++)
      result[i] = ((ViewLink)mViewLinks.get(i)).getName();
    return result;
  }

  public ComponentObject createComponentObject(String name, String defFullName)
  {
    WSComponentObjectImpl co = new WSComponentObjectImpl(name, defFullName, this);
    addChild(co);
    return co;
  }

  public ComponentObject findComponentObject(String name)
  {
    // Works like findViewObject: reuses a proxy with the same name, or else adds an unbound lookup
    // proxy.
    WSComponentObjectImpl co = findWSComponentObject(name);
    if (co == null)
    {
      co = new WSComponentObjectImpl(name, this);
      addChild(co);
    }
    return co;
  }

  public WSComponentObjectImpl findWSComponentObject(String name)
  {
    WSComponentObjectImpl result = null;
    String coName;
    for (int i = 0; i < mComponentObjects.size(); i++)
    {
      WSComponentObjectImpl co = (WSComponentObjectImpl)mComponentObjects.get(i);
      if ((coName = co.getName()) != null && name != null
          && name.equals(coName))
      {
        result = co;
        break;
      }
    }
    return result;
  }

  public int getSyncMode()
  {
    return mSyncMode;
  }

  public void setSyncMode(int i)
  {
    // Only the field is stored here; doInit later passes the stored value back through this
    // method.
    mSyncMode = i;
  }

  public void setExceptionHandler(JboExceptionHandler exceptionhandler)
  {
    invalidOperation("setExceptionHandler");
  }

  public JboExceptionHandler getExceptionHandler()
  {
    invalidOperation("getExceptionHandler");
    return null;
  }

  public void addWarning(JboWarning warning)
  {
    invalidOperation("addWarning");
  }

  public ClientDocument getStyles(String ecid)
  {
    invalidOperation("getStyles");
    return null;
  }

  public void setStyles(String ecid,ClientDocument vals)
  {
    invalidOperation("setStyles");
  }
 /**
  * Passivation, activation, undo and state-reset calls are all unsupported on the proxy.
  */
 public int reservePassivationId()
 {
   invalidOperation("reservePassivationId");
   return -1;
 }

 public int reserveSnapshotId(int id)
 {
   invalidOperation("reserveSnapshotId");
   return -1;
 }

 public int getMostRecentStackId()
 {
   invalidOperation("getMostRecentStackId");
   return -1;
 }

 public int passivateState(int id, byte[] state)
 {
   invalidOperation("passivateState");
   return -1;
 }

 public int passivateState(byte[] state)
 {
    invalidOperation("passivateState");
    return -1;
 }

 public int passivateState(int id, byte[] state, int type)
 {
   invalidOperation("passivateState");
   return -1;
 }

 public int passivateState(byte[] state, int type)
 {
    invalidOperation("passivateState");
    return -1;
 }
 
  public byte[] activateState(int id, boolean suspendActiveState, SessionData newData)
  {
    invalidOperation("activateState");
    return (null);
  }

  public byte[] activateState(int id, boolean suspendActiveState)
  {
    invalidOperation("activateState");
    return null;
  }

  public byte[] activateState(int id, SessionData newData, int flag)
  {
    invalidOperation("activateState");
    return (null);
  }

  public String passivateStateForUndo(String xactId, byte[] state, int stackIdType)
  {
    invalidOperation("passivateStateForUndo");
    return null;
  }

  public byte[] activateStateForUndo(String xactId, int stackId)
  {
    invalidOperation("activateStateForUndo");
    return null;
  }

  public boolean isValidIdForUndo(String stackId)
  {
    invalidOperation("isValidIdForUndo");
    return false;
  }
  
  public void prepareSession(SessionData newData)
  {
    invalidOperation("prepareSession");
  }

  public void resetState(int id)
  {
    invalidOperation("resetState");
  }

  public void resetState(boolean bDeleteLockRows)
  {
    invalidOperation("resetState");
  }

  public void removeState(int id)
  {
    invalidOperation("removeState");
  }

  public void setStoreForPassiveState(byte type)
  {
    invalidOperation("setStoreForPassiveState");
  }

  public void fetchAttributeProperties(String[] name, String[][] entityName, LocaleContext locales)
  {
    invalidOperation("fetchAttributeProperties");
  }

  private String mName = null;
  private String mDefFullName = null;
  /**
   * 0 means doInit creates the module on the parent; 1 means it looks the module up by name, or
   * the proxy is a root.
   */
  private int mObjStat = 1;
  
  /**
   * These four lists hold the proxies created or found on this node, in the order they were added,
   * and that order sets the order of requests.
   */
  private ArrayList mApplicationModules = new ArrayList(4);
  private ArrayList mViewObjects = new ArrayList(4);
  private ArrayList mViewLinks = new ArrayList(4);
  private ArrayList mComponentObjects = new ArrayList(4);
  private int mSyncMode = 0;
  private String mAMFullName;
  /**
   * Used only on the root; children register through their parent, and resolve recreates the map
   * after deserialization.
   */
  private transient HashMap mObjects = new HashMap(4);
  private transient WSApplicationModuleImpl mParent = null;
  private transient ApplicationModule mAM = null;
  /**
   * A non-null cookie marks this root as offline and is the source of the worker module.
   */
  private transient SessionCookie mSessionCookie = null;  
  private transient boolean mWorkerAMInitialized = false;
}
