/*
 * Session bean that hosts a root application module and forwards EJB client calls to it. An
 * ejbCreate form sets up the root module, marshaller and piggyback manager through doCreate. The
 * ri* entry points wrap each delegated call between resumeTransaction and suspendTransaction,
 * which act only for bean-managed beans with vendor code 1. Remote beans report failures as a
 * RemoteJboException carrying piggybacked error data, and local beans report them as a
 * JboEJBException. When a service request with operation 176 or 177 finishes under a global
 * transaction, open view objects can be passivated across a disconnect and reconnect.
 */
package oracle.jbo.server.remote.ejb;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Locale;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.ejb.SessionSynchronization;
import javax.naming.Context;
import javax.naming.InitialContext;

import oracle.jbo.JboException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JboEnvUtil;
import oracle.jbo.common.JboObjectInputStream;
import oracle.jbo.common.JboObjectOutputStream;
import oracle.jbo.common.PiggybackOutput;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.common.SvcMsgRequest;
import oracle.jbo.common.SvcMsgResponseException;
import oracle.jbo.common.ejb.JboEJBException;
import oracle.jbo.common.ejb.JboMarshalledObject;
import oracle.jbo.common.remote.PiggybackReturn;
import oracle.jbo.common.remote.SessionInfo;
import oracle.jbo.common.remote.ejb.MarshallingException;
import oracle.jbo.common.remote.ejb.RemoteApplicationModule;
import oracle.jbo.common.remote.ejb.RemoteJboException;
import oracle.jbo.server.ApplicationModuleDefImpl;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.DBTransaction;
import oracle.jbo.server.DBTransactionImpl;
import oracle.jbo.server.SessionImpl;
import oracle.jbo.server.TransactionHandler;
import oracle.jbo.server.TransactionHandlerFactory;
import oracle.jbo.server.ejb.EJBTxnHandlerFactoryImpl;
import oracle.jbo.server.ejb.EJBTxnHandlerImpl;
import oracle.jbo.server.remote.AbstractRemoteApplicationModuleImpl;
import oracle.jbo.server.remote.ObjectMarshallerImpl;
import oracle.jbo.server.remote.PiggybackManager;
import oracle.svcmsg.RequestParams;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;
import oracle.xml.parser.v2.XMLDocument;

/**
 * Generic session bean that exposes a root application module to EJB clients.
 */
public class EJBApplicationModuleImpl extends AbstractRemoteApplicationModuleImpl implements SessionBean
{

  /**
   * Transient, so it may not survive passivation; ejbActivate replaces it with an empty table and
   * ejbRemove clears it.
   */
  private transient Hashtable mAppMods = new Hashtable();
  private SessionContext mCtx;
  /**
   * Set in createSession from the session environment or the property default, then passed to the
   * EJB handler factory.
   */
  private int mTransactionTimeout;
  /**
   * Read from the env key jbo.server.ejb.vendor in doCreate; the value 1 changes how the timeout
   * is set and turns on explicit suspend and resume of the transaction.
   */
  private int mServerVendor = 0;
  /**
   * True only after the Hashtable form of ejbCreate; it decides which exception type
   * throwEJBException raises.
   */
  private boolean mIsLocalEJB = false;

  protected SessionContext getSessionContext() { return mCtx; }

  public EJBApplicationModuleImpl() {}

  /**
   * Called by container on bean activation, from passivated state
   */
  public void ejbActivate() throws EJBException
  {
    mAppMods = new Hashtable();
  }

  /**
   * Called by container on bean passivation
   */
  public void ejbPassivate() throws EJBException {}

  public void ejbRemove() throws EJBException
  {
    // Ensure the root AppModule is released from pool or disconnected.
    super.remove();
    mAppMods.clear();
  }

  /**
   * Called by container after bean is instantiated
   * @param sc
   */
  public void setSessionContext(SessionContext sc) throws EJBException
  {
    mCtx = sc;
  }

  /**
   * Called on local bean creation
   */

  public void ejbCreate(Hashtable env) throws CreateException {
    try {
      // Marks this bean as local, so later throwEJBException calls raise JboEJBException and not
      // piggybacked remote errors.
      mIsLocalEJB = true;
      doCreate(env);
    } catch (Exception ex) {
      // Any failure, checked or not, reaches the container as a CreateException that carries only
      // the message, not the cause.
      throw new CreateException(ex.getMessage());
    }
  }

