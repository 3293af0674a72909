/*
 * Parameterless error using a fixed CSMessageBundle message id and no message parameters.
 */
package oracle.jbo;

public class RemoveWithDetailsException extends JboException
{
 static final long serialVersionUID = -8012101880498977464L;
    public RemoveWithDetailsException()
     {
        super(CSMessageBundle.class, "26019", null);
    }
}
