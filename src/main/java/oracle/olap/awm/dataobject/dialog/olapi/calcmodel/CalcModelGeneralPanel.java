/*
 * Builds the Swing panel that names a dimension calculation model and picks which other dimensions
 * of the AW it references explicitly. The constructor stores the model (null means create),
 * collects the AW's dimensions minus the owning one, then runs jbInit to build layout and
 * listeners and initializeFields to fill the text fields and one checkbox per dimension. In create
 * mode, typing the name echoes it into the short, long and plural fields until each is edited by
 * hand, tracked by dirty flags that the document listeners share with m_echoBusyFlag. Edits and
 * checkbox toggles call the parent's changed(), and callers read the results back through the
 * getters and setReferencedDimensions.
 */
package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.olap.app.ui.CheckBoxList;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.util.MiscUtils;
import oracle.olapi.metadata.deployment.AW;
import oracle.olapi.metadata.mdm.MdmDescriptionType;
import oracle.olapi.metadata.mdm.MdmDimensionCalculationModel;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.metadata.mdm.MdmTimeDimension;

public class CalcModelGeneralPanel extends JPanel
{
  /**
   * Object constructor
   * Sets classes fields, calls initializeFields to
   * fill in the panel information. Model is used to
   * populate/set the name, id of the new dimension.
   * 
   * Model for edit or null for creating dimension
   */
  public CalcModelGeneralPanel(AWMEmbeddedModelEditor parent, AW aw, 
                               MdmPrimaryDimension dimension, MdmDimensionCalculationModel _model)
  {
    super();
    
    m_parent = parent; 
    
    // Save model.
    m_mdmModel = _model;
    
    // Is model for create or edit
    m_isCreate = ((m_mdmModel==null)?true:false);
    
    // Get all the dimensions for the aw, remove the current one.
    m_dimensions = aw.getDimensions();
    // Only when editing does m_referencedDimensions get the model's current explicit dimensions;
    // in create mode it stays null, which initializeFields avoids by branching on m_isCreate and
    // setReferencedDimensions checks for.
    if (_model != null)
      	m_referencedDimensions = m_mdmModel.getExplicitDimensions();
    // The owning dimension is dropped so it never gets a checkbox and cannot reference itself.
    m_dimensions.remove(dimension);
    
    // Initialize components
    jbInit();
    
    // Initialize data. This must happen after jbInit()
    // because initializeFields may override default
    // settings put in jbInit() ie: id field visible
    initializeFields();
  }


