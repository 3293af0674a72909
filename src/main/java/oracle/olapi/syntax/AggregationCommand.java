package oracle.olapi.syntax;

import java.util.List;

import oracle.olapi.metadata.mdm.MdmBaseAttribute;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.metadata.mdm.MdmObject;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.syntax.parser.ExpParser;

/**
 * Used to specify that an aggregation formula should be applied to the data of a measure.  The
 * specific formula used (e.g. SUM or COUNT) are strings passed to the public
 * constructors of this class.  If the user chooses to use a dynamic specification for the dimensions
 * over which the aggregation will take place, either all members condition or some grouping equation,
 * there is an alternate constructor which can be used.  This allows the user to specify a primary
 * dimension and optionally a hierarchy or set of hierarchies.  By default, if no hierarchies are
 * present the invocation of the aggregation formula is considered relatively (i.e. at the level below
 * the current context of the solve commands).  Otherwise, the hierarchies are used to compute the
 * origin of the formula.  If the hierarchies are specified the general form of the syntax can contain
 * a set of aggregation cases, which limit the formula to the level of the hierarchies from the specified
 * dimension.
 */
public final class AggregationCommand extends SolveStepCommand implements ConsistentSolveCommand
{
  /**
   * The default of true is set to the ignore null flag of each AggregationCommand.
   */
  public static final boolean IGNORE_NULLS_DEFAULT = true;

  /**
   * The default of true is set to the allow overflow flag of each AggregationCommand.
   */  
  public static final boolean ALLOW_OVERFLOW_DEFAULT = true;

  /**
   * The default of true is set to the allow division by zero flag of each AggregationCommand.
   */
  public static final boolean ALLOW_DIVISION_BY_ZERO_DEFAULT = true;

  /**
   * The default of false is set to the maintain a count of the number of non-null descendant values
   * during the aggregation operation.
   */  
  public static final boolean MAINTAIN_COUNT_DEFAULT = false;

  private BaseMetadataObjectReference m_PrimaryDimension;
  private BaseMetadataObjectReference m_AggregationSwitch;
  private BaseMetadataObjectReference[] m_Hierarchies;
  private AggregationCase[] m_AggregationCases;
  private boolean m_IgnoreNulls = false;
  private boolean m_AllowOverflow = false;
  private boolean m_AllowDivisionByZero = false;
  private boolean m_MaintainCount = false;
  private Condition m_MembersCondition;

  private BaseMetadataObjectReference[] getHierarchiesInternal()
  {
    return m_Hierarchies;
  }

  private AggregationCase[] getAggregationCasesInternal()
  {
    return m_AggregationCases;
  }

  private BaseMetadataObjectReference getPrimaryDimensionReference()
  {
    return m_PrimaryDimension;
  }
  
  private BaseMetadataObjectReference getAggregationSwitchReference()
  {
    return m_AggregationSwitch;
  }

  /**
   * Shared body for the public constructors that take metadata objects. A null primary dimension
   * means "OVER ALL". The aggregation switch must be null, an MdmPrimaryDimension or an
   * MdmBaseAttribute. Any other type throws SyntaxException after the flags are set but before the
   * arrays are stored.
   */
  private AggregationCommand(String argFunctionName, FunctionArgument[] argArguments, AggregationCase[] argAggregationCases, oracle.olapi.metadata.mdm.MdmPrimaryDimension argPrimaryDimension, oracle.olapi.metadata.mdm.MdmHierarchy[] argHierarchies, boolean argIgnoreNulls, boolean argAllowOverflow, boolean argAllowDivisionByZero, boolean argMaintainCount, Condition argBooleanExpression, oracle.olapi.metadata.mdm.MdmObject argAggregationSwitch, boolean argCloneArrays)
  {
    super(argFunctionName, argArguments, argCloneArrays);

    if (null != argPrimaryDimension)
    {
      m_PrimaryDimension = new MetadataObjectReference(argPrimaryDimension, MdmPrimaryDimension.class);
    }
    else
    {
      m_PrimaryDimension = null;
    }

    m_AllowDivisionByZero = argAllowDivisionByZero;
    m_AllowOverflow = argAllowOverflow;
    m_MaintainCount = argMaintainCount;
    m_IgnoreNulls = argIgnoreNulls;
    m_MembersCondition = null;

    if (argAggregationSwitch instanceof oracle.olapi.metadata.mdm.MdmPrimaryDimension)
    {
      m_AggregationSwitch = new MetadataObjectReference(argAggregationSwitch, MdmPrimaryDimension.class);
    }
    else if (argAggregationSwitch instanceof oracle.olapi.metadata.mdm.MdmBaseAttribute)
    {
      m_AggregationSwitch = new MetadataObjectReference(argAggregationSwitch, MdmBaseAttribute.class);
    }
    else if(null != argAggregationSwitch)
    {
     throw new SyntaxException("SyntaxTypeMismatch2", //NOI18N
                                 oracle.olapi.metadata.mdm.MdmPrimaryDimension.class.getName(),
                                 oracle.olapi.metadata.mdm.MdmBaseAttribute.class.getName(),
                                 argAggregationSwitch.getClass().getName());
    }
    else
      m_AggregationSwitch = null;

    // A hierarchy list requires a primary dimension, because the hierarchies print after it as
    // "<dim> HIERARCHIES (...)". Each hierarchy is wrapped into a new array, so argCloneArrays has
    // no effect on this field.
    if (null != argHierarchies)
    {
      // If an empty array passes validation, toSyntax prints an empty "HIERARCHIES ()".
      validateValues(argHierarchies, 0);
      validateValue(argPrimaryDimension);

      m_Hierarchies = new BaseMetadataObjectReference[argHierarchies.length];
      for (int i = 0; i < argHierarchies.length; i++)
      {
        m_Hierarchies[i] = new MetadataObjectReference(argHierarchies[i], MdmHierarchy.class);
      }
    }
    if (null != argAggregationCases)
    {
      validateValues(argAggregationCases, 0);
      // Array-taking public constructors pass true so the caller's array is copied. List-taking
      // ones pass false because their arrays are already fresh.
      if (argCloneArrays)
      {
        m_AggregationCases = argAggregationCases.clone();
      }
      else
      {
        m_AggregationCases = argAggregationCases;
      }
    }
    if (null != argBooleanExpression)
    {
      validateValue(argBooleanExpression);
      m_MembersCondition = argBooleanExpression;
    }
    initialize();
  }// AggregationCommand

