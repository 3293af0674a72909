/*
 * Wraps a server-side ApplicationModuleImpl, the adaptee, so it can be driven in-process through
 * the AppModuleRequestHandler interface. createServerApplicationModule looks up the wrapper class
 * named by the definition for the COLO platform, creates it reflectively, and attaches the adaptee
 * through initAM. A root wrapper creates the object marshaller and piggyback manager, and each
 * child made through riCreateApplicationModule or riFindApplicationModule reuses its parent's
 * pair, so a whole tree shares one message channel. Requests arrive as service messages through
 * the synchronized riSync. Failures in the ri methods go through processException, which packs the
 * exception into a piggyback stream thrown as ExceptionMarshaller.
 */
package oracle.jbo.server.remote.colo;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

import oracle.jbo.JboException;
import oracle.jbo.common.AppModuleRequestHandler;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboServiceMessage;
import oracle.jbo.common.PiggybackOutput;
import oracle.jbo.common.SvcMsgResponseException;
import oracle.jbo.common.colo.ExceptionMarshaller;
import oracle.jbo.common.ws.WSApplicationModuleImpl;
import oracle.jbo.server.ApplicationModuleDefImpl;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.remote.AbstractRemoteApplicationModuleImpl;
import oracle.jbo.server.remote.ObjectMarshallerImpl;
import oracle.jbo.server.remote.PiggybackManager;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;

// ---------------------------------------------------------------------
// ---    File: ServerApplicationModuleImpl
// ---------------------------------------------------------------------
/**
 *  Server side of a co-located ApplicationModuleImpl.
 *  The real implementations of all ServerApplicationModule stuff
 *  delegate to a ApplicationModuleImpl object.
 *  ServerApplicationModuleImpl simply handles piggyback processing.
 */
