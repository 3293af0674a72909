package oracle.olapi.metadata.deployment;

import java.util.List;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.DuplicateMetadataIDException;
import oracle.olapi.metadata.MetadataModificationException;
import oracle.olapi.metadata.MetadataObject;
import oracle.olapi.metadata.MetadataXMLReader;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmHierarchyLevel;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmObject;
import oracle.olapi.syntax.BuildSpecification;
import oracle.olapi.syntax.SQLDataType;
import oracle.olapi.syntax.SymmetricCondition;

import org.xml.sax.SAXException;

/**
 * AWCubeOrganization represents an AW cube organization.
 */
public class AWCubeOrganization extends CubeOrganization
{
    public final static String FIXED_NAME = "$AW_ORGANIZATION";

    /**
     * Property tags handled by this class. getPropertyXMLTag searches these before deferring to
     * the superclass, so a new property element is recognized during parsing only if its tag is
     * listed here or in a superclass.
     */
    private final static XMLTag[] LOCAL_TAGS = {
        DeploymentXMLTags.MVCREATIONOPTIONS,
        DeploymentXMLTags.AW_REF,
        DeploymentXMLTags.PARTITION_LEVEL,
        DeploymentXMLTags.SUB_PARTITION_LEVELS,
        DeploymentXMLTags.MV_OPTION,
        DeploymentXMLTags.SPARSE_TYPE,
        DeploymentXMLTags.SPARSE_DIMENSION,
        DeploymentXMLTags.MEASURE_STORAGE,
        DeploymentXMLTags.NULL_STORAGE,
        DeploymentXMLTags.SQL_ACCESS_TYPE,
        DeploymentXMLTags.CUBE_STORAGE_TYPE,
        DeploymentXMLTags.SQL_CUBE_STORAGE_TYPE,
        DeploymentXMLTags.PRECOMPUTE_PERCENT,
        DeploymentXMLTags.PRECOMPUTE_PERCENT_TOP,
        DeploymentXMLTags.PRECOMPUTE_CONDITION,
        DeploymentXMLTags.BUILD_SPECIFICATIONS,
        DeploymentXMLTags.DEFAULT_BUILD,
        DeploymentXMLTags.ET_VIEW_OPTION,
        DeploymentXMLTags.COMPOSITE_NAME,
        DeploymentXMLTags.MEASURE_DIMENSION_NAME,
        DeploymentXMLTags.PARTITION_TEMPLATE_NAME,
        DeploymentXMLTags.PARTITION_DIMENSION_NAME,
        DeploymentXMLTags.PARTITION_RELATION_NAME,
        DeploymentXMLTags.PARTITION_MEMBER_RELATION_NAME,
        DeploymentXMLTags.PARTITION_COMPOSITE_NAME,
        DeploymentXMLTags.TOP_LEVEL_VARIABLE_NAME,
        DeploymentXMLTags.CONSISTENT_AGG_DEF_NAME,
        DeploymentXMLTags.MEASURE_ORGANIZATIONS
    };

    private MdmMetadataProvider m_MetadataProvider = null;

    public final static String DENSE_SPARSE_TYPE = "DENSE";
    public final static String COMPRESSED_SPARSE_TYPE = "COMPRESSED";
    public final static String SPARSE_SPARSE_TYPE = "SPARSE";
    public final static String SPARSE_GLOBAL_SPARSE_TYPE = "SPARSE_GLOBAL";

    /**
     * The valid values come from the tag's own acceptable values, so the string constants above
     * must match them.
     */
    public final static String[] VALID_SPARSE_TYPES =
        DeploymentXMLTags.SPARSE_TYPE.getAcceptableValues();

    public final static String NONE_MV_OPTION = "NONE";
    public final static String COMPLETE_REFRESH_MV_OPTION = "COMPLETE_REFRESH";
    public final static String FAST_REFRESH_MV_OPTION = "FAST_REFRESH";
    public final static String FAST_REFRESH_READY_MV_OPTION = "FAST_REFRESH_READY";
    public final static String REWRITE_MV_OPTION = "REWRITE";
    public final static String REWRITE_WITH_REL_REFRESH_MV_OPTION = "REWRITE_WITH_REL_REFRESH";
    public final static String REWRITE_WITH_ATTRIBUTES_MV_OPTION = "REWRITE_WITH_ATTRIBUTES";
    public final static String REWRITE_READY_MV_OPTION = "REWRITE_READY";

