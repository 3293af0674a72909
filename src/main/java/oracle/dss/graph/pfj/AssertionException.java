package oracle.dss.graph.pfj;

/**
 * This class is the exception thrown by the engine to indicate a violation of
 * an integrity constraint within the Facts or Rules.
 */
public class AssertionException extends RuntimeException {
    /**
     * This constructor constructs an AssertionException object.
     */
    public                  AssertionException()
    {
        // As a RuntimeException this is unchecked, so callers need no throws clause.
        // Access.getDataAsString catches it for data items that are not required.
        super();

    } // AssertionException


    /**
     * This constructor constructs an AssertionException object with a string argument.
     * @param s a String value used to construct this AssertionException object.
     */
    public                  AssertionException( String s )
    {
        super( s );

    } // AssertionException


    /**
     * This constructor constructs an AssertionException object with a message and 3 double arguments.
     * @param message a String value used to construct this AssertionException object.
     * @param lowBound a double value used to construct this AssertionException object.
     * @param highBound a double value used to construct this AssertionException object.
     * @param value a double value used to construct this AssertionException object.
     */
    public                  AssertionException( String message, double lowBound, double highBound, double value )
    {
        // Doubles print in Java's double form, so ("X", 0, 1, 1.5) picks this overload and shows
        // "(0.0,1.0); actual value was 1.5". All-int arguments select the int overload instead.
        super( message + ":-> Allowed range (" + lowBound + "," + highBound + "); actual value was " + value);

    } // AssertionException
        
    
    /**
     * This constructor constructs an AssertionException object with 3 double arguments.
     * @param lowBound a double value used to construct this AssertionException object.
     * @param highBound a double value used to construct this AssertionException object.
     * @param value a double value used to construct this AssertionException object.
     */
    public                  AssertionException( double lowBound, double highBound, double value )
    {
        // Without a message, the text starts directly at "Allowed range".
        super(  "Allowed range (" + lowBound + "," + highBound + "); actual value was " + value);

    } // AssertionException
    
    
    /**
     * This constructor constructs an AssertionException object with a message and 3 int arguments.
     * @param message a String value used to construct this AssertionException object.
     * @param lowBound an int value used to construct this AssertionException object.
     * @param highBound an int value used to construct this AssertionException object.
     * @param value an int value used to construct this AssertionException object.
     */
    public                  AssertionException( String message, int lowBound, int highBound, int value )
    {
        // With int arguments the bounds print without decimals. ("Width", 0, 10, 12) gives
        // "Width:-> Allowed range (0,10); actual value was 12".
        super( message + ":-> Allowed range (" + lowBound + "," + highBound + "); actual value was " + value);

    } // AssertionException
        
    
    /**
     * This constructor constructs an AssertionException object with 3 int arguments.
     * @param lowBound an int value used to construct this AssertionException object.
     * @param highBound an int value used to construct this AssertionException object.
     * @param value an int value used to construct this AssertionException object.
     */
    public                  AssertionException( int lowBound, int highBound, int value )
    {
        super(  "Allowed range (" + lowBound + "," + highBound + "); actual value was " + value);

    } // AssertionException

} // class AssertionException
