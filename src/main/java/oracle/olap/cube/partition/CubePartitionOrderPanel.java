/*
 * Lays out up and down arrow buttons in one column and forwards each click to an OrderedPanel,
 * which owns whatever ordering the arrows change. The icons are loaded through the supplied
 * FetchIcon while the constructor runs.
 */
package oracle.olap.cube.partition;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;

import oracle.olap.app.util.FetchIcon;

/**
 * Panel with up and down arrow buttons that forward their selection to the owning ordered panel.
 */
public class CubePartitionOrderPanel extends JPanel implements ActionListener {

  /**
   * Receives every arrow click; it is called without a null check, so it must be set.
   */
  private OrderedPanel orderedPanel;

  private Icon         upArrow;
  private Icon         downArrow;

  private JButton      upArrowButton;
  private JButton      downArrowButton;
  private FetchIcon    fetchIcon;
  
  public CubePartitionOrderPanel(OrderedPanel orderedPanel, FetchIcon fetchIcon) {
    this.orderedPanel = orderedPanel;
    this.fetchIcon = fetchIcon;
    jbinit();
  }

  private void jbinit() {
    setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 1;
    gbc.weighty = 0;
    gbc.insets = new Insets(5, 5, 5, 5);
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.fill = GridBagConstraints.HORIZONTAL;

    // Icons are looked up by file name, so fetchIcon must be assigned before jbinit runs, as the
    // constructor does.
    upArrow = fetchIcon.getIcon("upArrow.gif");
    downArrow = fetchIcon.getIcon("downArrow.gif");
    
    upArrowButton = new JButton(upArrow);
    upArrowButton.addActionListener(this);
    downArrowButton = new JButton(downArrow);
    downArrowButton.addActionListener(this);
    
    add(upArrowButton, gbc);
    // Moving to the next grid row puts the down button directly under the up button.
    gbc.gridy++;
    add(downArrowButton, gbc);
  }

  @Override
  public void actionPerformed(ActionEvent e) {    
    // Both buttons share this listener, so the event source picks the callback, and any other
    // source is ignored.
    if (e.getSource().equals(upArrowButton)) {
      orderedPanel.upArrowSelected();
    } else if (e.getSource().equals(downArrowButton)) {
      orderedPanel.downArrowSelected();
    }
  }
}
