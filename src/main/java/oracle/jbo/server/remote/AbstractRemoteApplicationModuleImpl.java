/*
 * Runs requests from a remote client against a wrapped ApplicationModuleImpl and its view objects,
 * row sets, iterators, rows, transaction and session, and queues the results for the reply.
 * Requests arrive either as a ServiceMessage (sync, processServiceMessage, sendWorkingSetRequests)
 * or as a marshalled piggyback byte array (processPiggyback). Both paths end in
 * processSvcMsgEntries, which walks the entries in order, dispatches each through
 * processSvcMsgRequest by its operation code and threads a status value from one handler to the
 * next. Handlers find their targets by source id through the ObjectMarshallerImpl and write
 * results as entries into the PiggybackManager, which later marshals the outbound message. The
 * adapter also listens for commit, rollback and cache-clear events and queues them as event
 * entries, so the adaptee, marshaller and piggyback manager must all be set before any request is
 * processed.
 */
package oracle.jbo.server.remote;

import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import java.io.IOException;
import java.io.NotSerializableException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeList;
import oracle.jbo.ComponentObject;
import oracle.jbo.CustomClassNotFoundException;
import oracle.jbo.JboException;
import oracle.jbo.JboExceptionHandler;
import oracle.jbo.JboWarning;
import oracle.jbo.Key;
import oracle.jbo.NameValuePairs;
import oracle.jbo.NotConnectedException;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.SessionData;
import oracle.jbo.TransactionStateEvent;
import oracle.jbo.TransactionStateListener;
import oracle.jbo.ViewClearCacheEvent;
import oracle.jbo.ViewClearCacheListener;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.AppModuleRequestHandler;
import oracle.jbo.common.AttributeDefValue;
import oracle.jbo.common.ClientDocument;
import oracle.jbo.common.DefLocaleContext;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboServiceMessage;
import oracle.jbo.common.JboXMLUtil;
import oracle.jbo.common.ObjectMarshaller;
import oracle.jbo.common.PiggybackInput;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.common.SvcMsgDataRow;
import oracle.jbo.common.SvcMsgRequestParams;
import oracle.jbo.common.SvcMsgResponseEvent;
import oracle.jbo.common.SvcMsgResponseException;
import oracle.jbo.common.SvcMsgResponseValues;
import oracle.jbo.common.ws.WSApplicationModuleImpl;
import oracle.jbo.common.ws.WSApplicationModuleMarshaller;
import oracle.jbo.common.ws.WSRowSetIteratorImpl;
import oracle.jbo.domain.LobInterface;
import oracle.jbo.domain.LobStreamInterface;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ComponentObjectImpl;
import oracle.jbo.server.ContainerObjectEvent;
import oracle.jbo.server.ContainerObjectListener;
import oracle.jbo.server.SessionImpl;
import oracle.jbo.server.ViewLinkImpl;
import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.jbo.server.ViewRowSetIteratorImpl;
import oracle.svcmsg.Request;
import oracle.svcmsg.RequestParams;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Acts as the exception handler, working-set marshaller, transaction-state listener and
 * view-cache-clear listener of the wrapped module. Each callback turns what it receives into
 * entries in the piggyback manager, so those entries travel back in the same reply as the request
 * results.
 */
