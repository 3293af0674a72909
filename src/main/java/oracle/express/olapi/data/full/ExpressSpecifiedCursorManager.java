package oracle.express.olapi.data.full;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.olapi.data.cursor.Cursor;
import oracle.olapi.data.cursor.CursorInput;

import oracle.olapi.data.source.ConstantListDefinition;
import oracle.olapi.data.source.CursorManagerSpecification;
import oracle.olapi.data.source.OperationDefinition;
import oracle.olapi.metadata.mdm.MdmAttribute;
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
  /**
   * Replaced by updateSpecification, which also keeps m_SpecifiedSource as the root Source.
   */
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
    // Null without a template; otherwise a copy of the template's inputs.
    m_InputSources = (null == inputTemplate) ? null : inputTemplate.getInputs();
  }

  /**
   * A cursor of the values of the specified Source, fetched from the server: the members of a
   * dimension, hierarchy or level (a value cursor); the values of an attribute by member, or of a
   * measure by the members of its cube's dimensions (a compound cursor, the members its outputs);
   * distinct values, as a value cursor. The server keeps the values that builds loaded and
   * calculates none: a Source made by other Source operations is evaluated here from them.
   */
  public Cursor createCursor()
  {
    // Of the Source operations, the fetch answers value, alias, distinct and the hidden join of
    // all the members of a dimension, hierarchy or level (a level keeps its members only).
    Source source = m_SpecifiedSource;
    boolean distinct = false;
    String joinedLevel = null;
    // Walks from the specified Source down its bases while each operation can be answered by the
    // fetch. Any other operation hands the whole Source to createEvaluatedCursor.
    while (source.getDefinition() instanceof OperationDefinition)
    {
      OperationDefinition op = (OperationDefinition)source.getDefinition();
      List<Object> args = op.getArguments();
      // A join counts only when it is hidden, joins a dimension's Source, and compares against the
      // empty Source with rule 3. Since rule 3 keeps the values that are not in the comparison,
      // that keeps every member.
      if ("distinct".equals(op.getOperation()))
        distinct = true;
      else if ("join".equals(op.getOperation()) && args.get(0) instanceof SourceDefinition
               && !op.getOutputs().contains(((SourceDefinition)args.get(0)).getSource())
               && args.get(1) == source.getDataProvider().getEmptySource().getDefinition()
               && Integer.valueOf(3).equals(args.get(2))
               && MdmSource.getMdmSource(((SourceDefinition)args.get(0)).getSource()) instanceof MdmDimension)
      {
        MdmSource joined = MdmSource.getMdmSource(((SourceDefinition)args.get(0)).getSource());
        // Only a joined level restricts the fetch, by its name.
        if (joined instanceof MdmDimensionLevel || joined instanceof MdmHierarchyLevel)
          joinedLevel = joined.getName();
      }
      else if (!"value".equals(op.getOperation()) && !"alias".equals(op.getOperation()))
        return createEvaluatedCursor();
      source = op.getBase().getSource();
    }
    List<String> columns = new ArrayList<String>();
    List<Object[]> rows = fetch(source, joinedLevel, distinct, columns);
    // One column means members only, so a value cursor is enough. For an attribute, [key,
    // attribute] gives a compound cursor with one output.
    if (1 == columns.size())
      return new ExpressValueCursor(rows, 0, null);
    return new ExpressCompoundCursor(rows, columns.size() - 1);
  }

  /**
   * The values that the server keeps for the MDM object of the Source: of its columns, given
   * back, the last is the value and the others are the members it is of.
   */
  private List<Object[]> fetch(Source source, String joinedLevel, boolean distinct, List<String> columns)
  {
    MdmSource object = MdmSource.getMdmSource(source);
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
      // A hierarchy level is taken to the dimension that holds its dimension level.
      dimension = (MdmPrimaryDimension)((MdmHierarchyLevel)object).getDimensionLevel().getContainedByObject();
      level = object.getName();
    }
    else if (object instanceof MdmPrimaryDimension)
      dimension = (MdmPrimaryDimension)object;
    // A dimension, hierarchy or level fetches its dimension's key column. A level also filters on
    // its name.
    if (null != dimension)
    {
      query = dimension.getID();
      columns.add(dimension.getETKeyColumn().getName());
    }
    else if (object instanceof MdmAttribute && object.getContainedByObject() instanceof MdmPrimaryDimension)
    {
      // An attribute of a dimension fetches [key, attribute] from that dimension.
      query = object.getContainedByObject().getID();
      columns.add(((MdmPrimaryDimension)object.getContainedByObject()).getETKeyColumn().getName());
      columns.add(object.getName());
    }
    else if (object instanceof MdmMeasure && null != ((MdmMeasure)object).getCube())
    {
      MdmCube cube = ((MdmMeasure)object).getCube();
      query = cube.getID();
      // One column for each dimensionality in the cube's order, then the measure. A cube of D1 and
      // D2 gives [D1, D2, M].
      for (MdmDimensionality dimensionality : cube.getDimensionality())
        columns.add(dimensionality.getName());
      columns.add(object.getName());
    }
    // Any other object, or a measure without a cube, is not supported.
    if (null == query)
      throw new oracle.olapi.UnsupportedOperationException("createCursor");
    // The Source's own level takes precedence over a joined one.
    if (null == level)
      level = joinedLevel;
    // Distinct keeps only the value column: [key, attribute] becomes [attribute].
    if (distinct)
      columns.subList(0, columns.size() - 1).clear();
    return getDefinitionManager().fetchValues(query, columns, (null == level) ? null : "LEVEL_NAME", level, distinct);
  }

  /** The key of the value in a row of an evaluated Source. */
  private static final Object VALUE = new Object();

  /**
   * A cursor of a Source that other operations made of MDM objects: the query builder's joins
   * of selections and member attributes, joined and selected here from the values the server
   * keeps. Its outputs are nested as those of the Source are.
   */
  private Cursor createEvaluatedCursor()
  {
    List<Object> columns = new ArrayList<Object>();
    List<Object[]> table = new ArrayList<Object[]>();
    // The cursors are built first, giving columns one key for each cursor in depth-first order.
    // Each evaluated row is then laid out in that order in the shared table.
    Cursor cursor = cursor(m_SpecifiedSource, VALUE, columns, table, null);
    for (Map<Object, Object> row : evaluate(m_SpecifiedSource.getDefinition()))
    {
      // A key that is missing from the row gives null in its column.
      Object[] values = new Object[columns.size()];
      for (int i = 0; i < values.length; i++)
        values[i] = row.get(columns.get(i));
      table.add(values);
    }
    return cursor;
  }

  /** The cursor of the Source, whose value is read under key, with a cursor for each output. */
  private Cursor cursor(Source source, Object key, List<Object> columns, List<Object[]> table,
                        ExpressCompoundCursor parent)
  {
    // The value's column comes before those of the outputs. A Source with outputs A and B gives
    // the columns [VALUE, A, B].
    columns.add(key);
    List<Source> outputs = outputs(source.getDefinition());
    if (outputs.isEmpty())
      return new ExpressValueCursor(table, columns.size() - 1, parent);
    ExpressCompoundCursor cursor = new ExpressCompoundCursor(table, columns.size() - 1, parent);
    // Each output is keyed by its own Source, which is the key evaluate stores its value under.
    for (Source output : outputs)
      cursor.getOutputs().add(cursor(output, output, columns, table, cursor));
    return cursor;
  }

  /** The outputs of the Source: the Source that a visible join joins first, then its base's. */
  private static List<Source> outputs(SourceDefinition definition)
  {
    List<Source> outputs = new ArrayList<Source>();
    if (definition instanceof OperationDefinition)
    {
      OperationDefinition op = (OperationDefinition)definition;
      // A join is visible when the joined Source is among the operation's outputs.
      if ("join".equals(op.getOperation())
          && op.getOutputs().contains(((SourceDefinition)op.getArguments().get(0)).getSource()))
        outputs.add(((SourceDefinition)op.getArguments().get(0)).getSource());
      // This join's output comes before those of its base.
      outputs.addAll(outputs(op.getBase()));
    }
    return outputs;
  }

  /** The dimension whose members the values of the Source are, or null. */
  private static MdmPrimaryDimension dimension(SourceDefinition definition)
  {
    // Only the base Source decides the dimension; the operations above it are skipped.
    while (definition instanceof OperationDefinition)
      definition = ((OperationDefinition)definition).getBase();
    MdmSource object = MdmSource.getMdmSource(definition.getSource());
    if (object instanceof MdmHierarchy)
      return ((MdmHierarchy)object).getPrimaryDimension();
    if (object instanceof MdmHierarchyLevel)
      object = ((MdmHierarchyLevel)object).getDimensionLevel();
    if (null != object && object.getContainedByObject() instanceof MdmPrimaryDimension)
      return (MdmPrimaryDimension)object.getContainedByObject();
    return (object instanceof MdmPrimaryDimension) ? (MdmPrimaryDimension)object : null;
  }

  private static Set<Object> values(List<Map<Object, Object>> rows)
  {
    Set<Object> values = new HashSet<Object>();
    for (Map<Object, Object> row : rows)
      values.add(row.get(VALUE));
    return values;
  }

  private static Map<Object, Object> row(Object value)
  {
    Map<Object, Object> row = new HashMap<Object, Object>();
    row.put(VALUE, value);
    return row;
  }

  /**
   * The rows of the Source: each maps VALUE to the value, each output to its value and each
   * dimension that is an input still (as of an attribute) to the member the row is of. A join
   * matches the members of the joined Source to that input of its base, else pairs each of
   * them with each row of the base. Other operations are not evaluated.
   */
  private List<Map<Object, Object>> evaluate(SourceDefinition definition)
  {
    List<Map<Object, Object>> rows = new ArrayList<Map<Object, Object>>();
    // The void Source gives one row with a null value. The empty Source gives no rows.
    if (definition == definition.getDataProvider().getVoidSource().getDefinition())
      rows.add(row(null));
    else if (definition instanceof ConstantListDefinition)
    {
      for (Object value : ((ConstantListDefinition)definition).getValues())
        rows.add(row(value));
    }
    else if (!(definition instanceof OperationDefinition))
    {
      if (definition == definition.getDataProvider().getEmptySource().getDefinition())
        return rows;
      MdmPrimaryDimension dimension = dimension(definition);
      MdmSource object = MdmSource.getMdmSource(definition.getSource());
      List<MdmDimensionality> dimensionality = (object instanceof MdmMeasure && null != ((MdmMeasure)object).getCube())
        ? ((MdmMeasure)object).getCube().getDimensionality() : null;
      // A measure's row keys each cube dimension to its member, and an attribute's row keys its
      // dimension to the member. A dimension's members keep only VALUE.
      for (Object[] values : fetch(definition.getSource(), null, false, new ArrayList<String>()))
      {
        Map<Object, Object> row = row(values[values.length - 1]);
        if (null != dimensionality)
        {
          // Column i is keyed by the dimension of dimensionality i, the same order that fetch
          // used.
          for (int i = 0; i < values.length - 1; i++)
            row.put(dimensionality.get(i).getDimension(), values[i]);
        }
        else if (values.length > 1 && null != dimension)
          row.put(dimension, values[0]);
        rows.add(row);
      }
    }
    else
    {
      OperationDefinition op = (OperationDefinition)definition;
      String name = op.getOperation();
      List<Object> args = op.getArguments();
      List<Map<Object, Object>> base = evaluate(op.getBase());
      if ("value".equals(name) || "alias".equals(name))
        rows.addAll(base);
      else if ("selectValues".equals(name))
      {
        // Keeps the base rows whose value is among those of argument 0.
        Set<Object> values = values(evaluate((SourceDefinition)args.get(0)));
        for (Map<Object, Object> row : base)
          if (values.contains(row.get(VALUE)))
            rows.add(row);
      }
      else if ("join".equals(name))
      {
        SourceDefinition joinedDefinition = (SourceDefinition)args.get(0);
        // Argument 1 is the comparison Source and argument 2 the rule.
        Set<Object> comparison = values(evaluate((SourceDefinition)args.get(1)));
        // Rule 0 keeps the joined values that are in the comparison, rule 3 those that are not.
        boolean select = Integer.valueOf(0).equals(args.get(2));
        MdmPrimaryDimension input = dimension(joinedDefinition);
        boolean visible = outputs(op).contains(joinedDefinition.getSource());
        for (Map<Object, Object> joined : evaluate(joinedDefinition))
        {
          // A joined value is kept when its being in the comparison equals select. So it must be
          // in the comparison for rule 0, and out of it for any other rule.
          if (comparison.contains(joined.get(VALUE)) != select)
            continue;
          for (Map<Object, Object> row : base)
          {
            // If the base row is still of the joined Source's dimension, only the row of the same
            // member matches, and that dimension is then no longer an input. Otherwise every pair
            // is made.
            boolean matched = null != input && row.containsKey(input);
            if (matched && !joined.get(VALUE).equals(row.get(input)))
              continue;
            Map<Object, Object> result = new HashMap<Object, Object>(joined);
            // The base row's entries override the joined row's, VALUE included, so the result
            // keeps the base's value.
            result.putAll(row);
            if (matched)
              result.remove(input);
            // A visible join keeps the joined value as its output, under the joined Source.
            if (visible)
              result.put(joinedDefinition.getSource(), joined.get(VALUE));
            rows.add(result);
          }
        }
      }
      else
        throw new oracle.olapi.UnsupportedOperationException("createCursor " + name);
    }
    return rows;
  }

  /** The Sources of the values fetched take no inputs: the inputs given are not used. */
  public Cursor createCursor(CursorInput[] inputs)
  {
    // The inputs are ignored.
    return createCursor();
  }

  /** True when the root Source of the specification is now another one, as that of a changed Template. */
  public boolean isSpecificationUpdateNeeded()
  {
    // Compares by identity.
    return m_Specification.getRootCursorSpecification().getSource() != m_SpecifiedSource;
  }

  public void updateSpecification(CursorManagerSpecification specification)
  {
    m_Specification = specification;
    m_SpecifiedSource = specification.getRootCursorSpecification().getSource();
  }

  public void setInputSources(Source[] inputs)
  {
    // The array is kept as given, not copied.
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
    // Null inputs give an empty array.
    if (null == inputs)
      return new SourceDefinition[0];
    SourceDefinition[] types = new SourceDefinition[inputs.length];
    for (int i = 0; i < inputs.length; i++)
      types[i] = inputs[i].getDefinition().getType(inputs[i].getDefinition().getTransaction());
    return types;
  }
}
