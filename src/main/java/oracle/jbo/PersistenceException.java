/*
 * Persistence errors built from a message id and parameters, using CSMessageBundle by default or a
 * caller-supplied bundle class.
 */
package oracle.jbo;

public class PersistenceException extends JboException
{
 static final long serialVersionUID = 1976243070299347617L;
    public PersistenceException(String msg, Object[] params)
     {
        super(CSMessageBundle.class, msg, params);
    }

    public PersistenceException(Class bndl, String msg, Object[] params)
    {
        super(bndl, msg, params);
    }
}
