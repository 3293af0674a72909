/*
 * Lets the user choose between two mutually exclusive radio buttons that control whether a
 * dimension's native key is treated as unique. The constructor builds the label and buttons
 * through jbInit. initialiseFieldsFast reads the dimension's native-key flag to decide which
 * button starts selected. populateDataObject writes the current choice back to the model as the
 * native-key-unique flag. Clicking either button calls fieldValueChanged, so the owning viewer
 * sees the edit.
 */
package oracle.olap.awm.dataobject.dialog.modelview.dimension;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.AWXML.Dimension;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.GeneralPanel;
import oracle.olap.awm.dataobject.modeler.DimensionDO;
import oracle.olap.awm.util.ResourceUtils;

public class PhysicalPropDimPanel extends PropertyPanel
{
	private JPanel              m_namePanel             = new JPanel();
	private DimensionPropertyViewer m_propertyViewer        = null;
    private static final String ICON_FILENAME = 
        "dimensionLarge.gif"; //$NON-NLS-1$
    private JRadioButton m_dimensionMakeUniqueCheckBox;
	private JRadioButton m_dimensionUniqueCheckBox;

	/**
	 * The viewer is passed to the superclass and also kept locally, and only then are the widgets
	 * built, so jbInit can rely on the panel already being registered with its viewer.
	 */
	public PhysicalPropDimPanel(DimensionPropertyViewer propertyViewer)
	{
		super(propertyViewer);

		// Set defaults
		m_propertyViewer = propertyViewer;


		jbInit();
	}
	
    /**
     * Called by either create or edit and is used to load the fields from the data
     * object
     *
     * @param dataObject - the dataObject that represents the model object
     */
    public void initialiseFieldsFast(DataObject dataObject)
    {
		// The cast assumes the data object is a DimensionDO; any other DataObject type throws
		// ClassCastException here.
		Dimension dim = ((DimensionDO) dataObject).getModelObject();
		
		if (isCreate()) {
			m_dimensionMakeUniqueCheckBox.setSelected(true);
		}

        // The stored flag decides the final selection in both create and edit mode. A native key
        // of true selects the second button, whose text comes from the PLAIN resource; false
        // selects the make-unique button.
        if (dim.getUseNativeKey() == true) {
        	m_dimensionMakeUniqueCheckBox.setSelected(false);
    		m_dimensionUniqueCheckBox.setSelected(true);
        } else {
        	m_dimensionMakeUniqueCheckBox.setSelected(true);
    		m_dimensionUniqueCheckBox.setSelected(false);
        }
    }


    public ValidationError validateFields(DataObject dataObject)
    {
		// Just lean on the super class version
		return super.validateFields(dataObject);

    }

    public void populateDataObject(DataObject dataObject)
    {
		// Only the model object is needed; the DimensionDO itself is kept so that an alter can be
		// deferred in edit mode.
		DimensionDO dDO   = (DimensionDO) dataObject;
		Dimension dim  = dDO.getModelObject();
		
		// For alter operations we defer the alter until 
		// just before apply is processed.
        if ( isEdit() )
		dDO.setDeferredAlter(true);

		Dimension dimension = dDO.getModelObject();

        // Only the first button's state is read, which is enough because the ButtonGroup keeps
        // exactly one of the pair selected. Example: with make-unique selected,
        // setIsNativeKeyUnique(false) is stored; with the other button selected, true is stored.
        if (m_dimensionMakeUniqueCheckBox.getModel().isSelected() == true) {
        	dimension.setIsNativeKeyUnique(false);
        } else {
        	dimension.setIsNativeKeyUnique(true);
        }

    }

    public void enableFields()
    {
        boolean create = isCreate();
    }    

    public void registerFieldListeners()
    {
        super.registerFieldListeners();
    }    

    protected void jbInit()
    {
    	// Each resource string carries a mnemonic marker. The marker is stripped from the visible
    	// text, and its index and key code are applied to the button so the underlined letter
    	// matches the keyboard shortcut.
    	JLabel uniqueLabel        = new JLabel(ResourceUtils.getString("MODELER.DIMENSION.LOADING.LABEL")); //$NON-NLS-1$
        String textWithMnemonics = ResourceUtils.getString("MODELER.DIMENSION.TYPE.RADIO_BUTTON.UNIQUE_LABEL");
        m_dimensionMakeUniqueCheckBox = new JRadioButton(StringUtils.stripMnemonic(textWithMnemonics));
        int mnemonicIndex = StringUtils.getMnemonicIndex(textWithMnemonics);
        m_dimensionMakeUniqueCheckBox.setDisplayedMnemonicIndex(mnemonicIndex );
        m_dimensionMakeUniqueCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(textWithMnemonics));
		textWithMnemonics = ResourceUtils.getString("MODELER.DIMENSION.TYPE.RADIO_BUTTON.PLAIN");
	    m_dimensionUniqueCheckBox = new JRadioButton(StringUtils.stripMnemonic(textWithMnemonics));
        mnemonicIndex = StringUtils.getMnemonicIndex(textWithMnemonics);
	    m_dimensionUniqueCheckBox.setDisplayedMnemonicIndex(mnemonicIndex );
	    m_dimensionUniqueCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(textWithMnemonics));

		// Both listeners only report a change; the new value is not read until populateDataObject
		// runs.
		m_dimensionUniqueCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
               fieldValueChanged(); 
			}
		});

		m_dimensionMakeUniqueCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
               fieldValueChanged(); 
			}
		});

		// The group makes the two buttons exclusive, so selecting one deselects the other.
		ButtonGroup bg = new ButtonGroup();
		bg.add(m_dimensionMakeUniqueCheckBox);
		bg.add(m_dimensionUniqueCheckBox);


        setLayout(new GridBagLayout());

        // The name panel holds the label and the radio buttons
        m_namePanel.setLayout(new GridBagLayout());

        // Add the panels to the main class
        GridBagConstraints c = new GridBagConstraints();
        // In the outer layout everything sits in column 0. RELATIVE places each component below
        // the previous one, so the name panel comes first with no vertical weight.
        c.gridx      = 0;
        c.gridy      = GridBagConstraints.RELATIVE;
        c.gridwidth  = 1;
        c.gridheight = 1;
        c.weightx    = 1;
        c.weighty    = 0;
        c.fill       = GridBagConstraints.BOTH;
        c.insets     = GeneralPanel.getPanelInsets();
        add(m_namePanel, c);

		// Add a panel to absorb free space
		c.insets = new Insets(10,5,5,5);
        // The empty filler panel takes all spare height (weighty 1), which keeps the label and
        // buttons pinned to the top.
        c.weighty    = 1;
        add(new JPanel(), c);

		// Add the label and the radio buttons
        c.gridx       = 0;
        // In the inner panel the rows are 0 for the label, then 1 and 2 for the buttons through
        // gridy++. WEST anchoring left-aligns all three.
        c.gridy       = 0;
        c.gridwidth   = 1;
        c.gridheight  = 1;
        c.weightx     = 1;
        c.weighty     = 0;
        c.fill        = GridBagConstraints.HORIZONTAL;
        c.anchor      = GridBagConstraints.WEST;
        c.insets      = GeneralPanel.getLabelInsets();
        m_namePanel.add(uniqueLabel, c);
        
        c.gridy++;
        c.insets = GeneralPanel.getLabelInsets();
        m_namePanel.add(m_dimensionMakeUniqueCheckBox, c);
        
        c.gridy++;
        m_namePanel.add(m_dimensionUniqueCheckBox, c);
        
    }
}