  public void ejbCreate(SessionInfo sessionInfo) throws CreateException, RemoteJboException
  {
    try
    {
       // The bean type is written into the client's environment: a bean that implements
       // SessionSynchronization, such as CMEJBApplicationModuleImpl, is labelled ContainerManaged.
       Hashtable env = sessionInfo.getContextEnvironment();
       if (this instanceof SessionSynchronization)
       {
         env.put("jbo.server.ejb.beantype", "ContainerManaged");
       }
       else
       {
         env.put("jbo.server.ejb.beantype", "BeanManaged");
       }

       if (mCtx == null)
       {
       }

       doCreate(env);
    }
    catch (Exception e)
    {
      // mIsLocalEJB stays false on this path, so creation errors are packed into a
      // RemoteJboException.
      throwRemoteException(e);
    }
  }

  public void ejbCreate(RemoteApplicationModule mod, String appPath)
                         throws CreateException, RemoteJboException {
   // This creation form is not supported; callers must use the SessionInfo or Hashtable form.
   throw new UnsupportedOperationException();
 }

  public void ejbCreate(RemoteApplicationModule mod, String appPath, String mainDef)
                        throws CreateException, RemoteJboException
  {
    //use the other form of ejbCreate
    throw new UnsupportedOperationException();
  }

  public void ejbCreate() throws CreateException, RemoteJboException
  {
    //use the other form of ejbCreate
    throw new UnsupportedOperationException();
  }

  /**
   * doCreate calls this to build the marshaller; the EJB version keeps the nested module wrappers
   * that invokeMethod later looks up.
   */
  protected ObjectMarshallerImpl createObjectMarshaller() {
    return new EJBObjectMarshallerImpl();
  }

  public Class getApplicationModuleComponentClass() throws JboEJBException
  {
    try
    {
      // The definition is looked up by the module's configured definition name, and JBO failures
      // are wrapped as JboEJBException.
      ApplicationModuleDefImpl appModuleDef =
      ApplicationModuleDefImpl.findDefObject(getApplicationModuleDefName());
      return appModuleDef.getComponentClass();
    }
    catch (JboException ex)
    {
      throw new JboEJBException(ex);
    }
  }

  public String riGetClientProxyClassName() throws JboEJBException
  {
    String retVal = null;

    try
    {
      // The transaction is resumed before the call and suspended in finally, so it is suspended
      // again even when the call or throwEJBException throws.
      resumeTransaction();
      retVal = super.getClientProxyClassName();
    }
    catch (Exception e)
    {
      throwEJBException(e);
    }
    finally
    {
      suspendTransaction();
    }

    return retVal;
  }
  public ResponseValues riGetApplicationModuleInfo()
      throws JboEJBException {
    ResponseValues retVal = null;
    try
    {
      resumeTransaction();
      retVal = super.getApplicationModuleInfo();
    }
    catch (Exception e)
    {
      throwEJBException(e);
    }
    finally
    {
      suspendTransaction();
    }
    return retVal;
  }

  protected int processSvcMsgRequest(SvcMsgRequest request, int index) {
    // The superclass handles the request first; operations 176 and 177 then trigger
    // transactionCompleted, which may cycle the connection. The index is returned unchanged from
    // the superclass.
    index = super.processSvcMsgRequest(request, index);
    int operationType = request.getOperation();
    if ((operationType == 176) ||
        (operationType == 177)) {
      transactionCompleted();
    }
    return index;
  }

  public ServiceMessage riSync(ServiceMessage sm) throws JboEJBException {
    ServiceMessage retSm = null;
    try
    {
      resumeTransaction();
      retSm = super.sync(sm);
    }
    catch (Exception e)
    {
      throwEJBException(e);
    }
    finally
    {
      suspendTransaction();
    }
    return retSm;
  }

  /**
   * Overrides the superclass error hook so failures reach the client as RemoteJboException.
   */
  protected void processException(Exception ex) throws RemoteJboException {
    throwRemoteException(ex);
  }

  private void throwRemoteException(Exception ex) throws RemoteJboException
  {
   Locale mPbLocale;
   // The locale for the piggyback output comes from the adaptee's session; with no adaptee or no
   // session it is null.
   ApplicationModuleImpl mAppMod = getAdaptee();

   if ((mAppMod == null) || (mAppMod.getSession() == null))
   {
     mPbLocale = null;
   }
   else
   {
     mPbLocale = mAppMod.getSession().getLocale();
   }

   PiggybackOutput pbOutput =
   new PiggybackOutput(mPbLocale, mAppMod);
   // The exception is wrapped as a service-message response entry, and the client receives the
   // whole piggyback stream inside RemoteJboException; this method never returns normally.
   SvcMsgResponseException refEx = new SvcMsgResponseException(null, ex);

   pbOutput.addEntry(refEx);

   throw new RemoteJboException(pbOutput.getPiggybackStream());
 }

