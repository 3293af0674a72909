/*
 * Lets a user build a locale name from cascading language, territory and character-set combo
 * boxes, and keep a list of such names by adding and removing entries. Languages come from row 0
 * of OraLocaleInfo.getAvailableLanguages. Picking a language refills the territory model through
 * getSelectedTerritories, and picking a territory refills the character-set model through
 * getSelectedCharacters. After each combo change, actionPerformed rebuilds the read-only name
 * field. The add and remove buttons keep m_allLangs and the list model dlm in step, and callers
 * read the result through getNewLanguages or getSelectedLanguages.
 */
package oracle.olap.awm.dataobject.dialog.olapi.language;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.share.nls.StringUtils;
import oracle.i18n.util.OraLocaleInfo;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.ui.dialog.ThreadedDialogPanel;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The panel is its own ActionListener for all three combos and both buttons, and actionPerformed
 * tells them apart by event source.
 */
public class ULanguageModifyPanel extends ThreadedDialogPanel
implements ActionListener{
 
  /**
   * Same model instance as dlm, since jbinit assigns both together, so getSelectedLanguages sees
   * every add and remove made through the buttons.
   */
  private DefaultListModel m_selectedObjectListModel;

  /**
   * Copies the caller's names into m_allLangs before jbinit runs, because jbinit seeds the removal
   * list from m_allLangs; the passed list itself is only iterated, not kept.
   */
  public ULanguageModifyPanel(ULanguageAddDialog dlg, String title, List<String> m_allLangsList) {
    super(dlg, title);

    for(Iterator i = m_allLangsList.iterator();i.hasNext();){
        String language = (String)i.next();
        m_allLangs.add(language);
    }
    jbinit();
  }


  private void jbinit() {
   
    this.setMaximumSize(new Dimension(200, 300));
    
    JPanel addPanel = new JPanel();
    addPanel.setLayout(new GridBagLayout());
        
    GridBagConstraints addCon = new GridBagConstraints();
    addCon.gridy = 0;
    addCon.gridx = 0;
    addCon.gridheight = 1;
    addCon.weightx = 1.0;
    addCon.weighty = 0;
    addCon.gridwidth = 1;
    addCon.insets =  new Insets(5, 5, 5, 5);
    addCon.fill = GridBagConstraints.HORIZONTAL;
    addCon.anchor = GridBagConstraints.NORTHWEST;
        
    
    JLabel allLangsLabel =
        MiscUtils.NewJLabel("MODELER.LANGUAGE.ALLLANGUAGESLABEL");

    // All three models exist before any combo is built, so the lookup methods below can fill the
    // territory and character-set models before their combos are created over them.
    m_selectedObjectComboModel = new DefaultComboBoxModel();
    m_terObjectComboModel =  new DefaultComboBoxModel();
    m_charObjectComboModel =  new DefaultComboBoxModel();
    
    String langArray[][] = OraLocaleInfo.getAvailableLanguages(Locale.getDefault());
       
    // The combo shows the entries of the first row, which lookups in getSelectedTerritories compare
    // against.
    for(int i=0;i < langArray[0].length;i++)
    {
        m_selectedObjectComboModel.addElement(langArray[0][i]);
    }

    // Territory and character-set models start with only the none label, and every refill puts it
    // first again, so choosing it means no territory or no character set.
    m_terObjectComboModel.addElement(ResourceUtils.getString("MODELER.LANGUAGE.NONELABEL"));
    m_charObjectComboModel.addElement(ResourceUtils.getString("MODELER.LANGUAGE.NONELABEL"));
      
 
    
    m_allLangComboBox = new JComboBox(m_selectedObjectComboModel);
    m_allLangComboBox.addActionListener(this);
    // Fills the territory model for the initially selected language before the territory combo is
    // built over that model, so the combo opens with that language's territories.
    getSelectedTerritories((String)m_allLangComboBox.getSelectedItem());
    
    String selectedLang = (String)m_allLangComboBox.getSelectedItem();
    // The name field starts as the bare language name; it is read-only and is changed only by
    // actionPerformed.
    m_nameTextField.setText(selectedLang);
    m_nameTextField.setEditable(false);
    
    
    allLangsLabel.setLabelFor(m_allLangComboBox);

    addCon.fill = GridBagConstraints.HORIZONTAL;
    addCon.weighty = 0;
    addPanel.add (allLangsLabel, addCon);
        
    addCon.gridy++;
    addCon.gridwidth =1;
    addCon.weightx = 0;
    addCon.insets =  new Insets(5, 5, 5, 5);
    addPanel.add(m_allLangComboBox, addCon);
    
    JLabel allTerLangsLabel =
        MiscUtils.NewJLabel("MODELER.LANGUAGE.ALLTERRITORIESLABEL");
        m_allTerComboBox = new JComboBox(m_terObjectComboModel);
        
    m_allTerComboBox.addActionListener(this);
     
    // After getSelectedTerritories, the territory model's selection is the none label, because
    // addElement selects the first item added to an empty model. That label matches none of the
    // language's territories unless one has the same text, so the character-set model is left
    // holding only the none label.
    getSelectedCharacters((String)m_allLangComboBox.getSelectedItem(),(String)m_allTerComboBox.getSelectedItem());
    allTerLangsLabel.setLabelFor(m_allTerComboBox);

    addCon.gridy++;
    addCon.weighty = 0;
    addPanel.add (allTerLangsLabel, addCon);
       
    addCon.weighty = 0;
    addCon.gridy++;
    addCon.insets =  new Insets(5, 5, 5, 5);
    addPanel.add(m_allTerComboBox, addCon);
    
    
    JLabel allCharSetLabel =
        MiscUtils.NewJLabel("MODELER.LANGUAGE.ALLCHARACTERSETSLABEL");
    m_allCharComboBox = new JComboBox(m_charObjectComboModel);
    
    m_allCharComboBox.addActionListener(this);
    m_allCharComboBox.setMinimumSize(new Dimension(200, 300));
    allCharSetLabel.setLabelFor(m_allCharComboBox);

    addCon.gridy++;
    addCon.weighty = 0;
    addPanel.add (allCharSetLabel, addCon);
       
    addCon.weighty = 1;
    addCon.gridy++;
    addCon.insets =  new Insets(5, 5, 5, 5);
    addPanel.add(m_allCharComboBox, addCon);
    
    
    // New entry field
    JLabel nameLabel =
        MiscUtils.NewJLabel("MODELER.LANGUAGE.LANGUAGELABEL");

    m_nameTextField.setFilterMode(1);
    m_nameTextField.setMaximumLength(300);
    

    allCharSetLabel.setLabelFor(m_allCharComboBox);

    addCon.gridy++;
    addCon.weighty = 0;
    addPanel.add (nameLabel, addCon);
        
    addCon.weighty = 1;
    addCon.gridy++;
    addCon.insets =  new Insets(5, 5, 5, 5);
    addPanel.add(m_nameTextField, addCon);
    
    

    m_addButton =
        MiscUtils.NewJButton("MODELER.LANGUAGE.ADDORREMOVELABEL");
    m_addButton.addActionListener(this);
        
    addCon.gridy++;
    addCon.insets =  new Insets(5, 5, 5, 5);
    addPanel.add(m_nameTextField, addCon);

    addCon.gridy++;
    addCon.gridy++;
    addCon.insets =  new Insets(5, 5, 5, 5);
    // REMAINDER with fill NONE and CENTER anchor keeps the add button at its preferred size,
    // centred across the panel's width.
    addCon.gridwidth = GridBagConstraints.REMAINDER;
    addCon.weightx = 0;
    addCon.fill = GridBagConstraints.NONE;
    addCon.anchor = GridBagConstraints.CENTER;
    addPanel.add(m_addButton, addCon);
       
    
    // Panel for un-installing languages
    
    JPanel removePanel = new JPanel();
    removePanel.setLayout(new GridBagLayout());
        
    GridBagConstraints removeCon = new GridBagConstraints();
    removeCon.gridy = 0;
    removeCon.gridx = 0;
    removeCon.gridheight = 1;
    removeCon.weightx = 1.0;
    removeCon.weighty = 0;
    removeCon.gridwidth = 2;
    removeCon.fill = GridBagConstraints.HORIZONTAL;
    removeCon.anchor = GridBagConstraints.NORTHWEST;
        
    String sUninstallLang =
                   ResourceUtils.getString("MODELER.LANGUAGE.LANGUAGEREMOVESELECTLABEL");

    new JLabel(StringUtils.stripMnemonic(sUninstallLang));

        
        
    removeCon.fill = GridBagConstraints.HORIZONTAL;
    removeCon.weighty = 0;
    removeCon.gridy++;
    removeCon.gridwidth = 1;
    removeCon.weightx = 1.0;
    removeCon.insets =  new Insets(5, 5, 5, 5);
    removeCon.fill = GridBagConstraints.BOTH;
    removeCon.weighty = 1;
    removeCon.gridheight = 2;
    
    // dlm backs the list box and is the model the add and remove branches edit; it is filled from
    // m_allLangs so both start with the same entries.
    dlm = new DefaultListModel();
    m_selectedObjectListModel = dlm;
    
    for(Iterator i = m_allLangs.iterator();i.hasNext();){
        String language = (String)i.next();
        dlm.addElement(language);
    }
    
   
    removeListBox = new JList( dlm );
    JScrollPane scrollPane = new JScrollPane();
    scrollPane.getViewport().add(removeListBox);
    
    removePanel.add( scrollPane, removeCon );
        
    
    
    // The remove button starts disabled and is enabled by any selection change in the list; each
    // removal disables it again.
    removeListBox.addListSelectionListener(new ListSelectionListener (){
        public void valueChanged(ListSelectionEvent e){
            m_removeButton.setEnabled(true);
        }
    });
     
    m_removeButton = MiscUtils.NewJButton("MODELER.LANGUAGE.REMOVELABEL");
    m_removeButton.addActionListener(this);
    m_removeButton.setEnabled(false);
        
    removeCon.gridy++;
    removeCon.gridy++;
    removeCon.gridwidth = GridBagConstraints.REMAINDER;
    removeCon.weightx = 0;
    removeCon.fill = GridBagConstraints.NONE;
    removeCon.anchor = GridBagConstraints.CENTER;
    removeCon.insets =  new Insets(5, 5, 5, 5);
    removePanel.add(m_removeButton, removeCon);
        
    BevelBorder border = new BevelBorder(BevelBorder.LOWERED);
    addPanel.setBorder(border);
    
    removePanel.setBorder(border);
    
    //Adding UI stuff
    GridBagConstraints con = new GridBagConstraints();

    // The outer grid has two columns. Column 0 holds the add heading over addPanel, column 1 holds
    // the current-languages heading over removePanel, and only the panel row takes extra height.
    this.setLayout(new GridBagLayout());
        

    con.gridy = 0;
    con.gridx = 0;
    con.gridheight = 1;
    con.weightx = 1.0;
    con.weighty = 0;
    con.gridwidth = 1;
    con.fill = GridBagConstraints.BOTH;
    con.anchor = GridBagConstraints.NORTHWEST;
    con.insets =  new Insets(5, 0, 0, 0);
        
    String sAddLang =
                   ResourceUtils.getString("MODELER.LANGUAGE.LANGUAGESELECTLABEL");

    JLabel addLabel =
                new JLabel(StringUtils.stripMnemonic(sAddLang));
    this.add(addLabel ,con);
                
            
    con.gridheight = 1;
    con.weightx = 1.0;
    con.weighty = 1;
    con.gridwidth = 1;
    con.fill = GridBagConstraints.BOTH;
    con.anchor = GridBagConstraints.NORTHWEST;
    con.insets =  new Insets(0, 0, 0, 10);
    con.gridy++;
    this.add(addPanel,con);
      
    con.gridx++;
    con.gridy = 0;
    con.gridheight = 1;
    con.weightx = 1.0;
    con.weighty = 0;
    con.gridwidth = 1;
    con.insets =  new Insets(5, 0, 0, 0);
    String sUninstallLangLang =
                   ResourceUtils.getString("MODELER.LANGUAGE.CURRENTLANGUAGELABEL");

    JLabel uninstallLabel =
                new JLabel(StringUtils.stripMnemonic(sUninstallLangLang));
    con.anchor = GridBagConstraints.NORTHWEST;
    this.add(uninstallLabel ,con);
                
            
    con.gridheight = 1;
    con.weightx = 1.0;
    con.weighty = 1;
    con.gridwidth = 1;
    con.gridy++;
    con.insets =  new Insets(0, 0, 0, 10);
    con.fill = GridBagConstraints.BOTH;
    this.add(removePanel ,con);
                
  }
  
   /**
    * Appends only to m_allLangs, without a duplicate check. The list model is not updated, so the
    * name appears in getNewLanguages but not in the list box or getSelectedLanguages.
    */
   public void addNewLanguage(String newLang){
       m_allLangs.add(newLang);
  }

     
  /**
   * Returns the live backing list, not a copy, so later adds and removes reach the caller and the
   * caller's changes reach this panel.
   */
  public List<String> getNewLanguages(){
      return m_allLangs;
  }
  /**
   * Returns the composed name currently shown, whether or not it has been added to the list.
   */
  public String getSelectedLanguage(){
      
      return m_nameTextField.getText(); 
  }
  
  public void actionPerformed(ActionEvent e) 
  {
    
    // Listeners on the two lower combos are removed while their models are refilled, because
    // removeAllElements and addElement change a combo's selection and would otherwise call
    // actionPerformed again mid-update. They are added back at the end of this branch.
    if(e.getSource() == m_allLangComboBox)
    {
        m_allTerComboBox.removeActionListener(this);
        m_allCharComboBox.removeActionListener(this);
        getSelectedTerritories((String)m_allLangComboBox.getSelectedItem());
        getSelectedCharacters((String)m_allLangComboBox.getSelectedItem(),(String)m_allTerComboBox.getSelectedItem());
        
        String selectedLang = (String)m_allLangComboBox.getSelectedItem();
        String selectedTer = (String)m_allTerComboBox.getSelectedItem();
        String selectedChar = (String)m_allCharComboBox.getSelectedItem();
        
        // Case-insensitive comparison against the none label. The name is the language, then
        // _territory unless the territory is the none label, then .charset only when a territory
        // was used and the charset is not the none label. For example AMERICAN, AMERICA and UTF8
        // give AMERICAN_AMERICA.UTF8, while AMERICAN with no territory and UTF8 gives just
        // AMERICAN.
        if(selectedTer!=null && selectedTer.compareToIgnoreCase(ResourceUtils.getString("MODELER.LANGUAGE.NONELABEL"))!=0)
        {
            selectedLang = selectedLang + "_" + selectedTer;
            if(selectedChar!=null && selectedChar.compareToIgnoreCase(ResourceUtils.getString("MODELER.LANGUAGE.NONELABEL"))!=0)
                selectedLang = selectedLang  + "." + selectedChar;
        }
        m_nameTextField.setText(selectedLang);
        
        
                
        ///Adding back listener again
        m_allTerComboBox.addActionListener(this);
        m_allCharComboBox.addActionListener(this);
        
        
    }
      else if(e.getSource() == m_allTerComboBox)
      {
        
          ///Removing listener temporarily
          
          m_allCharComboBox.removeActionListener(this);
        // Only the character-set model depends on the territory, so only that combo's listener is
        // suspended here, and the territory model is left as it is.
        getSelectedCharacters((String)m_allLangComboBox.getSelectedItem(),(String)m_allTerComboBox.getSelectedItem());
          
        
          String selectedLang = (String)m_allLangComboBox.getSelectedItem();
          String selectedTer = (String)m_allTerComboBox.getSelectedItem();
          String selectedChar = (String)m_allCharComboBox.getSelectedItem();
          
        
          if(selectedTer!=null && selectedTer.compareToIgnoreCase(ResourceUtils.getString("MODELER.LANGUAGE.NONELABEL"))!=0)
        {
            selectedLang = selectedLang + "_" + selectedTer;
            if(selectedChar!=null && selectedChar.compareToIgnoreCase(ResourceUtils.getString("MODELER.LANGUAGE.NONELABEL"))!=0)
                selectedLang = selectedLang  + "." + selectedChar;
        }
        
          m_nameTextField.setText(selectedLang);
        
        
                
          ///Adding back listener again
          m_allCharComboBox.addActionListener(this);
      
      }
      else if(e.getSource() == m_allCharComboBox)
      {
          // A character-set change refills no model; it only recomposes the name by the same rule
          // as the other two branches.
          String selectedLang = (String)m_allLangComboBox.getSelectedItem();
          String selectedTer = (String)m_allTerComboBox.getSelectedItem();
          String selectedChar = (String)m_allCharComboBox.getSelectedItem();
         
          
        
          if(selectedTer!=null && selectedTer.compareToIgnoreCase(ResourceUtils.getString("MODELER.LANGUAGE.NONELABEL"))!=0)
          {
                selectedLang = selectedLang + "_" + selectedTer;
                if(selectedChar!=null && selectedChar.compareToIgnoreCase(ResourceUtils.getString("MODELER.LANGUAGE.NONELABEL"))!=0)
                    selectedLang = selectedLang  + "." + selectedChar;
          }
              
          
          m_nameTextField.setText(selectedLang);
        
      }
      else if(e.getSource() == m_addButton)
      {
        // The duplicate check is case-insensitive over all of m_allLangs, so american is rejected
        // when AMERICAN is present. A rejected name shows an error message and changes neither
        // list.
        String newLang = m_nameTextField.getText();
        
        boolean insert = true;
        Iterator langIterator = m_allLangs.iterator();
        while(langIterator.hasNext())
        {
            String langList = (String)langIterator.next();
            if(newLang.compareToIgnoreCase(langList)==0)
                insert = false;
        }
        // Adds to both the backing list and the list model so the two stay equal.
        if(insert){
            m_allLangs.add(newLang);
            dlm.addElement(newLang);
            
        }
        else{
            
            MiscUtils.showMessage(ResourceUtils.getString("MODELER.LANGUAGE.LANGUAGESELECTERRORMSG"),StringUtils.stripMnemonic(ResourceUtils.getString("MODELER.LANGUAGE.MODIFYLABEL")));
        }
      }
      
      else if(e.getSource() == m_removeButton)
      {
        // Removes the first equal entry from each list. Disabling the button afterwards means
        // another selection event is needed before the next removal.
        String uninstallLang = (String)removeListBox.getSelectedValue();
        m_allLangs.remove(uninstallLang);
        dlm.removeElement(uninstallLang);
        m_removeButton.setEnabled(false);
      }
  }
  

  /**
   * Builds a new list from the list-box model, so unlike getNewLanguages the caller gets a
   * separate list. It holds the shown entries, which exclude names added through addNewLanguage.
   */
  public List<String> getSelectedLanguages()
  {
      List selArray = new ArrayList();
      OraLocaleInfo.getAvailableLanguages(Locale.getDefault());
      
      for(int i=0;i < m_selectedObjectListModel.getSize();i++)
      {
        selArray.add((String)m_selectedObjectListModel.getElementAt(i));
      }
      return selArray;
  }
  
  /**
   * Refills the territory model as a side effect and returns the language's territories.
   * selectedLang, which must be non-null, is matched case-insensitively against row 0 of
   * getAvailableLanguages. On a match the model becomes the none label followed by each territory
   * from getLocalTerritories, in that order. With no match, the model is left untouched and the
   * returned list is empty.
   */
  public List<String> getSelectedTerritories(String selectedLang)
  {
      List selTerritoriesList = new ArrayList();
      
      
      String langArray[][] = OraLocaleInfo.getAvailableLanguages(Locale.getDefault());
      System.out.println("sLength" + langArray[0].length );
      for(int i=0;i<langArray[0].length;i++){
          if(selectedLang.compareToIgnoreCase(langArray[0][i])==0){
              m_terObjectComboModel.removeAllElements();
              m_terObjectComboModel.addElement(ResourceUtils.getString("MODELER.LANGUAGE.NONELABEL"));
            String validTerryArray[] = OraLocaleInfo.getLocalTerritories(langArray[0][i]);
            System.out.println("TerLength" + validTerryArray.length );
            for(int j=0;j<validTerryArray.length;j++)
            {
                selTerritoriesList.add(validTerryArray[j]);
                m_terObjectComboModel.addElement(validTerryArray[j]);
            }
          }
      }
      
      return selTerritoriesList;
  }
  
  /**
   * Refills the character-set model as a side effect; both arguments must be non-null. A language
   * match alone resets the model to just the none label. If the territory also matches one of that
   * language's territories, the model is reset again to the none label, the fixed entry WE8DEC,
   * and every set from getLocalCharacterSets. Sets are looked up by language, so all territories
   * of a language offer the same sets. The returned list holds only the library's sets and is
   * empty when the language or territory does not match.
   */
  public List<String> getSelectedCharacters(String selectedLang,String selectedTerryName)
  {
      List selCharArray = new ArrayList();
      
        
        String langArray[][] = OraLocaleInfo.getAvailableLanguages(Locale.getDefault());
        System.out.println("sLength" + langArray[0].length );
        for(int i=0;i<langArray[0].length;i++){
            if(selectedLang.compareToIgnoreCase(langArray[0][i])==0){
                m_charObjectComboModel.removeAllElements();
                m_charObjectComboModel.addElement(ResourceUtils.getString("MODELER.LANGUAGE.NONELABEL"));
            String validTerryArray[] = OraLocaleInfo.getLocalTerritories(langArray[0][i]);
            System.out.println("TerLength" + validTerryArray.length );
            for(int j=0;j<validTerryArray.length;j++)
            {
                if(selectedTerryName.compareToIgnoreCase(validTerryArray[j])==0){
                     
                    String validCharsetArray[] = OraLocaleInfo.getLocalCharacterSets(langArray[0][i]);
                    m_charObjectComboModel.removeAllElements();
                    m_charObjectComboModel.addElement(ResourceUtils.getString("MODELER.LANGUAGE.NONELABEL"));
                    System.out.println("charLength" + validCharsetArray.length );
                    m_charObjectComboModel.addElement("WE8DEC");
                    for(int k=0;k<validCharsetArray.length;k++)
                    {
                        selCharArray.add(validCharsetArray[k]);
                        m_charObjectComboModel.addElement(validCharsetArray[k]);
                    }
                    
                   
                
                }
            }
        }
    }
      
      return selCharArray;
  }
  
  /**
   * Read-only display of the composed name; the add button and getSelectedLanguage both read from
   * it.
   */
  private RestrictedTextField m_nameTextField = new RestrictedTextField();
  private DefaultListModel m_allObjectListModel;
  /**
   * Backing list of names, kept in step with dlm by the add and remove branches and returned
   * uncopied by getNewLanguages.
   */
  private List<String> m_allLangs = new ArrayList<String>();
  private DefaultListModel dlm;
  private JList removeListBox;
  private JButton m_addButton;
  private JButton m_removeButton;
  private JComboBox m_allLangComboBox;
  private DefaultComboBoxModel m_selectedObjectComboModel;
  private JComboBox m_allTerComboBox;
  private DefaultComboBoxModel m_terObjectComboModel;

  private JComboBox m_allCharComboBox;
  private DefaultComboBoxModel m_charObjectComboModel;

  
}
