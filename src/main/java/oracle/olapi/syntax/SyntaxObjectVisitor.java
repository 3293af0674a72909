/*
 * A double-dispatch visitor for SyntaxObject trees. Each class's visit method calls one of the
 * methods here, passing itself and the caller's data object, and by default each of those methods
 * falls back to visitSyntaxObject. A subclass overrides the typed methods of the classes it
 * handles and can override visitSyntaxObject as a catch-all. Some classes have no method of their
 * own here: RowFunctionExpression, OLAPFunctionExpression, OLAPDMLCommand, PLSQLCommand and
 * SolveCommand call visitSyntaxObject directly from their visit. As a result, a visitor that needs
 * to tell those classes apart must test their type inside visitSyntaxObject. Nothing here descends
 * into child objects, so walking a tree is left to the overriding methods.
 */
package oracle.olapi.syntax;

/**
 * A SyntaxObjectVisitor is handed to SyntaxObject.visit, which calls back the method for the
 * object's class. Each method here hands on to visitSyntaxObject, which returns null; a visitor
 * overrides the methods of the classes it cares about.
 */
public class SyntaxObjectVisitor
{
  /**
   * This is the single fallback for every typed method below, and it returns null. Overriding it
   * changes the result for every class that has no override of its own, including classes that
   * call this method directly.
   */
  public Object visitSyntaxObject(SyntaxObject obj, Object context)
  {
    return null;
  }

  public Object visitAggregateOverMembersClause(AggregateOverMembersClause obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitAggregationCase(AggregationCase obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  /**
   * An override here reaches aggregation commands only. Solve steps that call visitSyntaxObject
   * from their own visit still land in the fallback.
   */
  public Object visitAggregationCommand(AggregationCommand obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitBinaryOperatorCondition(BinaryOperatorCondition obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitBinaryOperatorExpression(BinaryOperatorExpression obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitBuildItem(BuildItem obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitBuildProcess(BuildProcess obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitBuildSpecification(BuildSpecification obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitConsistentSolveSpecification(ConsistentSolveSpecification obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitFromClause(FromClause obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitFromClauseElement(FromClauseElement obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitGroupCommand(GroupCommand obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitListComparisonCondition(ListComparisonCondition obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitLoadCommand(LoadCommand obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitMaintainDimensionCommand(MaintainDimensionCommand obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  /**
   * Resolved and unresolved references have separate methods, so a visitor that handles both kinds
   * must override both visitMetadataObjectReference and visitUnresolvedMetadataObjectReference.
   */
  public Object visitMetadataObjectReference(MetadataObjectReference obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  /**
   * ModelCommand calls this method, while the other build commands in this package that print raw
   * text (OLAPDMLCommand, PLSQLCommand, SolveCommand) go straight to visitSyntaxObject.
   */
  public Object visitModelCommand(ModelCommand obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitNotCondition(NotCondition obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitOLAPDMLExpression(OLAPDMLExpression obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitOrderByClause(OrderByClause obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitOrderByElement(OrderByElement obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitQDRExpression(QDRExpression obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  /**
   * A Qualifier is a typed expression, but it has its own method here rather than sharing one with
   * other expressions.
   */
  public Object visitQualifier(Qualifier obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitSearchedCase(SearchedCase obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitSearchedCaseExpression(SearchedCaseExpression obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitSimpleCase(SimpleCase obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitSimpleCaseExpression(SimpleCaseExpression obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitSymmetricCondition(SymmetricCondition obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitSymmetricConditionElement(SymmetricConditionElement obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  /**
   * This method handles only UnaryOperatorExpression. Function expressions that are also row
   * expressions do not arrive here.
   */
  public Object visitUnaryOperatorExpression(UnaryOperatorExpression obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitUnresolvedMetadataObjectReference(UnresolvedMetadataObjectReference obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  /**
   * The literal methods are separate for numbers, strings and NULL. NullExpression is a single
   * shared INSTANCE, so visitNullExpression receives the same object on every call.
   */
  public Object visitNumberExpression(NumberExpression obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitStringExpression(StringExpression obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitNullExpression(NullExpression obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }

  public Object visitValueComparisonCondition(ValueComparisonCondition obj, Object context)
  {
    return visitSyntaxObject(obj, context);
  }
}
