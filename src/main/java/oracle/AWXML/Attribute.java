package oracle.AWXML;

/**
 * An attribute of a dimension. When a dimension domain is set it is created and altered as a
 * relation to that dimension rather than with a data type. It serializes to XML and is created,
 * altered, deleted and renamed in the Analytic Workspace by call commands.
 */
public class Attribute extends BaseObject implements DerivedMeasureInput {

	/**  The data type of the Attribute ID,Text,NTEXT,Date,Datetime,Decimal,Integer,Boolean */
	private String m_dataType;
	private Boolean m_installAsRelation;
	private Dimension m_domain;
	private String m_classification;
    private boolean m_isDefaultOrder;
    private boolean m_isMultiLingual;

	/** The constructor
	 * 
	 */
	protected Attribute() {	
		super();
		m_dataType = "Text";
		m_installAsRelation = new Boolean(false);
		m_classification = "USER";
        m_isDefaultOrder = false;
        m_isMultiLingual = false;
	}

	/** The constructor
	 * 
	 * @param id the id of the attribute
	 */
	protected Attribute(String awAW, String id) {
		super(awAW, id);
		m_dataType = "Text";
		m_installAsRelation = new Boolean(false);
		m_classification = "USER";
	}

	public Attribute(BaseObject templateObj){
		super(templateObj);
		m_dataType = "Text";
		m_installAsRelation = new Boolean(false);
		m_classification = "USER";
        m_isDefaultOrder = false;
        m_isMultiLingual = false;
	}

    /** sets the dimension domain
    * 
    * @param domain the dimension domain
    */

    public void setDimensionDomain(Dimension domain)
    {
	    m_domain = domain;
    }

    /** gets the dimension domain
    * 
    * @return the dimension domain
    */
    
    public Dimension getDimensionDomain(){
       return m_domain;
    }

	/** for relations, sets whether to install as a relation
	 *
	 * @param installAsRelation the boolean value of install as relation
	 */
	public void setInstallAsRelation(Boolean installAsRelation) {
		m_installAsRelation = installAsRelation;
	}
	
	/** for relations, sets whether to install as a relation
	 *
	 * @return the boolean value of install as relation
	 */
	protected Boolean installAsRelation() {
		return m_installAsRelation;
	}

	/** sets the classification
	 *
	 * @param classification the classification
	 */
	public void setClassification(String classification) {
		// Accepts only the listed classifications, in any letter case, and stores the value with
		// the caller's casing. A null argument throws NullPointerException. The two description
		// classifications switch multilingual on, but choosing another classification later never
		// switches it off.
		if( classification.equalsIgnoreCase("DEFAULT_ORDER")
			  || classification.equalsIgnoreCase("END_DATE")
		    || classification.equalsIgnoreCase("TIME_SPAN")
			  || classification.equalsIgnoreCase("MEMBER_LONG_DESCRIPTION")
			  || classification.equalsIgnoreCase("MEMBER_SHORT_DESCRIPTION")
			  || classification.equalsIgnoreCase("MEMBER_VISIBLE")
			  || classification.equalsIgnoreCase("USER")) {
			m_classification = classification;
			if(m_classification.equalsIgnoreCase("MEMBER_LONG_DESCRIPTION") ||
			   m_classification.equalsIgnoreCase("MEMBER_SHORT_DESCRIPTION"))
			    m_isMultiLingual = true;
		} else {
			throw new AWException(	"AWXML-ERR-NUM-210002",
									new Object[]{getId(),classification});
		}
	}
	
	/** gets the classification
	 *
	 * @return the classification
	 */
	public String getClassification() {
		return m_classification;
	}


	/** sets the datatype, TEXT, NTEXT, DATETIME, DATE, INTEGER, DECIMAL, NUMBER, BOOLEAN
	 *
	 * @param dataType the data type
	 */
	public void setDataType(String dataType) {
		// Accepts only the listed type names, in any letter case, and keeps the caller's casing. A
		// null argument throws NullPointerException.
		if((dataType.equalsIgnoreCase("TEXT")) ||
				(dataType.equalsIgnoreCase("NTEXT")) ||
				(dataType.equalsIgnoreCase("ID")) ||
				(dataType.equalsIgnoreCase("INTEGER")) ||
				(dataType.equalsIgnoreCase("SHORTINTEGER")) ||
				(dataType.equalsIgnoreCase("LONGINTEGER")) ||
				(dataType.equalsIgnoreCase("DECIMAL")) ||
				(dataType.equalsIgnoreCase("SHORTDECIMAL")) ||
				(dataType.equalsIgnoreCase("SHORT")) ||
				(dataType.equalsIgnoreCase("LONG")) ||
				(dataType.equalsIgnoreCase("NUMBER")) ||
				(dataType.equalsIgnoreCase("BOOLEAN")) ||
				(dataType.equalsIgnoreCase("DATETIME")) ||
				(dataType.equalsIgnoreCase("DATE"))) {
			
			m_dataType = dataType;
		} else {
			throw new AWException(	"AWXML-ERR-NUM-210003",
									new Object[]{getId(),dataType});
		}
	}
	
