/*
 * Renders combo box entries for privilege values, replacing each of five known privileges with a
 * localized label from the UI text bundle for the locale last set on the renderer. setLocale
 * stores that locale and also passes it to the superclass. Other values, and privileges matching
 * none of the five, keep the default text.
 */
package oracle.dss.persistence.gui;

import java.awt.Component;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import oracle.dss.bicontext.Privilege;

class PrivilegeComboBoxRenderer extends DefaultListCellRenderer
{   
	/**
	 * Stays null until setLocale is called, and is passed unchanged to the bundle lookup.
	 */
	Locale locale = null;
	
	/**
	 * <code>setLocale</code>
	 * @param locale java.util.Locale
	 */
	public void setLocale(Locale locale)
	{         
		this.locale = locale;
		super.setLocale(locale);             
	}
	
	/**
	 * <code>getListCellRendererComponent</code>
	 * @param list javax.swing.JList
	 * @param value java.lang.Object
	 * @param index int
	 * @param isSelected boolean
	 * @param cellHasFocus boolean
	 * @return java.awt.Component
	 */
	public Component getListCellRendererComponent(
									   JList list,
									   Object value,
									   int index,
									   boolean isSelected,
									   boolean cellHasFocus)
	{
		// Sets the default text, colors and selection look first, so the branches below only
		// replace the text.
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);          
	  
		// Fetched on every call, even when the value is not a Privilege.
		ResourceBundle uiTextBundle = PersistenceUtilities.getUITextBundle(this.locale);
		if (value instanceof Privilege)
		{
			Privilege privilege = (Privilege)value;
			if (privilege.equals(Privilege.LIST))
			{
				setText(uiTextBundle.getString("COMMON.LIST"));                   
			}
			else if (privilege.equals(Privilege.READ))
			{ 
				setText(uiTextBundle.getString("COMMON.READ"));
			}
			else if (privilege.equals(Privilege.WRITE))
			{                                                             
				setText(uiTextBundle.getString("COMMON.WRITE"));
			}
			else if (privilege.equals(Privilege.ADD_FOLDER))
			{                                                             
				setText(uiTextBundle.getString("COMMON.ADDFOLDER"));
			}
			else if (privilege.equals(Privilege.FULL_CONTROL))
			{                                                             
				setText(uiTextBundle.getString("COMMON.FULLCONTROL"));
			}                                                         
		}                          
		// The same renderer instance is returned for every cell, so its text changes on each call.
		return this;
	}
}
