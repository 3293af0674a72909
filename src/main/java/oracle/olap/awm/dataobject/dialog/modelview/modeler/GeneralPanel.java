/*
 * A Swing property panel that shows and edits a model's name, id, short name, long name and plural
 * name. The constructor builds the layout with jbInit. initialiseFieldsFast fills the fields from
 * a ModelDO, and in edit mode swaps the name text field for a read-only label by reusing the
 * shared constraints object c. validateFields checks the name, and populateDataObject copies the
 * field text back into the ModelDO. registerFieldListeners marks the panel changed on typing,
 * mirrors a converted name into the other three fields on create, and forwards the long, short and
 * plural names to the language panel of the ModelPropertyViewer.
 */
package oracle.olap.awm.dataobject.dialog.modelview.modeler;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.util.ResourceUtils;

/** 
 * General property panel for a model: name, id, short, long and plural names.
 */

public class GeneralPanel extends PropertyPanel
{
  /**
   * GeneralPanel()
   */
  public GeneralPanel(PropertyViewer pv)
  {
    // The initializers for m_namePanel, m_nameTextField and m_nameLabel run after super returns
    // and before jbInit, so jbInit can use them; the other three text fields and the id and
    // description labels are created inside jbInit itself.
    super(pv);

    jbInit();
  }

  /**
   * initialiseFieldsFast()
   */
  public void initialiseFieldsFast(DataObject obj) 
  {
    // The cast assumes the viewer always passes a ModelDO; any other DataObject throws
    // ClassCastException here and in validateFields and populateDataObject.
    ModelDO modelDO = (ModelDO)obj;
    
    // set description strings
    setTopDescriptionText(m_descLabel);
    
    // when creating, clear the text fields and hide the id fields
    if(isCreate())
    {
      // Only the long and short names are cleared; once the user types a name, the name field's
      // document listener overwrites all three name fields anyway.
      m_longNameTextField.setText("");  
      m_shortNameTextField.setText("");  
      m_idLabel.setVisible(false);
      m_idNameLabel.setVisible(false);
    }
    
    // general basic fields
    if (isEdit())
    {            
      // set name entry field
      m_nameTextField.setText(modelDO.getName());    
      // The label copy of the name is filled now so it can take the text field's place in the
      // layout further down.
      m_nameLabel.setText(modelDO.getName());
      // reset the caret to the beginning of the text field
      m_nameTextField.setCaretPosition(0);
      
      m_longNameTextField.setText(modelDO.getLongName());          
      m_shortNameTextField.setText(modelDO.getShortName());

      // set the plural name
      m_pluralNameTextField.setText(modelDO.getPluralName());
            
      // display the object id and show the id fields
      m_idNameLabel.setText(modelDO.getBaseObject().getId());
            
      // The id fields are hidden in create mode above, so they must be made visible again each
      // time an edit initialisation runs.
      m_idLabel.setVisible(true);
      m_idNameLabel.setVisible(true);
      
      // change name text field to a label
      m_namePanel.remove(m_nameTextField);
    
      // The shared c still holds whatever jbInit last set, so every constraint is reset here;
      // gridy 1 with RELATIVE gridx puts the label on the name row, right after the "name" label,
      // in the slot the removed text field held.
      c.gridx = GridBagConstraints.RELATIVE;
      c.gridy = 1;
      c.gridwidth = 1;
      c.gridheight = 1;
      c.weightx = 0.0;
      c.weighty = 0.0;
      c.fill = GridBagConstraints.HORIZONTAL;
      c.anchor = GridBagConstraints.WEST;
      c.insets = getTextFieldInsets();
      
      m_namePanel.add(m_nameLabel,c);     
    }
  }

