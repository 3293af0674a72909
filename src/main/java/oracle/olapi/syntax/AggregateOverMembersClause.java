package oracle.olapi.syntax;

import java.util.List;

import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.syntax.parser.ExpParser;

// ****************************************************************
// ***** AGGREGATE USING MODEL OVER
// ****************************************************************
/**
 * Used by {@link AggregationCommand} to allow the aggregation formula (e.g. SUM) to limit
 * the members of a dimension over which the operation will be performed.  The syntax relates
 * closely to the dynamic "aggregate using model" syntax which specifies a hierarchy and members
 * within that hierarchy whose children the aggregation will apply over.  However, the syntax
 * in this context specifies a dimension and a set of members from that dimension.  For example,
 * SUM OVER BiappsTime IN ('2001','2002').
 */
public final class AggregateOverMembersClause extends AggregateOverClause
{
  private BaseMetadataObjectReference m_Dimension = null;
  private String[] m_Members;

  private String[] getMembersInternal()
  {
    return m_Members;
  }

  /**
   * {@inheritDoc }
   */
  void toSyntax(SyntaxPrintingContext context)
  {
    m_Dimension.toSyntax(context);
    context.append(" IN (");
    // Members are joined with ", " inside "IN (...)", and each one is quoted by
    // appendQuotedString. For example, members {"2001","2002"} print as the dimension, then IN (
    // '2001', '2002' ) in whatever quoting style appendQuotedString uses.
    for (int i = 0; i < getMembersInternal().length; i++)
    {
      if (0 < i)
      {
        context.append(", ");
      }
      context.appendQuotedString(getMembersInternal()[i]);
    }
    context.append(")");
  }

  /**
   * The public array constructors pass true so a caller who later edits its array cannot change
   * this clause. The List constructors pass false because createStringArray has already built a
   * fresh array.
   */
  private AggregateOverMembersClause(oracle.olapi.metadata.mdm.MdmPrimaryDimension argDimension, String[] argMembers, boolean argCloneMembersArray)
  {
    validateValue(argDimension);
    m_Dimension = new MetadataObjectReference(argDimension, MdmPrimaryDimension.class);
    // The members are validated before they are cloned or stored, so a rejected array is never
    // kept.
    validateValues(argMembers, 1);
    if (argCloneMembersArray)
    {
      m_Members = argMembers.clone();
    }
    else
    {
      m_Members = argMembers;
    }
    initialize();
  }

  /**
   * The parser form stores the dimension reference exactly as given instead of wrapping a metadata
   * object. It may stay unresolved until validate replaces it.
   */
  private AggregateOverMembersClause(oracle.olapi.syntax.parser.ExpParser argParser, BaseMetadataObjectReference argDimension, String[] argMembers, boolean argCloneMembersArray)
  {
    validateValue(argDimension);
    m_Dimension = argDimension;
    validateValues(argMembers, 1);
    if (argCloneMembersArray)
    {
      m_Members = argMembers.clone();
    }
    else
    {
      m_Members = argMembers;
    }
    initialize();
  }

  /**
   * A null list gives a null array, which the constructor's validation then sees. A non-null list
   * always gives a new array that this class owns.
   */
  private static String[] createStringArray(List<String> members)
  {
    if (null == members)
    {
      return null;
    }
    else
    {
      String[] tempArray = new String[members.size()];
      members.toArray(tempArray);
      return tempArray;
    }
  }

  /**
   * {@inheritDoc }
   */
  protected boolean checkIfDefinitionIsComplete()
  {
    // The clause is incomplete while its dimension reference is. Only then does the superclass
    // check decide.
    if (false == m_Dimension.isDefinitionComplete())
    {
      return false;
    }
    return super.checkIfDefinitionIsComplete();
  }

  /**
   * Creates an instance of this <code>SyntaxObject</code>.
   */
  public AggregateOverMembersClause(oracle.olapi.metadata.mdm.MdmPrimaryDimension argDimension, String[] argMembers)
  {
    this(argDimension, argMembers, true);
  } // AggregateOverMembersClause

  /**
   * Creates an instance of this <code>SyntaxObject</code>.
   */
  public AggregateOverMembersClause(oracle.olapi.metadata.mdm.MdmPrimaryDimension argDimension, List<String> argMembers)
  {
    this(argDimension, createStringArray(argMembers), false);
  } // AggregateOverMembersClause

  /**
   * Creates an instance of this <code>SyntaxObject</code>.
   */
  public AggregateOverMembersClause(oracle.olapi.syntax.parser.ExpParser argParser, UnresolvedMetadataObjectReference argDimension, String[] argMembers)
  {
    this(argParser, argDimension, argMembers, true);
  } // AggregateOverMembersClause

  /**
   * Creates an instance of this <code>SyntaxObject</code>.
   */
  public AggregateOverMembersClause(oracle.olapi.syntax.parser.ExpParser argParser, UnresolvedMetadataObjectReference argDimension, List<String> argMembers)
  {
    this(argParser, argDimension, createStringArray(argMembers), false);
  } // AggregateOverMembersClause

  /**
   * {@inheritDoc }
   */
  public Object visit(SyntaxObjectVisitor argVisitor, Object argData)
  {
    return argVisitor.visitAggregateOverMembersClause(this, argData);
  } // visit

  /**
   * Retrieves the <code>Dimension</code> to limit the aggregation by.
   * @return the <code>Dimension</code>.
   */  
  public oracle.olapi.metadata.mdm.MdmPrimaryDimension getDimension()
  {
    return (oracle.olapi.metadata.mdm.MdmPrimaryDimension) m_Dimension.getBaseMetadataObject();
  }

  /**
   * Retrieves the ID of the <code>Dimension</code> to limit the aggregation by.
   * @return the ID of the <code>Dimension</code>.
   */
  public String getDimensionID()
  {
    return m_Dimension.getIdentifier().toString();
  }

  /**
   * Retrieves the <code>Members</code> by which to limit the aggregation.
   * @return the <code>Members</code>.
   */
  public String[] getMembers()
  {
    // Returns a copy so callers cannot change the members this clause prints.
    return getMembersInternal().clone();
  }
  
  /**
  * {@inheritDoc }
  */
  public SyntaxObject validate(oracle.olapi.syntax.ValidationContext argContext)
  {
    // The context may return a different reference, such as a resolved one, so the field is
    // reassigned rather than validated in place.
    m_Dimension = (BaseMetadataObjectReference)argContext.validate(m_Dimension);
    return this;
  }
}
// AggregateOverMembersClause
