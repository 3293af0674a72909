package oracle.AWXML;

/**
 * Projects an attribute onto a hierarchy and level. Create and Delete do not build a separate
 * object; they switch the attribute's visibility on or off with set_attr_visible.
 */
public class AttributeProjection extends Attribute {
 
	private Attribute m_attribute;
	private Hierarchy m_hierarchy;
	private Level m_level;
 

	/** The constructor
	 * 
	 */
	protected AttributeProjection() {	
		super();		
	}
	
	public AttributeProjection(BaseObject templateObj){
		super(templateObj);			
	}

	public String WriteToXML() {
		String ret = null;

		ret = TAB() + WriteElementStart("AttributeProjection");
		ret += WriteAttributesToXML();
		s_Indent++;
		String contents = WriteContentsToXML();
		s_Indent--;
	
		if ( contents == null ) {
			ret += s_EndElementTag + s_NEWLINE;
		} else {
			ret += s_EndTag + s_NEWLINE;
			ret += contents;
			ret += TAB() + WriteElementEndTag("AttributeProjection") + s_NEWLINE;
		}
	
		return ret;
	}

	
	/** Writes out an AttributeProjection to attribute XML format
	 *
	 * @return a string in XML format of the object
	 */
	public String WriteAttributesToXML() {
		String ret = null;
		ret = super.WriteAttributesToXML();
		return ret;
	}

	
	public String WriteContentsToXML() {
		// This adds a second indent level on top of the one WriteToXML already adds. The level
		// must be decremented before returning, or all later output stays shifted.
		s_Indent++;
		String ret = super.WriteContentsToXML();
		if(m_attribute != null) {
			if(ret == null)
				ret = WriteAsIDRef("Attribute", m_attribute);
			else
				ret += WriteAsIDRef("Attribute", m_attribute);
		}
		if(m_level != null) {
			if(ret == null)
				ret = WriteAsIDRef("Level", m_level);
			else
				ret += WriteAsIDRef("Level", m_level);
		}
		if(m_hierarchy != null) {
			if(ret == null)
				ret = WriteAsIDRef("Hierarchy", m_hierarchy);
			else
				ret += WriteAsIDRef("Hierarchy", m_hierarchy);
		}
		s_Indent--;
		return ret;
	}

	/** sets the attribute
	 *
	 * @param attribute the attribute from which the attribute projection is based on
	 */
	public void setAttribute(Attribute attribute) {
		m_attribute = attribute;
	}

	/** gets the attribute
	 *
	 * @return attribute the attribute from which the attribute projection is based on
	 */
	public Attribute getAttribute() {
		return m_attribute;
	}
 
	/** sets the level
	 *
	 * @param level the level to which the attribute projection is associated with
	 */
	public void setLevel(Level level) {
		m_level = level;
	}

	/** gets the hierarchy
	 *
	 * @return the hierarchy to which the attribute projection is associated with
	 */
	public Hierarchy getHierarchy() {
		return m_hierarchy;
	}

	/** sets the hierarchy
	 *
	 * @param hierarchy the hierarchy of the parent of attribute projection
	 */
	public void setHierarchy(Hierarchy hierarchy) {
		m_hierarchy = hierarchy;
	}

	/** gets the level
	 *
	 * @return the level to which the attribute projection is associated with
	 */
	public Level getLevel() {
		return m_level;
	}

	public String Create(AWConnection connection ) {
		String returnVal = "Success";
        
        try {
            // Missing references are sent as the unquoted token NA, while references that are
            // present are quoted.
            String hierarchyName = "NA";
            String levelName = "NA";
            String attributeId = "NA";
            if(m_hierarchy != null)
                hierarchyName = quoteValue(m_hierarchy.getId());
            if(m_level != null)
                levelName = quoteValue(m_level.getId());
            if(m_attribute != null)
                attributeId = quoteValue(m_attribute.getId());
        
				connection.executeCommand("call set_attr_visible(" 
                                            + attributeId + ","
                                            + hierarchyName + "," 
                                            + levelName + ","
                                            + "YES" + ","
                                            + connection.CommitMode + ")");            
			
            m_listResults = connection.getResults();
            m_commandResults = m_listResults[0];
            m_commandResultText = m_listResults[1];
            if( Integer.valueOf(m_commandResults).intValue() < 0 ) {
                throw new AWException( 
                        "AWXML-ERR-NUM-215000", new Object[]{getId(), m_commandResultText} );	
            }
        }
        catch( Exception e ) {
            // The AWException thrown inside the try is caught here too and is rethrown under the
            // same code, carried as the cause.
            throw new AWException("AWXML-ERR-NUM-215000", new Object[]{getId()}, e);
        }
		return returnVal;
	}

	/** Form the call command to delete the object in an Analytic Workspace 
	 *
	 *  @param connection the connection to AW
	 * 
	 *  @return "Success" if the object is deleted.
	 */
	public String Delete(AWConnection connection ) {
		String returnVal = "Success";
		try{
			
            String hierarchyName = "NA";
            String levelName = "NA";
            String attributeId = "NA";
            if(m_hierarchy != null)
                hierarchyName = quoteValue(m_hierarchy.getId());
            if(m_level != null)
                levelName = quoteValue(m_level.getId());
            if(m_attribute != null)
                attributeId = quoteValue(m_attribute.getId());


		    connection.executeCommand("call set_attr_visible(" 
                                        + attributeId + ","
                                        + hierarchyName + "," 
                                        + levelName + ","
                                        + "NO" + ","
                                        + connection.CommitMode + ")");
			
			m_listResults = connection.getResults();
			m_commandResults = m_listResults[0];
			m_commandResultText = m_listResults[1];
			if( Integer.valueOf(m_commandResults).intValue() < 0 ) {
				throw new AWException( 
                        "AWXML-ERR-NUM-215001", new Object[]{getId(), m_commandResultText} );	
			}
		}catch(Exception e){
				throw new AWException("AWXML-ERR-NUM-215001", new Object[]{getId()}, e);
		}
        
		// The projection is detached only after the call succeeds. The owner must be an AWObject,
		// or the cast throws ClassCastException.
		if(m_owner != null)
			((AWObject)m_owner).removeAttributeProjection(this);
		return returnVal;
	}

	/** Altering an AttributeProjection is not supported.
	 * 
	 *  @param connection the connection to AW
	 *  @return never returns normally
	 */
	public String Alter(AWConnection connection) {
		// Always throws, so callers must not route projection changes through Alter.
		throw new AWFunctionNotSupported("Alter not supported on this object");
	}
}
