/*
 * Models the OLAP_DML_EXPRESSION operator: a typed OLAP DML expression with a declared SQL data
 * type, an optional DIMENSION BY list, optional DENSE marks on some of those dimensions, and an
 * optional LOOP BY measure list. The public constructors wrap dimensions in references and set
 * only the DIMENSION BY list, while the parser constructor also takes the dense and loop-by lists
 * and may leave any of the three null. Validation, the completeness check and syntax printing all
 * walk the three reference arrays. The public getters turn them back into metadata objects.
 */
package oracle.olapi.syntax;

import java.util.List;

import oracle.olapi.metadata.mdm.MdmBaseMeasure;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.syntax.parser.ExpParser;

/**
 * <PRE>
 * &lt;olap_dml_expr&gt; ::=
 *        OLAP_DML_EXPRESSION(&lt;dml_value_expr&gt; [,
 *        &lt;sql_datatype&gt; DIMENSION BY &lt;dimension_list&gt; [ DENSE ]] [,
 *        LOOP BY &lt;measure_list&gt; ] )[ contextual_specification ]
 * </PRE>
 */

public final class OLAPDMLExpression extends TypedExpression
{

  /**
   * The OLAP DML expression bound to the <TT>OLAP_DML_EXPRESSION</TT>
   * operator.
   */
  private TypedExpression m_OlapDML;

  /**
   * The SQL data type declared for the result of the OLAP DML expression.
   */
  private SQLDataType m_SQLDataType;

  /**
   * The dimensions of the DIMENSION BY clause.
   */
  private BaseMetadataObjectReference[] m_Dimensions = null;

  /**
   * The dimension(s) to which the result is dense.
   */
  private BaseMetadataObjectReference[] m_DenseDimensions = null;

  /**
   * The measures of the LOOP BY clause.
   */
  private BaseMetadataObjectReference[] m_LoopByMeasures = null;

  /**
   * Returns the live array, not a copy, so validate can replace its elements in place.
   */
  private BaseMetadataObjectReference[] getDimensionsInternal()
  {
    return m_Dimensions;
  }

  private BaseMetadataObjectReference[] getDenseDimensionsInternal()
  {
    return m_DenseDimensions;
  }

  private BaseMetadataObjectReference[] getLoopByMeasuresInternal()
  {
    return m_LoopByMeasures;
  }

  /**
   * Prints the result type right after the DML with a comma, then each dimension on its own line,
   * the first prefixed by DIMENSION BY and the rest by a comma. With dimensions A and B, dense
   * list [B] and metadata XML 2.1 or later, the output is OLAP_DML_EXPRESSION(dml, type, then a
   * line DIMENSION BY A, then a line , B DENSE, then the closing parenthesis. A null or empty
   * dimension array prints no DIMENSION BY at all.
   */
  void toSyntax(SyntaxPrintingContext context)
  {
    context.append("OLAP_DML_EXPRESSION(");
    context.print(getOlapDML());
    context.append(", ");
    context.append(getSQLDataType().getSQLText());
    if(null != getDimensionsInternal())
    {
      for(int i = 0; i < getDimensionsInternal().length; ++i)
      {
        context.newLineAndIndent();
        if(0 == i)
        {
          context.append("DIMENSION BY ");
        }
        else
        {
          context.append(", ");
        }
        getDimensionsInternal()[i].toSyntax(context);
        // DENSE and LOOP BY are written only for metadata XML version 2.1 or later; with an older
        // version the dense list is ignored and B would print without DENSE.
        if(null != getDenseDimensionsInternal()
          && context.isMetadataXMLVersionSameOrLaterThan("2.1"))
        {
          for(int j = 0; j < getDenseDimensionsInternal().length; ++j)
          {
            // Matches a dimension to the dense list by identity (==) of the referenced metadata
            // object, not by name; the inner break keeps DENSE from being printed twice if the
            // dense list repeats a dimension.
            if(getDimensionsInternal()[i].getBaseMetadataObject()
              == getDenseDimensionsInternal()[j].getBaseMetadataObject())
            {
              context.append(" DENSE");
              break;
            }
          }
        }
      }
    }
    // Uses the same 2.1 version gate as DENSE, so with older metadata the LOOP BY clause is
    // dropped entirely.
    if(null != getLoopByMeasuresInternal()
      && context.isMetadataXMLVersionSameOrLaterThan("2.1"))
    {
      for(int i = 0; i < getLoopByMeasuresInternal().length; ++i)
      {
        context.newLineAndIndent();
        if(0 == i)
        {
          context.append("LOOP BY ");
        }
        else
        {
          context.append(", ");
        }
        getLoopByMeasuresInternal()[i].toSyntax(context);
      }
    }
    context.append(")");
  }