  /**
   * Shared body for the parser path. Here the references are stored as given, and the switch is
   * not type-checked as it is in the metadata constructor.
   */
  private AggregationCommand(oracle.olapi.syntax.parser.ExpParser argParser, String argFunctionName, FunctionArgument[] argArguments, AggregationCase[] argAggregationCases, BaseMetadataObjectReference argPrimaryDimension, BaseMetadataObjectReference[] argHierarchies, boolean argIgnoreNulls, boolean argAllowOverflow, boolean argAllowDivisionByZero, boolean argMaintainCount, Condition argBooleanExpression, BaseMetadataObjectReference argAggregationSwitch, boolean argCloneArrays)
  {
    super(argFunctionName, argArguments, argCloneArrays);

    m_PrimaryDimension = argPrimaryDimension;
    m_AllowDivisionByZero = argAllowDivisionByZero;
    m_AllowOverflow = argAllowOverflow;
    m_MaintainCount = argMaintainCount;
    m_IgnoreNulls = argIgnoreNulls;
    m_MembersCondition = null;
    m_AggregationSwitch = argAggregationSwitch;

    if (null != argHierarchies)
    {
      validateValue(argPrimaryDimension);
      validateValues(argHierarchies, 0);
      // The hierarchy array is cloned or, when false, comes from createMdmHierarchyArray. Either
      // way validate can replace elements in place without touching a caller's array.
      if (argCloneArrays)
      {
        m_Hierarchies = argHierarchies.clone();
      }
      else
      {
        m_Hierarchies = argHierarchies;
      }
    }
    if (null != argAggregationCases)
    {
      validateValues(argAggregationCases, 0);
      if (argCloneArrays)
      {
        m_AggregationCases = argAggregationCases.clone();
      }
      else
      {
        m_AggregationCases = argAggregationCases;
      }
    }
    if (null != argBooleanExpression)
    {
      validateValue(argBooleanExpression);
      m_MembersCondition = argBooleanExpression;
    }
    initialize();
  }// AggregationCommand

  /**
   * Converts a List to an array, mapping null to null so "no hierarchies" stays distinguishable
   * from an empty list.
   */
  private static oracle.olapi.metadata.mdm.MdmHierarchy[] createMdmHierarchyArray(List<oracle.olapi.metadata.mdm.MdmHierarchy> argHierarchies)
  {
    if (null == argHierarchies)
    {
      return null;
    }
    else
    {
      oracle.olapi.metadata.mdm.MdmHierarchy[] tempArray = new oracle.olapi.metadata.mdm.MdmHierarchy[argHierarchies.size()];
      argHierarchies.toArray(tempArray);
      return tempArray;
    }
  }

  /**
   * The parser overload builds a reference array for the parser constructor. Null still maps to
   * null.
   */
  private static BaseMetadataObjectReference[] createMdmHierarchyArray(oracle.olapi.syntax.parser.ExpParser argParser, List<BaseMetadataObjectReference> argHierarchies)
  {
    if (null == argHierarchies)
    {
      return null;
    }
    else
    {
      BaseMetadataObjectReference[] tempArray = new BaseMetadataObjectReference[argHierarchies.size()];
      argHierarchies.toArray(tempArray);
      return tempArray;
    }
  }

