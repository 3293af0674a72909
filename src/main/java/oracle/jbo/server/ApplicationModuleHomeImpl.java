/*
 * Creates root application modules for one definition name, all sharing a single session built
 * from the context's environment when the home is constructed.
 */
package oracle.jbo.server;

import javax.naming.NamingException;

import oracle.jbo.ApplicationModule;
import oracle.jbo.ApplicationModuleCreateException;
import oracle.jbo.ApplicationModuleHome;
import oracle.jbo.JboContext;
import oracle.jbo.JboException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JboHome;

class ApplicationModuleHomeImpl extends JboHome implements ApplicationModuleHome {

  private String mAmDefName;
  private SessionImpl mSession;

  public ApplicationModuleHomeImpl(JboContext context, String amDefName) throws NamingException {
    super(context);
    mAmDefName = amDefName;
    // The session must exist before create() runs, because each root module made here is handed
    // this same session.
    createSession();
  }

  public ApplicationModule create() throws ApplicationModuleCreateException {
    try {
      return ApplicationModuleImpl.createRootApplicationModule(mAmDefName, mSession);
    }
    catch (JboException e) {
      throw e;
    }
    catch (Exception e) {
      throw new ApplicationModuleCreateException(e);
    }
  }

  private void createSession() throws NamingException {
    mSession = SessionImpl.init(getEnvironment());
    if (Diagnostic.isOn()) {
      Diagnostic.println("Connected to Oracle JBO Server - Version: " + mSession.getVersion());
    }
  }
}
