package oracle.olapi.syntax;

/**
 * A step of a solve: a named function with its arguments, printed as NAME or NAME(arg, ...).
 */
public abstract class SolveStepCommand extends SimpleCommand
{
  private final String m_FunctionName;
  private final FunctionArgument[] m_Arguments;

  SolveStepCommand(String functionName, FunctionArgument[] arguments, boolean cloneArrays)
  {
    validateValue(functionName);
    m_FunctionName = functionName;
    // With cloneArrays false the given array is kept as it is, and null becomes an empty array.
    // With cloneArrays true the clone helper is used.
    m_Arguments = cloneArrays ? getFunctionArgumentArrayClone(arguments)
                              : ((null == arguments) ? new FunctionArgument[0] : arguments);
  }

  public final String getFunctionName()
  {
    return m_FunctionName;
  }

  public final FunctionArgument[] getArguments()
  {
    return m_Arguments.clone();
  }

  /**
   * Validates the arguments in the context, with this command pushed as their parent. The kind
   * is the kind of function the subclass stands for, 16 for aggregation.
   */
  final SyntaxObject validate(int functionKind, ValidationContext context)
  {
    // This command is the parent while its arguments are validated. Each argument is replaced by
    // the object the context returns.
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

  void toSyntax(SyntaxPrintingContext context)
  {
    context.append(m_FunctionName);
    // With no arguments only the name is printed, as NAME rather than NAME().
    if (0 < m_Arguments.length)
    {
      context.append("(");
      for (int i = 0; i < m_Arguments.length; i++)
      {
        if (0 != i)
          context.append(", ");
        context.print((SyntaxObject)m_Arguments[i]);
      }
      context.append(")");
    }
  }
}
