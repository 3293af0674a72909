package oracle.olapi.syntax;

import java.util.List;

import oracle.olapi.metadata.mdm.MdmDimensionLevel;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.syntax.parser.ExpParser;

/**
 * A SymmetricConditionElement identifies the levels
 * to use in a dimension in a symmetric solve clause.
 */
public final class SymmetricConditionElement extends SyntaxObject
{
  /**
   * "ALL" is a qualifier that specifies all the levels
   * should be used across for the dimension in a symmetric
   * solve clause.
   */
  public static final String ALL = "ALL";
  
  /**
   * "NONE" is a qualifier that specifies none of the levels
   * should be used across for the dimension in a symmetric
   * solve clause.
   */
  public static final String NONE = "NONE";
  
  /**
   * validateEnum returns the matching entry of this array, so a stored qualifier is always one of
   * these two constants, whatever case the caller used. For example, "all" is stored as "ALL".
   */
  static final String[] SIMPLE_QUALIFIERS=
    new String[] {ALL, NONE};

  /**
   * Exactly one of m_Qualifier, m_Condition and m_Levels is set. A non-null qualifier wins over a
   * condition, and a condition wins over levels. toSyntax and the getters rely on only one form
   * being present.
   */
  private BaseMetadataObjectReference m_Dimension;
  private String m_Qualifier;
  private Condition m_Condition;
  private BaseMetadataObjectReference[] m_Levels;

  BaseMetadataObjectReference getDimensionReference()  { return m_Dimension; }
  private BaseMetadataObjectReference[] getLevelsInternal()    { return m_Levels; }

  /**
   * Each level is wrapped in a new reference, so the caller's array is never kept, and bClone is
   * not consulted on this path. A null, empty or null-containing level array throws a
   * SyntaxException.
   */
  private SymmetricConditionElement(MdmPrimaryDimension dim,
                                    String simpleQualifier,
                                    Condition condition,
                                    MdmDimensionLevel[] mdmLevelList,
                                    boolean bClone)
  {
    validateValue(dim);
    m_Dimension = new MetadataObjectReference(dim,
                                              MdmPrimaryDimension.class);

    if (null != simpleQualifier)
    {
      m_Qualifier = validateEnum(simpleQualifier, SIMPLE_QUALIFIERS);
    }
    else if (null != condition)
    {
      validateValue(condition);
      m_Condition = condition;
    }
    else
    {
      validateValues(mdmLevelList, 1);
      
      m_Levels = new BaseMetadataObjectReference[mdmLevelList.length];
      for (int i=0; i<mdmLevelList.length; i++)
      {
        m_Levels[i] = new MetadataObjectReference(mdmLevelList[i], MdmDimensionLevel.class);
      }
    }

    // This must run after every field is assigned, because initialize calls
    // checkIfDefinitionIsComplete, which reads the dimension and level references.
    initialize();
  }
  
  /**
   * The dimension reference is stored as given. The array constructor passes bClone true, so a
   * caller's array is copied. The List constructor passes false, because its array was just built
   * and nothing else holds it.
   */
  private SymmetricConditionElement(ExpParser parser,
                                    BaseMetadataObjectReference dim,
                                    String simpleQualifier,
                                    Condition condition,
                                    BaseMetadataObjectReference[] mdmLevelList,
                                    boolean bClone)
  {
    validateValue(dim);
    m_Dimension = dim;

    if (null != simpleQualifier)
    {
      m_Qualifier = validateEnum(simpleQualifier, SIMPLE_QUALIFIERS);
    }
    else if (null != condition)
    {
      validateValue(condition);
      m_Condition = condition;
    }
    else
    {
      validateValues(mdmLevelList, 1);
      
      if (bClone)
      {
        // The clone is shallow, so the references are shared. Replacing elements later in validate
        // still leaves the caller's array untouched.
        m_Levels = mdmLevelList.clone();
      }
      else
      {
        m_Levels = mdmLevelList;
      }
    }

    initialize();
  }
  
  /**
   * A null list yields null, so the constructor's level check throws ValueExpected. An empty list
   * yields a zero-length array and fails with MinimumLengthArrayExpected.
   */
  private static MdmDimensionLevel[] createMdmDimLevelArray(List<MdmDimensionLevel> levels)
  {
    if (null == levels)
      return null;

    MdmDimensionLevel m_Levels[];
    m_Levels = new MdmDimensionLevel[levels.size()];
        
    // The target array has exactly the list's size, so toArray fills it in place and returns it.
    levels.toArray(m_Levels);

    return m_Levels;
  }
  
  private static BaseMetadataObjectReference[] createMdmDimLevelArray(
    ExpParser parser,
    List<BaseMetadataObjectReference> levels)
  {
    if (null == levels)
      return null;

    BaseMetadataObjectReference m_Levels[];
    m_Levels = new BaseMetadataObjectReference[levels.size()];
        
    levels.toArray(m_Levels);

    
    return m_Levels;
  }

