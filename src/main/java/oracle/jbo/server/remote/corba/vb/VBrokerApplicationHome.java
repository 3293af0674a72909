/*
 * CORBA home for application modules on this platform, built on the shared Server's root POA.
 * Construction finds or creates a persistent, user-ID POA named after the published home name. On
 * creation it activates this home in that POA, using the name's bytes as the object id.
 * getRemoteReference rebuilds the reference from that same id. Optionally that reference is bound
 * in the CORBA naming service. Module servants are exported and withdrawn directly on the root POA
 * rather than the home POA.
 */
package oracle.jbo.server.remote.corba.vb;

import oracle.jbo.JboException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.remote.corba.RemoteApplicationModule;
import oracle.jbo.common.remote.corba.RemoteApplicationModuleHelper;
import oracle.jbo.common.remote.corba.RemoteApplicationModuleHome;
import oracle.jbo.common.remote.corba.RemoteApplicationModuleHomeHelper;
import oracle.jbo.common.remote.corba.vb.JboVBrokerEnv;
import oracle.jbo.server.remote.corba.RemoteApplicationModuleHomeImpl;

import org.omg.CORBA.Policy;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAPackage.AdapterAlreadyExists;
import org.omg.PortableServer.POAPackage.AdapterNonExistent;
import org.omg.PortableServer.POAPackage.InvalidPolicy;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;
import org.omg.PortableServer.Servant;

public class VBrokerApplicationHome extends RemoteApplicationModuleHomeImpl
{
    /**
     * Holds the home's own POA, which stays null until createHomePOA either finds it or creates
     * it.
     */
    POA mHomePOA;

    public VBrokerApplicationHome(String homeName)
    {
        super(homeName);
        mHomePOA = null;
        createHomePOA();
    }

    private void createHomePOA()
    {
        POA parentPOA = Server.getSingleton().getRootPOA();
        try
        {
            // Passing false means no adapter activator is consulted, so a missing POA raises
            // AdapterNonExistent and is left null.
            mHomePOA = parentPOA.find_POA(getPersistentPOAName(), false);
        }
        // no existing POA; it is created below
        catch(AdapterNonExistent erradptrnotexist) { }
        if(mHomePOA == null)
        {
            try
            {
                Policy p[] = new Policy[2];
                // PERSISTENT lifespan plus USER_ID assignment keep the home's object id fixed to
                // its published name, so references can be rebuilt from that name.
                p[0] = parentPOA.create_lifespan_policy(LifespanPolicyValue.PERSISTENT);
                p[1] = parentPOA.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID);
                // Sharing the root POA's manager means one activation in Server turns on both
                // POAs.
                mHomePOA = parentPOA.create_POA(getPersistentPOAName(), parentPOA.the_POAManager(), p);
                bindToPOA();
            }
            catch(AdapterAlreadyExists erradptralreadyex)
            {
                throw new JboException(erradptralreadyex);
            }
            catch(InvalidPolicy errinvpolicy)
            {
                throw new JboException(errinvpolicy);
            }
        }
    }

    protected RemoteApplicationModule exportAppModuleServant(Servant s)
    {
        RemoteApplicationModule m = null;
        try
        {
            POA rootPOA = Server.getSingleton().getRootPOA();
            // The servant is converted to a reference on the root POA, not the home POA. Any
            // failure during that conversion or the narrowing is wrapped in a JboException.
            m = RemoteApplicationModuleHelper.narrow(rootPOA.servant_to_reference(s));
        }
        catch(Exception ex)
        {
            throw new JboException(ex);
        }
        return m;
    }

    protected void unExportAppModuleServant(Servant s)
    {
        try
        {
            POA rootPOA = Server.getSingleton().getRootPOA();
            // The object id is looked up from the servant itself, so callers only need the servant
            // object.
            byte id[] = rootPOA.servant_to_id(s);
            rootPOA.deactivate_object(id);
        }
        // servant is not active, nothing to deactivate
        catch(ServantNotActive e) { }
        catch(Exception ex)
        {
            throw new JboException(ex);
        }
    }

    protected final String getPlatform()
    {
        // Platform tag returned to the base home class.
        return "VB";
    }

    protected final String getDefaultServerClassName()
    {
        return oracle.jbo.server.remote.corba.vb.VBrokerApplicationModule.class.getName();
    }

    RemoteApplicationModuleHome getRemoteReference()
    {
        RemoteApplicationModuleHome home = null;
        try
        {
            // The object id must be exactly the bytes bindToPOA used. Both sides call getBytes()
            // with the default charset, so within one JVM they agree.
            org.omg.CORBA.Object o = mHomePOA.id_to_reference(getPublishedHomeName().getBytes());
            home = RemoteApplicationModuleHomeHelper.narrow(o);
        }
        catch(ObjectNotActive errnotactive)
        {
            throw new JboException(errnotactive);
        }
        catch(WrongPolicy errwrongpolicy)
        {
            throw new JboException(errwrongpolicy);
        }
        return home;
    }

    private void bindToPOA()
    {
        try
        {
            // Registers this home under its published name's bytes, which makes the
            // id-to-reference lookup work later.
            mHomePOA.activate_object_with_id(getPublishedHomeName().getBytes(), this);
        }
        catch(Exception ex)
        {
            throw new JboException(ex);
        }
    }

    void bindToNamingService(String rootNamingContext)
    {
        try
        {
            org.omg.CORBA.Object rootCtxObjRef = JboVBrokerEnv.theORB.resolve_initial_references("NameService");
            NamingContextExt rootNamingCtx = NamingContextExtHelper.narrow(rootCtxObjRef);
            RemoteApplicationModuleHome remoteReference = getRemoteReference();
            // The published home name is parsed as a stringified CosNaming name. rebind then
            // replaces any existing binding of that name instead of failing.
            NameComponent nc[] = rootNamingCtx.to_name(getPublishedHomeName());
            rootNamingCtx.rebind(nc, remoteReference);
            // The rootNamingContext argument is used only in these log messages; the binding
            // itself goes to the ORB's initial NameService context.
            Diagnostic.println("Registered " + getPublishedHomeName() + " at context " + rootNamingContext);
        }
        catch(Exception ex)
        {
            // A registration failure is printed and swallowed, so the server keeps running and
            // clients must bind directly.
            ex.printStackTrace();
            Diagnostic.println("Unable to register " + getPublishedHomeName() + " to naming context " + rootNamingContext);
            Diagnostic.println("Use bind mode to connect");
        }
    }

    private String getPersistentPOAName()
    {
        // The POA name is derived from the published home name, so two homes with the same
        // published name share one POA.
        return JboVBrokerEnv.getPersistentPOAName(getPublishedHomeName());
    }
}
