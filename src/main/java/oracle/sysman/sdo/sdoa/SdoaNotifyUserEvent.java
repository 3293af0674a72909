package oracle.sysman.sdo.sdoa;

import java.util.EventObject;

/**
 * A message for the user: a status line or the canvas's tooltip text.
 */
public class SdoaNotifyUserEvent extends EventObject
{
  private final String m_message;

  public SdoaNotifyUserEvent(Object source, String message)
  {
    super(source);
    // Kept as given; the event never changes afterwards.
    m_message = message;
  }

  public String getMessage()
  {
    return m_message;
  }
}
