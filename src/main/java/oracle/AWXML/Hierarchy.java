package oracle.AWXML;

import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/** <b>A hierarchy is a component of a dimension.</b><br>
 * A dimension can have several hierarchies. */

public class Hierarchy extends AWObject implements DerivedMeasureInput {

    private Vector m_hierarchyLevels;
    private Attribute m_defaultOrder;
    private boolean m_isDefault;
    private String m_type;

    /**
     * Creates a hierarchy with no owner and no attribute projections. The type starts as LEVEL and
     * the flag as not default.
     */
    protected Hierarchy() {
        m_hierarchyLevels = new Vector(0);
        m_defaultOrder = null;
        m_isDefault = false;
        m_type = new String("LEVEL"); //$NON-NLS-1$
    }

    /**
     * Projects onto this hierarchy every SYSTEM GLOBALATTRIBUTE whose referenced id ends in
     * "ATTRIBUTE" and whose attribute belongs to exactly the object passed as owner.
     */
    public Hierarchy(BaseObject owner) {
        super(owner);
        m_hierarchyLevels = new Vector(0);
        m_defaultOrder = null;
        m_isDefault = false;
        m_type = new String("LEVEL"); //$NON-NLS-1$

        Vector groups = AW.getCurAW().getExtendedProperties();
        Iterator grpIter = groups.iterator();
        while (grpIter.hasNext()) {
            ExtendedProperty group = (ExtendedProperty)grpIter.next();
            if (group.getCreator().equalsIgnoreCase("SYSTEM") && //$NON-NLS-1$
                group.getExtensionName().equalsIgnoreCase("GLOBALATTRIBUTE")) //$NON-NLS-1$
            {

            
                String logicalName = group.getReferencedObjectId();
                // Takes the text after the last dot, so "D.C.ATTRIBUTE" gives "ATTRIBUTE". Without
                // a dot, lastIndexOf returns -1 and the whole string is used.
                String baseName = logicalName.substring( logicalName.lastIndexOf(".") + 1, logicalName.length() ); //$NON-NLS-1$
                if ( baseName.equalsIgnoreCase("ATTRIBUTE") ) //$NON-NLS-1$
                {
                    String dimName = this.getNamePart(1 , group.getReferencedObjectId() );
                    Dimension dim = AW.getCurAW().findDimension( dimName );
                        
                    Attribute attr = dim.FindAttribute( getLogicalNamePart(group.getReferencedObjectId() ) );
                    if ( attr != null ) {
                        // This is an identity comparison: only attributes owned by this very owner
                        // object qualify, not by an equal one.
                        if ( attr.getOwner() == owner ) {
                            AttributeProjection ap = createAttributeProjection();
                            ap.setAttribute(attr);
                        }
                    }
                }
            }
        }
    } //ctor

    /** Gets the contents of the AWXML object as an XML string.<br>
     * @return The XML string for this hierarchy. */
    public String WriteToXML() {
        String rValue = null;

        rValue = TAB() + WriteElementStart("Hierarchy"); //$NON-NLS-1$
        rValue += WriteAttributesToXML();

        // The indent is raised only while children are written, so they come out one tab deeper.
        // It is restored before the closing tag so that tag lines up with the opening one.
        s_Indent += 1;
        String result = WriteContentsToXML();
        s_Indent = s_Indent - 1;
        // With no contents, the element is closed in place. Otherwise it is written as an open
        // tag, the children, and then an end tag.
        if (result == null)
        {
            rValue += s_EndElementTag + s_NEWLINE;
        }
        else 
        {
            rValue += s_EndTag + s_NEWLINE;     
            rValue += result;   
            rValue += TAB() + WriteElementEndTag("Hierarchy") + s_NEWLINE; //$NON-NLS-1$
        }

        return rValue;
    } //writetoxml


    /** Gets the attributes for the object as an xml string. */
    public String WriteAttributesToXML() {
        String rValue = null;

        // The parent may return null. Using += on a null String would produce "null" followed by
        // the text, hence the branches.
        rValue = super.WriteAttributesToXML();
        if (rValue == null)
            rValue = WriteAsAttribute("isDefault", new Boolean(m_isDefault).toString()); //$NON-NLS-1$
        else
            rValue += WriteAsAttribute("isDefault", new Boolean(m_isDefault).toString()); //$NON-NLS-1$

        if (rValue == null)
            rValue = WriteAsAttribute("Type", m_type); //$NON-NLS-1$
        else
            rValue += WriteAsAttribute("Type", m_type); //$NON-NLS-1$

        return rValue;
    }

    /** Gets the HierarchyLevelAssociations and DefaultOrder for the hierarchy formatted as an XML string. */
    public String WriteContentsToXML() {

        String result = null;
        String rValue = null;
        Iterator iter = null;
        result = super.WriteContentsToXML();

        // Associations are written in list order, and DefaultOrder follows as an IDREF after all
        // of them.
        iter = m_hierarchyLevels.iterator();
        HierarchyLevelAssociation level = null;
        while (iter.hasNext()) {
            level = (HierarchyLevelAssociation)iter.next();
            if (result == null) {
                result = level.WriteToXML();
            } else
                result += level.WriteToXML();
        }

        if (m_defaultOrder != null) {
            if (result == null)
                result = WriteAsIDRef("DefaultOrder", m_defaultOrder); //$NON-NLS-1$
            else
                result += WriteAsIDRef("DefaultOrder", m_defaultOrder); //$NON-NLS-1$
        }
        rValue = result;

        return rValue;
    } //writecontentsto XML
    
