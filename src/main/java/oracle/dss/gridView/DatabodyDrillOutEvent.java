package oracle.dss.gridView;

import java.util.EventObject;

/**
 * A drill out from a data cell. The value is the index of the clicked image,
 * for a drill out through an image, or else the cell's text.
 */
public class DatabodyDrillOutEvent extends EventObject
{
  private int m_column;
  private int m_row;
  private Object m_value;

  public DatabodyDrillOutEvent(Object source, int column, int row, int type, int imageIndex)
  {
    // Boxed as an Integer, so the type of getValue tells an image drill from a text drill.
    this(source, column, row, type, Integer.valueOf(imageIndex));
  }

  public DatabodyDrillOutEvent(Object source, int column, int row, int type, String text)
  {
    // The cast selects the private constructor; without it this call would name its own
    // constructor.
    this(source, column, row, type, (Object)text);
  }

  private DatabodyDrillOutEvent(Object source, int column, int row, int type, Object value)
  {
    super(source);
    m_column = column;
    m_row = row;
    // The type argument is not kept by the event.
    m_value = value;
  }

  public int getColumn()
  {
    return m_column;
  }

  public int getRow()
  {
    return m_row;
  }

  /**
   * The image index, as an Integer, or the cell's text.
   */
  public Object getValue()
  {
    return m_value;
  }
}