  /** 
   * validateFields()
   */
  public ValidationError validateFields(DataObject obj)
  {
    // Returns null when the name passes all checks; otherwise returns an error describing the
    // first failed check only, because each later check runs only while errMsg is still null.
    ModelDO modelDO = (ModelDO)obj;
    
    String errMsg = null;
    RestrictedTextField errField = null;
    
    // validate name - first for an empty name, then for an invalid one
    if (modelDO.getName().length() == 0)  
    {
      // An empty name is reported before isNameValid is asked; both cases use the same message
      // key.
      errMsg = "PROPERTY_VIEWER.AW.BASIC.ERROR.INVALID_NAME";
      errField = m_nameTextField;
    }
    if (errMsg == null)
    {
      if (!AwDataObject.isNameValid(modelDO.getName()))
      {
        errMsg = "PROPERTY_VIEWER.AW.BASIC.ERROR.INVALID_NAME";
        errField = m_nameTextField;
      }
    }
    
    // check if name is a duplicate
    if (errMsg == null && isCreate() && modelDO.isDuplicate())
    {
      errMsg = "MODELER.ERROR.DUPLICATE.NAME";
      errField = m_nameTextField;
    }
    
    // The error carries the message key, this panel and the offending field; the other two
    // arguments are left null.
    ValidationError retVal = null;
    if (errMsg != null)
      retVal = new ValidationError(
          errMsg, 
          null,
          this,
          errField,
          null);

    return retVal;
  }

  /** 
   * populateDataObject()
   */
  public void populateDataObject(DataObject obj)
  {
    // Deferred alter is switched on before any setter below runs, and only in edit mode.
    ModelDO modelDO = (ModelDO)obj;
    
    // defer the alter when editing
    if (isEdit())            
      modelDO.setDeferredAlter(true);
      
    // setName is called only when the text differs; in edit mode the field still holds the loaded
    // name, so the name is not set again.
    if (modelDO.getName().equals(m_nameTextField.getText()) == false)
    {
      modelDO.setName(m_nameTextField.getText());
    }
    modelDO.setLongName(m_longNameTextField.getText());
    modelDO.setShortName(m_shortNameTextField.getText());
    modelDO.setPluralName(m_pluralNameTextField.getText());
  }

  /**
   * enable fields
   */
  public void enableFields()
  {
    isCreate();
  }

  /** 
   * registerFieldListeners()
   */
  public void registerFieldListeners()
  {
    // basic property listeners
    KeyAdapter ka = new KeyAdapter()
    {
      // reject spaces and periods typed into the name field unless editing
      public void keyTyped(KeyEvent e)
      {
        // In create mode a space or period typed into the name field beeps and is consumed, so it
        // never reaches the document; the other fields, and the name field in edit mode, accept
        // every character.
        if (!isEdit() && 
            e.getSource() == m_nameTextField &&
            (e.getKeyChar() == ' ' || e.getKeyChar() == '.')) {
          // A consumed key skips fieldValueChanged because the text has not changed.
          Toolkit.getDefaultToolkit().beep();
          e.consume();
        } 
        else
        {
          fieldValueChanged();
        }
      }
    };
    
    // field listeners
    m_nameTextField.addKeyListener(ka);
    m_longNameTextField.addKeyListener(ka);
    m_shortNameTextField.addKeyListener(ka);
    m_pluralNameTextField.addKeyListener(ka);
    
    m_nameTextField.getDocument().addDocumentListener(
      new DocumentListener()
      {
        // Runs on every insert, remove or attribute change of the name text. On create, each
        // change rewrites the short, long and plural fields, and their own document listeners then
        // pass the new values on to the language panel.
        public void common()
        {
          fieldValueChanged();
          if ( isCreate() )
          {
            // For example, typing SALES_MODEL gives "Sales Model" in all three fields.
            String convertedVal = ConvertName(m_nameTextField.getText());
            m_shortNameTextField.setText(convertedVal);
            m_longNameTextField.setText(convertedVal);
            m_pluralNameTextField.setText(convertedVal);
          }
        }
        
        public void changedUpdate(DocumentEvent e)
        {
          common();
        }
        public void insertUpdate(DocumentEvent e)
        {
          common();
        }
        public void removeUpdate(DocumentEvent e)
        {
          common();
        }
      }
    );
    
    m_longNameTextField.getDocument().addDocumentListener(
      new DocumentListener()
      {
        public void common()
        {
          fieldValueChanged();
          
          // The language panel may not exist yet, hence the null check; the same check guards the
          // short and plural listeners below.
          LangPanel langPanel = getLangPanel();
          if ( langPanel != null )
          {
            langPanel.setLongName(m_longNameTextField.getText());
          }
        }
        
        public void changedUpdate(DocumentEvent e)
        {
          common();
        }
        public void insertUpdate(DocumentEvent e)
        {
          common();
        }
        public void removeUpdate(DocumentEvent e)
        {
          common();
        }
      }
    );
    
    m_shortNameTextField.getDocument().addDocumentListener(
      new DocumentListener()
      {
        public void common()
        {
          fieldValueChanged();
          LangPanel langPanel = getLangPanel();
          if ( langPanel != null )
          {
            langPanel.setShortName(m_shortNameTextField.getText());
          }
        }
        
        public void changedUpdate(DocumentEvent e)
        {
          common();
        }
        public void insertUpdate(DocumentEvent e)
        {
          common();
        }
        public void removeUpdate(DocumentEvent e)
        {
          common();
        }
      }
    );
    
    m_pluralNameTextField.getDocument().addDocumentListener(
        new DocumentListener()
        {
          public void common()
          {
            fieldValueChanged();
            LangPanel langPanel = getLangPanel();
            if ( langPanel != null )
            {
              langPanel.setPluralName(m_pluralNameTextField.getText());
            }  
          }
          
          public void changedUpdate(DocumentEvent e)
          {
            common();
          }
          public void insertUpdate(DocumentEvent e)
          {
            common();
          }
          public void removeUpdate(DocumentEvent e)
          {
            common();
          }
        }
      );
    
    // for setting focus in the right location
    m_nameTextField.addFocusListener(
      new FocusListener()
      {
        public void focusGained(FocusEvent ev)
        {
          // After the first time the name field gains focus, setFocus stops pulling focus back to
          // it.
          m_bNameFieldGotFocusOnce = true;
        }
        public void focusLost(FocusEvent ev)
        {
        }
      }
    );
  }
 
