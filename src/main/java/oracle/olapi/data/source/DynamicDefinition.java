package oracle.olapi.data.source;

import oracle.olapi.transaction.BaseTransaction;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

/**
 * The definition of the Source of a Template: the Source that its generator makes from the
 * current state of the Template. The Source is made again whenever the state changed.
 */
public class DynamicDefinition extends SourceDefinition
{
  private final Template m_Template;
  private final SourceGenerator m_Generator;
  private MetadataState m_GeneratedFrom = null;
  private Source m_Generated = null;

  DynamicDefinition(Template template, SourceGenerator generator)
  {
    super(template.getDataProvider(), null);
    m_Template = template;
    m_Generator = generator;
  }

  public Template getTemplate()
  {
    return m_Template;
  }

  @Override
  public synchronized Source getSource()
  {
    MetadataState state = m_Template.getStateForGeneration();
    // States are compared by identity: a new state object causes regeneration even when equal to
    // the old one, and a state changed in place does not.
    if (null == m_Generated || state != m_GeneratedFrom)
    {
      // The generator gets a clone, not the state object the Template holds.
      m_Generated = m_Generator.generateSource((MetadataState)state.clone());
      m_GeneratedFrom = state;
    }
    return m_Generated;
  }

  public SourceDefinition getType(BaseTransaction transaction)
  {
    return getSource().getDefinition().getType(transaction);
  }
}
