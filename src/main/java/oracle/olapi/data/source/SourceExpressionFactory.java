package oracle.olapi.data.source;

import oracle.olapi.syntax.Expression;

/**
 * Makes the Source of an expression of the OLAP language for a data provider.
 */
public abstract class SourceExpressionFactory
{
  private DataProvider m_DataProvider;

  protected SourceExpressionFactory(DataProvider dataProvider)
  {
    m_DataProvider = dataProvider;
  }

  public final DataProvider getDataProvider()
  {
    return m_DataProvider;
  }

  /**
   * The provider is not fixed at construction and may be replaced here.
   */
  public final void setDataProvider(DataProvider dataProvider)
  {
    m_DataProvider = dataProvider;
  }

  public abstract Source createSource(Expression expression);
}
