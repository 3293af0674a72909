package oracle.olapi.metadata.mdm;

/**
 * Thrown when a value given for an MDM object is not one it accepts.
 */
public class MdmInvalidValueException extends RuntimeException
{
  /**
   * Unchecked, so setters may throw it without declaring it.
   */
  public MdmInvalidValueException()
  {
    super();
  }

  public MdmInvalidValueException(String message)
  {
    super(message);
  }
}