    /**  Setter method for the property, Hierarchy.DefaultOrder 
    * @param o the attribute to set as the default hierarchy order.
    * @see #getDefaultOrder */
    
    public void setDefaultOrder(Attribute o) {
        m_defaultOrder = o;
    };

    /** Getter method for the property, Hierarchy.DefaultOrder.
    * @see #setDefaultOrder */
    public Attribute getDefaultOrder() {
        return m_defaultOrder;
    };

    /**  Setter method for the property, Hierarchy.IsDefault,
     * If the value of setting this is true (Boolean) then we also
     * set the isDefault for all hierarchies in the dimension to false. 
    * @param o the Boolean value to set for this property.
    * @see #getIsDefault */    
    public void setIsDefault(Boolean o) {
        // A true value first clears the flag on every hierarchy of the owning dimension, this one
        // included, so at most one stays default. A false value touches no other hierarchy. A null
        // argument throws NullPointerException whether or not there is an owner.
        if (m_owner != null && o.booleanValue() == true)
        {

            // The owner must be a Dimension, or the cast throws ClassCastException.
            Iterator iter = ((Dimension)m_owner).getHierarchies().iterator();
            while (iter.hasNext()) {
                ((Hierarchy)iter.next()).setIsDefaultFalse();                           
            }
            
        }
        m_isDefault = o.booleanValue();
    }
    
    /**  Setter method for the property, Hierarchy.IsDefault,
     * If the value of setting it is true (boolean) then we also
     * set the isDefault for all hierarchies in the dimension to false. 
    * @param o the boolean value to set for this property.
    * @see #getIsDefault */
    public void setIsDefault(boolean o) {
        // Same rule as the Boolean overload: true clears all siblings first, and false only
        // changes this hierarchy.
        if (m_owner != null && o == true)
        {
            Iterator iter = ((Dimension)m_owner).getHierarchies().iterator();
            while (iter.hasNext()) {
                ((Hierarchy)iter.next()).setIsDefaultFalse();                           
            }
        }
        m_isDefault = o;
    }

    /**
     * Changes only this hierarchy and never visits siblings, unlike setIsDefault. This is why it
     * is safe to call from the clearing loop.
     */
    private void setIsDefaultFalse() {
            m_isDefault = false;
    }
    
    
    /** Getter method for the property, Hierarchy.IsDefault.
    * @see #setIsDefault */
    public boolean getIsDefault() {
        return m_isDefault;
    }

    /** Adds a HierarchyLevelAssociation object to the list of
    * HierarchyLevelAssociations for this hierarchy.
    * @param value the HierarchyLevelAssociation to add to the list. */
    public void addHierarchyLevelAssociation(HierarchyLevelAssociation value) {
        m_hierarchyLevels.add(value);
        value.setOwner(this);
    }

