package oracle.olapi.data.source;

/**
 * The specification of the cursor of a Source without outputs: a list of values.
 */
public class ValueCursorSpecification extends CursorSpecification
{
  public ValueCursorSpecification(SourceDefinition definition)
  {
    // A Source without outputs needs nothing beyond its definition.
    super(definition);
  }
}
