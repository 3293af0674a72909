/*
 * Lays out the success page: two fixed message labels are stacked in a single-column grid,
 * followed by two labels that start empty. PageExportSuccess fills those two labels with file
 * locations through the getters. The constructor stores the wizard before jbInit runs, and jbInit
 * runs once.
 */
package oracle.olap.awm.wizard.export;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

/** The Panel for the <code>PageExportSuccess</code> class
  */
public class PageExportSuccessPanel extends WizardPanel
{

  ExportWizard m_exportWizard;

  public PageExportSuccessPanel(ExportWizard w)
  {
    super("wizard_aw_disco_success");
    this.m_exportWizard = w;
    jbInit();
  }

  private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel11 = new MultiLineLabel();
  /**
   * Labels 2 and 3 get their text only from outside, through getMultiLineLabel2 and
   * getMultiLineLabel3.
   */
  private MultiLineLabel multiLineLabel2 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel3 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel4 = new MultiLineLabel();

  private void jbInit()
  {
    this.setLayout(new GridBagLayout());

    multiLineLabel1.setText(
        ResourceUtils.getString("EXPORT_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_1"));


    multiLineLabel11.setText(
        ResourceUtils.getString("EXPORT_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_2"));


    JPanel labelContainer = new JPanel();
    // The grid has five rows of one column. The two labels fill the top two cells, and the three
    // empty cells still take their share of the height.
    labelContainer.setLayout(new GridLayout(5, 1));
    labelContainer.add(multiLineLabel1);
    labelContainer.add(multiLineLabel11);

    // One constraints object serves all three adds. GridBagLayout copies the constraints on each
    // add, so changing gridy afterwards doesn't move components already added.
    GridBagConstraints cons = new GridBagConstraints();
    cons.gridx = 0;
    cons.gridy = 0;

    cons.gridwidth = 4;
    cons.gridheight = 1;

    // weightx 1 with horizontal fill stretches each row to the panel's width. weighty 0 gives
    // extra height to no row, so the whole grid sits centred vertically.
    cons.weightx = 1;
    cons.weighty = 0.0f;
    cons.fill = GridBagConstraints.HORIZONTAL;
    cons.anchor = GridBagConstraints.NORTH;
    cons.insets = new Insets(5, 0, 5, 0);
    this.add(labelContainer, cons);

    // Rows 1 and 3 hold no components and so take no height. The gaps between the three entries
    // come only from the 5-pixel top and bottom insets.
    cons.gridy = 2;
    cons.anchor = GridBagConstraints.CENTER;
    this.add(multiLineLabel2, cons);

    cons.gridy = 4;
    cons.anchor = GridBagConstraints.SOUTH;
    this.add(multiLineLabel3, cons);


  }

  public MultiLineLabel getMultiLineLabel2() {
      return multiLineLabel2;
  }

  public MultiLineLabel getMultiLineLabel3() {
      return multiLineLabel3;
  }
}
