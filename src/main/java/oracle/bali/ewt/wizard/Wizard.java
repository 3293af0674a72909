package oracle.bali.ewt.wizard;

/**
 * A wizard that leads the user through its pages in order: Next is the
 * default button while a later page is there, Finish on the last.
 */
public class Wizard extends BaseWizard
{
  public Wizard()
  {
    super(true);
  }
}
