package oracle.olapi.syntax;

/** The BinaryOperatorExpression is used for representing an
*   operator applied to two or more TypedExpressions.
*/
public final class BinaryOperatorExpression extends RowExpression
{
    public static final String PLUS = "+";
    public static final String MINUS = "-";
    public static final String DIVIDE = "/";
    public static final String TIMES = "*";
    
    /** string concatenation */
    public static final String CONCAT = "||";
    
    /** all possible operators */
    static final String[] ALL_OPERATORS =
    {
        PLUS, MINUS, DIVIDE, TIMES, CONCAT
    };
    
    /** operators that can be used in expressions with more than two arguments */
    static final String[] ALL_MULTI_OPERATORS =
    {
        PLUS, TIMES, CONCAT
    };
    
    /** categories recognized for the arguments; anything else is 3 */
    static final int[] CATEGORY_LIST =
    {
        16, 8, 4
    };
    
    private String m_Operator;
    private TypedExpression m_Arguments[] = null;

    private TypedExpression[] getArgumentsInternal()
    {
        return m_Arguments;
    }

    /**
     * CONCAT arguments must pass validateType(31) and all map to category 65, whatever their own
     * type. Other operators map the type through CATEGORY_LIST, and any unlisted type falls back
     * to 3.
     */
    private int getArgumentCategory(DataType dt)
    {
        if (getOperator() == CONCAT)
        {
            // concat only works for text expressions
            dt.validateType(31);
            return 65;
        }
        return dt.getCategory(CATEGORY_LIST, 3);
    }

    /*
    *   Use types of arguments to determine return type of 
    *   expression.
    */
    private void initializeDataType()
    {
        // The first argument seeds both the running category and the result type. Later arguments
        // are folded in left to right, so order matters: category 16 minus category 3 gives 16,
        // while 3 minus 16 is rejected.
        DataType currentDataType = getArgumentsInternal()[0].getDataType();
        int category = getArgumentCategory(currentDataType);
        
        // A first argument in category 3 makes the result NUMBER, unless a later argument replaces
        // currentDataType.
        if ( 3 == category )
        {
            currentDataType = DataType.NUMBER;
        }
        else if ( 65 == category &&
                  ( ( currentDataType == DataType.NULL_TYPE ) ||
                    ( !currentDataType.matchesCategory( 65 ) ) ) )
        {
            // return type should be varchar for an expression with concat
            // in it
            currentDataType = DataType.VARCHAR2;
        }
        
        // Starts at 1 because argument 0 has already set the category.
        for ( int i = 1; i < getArgumentsInternal().length; i++ )
        {
            DataType iterDataType = getArgumentsInternal()[ i ].getDataType();
            int iterCategory = getArgumentCategory(iterDataType);
            // -1 means the combination is not allowed. Any case that leaves it unchanged throws
            // SyntaxException naming this argument's type.
            int newCategory = -1;
            
            switch ( category )
            {
                case 3:
                    if ( 3 == iterCategory )
                    {
                        newCategory = 3;
                        break;
                    }
                    // From category 3, PLUS with 16 or 8 moves to 16 and TIMES with 4 moves to 4;
                    // either way the result takes this argument's type. MINUS and DIVIDE accept
                    // only another 3.
                    if ( ( getOperator() == PLUS ) &&
                            ( ( 16 == iterCategory ) || ( 8 == iterCategory ) ) )
                    {
                        newCategory = 16;
                        currentDataType = iterDataType;
                        break;
                    }
                    if ( ( getOperator() == TIMES ) && ( 4 == iterCategory ) )
                    {
                        newCategory = 4;
                        currentDataType = iterDataType;
                    }
                    break;
                    
                case 4:
                    // Under PLUS, 4 plus 16 gives 16 and 4 plus 8 gives 8, adopting that
                    // argument's type. 4 plus 4 stays 4 only if validateType accepts it against
                    // the current result type.
                    if ( getOperator() == PLUS )
                    {
                        if ( 16 == iterCategory )
                        {
                            newCategory = 16;
                            currentDataType = iterDataType;
                            break;
                        }
                        if ( 8 == iterCategory )
                        {
                            newCategory = 8;
                            currentDataType = iterDataType;
                            break;
                        }
                        if ( 4 == iterCategory )
                        {
                            iterDataType.validateType(currentDataType);
                            newCategory = 4;
                        }
                        break;
                    }
                    // TIMES or DIVIDE by a category 3 argument keeps 4 and leaves the result type
                    // as is. MINUS from category 4 is always rejected.
                    if ( ( getOperator() == TIMES ) && ( 3 == iterCategory ) )
                    {
                        newCategory = 4;
                        break;
                    }
                    if ( ( getOperator() == DIVIDE ) && ( 3 == iterCategory ) )
                    {
                        newCategory = 4;
                    }
                    break;
                    
                case 8:
                    // From category 8, PLUS accepts only 4, while MINUS accepts 3, 4, 8 or 16.
                    // Both stay at 8 without changing the result type.
                    if ( ( getOperator() == PLUS ) && ( 4 == iterCategory ) )
                    {
                        newCategory = 8;
                        break;
                    }
                    if ( ( getOperator() == MINUS ) &&
                            ( ( 3 == iterCategory ) || ( 4 == iterCategory ) ||
                              ( 8 == iterCategory ) || ( 16 == iterCategory ) ) )
                    {
                        newCategory = 8;
                    }
                    break;
                    
                case 16:
                    // Adding or subtracting a category 3 or 4 argument keeps 16 and the current
                    // type. Subtracting an 8 or 16 argument drops to 4 and forces the result type
                    // to YM_INTERVAL.
                    if ( ( ( getOperator() == PLUS ) || ( getOperator() == MINUS ) ) &&
                            ( ( 3 == iterCategory ) || ( 4 == iterCategory ) ) )
                    {
                        newCategory = 16;
                        break;
                    }
                    if ( ( getOperator() == MINUS ) &&
                            ( ( 4 == iterCategory ) || ( 8 == iterCategory ) ||
                              ( 16 == iterCategory ) ) )
                    {
                        newCategory = 4;
                        currentDataType = DataType.YM_INTERVAL;
                    }
                    break;
                    
                // Only CONCAT produces category 65, so every argument of a concat passes here and
                // no other operator reaches this case.
                case 65:
                    // concat works fine
                    if ( getOperator() == CONCAT )
                        newCategory = 65;
                    break;
                    
                default:
                    break;
            }
            
            if ( -1 == newCategory )
                throw new SyntaxException("BadDatatype", iterDataType.getName());
            // The combined category carries forward, so each argument is checked against
            // everything before it, not just the first argument.
            category = newCategory;
        }
        
        // Reached only when every argument passed; a rejected argument throws before any data type
        // is set.
        setDataType( currentDataType );
    }
    

    
    /** Translate object into ologic syntax form.
     */
    void toSyntax(SyntaxPrintingContext context)
    {
        // Arguments are joined as "a + b + c"; no parentheses are added here.
        for (int i = 0; i < getArgumentsInternal().length; i++)
        {
            if (0 != i)
            {
                context.append(" ");
                context.append(getOperator());
                context.append(" ");
            }
            
            context.print(getArgumentsInternal()[i]);
        }
    }

