/*
 * The constructor builds the controls and then loads the saved filter name and value, which the
 * property combo's listeners compare against to choose what the value field shows. m_Filtering
 * mirrors the filtering checkbox: it starts from AwmFrame's current mode, and each click flips it
 * along with the enabled state of the name and value controls. validateFields rejects an empty
 * value only while filtering is on. savePreferences pushes mode, name and value to AwmFrame before
 * asking the navigator to refresh its filters.
 */
package oracle.olap.awm.preferences;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.aw.Property;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Tab for the navigator filter by property name and value. Saving applies it straight to AwmFrame,
 * and keeps the name and value in PreferencesManager, from which the tab shows them again.
 */
public class NavigatorTab extends Tab
{
  /**
   * The list given to the constructor; each element is cast to Property when the combo is filled.
   */
  Vector m_propertyList = null;
  /**
   * Saved name and value, both empty until populateExistingValue runs after jbInit. The combo
   * listeners restore the saved value only when this name is selected.
   */
  String m_OldPropertyName = "";
  String m_OldPropertyValue = "";

  public NavigatorTab(Vector propertyList)
  {
   
    super("dialog_filter");
    m_propertyList = propertyList;
    jbInit();
    populateExistingValue();
  }

  /**
   * Appends one combo item per property, so each call adds more items. The first item added to an
   * empty combo becomes selected, then the name kept from the last save when it is listed, and the
   * selection listeners fill the value field.
   */
  public void populateFromPreferences()
  {
    int size = m_propertyList.size();
    for(int i=0;i<size;i++) {
      Property p = (Property)m_propertyList.get(i);
        System.out.println("================= Object property = " + p);
      filterPropertyName.addItem(p.getName());
    }
    filterPropertyName.setSelectedItem(m_OldPropertyName);
  }

  /**
   * Reads both saved values. It runs after jbInit, so any selection events during building compare
   * against empty strings.
   */
  public void populateExistingValue() 
  {
     m_OldPropertyName = 
      PreferencesManager.getInstance().getPreference("navigator.filter_property_name");
     m_OldPropertyValue = 
      PreferencesManager.getInstance().getPreference("navigator.filter_property_value");
      
  }

  /**
   * Applies mode, name and value to AwmFrame and stores the name and value, then calls
   * filtersChange once all of them are set. Saving runs whether or not filtering is on, and the
   * result is null.
   */
  public PreferenceChangeEvent savePreferences()
  {
    PreferenceChangeEvent pce = null;
                
    AwmFrame.getInstance().setFilteringMode(m_Filtering);
    String filter_property_name = (String)filterPropertyName.getSelectedItem();
    AwmFrame.getInstance().setFilterName(filter_property_name);

    String filter_property_value = filterPropertyValueTextField.getText();
    AwmFrame.getInstance().setFilterValue(filter_property_value);
    PreferencesManager.getInstance().setPreference(PreferencesManager.FILTER_PROPERTY_NAME, filter_property_name);
    PreferencesManager.getInstance().setPreference(PreferencesManager.FILTER_PROPERTY_VALUE, filter_property_value);
    
    AwmFrame.getInstance().getNavigator().filtersChange();
    
   
    
    return pce;
  }

