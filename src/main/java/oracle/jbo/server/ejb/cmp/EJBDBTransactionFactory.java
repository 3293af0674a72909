/*
 * Transaction factory whose every create overload builds a CMPTransactionImpl and passes the same
 * connection arguments through. Each such transaction registers itself as a synchronization with
 * the server transaction manager when it is constructed.
 */
package oracle.jbo.server.ejb.cmp;

import java.sql.Connection;
import java.util.Properties;

import oracle.jbo.server.DBTransactionImpl;
import oracle.jbo.server.DatabaseTransactionFactory;

public class EJBDBTransactionFactory extends DatabaseTransactionFactory
{
    public DBTransactionImpl create(String url) 
    {
        return new CMPTransactionImpl(url);
    }
    
    public DBTransactionImpl create(String url, String user, String password) 
    {
        return new CMPTransactionImpl(url, user, password);
    }

    public DBTransactionImpl create(String url, 
                                    String user, 
                                    String password, 
                                    Properties props) 
    {
        return new CMPTransactionImpl(url, user, password, props);
    }
    
    /**
     * Wraps an already open JDBC connection rather than opening one from a URL.
     */
    public DBTransactionImpl create(Connection conn) 
    {
        return new CMPTransactionImpl(conn);
    }

    public DBTransactionImpl create(String url, Properties props) 
    {
        return new CMPTransactionImpl(url, props);
    }
}
