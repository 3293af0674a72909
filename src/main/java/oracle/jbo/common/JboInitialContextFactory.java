/*
 * Builds the JNDI initial context for the deploy platform named in the environment.
 * getInitialContext reads the platform key through JboEnvUtil and maps it, via the ejbServers
 * table, to an implementation class name. It loads that class with JBOClass and calls its
 * constructor that takes a Hashtable, passing the environment through. An unknown or null
 * platform, or any failure while loading or constructing the class, reaches the caller as a
 * NamingException.
 */
package oracle.jbo.common;

import java.lang.reflect.Constructor;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

public class JboInitialContextFactory implements InitialContextFactory
{
    public Context getInitialContext(Hashtable environment) throws NamingException
    {
        String deployPlatform = JboEnvUtil.getDeployPlatform(environment);
        if (Diagnostic.isOn())
        {
            Diagnostic.println("BC4JDeployPlatform: " + deployPlatform);
        }
        try
        {    
            // The class name lookup runs first, so an invalid platform fails here before any class
            // loading is tried.
            Class contextImplClass = JBOClass.forName(getContextImplClassName(deployPlatform));
            Constructor constructor = contextImplClass.getConstructor(Class.forName("java.util.Hashtable"));
            return (Context)constructor.newInstance(environment);
        } catch (NamingException ne)
        {
            throw ne;
        } catch (Exception e)
        {
            // Class-loading, missing-constructor and reflection failures are all rethrown as
            // NamingException, with the original exception kept as root cause.
            NamingException ne = new NamingException(e.getMessage());
            ne.setRootCause(e);
            throw ne;
        }
    }
    
    /**
     * Pairs a platform key, as it appears in the environment, with the fully qualified class name
     * of that platform's context implementation.
     */
    static class ContextInfo
    {
        public ContextInfo(String name, String path)
        {
            this.name = name;
            this.path = path;
        }

        public String name;
        public String path;
    }
    
    //  The full class name of the BC4J server JNDI factory for each platform type
    private static ContextInfo vbInfo =
        new ContextInfo(
            "VB",
            "oracle.jbo.client.remote.corba.vb.VBrokerInitialContext"
        );
    private static ContextInfo localInfo =
        new ContextInfo(
            "LOCAL",
            "oracle.jbo.server.InitialContextImpl"
        );
    private static ContextInfo coloInfo =
        new ContextInfo(
            "COLO",
            "oracle.jbo.server.remote.colo.ColoInitialContext"
        );
    private static ContextInfo auroraInfo =
        new ContextInfo(
            "8i",
            "oracle.jbo.client.remote.corba.aurora.AuroraInitialContext"
        );
    private static ContextInfo ejbInfo =
        new ContextInfo(
            "Ejb",
            "oracle.jbo.client.remote.ejb.aurora.AuroraEJBInitialContext"
        );
    private static ContextInfo wlsInfo =
        new ContextInfo(
            "EjbWls",
            "oracle.jbo.client.remote.ejb.wl.WLEJBInitialContext"
        );
    private static ContextInfo iasInfo =
        new ContextInfo(
            "EjbIas",
            "oracle.jbo.client.remote.ejb.ias.InitialContextImpl"
        );
    /**
     * Lookup table searched by getContextImplClassName. Keys are distinct, so their order does not
     * change the result.
     */
    private static ContextInfo ejbServers[] =
        new ContextInfo[] { vbInfo, iasInfo, auroraInfo, ejbInfo, localInfo, coloInfo, wlsInfo };
        
    private static String getContextImplClassName(String deployPlatform)
        throws NamingException
    {
        if (deployPlatform != null)
        {
            for (int index = 0; index < ejbServers.length; index++)
            {
                // The match is exact and case-sensitive: "local" does not select the "LOCAL"
                // entry.
                if (deployPlatform.compareTo(ejbServers[index].name) == 0)
                {
                    return ejbServers[index].path;
                }
            }
        }
        
        // Reached for a null platform or for a key that matches no table entry.
        throw new NamingException("Invalid platform ");
    }
}
