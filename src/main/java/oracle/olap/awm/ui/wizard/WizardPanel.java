package oracle.olap.awm.ui.wizard;

import javax.swing.JPanel;

import oracle.olap.awm.app.AwmHelp;

/**
 * The panel of a wizard page, with the help topic that F1 opens on it.
 */
public class WizardPanel extends JPanel {

    public WizardPanel(String helpID) {
        // The topic is kept by AwmHelp against this panel, not in a field here.
        AwmHelp.getInstance().setHelpID(this, helpID);
    }

    /**
     * Replaces the help topic given to the constructor.
     */
    public void setWizardHelpPage(String helpID) {
        AwmHelp.getInstance().setHelpID(this, helpID);
    }
}
