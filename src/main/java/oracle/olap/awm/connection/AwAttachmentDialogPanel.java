package oracle.olap.awm.connection;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import oracle.olap.awm.ui.dialog.ThreadedDialogPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * 
 * This panel allows the user to select the mode in which a workspace is to
 * be attached. The mode options offered are Read only, Read/Write and
 * Read/Write Exclusive
 *
 * @see AwAttachmentDialog
 * @see AwAttachmentDialogActionThread
 */
public class AwAttachmentDialogPanel extends ThreadedDialogPanel {
  /**
   * Constructor
   * 
  * @param dialog The AwAttachmentDialog object.
  * @param workspace The display name for a workspace.
   */
  public AwAttachmentDialogPanel( AwAttachmentDialog dialog, String workspace ) {
    super( 
      dialog, 
      "awmmod_cs_dlg_attach_workspace" );

    m_workspace = workspace;

    jbInit();
  }

  /**
   * This method returns the mode that the user chose for attachment
   * (0 read only, 1 read/write, 2 read/write exclusive, 3 otherwise)
   * @return the mode that the user chose for attachment
   */
  public int getMode() {
    int value = -1;

    if( radioReadOnly.isSelected() ) {
      value = 0;
    } else if( radioReadWrite.isSelected() ) {
      value = 1;
    } else if( radioReadWriteExclusive.isSelected() ) {
      value = 2;
    } else {
      // Reached only when no grouped button is selected. The multi-user button is never checked,
      // so it never maps to a mode.
      value = 3;
    }

    return value;
  }

  private JLabel jLabelMode = new JLabel();
  private JRadioButton radioReadOnly = new JRadioButton();
  private JRadioButton radioReadWrite = new JRadioButton();
  private JRadioButton radioReadWriteExclusive = new JRadioButton();
  private JRadioButton radioReadWriteMulti = new JRadioButton();
  private String m_workspace = null;

  private void jbInit() {
    this.setLayout( new GridBagLayout() );

    // MessageFormat puts the workspace name in place of {0} in the label resource.
    jLabelMode.setText(MessageFormat.format(
            ResourceUtils.getString("AW_ATTACHMENT_DIALOG.LABEL"),
                            new Object[] {m_workspace}));
    radioReadOnly.setText( 
      ResourceUtils.getString( "AW_ATTACHMENT_DIALOG.LABEL.READ_ONLY" ) );
    radioReadWrite.setText( 
      ResourceUtils.getString( "AW_ATTACHMENT_DIALOG.LABEL.READ_WRITE" ) );
    radioReadWriteExclusive.setText( 
      ResourceUtils.getString( "AW_ATTACHMENT_DIALOG.LABEL.READ_WRITE_EXCLUSIVE" ) );
    // the multi-user button is set up but not added to the panel
    radioReadWriteMulti.setText( 
      ResourceUtils.getString( "AW_ATTACHMENT_DIALOG.LABEL.READ_WRITE_MULTI" ) );
    
    // Each mnemonic resource must be non-empty, since only its first character is used and
    // charAt(0) throws on an empty string.
    String readOnlyMnemonic = new String( ResourceUtils.getString( "AW_ATTACHMENT_DIALOG.LABEL.READ_ONLY.MNEMONIC" ) );
    radioReadOnly.setMnemonic(readOnlyMnemonic.charAt(0) );
    String readWriteMnemonic = new String( ResourceUtils.getString( "AW_ATTACHMENT_DIALOG.LABEL.READ_WRITE.MNEMONIC" ) );
    radioReadWrite.setMnemonic(readWriteMnemonic.charAt(0) );
    String readWriteExclusiveMnemonic = new String( ResourceUtils.getString( "AW_ATTACHMENT_DIALOG.LABEL.READ_WRITE_EXCLUSIVE.MNEMONIC" ) );
    radioReadWriteExclusive.setMnemonic(readWriteExclusiveMnemonic.charAt(0) );
    String readWriteMultiMnemonic = new String( ResourceUtils.getString( "AW_ATTACHMENT_DIALOG.LABEL.READ_WRITE_MULTI.MNEMONIC" ) );
    radioReadWriteMulti.setMnemonic(readWriteMultiMnemonic.charAt(0) );
    
    // a double click on a mode accepts the dialog
    MouseAdapter mouseListener = new MouseAdapter() {
        @Override
        public void mouseClicked( MouseEvent e ) {
          // Any count above one qualifies, so a triple click also dismisses the dialog.
          if( e.getClickCount() > 1 ) {
            getDialog(). dismissThisDialog( false );
          }
        }
      };

    radioReadOnly.addMouseListener( mouseListener );
    radioReadWrite.addMouseListener( mouseListener );
    radioReadWriteExclusive.addMouseListener( mouseListener );
    
    // The group keeps the three modes mutually exclusive, so getMode finds at most one selected.
    // The multi-user button stays outside it.
    ButtonGroup bg = new ButtonGroup();
    bg.add( radioReadOnly );
    bg.add( radioReadWrite );
    bg.add( radioReadWriteExclusive );

    // Without this default, getMode would return 3 until the user picked a mode.
    radioReadOnly.setSelected(true);

    GridBagConstraints g = new GridBagConstraints();

    g.gridx = 0;
    // With gridx 0 and a relative gridy, each added component goes into the next row of a single
    // column.
    g.gridy = GridBagConstraints.RELATIVE;
    g.gridwidth = 1;
    g.gridheight = 1;
    g.weightx = 1.0D;
    g.weighty = 0;
    g.fill = GridBagConstraints. HORIZONTAL;
    g.anchor = GridBagConstraints. NORTHWEST;

    this.add( jLabelMode, g );

    // The constraints are copied on each add, so this 10-pixel left inset indents only the
    // buttons, not the label.
    g.insets = new Insets(0, 10, 0, 0);

    this.add( radioReadOnly, g );
    this.add( radioReadWrite, g );
    this.add( radioReadWriteExclusive, g );
  }
}
