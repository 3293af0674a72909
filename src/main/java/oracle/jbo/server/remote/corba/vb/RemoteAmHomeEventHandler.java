/*
 * Declares a package-private class with no state and no behavior beyond a public no-argument
 * constructor.
 */
package oracle.jbo.server.remote.corba.vb;

class RemoteAmHomeEventHandler {
    public RemoteAmHomeEventHandler() {
    }
}
