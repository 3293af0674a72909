/*
 * Builds the last page of the materialized-view wizard: three stacked message labels above a
 * scrolling, read-only text area for the run log. The constructor hands the page key to
 * WizardPanel and lays everything out once in jbInit, and other code then fills the log through
 * getLogTextArea.
 */
package oracle.olap.awm.wizard.mview;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.JTextArea;

import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * A success pane for the MView Wizard. It displays a misc. message instructing the user 
 * of the process to follow to finish the MatView creaation.
 * 
 *
 */
public class MViewSuccessPanel extends WizardPanel
{
    /**
     * Default constructor
     * 
     */
    public MViewSuccessPanel() 
    {
        // Field initializers run after this super call returns and before jbInit, so the labels
        // and text area declared below already exist when jbInit uses them.
        super("wizard_aggplan_success");
        jbInit();
    }

    
    private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
    private MultiLineLabel multiLineLabel2 = new MultiLineLabel();
    private MultiLineLabel multiLineLabel3 = new MultiLineLabel();
    private MultiLineLabel multiLineLabel4 = new MultiLineLabel();
    private EWTScrollPane eWTScrollPane1 = new EWTScrollPane();
    private JTextArea jTextArea1 = new JTextArea();

    //*************************************************************************
    // jbInit method
    //*************************************************************************
    private void jbInit() 
    {
        setLayout(new GridBagLayout());

        jTextArea1.setEditable(false);
        eWTScrollPane1.getViewport().add(jTextArea1);
        multiLineLabel1.setFont(new java.awt.Font("Dialog", 1, 12));
        multiLineLabel1.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_1"));
        multiLineLabel2.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_2"));
        multiLineLabel3.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_3"));

        // One constraints object is reused, since GridBagLayout copies it on each add. gridx 0
        // with gridy RELATIVE stacks each component under the last one in a single column. weightx
        // 1 with HORIZONTAL fill stretches the labels across the width, and weighty 0 keeps them
        // at their natural height.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy=GridBagConstraints.RELATIVE;
        gridBagConstraints.gridwidth=1;
        gridBagConstraints.gridheight=1;
        gridBagConstraints.weightx=1.0;
        gridBagConstraints.weighty=0.0;
        gridBagConstraints.fill=GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets=new Insets(2,0,2,0);
        add(multiLineLabel1, gridBagConstraints);
        add(multiLineLabel2, gridBagConstraints);
        add(multiLineLabel3, gridBagConstraints);

        // Only the scroll pane gets vertical weight and BOTH fill, so it takes all the height the
        // labels leave.
        gridBagConstraints.gridheight=8;
        gridBagConstraints.weighty=1.0;
        gridBagConstraints.fill=GridBagConstraints.BOTH;
        add(eWTScrollPane1, gridBagConstraints);

        // The LABEL_4 pattern gets the log file name as {0}. This text, in plain 10-point Dialog,
        // replaces the bold LABEL_1 text set on the first label above.
        String fileName = MessageFormat.format(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_4"),
                                               "mview.log".toString());
        multiLineLabel1.setFont(new java.awt.Font("Dialog", 0, 10));
        multiLineLabel1.setText(fileName);
    }


    //*************************************************************************
    // getLogTextArea method
    //*************************************************************************
    /**
     * Return the log TextArea where the messages are displayed
     * 
     * @return     
     */
    public JTextArea getLogTextArea() 
    {
        return jTextArea1;
    }


}
