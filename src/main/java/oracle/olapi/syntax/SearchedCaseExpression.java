package oracle.olapi.syntax;

import java.util.List;

/**
 * The searched CASE expression. It uses a condition in each WHEN case and an
 * optional ELSE result to determine the resulting expression:
 * <P>
 * <PRE>
 * CASE 
 *    WHEN &lt;condition&gt; THEN [THIS]&lt;expr&gt; 
 *    [ &lt;condition_n&gt; THEN [THIS]&lt;expr_n&gt; ]...
 *    [ELSE &lt;else_expr&gt;]
 * END
 * </PRE>
 */

public final class SearchedCaseExpression extends CaseExpression
{
  /**
   * All of the WHEN cases of this <TT>CASE</TT> expression.
   */
  private SearchedCase[] m_Cases = null;

  private SearchedCase[] getCasesInternal()
  {
    return m_Cases;
  }

  /**
   * Each WHEN case goes on its own line after "CASE ". The ELSE line appears only when an else
   * expression was given, and "END " closes.
   */
  void toSyntax(SyntaxPrintingContext context)
  {
    context.append("CASE ");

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
    // The base class, which was given the else expression, is validated with this object pushed.
    // The cases are validated after the pop.
    context.push(this);
    super.validate(context);
    context.pop();
    context.validateComponents(this, getCasesInternal());

    // The type is rebuilt on each validation. It is reset to NULL_TYPE, then every THEN expression
    // in order, and finally the ELSE expression, goes through validateExpression. Each call
    // receives the value returned by the one before, starting from -1.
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
    return super.checkIfDefinitionIsComplete()
      && areComponentsComplete(getCasesInternal());
  }

  /**
   * @param cases
   *          all of the cases
   * @param elseExpression
   *          the default result expression
   */
  public SearchedCaseExpression(SearchedCase[] cases,
    TypedExpression elseExpression)
  {
    super(elseExpression);
    // At least one WHEN case is required, and the array is cloned.
    validateValues(cases, 1);
    m_Cases = cases.clone();
    initialize();
  }

  /**
   * @param cases
   *          all of the cases
   * @param elseExpression
   *          the default result expression
   */
  public SearchedCaseExpression(List<SearchedCase> cases,
    TypedExpression elseExpression)
  {
    super(elseExpression);
    validateValues(cases, 1);
    // toArray fills this freshly sized array, so the list itself is not kept.
    m_Cases = new SearchedCase[cases.size()];
    cases.toArray(m_Cases);
    initialize();
  }

  /**
   * <CODE>
   * <PRE>
   * public Object visit(SyntaxObjectVisitor visitor, Object data) { return visitor.visitSearchedCaseExpression(this, data); }
   * </PRE>
   * </CODE>
   */
  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitSearchedCaseExpression(this, data);
  }

  /**
   * 
   * @return a defensive copy of the cases
   */
  public SearchedCase[] getCases()
  {
    // Return defensive copy.
    return getCasesInternal().clone();
  }

}
