package oracle.olapi.data.source;

/**
 * A Source whose values are dates.
 */
public class DateSource extends Source
{
  protected DateSource(SourceDefinition definition)
  {
    super(definition);
  }
}
