/*
 * Template base that wraps a main source generator, and optionally a cumulative one, in dynamic
 * definitions created once at construction. getSource and getCumulativeSource read the current
 * source from those definitions.
 */
package oracle.dss.dataSource;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.DynamicDefinition;
import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.SourceGenerator;
import oracle.olapi.data.source.Template;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

/*
 * Helper class that provide the necessary behavior for using dynamic definition
 */
public abstract class DualSourceTemplate
    extends Template {
  
  protected DualSourceTemplate(SourceGenerator generator, SourceGenerator cumulativeGenerator,
                               MetadataState state, DataProvider dataProvider) {
    super(state, dataProvider);
    _definition = createDynamicDefinition(generator);
    // Without a cumulative generator the cumulative definition stays null, and getCumulativeSource
    // then returns null.
    if (cumulativeGenerator != null) {
      _cumulativeDefinition = createDynamicDefinition(cumulativeGenerator);
    }
  }
  
  public final Source getSource() {
    return _definition.getSource();
  }
  
  public final Source getCumulativeSource() {
    return _cumulativeDefinition == null ? null : _cumulativeDefinition.getSource();
  }
  
  private DynamicDefinition _definition;
  private DynamicDefinition _cumulativeDefinition;
}