  /**
   * initializeFields
   * Populates dialog and sets defaults
   */
  public void initializeFields()
  {
    // Set ID visible to false if creating
    // a new dimension. Will be set true
    // if editing
    if (isCreate())
    {
    	// With no model yet there is no ID to show, so both the ID caption and its value are
    	// hidden.
    	m_idLabel.setVisible(false);
    	m_idNameLabel.setVisible(false);
    	
    	// While the name is typed, short, long and
    	// plural names are echoed from it.
    	// However, if any of short, long or plural name fields are
    	// changed, we set dirty flag to true, preventing future echo.
    	m_lastKeyTyped = 0;
        // All dirty flags start false so the first keystrokes in the name field echo into all
        // three secondary fields.
        m_shortDirty = false;
        m_longDirty = false;
        m_pluralDirty = false;
        m_echoBusyFlag = false;
    }
    
    // If editing, inject data from passed model into 
    // appropriate, swing components.
    if (isEdit())
    {
      m_nameTextField.setText(m_mdmModel.getName());
      m_nameLabel.setText(m_mdmModel.getName());
      m_nameTextField.setCaretPosition(0);
      
      // The long name comes from the long-description type, the short name from
      // getShortDescription, and the plural field shows the plain getDescription value.
      MdmDescriptionType dtype = MdmDescriptionType.getLongDescriptionDescriptionType(); 
      m_longNameTextField.setText(m_mdmModel.getDescription(dtype));
      m_shortNameTextField.setText(m_mdmModel.getShortDescription());
      m_pluralNameTextField.setText(m_mdmModel.getDescription());

      // The ID is shown as a label, so it can be seen but not edited.
      m_idNameLabel.setText(m_mdmModel.getID());
      m_idLabel.setVisible(true);
      m_idNameLabel.setVisible(true);
      
      
      // Replacing the name field by a label is switched off;
      // the name field stays enabled.
      if (1==0) 
      {
          // Switch back to label
          m_namePanel.remove(m_nameTextField);
          c.gridx = GridBagConstraints.RELATIVE;
          c.gridy = 1;
          c.gridwidth = 1;
          c.gridheight=1;
          c.weightx = 0.0; c.weighty = 0.0;
          c.fill = GridBagConstraints.HORIZONTAL;
          c.anchor = GridBagConstraints.WEST;
          Insets tmp = new Insets(5,0,0,0);
          c.insets = tmp;
          m_namePanel.add(m_nameLabel, c);
      }
      else 
      {
    	  // The name stays editable in edit mode; the branch above never runs.
    	  m_nameTextField.setEnabled(true);
      }
    }
    
    
    //
    // Setup the combobox dimensions
    // for use with referenced dimension and implicit dimension
    //
    DefaultComboBoxModel cbm = new DefaultComboBoxModel();
    
    // One DimensionCheckBox is built per remaining dimension, in the iteration order of
    // m_dimensions, which is also the order later read back.
    Iterator i;
    for (i = m_dimensions.iterator();i.hasNext();)
    {
        MdmPrimaryDimension pd = (MdmPrimaryDimension) i.next();
        // Example: a description of "  " trims to empty, so the dimension's name is shown; a null
        // description also falls back to the name.
        String displayedName = null;
        
        // Display description if possible
        // instead of name. Null checks for 
        // dimensions previously created with
        // desc = " ";
        if (pd.getDescription() == null)
            displayedName = pd.getName();
        else
        {
          
        		if (pd.getDescription().trim().equalsIgnoreCase(""))
        		{
            		displayedName = pd.getName();
        		}
            else
            {
              	displayedName = pd.getDescription();
            }
        }
        
        DimensionCheckBox cb = new DimensionCheckBox();
        cb.setText(displayedName);
        cb.setDimension(pd);
        // The listener is attached before the preselection below, so a checkbox set selected there
        // already fires an item event and calls the parent's changed() while the panel is being
        // built.
        cb.addItemListener(new ItemListener(){    
		        public void itemStateChanged(ItemEvent e)
		        { 
  	        		if (m_parent != null)
  	    	        m_parent.changed();
		        }
        });

    
        // Create mode preselects every time dimension; edit mode preselects exactly the dimensions
        // in the model's explicit list.
        if (m_isCreate) // If creating a new model, check time dimension
        {
        		if (pd instanceof MdmTimeDimension)
        			cb.setSelected(true);
        }
        else 
		    if (m_referencedDimensions.contains(pd))
		    {
		      cb.setSelected(true);
		    }
        
        cbm.addElement(cb);
    }//end for

    // Every element in this model is a DimensionCheckBox, which the casts in
    // setReferencedDimensions and getReferencedDimensions depend on.
    cblReferencedDimensions.setModel(cbm);
  }

  /**
   * 
   * @return String name
   */
  public String getName()
  {
    // This overrides Component.getName, so callers asking the panel for its name get the name
    // field's text.
    return m_nameTextField.getText();
  }

  /**
   * 
   * @return String name
   */
  public String getLongName()
  {
    return m_longNameTextField.getText();
  }

  /**
   * 
   * @return String name
   */
  public String getShortName()
  {
	  return m_shortNameTextField.getText();
  }

  /**
   * 
   * @return String name
   */
  public String getPluralName()
  {
    return m_pluralNameTextField.getText();
  }

