package oracle.express.olapi.data.full;

import oracle.olapi.data.cursor.Cursor;
import oracle.olapi.data.cursor.CursorInput;

import oracle.olapi.data.source.CursorManagerSpecification;
import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.SourceDefinition;
import oracle.olapi.data.source.SpecifiedCursorManager;

/**
 * A cursor manager of a CursorManagerSpecification, with the template of its inputs.
 */
public class ExpressSpecifiedCursorManager extends BaseCursorManager implements SpecifiedCursorManager
{
  private CursorManagerSpecification m_Specification;
  private final CursorInputTemplate m_InputTemplate;
  private Source m_SpecifiedSource;
  private Source[] m_InputSources;

  ExpressSpecifiedCursorManager(DefinitionManager definitionManager, CursorManagerSpecification spec,
                                CursorInputTemplate inputTemplate, String serverHandle, long options)
  {
    super(definitionManager, serverHandle, options);
    m_Specification = spec;
    m_InputTemplate = inputTemplate;
    m_SpecifiedSource = spec.getRootCursorSpecification().getSource();
    m_InputSources = (null == inputTemplate) ? null : inputTemplate.getInputs();
  }

  /**
   * The values of cursors come from the OLAP server, which this build does not reach: the
   * server's data never comes to the client here.
   */
  public Cursor createCursor()
  {
    throw new oracle.olapi.UnsupportedOperationException("createCursor");
  }

  public Cursor createCursor(CursorInput[] inputs)
  {
    throw new oracle.olapi.UnsupportedOperationException("createCursor");
  }

  /** True when the root Source of the specification is now another one, as that of a changed Template. */
  public boolean isSpecificationUpdateNeeded()
  {
    return m_Specification.getRootCursorSpecification().getSource() != m_SpecifiedSource;
  }

  public void updateSpecification(CursorManagerSpecification specification)
  {
    m_Specification = specification;
    m_SpecifiedSource = specification.getRootCursorSpecification().getSource();
  }

  public void setInputSources(Source[] inputs)
  {
    m_InputSources = inputs;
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
