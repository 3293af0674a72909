package oracle.olapi.data.source;

import oracle.olapi.syntax.DataType;
import oracle.olapi.syntax.Expression;
import oracle.olapi.syntax.TypedExpression;
import oracle.olapi.transaction.BaseTransaction;

/**
 * Makes the Source of an expression as a definition that holds the expression, in the
 * incremental transaction. Its type is the data type of the data provider that matches the
 * type of the expression: NUMBER, STRING, DATE or BOOLEAN, and VALUE for any other.
 */
public class DefaultSourceExpressionFactory extends SourceExpressionFactory
{
  public DefaultSourceExpressionFactory(DataProvider dataProvider)
  {
    super(dataProvider);
  }

  /** The definition of a Source given by an expression of the OLAP language. */
  public static final class ExpressionDefinition extends FunctionDefinition
  {
    private final Expression m_Expression;

    /**
     * The data provider is taken from the type, so the type must come from the provider the Source
     * is meant for.
     */
    ExpressionDefinition(Expression expression, SourceDefinition type, BaseTransaction transaction)
    {
      super(type.getDataProvider(), type, transaction);
      m_Expression = expression;
    }

    public Expression getExpression()
    {
      return m_Expression;
    }
  }

  private FundamentalMetadataObject getType(Expression expression)
  {
    FundamentalMetadataProvider types = getDataProvider().getFundamentalMetadataProvider();
    // An untyped expression has no data type here and so falls through to VALUE.
    DataType dt = (expression instanceof TypedExpression) ? ((TypedExpression)expression).getDataType() : null;
    // INTEGER, FLOAT and both binary types all map to NUMBER, not to the narrower INTEGER, FLOAT
    // or DOUBLE types.
    if (DataType.NUMBER == dt || DataType.INTEGER == dt || DataType.FLOAT == dt
        || DataType.BINARY_DOUBLE == dt || DataType.BINARY_FLOAT == dt)
      return types.getNumberDataType();
    if (DataType.VARCHAR2 == dt || DataType.VARCHAR == dt || DataType.NVARCHAR2 == dt
        || DataType.NVARCHAR == dt || DataType.CHAR == dt || DataType.NCHAR == dt)
      return types.getStringDataType();
    if (DataType.DATE == dt)
      return types.getDateDataType();
    if (DataType.BOOLEAN == dt)
      return types.getBooleanDataType();
    return types.getValueDataType();
  }

  public Source createSource(Expression expression)
  {
    // One incremental transaction is used both to define the expression and to find or create its
    // Source.
    BaseTransaction tx = getDataProvider().getBaseTransactionProvider().getIncrementalTransaction();
    return new ExpressionDefinition(expression, getType(expression)._getSourceDefinition(), tx)
      .findOrCreateSource(tx);
  }
}