 private boolean isEmpty(String str) { return((str == null) || str.equals(""));}


  /**
   * Creates a nested bean only when JboEnvUtil.inJServer is true and throws CreateException
   * otherwise. The home is found through JNDI under a session URL built from the application path
   * and refName. Its create method is then called by reflection with this bean's EJB object and
   * cName, plus refName unless refHack is true.
   */
  protected RemoteApplicationModule createRemoteApplicationModule(String cName,
                                                                  String refName,
                                                                  boolean refHack)
                                                                  throws CreateException
  {
    RemoteApplicationModule returnValue = null;
    RemoteApplicationModule appMod = (RemoteApplicationModule)mCtx.getEJBObject();
    if (JboEnvUtil.inJServer())
    {
      try
      {
        resumeTransaction();
        String root = JboEnvUtil.getApplicationPath(getAdaptee().getSession().getEnvironment());

        String url = "sess_iiop://thisServer/:thisSession/";
        url += root + "/" + refName;

        Hashtable env = new Hashtable();
        // The URL package prefix tells InitialContext where to find the context factory for the
        // sess_iiop scheme.
        env.put("java.naming.factory.url.pkgs", "oracle.aurora.jndi");
        Context jndiCtx = new InitialContext(env);
        System.out.println("Looking bean " + url);
        Object ref = jndiCtx.lookup(url);
        Class cl= ref.getClass();
        Object[] arguments = refHack ? new Object[] {appMod, cName} :
                                       new Object[] {appMod, cName, refName};
        // The home's create method is looked up and called by reflection.
        Class[] argumentTypes =
          refHack ?
            new Class[]{
                  Class.forName("oracle.jbo.common.remote.ejb.RemoteApplicationModule"),
                  Class.forName("java.lang.String")} :
            new Class[]{
                 Class.forName("oracle.jbo.common.remote.ejb.RemoteApplicationModule"),
                 Class.forName("java.lang.String"),
                 Class.forName("java.lang.String")};
        // getMethod needs the exact parameter types, so argumentTypes must match the arguments
        // array that refHack selects; a mismatch ends in NoSuchMethodException, which is reported
        // as CreateException.
        Method minit = cl.getMethod("create", argumentTypes);
        returnValue = (RemoteApplicationModule)(minit.invoke(ref, arguments));
      }
      catch(InvocationTargetException ite)
      {
        // An exception thrown by the home's create method itself is only printed, and the method
        // returns null without throwing.
        ite.getTargetException().printStackTrace();
        returnValue = null;
      }
      catch(Exception e)
      {
        e.printStackTrace();
        throw new CreateException(e.getMessage());
      }
      finally
      {
        suspendTransaction();
      }
    }
    else
    {
      throw new CreateException("Cannot create nested bean");
    }
    return returnValue;
  }

  protected int getTransactionTimeout() { return mTransactionTimeout; }

 /**
  * Installs the EJB handler factory on the adaptee's session only when useGlobalTransaction is
  * true.
  */
 protected void registerTransactionHandlerFactory() {
   // register a transaction handler factory only for global txns
   if(useGlobalTransaction()){
     SessionImpl s = (SessionImpl)getAdaptee().getSession();
     s.setTransactionHandlerFactory(createTxnHandlerFactory());
   }
 }
  /**
   * The default for jbo.ejb.txntype depends on where the code runs: local outside the server JVM
   * and global inside it. Any value other than global counts as not global.
   */
  protected boolean useGlobalTransaction()
  {
    String txnType = null;

    if ( ! JboEnvUtil.inJServer()) {
      txnType = JboEnvUtil.getProperty("jbo.ejb.txntype", "local");
    }else
      txnType = JboEnvUtil.getProperty("jbo.ejb.txntype", "global");

    return txnType.equals("global");
  }

  /**
   * The factory receives the session context and the timeout; the flag passed with the timeout is
   * true only for vendor code 1.
   */
  TransactionHandlerFactory createTxnHandlerFactory()
  {
    EJBTxnHandlerFactoryImpl factory = new EJBTxnHandlerFactoryImpl(mCtx);
    factory.setTransactionTimeOut(getTransactionTimeout(), (mServerVendor == 1));
    return factory;
  }

  public ResponseValues riFindLocalApplicationModule(String name)
                      throws JboEJBException {
    ResponseValues retval = null;
    try
    {
      resumeTransaction();
      retval = super.findApplicationModule(name);
    }
    catch (Exception e)
    {
      throwEJBException(e);
    }
    finally
    {
      suspendTransaction();
    }
    return retval;
  }

