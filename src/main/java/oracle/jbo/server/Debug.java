package oracle.jbo.server;

/**
 * <p>This Debug class, which is a runtime exception class so that methods that use it do
 * not have to declare that they throw an exception, should be used to immediately throw an exception
 * when a server internal error occurs. This eliminates the need to use if tests followed by
 * throw new JboException statements.</p>
 * <p>Note that this class is never used to handle exceptions thrown to JBO clients. It is always a server
 * error.</p>
 */

public class Debug extends RuntimeException {

  /**
   * Used for dbg reasons.
   */
  final public static boolean DEBUG = true;

  /**
   * Ensures that its first argument is true else throws a debug exception.
   *
   * @param       test    the condition that must hold
   * @param       msg     the message for the exception
   *
   */
  public static void ensure(boolean test, String msg) throws Debug { 
    // Throws only when test is false. The message string is still built by the caller on every
    // call.
    if ( !test ) ensure( msg );
  }

  /**
   * The exception.
   *
   * @param       msg     the message for the exception
   * @throws      Debug   a non-recoverable exception
   *
   */
  public static void ensure( String msg ) throws Debug
  {                                           
     // Always throws. Debug is unchecked, so callers need not declare it.
     throw new Debug( msg );
  }

  /**
   * Both constructors are private, so ensure is the only way to create this exception.
   */
  private Debug() {
    super(); // private purposely
  }

  private Debug( String msg ) {
    super( msg );
  }
  
}