    /** Add a HierarchyLevelAssociation object to the list of
    * HierarchyLevelAssociation for this hierarchy. The object is placed in the 
    * list immediately following the object supplied as the 2nd argument
    * @param value The HierarchyLevelAssociation to add to the list.
    * @param theLevelObject The object this item needs to be inserted after */
    public void addHierarchyLevelAssociationAfter(HierarchyLevelAssociation value, BaseObject theLevelObject) {
        // The anchor must be a HierarchyLevelAssociation already held in this list, found by
        // indexOf with equals. A wrong type raises 900001 and an absent anchor raises 900000. In
        // both cases the list is unchanged.
        if (theLevelObject instanceof HierarchyLevelAssociation) {
            int idx = -1;
            idx = m_hierarchyLevels.indexOf(theLevelObject);
            if (idx > -1) {
                // When the anchor is the last element, idx + 1 equals the size, and the value is
                // appended.
                m_hierarchyLevels.add(idx + 1, value);
                value.setOwner(this);
            } else {
                throw new AWException("AWXML-ERR-NUM-900000", new Object[] { (theLevelObject.getId()),"Hierarchy Levels" }); //$NON-NLS-1$ //$NON-NLS-2$
            }
        } else {
            throw new AWException("AWXML-ERR-NUM-900001", new Object[] { (theLevelObject.getId()),"Hierarchy Levels" }); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /** Add a HierarchyLevelAssociation object to the list of
    * HierarchyLevelAssociations for this hierarchy. The object is placed in the 
    * list immediately before the object supplied as the 2nd argument
    * @param value The HierarchyLevelAssociation to add to the list.
    * @param theLevelObject The object this item needs to be inserted before */
    public void addHierarchyLevelAssociationBefore(HierarchyLevelAssociation value, BaseObject theLevelObject) {
        if (theLevelObject instanceof HierarchyLevelAssociation) {
            int idx = -1;
            idx = m_hierarchyLevels.indexOf(theLevelObject);
            if (idx > -1) {
                m_hierarchyLevels.add(idx, value);
                value.setOwner(this);
            } else {
                throw new AWException("AWXML-ERR-NUM-900000", new Object[] { (theLevelObject.getId()),"Hierarchy Levels" }); //$NON-NLS-1$ //$NON-NLS-2$
            }
        } else {
            throw new AWException("AWXML-ERR-NUM-900001", new Object[] { (theLevelObject.getId()),"Hierarchy Levels" }); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }


    /** Add a HierarchyLevelAssociation object to the list of
    * HeirarchyLevelAssociations for this hierarchy. The object is placed in the 
    * list at the first position.
    * @param value the HierarchyLevelAssociation to add to the list. */
    public void addHierarchyLevelAssociationFirst(HierarchyLevelAssociation value) {
        m_hierarchyLevels.add(0, value);
        value.setOwner(this);
    }
        
    /** Removes a HierarchyLevelAssociation object from the list of
    * HierarchyLevelAssociations for this hierarchy.
    * @param value the HierarchyLevelAssociation to remove from the list. */
    public void removeHierarchyLevelAssociation(HierarchyLevelAssociation value) {
        // Only the first equal element is removed, and a value that is not in the list is ignored.
        // The owner set when it was added is not touched.
        m_hierarchyLevels.remove(value);
    }

    /** Use this to get the list of all HierarchyLevelAssociations for this hierarchy.
     * @return A <code>java.util.Vector</code> containing all of this hierarchy's HierarchyLevelAssociation objects. 
     * If none exist, an empty list will be returned. */
    public Vector getHierarchyLevels() {
        // This is the live list. Adding through it skips the setOwner call that the add methods
        // make.
        return m_hierarchyLevels;
    }
    
    /** Use this to create a HierarchyLevelAssociation.
     * Adding to this list results in adding the item to the list of
     * HeirarchyLevelAssociations for this hierarchy.
     * @return A HierarchyLevelAssociation. */
    public HierarchyLevelAssociation createHierarchyLevelAssociation() {
        HierarchyLevelAssociation hlevel = new HierarchyLevelAssociation(this);
        this.addHierarchyLevelAssociation(hlevel);
        // The name comes from the list size after insertion, not from the position. With two
        // associations already present, a new first entry is still named HLA3.
        hlevel.setName("HLA" + m_hierarchyLevels.size()); //$NON-NLS-1$

        // Project global attributes of the owning dimension onto the new association.
        Vector groups = AW.getCurAW().getExtendedProperties();
        Iterator grpIter = groups.iterator();
        while (grpIter.hasNext()) {
            ExtendedProperty group = (ExtendedProperty)grpIter.next();
            if (group.getCreator().equalsIgnoreCase("SYSTEM") && //$NON-NLS-1$
                group.getExtensionName().equalsIgnoreCase("GLOBALATTRIBUTE")) //$NON-NLS-1$
            {

            
                String logicalName = group.getReferencedObjectId();
                String baseName = logicalName.substring( logicalName.lastIndexOf(".") + 1, logicalName.length() ); //$NON-NLS-1$
                if ( baseName.equalsIgnoreCase("ATTRIBUTE") ) //$NON-NLS-1$
                {
                    String dimName = this.getNamePart(1 , group.getReferencedObjectId() );
                    Dimension dim = AW.getCurAW().findDimension( dimName );
                        
                    Attribute attr = dim.FindAttribute( getLogicalNamePart(group.getReferencedObjectId() ) );
                    if ( attr != null ) {
                        // Unlike the constructor, this compares with this hierarchy's own owner.
                        // Nothing is projected when the hierarchy has no owner.
                        if ( this.getOwner() != null ) {
                            if ( attr.getOwner() == this.getOwner() ) {
                                AttributeProjection ap = hlevel.createAttributeProjection();
                                ap.setAttribute(attr);
                            }
                        }
                    }
                }
            }
        }

        return hlevel;
    } //createhierarchylevelassociation

        
    /** Use this to get the type property of the hierarchy.  This differs from the dimension hier_is_value in that this one relates to the specific hierarchy instance
     * within the dimension.
     * @return A String value.  */
    public String getType() {
        return m_type;
    }

    /** Use this to set the type property of the hierarchy.  This differs from the dimension hier_is_value in that this one relates to the specific hierarchy instance
     * within the dimension.
     * @param TheType String value "LEVEL" or "VALUE" should be specified. */
    public void setType( String TheType ) {
        // The match is case-insensitive and stored in upper case. Any other value is ignored and
        // the previous type kept. A null argument throws NullPointerException.
        String type = TheType.toUpperCase();
        if ( type.equals("VALUE") || type.equals("LEVEL") ) //$NON-NLS-1$ //$NON-NLS-2$
        {
            m_type = type;
        }
    }

    
    /** Use this to create a HieararchyLevelAssociation.
     * Adding to this list results in adding the item to the list of HeirarchyLevelAssociations
     * for this hierarchy immediately following the item passed in as a parameter.
     * @param theLevelObject This value will be used to determine where to place this object in the list of objects.
     * @return A HierarchyLevelAssociation. */
    public HierarchyLevelAssociation createHierarchyLevelAssociationAfter(HierarchyLevelAssociation theLevelObject) {
        HierarchyLevelAssociation hlevel = new HierarchyLevelAssociation(this);
        // If the anchor is missing or of the wrong type, the exception leaves before naming and
        // projection, and the new association is never added to the list.
        this.addHierarchyLevelAssociationAfter(hlevel, theLevelObject);
        hlevel.setName("HLA" + m_hierarchyLevels.size()); //$NON-NLS-1$

        // Project global attributes of the owning dimension onto the new association.
        Vector groups = AW.getCurAW().getExtendedProperties();
        Iterator grpIter = groups.iterator();
        while (grpIter.hasNext()) {
            ExtendedProperty group = (ExtendedProperty)grpIter.next();
            if (group.getCreator().equalsIgnoreCase("SYSTEM") && //$NON-NLS-1$
                group.getExtensionName().equalsIgnoreCase("GLOBALATTRIBUTE")) //$NON-NLS-1$
            {

            
                String logicalName = group.getReferencedObjectId();
                String baseName = logicalName.substring( logicalName.lastIndexOf(".") + 1, logicalName.length() ); //$NON-NLS-1$
                if ( baseName.equalsIgnoreCase("ATTRIBUTE") ) //$NON-NLS-1$
                {
                    String dimName = this.getNamePart(1 , group.getReferencedObjectId() );
                    Dimension dim = AW.getCurAW().findDimension( dimName );
                        
                    Attribute attr = dim.FindAttribute( getLogicalNamePart(group.getReferencedObjectId() ) );
                    if ( attr != null ) {
                        if ( this.getOwner() != null ) {
                            if ( attr.getOwner() == this.getOwner() ) {
                                AttributeProjection ap = hlevel.createAttributeProjection();
                                ap.setAttribute(attr);
                            }
                        }
                    }
                }
            }
        }

        return hlevel;
    } //createhlevelafter


    /** Use this to create a HierarchyLevelAssociation.
     * Adding to this list results in adding the item to the list of HierarchyLevelAssociations
     * for this hierarchy immediately before the item passed in as a parameter.
     * @param theLevelObject This value will be used to determine where to place this object in the list of objects.
     * @return A HierarchyLevelAssociation. */
    public HierarchyLevelAssociation createHierarchyLevelAssociationBefore(HierarchyLevelAssociation theLevelObject) {
        HierarchyLevelAssociation hlevel = new HierarchyLevelAssociation(this);
        this.addHierarchyLevelAssociationBefore(hlevel, theLevelObject);
        hlevel.setName("HLA" + m_hierarchyLevels.size()); //$NON-NLS-1$

        // Project global attributes of the owning dimension onto the new association.
        Vector groups = AW.getCurAW().getExtendedProperties();
        Iterator grpIter = groups.iterator();
        while (grpIter.hasNext()) {
            ExtendedProperty group = (ExtendedProperty)grpIter.next();
            if (group.getCreator().equalsIgnoreCase("SYSTEM") && //$NON-NLS-1$
                group.getExtensionName().equalsIgnoreCase("GLOBALATTRIBUTE")) //$NON-NLS-1$
            {

            
                String logicalName = group.getReferencedObjectId();
                String baseName = logicalName.substring( logicalName.lastIndexOf(".") + 1, logicalName.length() ); //$NON-NLS-1$
                if ( baseName.equalsIgnoreCase("ATTRIBUTE") ) //$NON-NLS-1$
                {
                    String dimName = this.getNamePart(1 , group.getReferencedObjectId() );
                    Dimension dim = AW.getCurAW().findDimension( dimName );
                        
                    Attribute attr = dim.FindAttribute( getLogicalNamePart(group.getReferencedObjectId() ) );
                    if ( attr != null ) {
                        if ( this.getOwner() != null ) {
                            if ( attr.getOwner() == this.getOwner() ) {
                                AttributeProjection ap = hlevel.createAttributeProjection();
                                ap.setAttribute(attr);
                            }
                        }
                    }
                }
            }
        }

        return hlevel;
    } //createhlevelbefore
    
    /** Use this to create a HierarchyLevelAssociation.
     * Adding to this list results in adding the item to the list of HierarchyLevelAssociation objects
     * immediately at the first position in the list.
     * @return A HierarchyLevelAssociation. */
    public HierarchyLevelAssociation createHierarchyLevelAssociationFirst() {
        HierarchyLevelAssociation hlevel = new HierarchyLevelAssociation(this);
        this.addHierarchyLevelAssociationFirst(hlevel);
        hlevel.setName("HLA" + m_hierarchyLevels.size()); //$NON-NLS-1$

        // Project global attributes of the owning dimension onto the new association.
        Vector groups = AW.getCurAW().getExtendedProperties();
        Iterator grpIter = groups.iterator();
        while (grpIter.hasNext()) {
            ExtendedProperty group = (ExtendedProperty)grpIter.next();
            if (group.getCreator().equalsIgnoreCase("SYSTEM") && //$NON-NLS-1$
                group.getExtensionName().equalsIgnoreCase("GLOBALATTRIBUTE")) //$NON-NLS-1$
            {

            
                String logicalName = group.getReferencedObjectId();
                String baseName = logicalName.substring( logicalName.lastIndexOf(".") + 1, logicalName.length() ); //$NON-NLS-1$
                if ( baseName.equalsIgnoreCase("ATTRIBUTE") ) //$NON-NLS-1$
                {
                    String dimName = this.getNamePart(1 , group.getReferencedObjectId() );
                    Dimension dim = AW.getCurAW().findDimension( dimName );
                        
                    Attribute attr = dim.FindAttribute( getLogicalNamePart(group.getReferencedObjectId() ) );
                    if ( attr != null ) {
                        if ( this.getOwner() != null ) {
                            if ( attr.getOwner() == this.getOwner() ) {
                                AttributeProjection ap = hlevel.createAttributeProjection();
                                ap.setAttribute(attr);
                            }
                        }
                    }
                }
            }
        }

        return hlevel;
    } //createhlevelfirst
    
    
    /** Create the hierarchy in the AW repository.  Will also result in
     * creating any child elements.
     * @param connection A valid AWConnection. Must already be connected.
     * @return "success"; an AWException is thrown on failure. */
    public String Create(AWConnection connection) {
        String rValue = null;
        Vector returnValues = new Vector(0);
        rValue = new String(""); //$NON-NLS-1$

        // With no default order, the literal NA is passed unquoted. For example, the statement
        // reads "call create_hierarchy('H','s','l','p','YES',NA,'NO',<CommitMode>)".
        String theSortAttribute = new String("NA"); //$NON-NLS-1$
        if (m_defaultOrder != null)
            theSortAttribute = quoteValue(m_defaultOrder.getId());

        String m_ISDEFAULT = new String("'NO'"); //$NON-NLS-1$
        if (m_isDefault == true)
            m_ISDEFAULT = new String("'YES'"); //$NON-NLS-1$

        String m_ISVALUE = new String("'NO'"); //$NON-NLS-1$
        if (m_type.equals("VALUE")) //$NON-NLS-1$
            m_ISVALUE = new String("'YES'"); //$NON-NLS-1$

        String stmt = "call create_hierarchy(" +  quoteValue(this.getId())  //$NON-NLS-1$
            + "," + quoteValue(m_shortName) + "," + quoteValue(m_longName)  //$NON-NLS-1$ //$NON-NLS-2$
            + "," + quoteValue(m_pluralName) + "," + m_ISDEFAULT + "," + theSortAttribute + "," +  m_ISVALUE + "," + AWConnection.CommitMode + ")"; //$NON-NLS-1$ //$NON-NLS-2$
        connection.executeCommand(stmt);

        // Element 0 holds the numeric status and element 1 the message. A negative status throws.
        // A status that is not an integer makes new Integer throw NumberFormatException.
        m_listResults = connection.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];

        if ((new Integer(m_commandResults)).intValue() < 0) {
            throw new AWException("AWXML-ERR-NUM-230000",new Object[] { (getId()), m_commandResultText }); //$NON-NLS-1$
        } else {
            rValue = "success"; //$NON-NLS-1$
        }

        
    // Children are created only after the hierarchy call succeeds, because a failure throws above.
    // The order is attribute projections, then level associations in list order, then source map
    // groups.
    Iterator iter = m_attributes.iterator();
    while (iter.hasNext()) {
        ((AttributeProjection)iter.next()).Create(connection);
    }           

    iter = m_hierarchyLevels.iterator();
    while (iter.hasNext()) {
        ((HierarchyLevelAssociation)iter.next()).Create(connection);
    }           

    iter = this.getSourceMapGroup().iterator();
    while (iter.hasNext()) {
        ((DimensionMapGroup)iter.next()).Create(connection);
    }   

    return rValue;
    } //create
    
    /** Alter the object in the AW repository. Will NOT result in
     * altering any child elements.
     * @param connection A valid AWConnection. Must already be connected.
     * @return "success"; an AWException is thrown on failure. */
    public String Alter(AWConnection connection) {
        String rValue = null;
        Vector returnValues = new Vector(0);
        rValue = new String(""); //$NON-NLS-1$

        String theSortAttribute = new String("NA"); //$NON-NLS-1$
        if (m_defaultOrder != null)
            theSortAttribute = quoteValue(m_defaultOrder.getId());

        String m_ISDEFAULT = new String("'NO'"); //$NON-NLS-1$
        if (m_isDefault == true)
            m_ISDEFAULT = new String("'YES'"); //$NON-NLS-1$

        String m_ISVALUE = new String("'NO'"); //$NON-NLS-1$
        if (m_type.equals("VALUE")) //$NON-NLS-1$
            m_ISVALUE = new String("'YES'"); //$NON-NLS-1$

            
        // Builds the same argument list as Create, but only the hierarchy row is changed. No
        // children are altered.
        String stmt = "call alter_hierarchy(" +  quoteValue(this.getId()) //$NON-NLS-1$
            + "," + quoteValue(m_shortName) + "," + quoteValue(m_longName)  //$NON-NLS-1$ //$NON-NLS-2$
            + "," + quoteValue(m_pluralName) + "," + m_ISDEFAULT + "," + theSortAttribute + "," +  m_ISVALUE + "," + AWConnection.CommitMode+ ")"; //$NON-NLS-1$ //$NON-NLS-2$
        connection.executeCommand(stmt);

        m_listResults = connection.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];

        if ((new Integer(m_commandResults)).intValue() < 0) {
            throw new AWException("AWXML-ERR-NUM-230002",new Object[] { (getId()), m_commandResultText }); //$NON-NLS-1$
        } else {
            rValue = "success"; //$NON-NLS-1$
        }

//  Nothing to do with child elements

        return rValue;
    } //alter 

    /** Delete the hierarchy in the AW repository.
     * @param connection A valid AWConnection. Must already be connected.
     * @return The result of the delete command; an AWException is thrown on failure. */
    public String Delete(AWConnection connection) {
        String rValue = null;
        rValue = new String("success"); //$NON-NLS-1$

        String stmt = "call delete_hierarchy(" + quoteValue(this.getId())+ "," + AWConnection.CommitMode + ")"; //$NON-NLS-1$ //$NON-NLS-2$
        // The returned value is whatever executeCommand gives back, which replaces the initial
        // "success".
        rValue = connection.executeCommand(stmt);

        m_listResults = connection.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];

        if ((new Integer(m_commandResults)).intValue() < 0) {
            throw new AWException("AWXML-ERR-NUM-230001",new Object[] { (getId()), m_commandResultText }); //$NON-NLS-1$
        }

        return rValue;
    } //delete