  /**
   * 
   * @param model model with explicit dimensions
   */
  public void setReferencedDimensions(MdmDimensionCalculationModel model)
  {
      // Writes only the differences to the model. Example: the model had {A, B}, the user unchecks
      // B and checks C: B is removed, C is added, A is untouched. In create mode the original list
      // is null, so every checked dimension is added.
      int ii;
      
      DefaultComboBoxModel imp = new DefaultComboBoxModel();
      
      ListModel dim = cblReferencedDimensions.getModel();
      for (ii = 0; ii < dim.getSize(); ii++)
      {
          DimensionCheckBox cb = (DimensionCheckBox) dim.getElementAt(ii);
          MdmPrimaryDimension pd = cb.getDimension();
          boolean state = cb.isSelected();
          
          // Only update the mdm model for our changed combination.
          if      ((m_referencedDimensions != null) && 
        		  (m_referencedDimensions.contains(pd)))
          {
              if (!state) 
                  model.removeExplicitDimension(pd);
          }
          else if (state) 
              model.addExplicitDimension(pd);
      }
  }
  
  /**
   * Returns the checked dimensions in list order, or an empty list when none is checked; the model
   * is not touched.
   */
  public List<MdmPrimaryDimension> getReferencedDimensions()
  {
      int ii;
      
      List<MdmPrimaryDimension> explist = new ArrayList<MdmPrimaryDimension>();

      DefaultComboBoxModel imp = new DefaultComboBoxModel();
      
      ListModel dim = cblReferencedDimensions.getModel();
      for (ii = 0; ii < dim.getSize(); ii++)
      {
          DimensionCheckBox cb = (DimensionCheckBox) dim.getElementAt(ii);
          MdmPrimaryDimension pd = cb.getDimension();
          boolean state = cb.isSelected();
          if (state)
          {
              explist.add(pd);
          }
      }
      return explist;
  }
  
  
  
