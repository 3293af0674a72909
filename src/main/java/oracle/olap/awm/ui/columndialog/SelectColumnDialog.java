/*
 * Builds a modal dialog in which columns are moved from a metadata tree, on the shuttle's left,
 * into a plain list on its right. init creates the navigator and shuttle, attaches the tree
 * through MetadataDTreePicker and fills it for the given database. It also attaches the list
 * through MetadataListPicker and adds OK and Cancel buttons. After the modal dialog closes,
 * getSelectedColumns reads the list, but only if OK was pressed.
 */
package oracle.olap.awm.ui.columndialog;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListModel;

import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.navigator.Navigator;
import oracle.olap.awm.navigator.NavigatorManager;
import oracle.olap.awm.navigator.RootNodeModel;
import oracle.olap.awm.ui.CheckedList;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Modal dialog for choosing columns from the database metadata tree
 * using a shuttle.
 */
public class SelectColumnDialog extends JDialog {

  /**
   * Places the dialog relative to its owner, then builds the contents; the JDialog-owner
   * constructor does the same.
   */
  public SelectColumnDialog(JFrame frame, DatabaseDO databaseDO) {
    super(frame);
    setLocationRelativeTo(frame);
    init(databaseDO);
  }

  public SelectColumnDialog(JDialog dialog, DatabaseDO databaseDO) {
    super(dialog);
    setLocationRelativeTo(dialog);
    init(databaseDO);
  }

  /**
   * The navigator and shuttle must exist before initialiseNavigator sets the shuttle's from
   * picker; installTree then loads the tree content.
   */
  private void init(DatabaseDO databaseDO) {
    m_databaseDO = databaseDO;
    setTitle(ResourceUtils.getString("Select Columns"));
    setModal(true);

    navigator = new Navigator();
    m_shuttle = new Shuttle();

    initialiseNavigator();
    installTree();

    // With checkboxes hidden, this list becomes the shuttle's "to" side, and getSelectedColumns
    // later reads its model.
    CheckedList list = new CheckedList();
    list.setDrawCheckboxes(false);

    m_mlp = new MetadataListPicker(list);
    m_shuttle.setToPicker(m_mlp);

    m_shuttle.setButtonsShown(5);

    m_shuttle.add(new JLabel(ResourceUtils.getString("Available")),
                  "FromHeader");
    m_shuttle.add(new JLabel(ResourceUtils.getString("Selected")),
                  "ToHeader");

    JButton okB = new JButton(ResourceUtils.getString("OK.BUTTON"));
    JButton cancelB = new JButton(ResourceUtils.getString("CANCEL.BUTTON"));
    ButtonBar bB = new ButtonBar();

    bB.add(okB);
    bB.add(cancelB);

    // Row 0 holds the shuttle with weighty 1 and fill BOTH, so resizing goes to it. Row 1 holds
    // the button bar with weighty 0, filling only horizontally.
    JPanel panel = new JPanel();
    panel.setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.insets = new Insets(5, 5, 5, 5);
    gbc.anchor = GridBagConstraints.WEST;
    gbc.fill = GridBagConstraints.BOTH;
    panel.add(m_shuttle, gbc);
    gbc.gridy++;
    gbc.weighty = 0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    panel.add(bB, gbc);

    this.setContentPane(panel);

    this.setSize(new Dimension(750, 600));

    // Cancel and OK both dispose, ending the modal wait. Only OK sets m_ok true.
    cancelB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        m_ok = false;
        dispose();
      }
    });

    okB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        m_ok = true;
        dispose();
      }
    });

  }

  /**
   * Returns an empty list unless OK was pressed; closing the window leaves m_ok false. Otherwise
   * it unwraps each Wrapper in list order.
   */
  public ArrayList getSelectedColumns() {

    ArrayList ret = new ArrayList();

    if (m_ok) {
      ListModel lm = m_mlp.getList().getModel();
      for (int i = 0; i < lm.getSize(); i++) {
        ret.add(((Wrapper)lm.getElementAt(i)).getObject());
      }
    }
    return ret;
  }

  private Navigator navigator;
  private Shuttle m_shuttle;
  private MetadataListPicker m_mlp;
  private DatabaseDO m_databaseDO;
  private boolean m_ok;

  /**
   * Resets the navigator to the SELECT_COLUMN model, shows the database's tree and expands the
   * item that showTree returns.
   */
  private void installTree() {
    navigator.reset(RootNodeModel.SELECT_COLUMN);
    NavigatorManager.showTree(navigator, m_databaseDO,
                              RootNodeModel.SELECT_COLUMN, true).setExpanded(true);
  }

  /**
   * Turns off node popup menus. The navigator is given to the picker inside a scroll pane so the
   * shuttle displays the scrolled tree. updateUI refreshes the shuttle after its picker changes.
   */
  private void initialiseNavigator() {
    navigator.setProperty("BASE_NODE.NO_POPUP_MENUS", "Y");

    EWTScrollPane sp = new EWTScrollPane();
    sp.getViewport().add(navigator);

    MetadataDTreePicker ntp = new MetadataDTreePicker(navigator, sp);
    m_shuttle.setFromPicker(ntp);
    m_shuttle.updateUI();
  }

}
