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
}
