package oracle.AWXML;

import java.util.Iterator;
import java.util.Vector;

/**
 * The HierarchyLevelAssociation Class models the HierarchyLevelAssociation element of the
 * AWXML DTD.  The HierarchyLevelAssociation object represents the relationship between
 * A Dimension's Hierarchy and Level objects.
 */
public class HierarchyLevelAssociation extends AWObject implements DerivedMeasureInput
{
	/** A reference to the Level object */
	private Level m_level;

	/**
	 * Protected Constructor.
	 * Only used by other constructors. Not available to outside world.
	 */
	protected HierarchyLevelAssociation()
	{
	}

	/**
	 * Public Constructor
	 * @param BaseObject object for inheritance
	 */
	public HierarchyLevelAssociation(BaseObject object)
	{
		// Scans the current AW's extended properties and gives this association one
		// AttributeProjection for each SYSTEM-created GLOBALATTRIBUTE property whose referenced
		// Attribute is owned by the object passed in. Matches are not de-duplicated, so two such
		// properties naming the same Attribute yield two projections.
		super(object);
		
		// If we are bringing information from the Catalog, deal with Attribute projections
		ExtendedProperty myProp;
		String attr;
		String objtype;
		for (int i=0; i<AW.getCurAW().getExtendedProperties().size(); i++)
		{
			myProp = (ExtendedProperty)AW.getCurAW().getExtendedProperties().get(i);
			
			// Warning - if we have more than one Extended Property with this name we
			// may be in trouble.
			if (!myProp.getCreator().equalsIgnoreCase("SYSTEM")) continue;
			
			if (!myProp.getExtensionName().equalsIgnoreCase("GLOBALATTRIBUTE"))
                          continue;

                          attr = myProp.getReferencedObjectId();
                          // The type is the text after the last dot. With no dot, lastIndexOf
                          // gives -1 and the whole id is taken. For an id such as D.A.ATTRIBUTE
                          // the type is ATTRIBUTE, compared ignoring case.
                          objtype = attr.substring(attr.lastIndexOf(".")+1);
                          if (!objtype.equalsIgnoreCase("ATTRIBUTE")) continue;

                          // See if this Extended Property mentions an Attribute owned by this object
						  String dimName = getNamePart(1,myProp.getReferencedObjectId());
						  // The first name part of the referenced id is looked up as a dimension,
						  // and the Attribute is searched there by its logical name part.
						  Dimension myDim = AW.getCurAW().findDimension(dimName);
						  Attribute 
						     curattr = myDim.FindAttribute(getLogicalNamePart(myProp.getReferencedObjectId()));
					  // Ownership is tested by reference identity against the constructor
					  // argument, not against this new object.
					  if (curattr==null) continue;
					  else if (curattr.getOwner()!=object) continue;
	
					  // If we got here then this is a GlobalAttribute and it applies to this Object. Define an 
					  // AttributeProjection.
					  AttributeProjection ap = this.createAttributeProjection();
					  ap.setAttribute(curattr);
					  // On the next pass we might pick up another Global Attribute that is related to 
					  // the currently-selected Attribute
		}
	}

