/*
 * Lays out the review page as one column: an instruction label, a scrollable JLabel that shows the
 * HTML summary, and a closing label. It also prepares two CheckedLists without checkboxes in
 * scroll panes. It exposes these lists, the label and a text setter so that the review page can
 * fill them on entry. Help switches to the aggedit page when the wizard holds a plan data object.
 */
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

/**
 * User interface and supporting class for the review panel.
 */
public class AggPlanReviewObjectsPanel extends WizardPanel{

  public AggPlanReviewObjectsPanel(AggPlanWizard m_aggPlanWizard) {
    super("wizard_aggplan_review");
    this.m_aggPlanWizard = m_aggPlanWizard;
    if(this.m_aggPlanWizard.getAggPlanDO()!=null)
      setWizardHelpPage("wizard_aggedit_review");
    jbInit();
  }

  /**
   * Only stores the string; the label's text changes only through getHTMLLabel().setText, which
   * the review page also calls.
   */
  public void setHTMLReviewText(String m_htmlReviewText) {
    this.m_htmlReviewText = m_htmlReviewText;
  }

  public JLabel getHTMLLabel() {
    return htmlLabel;
  }

  public CheckedList getSelectedItemsList() {
    return m_selectedItemsList;
  }

  public CheckedList getSelectedItemsList2() {
    return m_selectedItemsList2;
  }

  private JLabel htmlLabel = new JLabel();
  private CheckedList m_selectedItemsList = new CheckedList();
  private CheckedList m_selectedItemsList2 = new CheckedList();
  private AggPlanWizard m_aggPlanWizard;
  private String m_htmlReviewText;

  /**
   * Creates panel components for the Page
   */
  private void jbInit() {
    this.setLayout(new GridBagLayout());
    MultiLineLabel multiLineLabel1 = new MultiLineLabel();
    multiLineLabel1.setText(ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.REVIEW_OBJECTS.TOP_LABEL"));
    MultiLineLabel multiLineLabel2 = new MultiLineLabel();
    multiLineLabel2.setText(ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.REVIEW_OBJECTS.BOTTOM_LABEL"));
    multiLineLabel1.setAlignment(1);
    multiLineLabel2.setAlignment(1);
    multiLineLabel1.setTextWrapper(WordWrapper.getTextWrapper());
    multiLineLabel2.setTextWrapper(WordWrapper.getTextWrapper());

    EWTScrollPane eWTScrollPane1 = new EWTScrollPane();
    EWTScrollPane eWTScrollPane2 = new EWTScrollPane();
    EWTScrollPane eWTScrollPane3 = new EWTScrollPane();


    // A JLabel renders text starting with <html> as HTML, so the summary shows as nested lists;
    // the scroll pane keeps long summaries reachable.
    eWTScrollPane3.getViewport().add(htmlLabel);

    m_selectedItemsList.setOpaque(false);
    // Preferred height of five rows, drawn transparent and without checkboxes, so the list just
    // shows its items.
    m_selectedItemsList.setVisibleRowCount(5);
    m_selectedItemsList.setDrawCheckboxes(false);
    eWTScrollPane1.getViewport().add(m_selectedItemsList);

    m_selectedItemsList2.setOpaque(false);
    m_selectedItemsList2.setVisibleRowCount(5);
    m_selectedItemsList2.setDrawCheckboxes(false);
    eWTScrollPane2.getViewport().add(m_selectedItemsList2);

    GridBagConstraints cons = new GridBagConstraints();

    cons.gridx = 0 ;
    // RELATIVE puts each added component in the next row of column 0, so the order of the add
    // calls fixes the top-to-bottom order.
    cons.gridy = GridBagConstraints.RELATIVE;
    cons.gridwidth = 1;
    cons.gridheight = 1;
    cons.weightx = 1.0;
    // Row weights of 0.1, 1.0 and 0.1 share the spare height: 120 extra pixels give each label 10
    // and the summary 100.
    cons.weighty = 0.1;
    cons.fill = GridBagConstraints.BOTH;
    cons.anchor = GridBagConstraints.NORTHWEST;
    cons.insets = new Insets(5,0,5,0);
    add(multiLineLabel1, cons);

    cons.weighty = 1.0;
    cons.gridheight = 1;
    cons.fill = GridBagConstraints.BOTH;
    add(eWTScrollPane3, cons);

    cons.gridheight = 1;
    cons.anchor = GridBagConstraints.SOUTHWEST;
    cons.insets = new Insets(5,0,5,0);
    cons.weighty = 0.1;
    add(multiLineLabel2, cons);
  }

}
