package oracle.dss.graph.pfj;

/**
 * Fills in the missing values of the live series of a bar, line or area chart, as the
 * FillMissingData attribute asks: 1 draws a straight line between the values on either side of a
 * gap, 2 carries the last value before the gap on. Gaps before the first value or, with 1, after
 * the last stay missing. Every cell is marked filled in or not on the data's missing data page,
 * by series and group, for the charts to draw filled in values their own way.
 */
public class MissingData
{
  private final JChart_Base m_chart;
  private final Perspective m_Perspective;
  private final Access m_Access;
  private final DataStorage m_DataStorage;

  public MissingData(JChart_Base chart, Perspective perspective, Access access, DataStorage storage)
  {
    m_chart = chart;
    m_Perspective = perspective;
    m_Access = access;
    m_DataStorage = storage;
  }

  /**
   * @param liveSeries the series to fill
   * @param bFirstTime whether the data is filled for the first time; values filled in by an
   *        earlier fill count as given ones
   */
  public void calcMissingData(SeriesEnumerator liveSeries, boolean bFirstTime)
  {
    int mode = m_Perspective.getFillMissingData();
    int nGroups = m_Access.getNumTotalGroups();
    while (liveSeries.hasMoreElements())
    {
      int s = liveSeries.nextSeries();
      int last = -1; // the last group with a value
      for (int g = 0; g < nGroups; g++)
      {
        boolean present = m_Access.isCellNumeric(s, g);
        // Every cell is first marked not filled, clearing the marks of an earlier fill, before the
        // gaps are marked again.
        m_DataStorage.setFillMissingData(s, g, false);
        if (!present)
          continue;
        // A difference over 1 means at least one group lies between: values at groups 2 and 5 fill
        // groups 3 and 4. Filled cells lie behind g, so isCellNumeric still sees the given data
        // for the groups ahead.
        if (mode != 0 && last >= 0 && g - last > 1)
          fill(s, last, g, mode);
        last = g;
      }
      // Carrying on runs to nGroups, past the last group, so every group after the last value is
      // filled.
      if (mode == 2 && last >= 0)
        fill(s, last, nGroups, mode);
    }
  }

  /** Fills the groups between from and to, both of them excluded; to may be past the last group. */
  private void fill(int s, int from, int to, int mode)
  {
    double start = m_Access.getDataAsDouble(s, from, DataItem.DI_GENERAL);
    // Past the last group there is no end value, so end is start and the fill is flat.
    double end = (to < m_Access.getNumTotalGroups()) ? m_Access.getDataAsDouble(s, to, DataItem.DI_GENERAL) : start;
    for (int g = from + 1; g < to; g++)
    {
      // For example, 10 at group 2 and 40 at group 5 give 20 at group 3 and 30 at group 4.
      double value = (mode == 1) ? start + (end - start) * (g - from) / (to - from) : start;
      m_Access.setDataAsDouble(s, g, DataItem.DI_GENERAL, value);
      m_DataStorage.setFillMissingData(s, g, true);
    }
  }
}