    /** Rename the hierarchy in the AW repository. This takes place immediately.
     * @param connection A valid AWConnection. Must already be connected.
     * @param newName The new name for the hierarchy.
     * @return "success"; an AWException is thrown on failure. */
     
    public String Rename(AWConnection connection, String newName) {
    try {
        // The hierarchy is renamed as a value of the role-based HIERLIST object of its parent. Any
        // exception is rethrown wrapped in an AWException.
        connection.renameDimensionValue(connection.getRoleBasedObjectName("HIERLIST", getParentName()) , getName(), newName); //$NON-NLS-1$
        
        return "success"; //$NON-NLS-1$
    }catch ( Exception th) {
        throw new AWException(th);
        }
    }//rename hierarchy
     

    /** Searches the collection of AttributeProjection objects for a
     * specific attribute.
     * @param attribute The attribute to search for.
     * @return AttributeProjection If an AttributeProjection to the attribute does not exist, null is returned. */
    public AttributeProjection findAttributeProjection(Attribute attribute) {
        AttributeProjection ap = null;
        int i = 0;
        for (i = 0; i < this.m_attributes.size(); i++) {
            AttributeProjection tempAP = (AttributeProjection)m_attributes.elementAt(i);
            // This is an identity match on the attribute, and the first match is returned.
            if (tempAP.getAttribute() == attribute) {
                ap = tempAP;
                break;
            }
        }
        return ap;
    }//findAttributeProjection
    
