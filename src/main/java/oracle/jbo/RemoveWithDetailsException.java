package oracle.jbo;

public class RemoveWithDetailsException extends JboException
{
 static final long serialVersionUID = -8012101880498977464L;
    public RemoveWithDetailsException()
        throws ClassNotFoundException
    {
        // Takes no message parameters.
        super(Class.forName("oracle.jbo.CSMessageBundle"), "26019", null);
    }
}