  /**
   * Whether subclasses add further UI below the name panel.
   *
   * @return boolean
   */
  protected boolean getUIAdded()
  {
    // When false, jbInit adds a filler panel with weighty 1 below the name panel so the fields
    // stay at the top; a subclass returning true must fill that space itself.
    return false;
  }

  /**
   * getPanelInsets()
   */
  public static Insets getPanelInsets()
  {
    // These getters return the shared static Insets objects, so callers that change one must clone
    // it first, as jbInit does for the description label.
    return m_sPanelInsets;
  }

  /**
   * getLabelInsets()
   */
  public static Insets getLabelInsets()
  {
    return m_sLabelInsets;
  }

  /**
   * getLabelWeightX()
   */
  public static int getLabelWeightX()
  {
    // A label weight of 0 against the text field weight of 1 sends all extra width to the text
    // field column.
    return 0;
  }

  /**
   * getTextFieldInsets()
   */    
  public static Insets getTextFieldInsets()
  {
    return m_sTextFieldInsets;
  }

  /** 
   * getTextFieldWeightX()
   */
  public static int getTextFieldWeightX()
  {
    return 1;
  }
  
  /**
   * setFocus()
   */
  protected void setFocus()
  {
    // Focus is requested only until the name field has had focus once, and never while it is
    // disabled, which jbInit does in edit mode.
    if (m_bNameFieldGotFocusOnce == false)
    {
      if(m_nameTextField.isEnabled())
        m_nameTextField.requestFocus();
    }
  }

  /**
   * setTopDescriptionText()
   */
  protected void setTopDescriptionText(JLabel label)
  {
    // The resource string is formatted with the display name of the type of the viewer's current
    // data object.
    label.setText(ResourceUtils.getString("PROPERTY_VIEWER.MODELVIEW.TOP.DESC",
                  DataObjectUtils.getObjectTypeDisplayName(getViewer().getDataObject().getClass())));
  }

  /**
   * Returns the long name entered into the Long Name field
   */
   public String getLongName()
   {
     return m_longNameTextField.getText();
   }
   
   /**
    * Returns the short name entered into the Short Name field
    */
   public String getShortName()
   {
     return m_shortNameTextField.getText();
   }
   
   /**
    * Returns the plural name entered into the Plural Name field
    */
   public String getPluralName()
   {
     return m_pluralNameTextField.getText();
   }
   
   private LangPanel getLangPanel()
   {
     // The cast requires the viewer to be a ModelPropertyViewer; the returned language panel may
     // be null.
     ModelPropertyViewer mpv = (ModelPropertyViewer)getViewer();
     return mpv.getLanguagePanel();
   }
   
