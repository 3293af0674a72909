package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.MetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.syntax.Expression;
import oracle.olapi.syntax.SQLDataType;

/** Attributes in a primary leveled dimension.
 */
public final class MdmBaseAttribute
    extends MdmSingleValuedAttribute
    implements MdmViewColumnOwner {

    /**
     * Properties declared by this class. getPropertyXMLTag searches these before the superclass,
     * so a new attribute property needs its tag added here.
     */
    private static final XMLTag[] LOCAL_TAGS =
        { MdmXMLTags.ATTRIBUTE_MODEL,
          MdmXMLTags.ET_ATTRIBUTE_COLUMN_NAME,
          MdmXMLTags.IS_MULTI_LINGUAL,
		  MdmXMLTags.POPULATE_LINEAGE,
		  MdmXMLTags.ATTRIBUTE_GROUP_NAME,
          MdmXMLTags.SQL_DATA_TYPE,
		  MdmXMLTags.ALLOW_AUTO_DATATYPE_CHANGE,
		  MdmXMLTags.NVL_EXPRESSION,
          MdmXMLTags.IS_LOOP_MASK};

    /**
     * Null until getETAttributeColumn is first called; created at most once afterwards.
     */
    private MdmViewColumn m_ETAttributeColumn = null;
    
    private synchronized void createViewColumns(){
        // The check is repeated inside the synchronized method so that a second caller racing past
        // the unlocked test in getETAttributeColumn does not replace a column already built.
        if (null != m_ETAttributeColumn) return;
        // The column takes the attribute name current at creation, and its column name is kept
        // under ET_ATTRIBUTE_COLUMN_NAME.
        m_ETAttributeColumn = new MdmViewColumn(this, 
                getName(),
                MdmXMLTags.ET_ATTRIBUTE_COLUMN_NAME);
    }
    
    MdmBaseAttribute(MdmMetadataProvider mdp) {
        super(mdp);
        m_Persistent = true;
    }

    /** Construct a new instance using the specified name and owner.
     * @param id the internal ID of the new instance. 
     * @param name the name of the new instance.
     * @param status flags indicating the status of the new instance.
     * @param owner the primary dimension that owns this attribute
     */
    MdmBaseAttribute(
        String id,
        String name,
        short status,
        BaseMetadataObject owner) {
        // The owner is cast to MdmPrimaryDimension, so any other owner type gives a
        // ClassCastException here.
        super(name, id, status,
                (MdmPrimaryDimension)owner);
        m_Persistent = false;
    }

    /** Returns the static {@link XMLTag} instance associated
     * with this class.
     * @return the XMLTag for this instance's class.
     */
    protected XMLTag getXMLTag() {
        return MdmXMLTags.BASE_ATTRIBUTE_TAG;
    }

    /** Returns the {@link XMLTag} for the property
     * with the specified uri and name.
     * @param uri the URI of the property.
     * @param name the name of the property.
     * @return the XMLTag matching the specified URI and name.
     */
    protected XMLTag getPropertyXMLTag(String uri, String name) {
        XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
        if (null == tag) return super.getPropertyXMLTag(uri, name);
        return tag;
    }

    /** Accept the specified {@link MdmObjectVisitor}.
     * This method will call
     * {@link MdmObjectVisitor#visitMdmAttribute}.
     * @param visitor the visitor to call back.
     * @param argument an argument to pass to the visitor.
     * @return the object returned from the visitor.
     */
    public Object acceptVisitor(MdmObjectVisitor visitor, Object argument) {
        Object result = null;

        // Visitors of the Mdm11 kind get the base-attribute callback. Every other visitor sees
        // this object only as a generic attribute.
        if (visitor instanceof Mdm11_ObjectVisitor) {
            result =
                (
                    (Mdm11_ObjectVisitor) visitor).visitMdmBaseAttribute(
                    this,
                    argument);
        } else {
            result = visitor.visitMdmAttribute(this, argument);
        }

        return result;
    }

    /** Return the {@link MdmAttributeModel} for this instance.
     * @return the attribute model for this instance.
     */
    public final MdmAttributeModel getAttributeModel() {
        return (MdmAttributeModel) getPropertyObjectValue(
            MdmXMLTags.ATTRIBUTE_MODEL);
    }

    /** Set the {@link MdmAttributeModel} for this instance.
     * @param model the attribute model for this instance.
     */
    public final void setAttributeModel(MdmAttributeModel model) {
        setPropertyObjectValue(
            MdmXMLTags.ATTRIBUTE_MODEL,
            model);
    }

    /** Indicates if this instance is multi lingual.
     * @return true if multi lingual, false otherwise.
     */
    public final boolean isMultiLingual() {
        return getPropertyBooleanValue(MdmXMLTags.IS_MULTI_LINGUAL);
    }

    /** Sets this instance to be multi lingual.
     * @param isMultiLingual is this instance multi lingual?
     */
    public final void setMultiLingual(boolean isMultiLingual) {
        setPropertyBooleanValue(MdmXMLTags.IS_MULTI_LINGUAL,
            isMultiLingual);
    }

    /** Indicates if this instance is a loop mask.
     * @return true if loop mask, false otherwise.
     */
    public final boolean isLoopMask() {
        return getPropertyBooleanValue(MdmXMLTags.IS_LOOP_MASK);
    }

    /** Sets this instance to be a loop mask.
     * @param isLoopMask is this instance a loop mask.
     */
    public final void setLoopMask(boolean isLoopMask) {
        setPropertyBooleanValue(MdmXMLTags.IS_LOOP_MASK,
            isLoopMask);
    }

	public final boolean isPopulateLineage()
    {
	    return getPropertyBooleanValue(MdmXMLTags.POPULATE_LINEAGE);
	}

	public final void setPopulateLineage(boolean populateLineage)
    {
        setPropertyBooleanValue(MdmXMLTags.POPULATE_LINEAGE,
            populateLineage);
	}

	public final String getAttributeGroupName()
    {
	    return getPropertyStringValue(MdmXMLTags.ATTRIBUTE_GROUP_NAME);

	}

	public final void setAttributeGroupName(String attributeGroupName)
    {
        setPropertyStringValue(MdmXMLTags.ATTRIBUTE_GROUP_NAME,
            attributeGroupName);
	}
	
    private static SQLDataType m_DefaultDataType = null;
    /**
     * One default type is built from "VARCHAR2(256)" and shared by all callers. The method is
     * synchronized so that it is created only once.
     */
    public static final synchronized SQLDataType getDefaultSQLDataType(){ 
    	if( null == m_DefaultDataType)
    		m_DefaultDataType = SQLDataType.getSQLDataType("VARCHAR2(256)");
    	return m_DefaultDataType;
    }

    /**
     * Returns the SQLDataType associated with this attribute.
     */
    public final SQLDataType getSQLDataType(){
        
        SQLDataType dt = 
            (SQLDataType)getPropertyObjectValue(MdmXMLTags.SQL_DATA_TYPE);
        
        // An explicitly stored SQL data type always takes precedence over the older DATA_TYPE
        // property.
        if( null != dt )
            return dt;
        
        // Without the SQL data type property, the old data type
        // is converted to a SQLDataType.
        MetadataObject oldDataType =
            (MetadataObject)getPropertyObjectValue(MdmXMLTags.DATA_TYPE);
        
        // This fallback is used only when SQL_DATA_TYPE is unset, so attributes that carry only
        // the older property still yield a SQLDataType.
        return convertOldDataTypeToSQLDataType(oldDataType);
    }
    
    /**
     * Sets the SQLDataType associated with this attribute.
     * @param dt the SQl Data Type to set
     */
    public final void setSQLDataType(SQLDataType dt){
        setPropertyObjectValue(MdmXMLTags.SQL_DATA_TYPE,dt);
    }
    
    /**
     * @return the automatic data type change flag
     */
    public final boolean allowAutoDataTypeChange(){
        return getPropertyBooleanValue(MdmXMLTags.ALLOW_AUTO_DATATYPE_CHANGE);
    }
    
    /**
     * Sets the automatic data type change flag
     * @param allow a boolean indicating whether automatic 
     * data type changes are allowed
     */
    public final void setAllowAutoDataTypeChange(boolean allow){
        setPropertyBooleanValue(MdmXMLTags.ALLOW_AUTO_DATATYPE_CHANGE,allow);
    }

    
    // ************** getters ************
    
    /**
     * Get the ET attribute column for this attribute, creating it
     * on first use.
     * 
     * @return the ET attribute column.
     */
    public final MdmViewColumn getETAttributeColumn(){
        // The first call builds the column through the synchronized createViewColumns, and later
        // calls return the same instance.
        if (m_ETAttributeColumn == null) createViewColumns();
        return m_ETAttributeColumn;
    }

    
    /**
     * Get the NVL expression for this attribute
     * @return the NVL expression for this attribute
     */
    public final Expression getNVLExpression(){
    	return (Expression) getPropertyObjectValue(MdmXMLTags.NVL_EXPRESSION);
    }

    /**
     * Sets the NVL expression for this attribute
     * @param expr the NVL expression for this attribute
     */
    
    public final void setNVLExpression(Expression expr){
    	setPropertyObjectValue(MdmXMLTags.NVL_EXPRESSION, expr);
    }


    /** Whether the attribute was read from the stored metadata rather than made in this session. */
    public boolean isPersistent() {
        return m_Persistent;
    }

    /** True for an attribute read from the stored metadata, false for one made in this session. */
    private boolean m_Persistent;

    /**
     * The name this attribute is to be renamed to, kept beside its current name until the rename
     * is committed; null when no rename is pending.
     */
    public String getNewName()
    {
        return m_NewName;
    }

    public void setNewName(String newName)
    {
        m_NewName = newName;
    }

    private String m_NewName;
}
