package oracle.jbo;

public class PersistenceException extends JboException
{
 static final long serialVersionUID = 1976243070299347617L;
    /**
     * The message bundle is loaded by name, so ClassNotFoundException has to be declared.
     */
    public PersistenceException(String msg, Object[] params)
        throws ClassNotFoundException
    {
        super(Class.forName("oracle.jbo.CSMessageBundle"), msg, params);
    }

    public PersistenceException(Class bndl, String msg, Object[] params)
    {
        super(bndl, msg, params);
    }
}