   /**
    * Convert the name by replacing underscores with spaces and
    * lowercasing every character that does not follow a space
    * (the first character is left as it is).
    * 
    * @param name Name to convert
    * @return The converted name
    */
   private static String ConvertName(String name)
   {
     // Convert underscore to a space, then lowercase
     // every character not following a space
     String newName = name;
     int pos = 0;
     // Only the first underscore is replaced on each pass, and the loop keeps going while that
     // first underscore sits past index 0; a name that begins with an underscore therefore keeps
     // all of its underscores.
     while (newName.indexOf("_")> 0)
     {
       pos = newName.indexOf("_");
       if (pos > 0)
         newName = newName.substring(0,pos) + " " + newName.substring(pos+1,newName.length());
     }
     
     StringBuffer sb = new StringBuffer(newName);
     // Starting at index 1 leaves the first character as typed. For SALES MODEL, each letter that
     // follows a letter is lowercased, the space stays a space, and the M after the space is kept,
     // giving "Sales Model".
     for (int i = 1; i < sb.length(); i++)
     {
       char cPrevious = sb.charAt(i-1);
       char cCurrent = sb.charAt(i);
       
       if (Character.isSpaceChar(cPrevious) == false)
         sb.setCharAt(i, Character.toLowerCase(cCurrent));
     }
     return sb.toString();
   }
    
