package oracle.bali.ewt.elaf.basic;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTWizardUI;
import oracle.bali.ewt.wizard.BaseWizard;

/**
 * The plain wizard delegate: Back and Next keep the default texts, marked
 * with arrows pointing the way of the component's reading direction.
 */
public class BasicEWTWizardUI extends EWTWizardUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return new BasicEWTWizardUI();
  }

  public String getPreviousString(BaseWizard wizard, String defaultString)
  {
    // Back points against the reading direction: "< Back" left to right, "> Back" right to left.
    return (wizard.getComponentOrientation().isLeftToRight() ? "< " : "> ") +
           defaultString;
  }

  public String getNextString(BaseWizard wizard, String defaultString)
  {
    // Next points with the reading direction: "Next >" or "Next <".
    return defaultString +
           (wizard.getComponentOrientation().isLeftToRight() ? " >" : " <");
  }
}
