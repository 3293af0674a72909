package oracle.olapi.metadata.mtm;

/**
 * An expression that reads its values from an object of an analytic workspace.
 */
public class MtmAWColumnExpression extends MtmValueExpression
{
  private final String m_AWObjectName;

  public MtmAWColumnExpression(String awObjectName)
  {
    // The name is kept as given; null is not rejected.
    m_AWObjectName = awObjectName;
  }

  /** The name of the analytic workspace object that holds the values. */
  public String getAWObjectName()
  {
    return m_AWObjectName;
  }
}