public class ServerApplicationModuleImpl
  extends AbstractRemoteApplicationModuleImpl
  implements AppModuleRequestHandler
{
  /**
   * Platform key passed to the definition's getServerClassName lookup, so a definition can name
   * its own wrapper class for co-located use.
   */
  protected static final String getPlatform()
  {
    return "COLO";
  }
  
  /**
   * Used by the reflective newInstance in createServerApplicationModule; the instance has no
   * adaptee until initAM runs.
   */
  protected ServerApplicationModuleImpl()
  {
  }
  
  /**
   * Passing null as parent makes this wrapper a root with its own marshaller and piggyback
   * manager.
   */
  public ServerApplicationModuleImpl(ServerApplicationModuleImpl parent,
                                     ApplicationModuleImpl adaptee)
  {
    initAM(parent, adaptee);
  }
    
  protected static String getDefaultServerClassName()
  {
    return ServerApplicationModuleImpl.class.getName();
  }

  /**
   * Both the reserved name $DefaultAppModule and a definition that names no class for this
   * platform fall back to the default wrapper, so a null class name never reaches
   * JBOClass.forName.
   */
  protected static Class getServerClass(String amDefName) throws Exception
  {
    String serverClassName = null;
    
    if (amDefName.equals("$DefaultAppModule"))
    {
      serverClassName = getDefaultServerClassName();
    }
    else
    {
      // Only this branch consults the definition object, found by its full name.
      serverClassName = ApplicationModuleDefImpl.findDefObject(amDefName)
                          .getServerClassName(getPlatform());
    }
    if (serverClassName == null)
    {
      serverClassName = getDefaultServerClassName();
    }
    return JBOClass.forName(serverClassName);
  }
   
  protected static ServerApplicationModuleImpl 
    createServerApplicationModule( ServerApplicationModuleImpl parent,
                                   ApplicationModuleImpl adaptee)
  {
    try
    {
      Class amClass = getServerClass(adaptee.getDefFullName());
      // The cast requires the configured class to extend ServerApplicationModuleImpl; a
      // ClassCastException here is caught below and wrapped like any other failure.
      ServerApplicationModuleImpl serverAM =  
                 (ServerApplicationModuleImpl)amClass.newInstance();
      serverAM.initAM(parent, adaptee);
      return serverAM;
    }
    catch(Exception ex)
    {
      Throwable t = ex;
      // An InvocationTargetException is unwrapped so the JboException carries the cause thrown
      // inside the invoked code; any other exception is wrapped as it is.
      if (ex instanceof InvocationTargetException)
      {
        t = ((InvocationTargetException)ex).getTargetException();
      }
      throw new JboException(t);      
    }
  }

  protected void initAM(ServerApplicationModuleImpl parent,
                        ApplicationModuleImpl adaptee)
  {
    setAdaptee(adaptee);
    // Children share the parent's marshaller and message manager, so piggybacked output from every
    // module in one tree flows through a single channel.
    if (parent != null)
    {
      // if we are a child we use our parent's instances of the marshaller and piggybackMgr
      setMarshaller(parent.getMarshaller());
      setSvcMsgManager(parent.getSvcMsgManager());
    }
    else
    {
      // if we are the root we create the marshaller and piggybackMgr.
      ObjectMarshallerImpl marshaller = createObjectMarshaller();
      // The manager is built with the marshaller and then registered back into it, so the two
      // refer to each other.
      PiggybackManager piggybackMgr = createPiggybackManager(marshaller);
      marshaller.setSvcMsgManager(piggybackMgr);
      setMarshaller(marshaller);
      setSvcMsgManager(piggybackMgr);
    }
    // Runs for root and child alike; for a child this sets the shared manager again, which stays
    // consistent with isLocal returning true.
    getSvcMsgManager().setLocal(true);
  }

  public boolean isLocal()
  {
    return true;
  }

  public String riGetClientProxyClassName()
  {
    // for local there is no client proxy (this is the real thing)
    return getClientProxyClassName();
  }

  // ============ AppModuleRequestHandler API ============
  public AppModuleRequestHandler riCreateApplicationModule(
    String amDefName, String configurationName) throws ExceptionMarshaller
  {
    try
    {
      // The child is created at adaptee level and then wrapped with this instance as parent, so it
      // inherits the shared marshaller and manager.
      ApplicationModuleImpl amImpl = createApplicationModule(amDefName, configurationName);
      return ServerApplicationModuleImpl.createServerApplicationModule(this, amImpl);
    }
    catch (Exception ex)
    {
      // In this class processException always throws, so the return null after the catch is
      // reached only if a subclass overrides it without throwing.
      processException(ex);
    }
    return null;
  }

  public ResponseValues riGetApplicationModuleInfoNew() throws ExceptionMarshaller
  {
    try
    {
      return super.getApplicationModuleInfo();
    }
    catch (Exception ex)
    {
      processException(ex);
    }
    return null;
  }

  public AppModuleRequestHandler riFindApplicationModule(String configName) throws ExceptionMarshaller
  {
    try
    {
      // When the adaptee finds no match, null is returned without wrapping, so callers must check
      // for it.
      ApplicationModuleImpl amImpl = (ApplicationModuleImpl) getAdaptee().findApplicationModule(configName);
      if (amImpl == null)
        return null;
      else
        return ServerApplicationModuleImpl.createServerApplicationModule(this, amImpl);
    }
    catch (Exception ex)
    {
      processException(ex);
    }
    return null;
  }

  /**
   * Runs the message through riSync, then unmarshals the response in place with this module's
   * marshaller. A JboException passes through unchanged; anything else, including the
   * ExceptionMarshaller from riSync, is wrapped in a JboException.
   */
  public ServiceMessage sendServiceMessage(ServiceMessage message)
  {
    try
    {
      ServiceMessage response = riSync(message);
      ((JboServiceMessage) response).unmarshal(getMarshaller());
      return response;
    }
    catch (JboException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new JboException(ex);
    }
  }

  /**
   * Locks on this wrapper, so two messages to the same module are processed one at a time;
   * separate wrappers lock independently.
   */
  public synchronized ServiceMessage riSync(ServiceMessage message) throws ExceptionMarshaller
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
   * Follows the same pattern as sendServiceMessage: the base class builds the response, it is
   * unmarshalled in place, and non-Jbo exceptions are wrapped.
   */
  public ServiceMessage sendWorkingSetRequests(WSApplicationModuleImpl wsAM,
                                               String name,
                                               Serializable[] requests)
  {
    try
    {
      ServiceMessage response = super.sendWorkingSetRequests(wsAM, name, requests);
      ((JboServiceMessage) response).unmarshal(getMarshaller());
      return response;
    }
    catch (JboException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new JboException(ex);
    }
  }
 
  public void riRemove()
  {
    super.remove();
  }

  /**
   * All exceptions thrown during invocation the methods on ServerApplicationModuleImpl 
   * must be caught in order to perform piggyback processing.
   * @param ex
   * 
   * @throws ExceptionMarshaller
   */
  protected void processException(Exception ex) throws ExceptionMarshaller
  {
    throwExceptionMarshaller(getAdaptee(),ex);
  }
  
  /**
   * Builds a piggyback stream holding one SvcMsgResponseException entry and throws it. The locale
   * comes from the adaptee's session when both the adaptee and the session exist, and is null
   * otherwise, so this also works when failure came before an adaptee was set.
   */
  static void throwExceptionMarshaller(ApplicationModuleImpl adaptee, Exception ex) throws ExceptionMarshaller
  {
    Locale locale = (adaptee != null && adaptee.getSession() != null)?adaptee.getSession().getLocale():null;    
    PiggybackOutput piggybackOut = new PiggybackOutput(locale, adaptee);
    SvcMsgResponseException respEx = new SvcMsgResponseException(null, ex);
    piggybackOut.addEntry(respEx);
    throw new ExceptionMarshaller(piggybackOut.getPiggybackStream());
  }

  private boolean isEmpty(String str)
  {
    return (str == null) || (str.equals(""));
  }

// ------------ Connection lifecycle hooks
  protected void preConnect()
  {
    /* Do nowt */
  }

  /**
   * The connection hooks are empty here; being protected, subclasses may override them.
   */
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

  /**
   * Returns the ResponseValues from the base findApplicationModule directly, whereas
   * riFindApplicationModule returns a wrapped handler.
   */
  public ResponseValues riFindLocalApplicationModule(String configName) throws ExceptionMarshaller
  {
    try
    {
      return super.findApplicationModule(configName);
    }
    catch (Exception ex)
    {
      processException(ex);
    }
    return null;
  }
}
