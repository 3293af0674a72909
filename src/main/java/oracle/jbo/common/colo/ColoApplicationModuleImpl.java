/*
 * Forwards application module calls (finding, creating, syncing and removing modules) to an
 * AppModuleRequestHandler, and wraps each child handler it gets back in a new proxy through
 * createClientApplicationModule. That factory can build a custom proxy subclass whose class name
 * the handler supplies. After detach, the handler is fetched again lazily from the pooled session
 * cookie on the next call. Failures arrive as ExceptionMarshaller carrying serialized piggyback
 * data, which processRemoteJboException unpacks and rethrows as a JboException.
 */
package oracle.jbo.common.colo;

import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;

import oracle.jbo.JboException;
import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.jbo.common.AppModuleRequestHandler;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.PiggybackInput;
import oracle.jbo.common.SvcMsgResponseException;
import oracle.jbo.common.ampool.SessionCookie;
import oracle.jbo.common.ws.WSApplicationModuleMarshaller;
import oracle.svcmsg.ServiceMessage;

public class ColoApplicationModuleImpl extends ApplicationModuleImpl {
  /**
   * Handler that every forwarded call goes through; it is null after detach or riRemove until
   * getReqHandler fetches it again.
   */
  private AppModuleRequestHandler mReqHandler;
  /**
   * Pool cookie used to check the module out again after detach and to release it on detach; it
   * stays null unless setSessionCookie is called.
   */
  private SessionCookie mSessionCookie;

  public ColoApplicationModuleImpl(AppModuleRequestHandler reqHandler) {
    mReqHandler = reqHandler;
    setLocal(mReqHandler.isLocal());
  }

  /**
   * A custom class named by the handler must extend this class and declare a public constructor
   * taking an AppModuleRequestHandler, or getConstructor or the cast fails and is rethrown as
   * JboException.
   */
  public static ColoApplicationModuleImpl createClientApplicationModule(AppModuleRequestHandler reqHandler) {
    ColoApplicationModuleImpl rhmi = null;
    if (!isIgnoreCustomProxies()) {
      try {
        String clientProxyClassName = reqHandler.riGetClientProxyClassName();
        Class clientProxyClass = null;
        if (isEmpty(clientProxyClassName)) {
          clientProxyClass = Class.forName("oracle.jbo.common.colo.ColoApplicationModuleImpl");
        } else {
          clientProxyClass = JBOClass.forName(clientProxyClassName);
        }

        rhmi =
            (ColoApplicationModuleImpl)clientProxyClass.getConstructor(Class.forName("oracle.jbo.common.AppModuleRequestHandler")).newInstance(new Object[] {reqHandler});
      } catch (Exception e) {
        Throwable t = e;
        // Unwrapping reports the exception thrown inside the proxy constructor itself rather than
        // the reflection wrapper around it.
        if (e instanceof InvocationTargetException) {
          t = ((InvocationTargetException)e).getTargetException();
        }

        throw new JboException(t);
      }
    } else {
      rhmi = new ColoApplicationModuleImpl(reqHandler);
    }
    return rhmi;
  }

  protected void init() {
    super.init();
  }

  public void init(Hashtable aplParameters) {
    super.init(aplParameters);
  }

  /**
   * After detach has cleared the handler, the next call checks the module out of the cookie's pool
   * again and marks this proxy attached; with no cookie set, null is returned.
   */
  protected AppModuleRequestHandler getReqHandler() {
    if (mReqHandler == null && mSessionCookie != null) {
      WSApplicationModuleMarshaller amMarshaller =
        (WSApplicationModuleMarshaller)mSessionCookie.useApplicationModule(true);
      mReqHandler = amMarshaller.getAppModuleRequestHandler();
      super.mIsDetached = false;
    }
    return mReqHandler;
  }

  public String riGetClientProxyClassName() {
    return this.getClass().getName();
  }

  public AppModuleRequestHandler riFindApplicationModule(String name) {
    try {
      AppModuleRequestHandler reqHandler = getReqHandler().riFindApplicationModule(name);
      ColoApplicationModuleImpl ai = null;
      // A null handler means no module was found by that name, so null is returned and no proxy is
      // built.
      if (reqHandler != null) {
        ai = ColoApplicationModuleImpl.createClientApplicationModule(reqHandler);
      }
      return ai;
    } catch (ExceptionMarshaller e) {
      // The trailing return null is reached only if processing the remote exception does not
      // throw.
      processRemoteJboException(e);
    }

    return null;
  }

  public void detach() { // Just drop all references - let appmodule instance pool itself
    if (mReqHandler != null && mSessionCookie != null) {
      mSessionCookie.releaseApplicationModule(true, true); // Release it back to the pool
    }
    // Cleared even when there is no cookie, so a later getReqHandler call then returns null.
    mReqHandler = null;
    super.detach();
  }

  public ServiceMessage riSync(ServiceMessage sm) {
    try {
      return getReqHandler().riSync(sm);
    } catch (ExceptionMarshaller e) {
      processRemoteJboException(e);
    }

    return null;
  }

  public void riRemove() {
    if (mReqHandler != null) {
      // The null check is repeated under the lock because another thread, such as finalize, may
      // already have removed and cleared the handler; the field is cleared even when isRemoved
      // skips the server call.
      synchronized (mReqHandler) {
        if (mReqHandler != null && !isRemoved()) {
          mReqHandler.riRemove();
        }
        mReqHandler = null;
      }
    }
  }

  public void processRemoteJboException(ExceptionMarshaller e) throws JboException {
    PiggybackInput piggybackInput = new PiggybackInput(e.getStreamData()); // Unmarshall the stream data
    Object[] entries = piggybackInput.getPiggybackEntries();
    // Only the first piggyback entry is read; it must be an SvcMsgResponseException holding an
    // Exception, or the casts throw ClassCastException.
    Exception remoteException = (Exception)((SvcMsgResponseException)entries[0]).getMsgObject();

    if (remoteException instanceof JboException) {
      processJboException((JboException)remoteException);
    } else {
      throw new JboException(remoteException);
    }
  }

  public AppModuleRequestHandler riCreateApplicationModule(String defName, String configName) {
    try {
      defName = toEmpty(defName);
      configName = toEmpty(configName);

      AppModuleRequestHandler newReqHandler = getReqHandler().riCreateApplicationModule(defName, configName);
      // Wrapping through the factory honours any custom proxy class the new handler names, as
      // riFindApplicationModule does.
      ColoApplicationModuleImpl newAi = ColoApplicationModuleImpl.createClientApplicationModule(newReqHandler);
      return newAi;
    } catch (ExceptionMarshaller e) {
      processRemoteJboException(e);
    }

    return null;
  }

  public void finalize() {
    // riRemove will only remove if really needs to - if it is already removed then this is a no-op
    synchronized (getSyncLock()) {
      riRemove();
    }
  }

  public Object readMethodResponse(String name, ServiceMessage sm) {
    return super.readMethodResponse(name, sm);
  }

  /**
   * The argument is cast at once, so anything other than a SessionCookie fails here with
   * ClassCastException.
   */
  public void setSessionCookie(Object sessionCookie) {
    mSessionCookie = (SessionCookie)sessionCookie;
  }

}