  /**
   * @param context
   *          validation context
   * @return <TT>this</TT> (no change)
   */
  public SyntaxObject validate(ValidationContext context)
  {
    // The inherited validation runs with this expression pushed on the context, and the pop comes
    // before the reference loops, so those references are validated outside that frame.
    context.push(this);
    super.validate(context);
    context.pop();

    if(null != getDimensionsInternal())
    {
      for(int i = 0; i < getDimensionsInternal().length; ++i)
      {
        // Each reference is replaced by whatever the context returns for it, so after validation
        // the arrays may hold different reference objects than the ones given at construction.
        getDimensionsInternal()[i] = (BaseMetadataObjectReference)context
          .validate(getDimensionsInternal()[i]);
      }
    }

    if(null != getDenseDimensionsInternal())
    {
      for(int i = 0; i < getDenseDimensionsInternal().length; ++i)
      {
        getDenseDimensionsInternal()[i] = (BaseMetadataObjectReference)context
          .validate(getDenseDimensionsInternal()[i]);
      }
    }

    if(null != getLoopByMeasuresInternal())
    {
      for(int i = 0; i < getLoopByMeasuresInternal().length; ++i)
      {
        getLoopByMeasuresInternal()[i] = (BaseMetadataObjectReference)context
          .validate(getLoopByMeasuresInternal()[i]);
      }
    }
    return this;
  }

  /**
   * Stops at the first incomplete reference in the dimension, dense or loop-by arrays and returns
   * false; the inherited check runs only when all references are complete, and null arrays are
   * skipped.
   */
  protected boolean checkIfDefinitionIsComplete()
  {
    if(null != getDimensionsInternal())
    {
      for(int i = 0; i < getDimensionsInternal().length; ++i)
      {
        if(false == getDimensionsInternal()[i].isDefinitionComplete())
        {
          return false;
        }
      }
    }
    if(null != getDenseDimensionsInternal())
    {
      for(int i = 0; i < getDenseDimensionsInternal().length; ++i)
      {
        if(false == getDenseDimensionsInternal()[i].isDefinitionComplete())
        {
          return false;
        }
      }
    }
    if(null != getLoopByMeasuresInternal())
    {
      for(int i = 0; i < getLoopByMeasuresInternal().length; ++i)
      {
        if(false == getLoopByMeasuresInternal()[i].isDefinitionComplete())
        {
          return false;
        }
      }
    }
    return super.checkIfDefinitionIsComplete();
  }

  /**
   * @param olapDML
   *          olap dml
   * @param dataType
   *          dataType
   * @param dimensions
   *          dimensions of the DIMENSION BY clause
   */
  public OLAPDMLExpression(TypedExpression olapDML, DataType dataType,
    MdmPrimaryDimension[] dimensions)
  {
    // Rejects the inputs before any field is set. These constructors set no dense or LOOP BY list,
    // so those stay null.
    validateValue(olapDML);
    validateValue(dataType);
    validateValues(dimensions, 0);
    m_OlapDML = olapDML;
    // A plain DataType is wrapped in a new SQLDataType for printing, while the same DataType is
    // also stored as this expression's type.
    m_SQLDataType = new SQLDataType(dataType);
    setDataType(dataType);
    m_Dimensions = new BaseMetadataObjectReference[dimensions.length];
    for(int i = 0; i < dimensions.length; i++)
    {
      // Each dimension becomes a reference typed as MdmPrimaryDimension, keeping the input order,
      // so DIMENSION BY prints in the caller's order.
      m_Dimensions[i] = new MetadataObjectReference(dimensions[i],
        MdmPrimaryDimension.class);
    }
    initialize();
  }

