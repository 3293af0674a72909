/*
 * Builds a read-only review page for a wizard: a word-wrapped heading label, two item lists in
 * scroll panes, and a closing label, stacked in one GridBag column. The constructor keeps the
 * owning dialog and calls jbInit, which configures every component and adds them top to bottom.
 * The lists and the second label are handed out through getters so the caller can fill in their
 * contents after construction.
 */
package oracle.olap.awm.wizard.mview;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.ui.CheckedList;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

public class MViewViewPanel
  extends WizardPanel 
{
  public MViewViewPanel( MViewViewDialog dialog ) {
    super( "wizard_aggplan_review" );
    m_dialog = dialog;
    jbInit();
  }
    
  /**
   * jbInit aligns this label and gives it a word wrapper but sets no text, so the caller supplies
   * its text through this getter.
   */
  public MultiLineLabel getWorkspaceLabel() {
    return multiLineLabel2;
  }
  
  /**
   * The caller fills this list through the returned reference; jbInit has turned off its
   * checkboxes, so it only displays items.
   */
  public CheckedList getSelectedItemsList() {
    return m_selectedItemsList;
  }

  public CheckedList getSelectedItemsList2() {
    return m_selectedItemsList2;
  }

  private void jbInit() {
    setLayout( new GridBagLayout() );
    
    multiLineLabel1.setText( ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.REVIEW_OBJECTS.TOP_LABEL" ) );
    multiLineLabel1.setAlignment( 1 );
    
    multiLineLabel2.setAlignment( 1 );
    
    multiLineLabel3.setAlignment( 1 );
    
    // The word wrapper lets long resource text break across lines to fit the panel width instead
    // of running on one line.
    multiLineLabel1.setTextWrapper( WordWrapper.getTextWrapper() );
    
    multiLineLabel2.setTextWrapper( WordWrapper.getTextWrapper() );
    
    multiLineLabel3.setTextWrapper( WordWrapper.getTextWrapper() );
      
    // Making the list non-opaque lets the panel background show through, and five visible rows set
    // the preferred height of the scroll viewport.
    m_selectedItemsList.setOpaque( false );
    m_selectedItemsList.setVisibleRowCount( 5 );
    m_selectedItemsList.setDrawCheckboxes( false );
    // The list becomes the scroll pane's view, so entries beyond five rows scroll rather than
    // stretch the panel.
    eWTScrollPane1.getViewport().add( m_selectedItemsList );
    
    m_selectedItemsList2.setOpaque( false );
    m_selectedItemsList2.setVisibleRowCount( 5 );
    m_selectedItemsList2.setDrawCheckboxes( false );
    eWTScrollPane12.getViewport().add( m_selectedItemsList2 );
    
    GridBagConstraints c = new GridBagConstraints();

    c.gridx = 0;
    // With gridx fixed at 0 and gridy RELATIVE, each add call places its component in the row
    // below the previous one.
    c.gridy = GridBagConstraints.RELATIVE;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1.0;
    // The labels get a vertical weight of 0.5 and the lists get 1.0, so the lists take a larger
    // share of any extra height when the panel grows.
    c.weighty = 0.5;
    c.fill = GridBagConstraints.BOTH;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.insets = new Insets( 5, 0, 5, 0 );
    add( multiLineLabel1, c );
    
    c.weighty = 1.0;
    // Spanning two rows gives each list more room in the grid than the single-row labels.
    c.gridheight = 2;
    c.fill = GridBagConstraints.BOTH;
    add( eWTScrollPane1, c );
    
    c.weighty = 1.0;
    c.gridheight = 2;
    c.weighty = 1.0;
    c.fill = GridBagConstraints.BOTH;
    add( eWTScrollPane12, c );
    
    c.weighty = 0.5;
    c.gridheight = 1;
    c.fill = GridBagConstraints.BOTH;
    c.insets = new Insets( 5, 0, 5, 0 );
    c.anchor = GridBagConstraints.NORTHWEST;
    
    // The last label keeps a height of one row and 5-pixel top and bottom insets, and is added
    // after both lists so it sits at the bottom of the column.
    c.gridheight = 1;
    c.anchor = GridBagConstraints.SOUTHWEST;
    c.insets = new Insets( 5, 0, 5, 0 );
    c.weighty = 0.5;
    add( multiLineLabel3, c );  
  }   // end of jbInit
  
  private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
  
  private MultiLineLabel multiLineLabel2 = new MultiLineLabel();
  
  private MultiLineLabel multiLineLabel3 = new MultiLineLabel();
  
  private CheckedList m_selectedItemsList = new CheckedList();  

  private CheckedList m_selectedItemsList2 = new CheckedList();
  
  private EWTScrollPane eWTScrollPane1 = new EWTScrollPane();

  private EWTScrollPane eWTScrollPane12 = new EWTScrollPane();

  private MViewViewDialog m_dialog;

}   // end of class
