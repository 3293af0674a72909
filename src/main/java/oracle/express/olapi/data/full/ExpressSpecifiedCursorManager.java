package oracle.express.olapi.data.full;

import java.util.ArrayList;
import java.util.List;

import oracle.olapi.data.cursor.Cursor;
import oracle.olapi.data.cursor.CursorInput;

import oracle.olapi.data.source.CursorManagerSpecification;
import oracle.olapi.data.source.OperationDefinition;
import oracle.olapi.metadata.mdm.MdmBaseAttribute;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmDimension;
import oracle.olapi.metadata.mdm.MdmDimensionLevel;
import oracle.olapi.metadata.mdm.MdmDimensionality;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.metadata.mdm.MdmHierarchyLevel;
import oracle.olapi.metadata.mdm.MdmMeasure;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.metadata.mdm.MdmSource;
import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.SourceDefinition;
import oracle.olapi.data.source.SpecifiedCursorManager;

/**
 * A cursor manager of a CursorManagerSpecification, with the template of its inputs.
 */
public class ExpressSpecifiedCursorManager extends BaseCursorManager implements SpecifiedCursorManager
{
  private CursorManagerSpecification m_Specification;
  private final CursorInputTemplate m_InputTemplate;
  private Source m_SpecifiedSource;
  private Source[] m_InputSources;

  ExpressSpecifiedCursorManager(DefinitionManager definitionManager, CursorManagerSpecification spec,
                                CursorInputTemplate inputTemplate, String serverHandle, long options)
  {
    super(definitionManager, serverHandle, options);
    m_Specification = spec;
    m_InputTemplate = inputTemplate;
    m_SpecifiedSource = spec.getRootCursorSpecification().getSource();
    m_InputSources = (null == inputTemplate) ? null : inputTemplate.getInputs();
  }

  /**
   * A cursor of the values of the specified Source, fetched from the server: the members of a
   * dimension, hierarchy or level (a value cursor); the values of an attribute by member, or of a
   * measure by the members of its cube's dimensions (a compound cursor, the members its outputs);
   * distinct values, as a value cursor. The server keeps the values that builds loaded and
   * calculates none; a Source made by other Source operations is not one it can fetch.
   */
  public Cursor createCursor()
  {
    // Of the Source operations, the fetch answers value, alias, distinct and the hidden join of
    // all the members of a dimension, hierarchy or level (a level keeps its members only).
    Source source = m_SpecifiedSource;
    boolean distinct = false;
    String joinedLevel = null;
    while (source.getDefinition() instanceof OperationDefinition)
    {
      OperationDefinition op = (OperationDefinition)source.getDefinition();
      List<Object> args = op.getArguments();
      if ("distinct".equals(op.getOperation()))
        distinct = true;
      else if ("join".equals(op.getOperation()) && args.get(0) instanceof SourceDefinition
               && !op.getOutputs().contains(((SourceDefinition)args.get(0)).getSource())
               && args.get(1) == source.getDataProvider().getEmptySource().getDefinition()
               && Integer.valueOf(3).equals(args.get(2))
               && MdmSource.getMdmSource(((SourceDefinition)args.get(0)).getSource()) instanceof MdmDimension)
      {
        MdmSource joined = MdmSource.getMdmSource(((SourceDefinition)args.get(0)).getSource());
        if (joined instanceof MdmDimensionLevel || joined instanceof MdmHierarchyLevel)
          joinedLevel = joined.getName();
      }
      else if (!"value".equals(op.getOperation()) && !"alias".equals(op.getOperation()))
        throw new oracle.olapi.UnsupportedOperationException("createCursor");
      source = op.getBase().getSource();
    }
    MdmSource object = MdmSource.getMdmSource(source);
    List<String> columns = new ArrayList<String>();
    String query = null;
    String level = null;
    MdmPrimaryDimension dimension = null;
    if (object instanceof MdmHierarchy)
      dimension = ((MdmHierarchy)object).getPrimaryDimension();
    else if (object instanceof MdmDimensionLevel)
    {
      dimension = (MdmPrimaryDimension)object.getContainedByObject();
      level = object.getName();
    }
    else if (object instanceof MdmHierarchyLevel)
    {
      dimension = (MdmPrimaryDimension)((MdmHierarchyLevel)object).getDimensionLevel().getContainedByObject();
      level = object.getName();
    }
    else if (object instanceof MdmPrimaryDimension)
      dimension = (MdmPrimaryDimension)object;
    if (null != dimension)
    {
      query = dimension.getID();
      columns.add(dimension.getETKeyColumn().getName());
    }
    else if (object instanceof MdmBaseAttribute && object.getContainedByObject() instanceof MdmPrimaryDimension)
    {
      query = object.getContainedByObject().getID();
      columns.add(((MdmPrimaryDimension)object.getContainedByObject()).getETKeyColumn().getName());
      columns.add(object.getName());
    }
    else if (object instanceof MdmMeasure && null != ((MdmMeasure)object).getCube())
    {
      MdmCube cube = ((MdmMeasure)object).getCube();
      query = cube.getID();
      for (MdmDimensionality dimensionality : cube.getDimensionality())
        columns.add(dimensionality.getName());
      columns.add(object.getName());
    }
    if (null == query)
      throw new oracle.olapi.UnsupportedOperationException("createCursor");
    if (null == level)
      level = joinedLevel;
    if (distinct)
      columns = columns.subList(columns.size() - 1, columns.size());
    List<Object[]> rows = getDefinitionManager().fetchValues(query, columns, (null == level) ? null : "LEVEL_NAME",
                                                             level, distinct);
    if (1 == columns.size())
      return new ExpressValueCursor(rows, 0, null);
    return new ExpressCompoundCursor(rows, columns.size() - 1);
  }

  /** The Sources of the values fetched take no inputs: the inputs given are not used. */
  public Cursor createCursor(CursorInput[] inputs)
  {
    return createCursor();
  }

  /** True when the root Source of the specification is now another one, as that of a changed Template. */
  public boolean isSpecificationUpdateNeeded()
  {
    return m_Specification.getRootCursorSpecification().getSource() != m_SpecifiedSource;
  }

  public void updateSpecification(CursorManagerSpecification specification)
  {
    m_Specification = specification;
    m_SpecifiedSource = specification.getRootCursorSpecification().getSource();
  }

  public void setInputSources(Source[] inputs)
  {
    m_InputSources = inputs;
  }

  public CursorManagerSpecification getSpecification()
  {
    return m_Specification;
  }

  public CursorInputTemplate getInputTemplate()
  {
    return m_InputTemplate;
  }

  /** The types of the input Sources, in order: the type of the definition of each. */
  public static SourceDefinition[] calculateInputSourceTypes(Source[] inputs)
  {
    if (null == inputs)
      return new SourceDefinition[0];
    SourceDefinition[] types = new SourceDefinition[inputs.length];
    for (int i = 0; i < inputs.length; i++)
      types[i] = inputs[i].getDefinition().getType(inputs[i].getDefinition().getTransaction());
    return types;
  }
}
