package oracle.dss.gridView.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.dss.gridView.ConditionElement;
import oracle.dss.gridView.UIFormat;
import oracle.dss.gridView.UIGridView;
import oracle.dss.rules.discriminator.Discriminator;

/**
 * The panel that lists the formats of a grid view (its stoplight and
 * conditional formats, in the order they apply) and lets the user remove
 * them. Each kind of view hands in its own rules panels, which edit the cells
 * a format picks, and the discriminator of the view's selected cells.
 */
public abstract class FormatsPanel extends BasePanel implements ActionListener
{
  public FormatsPanel(UIGridView gridView)
  {
    super(gridView);
    m_mainPanel.setLayout(new BorderLayout());
    // m_listModel is set where it is declared, so it exists before this body builds the list on
    // it.
    m_formatList = new JList(m_listModel);
    m_formatList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_mainPanel.add(new JScrollPane(m_formatList), BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
    m_deleteButton = new JButton("Delete");
    m_deleteButton.setActionCommand(DELETE);
    m_deleteButton.addActionListener(this);
    buttons.add(m_deleteButton);
    m_mainPanel.add(buttons, BorderLayout.SOUTH);
    // Fills the list from the view's current formats.
    refresh();
  }

  /**
   * Shows the formats of the view again.
   */
  public void refresh()
  {
    // A copy: deletes change only the panel until apply; the view's own Vector is left as it is.
    m_formats = new Vector();
    if (m_gridView != null && m_gridView.getUIFormats() != null)
      m_formats.addAll(m_gridView.getUIFormats());
    m_listModel.clear();
    for (int i = 0; i < m_formats.size(); i++)
      m_listModel.addElement(((UIFormat)m_formats.elementAt(i)).getName());
  }

  public void actionPerformed(ActionEvent e)
  {
    int index = m_formatList.getSelectedIndex();
    // With no selection the index is -1, so Delete then does nothing.
    if (DELETE.equals(e.getActionCommand()) && index >= 0)
    {
      // Removing at the same index from both keeps them aligned.
      m_formats.removeElementAt(index);
      m_listModel.removeElementAt(index);
    }
  }

  /**
   * Gives the view the formats as the panel shows them.
   */
  public boolean apply()
  {
    // Without a view nothing is applied and false is returned.
    if (m_gridView == null)
      return false;
    // Another copy, so later deletes in the panel do not reach the view before the next apply.
    m_gridView.setUIFormats(new Vector(m_formats));
    if (m_gridView.getFormatModel() != null)
      m_gridView.getFormatModel().setUIFormats(true);
    // Restyles only after the new formats are set, so the view styles with them.
    m_gridView.dataStyleAndFormatAndMetadataStyleChanged();
    return true;
  }

  public void cleanUp()
  {
    super.cleanUp();
    // refresh makes m_formats anew, so it has to run before the panel is used again.
    m_formats = null;
    m_listModel.clear();
  }

  /**
   * The discriminator of the cells selected in the view.
   */
  protected abstract Discriminator getSelectionDisc();

  protected abstract RulesPanel getRulesPanel(UIGridView gridView);

  protected abstract RulesPanel getRulesPanel(UIGridView gridView, boolean isHeaderFormat);

  protected abstract RulesPanel getRulesPanel(UIGridView gridView, Discriminator disc,
                                              ConditionElement ce, boolean isHeaderFormat);

  /**
   * A new rules panel for the cells of a stoplight format.
   */
  protected abstract RulesPanel getStoplightRulesPanel(UIGridView gridView, Discriminator disc);

  private static final String DELETE = "DELETE";

  /**
   * The member label type the rules panels show the members by.
   */
  protected String memberLabelType = null;

  private Vector m_formats = new Vector();
  private final DefaultListModel m_listModel = new DefaultListModel();
  private JList m_formatList;
  private JButton m_deleteButton;
}
