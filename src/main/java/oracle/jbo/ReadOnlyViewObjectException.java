/*
 * Error raised with a fixed message id from CSMessageBundle, naming the read-only view object.
 */
package oracle.jbo;

public class ReadOnlyViewObjectException extends JboException
{
 static final long serialVersionUID = 5882572451580067672L;
    public ReadOnlyViewObjectException(String voName)
     {
        super(CSMessageBundle.class, "25016", 
              new Object[] {voName});
    }
}
