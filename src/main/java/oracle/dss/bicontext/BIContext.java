package oracle.dss.bicontext;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.naming.Name;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;

import oracle.dss.util.persistence.Persistable;

/** this interface BIContext suppresses the JNDI interface
 * It has to obey the JNDI interface
 * <P>private Hashtable m_environment = new Hashtable(11);
 * <P>private String curUser = null;
 * <P>m_environment.put(Context.INITIAL_CONTEXT_FACTORY, "oracle.dss.bicontext.BIContextFactory");
 * <P>m_environment.put(Context.PROVIDER_URL, "ldap://localhost:1375");
 * <P> m_environment.put(Context.SECURITY_AUTHENTICATION, "simple");
 * <P> m_environment.put(Context.SECURITY_PRINCIPAL, userID);
 * <P> m_environment.put(Context.SECURITY_CREDENTIALS, pwd);
 * <P> DirContext m_dirCtx = (DirContext) new InitialDirContext(m_environment);
 */

public interface BIContext extends DirContext
{
  /**
   * Reconnects with the original BI Context.
   *
   * @exception NamingException if the login fails
   */
  public void refresh() throws NamingException;

  /**
   * Returns an ACL (Access Control List) interface.
   *
   * @return the ACL object for this BIContext
   * @exception NamingException if it somehow fails
   */
  public Acl getAcl() throws NamingException;

  /**
   * Moves the item to the destination context, without specifying the name of the
   * new item because the new item in the destination will have the exact name
   * as the source item.
   * For example, to move Fred out of an Investment folder and into a User Important folder
   * context.move("Fred", newContext);
   *
   * @param name the name of the source object
   * @param newContext the destination DirContext
   * @exception NamingException, if it somehow fails
   */
  public void move(Name name, javax.naming.directory.DirContext newContext) throws NamingException;


  /**
   * Moves the item to the destination context, without specifying the name of the
   * new item because the new item in the destination will have the exact name
   * as the source item.
   * For example, to move Fred out of an Investment folder and into a User Important folder
   * context.move("Fred", newContext);
   *
   * @param name the name of the source object
   * @param newContext the destination DirContext
   * @exception NamingException, if it somehow fails
   */
  public void move(String name, javax.naming.directory.DirContext newContext) throws NamingException;   
  
  /**
   * Copies the item to the destination context.
   * For example, to copy Fred to a "Virtual" folder and rename the item to Barney
   * context.copy("Fred", newContext, "Barney");
   *
   * @param name the name of the source object
   * @param newContext the destination DirContext
   * @param newName the name of the new object
   * @param permission the permission the current user has on the copied item
   * @exception NamingException, if it somehow fails
   */
  public void copy(Name name, javax.naming.directory.DirContext newContext, Name newName, int permission)
    throws NamingException;


  /**
   * Copies the item to the destination context.
   * For example, to copy Fred to a "Virtual" folder and rename the item to Barney
   * context.copy("Fred", newContext, "Barney");
   *
   * @param name the name of the source object
   * @param newContext the destination DirContext
   * @param newName the name of the new object
   * @param permission permission the current user has on the copied item
   * @exception NamingException, if it somehow fails
   */
  public void copy(String name, javax.naming.directory.DirContext newContext, String newName, int permission)
    throws NamingException;

  /**
   * Searches objects which satisfy the matchingAttributes relative to the current context.
   *
   * All attributes except Label, ObjectType could be in the filter.
   * They specify the threshhold for searching. So it will not search objects whose
   * attribute is lower than the threshhold. For example, if the matchingAttributes
   * includes Privilege="4", then it will not search objects whose Privilege is "2"
   * or "1".
   * The filter to match only ObjectName or only Label is: *Fred*
   * The filter to match either the ObjectName or the Label is Fred
   * Name and Label are the OR condition.
   *
   * @param name the name of the context to search
   * @param matchingAttributes the attributes to search for
   * @param cons the search controls
   * @return a NamingEnumeration object containing a group of BISearchResult objects
   * @exception SizeLimitExceededException if too many objects returned for this filter
   * @exception NamingException, if it somehow fails
   */
  public NamingEnumeration search(String name, Attributes matchingAttributes,SearchControls cons) throws NamingException;

  /**
   * Searches objects which satisfy the matchingAttributes relative to the current context.
   *
   * All attributes except Label, ObjectType could be in the filter.
   * They specify the threshhold for searching. So it will not search objects whose
   * attribute is lower than the threshhold. For example, if the matchingAttributes
   * includes Privilege="4", then it will not search objects whose Privilege is "2"
   * or "1".
   * The filter to match only ObjectName or only Label is: *Fred*
   * The filter to match either the ObjectName or the Label is Fred
   * Name and Label are the OR condition.
   *
   * @param name the name of the context to search
   * @param matchingAttributes the attributes to search for
   * @param cons the search controls
   * @return a NamingEnumeration object containing a group of BISearchResult objects
   * @exception SizeLimitExceededException if too many objects returned for this filter
   * @exception NamingException, if it somehow fails
   */
  public NamingEnumeration search(Name name, Attributes matchingAttributes,SearchControls cons) throws NamingException;

  /**
   * Like DirContext, each operation here comes in a String form and a Name form. Both forms of a
   * pair need to behave alike.
   */
  public Object lookup(String name,Persistable p)throws NamingException;
  public Object lookup(Name name,Persistable p)throws NamingException;
  public Object lookup(String name,Persistable p,Hashtable env)throws NamingException;
  public Object lookup(Name name,Persistable p,Hashtable env)throws NamingException;

  public Locale getLocale();
  public void setLocale(Locale locale);

  //
  // Functions calls resolve using the in parameter
  public boolean addEntries(Name name, Vector entries,boolean dummyparam1, boolean dummyparam2)throws NamingException;
  public boolean addEntries(String name, Vector entries,boolean dummyparam1, boolean dummyparam2)throws NamingException;
  public boolean removeEntries(Name name, Vector entries,boolean dummyparam1, boolean dummyparam2)throws NamingException;
  public boolean removeEntries(String name, Vector entries,boolean dummyparam1, boolean dummyparam2)throws NamingException;
  /**
   * setEntries takes the same flat layout but has no counterpart in Acl.
   */
  public boolean setEntries(Name name, Vector entries,boolean dummyparam1, boolean dummyparam2)throws NamingException;
  public boolean setEntries(String name, Vector entries,boolean dummyparam1, boolean dummyparam2)throws NamingException;
  /**
   * The Vector returned is flat, in the form shown for Acl.entries, such as "SYSTEM",
   * "read/write", true and so on. Read it in groups of three.
   */
  public Vector entries(Name name) throws NamingException;
  public Vector entries(String name) throws NamingException;

  public Vector getAllUsers() throws NamingException;
  public Privilege getPrivilege(Name name) throws NamingException;
  public Privilege getPrivilege(String name) throws NamingException;
  /**
   * This returns a plain boolean and throws no checked exception, so callers cannot tell an
   * unsupported feature from a failed check.
   */
  public boolean getFeature(String featureSyntactic);

	/**
	 * These extend the DirContext bind forms with a criteria table. Under the JNDI contract, bind
	 * fails if the name is already bound, while rebind replaces the existing binding.
	 */
	public void bind(String name, Object obj, Attributes attrs, Hashtable criteria) 
      throws NamingException;
  public void bind(Name name, Object obj, Attributes attrs, Hashtable criteria) 
      throws NamingException;
	public void rebind(String name, Object obj, Attributes attrs, Hashtable criteria) 
      throws NamingException;
  public void rebind(Name name, Object obj, Attributes attrs, Hashtable criteria) 
      throws NamingException;
}
