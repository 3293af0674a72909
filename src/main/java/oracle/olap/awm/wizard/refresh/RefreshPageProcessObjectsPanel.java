/*
 * Lays out the progress page in one GridBag column: a bold banner, a progress bar that paints its
 * percentage text, a stage label and a read-only scrolling log area. Getters expose each part so
 * RefreshPageProcessObjects can update them while the refresh runs.
 */
package oracle.olap.awm.wizard.refresh;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.olap.awm.ui.wizard.WizardPanel;

public class RefreshPageProcessObjectsPanel extends WizardPanel
{
    public RefreshPageProcessObjectsPanel()
    {
        super("wizard_aw_create_processing");
        jbInit();
    }

    private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
    private MultiLineLabel multiLineLabel2 = new MultiLineLabel();
    private JProgressBar jProgressBar1 = new JProgressBar();
    private EWTScrollPane eWTScrollPane1 = new EWTScrollPane();
    private JTextArea jTextArea1 = new JTextArea();

    private void jbInit()
    {
        setLayout(new GridBagLayout());


        // The bar draws its progress string, by default the percentage, on top of itself.
        jProgressBar1.setStringPainted(true);


        jTextArea1.setEditable(false);
        eWTScrollPane1.getViewport().add(jTextArea1);


        multiLineLabel1.setFont(new java.awt.Font("Dialog", 1, 12));
        GridBagConstraints c = new GridBagConstraints();

        c.gridx      = 0;
        c.gridy      = GridBagConstraints.RELATIVE;
        c.gridwidth  = 1;
        c.gridheight = 1;
        c.weightx    = 1.0;
        c.weighty    = 0.0;
        c.fill       = GridBagConstraints.HORIZONTAL;
        c.insets     = new Insets(5, 0, 5, 0);

        add(multiLineLabel1, c);

        // The progress bar and stage label get a small share of extra height (0.1 each), while the
        // log area's weight of 1.0 gives it most of the remaining space.
        c.weightx = 0.8;
        c.weighty = 0.1;
        add(jProgressBar1, c);

        add(multiLineLabel2, c);

        c.gridheight = 8;
        c.weighty    = 1.0;
        c.fill       = GridBagConstraints.BOTH;
        add(eWTScrollPane1, c);
    }


    /**
     * The banner is the bold top label; the stage label sits below the progress bar.
     */
    public MultiLineLabel getBannerLabel()
    {
        return multiLineLabel1;
    }


    public MultiLineLabel getStageLabel()
    {
        return multiLineLabel2;
    }


    public JProgressBar getProgressBar()
    {
        return jProgressBar1;
    }


    public JTextArea getLogTextArea()
    {
        return jTextArea1;
    }
}