    public final static String[] VALID_MV_OPTIONS =
        DeploymentXMLTags.MV_OPTION.getAcceptableValues();

    public final static String SHARED_MEASURE_STORAGE = "SHARED";
    public final static String INDEPENDENT_MEASURE_STORAGE = "INDEPENDENT";

    public final static String[] VALID_MEASURE_STORAGE_TYPES =
        DeploymentXMLTags.MEASURE_STORAGE.getAcceptableValues();

    public final static String GENERIC_NULL_STORAGE = "GENERIC";
    public final static String MV_READY_NULL_STORAGE = "MV_READY";

    public final static String[] VALID_NULL_STORAGE_TYPES =
        DeploymentXMLTags.NULL_STORAGE.getAcceptableValues();

    public final static String NATIVE_SQL_ACCESS = "NATIVE";
    public final static String ROLAP_SQL_ACCESS = "ROLAP";
    public final static String DEFAULT_SQL_ACCESS = "DEFAULT";

    public final static String[] VALID_SQL_ACCESS_TYPES =
        DeploymentXMLTags.SQL_ACCESS_TYPE.getAcceptableValues();

    public final static String NONE_ET_VIEW_OPTION = "NONE";
    public final static String CREATE_ET_VIEW_OPTION = "CREATE";

    public final static String[] VALID_ET_VIEW_OPTIONS =
        DeploymentXMLTags.ET_VIEW_OPTION.getAcceptableValues();

    private String generateComponentID(MdmObject obj)
    {
        // The component ID joins this organization's ID and the object's name with a dot; ID "C"
        // and name "L" give "C.L".
        return getID() + "." + obj.getName();
    }

    /**
     * instantiate AWCubeOrganization object. Note that IDs for contained objects
     * will start with the ID of their <code>AWCubeOrganization</code> parent.
     * For example, partition levels' IDs are constructed by appending the name
     * to this AWCubeOrganization's ID.
     *
     * @param provider The metadata provider of this AWCubeOrganization.
     */
    AWCubeOrganization(MdmMetadataProvider provider)
    {
        super(provider);
        m_MetadataProvider = provider;
    }

    /**
     * instantiate AWCubeOrganization object. Note that IDs for contained objects
     * will start with the ID of their <code>AWCubeOrganization</code> parent.
     * For example, partition levels' IDs are constructed by appending the name
     * to this AWCubeOrganization's ID.
     *
     * @param id id of object
     * @param name name of object (not used)
     * @param specifiedIDType
     * @param parent parent object
     */
    public AWCubeOrganization(String id, String name, short specifiedIDType,
                            BaseMetadataObject parent)
    {
        super(id, specifiedIDType, parent);
        // The parent must not be null, and its provider must be an MdmMetadataProvider, or this
        // cast throws ClassCastException.
        m_MetadataProvider = (MdmMetadataProvider)parent.getBaseMetadataProvider();
    }

    /**
     * computes the ID from XML, always using the fixed name of the
     * AWCubeOrganization in place of the given reference.
     *
     * @param parent the parent object
     * @param logicalRef the XML tag
     * @param ref1 ignored; the fixed name is used instead
     * @param ref2 passed on unchanged
     * @param ref3 passed on unchanged
     * @param reader the XML reader
     */
    public static String generateIDFromXML(BaseMetadataObject parent, XMLTag logicalRef, String ref1,
                                           String ref2, String ref3, MetadataXMLReader reader) throws SAXException
    {
        // Every AW cube organization is keyed by FIXED_NAME rather than the name in the XML,
        // matching getName(), so the ID computed while parsing matches the one built for a newly
        // created organization.
        return CubeOrganization.generateIDFromXML(parent, logicalRef, FIXED_NAME,
                                                  ref2, ref3, reader);
    }