    /** Validate this object: validates the arguments and
     *  sets the return type of the operator expression.
    */

    public SyntaxObject validate(ValidationContext vc)
    {

        // Arguments are validated first because initializeDataType reads each argument's data
        // type.
        vc.validateComponents(this, this.getArgumentsInternal ());
        initializeDataType();
                
        return this;
    }

    /** Determine whether all arguments of this expression are complete.
    * @return boolean true 
    *              if all arguments are complete. 
    */

    protected boolean checkIfDefinitionIsComplete()
    {
        return areComponentsComplete ( (SyntaxObject[]) this.getArgumentsInternal () );
    }

    /** Create a BinaryOperatorExpression.
    * @param operator 
    *              type of operation. 
    * @param args 
    *              list of arguments in operation. 
    */

    public BinaryOperatorExpression(String operator, TypedExpression[] args)
    {
        // The allowed operators depend on the count: with three or more arguments only PLUS, TIMES
        // and CONCAT pass validateEnum.
        validateValues( args, 2 );

        // with more than two args only PLUS, TIMES and CONCAT are allowed
        if (args.length > 2)
            m_Operator = validateEnum(operator, ALL_MULTI_OPERATORS);
        else
        m_Operator = validateEnum(operator, ALL_OPERATORS);

        // Copied so later changes to the caller's array do not alter this expression.
        this.m_Arguments = args.clone();
        
        initialize();
    } /*  end of constructor */


    public BinaryOperatorExpression(
        TypedExpression expr1, String operator, TypedExpression expr2)
    {
        // A new two-element array is built here; the delegated constructor copies it again.
        this( operator, new TypedExpression[] { expr1, expr2} ); 
    }

          
    public Object visit( SyntaxObjectVisitor scv, Object userData )
    {
        return scv.visitBinaryOperatorExpression( this , userData);
    }
    
    /**
     * Get the operator.
     * 
     * @return the operator
     */
    public String getOperator()
    {
        return this.m_Operator;
    }

/** Gets  property "Arguments".
* <hr>
* The expressions on which the operator operates.
*
* @return the "Arguments" property. 
*/
public TypedExpression[] getArguments()
{
    TypedExpression iarguments[] = getArgumentsInternal ();
    // Shallow copy: the array is private to the caller, but the argument objects are shared.
    return iarguments.clone();
}

}//end BinaryOperatorExpression