  //-----------------------------------------------------
  // jbInit
  // 
  // Create/set components for main panel
  //-----------------------------------------------------
  private void jbInit()
  {
    // Set layout for JPanel
    setLayout(new GridBagLayout());
    
    // Captions are built from resource keys through MiscUtils.
    m_nameLabel1 = MiscUtils.NewJLabel("PROPERTY_VIEWER.MODELVIEW.NAME");
    m_idLabel = MiscUtils.NewJLabel("PROPERTY_VIEWER.MODELVIEW.ID");
    m_shortNameLabel = MiscUtils.NewJLabel("PROPERTY_VIEWER.MODELVIEW.SHORT_NAME");
    m_longNameLabel = MiscUtils.NewJLabel("PROPERTY_VIEWER.MODELVIEW.LONG_NAME");
    m_pluralNameLabel = MiscUtils.NewJLabel("PROPERTY_VIEWER.MODELVIEW.PLURAL_NAME");
    
    m_descLabel = new JLabel();

    
    
    // m_nameTextField is created at field initialization, so it can be configured here; its
    // maximum length is 30 characters.
    m_nameTextField.setColumns(15);
    m_nameTextField.setFilterMode(1);
    m_nameTextField.setMaximumLength(30);
    
    
    // The other three fields are created only here, so jbInit must run before
    // registerFieldListeners and initializeFields touch them.
    m_shortNameTextField = new RestrictedTextField();
    m_longNameTextField = new RestrictedTextField();
    m_pluralNameTextField = new RestrictedTextField();

    m_nameLabel1.setLabelFor(m_nameTextField);
    m_shortNameLabel.setLabelFor(m_shortNameTextField);
    m_longNameLabel.setLabelFor(m_longNameTextField);
    m_pluralNameLabel.setLabelFor(m_pluralNameTextField);

    m_idNameLabel = new JLabel();
    m_idLabel.setLabelFor(m_idNameLabel);

    lblDesc = MiscUtils.NewJLabel("CALCMODEL_PLUGIN_REFERENCE_DIALOG.DESCRIPTION_LABEL");
    
    cblReferencedDimensions.setBorder(new BevelBorder(BevelBorder.LOWERED));
    
    // Build basic layout
    c = new GridBagConstraints();
    
    // Add m_namePanel at the following position:
    c.gridx = 0; c.gridy = GridBagConstraints.RELATIVE;
    // The outer panel holds m_namePanel in column 0, stretching horizontally; c is then reused for
    // the inner grid of m_namePanel.
    c.gridwidth = 1; c.gridheight=1;
    c.weightx = 1.0; c.weighty = 0.0;
    c.fill = GridBagConstraints.BOTH;
    c.insets = m_sPanelInsets;
    add(m_namePanel, c);

    c.insets = new Insets(10,5,5,5);
    m_namePanel.setLayout(new GridBagLayout());
    
    // Add description label
    c.gridx = GridBagConstraints.RELATIVE; c.gridy = 0;
    // Row 0 holds the description label across both columns; each later row increments gridy.
    c.gridheight=1;
    c.weightx=1; c.weighty=0;  c.gridwidth=2;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.WEST;
    
    // Clone layout and adjust it a little
    Insets m_dscription = (Insets)m_sLabelInsets.clone();
    // The static label insets are cloned first because they are shared by every label and every
    // panel instance; changing them in place would give all labels a bottom inset of 15.
    m_dscription.bottom = 15;
    c.insets=m_dscription;
    m_namePanel.add(m_descLabel, c);    
    
    
    // Add name label/text fields
    c.gridx = GridBagConstraints.RELATIVE; c.gridy++;
    // Each row puts the caption at weightx 0 and the field after it; fields with weightx 1 take
    // the extra width, while the name field keeps weightx 0.
    c.gridwidth = 1; 
    c.weightx = 0;
    c.insets = m_sLabelInsets;
    m_namePanel.add(m_nameLabel1, c);

    c.insets = m_sTextFieldInsets;
    m_namePanel.add(m_nameTextField, c);
    

    // Add name ID label/text fields
    c.gridy++;
    c.insets = m_sLabelInsets;
    m_namePanel.add(m_idLabel, c);
    c.weightx = 1;
    c.insets = m_sTextFieldInsets;
    m_namePanel.add(m_idNameLabel, c);

    
    // Add short name label/text fields
    c.gridy++;
    c.weightx = 0; 
    c.insets = m_sLabelInsets;
    m_namePanel.add(m_shortNameLabel, c);
    c.gridwidth = 1;
    c.weightx = 1;
    c.insets = m_sTextFieldInsets;
    m_namePanel.add(m_shortNameTextField, c);

    
    // Add long name label/text fields    
    c.gridy++;
    c.weightx = 0; 
    c.insets = m_sLabelInsets;
    m_namePanel.add(m_longNameLabel, c);
    c.weightx = 1;
    c.insets = m_sTextFieldInsets;
    m_namePanel.add(m_longNameTextField, c);

    
    // Add Plural name label/text fields
    c.gridy++; 
    c.weightx = 0; 
    c.insets = m_sLabelInsets;
    m_namePanel.add(m_pluralNameLabel, c);
    c.weightx = 1;
    c.insets = m_sTextFieldInsets;
    m_namePanel.add(m_pluralNameTextField, c);    
    
    /*
     * Referenced Dimensions Panel
     */

    c.gridy++;
    c.weightx = 0; 
    // The caption for the dimension list spans both columns, in the row after the plural name.
    c.gridwidth = 2;
    c.insets = new Insets(5,0,5,0);
    m_namePanel.add(lblDesc,c);
    
    c.gridy++;
    // The checkbox list spans both columns and five rows of the inner grid.
    c.gridheight = 5;
    m_namePanel.add(cblReferencedDimensions, c);
    
    
    /*
     * Add dummy panel.
     */
    c.weightx=1;
    // This empty panel, added to the outer panel with weighty 1, takes the spare vertical space so
    // the form stays at the top.
    c.weighty=1;
    add(new JPanel(), c);
    
    
    
    // Add mouse/key listeners....etc.
    registerFieldListeners();
  }
  