	/** gets the datatype, TEXT, NTEXT, DATETIME, DATE, INTEGER, DECIMAL, NUMBER, BOOLEAN
	 *
	 * @return the data type
	 */
	public String getDataType() {
		return m_dataType;
	}

	/** Write Attribute to XML format
	 *
	 * @return the string in XML format
	 */
	public String WriteToXML() {
		String ret = null;
		ret = TAB() + WriteElementStart("Attribute");
		ret += WriteAttributesToXML();
		// Children are written one indent level deeper. The level must be restored before TAB()
		// writes the closing tag so that it lines up with the start tag.
		s_Indent++;
		String contents = WriteContentsToXML();
		s_Indent--;
		
		// Null contents means there are no child elements, so the element is closed with a
		// self-closing tag.
		if ( contents == null ) {
			ret += s_EndElementTag + s_NEWLINE;
		} else {
			ret += s_EndTag + s_NEWLINE;
			ret += contents;
			ret += TAB() + WriteElementEndTag("Attribute") + s_NEWLINE;
		}
		
		return ret;
	}
	
	/** Write the attributes to XML format
	 * 
	 * @return the string in XML format
	 */
	protected String WriteAttributesToXML() {
		String ret = null;
		ret = super.WriteAttributesToXML();
		ret += WriteAsAttribute("DataType", m_dataType);
		ret += WriteAsAttribute("Classification", m_classification);
		ret += WriteAsAttribute("InstallAsRelation", m_installAsRelation.toString());
        // IsDefaultOrder is always written, but IsMultiLingual is written only when true, so an
        // absent IsMultiLingual means false.
        ret += WriteAsAttribute("IsDefaultOrder", new Boolean(m_isDefaultOrder).toString());
		if(m_isMultiLingual)
		    ret += WriteAsAttribute("IsMultiLingual", new Boolean(m_isMultiLingual).toString());		    
		return ret;
	}
	
	/** Write the contents to the XML format
	 * 
	 * @return the string in XML format
	 */
	protected String WriteContentsToXML() {
		String ret = super.WriteContentsToXML();
		if(m_domain != null) {
			// The null check matters because concatenating onto a null String yields a literal
			// "null" prefix.
			if(ret == null)
				ret = WriteAsIDRef("DimensionDomain", m_domain);
			else
				ret += WriteAsIDRef("DimensionDomain", m_domain);			
		}
		return ret;
	}

    /** determines if an attribute is a default order attribute
     * 
     *  @return IsDefaultOrder 
     */
    
    public boolean isDefaultOrder ( ) {
        return m_isDefaultOrder;
    }
     
    /** sets or clears whether an attribute is a default order attribute
     * 
     *  @param <code>true</code> if the attribute is a default order 
     * attribute
     */
    
    public void setIsDefaultOrder ( boolean value ) {
        m_isDefaultOrder = value;
    }
     
    /** sets or clears whether an attribute is a default order attribute
     * 
     *  @param true if the attribute is a default order attribute
     */
     
    public void setIsDefaultOrder ( Boolean value ) {
        // A null Boolean throws NullPointerException on unboxing.
        m_isDefaultOrder = value.booleanValue();
    }

	/** Form the call command to create the object in an Analytic Workspace 
	 * 
	 *  @param the connection to use for creating this object
	 *  @return "Success" if the object is created.
	 */
	public String Create(AWConnection connection) {
        String domainName = null;
        String isMultiLingual = null;
		String cmd = "call create_attribute(";

		// Relation form: the sixth argument is the domain dimension id and the multilingual
		// argument is AWNULL, so the data type is not sent.
		if(m_domain != null) {
			domainName = "'RELATION'";
			isMultiLingual = AWNULL;
			cmd += quoteValue(getId()) + "," 
				+ quoteValue(m_shortName) + "," 
				+ quoteValue(m_longName) + "," 
				+ quoteValue(m_pluralName) + "," 
				+ quoteValue( getClassification() ) + ","
				+ quoteValue(m_domain.getId()) + ","
                + (m_isDefaultOrder ? "'YES'" : "'NO'") +","
                +isMultiLingual;

		}
		else {
			domainName = quoteValue(m_dataType);
			domainName = quoteValue(m_dataType);
			// The description classifications force "true" even if setIsMultiLingual(false) was
			// called after setClassification.
			if(m_isMultiLingual || getClassification().equalsIgnoreCase("MEMBER_LONG_DESCRIPTION") ||
				getClassification().equalsIgnoreCase("MEMBER_SHORT_DESCRIPTION"))
            	isMultiLingual = "true"; 
  			else
            	isMultiLingual = "false"; 
		
			cmd += quoteValue(getId()) + "," 
				+ quoteValue(m_shortName) + "," 
				+ quoteValue(m_longName) + "," 
				+ quoteValue(m_pluralName) + "," 
				+ quoteValue( getClassification() ) + ","
				+ domainName + ","
                + (m_isDefaultOrder ? "'YES'" : "'NO'") +","
                +isMultiLingual;
		}
		
		// The commit mode is always the last argument and is appended unquoted.
		cmd += "," + connection.CommitMode + ")";
	
		connection.executeCommand(cmd);
	
		m_listResults = connection.getResults();
		// Result element 0 is a numeric status string and element 1 is its message. A non-numeric
		// status makes Integer.valueOf throw NumberFormatException, and a negative status is
		// reported as a failure.
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];

