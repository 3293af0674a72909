package oracle.dss.datautil;

import java.util.EventObject;
import java.util.Vector;

/**
 * Tells a QueryAccessListener that the dimensions of the query changed; it carries the new list
 * of dimensions.
 */
public class DimensionsChangedEvent extends EventObject
{
  private Vector m_dimensions;

  public DimensionsChangedEvent(Object source, Vector dimensions)
  {
    super(source);
    // The vector is kept as given, not copied, so later changes by the source show through
    // getDimensions.
    m_dimensions = dimensions;
  }

  /**
   * Returns the new list of dimensions.
   */
  public Vector getDimensions()
  {
    return m_dimensions;
  }
}
