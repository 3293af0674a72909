package oracle.olapi.metadata.mtm;

/**
 * An expression that gives the values of a mapped object, such as the parent of a member.
 */
public abstract class MtmValueExpression
{
  /**
   * Protected, so only subclasses make value expressions.
   */
  protected MtmValueExpression()
  {
  }
}
