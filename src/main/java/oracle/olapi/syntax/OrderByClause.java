package oracle.olapi.syntax;

import java.util.List;

/**
 * The ORDER BY component for queries.<BR>
 * <BR>
 * Syntax description:
 * 
 * <PRE>
 *    ORDER BY &lt;order_by_elem&gt; [,&lt;order_by_elem&gt;]*
 * </PRE>
 * 
 * <BR>
 * <B>Guarantee</B>: The OrderByClause will have at least 1 order by element.
 * 
 */

public final class OrderByClause extends DataObject
{
  private OrderByElement[] m_Elements = null;

  private OrderByElement[] getElementsInternal()
  {
    return m_Elements;
  }

  /**
   * A null list yields a null array, so the null reaches validateValues in the array constructor
   * instead of failing here.
   */
  private static OrderByElement[] createOrderByElementArray(
    List<OrderByElement> list)
  {
    if(null == list)
    {
      return null;
    }
    OrderByElement[] returnValue = new OrderByElement[list.size()];
    list.toArray(returnValue);
    return returnValue;
  }

  /**
   * Writes "ORDER BY", then each element on its own line. A comma ends every line except the last.
   */
  void toSyntax(SyntaxPrintingContext context)
  {
    context.append("ORDER BY");
    for(int i = 0; i < getElementsInternal().length; i++)
    {
      if(i != 0)
      {
        context.append(",");
      }
      context.newLineAndIndent();
      context.print(getElementsInternal()[i]);
    }
  }

  /**
   * @param context
   *          validation context
   * @return <TT>this</TT> (no change)
   */
  public SyntaxObject validate(ValidationContext context)
  {
    context.validateComponents(this, getElementsInternal());
    return this;
  }

  protected boolean checkIfDefinitionIsComplete()
  {
    return areComponentsComplete(getElementsInternal());
  }

  /**
   * @param p_Elements
   *          array of order by elements
   */
  public OrderByClause(OrderByElement[] p_Elements)
  {
    // The minimum of 1 backs the class guarantee of at least one element. The array is cloned so
    // that later changes to the caller's array do not reach this clause.
    validateValues(p_Elements, 1);
    m_Elements = p_Elements.clone();
    initialize();
  }

  /**
   * @param p_Elements
   *          list of order by elements
   */
  public OrderByClause(List<OrderByElement> p_Elements)
  {
    // The array built from the list is cloned again by the array constructor.
    this(createOrderByElementArray(p_Elements));
  }

  /**
   * <CODE>
   * <PRE>
   * public Object visit(SyntaxObjectVisitor visitor, Object data) { return visitor.visitOrderByClause(this, data); }
   * </PRE>
   * </CODE>
   */
  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitOrderByClause(this, data);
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
   * @return a defensive copy of the elements
   */
  public OrderByElement[] getElements()
  {
    // Return defensive copy.
    return getElementsInternal().clone();
  }

}