    public MVCreationOptions findOrCreateMVCreationOptions()
    {
        MVCreationOptions options = null;
        // The ID is this organization's internal ID plus the fixed suffix "$MVCREATIONOPTIONS", so
        // each organization has at most one such object and repeated calls resolve to the same ID.
        String id = generateID(new String[] {getInternalID(), "$MVCREATIONOPTIONS"});

        MetadataObject obj = m_MetadataProvider.fetchMetadataObject(id);

        if (null == obj)
        {
            // Double-checked lookup: the first fetch runs without the lock, then the fetch is
            // repeated while holding the provider's lock so two threads cannot both create options
            // for the same ID. The lock is on the shared provider, so creation is serialized
            // across all organizations of that provider.
            synchronized(m_MetadataProvider)
            {
                obj = m_MetadataProvider.fetchMetadataObject(id);

                if (null == obj)
                {
                    // Created inside the lock and attached before returning, so a later fetch of
                    // this ID can find the new object.
                    options = new MVCreationOptions(id, (short)0, this);

                    setMVCreationOptions(options);

                    return options;
                }
            }
        }

        // Reached when the ID already existed. An existing MVCreationOptions is reused and
        // reattached to this organization.
        if (obj instanceof MVCreationOptions)
        {
            options = (MVCreationOptions)obj;

            setMVCreationOptions(options);
        }
        else if (null != obj)
            throw new DuplicateMetadataIDException(obj.getID());

        return options;
    }

    public final MVCreationOptions getMVCreationOptions()
    {
        return (MVCreationOptions)getPropertyObjectValue(DeploymentXMLTags.MVCREATIONOPTIONS);
    }

    /**
     * returns logical tag for this class
     */
    @Override
    protected XMLTag getXMLTag()
    {
        return DeploymentXMLTags.AW_CUBE_ORGANIZATION_TAG;
    }

    /**
     * called during parsing to find the XMLTag of a property element. If found
     * among this class's tags, returns the appropriate XMLTag object, otherwise
     * calls super class's implementation.
     */
    @Override
    protected XMLTag getPropertyXMLTag(String namespace, String localName)
    {
        // The local tags win; the superclass is asked only when no local tag matches.
        XMLTag tag = findXMLTag(namespace, localName, LOCAL_TAGS);

        if (null == tag)
            tag = super.getPropertyXMLTag(namespace, localName);

        return tag;
    }

    public final void setAW(AW aw)
    {
        setPropertyObjectValue(DeploymentXMLTags.AW_REF, aw);
    }

    public final List<SecondaryPartitionLevel> getSecondaryPartitionLevels()
    {
        return getPropertyListValues(DeploymentXMLTags.SUB_PARTITION_LEVELS);
    }

    public final void removeSecondaryPartitionLevel(SecondaryPartitionLevel pl)
    {
        removeFromListProperty(DeploymentXMLTags.SUB_PARTITION_LEVELS, pl);
    }

    /**
     * adds a secondary partition level at the given position; the level must
     * belong to this AWCubeOrganization.
     */
    public void addSecondaryPartitionLevel(SecondaryPartitionLevel pl, int position)
    {
        // Compared by identity: the level must have been created for this very organization, for
        // instance by findOrCreateSecondaryPartitionLevel, or MetadataModificationException
        // "InvalidPartitionLevel" is thrown and the list is left unchanged.
        if (pl.getAWCubeOrganization() != this)
            throw new MetadataModificationException("InvalidPartitionLevel",
                pl.getInternalID(), getInternalID());

        addToListProperty(DeploymentXMLTags.SUB_PARTITION_LEVELS, pl, position);
    }

    // ID is based on the level's name.
    public final SecondaryPartitionLevel findOrCreateSecondaryPartitionLevel(String name)
    {
        // The ID is derived from this organization and the name, so calling again with the same
        // name targets the same ID rather than a second level.
        String id = generateID(this, name);

        return (SecondaryPartitionLevel)findOrCreateContainedObject(id, name, (short)0,
            DeploymentXMLTags.SUB_PARTITION_LEVELS,
            SecondaryPartitionLevel.class);
    }

    public final MdmHierarchyLevel getPartitionLevel()
    {
        return (MdmHierarchyLevel)getPropertyObjectValue(DeploymentXMLTags.PARTITION_LEVEL);
    }

    public final void setPartitionLevel(MdmHierarchyLevel level)
    {
        setPropertyObjectValue(DeploymentXMLTags.PARTITION_LEVEL, level);
    }

    /**
     * returns the sparse type (see VALID_SPARSE_TYPES for valid values)
     */
    public final String getSparseType()
    {
        return getPropertyStringValue(DeploymentXMLTags.SPARSE_TYPE);
    }

    /**
     * sets the sparse type (see VALID_SPARSE_TYPES for valid values).
     */
    public final void setSparseType(String value)
    {
        setPropertyStringValue(DeploymentXMLTags.SPARSE_TYPE, value);
    }

