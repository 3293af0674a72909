/*
 * Logs a user in through JAAS with the name and password held in an environment Hashtable, and
 * keeps the login state in that same table. authenticateUser does its work only while the table's
 * jbo.security.authorized entry is missing or "false". It delegates to authenticate, which caches
 * a LoginContext and its callback handler in the table under fixed keys and returns the matched
 * principal name. logout closes that context, removes both cached entries and sets the flag back
 * to "false", so the next authenticateUser call authenticates again.
 */
package oracle.jbo.common;

import java.net.URL;
import java.net.URLClassLoader;
import java.security.Principal;
import java.util.Hashtable;
import java.util.Iterator;

import javax.naming.Context;
import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import oracle.jbo.JboException;

/**
 *  Handles logging in as a "user" when a user name and password have
 *  been passed in via the environment hashtable.
 */
public class UserAznUtil {

    /**
     * JAZN_JAR and JAZN_XML together locate the configuration file beside the jar that holds the
     * realm login module; see setLoginConfigSystemProperty.
     */
    final static String JAZN_CONFIG = "oracle.security.jazn.config";
    final static String JAZN_LOGINMODULE = "oracle.security.jazn.realm.RealmLoginModule";
    final static String JAZN_JAR = "jazn.jar";
    final static String JAZN_XML = "config/jazn.xml";
    final static String LOGINCONTEXT = "javax.security.auth.login.LoginContext";
    /**
     * The handler key is the context key with ".handler" appended, so the two entries are stored
     * and removed as a pair.
     */
    final static String LOGINHANDLER = LOGINCONTEXT + ".handler";

    /**
     * Does nothing once jbo.security.authorized is "true". Otherwise the enforce setting decides:
     * "Test" tries a login and continues on failure, "Must" throws message 33021 with the
     * principal name on failure, and any other value skips the login. Unless it throws, the flag
     * is then set to "true".
     */
    public static void authenticateUser(Hashtable env) {
        String s = (String)env.get("jbo.security.authorized");
        if (s == null || "false".equals(s)) {
            String enforce = (String)env.get(PropertyMetadata.ENV_SECURITY_ENFORCE.getName());
            if ("Test".equals(enforce) || "Must".equals(enforce) ) {
                String p = authenticate(env);
                if (p==null && "Must".equals(enforce)) {
                    throw new JboException(CommonMessageBundle.class, "33021",new Object[] { env.get(Context.SECURITY_PRINCIPAL)});
                }
                else if (p!=null) {
                    // A successful match records the principal name under the user-principal
                    // property.
                    env.put(PropertyMetadata.USER_PRINCIPAL.getName(), p);
                }
            }
            env.put("jbo.security.authorized","true");
        }
    }