  /**
   * @param olapDML
   *          olap dml
   * @param dataType
   *          dataType
   * @param dimensions
   *          dimensions of the DIMENSION BY clause
   */
  public OLAPDMLExpression(TypedExpression olapDML, DataType dataType,
    List<MdmPrimaryDimension> dimensions)
  {
    validateValue(olapDML);
    validateValue(dataType);
    validateValues(dimensions, 0);
    m_OlapDML = olapDML;
    m_SQLDataType = new SQLDataType(dataType);
    setDataType(dataType);
    // The list may not be indexable, so a separate counter fills the array while iterating; the
    // array was sized from size(), so the counter ends at exactly that length.
    int i = 0;
    m_Dimensions = new BaseMetadataObjectReference[dimensions.size()];
    for(MdmPrimaryDimension dimension : dimensions)
    {
      m_Dimensions[i++] = new MetadataObjectReference(dimension,
        MdmPrimaryDimension.class);
    }
    initialize();
  }

  /**
   * @param olapDML
   *          olap dml
   * @param sqlDataType
   *          sqlDataType
   * @param dimensions
   *          dimensions of the DIMENSION BY clause
   */
  public OLAPDMLExpression(TypedExpression olapDML, SQLDataType sqlDataType,
    MdmPrimaryDimension[] dimensions)
  {
    validateValue(olapDML);
    validateValue(sqlDataType);
    validateValues(dimensions, 0);
    m_OlapDML = olapDML;
    m_SQLDataType = sqlDataType;
    // Here the caller's SQLDataType is kept as given, and this expression's type is taken from it
    // rather than passed separately.
    setDataType(sqlDataType.getDataType());
    m_Dimensions = new BaseMetadataObjectReference[dimensions.length];
    for(int i = 0; i < dimensions.length; i++)
    {
      m_Dimensions[i] = new MetadataObjectReference(dimensions[i],
        MdmPrimaryDimension.class);
    }
    initialize();
  }

  /**
   * @param olapDML
   *          olap dml
   * @param sqlDataType
   *          sqlDataType
   * @param dimensions
   *          dimensions of the DIMENSION BY clause
   */
  public OLAPDMLExpression(TypedExpression olapDML, SQLDataType sqlDataType,
    List<MdmPrimaryDimension> dimensions)
  {
    validateValue(olapDML);
    validateValue(sqlDataType);
    validateValues(dimensions, 0);
    m_OlapDML = olapDML;
    m_SQLDataType = sqlDataType;
    setDataType(sqlDataType.getDataType());
    int i = 0;
    m_Dimensions = new BaseMetadataObjectReference[dimensions.size()];
    for(MdmPrimaryDimension dimension : dimensions)
    {
      m_Dimensions[i++] = new MetadataObjectReference(dimension,
        MdmPrimaryDimension.class);
    }
    initialize();
  }

  /**
   * @param parser
   *          the parser
   * @param olapDML
   *          olap dml
   * @param sqlDataType
   *          sqlDataType
   * @param dimensions
   *          dimensions of the DIMENSION BY clause, may be null
   * @param denseDimensions
   *          dense dimensions, may be null
   * @param loopByMeasures
   *          measures of the LOOP BY clause, may be null
   */
  public OLAPDMLExpression(ExpParser parser, TypedExpression olapDML,
    SQLDataType sqlDataType, List<BaseMetadataObjectReference> dimensions,
    List<BaseMetadataObjectReference> denseDimensions,
    List<BaseMetadataObjectReference> loopByMeasures)
  {
    // Each of the three lists may be null and is checked only when present. A null list leaves its
    // field null, which the printer, validator and getters treat as the clause being absent.
    validateValue(olapDML);
    validateValue(sqlDataType);

    if(null != dimensions)
    {
      validateValues(dimensions, 0);
    }

    if(null != denseDimensions)
    {
      validateValues(denseDimensions, 0);
    }

    if(null != loopByMeasures)
    {
      validateValues(loopByMeasures, 0);
    }

    m_OlapDML = olapDML;
    m_SQLDataType = sqlDataType;
    setDataType(sqlDataType.getDataType());
    if(null == dimensions)
    {
      m_Dimensions = null;
    }
    else
    {
      // The local array has the same name as the field, so the explicit this is what stores it.
      // Copying into a new array means later changes to the caller's list do not reach this
      // expression.
      BaseMetadataObjectReference[] m_Dimensions = new BaseMetadataObjectReference[dimensions
        .size()];
      dimensions.toArray(m_Dimensions);
      this.m_Dimensions = m_Dimensions;
    }
    if(null == denseDimensions)
    {
      m_DenseDimensions = null;
    }
    else
    {
      // The dense list is stored as given, with no check that its dimensions also appear in the
      // DIMENSION BY list; the printer only emits DENSE for dimensions it finds in both.
      BaseMetadataObjectReference[] m_DenseDimensions = new BaseMetadataObjectReference[denseDimensions
        .size()];
      denseDimensions.toArray(m_DenseDimensions);
      this.m_DenseDimensions = m_DenseDimensions;
    }
    if(null == loopByMeasures)
    {
      m_LoopByMeasures = null;
    }
    else
    {
      BaseMetadataObjectReference[] m_LoopByMeasures = new BaseMetadataObjectReference[loopByMeasures
        .size()];
      loopByMeasures.toArray(m_LoopByMeasures);
      this.m_LoopByMeasures = m_LoopByMeasures;
    }
    initialize();
  }