  /**
   * A null list means no aggregation cases, so no "AGGREGATE USING" prefix is printed.
   */
  private static AggregationCase[] createAggregationCaseArray(List<AggregationCase> argAggregationCases)
  {
    if (null == argAggregationCases)
    {
      return null;
    }
    else
    {
      AggregationCase[] tempArray = new AggregationCase[argAggregationCases.size()];
      argAggregationCases.toArray(tempArray);
      return tempArray;
    }
  }

  /**
   * {@inheritDoc }
   */
  protected boolean checkIfDefinitionIsComplete()
  {
    // Each optional part counts only when present: the members condition, the primary dimension,
    // the switch and every hierarchy must all be complete before the superclass check runs.
    if ((null != m_MembersCondition) && (false == m_MembersCondition.isDefinitionComplete()))
    {
      return false;
    }
    if ((null != getPrimaryDimensionReference()) && (false == getPrimaryDimensionReference().isDefinitionComplete()))
    {
      return false;
    }
    if ((null != getAggregationSwitchReference()) && (false == getAggregationSwitchReference().isDefinitionComplete()))
    {
      return false;
    }
    if (null != getHierarchiesInternal())
    {
      for (int i = 0; i < getHierarchiesInternal().length; i++)
      {
        if (false == getHierarchiesInternal()[i].isDefinitionComplete())
        {
          return false;
        }
      }
    }
    return super.checkIfDefinitionIsComplete();
  }

  /**
   * {@inheritDoc }
   */
  public SyntaxObject validate(oracle.olapi.syntax.ValidationContext argContext)
  {
    // The superclass part is validated first. The references below are then reassigned because the
    // context may return replacements.
    validate(16, argContext);
    if (null != m_MembersCondition)
    {
      argContext.validateCond(m_MembersCondition);
    }
    if (null != m_AggregationCases)
    {
      argContext.validateComponents(this, m_AggregationCases);
    }

    if (null != m_PrimaryDimension)
    {
      m_PrimaryDimension = (BaseMetadataObjectReference) argContext.validate(m_PrimaryDimension);
    }
    if (null != m_AggregationSwitch)
    {
      m_AggregationSwitch = (BaseMetadataObjectReference) argContext.validate(m_AggregationSwitch);
    }
    if (null != getHierarchiesInternal())
    {
      for (int i = 0; i < getHierarchiesInternal().length; i++)
      {
        // Replaces elements in place. This is only sound because the hierarchy array is never
        // shared with a caller.
        getHierarchiesInternal()[i] = (BaseMetadataObjectReference) argContext.validate(getHierarchiesInternal()[i]);
      }
    }
    return this;
  }

