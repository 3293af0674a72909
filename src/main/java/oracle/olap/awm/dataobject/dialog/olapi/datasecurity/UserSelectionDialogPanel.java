package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.olap.awm.ui.dialog.ThreadedDialogPanel;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * This class defines the User Selection Dialog Panel 
 */
public class UserSelectionDialogPanel extends ThreadedDialogPanel 
{

  public UserSelectionDialogPanel (UserSelectionDialog parentDialog, Connection conn, 
                                   String okButtonTitle, int callerFlag)
  {
    super (parentDialog, okButtonTitle);
       
    m_selectionDialog = parentDialog;
    m_conn = conn;
    m_mode = callerFlag;

    // jbInit reads m_mode and m_conn, so both fields must be assigned before it runs.
    jbInit();
  }
 
  /**
   * Retrieves the Parent Dialog associated with this panel
   * @return UserSelectionDialog
   */
  public UserSelectionDialog getSelectionDialog()
  {
    return m_selectionDialog;
  }

  /**
   * Used by the childpanels to determine what the wildcard characters are  
   * @return filter string
   */
  public String getFilter()
  {
    // Upper-cased before it reaches the database lookups; an empty field yields "", which the
    // roles lookup treats as "no filter".
    return m_filterTextField.getText().toUpperCase();
  }

  /**
   * @return UserSelectionTreePanel
   */
  public UserSelectionTreePanel getTreePanel()
  {
    return m_selectionTreePanel;
  }
 
  /**
   * Lay out this dialog
   */
  private void jbInit()
  {
    setLayout( new GridBagLayout() );
    GridBagConstraints gbc = new GridBagConstraints();

    gbc.gridx = 0;
    gbc.gridy = GridBagConstraints.RELATIVE;
    gbc.weightx = 1.0;
    gbc.weighty = 0.0;
    gbc.gridheight = 1;
    gbc.gridwidth = 2;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(10, 10, 10, 10);

    // The tree panel is built and loaded here but only added to the layout in the third row below.
    m_selectionTreePanel = new UserSelectionTreePanel(this, m_mode);
    m_selectionTreePanel.setupTree(m_conn);

    // Overrides the RELATIVE row set above; the instruction label sits in row 0.
    gbc.gridy = 0;
    gbc.gridheight = 1;
    gbc.weightx = 1;
    gbc.weighty = 0;
    // Three columns so the label spans the filter row's label, text field and Apply button.
    gbc.gridwidth = 3;          //Making this a three column field instead of 2
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(10, 5, 5, 12);

    // top row

    add( new JLabel(ResourceUtils.getString("MODELER.DS.USDP.TOP.INSTRUCT.LABEL") ), gbc );
    // Row 1 holds the filter label, text field and Apply button.
    gbc.gridy++;

    // the following section enables the filter control

    gbc.gridx = 0;

    JLabel filterLabel = MiscUtils.NewJLabel("MODELER.DS.USDP.FILTER.LABEL");  
    gbc.insets = new Insets(5, 5, 10, 12);
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.weightx = 0.0;
    gbc.weighty = 0.0;
    gbc.gridheight = 1;
    gbc.gridwidth = 1;

    add( filterLabel, gbc );

    m_filterTextField = new JTextField();
    m_filterTextField.setEnabled(true);
    gbc.gridx = 1;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.insets = new Insets(5, 0, 10, 1);
    // Only the text field gets horizontal weight, so extra width goes to it and the label and
    // button keep their size.
    gbc.weightx = 1.0;
    add( m_filterTextField, gbc );
    filterLabel.setLabelFor(m_filterTextField);

    JButton applyButton = MiscUtils.NewJButton("MODELER.DS.USDP.APPLY_FILTER.BUTTON.LABEL");

    gbc.gridx = 2;
    gbc.weightx = 0.0;
    gbc.insets = new Insets(3, 1, 5, 6);
    gbc.gridwidth = 1;
    // NONE keeps the Apply button at its preferred size instead of stretching to the cell.
    gbc.fill = GridBagConstraints.NONE;

    add( applyButton, gbc );

    // Row 2 holds the tree.
    gbc.gridy++;

    // middle row

    gbc.insets = new Insets(5, 5, 5, 5);
    // Only the tree row has vertical weight, so resizing the dialog grows the tree and leaves the
    // top rows fixed.
    gbc.weighty = 1.0;
    gbc.gridwidth = 3;
    gbc.gridx = 0;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.fill = GridBagConstraints.BOTH;
    add( m_selectionTreePanel, gbc );

    // button apply listener - calls the selection tree panel local version - refreshTreeForFilter

    applyButton.addActionListener( new ActionListener()
      {
       public void actionPerformed( ActionEvent e ) 
       {
         m_selectionTreePanel.refreshTreeForFilter();
       }
      }
    );

    // Extend keylistener to pick up the <enter> keyevent and fire the apply_filter action

    m_filterTextField.addKeyListener( new KeyListener() 
      {
        public void keyPressed (KeyEvent e)
        {
          // Enter re-runs the same refresh as the Apply button, using whatever is in the field at
          // that moment.
          if (e.getKeyCode() == KeyEvent.VK_ENTER)
          {
            m_selectionTreePanel.refreshTreeForFilter();
            // Marks the Enter as handled so later listeners can see it was already processed.
            e.consume();
          }
        }

        public void keyReleased (KeyEvent e)
        {
          if (e.getKeyCode() == KeyEvent.VK_ENTER)
          {
            m_selectionTreePanel.refreshTreeForFilter();
            e.consume();
          }
        }
        public void keyTyped (KeyEvent e)
        {
          if (e.getKeyCode() == KeyEvent.VK_ENTER)
          {
            m_selectionTreePanel.refreshTreeForFilter();
            e.consume();
          }
        }
      }
    );  // End keylistener
    
    // End addtion for filter panel
  }

  // Variable defns

  /**
   * Connection that gets passed into this modal dialog
   */
  private Connection m_conn;

  /**
   * Panel that contains the tree panel
   */
  private UserSelectionTreePanel m_selectionTreePanel; 

  /**
   * Parent dialog 
   */
  private UserSelectionDialog m_selectionDialog;

  /**
   * Filter textfield
   */
  private JTextField m_filterTextField;

  /**
   * Indicates the mode that is passed into the constructor - COMBINED, USERS or DOCS
   */
  private int m_mode;

}
