/*
 * Builds new Sources from true or false values: each method calls derive with an operation name, a
 * result type and its operands, and casts the result to the type it asked for.
 */
package oracle.olapi.data.source;

/**
 * A Source whose values are true or false values.
 */
public class BooleanSource extends Source
{
  protected BooleanSource(SourceDefinition definition)
  {
    super(definition);
  }

  private BooleanSource logic(String operation, Object... args)
  {
    return (BooleanSource)derive(operation, type(types().getBooleanDataType()), null, args);
  }

  public BooleanSource and(Source other) { return logic("and", other); }
  public BooleanSource or(BooleanSource other) { return logic("or", other); }
  /**
   * not has no operand, so derive gets an empty argument array.
   */
  public BooleanSource not() { return logic("not"); }

  /** Where this is true the value of ifTrue, else that of ifFalse. */
  public NumberSource implies(NumberSource ifTrue, NumberSource ifFalse)
  {
    return (NumberSource)derive("implies", type(types().getNumberDataType()), null, ifTrue, ifFalse);
  }

  public StringSource implies(StringSource ifTrue, StringSource ifFalse)
  {
    // The result takes the type of the two branches, here string, as the number and date forms do.
    return (StringSource)derive("implies", type(types().getStringDataType()), null, ifTrue, ifFalse);
  }

  public DateSource implies(DateSource ifTrue, DateSource ifFalse)
  {
    return (DateSource)derive("implies", type(types().getDateDataType()), null, ifTrue, ifFalse);
  }
}
