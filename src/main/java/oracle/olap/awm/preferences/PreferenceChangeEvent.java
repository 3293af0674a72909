package oracle.olap.awm.preferences;

import java.util.EventObject;

/**
 * A change of preferences, of a type the listeners tell apart (the navigator refreshes its
 * tree on type 1).
 */
public class PreferenceChangeEvent extends EventObject
{
  public PreferenceChangeEvent(Object source, int type)
  {
    super(source);
    // The type is kept as given; which values mean what is settled between the tabs and the
    // listeners.
    m_type = type;
  }

  public int getType()
  {
    return m_type;
  }

  private final int m_type;
}