		if (Integer.valueOf(m_commandResults).intValue() < 0) {
			throw new AWException(	"AWXML-ERR-NUM-210000",
									new Object[]{getId(), m_commandResultText});
		}

		return "success"; 	
	} 

	/** Form the call command to alter the object in an Analytic Workspace 
	 * 
	 *  @param the connection to use for creating this object
	 *  @return "Success" if the object is altered.
	 */
	public String Alter(AWConnection connection) {
		String dataType = null;
        String isMultiLingual = null;
		String cmd = "call alter_attribute(";

		if(m_domain != null) {
			dataType = "'RELATION'";
			isMultiLingual = AWNULL;
			cmd += quoteValue(getId()) + "," 
				+ quoteValue(m_shortName) + "," 
				+ quoteValue(m_longName) + "," 
				+ quoteValue(m_pluralName) + "," 
				+ quoteValue( getClassification() ) + ","
				+ quoteValue(m_domain.getId()) + ","
                + (m_isDefaultOrder ? "'YES'" : "'NO'") +","
                +isMultiLingual;

		}
		else {
			dataType = quoteValue(m_dataType);
			dataType = quoteValue(m_dataType);
			if(m_isMultiLingual || getClassification().equalsIgnoreCase("MEMBER_LONG_DESCRIPTION") ||
			   getClassification().equalsIgnoreCase("MEMBER_SHORT_DESCRIPTION"))
                isMultiLingual = "true";
            else 
                isMultiLingual = "false";
		
			cmd += quoteValue(getId()) + "," 
				+ quoteValue(m_shortName) + "," 
				+ quoteValue(m_longName) + "," 
				+ quoteValue(m_pluralName) + "," 
				+ quoteValue( getClassification() ) + ","
				+ dataType + ","
                + (m_isDefaultOrder ? "'YES'" : "'NO'") +","
                +isMultiLingual;
		}
		
		cmd += "," + connection.CommitMode + ")";
	
		connection.executeCommand(cmd);
	
		m_listResults = connection.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];

		if (Integer.valueOf(m_commandResults).intValue() < 0) {
			throw new AWException(	"AWXML-ERR-NUM-210004",
										new Object[]{getId(), m_commandResultText});
		}

		return "success"; 	
	} 

	/** Form the call command to delete the object in an Analytic Workspace 
	 * 
	 *  @param the connection to use to delete the object
	 *  @return "Success" if the object is deleted.
	 */
	public String Delete(AWConnection connection) {
		
		String cmd = "call delete_attribute(";
	
		cmd += quoteValue(getId());
		
		cmd += "," + connection.CommitMode + ")";

		connection.executeCommand(cmd);
	
		m_listResults = connection.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];

		if (Integer.valueOf(m_commandResults).intValue() < 0) {
			throw new AWException(	"AWXML-ERR-NUM-210001",
									new Object[]{getId(), m_commandResultText});
		}

		// The attribute is detached from its owner only after the server reports success. The
		// owner must be a Dimension, or the cast throws ClassCastException.
		if(m_owner != null)
			((Dimension)m_owner).removeAttribute(this);
		return "success"; 	
	} 

	protected String Rename(AWConnection connection, String renameName) {
		try {
			// The physical name is looked up from this attribute's name and the id part at index
			// 1. Any failure is rethrown wrapped in AWException.
			String oldName = connection.getPhysicalObjectName( "ATTRDEF", getName(), getNamePart(1, this.getId()) );
			String cmd = "rename " + oldName + " " + renameName;
			connection.executeCommand( cmd );
			
			return "success";
		} catch( Exception e ) {
			throw new AWException(e);
		}
	} 

	/** gets the top level parent name of the attribute
	 * 
	 * @return the top level parent name
	 */
	protected String getTopLevelParentName() {
		// Returns the text between the first and second dot, for example "A.B.C" gives "B". With
		// no dot at all, tmpId is the whole id. With only one dot, substring(0, -1) throws
		// StringIndexOutOfBoundsException.
		String tmpId = m_id.substring(m_id.indexOf(".")+1);
		return tmpId.substring(0, tmpId.indexOf(".")); 
	}

    /** set or unset attribute multi lingual property
     * 
     *  @param b the multi lingual property
     */
    public void setIsMultiLingual(Boolean b) {
		// A null Boolean throws NullPointerException on unboxing.
		m_isMultiLingual = b.booleanValue();
	}

    /** set or unset attribute multi lingual property
     * 
     *  @param y the multi lingual property
     */
    public void setIsMultiLingual(boolean y) {
		m_isMultiLingual = y;
	}
    
	/** gets the  multi lingual property
	 *
	 * @return m_isMultiLingual the multi lingual property
	 */
	public boolean isMultiLingual() {
		return m_isMultiLingual;
	}    

}
