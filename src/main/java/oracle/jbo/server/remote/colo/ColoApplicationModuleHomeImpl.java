package oracle.jbo.server.remote.colo;

import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.jbo.ApplicationModule;
import oracle.jbo.ApplicationModuleCreateException;
import oracle.jbo.ApplicationModuleHome;
import oracle.jbo.JboContext;
import oracle.jbo.JboException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JboHome;
import oracle.jbo.common.colo.ColoApplicationModuleImpl;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.SessionImpl;

// ===================================================================
/**
 * JboHome implementation for Application Modules Relies on Location
 * Co-location for supporting remote capabilities of a given Application Module
 */
// ===================================================================
public class ColoApplicationModuleHomeImpl extends JboHome
  implements ApplicationModuleHome
{
  // Members
  private String mAMDefName; // Name of the App Module Definition
  private SessionImpl mSession; // SessionImpl Instance used for the connection
  // between the patners

  // Constructor
  public ColoApplicationModuleHomeImpl(JboContext context, String amDefName) throws NamingException
  {
    super(context);
    mAMDefName = amDefName;
    // The session is opened once, here, and every create() on this home reuses it, so all
    // application modules from one home share a single SessionImpl.
    createSession();
  }

  // Methods
  /**
   * Creates an Application Module Returns client partner
   */
  public ApplicationModule create() throws ApplicationModuleCreateException
  {
    try
    {
      Hashtable env = getEnvironment();
      ColoApplicationModuleImpl amImpl;
      ApplicationModuleImpl appImpl;
      ServerApplicationModuleImpl serverAM;

      appImpl = ApplicationModuleImpl.createRootApplicationModule(mAMDefName, mSession);
     
      // A null parent makes the server side a root, so it builds its own marshaller and piggyback
      // manager instead of borrowing them.
      serverAM = ServerApplicationModuleImpl.createServerApplicationModule(null, appImpl);
     
      amImpl = ColoApplicationModuleImpl.createClientApplicationModule(serverAM);
      // The client partner gets the home's own environment, not the clone handed to the session.
      amImpl.init(env);
      return amImpl;
    }
    catch (JboException ex)
    {
      // Propagate JboExceptions as is 
      throw ex;
    }
    catch (Exception ex)
    {
      // Wrap all other exceptions into XXXCreateExceptions 
      throw new ApplicationModuleCreateException(ex);
    }
  }


  // Creates a Session to be used between the connected Application Modules
  private void createSession() throws NamingException
  {
    // SessionImpl.init works on a shallow copy, so entries it adds or removes in its table do not
    // change the home's environment.
    Hashtable env = (Hashtable)getEnvironment().clone();
    mSession = SessionImpl.init(env);
    if (Diagnostic.isOn())
    {
      Diagnostic.println("Connected to Oracle JBO Server - Version: "
                         + mSession.getVersion());
    }
  }
}
