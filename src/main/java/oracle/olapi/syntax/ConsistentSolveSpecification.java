/*
 * Models a SOLVE specification that holds an ordered array of consistent-solve commands. Both
 * public constructors go through the private one, which copies a caller's array but keeps the
 * array it builds from a list as is. validate pushes this object on the context around the
 * superclass check, then validates each command and stores the returned object back into the
 * array. toSyntax prints the commands in order inside parentheses.
 */
package oracle.olapi.syntax;

import java.util.List;

public class ConsistentSolveSpecification extends SyntaxObject
{

    private ConsistentSolveCommand                  m_Commands[];

    private ConsistentSolveCommand[] getCommandsInternal()
    {
    
        return m_Commands;
    }

    /**
     * Copying the array means later changes to the caller's array do not reach m_Commands, which
     * validate rewrites in place.
     */
    private ConsistentSolveSpecification(ConsistentSolveCommand[] commands, 
        boolean makeCopy)
    {
        validateValues(commands, 0);

        if (makeCopy)
        {
            m_Commands = commands.clone();
        }
        else
        {
            m_Commands = commands;
        }
        
        initialize();
    }

    /**
     * A null list passes null on to the constructor.
     */
    private static ConsistentSolveCommand[] createConsistentSolveCommandArray(List<ConsistentSolveCommand> commands)
    {
        if (null == commands)
            return null;

        ConsistentSolveCommand[] commandArray =
            new ConsistentSolveCommand[commands.size()];
        commands.toArray(commandArray);
        return commandArray;
    }    
    
    public SyntaxObject validate(ValidationContext vc )
    {
        vc.push(this);
        super.validate(vc);
        vc.pop();

        for (int i = 0; i < getCommandsInternal().length; i++) {
            // The validated result replaces the original entry, so later printing and completeness
            // checks see it.
            getCommandsInternal()[i] =  
                (ConsistentSolveCommand) vc.validate((SyntaxObject) 
                    getCommandsInternal()[i] );
        }        
        return this;
    }

    protected boolean checkIfDefinitionIsComplete()
    {
        for(int i = 0; i < getCommandsInternal().length; i++)
        {
            if (!((SyntaxObject) getCommandsInternal()[i]).isDefinitionComplete())
                return false;
        }

        return true;
    }

    void toSyntax(SyntaxPrintingContext context)
    {
        context.append("SOLVE ");
        context.decrementIndent();
        context.newLineAndIndent();
        context.incrementIndent();
        context.append("(");
        // Tracks whether a command has been printed, so a separator goes only before a printed
        // command that follows another. With A skipped and B and C valid, the output is "(", B, ",
        // ", C, ")".
        boolean hasPrevious = false;
        for (int i = 0; i < getCommandsInternal().length; i++)
        {
            boolean validForVersion = ((SimpleCommand) 
                getCommandsInternal()[i]).isCommandValidForXMLVersion(this, 
                    context);
        
            if (0 != i)
            {
                if (hasPrevious && validForVersion)
                {
                    context.append(", ");
                    context.newLineAndIndent();
                }
            }
            else
            {
                // The first line break is written even when the first command is skipped for this
                // version.
                context.newLineAndIndent();
            }
            
            if (validForVersion)
            {
                context.print((SyntaxObject) getCommandsInternal()[i]);
                hasPrevious = validForVersion;
            }        
        }
        context.decrementIndent();
        context.newLineAndIndent();
        context.append(")");
        context.incrementIndent();

    } /* end toSyntax() */


    public ConsistentSolveSpecification(ConsistentSolveCommand[] commands)
    {
        this(commands, true);
    }
    
    public ConsistentSolveSpecification( List<ConsistentSolveCommand> commands )
    {
        this(createConsistentSolveCommandArray(commands), false);
    }    
    public Object visit( SyntaxObjectVisitor scv, Object userData )
    {
        return scv.visitConsistentSolveSpecification( this , userData);
    }    
    
    public ConsistentSolveCommand[] getCommands()
    {
        // Returns a copy so callers cannot replace entries of the internal array.
        return getCommandsInternal ().clone();
    }


}//end ConsistentSolveSpecification
