package oracle.olapi.syntax;

/**
 * NULL written in an expression; its type is NULL_TYPE, which goes with any type.
 */
public final class NullExpression extends LiteralExpression
{
  /**
   * This is the only instance, since the constructor is private. Every NULL literal is this one
   * shared object.
   */
  public static final NullExpression INSTANCE = new NullExpression();

  private NullExpression()
  {
    super(DataType.NULL_TYPE);
    initialize();
  }

  public Object getValue()
  {
    return null;
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    context.append("NULL");
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitNullExpression(this, data);
  }
}
