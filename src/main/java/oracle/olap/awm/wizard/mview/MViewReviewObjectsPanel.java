/*
 * Builds the review panel: a top label, two read-only lists, each in its own scroll pane, and a
 * bottom label, stacked in one column. The constructor builds the layout through jbInit. Callers
 * fill the middle label and both lists through the getters, since this class sets no content in
 * them.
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

public class MViewReviewObjectsPanel extends WizardPanel 
{
    public MViewReviewObjectsPanel(MViewWizard wizard)
    {
        super("wizard_aggplan_review");
        m_wizard = wizard;
        jbInit();
    }
    
    /**
     * multiLineLabel2 gets no text and is not added to the layout here; the caller sets its text
     * through this getter.
     */
    public MultiLineLabel getWorkspaceLabel()
    {
        return multiLineLabel2;
    }   
    
    /**
     * The returned list is the live component shown in the first scroll pane, so setting its model
     * updates the page directly.
     */
    public CheckedList getSelectedItemsList()
    {
        return m_selectedItemsList;
    }
    
    public CheckedList getSelectedItemsList2()
    {
        return m_selectedItemsList2;
    }
              
    private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
    private MultiLineLabel multiLineLabel2 = new MultiLineLabel();
    private MultiLineLabel multiLineLabel3 = new MultiLineLabel();
    private CheckedList m_selectedItemsList = new CheckedList();
    private CheckedList m_selectedItemsList2 = new CheckedList();
    private EWTScrollPane eWTScrollPane1 = new EWTScrollPane();
    private EWTScrollPane eWTScrollPane12 = new EWTScrollPane();
    private MViewWizard m_wizard;

    private void jbInit()
    {
        this.setLayout(new GridBagLayout());
    	multiLineLabel1.setText(ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.REVIEW_OBJECTS.TOP_LABEL"));
    	multiLineLabel3.setText(ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.REVIEW_OBJECTS.BOTTOM_LABEL"));
        multiLineLabel1.setAlignment(1);
        multiLineLabel2.setAlignment(1);
        multiLineLabel3.setAlignment(1);
        multiLineLabel1.setTextWrapper(WordWrapper.getTextWrapper());
        multiLineLabel2.setTextWrapper(WordWrapper.getTextWrapper());
        multiLineLabel3.setTextWrapper(WordWrapper.getTextWrapper());   
        
        // Both lists hide their checkboxes and show five rows before scrolling, so they act as
        // plain read-only listings.
        m_selectedItemsList.setOpaque(false);
        m_selectedItemsList.setVisibleRowCount(5);
        m_selectedItemsList.setDrawCheckboxes(false);        
        eWTScrollPane1.getViewport().add(m_selectedItemsList);
        
        m_selectedItemsList2.setOpaque(false);
        m_selectedItemsList2.setVisibleRowCount(5);
        m_selectedItemsList2.setDrawCheckboxes(false);        
        eWTScrollPane12.getViewport().add(m_selectedItemsList2);
        
        // One constraints object is reused for every add; GridBagLayout copies the constraints
        // when a component is added, so later changes to cons do not affect components already
        // placed.
        GridBagConstraints cons = new GridBagConstraints();
                
        cons.gridx = 0;
        // A RELATIVE gridy places each added component in the row after the previous one, stacking
        // them in column 0.
        cons.gridy = GridBagConstraints.RELATIVE;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 1;
        cons.weighty = .5;
        cons.fill = GridBagConstraints.BOTH;        
        cons.anchor = GridBagConstraints.NORTHWEST;
        cons.insets = new Insets(5, 0, 5, 0);        
      	this.add(multiLineLabel1, cons);    	  	

  	    // Each scroll pane spans two rows with weight 1, double the 0.5 weight of the labels, so
  	    // extra height goes mostly to the lists.
  	    cons.weighty = 1;
        cons.gridheight = 2;
        cons.fill = GridBagConstraints.BOTH;            
        this.add(eWTScrollPane1, cons); 
              
        
        cons.weighty = 1;
        cons.gridheight = 2;
        cons.weighty = 1;
        cons.fill = GridBagConstraints.BOTH;            
        this.add(eWTScrollPane12, cons);       
    	 
        cons.weighty = .5;
        cons.gridheight = 1;
        cons.fill = GridBagConstraints.BOTH;
        cons.insets = new Insets(5, 0, 5, 0);        	 
    	cons.anchor = GridBagConstraints.NORTHWEST;
    	cons.gridheight = 1;
    	// The last label uses the same 0.5 weight as the top label, so the two labels share extra
    	// height equally.
    	cons.anchor = GridBagConstraints.SOUTHWEST;
        cons.insets = new Insets(5, 0, 5, 0);        
        cons.weighty = .5;
    	this.add(multiLineLabel3, cons);  
    }
   
}