  /**
   * The base validation runs while this object is on the context stack. The dimension and levels
   * are validated after the pop. Each level slot is overwritten in place with whatever the context
   * returns for it.
   */
  @Override
  public SyntaxObject validate(ValidationContext ctx)
  {
    // Validation should occur in a breadth-first fashion
    SyntaxObject v = this;
    ctx.push(this);
    
       super.validate(ctx);
    
    ctx.pop();
    
    m_Dimension = (BaseMetadataObjectReference)ctx.validate(m_Dimension);
    
    if (null != getLevelsInternal())
      for (int i=0; i<getLevelsInternal().length; i++)
      {
        getLevelsInternal()[i] = (BaseMetadataObjectReference)ctx.validate(getLevelsInternal()[i]);
      }

    if (null != m_Condition)
      ctx.validate(m_Condition);

    return v;
  }

  /**
   * The constructors guarantee that m_Dimension is non-null. With a condition, completeness is the
   * condition's own answer, and the base check is skipped.
   */
  @Override
  protected boolean checkIfDefinitionIsComplete()
  {
    // check the sub items and see if they are complete
    if (false == m_Dimension.isDefinitionComplete())
      return false;

    if (null != getLevelsInternal())
      for (int j=0; j<getLevelsInternal().length; j++)
        if (false == getLevelsInternal()[j].isDefinitionComplete())
          return false;

    if (null != m_Condition)
      return m_Condition.isDefinitionComplete();

    return super.checkIfDefinitionIsComplete();
  }

  void toSyntax(SyntaxPrintingContext ctx)
  {
    // Metadata XML versions before 1.2 only understand the WHERE form
    boolean bNewSyntax = (null == ctx.getXMLWriter() || ctx.getXMLWriter().isMetadataXMLVersionSameOrLaterThan("1.2"));

    getDimensionReference().toSyntax(ctx);

    if (null != m_Qualifier)
    {
      // Stored qualifiers are only ALL or NONE, so anything other than ALL is treated as NONE
      // here.
      if (m_Qualifier.equalsIgnoreCase(ALL))
      {
        if (bNewSyntax)
        {
          ctx.append(" ALL");
        }
        else
        {
          // 1 = 1 is always true and 1 != 1 is always false, so the older WHERE form expresses
          // "all levels" and "no levels" without new keywords.
          ctx.append(" WHERE (1 = 1)");
        }
      }
      else
      {
        if (bNewSyntax)
        {
          ctx.append(" NONE");
        }
        else
        {
          ctx.append(" WHERE (1 != 1)");
        }
      }
    }

    else if (null != m_Condition)
    {
      ctx.append(" WHERE ");
      ctx.print(m_Condition);
    }

    else
    {
      if (bNewSyntax)
      {
        ctx.append(" LEVELS (");

        // Reaching this branch means levels were given, and the constructor guaranteed at least
        // one non-null entry.
        for (int i=0; i<getLevelsInternal().length; i++)
        {
          // A comma and line break come before every level except the first. For example, A, B, C
          // prints as "A," newline "B," newline "C".
          if (0 != i)
          {
            ctx.append(",");
            ctx.newLineAndIndent();
          }
          
          getLevelsInternal()[i].toSyntax(ctx);
        }
        
        ctx.append(")");
      }
      else
      {
        // The older form filters on the dimension's LEVEL_NAME. One level gives DIM.LEVEL_NAME =
        // 'A', and several give DIM.LEVEL_NAME IN ('A', 'B').
        ctx.append(" WHERE ");
        
        getDimensionReference().toSyntax(ctx);
        ctx.append(".LEVEL_NAME ");

        if (1 == getLevelsInternal().length)
        {
          ctx.append("= ");
          // The older form quotes the level's name as a string literal rather than printing the
          // reference.
          ctx.appendQuotedString(getLevelsInternal()[0].getName());
        }
        else
        {
          ctx.append("IN (");
    
          for (int i=0; i<getLevelsInternal().length; i++)
          {
            if (0 != i)
            {
              ctx.append(",");
              ctx.newLineAndIndent();
            }
            
            ctx.appendQuotedString(getLevelsInternal()[i].getName());
          }
          
          ctx.append(")");
        }
      }
    }
  }

  
  /**
   * Constructs a Symmetric Condition Element for a single qualifier
   * (one of "ALL" or "NONE").
   * 
   * @param dim A Dimension object from this object's metadata.
   * @param qualifier A String that supplies the qualifier.
   * @throws SyntaxException if anything is null.
   */  
  public SymmetricConditionElement(MdmPrimaryDimension dim, String qualifier)
  {
    this(dim, qualifier, null, null, false);
  }

  /**
   * Constructs a Symmetric Condition Element from a condition.
   * @param dim A Dimension object from this object's metadata.
   * @param condition A Condition object from this object's metadata.
   * @throws SyntaxException if anything is null.
   */  
  public SymmetricConditionElement(MdmPrimaryDimension dim, Condition condition)
  {
    this(dim, null, condition, null, false);
  }
  
  /**
   * Constructs a Symmetric Condition Element from an array of Level objects.
   * @param dim A Dimension object from this object's metadata.
   * @param levels An array of Level objects to use in this element.
   * @throws SyntaxException if anything is null.
   */  
  public SymmetricConditionElement(MdmPrimaryDimension dim, MdmDimensionLevel[] levels)
  {
    this(dim, null, null, levels, true);
  }

