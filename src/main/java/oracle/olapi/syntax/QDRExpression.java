package oracle.olapi.syntax;

import java.util.List;

/**
 * A base expression qualified by one or more qualifiers, written as
 * <PRE>
 * &lt;base_expr&gt;[&lt;qualifier&gt; [, &lt;qualifier&gt;]*]
 * </PRE>
 */

public final class QDRExpression extends TypedExpression
{
  /**
   * The array of qualifiers.
   */
  private Qualifier[] m_Qualifiers = null;

  /**
   * The object to qualify.
   */
  private TypedExpression m_BaseExpression = null;

  public Qualifier[] getQualifiersInternal()
  {
    return m_Qualifiers;
  }

  /**
   * @param baseExpression
   *          base expression
   * @param qualifiers
   *          the qualifiers, always copied
   * @param copy
   *          unused
   */
  private QDRExpression(TypedExpression baseExpression,
    Qualifier[] qualifiers, boolean copy)
  {
    // Requires a base expression and at least one qualifier. The array is cloned, so changing the
    // caller's array afterwards has no effect.
    validateValue(baseExpression);
    validateValues(qualifiers, 1);
    m_Qualifiers = qualifiers.clone();
    m_BaseExpression = baseExpression;
    initialize();
  }

  private static Qualifier[] createQualifierArray(List<Qualifier> list)
  {
    if(null == list)
    {
      return null;
    }
    Qualifier[] returnValue = new Qualifier[list.size()];
    list.toArray(returnValue);
    return returnValue;
  }

  /**
   * Prints the base expression followed by the qualifiers in brackets, for example "base[q1, q2]".
   */
  void toSyntax(SyntaxPrintingContext context)
  {
    context.print(getBaseExpression());
    context.append("[");

    for(int i = 0; i < getQualifiersInternal().length; i++)
    {
      if(0 != i)
      {
        context.append(", ");
      }
      context.print(getQualifiersInternal()[i]);
    }
    context.append("]");
  }

  /**
   * @param context
   *          validation context
   * @return <TT>this</TT> (no change)
   */
  public SyntaxObject validate(ValidationContext context)
  {
    // The base expression is validated with this object pushed as its parent, and the field takes
    // the result, which may be a different object. The qualifiers are validated after the pop.
    context.push(this);
    m_BaseExpression = context.validateExp(m_BaseExpression);
    context.pop();
    context.validateComponents(this, getQualifiersInternal());
    // The type is read only after validation, from the possibly replaced base expression, so the
    // qualified expression takes the base's type.
    setDataType(getBaseExpression().getDataType());
    return this;
  }

  protected boolean checkIfDefinitionIsComplete()
  {
    // The base expression is checked first. The qualifiers are checked only if it is complete.
    return getBaseExpression().isDefinitionComplete()
      && areComponentsComplete((SyntaxObject[])getQualifiersInternal());
  }

  /**
   * @param baseExpression
   *          base expression
   * @param qualifiers
   *          array of qualifiers
   */
  public QDRExpression(TypedExpression baseExpression, Qualifier[] qualifiers)
  {
    this(baseExpression, qualifiers, true);
  }

  /**
   * @param baseExpression
   *          base expression
   * @param qualifiers
   *          list of qualifiers
   */
  public QDRExpression(TypedExpression baseExpression,
    List<Qualifier> qualifiers)
  {
    this(baseExpression, createQualifierArray(qualifiers), false);
  }

  /**
   * <CODE>
   * <PRE>
   * public Object visit(SyntaxObjectVisitor visitor, Object data) { return visitor.visitQDRExpression(this, data); }
   * </PRE>
   * </CODE>
   */
  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitQDRExpression(this, data);
  }

  /**
   * 
   * @return <TT>true</TT>
   * 
   */
  public boolean isCompositeObject()
  {
    return true;
  }

  /**
   * @return base expression
   */
  public TypedExpression getBaseExpression()
  {
    return m_BaseExpression;
  }

  /**
   * @return a defensive copy of the qualifiers
   */
  public Qualifier[] getQualifiers()
  {
    // Return defensive copy.
    return m_Qualifiers.clone();
  }

}
