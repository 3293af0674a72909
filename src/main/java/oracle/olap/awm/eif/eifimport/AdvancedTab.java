/*
 * Builds the Advanced tab of an EIF import dialog and maps its controls to import parameters.
 * jbInit runs once from the constructor. It creates the check boxes and three radio buttons, lays
 * them out in three titled panels, and wires listeners that enable or disable the controls that
 * depend on others. initialiseFields resets key selections and reapplies enablement.
 * populateEifParams reads the controls and writes "Y" or an empty string for each of its keys into
 * an EifParams object. The Swing components are the only shared state, and Replace, List and Data
 * drive which other controls are usable.
 */
package oracle.olap.awm.eif.eifimport;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.eif.EifParams;
import oracle.olap.awm.eif.EifTab;
import oracle.olap.awm.util.ResourceUtils;

public class AdvancedTab extends EifTab
{
  public AdvancedTab()
  {
    super( ResourceUtils.getString("EIF_IMPORT_DIALOG.ADVANCED_TAB.NAME"),
           "dialog_import_advanced_tab" );
    // Every component field stays null until jbInit runs, so it must complete before
    // initialiseFields, populateEifParams or enableFields can be used.
    jbInit();
  }

  /**
   * Sets the EifTab to its initial state.
   *
   * @param connection a connection to the current OLAP schema
   * @throws SQLException if the EifTab failed to initialize its fields
   *         from the database
   */
  public void initialiseFields( Connection connection)
    throws SQLException
  {
    // Only Replace, Data and NA Skip are reset here, while Definitions and NoProp keep whatever
    // state they have. setSelected fires no ActionEvent, so neither the shared listener nor the
    // Data listener runs, and enableFields is called explicitly to bring Delete and Only in line.
    radioReplace.setSelected( true );
    checkData.setSelected( true );
    checkNaSkip.setSelected( true );
    enableFields();
  }

  /**
   * Set the values of the EifParams object based on object state
   *
   * @param eifParams parameters object to populate
   * @see oracle.olap.awm.eif.EifParams
   */
  public void populateEifParams( EifParams eifParams)
  {
    // Each key gets "Y" when its control is selected and "" otherwise, and the ButtonGroup keeps
    // at most one of match, append and replace at "Y". isSelected ignores the enabled state, so a
    // greyed-out box still reports its last selection. For example, right after initialiseFields
    // with no clicks, replace, data, naSkip, definitions and noProp are "Y", and match, append,
    // list and only are "".
    eifParams.set("match", radioMatch.isSelected() ? "Y" : "" );
    eifParams.set("append", radioAppend.isSelected() ? "Y" : "" );
    eifParams.set("replace", radioReplace.isSelected() ? "Y" : "" );
    eifParams.set("delete", checkDelete.isSelected() ? "Y" : "" );

    eifParams.set("list", checkList.isSelected() ? "Y" : "" );
    eifParams.set("only", checkOnly.isSelected() ? "Y" : "" );
    eifParams.set("data", checkData.isSelected() ? "Y" : "" );
    eifParams.set("definitions", checkDefinitions.isSelected() ? "Y" : "" );
    eifParams.set("noProp", checkNoProp.isSelected() ? "Y" : "" );
    eifParams.set("naSkip", checkNaSkip.isSelected() ? "Y" : "" );
  }

  /**
   * These three radios are made mutually exclusive by the ButtonGroup in jbInit, and only
   * radioReplace enables checkDelete.
   */
  private JRadioButton radioMatch;
  private JRadioButton radioAppend;
  private JRadioButton radioReplace;
  /**
   * Enabled only while radioReplace is selected, as set by enableFields.
   */
  private JCheckBox checkDelete;

  private JCheckBox checkList;
  /**
   * Enabled only while checkList is selected.
   */
  private JCheckBox checkOnly;
  private JCheckBox checkData;
  private JCheckBox checkDefinitions;
  private JCheckBox checkUpdate;
  private JCheckBox checkNoProp;
  /**
   * Cleared and disabled whenever the user unchecks checkData.
   */
  private JCheckBox checkNaSkip;