    /** Checks whether the supplied name is already used by a contained object
     * of the given type.
     * @param name The name of the object to validate.
     * @param awObjectType One of the following (case-insensitive):
     * attribute, hierarchylevelassociation.
     * @return false if an object of that type already has the name, otherwise true. */
    public boolean validateName(String name, String awObjectType) {
        boolean rValue = true;
        Iterator iter = null;

        // The type is matched case-insensitively. Any type other than the two listed leaves iter
        // null, and the name then counts as unique. Names are compared ignoring case.
        if (awObjectType.toUpperCase().equals("ATTRIBUTE") ) //$NON-NLS-1$
            iter = m_attributes.iterator();

        if (awObjectType.toUpperCase().equals("HIERARCHYLEVELASSOCIATION") ) //$NON-NLS-1$
            iter = m_hierarchyLevels.iterator();

        Object o = null;
        while (iter != null && iter.hasNext()) {
            o = iter.next();
            if (((BaseObject)o).getName().equalsIgnoreCase(name)) {
                rValue = false;
                break;
            }
        }

        return rValue;
    } //validatename


    
    /** Reads the object definitions from the AW Repository into AWXML.  Populates all child objects
     * and stores them in the appropriate collection.
     * @param connection Connection to be used for this operation.  Note that this must be connected to AW before performing read operations.
     * @param ReadExtendedObjects Indicates whether all of the extended properties for the object should be read or not.
     */
    public void readAWDefinitions(AWConnection connection, boolean ReadExtendedObjects) {

        // The flag is set before any reading. A second call returns at once, even if an earlier
        // call threw part way through.
        if ( !this.m_dataRead ) {

            this.m_dataRead = true;
            
            //Everything here reads based on the limited hiearchy level.
            connection.limitDimension(AW.s_allLevelsObject, "TO", m_owner.getName() + ".AW$NONE.LEVEL"); //$NON-NLS-1$ //$NON-NLS-2$
            
            String physName = connection.getPhysicalObjectName("HIERDEF", this.getName(), m_owner.getName()); //$NON-NLS-1$
            String attrName = connection.executeCommand("show obj(PROPERTY 'SORT_ATTRIBUTE' '" + physName + "')"); //$NON-NLS-1$ //$NON-NLS-2$
            // A result of "NA" means no sort attribute is stored. In that case the current default
            // order is left as it is.
            if ( !attrName.equalsIgnoreCase("NA") ) //$NON-NLS-1$
            {
                Attribute sortAttr = ((Dimension)m_owner).FindAttribute( attrName );
                this.setDefaultOrder( sortAttr );
            }

            
            connection.limitDimension(((Dimension)m_owner).getHierListObj() , "TO", this.getName()); //$NON-NLS-1$
            connection.limitDimension(AW.s_allHierarchiesObject, "TO", this.getId() ); //$NON-NLS-1$
            // Any value other than NA marks the hierarchy as VALUE. NA marks it as LEVEL.
            String type = connection.getValue(AW.getCurAW().getName() + "!" + ((Dimension)m_owner).getHierIsValueObj() ); //$NON-NLS-1$
            if ( type.equalsIgnoreCase("NA") ) { //$NON-NLS-1$
                this.setType("LEVEL"); //$NON-NLS-1$
            }
            else {
                this.setType("VALUE"); //$NON-NLS-1$
            }

            
            //First read the hierarchy defn attribute list.
            //Get the attribute collection at the "all levels" dimension level.
            Vector attrlist = new Vector(0);
            // When the visibility object is null, the list stays empty and no attribute
            // projections are created.
            if (AW.s_attrVisibleObject != null)
            {
                connection.executeCommand("limit " + AW.getCurAW().getName() + "!" + AW.s_allAttributesObject + " TO " +  AW.getCurAW().getName() + "!" + AW.s_attrVisibleObject + " EQ true"); //$NON-NLS-1$ //$NON-NLS-2$
                attrlist = connection.getDimensionValues(AW.s_allAttributesObject);
            }
            String fullName = null;
            String dummy = null;
            String attrName1 = null;
            Iterator iter = attrlist.iterator();
            while (iter.hasNext()) {
                fullName = (String)iter.next();
                // The name is the segment before the last dot, so "X.NAME.Y" gives "NAME". A value
                // with no dot makes substring(0, -1) throw StringIndexOutOfBoundsException.
                dummy = fullName.substring(0, fullName.lastIndexOf(".")); //$NON-NLS-1$
                attrName1 = dummy.substring(dummy.lastIndexOf(".") + 1);//Get the name. //$NON-NLS-1$

                AttributeProjection ap = this.createAttributeProjection();
                ap.setName(attrName1);
                ap.setAttribute( (((Dimension)m_owner).findAttribute(attrName1)) );
            }

            readSourceMappings(connection, this);
            
            //Get list of levels from the hierarchy objects.
            Vector levels = connection.getDimensionValues( ((Dimension)m_owner).getHierLevelObj() );
            String levelName = null;
            Level curLevel = null;
            // Levels are walked from the last value to the first, and each one is appended, so the
            // association list ends up in reverse order. For example, values [L1, L2, L3] give
            // associations for L3, L2, L1, named HLA1, HLA2, HLA3.
            for ( int i = levels.size() - 1; i >= 0; --i) {
                levelName = (String)levels.elementAt(i);
                curLevel = ((Dimension)m_owner).FindLevel(levelName);

                HierarchyLevelAssociation hlevel = this.createHierarchyLevelAssociation();
                hlevel.setLevel(curLevel);

                //Read the available attributes for this level.
                connection.limitDimension(AW.s_allLevelsObject , "TO", curLevel.getId() ); //$NON-NLS-1$
                attrlist = new Vector(0);
                if (AW.s_attrVisibleObject != null)
                {
                    connection.executeCommand("limit " + AW.getCurAW().getName() + "!" + AW.s_allAttributesObject + " TO " +  AW.getCurAW().getName() + "!" + AW.s_attrVisibleObject + " EQ true"); //$NON-NLS-1$ //$NON-NLS-2$
                    attrlist = connection.getDimensionValues(AW.s_allAttributesObject);
                }

                //Iterate the list creating the attributes.
                iter = attrlist.iterator();
                while (iter.hasNext()) {
                    fullName = (String)iter.next();
                    dummy = fullName.substring(0, fullName.lastIndexOf(".")); //$NON-NLS-1$
                    attrName1 = dummy.substring(dummy.lastIndexOf(".") + 1);//Get the name. //$NON-NLS-1$

                    AttributeProjection ap = hlevel.createAttributeProjection();
                    ap.setName(attrName1);
                    ap.setAttribute( (((Dimension)m_owner).findAttribute(attrName1)) );
                }

                readSourceMappings(connection, hlevel);
            }//For.
            

            // Only the hierarchy list limit is reset here. The all-levels and all-hierarchies
            // limits stay as they were last set.
            connection.limitDimensionToAll( ((Dimension)m_owner).getHierListObj() );

        }
    }//readAWDefinitions


    
    /**
     * Builds source map groups on currentObject from the map objects under the limits currently in
     * force. The same method serves the hierarchy and each of its level associations.
     */
    private void readSourceMappings( AWConnection connection, AWObject currentObject){
        String reloadkey = null;
            
        //Now resolve any mappings against this object.
        Date current_time = new Date();
        Vector mapindex = new Vector(0);
        if (AW.s_mapGroupListObject != null) {
            // Only map groups whose key object is not NA are read. Each one yields one
            // DimensionMapGroup on currentObject.
            connection.limitDimensionBasedOnData(AW.s_mapGroupListObject, "TO", AW.s_mapKeyObject, "NE", "NA" ); // Limit to objects that actually have a key mapping defined.  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            mapindex = connection.getDimensionValues(AW.s_mapGroupListObject);
        }
        String groupName = null;
        Iterator mapiter = mapindex.iterator();
        while (mapiter.hasNext()) {
            DimensionMapGroup group = currentObject.createSourceDimensionMapGroup();
            groupName = (String)mapiter.next();
            // Narrows the group list to one value, so the getValue calls below read this group's
            // key and parent.
            connection.limitDimension(AW.s_mapGroupListObject, "TO", groupName ); //$NON-NLS-1$
            String theObjectKey = connection.getValue( AW.getCurAW().getName() + "!" + AW.s_mapKeyObject ); //$NON-NLS-1$

            group.setName( group.getLogicalNamePart(groupName) );

            if ( !theObjectKey.toUpperCase().equals("NA") ) { //$NON-NLS-1$
                RestrictedSourceExpression KeyExp = group.CreateKeyMap();
                
                // A key has the form "columns?where". For example, "A,B?X=1" gives the where
                // clause "X=1" and the columns A and B. The test is "> 0", so a "?" in the first
                // position is not taken as the separator.
                if ( theObjectKey.indexOf("?") > 0 ) //$NON-NLS-1$
                {
                    String where = theObjectKey.substring(theObjectKey.indexOf("?") + 1); //$NON-NLS-1$
                    theObjectKey = theObjectKey.substring(0, theObjectKey.indexOf("?")); //$NON-NLS-1$
                    WhereClause r = KeyExp.createRestriction();
                    r.setWhereClause(where);
                }
                    
                
                // As with "?", a comma in the first position does not split the key. In that case
                // the whole key becomes one column.
                if ( theObjectKey.indexOf(",") > 0 ) //$NON-NLS-1$
                {
                    // StringTokenizer skips empty tokens, so "A,,B" yields only the columns A and
                    // B.
                    StringTokenizer ST = new StringTokenizer(theObjectKey, ","); //$NON-NLS-1$
                    String resultToken = null;
                    while (ST.hasMoreTokens()) {
                        resultToken = ST.nextToken();
                        SourceColumn sourceColumn = KeyExp.CreateSourceColumn();
                        sourceColumn.setColumn(resultToken);
                    }
                }
                else
                {
                    SourceColumn sourceColumn = KeyExp.CreateSourceColumn();
                    sourceColumn.setColumn(theObjectKey);
                }

            }


            // Parent maps are read only for objects that are not a Dimension. An exception while
            // reading them leaves the group without a parent map, and the attribute maps are still
            // read.
            if ( !(currentObject instanceof Dimension) )
            {
                String theObjectParent = null;
                try
                {
                    theObjectParent  = connection.getValue( AW.getCurAW().getName() + "!" + AW.s_mapParentObject); //$NON-NLS-1$
                    if ( !theObjectParent.equals("NA") ) { //$NON-NLS-1$
                        HierarchicalParentSourceExpression ParentExp = group.CreateParentMap();

                        if ( theObjectParent.indexOf(",") > 0 ) //$NON-NLS-1$
                        {
                            StringTokenizer st = new StringTokenizer(theObjectParent, ","); //$NON-NLS-1$
                            String resultToken = null;
                            while (st.hasMoreTokens()) {
                                resultToken = st.nextToken();
                                 
                                SourceColumn sourceColumn = ParentExp.CreateSourceColumn();
                                sourceColumn.setColumn(resultToken);
                            }
                        }
                        else
                        {
                            
                        SourceColumn sourceColumn = ParentExp.CreateSourceColumn();
                            sourceColumn.setColumn(theObjectParent);
                        }
                    }
                }
                catch ( Exception th )
                {
                }
            }//if not dimension.
            

            
            //Now read the attribute mappings that are defined.
            try {
                // Only attributes whose map value is not NA are read. This runs under whatever
                // level and hierarchy limits the caller set.
                connection.limitDimensionBasedOnData(AW.s_allAttributesObject, "TO", AW.s_mapAttrObject, "NE", "NA"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                mapindex = connection.getDimensionValues(AW.s_allAttributesObject);
                reloadkey = null;
                Attribute attr = null;
                String attrname = null;
                String attrkey = null;
                Iterator iter = mapindex.iterator();
                while (iter.hasNext()) {
                    reloadkey = (String)iter.next();
                    attrname = reloadkey.substring(0, reloadkey.lastIndexOf(".")); //$NON-NLS-1$
                    attrname = attrname.substring(attrname.lastIndexOf(".") + 1); //$NON-NLS-1$
                    attr = ((Dimension)m_owner).findAttribute(attrname);
                    attrkey = connection.getValue( AW.getCurAW().getName() + "!" +  AW.s_mapAttrObject + "(" +AW.getCurAW().getName() + "!" + AW.s_allAttributesObject + " '" + attr.getId() + "')"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    // A value without ":" maps to a single column. Otherwise it is read as lines
                    // of "key:column", one named map per line. For example, "K1:C1\nK2:C2" gives
                    // two maps. Because the column uses lastIndexOf, "K:A:B" gives key "K" and
                    // column "B".
                    if ( attrkey.indexOf(":") < 0 ) //$NON-NLS-1$
                        //Not a named key so treat as normal map.
                    {
                        AttributeSourceExpression attrmap = group.CreateAttributeMap();
                        if (currentObject instanceof Dimension)
                        {
                            attrmap.setTargetObject(attr);
                        }
                        else
                        {
                            AttributeProjection ap = null;
                            if (currentObject instanceof Level)
                                ap = ((Level)currentObject).findAttributeProjection(attr);
                            if (currentObject instanceof Hierarchy)
                                ap = ((Hierarchy)currentObject).findAttributeProjection(attr);
                            if (currentObject instanceof HierarchyLevelAssociation)
                                ap = ((HierarchyLevelAssociation)currentObject).findAttributeProjection(attr);
                            attrmap.setTargetObject(ap);
                        }
                        SourceColumn sourceColumn = attrmap.CreateSourceColumn();
                        sourceColumn.setColumn(attrkey);
                    }
                    else
                    {
                        StringTokenizer st = new StringTokenizer(attrkey,"\n"); //$NON-NLS-1$
                        while (st.hasMoreTokens()) {
                            String junk = st.nextToken();
                            String keyname = junk.substring(0,junk.indexOf(":")); //$NON-NLS-1$
                            String columnValue = junk.substring(junk.lastIndexOf(":")+1); //$NON-NLS-1$
                            AttributeSourceExpression attrmap = group.CreateAttributeMap(keyname);
                            if (currentObject instanceof Dimension)
                            {
                                attrmap.setTargetObject(attr);
                            }
                            else
                            {
                                AttributeProjection ap = null;
                                if (currentObject instanceof Level)
                                    ap = ((Level)currentObject).findAttributeProjection(attr);
                                if (currentObject instanceof Hierarchy)
                                    ap = ((Hierarchy)currentObject).findAttributeProjection(attr);
                                if (currentObject instanceof HierarchyLevelAssociation)
                                    ap = ((HierarchyLevelAssociation)currentObject).findAttributeProjection(attr);
                                attrmap.setTargetObject(ap);
                            }
                            SourceColumn sourceColumn = attrmap.CreateSourceColumn();
                            sourceColumn.setColumn(columnValue);
                        }//while has tokens.
                        
                            
                    }
                }
            } catch (Exception th) {}
        }//while
  
        
    }//readSourceMappings
    
}
