package oracle.dss.util.format;

/**
 * A view format that a data source hands on with a data cell, the name it
 * goes under (such as its cache key), and whether the view's format rules
 * still run over it (0: they do not).
 */
public class BaseViewFormatHandle
{
  /**
   * Holds no format and a null name, with runRules at its default of 1.
   */
  public BaseViewFormatHandle()
  {
  }

  /**
   * runRules is stored as given, with no check of its range.
   */
  public BaseViewFormatHandle(BaseViewFormat viewFormat, String name, int runRules)
  {
    m_baseViewFormat = viewFormat;
    m_name = name;
    m_runRules = runRules;
  }

  /**
   * The format, or null if the handle holds none.
   */
  public BaseViewFormat getBaseViewFormat()
  {
    return m_baseViewFormat;
  }

  /**
   * 0 when the format is used as it is, without running the view's rules.
   */
  public int getRunRulesForViewFormat()
  {
    return m_runRules;
  }

  protected BaseViewFormat m_baseViewFormat;
  protected String m_name;
  // rules run over the format unless the data source says otherwise
  protected int m_runRules = 1;
}