  /**
   * Dialog initialization.
   */
  private void jbInit()
  {
    radioMatch = new JRadioButton();
    radioAppend = new JRadioButton();
    radioReplace = new JRadioButton();
    checkDelete = new JCheckBox();
    checkList = new JCheckBox();
    checkOnly = new JCheckBox();
    checkData = new JCheckBox();
    checkDefinitions = new JCheckBox();
    checkUpdate = new JCheckBox();
    checkNoProp = new JCheckBox();
    checkNaSkip = new JCheckBox();

    setLayout( new GridBagLayout() );

    // Each label carries a mnemonic marker, which StringUtils turns into the visible text, the
    // character position to underline and the activating key code. The same pattern repeats for
    // each labelled control below.
    String matchLabel = ResourceUtils.getString("EIF_IMPORT_DIALOG.ADVANCED_TAB.LABEL.MATCH");
    radioMatch.setText(StringUtils.stripMnemonic(matchLabel));
    int matchDisplayedMnemonicIndex =
      StringUtils.getMnemonicIndex(matchLabel);
    radioMatch.setDisplayedMnemonicIndex(matchDisplayedMnemonicIndex);
    radioMatch.setMnemonic(StringUtils.getMnemonicKeyCode(matchLabel));

    String appendLabel = ResourceUtils.getString("EIF_IMPORT_DIALOG.ADVANCED_TAB.LABEL.APPEND");
    radioAppend.setText(StringUtils.stripMnemonic(appendLabel));
    int appendDisplayedMnemonicIndex =
      StringUtils.getMnemonicIndex(appendLabel);
    radioAppend.setDisplayedMnemonicIndex(appendDisplayedMnemonicIndex);
    radioAppend.setMnemonic(StringUtils.getMnemonicKeyCode(appendLabel));

    String replaceLabel = ResourceUtils.getString("EIF_IMPORT_DIALOG.ADVANCED_TAB.LABEL.REPLACE");
    radioReplace.setText(StringUtils.stripMnemonic(replaceLabel));
    int replaceDisplayedMnemonicIndex =
      StringUtils.getMnemonicIndex(replaceLabel);
    radioReplace.setDisplayedMnemonicIndex(replaceDisplayedMnemonicIndex);
    radioReplace.setMnemonic(StringUtils.getMnemonicKeyCode(replaceLabel));

    // Delete's text is set as returned, with no mnemonic stripped or assigned.
    checkDelete.setText( ResourceUtils.getString("EIF_IMPORT_DIALOG.ADVANCED_TAB.LABEL.DELETE") );

    String listLabel = ResourceUtils.getString("EIF_IMPORT_DIALOG.ADVANCED_TAB.LABEL.LIST");
    checkList.setText(StringUtils.stripMnemonic(listLabel));
    int listDisplayedMnemonicIndex =
      StringUtils.getMnemonicIndex(listLabel);
    checkList.setDisplayedMnemonicIndex(listDisplayedMnemonicIndex);
    checkList.setMnemonic(StringUtils.getMnemonicKeyCode(listLabel));

    String onlyLabel = ResourceUtils.getString("EIF_IMPORT_DIALOG.ADVANCED_TAB.LABEL.ONLY");
    checkOnly.setText(StringUtils.stripMnemonic(onlyLabel));
    int onlyDisplayedMnemonicIndex =
      StringUtils.getMnemonicIndex(onlyLabel);
    checkOnly.setDisplayedMnemonicIndex(onlyDisplayedMnemonicIndex);
    checkOnly.setMnemonic(StringUtils.getMnemonicKeyCode(onlyLabel));

    String dataLabel = ResourceUtils.getString("EIF_IMPORT_DIALOG.ADVANCED_TAB.LABEL.DATA");
    checkData.setText(StringUtils.stripMnemonic(dataLabel));
    int dataDisplayedMnemonicIndex =
      StringUtils.getMnemonicIndex(dataLabel);
    checkData.setDisplayedMnemonicIndex(dataDisplayedMnemonicIndex);
    checkData.setMnemonic(StringUtils.getMnemonicKeyCode(dataLabel));

    String definitionsLabel = ResourceUtils.getString("EIF_IMPORT_DIALOG.ADVANCED_TAB.LABEL.DEFINITIONS");
    checkDefinitions.setText(StringUtils.stripMnemonic(definitionsLabel));
    int definitionsDisplayedMnemonicIndex =
      StringUtils.getMnemonicIndex(definitionsLabel);
    checkDefinitions.setDisplayedMnemonicIndex(definitionsDisplayedMnemonicIndex);
    checkDefinitions.setMnemonic(StringUtils.getMnemonicKeyCode(definitionsLabel));
    // Definitions and NoProp start checked only here, because initialiseFields does not reset
    // them.
    checkDefinitions.setSelected( true );

    checkUpdate.setText( ResourceUtils.getString("EIF_IMPORT_DIALOG.ADVANCED_TAB.LABEL.UPDATE") );

    String noPropLabel = ResourceUtils.getString("EIF_IMPORT_DIALOG.ADVANCED_TAB.LABEL.NO_PROP");
    checkNoProp.setText(StringUtils.stripMnemonic(noPropLabel));
    int noPropDisplayedMnemonicIndex =
      StringUtils.getMnemonicIndex(noPropLabel);
    checkNoProp.setDisplayedMnemonicIndex(noPropDisplayedMnemonicIndex);
    checkNoProp.setMnemonic(StringUtils.getMnemonicKeyCode(noPropLabel));
    checkNoProp.setSelected( true );

    String naSkipLabel = ResourceUtils.getString("EIF_IMPORT_DIALOG.ADVANCED_TAB.LABEL.NA_SKIP");
    checkNaSkip.setText(StringUtils.stripMnemonic(naSkipLabel));
    int naSkipDisplayedMnemonicIndex =
      StringUtils.getMnemonicIndex(naSkipLabel);
    checkNaSkip.setDisplayedMnemonicIndex(naSkipDisplayedMnemonicIndex);
    checkNaSkip.setMnemonic(StringUtils.getMnemonicKeyCode(naSkipLabel));

    // One GridBagConstraints object is reused across all panels, so any field not reassigned
    // carries over from the previous add.
    GridBagConstraints gbc = new GridBagConstraints();


    // Listing
    JPanel listingPanel = new JPanel();
    listingPanel.setBorder( new TitledBorder(
      ResourceUtils.getString("EIF_IMPORT_DIALOG.ADVANCED_TAB.LISTING.BORDER.TITLE")) );
    listingPanel.setLayout( new GridBagLayout() );

    // List, Only
    gbc.gridx = 0; gbc.gridy = 0; gbc.gridwidth = 1; gbc.gridheight = 1;
    gbc.weightx = 0.0; gbc.weighty = 0.0;
    gbc.fill = GridBagConstraints.NONE; gbc.anchor = GridBagConstraints.NORTHWEST;
    // The 20-pixel left inset also applies to Only and to the filler that follows.
    gbc.insets = new Insets( 0, 20, 0, 0 );
    listingPanel.add( checkList, gbc );
    gbc.gridx++;
    listingPanel.add( checkOnly, gbc );

    // Filler
    gbc.weightx = 1.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    // With weightx 1.0 and horizontal fill, this empty panel takes the spare width so the check
    // boxes stay at the left.
    listingPanel.add( new JPanel(), gbc );

    // Bring in
    JPanel bringInPanel = new JPanel();
    bringInPanel.setBorder( new TitledBorder(
      ResourceUtils.getString("EIF_IMPORT_DIALOG.ADVANCED_TAB.BRING_IN.BORDER.TITLE")) );
    bringInPanel.setLayout( new GridBagLayout() );

    // A new ButtonGroup has no selection, so none of the radios is selected until initialiseFields
    // picks Replace.
    ButtonGroup dimMembersGroup = new ButtonGroup();
    dimMembersGroup.add( radioMatch );
    dimMembersGroup.add( radioAppend );
    dimMembersGroup.add( radioReplace );

    // Clicking any radio or List reruns enableFields, so Delete follows Replace and Only follows
    // List.
    ActionListener listener = new ActionListener() {
      public void actionPerformed( ActionEvent e )
      {
        enableFields();
      }
    };
    radioMatch.addActionListener( listener );
    radioAppend.addActionListener( listener );
    radioReplace.addActionListener( listener );
    checkList.addActionListener( listener );

    // Data
    gbc.gridx = 0; gbc.gridy = 0; gbc.gridwidth = 1; gbc.gridheight = 1;
    gbc.weightx = 0.0; gbc.weighty = 0.0;
    gbc.fill = GridBagConstraints.NONE; gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets( 0, 0, 0, 0 );
    bringInPanel.add( checkData, gbc );

    // NA Skip and the dimension member options only apply when data is brought in
    checkData.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Unchecking Data clears NA Skip before disabling it, so naSkip is then written as "". The
        // radios are only disabled and keep their selection, and rechecking Data re-enables
        // everything without reselecting NA Skip.
        if (!checkData.isSelected())
        {
          checkNaSkip.setSelected(false);
          checkNaSkip.setEnabled(false);
          radioMatch.setEnabled(false);
          radioAppend.setEnabled(false);
          radioReplace.setEnabled(false);
        }
        else
        {
          checkNaSkip.setEnabled(true);
          radioMatch.setEnabled(true);
          radioAppend.setEnabled(true);
          radioReplace.setEnabled(true);
        }
      }
    });

    // NA Skip
    gbc.gridy++;
    // NA Skip is indented 20 pixels under Data.
    gbc.insets = new Insets( 0, 20, 0, 0 );
    bringInPanel.add( checkNaSkip, gbc );
    // Gap
    gbc.gridy++;
    // Dimension Members
    gbc.gridy++;
    JLabel dimMembersLabel = new JLabel(
      ResourceUtils.getString("EIF_IMPORT_DIALOG.ADVANCED_TAB.LABEL.DIMENSION_MEMBERS") );
    gbc.insets = new Insets( 0, 0, 0, 0 );
    bringInPanel.add( dimMembersLabel, gbc );
    // Match, Append, Replace
    gbc.gridy++;
    // The row after the label is also skipped, so the radios occupy rows 5 to 7, indented 40
    // pixels under the label.
    gbc.gridy++;
    gbc.insets = new Insets( 0, 40, 0, 0 );
    bringInPanel.add( radioMatch, gbc );
    gbc.gridy++;
    bringInPanel.add( radioAppend, gbc );
    gbc.gridy++;
    bringInPanel.add( radioReplace, gbc );

    // Filler
    gbc.gridx++;
    // The filler sits in column 2 over rows 0 to 2 with both weights at 1.0, taking the panel's
    // spare space so the controls stay at the top left.
    gbc.gridx = 2; gbc.gridy = 0; gbc.gridwidth = 1; gbc.gridheight = 3;
    gbc.weightx = 1.0; gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.BOTH; gbc.anchor = GridBagConstraints.NORTHWEST;
    bringInPanel.add( new JPanel(), gbc );

    // Miscellaneous
    JPanel miscellaneousPanel = new JPanel();
    miscellaneousPanel.setBorder( new TitledBorder(
      ResourceUtils.getString("EIF_IMPORT_DIALOG.ADVANCED_TAB.MISCELLANEOUS.BORDER.TITLE")) );
    miscellaneousPanel.setLayout( new GridBagLayout() );
    // Definitions
    gbc.gridx = 0; gbc.gridy = 0; gbc.gridwidth = 1; gbc.gridheight = 1;
    // The insets are not reset in this block, so Definitions and NoProp inherit the 40-pixel left
    // inset last set for the radios.
    gbc.weightx = 1.0; gbc.weighty = 0.0;
    gbc.fill = GridBagConstraints.HORIZONTAL; gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.gridx = 0;
    miscellaneousPanel.add( checkDefinitions, gbc );
    // NoProp
    gbc.gridx = 0; gbc.gridy++;
    miscellaneousPanel.add( checkNoProp, gbc );

    // Tab layout
    gbc.gridx = 0; gbc.gridy = 0; gbc.gridwidth = 1; gbc.gridheight = 1;
    gbc.weightx = 1.0; gbc.weighty = 0.0;
    gbc.fill = GridBagConstraints.HORIZONTAL; gbc.anchor = GridBagConstraints.NORTHWEST;
    // The three panels stack in rows 0 to 2, each stretched across the tab and separated by a
    // 5-pixel top inset.
    gbc.insets = new Insets( 5, 0, 0, 0 );
    add( listingPanel, gbc );
    gbc.gridx = 0; gbc.gridy++;
    add( bringInPanel, gbc );
    gbc.gridy++;
    add( miscellaneousPanel, gbc );
    gbc.gridy++;

    // Filler
    gbc.weighty = 1.0;
    // The last filler, in row 3, takes all extra vertical space and keeps the panels packed at the
    // top.
    gbc.fill = GridBagConstraints.BOTH;
    add( new JPanel(), gbc );
  }

  /**
   * Enables the appropriate fields in the dialog.
   * If the Replace radio button is selected then
   * enable the Delete check box.
   */
  private void enableFields()
  {
    // Disabling only greys out Delete or Only, so their checked state is kept and still reaches
    // populateEifParams. jbInit does not call this method, so both boxes stay enabled until
    // initialiseFields or a listener runs it.
    if( radioReplace.isSelected() )
    {
      checkDelete.setEnabled( true );
    }
    else
    {
      checkDelete.setEnabled( false );
    }

    // Only can be selected if List is selected
    if( checkList.isSelected() )
    {
      checkOnly.setEnabled( true );
    }
    else
    {
      checkOnly.setEnabled( false );
    }

  }
}
