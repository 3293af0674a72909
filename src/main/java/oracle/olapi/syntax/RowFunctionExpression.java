/*
 * A row-level function call that prints as its name followed by its comma-separated arguments in
 * parentheses. Validation pushes this expression onto the context, replaces each argument with the
 * result, and pops it again. Completeness requires every argument to be complete.
 */
package oracle.olapi.syntax;

/**
 * A row function applied to its arguments, such as "NVL(a, 0)", printed as NAME(arg, ...).
 */
public final class RowFunctionExpression extends RowExpression
{
  private final String m_FunctionName;
  private final FunctionArgument[] m_Arguments;

  public RowFunctionExpression(String functionName, FunctionArgument... arguments)
  {
    validateValue(functionName);
    m_FunctionName = functionName;
    m_Arguments = getFunctionArgumentArrayClone(arguments);
    initialize();
  }

  public String getFunctionName()
  {
    return m_FunctionName;
  }

  public FunctionArgument[] getArguments()
  {
    return m_Arguments.clone();
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    context.append(m_FunctionName);
    context.append("(");
    // Every argument after the first gets a leading ", ", so NVL with [a, 0] prints "NVL(a, 0)"
    // and an empty argument array prints "NVL()". Unlike OLAPFunctionExpression, there is no
    // special spacing for keywords.
    for (int i = 0; i < m_Arguments.length; i++)
    {
      if (0 != i)
        context.append(", ");
      context.print((SyntaxObject)m_Arguments[i]);
    }
    context.append(")");
  }

  @Override
  public SyntaxObject validate(ValidationContext context)
  {
    // The push makes this expression the parent of the arguments during validation, and the
    // matching pop restores the previous parent.
    context.push(this);
    for (int i = 0; i < m_Arguments.length; i++)
      m_Arguments[i] = (FunctionArgument)context.validate((SyntaxObject)m_Arguments[i]);
    context.pop();
    return this;
  }

  @Override
  protected boolean checkIfDefinitionIsComplete()
  {
    return areComponentsComplete(m_Arguments);
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitSyntaxObject(this, data);
  }
}