  private void registerFieldListeners()
  {
	    // One key listener is shared by all four text fields; each key press notifies the parent.
	    KeyAdapter kl = new KeyAdapter()
	    {
	      public void keyPressed(KeyEvent e) 
	      {
	    	  m_lastKeyTyped = e.getKeyChar();
	    	  if (m_parent != null)
	    	        m_parent.changed();
	      }
	      // A key press has already called changed() before keyTyped can drop a space or period
	      // here.
	      public void keyTyped (KeyEvent e)
	      {

	    	  
		      // Beep and drop the key if a space or period is typed
		      // into the name field while creating.
		      if (!isEdit() &&
		    		  e.getSource() == m_nameTextField && 
			      (e.getKeyChar() == ' ' || e.getKeyChar() == '.' ))
		      {
			        // Consuming the event stops the character from reaching the name field.
			        Toolkit.getDefaultToolkit().beep();
			        e.consume();
			        return;
		      }

	    	  if (m_parent != null)
	    	        m_parent.changed();
	      }
	    };
	    
	    m_nameTextField.addKeyListener(kl);
	    m_longNameTextField.addKeyListener(kl);
	    m_shortNameTextField.addKeyListener(kl);
	    m_pluralNameTextField.addKeyListener(kl);
	    
	    // On every insert, remove or change of the name in create mode, the full name is copied
	    // into each secondary field that is not dirty or is empty. Example: typing "SALES" fills
	    // all three; editing the long field to "Sales Model" marks it dirty, so later typing
	    // updates only short and plural; clearing the long field lets the next name change refill
	    // it and clear its dirty flag.
	    m_nameTextField.getDocument().addDocumentListener(new DocumentListener()
    	{
	        public void common() 
	        {
	            if (isCreate())
	            {
	              String n = m_nameTextField.getText();
	              // The busy flag is raised around the copies so the secondary fields' listeners
	              // see the echo and do not mark themselves dirty.
	              m_echoBusyFlag = true;
	              if (!m_shortDirty || (m_shortNameTextField.getText().length() == 0))
	                {
	                  m_shortNameTextField.setText(n);
	                  m_shortDirty = false;
	                }
	              if (!m_longDirty || (m_longNameTextField.getText().length() == 0)) 
	                {
	                  m_longNameTextField.setText(n);
	                  m_longDirty = false;
	                }
	              if (!m_pluralDirty || (m_pluralNameTextField.getText().length() == 0)) 
	                {
	                  m_pluralNameTextField.setText(n);
	                  m_pluralDirty = false;
	                }
	              m_echoBusyFlag = false;
	            }
	        }
	        public void changedUpdate(DocumentEvent documentevent) 
	        {
	            common();
		    }
	        public void insertUpdate(DocumentEvent documentevent) 
	        {
	            common();
	        }
	        public void removeUpdate(DocumentEvent documentevent) 
	        {
	            common();
	        }
	    });

	    
	    m_longNameTextField.getDocument().addDocumentListener(new DocumentListener()
	    	{
        public void common() 
        {
        }
        public void changedUpdate(DocumentEvent documentevent) 
        {
            // Only changes not made by the echo mark the long field dirty; the same rule holds for
            // the short and plural listeners below.
            if (!m_echoBusyFlag) m_longDirty = true;
            common();
        }
        public void insertUpdate(DocumentEvent documentevent) 
        {
            if (!m_echoBusyFlag) m_longDirty = true;
            common();
        }
        public void removeUpdate(DocumentEvent documentevent) 
        {
          if (!m_echoBusyFlag) m_longDirty = true;
          common();
      }
	    });
	    
	    
	    m_shortNameTextField.getDocument().addDocumentListener(new DocumentListener()
	    	{
        public void common() 
        {
        }
        public void changedUpdate(DocumentEvent documentevent) 
        {
            if (!m_echoBusyFlag) m_shortDirty = true;
            common();
        }
        public void insertUpdate(DocumentEvent documentevent) 
        {
            if (!m_echoBusyFlag) m_shortDirty = true;
            common();
        }
        public void removeUpdate(DocumentEvent documentevent) 
        {
          if (!m_echoBusyFlag) m_shortDirty = true;
          common();
      }
	    });	    

	    m_pluralNameTextField.getDocument().addDocumentListener(new DocumentListener()
	    	{
        public void common() 
        {
        }
        public void changedUpdate(DocumentEvent documentevent) 
        {
            if (!m_echoBusyFlag) m_pluralDirty = true;
            common();
        }
        public void insertUpdate(DocumentEvent documentevent) 
        {
            if (!m_echoBusyFlag) m_pluralDirty = true;
            common();
        }
        public void removeUpdate(DocumentEvent documentevent) 
        {
          if (!m_echoBusyFlag) m_pluralDirty = true;
          common();
      }
	    });	    
	    
	
	
	// A mouse press notifies the parent only when it maps to a row index.
	cblReferencedDimensions.addMouseListener(new MouseAdapter()
	{
	    public void mousePressed(MouseEvent evt)
	    {
	    	int index = cblReferencedDimensions.locationToIndex(evt.getPoint());
	        if (index != -1 && m_parent != null)
        	        m_parent.changed();
        }
	});

	// From the keyboard, only Enter or Space with a row selected counts as a change.
	cblReferencedDimensions.addKeyListener(new KeyAdapter()
	{
        public void keyPressed(KeyEvent e)
        {
        	int index = cblReferencedDimensions.getSelectedIndex();

        	  // Only notify on selection
          if ((e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) &&
              (index != -1) && (m_parent != null))
        	        m_parent.changed();            
        }
	});	    
	    
  }
  
