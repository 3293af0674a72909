/*
 * Base server object behind a CORBA application module; it wraps an ApplicationModuleImpl adaptee
 * and serves the RemoteApplicationModuleOperations calls. The home creates it reflectively, builds
 * a tie servant from getTieClass and getRemoteInterfaceClass, then calls initialize to attach the
 * adaptee, marshaller, piggyback manager, servant and home. Child modules are created through the
 * stored home with this module's marshaller and manager. The ri methods send failures through
 * processException, which packs the exception into a piggyback stream thrown as
 * RemoteJboException, and riRemove unexports the servant through the home.
 */
package oracle.jbo.server.remote.corba;

import java.util.Locale;

import oracle.jbo.common.ObjectMarshaller;
import oracle.jbo.common.PiggybackOutput;
import oracle.jbo.common.SvcMsgResponseException;
import oracle.jbo.common.remote.ObjectHandle;
import oracle.jbo.common.remote.corba.RemoteApplicationModule;
import oracle.jbo.common.remote.corba.RemoteApplicationModuleOperations;
import oracle.jbo.common.remote.corba.RemoteJboException;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.remote.AbstractRemoteApplicationModuleImpl;
import oracle.jbo.server.remote.ObjectMarshallerImpl;
import oracle.jbo.server.remote.PiggybackManager;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;

import org.omg.PortableServer.Servant;

// ---------------------------------------------------------------------
// ---    File:   RemoteApplicationModuleImpl
// ---------------------------------------------------------------------
/**
 * Base class of Business Components remote Server
 */
