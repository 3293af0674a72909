/*
 * Base for dimension maintenance commands. It holds a maintain type (one of three strings), the
 * hierarchies it applies to, a member expression, a parent expression and an optional dimension
 * level. One constructor path takes MDM objects and wraps each in a MetadataObjectReference; the
 * path that takes an ExpParser receives references that are already built. validate() resolves
 * every part through the ValidationContext and stores the returned objects. Subclasses print their
 * syntax with appendHierarchyClause and appendLevelExpression.
 */
package oracle.olapi.syntax;

import java.util.List;

import oracle.olapi.metadata.mdm.MdmDimensionLevel;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.syntax.parser.ExpParser;

/**
 * Base class for commands that support dimension maintenance operations on a dimension or its hierarchies.
 */
public abstract class MaintainDimensionCommand extends SimpleCommand
{
   /** The maintain type that maintains all hierarchies. */
   public static final String ALL_HIERARCHIES = "ALL HIERARCHIES";
   /** The maintain type that maintains some hierarchies. */
   public static final String HIERARCHIES = "HIERARCHIES";
   /** The maintain type that maintains a dimension. */
   public static final String DIMENSION = "DIMENSION";

   /**
    * The values that validateEnum accepts for the maintain type in both constructor paths.
    */
   static final String[] MAINTAIN_TYPES = { ALL_HIERARCHIES, HIERARCHIES, DIMENSION };

   /**
    * For any type other than HIERARCHIES, the constructors set this to an empty array rather than
    * null, so getHierarchies and getHierarchyIDs return empty arrays for those types.
    */
   private BaseMetadataObjectReference[] m_Hierarchies;

   private TypedExpression m_MemberExpression;

   /**
    * Set to null for the DIMENSION type. For other types it is checked whenever isParentRequired()
    * returns true.
    */
   private TypedExpression m_ParentExpression;

   /**
    * Optional; when null, appendLevelExpression prints the literal NULL.
    */
   private BaseMetadataObjectReference m_Level;

   private String m_MaintainType;
   
   

   /**
    * A null list stays null. Only the HIERARCHIES type passes the result to validateValues; every
    * other type ignores it.
    */
   protected static MdmHierarchy[] createMdmHierarchyArray(List<MdmHierarchy> list)
   {
      if (null == list)
         return null;
      MdmHierarchy[] array = new MdmHierarchy[list.size()];
      list.toArray(array);
      return array;
   }

   /**
    * The ExpParser argument keeps this overload distinct from the other one, because both List
    * parameters erase to the same type.
    */
   protected static BaseMetadataObjectReference[] createMdmHierarchyArray(ExpParser ep,
                                                                          List<BaseMetadataObjectReference> list)
   {
      if (null == list)
         return null;
      BaseMetadataObjectReference[] array = new BaseMetadataObjectReference[list.size()];
      list.toArray(array);
      return array;
   }

   private BaseMetadataObjectReference[] getHierarchiesInternal()
   {
      return m_Hierarchies;
   }

   /**
    * Wraps each hierarchy and the level in a MetadataObjectReference, so the stored array is
    * always newly built from the argument.
    */
   protected MaintainDimensionCommand(String maintainType, MdmHierarchy[] hierarchies,
                                      TypedExpression member, TypedExpression parent, MdmDimensionLevel level,
                                      boolean clone)
   {
      m_MaintainType = validateEnum(maintainType, MAINTAIN_TYPES);

      // Any hierarchies passed with ALL HIERARCHIES or DIMENSION are discarded.
      if (HIERARCHIES != m_MaintainType)
         m_Hierarchies = new BaseMetadataObjectReference[0];
      else
      {
         validateValues(hierarchies, 1);
         m_Hierarchies = new BaseMetadataObjectReference[hierarchies.length];
         for (int i = 0; i < hierarchies.length; i++)
            m_Hierarchies[i] = new MetadataObjectReference(hierarchies[i], MdmHierarchy.class);
      }

      validateValue(member);
      m_MemberExpression = member;

      // isParentRequired() can be overridden by a subclass. If it returns false and the type is
      // not DIMENSION, the parent is kept as given and may be null.
      if (isParentRequired())
         validateValue(parent);
      else if (isForDimension())
         parent = null;

      m_ParentExpression = parent;

      if (null != level)
      {
         m_Level = new MetadataObjectReference(level, MdmDimensionLevel.class);
      }
      else
         m_Level = null;

      // Runs only after every field has been assigned.
      initialize();
   }

   /**
    * Parser path: the references are stored directly, or cloned when clone is true.
    */
   protected MaintainDimensionCommand(ExpParser ep, String maintainType,
                                      BaseMetadataObjectReference[] hierarchies, TypedExpression member,
                                      TypedExpression parent, BaseMetadataObjectReference level, boolean clone)
   {
      m_MaintainType = validateEnum(maintainType, MAINTAIN_TYPES);

      if (HIERARCHIES != m_MaintainType)
         m_Hierarchies = new BaseMetadataObjectReference[0];
      else
      {
         validateValues(hierarchies, 1);
         if (clone)
            m_Hierarchies = hierarchies.clone();
         else
            m_Hierarchies = hierarchies;
      }

      validateValue(member);
      m_MemberExpression = member;

      if (isParentRequired())
         validateValue(parent);
      else if (isForDimension())
         parent = null;

      m_ParentExpression = parent;

      if (null != level)
      {
         m_Level = level;
      }
      else
         m_Level = null;
      initialize();
   }

