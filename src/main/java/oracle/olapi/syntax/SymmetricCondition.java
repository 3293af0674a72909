package oracle.olapi.syntax;

import java.util.List;

import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.syntax.parser.Identifier;

/**
 * A set of dimension-condition pairs. The set must be symmetric, that is to
 * say, a dimension may only appear in one pair.
 */

public final class SymmetricCondition extends SyntaxObject
{
  /**
   * Array of dimensions and conditions.
   */
  private SymmetricConditionElement[] m_Elements;

  private SymmetricConditionElement[] getElementsInternal()
  {
    return m_Elements;
  }

  /**
   * @param elements
   *          the elements to check for a dimension appearing twice
   */
  private void checkForDuplicateDimensions(SymmetricConditionElement[] elements)
  {
    // Compares every pair of elements once, by dimension identifier. It throws a
    // "DuplicateDimension" SyntaxException naming the first repeat. For elements on TIME, PRODUCT,
    // TIME it fails at i = 0, j = 2. For n elements it makes n*(n-1)/2 comparisons.
    for(int i = 0; i < elements.length; i++)
    {
      Identifier id = elements[i].getDimensionReference().getIdentifier();
      for(int j = i + 1; j < elements.length; j++)
      {
        if(elements[j].getDimensionReference().getIdentifier().equals(id))
        {
          throw new SyntaxException("DuplicateDimension", id.getName());
        }
      }
    }
  }

  /**
   * @param p_Elements
   *          any array containing SymmetricConditionElements.
   * @param isPublic
   *          whether the array is copied
   */
  private SymmetricCondition(SymmetricConditionElement[] p_Elements,
    boolean isPublic)
  {
    // At least one element is required. A caller's array is cloned so that later changes to it do
    // not reach this object. An array built here from a list is already fresh and is kept as is.
    validateValues(p_Elements, 1);
    if(isPublic)
    {
      m_Elements = p_Elements
        .clone();
    }
    else
    {
      m_Elements = p_Elements;
    }
    initialize();
  }

  /**
   * @param dimension
   *          array with dimensions
   * @param conditions
   *          array with conditions
   * @param isPublic
   *          unused
   */
  private SymmetricCondition(MdmPrimaryDimension[] dimension,
    Condition[] conditions, boolean isPublic)
  {
    // Both arrays are checked before their lengths are compared. A dimension and a condition are
    // paired by index, so equal lengths are required.
    validateValues(dimension, 1);
    validateValues(conditions, 1);

    if(dimension.length != conditions.length)
    {
      throw new SyntaxException("ArraySizeMismatch");
    }

    // A new element array is always built here, so the caller's arrays are never held.
    m_Elements = new SymmetricConditionElement[dimension.length];

    for(int i = 0; i < dimension.length; ++i)
    {
      m_Elements[i] = new SymmetricConditionElement(dimension[i],
        conditions[i]);
    }
    initialize();
  }

  private static SymmetricConditionElement[] createSymmetricConditionElementArray(
    List<SymmetricConditionElement> list)
  {
    // A null list yields null, so the null reaches the constructor's validateValues.
    if(null == list)
    {
      return null;
    }
    SymmetricConditionElement[] returnValue = new SymmetricConditionElement[list
      .size()];
    list.toArray(returnValue);
    return returnValue;
  }

  private static Condition[] createConditionArray(List<Condition> list)
  {
    if(null == list)
    {
      return null;
    }
    Condition[] returnValue = new Condition[list.size()];
    list.toArray(returnValue);
    return returnValue;
  }

  private static MdmPrimaryDimension[] createMdmPrimaryDimensionArray(
    List<MdmPrimaryDimension> list)
  {
    if(null == list)
    {
      return null;
    }
    MdmPrimaryDimension[] returnValue = new MdmPrimaryDimension[list.size()];
    list.toArray(returnValue);
    return returnValue;
  }

  /**
   * @param context
   *          validation context
   * @return <TT>this</TT> (no change)
   */

  public SyntaxObject validate(ValidationContext context)
  {
    // Duplicate dimensions are checked only here, after the elements are validated. A condition
    // with a repeated dimension can therefore be constructed and fails only on validation.
    context.push(this);
    super.validate(context);
    context.pop();
    context.validateComponents(this, getElementsInternal());
    checkForDuplicateDimensions(getElementsInternal());
    return this;
  }

  protected boolean checkIfDefinitionIsComplete()
  {
    // The elements are checked before the base class.
    if(false == areComponentsComplete(getElementsInternal()))
    {
      return false;
    }
    return super.checkIfDefinitionIsComplete();
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    // Elements are separated by ", " and a new line, with nothing before the first.
    for(int i = 0; i < getElementsInternal().length; i++)
    {
      if(0 != i)
      {
        context.append(", ");
        context.newLineAndIndent();
      }
      context.print(getElementsInternal()[i]);
    }
  }

  /**
   * @param dimension
   *          array of dimensions
   * @param conditions
   *          array of conditions according to the array of dimensions
   */
  public SymmetricCondition(MdmPrimaryDimension[] dimension,
    Condition[] conditions)
  {
    this(dimension, conditions, true);
  }

  /**
   * @param dimension
   *          list of dimensions
   * @param conditions
   *          list of conditions according to the list of dimensions
   */
  public SymmetricCondition(List<MdmPrimaryDimension> dimension,
    List<Condition> conditions)
  {
    // Both lists are turned into fresh arrays, which the private constructor pairs by index.
    this(createMdmPrimaryDimensionArray(dimension),
      createConditionArray(conditions), /* isPublic= */false);
  }

  /**
   * @param p_Elements
   *          array of SymmetricConditionElements
   */
  public SymmetricCondition(SymmetricConditionElement[] p_Elements)
  {
    this(p_Elements, /* isPublic= */true);
  }

  /**
   * @param p_Elements
   *          list of SymmetricConditionElements
   */
  public SymmetricCondition(List<SymmetricConditionElement> p_Elements)
  {
    this(createSymmetricConditionElementArray(p_Elements), /* isPublic= */false);
  }

  /**
   * 
   * @return the array of dimensions
   */
  public MdmPrimaryDimension[] getDimensions()
  {
    // Builds a new array on each call. getDimensions and getConditions walk the elements in the
    // same order, so index i in both refers to one pair.
    MdmPrimaryDimension[] returnValue = new MdmPrimaryDimension[m_Elements.length];
    for(int i = 0; i < m_Elements.length; i++)
    {
      returnValue[i] = m_Elements[i].getDimension();
    }
    return returnValue;
  }

  /**
   * 
   * @return the array of conditions according to the array of dimensions
   */
  public Condition[] getConditions()
  {
    Condition[] returnValue = new Condition[m_Elements.length];
    for(int i = 0; i < m_Elements.length; i++)
    {
      returnValue[i] = m_Elements[i].getCondition();
    }
    return returnValue;
  }

  /**
   * 
   * @return a defensive copy of the elements
   */
  public SymmetricConditionElement[] getElements()
  {
    // Return defensive copy.
    return getElementsInternal()
      .clone();
  }

  /**
   * <CODE>
   * <PRE>
   * public Object visit(SyntaxObjectVisitor visitor, Object data) { return visitor.visitSymmetricCondition(this, data); }
   * </PRE>
   * </CODE>
   */
  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitSymmetricCondition(this, data);
  }

}
