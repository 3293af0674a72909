/*
 * Holds a function name, an argument array and an optional second array for the hierarchy clause.
 * Printing writes the name and the arguments in parentheses, then the clause if it is present.
 * Validation pushes this expression onto the context, replaces each argument in both arrays with
 * what the context returns, and pops it again. The expression is complete only when every argument
 * in both arrays is complete.
 */
package oracle.olapi.syntax;

/**
 * An OLAP function applied to its arguments, such as "HIER_PARENT(x WITHIN h)", printed as
 * NAME(arg ...). Keyword arguments such as WITHIN are printed without a comma before them or
 * after them. An optional hierarchy clause follows as "OVER HIERARCHY (arg ...)".
 */
public final class OLAPFunctionExpression extends TypedExpression
{
  private final String m_FunctionName;
  private final FunctionArgument[] m_Arguments;
  private final FunctionArgument[] m_HierarchyClauseArguments;

  public OLAPFunctionExpression(String functionName, FunctionArgument... arguments)
  {
    this(functionName, arguments, null);
  }

  public OLAPFunctionExpression(String functionName, FunctionArgument[] arguments,
                                FunctionArgument[] hierarchyClauseArguments)
  {
    validateValue(functionName);
    m_FunctionName = functionName;
    m_Arguments = getFunctionArgumentArrayClone(arguments);
    // A null array means no hierarchy clause. An empty array still counts as a clause and prints
    // as " OVER HIERARCHY ()".
    m_HierarchyClauseArguments = (null == hierarchyClauseArguments) ? null
                                 : getFunctionArgumentArrayClone(hierarchyClauseArguments);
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

  public boolean hasHierarchyClause()
  {
    return null != m_HierarchyClauseArguments;
  }

  public FunctionArgument[] getHierarchyClauseArguments()
  {
    return hasHierarchyClause() ? m_HierarchyClauseArguments.clone() : null;
  }

  private static void printArguments(SyntaxPrintingContext context, FunctionArgument[] args)
  {
    for (int i = 0; i < args.length; i++)
    {
      // The separator depends on both neighbours: [x, WITHIN, h] prints "x WITHIN h" because a
      // keyword on either side gives a space, while [a, b] prints "a, b".
      if (0 != i)
        context.append((args[i] instanceof KeywordArgument || args[i - 1] instanceof KeywordArgument)
                       ? " " : ", ");
      context.print((SyntaxObject)args[i]);
    }
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    context.append(m_FunctionName);
    context.append("(");
    printArguments(context, m_Arguments);
    context.append(")");
    if (hasHierarchyClause())
    {
      context.append(" OVER HIERARCHY (");
      printArguments(context, m_HierarchyClauseArguments);
      context.append(")");
    }
  }

  @Override
  public SyntaxObject validate(ValidationContext context)
  {
    // The push sets this expression as the parent of the arguments while they are validated, and
    // the pop below must match it so that later siblings do not see this expression as their
    // parent.
    context.push(this);
    for (int i = 0; i < m_Arguments.length; i++)
      m_Arguments[i] = (FunctionArgument)context.validate((SyntaxObject)m_Arguments[i]);
    if (hasHierarchyClause())
      for (int i = 0; i < m_HierarchyClauseArguments.length; i++)
        m_HierarchyClauseArguments[i] =
          (FunctionArgument)context.validate((SyntaxObject)m_HierarchyClauseArguments[i]);
    context.pop();
    return this;
  }

  @Override
  protected boolean checkIfDefinitionIsComplete()
  {
    // The hierarchy arguments are checked only when a clause exists, because with no clause the
    // array is null.
    return areComponentsComplete(m_Arguments) &&
           (!hasHierarchyClause() || areComponentsComplete(m_HierarchyClauseArguments));
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitSyntaxObject(this, data);
  }
}
