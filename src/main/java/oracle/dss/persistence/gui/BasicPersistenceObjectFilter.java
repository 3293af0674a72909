package oracle.dss.persistence.gui;

import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.SearchControls;
import javax.swing.Icon;

import oracle.dss.bicontext.BISearchControls;
import oracle.dss.bicontext.BIShortcutFilter;

/**
 * Matches objects whose object_type is any given type or "Shortcut". BIShortcutFilter then narrows
 * the results to shortcuts that point at those types.
 */
public class BasicPersistenceObjectFilter implements PersistenceObjectFilter
{
	////////////////////////////
	// Private class variables
	////////////////////////////
	private String m_name;
	private Attributes m_attrs;
	private BISearchControls m_controls;
	
	////////////////////////////
	// Public methods
	////////////////////////////

	/**
	 * Filter on a single object type.
	 * @param objectType The object type to filter on.
	 * @param name The name to use in the combo box.
	 */
	public BasicPersistenceObjectFilter(String objectType, String name)
	{
		this(new String[] {objectType}, name);
	}

	/**
	 * Filter on a list of object types
	 * @param objectTypes the object types to filter on.
	 * @param name The name to display in the combo box.
	 */
	public BasicPersistenceObjectFilter(String[] objectTypes, String name)
	{
		// The first type seeds the attribute, so an empty or null array is rejected.
		if ((objectTypes == null) || (objectTypes.length == 0)) {
			throw new IllegalArgumentException();
		}

		m_name = name;

		// return the objects plus any shortcuts to that object
		BasicAttribute attribute = new BasicAttribute("object_type", objectTypes[0]);
		// Adds the remaining types. For example, {"A","B"} yields the values A, B and Shortcut.
		for (int i = 0; i < (objectTypes.length - 1); i++)
		{
			attribute.add(objectTypes[i + 1]);
		}
		attribute.add("Shortcut");

		m_attrs = new BasicAttributes();
		m_attrs.put(attribute);

		// use a combination of attribute matching and result filtering to narrow down the list
		m_controls = new BISearchControls();
		m_controls.setSearchScope(101);
		m_controls.setResultFilter(new BIShortcutFilter(objectTypes));
	}
	
	public String getDisplayText()
	{
		return m_name;
	}
	
	public Icon getDisplayIcon()
	{
		// No icon and no filter expression. Matching relies only on the attributes and search
		// controls.
		return null;
	}
	
	public String getFilterExpression()
	{
		return null;
	}
	
	public Attributes getMatchingAttributes()
	{
		return m_attrs;
	}
	
	public SearchControls getSearchControls()
	{
		return m_controls;
	}
	
}
