package oracle.olapi.syntax;

import java.util.ArrayList;
import java.util.List;

import oracle.olapi.metadata.deployment.AW;
import oracle.olapi.metadata.deployment.AWCubeOrganization;
import oracle.olapi.metadata.deployment.AWPrimaryDimensionOrganization;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;

/** A build process; ie. a BUILD command
*/
public final class BuildProcess extends SyntaxObject
{
    /** Is this a validation build? */
    public final static int VALIDATION_BUILD = 1;
    
    /** BUILD command without COMMIT */
    public final static int NO_COMMIT_BUILD = 2;

    /** The list of BuildItems */
    private BuildItem m_BuildItems[] = null;

    /** Flags describing whether this is a validation or no-commit build */
    private int m_Flags = 0;

    /** Log options specified in the LOG_SPEC clause. */
    private String m_LogOptions = null;


    /** Getter for property "BuildItemsInternal".<br>
    *  @return Value of property m_BuildItems.
    */
    private BuildItem[] getBuildItemsInternal() 
    { return m_BuildItems; }

    /** Constructor.
    * @param buildItems 
    *              list of objects to build. 
    * @param flags 
    *              whether this is a validation build. 
    * @param logOptions 
    *              the log options specified in the LOG_SPEC clause
    * @param makeCopy 
    *              whether or not to make a copy of the buildItems array
    */

    private BuildProcess(BuildItem[] buildItems, int flags,
                String logOptions, boolean makeCopy)
    {
        // The array is checked before it is stored or cloned.
        validateValues( buildItems, 1 );
        m_Flags = flags;
        m_LogOptions = logOptions;

        // Only the array constructor asks for a copy. The list constructors pass a freshly built
        // array that nothing else holds.
        if (makeCopy)
        {
            this.m_BuildItems = buildItems.clone();
        }
        else
        {
            this.m_BuildItems = buildItems;
        }

        initialize();
    } /* end of constructor */


  private static BuildItem[] createBuildItemArray(List<BuildItem> buildItems)
  {
    // A null list becomes a null array, which is left for validateValues in the constructor to
    // reject.
    if (null == buildItems)
      return null;

    BuildItem[] array = new BuildItem[buildItems.size()];
    buildItems.toArray(array);
    return array;
  }

  public SyntaxObject validate( ValidationContext vc )
  {
      // The push and pop bracket only the base validation. The build items are validated after the
      // pop, with this object no longer on the context stack.
      vc.push( this );
      super.validate(vc);
      vc.pop( );

      vc.validateComponents( this, getBuildItemsInternal() );
      return this;
  } /* end method validate */

  protected boolean checkIfDefinitionIsComplete()
  {
    return areComponentsComplete( getBuildItemsInternal() );
  } /* end method checkIfDefinitionIsComplete() */

    /**
     * Returns each AW once, in build-item order, using contains for de-duplication. Items that are
     * not a primary dimension or cube, that lack an AW organization, or whose AW is null
     * contribute nothing.
     */
    public List<AW> getReferencedAWs()
    {
        List<AW> ret = new ArrayList<>();

        BuildItem buildItems[] = getBuildItems();
        for (int i  = 0; i < buildItems.length; i++)
        {
            BuildItem buildItem = buildItems[ i ];
            if (buildItem.getBuildObject() instanceof MdmPrimaryDimension)
            {
                MdmPrimaryDimension dim = (MdmPrimaryDimension) buildItem.getBuildObject();
                if (dim.getOrganization() instanceof AWPrimaryDimensionOrganization)
                {
                    AWPrimaryDimensionOrganization dimOrg = (AWPrimaryDimensionOrganization) dim.getOrganization();
                    if ((null != dimOrg.getAW()) && (!ret.contains(dimOrg.getAW())))
                        ret.add( dimOrg.getAW() );
                }
            }
            else
            if (buildItem.getBuildObject() instanceof MdmCube)
            {
                MdmCube cube = (MdmCube) buildItem.getBuildObject();
                if (cube.getOrganization() instanceof AWCubeOrganization)
                {
                    AWCubeOrganization cubeOrg = (AWCubeOrganization) cube.getOrganization();
                    if ((null != cubeOrg.getAW()) && (!ret.contains(cubeOrg.getAW())))
                        ret.add( cubeOrg.getAW() );
                }
            }
        }

        return ret;
    }

    void toSyntax(SyntaxPrintingContext context)
    {
        context.append("BUILD ");

        // The flags are bits and may be combined. When both are set, VALIDATE is printed and NO
        // COMMIT is not.
        if (isValidationBuild() )
            context.append("VALIDATE ");
        else if ( (m_Flags & NO_COMMIT_BUILD) > 0)
            context.append("NO COMMIT ");

        // If any item has an inline spec, every item is put on its own line; otherwise all items
        // stay on one line.
        boolean hasInlineBuildSpec = false;

        for ( int i = 0; i < getBuildItemsInternal().length; i++ )
        {
            if ( null != getBuildItemsInternal()[i].getInlineBuildSpecification () )
            {
                hasInlineBuildSpec = true;
                break;
            }
        }

        for ( int i = 0; i < getBuildItemsInternal().length; i++ )
        {
            if ( 0 != i )
            {
                // The comma is written before the newline, so it ends the previous line rather
                // than starting the next.
                context.append(", ");
            }
            if ( hasInlineBuildSpec )
                context.newLineAndIndent();
            context.print( getBuildItemsInternal()[i] );
        }

        // this is a 1.2 feature
        if (getLogOptions() != null && getLogOptions().length() > 0 &&
            context.isMetadataXMLVersionSameOrLaterThan("1.2"))
        {
            // LOG_SPEC is left out for null or empty options and when the target version is before
            // 1.2.
            context.append(" LOG_SPEC ");
            context.appendQuotedString( getLogOptions() );
        }
    } /* end toSyntax() */

    /** This constructor sets the default flags
    * @param buildItems
    *              list of objects to build.
    */
    public BuildProcess( BuildItem[] buildItems)
    {
        // Only this array form copies its input; the list forms build their own array.
        this(buildItems, 0, null, true);
    }

    /** This constructor sets the default flags
    * @param buildItems
    *              list of objects to build.
    */
    public BuildProcess( List<BuildItem> buildItems )
    {
        this(createBuildItemArray(buildItems), 0, null, false);
    }

    /** This constructor specifies the flags
    * @param buildItems
    *              list of objects to build.
    * @param flags
    *              whether this is a validation build.
    */
    public BuildProcess( List<BuildItem> buildItems, int flags )
    {
        this(createBuildItemArray(buildItems), flags, null, false);
    }

    /** This constructor specifies the flags and optional log options
    * @param buildItems
    *              list of objects to build.
    * @param flags
    *              whether this is a validation build.
    * @param logOptions
    *              log options for LOG_SPEC
    */
    public BuildProcess( List<BuildItem> buildItems, int flags, String logOptions )
    {
        this(createBuildItemArray(buildItems), flags, logOptions, false);
    }


    public Object visit( SyntaxObjectVisitor scv, Object userData )
    {
        return scv.visitBuildProcess( this , userData);
    }


    public BuildItem[] getBuildItems()
    {
        return getBuildItemsInternal().clone();
    }

    public String getLogOptions()
    {
        return m_LogOptions;
    }


    public boolean isValidationBuild()
    {
        // Tests only the VALIDATION_BUILD bit, so a NO_COMMIT_BUILD bit can be set alongside it.
        return ( ( m_Flags & VALIDATION_BUILD ) > 0) ;
    }
}
