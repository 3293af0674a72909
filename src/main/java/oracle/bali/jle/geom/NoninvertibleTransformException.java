package oracle.bali.jle.geom;

/**
 * Thrown when a transform that has no inverse is asked to invert.
 */
public class NoninvertibleTransformException
  extends java.awt.geom.NoninvertibleTransformException
{
  /**
   * Extends the java.awt exception, so a catch of either type catches it.
   */
  public NoninvertibleTransformException(String message)
  {
    super(message);
  }
}
