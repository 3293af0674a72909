package oracle.olapi.syntax;

/**
 * TypedExpression is an expression with a data type. The type starts as NULL_TYPE and is set
 * by the constructors or during validation.
 */
public abstract class TypedExpression extends Expression implements FunctionArgument
{
  private DataType m_DataType = DataType.NULL_TYPE;

  /** Returns the data type of the expression. */
  public DataType getDataType()
  {
    return m_DataType;
  }

  final void setDataType(DataType dataType)
  {
    // Null is stored as NULL_TYPE, so getDataType never returns null.
    m_DataType = (null == dataType) ? DataType.NULL_TYPE : dataType;
  }
}
