package oracle.dss.dataSource;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.DynamicDefinition;
import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.SourceGenerator;
import oracle.olapi.data.source.Template;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

/**
 * A Template whose source comes from a dynamic definition built once, at construction.
 */
public abstract class SourceTemplate extends Template
{

  private DynamicDefinition _definition; // created from the source generator

  /**
   * Initializes the template and creates its dynamic definition
   * from the given source generator.
   */
  protected SourceTemplate (SourceGenerator sourceGenerator, 
                            MetadataState templateState,
                            DataProvider provider)
  {
    super (templateState, provider);
    // Must run after super(), and only once. getSource reads the definition on every call.
    _definition = createDynamicDefinition (sourceGenerator);
  }

  /**
   * Returns the source of the template's dynamic definition.
   * @return the source of the dynamic definition
   */
  public final Source getSource () 
  {
     return _definition.getSource ();
  }

}