  /**
   * {@inheritDoc }
   */
  void toSyntax(oracle.olapi.syntax.SyntaxPrintingContext argContext)
  {
    boolean needNewLine = false;

    // if there are aggregation cases, write out AGGREGATE USING MEASURE M [ELSE]
    boolean hasMeasureSwitch = false;
    boolean hasAttributeSwitch = false;

    // With cases the output has the form "AGGREGATE USING [MEASURE | ATTRIBUTE x | DIMENSION x]
    // case... [ELSE] <function>". Without cases, only the function is printed.
    if ((null != getAggregationCasesInternal()) && (0 < getAggregationCasesInternal().length))
    {
      argContext.append("AGGREGATE USING "); //NOI18N
      
      // Only the first case is checked for a measure ID, and that result decides MEASURE for all
      // cases.
      if (null != getAggregationCasesInternal()[0].getMeasureID())
      {
        hasMeasureSwitch = true;
        argContext.append("MEASURE "); //NOI18N
      }
      else if(null != getAggregationSwitchReference() && argContext.isMetadataXMLVersionSameOrLaterThan("2.0"))
      {
        hasAttributeSwitch = true;
        if(getAggregationSwitchReference().getObjectType() == MdmBaseAttribute.class)
          argContext.append("ATTRIBUTE "); //NOI18N
        else
          argContext.append("DIMENSION "); //NOI18N

        getAggregationSwitchReference().toSyntax(argContext);
      }

      for (int i = 0; i < getAggregationCasesInternal().length; i++)
      {
        argContext.newLineAndIndent();
        argContext.print(getAggregationCasesInternal()[i]);
      }

      // ELSE appears only after a MEASURE or switch header, so that the function printed next
      // becomes the fallback branch.
      if (hasMeasureSwitch || hasAttributeSwitch)
      {
        argContext.newLineAndIndent();
        argContext.append("ELSE "); //NOI18N
      }

      // After a multi-line case block, "OVER" must start on its own line.
      needNewLine = true;
    }

    // Metadata before 2.0 has no NO AGGREGATE form, so SUM is printed in its place.
    // isCommandValidForXMLVersion limits when that substitution is accepted.
    if (getFunctionName().equalsIgnoreCase("NO AGGREGATE") && !argContext.isMetadataXMLVersionSameOrLaterThan("2.0"))
    {
      argContext.append("SUM");
    }
    else
    {
      super.toSyntax(argContext);
    }

    // Each flag is printed only when it differs from its *_DEFAULT constant. Maintain count prints
    // when true, and the other three print when false. For example, the defaults (ignore nulls
    // true, overflow true, division true, count false) print no flag lines.
    if (getMaintainCount())
    {
      argContext.newLineAndIndent();
      argContext.append("MAINTAIN COUNT"); //NOI18N
      needNewLine = true;
    }

    if (!getAllowOverflow())
    {
      argContext.newLineAndIndent();
      argContext.append("DISALLOW OVERFLOW"); //NOI18N
      needNewLine = true;
    }

    if (!getAllowDivisionByZero())
    {
      argContext.newLineAndIndent();
      argContext.append("DISALLOW DIVISION BY ZERO"); //NOI18N
      needNewLine = true;
    }

    if (!getIgnoreNulls())
    {
      argContext.newLineAndIndent();
      argContext.append("CONSIDER NULLS"); //NOI18N
      needNewLine = true;
    }

    if (needNewLine)
    {
      argContext.newLineAndIndent();
    }

    // The leading space stays even after a new line.
    argContext.append(" OVER "); //NOI18N

    // A null primary dimension prints "OVER ALL", and in that case any hierarchies are not
    // printed.
    if (null == getPrimaryDimensionReference())
    {
      argContext.append("ALL"); //NOI18N
    }
    else
    {
      getPrimaryDimensionReference().toSyntax(argContext);
      if (null != getHierarchiesInternal())
      {
        argContext.append(" HIERARCHIES ("); //NOI18N
        for (int i = 0; i < getHierarchiesInternal().length; i++)
        {
          if (0 != i)
          {
            argContext.append(", "); //NOI18N
          }
          // Hierarchies print by name only, since the primary dimension printed before them
          // supplies the context.
          argContext.appendIdentifierComponent(getHierarchiesInternal()[i].getName(), true);
        }
        argContext.append(")"); //NOI18N
      }
    }

    // The members condition is printed only for metadata XML 1.2 or later. For older versions it
    // is dropped from the output.
    if ((null != getMembersCondition()) && argContext.isMetadataXMLVersionSameOrLaterThan("1.2"))
    {
      argContext.append(" FROM MEMBERS WHERE "); //NOI18N
      argContext.print(getMembersCondition());
    }
  }// toSyntax

  /**
   * For metadata before 2.0, a NO AGGREGATE command is valid only if every other
   * AggregationCommand in the spec is also NO AGGREGATE. In addition, a spec that starts with a
   * ModelCommand must also end with one. For example, [Model, NoAgg, NoAgg] is false, [Model,
   * NoAgg, Model] is true and [NoAgg, Sum] is false. Any non-NO AGGREGATE command, or any 2.0 or
   * later context, is always valid.
   */
  boolean isCommandValidForXMLVersion(ConsistentSolveSpecification argConSlvSpec, SyntaxPrintingContext argContext)
  {
    if (argContext.isMetadataXMLVersionSameOrLaterThan("2.0")) // NO AGG alone not relevant for this check
    {
      return true;
    }

    boolean isNoAgg = getFunctionName().equalsIgnoreCase("NO AGGREGATE"); //NOI18N

    if (!isNoAgg)
    {
      return true;
    }

    int cmdsLen = argConSlvSpec.getCommands().length;
    for (int i = 0; i < cmdsLen; i++)
    {
      ConsistentSolveCommand cmd = argConSlvSpec.getCommands()[i];
      if (cmd instanceof AggregationCommand)
      {
        AggregationCommand aggCmd = (AggregationCommand) cmd;
        // This command is skipped by identity, so a second NO AGGREGATE instance is still counted
        // as a peer.
        if (aggCmd != this)
        {
          isNoAgg = aggCmd.getFunctionName().equalsIgnoreCase("NO AGGREGATE"); //NOI18N
          if(!isNoAgg)
            return false;
        }
      }
    }

    // Reads the first and last commands, so this step requires the spec to hold at least one
    // command.
    if (argConSlvSpec.getCommands()[0] instanceof ModelCommand &&
            !(argConSlvSpec.getCommands()[cmdsLen - 1] instanceof ModelCommand))
    {
      return false;
    }
    return true;
  }

