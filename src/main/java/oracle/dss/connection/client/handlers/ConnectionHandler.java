package oracle.dss.connection.client.handlers;

import oracle.dss.metadataUtil.PropertyBag;

/**
 * A handler class and interface is used to convert between the server-side and the client-side representation of connections
 * for both getting and setting the connections.
 */
public interface ConnectionHandler {

    /**
     * Given a connection from the server, this function will gather any parameters associated and wrap them in a Client
     * remote connection.
     *
     * @param con    the server-side connection object to be wrapped in a client-side class.
     *
     * @return the client-side connection object
     */
    public Object handleGetRemoteConnection(Object con, PropertyBag pb);

    /**
     * The reverse of handleGetRemoteConnection: takes a client-side connection and returns the
     * server-side object it wraps.
     */
    public Object handleSetRemoteConnection(Object con, PropertyBag pb);

}
