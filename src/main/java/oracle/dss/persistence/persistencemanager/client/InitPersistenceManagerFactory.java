package oracle.dss.persistence.persistencemanager.client;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import oracle.dss.appmodule.client.BISession;
import oracle.dss.appmodule.client.JboContainer;
import oracle.dss.bicontext.BINoInitialContextException;
import oracle.dss.persistence.LocaleHelper;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.persistence.persistencemanager.common.PersistenceManager;
import oracle.dss.persistence.persistencemanager.common.PersistenceNameParserImpl;
import oracle.dss.persistence.persistencemanager.server.PersistenceManagerObjectImpl;
import oracle.dss.persistence.resource.PersistenceClientBundle;
import oracle.dss.persistence.resource.PersistenceCommonBundle;
import oracle.dss.security.BIUser;
import oracle.dss.util.ErrorHandler;

/**
 * <b>INTERNAL USE ONLY</b> Business Intelligence API for Java specific implementation
 * of the InitialContextFactory class.
 */

public class InitPersistenceManagerFactory implements InitialContextFactory {

  /**
   * <b>INTERNAL USE ONLY</b> Get a new context for the Business Intelligence persistence manager
   * @param environment hastable containing environment variables for the new context
   * @return a new context for the Business Intelligence persistence manager
   * @exception NamingException if a naming exception is encountered
   */

  public Context getInitialContext(Hashtable environment)
    throws NamingException {

    // Locale used for error messages until the session locale is known
    Locale loc = null;
    Object returnObject = null;

    // The locale is read before the session is known, so that errors raised before the session
    // locale is resolved still come out localized. A value that is not a Locale fails this cast
    // outside the try, so it is not wrapped as 14053.
    if (environment.containsKey("persistence_locale")) {
      loc = (Locale)environment.get("persistence_locale");
    } else {
      loc = Locale.getDefault();
    }

    PersistenceManagerObjectImpl persistenceManagerObject;
    try {
      // Get the session object
      BISession session = (BISession) environment.get("session");
      // A ready manager stored under "existConnection" is returned as is, with no session needed.
      // Any other non-null value there is rejected.
      if (environment.get("existConnection") != null) {
        returnObject = environment.get("existConnection");
        if (returnObject != null && returnObject instanceof PersistenceManager) {
          return (PersistenceManager) returnObject;
        } else {
          throw new BINoInitialContextException(PersistenceCommonBundle.class, "14053", null, loc, null);
        }
      } else if (session == null) {
        throw new BINoInitialContextException(PersistenceClientBundle.class, "14000", null, loc, null);
      }

      // Grab the error handler.
      ErrorHandler sessionErrorHandler = session.getErrorHandler();
      ErrorHandler inputErrorHandler = null;
      // The caller's handler is taken out of the table and stored back through putInGlobalEnv. It
      // wins over the session handler, and nothing is stored when both are null.
      if (environment.containsKey("persistence_errorhandler")) {
        inputErrorHandler = (ErrorHandler)environment.get("persistence_errorhandler");
        environment.remove("persistence_errorhandler");
      }

      ErrorHandler applicationHandler = (inputErrorHandler == null ? sessionErrorHandler : inputErrorHandler);
      if (applicationHandler != null)
        PSRUtilities.putInGlobalEnv(environment, "persistence_errorhandler", applicationHandler);

      // Grab the locale
      Locale sessionLocale = session.getLocale();
      Locale inputLocale = null;
      if (environment.containsKey("persistence_locale")) {
        inputLocale = (Locale)environment.get("persistence_locale");
        environment.remove("persistence_locale");
      }
      // This reassigns the error-message locale as well. An environment locale wins over the
      // session locale, and if both are null no locale helper is stored.
      loc = (inputLocale == null ? sessionLocale : inputLocale);
      if (loc != null)
        PSRUtilities.putInGlobalEnv(environment, "locale_helper", new LocaleHelper(PersistenceClientBundle.class.getName(), loc));

      // Set the biuser in the environment
      BIUser biUser = session.getBIUser();
      if (biUser != null && biUser.getName() != null)
        environment.put(Context.SECURITY_PRINCIPAL, biUser.getName());

      // Set an application name
      String applicationName = session.getApplicationName();
      if (applicationName != null) {
        environment.put("app_name", applicationName);
      }

      //Do not pass the session object into the environment table
      Hashtable cloneEnv = (Hashtable)(environment.clone());
      cloneEnv.remove("session");

      // Resolve the JboContainers in the environment hashtable
      resolveEnvironment(cloneEnv);

      // Activate the session object
      session.activate();

      // Create a new PersistenceManagerObject to service the client.
      persistenceManagerObject = new PersistenceManagerObjectImpl(session);

      // Initialize the newly created PersistenceManagerObject
      persistenceManagerObject.init(new Object[]{cloneEnv});
      environment.put("session", session);
    } catch (Exception e) {
        // Every failure is rethrown as 14053 in the locale resolved so far, with the original as
        // cause. That includes the two checks above, so 14000 reaches the caller only as a cause.
        throw new BINoInitialContextException(PersistenceCommonBundle.class, "14053", null, loc, e);
    }

    // Create a new PersistenceManagerImpl to serve the client
    return(new PersistenceManagerImpl(PersistenceNameParserImpl.parseName(""), environment, persistenceManagerObject));
  }

  /**
   * <b>INTERNAL USE ONLY</b> Resolve any JboContainers in this hashtable
   * into the component objects they wrap.
   */

  private void resolveEnvironment(Hashtable environment) {

    if (environment == null) return;

    // Replacing the value of an existing key adds no key, so each key is visited once.
    Enumeration envKeys = environment.keys();
    while (envKeys.hasMoreElements()) {
      Object key = envKeys.nextElement();
      Object value = environment.get(key);
      if (value instanceof JboContainer) {
        environment.put(key, ((JboContainer)value).getComponentObject());
      }
    }
  }
}