  /**
   * Creates an instance of this <code>SyntaxObject</code>.
   * @param argFunctionName the function name
   */
  public AggregationCommand(String argFunctionName)
  {
    // Uses the parser constructor with a null parser and the same defaults as the *_DEFAULT
    // constants: ignore nulls, allow overflow and allow division by zero are true, maintain count
    // is false. It aggregates "OVER ALL".
    this((oracle.olapi.syntax.parser.ExpParser) null, argFunctionName, null, null, null, null, true, true, true, false, null, null, true);
  }// AggregationCommand

  /**
   * Creates an instance of this <code>SyntaxObject</code>.
   * @param argFunctionName the function name
   * @param argArguments the <code>FunctionArguments</code>
   * @param argPrimaryDimension the primary dimension, if null assumed to be "OVER ALL"
   */
  public AggregationCommand(String argFunctionName, FunctionArgument[] argArguments, oracle.olapi.metadata.mdm.MdmPrimaryDimension argPrimaryDimension)
  {
    // Defaults match the *_DEFAULT constants. There are no cases, hierarchies, members condition
    // or switch.
    this(argFunctionName, argArguments, null, argPrimaryDimension, null, true, true, true, false, null, (oracle.olapi.metadata.mdm.MdmObject) null, true);
  }// AggregationCommand

  /**
   * Creates an instance of this <code>SyntaxObject</code>.
   * @param argFunctionName the function name
   * @param argArguments the <code>FunctionArguments</code>
   * @param argPrimaryDimension the primary dimension, if null assumed to be "OVER ALL"
   * @param argHierarchies the hierarchies to use for the aggregation
   */
  public AggregationCommand(String argFunctionName, FunctionArgument[] argArguments, oracle.olapi.metadata.mdm.MdmPrimaryDimension argPrimaryDimension, oracle.olapi.metadata.mdm.MdmHierarchy[] argHierarchies)
  {
    this(argFunctionName, argArguments, null, argPrimaryDimension, argHierarchies, true, true, true, false, null, (oracle.olapi.metadata.mdm.MdmObject) null, true);
  }// AggregationCommand

  /**
   * Creates an instance of this <code>SyntaxObject</code>.
   * @param argFunctionName the function name
   * @param argArguments the <code>FunctionArguments</code>
   * @param argAggregationCases the <code>AggregationCases</code>
   * @param argPrimaryDimension the primary dimension, if null assumed to be "OVER ALL"
   * @param argHierarchies the hierarchies to use for the aggregation
   * @param argIgnoreNulls the null handling flag
   * @param argAllowOverflow the allow overflow flag
   * @param argAllowDivisionByZero the allow division by zero flag
   * @param argMaintainCount the maintain count flag
   */
  public AggregationCommand(String argFunctionName, FunctionArgument[] argArguments, AggregationCase[] argAggregationCases, oracle.olapi.metadata.mdm.MdmPrimaryDimension argPrimaryDimension, oracle.olapi.metadata.mdm.MdmHierarchy[] argHierarchies, boolean argIgnoreNulls, boolean argAllowOverflow, boolean argAllowDivisionByZero, boolean argMaintainCount)
  {
    this(argFunctionName, argArguments, argAggregationCases, argPrimaryDimension, argHierarchies, argIgnoreNulls, argAllowOverflow, argAllowDivisionByZero, argMaintainCount, null, (oracle.olapi.metadata.mdm.MdmObject) null, true);
  }// AggregationCommand

  /**
   * Creates an instance of this <code>SyntaxObject</code>.
   * @param argFunctionName the function name
   * @param argArguments the <code>FunctionArguments</code>
   * @param argAggregationCases the <code>AggregationCases</code>
   * @param argPrimaryDimension the primary dimension, if null assumed to be "OVER ALL"
   * @param argHierarchies the hierarchies to use for the aggregation
   * @param argIgnoreNulls the null handling flag
   * @param argAllowOverflow the allow overflow flag
   * @param argAllowDivisionByZero the allow division by zero flag
   * @param argMaintainCount the maintain count flag
   * @param argChooseClauseCondition the boolean expression used to dynamically identify the dimension members to aggregate
   */
  public AggregationCommand(String argFunctionName, FunctionArgument[] argArguments, AggregationCase[] argAggregationCases, oracle.olapi.metadata.mdm.MdmPrimaryDimension argPrimaryDimension, oracle.olapi.metadata.mdm.MdmHierarchy[] argHierarchies, boolean argIgnoreNulls, boolean argAllowOverflow, boolean argAllowDivisionByZero, boolean argMaintainCount, Condition argChooseClauseCondition)
  {
    this(argFunctionName, argArguments, argAggregationCases, argPrimaryDimension, argHierarchies, argIgnoreNulls, argAllowOverflow, argAllowDivisionByZero, argMaintainCount, argChooseClauseCondition, (oracle.olapi.metadata.mdm.MdmObject) null, true);
  }// AggregationCommand

