package oracle.olapi.data.source;

/**
 * A Source whose values are strings.
 */
public class StringSource extends Source
{
  protected StringSource(SourceDefinition definition)
  {
    super(definition);
  }

  /** True where the value matches the pattern ('%' any characters, '_' one). */
  public BooleanSource like(String pattern)
  {
    // The pattern becomes a constant Source of the same data provider, the one argument of like.
    return (BooleanSource)derive("like", type(types().getBooleanDataType()), null, getDataProvider().createConstantSource(pattern));
  }

  public StringSource toUppercase()
  {
    return (StringSource)derive("toUppercase", type(types().getStringDataType()), null);
  }

  public NumberSource toIntegerSource()
  {
    // The result is typed integer, derived from the string values.
    return (NumberSource)derive("toInteger", type(types().getIntegerDataType()), null);
  }
}