public abstract class RemoteApplicationModuleImpl
  extends AbstractRemoteApplicationModuleImpl
  implements RemoteApplicationModuleOperations
{
  /**
   * Tie servant exported for this module. It is non-null while exported, and riRemove clears it.
   */
  private Servant        mTiedObject;
  /**
   * Set only by initialize. Child creation and removal dereference it, so both need initialize to
   * have run.
   */
  private RemoteApplicationModuleHomeImpl mHome;

  /**
   * Loaded by name in the constructors; subclasses can replace either with the setters before the
   * home reads them.
   */
  private Class              mTieClass = null;
  private Class              mRemoteInterfaceClass = null;

  public RemoteApplicationModuleImpl()
  {
    mHome = null;
    try
    {
      // Any failure while loading, checked or not, is rethrown unchanged through rethrow.
      mTieClass = Class.forName("oracle.jbo.common.remote.corba.RemoteApplicationModulePOATie");
      mRemoteInterfaceClass = Class.forName("oracle.jbo.common.remote.corba.RemoteApplicationModuleOperations");
    }
    catch(Throwable ex)
    {
      throw rethrow(ex);
    }
  }

  public RemoteApplicationModuleImpl(ApplicationModuleImpl adaptee)
  {
    super(adaptee);
    mHome = null;
    try
    {
      mTieClass = Class.forName("oracle.jbo.common.remote.corba.RemoteApplicationModulePOATie");
      mRemoteInterfaceClass = Class.forName("oracle.jbo.common.remote.corba.RemoteApplicationModuleOperations");
    }
    catch(Throwable ex)
    {
      throw rethrow(ex);
    }
  }
  
  /**
   * Overridden with the same behaviour so the home, which is in this package, can call the
   * protected factories.
   */
  protected ObjectMarshallerImpl createObjectMarshaller()
  {
    return super.createObjectMarshaller();
  }

  protected PiggybackManager createPiggybackManager(ObjectMarshaller marshaller)
  {
    return super.createPiggybackManager(marshaller);
  }
  
  /**
   * The home calls this once per module, after building the servant and before exporting it.
   */
  void initialize(ApplicationModuleImpl adaptee,
                  ObjectMarshallerImpl marshaller,
                  PiggybackManager piggybackMgr,
                  Servant tiedObject, 
                  RemoteApplicationModuleHomeImpl home)
  {
    setAdaptee(adaptee);
    setMarshaller(marshaller);
    setSvcMsgManager(piggybackMgr);
    mTiedObject = tiedObject;
    mHome = home;
  }

  public String riGetClientProxyClassName() throws RemoteJboException
  {
    try
    {
      return super.getClientProxyClassName();
    }
    catch (Exception ex)
    {
      processException(ex);
    }
    return null;
  }

  public RemoteApplicationModule riCreateApplicationModule(
    String amDefName, String configurationName)
    throws RemoteJboException
  {
    try
    {
      // The child is registered through the home, which exports a new servant for it.
      ApplicationModuleImpl amImpl = createApplicationModule(amDefName, configurationName);
      // Child AMs share this AM's marshaller and piggyback manager
      return mHome.createRemoteApplicationModule(amImpl,getSvcMsgManager(),getMarshaller());
    }
    catch (Exception ex)
    {
      processException(ex);
    }
    return null;
  }

  public ObjectHandle riGetApplicationModuleInfo() throws RemoteJboException
  {
    // Always throws UnsupportedOperationException directly, not through processException, so no
    // piggyback stream is built.
    throw new UnsupportedOperationException("riGetApplicationModuleInfo");
  }
  
  public RemoteApplicationModule riFindApplicationModule(String configurationName) throws RemoteJboException
  {
    try
    {
      ApplicationModuleImpl amImpl = (ApplicationModuleImpl) getAdaptee().findApplicationModule(configurationName);
      if (amImpl == null)
        return null;
      // Child AMs share this AM's marshaller and piggyback manager
      return mHome.createRemoteApplicationModule(amImpl,getSvcMsgManager(),getMarshaller());
    }
    catch (Exception ex)
    {
      processException(ex);
    }
    return null;
  }

  /**
   * Locks on this object, so messages to one module are processed one at a time.
   */
  public synchronized ServiceMessage riSync(ServiceMessage message) throws RemoteJboException
  {
    try
    {
      return super.sync(message);
    }
    catch (Exception ex)
    {
      processException(ex);
    }
    return null;
  }
 
  /**
   * Base removal runs first. The servant is unexported at most once, because mTiedObject is nulled
   * afterwards and a second call skips the block.
   */
  public void riRemove()
  {
    super.remove();
    if (mTiedObject != null)
    {
      preDisconnect();
      mHome.unExportAppModuleServant(mTiedObject);
      postDisconnect();
      mTiedObject = null;
    }
  }
  
  /**
   * All exceptions thrown during invocation the methods on RemoteApplicationModuleImpl 
   * must be caught in order to perform piggyback processing.
   * @param ex
   * 
   * @throws RemoteJboException
   */
  protected void processException(Exception ex) throws RemoteJboException
  {
    throwRemoteJboException(getAdaptee(),ex);
  }
  
  /**
   * Packs one SvcMsgResponseException into a piggyback stream and throws it. The locale is null
   * when the adaptee or its session is missing, as in a failed create.
   */
  static void throwRemoteJboException(ApplicationModuleImpl adaptee, Exception ex) throws RemoteJboException
  {
    Locale locale = (adaptee != null && adaptee.getSession() != null)?adaptee.getSession().getLocale():null;    
    PiggybackOutput piggybackOut = new PiggybackOutput(locale, adaptee);
    SvcMsgResponseException respEx = new SvcMsgResponseException(null, ex);
    piggybackOut.addEntry(respEx);
    throw new RemoteJboException(piggybackOut.getPiggybackStream());
  }

  private boolean isEmpty(String str)
  {
    return (str == null) || (str.equals(""));
  }
  
  protected Class getTieClass()
  {
    return mTieClass;
  }
  
  protected void setTieClass(Class tieClass)
  {
    mTieClass = tieClass;
  }
  
  protected Class getRemoteInterfaceClass()
  {
    return mRemoteInterfaceClass;
  }
  
  protected void setRemoteInterfaceClass(Class remoteInterfaceClass)
  {
    mRemoteInterfaceClass = remoteInterfaceClass;
  }
  
  /**
   * Returns null here; the home's server-class lookup uses the home's own getPlatform, not this
   * method.
   */
  protected String getPlatform()
  {
    return null;
  }
 
  protected void preConnect()
  {
    /* Do nowt */
  }

  protected void preDisconnect()
  {
    /* Do nowt */
  }

  protected void postConnect()
  {
    /* Do nowt */
  }

  protected void postDisconnect()
  {
    /* Do nowt */
  }
  
  protected Servant getTiedServant()
  {
    return mTiedObject;
  }
  
  /**
   * Passes the base findApplicationModule values straight back rather than exporting a child
   * servant.
   */
  public ResponseValues riFindLocalApplicationModule(String configurationName) throws RemoteJboException
  {
    try
    {
      return super.findApplicationModule(configurationName);
    }
    catch (Exception ex)
    {
      processException(ex);
    }
    return null;
  }

  // Rethrows the given throwable unchanged, without wrapping checked exceptions
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The unchecked cast to T lets any throwable, checked ones included, leave without being
    // declared. The RuntimeException return type lets callers write throw rethrow(ex) so the
    // compiler sees that path end.
    throw (T) thrown;
  }
}