  // Internal helper methods
  private boolean isEdit() {return (!m_isCreate);}
  /**
   * Both helpers read m_isCreate, which the constructor sets once from whether a model was passed.
   */
  private boolean isCreate() {return (m_isCreate);}

  // Simple extension to JCheckbox. Used to store MdmPrimaryDimension.
  // with checkbox.
  private class DimensionCheckBox extends JCheckBox {
      /**
       * The checkbox text is the display name, so the dimension itself is kept here for reading
       * back.
       */
      MdmPrimaryDimension m_dimension;
      public void setDimension(MdmPrimaryDimension dimension) {m_dimension = dimension;}
      public MdmPrimaryDimension getDimension() {return m_dimension;}
  }
  
  
  // Begin widgets
  protected JPanel m_namePanel = new JPanel();
  /**
   * Created here rather than in jbInit, unlike the other three text fields.
   */
  protected RestrictedTextField m_nameTextField = new RestrictedTextField();
  protected JLabel m_nameLabel = new JLabel();
  
  /*
   * Initialized by jbInit()
   */
  protected RestrictedTextField m_longNameTextField;
  protected RestrictedTextField m_shortNameTextField;
  protected RestrictedTextField m_pluralNameTextField;
  protected JLabel m_nameLabel1;
  protected JLabel  m_longNameLabel;
  protected JLabel  m_shortNameLabel;
  protected JLabel  m_pluralNameLabel;

  
  protected JLabel m_idLabel;
  protected JLabel m_idNameLabel;
  protected JLabel m_descLabel;
  protected char m_lastKeyTyped;
  /**
   * Each dirty flag is set when its field is edited outside an echo and cleared when the echo
   * refills it.
   */
  protected boolean m_shortDirty;
  protected boolean m_longDirty;
  protected boolean m_pluralDirty;
  protected boolean m_echoBusyFlag;
  /**
   * One constraints object is reused for the whole layout, so each add must set every property it
   * depends on.
   */
  protected GridBagConstraints c;
  
  
  // Layout insets
  private static Insets m_sLabelInsets = new Insets(5,0,5,12);
  /**
   * These static Insets are shared by all instances and handed to c by reference, so they must be
   * cloned before any change.
   */
  private static Insets m_sTextFieldInsets = new Insets(5,0,0,0);
  private static Insets m_sPanelInsets = new Insets(10,10,10,10);
  
  
  // Misc
  private MdmDimensionCalculationModel m_mdmModel;
  /**
   * Overwritten in the constructor from whether a model was passed.
   */
  private boolean m_isCreate = true;  // assuming create until told otherwise
  private AWMEmbeddedModelEditor m_parent;
  private javax.swing.JLabel lblDesc = new JLabel();
  private CheckBoxList cblReferencedDimensions = new CheckBoxList();
  /**
   * m_referencedDimensions is left null in create mode.
   */
  private List<MdmPrimaryDimension> m_dimensions, m_referencedDimensions = null;
}
