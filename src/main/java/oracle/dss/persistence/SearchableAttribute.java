package oracle.dss.persistence;

import java.util.Date;

/**
 * SearchableAttribute is a subclass of ApplicationAttribute and is used with 
 * SearchableAttributes subclasses to specify application specific searchable attributes.
 * <p>Application specific searchable attributes can be used when either searching or defining searchable folders.
 * 
 */
public class SearchableAttribute extends ApplicationAttribute
{

	/**
	 * Set only by the constructors, so the scope is fixed for the life of the object. It is stored
	 * as given, and null or empty strings are accepted.
	 */
	private String m_scope = null;
	/**
	 * Stays null until setScopeAlias is called. getShortScope returns this field, not a value
	 * derived from m_scope.
	 */
	private String m_scopeAlias = null;

	/**
	 * Constructor that takes in the attribute name and the scope of the searchable attribute.
	 * <p>Applications can use the searchable folder scope as a additional distinguishing field
	 * when querying for the filtered options associated with a searchable folder. In the case
     * where the application needs to filter the options based on a specific attribute value,
	 * the application could use the scope of the searchable folder to refine the query.
	 * The scope string is also saved/restored with the associated folder.
	 * 
	 * @param name The attribute name
	 * @param scope The attribute scope
	 */
	public SearchableAttribute(String name, String scope)
	{
		// Only the name goes to the superclass; the scope is kept here and never passed up.
		super(name);
		// Every constructor ends by storing the scope, so getScope returns it whichever value type
		// was used.
		m_scope = scope;
	}

	/**
	 * Constructor that takes in the attribute name, the attribute contents, and the scope of the searchable attribute.
	 * <p>Applications can use the searchable folder scope as a additional distinguishing field
	 * when querying for the filtered options associated with a searchable folder. In the case
     * where the application needs to filter the options based on a specific attribute value,
	 * the application could use the scope of the searchable folder to refine the query.
	 * The scope string is also saved/restored with the associated folder.
	 * 
	 * @param name The attribute name
	 * @param attrbyte The attribute value
	 * @param scope The attribute scope
	 */
	public SearchableAttribute(String name, Byte attrbyte, String scope)
	{
		// With several boxed overloads, the static type of the value picks the constructor. A byte
		// needs a cast, as in (byte)5, because the literal 5 is an int and selects the Integer
		// form.
		super(name, attrbyte);
		m_scope = scope;
	}

	/**
	 * Constructor that takes in the attribute name, the attribute contents, and the scope of the searchable attribute.
	 * <p>Applications can use the searchable folder scope as a additional distinguishing field
	 * when querying for the filtered options associated with a searchable folder. In the case
     * where the application needs to filter the options based on a specific attribute value,
	 * the application could use the scope of the searchable folder to refine the query.
	 * The scope string is also saved/restored with the associated folder.
	 * 
	 * @param name The attribute name
	 * @param attrchar The attribute value
	 * @param scope The attribute scope
	 */
	public SearchableAttribute(String name, Character attrchar, String scope)
	{
		// A char such as 'x' lands here, while the one-letter string "x" selects the String form.
		super(name, attrchar);
		m_scope = scope;
	}

	/**
	 * Constructor that takes in the attribute name, the attribute contents, and the scope of the searchable attribute.
	 * <p>Applications can use the searchable folder scope as a additional distinguishing field
	 * when querying for the filtered options associated with a searchable folder. In the case
     * where the application needs to filter the options based on a specific attribute value,
	 * the application could use the scope of the searchable folder to refine the query.
	 * The scope string is also saved/restored with the associated folder.
	 * 
	 * @param name The attribute name
	 * @param attrdouble The attribute value
	 * @param scope The attribute scope
	 */
	public SearchableAttribute(String name, Double attrdouble, String scope)
	{
		// A double literal such as 1.5 boxes to Double and lands here; it never reaches the Float
		// form.
		super(name, attrdouble);
		m_scope = scope;
	}

	/**
	 * Constructor that takes in the attribute name, the attribute contents, and the scope of the searchable attribute.
	 * <p>Applications can use the searchable folder scope as a additional distinguishing field
	 * when querying for the filtered options associated with a searchable folder. In the case
     * where the application needs to filter the options based on a specific attribute value,
	 * the application could use the scope of the searchable folder to refine the query.
	 * The scope string is also saved/restored with the associated folder.
	 * 
	 * @param name The attribute name
	 * @param attrfloat The attribute value
	 * @param scope The attribute scope
	 */
	public SearchableAttribute(String name, Float attrfloat, String scope)
	{
		// Needs a float value, as in 1.5f; a plain 1.5 selects the Double form.
		super(name, attrfloat);
		m_scope = scope;
	}

