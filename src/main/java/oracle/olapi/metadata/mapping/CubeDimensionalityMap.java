package oracle.olapi.metadata.mapping;

import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmDimension;
import oracle.olapi.metadata.mdm.MdmDimensionality;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.syntax.Condition;
import oracle.olapi.syntax.Expression;

/** Mapping of a {@link MdmDimensionality} of a cube to
 * a dimension in a data source.
 */
public class CubeDimensionalityMap extends ValueMap {

    /**
     * Properties declared by this class itself. getPropertyXMLTag searches these before deferring
     * to ValueMap, so a new property of this map needs its tag listed here.
     */
    private static final XMLTag[] LOCAL_TAGS =
        { MappingXMLTags.DIMENSIONALITY,
          MappingXMLTags.MAPPED_DIMENSION,
          MappingXMLTags.JOIN_CONDITION,
          MappingXMLTags.LEVEL_ID_EXPRESSION};

    /** Internal use only.
     * @param mdp the metadata provider
     */
    CubeDimensionalityMap(MdmMetadataProvider mdp) {
        super(mdp);
    }

    /**
     * Constructor that allows the ID, dimensionality, and parent class to be 
     * specified
     * @param id ID of this CubeDimensionalityMap
     * @param dimensionality the dimensionality of the cube
     * @param status flags indicating status of new object.
     * @param cubeMap parent class of this CubeDimensionalityMap
     */
    public CubeDimensionalityMap(
        String id,
        MdmDimensionality dimensionality,
        short status,
        CubeMap cubeMap)
    {
        super(id, status, cubeMap);
        // The dimensionality is recorded by its internal ID with the same status flags as the new
        // object. The argument must not be null, because its ID is read here.
        MappingXMLTags.DIMENSIONALITY.initializeProperty(this, dimensionality.getInternalID(), status);
    }

    /**
     * Returns the static XMLTag instance associated with this class
     * @return the XMLTag 
     */
    protected XMLTag getXMLTag() {
        return MappingXMLTags.CUBE_DIMENSIONALITY_MAP_TAG;
    }

    /**
     * Returns the XMLTag for the named property, if it exists
     * @param namespace the namespace of the property
     * @param name the name of the property
     * @return the XMLTag for the named property or null if 
     *  no such property exists.
     */
    @Override
    protected XMLTag getPropertyXMLTag(String namespace, String name) {
        // Local tags are searched first, so a local tag with the same namespace and name hides one
        // in ValueMap.
        XMLTag tag = findXMLTag(namespace, name, LOCAL_TAGS);
        if (null == tag) return super.getPropertyXMLTag(namespace, name);
        return tag;
    }

    /** Set the cube dimension of this instance.
     */
    public void setDimensionality(MdmDimensionality cd) {
        setPropertyObjectValue(
            MappingXMLTags.DIMENSIONALITY,
            cd);
    }

    /** Return the cube dimension for this cube dimensionality map.
     * @return the cube dimension
     */
    public MdmDimensionality getDimensionality() {
        return (MdmDimensionality) getPropertyObjectValue(MappingXMLTags.DIMENSIONALITY);
    }
    
    /** Return the join condition for this cube dimensionality map.
     * @return the join condition.
     */
    public Condition getJoinCondition() {
        return (Condition) getPropertyObjectValue(MappingXMLTags.JOIN_CONDITION);
    }

    /**
     * 
     * @param condition the join condition for the map
     */
    public void setJoinCondition(Condition condition) {
        setPropertyObjectValue(
            MappingXMLTags.JOIN_CONDITION,
            condition);
    }
    
    /** Get the dimension associated with this cube dimensionality mapping or null
     * @return the dimension associated
     */
    public MdmDimension getMappedDimension() {
        return (MdmDimension) getPropertyObjectValue(
            MappingXMLTags.MAPPED_DIMENSION);
    }
    
    /** Sets the dimension associated with this cube dimensionality mapping
     */
    public void setMappedDimension(MdmDimension dimension) {
        setPropertyObjectValue(MappingXMLTags.MAPPED_DIMENSION, dimension);
    }

    /**
     * return the cube map for this cube dimensionality map.
     * @return the cube map for this cube dimensionality map.
     */
    public final CubeMap getCubeMap() {
        // The cast relies on the containing object being a CubeMap, as the public constructor sets
        // it; any other container gives a ClassCastException.
        return (CubeMap) getContainedByObject();
    }
    
    /**
     * @return the partition join expression (e.g. city)
     */
    public Expression getPartitionJoinExpression(){
        // The partition join expression is kept under LEVEL_ID_EXPRESSION, and both getter and
        // setter use that tag.
        return
            (Expression) getPropertyObjectValue(MappingXMLTags.LEVEL_ID_EXPRESSION);
    }
    
    public void setPartitionJoinExpression(Expression expression){
        setPropertyObjectValue(MappingXMLTags.LEVEL_ID_EXPRESSION, expression);    
    }
}
