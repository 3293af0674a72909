package oracle.olapi.data.source;

import oracle.olapi.transaction.BaseTransaction;

/**
 * A Source is a specification of data: a set of values, possibly dimensioned by other Sources.
 * It is defined by its SourceDefinition and has an ID unique in its data provider.
 */
public class Source
{
  private final SourceDefinition m_Definition;
  private final String m_ID;

  protected Source(SourceDefinition definition)
  {
    m_Definition = definition;
    // The ID is drawn on each construction, so two Sources on one definition still get different
    // IDs.
    m_ID = definition.getDataProvider()._getSourceIDProvider().nextID();
  }

  public final SourceDefinition getDefinition()
  {
    return m_Definition;
  }

  public final DataProvider getDataProvider()
  {
    return m_Definition.getDataProvider();
  }

  public final String getID()
  {
    return m_ID;
  }

  /** The Source of an operation on this one, of the given type or, when null, of its own. */
  final Source derive(String operation, SourceDefinition type, Source output, Object... args)
  {
    DataProvider dp = getDataProvider();
    BaseTransaction tx = dp.getBaseTransactionProvider().getIncrementalTransaction();
    // This Source and every Source argument are checked in the incremental transaction before any
    // definition is made. A Source argument from another data provider throws
    // DataProviderMismatchException before its validity is checked.
    m_Definition.checkValidity(tx);
    for (Object arg : args)
    {
      // Non-Source arguments such as counts and flags are not checked; null arguments are skipped.
      if (arg instanceof Source)
      {
        if (((Source)arg).getDataProvider() != dp)
          throw new DataProviderMismatchException();
        ((Source)arg).getDefinition().checkValidity(tx);
      }
    }
    // With no type given, the result keeps this Source's type when that type's Source class is
    // this class; otherwise this definition serves as the type. For example, a NumberSource typed
    // INTEGER keeps INTEGER.
    if (null == type)
    {
      type = m_Definition.getType(tx);
      if (type.getSourceClass() != getClass())
        type = m_Definition;
    }
    // The same transaction is used for the checks and for finding or creating the Source.
    return new OperationDefinition(operation, m_Definition, type, output, args, tx).findOrCreateSource(tx);
  }

  final SourceDefinition type(FundamentalMetadataObject type)
  {
    return type._getSourceDefinition();
  }

  final FundamentalMetadataProvider types()
  {
    return getDataProvider().getFundamentalMetadataProvider();
  }

  /**
   * Every comparison is typed BOOLEAN, so the cast is to BooleanSource.
   */
  private BooleanSource compare(String operation, Source other)
  {
    return (BooleanSource)derive(operation, type(types().getBooleanDataType()), null, other);
  }

  /** The type of the values, as the Source of its data type. */
  public Source getDataType()
  {
    // Read in the current incremental transaction on each call.
    return m_Definition.getType(getDataProvider().getBaseTransactionProvider().getIncrementalTransaction()).getSource();
  }

  public Source alias() { return derive("alias", null, null); }
  public Source value() { return derive("value", null, null); }
  /** The value of this Source as an input matched to the values of the given Source. */
  public Source value(Source input) { return derive("value", null, null, input); }
  /**
   * Typed VALUE whatever this Source's own type is.
   */
  public Source extract() { return derive("extract", type(types().getValueDataType()), null); }
  public Source distinct() { return derive("distinct", null, null); }
  /**
   * count and position are typed INTEGER, whose Source class is NumberSource.
   */
  public NumberSource count() { return (NumberSource)derive("count", type(types().getIntegerDataType()), null); }
  public NumberSource position() { return (NumberSource)derive("position", type(types().getIntegerDataType()), null); }
  public BooleanSource hasValue() { return (BooleanSource)derive("hasValue", type(types().getBooleanDataType()), null); }
  public StringSource toStringSource() { return (StringSource)derive("toString", type(types().getStringDataType()), null); }

  public BooleanSource eq(Source other) { return compare("eq", other); }
  public BooleanSource ne(Source other) { return compare("ne", other); }
  public BooleanSource gt(Source other) { return compare("gt", other); }
  public BooleanSource ge(Source other) { return compare("ge", other); }
  public BooleanSource lt(Source other) { return compare("lt", other); }
  public BooleanSource le(Source other) { return compare("le", other); }
  /** True where the value is one of the values of the list. */
  public BooleanSource in(Source list) { return compare("in", list); }

  /** The rules of a join that keep the values whose joined value is in, or not in, the comparison. */
  private static final int COMPARISON_RULE_SELECT = 0;
  private static final int COMPARISON_RULE_REMOVE = 3;

  /**
   * This Source for the values of joined whose values are selected (or removed) by the
   * comparison; joined becomes an output when visible.
   */
  public Source join(Source joined, Source comparison, int comparisonRule, boolean visible)
  {
    // The joined Source is always an argument and, when visible, also the output that getOutputs
    // lists first.
    return derive("join", null, visible ? joined : null, joined, comparison, Integer.valueOf(comparisonRule));
  }

