package oracle.olapi.syntax;

import java.util.List;

/**
 * The simple CASE expression compares a switch expression with the WHEN
 * expressions to determine the result. The syntax of the simple case
 * expression is :
 * <PRE>
 * CASE &lt;expr&gt; 
 *    WHEN &lt;when_expr&gt; THEN [THIS.]&lt;then_expr&gt; 
 *    [ WHEN &lt;when_expr_n&gt; THEN [THIS.]&lt;then_expr_n&gt; ]...  
 *    [ ELSE &lt;default expression&gt; ] 
 * END
 * </PRE>
 */

public final class SimpleCaseExpression extends CaseExpression
{

  /**
   * After the WHEN keyword this list of SimpleCase objects is used for the
   * comparisons.
   */
  private SimpleCase[] m_Cases = null;

  /**
   * The expression which is tested on equality to the when_expr of the
   * SimpleCase objects.
   */
  private TypedExpression m_SwitchExpression = null;

  private SimpleCase[] getCasesInternal()
  {
    return m_Cases;
  }

  /**
   * Prints "CASE ", then the switch expression, then each WHEN case on its own line. ELSE is
   * written only when an else expression exists, and "END " closes.
   */
  void toSyntax(SyntaxPrintingContext context)
  {
    context.append("CASE ");
    context.print(getSwitchExpression());
    for(int i = 0; i < getCasesInternal().length; i++)
    {
      context.newLineAndIndent();
      context.print(getCasesInternal()[i]);
    }
    context.newLineAndIndent();
    if(null != getElseExpression())
    {
      context.append("ELSE ");
      context.print(getElseExpression());
      context.newLineAndIndent();
    }
    context.append("END ");
  }

  /**
   * @param context
   *          validation context
   * @return <TT>this</TT> (no change)
   */
  public SyntaxObject validate(ValidationContext context)
  {
    context.push(this);
    super.validate(context);
    // The switch expression is validated while this object is still pushed. The field takes the
    // result, which may be a different object.
    m_SwitchExpression = (TypedExpression)context
      .validate(m_SwitchExpression);
    context.pop();
    context.validateComponents(this, getCasesInternal());

    // The type is reset to NULL_TYPE and rebuilt from the THEN expressions in order, then from the
    // ELSE expression. Each validateExpression call receives the value returned by the previous
    // one, starting at -1. The switch expression plays no part in the result type.
    setDataType(DataType.NULL_TYPE);

    int sdt = -1;
    for(int i = 0; i < getCasesInternal().length; i++)
    {
      sdt = validateExpression(getCasesInternal()[i].getThenExpression(), sdt);
    }
    validateExpression(getElseExpression(), sdt);
    return this;
  }

  protected boolean checkIfDefinitionIsComplete()
  {
    // The switch expression must also be complete, besides the base class and every case.
    return super.checkIfDefinitionIsComplete()
      && getSwitchExpression().isDefinitionComplete()
      && areComponentsComplete(getCasesInternal());
  }

  /**
   * @param switchExpression
   *          switch expression
   * @param cases
   *          array of cases
   * @param elseExpression
   *          the default result expression
   */
  public SimpleCaseExpression(TypedExpression switchExpression,
    SimpleCase[] cases, TypedExpression elseExpression)
  {
    super(elseExpression);
    validateValue(switchExpression);
    // A switch expression and at least one case are required, and the case array is cloned.
    validateValues(cases, 1);
    m_SwitchExpression = switchExpression;
    m_Cases = cases.clone();
    initialize();
  }

  /**
   * @param switchExpression
   *          switch expression
   * @param cases
   *          case list
   * @param elseExpression
   *          the default result expression
   */
  public SimpleCaseExpression(TypedExpression switchExpression,
    List<SimpleCase> cases, TypedExpression elseExpression)
  {
    super(elseExpression);
    validateValue(switchExpression);
    validateValues(cases, 1);
    m_SwitchExpression = switchExpression;
    // toArray fills this freshly sized array, so the list itself is not kept.
    m_Cases = new SimpleCase[cases.size()];
    cases.toArray(m_Cases);
    initialize();
  }

  /**
   * <CODE>
   * <PRE>
   * public Object visit(SyntaxObjectVisitor visitor, Object data) { return visitor.visitSimpleCaseExpression(this, data); }
   * </PRE>
   * </CODE>
   */
  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitSimpleCaseExpression(this, data);
  }

  /**
   * 
   * @return a defensive copy of the cases
   */
  public SimpleCase[] getCases()
  {
    // Return defensive copy.
    return getCasesInternal().clone();
  }

  /**
   * 
   * @return the expression which is tested on equality to the when_expr of
   *         the SimpleCase objects
   */
  public TypedExpression getSwitchExpression()
  {
    return m_SwitchExpression;
  }

}
