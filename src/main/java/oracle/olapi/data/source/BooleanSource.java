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
}
