package oracle.dss.graph.pfj;

/**
 * Which of the Y axes Y1 to Y5 (indexes 0 to 4, as AxisTemplate.ID_Y1 ... ID_Y5) a multi-Y graph
 * uses, and the default split of the plot height among them: each used axis gets an equal share,
 * stacked from offset 0 in axis order.
 */
public class NYDescriptor
{
  public static final boolean[] usageValuesTwoY   = {true, true, false, false, false};
  public static final boolean[] usageValuesThreeY = {true, true, true, false, false};
  public static final boolean[] usageValuesFourY  = {true, true, true, true, false};
  public static final boolean[] usageValuesFiveY  = {true, true, true, true, true};

  private final boolean[] m_usage;
  private final float[] m_size;
  private final float[] m_offset;

  public NYDescriptor(boolean[] usageValues)
  {
    // Cloned, so later changes to the array given, such as one of the shared usage arrays, do not
    // reach this descriptor.
    m_usage = usageValues.clone();
    m_size = new float[m_usage.length];
    m_offset = new float[m_usage.length];
    int used = 0;
    for (int i = 0; i < m_usage.length; i++)
      if (m_usage[i])
        used++;
    float offset = 0F;
    for (int i = 0; i < m_usage.length; i++)
    {
      if (m_usage[i])
      {
        // For example, usageValuesThreeY gives axes 0, 1 and 2 a third each, at offsets 0, 1/3 and
        // 2/3. Unused axes keep 0. With no axis used, no division takes place.
        m_size[i] = 1F / used;
        m_offset[i] = offset;
        offset += m_size[i];
      }
    }
  }

  /** @return whether the Y axis of the index is used */
  public boolean hasYAxis(int index)
  {
    return index >= 0 && index < m_usage.length && m_usage[index];
  }

  /** @return the default share of the plot height of the axis, 0 to 1 */
  public float getSize(int index)
  {
    // Unlike hasYAxis, this has no range check: an index outside the array throws
    // ArrayIndexOutOfBoundsException.
    return m_size[index];
  }

  /** @return where the axis starts, as a share of the plot height, 0 to 1 */
  public float getOffset(int index)
  {
    return m_offset[index];
  }
}
