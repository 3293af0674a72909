/*
 * Default server-side application module class for this platform; its connect and disconnect hooks
 * and finalize do nothing.
 */
package oracle.jbo.server.remote.corba.vb;

import oracle.jbo.server.remote.corba.RemoteApplicationModuleImpl;

public class VBrokerApplicationModule extends RemoteApplicationModuleImpl
{
    public void finalize()
    {
    }

    public static void main(String args[])
    {
        // Starts the shared server under the "$DefaultAppModule" home name and blocks in the ORB
        // loop.
        Server.getSingleton().startup("$DefaultAppModule", args);
    }

    protected void preConnect()
    {
    }

    protected void postConnect()
    {
    }

    protected void preDisconnect()
    {
    }

    protected void postDisconnect()
    {
    }

}
