package oracle.dss.calculation.client.calcBuilder;

/** 
 * Hint holding the content to validate and the wizard state it applies to.
 */
public class ValidateHint
{
    private int m_nWizardState = -1;
    private Object m_validateContent = null;

    /**
     * Both values are stored exactly as given; neither is checked.
     */
    public ValidateHint(Object validateContent, int nWizardState)
    {
      m_validateContent = validateContent;
      m_nWizardState = nWizardState;
    }

    public Object getContent()
    {
      return m_validateContent;
    }

    public int getWizardState()
    {
      return m_nWizardState;
    }
}
