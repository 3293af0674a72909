package oracle.olapi.syntax;

import java.util.List;

/** This class represents a buildable specification
*/
public class BuildSpecification extends SyntaxObject
{
    /** Flashback query options */
    public final static int AS_OF_CURRENT_SCN = 1;
    /**
     * These are bit flags. If both are set, only AS OF CURRENT SCN is printed.
     */
    public final static int AS_OF_BUILD_SCN = 2;

    /** Array of build commands */
    private BuildCommand[]                  m_Commands;

    /** The name for this object */
    private String                          m_Name;

    /** The optional ORDER BY clause */
    private OrderByClause                   m_OrderByClause;

    /** Flashback query flags */
    private int m_Flags = 0;

    private BuildCommand[] getCommandsInternal()
    {
        return m_Commands;
    }

    private BuildSpecification(String name,
                               BuildCommand[] commands,
                               boolean makeCopy,
                               OrderByClause orderBy,
                               int flags)
    {
        m_Name = name;
        m_OrderByClause = orderBy;
        m_Flags = flags;

        // m_Commands has not been assigned yet, so this test sees only the ORDER BY clause and the
        // flags. Commands are validated only when neither is present.
        if (!isShellOnly())
        {
            validateValues(commands, 1);
        }

        // Null commands are kept as null, marking a shell spec. Only the array constructor
        // requests a copy.
        if (makeCopy && null != commands)
        {
            m_Commands = commands.clone();
        }
        else
        {
            m_Commands = commands;
        }
        initialize();
    }

    private static BuildCommand[] createBuildCommandArray(List<BuildCommand> commands)
    {
        if (null == commands)
            return null;

        BuildCommand[] commandArray = new BuildCommand[commands.size()];
        commands.toArray(commandArray);
        return commandArray;
    }

    /** returns true iff this is a BuildSpec without any commands,
     *  but with an ORDER BY clause or flags
     */
    private boolean isShellOnly()
    {
        // Any positive flag value counts, not just the two defined constants.
        if (null == getCommandsInternal() &&
            (null != getOrderByClause() || getFlags() > 0))
        {
            return true;
        }
        return false;
    }

    public SyntaxObject validate( ValidationContext vc )
    {
        vc.push(this);
        super.validate(vc);
        vc.pop();

        // Shell specs have no commands to validate.
        if(null != getCommandsInternal())
        {
            vc.validateComponents( this, getCommandsInternal() );
        }

        if (null != getOrderByClause())
        {
            vc.validate(getOrderByClause());
        }

        return this;
    }

    protected boolean checkIfDefinitionIsComplete()
    {

        // The ORDER BY clause is checked first, so an incomplete clause fails even a shell spec.
        if (null != getOrderByClause() &&
            !getOrderByClause().isDefinitionComplete())
        {
            return false;
        }

        if (isShellOnly())
        {
            return true;
        }

        return areComponentsComplete(getCommandsInternal());
    } /* end method checkIfDefinitionIsComplete() */


    void toSyntax(SyntaxPrintingContext context)
    {
        // form used for a standalone build specification, not as
        // part of a BUILD command
        context.append("BUILD SPEC ");
        // The standalone form always prints the name and "BUILD SPEC", unlike addToBuildItem.
        context.append(getName());
        printCommands(context);

        if (context.isMetadataXMLVersionSameOrLaterThan("2.1"))
        {
            // ORDER BY and AS OF clauses are only printed for 2.1 and later
            if (null != getOrderByClause())
            {
                context.print(getOrderByClause());
            }

            // The two flashback options are mutually exclusive in output, with CURRENT taking
            // precedence.
            if ((this.getFlags() & AS_OF_CURRENT_SCN) > 0 )
            {
                context.append(" AS OF CURRENT SCN");
            }
            else 
                if ((this.getFlags() & AS_OF_BUILD_SCN) > 0 )
            {
                context.append(" AS OF BUILD SCN");
            }
        }


    }

