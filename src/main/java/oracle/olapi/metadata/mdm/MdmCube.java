package oracle.olapi.metadata.mdm;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import oracle.olapi.ArraySet;
import oracle.olapi.data.source.SourceDefinition;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.DuplicateMetadataIDException;
import oracle.olapi.metadata.MetadataObject;
import oracle.olapi.metadata.PersistentLanguageFetcher;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.deployment.AW;
import oracle.olapi.metadata.deployment.AWCubeOrganization;
import oracle.olapi.metadata.deployment.CubeOrganization;
import oracle.olapi.metadata.deployment.DeploymentException;
import oracle.olapi.metadata.deployment.RolapCubeOrganization;
import oracle.olapi.metadata.mapping.CubeMap;
import oracle.olapi.syntax.BaseQuery;
import oracle.olapi.syntax.Buildable;
import oracle.olapi.syntax.ConsistentSolveSpecification;
import oracle.olapi.syntax.Query;
import oracle.olapi.transaction.Branch;

/** The MDM Cube class.
 */
public class MdmCube
    extends MdmDimensionedObject
    implements MdmQuery, Buildable {

    /**
     * Properties declared by this class. getPropertyXMLTag searches these first, so a new cube
     * property needs its tag here.
     */
    private static final XMLTag[] LOCAL_TAGS = {
        MdmXMLTags.MEASURES,
        MdmXMLTags.DEFAULT_MEASURE,
        MdmXMLTags.CONSISTENT_SOLVE,
        MdmXMLTags.MEASURE_DIMENSION,
        MdmXMLTags.CUBE_MAPS,
        MdmXMLTags.OWNER,
        MdmXMLTags.NAMESPACE,
        MdmXMLTags.CUBE_ORGANIZATION,
        MdmXMLTags.ET_VIEW_NAME,
        MdmXMLTags.AGGMAP_CUBE,
        MdmXMLTags.LOOP_DOMAIN
    };

    /**
     * Built lazily by createQuery and then reused for every getQuery call.
     */
    private BaseQuery m_Query = null;

    MdmCube(MdmMetadataProvider mdp) {
        super(mdp);
    }

    /** Construct a new instance using the specified ID, name and provider.
     * @param id the internal ID of the new instance.
     * @param work_name the name of the new instance.
     * @param status flags indicating the status of the new instance.
     * @param mdp the metadata provider.
     */
    public MdmCube(
        String id,
        String work_name,
        short status,
        BaseMetadataProvider mdp) {
        super(id, work_name, status, mdp, null);
    }

    protected XMLTag getPropertyXMLTag(String uri, String name) {
        XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
        if (null == tag)
            return super.getPropertyXMLTag(uri, name);
        return tag;
    }

    /**
     * Returns null, so a cube reports no property of a container that holds it.
     */
    public static final XMLTag classGetContainedByPropertyTag() {
        return null;
    }

    /** Accept the specified {@link MdmObjectVisitor}.
     * This method will call
     * {@link Mdm11_ObjectVisitor#visitMdmCube}.
     * @param visitor the visitor to call back.
     * @param argument an argument to pass to the visitor.
     * @return the object returned from the visitor.
     */
    public Object acceptVisitor(MdmObjectVisitor visitor, Object argument) {
        Object result = null;

        // Only visitors of the Mdm11 kind are called back. For any other visitor this returns
        // null.
        if (visitor instanceof Mdm11_ObjectVisitor) {
            result =((Mdm11_ObjectVisitor) visitor).visitMdmCube(this, argument);
        }

        return result;
    }

    /**
     * Returns the static XMLTag instance associated with this class.
     */
    protected XMLTag getXMLTag() {
        return MdmXMLTags.CUBE_TAG;
    }

    /** Returns the {@link oracle.olapi.metadata.mdm.MdmMeasure} of this
     * cube with the specified name.
     * @return the measure with that name, or null if there is none
     */
    public final MdmMeasure getMeasure(String measure_name) {
    	// A null name returns null without scanning. Otherwise the first measure whose name
    	// matches exactly wins.
    	if (null == measure_name)
    	    return null;
        List measures = getMeasures();
        for (int i = 0, cnt = measures.size(); i < cnt; ++i) {
            MdmMeasure temp_measure = (MdmMeasure) measures.get(i);
            if (measure_name.equals(temp_measure.getName()))
                return temp_measure;
        }
        return null;
    }

    /** Returns the measures of this cube.
     * @return List of {@link oracle.olapi.metadata.mdm.MdmMeasure} objects
     * of the current object
     */
    @SuppressWarnings("unchecked")
    public final List<MdmMeasure> getMeasures() {
        return (List<MdmMeasure>) getPropertyListValues(
            MdmXMLTags.MEASURES);
    }

    /**
     * Add a measure to the cube
     * @param m Add a measure to the cube
     */
    public void addMeasure(MdmMeasure m) {
        addToListProperty(MdmXMLTags.MEASURES, m);
    }

    /**
     * Remove a measure from the cube
     * @param m Remove a measure from the cube
     */
    public void removeMeasure(MdmMeasure m) {
        removeFromListProperty(MdmXMLTags.MEASURES, m);
    }

    /** Set the default measure for this cube.
     * @param measure the default measure for this cube.
     */
    public void setDefaultMeasure(MdmMeasure measure) {
        setPropertyObjectValue(MdmXMLTags.DEFAULT_MEASURE, measure);
    }

    /** Get the default measure for this cube.
     * @return the default measure
     */
    public MdmMeasure getDefaultMeasure() {
        return (MdmMeasure) getPropertyObjectValue(MdmXMLTags.DEFAULT_MEASURE);
    }

    /**
     * Get the Database Schema that owns this cube.
     * @return the Data Base Schema
     */
    public final MdmDatabaseSchema getOwner() {
        return (MdmDatabaseSchema) getPropertyObjectValue(MdmXMLTags.OWNER);
    }

    /**
     * Set the Database Schema that owns this cube.
     */
    public final void setOwner(MdmDatabaseSchema db_schema) {
        this.setPropertyObjectValue(MdmXMLTags.OWNER, db_schema);
    }

    /** Get the namespace of the object.
     * @return The namespace.
     */
    public final String getNamespace() {
        return getPropertyStringValue(MdmXMLTags.NAMESPACE);
    }
    
    /** Set the namespace of the object.
     * @param namespace the namespace.
     */
    protected final void setNamespace(String namespace) {
        setPropertyStringValue(MdmXMLTags.NAMESPACE, namespace);
    }

    /**
     * @return The loop domain override or null
     */
    public final String getLoopDomainOverride()
    {
        return getPropertyStringValue(MdmXMLTags.LOOP_DOMAIN);
    }

    /**
     * @param loopDomain The loop domain override or null
     */
    public final void setLoopDomainOverride(String loopDomain)
    {
        setPropertyStringValue(MdmXMLTags.LOOP_DOMAIN, loopDomain);
    }

    /**
     * @return The aggmap cube associated with this one, or
     * null if none is associated
     */
    public final MdmCube getAggmapCube()
    {
        return
            (MdmCube) getPropertyObjectValue(MdmXMLTags.AGGMAP_CUBE);
    }
    
    /**
     *
     * @param aggmapCube The AggmapCube to set.
     */
    public final void setAggmapCube(MdmCube aggmapCube)
    {
        setPropertyObjectValue(MdmXMLTags.AGGMAP_CUBE, aggmapCube);
    }

    @SuppressWarnings("unchecked")
    public final List getCubeMaps() {
        return getPropertyListValues(MdmXMLTags.CUBE_MAPS);
    }

    public final void addCubeMap(CubeMap cubeMap) {
        addToListProperty(MdmXMLTags.CUBE_MAPS, cubeMap);
    }

    public final void removeCubeMap(CubeMap cubeMap) {
        removeFromListProperty(MdmXMLTags.CUBE_MAPS, cubeMap);
    }
    
    private synchronized void createQuery(){
        // Repeated under the lock so that concurrent first calls to getQuery build a single
        // BaseQuery.
        if (null != m_Query) return;
        m_Query = new BaseQuery(this);
    }

    /**
     * A new empty set is returned on every call, so callers may modify it without affecting the
     * cube.
     */
    protected final Set getInputDefinitions() {
        return new ArraySet();
    }

    /**
     *
     * @return a List of TypeDefinition objects which represent the recordset we return
     */
    protected final List getOutputDefinitions() {
        // A new empty list is returned on every call, so callers may modify it without affecting
        // the cube.
        return new ArrayList();
    }

    /**
     *
     * @return this class' type definition
     */
    protected final oracle.olapi.data.source.SourceDefinition getTypeDefinition() {
        // The type definition is taken from the definition of the data type's source.
        return getDataType().getSource().getDefinition();
    }

    public final CubeOrganization getOrganization() {
        return (CubeOrganization) getPropertyObjectValue(
            MdmXMLTags.CUBE_ORGANIZATION);
    }

    private final void setOrganization(CubeOrganization org) {
        setPropertyObjectValue(MdmXMLTags.CUBE_ORGANIZATION, org);
    }

    public final AWCubeOrganization createAWOrganization(
        AW aw,
        boolean replaceExisting) {

        // The branch is null when the current session is not branched.
        Branch branch =
            getBaseMetadataProvider().getDataProvider().getCurrentSession().getBranch();
        CubeOrganization org = getOrganization();

        // The deployment check runs only when an organization already exists and either
        // replacement is refused or a branch is active. With no branch and replaceExisting true,
        // the old organization is simply replaced.
        if ((null != org) && ((!replaceExisting) || (null != branch))) {
            // When replaceExisting is false, any existing organization counts as already deployed.
            boolean alreadyDeployed = !replaceExisting;

            // at this point, either null != branch or we don't care
            if (!alreadyDeployed) {
                // now replace existing is on, and we might be in a branch
                // so see if there is anything in the branch we care about

                if (branch.getAWs().contains(aw)) {
                    // we want to overwrite an existing dimension in a branch org
                    // for the same aw. that is the same as overwriting the primary org
                    alreadyDeployed = false;
                } else if (org instanceof AWCubeOrganization) {
                    // With replacement requested inside a branch, it is refused only if the branch
                    // covers the existing organization's AW and not the target AW.
                    alreadyDeployed =
                        branch.getAWs().contains(((AWCubeOrganization) org).getAW());
                }
            }

            if (alreadyDeployed) {
                throw new DeploymentException(
                    "DimensionAlreadyDeployed",
                    this.getID());
            }
        }

        // A fixed name yields the same generated ID on every call, so a new organization takes the
        // old one's identity.
        final String name = "$AW_ORGANIZATION";
        String iid = generateID(this, name);
        final AWCubeOrganization awco =
            new AWCubeOrganization(iid, name, (short) 0, this);
        awco.setAW(aw);

        // The organization is set before createIsolationState, so that the isolation state is
        // created with the new organization already in place.
        setOrganization(awco);

        // Isolation state is created only when the target AW is one of the branch's AWs.
        if (null != branch && branch.getAWs().contains(aw)) {
            // we are deploying to the same aw we are branched to
            createIsolationState(branch);
        }

        return awco;
    }

    /**
     * No deployment check is made here. An existing organization is reused and its AW is always
     * reset to the argument.
     */
    public final AWCubeOrganization findOrCreateAWCubeOrganization(AW aw) {
        
        // This method will find or create the AW organization of this cube
        
        final String name = "$AW_ORGANIZATION";
        String iid = generateID(this, name);
        final AWCubeOrganization awco =(AWCubeOrganization)
            findOrCreateContainedObject(iid, name, (short) 0, 
            		MdmXMLTags.CUBE_ORGANIZATION, AWCubeOrganization.class);
        awco.setAW(aw);

        Branch branch =
            getBaseMetadataProvider().getDataProvider().getCurrentSession().getBranch();
        if (null != branch && branch.getAWs().contains(aw)) {
            // we are deploying to the same aw we are branched to
            createIsolationState(branch);
        }

        return awco;        
    }
    
    public final RolapCubeOrganization createRolapOrganization(boolean overwrite) {
        CubeOrganization org = getOrganization();

        // An existing organization blocks creation unless overwrite is true. No branch is
        // consulted.
        if ((null != org) && !overwrite) {
            throw new DeploymentException(
                "DimensionAlreadyDeployed",
                this.getID());
        }

        final String name = "$ROLAP_ORGANIZATION";
        String iid = generateID(this, name);
        final RolapCubeOrganization rco =
            new RolapCubeOrganization(iid, name, (short) 0, this);

        setOrganization(rco);
     
        return rco;
    }
    
    public final RolapCubeOrganization findOrCreateRolapCubeOrganization(){
        final String name = "$ROLAP_ORGANIZATION";
        String iid = generateID(this, name);
        return (RolapCubeOrganization)
        findOrCreateContainedObject(iid, name, (short) 0, 
        		MdmXMLTags.CUBE_ORGANIZATION, RolapCubeOrganization.class);
    }
    
    
    // Consistent Solve Spec
    
    public final ConsistentSolveSpecification getConsistentSolveSpecification(){
        return (ConsistentSolveSpecification)getPropertyObjectValue(MdmXMLTags.CONSISTENT_SOLVE);
    }
    
    public final void setConsistentSolveSpecification(ConsistentSolveSpecification consistentSolve){
        setPropertyObjectValue(MdmXMLTags.CONSISTENT_SOLVE,consistentSolve);
    }
    
    /**
     * Same as {@link #getETViewName()}.
     */
    
    public final String getViewName(){
        return getETViewName();
    }
    
    /**
     * Same as {@link #setETViewName(String) setETViewName}.
     */
    
    public final void setViewName(String viewName){
        setETViewName(viewName);
    }
    
    /**
     * Returns the name of the ET view associated with this cube.
     * @return the name of the view
     */
    public final String getETViewName(){
        return getPropertyStringValue(MdmXMLTags.ET_VIEW_NAME);
    }
    
    
    /**
     * Set the ET view name associated with this cube.
     * @param viewName the view name to set
     */
    public final void setETViewName(String viewName){
        setPropertyStringValue(MdmXMLTags.ET_VIEW_NAME, viewName);
    }
    
    
    // ************************
    // MdmQuery Implementation
    // ************************
    
    /**
     * Method implementation fulfilling the
     * MdmQuery interface. Returns the query of this cube,
     * creating it on first use.
     * @return an instance of a Query.
     */
    public final oracle.olapi.syntax.Query getQuery(){
        if( null == m_Query ) createQuery();
        return m_Query;
    }
    
    /**
     * The dimensions of the cube, in the order of its dimensionality.
     */
    public final List<MdmDimension> getDimensions() {
        List<MdmDimension> dimensions = new ArrayList<MdmDimension>();
        for (MdmDimensionality dimensionality : getDimensionality())
            dimensions.add(dimensionality.getDimension());
        return dimensions;
    }

    /**
     * Returns a list of MdmQueryColumns
     * @return a new List of all columns in this query
     */
    
    public final List<MdmQueryColumn> getQueryColumns(){
        // Columns come in a fixed order: one ET column per dimensionality in dimensionality order,
        // then measure columns. Measures without an ET column are skipped.
        List<MdmDimensionality> dims = this.getDimensionality();
        List<MdmMeasure> measures = this.getMeasures();
        List<MdmQueryColumn> qcols = new ArrayList<MdmQueryColumn>();
        
        for(MdmDimensionality dim: dims){
            qcols.add(dim.getETColumn());
        }
        for (MdmMeasure meas: measures){
            if( null != meas.getETMeasureColumn() )
                qcols.add(meas.getETMeasureColumn());
        }
            
        return qcols;
    }
    
    /**
     * Returns the name for a particular query
     * @return the name of the query
     */
    
    public final java.lang.String getQueryName(){
        // The query name is the cube's ID.
        return this.getID();
    }
    
    /**
     * Returns a reference to the MdmQueryColumn specified
     * by the passed in argument
     * @param name the name of the query column to find
     * @return the MdmQueryColumn specified by name
     */
    
    public MdmQueryColumn getQueryColumn(java.lang.String name){
        
        if (null == name) return null;
        
        // The column list is rebuilt on every lookup. The first column whose name equals the
        // argument is returned, and null if none does.
        List<MdmQueryColumn> qcols = this.getQueryColumns();
        for(MdmQueryColumn col:qcols ){
            String qname = col.getName();
            if( qname.equals(name) )
                return col;            
        }
        
        return null;
    }
    
    /**
     * Returns the underlying type associated with a particular query.
     * @return the type
     */
    
    public MetadataObject getType(){
        // The same value data type of the fundamental provider is returned for every cube.
        return this.getMetadataProvider().getDataProvider().getFundamentalMetadataProvider().getValueDataType();
    }

    // ***************************************
    // Operations Creating/retrieving contained objects

    /**
     * Find or create a base measure by the specified name in this cube.
     * @param name the name of the base measure to find or make.
     * @return the base measure object found in or create in this cube.
     */
    public MdmBaseMeasure findOrCreateBaseMeasure(String name) {
        MdmBaseMeasure result = null;
        final String iid = generateID(this, name);
        // The unlocked fetch serves the common case. On a miss, the fetch is repeated under the
        // provider lock so that two threads cannot both create a measure with the same ID.
        MetadataObject existing =
            getMetadataProvider().fetchMetadataObject(iid);
        if (null == existing) {
            synchronized (getMetadataProvider()) {
                existing = getMetadataProvider().fetchMetadataObject(iid);
                if (null == existing) {
                    result = new MdmBaseMeasure(name, (short) 0, this);
                    addMeasure(result);
                    return result;
                }
            }
        }

        // An existing base measure is also added to this cube's measure list. An object of another
        // type under the same ID gives DuplicateMetadataIDException.
        if (existing instanceof MdmBaseMeasure) {
            result = (MdmBaseMeasure) existing;
            addMeasure(result);
        } else if (null != existing) {
            throw new DuplicateMetadataIDException(existing.getID());
        }

        return result;
    }
    
    /**
     * Find or create a derived measure by the specified name in this cube.
     * @param name the name of the derived measure to find or make.
     * @return the derived measure object found in or created in this cube.
     */
    public MdmDerivedMeasure findOrCreateDerivedMeasure(String name) {
        MdmDerivedMeasure result = null;
        final String iid = generateID(this, name);
        // The same double-checked lookup as findOrCreateBaseMeasure, with derived measures in
        // place of base ones.
        MetadataObject existing =
            getMetadataProvider().fetchMetadataObject(iid);
        if (null == existing) {
            synchronized (getMetadataProvider()) {
                existing = getMetadataProvider().fetchMetadataObject(iid);
                if (null == existing) {
                    result = new MdmDerivedMeasure(name, (short) 0, this);
                    addMeasure(result);
                    return result;
                }
            }
        }

        if (existing instanceof MdmDerivedMeasure) {
            result = (MdmDerivedMeasure) existing;
            addMeasure(result);
        } else if (null != existing) {
            throw new DuplicateMetadataIDException(existing.getID());
        }

        return result;

    }
    
    /**
     * Create a new {@link CubeMap} in this cube.
     * @return the cube map created in this cube.
     */
    public CubeMap createCubeMap() {
        CubeMap result = null;
        // The name comes from the current count. With two maps the new one is "MAP3", and a null
        // list is treated as empty and gives "MAP1".
        int size = 1;
        List cubeMaps = getCubeMaps();
        if (null != cubeMaps) {
            size = cubeMaps.size() + 1;
        }
        String name = "MAP" + size;
        result = new CubeMap(name, (short) 0, this);
        addCubeMap(result);
        return result;
    }

    /**
     * Find or create a cube map by the specified name in this cube.
     * @param name the name of the cube map to find or make.
     * @return the cube map object found in or created in this cube.
     */
    public final CubeMap findOrCreateCubeMap(String name) {
        // The ID is generated from this cube and the name, so an existing map with that ID is
        // returned instead of a new one.
        final String iid = generateID(this, name);
        return (CubeMap) findOrCreateContainedObject(
            iid,
            name,
            (short) 0,
            MdmXMLTags.CUBE_MAPS,
            CubeMap.class);
    }

    // Languages
    //
    public List getPersistentLanguages() {
        // Languages are fetched for this cube's ID only.
        return PersistentLanguageFetcher.fetchPersistentLanguages(
            new String[] { this.getID() },
            getMetadataProvider().getDataProvider());
    }

    /*
     * Builds the internal ID from namespace, owner name and name;
     * returns null if it equals the current internal ID.
     */
    protected String generateInternalID() {
        // The current ID length serves only as the initial buffer capacity. For namespace "NS",
        // owner "SALES" and name "UNITS" the result is "NS..SALES.UNITS". A null or empty
        // namespace or owner is left out with its separator, giving "SALES.UNITS" or "UNITS".
        StringBuffer sb = new StringBuffer(getInternalID().length());
        String namespace = getNamespace();
        if (null != namespace && namespace.length() > 0) {
            sb.append(namespace);
            sb.append("..");
        }
        String owner = getOwnerName();
        if (null != owner && owner.length() > 0) {
            sb.append(owner);
            sb.append(".");
        }
        sb.append(getName());
        String result = sb.toString();
        // Null signals that the ID is unchanged, so callers can tell that no update is needed.
        if (result.equals(getInternalID())) {
            result = null;
        }
        return result;
    }


    /**
     * Adds a use of the dimension to the cube's dimensionality, with the ID CUBE_ID.DIMENSION,
     * and returns it.
     */
    public MdmDimensionality addDimension(MdmPrimaryDimension dimension) {
        MdmDimensionality dimensionality =
            new MdmDimensionality(generateID(this, dimension.getName()), dimension.getName(),
                                  (short) 0, this);
        dimensionality.setDimension(dimension);
        addDimensionality(dimensionality);
        return dimensionality;
    }
}
