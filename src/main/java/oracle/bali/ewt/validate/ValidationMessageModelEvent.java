package oracle.bali.ewt.validate;

import java.util.EventObject;

/**
 * Tells that a message was added to or removed from the messages of a
 * ValidationComponent, the source.
 */
public class ValidationMessageModelEvent extends EventObject
{
  public ValidationMessageModelEvent(ValidationComponent source,
                                     ValidationMessage message)
  {
    // EventObject throws IllegalArgumentException on a null source.
    super(source);
    _message = message;
  }

  public ValidationMessage getMessage()
  {
    return _message;
  }

  private final ValidationMessage _message;
}