  /**
   * Creates an instance of this <code>SyntaxObject</code>.
   * @param argFunctionName the function name
   * @param argArguments the <code>FunctionArguments</code>
   * @param argAggregationCases the <code>AggregationCases</code>
   * @param argPrimaryDimension the primary dimension, if null assumed to be "OVER ALL"
   * @param argHierarchies the hierarchies to use for the aggregation
   * @param argIgnoreNulls the null handling flag
   * @param argAllowOverflow the allow overflow flag
   * @param argAllowDivisionByZero the allow division by zero flag
   * @param argMaintainCount the maintain count flag
   */
  public AggregationCommand(String argFunctionName, List<FunctionArgument> argArguments, List<AggregationCase> argAggregationCases, oracle.olapi.metadata.mdm.MdmPrimaryDimension argPrimaryDimension, List<oracle.olapi.metadata.mdm.MdmHierarchy> argHierarchies, boolean argIgnoreNulls, boolean argAllowOverflow, boolean argAllowDivisionByZero, boolean argMaintainCount)
  {
    // The List forms pass false because every array handed on is newly built here.
    this(argFunctionName, getFunctionArgumentArrayClone(argArguments), createAggregationCaseArray(argAggregationCases), argPrimaryDimension, createMdmHierarchyArray(argHierarchies), argIgnoreNulls, argAllowOverflow, argAllowDivisionByZero, argMaintainCount, null, (oracle.olapi.metadata.mdm.MdmObject) null, false);
  }// AggregationCommand

  /**
   * Creates an instance of this <code>SyntaxObject</code>.
   * @param argFunctionName the function name
   * @param argArguments the <code>FunctionArguments</code>
   * @param argAggregationCases the <code>AggregationCases</code>
   * @param argPrimaryDimension the primary dimension, if null assumed to be "OVER ALL"
   * @param argHierarchies the hierarchies to use for the aggregation
   * @param argIgnoreNulls the null handling flag
   * @param argAllowOverflow the allow overflow flag
   * @param argAllowDivisionByZero the allow division by zero flag
   * @param argMaintainCount the maintain count flag
   * @param argChooseClauseCondition the boolean expression used to dynamically identify the dimension members to aggregate
   */
  public AggregationCommand(String argFunctionName, List<FunctionArgument> argArguments, List<AggregationCase> argAggregationCases, oracle.olapi.metadata.mdm.MdmPrimaryDimension argPrimaryDimension, List<oracle.olapi.metadata.mdm.MdmHierarchy> argHierarchies, boolean argIgnoreNulls, boolean argAllowOverflow, boolean argAllowDivisionByZero, boolean argMaintainCount, Condition argChooseClauseCondition)
  {
    this(argFunctionName, getFunctionArgumentArrayClone(argArguments), createAggregationCaseArray(argAggregationCases), argPrimaryDimension, createMdmHierarchyArray(argHierarchies), argIgnoreNulls, argAllowOverflow, argAllowDivisionByZero, argMaintainCount, argChooseClauseCondition, (oracle.olapi.metadata.mdm.MdmObject) null, false);
  }// AggregationCommand

  /**
   * Creates an instance of this <code>SyntaxObject</code>.
   * @param argFunctionName the function name
   * @param argArguments the <code>FunctionArguments</code>
   * @param argAggregationCases the <code>AggregationCases</code>
   * @param argPrimaryDimension the primary dimension, if null assumed to be "OVER ALL"
   * @param argHierarchies the hierarchies to use for the aggregation
   * @param argIgnoreNulls the null handling flag
   * @param argAllowOverflow the allow overflow flag
   * @param argAllowDivisionByZero the allow division by zero flag
   * @param argMaintainCount the maintain count flag
   * @param argChooseClauseCondition the boolean expression used to dynamically identify the dimension members to aggregate
   * @param argSwitchDimension the main attribute used to aggregate
   */
  public AggregationCommand(String argFunctionName, List<FunctionArgument> argArguments, List<AggregationCase> argAggregationCases, oracle.olapi.metadata.mdm.MdmPrimaryDimension argPrimaryDimension, List<oracle.olapi.metadata.mdm.MdmHierarchy> argHierarchies, boolean argIgnoreNulls, boolean argAllowOverflow, boolean argAllowDivisionByZero, boolean argMaintainCount, Condition argChooseClauseCondition, oracle.olapi.metadata.mdm.MdmPrimaryDimension argSwitchDimension)
  {
    // Both switch overloads pass the switch as an MdmObject, and the private constructor chooses
    // the reference type. A null switch is allowed.
    this(argFunctionName, getFunctionArgumentArrayClone(argArguments), createAggregationCaseArray(argAggregationCases), argPrimaryDimension, createMdmHierarchyArray(argHierarchies), argIgnoreNulls, argAllowOverflow, argAllowDivisionByZero, argMaintainCount, argChooseClauseCondition, argSwitchDimension, false);
  }// AggregationCommand

