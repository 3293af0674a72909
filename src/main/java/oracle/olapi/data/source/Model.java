package oracle.olapi.data.source;

/**
 * A model: assignments that give values to the members of dimensions, which Sources may use.
 */
public abstract class Model
{
  /**
   * Fixed at construction; CustomModel compares the data providers of symbols and assigned Sources
   * against it.
   */
  private final DataProvider m_DataProvider;

  protected Model(DataProvider dataProvider)
  {
    m_DataProvider = dataProvider;
  }

  public final DataProvider getDataProvider()
  {
    return m_DataProvider;
  }
}