	/**
	 * Method to get XML receipe for this object
	 * @return String containing this object's XML
	 */
	public String WriteToXML()
	{
		String txt=null;
		txt = TAB() + WriteElementStart("HierarchyLevelAssociation");
		txt = txt + WriteAttributesToXML();
		// Contents are produced one indent level deeper, and the level is restored before the
		// closing tag is indented. Without contents the start tag is closed with s_EndElementTag
		// and no end tag is written.
		s_Indent++;
		String contents = WriteContentsToXML();
		s_Indent--;
		if (contents == null)
		{
			txt = txt + s_EndElementTag + s_NEWLINE;
		}
		else
		{
			txt = txt + s_EndTag + s_NEWLINE;
			txt = txt + contents;
			txt = txt + TAB() + WriteElementEndTag("HierarchyLevelAssociation") + s_NEWLINE;
		}
		return txt;
	}
	/**
	 * Writes the attributes of the HierarchyLevelAssociation
	 * @return String containing the attributes of the HierarchyLevelAssociation
	 */
	public String WriteAttributesToXML()
	{
		String txt=null;
		txt = super.WriteAttributesToXML();
		return txt;
	}
	/**
	 * Actual method called to write out HierarchyLevelAssociation into AWXML format
	 * @return String containing the properly formatted HierarchyLevelAssociation element.
	 */
	public String WriteContentsToXML()
	{
		String txt=null;
		txt = super.WriteContentsToXML();
		// The level reference always follows any inherited contents, so it is written even when
		// the base class has nothing to add.
		if (txt == null)
			txt = WriteAsIDRef("level",m_level);
		else
			txt = txt + WriteAsIDRef("level",m_level);
		return txt;
	}
	/**
	 * Allows the establishing of the Level within this Hierarchy
	 * @param levelObj
	 */
	public void setLevel(Level levelObj)
	{
		// The level must belong to the same dimension as this association: the first name parts of
		// both ids must match, ignoring case. On a mismatch AWException is thrown and neither the
		// level, the name nor any projection changes. levelObj must be non-null.
		if (!this.getNamePart(1,this.getId()).equalsIgnoreCase(this.getNamePart(1,levelObj.getId())))
			throw new AWException("AWXML-ERR-NUM-900002", new Object[]{this.getId(), levelObj.getId()});

		this.m_level = levelObj;
		// The association takes its name from the level.
		this.m_name = this.m_level.getName();
		// Set the Level on the attribute projections
		for (AttributeProjection attrProj : (Vector<AttributeProjection>) this.m_attributes)
		{
			// Every projection already held is pointed at the new level, so they stay in step with
			// the association.
			attrProj.setLevel(levelObj);
		}
	}
	/**
	 * Allows holding a reference to the Level in this Hierarchy
	 * @return
	 */
	public Level getLevel()
	{
		return m_level;
	}
	/**
	 * Delete this object and any of its sub-objects from the database described by BaseObject.connection
	 */
	public String Delete(AWConnection connection)
	{
		String Status="success";
		// To execute the delete_hierarchy_level procedure we need to supply Hierarchy Name,
		// not the HierarchyLevelAssociation id
		String dimName = getNamePart(1,this.getId());
		String hierName = getNamePart(2,this.getId());
		hierName = dimName + "." + hierName + ".HIERARCHY";
		String command= "call delete_hierarchy_level(" +
		                        quoteValue(hierName) + "," +
		                        quoteValue(m_level.getId()) + "," +
		                        AWConnection.CommitMode + ")";
		Status = connection.executeCommand(command);
		m_listResults = connection.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];
		// Success is judged from the first result field, not from the returned text. It must parse
		// as an integer, and a negative value throws AWException with the second field as message.
		int status = new Integer(m_commandResults).intValue();
		if (status < 0)
			throw new AWException("AWXML-ERR-NUM-235001", new Object[]{this.getId(),m_commandResultText});
		return Status;
	}

  /**
   * BaseObject Create method
   * @param AWConnection the current AWConnection object which we wish to use to interact with the database.
   * @pre  AWConnection is initialized.
   * @post A H_L_A object has been created in the AW/SQ
   */
  public String Create(AWConnection connection) 
  {
	String dimName = getNamePart(1,this.getId());
	String hierName = getNamePart(2,this.getId());
	hierName = dimName + "." + hierName + ".HIERARCHY";
        
	// Validate level association
	if (this.m_level != null)
	{
		// 'LAST' appends the level at the end of the hierarchy, so no reference object is passed
		// (AWNULL). Without a level nothing is sent and AWException 235002 is thrown.
		String cmd = "call create_hierarchy_level(" +
		            quoteValue(hierName) + "," +
		            quoteValue(this.m_level.getId()) + "," +
		            "'LAST'" + "," + 
		            AWNULL + "," +
		            AWConnection.CommitMode + ")";
		connection.executeCommand(cmd);
		m_listResults = connection.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];
		int status = new Integer(m_commandResults).intValue();
		// Owned projections and map groups are created only after the association call reports a
		// non-negative status. A failure throws before any of them is sent.
		if (status < 0)
			throw new AWException("AWXML-ERR-NUM-235000", new Object[]{this.getId(),m_commandResultText});

  		// Write out owned constructs
  		for (AttributeProjection curattrproj: (Vector<AttributeProjection>) m_attributes)
  			curattrproj.Create(connection);

  		// Deal with MapGroups
  		for (DimensionMapGroup curdimmap: (Vector<DimensionMapGroup>) this.getSourceMapGroup())
  			curdimmap.Create(connection);
		return "success";
	}
	else
		throw new AWException("AWXML-ERR-NUM-235002", new Object[]{this.getId()});
  }

  /**
   * Implements creating the Level Association at the first position
   * within its parent Hierarchy.
   * @param AWConnection the current AWConnection object which we wish to use to interact with the database.
   * @pre  AWConnection is initialized.
   */
  public String CreateFirst(AWConnection connection) 
  {
	String dimName = getNamePart(1,this.getId());
	String hierName = getNamePart(2,this.getId());
	hierName = dimName + "." + hierName + ".HIERARCHY";
        
	// Create the Hierarchy Level Association
	if (this.m_level != null)
	{
		// 'FIRST' places the level at the start of the hierarchy. Otherwise this matches Create,
		// including the error codes and the order of owned objects.
		String cmd = "call create_hierarchy_level(" +
		            quoteValue(hierName) + "," +
		            quoteValue(this.m_level.getId()) + "," +
		            "'FIRST'" + "," + 
		            AWNULL + "," +
		            AWConnection.CommitMode + ")";
		connection.executeCommand(cmd);
		m_listResults = connection.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];
		int status = new Integer(m_commandResults).intValue();
		if (status < 0)
			throw new AWException("AWXML-ERR-NUM-235000", new Object[]{this.getId(),m_commandResultText});

  		// Write out owned constructs
  		for (AttributeProjection curattrproj: (Vector<AttributeProjection>) m_attributes)
  			curattrproj.Create(connection);

  		// Deal with MapGroups
  		for (DimensionMapGroup curdimmap: (Vector<DimensionMapGroup>) this.getSourceMapGroup())
  			curdimmap.Create(connection);
		return "success";
	}
	else
		throw new AWException("AWXML-ERR-NUM-235002", new Object[]{this.getId()});
  }
  /**
   * CreateAfter provides a means of defining the location within Hierarchy where this
   * Hierarchy Level Association will live.
   * * Inherits from BaseObject and overrides the CreateAfter method.
   * @param AWConnection the current AWConnection object which we wish to use to interact with the database.
   * @param BaseObject to be used as a reference object
   * @pre  AWConnection is initialized.
   */
  public String CreateAfter(AWConnection connection, BaseObject baseObject) 
  {
	String dimName = getNamePart(1,this.getId());
	String hierName = getNamePart(2,this.getId());
	hierName = dimName + "." + hierName + ".HIERARCHY";
        
	// Create the Hierarchy Level Association
	if (this.m_level != null)
	{
		// 'AFTER' places the level right after baseObject, whose id is passed as the reference.
		// baseObject must be non-null.
		String cmd = "call create_hierarchy_level(" +
		            quoteValue(hierName) + "," +
		            quoteValue(this.m_level.getId()) + "," +
		            "'AFTER'" + "," + 
		            quoteValue(baseObject.getId()) + "," +
		            AWConnection.CommitMode + ")";
		connection.executeCommand(cmd);
		m_listResults = connection.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];
		int status = new Integer(m_commandResults).intValue();
		if (status < 0)
			throw new AWException("AWXML-ERR-NUM-235000", new Object[]{this.getId(),m_commandResultText});

  		// Write out owned constructs
  		for (AttributeProjection curattrproj: (Vector<AttributeProjection>) m_attributes)
  			curattrproj.Create(connection);

  		// Deal with MapGroups
  		for (DimensionMapGroup curdimmap: (Vector<DimensionMapGroup>) this.getSourceMapGroup())
  			curdimmap.Create(connection);
		return "success";
	}
	else
		throw new AWException("AWXML-ERR-NUM-235002", new Object[]{this.getId()});
  }

  /**
   * CreateBefore provides a means of defining the location within Hierarchy where this
   * Hierarchy Level Association will live.
   * Public method which inserts a Hierarchy Level Association into the Hierarchy 
   * immediately before the object referenced as a parameter.
   * @param AWConnection the current AWConnection object which we wish to use to interact with the database.
   * @param BaseObject to be used as a reference object
   * @pre  AWConnection is initialized.
   */
  public String CreateBefore(AWConnection connection, BaseObject baseObject) {
	String dimName = getNamePart(1,this.getId());
	String hierName = getNamePart(2,this.getId());
	hierName = dimName + "." + hierName + ".HIERARCHY";
        
	// Create the Hierarchy Level Association
	if (this.m_level != null)
	{
		// Same as CreateAfter but with 'BEFORE', inserting ahead of baseObject.
		String cmd = "call create_hierarchy_level(" +
		            quoteValue(hierName) + "," +
		            quoteValue(this.m_level.getId()) + "," +
		            "'BEFORE'" + "," + 
		            quoteValue(baseObject.getId()) + "," +
		            AWConnection.CommitMode + ")";
		connection.executeCommand(cmd);
		m_listResults = connection.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];
		int status = new Integer(m_commandResults).intValue();
		if (status < 0)
			throw new AWException("AWXML-ERR-NUM-235000", new Object[]{this.getId(),m_commandResultText});

  		// Write out owned constructs
  		for (AttributeProjection curattrproj: (Vector<AttributeProjection>) m_attributes)
  			curattrproj.Create(connection);

  		// Deal with MapGroups
  		for (DimensionMapGroup curdimmap: (Vector<DimensionMapGroup>) this.getSourceMapGroup())
  			curdimmap.Create(connection);
		return "success";
	}
	else
		throw new AWException("AWXML-ERR-NUM-235002", new Object[]{this.getId()});
  }

 /**
  * Returns an AttributeProjection associated with the passed in Attribute fragment.
  * @param Attribute to find
  * @return AttributeProjection that was identified or null if none found.
  */
  public AttributeProjection findAttributeProjection(Attribute attr)
  {	
  	AttributeProjection ap = null;
  	for (int i=0 ; i < this.m_attributes.size(); i++)
  	{
  		AttributeProjection tmpap = (AttributeProjection)this.m_attributes.elementAt(i);
  		// Matching is by object identity, not by name or id. The first match wins, and null means
  		// none.
  		if (tmpap.getAttribute() == attr)
  		{
  			ap = tmpap;
  			break;
  		}
  	}
  	return ap;
  }

  /** 
	 * Public method which verifies the uniqueness of a specific name within this scope.
	 * @param the target name
	 * @param the target's type
	 * @return boolean values, true=target name is unique, false=Non-unique, already exists.
	 */
  public boolean validateName (String targetName, String targetType) {
  	boolean unique = true;   //Assume uniqueness until a matching name is found
  	Iterator iter = null;
	  // targetType must be ATTRIBUTE, in any case, since that is the only type that sets the
	  // iterator the loop reads.
	  if	(targetType.toUpperCase().equals("ATTRIBUTE")){
	  	iter =  this.m_attributes.iterator();
	  }
	  while (iter != null && iter.hasNext()){
	  	// Names compare ignoring case, so ABC and abc collide.
	  	if(((BaseObject)iter.next()).getName().equalsIgnoreCase(targetName)){
				unique=false;
		  	break;
	  	}
	  }
	return unique;  	
  }

}
