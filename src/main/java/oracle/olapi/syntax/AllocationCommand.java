package oracle.olapi.syntax;

/**
 * A solve step that allocates data down a hierarchy by the named method, printed as
 * "ALLOCATE NAME(arg, ...)". Build scripts keep it as it stands and do not convert it.
 */
public final class AllocationCommand extends SolveStepCommand
{
  /**
   * The command prints as "ALLOCATE " followed by the function name and arguments.
   */
  public AllocationCommand(String functionName, FunctionArgument... arguments)
  {
    super(functionName, arguments, true);
    initialize();
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    context.append("ALLOCATE ");
    super.toSyntax(context);
  }

  @Override
  public SyntaxObject validate(ValidationContext context)
  {
    return validate(17, context);
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    // Allocation has no visitor method of its own; it goes through the generic one.
    return visitor.visitSyntaxObject(this, data);
  }
}