  public Source join(Source joined)
  {
    // An empty comparison under REMOVE removes nothing, so every value of joined is kept and
    // joined is visible.
    return join(joined, getDataProvider().getEmptySource(), COMPARISON_RULE_REMOVE, true);
  }

  public Source join(Source joined, Source comparison)
  {
    // Hidden, with SELECT: only the values of joined in the comparison remain.
    return join(joined, comparison, COMPARISON_RULE_SELECT, false);
  }

  public Source join(Source joined, Source comparison, int comparisonRule)
  {
    return join(joined, comparison, comparisonRule, false);
  }

  public Source join(Source joined, Source comparison, boolean visible)
  {
    return join(joined, comparison, COMPARISON_RULE_SELECT, visible);
  }

  public Source join(Source joined, String comparison)
  {
    // The string becomes a constant Source, used as the comparison with SELECT, hidden.
    return join(joined, getDataProvider().createConstantSource(comparison));
  }

  public Source join(Source joined, int[] comparison)
  {
    // The ints become a list Source, used as the comparison with SELECT, hidden.
    return join(joined, getDataProvider().createListSource(comparison));
  }

  public Source joinHidden(Source joined)
  {
    // Like join(joined), keeping every value of joined, but joined is not an output.
    return join(joined, getDataProvider().getEmptySource(), COMPARISON_RULE_REMOVE, false);
  }

  /**
   * Joins the parent relation hierarchically: this Source for the values of joined, ordered by
   * the comparison within each parent of parent, by the given sort rule.
   */
  public Source recursiveJoin(Source joined, Source comparison, Source parent, int comparisonRule,
                              boolean parentsFirst, boolean visible)
  {
    // The server gets the arguments in this fixed order: joined, comparison, parent, rule,
    // parentsFirst.
    return derive("recursiveJoin", null, visible ? joined : null, joined, comparison, parent,
                  Integer.valueOf(comparisonRule), Boolean.valueOf(parentsFirst));
  }

  /** The positions in this Source of the given values. */
  public NumberSource positionOfValues(Source values)
  {
    return (NumberSource)derive("positionOfValues", type(types().getIntegerDataType()), null, values);
  }

  public Source select(BooleanSource filter) { return derive("select", null, null, filter); }
  public Source remove(BooleanSource filter) { return derive("remove", null, null, filter); }
  public Source selectValues(Source values) { return derive("selectValues", null, null, values); }
  public Source removeValues(Source values) { return derive("removeValues", null, null, values); }
  public Source appendValue(Source value) { return derive("appendValue", null, null, value); }
  public Source appendValues(Source values) { return derive("appendValues", null, null, values); }

  public Source interval(int first, int last)
  {
    // Each bound becomes an int constant Source; first and last are passed unchecked.
    return interval(getDataProvider().createConstantSource(first), getDataProvider().createConstantSource(last));
  }

  public Source interval(NumberSource first, NumberSource last) { return derive("interval", null, null, first, last); }
  public Source offset(int offset) { return derive("offset", null, null, Integer.valueOf(offset)); }
  public Source movingInterval(int start, int end) { return derive("movingInterval", null, null, Integer.valueOf(start), Integer.valueOf(end)); }
  /**
   * The default start is 1.
   */
  public Source cumulativeInterval() { return cumulativeInterval(1); }
  public Source cumulativeInterval(int start) { return derive("cumulativeInterval", null, null, Integer.valueOf(start)); }

  /**
   * Without a key the Source is sorted by its own values, and nullsLast defaults to true.
   */
  public Source sortAscending() { return sortAscending(this); }
  public Source sortDescending() { return sortDescending(this); }
  public Source sortAscending(Source by) { return sortAscending(by, true); }
  public Source sortDescending(Source by) { return sortDescending(by, true); }
  /** Sorted by the values of by; nullsLast puts the values whose key is null at the end. */
  public Source sortAscending(Source by, boolean nullsLast) { return derive("sortAscending", null, null, by, Boolean.valueOf(nullsLast)); }
  public Source sortDescending(Source by, boolean nullsLast) { return derive("sortDescending", null, null, by, Boolean.valueOf(nullsLast)); }
  /** Sorted within each parent of the parent relation, parents before their children. */
  public Source sortAscendingHierarchically(Source parent) { return derive("sortAscendingHierarchically", null, null, parent); }
  public Source sortDescendingHierarchically(Source parent) { return derive("sortDescendingHierarchically", null, null, parent); }

  @Override
  public String toString()
  {
    // For example, a NumberSource with ID 12 prints as NumberSource[12].
    return getClass().getSimpleName() + "[" + m_ID + "]";
  }
}