    /**
     *  Authenticate a user via a JAAS login context, using the user name and password supplied in the
     *  passed-in hash table.
     *  @return authenticated user name, or null if authentication fails.
     */
    public static String authenticate(Hashtable env) {

        // ensure we have a valid login context, creating it if necessary
        LoginContext lc = null;
        UserAznCallbackHandler handler = null;
        boolean login = false;
            try {
                String loginModuleStr = (String)env.get(PropertyMetadata.ENV_SECURITY_LOGINMODULE.getName());
                // When no login module name is configured, this default name is used, and only
                // this name makes setLoginConfigSystemProperty set the JAZN config path.
                if (loginModuleStr == null) {
                    loginModuleStr = "oracle.security.jazn.tools.Admintool";
                }
                setLoginConfigSystemProperty(loginModuleStr);
                // A LoginContext already stored in env is reused. Otherwise a new one is created
                // with a fresh handler and both are stored, so later calls on the same env share
                // them.
                lc = (LoginContext)env.get(LOGINCONTEXT);
                if (lc == null) {
                    // use our own callback handler that takes user name and password
                    // from the environment hashtable.
                    handler = new UserAznCallbackHandler();
                    lc = new LoginContext(loginModuleStr, handler);
                    env.put(LOGINCONTEXT, lc);
                    env.put(LOGINHANDLER, handler);
                }
                // the handler of this env's login context takes its current user name and password
                handler = (UserAznCallbackHandler)env.get(LOGINHANDLER);
                if (handler != null) {
                    handler.setUsername((String)env.get(Context.SECURITY_PRINCIPAL));
                    handler.setPassword((String)env.get(Context.SECURITY_CREDENTIALS));
                }
            } catch (LoginException le) {
            } catch (SecurityException se) {
            } catch (Exception e) {
                //Ignore exception e
            }

        // Setup exceptions are swallowed above; lc is null here only when setup failed before a
        // context was found or created, and then no login is tried and null is returned.
        if (lc != null) {
            try {
                // A failed login is only reported through Diagnostic; login stays false and the
                // method returns null.
                lc.login();
                login = true;
            }   catch (LoginException le) {
                Diagnostic.println("Authentication failed:");
                Diagnostic.println("  " + le.getMessage());
            }
        }
        String username = null;
        if (login) {
            Diagnostic.println("Authentication succeeded!");
            Subject subject = lc.getSubject();
            Iterator iterator = subject.getPrincipals().iterator();
            String lcUser = (String)env.get(Context.SECURITY_PRINCIPAL);
            while (iterator.hasNext()) {
                Principal principal = (Principal)iterator.next();
                String name = principal.getName();
                int sepIndex = name.indexOf("/");
                // A principal named realm/user matches on the part after the first slash, and any
                // principal also matches when its full name equals the user. For example, with
                // user scott the name realm/scott matches and is returned whole. A slash at
                // position 0 is not a separator, and if nothing matches, null is returned even
                // after a successful login.
                if ((sepIndex > 0 && lcUser.equals(name.substring(sepIndex+1))) || lcUser.equals(name)) {
                    username = name;
                    break;
                }
            }
        }
        return username;
    }

    /**
     * Acts only for the default module name. It scans the URLs of the realm login module's class
     * loader for the first file ending in jazn.jar and points the JAZN config property at
     * config/jazn.xml in the same place, for example /lib/jazn.jar becomes /lib/config/jazn.xml. A
     * class loader that is not a URLClassLoader, or no matching URL, leaves the property alone,
     * and exceptions are ignored.
     */
    static void setLoginConfigSystemProperty(String loginModuleStr) {
        if (loginModuleStr.equals("oracle.security.jazn.tools.Admintool")) {
          try {
            ClassLoader cl = Class.forName(JAZN_LOGINMODULE).getClassLoader();
            if (cl instanceof URLClassLoader) {
                URL urla[] = ((URLClassLoader)cl).getURLs();
                 for (int i = 0; i < urla.length; i++) {
                    String fname = urla[i].getFile();
                    if (fname.endsWith(JAZN_JAR)) {
                        fname = fname.substring(0, fname.indexOf(JAZN_JAR)) + JAZN_XML;
                        JboEnvUtil.setSystemProperty(JAZN_CONFIG, fname);
                        return;
                    }
                }
            }
          }catch (Exception e) {}
        }
    }

    /**
     *  Log out the login context stored in the environment hashtable.
     */
    public static void logout(Hashtable env) {
        // Without a stored context nothing changes, not even the authorized flag.
        LoginContext lc = (LoginContext)env.get(LOGINCONTEXT);
        if (lc != null) {
          try{
            Subject subject = lc.getSubject();
            for(Iterator iterator = subject.getPrincipals().iterator(); iterator.hasNext();)
            {
                Principal principal = (Principal)iterator.next();
            }
            lc.logout();
          }catch (LoginException le) {
              Diagnostic.println("Logout failed:");
              Diagnostic.println("  " + le.getMessage());
          }
          // These steps run even after a failed logout, so the cached entries are always removed
          // and the flag reset once a context was found.
          env.remove(LOGINCONTEXT);
          env.remove(LOGINHANDLER);
          env.put("jbo.security.authorized","false");
          return ;
        }
    }

}
