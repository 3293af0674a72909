/*
 * Builds the condition from a left expression, a relationship word, a reference expression and a
 * hierarchy, each rejected when null. toSyntax writes them in that order, adding INCLUSIVE when
 * the flag is set. validate replaces each part with its validated form, and the condition is
 * complete only when all three of the left expression, the reference expression and the hierarchy
 * reference are complete.
 */
package oracle.olapi.syntax;

import oracle.olapi.metadata.mdm.MdmHierarchy;

/**
 * The condition that a member stands in a relationship, such as ANCESTOR or DESCENDANT, to a
 * reference member within a hierarchy: "x IS [INCLUSIVE] ANCESTOR OF 'Y' WITHIN hier".
 */
public final class HierarchicalCondition extends Condition
{
  private TypedExpression m_Lhs;
  /**
   * Stored and printed exactly as passed; nothing here checks it against a list of relationships.
   */
  private final String m_Relationship;
  private TypedExpression m_Reference;
  private BaseMetadataObjectReference m_Hierarchy;
  /**
   * When true, " IS INCLUSIVE " is printed in place of " IS ".
   */
  private final boolean m_Inclusive;

  public HierarchicalCondition(TypedExpression lhs, String relationship, TypedExpression reference,
                               MdmHierarchy hierarchy, boolean inclusive)
  {
    validateValue(lhs);
    validateValue(relationship);
    validateValue(reference);
    validateValue(hierarchy);
    m_Lhs = lhs;
    m_Relationship = relationship;
    m_Reference = reference;
    m_Hierarchy = new MetadataObjectReference(hierarchy, MdmHierarchy.class);
    m_Inclusive = inclusive;
    initialize();
  }

  public String getRelationship()
  {
    return m_Relationship;
  }

  public TypedExpression getReferenceExpression()
  {
    return m_Reference;
  }

  public MdmHierarchy getHierarchy()
  {
    return (MdmHierarchy)m_Hierarchy.getBaseMetadataObject();
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    context.print(m_Lhs);
    // For example, left expression X, relationship DESCENDANT and inclusive set print as "X IS
    // INCLUSIVE DESCENDANT OF ", then the reference, " WITHIN " and the hierarchy identifier.
    context.append(m_Inclusive ? " IS INCLUSIVE " : " IS ");
    context.append(m_Relationship);
    context.append(" OF ");
    context.print(m_Reference);
    context.append(" WITHIN ");
    m_Hierarchy.toSyntax(context);
  }

  @Override
  public SyntaxObject validate(ValidationContext context)
  {
    m_Lhs = context.validateExp(m_Lhs);
    m_Reference = context.validateExp(m_Reference);
    m_Hierarchy = (BaseMetadataObjectReference)context.validate(m_Hierarchy);
    return this;
  }

  @Override
  protected boolean checkIfDefinitionIsComplete()
  {
    return m_Lhs.isDefinitionComplete() && m_Reference.isDefinitionComplete() &&
           m_Hierarchy.isDefinitionComplete();
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitSyntaxObject(this, data);
  }
}
