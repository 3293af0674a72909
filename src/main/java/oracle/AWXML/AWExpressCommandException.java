package oracle.AWXML;

/**
 *  Encapsulation of OLAP error text
 *
 */
public class AWExpressCommandException extends AWException  {
    /**
     *  Constructs an AWExpressCommandException containing the specified error text.
     *
     * @param errorMessage Detail message of this AWExpressCommandException
     */
    public AWExpressCommandException(String errorMessage) {
        // The message is passed unchanged to AWException.
        super(errorMessage);
    }
}
