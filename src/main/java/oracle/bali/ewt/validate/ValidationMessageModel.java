package oracle.bali.ewt.validate;

import java.util.ArrayList;

/**
 * The messages about the input of one component, kept in order of
 * severity (errors first) and, within a severity, in the order added.
 */
public class ValidationMessageModel
{
  public void addMessage(ValidationMessage message)
  {
    int i = 0;
    // The new message goes after every message of the same or a lower number. With [error,
    // warning, warning], a warning goes to index 3 and an error to index 1.
    while (i < _messages.size() &&
           ((ValidationMessage) _messages.get(i)).getSeverity() <=
             message.getSeverity())
      i++;
    _messages.add(i, message);
  }

  public boolean removeMessage(ValidationMessage message)
  {
    // Removes the first message equal by equals, not by identity.
    return _messages.remove(message);
  }

  public void removeAllMessages()
  {
    _messages.clear();
  }

  public int getMessageCount()
  {
    return _messages.size();
  }

  /** The number of messages of a severity. */
  public int getMessageCount(int severity)
  {
    int count = 0;
    for (int i = 0; i < _messages.size(); i++)
      if (((ValidationMessage) _messages.get(i)).getSeverity() == severity)
        count++;
    return count;
  }

  public boolean isEmpty()
  {
    return _messages.isEmpty();
  }

  public ValidationMessage[] getValidationMessages()
  {
    // Returns a new array on each call.
    return (ValidationMessage[]) _messages.toArray(
             new ValidationMessage[_messages.size()]);
  }

  private final ArrayList _messages = new ArrayList();
}