	/**
	 * Constructor that takes in the attribute name, the attribute contents , and the scope of the searchable attribute.
	 * <p>Applications can use the searchable folder scope as a additional distinguishing field
	 * when querying for the filtered options associated with a searchable folder. In the case
     * where the application needs to filter the options based on a specific attribute value,
	 * the application could use the scope of the searchable folder to refine the query.
	 * The scope string is also saved/restored with the associated folder.
	 * 
	 * @param name The attribute name
	 * @param attrint The attribute value
	 * @param scope The attribute scope
	 */
	public SearchableAttribute(String name, Integer attrint, String scope)
	{
		// An int literal such as 5 lands here, not in the Short or Long forms, since an int boxes
		// only to Integer.
		super(name, attrint);
		m_scope = scope;
	}

	/**
	 * Constructor that takes in the attribute name, the attribute contents, and the scope of the searchable attribute.
	 * <p>Applications can use the searchable folder scope as a additional distinguishing field
	 * when querying for the filtered options associated with a searchable folder. In the case
     * where the application needs to filter the options based on a specific attribute value,
	 * the application could use the scope of the searchable folder to refine the query.
	 * The scope string is also saved/restored with the associated folder.
	 * 
	 * @param name The attribute name
	 * @param attrshort The attribute value
	 * @param scope The attribute scope
	 */
	public SearchableAttribute(String name, Short attrshort, String scope)
	{
		// A short value needs a cast, as in (short)5; without it the Integer form is chosen.
		super(name, attrshort);
		m_scope = scope;
	}

	/**
	 * Constructor that takes in the attribute name, the attribute contents, and the scope of the searchable attribute.
	 * <p>Applications can use the searchable folder scope as a additional distinguishing field
	 * when querying for the filtered options associated with a searchable folder. In the case
     * where the application needs to filter the options based on a specific attribute value,
	 * the application could use the scope of the searchable folder to refine the query.
	 * The scope string is also saved/restored with the associated folder.
	 * 
	 * @param name The attribute name
	 * @param attrbool The attribute value
	 * @param scope The attribute scope
	 */
	public SearchableAttribute(String name, Boolean attrbool, String scope)
	{
		// true, false or a Boolean selects this form.
		super(name, attrbool);
		m_scope = scope;
	}

	/**
	 * Constructor that takes in the attribute name, the attribute contents, and the scope of the searchable attribute.
	 * <p>Applications can use the searchable folder scope as a additional distinguishing field
	 * when querying for the filtered options associated with a searchable folder. In the case
     * where the application needs to filter the options based on a specific attribute value,
	 * the application could use the scope of the searchable folder to refine the query.
	 * The scope string is also saved/restored with the associated folder.
	 * 
	 * @param name The attribute name
	 * @param attrstr The attribute value
	 * @param scope The attribute scope
	 */
	public SearchableAttribute(String name, String attrstr, String scope)
	{
		// A bare null value matches several of these constructors and does not compile; a cast
		// such as (String)null chooses this one.
		super(name, attrstr);
		m_scope = scope;
	}

	/**
	 * Constructor that takes in the attribute name, the attribute contents, and the scope of the searchable attribute.
	 * <p>Applications can use the searchable folder scope as a additional distinguishing field
	 * when querying for the filtered options associated with a searchable folder. In the case
     * where the application needs to filter the options based on a specific attribute value,
	 * the application could use the scope of the searchable folder to refine the query.
	 * The scope string is also saved/restored with the associated folder.
	 * 
	 * @param name The attribute name
	 * @param attrdate The attribute value
	 * @param scope The attribute scope
	 */
	public SearchableAttribute(String name, Date attrdate, String scope)
	{
		// Subclasses of java.util.Date, such as java.sql.Timestamp, also resolve to this form.
		super(name, attrdate);
		m_scope = scope;
	}

	/**
	 * Constructor that takes in the attribute name, the attribute contents, and the scope of the searchable attribute.
	 * <p>Applications can use the searchable folder scope as a additional distinguishing field
	 * when querying for the filtered options associated with a searchable folder. In the case
     * where the application needs to filter the options based on a specific attribute value,
	 * the application could use the scope of the searchable folder to refine the query.
	 * The scope string is also saved/restored with the associated folder.
	 * 
	 * @param name The attribute name
	 * @param attrlong The attribute value
	 * @param scope The attribute scope
	 */
	public SearchableAttribute(String name, Long attrlong, String scope)
	{
		// Needs a long value, as in 5L; the literal 5 selects the Integer form.
		super(name, attrlong);
		m_scope = scope;
	}

	/**
	 * Get the scope String for this attribute.
	 * @return The scope of the searchable attribute.
	 */
	public String getScope() { return m_scope; }

	/**
	 * Set the short scope String for this attribute.
	 * @param shortScope The short scope.
	 * 
	 */
	public void setScopeAlias(String shortScope) { m_scopeAlias = shortScope; }

	/**
	 * Get the short scope String for this attribute.
	 * @return The short scope for this attribute.
	 * 
	 */
	public String getShortScope() { return m_scopeAlias; }
}
