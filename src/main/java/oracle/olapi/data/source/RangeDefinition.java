package oracle.olapi.data.source;

import oracle.olapi.transaction.BaseTransaction;

/**
 * The definition of the integers from a beginning to an end, both given as Sources.
 */
public class RangeDefinition extends FunctionDefinition
{
  private final SourceDefinition m_Begin;
  private final SourceDefinition m_End;

  public RangeDefinition(SourceDefinition begin, SourceDefinition end, BaseTransaction transaction)
  {
    // The type is always INTEGER of begin's data provider, whatever the types of begin and end
    // are.
    super(begin.getDataProvider(),
          begin.getDataProvider().getFundamentalMetadataProvider().getIntegerDataType()._getSourceDefinition(),
          transaction);
    m_Begin = begin;
    m_End = end;
  }

  public SourceDefinition getBegin()
  {
    return m_Begin;
  }

  public SourceDefinition getEnd()
  {
    return m_End;
  }
}
