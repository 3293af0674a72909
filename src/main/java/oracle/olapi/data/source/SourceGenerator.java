package oracle.olapi.data.source;

import oracle.olapi.transaction.metadataStateManager.MetadataState;

/**
 * Makes the Source of a Template from a state of the Template.
 */
public interface SourceGenerator
{
  /**
   * Template.getStateForGeneration hands over the kept state itself, not a copy.
   */
  Source generateSource(MetadataState state);
}
