package oracle.olapi.syntax;

import java.util.List;

/** The FROM clause of a query.
*/
public final class FromClause extends DataObject 
{
  private FromClauseElement                 m_FromClauseElements[];


    private FromClause(FromClauseElement[] elements, boolean makeCopy)
    {
        // The array is checked before it is stored or cloned.
        validateValues( elements, 1 );

        // The array constructor copies its input. The list constructor passes a freshly built
        // array, so no copy is needed.
        if (makeCopy)
        {
            m_FromClauseElements = elements.clone();
        }
        else
        {
            m_FromClauseElements = elements;
        }

        initialize();
    }

    private static FromClauseElement[] createFromClauseElementArray(List<FromClauseElement> elements)
    {
        if (null == elements)
            return null;

        FromClauseElement[] elementArray =
            new FromClauseElement[elements.size()];
        elements.toArray(elementArray);
        return elementArray;
    }

  private FromClauseElement[] getElementsInternal()
  {
    return m_FromClauseElements;
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    // The leading space separates FROM from whatever was printed before it.
    context.append(" FROM ");      
    
    for (int i = 0; i < getElementsInternal().length; i++)
    {
      if (0 != i)
      {
        // The comma is written before the newline, so each element starts its own line and the
        // comma ends the previous one.
        context.append( ", " );
      } // end if (0 != i)

      context.newLineAndIndent( );    
      context.print( getElementsInternal()[i] );
    } // end for (int i = 0; i < getElementsInternal().length; i++)
  } // end toSyntax(SyntaxPrintingContext context)


    public SyntaxObject validate( ValidationContext vc )
    {
        vc.validateComponents( this, getElementsInternal() );
        return this;
    } /* end method validate */

    protected boolean checkIfDefinitionIsComplete()
    {
        return areComponentsComplete( getElementsInternal() );
    } /* end method checkIfDefinitionIsComplete() */


    /** constructor
    @param elements
    array of FROM clause elements that are in the FromClause object
    */ 
    public FromClause( FromClauseElement[] elements)
    {
        this(elements, true);
    }

    /** constructor
    @param elements
    list of FROM clause elements that are in the FromClause object
    */
    public FromClause( List<FromClauseElement> elements )
    {
        this(createFromClauseElementArray(elements), false);
    }

    /** get all elements in a FROM clause
    */
    public FromClauseElement[] getFromClauseElements()
    {
        // Shallow copy: the array is the caller's, but the elements are shared.
        return getElementsInternal().clone();    
    }


    public Object visit( SyntaxObjectVisitor scv, Object userData )
    {
        return scv.visitFromClause( this , userData);
    }
}