  /**
   * Creates an instance of this <code>SyntaxObject</code>.
   * @param argFunctionName the function name
   * @param argArguments the <code>FunctionArguments</code>
   * @param argAggregationCases the <code>AggregationCases</code>
   * @param argPrimaryDimension the primary dimension, if null assumed to be "OVER ALL"
   * @param argHierarchies the hierarchies to use for the aggregation
   * @param argIgnoreNulls the null handling flag
   * @param argAllowOverflow the allow overflow flag
   * @param argAllowDivisionByZero the allow division by zero flag
   * @param argMaintainCount the maintain count flag
   * @param argChooseClauseCondition the boolean expression used to dynamically identify the dimension members to aggregate
   * @param argSwitchAttribute the main attribute used to aggregate
   */
  public AggregationCommand(String argFunctionName, List<FunctionArgument> argArguments, List<AggregationCase> argAggregationCases, oracle.olapi.metadata.mdm.MdmPrimaryDimension argPrimaryDimension, List<oracle.olapi.metadata.mdm.MdmHierarchy> argHierarchies, boolean argIgnoreNulls, boolean argAllowOverflow, boolean argAllowDivisionByZero, boolean argMaintainCount, Condition argChooseClauseCondition, oracle.olapi.metadata.mdm.MdmBaseAttribute argSwitchAttribute)
  {
    this(argFunctionName, getFunctionArgumentArrayClone(argArguments), createAggregationCaseArray(argAggregationCases), argPrimaryDimension, createMdmHierarchyArray(argHierarchies), argIgnoreNulls, argAllowOverflow, argAllowDivisionByZero, argMaintainCount, argChooseClauseCondition, argSwitchAttribute, false);
  }// AggregationCommand

  /**
   * Creates an instance of this <code>SyntaxObject</code>.
   * @param argFunctionName the function name
   * @param argArguments the <code>FunctionArguments</code>
   * @param argAggregationCases the <code>AggregationCases</code>
   * @param argPrimaryDimension the primary dimension, if null assumed to be "OVER ALL"
   * @param argHierarchies the hierarchies to use for the aggregation
   * @param argIgnoreNulls the null handling flag
   * @param argAllowOverflow the allow overflow flag
   * @param argAllowDivisionByZero the allow division by zero flag
   * @param argMaintainCount the maintain count flag
   * @param argChooseClauseCondition the boolean expression used to dynamically identify the dimension members to aggregate
   * @param argSwitchDimension the main attribute used to aggregate
   */
  public AggregationCommand(oracle.olapi.syntax.parser.ExpParser argParser, String argFunctionName, List<FunctionArgument> argArguments, List<AggregationCase> argAggregationCases, BaseMetadataObjectReference argPrimaryDimension, List<BaseMetadataObjectReference> argHierarchies, boolean argIgnoreNulls, boolean argAllowOverflow, boolean argAllowDivisionByZero, boolean argMaintainCount, Condition argChooseClauseCondition, BaseMetadataObjectReference argSwitchDimension)
  {
    // The parser form keeps the references as given and builds the hierarchy array with the parser
    // overload.
    this(argParser, argFunctionName, getFunctionArgumentArrayClone(argArguments), createAggregationCaseArray(argAggregationCases), argPrimaryDimension, createMdmHierarchyArray(argParser, argHierarchies), argIgnoreNulls, argAllowOverflow, argAllowDivisionByZero, argMaintainCount, argChooseClauseCondition, argSwitchDimension, false);
  }// AggregationCommand

  /**
   * Creates an instance of this <code>SyntaxObject</code>.
   * @param argFunctionName the function name
   * @param argArguments the <code>FunctionArguments</code>
   * @param argPrimaryDimension the primary dimension, if null assumed to be "OVER ALL"
   * @param argHierarchies the hierarchies to use for the aggregation
   */
  public AggregationCommand(String argFunctionName, List<FunctionArgument> argArguments, oracle.olapi.metadata.mdm.MdmPrimaryDimension argPrimaryDimension, List<oracle.olapi.metadata.mdm.MdmHierarchy> argHierarchies)
  {
    this(argFunctionName, getFunctionArgumentArrayClone(argArguments), null, argPrimaryDimension, createMdmHierarchyArray(argHierarchies), true, true, true, false, null, (oracle.olapi.metadata.mdm.MdmObject) null, false);
  }// AggregationCommand

