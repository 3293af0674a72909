package oracle.dss.xmlpublish.common;

import java.util.HashMap;

/**
 * Keeper of all RTF template objects.
 * <br>
 * Templates are stored here under a unique ID so they can be
 * referenced and used by other objects.
 *
 */
public class TemplateManager 
{
	private ApplicationContext m_context;
	private HashMap            m_docs;
	/**
	 * The counter starts at 0, so the first ID is "0". Both register methods share it, so their
	 * IDs never collide.
	 */
	private int                m_counter;

	public TemplateManager(ApplicationContext context)
	{
		m_context = context;

		// 10 is only the initial capacity. The map grows as needed.
		m_docs = new HashMap(10);
	}

	/**
	 * Registers an RTF template
	 *
	 * @param  path associated with RTF template to register
	 * @return unique ID associated with RTF template that was registered
	 */
	public String registerDocument(String path)
	{
		String id = String.valueOf(m_counter);
		Template doc = new Template(m_context);
		       doc.setLocalPathName(path);

		m_docs.put(id, doc);
		m_counter++;
		
		m_context.getLogger().log("Returning ID: " + id);

		return id;
	}

	/**
	 * Registers an Template object
	 *
	 * @param  oTemplate
	 * @return String unique ID associated with template registered
	 */
	
	public String registerTemplate(Template oTemplate)
	{
		String strID = String.valueOf(m_counter);
		
		m_docs.put(strID, oTemplate);

		m_counter++;
		m_context.getLogger().log("Returning ID: " + strID);

		return strID;
	}

	/**
	 * This stores under the caller's ID and leaves the counter alone. If that ID is a number the
	 * counter later reaches, a later register call replaces this entry.
	 */
	public void registerExistingTemplate(String strID, Template oTemplate)
	{
		m_docs.put(strID, oTemplate);
	}

	/**
	 * An unknown ID returns null.
	 */
	public Template getTemplate(String id)
	{
		return (Template)m_docs.get(id);
	}
}