  /**
   * <CODE>
   * <PRE>
   * public Object visit(SyntaxObjectVisitor visitor, Object data) { return visitor.visitOLAPDMLExpression(this, data); }
   * </PRE>
   * </CODE>
   */
  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    // Double dispatch: the visitor gets this object typed as OLAPDMLExpression plus the caller's
    // data, and its result is returned unchanged.
    return visitor.visitOLAPDMLExpression(this, data);
  }

  /**
   * 
   * @return olapDML
   */
  public TypedExpression getOlapDML()
  {
    return m_OlapDML;
  }

  /**
   * 
   * @return dimensions
   */
  public MdmPrimaryDimension[] getDimensions()
  {
    // Builds a fresh array on each call, so callers cannot change the stored references. Each cast
    // throws ClassCastException if a reference resolves to something that is not an
    // MdmPrimaryDimension, which can only come from the parser constructor. Returns null, not an
    // empty array, when the clause is absent.
    if(null != getDimensionsInternal())
    {
      MdmPrimaryDimension[] returnValue = new MdmPrimaryDimension[getDimensionsInternal().length];
      for(int i = 0; i < getDimensionsInternal().length; ++i)
      {
        // Return with MdmPrimaryDimension cast.
        returnValue[i] = (MdmPrimaryDimension)getDimensionsInternal()[i]
          .getBaseMetadataObject();
      }
      return returnValue;
    }
    return null;
  }

  /**
   * 
   * @return denseDimensions
   */
  public MdmPrimaryDimension[] getDenseDimensions()
  {
    // Uses the same fresh-array copy and the same null-when-absent rule as getDimensions, over the
    // dense list.
    if(null != getDenseDimensionsInternal())
    {
      MdmPrimaryDimension[] returnValue = new MdmPrimaryDimension[getDenseDimensionsInternal().length];
      for(int i = 0; i < getDenseDimensionsInternal().length; ++i)
      {
        // Return with MdmPrimaryDimension cast.
        returnValue[i] = (MdmPrimaryDimension)getDenseDimensionsInternal()[i]
          .getBaseMetadataObject();
      }
      return returnValue;
    }
    return null;
  }

  /**
   * 
   * @return loopByMeasures
   */
  public MdmBaseMeasure[] getLoopByMeasures()
  {
    // Casts each loop-by reference to MdmBaseMeasure; a reference to any other kind of object
    // throws ClassCastException here. Returns null when there is no LOOP BY list.
    if(null != getLoopByMeasuresInternal())
    {
      MdmBaseMeasure[] returnValue = new MdmBaseMeasure[getLoopByMeasuresInternal().length];
      for(int i = 0; i < getLoopByMeasuresInternal().length; ++i)
      {
        // Return with MdmBaseMeasure cast.
        returnValue[i] = (MdmBaseMeasure)getLoopByMeasuresInternal()[i]
          .getBaseMetadataObject();
      }
      return returnValue;
    }
    return null;
  }

  /**
   * 
   * @return sqlDataType
   */
  public SQLDataType getSQLDataType()
  {
    // Returns the stored object itself; toSyntax prints its SQL text.
    return m_SQLDataType;
  }

}
