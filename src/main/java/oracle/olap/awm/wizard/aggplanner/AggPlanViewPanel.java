package oracle.olap.awm.wizard.aggplanner;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;

import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.ui.CheckedList;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

/*
* A panel that shows the measures and levels of an aggregation plan.
*
*/
public class AggPlanViewPanel extends WizardPanel
{

  /**
   * m_dialog is assigned before jbInit, so layout code can use the dialog.
   */
  public AggPlanViewPanel(AggPlanViewDialog dialog)
  {
    super("wizard_aggplan_review");

    m_dialog = dialog;

    // Used for instances where this panel needs to call methods on, or interact with
    // the dialog that contains the Wizard. This should be set up by the dialog when the
    // panel is created.

    jbInit();
  }


  // Panel Accessor methods. Needed to make the current instances of the access objects accessible from outside the objects.
  public CheckedList getSelectedItemsList()
  {
    return m_selectedItemsList;
  }

  public CheckedList getSelectedItemsList2()
  {
    return m_selectedItemsList2;
  }

  public JLabel getHTMLLabel()
  {
    return m_htmlLabel;
  }

  // Instance variable declarations
  private JLabel m_htmlLabel = new JLabel();
  private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
  private CheckedList m_selectedItemsList = new CheckedList();
  private CheckedList m_selectedItemsList2 = new CheckedList();

  private EWTScrollPane eWTScrollPane1 = new EWTScrollPane();
  private EWTScrollPane eWTScrollPane12 = new EWTScrollPane();


  private AggPlanViewDialog m_dialog;


  private void jbInit()
  {
    this.setLayout(new GridBagLayout());

    // Set up the MultiLineLabel
    multiLineLabel1.setText(ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.REVIEW_OBJECTS.TOP_LABEL"));
    multiLineLabel1.setAlignment(1);
    multiLineLabel1.setTextWrapper(WordWrapper.getTextWrapper());

    // Only this scroller, which wraps the HTML label filled in by AggPlanViewDialog, and the top
    // label are added to the panel. The two lists are placed in their own scroll panes but not
    // added.
    EWTScrollPane m_scroller = new EWTScrollPane();
    m_scroller.getViewport().add(m_htmlLabel);

    m_selectedItemsList.setOpaque(false);
    m_selectedItemsList.setVisibleRowCount(5);
    m_selectedItemsList.setDrawCheckboxes(false);
    eWTScrollPane1.getViewport().add(m_selectedItemsList);

    m_selectedItemsList2.setOpaque(false);
    m_selectedItemsList2.setVisibleRowCount(5);
    m_selectedItemsList2.setDrawCheckboxes(false);
    eWTScrollPane12.getViewport().add(m_selectedItemsList2);

    // Set up the GridBagConstraints
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridx = 0;
    // RELATIVE stacks components in column 0 in the order they are added: the top label, then the
    // scroller.
    constraints.gridy = GridBagConstraints.RELATIVE;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.weightx = 1.0;
    // Extra vertical space is shared by weight: 0.1 for the label against 0.5 for the scroller, a
    // 1:5 split.
    constraints.weighty = 0.1;
    constraints.fill = GridBagConstraints.BOTH;
    constraints.anchor = GridBagConstraints.NORTHWEST;
    constraints.insets = new Insets(5, 0, 5, 0);
    this.add(multiLineLabel1, constraints);

    // Several of these fields are assigned repeatedly. Only the last values apply to the scroller:
    // weighty 0.5, fill BOTH, gridheight 1, anchor SOUTHWEST and 5-pixel top and bottom insets.
    constraints.weighty = 1.0;
    constraints.gridheight = 2;
    constraints.fill = GridBagConstraints.BOTH;
    constraints.weighty = 1.0;
    constraints.gridheight = 2;
    constraints.weighty = 1.0;
    constraints.fill = GridBagConstraints.BOTH;
    constraints.weighty = 0.5;
    constraints.fill = GridBagConstraints.BOTH;
    constraints.gridheight = 1;
    constraints.anchor = GridBagConstraints.SOUTHWEST;
    constraints.insets = new Insets(5, 0, 5, 0);
    constraints.weighty = 0.5;
    this.add(m_scroller, constraints);
  }
}
