/*
 * Holds one message about a component's input: the severity is checked to lie from ERROR to
 * PENDING when built, and the description array is copied in the constructor and again on each
 * read, so no caller can change what another sees.
 */
package oracle.bali.ewt.validate;

/**
 * A message about the input of a component, with its severity: 1 error,
 * 2 warning, 3 success, 4 in progress, 5 pending.  The description lines,
 * if any, explain it.
 */
public class ValidationMessage
{
  public static final int ERROR = 1;
  public static final int WARNING = 2;
  public static final int SUCCESS = 3;
  public static final int IN_PROGRESS = 4;
  public static final int PENDING = 5;

  public ValidationMessage(int severity, String message)
  {
    this(severity, message, null);
  }

  public ValidationMessage(int severity, String message, String[] description)
  {
    // For example, severity 0 or 6 throws IllegalArgumentException.
    if (severity < ERROR || severity > PENDING)
      throw new IllegalArgumentException("severity " + severity);
    _severity = severity;
    _message = message;
    _description = (description == null) ? null
                                         : description.clone();
  }

  public int getSeverity()
  {
    return _severity;
  }

  public String getMessage()
  {
    return _message;
  }

  public String[] getDescription()
  {
    return (_description == null) ? null : _description.clone();
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof ValidationMessage))
      return false;
    ValidationMessage other = (ValidationMessage) o;
    // Messages are compared with String.valueOf, so a null message does not throw.
    return other._severity == _severity &&
           String.valueOf(other._message).equals(String.valueOf(_message)) &&
           java.util.Arrays.equals(other._description, _description);
  }

  public int hashCode()
  {
    // The description is left out, which is allowed because equal messages still get equal hashes.
    return _severity * 31 + String.valueOf(_message).hashCode();
  }

  public String toString()
  {
    return _message;
  }

  private final int _severity;
  private final String _message;
  private final String[] _description;
}