  /**
   * {@inheritDoc }
   */
  public Object visit(SyntaxObjectVisitor argVisitor, Object argData)
  {
    return argVisitor.visitAggregationCommand(this, argData);
  } // visit

  /**
   * Retrieves the hierarchies, if any, to use during the aggregation.
   * @return the hierarchies
   */
  public oracle.olapi.metadata.mdm.MdmHierarchy[] getHierarchies()
  {
    // Each call builds a new array of the referenced objects. It returns null, not an empty array,
    // when no hierarchies were given.
    if (null != getHierarchiesInternal())
    {
      oracle.olapi.metadata.mdm.MdmHierarchy[] tempArray = new oracle.olapi.metadata.mdm.MdmHierarchy[getHierarchiesInternal().length];
      for (int i = 0; i < getHierarchiesInternal().length; i++)
      {
        tempArray[i] = (oracle.olapi.metadata.mdm.MdmHierarchy) getHierarchiesInternal()[i].getBaseMetadataObject();
      }
      return tempArray;
    }
    return null;
  }

  /**
   * Retrieves the IDs of the hierarchies, if any, to use during the aggregation.
   * @return the IDs of the hierarchies
   */
  public String[] getHierarchyIDs()
  {
    if (null != getHierarchiesInternal())
    {
      String[] tempArray = new String[getHierarchiesInternal().length];
      for (int i = 0; i < getHierarchiesInternal().length; i++)
      {
        tempArray[i] = getHierarchiesInternal()[i].getIdentifier().toString();
      }
      return tempArray;
    }
    return null;
  }

  /**
   * Retrieves the aggregation cases, if any, to use during the aggregation.
   * @return the aggregation cases
   */
  public AggregationCase[] getAggregationCases()
  {
    if (null == getAggregationCasesInternal())
    {
      return null;
    }
    else
    {
      // This is a shallow copy: the array is new, but the AggregationCase objects are shared with
      // this command.
      return getAggregationCasesInternal().clone();
    }
  }

  /**
   * Retrieves the primary <code>Dimension</code> of the hierarchies, if any, to use during the aggregation.
   * @return the <code>Dimension</code>
   */
  public oracle.olapi.metadata.mdm.MdmPrimaryDimension getPrimaryDimension()
  {
    if (null != m_PrimaryDimension)
    {
      return (oracle.olapi.metadata.mdm.MdmPrimaryDimension) m_PrimaryDimension.getBaseMetadataObject();
    }
    return (oracle.olapi.metadata.mdm.MdmPrimaryDimension) null;
  }

  /**
   * Retrieves the ID of the primary <code>Dimension</code> of the hierarchies, if any, to use during the aggregation.
   * @return the ID of the primary <code>Dimension</code>
   */
  public String getPrimaryDimensionID()
  {
    if (null != m_PrimaryDimension)
    {
      return m_PrimaryDimension.getIdentifier().toString();
    }
    return (String) null;
  }

   /**
   * Retrieves the column object to use during the aggregation.
   * @return the object that is used to switch path in aggregation.
   */
  public oracle.olapi.metadata.mdm.MdmObject getAggregationSwitch()
  {
    if (null != m_AggregationSwitch)
    {
      return (oracle.olapi.metadata.mdm.MdmObject) m_AggregationSwitch.getBaseMetadataObject();
    }
    return (oracle.olapi.metadata.mdm.MdmObject) null;
  }

  /**
   * Retrieves the IDs of the column object to use during the aggregation
   * @return the IDs of the object that is used to switch path in aggregation
   */
  public String getAggregationSwitchID()
  {
    if (null != m_AggregationSwitch)
    {
      return m_AggregationSwitch.getIdentifier().toString();
    }
    return (String) null;
  }
  
  /**
   * Retrieves the null handling flag.
   * @return the null handling flag.
   */
  public boolean getIgnoreNulls()
  {
    return m_IgnoreNulls;
  }

  /**
   * Retrieves the allow overflow flag.
   * @return the allow overflow flag.
   */
  public boolean getAllowOverflow()
  {
    return m_AllowOverflow;
  }

  /**
   * Retrieves the allow division by zero flag.
   * @return the allow division by zero flag.
   */
  public boolean getAllowDivisionByZero()
  {
    return m_AllowDivisionByZero;
  }

  /**
   * Retrieves the maintain count flag.
   * @return the maintain count flag.
   */
  public boolean getMaintainCount()
  {
    return m_MaintainCount;
  }

  /**
   * Retrieves the <code>ChooseClauseCondition</code>, if any, used during aggregation.
   * @return the <code>ChooseClauseCondition</code>.
   */
  public Condition getMembersCondition()
  {
    return m_MembersCondition;
  }
}
