package oracle.express.idl.util;

/**
 * Writes wide strings to a {@link VarrayStream} and reads them back.
 */
public class WstringHelper
{
  private WstringHelper()
  {
  }

  /**
   * The stub is not used. The value is appended as it is, null included.
   */
  public static void Java2SQL(InterfaceStub stub, VarrayStream stream, String value)
  {
    stream.write(value);
  }

  /** Writes the text that the writer holds. */
  public static void Java2SQL(InterfaceStub stub, VarrayStream stream, XMLWriter value)
  {
    // A null writer throws NullPointerException.
    stream.write(value.toString());
  }

  /** The next string of the stream, or null past its end. */
  public static String SQL2Java(InterfaceStub stub, VarrayStream stream)
  {
    return stream.read();
  }
}