    void addToBuildItem(SyntaxPrintingContext context)
    {
        // form used when a BuildSpec is defined inline
        // as part of a BUILD command
        if(null != getCommandsInternal())
        {
            context.append(" USING ");
            printCommands(context);
        }

        if (context.isMetadataXMLVersionSameOrLaterThan("2.1"))
        {
            // ORDER BY and AS OF clauses are only printed for 2.1 and later
            if (null != getOrderByClause())
            {
                // A leading space is needed here; in the standalone form the clause follows the
                // closing parenthesis directly.
                context.append(" ");
                context.print(getOrderByClause());
            }

            if ((this.getFlags() & AS_OF_CURRENT_SCN) > 0 )
            {
                context.append(" AS OF CURRENT SCN");
            }
            else 
                if ((this.getFlags() & AS_OF_BUILD_SCN) > 0 )
            {
                context.append(" AS OF BUILD SCN");
            }
        }

    }

    void printCommands(SyntaxPrintingContext context)
    {
        // A shell spec prints no parentheses at all.
        if (null == getCommandsInternal())
        {
            return;
        }
        // Steps out one level so "(" sits on its own line, less indented than the commands; the
        // closing ")" mirrors this.
        context.decrementIndent();
        context.newLineAndIndent();
        context.incrementIndent();
        context.append("(");

        // for each command, do a newLine and indent AND THEN print it
        // however, for the first command do a newLineAndIndent
        // but do NOT print a ", " before it since the "("
        // and the ", " serve the same purpose.
        int count = 0;
        for (int i = 0; i < getCommandsInternal().length; i++)
        {
            // MaintainDimensionCommands are only printed for 2.0 and later
            if (!context.isMetadataXMLVersionSameOrLaterThan("2.0") &&
                getCommandsInternal()[i] instanceof MaintainDimensionCommand)
            {
                continue;
            }

            if (0 != count)
            {
                context.append(", ");
            }

            context.newLineAndIndent();
            context.print(getCommandsInternal()[i]);
            count++;
        }

        // if no command was printed, print COMPILE instead
        if (count == 0)
        {
            // Keeps the parentheses non-empty, for example when every command was a
            // MaintainDimensionCommand skipped for an older version.
            context.newLineAndIndent();
            context.append("COMPILE");
        }

        context.decrementIndent();
        context.newLineAndIndent();
        context.append(")");
        context.incrementIndent();

    }

    /** Constructs a BuildSpecification object
    * @param name 
    *              name of BUILD SPEC
    * @param commands 
    *              array of commands in BUILD SPEC 
    */
    public BuildSpecification(String name, BuildCommand[] commands)
    {
        this(name, commands, true, null, 0);
    }

    /** Constructs a BuildSpecification object
    * @param name
    *              name of BUILD SPEC
    * @param commands
    *              list of commands in BUILD SPEC
    */
    public BuildSpecification(String name, List<BuildCommand> commands)
    {
        this(name, createBuildCommandArray(commands), false, 
            null, 0);
    }

    /** Constructs a BuildSpecification object
    * @param name
    *              name of BUILD SPEC
    * @param commands
    *              list of commands in BUILD SPEC
    * @param orderBy
    *              an optional ORDER BY clause
    */
    public BuildSpecification(String name, List<BuildCommand> commands, 
        OrderByClause orderBy)
    {
        this(name, commands, orderBy, 0 );
    }

    /** Constructs a BuildSpecification object
    * @param name
    *              name of BUILD SPEC
    * @param commands
    *              list of commands in BUILD SPEC
    * @param orderBy
    *              an optional ORDER BY clause
    * @param flags
    *              an optional AS OF flashback clause
    */
    public BuildSpecification(String name, List<BuildCommand> commands, 
        OrderByClause orderBy, int flags)
    {
        this(name, createBuildCommandArray(commands), false, 
            orderBy, flags);
    }

    public Object visit( SyntaxObjectVisitor scv, Object userData )
    {
        return scv.visitBuildSpecification( this , userData);
    }
    
    public BuildCommand[] getCommands()
    {
        return getCommandsInternal().clone();
    }

    public String getName()
    {
        return m_Name;
    }

    /** Gets property "OrderByClause".
     * @return The OrderByClause
     */
    public OrderByClause getOrderByClause()
    {
        return m_OrderByClause;
    }

    /** returns true iff this BuildSpec only contains
     *  an ORDER BY clause and no commands.
     */
    public boolean isOrderByOnly()
    {
        // Unlike isShellOnly, this ignores the flags, so a spec with flags but no ORDER BY and no
        // commands returns false here.
        if (null != getOrderByClause() && null == getCommandsInternal())
            return true;
        return false;
    }

    public int getFlags()
    {
        return m_Flags;
    }


}
