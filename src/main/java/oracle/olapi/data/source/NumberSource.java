package oracle.olapi.data.source;

/**
 * A Source whose values are numbers.
 */
public class NumberSource extends Source
{
  protected NumberSource(SourceDefinition definition)
  {
    super(definition);
  }
}