  /**
   * Constructs a Symmetric Condition Element from a List of
   * Level objects.
   * @param dim A Dimension object from this object's metadata.
   * @param levels A List of Level objects to use in this element.
   * @throws SyntaxException if anything is null.
   */  
  public SymmetricConditionElement(MdmPrimaryDimension dim, List<MdmDimensionLevel> levels)
  {
    this(dim, null, null, createMdmDimLevelArray(levels), false);
  }
  
  /**
   * Constructs a Symmetric Condition Element for a single qualifier
   * (one of "ALL" or "NONE").
   * 
   * @param dim A reference to a Dimension object.
   * @param qualifier A String that supplies the qualifier.
   * @throws SyntaxException if anything is null.
   */  
  public SymmetricConditionElement(ExpParser parser, BaseMetadataObjectReference dim, String qualifier)
  {
    this(parser, dim, qualifier, null, null, false);
  }

  /**
   * Constructs a Symmetric Condition Element from a condition.
   * @param dim A reference to a Dimension object.
   * @param condition A Condition object from this object's metadata.
   * @throws SyntaxException if anything is null.
   */  
  public SymmetricConditionElement(ExpParser parser, BaseMetadataObjectReference dim, Condition condition)
  {
    this(parser, dim, null, condition, null, false);
  }
  
  /**
   * Constructs a Symmetric Condition Element from an array of Level references.
   * @param dim A reference to a Dimension object.
   * @param levels An array of Level references to use in this element.
   * @throws SyntaxException if anything is null.
   */  
  public SymmetricConditionElement(ExpParser parser, BaseMetadataObjectReference dim, BaseMetadataObjectReference[] levels)
  {
    this(parser, dim, null, null, levels, true);
  }

  /**
   * Constructs a Symmetric Condition Element from a List of
   * Level references.
   * @param dim A reference to a Dimension object.
   * @param levels A List of Level references to use in this element.
   * @throws SyntaxException if anything is null.
   */  
  public SymmetricConditionElement(ExpParser parser, BaseMetadataObjectReference dim, List<BaseMetadataObjectReference> levels)
  {
    this(parser, dim, null, null, createMdmDimLevelArray(parser, levels), false);    
  }

  
  /**
   * Returns the dimension for this Symmetric Condition Element.
   * 
   * @return A Dimension object from this object's metadata.
   */  
  public MdmPrimaryDimension getDimension()
  {
    // The cast assumes the reference resolves to an MdmPrimaryDimension. getDimensionID reads the
    // identifier without going through the metadata object.
    return (MdmPrimaryDimension)m_Dimension.getBaseMetadataObject();
  }

  /**
   * Returns the dimension ID for this Symmetric Condition Element. (Use
   * <code>getDimension</code> if you need the Dimension object.)
   * 
   * @return A String identifying a Dimension.
   */
  public String getDimensionID()
  {
    return m_Dimension.getIdentifier().toString();
  }
  
  /**
   * Returns the condition for this Symmetric Condition Element.
   * 
   * @return A Condition object from this object's metadata.
   */
  public Condition getCondition()
  {
    return m_Condition;    
  }

  /**
   * Returns an array of Level id Strings for this Symmetric Condition Element. (Use
   * <code>getLevels</code> if you need the Level objects.)
   * 
   * @return An array of String objects, or null if no levels were given.
   */
  public String[] getLevelIDs()
  {
    if (null != getLevelsInternal())
    {
      // A new array is built on each call, so changing it does not affect this element.
      String list[] = new String[getLevelsInternal().length];
      
      for (int i=0; i<getLevelsInternal().length; i++)
        list[i] = getLevelsInternal()[i].getIdentifier().toString();
      
      return list;
    }

    return null;    
  }

  /**
   * Returns an array of Level objects for this Symmetric Condition Element.
   * 
   * @return An array of Level objects from this object's metadata,
   *         or null if no levels were given.
   */
  public MdmDimensionLevel[] getLevels()
  {
    if (null != getLevelsInternal())
    {
      MdmDimensionLevel list[] = new MdmDimensionLevel[getLevelsInternal().length];
      
      for (int i=0; i<getLevelsInternal().length; i++)
        list[i] = (MdmDimensionLevel)getLevelsInternal()[i].getBaseMetadataObject();
      
      return list;
    }

    return null;    
  }

  /**
   * Returns the qualifier for this Symmetric Condition Element (one of "ALL" or "NONE").
   * 
   * @return A String containing the entry in the element's qualifier,
   *         or null if there is none.
   */
  public String getQualifier()
  {
    if (null != m_Qualifier)
    {
      // This returns the class constants themselves, so callers may compare the result directly
      // with ALL or NONE.
      return (m_Qualifier.equalsIgnoreCase(ALL) ? ALL : NONE);
    }

    return null;    
  }

  
  public Object visit(SyntaxObjectVisitor visitor, Object context)
  {
    return visitor.visitSymmetricConditionElement(this, context);
  }
}
