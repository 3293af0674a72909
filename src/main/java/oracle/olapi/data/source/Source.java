package oracle.olapi.data.source;

/**
 * A Source is a specification of data: a set of values, possibly dimensioned by other Sources.
 * It is defined by its SourceDefinition and has an ID unique in its data provider.
 */
public class Source
{
  private final SourceDefinition m_Definition;
  private final String m_ID;

  protected Source(SourceDefinition definition)
  {
    m_Definition = definition;
    m_ID = definition.getDataProvider()._getSourceIDProvider().nextID();
  }

  public final SourceDefinition getDefinition()
  {
    return m_Definition;
  }

  public final DataProvider getDataProvider()
  {
    return m_Definition.getDataProvider();
  }

  public final String getID()
  {
    return m_ID;
  }

  @Override
  public String toString()
  {
    return getClass().getSimpleName() + "[" + m_ID + "]";
  }
}
