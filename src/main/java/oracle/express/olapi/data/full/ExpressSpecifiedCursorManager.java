package oracle.express.olapi.data.full;

import oracle.olapi.data.source.CursorManagerSpecification;
import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.SourceDefinition;
import oracle.olapi.data.source.SpecifiedCursorManager;

/**
 * A cursor manager of a CursorManagerSpecification, with the template of its inputs.
 */
public class ExpressSpecifiedCursorManager extends BaseCursorManager implements SpecifiedCursorManager
{
  private final CursorManagerSpecification m_Specification;
  private final CursorInputTemplate m_InputTemplate;

  ExpressSpecifiedCursorManager(DefinitionManager definitionManager, CursorManagerSpecification spec,
                                CursorInputTemplate inputTemplate, String serverHandle, long options)
  {
    super(definitionManager, serverHandle, options);
    m_Specification = spec;
    m_InputTemplate = inputTemplate;
  }

  public CursorManagerSpecification getSpecification()
  {
    return m_Specification;
  }

  public CursorInputTemplate getInputTemplate()
  {
    return m_InputTemplate;
  }

  /** The types of the input Sources, in order: the type of the definition of each. */
  public static SourceDefinition[] calculateInputSourceTypes(Source[] inputs)
  {
    if (null == inputs)
      return new SourceDefinition[0];
    SourceDefinition[] types = new SourceDefinition[inputs.length];
    for (int i = 0; i < inputs.length; i++)
      types[i] = inputs[i].getDefinition().getType(inputs[i].getDefinition().getTransaction());
    return types;
  }
}