    /**
     * return the materialized view option (see VALID_MV_OPTIONS for valid values).
     */
    public final String getMVOption()
    {
        return getPropertyStringValue(DeploymentXMLTags.MV_OPTION);
    }

    /**
     * set the materialized view option (see VALID_MV_OPTIONS for valid values).
     */
    public final void setMVOption(String value)
    {
        setPropertyStringValue(DeploymentXMLTags.MV_OPTION, value);
    }

    public final String getMeasureStorage()
    {
        return getPropertyStringValue(DeploymentXMLTags.MEASURE_STORAGE);
    }

    public final void setMeasureStorage(String value)
    {
        setPropertyStringValue(DeploymentXMLTags.MEASURE_STORAGE, value);
    }

    /**
     * get the null storage option. Can be either GENERIC_NULL_STORAGE or
     * MV_READY_NULL_STORAGE.
     */
    public final String getNullStorage()
    {
        return getPropertyStringValue(DeploymentXMLTags.NULL_STORAGE);
    }

     /**
      * set the null storage option. Should be one of VALID_NULL_STORAGE_TYPES
      */
     public final void setNullStorage(String value)
     {
        setPropertyStringValue(DeploymentXMLTags.NULL_STORAGE, value);
     }

    public final String getCubeStorageType()
    {
        return getPropertyStringValue(DeploymentXMLTags.CUBE_STORAGE_TYPE);
    }

    public final void setCubeStorageType(String value)
    {
        setPropertyStringValue(DeploymentXMLTags.CUBE_STORAGE_TYPE, value);
    }

    public final SQLDataType getSQLCubeStorageType()
    {
        return (SQLDataType)getPropertyObjectValue(DeploymentXMLTags.SQL_CUBE_STORAGE_TYPE);
    }

    public final void setSQLCubeStorageType(SQLDataType mdmType)
    {
        setPropertyObjectValue(DeploymentXMLTags.SQL_CUBE_STORAGE_TYPE, mdmType);
    }

    /**
     * get SQL access type (NATIVE, ROLAP or DEFAULT)
     */
    public final String getSQLAccessType()
    {
        return getPropertyStringValue(DeploymentXMLTags.SQL_ACCESS_TYPE);
    }

    /**
     * set SQL access type (NATIVE, ROLAP or DEFAULT)
     */
     public final void setSQLAccessType(String value)
     {
        setPropertyStringValue(DeploymentXMLTags.SQL_ACCESS_TYPE, value);
     }

    /**
     * returns the precompute condition.
     */
    public SymmetricCondition getPrecomputeCondition()
    {
        return (SymmetricCondition)getPropertyObjectValue(DeploymentXMLTags.PRECOMPUTE_CONDITION);
    }

    public void setPrecomputeCondition(SymmetricCondition condition)
    {
        setPropertyObjectValue(DeploymentXMLTags.PRECOMPUTE_CONDITION, condition);
    }

    public final int getPrecomputePercent()
    {
        // Returns 0 when the percent has never been set.
        return getPropertyIntegerValue(DeploymentXMLTags.PRECOMPUTE_PERCENT, 0);
    }

    public final void setPrecomputePercent(int percent)
    {
        setPropertyIntegerValue(DeploymentXMLTags.PRECOMPUTE_PERCENT, percent);
    }

    public final int getPrecomputePercentTop()
    {
        // Returns 0 when the top percent has never been set.
        return getPropertyIntegerValue(DeploymentXMLTags.PRECOMPUTE_PERCENT_TOP, 0);
    }

    public final void setPrecomputePercentTop(int percent)
    {
        setPropertyIntegerValue(DeploymentXMLTags.PRECOMPUTE_PERCENT_TOP, percent);
    }

    public final AW getAW()
    {
    	return (AW)getPropertyObjectValue(DeploymentXMLTags.AW_REF);
    }

    /**
     * accessor for the force order flag. Always <code>false</code>.
     */
    public final boolean forceOrder()
    {
        return false;
    }

    public final void setForceOrder(boolean fOrder)
    {
        //Do Nothing
    }

    /**
     * Force calc is fixed at false; setForceCalc discards its argument.
     */
    public final boolean forceCalc()
    {
        return false;
    }

    public final void setForceCalc(boolean fCalc)
    {
        //Do Nothing
    }

    /**
     * accessor for the compression scope. Always <code>"LOCAL"</code>.
     */
    public final String getCompressionScope()
    {
        return "LOCAL";
    }

