/*
 * Base CORBA home that creates application modules for one definition name and exports each one as
 * a remote object. create builds a session from the client's SessionInfo environment, creates the
 * root application module, and passes it to createRemoteApplicationModule. That method
 * instantiates the platform's server class, wraps it in a tie servant, and exports it through the
 * subclass. Root modules get a fresh marshaller and piggyback manager, while children created
 * through RemoteApplicationModuleImpl pass in their parent's pair. Subclasses supply the platform
 * name, the default server class, and how servants are exported and unexported.
 */
package oracle.jbo.server.remote.corba;

import java.lang.reflect.Constructor;

import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.remote.SessionInfo;
import oracle.jbo.common.remote.corba.ClientAuthenticationException;
import oracle.jbo.common.remote.corba.RemoteApplicationModule;
import oracle.jbo.common.remote.corba.RemoteApplicationModuleHomePOA;
import oracle.jbo.common.remote.corba.RemoteJboException;
import oracle.jbo.server.ApplicationModuleDefImpl;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.SessionImpl;
import oracle.jbo.server.remote.ObjectMarshallerImpl;
import oracle.jbo.server.remote.PiggybackManager;

import org.omg.PortableServer.Servant;

// ---------------------------------------------------------------------
// ---    File: RemoteApplicationModuleHomeImpl
// ---------------------------------------------------------------------
/**
 *  Base implementation of RemoteApplicationModuleHomePOA.
 */
public abstract class RemoteApplicationModuleHomeImpl 
                               extends RemoteApplicationModuleHomePOA
{
  /**
   * Definition name used for every root module this home creates; it is also published as the home
   * name.
   */
  private String mAmDefName; // Name of the App Module Definition

  // The following methods differ per platform
  protected abstract String       getPlatform();
  /**
   * Makes the servant reachable and returns its remote reference; it is called between preConnect
   * and postConnect.
   */
  protected abstract RemoteApplicationModule   exportAppModuleServant(Servant servant);
  /**
   * Called by RemoteApplicationModuleImpl.riRemove between that module's disconnect hooks.
   */
  protected abstract void               unExportAppModuleServant(Servant servant);
  protected abstract String       getDefaultServerClassName();

  public RemoteApplicationModuleHomeImpl(String amDefName)
  {
    mAmDefName = amDefName;
  }

  // Methods
  public RemoteApplicationModule create(SessionInfo connectionInfo)
                             throws RemoteJboException, ClientAuthenticationException
  {
    ApplicationModuleImpl appModule = null;
    try
    {
      // If session or module creation fails, appModule stays null, so the exception is piggybacked
      // with a null locale.
      SessionImpl session = SessionImpl.init(connectionInfo.getContextEnvironment());
      appModule = ApplicationModuleImpl.createRootApplicationModule(mAmDefName, session);
      return createRemoteApplicationModule(appModule);
    }
    catch(Exception ex)
    {
      // throwRemoteJboException always throws, so the return null below is not reached.
      RemoteApplicationModuleImpl.throwRemoteJboException(appModule, ex);
    }
    return null;
  }

  /**
   * Root entry point; the null manager and marshaller are replaced inside, because a root module
   * creates its own.
   */
  RemoteApplicationModule createRemoteApplicationModule(ApplicationModuleImpl appModule)
                           throws Exception
  {
    // For child AM's we'll need to share the Marshaller and Piggyback manager of the parent
    return createRemoteApplicationModule(appModule, null, null);
  }
  
  RemoteApplicationModule createRemoteApplicationModule(ApplicationModuleImpl appModule,
                                                        PiggybackManager piggybackMgr,
                                                        ObjectMarshallerImpl marshaller)
                           throws Exception
  {
    String amDefName = appModule.getDefFullName();
    Class serverClass = getServerClass(amDefName);
    RemoteApplicationModuleImpl remoteImpl = (RemoteApplicationModuleImpl)serverClass.newInstance();
 
    // Only need to create Marshaller and Piggyback manager if we're the root AM
    if (appModule.isRoot())
    {
      // For a root, the passed-in pair is discarded and replaced. A non-root module keeps whatever
      // pair the caller supplied, so children must pass their parent's pair.
      marshaller = remoteImpl.createObjectMarshaller();
      piggybackMgr = remoteImpl.createPiggybackManager(marshaller);
      marshaller.setSvcMsgManager(piggybackMgr);
    }

    Servant servant = null;
    // The tie class needs a public constructor taking the remote interface type, and the server
    // instance must implement that interface; otherwise the reflective construction fails with an
    // exception.
    Class tieClass = remoteImpl.getTieClass();
    Diagnostic.ASSERT(tieClass != null, "TieClass is null for {0}", 
                            new Object[] {serverClass.getName()});
    Class remoteInterfaceClass = remoteImpl.getRemoteInterfaceClass();
    Diagnostic.ASSERT(remoteInterfaceClass != null, "RemoteInterfaceClass is null for {0}", 
                            new Object[] {serverClass.getName()});
    Constructor c = tieClass.getConstructor(remoteInterfaceClass);
    Diagnostic.ASSERT(remoteInterfaceClass.isInstance(remoteImpl), 
                            "{0} doesn't implement {1}",
                            new Object[] {serverClass.getName(), remoteInterfaceClass.getName()});
    // The tie servant forwards incoming remote calls to remoteImpl.
    servant = (Servant)c.newInstance(remoteImpl);
    // This class is also the RemoteApplicationModule bridge
    remoteImpl.initialize(appModule, marshaller, piggybackMgr, servant, this);
        
    Diagnostic.println("Registering ApplicationModule[" + amDefName + "]");
    // The hooks bracket the export, so subclasses can act before and after the module becomes
    // reachable.
    remoteImpl.preConnect();
    RemoteApplicationModule remoteObjectRef = exportAppModuleServant(servant);
    remoteImpl.postConnect();
    Diagnostic.println("ApplicationModule:[" + amDefName + "] is ready");
    return remoteObjectRef;
  }

  /**
   * Uses the same rule as the co-located variant: the reserved name or a missing platform entry
   * both yield the subclass's default server class.
   */
  private Class getServerClass(String amDefName) throws Exception
  {
    String serverClassName = null;
  
    if (amDefName.equals("$DefaultAppModule"))
    {
      serverClassName = getDefaultServerClassName();
    }
    else
    {
      serverClassName = ApplicationModuleDefImpl.findDefObject(amDefName)
                            .getServerClassName(getPlatform());
    }
    if (serverClassName == null)
    {
      serverClassName = getDefaultServerClassName();
    }
    return JBOClass.forName(serverClassName);
  }
  
  public String getPublishedHomeName()
  {
    return mAmDefName;
  }


}