  /**
   * Unlike the other ri methods, this call is not wrapped in resume and suspend; the final return
   * null is never reached, because throwEJBException always throws.
   */
  public ResponseValues riCreateLocalApplicationModule(String appPath, String mainDef)
  throws JboEJBException {
   try {
     return createLocalApplicationModule(appPath, mainDef);
   }
   catch(Exception ex){
     throwEJBException(ex);
   }
   return null;
 }

  public JboMarshalledObject invokeMethod(RequestParams callStack,
                                          String retFQName,
                                          Object[] params)
  throws JboEJBException
  {
    JboMarshalledObject mo = null;
    // The cast relies on createObjectMarshaller having supplied an EJBObjectMarshallerImpl.
    EJBObjectMarshallerImpl marshaller = (EJBObjectMarshallerImpl)getMarshaller();
    NestedApplicationModuleImpl appmod =
    marshaller.unMarshalApplicationModule(callStack);
    // A call stack that maps to no registered nested wrapper gives null and a
    // MarshallingException, before any transaction is resumed.
    if (appmod != null)
    {
      try
      {
        resumeTransaction();
        Object obj= appmod.dispatchMethod(retFQName, params);
        mo = new JboMarshalledObject(obj);
      }
      catch (Exception ex)
      {
        throwEJBException(ex);
      }
      finally
      {
        suspendTransaction();
      }
    }
    else
    {
      throw new MarshallingException();
    }
    return mo;
  }

  public PiggybackReturn riInvokeExportedMethod(RequestParams callStack,
                                                String retName,
                                                String[] paramFQTypes,
                                                byte[] svcMsg,
                                                ServiceMessage sm) throws JboEJBException
  {
    PiggybackReturn ret = null;
    Object appMod = null;

    // When processServiceMessage reports false, nothing is dispatched and the method returns null.
    boolean ok = processServiceMessage(sm);

    if (ok)
    {
     // A null call stack targets the root module itself; otherwise the marshaller turns the stack
     // back into the target object.
     if (callStack == null)
     {
       appMod = getAdaptee();
     }
     else
     {
       appMod = getMarshaller().unMarshal(callStack);
       if (appMod == null)
       {
         throw new MarshallingException();
       }
     }

     try
     {
       resumeTransaction();
       // The arguments arrive serialized in svcMsg and are read back as one Object[] through a
       // stream that has the marshaller attached.
       JboObjectInputStream input =
       new JboObjectInputStream(new ByteArrayInputStream(svcMsg),
                                    getMarshaller());
       Object ob = input.readObject();
       Object retObj = dispatchMethod(appMod, retName, paramFQTypes, (Object[])ob);
       ret = createPiggybackReturn(retObj, ok);
     }
     catch(Exception ex)
     {
       throwEJBException(ex);
     }
     finally
     {
       suspendTransaction();
     }

    }

    return ret;
  }

  /**
   * Any subclass that implements SessionSynchronization, such as CMEJBApplicationModuleImpl,
   * counts as container managed.
   */
  private boolean isBeanManaged()
  {
    return ! (this instanceof SessionSynchronization);
  }

  protected PiggybackReturn createPiggybackReturn(Object ob,
                                                  boolean ok)
                                                  throws MarshallingException
  {
    try
    {
      // The return value is serialized through the marshaller into a byte array and sent with the
      // current piggyback data; an IOException becomes a MarshallingException without its cause.
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      JboObjectOutputStream objStrm = new JboObjectOutputStream(stream,
                                                                getMarshaller());
      objStrm.writeObject(ob);
      objStrm.flush();
      stream.flush();

      byte[] retValue = stream.toByteArray();
      return new PiggybackReturn(retValue, getPiggyback(), ok);
    }
    catch (IOException ex)
    {
      throw new MarshallingException();
    }
  }

  /**
   * Acts only when suspendResumeTransactionExplicitly is true and the adaptee's transaction is a
   * DBTransactionImpl whose handler is an EJBTxnHandlerImpl; in every other case it does nothing.
   */
  protected final void resumeTransaction()
  {
    if (suspendResumeTransactionExplicitly())
    {
      //make sure we are calling this only for EJBTxnHandlerImpl
      DBTransaction txn = getAdaptee().getDBTransaction();
      if(txn instanceof DBTransactionImpl){
        TransactionHandler th = ((DBTransactionImpl)txn).getTransactionHandler();
        if(th instanceof EJBTxnHandlerImpl)
          th.resume();
      }
    }
  }