    public final void setCompressionScope(String scope)
    {
        //Do Nothing
    }

    /**
     * Appends to the end of the build specification list.
     */
    public void addBuildSpecification(BuildSpecification spec)
    {
        addToListProperty(DeploymentXMLTags.BUILD_SPECIFICATIONS, spec);
    }

    public void removeBuildSpecification(BuildSpecification spec)
    {
        removeFromListProperty(DeploymentXMLTags.BUILD_SPECIFICATIONS, spec);
    }

    public List<BuildSpecification> getBuildSpecifications()
    {
        return getPropertyListValues(DeploymentXMLTags.BUILD_SPECIFICATIONS);
    }

    public BuildSpecification getDefaultBuildSpecification()
    {
        return (BuildSpecification)getPropertyObjectValue(
            DeploymentXMLTags.DEFAULT_BUILD);
    }

    /**
     * The default build is held as its own property, apart from the list managed by
     * addBuildSpecification and removeBuildSpecification.
     */
    public void setDefaultBuildSpecification(BuildSpecification spec)
    {
        setPropertyObjectValue(DeploymentXMLTags.DEFAULT_BUILD, spec);
    }

    public final String getETViewOption()
    {
        return getPropertyStringValue(DeploymentXMLTags.ET_VIEW_OPTION);
    }

    public final void setETViewOption(String value)
    {
        setPropertyStringValue(DeploymentXMLTags.ET_VIEW_OPTION, value);
    }

    /**
     * Replaces any options already attached; findOrCreateMVCreationOptions relies on this to
     * reattach the options it finds or creates.
     */
    public final void setMVCreationOptions(MVCreationOptions options)
    {
        setPropertyObjectValue(DeploymentXMLTags.MVCREATIONOPTIONS, options);
    }

    @Override
    public String getName()
    {
        // Always the fixed name; the name given to the public constructor is ignored.
        return AWCubeOrganization.FIXED_NAME;
    }

    public final String getCompositeName()
    {
        return getPropertyStringValue(DeploymentXMLTags.COMPOSITE_NAME);
    }

    public final String getMeasureDimensionName()
    {
        return getPropertyStringValue(DeploymentXMLTags.MEASURE_DIMENSION_NAME);
    }

    public final String getPartitionTemplateName()
    {
        return getPropertyStringValue(DeploymentXMLTags.PARTITION_TEMPLATE_NAME);
    }

    public final String getPartitionDimensionName()
    {
        return getPropertyStringValue(DeploymentXMLTags.PARTITION_DIMENSION_NAME);
    }

    public final String getPartitionRelationName()
    {
        return getPropertyStringValue(DeploymentXMLTags.PARTITION_RELATION_NAME);
    }

    public final String getPartitionMemberRelationName()
    {
        return getPropertyStringValue(DeploymentXMLTags.PARTITION_MEMBER_RELATION_NAME);
    }

    public final String getPartitionCompositeName()
    {
        return getPropertyStringValue(DeploymentXMLTags.PARTITION_COMPOSITE_NAME);
    }

    public final String getTopLevelVariableName()
    {
        return getPropertyStringValue(DeploymentXMLTags.TOP_LEVEL_VARIABLE_NAME);
    }

    public final String getConsistentAggregationDefinitionName()
    {
        return getPropertyStringValue(DeploymentXMLTags.CONSISTENT_AGG_DEF_NAME);
    }

    /* 
     * Get the list of measure organizations
     */
    public List getMeasureOrganizations()
    {
        // Returned as a raw List, so callers must cast the elements themselves.
        return getPropertyListValues(DeploymentXMLTags.MEASURE_ORGANIZATIONS);
    }

    /** The dimensionalities of the cube stored sparse (in a composite). */
    public java.util.List getSparseDimensions()
    {
        return getPropertyListValues(DeploymentXMLTags.SPARSE_DIMENSION);
    }

    public void removeSparseDimension(oracle.olapi.metadata.mdm.MdmDimensionality dimensionality)
    {
        removeFromListProperty(DeploymentXMLTags.SPARSE_DIMENSION, dimensionality);
    }

    public void addSparseDimension(oracle.olapi.metadata.mdm.MdmDimensionality dimensionality)
    {
        addToListProperty(DeploymentXMLTags.SPARSE_DIMENSION, dimensionality);
    }
}