  /**
   * jbInit()
   */
  protected void jbInit()
  {  
    // Two nested grids: this panel stacks m_namePanel and an optional filler in column 0, and
    // m_namePanel holds the description on row 0 spanning two columns, then one label and value
    // pair on each of rows 1 to 5.
    GridBagLayout gridbag = new GridBagLayout();
    this.setLayout(gridbag);
    
    String nameStr = ResourceUtils.getString("PROPERTY_VIEWER.MODELVIEW.NAME");
    JLabel name = new JLabel(
                     StringUtils.stripMnemonic(nameStr));
    name.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(nameStr));
    name.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(nameStr));
    
    String idStr = ResourceUtils.getString("PROPERTY_VIEWER.MODELVIEW.ID");
    m_idLabel = new JLabel(
        StringUtils.stripMnemonic(idStr));
    int index = StringUtils.getMnemonicIndex(idStr);
    m_idLabel.setDisplayedMnemonicIndex(index);
    m_idLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(idStr));
  
    String shortStr = ResourceUtils.getString("PROPERTY_VIEWER.MODELVIEW.SHORT_NAME");
    JLabel shortName = new JLabel(
        StringUtils.stripMnemonic(shortStr));
    shortName.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(shortStr));
    shortName.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(shortStr));
    
    String longStr = ResourceUtils.getString("PROPERTY_VIEWER.MODELVIEW.LONG_NAME");
    JLabel longName = new JLabel(
        StringUtils.stripMnemonic(longStr));
    longName.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(longStr));
    longName.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(longStr));
    
    String pluralStr = ResourceUtils.getString("PROPERTY_VIEWER.MODELVIEW.PLURAL_NAME");
    JLabel pluralName = new JLabel(
        StringUtils.stripMnemonic(pluralStr));
    pluralName.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(pluralStr));
    pluralName.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(pluralStr));
    
    // description label, its text is set in initialiseFieldsFast
    m_descLabel = new JLabel();
    
    // Disabling the name field in edit mode keeps setFocus from requesting focus on it before
    // initialiseFieldsFast replaces it with the label.
    if (isEdit())
      m_nameTextField.setEnabled(false);        
    m_nameTextField.setColumns(15);
    m_nameTextField.setFilterMode(1);
    m_nameTextField.setMaximumLength(30);
      
    m_shortNameTextField = new RestrictedTextField();
    m_longNameTextField = new RestrictedTextField();
    m_pluralNameTextField = new RestrictedTextField();
    
    name.setLabelFor(m_nameTextField);
    shortName.setLabelFor(m_shortNameTextField);
    longName.setLabelFor(m_longNameTextField);
    pluralName.setLabelFor(m_pluralNameTextField);
    
    m_idNameLabel = new JLabel();
    m_idLabel.setLabelFor(m_idNameLabel);
            
    // Layout the components
    c = new GridBagConstraints();
    
    c.gridx = 0;
    c.gridy = GridBagConstraints.RELATIVE;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.BOTH;
    c.insets = getPanelInsets();
    this.add(m_namePanel,c);

    // A new Insets object is used here so the shared static panel insets are not modified.
    c.insets = new Insets(10,5,5,5);
    // fill in the rest of the space (so that CRUCIAL fields are at the top)
    if (getUIAdded() == false)
    {
      c.weighty = 1.0;
      this.add(new JPanel(), c);
    }

    // name label and text fields panel layout
    m_namePanel.setLayout(new GridBagLayout());
    c.gridx = GridBagConstraints.RELATIVE;        
    c.gridy = 0;
    c.gridheight = 1;
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.gridwidth = 2;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.WEST;
    // The shared label insets are cloned before bottom is raised to 15; changing them in place
    // would alter the spacing of every label that uses getLabelInsets.
    Insets descInsets = (Insets)(getLabelInsets().clone());
    descInsets.bottom = 15;
    c.insets = descInsets;
    m_namePanel.add(m_descLabel,c);
  
    c.gridx = GridBagConstraints.RELATIVE;
    // gridy moves from 0 to 1 here, the row that initialiseFieldsFast later targets with gridy 1
    // when it adds the name label.
    c.gridy += 1; // second row
    c.gridwidth = 1;
    c.weightx = getLabelWeightX();
    c.insets = getLabelInsets();
    m_namePanel.add(name,c);
    
    // NAME TEXT FIELD - deferred replacement by a label if user has come in through EDIT
    c.weightx = getTextFieldWeightX();
    c.insets = getTextFieldInsets();
    m_namePanel.add(m_nameTextField,c);
    
    c.gridy += 1; // third row
    c.weightx = getLabelWeightX();
    c.insets = getLabelInsets();
    m_namePanel.add(m_idLabel,c);
    c.gridwidth = 1;
    c.weightx = getTextFieldWeightX();
    c.insets = getTextFieldInsets();
    m_namePanel.add(m_idNameLabel,c);

    c.gridy += 1; // fourth row
    c.weightx = getLabelWeightX();
    c.insets = getLabelInsets();
    m_namePanel.add(shortName,c);
    c.gridwidth = 1;
    c.weightx = getTextFieldWeightX();
    c.insets = getTextFieldInsets();
    m_namePanel.add(m_shortNameTextField,c);
    
    
    c.gridy += 1; // fifth row
    c.weightx = getLabelWeightX();
    c.insets = getLabelInsets();
    m_namePanel.add(longName,c);

    c.gridwidth = 1;
    c.weightx = getTextFieldWeightX();
    c.insets = getTextFieldInsets();
    m_namePanel.add(m_longNameTextField,c);
    
    c.gridy += 1; // sixth row
    c.weightx = getLabelWeightX();
    c.insets = getLabelInsets();
    m_namePanel.add(pluralName, c);
    
    c.gridwidth = 1;
    c.weightx = getTextFieldWeightX();
    c.insets = getTextFieldInsets();
    m_namePanel.add(m_pluralNameTextField, c);
    
    // Holds 5, the index of the plural name row, which is the last row filled in m_namePanel.
    m_origgridy = c.gridy;
  }

  /**
   * Holds the description, name, id, short, long and plural rows; in edit mode its name text field
   * is replaced by m_nameLabel.
   */
  protected JPanel m_namePanel = new JPanel();
  
  protected RestrictedTextField m_nameTextField = new RestrictedTextField();
  protected JLabel m_nameLabel = new JLabel();  
  protected RestrictedTextField m_longNameTextField;
  protected RestrictedTextField m_shortNameTextField;
  protected RestrictedTextField m_pluralNameTextField;
  
  private JLabel m_idLabel;
  private JLabel m_idNameLabel;
  private JLabel m_descLabel;

  /**
   * One constraints object is shared across jbInit and initialiseFieldsFast and is visible to
   * subclasses, so each user must set every constraint it relies on.
   */
  protected GridBagConstraints c;
  
  private int m_origgridy; // last row used inside the m_namePanel

  // static m_constants
  private static Insets m_sLabelInsets = new Insets(5,0,5,12);
  /**
   * The label insets' right gap of 12 separates the label column from this field column.
   */
  private static Insets m_sTextFieldInsets = new Insets(5,0,0,0);
  private static Insets m_sPanelInsets = new Insets(10,10,10,10);

  /**
   * Written only by the name field's focus listener and read by setFocus.
   */
  private boolean m_bNameFieldGotFocusOnce = false; // set once the name field has gained focus

}
