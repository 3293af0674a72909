package oracle.sysman.vtx;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

import oracle.bali.dbUI.constraintBuilder.ConstraintBuilder;
import oracle.bali.dbUI.constraintComponent.ConstraintCompFactory;
import oracle.bali.dbUI.constraintComponent.MultiDescriptorComponent;
import oracle.bali.dbUI.db.DataDescriptorProvider;
import oracle.bali.dbUI.util.sql.SQLGenerator;
import oracle.ewt.EwtComponent;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
  * Create and manage the constraint editor panel
*/
public class VtxConstraintContainer extends LWContainer implements ActionListener
{
  	private static MessageBundle m_msgBundle = new MessageBundle("Vtos");

	private ConstraintBuilder m_builder;  // the constraint builder

	private EwtComponent m_constraintButtonPanel;   // button panel for ConstraintBuilder
	private PushButton m_newButton;         		// "New Condition" button
	private PushButton m_andButton;					// "And Condition" button
	private PushButton m_orButton;					// "Or Condition" button
	private PushButton m_notButton;					// "Not Condition" button
	private PushButton m_deleteButton;				// "Remove Condition" button

	/**
	 * Constructor that takes the DataDescriptorProvider and constraint builder component factory 
	 *
	 * @param ddprovider  the DataDescriptorProvider
	 * @param compfactory the constraint builder component factory
	 */
	public VtxConstraintContainer(DataDescriptorProvider ddprovider, ConstraintCompFactory compfactory)
	{
		// The builder and buttons are created here, so m_builder is set once the constructor
		// returns.
		super(new BorderLayout(10,10));
		createConstraintBuilderPanel(ddprovider, compfactory);
	}
  
	/**
	 * Dispatches the button clicks.
	 *
	 * @param evt  the action event object
	 */
    public void actionPerformed(ActionEvent evt)
	{
		if(evt.getSource() == m_newButton)
			newCondition();
		else if(evt.getSource() == m_andButton)
			and();
		else if(evt.getSource() == m_orButton)
			or();
		else if(evt.getSource() == m_notButton)
			not();
		else if(evt.getSource() == m_deleteButton)
			delete();
	}

	/**
	 * Add a PropertyChangListener Interface to the Constraint Container 
	 *
	 * @param plist  the PropertyChangeListener object
	 */
    public void addPropertyChangeListener(PropertyChangeListener plist)
	{
	    // Listeners are added to the builder, not to this container, so they hear the builder's
	    // property changes.
	    m_builder.addPropertyChangeListener(plist);
	}

	/**
	  * Create and a And Constraint with the selected constraints
	  */
	void and()
	{
		// true builds an AND group from the selection; or() passes false for OR.
		m_builder.createAndOrOnSelection(true);
	}
    
	/**
	  * Create the Constraint Builder button panel
	  *
	  * @return the ConstraintBuilder button panel component
	*/
	protected EwtComponent createConstraintBuilderButtonPanel()
	{
		// A subclass that overrides this must still create and listen on the m_* buttons, because
		// actionPerformed matches events against those fields.
		EwtComponent panel;               // "Constraint Builder" button panel

		panel = new EwtComponent();
		
		// Buttons are added without constraints, so GridBagLayout places each one to the right of
		// the last, in one row.
		panel.setLayout(new GridBagLayout());  

		m_newButton = new PushButton(m_msgBundle.getMessage("4854", false));
		m_newButton.addActionListener(this);
		panel.add(m_newButton);
		oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils.processMnemonic(m_newButton);

		m_andButton = new PushButton(m_msgBundle.getMessage("4855", false));
		m_andButton.addActionListener(this);
		panel.add(m_andButton);
		oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils.processMnemonic(m_andButton);

		m_orButton = new PushButton(m_msgBundle.getMessage("4856", false));
		m_orButton.addActionListener(this);
		panel.add(m_orButton);
		oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils.processMnemonic(m_orButton);

		m_notButton = new PushButton(m_msgBundle.getMessage("4857", false));
		m_notButton.addActionListener(this);
		panel.add(m_notButton);
        oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils.processMnemonic(m_notButton);

		m_deleteButton = new PushButton(m_msgBundle.getMessage("4858", false));
		m_deleteButton.addActionListener(this);
		panel.add(m_deleteButton);
		oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils.processMnemonic(m_deleteButton);

		return panel;
	}

	/**
	  * Create the Constraint Builder panel
	  *
	  * @param ddprovider  the DataDescriptorProvider
	  * @param compfactory the constraint builder component factory
	*/
    protected void createConstraintBuilderPanel(DataDescriptorProvider ddprovider, ConstraintCompFactory compfactory)
    {
		m_builder = new ConstraintBuilder();
    
		m_builder.setConstraintCompFactory(compfactory);
		m_builder.setDataDescriptorProvider(ddprovider);
    
		// The builder fills the center and the button row sits below it.
		this.add("Center", m_builder);
		this.add("South", createConstraintBuilderButtonPanel());
    }

	/**
	  * Delete the selected Constraints
	  */
	void delete()
	{
		m_builder.deleteSelectedComponents();
	}

    /**
     * Return the ContraintBuilder.
     *
     * @return the ContraintBuilder.
	*/
    public ConstraintBuilder getConstraintBuilder()
    {
    	return m_builder;
    }

	/**
	  * get the SQL String from the contraint builder
	  *
	  * @return a String with the SQL statement for the constraint builder
	  */
	public String getConstraintBuilderSQL()
	{
		String sqlExpr = "";
		String sqlString = "";

		// A null result becomes an empty string, so callers never get null.
		sqlExpr = SQLGenerator.getSQLGenerator().getSQLString(null, m_builder.getDataConstraint(), null, null);
       	if(sqlExpr != null)
    	{
			sqlString = sqlExpr;
		}
		return sqlString;
	}

  /**
   *  When the constraint builder "new" button is pressed, create 
   *  and add a new constraint component.
   */
    void newCondition()
	{
		MultiDescriptorComponent newComp;
		// The new condition uses the builder's current data descriptor provider.
		newComp = new MultiDescriptorComponent(m_builder.getDataDescriptorProvider());
		m_builder.addConstraintComponent(newComp);
    }

	/**
	 * Create a Not Constraint with the selected constraints
	 */
	void not()
	{
		m_builder.createNotOnSelection();
	}
	
	/**
	 * Create a Or Constraint with the selected constraints
	 */
	void or()
	{
		m_builder.createAndOrOnSelection(false);
	}
	
	/**
	  * Set the ConstraintBuilder.
	  *
	  * @param m_builder the ConstraintBuilder
	  */
    public void setConstraintBuilder(ConstraintBuilder m_builder)
    {
		// The new builder takes the old one's place on screen, so buttons and
		// getConstraintBuilderSQL act on the builder shown.
		remove(this.m_builder);
		this.m_builder = m_builder;
		add(m_builder, "Center", 0);
		validate();
    }
}
