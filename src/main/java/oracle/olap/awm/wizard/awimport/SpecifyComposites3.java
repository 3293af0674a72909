/*
 * Shows the composite being defined as wrapped text, taken from the definition wizard's composite.
 * The text is rebuilt on every entry, so it reflects the name and members written when the first
 * page was left.
 */
package oracle.olap.awm.wizard.awimport;

import java.awt.BorderLayout;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.ui.wizard.WizardPage;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Last page of the composite definition: shows the composite as defined, its name and members.
 */
public class SpecifyComposites3 extends WizardPage
{
  private final DefineCompositesWizard m_defineWizard;
  private final MultiLineLabel m_summary = new MultiLineLabel();

  public SpecifyComposites3(ImportWizard importWizard, DefineCompositesWizard defineWizard)
  {
    m_defineWizard = defineWizard;
    WizardPanel panel = new WizardPanel("wizard_aw_create_composites");
    panel.setLayout(new BorderLayout());
    m_summary.setTextWrapper(WordWrapper.getTextWrapper());
    panel.add(m_summary, BorderLayout.CENTER);
    initialise(panel, IMAGE, ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_COMPOSITES.REVIEW_TITLE"));
  }

  protected void onEnterPage()
  {
    // The text comes from the composite's toString, read each time so changes made on earlier
    // pages appear.
    m_summary.setText(m_defineWizard.getNewlyAddedComposite().toString());
  }

  private static final String IMAGE = "awImport.gif";
}
