package oracle.olapi.syntax;

/**
 * CaseExpression is the base class of the CASE expressions. It holds the optional ELSE
 * expression and works out the result type from the THEN and ELSE expressions.
 */
public abstract class CaseExpression extends RowExpression
{
  private TypedExpression m_ElseExpression;

  CaseExpression(TypedExpression elseExpression)
  {
    m_ElseExpression = elseExpression;
  }

  public final TypedExpression getElseExpression()
  {
    return m_ElseExpression;
  }

  @Override
  public SyntaxObject validate(ValidationContext context)
  {
    if (null != m_ElseExpression)
      m_ElseExpression = context.validateExp(m_ElseExpression);
    return this;
  }

  @Override
  protected boolean checkIfDefinitionIsComplete()
  {
    return (null == m_ElseExpression) || m_ElseExpression.isDefinitionComplete();
  }

  /**
   * Folds the type of one result expression into the type of the CASE. category is the value
   * returned by the previous call, or -1 before the first typed result. The first typed result
   * sets the type; a later one must share its category. A missing or NULL result changes nothing.
   */
  final int validateExpression(TypedExpression expression, int category)
  {
    if (null == expression)
      return category;
    DataType dt = expression.getDataType();
    // NULL results fit any type, so they neither set the type nor cause a mismatch.
    if (DataType.NULL_TYPE == dt)
      return category;
    int[] all = { DataType.CHARACTER_CATEGORY, DataType.NUMBER_CATEGORY, DataType.INTERVAL_CATEGORY,
                  DataType.DATE_CATEGORY, DataType.DATETIME_CATEGORY, DataType.BOOLEAN_CATEGORY,
                  DataType.LOB_CATEGORY };
    // For CLOB, category 65, the first match in this list is CHARACTER_CATEGORY (1), so CLOB and
    // VARCHAR2 results may be mixed.
    int exprCategory = dt.getCategory(all, 0);
    // The first typed result sets the data type of the whole CASE.
    if (-1 == category)
    {
      setDataType(dt);
      return exprCategory;
    }
    // The message names the type set by the first result; e.g. VARCHAR2 then NUMBER: 2 & 1 is 0,
    // so it throws.
    if (!dt.matchesCategory(category))
      throw new SyntaxException("DatatypeMismatch", getDataType().getName(), dt.getName());
    return category;
  }
}
