package oracle.AWXML;

/**
 * The MappingGroup Class is an abstract base class for other 
 * objects.
 */
public abstract class MappingGroup extends BaseObject
{
	/**
	 * Protected Constructor.
	 * Only public to descendants
	 */
	protected
	MappingGroup()
	{

	}
	/**
	 * Public Constructor
	 * @param MyOwner 
	 */
	public MappingGroup(BaseObject MyOwner)
	{
		super(MyOwner);
	}
	/**
	 * Routine for writing this objects XML receipe.
	 * @return String containing the XML
	 */
	public String WriteToXML()
	{
		String txt = null;
 		// Unlike the other elements, no indent, no newline and no empty-element form are used
 		// here. The end tag is always written.
 		txt = WriteElementStart("MappingGroup");
 		txt = txt + WriteAttributesToXML();
 		txt = txt + WriteContentsToXML();
 		txt = txt + WriteElementEndTag("MappingGroup");	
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
	 * Writes the contents of the object
	 * @return String containing the contents of the object.
	 */
	public String WriteContentsToXML()
	{
		String txt=null;
		txt = super.WriteContentsToXML();
		return txt;
	}

   /**
   * Delete this object from the database described by BaseObject.connection
   * @param AWConnection connection, handle to the database
   * @return String message resulting from the DELETE command
   */
   public String Delete(AWConnection connection)
   {
   		String Status="success";
   		String command= "call delete_mapping_group(" + quoteValue(getId()) + "," + AWConnection.CommitMode + ")";
		 connection.executeCommand(command);
		 m_listResults = connection.getResults();
		 m_commandResults = m_listResults[0];
		 m_commandResultText = m_listResults[1];
		 int cmdStatus = new Integer(m_commandResults).intValue();
		 if (cmdStatus < 0)
		 {
			// The error code depends on the subclass: DimensionMapGroup reports 400000, and every
			// other group reports 500000.
			if (this instanceof DimensionMapGroup)
				throw new AWException("AWXML-ERR-NUM-400000", new Object[]{this.getId(),m_commandResultText});
			else
				throw new AWException("AWXML-ERR-NUM-500000", new Object[]{this.getId(),m_commandResultText});
				}
   		// The returned text is always success. Failures surface only as AWException.
   		return Status;
   }

}