  private MultiLineLabel filterPropertyNameLabel = new MultiLineLabel();
  private JComboBox filterPropertyName = new JComboBox();
  private MultiLineLabel filterPropertyValueLabel = new MultiLineLabel();
  private JTextField filterPropertyValueTextField = new JTextField();
  private JCheckBox m_disableFiltering = new JCheckBox();
  private JLabel filterLabel = new JLabel();
  private void jbInit()
  {
    this.setLayout(new GridBagLayout());
    filterPropertyNameLabel.setText
      (ResourceUtils.getString ("PREFERENCES_DIALOG.TAB.NAVIGATOR.FILTER.LABEL.NAME"));
    filterPropertyValueLabel.setText
      (ResourceUtils.getString ("PREFERENCES_DIALOG.TAB.NAVIGATOR.FILTER.LABEL.VALUE"));
    m_disableFiltering.setText
      (ResourceUtils.getString ("PREFERENCES_DIALOG.TAB.NAVIGATOR.FILTER.SETTING"));

    // Checked means filtering is on, matching m_Filtering. Each click flips that flag and enables
    // or disables both filter fields to match.
    m_disableFiltering.setSelected(AwmFrame.getInstance().getFilteringMode());
    m_disableFiltering.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent e) {
                 m_Filtering = !m_Filtering;
                 filterPropertyName.setEnabled(m_Filtering);
                 filterPropertyValueTextField.setEnabled(m_Filtering);
             }
    });
    JPanel jp = new JPanel();
    jp.setBorder
      (new TitledBorder
        (ResourceUtils.getString ("PREFERENCES_DIALOG.TAB.NAVIGATOR.FILTER.BORDER.TITLE")));
    jp.setLayout(new GridBagLayout());
    GridBagConstraints cons = new GridBagConstraints();
       
    cons.gridx = 0;
    cons.gridy = 0;
    cons.gridwidth = 1;
    cons.gridheight = 1;
    cons.weightx = 0.0;
    cons.weighty = 0.0;
    cons.fill = GridBagConstraints.NONE;
    cons.anchor = GridBagConstraints.NORTHWEST;
    cons.insets = new Insets(15,5,0,5);
    jp.add(filterPropertyNameLabel, cons );

    cons.gridx++;
    cons.weightx = 1.0;
    cons.fill = GridBagConstraints.HORIZONTAL;
    jp.add(filterPropertyName, cons );
    // Picking the saved name restores its saved value, and any other name clears the field. For
    // example, with saved name A and value x, choosing A shows x and choosing B shows empty text.
    // The item listener below does the same for item events.
    filterPropertyName.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String  pName = 
                    (String)((JComboBox)e.getSource()).getSelectedItem();
                if ( pName.equals(m_OldPropertyName))
                    filterPropertyValueTextField.setText
                        (m_OldPropertyValue);
                else 
                    filterPropertyValueTextField.setText("");
            }
        });
  filterPropertyName.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
              String  pName = 
                  (String)((JComboBox)e.getSource()).getSelectedItem();
              if ( pName.equals(m_OldPropertyName))
                  filterPropertyValueTextField.setText
                      (m_OldPropertyValue);
              else 
                  filterPropertyValueTextField.setText("");
          }
      });
    cons.gridx = 0;
    cons.gridy = 1;
    cons.weightx = 0.0;
    cons.fill = GridBagConstraints.NONE;
    cons.insets = new Insets(10,5,5,5);

    jp.add(filterPropertyValueLabel, cons );

    cons.gridx++;
    cons.weightx = 1.0;

    cons.fill = GridBagConstraints.HORIZONTAL;

    jp.add(filterPropertyValueTextField, cons );


    // Row 4 follows rows 0 and 1, and GridBagLayout gives the empty rows 2 and 3 no height. Weight
    // 1.0 carries over from the value field.
    cons.gridx = 0;
    cons.gridy = 4;
    cons.fill = GridBagConstraints.HORIZONTAL;
    jp.add(m_disableFiltering, cons);
    // Read only at build time; from here on, the checkbox listener keeps it in step.
    m_Filtering = AwmFrame.getInstance().getFilteringMode();
    System.out.println("Filtering = " + m_Filtering);

    System.out.println("Filtering On Item = " + AwmFrame.getInstance().getFilterName());

    filterPropertyName.setEnabled(m_Filtering);
    filterPropertyValueTextField.setEnabled(m_Filtering);
    // The current-filter label is added only if filtering was on when the tab was built. It uses
    // AwmFrame's filter name and value as arguments 0 and 1.
    if ( m_Filtering ) {
        String msg = MessageFormat.format( ResourceUtils.getString("PREFERENCES_DIALOG.TAB.NAVIGATOR.FILTER.CURRENT"), new Object[] {
                AwmFrame.getInstance().getFilterName(),
                AwmFrame.getInstance().getFilterValue() } ); 
        filterLabel.setText( msg );
        cons.gridx = 0;
        cons.gridy = 5;
        cons.fill = GridBagConstraints.HORIZONTAL;
        cons.anchor = GridBagConstraints.CENTER;
        jp.add(filterLabel, cons);

    }

    cons.gridx = 0;
    cons.gridy = 0;
    cons.gridwidth = 1;
    cons.gridheight = 1;
    cons.weightx = 1.0;
    cons.weighty = 0.0;
    cons.fill = GridBagConstraints.HORIZONTAL;
    cons.anchor = GridBagConstraints.NORTHWEST;
    cons.insets = new Insets(0,0,0,0);
    this.add(jp, cons );

    // Now add a dummy panel to fill out space
    cons.weighty = 1.0;
    cons.fill = GridBagConstraints.BOTH;
    this.add(new JPanel(), cons );
  }

    boolean m_Filtering;
    /**
     * Blocks saving only when filtering is on and the value is empty; the property name is not
     * checked. For example, filtering on with a blank value returns the error, while filtering off
     * with a blank value returns null.
     */
    public ValidationError validateFields()
    {
        ValidationError errMsg = null;
        if ( !m_Filtering )
            return null;
        


        if ( filterPropertyValueTextField != null &&
             filterPropertyValueTextField.getText().length() == 0) {
            
            String errorMessage = 
                ResourceUtils.getString ("PREFERENCES_DIALOG.TAB.NAVIGATOR.FILTER.ERROR" );
             
            return new ValidationError(null, errorMessage, null, null);
        }
        return errMsg;
    }
}
