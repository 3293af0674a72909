package oracle.olapi.data.source;

import oracle.olapi.transaction.BaseTransaction;

/**
 * The definition of a function applied to Sources; its type is the type of what the function
 * returns.
 */
public abstract class FunctionDefinition extends SourceDefinition
{
  private final SourceDefinition m_ReturnType;

  protected FunctionDefinition(DataProvider dataProvider, SourceDefinition returnType,
                               BaseTransaction transaction)
  {
    super(dataProvider, transaction);
    m_ReturnType = returnType;
  }

  /**
   * The transaction is not used; the return type given at construction is returned as is.
   */
  public SourceDefinition getType(BaseTransaction transaction)
  {
    return m_ReturnType;
  }
}
