/*
 * Process-wide server that sets up the ORB environment and publishes application module homes
 * through CORBA POAs. Startup parses the command-line options into ServerArgs, then loads metadata
 * and initializes the ORB environment. It then creates a VBrokerApplicationHome, which registers
 * itself with the root POA that this class resolves and caches, and activates the POA manager.
 * Standalone startup ends by blocking in the ORB's run loop. The colocated path follows the same
 * steps without a run loop and returns the home's object reference to the caller.
 */
package oracle.jbo.server.remote.corba.vb;

import java.util.Properties;

import oracle.jbo.JboException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.remote.corba.RemoteApplicationModuleHome;
import oracle.jbo.common.remote.corba.RemoteApplicationModuleMgrOperations;
import oracle.jbo.common.remote.corba.vb.JboVBrokerEnv;
import oracle.jbo.server.ApplicationModuleDefImpl;
import oracle.jbo.server.MetaObjectManager;

import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAManagerPackage.AdapterInactive;

public class Server
  implements RemoteApplicationModuleMgrOperations
{

    /**
     * One shared instance, created on first request; every home looks up the root POA through it.
     */
    private static Server sSingleton = null;
    private POA mRootPOA;

    public static Server getSingleton()
    {
        // The null test is repeated inside the class lock, so two threads that both pass the first
        // test still create only one instance between them.
        if(sSingleton == null)
            synchronized(Server.class)
            {
                if(sSingleton == null)
                    sSingleton = new Server();
            }
        return sSingleton;
    }

    private Server()
    {
        mRootPOA = null;
    }

    public void exitServer()
    {
        // Ends the JVM with exit status 1 whenever it is called.
        System.exit(1);
    }

    /**
     * The order matters: the ORB environment must exist before the home can resolve the root POA,
     * and the home's POA must exist before the shared POA manager is activated.
     */
    public void startup(String homeName, String cmdArgs[])
    {
        ServerArgs args = new ServerArgs();
        args.parse(cmdArgs);
        init(homeName, args);
        createHome(homeName, args);
        if(args.isExportManager())
            exportManager(homeName + "__Manager");
        activatePOAManager();
        // Blocks the calling thread while the ORB serves requests.
        getORB().run();
    }

    private VBrokerApplicationHome createHome(String homeName, ServerArgs args)
    {
        VBrokerApplicationHome vHome = new VBrokerApplicationHome(homeName);
        if(args.isRegisterWithNamingService())
            vHome.bindToNamingService(args.getNamingServiceRootContext());
        return vHome;
    }

    /**
     * The fresh ServerArgs has colocated set and no parsed options, so it loads no project, does
     * no naming registration, and turns off the VisiBroker locator agent. The ORB run loop is not
     * entered, so control returns to the caller.
     */
    public static final RemoteApplicationModuleHome getColocatedHome(String homeName)
    {
        Server theServer = getSingleton();
        ServerArgs args = new ServerArgs();
        args.setColocated(true);
        theServer.init(homeName, args);
        VBrokerApplicationHome vHome = theServer.createHome(homeName, args);
        theServer.activatePOAManager();
        return vHome.getRemoteReference();
    }

    private void activatePOAManager()
    {
        try
        {
            // The home POA is created with the root POA's manager, so activating that manager
            // starts dispatching for both.
            getRootPOA().the_POAManager().activate();
        }
        catch(AdapterInactive erradptinact)
        {
            throw new JboException(erradptinact);
        }
    }

    /**
     * Resolves "RootPOA" on first use and caches it; an InvalidName failure is rethrown as a
     * JboException.
     */
    POA getRootPOA()
    {
        if(mRootPOA == null)
            try
            {
                mRootPOA = POAHelper.narrow(getORB().resolve_initial_references("RootPOA"));
            }
            catch(InvalidName errbadname)
            {
                throw new JboException(errbadname);
            }
        return mRootPOA;
    }

    private void usage()
    {
        Diagnostic.println("Usage: java " + getClass().getName() + " [-load <projectname>] [-preload] [-ns <Naming Context>] ");
    }

    private void initMetaObjectManager()
    {
        MetaObjectManager.getSingleton();
    }

    public final ORB getORB()
    {
        return JboVBrokerEnv.theORB;
    }

    private void loadApplication(String homeName, ServerArgs args)
    {
        // Preloading runs only with -preload and only for a named home. The default
        // "$DefaultAppModule" home used by VBrokerApplicationModule.main is never preloaded.
        if(args.isLoadEagerly() && !homeName.equals("$DefaultAppModule"))
        {
            ApplicationModuleDefImpl appDef = ApplicationModuleDefImpl.findDefObject(homeName);
            appDef.loadContainees();
        }
    }

    private void init(String homeName, ServerArgs args)
    {
        initMetaObjectManager();
        loadApplication(homeName, args);
        if(args.isLoadProject())
            MetaObjectManager.loadProject(args.getProjectName());
        Properties props = new Properties();
        // The -ns root context is passed to the ORB environment under the SVCnameroot property.
        if(args.isRegisterWithNamingService())
            props.put("SVCnameroot", args.getNamingServiceRootContext());
        if(args.isColocated())
            props.put("vbroker.agent.enableLocator", "false");
        // The first argument is null; only the properties built above are supplied.
        JboVBrokerEnv.init(null, props);
    }

    private void exportManager(String s)
    {
        throw new UnsupportedOperationException(s);
    }

}