  /**
   * Mirrors resumeTransaction under the same three conditions and otherwise does nothing.
   */
  protected final void suspendTransaction()
  {
    if (suspendResumeTransactionExplicitly())
    {
      //make sure we are calling this only for EJBTxnHandlerImpl
      DBTransaction txn = getAdaptee().getDBTransaction();
      if(txn instanceof DBTransactionImpl){
        TransactionHandler th = ((DBTransactionImpl)txn).getTransactionHandler();
        if(th instanceof EJBTxnHandlerImpl)
          th.suspend();
      }
    }
  }

  /**
   * Example: vendor code 1 on a bean that does not implement SessionSynchronization gives true,
   * while the same vendor code on CMEJBApplicationModuleImpl gives false.
   */
  private boolean	suspendResumeTransactionExplicitly()
  {
    return (mServerVendor == 1) && isBeanManaged();
  }

  /**
   * Runs only under global transactions with disconnect-on-completion enabled. Open view objects
   * are passivated to an XML document, the connection is released with state kept and then
   * reconnected, and the document restores them, so these steps must stay in this order.
   */
  private void transactionCompleted()
  {
    if (useGlobalTransaction() && releaseConnectionOnCompletion())
    {
      XMLDocument doc = getAdaptee().passivateOpenVOs(true);

      // Diagnostic dump of the passivated state; any failure while printing it is ignored.
      if (Diagnostic.isOn()) {
        try {
          ByteArrayOutputStream out = new ByteArrayOutputStream();
          doc.print(out);
          Diagnostic.println(out.toString());
        }catch(Throwable th){}
      }

      super.disconnectWithRetainState(true);
      super.reconnectWithoutForce();

      //activate open vos
      getAdaptee().activateOpenVOs(doc);
    }
  }

  /**
   * A value in the session environment wins, and the property's default string is used only when
   * none is set. Boolean.valueOf is true only for the text true in any letter case, so other text
   * gives false.
   */
  protected boolean releaseConnectionOnCompletion()
  {
    SessionImpl sess = (SessionImpl)getAdaptee().getSession();

    Hashtable h = sess.getEnvironment();

    String value = (String)h.get(PropertyMetadata.EJB_DISCONNECT_ON_TXN_COMPLETION.getName());

    if(value != null)
      return Boolean.valueOf(value).booleanValue();

    return Boolean.valueOf(PropertyMetadata.EJB_DISCONNECT_ON_TXN_COMPLETION.getDefault()).booleanValue();
  }

  /**
   * Also records the transaction timeout, using the property default when none is set, and
   * installs the handler factory when the session environment's transaction type is global. This
   * reads the session environment, while useGlobalTransaction reads jbo.ejb.txntype through
   * JboEnvUtil.
   */
  protected SessionImpl createSession(Hashtable env)
  {
    SessionImpl sess = super.createSession(env);
    Hashtable envir = sess.getEnvironment();
    Integer tTimeout = JboEnvUtil.getInteger( envir.get(PropertyMetadata.ENV_EJB_TRANSACTION_TIMEOUT.getName()));
    if (tTimeout == null)
    {
      tTimeout = JboEnvUtil.getInteger(PropertyMetadata.ENV_EJB_TRANSACTION_TIMEOUT.getDefault());
    }
    mTransactionTimeout = tTimeout.intValue();
    String txnType = (String)envir.get(PropertyMetadata.ENV_EJB_TXN_TYPE.getName());
    if (txnType == null)
      txnType = PropertyMetadata.ENV_EJB_TXN_TYPE.getDefault();

    if (txnType.equals("global"))
    {
      sess.setTransactionHandlerFactory(createTxnHandlerFactory());
    }
    return sess;
  }

  private void doCreate(Hashtable env) throws Exception {
    try
    {
      // A missing key leaves mServerVendor at 0, and a value that is not an Integer is caught
      // below and also leaves it unchanged.
      Integer serverVendor = (Integer)(env.get("jbo.server.ejb.vendor"));
      if (serverVendor!=null)
        mServerVendor = serverVendor.intValue();
    }
    catch (Throwable th)
    {
    }
    // The adaptee is created first; the marshaller and the piggyback manager are then linked to
    // each other before both are set on this bean.
    setAdaptee(createRootApplicationModule(env));
    ObjectMarshallerImpl marshaller = createObjectMarshaller();
    PiggybackManager mgr = createPiggybackManager(marshaller);
    marshaller.setSvcMsgManager(mgr);
    setMarshaller(marshaller);
    setSvcMsgManager(mgr);
  }

  /**
   * Remote beans get a RemoteJboException with piggybacked error data and local beans get a
   * JboEJBException wrapping e; this method always throws.
   */
  private void throwEJBException( Exception e) throws JboEJBException {
    if ( ! mIsLocalEJB)
      throwRemoteException(e);
    else
      throw new JboEJBException(e);
  }

}
