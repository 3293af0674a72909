/*
 * Lets a remote application module's public methods be called by name. The constructor records the
 * public methods declared directly on the runtime class, and dispatchMethod looks one up and
 * invokes it by reflection. The ri-prefixed methods delegate to the superclass and pass any
 * exception to processException, which rethrows it as a JboException.
 */
package oracle.jbo.server.remote.ejb;

import com.sun.java.util.collections.HashMap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import oracle.jbo.JboException;
import oracle.jbo.server.remote.AbstractRemoteApplicationModuleImpl;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;

public class NestedApplicationModuleImpl extends AbstractRemoteApplicationModuleImpl {
  private HashMap mMethods;

  public NestedApplicationModuleImpl() {
    initMethodMap(this.getClass());
  }

  /**
   * Only methods declared on the runtime class itself are kept, not inherited ones. Overloads
   * share a name, so whichever overload getDeclaredMethods lists last replaces the others.
   */
  private void initMethodMap(Class clazz) {
    this.mMethods = new HashMap();

    Method[] declaredMethods = clazz.getDeclaredMethods();

    for (int i = 0; i < declaredMethods.length; i++)
      if (Modifier.isPublic(declaredMethods[i].getModifiers()))
        this.mMethods.put(declaredMethods[i].getName(), declaredMethods[i]);
  }

 /**
  * Unwraps InvocationTargetException so callers see the invoked method's own exception; a thrown
  * Error or other non-Exception throwable is wrapped in a JboException instead.
  */
 Object dispatchMethod(String methodName, Object[] args) throws Exception {
    Method method = (Method)this.mMethods.get(methodName);

    if (method == null) {
      throw new JboException("Unable to find method "+methodName);
    }

    try {
      return method.invoke(this, args);
    } catch (InvocationTargetException itgtexc) {
      Throwable targetException = itgtexc.getTargetException();
      if (targetException instanceof Exception)
        throw ((Exception)targetException);
      throw new JboException(targetException);
    }
  }

 public String riGetClientProxyClassName () {
    try {
      return super.getClientProxyClassName ();
    } catch (Exception e) {
      processException (e);
      return null;
    }
  }


 public ResponseValues riGetApplicationModuleInfo () {
    try {
      return super.getApplicationModuleInfo ();
    } catch (Exception e) {
      processException (e);
      return null;
    }
  }


 public ServiceMessage riSync(ServiceMessage inputMsg)
  {
    try {
      return super.sync(inputMsg);
    } catch (Exception e) {
      processException(e);
      // will never get here
      return null;
    }
  }



 public void riRemove () {
    try {
      super.remove ();
    } catch (Exception e) {
      processException (e);
    }
  }

 /**
  * Always throws, which is why the callers' return null statements are never reached; a
  * JboException is rethrown unchanged, anything else is wrapped.
  */
 protected void processException (Exception ex) {
    if (ex instanceof JboException) {
      throw((JboException )ex);
    } else {
      throw new JboException(ex);
    }
  }

 private boolean isEmpty (String str) {
    return ((str == null) || (str.equals (""))) ;
  }


 public ResponseValues riFindLocalApplicationModule (String alias) {
    try {
      return super.findApplicationModule (alias);
    } catch (Exception e) {
      processException (e);
      return null;
    }
  }

 public ResponseValues riCreateLocalApplicationModule (String jpsDeployName,
                                                       String amName) {
    try {
      // Unqualified call, unlike the other ri methods, so a subclass override of
      // createLocalApplicationModule is the one used.
      return createLocalApplicationModule (jpsDeployName, amName);
    } catch (Exception e) {
          processException (e);
      return null;
    }
  }


}
