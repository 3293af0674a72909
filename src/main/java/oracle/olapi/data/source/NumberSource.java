/*
 * Numeric operations on a Source: arithmetic, aggregates, cumulative and moving totals along a
 * hierarchy, and lags, each made by Source.derive as an operation Source typed as NUMBER.
 * Overloads taking an int or a double turn the value into a constant Source of the data provider
 * and delegate to the Source form, so the work ends in the same derive call. Hierarchy, level and
 * count arguments go into the operation as plain values, while derive checks Source arguments for
 * the same data provider and for validity in the incremental transaction.
 */
package oracle.olapi.data.source;

import oracle.olapi.metadata.mdm.MdmLevel;
import oracle.olapi.metadata.mdm.MdmLevelHierarchy;

/**
 * A Source whose values are numbers.
 */
public class NumberSource extends Source
{
  protected NumberSource(SourceDefinition definition)
  {
    super(definition);
  }

  private NumberSource number(String operation, Object... args)
  {
    // Every result here is typed as NUMBER, even on an INTEGER-typed base: count() of a Source
    // followed by plus(1) gives a NUMBER-typed Source.
    return (NumberSource)derive(operation, type(types().getNumberDataType()), null, args);
  }

  private NumberSource constant(double value)
  {
    // plus(2) resolves to the int overload and plus(2.0) to the double one, so they build their
    // constants through different overloads of createConstantSource.
    return getDataProvider().createConstantSource(value);
  }

  /**
   * join passes no type, so the cast relies on derive keeping this Source's own type.
   */
  public NumberSource join(Source joined) { return (NumberSource)super.join(joined); }
  public NumberSource join(Source joined, Source comparison) { return (NumberSource)super.join(joined, comparison); }

  /**
   * Each comparison builds an int constant and reaches Source's comparison form, typed as BOOLEAN.
   */
  public BooleanSource eq(int value) { return eq(getDataProvider().createConstantSource(value)); }
  public BooleanSource ne(int value) { return ne(getDataProvider().createConstantSource(value)); }
  public BooleanSource gt(int value) { return gt(getDataProvider().createConstantSource(value)); }

  /**
   * abs and negate take no arguments; the others pass the other Source, which derive checks
   * against this one's data provider.
   */
  public NumberSource abs() { return number("abs"); }
  public NumberSource negate() { return number("negate"); }
  public NumberSource plus(NumberSource other) { return number("plus", other); }
  public NumberSource minus(NumberSource other) { return number("minus", other); }
  public NumberSource times(NumberSource other) { return number("times", other); }
  public NumberSource div(NumberSource other) { return number("div", other); }
  /** The quotient; with nullForZero, null where the divisor is zero. */
  public NumberSource div(NumberSource other, boolean nullForZero) { return number("div", other, Boolean.valueOf(nullForZero)); }
  public NumberSource plus(double value) { return plus(constant(value)); }
  public NumberSource minus(double value) { return minus(constant(value)); }
  public NumberSource times(double value) { return times(constant(value)); }
  /**
   * The int forms bypass the private constant helper, which takes only a double.
   */
  public NumberSource plus(int value) { return plus(getDataProvider().createConstantSource(value)); }
  public NumberSource minus(int value) { return minus(getDataProvider().createConstantSource(value)); }

  public NumberSource total() { return number("total"); }
  public NumberSource average() { return number("average"); }
  public NumberSource maximum() { return number("maximum"); }
  public NumberSource minimum() { return number("minimum"); }

  /** The total from the first period of the ancestor at the level (or of the hierarchy) up to each period. */
  public NumberSource cumulativeTotal(MdmLevelHierarchy hierarchy, int start) { return number("cumulativeTotal", hierarchy, Integer.valueOf(start)); }
  /**
   * With resetLevel, the level follows the hierarchy and start; the operation name is the same as
   * in the two-argument form, so only the count of arguments tells them apart.
   */
  public NumberSource cumulativeTotal(MdmLevelHierarchy hierarchy, int start, MdmLevel resetLevel) { return number("cumulativeTotal", hierarchy, Integer.valueOf(start), resetLevel); }
  /**
   * start and end are boxed and passed in that order; nothing here checks that start comes before
   * end.
   */
  public NumberSource movingTotal(MdmLevelHierarchy hierarchy, int start, int end) { return number("movingTotal", hierarchy, Integer.valueOf(start), Integer.valueOf(end)); }
  public NumberSource movingAverage(MdmLevelHierarchy hierarchy, int start, int end) { return number("movingAverage", hierarchy, Integer.valueOf(start), Integer.valueOf(end)); }
  public NumberSource movingMaximum(MdmLevelHierarchy hierarchy, int start, int end) { return number("movingMaximum", hierarchy, Integer.valueOf(start), Integer.valueOf(end)); }
  public NumberSource movingMinimum(MdmLevelHierarchy hierarchy, int start, int end) { return number("movingMinimum", hierarchy, Integer.valueOf(start), Integer.valueOf(end)); }
  /** The value so many periods before, along the hierarchy. */
  public NumberSource lag(MdmLevelHierarchy hierarchy, int periods) { return number("lag", hierarchy, Integer.valueOf(periods)); }
  /**
   * The calendar lags differ only in the operation name; each passes the hierarchy and the boxed
   * count.
   */
  public NumberSource lagDays(MdmLevelHierarchy hierarchy, int days) { return number("lagDays", hierarchy, Integer.valueOf(days)); }
  public NumberSource lagWeeks(MdmLevelHierarchy hierarchy, int weeks) { return number("lagWeeks", hierarchy, Integer.valueOf(weeks)); }
  public NumberSource lagMonths(MdmLevelHierarchy hierarchy, int months) { return number("lagMonths", hierarchy, Integer.valueOf(months)); }
  public NumberSource lagQuarters(MdmLevelHierarchy hierarchy, int quarters) { return number("lagQuarters", hierarchy, Integer.valueOf(quarters)); }
  public NumberSource lagYears(MdmLevelHierarchy hierarchy, int years) { return number("lagYears", hierarchy, Integer.valueOf(years)); }
  /** The value at the same position within the ancestor at the level so many ancestors before. */
  public NumberSource positionalPeriodsAgo(MdmLevelHierarchy hierarchy, MdmLevel level, int periods) { return number("positionalPeriodsAgo", hierarchy, level, Integer.valueOf(periods)); }
}
