/*
 * Extends the object marshaller so that each application module it marshals gets one
 * NestedApplicationModuleImpl wrapper, stored in a map keyed by that module. Each wrapper shares
 * this marshaller and its service-message manager. unMarshalApplicationModule resolves a call
 * stack through the superclass and returns the wrapper, or null when that module was never
 * marshalled here.
 */
package oracle.jbo.server.remote.ejb;

import com.sun.java.util.collections.HashMap;

import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.remote.ObjectMarshallerImpl;
import oracle.svcmsg.RequestParams;
import oracle.svcmsg.ResponseValues;

public class EJBObjectMarshallerImpl extends ObjectMarshallerImpl {

  public EJBObjectMarshallerImpl() {}

  /**
   * Created on first use; later calls return the same map.
   */
  private HashMap getMap() {
   if ( mAppModules == null)
     mAppModules = new HashMap();
   return mAppModules;
 }

  protected ResponseValues marshalApplicationModule(ApplicationModuleImpl mod) {
     ResponseValues respVals = null;
     /*
      * Register a nested wrapper for this AM if none exists yet.
      */
     if (mod != null) {
        NestedApplicationModuleImpl dummyAppMod = (NestedApplicationModuleImpl)
                                                     getMap().get(mod);
        if (dummyAppMod == null) {
           dummyAppMod = new NestedApplicationModuleImpl();
           dummyAppMod.setAdaptee(mod);
           dummyAppMod.setMarshaller(this);
           dummyAppMod.setSvcMsgManager(getSvcMsgManager());
           getMap().put(mod, dummyAppMod);
        }
     }
     // A null module skips registration but is still passed to the superclass.
     return super.marshalApplicationModule(mod);
  }

  protected NestedApplicationModuleImpl unMarshalApplicationModule(RequestParams callStack) {
   Object appModule = super.unMarshal(callStack);
   return (NestedApplicationModuleImpl)
                                                getMap().get(appModule);
  }

private HashMap mAppModules;
}