public abstract class AbstractRemoteApplicationModuleImpl 
  implements JboExceptionHandler, TransactionStateListener, WSApplicationModuleMarshaller, ViewClearCacheListener
{
  /**
   * Def name handed to createRootApplicationModule. It keeps this default until
   * setApplicationModuleDefName replaces it.
   */
  private String mAmDefName = "$DefaultAppModule";
  /**
   * Transient like the fields below it, so a deserialized instance holds null here until
   * setAdaptee, setMarshaller and setSvcMsgManager are called again.
   */
  private transient ApplicationModuleImpl mAppModuleImpl;
  /**
   * Collects every response, data-row and event entry produced while requests run. It also
   * supplies the current request name and marshals the outbound message.
   */
  private transient PiggybackManager rvManager;
  /**
   * Maps the ids the client sends to server objects (getObject) and server objects back to ids
   * (objectId), and turns components into response entries.
   */
  private transient ObjectMarshallerImpl mMarshaller;
  /**
   * Registered on the adaptee by setAdaptee. It drops a removed component's id from the
   * marshaller.
   */
  private transient ContainerObjectListener containerObjListener =
    new ContainerObjectAdapter();
  /**
   * Per-batch cache from a Request to the Row its handle resolved to, or to the JboException that
   * resolution threw. processRowHandle fills it and getRowFromReq reads it. processSvcMsgEntries
   * sets it to null at the start and end of each batch, so results never carry over between
   * batches.
   */
  private transient HashMap mRowHandleMap  = null;
  /**
   * Status threaded through one batch. Any handler result other than OK turns the batch status
   * into PROCESS_STATUS_ERROR_FOUND, and later handlers receive that value; many of them then skip
   * their work.
   */
  public static final int PROCESS_STATUS_OK = 0;
  public static final int PROCESS_STATUS_ERROR_FOUND = 32768;

  /**
   * Leaves the adaptee null. setAdaptee must be called before any request or accessor that reaches
   * mAppModuleImpl.
   */
  public AbstractRemoteApplicationModuleImpl() {
  }

  /**
   * Registers this object as working-set marshaller and exception handler only. Unlike setAdaptee,
   * it adds no container listener and no transaction listeners.
   */
  public AbstractRemoteApplicationModuleImpl(ApplicationModuleImpl amImpl) {
    mAppModuleImpl = amImpl;
    mAppModuleImpl.setWorkingSetMarshaller(this);
    mAppModuleImpl.setExceptionHandler(this);
  }

  /**
   * Gives the marshaller a back-reference to this adapter. A null marshaller is stored without
   * that call.
   */
  public void setMarshaller(ObjectMarshallerImpl marshaller) {
    mMarshaller = marshaller;
    if (mMarshaller != null) {
      mMarshaller.setAMWrapper(this);
    }
  }

  public void setSvcMsgManager(PiggybackManager piggybackManager) {
    rvManager = piggybackManager;
  }

  public PiggybackManager getSvcMsgManager() {
    return rvManager;
  }

  /**
   * The name the piggyback manager holds for the entry now being processed. processSvcMsgEntries
   * sets it per entry, and each response built here is tagged with it.
   */
  public String getRequestName() {
    return getSvcMsgManager().getRequestName();
  }


  public ObjectMarshallerImpl getMarshaller() {
    return mMarshaller;
  }

  /**
   * Builds a new root module from mAmDefName and a session created by createSession, which
   * subclasses may override to prepare the session differently.
   */
  public ApplicationModuleImpl createRootApplicationModule(Hashtable  env){
    return ApplicationModuleImpl.createRootApplicationModule(mAmDefName, 
                                                             createSession(env));
  }


  /**
   * Resolves the request's source id to an iterator-info object through the marshaller.
   * Class.forName declares the checked ClassNotFoundException, so everything thrown is passed on
   * unchanged through rethrow. Callers test the result for null before using it.
   */
  private RuntimeViewRowSetIteratorInfo getSourceAsRVI(Request req) {
    try {
    return (RuntimeViewRowSetIteratorInfo)getMarshaller().getObject(req.getSourceId(), 
                                                                    Class.forName("oracle.jbo.server.remote.RuntimeViewRowSetIteratorInfo"));
    } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Same lookup as getSourceAsRVI, asking the marshaller for a ViewRowSetImpl.
   */
  private ViewRowSetImpl getSourceAsVRS(Request req) {
    try {
    return (ViewRowSetImpl)getMarshaller().getObject(req.getSourceId(), 
                                                     Class.forName("oracle.jbo.server.ViewRowSetImpl"));
    } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Same lookup as getSourceAsRVI, asking the marshaller for a ViewObjectImpl.
   */
  private ViewObjectImpl getSourceAsVO(Request req) {
    try {
    return (ViewObjectImpl)getMarshaller().getObject(req.getSourceId(), 
                                                     Class.forName("oracle.jbo.server.ViewObjectImpl"));
    } catch (Throwable t) { throw rethrow(t); }
  }

  public String getResponseName() {
    return getRequestName();
  }

  public int getRemoteObjectId(Object obj) {
    return getMarshaller().objectId(obj);
  }
  
  public Object marshal(Object obj) {
    return getMarshaller().marshal(obj);
  }

  /**
   * Queues an already built entry as-is, for callers outside this class.
   */
  public void addResponse(Serializable response) {
    getSvcMsgManager().addEntry(response);
  }
  
  /**
   * Wraps one int in a response entry of the given type, tags it with the current request name,
   * queues it and returns it. Callers can still add more values because the entry is already
   * queued by reference. The long, boolean and array variants below follow the same steps.
   */
  private ResponseValues setIntResponse(int requestType, int resVal) {
    SvcMsgResponseValues entry =
      new SvcMsgResponseValues(requestType, getRequestName());
    entry.setIntValues(new int[] { resVal });
    getSvcMsgManager().addEntry(entry);
    return entry;
  }

  private ResponseValues setLongResponse(int requestType, long resVal) {
    SvcMsgResponseValues entry =
      new SvcMsgResponseValues(requestType, getRequestName());
    entry.setLongValues(new long[] { resVal });
    getSvcMsgManager().addEntry(entry);
    return entry;
  }

  private ResponseValues setBooleanResponse(int requestType, boolean resVal) {
    SvcMsgResponseValues entry =
      new SvcMsgResponseValues(requestType, getRequestName());
    entry.setBooleanValues(new boolean[] { resVal });
    getSvcMsgManager().addEntry(entry);
    return entry;
  }

  /**
   * Wraps the single value in a one-element array, so the client reads object values the same way
   * for single and multiple results.
   */
  private ResponseValues setObjectResponse(int requestType, Object resVal) {
    return setArrayResponse(requestType, new Object[] { resVal });
  }

  private ResponseValues setArrayResponse(int requestType, Object[] resVal) {
    SvcMsgResponseValues entry =
      new SvcMsgResponseValues(requestType, getRequestName());
    entry.setObjectValues(resVal);
    getSvcMsgManager().addEntry(entry);
    return entry;
  }

  /**
   * This method is called to create a new SessionImpl object.
   * @param env JBO Environment properties
   */
  protected SessionImpl createSession(Hashtable env){
    return SessionImpl.init(env);
  }
  
  /**
   * Sets the application module Def name to be used for creating
   * a new application module.
   * @param defName App Module Def full name
   */
  public final void setApplicationModuleDefName(String defName) {
    mAmDefName = defName;
  }

  /**
   * Returns the application module Def name used for creating
   * a new application module.
   * @return appmodule Def full name
   */
  public final String getApplicationModuleDefName(){
    return mAmDefName;
  }

  /**
   * This method is called to get the client proxy class name to be used on the
   * client.
   * @return the name of the final client proxy class, if specified.
   */
  public String getClientProxyClassName() {
    String proxyClass = null;
    String className = mAppModuleImpl.getClientProxyClassName();
    if (className == null)
      className = "";
    // A null proxy class name from the adaptee is returned as an empty string, so callers always
    // get a non-null value.
    return className;
  }

  /**
   * Object param 0 is the package name. No response entry is queued.
   */
  private int loadPackage(Request req, int status) {
    String packageName =
      (String)((RequestParams)req).getObjectParams()[0];
    mAppModuleImpl.getSession().loadPackage(packageName);
    return status;
  }

  /**
   * The session catalog lookups from here on share one shape. Those taking a def name read it from
   * object param 0, the "All" variants read no params, and each queues the resulting String array
   * under its own response type.
   */
  private int getPackageNames(Request req, int status) {
    String[] arr = mAppModuleImpl.getSession().getPackageNames();
    setArrayResponse(4211, arr);
    return status;
  }

  private int getApplicationModuleDefNames(Request req, int status) {
    String defName = (String)((RequestParams)req).getObjectParams()[0];
    String[] arr = mAppModuleImpl.getSession().getApplicationModuleDefNames(defName);
    setArrayResponse(4212, arr);
    return status;
  }

  private int getAllApplicationModuleDefNames(Request req, int status) {
    String[] arr = mAppModuleImpl.getSession().getAllApplicationModuleDefNames();
    setArrayResponse(4213, arr);
    return status;
  }

  private int getEntityDefNames(Request req, int status) {
    String defName = (String)((RequestParams)req).getObjectParams()[0];
    String[] arr = mAppModuleImpl.getSession().getEntityDefNames(defName);
    setArrayResponse(4214, arr);
    return status;
  }

  private int getAllEntityDefNames(Request req, int status) {
    String[] arr = mAppModuleImpl.getSession().getAllEntityDefNames();
    setArrayResponse(4215, arr);
    return status;
  }

  private int getViewDefNames(Request req, int status) {
    String defName = (String)((RequestParams)req).getObjectParams()[0];
    String[] arr = mAppModuleImpl.getSession().getViewDefNames(defName);
    setArrayResponse(4216, arr);
    return status;
  }

  private int getAllViewDefNames(Request req, int status) {
    String[] arr = mAppModuleImpl.getSession().getAllViewDefNames();
    setArrayResponse(4217, arr);
    return status;
  }

  private int getEntityAssociationDefNames(Request req, int status) {
    String defName = (String)((RequestParams)req).getObjectParams()[0];
    String[] arr = mAppModuleImpl.getSession().getEntityAssociationDefNames(defName);
    setArrayResponse(4218, arr);
    return status;
  }

  private int getAllEntityAssociationDefNames(Request req, int status) {
    String[] arr = mAppModuleImpl.getSession().getAllEntityAssociationDefNames();
    setArrayResponse(4219, arr);
    return status;
  }

  private int getViewLinkDefNames(Request req, int status) {
    String defName = (String)((RequestParams)req).getObjectParams()[0];
    String[] arr = mAppModuleImpl.getSession().getViewLinkDefNames(defName);
    setArrayResponse(4220, arr);
    return status;
  }

  private int getAllViewLinkDefNames(Request req, int status) {
    String[] arr = mAppModuleImpl.getSession().getAllViewLinkDefNames();
    setArrayResponse(4221, arr);
    return status;
  }

  /**
   * Boolean params 0 and 1 are passed through in order to the adaptee's name lookup. The two
   * methods that follow read the same two flags.
   */
  private int getApplicationModuleNames(Request req, int status) {
    boolean [] flags = ((RequestParams)req).getBooleanParams();
    String[] arr = mAppModuleImpl.getApplicationModuleNames(flags[0], flags[1]);
    setArrayResponse(4208, arr);
    return status;
  }

  private int getViewObjectNames(Request req, int status) {
    boolean [] flags = ((RequestParams)req).getBooleanParams();
    String[] arr = mAppModuleImpl.getViewObjectNames(flags[0], flags[1]);
    setArrayResponse(4209, arr);
    return status;
  }

  private int getViewLinkNames(Request req, int status) {
    boolean [] flags = ((RequestParams)req).getBooleanParams();
    String[] arr = mAppModuleImpl.getViewLinkNames(flags[0], flags[1]);
    setArrayResponse(4210, arr);
    return status;
  }

  /**
   * Queues the attribute definitions and key indexes of the source view object. The object's
   * marshaller id is attached as the int value so the client can tell which view object the
   * definitions belong to.
   */
  private int getAttributeDefInfo(Request req, int status) {
    ViewObjectImpl viewObj = getSourceAsVO(req);
    Object[] resVal = getVOAttributeDefInfo(viewObj);
    setArrayResponse(4187, resVal).setIntValues(new int []{getMarshaller().objectId(viewObj)});
    return status;
  }

  /**
   * Returns a two-element array {AttributeDefValue[], int[] key attribute indexes}. A null view
   * object gives an empty definition array and a null index array; a view object without key
   * attributes also gives a null index array, not an empty one. Example: key attributes at
   * positions 0 and 3 give {0, 3}. syncWorkingSet and fetchAttributeProperties use the same
   * layout.
   */
  private Object[] getVOAttributeDefInfo(ViewObjectImpl viewObj) {
    AttributeDefValue [] defs = (viewObj == null ? new AttributeDefValue[0] : 
                              ApplicationModuleImpl.getAttributeDefs(viewObj));
    oracle.jbo.AttributeDef [] keyAttrs = (viewObj == null ? null : viewObj.getKeyAttributeDefs());
    int [] keyIndex = null;
    if ((keyAttrs != null) && (keyAttrs.length > 0))
    {
      keyIndex = new int [keyAttrs.length];
      for (int i = 0; i< keyAttrs.length; i++) 
      {
        keyIndex[i] = keyAttrs[i].getIndex();
      }
    }
    return new Object[]{defs, keyIndex};
  }

  /**
   * Responds with 0 when the source iterator cannot be resolved.
   */
  private int getRowCountInRange(Request req, int status) {
    RuntimeViewRowSetIteratorInfo rsiInfo =
      getSourceAsRVI(req);
    int count = 0;
    if (rsiInfo!= null) {
      count = rsiInfo.getRowSetIterator().getRowCountInRange();
    }
    setIntResponse(4118, count);
    return status;
  }

  /**
   * Builds the entry without queuing it; operation 258 in processSvcMsgRequest queues it. The four
   * values are, in order, name, full name, def name and def full name.
   */
  public ResponseValues getApplicationModuleInfo() {
    SvcMsgResponseValues mValues =
      new SvcMsgResponseValues(4328,
                               getRequestName());
    Object [] ifValue = new Object [4];
    ifValue[0] = mAppModuleImpl.getName();
    ifValue[1] = mAppModuleImpl.getFullName();
    ifValue[2] = mAppModuleImpl.getDefName();
    ifValue[3] = mAppModuleImpl.getDefFullName();
    mValues.setObjectValues(ifValue);
    return mValues;
  }

  /**
   * Rolls back only if no earlier request in the batch failed. The incoming status is returned
   * unchanged either way.
   */
  private int rollback(Request ash, int status) {
    if (status == PROCESS_STATUS_OK) {
      mAppModuleImpl.getTransaction().rollback();
    }
    return status;
  }

  /**
   * When the source view object is unknown, null is handed to marshalRowSet and the resulting
   * entry is still queued, so the client always receives exactly one entry for this request.
   */
  private int getDefaultRowSet(Request ash, int status) {
    ViewObjectImpl viewObj = getSourceAsVO(ash);
    ViewRowSetImpl viewRS = null;
    if (viewObj != null) {
      viewRS = viewObj.getDefaultRowSet();
    }
    getSvcMsgManager().addEntry(getMarshaller().marshalRowSet(viewRS));
    return status;
  }

  private int getDefaultRowSetIterator(Request ash, int status) {
    ViewRowSetImpl viewRS = getSourceAsVRS(ash);
    ViewRowSetIteratorImpl viewRSIter = null;
    if (viewRS != null) {
      viewRSIter = viewRS.getDefaultRowSetIterator();
    }
    getSvcMsgManager().addEntry(getMarshaller().marshalRowSetIterator(viewRSIter));
    return status;
  }

  
  /**
   * Object param 0 names the new row set. The marshalled result is queued even when the view
   * object is unknown.
   */
  private int createRowSet(Request ash, int status) {
    ViewObject viewObj = getSourceAsVO(ash);
    String name = (String)((RequestParams)ash).getObjectParams()[0];
    RowSet rowSet = null;
    if (viewObj != null) {
      rowSet = viewObj.createRowSet(name);
    }
    getSvcMsgManager().addEntry(getMarshaller().marshalRowSet(rowSet));
    return status;
  }
  
  /**
   * Answers with an empty array when the view object is unknown or has no row sets, so the client
   * always gets an array with one marshalled entry per row set.
   */
  private int getRowSets(Request ash, int status) {
    ViewObject viewObj = getSourceAsVO(ash);
    RowSet rowSet = null;
    ResponseValues [] values = null;
    if (viewObj != null) {
      RowSet [] rowSets = viewObj.getRowSets();
      if (rowSets.length != 0) {
        values = new ResponseValues[rowSets.length];
        for (int i = 0; i < rowSets.length; i++) {
          rowSet = rowSets[i];
          values[i] = getMarshaller().marshalRowSet(rowSet);
        }
      }
    }
    if (values == null) {
      values = new ResponseValues[0];
    }
    setArrayResponse(4321, values);
    return status;
  }

  /**
   * Object param 0 is the alias searched for. A miss, or an unknown view object, marshals null.
   */
  private int findRowSet(Request ash, int status) {
    ViewObject viewObj = getSourceAsVO(ash);
    String alias = (String)((RequestParams)ash).getObjectParams()[0];
    RowSet rowSet = null;
    if (viewObj != null) {
      rowSet = viewObj.findRowSet(alias);
    }
    getSvcMsgManager().addEntry(getMarshaller().marshalRowSet(rowSet));
    return status;
  }
  
  /**
   * Same shape as getRowSets, one marshalled entry per iterator of the source row set, and an
   * empty array when there are none.
   */
  private int getRowSetIterators(Request ash, int status) {
    ViewRowSetImpl rowSet = getSourceAsVRS(ash);
    RowSetIterator rowSetIter = null;
    ResponseValues [] values = null;
    if (rowSet != null) {
      RowSetIterator [] rowSetIterators = rowSet.getRowSetIterators();
      if (rowSetIterators.length != 0) {
        values = new ResponseValues[rowSetIterators.length];
        for (int i = 0; i < rowSetIterators.length; i++) {
          rowSetIter = rowSetIterators[i];
          values[i] = getMarshaller().marshalRowSetIterator(rowSetIter);
        }
      }
    }
    if (values == null) {
      values = new ResponseValues[0];
    }
    setArrayResponse(4321, values);
    return status;
  }

  /**
   * Object param 0 is the iterator name. A miss or an unknown row set marshals null.
   */
  private int findRowSetIterator(Request ash, int status) {
    RowSet rowSet = getSourceAsVRS(ash);
    String name = (String)((RequestParams)ash).getObjectParams()[0];
    RowSetIterator rowSetIterator = null;
    if (rowSet != null) {
      rowSetIterator = rowSet.findRowSetIterator(name);
    }
    getSvcMsgManager().addEntry(getMarshaller().marshalRowSetIterator(rowSetIterator));
    return status;
  }
  
  private int createRowSetIterator(Request ash, int status) {
    RowSet rowSet = getSourceAsVRS(ash);
    String name = (String)((RequestParams)ash).getObjectParams()[0];
    RowSetIterator rowSetIterator = null;
    if (rowSet != null) {
      rowSetIterator = rowSet.createRowSetIterator(name);
    }
    getSvcMsgManager().addEntry(getMarshaller().marshalRowSetIterator(rowSetIterator));
    return status;
  }
  
  // resolves the row handles of row requests ahead of processing
  private void processRowHandle(Request request) {
    // The operations listed carry a row handle in int param 0 that belongs to the source iterator.
    // The resolved row is stored, or the exception that resolution raised, so the later handler
    // for that request sees the row its handle named at this earlier point.
    switch(request.getOperation()) {
    case 1:
    case 2:
    case 3:
    case 4:
    case 5:
    case 6:
    case 7:
    case 14:
    case 16:
    case 36:
    case 43:
    case 44:
    case 45:
    {
      RuntimeViewRowSetIteratorInfo rsiInfo =
        getSourceAsRVI(request);
      if (rsiInfo != null) {
        RequestParams reqP = (RequestParams)request;
        Object resultObj = null;
        try {
          // A JboException is stored as-is and other exceptions are wrapped, so getRowFromReq can
          // throw the failure when the request itself runs instead of aborting the batch here.
          resultObj = rsiInfo.getRowFromHandle(new Integer(reqP.getIntParams()[0]));
        } catch (JboException jboe) {
          resultObj = jboe;
        } catch (Exception ex) {
          resultObj = new JboException(ex);
        }
        if (mRowHandleMap == null) {
          mRowHandleMap = new HashMap(4);
        }
        mRowHandleMap.put(request, resultObj);
      }
    }
    }
  }

  /**
   * Uses the pre-resolved result when there is one. With no map, no entry, or a stored null, it
   * resolves the handle now from int param 0. A stored exception is thrown at this point. Returns
   * null when the source iterator cannot be resolved.
   */
  private Row getRowFromReq(Request req) {
    Object resultObj = null;
    if (mRowHandleMap != null) {
      resultObj = mRowHandleMap.get(req);
    }
    if (resultObj == null) {
      RuntimeViewRowSetIteratorInfo rsiInfo =
        getSourceAsRVI(req);
      if (rsiInfo == null )
        return null;
      else {
        RequestParams reqP = (RequestParams)req;
        return rsiInfo.getRowFromHandle(new Integer(reqP.getIntParams()[0]));
      }
    }
    if (resultObj instanceof JboException)
     {
       throw (JboException)resultObj;
     }
    return (Row) resultObj;
  }
    

  /**
   * Removes the row only when no earlier request failed. A handle that resolves to null is ignored
   * without any response. The following row operations follow the same rule.
   */
  private int removeRow(Request req, int status) {
    if (status == PROCESS_STATUS_OK) {
    Row row = getRowFromReq(req);
    if (row != null)
      if (status == PROCESS_STATUS_OK) {
      row.remove();
      }
    }
    return status;
  }

  private int removeRowFromCollection(Request req, int status) {
    if (status == PROCESS_STATUS_OK) {
    Row row = getRowFromReq(req);
    if (row != null)
      if (status == PROCESS_STATUS_OK) {
        row.removeFromCollection();
      }
    }
    return status;
  }
  
  private int removeRowAndRetain(Request req, int status) {
    if (status == PROCESS_STATUS_OK) {
    Row row = getRowFromReq(req);
    if (row != null)
      if (status == PROCESS_STATUS_OK) {
        row.removeAndRetain();
      }
    }
    return status;
  }

  private int validateRow(Request req, int status) {
    if (status == PROCESS_STATUS_OK) {
    Row row = getRowFromReq(req);
    if (row != null)
      if (status == PROCESS_STATUS_OK) {
        row.validate();
      }
    }
    return status;
  }

  private int lockRow(Request req, int status) {
    if (status == PROCESS_STATUS_OK) {
    Row row = getRowFromReq(req);
    if (row != null)
      if (status == PROCESS_STATUS_OK) {
        row.lock();
      }
    }
    return status;
  }

  /**
   * Int param 0 is the row handle, used by getRowFromReq, and int param 1 is the refresh mode
   * passed to Row.refresh.
   */
  private int refreshRow(Request req, int status) {
    if (status == PROCESS_STATUS_OK) {
    Row row = getRowFromReq(req);
    if (row != null) {
      RequestParams reqP = (RequestParams)req;
      int []params = reqP.getIntParams();
      row.refresh(params[1]);
    }
    }
    return status;
  }

  /**
   * Int param 1 is narrowed to a byte before it is passed as the new row state.
   */
  private int setNewRowState(Request req, int status) {
    if (status == PROCESS_STATUS_OK) {
    Row row = getRowFromReq(req);
    if (row != null) {
      RequestParams reqP = (RequestParams)req;
      int []params = reqP.getIntParams();
      row.setNewRowState((byte)params[1]);
    }
    }
    return status;
  }

  /**
   * Responds with an empty string when the view object is unknown.
   */
  private int getQuery(Request req, int status) {
    ViewObjectImpl viewObj = getSourceAsVO(req);
    String queryStatement = "";
    if (viewObj != null) {
      queryStatement = viewObj.getQuery();
    }
    setObjectResponse(4181, queryStatement);
    return status;
  }

  
  /**
   * Skipped once an earlier request failed. An unknown row set also leaves the query unrun.
   */
  private int executeQuery(Request req, int status) {
    ViewRowSetImpl viewRowSet = null;
    if (status == PROCESS_STATUS_OK) {
    viewRowSet = getSourceAsVRS(req);
    }
    if (viewRowSet != null) {
      viewRowSet.executeQuery();
    }
    return status;
  }
  
  public ApplicationModuleImpl createApplicationModule(String name, String type) {
    return (ApplicationModuleImpl)mAppModuleImpl.createApplicationModule(name, type);
  }
  
  /**
   * Int param 0 is the requested size. Values of zero or below are sent as -1, so a size of 0
   * becomes -1. The response carries the iterator's range start after the change, or -1 when the
   * iterator is unknown.
   */
  private int setRangeSize(Request req, int status) {
    RuntimeViewRowSetIteratorInfo rsiInfo =
        getSourceAsRVI(req);
    int rsStart = -1;
    int [] params = ((RequestParams)req).getIntParams();
    int rsSize = params[0];
    if (rsiInfo != null) {
      if (rsSize <= 0) 
        rsSize = -1;
      rsiInfo.getRowSetIterator().setRangeSize(rsSize);
      rsStart = rsiInfo.getRowSetIterator().getRangeStart();
   }
    setIntResponse(4119, rsStart);
    return status;
  }

  /**
   * Looks the row up by the Key in object param 0. A data row is queued only when the lookup finds
   * one, so a miss produces no entry at all. A source id that is not an Integer gives -1 as the
   * iterator id in the data row.
   */
  private int getRow(Request req, int status) {
    RuntimeViewRowSetIteratorInfo rsiInfo =
        getSourceAsRVI(req);
    Object sId = req.getSourceId();
    int rsiId = -1;
    if (sId instanceof Integer) {
      rsiId = ((Integer)sId).intValue();
    }
    Row row = null;
    Key key = (Key)(((RequestParams)req).getObjectParams())[0];
    if (rsiInfo != null) {
      if (key != null) {
      row = rsiInfo.getRowSetIterator().getRow(key);
      if (row != null) {
        getSvcMsgManager().addEntry(new SvcMsgDataRow(getMarshaller(), 
                                                      2, 
                                                      rsiId, 
                                                      0, 
                                                      row,
                                                      ((ViewRowImpl)row).getHandle(), null));
      }
      }
    }
    return status;
  }
  
  /**
   * Queues each row as a data row. Rows of the iterator's own view object are tagged with the
   * iterator id taken from sId, or -1 when sId is not an Integer.
   */
  private void packUpRows(RowSetIterator rowSetIter, Object sId, Row [] rows) {
    ViewObjectImpl viewObj = 
      (ViewObjectImpl)rowSetIter.getRowSet().getViewObject();  
    int iterId = -1;
    if (sId instanceof Integer) 
        iterId = ((Integer)sId).intValue();
    for (int i = 0; i < rows.length; i++) {
      ViewRowImpl rowImpl = (ViewRowImpl) rows[i]; 
        int vorRsiId = -1;
        ResponseValues vor = null;
        RowSetIterator iter = null;
        ViewObjectImpl rowViewObj = null;
        // rows of another view object are sent through the by-key finder iterator
        if (iter == null &&
            (ViewObjectImpl)rowImpl.getViewObject() != viewObj ) 
        {
          // The by-key finder row set is taken from the iterator's view object, viewObj, not from
          // the row's own view object.
          rowViewObj = viewObj;
          ViewRowSetImpl defaultRowSet = rowViewObj.getByKeyFinderRS();
          ViewRowSetIteratorImpl vorRsi = 
            defaultRowSet.getDefaultRowSetIterator();
          // The finder iterator is marshalled and queued under its own entry before the row, so
          // the client knows the iterator id the row refers to. This repeats for every foreign row
          // in the array.
          vor = getMarshaller().marshalRowSetIterator(vorRsi);  
          SvcMsgResponseValues mresp = 
            new SvcMsgResponseValues(4320, getRequestName());
          mresp.setObjectValues(new Object [] {vor});
          getSvcMsgManager().addEntry(mresp);
          // The first int value of the marshalled iterator entry is its id. That id tags the data
          // row instead of the caller's iterator id.
          vorRsiId = vor.getIntValues()[0];
        }
        getSvcMsgManager().addEntry(new SvcMsgDataRow(getMarshaller(), 
                                                      2, 
                                                      viewObj == rowImpl.getViewObject() ? iterId : vorRsiId, 
                                                      0, 
                                                      rowImpl,
                                                      rowImpl.getHandle(), null));
    }
  }

  /**
   * Object param 0 is the Key and int param 0 the maximum number of rows passed to findByKey. The
   * matching rows are queued by packUpRows. A null key or unknown iterator queues nothing.
   */
  private int findByKey(Request req, int status) {
    RuntimeViewRowSetIteratorInfo rsiInfo =
        getSourceAsRVI(req);
    Object sId = req.getSourceId();
    RequestParams reqP = (RequestParams)req;
    Row row = null;
    Key key = (Key)reqP.getObjectParams()[0];
    int maxRows = reqP.getIntParams()[0];
    if (rsiInfo != null) {
      if (key != null) {
      RowSetIterator rowSetIter = rsiInfo.getRowSetIterator();
      Row [] rows = rowSetIter.findByKey(key, maxRows);
      if (rows != null && rowSetIter != null) {
        packUpRows(rowSetIter, sId, rows);
      }        
      }
    }
    return status;
  }
  
  /**
   * Boolean param 0 picks the direction. Forward asks hasNext and, when no row follows, tells the
   * iterator info that the maximum fetch size was reached. Backward asks hasPrevious. The answer
   * is false when the iterator is unknown or an earlier request failed.
   */
  private int hasMoreRows(Request req, int status) {
    RuntimeViewRowSetIteratorInfo rsiInfo = null;
    if (status == PROCESS_STATUS_OK) {
      rsiInfo = getSourceAsRVI(req);
    }
    RequestParams reqP = (RequestParams)req;
    boolean forward = reqP.getBooleanParams()[0];
    boolean hasMoreRows = false;
    if (rsiInfo != null) {
      RowSetIterator rsi = rsiInfo.getRowSetIterator();
      if (forward) {
        hasMoreRows = rsi.hasNext();
        if (!hasMoreRows)
        {
          rsiInfo.processMaxFetchSizeReached();
        }
      }
      else {
        hasMoreRows = rsi.hasPrevious();
      }
    }
    setBooleanResponse(4120, hasMoreRows);
    return status;
  }
  
  /**
   * Boolean param 0 true tests isRangeAtTop, false tests isRangeAtBottom. The local variable
   * reuses the name hasMoreRows but holds that answer.
   */
  private int isRangeAt(Request req, int status) {
    RuntimeViewRowSetIteratorInfo rsiInfo = null;
    if (status == PROCESS_STATUS_OK) {
      rsiInfo = getSourceAsRVI(req);
    }
    RequestParams reqP = (RequestParams)req;
    boolean top = reqP.getBooleanParams()[0];
    boolean hasMoreRows = false;
    if (rsiInfo != null) {
       RowSetIterator rsi = rsiInfo.getRowSetIterator();
       if (top) {
         hasMoreRows = rsi.isRangeAtTop();
       }
       else {
         hasMoreRows = rsi.isRangeAtBottom();
       }
    }
    setBooleanResponse(4121, hasMoreRows);
    return status;
  }
  
  /**
   * Object params 0 and 1 are the instance name and def name. The new view object is queued as a
   * marshalled entry.
   */
  private int createViewObject(Request req, int status) {
    RequestParams rps = (RequestParams)req;
    Object [] obj = rps.getObjectParams();
    String name = (String)obj[0];
    String defName = (String)obj[1];
    ViewObject vo = mAppModuleImpl.createViewObject(name, defName);
    getSvcMsgManager().addEntry(getMarshaller().marshalViewObject((ViewObjectImpl)vo));
    return status;
  }

  /**
   * Same layout as createViewObject: object params 0 and 1 are the instance name and def name, and
   * the created component is queued as a marshalled entry.
   */
  private int createComponentObject(Request req, int status) {
    RequestParams rps = (RequestParams)req;
    Object [] obj = rps.getObjectParams();
    String name = (String)obj[0];
    String defName = (String)obj[1];
    ComponentObject co = mAppModuleImpl.createComponentObject(name, defName);
    getSvcMsgManager().addEntry(getMarshaller().marshalComponentObject((ComponentObjectImpl)co));
    return status;
  }

  /**
   * Int param 0 is a row count and int param 1 a row handle. A handle of 0 or more scrolls the
   * range to that row with scrollRangeTo. A negative handle scrolls by the count with scrollRange,
   * so handle -1 with 5 rows calls scrollRange(5). The result is 0 when nothing was scrolled
   * because the iterator is unknown or an earlier request failed.
   */
  private int scroll(Request req, 
                     int status) {
    RuntimeViewRowSetIteratorInfo rsiInfo = null;
    if (status == PROCESS_STATUS_OK) {
      rsiInfo = getSourceAsRVI(req);
    }
    RequestParams reqP = (RequestParams)req;
    int rows = reqP.getIntParams()[0];
    int handle = reqP.getIntParams()[1];
    int count = 0;
    if (rsiInfo != null) {
      if (handle >= 0) {
        Row row = rsiInfo.getRowFromHandle(new Integer(handle));
        count = rsiInfo.getRowSetIterator().scrollRangeTo(row, rows);
      }
      else {
        count = rsiInfo.getRowSetIterator().scrollRange(rows);
      }
    }
    setIntResponse(4122, count);
    return status;
  }

  private int createViewObjectFromQueryStmt(Request req, int status) {
    RequestParams rps = (RequestParams)req;
    Object [] obj = rps.getObjectParams();
    
    String name = (String)obj[0];
    String queryStmt = (String)obj[1];
    ViewObject vo = mAppModuleImpl.createViewObjectFromQueryStmt(name, queryStmt);
    getSvcMsgManager().addEntry(getMarshaller().marshalViewObject((ViewObjectImpl)vo));
    return status;
  }

  /**
   * Object params 0 to 5 are, in order, name, from, where, order by, having and group by. Note
   * that the adaptee call takes order by before having and group by.
   */
  private int createViewObjectFromQueryClauses(Request req, int status) {
    RequestParams rps = (RequestParams)req;
    Object [] obj = rps.getObjectParams();
    String name = (String)obj[0];
    String from = (String)obj[1];
    String where = (String)obj[2];
    String orderBy = (String)obj[3];
    String having = (String)obj[4];
    String groupBy = (String)obj[5];
    ViewObject vo = mAppModuleImpl.createViewObjectFromQueryClauses(name, from, where, 
                                   orderBy, having, groupBy);
    getSvcMsgManager().addEntry(getMarshaller().marshalViewObject((ViewObjectImpl)vo));
    return status;
  }

  /**
   * Object param 0 is the command text. The int returned by executeCommand is sent back.
   */
  private int executeCommand(Request req, int status) {
    RequestParams rps = (RequestParams)req;
    int rowCount = mAppModuleImpl.getTransaction().executeCommand((String)rps.getObjectParams()[0]);
    setIntResponse(4278, rowCount);
    return status;
  }


  /**
   * Object params: 0 the query, 1 the row separator, 2 an array of column separators. The
   * formatted result string is sent back.
   */
  private int dumpQueryResult(Request req, int status) {
    RequestParams rps = (RequestParams)req;
    String queryStmt = (String)rps.getObjectParams()[0];
    String rowSeparator = (String)rps.getObjectParams()[1];
    String[] colSeparator = (String[])rps.getObjectParams()[2];
    String queryResult = mAppModuleImpl.getTransaction().dumpQueryResult(queryStmt, rowSeparator, colSeparator);
    setObjectResponse(4279, queryResult);
    return status;
  }

  /**
   * Int param 0 is the row handle (operation 36 is resolved ahead in processRowHandle) and int
   * param 1 the attribute index. Answers true when the row cannot be resolved.
   */
  private int isAttributeUpdateable(Request req, int status) {
    int [] params = ((RequestParams)req).getIntParams();
    int index = params[1];
    Row row = getRowFromReq(req);
    boolean retVal = true;
    if (row != null) {
      retVal = row.isAttributeUpdateable(index);
    }
    setBooleanResponse(4132,
                       retVal);
    return status;
  }
  private int getRowCount(Request req, int status) {
    RuntimeViewRowSetIteratorInfo rsiInfo =
      getSourceAsRVI(req);
    int rowCount = 0;
    if (rsiInfo != null) {
      rowCount = rsiInfo.getRowSetIterator().getRowCount();
    }
    setIntResponse(4123, rowCount);
    return status;
  }

  private int getFetchedRowCount(Request req, int status) {
    RuntimeViewRowSetIteratorInfo rsiInfo =
      getSourceAsRVI(req);
    int rowCount = 0;
    if (rsiInfo != null) {
      rowCount = rsiInfo.getRowSetIterator().getFetchedRowCount();
    }
    setIntResponse(4124, rowCount);
    return status;
  }

  /**
   * Uses a long response because the estimate is a long. It is 0 when the row set is unknown.
   */
  private int getEstimatedRowCount(Request req, int status) {
    RowSet ri = getSourceAsVRS(req);
    long rowCount = 0;
    if (ri != null) {
      rowCount = ri.getEstimatedRowCount();
    }
    setLongResponse(4151, rowCount);
    return status;
  }

  /**
   * Object param 0 is the view link name. A miss is passed to marshalViewLink as null.
   */
  private int findViewLink(Request req, int status) {
    RequestParams rps = (RequestParams)req;
    Object [] obj = rps.getObjectParams();
    String name = (String)obj[0];
    ViewLink vLink = mAppModuleImpl.findViewLink(name);
    getSvcMsgManager().addEntry(getMarshaller().marshalViewLink(vLink));
    return status;
  }

  /**
   * Object params 0 and 1 are marshaller ids of the source and destination view objects, and 2 and
   * 3 are the two strings passed on to createViewLink. A null id passes a null view object
   * through.
   */
  private int createViewLink(Request req, int status) {
      try {
    RequestParams rps = (RequestParams)req;
    Object [] objs = rps.getObjectParams();
    ViewObjectImpl srcVo = 
          (objs[0] == null ? null : (ViewObjectImpl)getMarshaller().getObject(objs[0], 
                                                     Class.forName("oracle.jbo.server.ViewObjectImpl")));
    ViewObjectImpl destVo = 
          (objs[1] == null ? null : (ViewObjectImpl)getMarshaller().getObject(objs[1], 
                                                     Class.forName("oracle.jbo.server.ViewObjectImpl")));

    ViewLink vLink = mAppModuleImpl.createViewLink((String)objs[2], 
                                                   (String)objs[3], srcVo, destVo);
    getSvcMsgManager().addEntry(getMarshaller().marshalViewLink(vLink));
    return status;
      } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Same parameter layout as createViewLink, passed to createViewLinkFromEntityAssocName.
   */
  private int createViewLinkFromEntityAssocName(Request req, int status) {
      try {
    RequestParams reqP = (RequestParams)req;
    reqP.getIntParams();
    Object [] objs = reqP.getObjectParams(); 
    ViewObjectImpl srcVo = 
          (objs[0] == null ? null : (ViewObjectImpl)getMarshaller().getObject(objs[0], 
                                                     Class.forName("oracle.jbo.server.ViewObjectImpl")));
    ViewObjectImpl destVo = 
          (objs[1] == null ? null : (ViewObjectImpl)getMarshaller().getObject(objs[1], 
                                                     Class.forName("oracle.jbo.server.ViewObjectImpl")));

    ViewLink vLink = mAppModuleImpl.createViewLinkFromEntityAssocName((String)objs[2], 
                                                   (String)objs[3], srcVo, destVo);
    getSvcMsgManager().addEntry(getMarshaller().marshalViewLink(vLink));
    return status;
      } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Object params 4 and 5 are int arrays of attribute indexes, turned into attribute defs on the
   * source and destination view objects respectively. Object param 6 is a further string argument.
   * Example: source indexes {0, 2} give the source view object's attribute defs 0 and 2, in that
   * order.
   */
  private int createViewLinkBetweenViewObjects(Request req, int status) {
    try {
    RequestParams reqP = (RequestParams)req;
    reqP.getIntParams();
    Object [] objs = reqP.getObjectParams(); 
    ViewObjectImpl srcVo = 
          (objs[0] == null ? null : (ViewObjectImpl)getMarshaller().getObject(objs[0], 
                                                     Class.forName("oracle.jbo.server.ViewObjectImpl")));
    ViewObjectImpl destVo = 
          (objs[1] == null ? null : (ViewObjectImpl)getMarshaller().getObject(objs[1], 
                                                     Class.forName("oracle.jbo.server.ViewObjectImpl")));
    int [] srcIndexes = (int []) objs[4];
    int [] destIndexes = (int [])objs[5];
    AttributeDef [] srcAttribs = new AttributeDef[srcIndexes.length];
    AttributeDef [] destAttribs = new AttributeDef[destIndexes.length];
    
    for (int i = 0; i < srcIndexes.length; i++) {
      srcAttribs[i] = srcVo.getAttributeDef(srcIndexes[i]);
    }
    for (int i = 0; i < destIndexes.length; i++) {
      destAttribs[i] = destVo.getAttributeDef(destIndexes[i]);
    }
    ViewLink vLink =
      mAppModuleImpl.createViewLinkBetweenViewObjects((String)objs[2],
                                                      (String)objs[3],
                                                      srcVo,
                                                      srcAttribs,
                                                      destVo,
                                                      destAttribs,
                                                      (String)objs[6]);
    getSvcMsgManager().addEntry(getMarshaller().marshalViewLink(vLink));
    return status;
   } catch (Throwable t) { throw rethrow(t); }
  }
  
  /**
   * Handles the iterator navigation operations 9 to 21. Each case picks the response type and sets
   * arg1, which stays -1 unless a row became current; the single int response is queued at the
   * end. If the iterator is unknown or an earlier request failed, the switch is skipped and an int
   * entry with type -1 and value -1 is queued.
   */
  private int syncIterator(Request req, int status) {
    RuntimeViewRowSetIteratorInfo rsiInfo = null;
    if (status == PROCESS_STATUS_OK) {
      rsiInfo = getSourceAsRVI(req);
    }
    int reqType = req.getOperation();
    RequestParams reqP = (RequestParams)req;
    boolean [] params = reqP.getBooleanParams();
    Object sId = req.getSourceId();
    int rsId = -1;
    int arg1 = -1;
    if (sId instanceof Integer) {
      rsId = ((Integer)sId).intValue();
    }
    boolean refreshCache = false;
    // The refresh-cache flag is optional. Without boolean params it defaults to false, and it is
    // set on the iterator info before any navigation runs.
    if (params != null && params.length > 0) {
      refreshCache = reqP.getBooleanParams()[0];
    }
    int returnVal = -1;
    if (rsiInfo != null) {
      RowSetIterator ri = rsiInfo.getRowSetIterator();
      rsiInfo.setRefreshCache(refreshCache);
      Row currViewRowImpl = null;
      switch (reqType) {
        case 9:
          // For first, previous, next and last, arg1 is the current row index after the move, or
          // -1 when the move returned no row.
          if((currViewRowImpl = ri.first()) != null) {
            arg1 = ri.getCurrentRowIndex();
          }
          returnVal = 4105;
          break;
        case 10:
          if ((currViewRowImpl = ri.previous()) != null) {
            arg1 = ri.getCurrentRowIndex();
          }
          returnVal = 4106;
          break;
        case 11:
          if ((currViewRowImpl = ri.next()) != null) {
            arg1 = ri.getCurrentRowIndex();
          }
          returnVal = 4107;
          break;
        case 12:
          if ((currViewRowImpl = ri.last()) != null) {
            arg1 = ri.getCurrentRowIndex();
          }
          returnVal = 4108;
          break;
        case 13:
          // Int param 0 is a range index. Only a successful setCurrentRowAtRangeIndex triggers
          // processCurrentRow, whose result becomes arg1.
          if (ri.setCurrentRowAtRangeIndex(reqP.getIntParams()[0])) {
            arg1 = rsiInfo.processCurrentRow(true, false);
          }
          returnVal = 4109;
          break;
        case 14:
          // The row comes from the pre-resolved handle in int param 0. A rejected setCurrentRow
          // leaves arg1 at -1.
          if (ri.setCurrentRow(getRowFromReq(req))) {
            arg1 = rsiInfo.processCurrentRow(false, false);
          }
          returnVal = 4110;
          break;
        case 15:
          rsiInfo.processCurrentRow(false, true);
          returnVal = 4111;
          break;
        case 16:
          // Sends the row named by the handle as a data row tagged with the iterator id. arg1
          // stays -1.
          currViewRowImpl = getRowFromReq(req);
          getSvcMsgManager().addEntry(new SvcMsgDataRow(getMarshaller(), 
                                                        2, 
                                                        rsId, 
                                                        0, 
                                                        currViewRowImpl,
                                                        ((ViewRowImpl)currViewRowImpl).getHandle(), null));

          returnVal = 4112;
          break;
        case 17:
          ri.getNextRangeSet();
          returnVal = 4113;
          break;
        case 18:
          ri.getPreviousRangeSet();
          returnVal = 4114;
          break;
        case 19:
          ri.reset();
          returnVal = 4115;
          break;
        case 20:
          // Refreshes the cache first so that processCurrentRow works on the refreshed data.
          rsiInfo.refreshCache();
          rsiInfo.processCurrentRow(false, true);
          returnVal = 4116;
          break;
        case 21:
          int rangeStart = reqP.getIntParams()[0];
          try {
            // Piggyback output is suppressed only while the range start moves. The finally block
            // turns it back on even if setRangeStart throws.
            rsiInfo.setSuppressPiggyback(true);
            ri.setRangeStart(rangeStart);
          } finally {
            rsiInfo.setSuppressPiggyback(false);
          }
          returnVal = 4119;
          break;
        default:
          // An operation routed here without a case is asserted and returns an error status
          // without queuing a response.
          Diagnostic.ASSERT(false, String.valueOf("Unrecognized sync iterator request: ").concat(String.valueOf(Integer.toHexString(reqType))));
          return PROCESS_STATUS_ERROR_FOUND;
      }
    }
    setIntResponse(returnVal, arg1);
    return status;
  }

  public void detach() {  
  }

  public ApplicationModule 
        createWorkerApplicationModule(Object Irisiid){
    return mAppModuleImpl.createWorkerApplicationModule(Irisiid);
  }

  public AppModuleRequestHandler getAppModuleRequestHandler() {
    return mAppModuleImpl.getAppModuleRequestHandler();
  }
  
  /**
   * For each working-set iterator that has a server iterator, queues the marshalled iterator
   * paired with the working-set id. The attribute info of each distinct view object is queued
   * once, with collCat recording which ones were sent. Example: three iterators over two view
   * objects give three iterator entries and two attribute-info entries.
   */
  public void syncWorkingSet(WSApplicationModuleImpl wsAM) {
    ArrayList wsRSIs = wsAM.getAllRowSetIterators();
    PiggybackManager pbManager = getSvcMsgManager();
    ResponseValues reqParams;
    SvcMsgResponseValues mresp;
    HashMap collCat = new HashMap(4);
    for (int i = 0; i < wsRSIs.size(); i++) {
      WSRowSetIteratorImpl wrsi = (WSRowSetIteratorImpl)wsRSIs.get(i);
      RowSetIterator rsi = wrsi.getRowSetIteratorImpl();
      if (rsi != null) {
        reqParams = getMarshaller().marshalRowSetIterator(rsi);
        mresp = new SvcMsgResponseValues(4336, getRequestName());
        mresp.setIntValues(new int[]{wrsi.getId()});
        mresp.setObjectValues(new Object[]{reqParams});
        pbManager.addEntry(mresp);
        RowSet rs = rsi.getRowSet();
        ViewObject voImpl = rs.getViewObject();
        if (collCat.get(voImpl) == null) {
          setArrayResponse(4187, getVOAttributeDefInfo((ViewObjectImpl)voImpl))
            .setIntValues(new int []{getMarshaller().objectId(voImpl)});
          collCat.put(voImpl, voImpl);
        }
      }
    }
  }
  
  /**
   * Names the outgoing message after rName before processing, so the marshalled reply carries that
   * name.
   */
  public ServiceMessage sendWorkingSetRequests(WSApplicationModuleImpl wsAM, String rName, Serializable[] requests) {
    PiggybackManager pbManager = getSvcMsgManager();
    pbManager.setSvcMsgName(rName);
    processSvcMsgEntries(requests);
    return getSvcMsgManager().marshalServiceMessage(this);
    
  }

  /**
   * Object param 0 is the client's working-set module. It is resolved against the module of the
   * same full name under the root, and the root then synchronizes it.
   */
  private int syncWorkingSet(Request req, int status) {
    RequestParams reqParams = (RequestParams)req;
    WSApplicationModuleImpl wsAM = (WSApplicationModuleImpl)reqParams.getObjectParams()[0];
    String amName = wsAM.getAMFullName();
    wsAM.resolve(mAppModuleImpl.getRootApplicationModule().findApplicationModule(amName));
    mAppModuleImpl.getRootApplicationModule().syncWorkingSet(wsAM);
    return status;
  }

  /**
   * Object param 0 is the marshaller id of the master iterator info. It is resolved only when the
   * source row set is known.
   */
  private int setMasterRowSetIterator(Request req, int status) {
    try {
    RowSet rsImpl = getSourceAsVRS(req);
    RequestParams reqParams = (RequestParams)req;
    if (rsImpl != null) {
      RuntimeViewRowSetIteratorInfo masterInfo = 
        (RuntimeViewRowSetIteratorInfo)getMarshaller().getObject(reqParams.getObjectParams()[0], 
                    Class.forName("oracle.jbo.server.remote.RuntimeViewRowSetIteratorInfo"));
      RowSetIterator master = masterInfo.getRowSetIterator();
      rsImpl.setMasterRowSetIterator(master);
    }
    return status;
    } catch (Throwable t) { throw rethrow(t); }
  }
  
  private int removeMasterRowSetIterator(Request req, int status) {
    try {
    RowSet rsImpl = getSourceAsVRS(req);
    RequestParams reqParams = (RequestParams)req;
    if (rsImpl != null) {
      RuntimeViewRowSetIteratorInfo masterInfo = 
        (RuntimeViewRowSetIteratorInfo)getMarshaller().getObject(reqParams.getObjectParams()[0], 
                             Class.forName("oracle.jbo.server.remote.RuntimeViewRowSetIteratorInfo"));
      RowSetIterator master = masterInfo.getRowSetIterator();
      rsImpl.removeMasterRowSetIterator(master);
    }
    return status;
    } catch (Throwable t) { throw rethrow(t); }
  }
  
  /**
   * Same shape as getRowSetIterators, listing the row set's master iterators, with an empty array
   * when there are none.
   */
  private int getMasterRowSetIterators(Request req, int status) {
    RowSet rsImpl = getSourceAsVRS(req);
    RowSetIterator[] masterRSIs = null;
    ResponseValues [] values = null;
    if (rsImpl != null) {
      masterRSIs = rsImpl.getMasterRowSetIterators();
      if (masterRSIs.length != 0) {
        values = new SvcMsgResponseValues[masterRSIs.length];
        for (int i = 0; i < values.length; i++) {
          values[i] = getMarshaller().marshalRowSetIterator(masterRSIs[i]);
        }
      }
    }
    if (values == null) {
      values = new ResponseValues[0];
    }
    setArrayResponse(4321, values);
    return status;
  }
   
  /**
   * Runs every request in the message, then returns whatever the handlers and listeners queued as
   * the reply.
   */
  public ServiceMessage sync(ServiceMessage svcMsg) {
    readServiceMessage(svcMsg);
    return getSvcMsgManager().marshalServiceMessage(this);
  }

  /**
   * Listeners are removed first, while the connection still exists, then the transaction is
   * disconnected.
   */
  private int disconnect(Request ash, int status) {
      removeTransactionListener();
      mAppModuleImpl.getTransaction().disconnect();
      return status;
  }
  
  /**
   * Protected hook so subclasses can change how a retaining disconnect is done. The request
   * handler below calls it after removing the listeners.
   */
  protected void disconnectWithRetainState(boolean retainState) {
    mAppModuleImpl.getTransaction().disconnect(retainState);
  }

  private int disconnectWithRetainState(Request ash, int status) {
      boolean retainState = ((RequestParams)ash).getBooleanParams()[0];
      removeTransactionListener();
      disconnectWithRetainState(retainState);
      return status;
  }
  
  /**
   * Protected hook for a plain reconnect. The request handler adds the listeners back afterwards.
   */
  protected void reconnectWithoutForce() {
      mAppModuleImpl.getTransaction().reconnect();
  }

  private int reconnectWithoutForce(Request ash, int status) {
      reconnectWithoutForce();
      addTransactionListener();
      return status;
  }

  private int reconnect(Request ash, int status) {
      RequestParams reqP = (RequestParams)ash;
      boolean forceReload = reqP.getBooleanParams()[0];
      mAppModuleImpl.getTransaction().reconnect(forceReload);
      // Listeners are added after the connection exists, because addTransactionListener skips
      // registration when the transaction reports it is not connected. Every connect handler below
      // repeats this order.
      addTransactionListener();
      return status;
  }

  private int connectUsingURL(Request ash, int status) {
      RequestParams reqP = (RequestParams)ash;
      String url = (String)reqP.getObjectParams()[0];
      mAppModuleImpl.getTransaction().connect(url);
      addTransactionListener();
      return status;
  }
  
  /**
   * Object params 0 and 1 are the URL and a Properties object passed to connect.
   */
  private int connectUsingInfo(Request ash, int status) {
      RequestParams reqP = (RequestParams)ash;
      String url = (String)reqP.getObjectParams()[0];
      Properties props = (Properties)reqP.getObjectParams()[1];
      mAppModuleImpl.getTransaction().connect(url, props);
      addTransactionListener();
      return status;
  }

  /**
   * Object params 0 to 2 are URL, user name and password, in that order.
   */
  private int connectUsingUserPassword(Request ash, int status) {
      RequestParams reqP = (RequestParams)ash;
      String url = (String)reqP.getObjectParams()[0];
      String username = (String)reqP.getObjectParams()[1];
      String password = (String)reqP.getObjectParams()[2];
      mAppModuleImpl.getTransaction().connect(url, username, password);
      addTransactionListener();
      return status;
  }

  /**
   * Object params 0 to 3 are data source, user name, password and name, in that order.
   */
  private int connectToDataSource(Request ash, int status) {
      RequestParams reqP = (RequestParams)ash;
      String dataSource = (String)reqP.getObjectParams()[0];
      String username = (String)reqP.getObjectParams()[1];
      String password = (String)reqP.getObjectParams()[2];
      String name = (String)reqP.getObjectParams()[3];
      mAppModuleImpl.getTransaction().connectToDataSource(dataSource, username, password, name);
      addTransactionListener();
      return status;
  }

  /**
   * Extends the connectToDataSource layout with a driver name and a connection name in object
   * params 4 and 5.
   */
  private int connectToDSUsingUserPassword(Request ash, int status) {
      RequestParams reqP = (RequestParams)ash;
      String dataSource = (String)reqP.getObjectParams()[0];
      String username = (String)reqP.getObjectParams()[1];
      String password = (String)reqP.getObjectParams()[2];
      String name = (String)reqP.getObjectParams()[3];
      String driverName = (String)reqP.getObjectParams()[4];
      String connectionName = (String)reqP.getObjectParams()[5];
      mAppModuleImpl.getTransaction().connectToDataSource(dataSource, username, password,
                                                          name, driverName, connectionName);
      addTransactionListener();
      return status;
  }

  /**
   * Boolean param 0 is the lookup flag. Object param 0 is the environment Hashtable and params 1
   * to 3 are data source, user name and password.
   */
  private int connectToDSUsingEnvUserPassword(Request ash, int status) {
      RequestParams reqP = (RequestParams)ash;
      boolean doLookup = reqP.getBooleanParams()[0];
      Hashtable env = (Hashtable)reqP.getObjectParams()[0];
      String dataSource = (String)reqP.getObjectParams()[1];
      String username = (String)reqP.getObjectParams()[2];
      String password = (String)reqP.getObjectParams()[3];
      mAppModuleImpl.getTransaction().connectToDataSource(env, dataSource, username, password, doLookup);
      addTransactionListener();
      return status;
  }
  
  private int connectToDSUsingEnv(Request ash, int status) {
      RequestParams reqP = (RequestParams)ash;
      boolean doLookup = reqP.getBooleanParams()[0];
      Hashtable env = (Hashtable)reqP.getObjectParams()[0];
      String dataSource = (String)reqP.getObjectParams()[1];
      mAppModuleImpl.getTransaction().connectToDataSource(env, dataSource, doLookup);
      addTransactionListener();
      return status;
  }
  
  /**
   * The transaction getters and setters from here on share one shape: setters read param 0 of the
   * matching type and queue nothing, and getters queue the current value under their own response
   * type.
   */
  private int getConnectionMetadata(Request ash, int status) {
      setObjectResponse(4292, mAppModuleImpl.getTransaction().getConnectionMetadata());
      return status;
  }
  
  private int isConnected(Request ash, int status) {
      setBooleanResponse(4291, mAppModuleImpl.getTransaction().isConnected());
      return status;
  }
  
  private int setLockingMode(Request ash, int status) {
      int [] params = ((RequestParams)ash).getIntParams();
      mAppModuleImpl.getTransaction().setLockingMode(params[0]);
      return status;
  }
  
  private int getLockingMode(Request ash, int status) {
      setIntResponse(4293, mAppModuleImpl.getTransaction().getLockingMode());
      return status;
  }
  
  private int setBundledExceptionMode(Request ash, int status) {
      boolean [] params = ((RequestParams)ash).getBooleanParams();
      mAppModuleImpl.getTransaction().setBundledExceptionMode(params[0]);
      return status;
  }
  
  private int isBundledExceptionMode(Request ash, int status) {
      setBooleanResponse(4295, mAppModuleImpl.getTransaction().isBundledExceptionMode());
      return status;
  }
  
  private int setClearCacheOnCommit(Request ash, int status) {
      boolean [] params = ((RequestParams)ash).getBooleanParams();
      mAppModuleImpl.getTransaction().setClearCacheOnCommit(params[0]);
      return status;
  }
  
  private int isClearCacheOnCommit(Request ash, int status) {
      setBooleanResponse(4297, mAppModuleImpl.getTransaction().isClearCacheOnCommit());
      return status;
  }
  
  private int setClearCacheOnRollback(Request ash, int status) {
      boolean [] params = ((RequestParams)ash).getBooleanParams();
      mAppModuleImpl.getTransaction().setClearCacheOnRollback(params[0]);
      return status;
  }
  
  private int isClearCacheOnRollback(Request ash, int status) {
      setBooleanResponse(4299, mAppModuleImpl.getTransaction().isClearCacheOnRollback());
      return status;
  }
  
  /**
   * Object param 0 must be a Locale, which is set on the adaptee's session.
   */
  private int setLocale(Request ash, int status) {
      RequestParams reqP = (RequestParams)ash;
      mAppModuleImpl.getSession().setLocale((Locale)reqP.getObjectParams()[0]);
      return status;
  }
  
  private int getVersion(Request ash, int status) {
      setObjectResponse(4240, mAppModuleImpl.getSession().getVersion());
      return status;
  }
  
  private int getLocale(Request ash, int status) {
      setObjectResponse(4241, mAppModuleImpl.getSession().getLocale());
      return status;
  }
  
  /**
   * Int param 0 is narrowed to a byte before it reaches the adaptee.
   */
  private int setStoreForPassiveState(Request ash, int status)
  {
    RequestParams reqP = (RequestParams)ash;
    mAppModuleImpl.setStoreForPassiveState((byte)reqP.getIntParams()[0]);
    return status;
  }
  
  private int reservePassivationId(Request ash, int status) {
      setIntResponse(4257, 
                     mAppModuleImpl.reservePassivationId());
      return status;
  }

  /**
   * Skipped after an earlier failure, but a response with 0 is still queued, so the client gets
   * one value per request either way. The passivation and activation handlers below follow the
   * same pattern, using 0 or null.
   */
  private int reserveSnapshotId(Request ash, int status) {
      int ret = 0;
      if (status == PROCESS_STATUS_OK) {
          RequestParams reqP = (RequestParams)ash;
          ret = mAppModuleImpl.reserveSnapshotId(reqP.getIntParams()[0]);
      }
      setIntResponse(4265, ret);
      return status;
  }

  /**
   * Int param 0 is the id to passivate under and object param 0 the byte array handed with it. The
   * resulting state id is sent back.
   */
  private int passivateStateWithId(Request ash, int status) {
      int stateId = 0;
      if (status == PROCESS_STATUS_OK) {
          RequestParams reqP = (RequestParams)ash;
          stateId = mAppModuleImpl.passivateState(reqP.getIntParams()[0], 
                                 (byte[]) reqP.getObjectParams()[0]);
      }
      setIntResponse (4258, stateId);
      return status;
  }

  private int passivateState(Request ash, int status) {
      int stateId = 0;
      if (status == PROCESS_STATUS_OK) {
          RequestParams reqP = (RequestParams)ash;
          stateId = mAppModuleImpl.passivateState(
                                 (byte[]) reqP.getObjectParams()[0]);
      }
      setIntResponse (4259, stateId);
      return status;
  }

  /**
   * Same as passivateState with int param 0 passed as a further argument after the byte array.
   */
  private int passivateState2(Request ash, int status) {
      int stateId = 0;
      if (status == PROCESS_STATUS_OK) {
          RequestParams reqP = (RequestParams)ash;
          stateId = mAppModuleImpl.passivateState(
                                 (byte[]) reqP.getObjectParams()[0],
                                 reqP.getIntParams()[0]);
      }
      setIntResponse (4261, stateId);
      return status;
  }

  /**
   * Int param 0 is the id, object param 0 the bytes and int param 1 a further argument, passed in
   * that order.
   */
  private int passivateStateWithId2(Request ash, int status) {
      int stateId = 0;
      if (status == PROCESS_STATUS_OK) {
          RequestParams reqP = (RequestParams)ash;
          stateId = mAppModuleImpl.passivateState(reqP.getIntParams()[0],
                                 (byte[]) reqP.getObjectParams()[0],
                                 reqP.getIntParams()[1]);
      }
      setIntResponse (4262, stateId);
      return status;
  }

  /**
   * Object params are a string and a byte array, and int param 0 is passed last. The string
   * returned by the adaptee is sent back, or null when skipped.
   */
  private int passivateStateForUndo(Request ash, int status) {
      String publicIdStr = null;
      if (status == PROCESS_STATUS_OK) {
          RequestParams reqP = (RequestParams)ash;
          publicIdStr = mAppModuleImpl.passivateStateForUndo(
                                 (String) reqP.getObjectParams()[0],
                                 (byte[]) reqP.getObjectParams()[1],
                                 reqP.getIntParams()[0]);
      }
      setObjectResponse (4267, 
                         publicIdStr);
      return status;
  }


  /**
   * Int param 0, boolean param 0 and a SessionData in object param 0 are passed in that order. The
   * returned bytes are sent back, or null when skipped.
   */
  private int activateStateWithInfo(Request ash, int status) {
      byte[] stateBytes = null;
      if (status == PROCESS_STATUS_OK) {
          RequestParams reqP = (RequestParams)ash;
          stateBytes = mAppModuleImpl.activateState(reqP.getIntParams()[0], 
                                    reqP.getBooleanParams()[0],
                                    (SessionData)reqP.getObjectParams()[0]);
      }
      setObjectResponse (4260, stateBytes);
      return status;
  }

  private int activateState2(Request ash, int status) {
      byte[] stateBytes = null;
      if (status == PROCESS_STATUS_OK) {
          RequestParams reqP = (RequestParams)ash;
          stateBytes = mAppModuleImpl.activateState (reqP.getIntParams()[0], 
                                    (SessionData)reqP.getObjectParams()[0],
                                    reqP.getIntParams()[1]);
      }
      setObjectResponse (4263, stateBytes);
      return status;
  }

  /**
   * Object param 0 is the undo id and int param 0 a further argument. The returned bytes are sent
   * back, or null when skipped.
   */
  private int activateStateForUndo(Request ash, int status) {
      byte[] stateBytes = null;
      if (status == PROCESS_STATUS_OK) {
          RequestParams reqP = (RequestParams)ash;
          stateBytes = mAppModuleImpl.activateStateForUndo((String)reqP.getObjectParams()[0], 
                                 reqP.getIntParams()[0]);
      }
      setObjectResponse (4268, stateBytes);
      return status;
  }

  private int isValidIdForUndo(Request ash, int status) {
      boolean res = false;
      if (status == PROCESS_STATUS_OK) {
          RequestParams reqP = (RequestParams)ash;
          res = mAppModuleImpl.isValidIdForUndo((String)reqP.getObjectParams()[0]);
      }
      setBooleanResponse (4269, res);
      return status;
  }

  private int getMostRecentStackId(Request ash, int status) {
      setIntResponse (4264, 
                      mAppModuleImpl.getMostRecentStackId());
      return status;
  }

  /**
   * Object param 0 must be the SessionData handed to prepareSession. No response is queued.
   */
  private int prepareSession(Request ash, int status) {
      RequestParams reqP = (RequestParams)ash;
      mAppModuleImpl.prepareSession((SessionData)reqP.getObjectParams()[0]);
      return status;
  }
  
  private int removeState(Request ash, int status) {
      RequestParams reqP = (RequestParams)ash;
      mAppModuleImpl.removeState(reqP.getIntParams()[0]);
      return status;
  }
  
  /**
   * Calls the boolean form of resetState. resetStateWithFlags below reads int param 0 and calls
   * the int form.
   */
  private int resetState(Request ash, int status) {
      RequestParams reqP = (RequestParams)ash;
      mAppModuleImpl.resetState(reqP.getBooleanParams()[0]);
      return status;
  }

  private int resetStateWithFlags(Request ash, int status) {
      RequestParams reqP = (RequestParams)ash;
      mAppModuleImpl.resetState(reqP.getIntParams()[0]);
      return status;
  }

  /**
   * Change-set operations run only when the batch has not failed. Int param 0 is the change-set
   * id.
   */
  private int applyChangeSet(Request ash, int status) {
    RequestParams reqP = (RequestParams)ash;
    if (status == PROCESS_STATUS_OK)
    {
      mAppModuleImpl.getTransaction().applyChangeSet(reqP.getIntParams()[0]);
    }
    return status;
  }
  
  private int removeChangeSet(Request ash, int status) {
     RequestParams reqP = (RequestParams)ash;
    if (status == PROCESS_STATUS_OK)
    {
      mAppModuleImpl.getTransaction().removeChangeSet(reqP.getIntParams()[0]);
    }

    return status;
  }

  /**
   * Object param 0 is the style name and param 1 the ClientDocument stored under it.
   */
  private int setStyles(Request ash, int status) {
      RequestParams reqP = (RequestParams)ash;
      mAppModuleImpl.setStyles((String)reqP.getObjectParams()[0], 
                               (ClientDocument)reqP.getObjectParams()[1]);
      return status;
  }
  
  private int getStyles(Request ash, int status) {
      RequestParams reqP = (RequestParams)ash;
      setObjectResponse (4243,
                               mAppModuleImpl.getStyles((String)reqP.getObjectParams()[0]));
      return status;
  }
  
  /**
   * Transaction validate, postChanges and commit run only when the batch has not failed.
   */
  private int validate(Request ash, int status) {
    if (status == PROCESS_STATUS_OK)
    {
      mAppModuleImpl.getTransaction().validate();
    }
    return status;
  }
  
  private int postChanges(Request ash, int status) {
    if (status == PROCESS_STATUS_OK)
    {
      mAppModuleImpl.getTransaction().postChanges();
    }
    return status;
  }

  /**
   * Int params 0 and 1 are passed in that order. The two get/set variants below add int param 2
   * and an attribute name in object param 0.
   */
  private int transPostRowOp(Request ash, int status) {
    int[] params = ((RequestParams)ash).getIntParams();
    int execFullDML = params[0];
    int execSkippedDML = params[1];
    mAppModuleImpl.transPostRowOp(execFullDML, execSkippedDML);
    return status;
  }

  private int transPostGetAttr(Request ash, int status) {
    RequestParams reqP = (RequestParams)ash;
    int[] params = reqP.getIntParams();
    Object[] objs = reqP.getObjectParams();
    int execFullDML = params[0];
    int execSkippedDML = params[1];
    int fromList = params[2];
    String name = (String)objs[0];
    Object obj =  mAppModuleImpl.transPostGetAttr(execFullDML, execSkippedDML, 
                           fromList, name);
    setObjectResponse (4305, obj);
      return status;
  }

  private int transPostSetAttr(Request ash, int status) {
    RequestParams reqP = (RequestParams)ash;
    int[] params = reqP.getIntParams();
    Object[] objs = reqP.getObjectParams();
    int execFullDML = params[0];
    int execSkippedDML = params[1];
    int fromList = params[2];
    String name = (String)objs[0];
    Object value = objs[1];
    mAppModuleImpl.transPostSetAttr(execFullDML, execSkippedDML, 
                           fromList, name, value);
    return status;
  }

  /**
   * Reports the transaction's dirty flag.
   */
  private int isTransactionDirty(Request ash, int status) {
    setBooleanResponse (4277, 
                        mAppModuleImpl.getTransaction().isDirty());
    return status;
  }
  
  /**
   * A successful commit notifies doneCommit, which queues the commit event in the same reply.
   */
  private int commit(Request ash, int status) {
    if (status == PROCESS_STATUS_OK)
    {
      mAppModuleImpl.getTransaction().commit();
    }
    return status;
  }
  
  private int commitAndSaveChangeSet(Request ash, int status) {
    int changeSetId = -1;
    if (status == PROCESS_STATUS_OK)
    {
      mAppModuleImpl.getTransaction().commitAndSaveChangeSet();
    }
    setIntResponse(4272, changeSetId);
    return status;
  }

  /**
   * Object param 0 is the view object name. A miss is marshalled as null.
   */
  private int findViewObject(Request req,
                             int status) {
    RequestParams rps = (RequestParams)req;
    Object [] obj = rps.getObjectParams();
    String name = (String)obj[0];
    ViewObject vo = mAppModuleImpl.findViewObject(name);
    getSvcMsgManager().addEntry(getMarshaller().marshalViewObject((ViewObjectImpl)vo));
    return status;
  }

  private int findComponentObject(Request req,
      int status) {
RequestParams rps = (RequestParams)req;
Object [] obj = rps.getObjectParams();
String name = (String)obj[0];
ComponentObject co = mAppModuleImpl.findComponentObject(name);
getSvcMsgManager().addEntry(getMarshaller().marshalComponentObject((ComponentObjectImpl)co));
return status;
}

  /**
   * A null property table is sent as an empty Hashtable, so the client always receives a table.
   */
  private int getProperties(Request req, 
                            int status) {
    Hashtable  props = mAppModuleImpl.getProperties();
    if (props == null) {
      props = new Hashtable();
    }
    setObjectResponse(4245, 
                      props);
    return status;
  }

  /**
   * Object param 0 is the property name and param 1 its value. Nothing is queued.
   */
  private int setProperty(Request req, 
                          int status) {
    RequestParams reqP = (RequestParams)req;
    mAppModuleImpl.setProperty((String)(reqP.getObjectParams()[0]), reqP.getObjectParams()[1]);
    return status;
  }

  /**
   * Sends the current value of the single property named by object param 0, which may be null.
   */
  private int refreshProperty(Request req, 
                           int status) {
    RequestParams reqP = (RequestParams)req;
    Object prop = mAppModuleImpl.getProperty((String)(reqP.getObjectParams()[0]));
    setObjectResponse(4246, 
                      prop);
    return status;
  }

  /**
   * Same as getProperties for the source view object; an unknown view object also yields an empty
   * table.
   */
  private int getVOProperties(Request req, 
                            int status) {
    ViewObjectImpl vo = getSourceAsVO(req);
    Hashtable  props = null;
    if (vo != null) {
      props = (vo.getProperties());
    }
    if (props == null) {
      props = new Hashtable();
    }
    setObjectResponse(4248, 
                      props);
    return status;
  }

  
  private int setVOProperty(Request req, 
                          int status) {
    ViewObjectImpl vo = getSourceAsVO(req);
    RequestParams reqP = (RequestParams)req;
    if (vo != null) {
      vo.setProperty((String)(reqP.getObjectParams()[0]), reqP.getObjectParams()[1]);
    }
    return status;
  }

  private int refreshVOProperty(Request req, 
                           int status) {
    ViewObjectImpl vo = getSourceAsVO(req);
    RequestParams reqP = (RequestParams)req;
    Object prop = null;
    if (vo != null) {
      prop = vo.getProperty((String)(reqP.getObjectParams()[0]));
    }
    setObjectResponse(4250, 
                      prop);
    return status;
  }

  /**
   * Int param 0 is the attribute index. An unknown view object sends null, while a known one with
   * no properties sends an empty table.
   */
  private int getVOAttrProperties(Request req, 
                            int status) {
    ViewObjectImpl vo = getSourceAsVO(req);
    RequestParams reqP = (RequestParams)req;
    Hashtable props = null;
    if (vo != null) {
     int index = reqP.getIntParams()[0];
     props = 
       vo.getAttributeDef(index).getProperties();
     if (props == null) {
       props = new Hashtable();
     }
    }
    setObjectResponse(4251, 
                      props);
    return status;
  }

  /**
   * Object param 0 lists view object names, param 1 optional attribute names per view object, and
   * param 2 the Locale for resource hints. Each name found yields {marshalled view object,
   * attribute-def info, indexes, property tables}. Names not found are skipped, so the result may
   * be shorter than the name list. Example: names {"A","B"} with attribute names {{"X"}} send only
   * X for A and every attribute for B.
   */
  private int fetchAttributeProperties(Request req,
                                       int status) {
    Object [] params = ((RequestParams)req).getObjectParams();
    String voNames[] = (String[])params[0];
    String attrNames[][] = (String[][])params[1];
    Locale lc = (Locale)params[2];
    DefLocaleContext ctxt = new DefLocaleContext(lc);
    PiggybackManager pbManager = getSvcMsgManager();
    ArrayList collCat = null;
    collCat = new ArrayList(voNames.length);
    ViewObject voImpl = null;
    for (int i = 0; i< voNames.length; i++) {
      voImpl = mAppModuleImpl.findViewObject(voNames[i]);
      if (voImpl != null) {
        ResponseValues response = getMarshaller().marshalViewObject((ViewObjectImpl)voImpl);
        Object [] attrDefInfo = getVOAttributeDefInfo((ViewObjectImpl)voImpl);
        AttributeDef [] voAttrDefs;
        // A missing or null row of attribute names, or a list shorter than the view object names,
        // falls back to every attribute of the view object.
        if (attrNames != null && i < attrNames.length && attrNames[i] != null) {
          String [] vOAttrs = attrNames[i];
          voAttrDefs = new AttributeDef[vOAttrs.length];
          for (int j = 0; j < vOAttrs.length; j++) {
            voAttrDefs[j] = voImpl.lookupAttributeDef(vOAttrs[j]);
          }
        }
        else {
          voAttrDefs = voImpl.getAttributeDefs();
        }
        int[] indices = new int[voAttrDefs.length];
        Hashtable[] props = new Hashtable[voAttrDefs.length];
        for (int j = 0; j < voAttrDefs.length; j++) {
          Hashtable p = null;
          AttributeDefImpl vo = (AttributeDefImpl)voAttrDefs[j];
          int index = -1;
          // An attribute name that lookupAttributeDef cannot find gives a null def, reported as
          // index -1 with a null property table.
          if (vo != null) {
           index = vo.getIndex();
           p = vo.getProperties();
           if (p == null) p = new Hashtable(5);
           // Resource hints for the locale are added to the property table under a fixed key,
           // which may be the attribute def's own table rather than a new one.
           HashMap reshints = vo.getHintsFromResource(ctxt);
           if (reshints != null) {
             p.put("__bc4j_res__",reshints);
           }
          }
          indices[j] = index;
          props[j] = p;
        }
        collCat.add(new Object[] {response, 
                                  attrDefInfo,
                                  indices,
                                  props});
      }
      
    }
    setArrayResponse(4252,
                      collCat.toArray());
    return status;
  }

  /**
   * Object params 0 and 1 are parallel arrays of attribute names and values, paired by
   * NameValuePairs. The new row is queued as a data row tagged with the iterator id. Nothing is
   * queued if the iterator is unknown or an earlier request failed.
   */
  private int createAndInitRow(Request req, int status) {
    RuntimeViewRowSetIteratorInfo rsiInfo = null;
    if (status == PROCESS_STATUS_OK) {
      rsiInfo = getSourceAsRVI(req);
    }
    RequestParams reqP = (RequestParams)req;
    Object sId = req.getSourceId();
    int rsiId = -1;
    if (sId instanceof Integer) {
      rsiId = ((Integer)sId).intValue();
    }
    String [] names = (String [])(reqP.getObjectParams()[0]);
    Object [] values = (Object [])(reqP.getObjectParams()[1]);
    if (rsiInfo != null) {
        NameValuePairs nvp = new NameValuePairs(names, 
                                                values);
        Row newRow = rsiInfo.getRowSetIterator().createAndInitRow(nvp);
        getSvcMsgManager().addEntry(new SvcMsgDataRow(getMarshaller(), 
                                                      2, 
                                                      rsiId, 
                                                      0, 
                                                      newRow,
                                                      ((ViewRowImpl)newRow).getHandle(), null));
    }
    return status;
  }

  /**
   * Creates an empty row in the source iterator and queues it as a data row tagged with the
   * iterator id, or -1 when the source id is not an Integer.
   */
  private int createRow(Request req, int status){
    RuntimeViewRowSetIteratorInfo rsiInfo = null;
    if (status == PROCESS_STATUS_OK) {
      rsiInfo = getSourceAsRVI(req);
    }
    Object sId = req.getSourceId();
    int rsiId = -1;
    if (sId instanceof Integer) {
      rsiId = ((Integer)sId).intValue();
    }
    if (rsiInfo != null) {
      Row newRow = rsiInfo.getRowSetIterator().createRow();

    getSvcMsgManager().addEntry(new SvcMsgDataRow(getMarshaller(), 
                                                  2, 
                                                  rsiId, 
                                                  0, 
                                                  newRow,
                                                  ((ViewRowImpl)newRow).getHandle(), null));
    }
    return status;
  }

  /**
   * Object param 0 names the new attribute. Its index is sent back, or -1 when the view object is
   * unknown or no def was returned.
   */
  private int addDynamicAttribute(Request req, int status){
    ViewObjectImpl vo = getSourceAsVO(req);
    RequestParams reqP = (RequestParams)req;
    int index = -1;
    if(vo != null)
    {
      AttributeDef ad = vo.addDynamicAttribute((String)reqP.getObjectParams()[0]);
      if(ad != null)
      {
        index = ad.getIndex();
      }
    }
    setIntResponse(4188, index);
    return status;
  }

  /**
   * Object params 0 and 1 are the two strings passed to the lookup. An unknown view object sends
   * an empty array.
   */
  private int getAttrIndicesForEntityAttr(Request req, int status) {
    ViewObjectImpl vo = getSourceAsVO(req);
    RequestParams reqP = (RequestParams)req;
    Object [] parms = reqP.getObjectParams();
    int [] result = null;
    if (vo != null) {
      result = vo.getAttrIndicesForEntityAttr((String)parms[0], (String)parms[1]); 
    }
    else {
      result = new int [0];
    }
    setObjectResponse(4189, 
                      result);
    return status;
  }

  /**
   * The where, order-by and hint getters send an empty string when the view object is unknown, and
   * their setters skip after an earlier failure.
   */
  private int getWhereClause(Request req, int status) {
    ViewObjectImpl vo = getSourceAsVO(req);
    String whereClause = "";
    if (vo != null) {
      whereClause = vo.getWhereClause();
    }
    setObjectResponse(4182, 
                      whereClause);
    return status;
  }

  private int setWhereClause(Request req, int status) {
    ViewObjectImpl vo = null;
    if (status == PROCESS_STATUS_OK) {
      vo = getSourceAsVO(req);
    }
    RequestParams reqP = (RequestParams)req;
    String whereClause = (String)(reqP.getObjectParams()[0]);
    if (vo != null) {
      vo.setWhereClause(whereClause);
    }
    return status;
  }

  /**
   * Sends an empty array when the row set is unknown.
   */
  private int getWhereClauseParams(Request req, int status) {
    ViewRowSetImpl vrsImpl = getSourceAsVRS(req);
    Object [] returnValues = new Object[0];
    if (vrsImpl != null) {
      returnValues = vrsImpl.getWhereClauseParams();      
    }
    setArrayResponse(4155, 
                      returnValues);
    return status;
  }

  /**
   * Int param 0 is the parameter position and object param 0 its value.
   */
  private int setWhereClauseParam(Request req, int status) {
    ViewRowSetImpl vrsImpl = null;
    if (status == PROCESS_STATUS_OK) {
      vrsImpl = getSourceAsVRS(req);
    }
    RequestParams reqP = (RequestParams)req;
    if (vrsImpl != null) {
      vrsImpl.setWhereClauseParam(reqP.getIntParams()[0], 
      reqP.getObjectParams()[0]);
    }
    return status;
  }

  /**
   * The request's whole object-param array becomes the new set of where-clause parameters.
   */
  private int setWhereClauseParams(Request req, int status) {
    ViewRowSetImpl vrsImpl = null;
    if (status == PROCESS_STATUS_OK) {
      vrsImpl = getSourceAsVRS(req);
    }
    RequestParams reqP = (RequestParams)req;
    if (vrsImpl != null) {
      vrsImpl.setWhereClauseParams(reqP.getObjectParams());
    }
    return status;
  }

  private int getOrderByClause(Request req, int status) {
    ViewObjectImpl vo = getSourceAsVO(req);
    String orderByClause = "";
    if (vo != null) {
      orderByClause = vo.getOrderByClause();
    }
    setObjectResponse(4185, 
                      orderByClause);
    return status;
  }

  private int setOrderByClause(Request req, int status) {
    ViewObjectImpl vo = null;
    if (status == PROCESS_STATUS_OK) {
      vo = getSourceAsVO(req);
    }
    RequestParams reqP = (RequestParams)req;
    String orderByClause = (String)(reqP.getObjectParams()[0]);
    if (vo != null) {
      vo.setOrderByClause(orderByClause);
    }
    return status;
  }

  /**
   * Same shape as getRowSets, one marshalled entry per view link of the source view object.
   */
  private int getViewLinks(Request req, int status) {
    ViewObjectImpl vo = getSourceAsVO(req);
    ViewLink[] viewLinks = null;
    ResponseValues [] values = null;
    if (vo != null) {
      viewLinks = vo.getViewLinks();
      if (viewLinks.length != 0) {
        values = new ResponseValues[viewLinks.length];
        for (int i = 0; i < viewLinks.length; i++) {
          values[i] = getMarshaller().marshalViewLink(viewLinks[i]);
        }      
      }
    }
    if (values == null) {
      values = new ResponseValues[0];
    }
    setArrayResponse(4321, values);
    return status;
  }

  /**
   * Object param 0 holds one data row per criteria row, with param 1 and param 2 as parallel
   * arrays of upper-column flags and conjunctions. Boolean param 0 goes to setCriteriaForQuery. A
   * null criteria-row array passes a null ViewCriteria to applyViewCriteria.
   */
  private int applyViewCriteria(Request ash, int status) {
    if (status != PROCESS_STATUS_OK) {
      return status;
    }

    ViewObjectImpl voImpl = getSourceAsVO(ash);
    RequestParams reqP = (RequestParams)ash;
    if (voImpl != null) {
      ViewCriteria viewCriteria = null;
      SvcMsgDataRow [] criteriaRows = 
        (SvcMsgDataRow[])reqP.getObjectParams()[0];
      boolean [] upperColumns = (boolean[])reqP.getObjectParams()[1];
      int [] conjunctions = (int[])reqP.getObjectParams()[2];
      if (criteriaRows != null) {
        viewCriteria = voImpl.createViewCriteria();
        viewCriteria.setCriteriaForQuery(reqP.getBooleanParams()[0]);
        for (int i = 0; i < criteriaRows.length; i++) {
          // The i-th entries of the upper-column and conjunction arrays apply to the i-th criteria
          // row, so all three arrays are indexed together.
          ViewCriteriaRow vcr = new ViewCriteriaRow(viewCriteria, 
                                                    criteriaRows[i].getAttributes());
          vcr.setUpperColumns(upperColumns[i]);
          vcr.setConjunction(conjunctions[i]);
          viewCriteria.addElement(vcr);
        }
      }
      voImpl.applyViewCriteria(viewCriteria);
    }      
    return status;
  }

  /**
   * Object param 0 is resolved to any object, and the action depends on its type. A component
   * object is removed. A row set is closed and its marshaller id dropped here. An iterator info
   * closes its iterator. Objects of any other type are left alone.
   */
  private int removeComponent(Request req, int status) {
    try {
    RequestParams reqP = (RequestParams) req;
    Object iCO = 
      getMarshaller().getObject(reqP.getObjectParams()[0], 
                                        Class.forName("java.lang.Object"));
    if (iCO instanceof ComponentObject) {
       ComponentObject co = (ComponentObject) iCO;
       if (co != null) {
          co.remove();
       }
    }
    else if (iCO instanceof ViewRowSetImpl) {
      ViewRowSetImpl vrsImpl = (ViewRowSetImpl)iCO;
      if (vrsImpl != null) {
        vrsImpl.closeRowSet();
      }
      getMarshaller().removeObject(iCO);
    }
    else if (iCO instanceof RuntimeViewRowSetIteratorInfo) {
      RuntimeViewRowSetIteratorInfo rsiInfo = 
            (RuntimeViewRowSetIteratorInfo)iCO;
      if ((rsiInfo != null) && (rsiInfo.getRowSetIterator() != null)) {
         rsiInfo.getRowSetIterator().closeRowSetIterator();
      }
    }
    return status;
    } catch (Throwable t) { throw rethrow(t); }
  }
  

  /**
   * Collects the marshaller ids of the view objects found for the entity usage, skipping objects
   * that have no id (a negative result). Example: three view objects found, one never marshalled,
   * give a two-element array.
   */
  int [] getVOIdsWithEntityUsage(String eUsage,
                                 boolean recurse) {
    com.sun.java.util.collections.ArrayList ret = new com.sun.java.util.collections.ArrayList();
    mAppModuleImpl.findVOsWithEntityUsage(eUsage, recurse, ret);
    ArrayList finalArray = new ArrayList();
    for (int i = 0; i < ret.size(); i++) {
      Object voImpl = ret.get(i);
      int id = getMarshaller().objectId(voImpl);
      if (id >= 0) {
        finalArray.add(new Integer(id));
      }
    }
    int [] retValues = new int[finalArray.size()];
    for (int i = 0; i < finalArray.size(); i++) {
      retValues[i] = ((Integer)finalArray.get(i)).intValue();
    }
    return retValues;
  } 

  /**
   * Object param 0 names the entity whose cache is cleared.
   */
  private int clearEntityCache(Request req, int status) {
    RequestParams reqP = (RequestParams)req;
    mAppModuleImpl.getTransaction().clearEntityCache((String)reqP.getObjectParams()[0]);
    return status;
  }
    
  private int clearVOCaches(Request req, int status) {
    RequestParams reqP = (RequestParams)req;
    // Object param 0 and boolean param 0 are passed to clearVOCaches in that order.
    mAppModuleImpl.clearVOCaches((String)reqP.getObjectParams()[0], reqP.getBooleanParams()[0]);
    return status;
  }

  private int clearVOCache(Request req, int status) {
    ViewObjectImpl viewObj = getSourceAsVO(req);
    if (viewObj != null) {
      viewObj.clearCache();
    }
    return status;
  }
  
  /**
   * Removes the adaptee and drops the reference, so a second call does nothing.
   */
  public void remove() {
    if (mAppModuleImpl != null) {
      mAppModuleImpl.remove();
      mAppModuleImpl = null;
    }
  }

  /**
   * A null message counts as processed successfully.
   */
  private boolean readServiceMessage(ServiceMessage sm) {
    if (sm == null) {
      return true;
    }

    byte[] serRequests;

    if (sm instanceof JboServiceMessage) {
      // a remote message without request data has nothing to process
      if (!getSvcMsgManager().isLocal()) {
        serRequests = ((JboServiceMessage)sm).getSerRequests();
        // The same length threshold as processPiggyback marks a request buffer that carries no
        // entries. Local managers skip this check and always unmarshal.
        if (serRequests == null || serRequests.length <= 4) {
          return true;
        }
      }
      ((JboServiceMessage)sm).unmarshal(null);
    }
    // The reply takes the incoming message's name before its requests run.
    getSvcMsgManager().setSvcMsgName(sm.getName());  
    return processSvcMsgEntries(sm.getRequests().toArray());
  }

  /**
   * Does nothing once the batch has failed. Otherwise the iterator info reads the posted rows from
   * the request, and a failed read returns an error that the rest of the batch sees. An unknown
   * iterator counts as success.
   */
  private int postRows(Request ash,
                       int status) {
    if (status != PROCESS_STATUS_OK) {
      return status;
    }

    RuntimeViewRowSetIteratorInfo rsiInfo = getSourceAsRVI(ash);
    if (rsiInfo != null) {
      if (!rsiInfo.readPiggyback((SvcMsgRequestParams)ash)) {
          return PROCESS_STATUS_ERROR_FOUND;
      }
    }
    return PROCESS_STATUS_OK;
  }

  /**
   * Maps each operation code to its handler and returns the handler's status. Codes without a case
   * are asserted and give PROCESS_STATUS_ERROR_FOUND. Protected, so a subclass can handle further
   * codes before falling back to this one.
   */
  protected int processSvcMsgRequest(Request ash, int status) {
    switch (ash.getOperation()) {
    case 1:
      return removeRow(ash, status);
    case 2:
      return validateRow(ash, status);
    case 3:
      return lockRow(ash, status);
    case 4:
      return refreshRow(ash, status);
    case 5:
      return setNewRowState(ash, status);
    case 6:
      return removeRowFromCollection(ash, status);
    case 7:
      return removeRowAndRetain(ash, status);
    case 8:
      return postRows(ash, status);
    case 9:
    case 10:
    case 11:
    case 12:
    case 13:
    case 14:
    case 15:
    case 16:
    case 17:
    case 18:
    case 19:
    case 20:
    case 21:
      return syncIterator(ash, status);
    case 22:
      return getRowCountInRange(ash, status);
    case 23:
      return setRangeSize(ash, status);
    case 24:
      return hasMoreRows(ash, status); 
    case 25:
      return isRangeAt(ash, status);
    case 26:
      return scroll(ash, status);
    case 27:
      return getRowCount(ash, status);
    case 28:
      return getFetchedRowCount(ash, status);
    case 30:
      return getIterMode(ash, status);
    case 31:
      return setIterMode(ash, status);
    case 32:
      return setRowValidation(ash, status);
    case 33:
      return getRow(ash, status);
    case 34:
      return findByKey(ash, status);
    case 35:
      return findByEntity(ash, status);
    case 36:
      return isAttributeUpdateable(ash, status);
    case 37:
      return createRow(ash, status);
    case 38:
      return createAndInitRow(ash, status);
    case 39:
      return createDetailRowSet(ash, status);
    case 40:
      return getDetailRowSets(ash, status);
    case 41:
      return readLob(ash, status);
    case 42:
      return writeLob(ash, status);
    case 43:
      return readRowXML(ash, status);
    case 44:
      return writeRowXML(ash, status);
    case 45:
      return writeRowXMLWithMap(ash, status);
    case 48:
      return getDefaultRowSetIterator(ash, status);
    case 49:
      return createRowSetIterator(ash, status);
    case 50:
      return getRowSetIterators(ash, status);
    case 51:
      return findRowSetIterator(ash, status);
    case 52:
      return getMasterRowSetIterators(ash, status);
    case 53:
      return executeQuery(ash, status);
    case 54:
      return isExecuted(ash, status);
    case 55:
      return getEstimatedRowCount(ash, status);
    case 56:
      return isFetchComplete(ash, status);
    case 57:
      return setForwardOnly(ash, status);
    case 58:
      return setAssociationConsistent(ash, status);
    case 59:
      return getWhereClauseParams(ash, status);
    case 60:
      return setWhereClauseParam(ash, status);
    case 61:
      return setWhereClauseParams(ash, status);
    case 62:
      return setMasterRowSetIterator(ash, status);
    case 63:
      return removeMasterRowSetIterator(ash, status);
    case 64:
      return readRowSetXML(ash, status);
    case 65:
      return writeRowSetXML(ash, status);
    case 66:
      return writeRowSetXMLWithMap(ash, status);
    case 67:
      return getAccessMode(ash, status);
    case 68:
      return setAccessMode(ash, status);
    case 80:
      return getDefaultRowSet(ash, status);
    case 81:
      return createRowSet(ash, status);
    case 82:
      return getRowSets(ash, status);
    case 83:
      return findRowSet(ash, status);
    case 84:
      return getViewLinks(ash, status);
    case 85:
      return getQuery(ash, status);
    case 86:
      return getWhereClause(ash, status);
    case 87:
      return setWhereClause(ash, status);
    case 88:
      return applyViewCriteria(ash, status);
    case 89:
      return getOrderByClause(ash, status);
    case 90:
      return setOrderByClause(ash, status);
    case 91:
      return getAttributeDefInfo(ash, status);
    case 92:
      return addDynamicAttribute(ash, status);
    case 93:
      return getAttrIndicesForEntityAttr(ash, status);
    case 94:
      return clearVOCache(ash, status);
    case 95:
      return findAndReadRowXML(ash, status);
    case 96:
      return getMaxFetchSize(ash, status);
    case 97:
      return setMaxFetchSize(ash, status);
    case 98:
      return getQueryOptimizerHint(ash, status);
    case 99:
      return setQueryOptimizerHint(ash, status);
    case 100:
      return findViewLinkAccessor(ash, status);
    case 112:
      return getApplicationModuleNames(ash, status);
    case 113:
      return getViewObjectNames(ash, status);
    case 114:
      return getViewLinkNames(ash, status);
    case 115:
      return getPackageNames(ash, status);
    case 116:
      return getApplicationModuleDefNames(ash, status);
    case 117:
      return getAllApplicationModuleDefNames(ash, status);
    case 118:
      return getEntityDefNames(ash, status);
    case 119:
      return getAllEntityDefNames(ash, status);
    case 120:
      return getViewDefNames(ash, status);
    case 121:
      return getAllViewDefNames(ash, status);
    case 122:
      return getEntityAssociationDefNames(ash, status);
    case 123:
      return getAllEntityAssociationDefNames(ash, status);
    case 124:
      return getViewLinkDefNames(ash, status);
    case 125:
      return getAllViewLinkDefNames(ash, status);
    case 126:
      return loadPackage(ash, status);
    case 128:
      return createViewObject(ash, status);
    case 129:
      return createViewObjectFromQueryClauses(ash, status);
    case 130:
      return createViewObjectFromQueryStmt(ash, status);
    case 131:
      return createViewLink(ash, status);
    case 132:
      return createViewLinkFromEntityAssocName(ash, status);
    case 133:
      return createViewLinkBetweenViewObjects(ash, status);
    case 134:
      return createComponentObject(ash, status);
    case 135:
      return findViewObject(ash, status);
    case 136:
      return findViewLink(ash, status);
    case 137:
      return findComponentObject(ash, status);
    case 138:
      return findRSIForEntity(ash, status);
    case 139:
      return findViewObjectUsingEntity(ash, status);
    case 140:
      return removeComponent(ash, status);
    case 141:
      return clearVOCaches(ash, status);
    case 142:
      return transformExceptionParams(ash, status);
    case 143:
      return syncWorkingSet(ash, status);
    case 144:
      return getVersion(ash, status);
    case 145:
      return getLocale(ash, status);
    case 146:
      return setLocale(ash, status);
    case 147:
      return getStyles(ash, status);
    case 148:
      return setStyles(ash, status);
    case 149:
      return getProperties(ash, status);
    case 150:
      return refreshProperty(ash, status);
    case 151:
      return setProperty(ash, status);
    case 152:
      return getVOProperties(ash, status);
    case 153:
      return setVOProperty(ash, status);
    case 154:
      return refreshVOProperty(ash, status);
    case 155:
      return getVOAttrProperties(ash, status);
    case 156:
      return fetchAttributeProperties(ash, status);
    case 157:
      return getDomainValue(ash, status);
    case 158:
      return invokeDomainMethod(ash, status);
    case 160:
      return setStoreForPassiveState(ash, status);
    case 161:
      return reservePassivationId(ash, status);
    case 162:
      return passivateStateWithId(ash, status);
    case 163:
      return passivateState(ash, status);
    case 164:
      return activateStateWithInfo(ash, status);
    case 165:
      return prepareSession(ash, status);
    case 166:
      return removeState(ash, status);
    case 167:
      return resetState(ash, status);
    case 168:
      return passivateState2(ash, status);
    case 169:
      return passivateStateWithId2(ash, status);
    case 170:
      return activateState2(ash, status);
    case 171:
      return getMostRecentStackId(ash, status);
    case 172:
      return reserveSnapshotId(ash, status);
    case 175:
      return resetStateWithFlags(ash, status);
    case 176:
      return rollback(ash, status);
    case 177:
      return commit(ash, status);
    case 178:
      return commitAndSaveChangeSet(ash, status);
    case 179:
      return postChanges(ash, status);
    case 180:
      return validate(ash, status);
    case 181:
      return isTransactionDirty(ash, status);
    case 182:
      return executeCommand(ash, status);
    case 183:
      return dumpQueryResult(ash, status);
    case 184:
      return reconnectWithoutForce(ash, status);
    case 185:
      return reconnect(ash, status);
    case 186:
      return connectUsingURL(ash, status);
    case 187:
      return connectUsingInfo(ash, status);
    case 188:
      return connectUsingUserPassword(ash, status);
    case 189:
      return connectToDataSource(ash, status);
    case 190:
      return connectToDSUsingUserPassword(ash, status);
    case 191:
      return connectToDSUsingEnvUserPassword(ash, status);
    case 192:
      return connectToDSUsingEnv(ash, status);
    case 193:
      return disconnect(ash, status);
    case 194:
      return disconnectWithRetainState(ash, status);
    case 195:
      return isConnected(ash, status);
    case 196:
      return getConnectionMetadata(ash, status);
    case 197:
      return getLockingMode(ash, status);
    case 198:
      return setLockingMode(ash, status);
    case 199:
      return isBundledExceptionMode(ash, status);
    case 200:
      return setBundledExceptionMode(ash, status);
    case 201:
      return isClearCacheOnCommit(ash, status);
    case 202:
      return setClearCacheOnCommit(ash, status);
    case 203:
      return isClearCacheOnRollback(ash, status);
    case 204:
      return setClearCacheOnRollback(ash, status);
    case 205:
      return applyChangeSet(ash, status);
    case 206:
      return removeChangeSet(ash, status);
    case 207:
      return clearEntityCache(ash, status);
    case 208:
      return transPostRowOp(ash, status);
    case 209:
      return transPostGetAttr(ash, status);
    case 210:
      return transPostSetAttr(ash, status);
    case 211:
      return passivateStateForUndo(ash, status);
    case 212:
      return activateStateForUndo(ash, status);
    case 213:
      return isValidIdForUndo(ash, status);
    case 258:
    {
      // Always returns success, whatever status came in.
      getSvcMsgManager().addEntry(getApplicationModuleInfo());
      return PROCESS_STATUS_OK;
    }      
    default:
      {
        Diagnostic.ASSERT(false, String.valueOf("Unrecognized service message request: ").concat(String.valueOf(Integer.toHexString(ash.getOperation()))));
        return PROCESS_STATUS_ERROR_FOUND;
      }
    }
  }
  

  /**
   * Runs the entries of one batch in order. A null or empty batch succeeds at once. Returns true
   * only if no handler reported an error. An exception from a handler escapes the loop before the
   * cleanup at the end; the reset of the row-handle map at the start keeps that earlier batch from
   * affecting this one.
   */
  private boolean processSvcMsgEntries(Object[] serReq) {    
      if (serReq == null || serReq.length == 0) {
          return true;
      }
    int status = PROCESS_STATUS_OK;
    boolean alreadyCalled = false;
    mRowHandleMap = null;
    for (int i = 0; i < serReq.length; i++) {
      Object entry = serReq[i];
      if (entry == null)
        continue;
      if (entry instanceof Request) {
      Request req = (Request)entry;
      int operation = req.getOperation();
        // Set before dispatch so every response the handler queues is tagged with this request's
        // name.
        getSvcMsgManager().setRequestName(req.getName());
        if (operation == 239) {
        // This operation is not dispatched. The source id is only handed to the marshaller to be
        // registered for removal.
        getMarshaller().addObjectToRemove(req.getSourceId());
      }
      else {
          // on the first posted rows, resolve the row handles of all following requests
          if (!alreadyCalled && operation == 8) {
            // Runs once per batch, at the first operation 8. Every later entry has its row handle
            // resolved before the posted rows are applied.
            int seek = i+1;
            while (seek < serReq.length) {
              Request tmpReq = (Request)serReq[seek];
              processRowHandle(tmpReq);
              seek++;
            }
            alreadyCalled = true;
          }
      if (processSvcMsgRequest(req, status) != 
          PROCESS_STATUS_OK) {
        // The error sticks for the rest of the batch, so later handlers that check the status skip
        // their work.
        status = PROCESS_STATUS_ERROR_FOUND;
      }
      }
    }
      else {
          // Entries that are not Requests are reported through an assertion and otherwise skipped.
          Diagnostic.ASSERT(false, String.valueOf(String.valueOf(String.valueOf("Unknown piggyback entry ").concat(String.valueOf(entry.toString()))).concat(String.valueOf(", type="))).concat(String.valueOf(entry.getClass().getName())));
      }
    }
    mRowHandleMap = null;
    return status == PROCESS_STATUS_OK;
  }

  protected ObjectMarshallerImpl createObjectMarshaller() {
    try {
    // The marshaller class comes from the environment property. With no value the default
    // ObjectMarshallerImpl is used. A class that cannot be loaded, or is not an
    // ObjectMarshallerImpl subtype, raises CustomClassNotFoundException, and a failed
    // instantiation is wrapped in a JboException.
    String clsName = PropertyMetadata.ENV_OBJ_MARSHALLER.getProperty();
    if (clsName == null) {
      return new ObjectMarshallerImpl();
    }
    Class cls = null;
    try {
      cls = JBOClass.forName(clsName);
    } catch (ClassNotFoundException e) {
      throw new CustomClassNotFoundException(clsName, e);
    }
    if (Class.forName("oracle.jbo.server.remote.ObjectMarshallerImpl").isAssignableFrom(cls)) {
      try {
      return (ObjectMarshallerImpl)cls.newInstance();
      } catch (Exception ex) {
        throw new JboException(ex);
      }
    }
    throw new 
      CustomClassNotFoundException(Class.forName("oracle.jbo.CSMessageBundle"),
                                   "26023", 
                                   new Object [] { clsName, Class.forName("oracle.jbo.server.remote.ObjectMarshallerImpl").getName()});
    } catch (Throwable t) { throw rethrow(t); }
  }

  protected PiggybackManager createPiggybackManager(final ObjectMarshaller marshaller) {
    // The marshaller passed in must be an ObjectMarshallerImpl, since the cast fails otherwise.
    // The manager is created by that marshaller.
    return ((ObjectMarshallerImpl)marshaller).createPiggybackManager();
  }

  /**
   * Moves the container listener and transaction listeners from the previous adaptee, if any, to
   * the new one, then registers this object as its working-set marshaller and exception handler.
   * The adaptee must not be null. Transaction listeners are added only for a root module that is
   * connected.
   */
  public void setAdaptee(ApplicationModuleImpl adaptee) {
    if (mAppModuleImpl != null) {
      mAppModuleImpl.removeContainerListener(containerObjListener);
      removeTransactionListener();
    }
    adaptee.addContainerListener(containerObjListener);
    mAppModuleImpl = adaptee;
    mAppModuleImpl.setWorkingSetMarshaller(this);
    mAppModuleImpl.setExceptionHandler(this);
    addTransactionListener();
  }
  
  public ApplicationModuleImpl getAdaptee() {
      return this.mAppModuleImpl;
  }
  
  protected ApplicationModule getApplicationModule() {
    return mAppModuleImpl;
  }

  /**
   * Ignores additions. On removal it drops the component's marshaller id, so that id no longer
   * resolves to the removed component.
   */
  class ContainerObjectAdapter implements ContainerObjectListener {
    public void componentAdded(ContainerObjectEvent event) {
    }
    public void componentRemoved(ContainerObjectEvent event) {
      getMarshaller().removeObject(event.getComponentObject());
    }
  }

  /**
   * Object params 0 and 1 are the view object instance name and def name. The detail row set is
   * marshalled, or null when the iterator is unknown.
   */
  private int createDetailRowSet(Request req, int status) {
    RuntimeViewRowSetIteratorInfo rsiInfo = getSourceAsRVI(req);
    RequestParams reqP = (RequestParams)req;
    Object [] params = reqP.getObjectParams();
    String voInst = (String)params[0];
    String defName = (String)params[1];
    RowSet vrs = null;
    if (rsiInfo != null) {
      vrs = rsiInfo.getRowSetIterator().createDetailRowSet(voInst, defName);
    }
    getSvcMsgManager().addEntry(getMarshaller().marshalRowSet(vrs));
    return status;
  }

  /**
   * Same shape as getRowSets, one marshalled entry per detail row set of the source iterator.
   */
  private int getDetailRowSets(Request req, int status) {
    RuntimeViewRowSetIteratorInfo rsiInfo = getSourceAsRVI(req);
    RowSet[] detailRSs = null;
    ResponseValues [] response = null;
    if (rsiInfo != null) {
      detailRSs = 
          (rsiInfo.getRowSetIterator()).getDetailRowSets();
      RowSet rsImpl = null;
      if (detailRSs.length != 0) {
          response = new ResponseValues[detailRSs.length];
          for (int i = 0; i < detailRSs.length; i++) {
            rsImpl = detailRSs[i];
            response[i] = getMarshaller().marshalRowSet(rsImpl);
          }
      }
    }
    if (response == null) {
        response = new ResponseValues[0];
    }
    setArrayResponse(4321, response);
    return status;
  }
  
  private int getAccessMode(Request req, int status) {
    ViewRowSetImpl vrs = getSourceAsVRS(req);
    RequestParams reqP = (RequestParams)req;
    byte accessMode = 0;
    if (vrs != null) {
      accessMode = vrs.getAccessMode();
    }
    // The byte access mode is widened to int for the response, and setAccessMode narrows int param
    // 0 back to a byte.
    setIntResponse(4163, (int)accessMode);
    return status;
  }

  private int setAccessMode(Request req, int status) {
    ViewRowSetImpl vrs = getSourceAsVRS(req);
    RequestParams reqP = (RequestParams)req;
    if (vrs != null) {
      vrs.setAccessMode((byte)reqP.getIntParams()[0]);
    }
    return status;
  }

  public boolean processPiggyback(byte[] marshalledPiggyback) {
    // Buffers of this length or shorter carry no entries and count as processed successfully.
    if ((marshalledPiggyback != null) && (marshalledPiggyback.length > 4)) {
          PiggybackInput inBound = new PiggybackInput(marshalledPiggyback);
          return processSvcMsgEntries(inBound.getPiggybackEntries());
      }
    return true;
  }

  public boolean processServiceMessage(ServiceMessage sm) {
    return readServiceMessage(sm);
  }
  
  protected ServiceMessage getOutboundServiceMessage() {
    return getSvcMsgManager().marshalServiceMessage(this);
  }

  /**
   * Returns the queued entries as a marshalled byte array, the counterpart of processPiggyback.
   */
  public byte[] getPiggyback() {
      return getSvcMsgManager().getPiggyback(true, this);
  }

  public void finishedProcessingPiggyback(Exception [] JboExceptions) {
  }

  /**
   * isExecuted and isFetchComplete answer false when the row set is unknown.
   */
  private int isExecuted(Request req, int status) {
    ViewRowSetImpl vrs = getSourceAsVRS(req);
    boolean isExecuted = false;
    if (vrs != null) {
      isExecuted = vrs.isExecuted();
    }
    setBooleanResponse(4150, isExecuted);
    return status;
  }
  
  private int setForwardOnly(Request req, int status) {
    ViewRowSetImpl vrs = getSourceAsVRS(req);
    RequestParams reqP = (RequestParams)req;
    if (vrs != null) {
      vrs.setForwardOnly(reqP.getBooleanParams()[0]);
    }
    return status;
  }

  private int setAssociationConsistent(Request req, int status) {
    ViewRowSetImpl vrs = getSourceAsVRS(req);
    RequestParams reqP = (RequestParams)req;
    if (vrs != null) {
      vrs.setAssociationConsistent(reqP.getBooleanParams()[0]);
    }
    return status;
  }

  private int isFetchComplete(Request req, int status) {
    ViewRowSetImpl vrs = getSourceAsVRS(req);
    boolean fetchComplete = false;
    if (vrs != null) {
      fetchComplete = vrs.isFetchComplete();
    }
    setBooleanResponse(4152, fetchComplete);
    return status;
  }

  /**
   * Object param 0 is the marshaller id of a view link. Sends the index of the source view
   * object's accessor attribute for it, or -1 when either object is unknown or no accessor exists.
   */
  private int findViewLinkAccessor(Request req, int status) {
      try {
    ViewObjectImpl vo = getSourceAsVO(req);
    RequestParams reqP = (RequestParams)req;
    ViewLinkImpl currentViewLink 
      = (ViewLinkImpl)getMarshaller().getObject(reqP.getObjectParams()[0], 
                                                Class.forName("oracle.jbo.server.ViewLinkImpl"));
    AttributeDefImpl vAccessor = null;
    int index = -1;
    if (vo != null && currentViewLink != null) {
      vAccessor = (AttributeDefImpl)vo.findViewLinkAccessor(currentViewLink);
      if (vAccessor != null) 
        index = vAccessor.getIndex();
    }
    setIntResponse(4196, index);
    return status;
      } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Calls a named public method, through reflection, on the LOB that findLob locates from object
   * param 0, int param 0 and the path in object param 1. Sends {return value, the LOB marshalled
   * again when boolean param 0 is true, otherwise null}. A JboException passes through unchanged,
   * and any other exception, including an InvocationTargetException, is wrapped in one.
   */
  private int invokeDomainMethod(Request req, int status)  {
      try {
    RequestParams reqP = (RequestParams)req;
    int [] params = reqP.getIntParams();
    Object [] objParams = reqP.getObjectParams();
    Object domObj = objParams[0];
     int lobHandle = params[0];
     String lobPath = (String)objParams[1];
     boolean returnValue = reqP.getBooleanParams()[0];
     String methodName = (String)objParams[2];
     String [] argTypes = (String [])objParams[3];
     Object[] args = (Object[])objParams[4];
     Object ret = null;
    LobInterface lob = findLob(domObj, lobHandle, lobPath);
    try {
      Class cls = lob.getClass();
      Class [] parameterTypes = new Class[argTypes.length];
      for (int i = 0; i < argTypes.length; i++) {
           String typeName = argTypes[i];
           // primitive types support!
           if (typeName.indexOf('.') == -1) {
             if (typeName.equals("int")) {
               parameterTypes[i] = Integer.TYPE;
             } else
             if (typeName.equals("boolean")) {
               parameterTypes[i] = Boolean.TYPE;
             } else
             if (typeName.equals("byte")) {
               parameterTypes[i] = Byte.TYPE;
             } else
             if (typeName.equals("double")) {
               parameterTypes[i] = Double.TYPE;
             } else
             if (typeName.equals("long")) {
               parameterTypes[i] = Long.TYPE;
             } else
             if (typeName.equals("short")) {
               parameterTypes[i] = Short.TYPE;
             } else
             if (typeName.equals("float")) {
               parameterTypes[i] = Float.TYPE;
             } else
             if (typeName.equals("char")) {
               parameterTypes[i] = Character.TYPE;
             } else {
               parameterTypes[i] = Class.forName(argTypes[i]);
             }
           } else {
             parameterTypes[i] = Class.forName(argTypes[i]);
           }
         }
      for (int i = 0; i < args.length; i++) {
         // An argument sent as RequestParams is a LOB reference. It is replaced in place in the
         // args array by the LOB findLob resolves for it.
         if (args[i] instanceof RequestParams) {
           RequestParams pRP = (RequestParams)args[i];
           args[i] = findLob(pRP.getObjectParams()[0], pRP.getIntParams()[0],
                                (String)pRP.getObjectParams()[1]);
         }
       }
     Method m  = 
        cls.getMethod(methodName, parameterTypes);
      ret = 
        m.invoke(lob, args);  
      Object lobSend = null;
      if (returnValue) {
        lobSend = SvcMsgDataRow.marshalValue(lob, getMarshaller());
      }
      setArrayResponse(4254, 
                       new Object [] { ret, lobSend});
      return status;
    } catch (JboException jboe) { 
      throw jboe;
    } catch (Exception e) {
      throw new JboException(e);
    }
      } catch (Throwable t) { throw rethrow(t); }
  }
  
  /**
   * Int params: row handle, offset and buffer size. Boolean param 0 false reads bytes from the
   * LOB's input stream; true reads chars from its character stream.
   */
  private int readLob(Request req, int status) {
      try {
    Object domObj = req.getSourceId();
    RequestParams reqP = (RequestParams)req;
    int [] params = reqP.getIntParams();
    int lobHandle = params[0];
    int offset = params[1];
    int bufferSize = params[2];
    boolean returnValue = reqP.getBooleanParams()[0];
    String lobPath = (String)reqP.getObjectParams()[0];
    Object returnObj = null;
    if (!returnValue) {
      byte [] byteBuffer = null;
      byte [] buffer = new byte [bufferSize];
      int readCount = 0;
      try {
        LobStreamInterface lobRef = 
              (LobStreamInterface)findLob(domObj, lobHandle, lobPath);
        readCount = lobRef.getInputStream().read(buffer, offset, bufferSize);
      } catch (IOException e) {
        throw new JboException(e);
      }
      // A short read is copied into an array of exactly the count read, and a full read returns
      // the buffer itself. A count of 0 or -1 sends null. Example: a buffer size of 8192 with 100
      // bytes read sends a 100-byte array.
      if (readCount > 0) {
        if (readCount < buffer.length) {
          byteBuffer = new byte [readCount];
          System.arraycopy(buffer, 0, byteBuffer, 0, readCount);
        } else {
          byteBuffer = buffer;
        }
     }
      returnObj = byteBuffer;
    }
    else {
      char [] charBuffer = null;
      char [] buffer = new char [bufferSize];
      int readCount = 0;
      try {
        LobStreamInterface lobRef = 
              (LobStreamInterface)findLob(domObj, lobHandle, lobPath);
        readCount = lobRef.getCharacterStream().read(buffer, offset, bufferSize);
      } catch (IOException e) {
        throw new JboException(e);
      }
      if (readCount > 0) {
        if (readCount < buffer.length) {
          charBuffer = new char [readCount];
          System.arraycopy(buffer, 0, charBuffer, 0, readCount);
        } else {
          charBuffer = buffer;
        }
     }
      returnObj = charBuffer;
    }    
    setObjectResponse(4137, returnObj);
    return status;
      } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Boolean param 0 selects characters over bytes, and object param 1 holds the data. A non-empty
   * array is written to the LOB's output stream, while an empty array closes that stream instead.
   * IO errors are wrapped in a JboException.
   */
  private int writeLob(Request req, int status) {
      try {
    Object domObj = req.getSourceId();
    RequestParams reqP = (RequestParams)req;
    Object [] objParams = reqP.getObjectParams();
    int lobHandle = reqP.getIntParams()[0];
    boolean isCharacter = reqP.getBooleanParams()[0];
    String lobPath = (String)objParams[0];
    try {
      if (!isCharacter) {
        byte [] ba = (byte [])objParams[1];
        if (ba.length != 0) {
          LobStreamInterface lobRef = 
             (LobStreamInterface)findLob(domObj, lobHandle, lobPath);
          lobRef.getOutputStream().write(ba, 0, ba.length);
        }
        else {
          LobStreamInterface lobRef = 
             (LobStreamInterface)findLob(domObj, lobHandle, lobPath);
          lobRef.closeOutputStream();

        }
      }
      else {
        char [] ca = (char [])objParams[1];
        if (ca.length != 0) {
        LobStreamInterface lobRef = 
              (LobStreamInterface)findLob(domObj, lobHandle, lobPath);
        lobRef.getCharacterOutputStream().write(ca, 0, ca.length);
        }
        else {
          LobStreamInterface lobRef = 
             (LobStreamInterface)findLob(domObj, lobHandle, lobPath);
          lobRef.closeCharacterOutputStream();
        }
      }
    } catch (IOException e) {
      throw new JboException(e);
    }
    return status;
      } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * The path is dot-separated attribute indexes. Each segment before the last picks a nested
   * AttributeList, starting from the row the handle names, and the last picks the LOB. Example:
   * "2.5" takes attribute 2 of the row, then attribute 5 of that list. Returns null when the
   * iterator id is unknown. A segment that is not a number throws NumberFormatException, passed on
   * through rethrow.
   */
  LobInterface findLob(Object domObj, int rowHandle, String lobPath) {
      try {
    RuntimeViewRowSetIteratorInfo rsiInfo = 
      (RuntimeViewRowSetIteratorInfo)getMarshaller().getObject(domObj, 
                                                   Class.forName("oracle.jbo.server.remote.RuntimeViewRowSetIteratorInfo"));
    LobInterface lob = null;
    AttributeList ret = null;
    String lobParts = lobPath; 
    if (rsiInfo != null) {
      ret = (AttributeList)rsiInfo.getRowFromHandle(new Integer(rowHandle));
      do {
        int periodIndex= lobParts.indexOf('.');
        if (periodIndex > 0) {
          String attrNumStr = lobParts.substring(0, periodIndex);
          lobParts = lobParts.substring(periodIndex + 1);
          ret = 
          (AttributeList)ret.getAttribute(new Integer(attrNumStr).intValue());
        } else {
          // last item is the actual lob
          int attrNum = new Integer(lobParts).intValue();
          lob = (LobInterface)ret.getAttribute(attrNum);
          ret = null;
        }
      } while ((ret != null) && ret != null);
    }
    return lob;
      } catch (Throwable t) { throw rethrow(t); }
  }
  
  /**
   * Calls the static method createInstanceWithAM on the class named in object param 0. Its
   * parameter types are those named in param 1 followed by ApplicationModule, and its arguments
   * are param 2 followed by the adaptee. Example: type names {"java.lang.String"} look up
   * createInstanceWithAM(String, ApplicationModule). An InvocationTargetException is unwrapped to
   * its cause; a JboException is thrown as-is and anything else is wrapped.
   */
  private int getDomainValue(Request req, int status) {
      try {
    Object [] objParams = ((RequestParams)req).getObjectParams();
    String queryFetchClass = (String)objParams[0];
    String [] argTypes = (String [])objParams[1];
    Object[] args = (Object[])objParams[2]; 
    Object domObj = null;
    Class queryInterface = null;
     Class [] parameterTypes = new Class[argTypes.length + 1];
    try {
      for (int i = 0; i < argTypes.length; i++) {
           parameterTypes[i] = JBOClass.forName(argTypes[i]);
      }
      Class amClass = Class.forName("oracle.jbo.ApplicationModule");
      parameterTypes[argTypes.length] = amClass;
      Object [] argsWithAM = new Object[args.length + 1];
      System.arraycopy(args, 0, argsWithAM, 0, args.length);
      argsWithAM[args.length] = mAppModuleImpl;
      queryInterface = JBOClass.forName(queryFetchClass);
      Method m = 
        queryInterface.getMethod("createInstanceWithAM",
                                 parameterTypes); 
      
      domObj = m.invoke(queryInterface, argsWithAM);
    } catch (Exception e) {
      Throwable realCause = e;
      if (realCause instanceof InvocationTargetException) {
        realCause = 
            ((InvocationTargetException)realCause).getTargetException();
      }
      if (realCause instanceof JboException) {
        throw ((JboException)realCause);
      }
      throw new JboException(realCause);
    }
      setObjectResponse(4253, domObj);
      return status;
      } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Each object param is resolved to a RowSetIterator through the marshaller. Int param 0 is
   * passed on to findRSIForEntity, and the iterator found is marshalled and queued.
   */
  private int findRSIForEntity(Request req, int status) {
    try {
    RequestParams reqP = (RequestParams)req;
    Object [] objs = reqP.getObjectParams();
    RowSetIterator [] rsis = new RowSetIterator[objs.length];
    for (int i = 0; i < objs.length; i++) {
      rsis[i] = (RowSetIterator)getMarshaller().getObject(objs[i], 
                                                 Class.forName("oracle.jbo.RowSetIterator"));
    }
    ResponseValues values = 
      getMarshaller().marshalRowSetIterator(mAppModuleImpl.findRSIForEntity(rsis, reqP.getIntParams()[0]));
    getSvcMsgManager().addEntry(values);
    return status;
    } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Int param 0 is the entity row handle and int param 1 the maximum number of rows. The matching
   * rows are queued by packUpRows just as in findByKey.
   */
  private int findByEntity(Request req, int status) {
    RuntimeViewRowSetIteratorInfo rsiInfo =
        getSourceAsRVI(req);
    Object sId = req.getSourceId();
    RequestParams reqP = (RequestParams)req;
    int eRowHandle = reqP.getIntParams()[0];
    int maxRows = reqP.getIntParams()[1];
    if (rsiInfo != null) {
      RowSetIterator rowSetIter = rsiInfo.getRowSetIterator();
      Row [] rows = rowSetIter.findByEntity(eRowHandle, maxRows);
      if (rows != null && rowSetIter != null) {
        packUpRows(rowSetIter, sId, rows);
      }
    }
    return status;
  }

  /**
   * Object param 0 is XML text parsed into an Element, and int param 0 is the depth passed to
   * readXML.
   */
  private int readRowSetXML(Request req, int status) {
    RowSet rs = getSourceAsVRS(req);
    if (rs != null) {
      RequestParams reqP = (RequestParams)req;
      rs.readXML(JboXMLUtil.convertStringToElement((String)reqP.getObjectParams()[0]),
                 reqP.getIntParams()[0]);
    }
    return status;
  }

  /**
   * Long param 0 holds the write options and object param 0 the map. The written node goes back as
   * a string.
   */
  private int writeRowSetXMLWithMap(Request req, int status) {
    RowSet rs = getSourceAsVRS(req);
    Node node = null;
    if (rs != null) {
      RequestParams reqP = (RequestParams)req;
      node = rs.writeXML(reqP.getLongParams()[0], (HashMap)reqP.getObjectParams()[0]);
    }
    setObjectResponse(4162, JboXMLUtil.streamXMLNodeToString(node));
    return status;
  }

  /**
   * Int param 0 is the depth and long param 0 the options. The written node goes back as a string.
   */
  private int writeRowSetXML(Request req, int status) {
    RowSet rs = getSourceAsVRS(req);
    Node node = null;
    if (rs != null) {
      RequestParams reqP = (RequestParams)req;
      node = rs.writeXML(reqP.getIntParams()[0], reqP.getLongParams()[0]);
    }
    setObjectResponse(4161, JboXMLUtil.streamXMLNodeToString(node));
    return status;
  }

  /**
   * Int param 0 is the row handle (operation 43 is resolved ahead) and int param 1 the depth. The
   * XML is parsed before the row is resolved.
   */
  private int readRowXML(Request req, int status) {
    RequestParams reqP = (RequestParams)req;
    int depth = reqP.getIntParams()[1];
    Element elem = JboXMLUtil.convertStringToElement((String)reqP.getObjectParams()[0]);
    Row row = getRowFromReq(req);
    if (row != null) {
      row.readXML(elem, depth);
    }
    return status;
  }

  /**
   * No row handle is involved here, so int param 0 is the depth rather than a handle.
   */
  private int findAndReadRowXML(Request req, int status) {
    ViewObjectImpl vo = getSourceAsVO(req);
    if (vo != null) {
      RequestParams reqP = (RequestParams)req;
      int depth = reqP.getIntParams()[0];
      vo.readRowXML(JboXMLUtil.convertStringToElement((String)reqP.getObjectParams()[0]), depth);
    }
    return status;
  }

  /**
   * Long param 0 holds the options and object param 0 the map. The row comes from the handle in
   * int param 0.
   */
  private int writeRowXMLWithMap(Request req, int status) {
    Node node = null;
    RequestParams reqP = (RequestParams)req;
    long options = reqP.getLongParams()[0];
    HashMap map = (HashMap)reqP.getObjectParams()[0];
    Row row = getRowFromReq(req);
    if (row != null) {
      node = row.writeXML(options, map);
    }
    setObjectResponse(4141, JboXMLUtil.streamXMLNodeToString(node));
    return status;
  }

  /**
   * Int param 1 is the depth, since int param 0 holds the row handle.
   */
  private int writeRowXML(Request req, int status) {
    Node node = null;
    RequestParams reqP = (RequestParams)req;
    int depth = reqP.getIntParams()[1];
    long options = reqP.getLongParams()[0];
    Row row = getRowFromReq(req);
    if (row != null) {
      node = row.writeXML(depth, options);
    }
    setObjectResponse(4140, JboXMLUtil.streamXMLNodeToString(node));
    return status;
  }

  /**
   * Sends -1 when the view object is unknown.
   */
  private int getMaxFetchSize(Request req, int status) {
    ViewObjectImpl vo = getSourceAsVO(req);
    int maxFetchSize = -1;
    if (vo != null) {
      maxFetchSize = vo.getMaxFetchSize();
    }
    setIntResponse(4192, maxFetchSize);
    return status;
  }

  private int setMaxFetchSize(Request req, int status) {
    ViewObjectImpl vo = getSourceAsVO(req);
    RequestParams reqP = (RequestParams)req;
    if (vo != null) {
      vo.setMaxFetchSize(reqP.getIntParams()[0]);
    }
    return status;
  }

  /**
   * Sends 0 when the iterator is unknown. setIterMode and setRowValidation below read int param 0
   * and boolean param 0 respectively.
   */
  private int getIterMode(Request req, int status) {
    RuntimeViewRowSetIteratorInfo rsiInfo = getSourceAsRVI(req);
    int iterMode = 0;
    if (rsiInfo != null) {
      iterMode = rsiInfo.getRowSetIterator().getIterMode();
    }
    setIntResponse(4126, iterMode);
    return status;
  }

  private int setIterMode(Request req, int status) {
    RuntimeViewRowSetIteratorInfo rsiInfo = getSourceAsRVI(req);
    int iterMode = ((RequestParams)req).getIntParams()[0];
    if (rsiInfo != null) {
      rsiInfo.getRowSetIterator().setIterMode(iterMode);
    }
    return status;
  }

  private int setRowValidation(Request req, int status) {
    RuntimeViewRowSetIteratorInfo rsiInfo = getSourceAsRVI(req);
    boolean validate = ((RequestParams)req).getBooleanParams()[0];
    if (rsiInfo != null) {
      rsiInfo.getRowSetIterator().setRowValidation(validate);
    }
    return status;
  }

  private int getQueryOptimizerHint(Request req, int status) {
    ViewObjectImpl vo = getSourceAsVO(req);
    String hint = "";
    if (vo != null) {
      hint = vo.getQueryOptimizerHint();
    }
    setObjectResponse(4194, hint);
    return status;
  }

  private int setQueryOptimizerHint(Request req, int status) {
    ViewObjectImpl vo = getSourceAsVO(req);
    RequestParams reqP = (RequestParams)req;
    if (vo != null) {
      vo.setQueryOptimizerHint((String)reqP.getObjectParams()[0]);
    }
    return status;
  }

  public Object findObject(String id) {
    return mAppModuleImpl.findObject(id);
  }

  /**
   * Marshals the child module found by id, which may be null.
   */
  public ResponseValues findApplicationModule(String id) {
    ApplicationModuleImpl amImpl = 
      (ApplicationModuleImpl)mAppModuleImpl.findApplicationModule(id);
    return getMarshaller().marshalApplicationModule(amImpl);
  }

  /**
   * Object param 0 holds marshaller ids of candidate view objects, param 1 an attribute name and
   * param 2 an array of attribute names. Sends {the view object found, marshalled; that same
   * attribute-name array}.
   */
  private int findViewObjectUsingEntity(Request req, int status) {
      try {
    RequestParams reqParams = (RequestParams)req;
    Object [] obj = reqParams.getObjectParams();
    Object [] wrappedVOs = (Object [])obj[0];
    String attr  = (String)obj[1];
    String [] attrs = (String [])obj[2];
    ViewObject [] toSend = new ViewObject[wrappedVOs.length];
          for (int i = 0; i < wrappedVOs.length; i++) {
          toSend[i] = 
              (ViewObjectImpl)getMarshaller().getObject(wrappedVOs[i], 
                                   Class.forName("oracle.jbo.server.ViewObjectImpl"));
          }
          ViewObject voImpl = mAppModuleImpl.findViewObjectUsingEntity(toSend, attr, attrs);
    Object [] returnValue = new Object[2];
          returnValue[0]=getMarshaller().marshalViewObject((ViewObjectImpl)voImpl);
    returnValue[1] = attrs;
      setArrayResponse(4235, 
                       returnValue);
      return status;
      } catch (Throwable t) { throw rethrow(t); }
  }
  /**
   * Object param 0 holds view object ids, and params 1 to 3 are a module name, a resource name and
   * the exception parameters. The transformed parameter array is sent back.
   */
  private int transformExceptionParams(Request req, int status) {
      try {
    RequestParams reqParams = (RequestParams)req;
    Object [] obj = reqParams.getObjectParams();
    Object [] wrappedVOs = (Object [])obj[0];
    String amImplName  = (String)obj[1];
    String exResName = (String)obj[2];
    Object [] exParams = (Object [])obj[3];
    ViewObject [] toSend = new ViewObject[wrappedVOs.length];
          for (int i = 0; i < wrappedVOs.length; i++) {
              toSend[i] = 
                  (ViewObjectImpl)getMarshaller().getObject(wrappedVOs[i], 
                                       Class.forName("oracle.jbo.server.ViewObjectImpl"));
          }
    Object [] returnValue = mAppModuleImpl.transformExceptionParams(toSend, 
                                 amImplName, 
                                 exResName, 
                                 exParams);
      setArrayResponse(4238, 
                       returnValue);
      return status;
      } catch (Throwable t) { throw rethrow(t); }
  }

  /**
   * Creates a child module of the adaptee and returns it marshalled instead of queuing it.
   */
  public ResponseValues createLocalApplicationModule(String amDef,
                                                     String config) {
    ApplicationModuleImpl amImpl = 
      (ApplicationModuleImpl)mAppModuleImpl.createApplicationModule(amDef,
                                                                    config);
    return getMarshaller().marshalApplicationModule(amImpl);
  }

  /**
   * Looks up a public method by name on the receiver's runtime class, with parameter types loaded
   * from params, and invokes it with the arguments unmarshalled. Null params or args mean a method
   * with no parameters. An InvocationTargetException is unwrapped, a JboException is thrown as-is
   * and any other failure is wrapped.
   */
  public Object dispatchMethod(Object receiver,
                               String methodName,
                               String [] params,
                               Object [] args) {
    Object returnValue = null;
    try {
      Class cls = receiver.getClass();
      Method method = cls.getMethod(methodName, getClassesFromNames(params));
      returnValue = method.invoke(receiver, unMarshalArgs(args));
    } catch (JboException jboe) {
      throw jboe;
    } catch (InvocationTargetException e) {
      Throwable reThrowable = e.getTargetException();
      if (reThrowable instanceof JboException) {
        throw (JboException)reThrowable;
      }
      throw new JboException(reThrowable);
    } catch (Exception e) {
      if (e instanceof JboException) {
        throw (JboException)e;
      }
      throw new JboException(e);
    }
    return returnValue;
  }

  /**
   * Unmarshals each argument through the marshaller into a new array, leaving the input array
   * unchanged. A null array yields null.
   */
  private Object [] unMarshalArgs(Object [] args) {
      Object [] replacedObj = null;
      if (args != null) {
      replacedObj = new Object[args.length];
      for (int i = 0; i < args.length; i++) {
            replacedObj[i] = getMarshaller().unMarshal(args[i]);
      }
      return replacedObj;
      }
      return replacedObj;
  }

  /**
   * Each name is loaded through JBOClass.forName. A null array yields null.
   */
  private Class [] getClassesFromNames(String [] propClassNames) throws ClassNotFoundException {
      Class [] propClasses = null;
      if (propClassNames != null) {
        propClasses = new Class[propClassNames.length];
        for (int i =0; i < propClassNames.length; i++) {
            propClasses[i] = JBOClass.forName(propClassNames[i]);
        }
      }
      return propClasses;
  }

  /**
   * Only a root module registers. A NotConnectedException means registration did not happen, which
   * is why each connect and reconnect handler calls this again after connecting.
   */
  void addTransactionListener() {
    if (mAppModuleImpl.isRoot()) {
      try {
      mAppModuleImpl.getTransaction().addTransactionStateListener(this);
      mAppModuleImpl.getTransaction().addViewClearCacheListener(this);
      } catch (NotConnectedException nce) {
        // ignored while not connected
      }
    }
  }

  /**
   * The mirror of addTransactionListener: root modules only, and not being connected is ignored.
   */
  void removeTransactionListener() {
    if (mAppModuleImpl.isRoot()) {
      try {
      mAppModuleImpl.getTransaction().removeTransactionStateListener(this);
      mAppModuleImpl.getTransaction().removeViewClearCacheListener(this);
      } catch (NotConnectedException nce) {
        // ignored while not connected
      }
    }
  }

  /**
   * Reported exceptions are not queued. Only warnings reach the client, through handleWarning.
   */
  public void handleException(Exception ex,
                              boolean isAnExceptionBundle){
  }
  
  /**
   * Queues the warning as an exception entry tagged with the current request name, so it travels
   * back with the results.
   */
  public void handleWarning(JboWarning exWarning) {
    SvcMsgResponseException responseException = new SvcMsgResponseException(getRequestName(), exWarning);
    getSvcMsgManager().addEntry(responseException);
  }
  
  /**
   * When the commit clears caches, every iterator the piggyback manager tracks is marked to
   * refresh. The commit event carrying the clear-cache flag is queued either way.
   */
  public void doneCommit(TransactionStateEvent tse) {
      Iterator it = getSvcMsgManager().getIterators().iterator();
      boolean clearCache = tse.isClearCache();
      if (clearCache) {
        while (it.hasNext()) {
           RuntimeViewRowSetIteratorInfo rsiInfo = 
              (RuntimeViewRowSetIteratorInfo)it.next();
           rsiInfo.setRefreshCache(true);
        }
      }
      SvcMsgResponseEvent event = 
          new SvcMsgResponseEvent(4312,
                                  getRequestName(), -1, -1);
      event.setBooleanValues(new boolean [] { clearCache });
      getSvcMsgManager().addEntry(event);
  }

  /**
   * Same as doneCommit, with the rollback event type.
   */
  public void doneRollback(TransactionStateEvent tse) {
    Iterator it = getSvcMsgManager().getIterators().iterator();
    boolean clearCache = tse.isClearCache();
    if (clearCache) {
      while (it.hasNext()) {
        RuntimeViewRowSetIteratorInfo rsiInfo = 
            (RuntimeViewRowSetIteratorInfo)it.next();
        rsiInfo.setRefreshCache(true);
      }
    }
    SvcMsgResponseEvent event = 
        new SvcMsgResponseEvent(4313,
                                getRequestName(), -1, -1);
    event.setBooleanValues(new boolean [] { clearCache });
    getSvcMsgManager().addEntry(event);    
  }
      
  /**
   * Sends the marshaller ids of the cleared view objects, skipping those that have no id. When
   * none remain, the event carries null rather than an empty array. Example: three cleared view
   * objects, one never marshalled, give two ids.
   */
  public void cacheCleared(ViewClearCacheEvent cacheClearEvent) {
      ViewObject[] vos = cacheClearEvent.getViewObjects();
      int [] vIds = null;
      if ((vos != null) && (vos.length > 0)) {
        ArrayList voList = new ArrayList();
        for (int i = 0; i < vos.length; i++) {
          int id = getMarshaller().objectId(vos[i]);
          if (id >= 0) {
            voList.add(new Integer(id));
          }
        }
        if (voList.size() > 0) {
          vIds = new int[voList.size()];
          for (int i = 0; i < vIds.length; i++) {
            vIds[i] = ((Integer)voList.get(i)).intValue();
          }
        }
      }
      SvcMsgResponseEvent event = 
          new SvcMsgResponseEvent(4314,
                                  getRequestName(), -1, -1);
      event.setObjectValues(new Object[] { vIds });
      this.getSvcMsgManager().addEntry(event);
  }
  
  protected void addMethodReturnValueToMessage(String method, Object mRes) {
      Object marshalled = getMarshaller().marshal(mRes);
      JboServiceMessage jsm = (JboServiceMessage)getSvcMsgManager().getServiceMessage();
      // A marshalled result that is not Serializable is replaced by a NotSerializableException
      // naming the original class. A null result passes through as null.
      if((marshalled != null) && !(marshalled instanceof Serializable))
      {
        jsm.addMethodResponse(method, new NotSerializableException(mRes.getClass().getName()));
      }
      else
      {
      jsm.addMethodResponse(method, (Serializable)marshalled);
      }
  }

  // rethrows any throwable, checked ones included, without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Generics are erased, so the cast to T is unchecked at runtime and the original throwable
      // is thrown as it is. At call sites T is inferred as an unchecked type, so callers need no
      // throws clause. The RuntimeException return type lets callers write "throw rethrow(t)", so
      // the compiler treats the catch block as ending there.
      throw (T) thrown;
  }
}