   protected MaintainDimensionCommand(String maintainType, MdmHierarchy[] hierarchies,
                                      TypedExpression member, TypedExpression parent, MdmDimensionLevel level)
   {
      this(maintainType, hierarchies, member, parent, level, true);
   }

   protected MaintainDimensionCommand(String maintainType, List<MdmHierarchy> hierarchies,
                                      TypedExpression member, TypedExpression parent, MdmDimensionLevel level)
   {
      // The array is freshly built from the list, so it is not cloned again.
      this(maintainType, createMdmHierarchyArray(hierarchies), member, parent, level, false);
   }

   protected MaintainDimensionCommand(ExpParser ep, String maintainType,
                                      List<BaseMetadataObjectReference> hierarchies, TypedExpression member,
                                      TypedExpression parent, BaseMetadataObjectReference level)
   {
      this(ep, maintainType, createMdmHierarchyArray(ep, hierarchies), member, parent, level, false);
   }

   /**
    * Prints the type text. For HIERARCHIES it adds the references in parentheses, for example
    * HIERARCHIES (h1, h2); with ALL HIERARCHIES or DIMENSION it prints only the type.
    */
   protected final void appendHierarchyClause(SyntaxPrintingContext context)
   {
      context.append(getType());
      if (HIERARCHIES == getType())
      {
         context.append(" (");
         for (int i = 0; i < getHierarchiesInternal().length; i++)
         {
            if (0 != i)
               context.append(", ");
            getHierarchiesInternal()[i].toSyntax(context);
         }
         context.append(")");
      }
   }

   protected final void appendLevelExpression(SyntaxPrintingContext context)
   {
      if (null != m_Level)
         m_Level.toSyntax(context);
      else
         context.append("NULL");
   }

   /**
    * The member and parent expressions are validated while this command is pushed on the context;
    * the level and hierarchies are validated after the pop. Each field is replaced by the object
    * that validation returns.
    */
   public SyntaxObject validate(ValidationContext context)
   {
      context.push(this);
      super.validate(context);

      m_MemberExpression = context.validateExp(m_MemberExpression);

      if (null != m_ParentExpression)
         m_ParentExpression = context.validateExp(m_ParentExpression);
      context.pop();

      // can not check if level is "in scope" for this dimension.
      if (null != m_Level)
         m_Level = (BaseMetadataObjectReference)context.validate(m_Level);

      if (null != getHierarchiesInternal())
         for (int i = 0; i < getHierarchiesInternal().length; i++)
            getHierarchiesInternal()[i] = (BaseMetadataObjectReference)context.validate(getHierarchiesInternal()[i]);

      return this;
   }

   /**
    * True only when the superclass, the member, the parent and level when present, and every
    * hierarchy reference all report a complete definition.
    */
   protected boolean checkIfDefinitionIsComplete()
   {
      if (super.checkIfDefinitionIsComplete()
          && getMemberExpression().isDefinitionComplete())
      {
         if (null != getParentExpression() 
             && !getParentExpression().isDefinitionComplete())
            return false;
         if (null != m_Level
             && false == m_Level.isDefinitionComplete())
            return false;
         if (null != getHierarchiesInternal())
            for (int i = 0; i < getHierarchiesInternal().length; i++)
               if (false == getHierarchiesInternal()[i].isDefinitionComplete())
                  return false;

         return true;
      }
      return false;
   }

   /**
    * By default a parent is required for both hierarchy types and dropped for DIMENSION.
    */
   protected boolean isParentRequired()
   {
      return !isForDimension();
   }

   protected final boolean isForDimension()
   {
      return DIMENSION == getType();
   }

   public Object visit(SyntaxObjectVisitor visitor, Object data)
   {
      return visitor.visitMaintainDimensionCommand(this, data);
   }

   /**
    * Resolves each reference back to its MdmHierarchy in a new array, so changing the result
    * leaves this command unchanged.
    */
   public final MdmHierarchy[] getHierarchies()
   {
      if (null != getHierarchiesInternal())
      {
         MdmHierarchy[] result = new MdmHierarchy[getHierarchiesInternal().length];
         for (int i = 0; i < getHierarchiesInternal().length; i++)
            result[i] = (MdmHierarchy)getHierarchiesInternal()[i].getBaseMetadataObject();
         return result;
      }
      return null;
   }

   /**
    * Builds a new array from each reference's identifier in string form.
    */
   public final String[] getHierarchyIDs()
   {
      if (null != getHierarchiesInternal())
      {
         String[] result = new String[getHierarchiesInternal().length];
         for (int i = 0; i < getHierarchiesInternal().length; i++)
            result[i] = getHierarchiesInternal()[i].getIdentifier().toString();
         return result;
      }
      return null;
   }

   public final TypedExpression getMemberExpression()
   {
      return m_MemberExpression;
   }

   public final TypedExpression getParentExpression()
   {
      return m_ParentExpression;
   }

   /**
    * Returns null when no level was given.
    */
   public final MdmDimensionLevel getLevel()
   {
      if (null != m_Level)
      {
         return (MdmDimensionLevel)m_Level.getBaseMetadataObject();
      }
      return (MdmDimensionLevel)null;
   }

   public final String getLevelID()
   {
      if (null != m_Level)
      {
         return m_Level.getIdentifier().toString();
      }
      return null;
   }

   public final String getType()
   {
      return m_MaintainType;
   }
}
