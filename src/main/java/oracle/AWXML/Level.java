package oracle.AWXML;

import java.util.Iterator;
import java.util.Vector;

/**
 * The Level Class models the Level element of the
 * AWXML DTD.  Currently a Level is only a MemberSelection
 */
public class Level extends MemberSelection implements DerivedMeasureInput
{
	/**
	 * Protected Constructor.
	 * Only used by other constructors in other objects.
	 * Not callable by outside classes.
	 */
	protected Level()
	{
	}

	/**
	 * Public Constructor
	 * @param This BaseObject should be added to Level's hierarchy and is used 
	 * in the BaseObject construction 
	 */
	public Level(BaseObject iAm)
	{
		// Same scan as in HierarchyLevelAssociation: one AttributeProjection per SYSTEM
		// GLOBALATTRIBUTE property whose referenced Attribute is owned, by reference, by iAm.
		// Duplicate properties give duplicate projections.
		super(iAm);
		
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
			
			if (myProp.getExtensionName().equalsIgnoreCase("GLOBALATTRIBUTE"))
			{
			    attr = myProp.getReferencedObjectId();
			    // The type is the text after the last dot, or the whole id when there is no dot.
			    objtype = attr.substring(attr.lastIndexOf(".")+1);
				if (!objtype.equalsIgnoreCase("ATTRIBUTE")) continue;

				// See if this Extended Property mentions an Attribute owned by this object
				String dimName = getNamePart(1,myProp.getReferencedObjectId());
				Dimension myDim = AW.getCurAW().findDimension(dimName);
				Attribute curattr = 
					myDim.FindAttribute(getLogicalNamePart(myProp.getReferencedObjectId()));
				if (curattr==null) continue;
				else if (curattr.getOwner()!=iAm) continue;

				// If we got here then this is a GlobalAttribute and it applies to this Object. Define an 
				// AttributeProjection.
				AttributeProjection ap = this.createAttributeProjection();
				ap.setAttribute(curattr);
				// On the next pass we might pick up another Global Attribute that is related to 
				// the currently-selected Attribute
			}
		}

	}
	
	/**
	 * Method to get XML receipe for this object
	 * @return String containing this object's XML
	 */
	public String WriteToXML()
	{
		String txt = null;
 					//Add the <Level> tag
 					txt = TAB() + WriteElementStart("Level");
 					//Add the "id" and "name" attribute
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
            		txt = txt + TAB() + WriteElementEndTag("Level") + s_NEWLINE;
            	  }
         		return txt;
	}
	/**
	 * Writes the attributes of the Level
	 * @return String containing the level attributes of the Level.
	 */
	public String WriteAttributesToXML()
	{
		String txt = null;
		txt = super.WriteAttributesToXML();
		return txt;
	}
	/**
	 * Actual method called to write out Level into AWXML format
	 * @return String containing the properly formatted Level element.
	 */
	public String WriteContentsToXML()
	{
		String txt = null;
		txt = super.WriteContentsToXML();
		return txt;
	}

	/**
	 * Create method for Level
	 * @param AWConnection connection which needs to be passed to init database operations
	 * @pre   MemberSelection, Attributes all exist
	 */
	public String Create(AWConnection connection)
	{
		String status="success";
		String command;

		// sys.awxml is attached before create_level. The result of the attach is not checked.
		connection.executeCommand("aw attach sys.awxml last");
		// Short, long and plural names are passed as held, in that order.
		command = "call create_level("
		          + quoteValue(getId()) + ","
		          + quoteValue(m_shortName) + ","
		          + quoteValue(m_longName) + ","
		          + quoteValue(m_pluralName) + ","
		          + AWConnection.CommitMode + ")";
		connection.executeCommand(command);
		m_listResults = connection.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];
		int cmdStatus = new Integer(m_commandResults).intValue();
		// A negative status throws before any projection or map group is created.
		if (cmdStatus < 0)
			throw new AWException("AWXML-ERR-NUM-220000", new Object[]{this.getId(),m_commandResultText});

		// Write out owned constructs
		for (AttributeProjection curattrproj: (Vector<AttributeProjection>) m_attributes)
		  curattrproj.Create(connection);

		// Deal with MapGroups
		for (DimensionMapGroup curdimmap: (Vector<DimensionMapGroup>) this.getSourceMapGroup())
		  curdimmap.Create(connection);

		return status;
	}
	
	/**
	 * Alter method for Level
	 * @param AWConnection connection which needs to be passed to init database operations
	 */
	public String Alter(AWConnection connection)
	{
		String status="success";
		String command;
		// Unlike Create, no attach is sent first, and owned projections and map groups are not
		// touched.
		command = "call alter_level("
		          + quoteValue(getId()) + ","
		          + quoteValue(m_shortName) + ","
		          + quoteValue(m_longName) + ","
		          + quoteValue(m_pluralName) + ","
		          + AWConnection.CommitMode + ")";
		connection.executeCommand(command);
		m_listResults = connection.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];
		int cmdStatus = new Integer(m_commandResults).intValue();
		if (cmdStatus < 0)
			throw new AWException("AWXML-ERR-NUM-220002", new Object[]{this.getId(),m_commandResultText});
		return status;
	}

   /**
   * Delete this object and any of its sub-objects from the AWXML schema description
   * Deviates from parent method by untethering Dimension from this Level
   */
   public String Delete(AWConnection connection)
   {
   		String Status="success";
   		String command= "call delete_level(" + quoteValue(getId()) + "," + AWConnection.CommitMode + ")";
		Status = connection.executeCommand(command);
		m_listResults = connection.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];
		int cmdStatus = new Integer(m_commandResults).intValue();
		if (cmdStatus < 0)
			throw new AWException("AWXML-ERR-NUM-220001", new Object[]{this.getId(),m_commandResultText});
   		// The owner, which must be a Dimension, drops this level only after the database delete
   		// succeeds. A failed delete leaves the in-memory model unchanged.
   		if (m_owner != null)
   			((Dimension)m_owner).removeLevel(this);
   		return Status;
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
  		// Identity match: the first one found wins, and null is returned when there is none.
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

	  // Only ATTRIBUTE, in any case, sets the iterator the loop reads. Names compare ignoring
	  // case.
	  if	(targetType.toUpperCase().equals("ATTRIBUTE")){
	  	iter =  this.m_attributes.iterator();
	  }
	  while (iter != null && iter.hasNext()){
	  	if(((BaseObject)iter.next()).getName().equalsIgnoreCase(targetName)){
				unique=false;
		  	break;
	  	}
	  }
	return unique;  	
   }

}
