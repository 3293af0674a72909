/*
 * Error naming a row key; a null key is shown as null in the message, and the Key itself is kept
 * for getKey.
 */
package oracle.jbo;

public class RowInconsistentException extends JboException
{
 static final long serialVersionUID = 3100818048730540844L;
    public RowInconsistentException(Key key)
     {
        super(CSMessageBundle.class,  "25014", 
              new Object[] {key != null? key.toString(): "null"});
        mKey = key;
    }

    public Key getKey()
    {
        return mKey;
    }

    Key mKey;
}
