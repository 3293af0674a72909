package oracle.AWXML;

/**
 * The Index Class models the Index element of the
 * AWXML DTD.  An Index object describes the index that exists on a particular Attribute object.
 */
public class Index extends BaseObject
{
	/**
	 * Reference to the Attribute object that is indexed.
	 */
	private Attribute m_attribute;
	
	/**
	 * Protected constructor.
	 * Not callable by outside methods.
	 */
	protected Index()
	{
		
	}
	
	/**
	 * Public Constructor
	 * @param makeFriends BaseObject to make friends with.
	 */
	public Index(BaseObject makeFriends)
	{
		super(makeFriends);
		
	}
	public void setAttribute(Attribute iAttribute)
	{
		this.m_attribute = iAttribute;
	}
	
	public Attribute getAttribute()
	{
		return this.m_attribute;
	}
	
	/**
	 * Method to get XML receipe for this object
	 * @return String containing this object's XML
	 */
	public String WriteToXML()
	{
		String txt = null;
 					//Add the <Index> tag
 					txt = TAB()+WriteElementStart("Index");
 					//Add the "id" attribute
 					txt = txt + WriteAttributesToXML();

					s_Indent++;
					String contents = WriteContentsToXML();
					s_Indent--;

					if (contents == null)
			      {
						txt = txt +  s_EndElementTag + s_NEWLINE;
 			      }
			      else
 			      {	txt = txt + s_EndTag + s_NEWLINE;
            	txt = txt + contents;
            	txt = txt + TAB() + WriteElementEndTag("Index") + s_NEWLINE;
            }
         return txt;
	}
	/**
	 * Writes the attributes of the object
	 * @return String containing the attributes of the object.
	 */
	public String WriteAttributesToXML()
	{
		String txt = null;
		txt = super.WriteAttributesToXML();
		return txt;
	}
	
	/**
	 * Actual method called to write out Index into AWXML format
	 * @return String containing the properly formatted Index element.
	 */
	public String WriteContentsToXML()
	{
		// Indent is raised again here on top of the raise in WriteToXML, so the Attribute
		// reference sits one level deeper than WriteToXML alone would place it.
		s_Indent++; //Increase the TAB indent level allowing this object to write contents by default.
		String txt = null;
		txt = super.WriteContentsToXML();
		if (txt == null) //If the object has no children, other than ones inherited then we write them here, indented to the level of this object.
		{
			// The Attribute reference is written only when the base class produced no contents.
			// m_attribute must then be set.
			txt = WriteAsIDRef("Attribute",this.m_attribute.getId());	
		}
		s_Indent--;	
		return txt;
	}

   /** 
    * Creates the index on the referenced Attribute object.
    *
    * @param AWConnection the connection handle to the AW/SQ database.
    * @return String command results
    */
   public String Create(AWConnection connection)
   {
   		String commandResults = "Success";
   		String command;
   		// Without an attribute no command is sent.
   		if (this.m_attribute == null)
   			throw new AWException("Attribute not supplied for index");
   		command = "call create_attribute_index("
		          + quoteValue(this.m_attribute.getId()) + ","
		          + AWConnection.CommitMode + ")";
		connection.executeCommand(command);
		this.m_listResults = connection.getResults();
		this.m_commandResults = m_listResults[0];
		this.m_commandResultText = m_listResults[1];
		// A negative first result field throws AWException 900015. Otherwise the fixed text
		// Success is returned.
		int status = new Integer(m_commandResults).intValue();
		if (status < 0)
			throw new AWException("AWXML-ERR-NUM-900015", new Object[]{this.getId(),m_commandResultText});
    	return commandResults;
   }
   
   /**
    * Delete this object and any of its sub-objects from the database described by BaseObject.connection
    * @param AWConnection connection which we use to interact with the database
    *
    * @return a String value indicating success
    */
   public String Delete(AWConnection connection)
   {
   		String commandResults = "Success";
   		// m_attribute must be set, as its id names the index to drop.
   		connection.executeCommand("call delete_attribute_index("
		                             + quoteValue(this.m_attribute.getId()) + ","
		                             + AWConnection.CommitMode + ")");
   		this.m_listResults = connection.getResults();
	   	this.m_commandResults = m_listResults[0];
   		this.m_commandResultText = m_listResults[1];
		int status = new Integer(m_commandResults).intValue();
		if (status < 0)
			throw new AWException("AWXML-ERR-NUM-900016", new Object[]{this.getId(),m_commandResultText});
   		// The owner is detached only after the database reports success, and it must be a
   		// Dimension.
   		if (m_owner != null)
   			((Dimension)m_owner).removeIndex(this);
   		return commandResults;
   }
   
	public String Alter(AWConnection connection)
	{
		// Alter always throws for indexes.
		throw (new AWFunctionNotSupported("Alter not supported on this object"));
	}

}
