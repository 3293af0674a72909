package oracle.dss.dataView.datacache;

import java.util.Dictionary;
import java.util.Hashtable;

/**
 * Holds metadata values keyed by metadata type.
 */
public class Metadata
{
  /**
   * Get the metadata value for the given type.
   */
  public Object getMetadata(String mdType)
  {
    return m_metadata.get(mdType);
  }

  /**
   * Set the metadata value for the given type.
   */
  public void setMetadata(String mdType, Object obj)
  {
    // Hashtable rejects null keys and values, so callers must skip nulls, as the Member
    // constructors do.
    m_metadata.put(mdType, obj);
  }

  /**
   * Dictionary to hold the metadata
   */
  private Dictionary m_metadata = new Hashtable<String, Object>();
}
