package oracle.olapi.syntax;

import oracle.olapi.metadata.BaseMetadataObject;

/** A build item for a specific object
*/
public final class BuildItem extends SyntaxObject
{
    /** Reference to the object that is being built. */
    private BaseMetadataObjectReference m_BuildObject = null;

    /** The name of the build specification, if any */
    private String m_BuildSpecName = null;

    /** The inline build specification, if any */
    private BuildSpecification m_InlineBuildSpec = null;

    /** The SCN for the FLASHBACK QUERY */
    private long m_AsOfSCN = 0;

    /** Constructor.
    * @param buildObj 
    *              reference to the object that is being built. 
    *@param buildSpecName
    *              name of BUILD SPECIFICATION object used to build
    *              this object
    *@param inlineSpec
    *              BUILD SPECIFICATION used to build this object, 
    *              defined inline.
    *@param asOfSCNVal
    *              the SCN to which to do a flashback QUERY
    *
    */
    public BuildItem(BaseMetadataObjectReference buildObj, 
        String buildSpecName, BuildSpecification inlineSpec, long asOfSCNVal)
    {
        // This constructor takes a reference as given. The private one wraps a Buildable in a
        // MetadataObjectReference typed as Buildable.class.
        validateValue(buildObj);

        m_BuildObject = buildObj;
        m_BuildSpecName = buildSpecName;
        m_InlineBuildSpec = inlineSpec;
        m_AsOfSCN = asOfSCNVal;
        initialize();
    }

    /** Constructor.
    * @param buildObj 
    *              the object that is being built. 
    *@param buildSpecName
    *              name of BUILD SPECIFICATION object used to build
    *              this object
    *@param inlineSpec
    *              BUILD SPECIFICATION used to build this object, 
    *              defined inline.
    *@param asOfSCNVal
    *              the SCN to which to do a flashback QUERY
    *
    */
    private BuildItem( Buildable buildObj, String buildSpecName, 
        BuildSpecification inlineSpec, long asOfSCNVal)
    {
        validateValue(buildObj);

        // The cast requires the Buildable to also be a BaseMetadataObject; otherwise a
        // ClassCastException is thrown.
        m_BuildObject = new MetadataObjectReference(
            (BaseMetadataObject) buildObj, Buildable.class);
        m_BuildSpecName = buildSpecName;
        m_InlineBuildSpec = inlineSpec;
        m_AsOfSCN = asOfSCNVal;
        initialize();
    }

    /**
     * None of the convenience constructors sets both a spec name and an inline spec. An SCN of 0
     * means no AS OF SCN clause is printed.
     */
    public BuildItem( Buildable buildObj )
    {
        this(buildObj, null, null, 0);
    }

    public BuildItem( Buildable buildObj, long asOfSCNVal )
    {
        this(buildObj, null, null, asOfSCNVal);
    }

    public BuildItem( Buildable buildObj, String buildSpecName )
    {
        this(buildObj, buildSpecName, null, 0);
    }

    public BuildItem( Buildable buildObj, String buildSpecName, 
        long asOfSCNVal )
    {
        this(buildObj, buildSpecName, null, asOfSCNVal);
    }

    public BuildItem( Buildable buildObj, BuildSpecification spec )
    {
        this(buildObj, null, spec, 0);
    }

    public BuildItem( Buildable buildObj, BuildSpecification spec, 
        long asOfSCNVal )
    {
        this(buildObj, null, spec, asOfSCNVal);
    }

    public Object visit( SyntaxObjectVisitor scv, Object userData )
    {
        return scv.visitBuildItem(this, userData);
    }

    /** Return the name of the BUILD SPECIFICATION object to use.
    *@return the name of the BUILD SPECIFICATION object to use,
    *         if any was specified
    */
    public String getBuildSpecName( )
    {
        return m_BuildSpecName ;
    }

    public SyntaxObject validate( ValidationContext vc )
    {
        // The stored reference is replaced by whatever the context returns, so it may differ after
        // validation.
        m_BuildObject   = (BaseMetadataObjectReference) 
            vc.validate( m_BuildObject );

        if ( null != m_InlineBuildSpec )
        {
            m_InlineBuildSpec = (BuildSpecification) 
                m_InlineBuildSpec.validate(vc);
        }

        return this;
    }

    private BaseMetadataObjectReference getBuildObjectReference()
    {
        return m_BuildObject;
    }
/** Gets  property "BuildObject".
* The object to build. 
*/
public Buildable getBuildObject()
{
    // The cast fails if the referenced object is not a Buildable.
    BaseMetadataObject ibuildObject = getBuildObjectReference().getBaseMetadataObject ();
    return (Buildable)ibuildObject;
}

    /**
     * Gets property "BuildObjectID".
     *
     * @return the ID of the object to build.
     */
    public String getBuildObjectID()
    {
        return getBuildObjectReference().getIdentifier().toString();
    }
    
    /** Return the inline BUILD SPECIFICATION, if any.
    */
    public BuildSpecification getInlineBuildSpecification()
    {
        return m_InlineBuildSpec;
    }

protected boolean checkIfDefinitionIsComplete()
{
    // A missing inline spec counts as complete; only a present one is checked.
    if ( null != getInlineBuildSpecification () )
    {
        if ( false == getInlineBuildSpecification ().isDefinitionComplete () )
        {
            return false;
        }
    }
    
    if ( false == getBuildObjectReference().isDefinitionComplete() )
    {
        return false;
    }
    return super.checkIfDefinitionIsComplete ();
}

    /**
     * Gets property "AsOfSCN"
     *
     * @return the SCN to which FLASHBACK is done
     */
    public long getAsOfSCN()
    {
    
        return m_AsOfSCN;
    }

void toSyntax(SyntaxPrintingContext context)
{
    getBuildObjectReference().toSyntax(context);

    // If both a spec name and an inline spec are set, only "USING name" is printed and the inline
    // spec is ignored.
    if (null != getBuildSpecName())
    {
        context.append(" USING ");
        context.append(getBuildSpecName());
    }
    else
        if ( null != getInlineBuildSpecification ())
            getInlineBuildSpecification().addToBuildItem(context);
            
    // Only positive SCNs are printed, so the default 0 and any negative value produce no AS OF
    // clause.
    if ( getAsOfSCN() > 0 )
    {
        context.append(" AS OF SCN ");
        context.append( Long.toString( getAsOfSCN() ) );
    }
}
}//end BuildItem
