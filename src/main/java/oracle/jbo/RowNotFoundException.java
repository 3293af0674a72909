/*
 * Row-not-found errors whose constructors each pick a CSMessageBundle message id and parameter
 * list for one lookup situation: by key, by range index, by view link or from an iterator.
 */
package oracle.jbo;

/**
 * Exception thrown when a requested row is not found.
 */
public class RowNotFoundException extends JboException
{
 static final long serialVersionUID = -745019624945631650L;
    public RowNotFoundException(boolean isCollectionOfOne, String rowDefName,
                                Key key)
     {
        // isCollectionOfOne chooses between two message ids; a null key becomes the text null
        // instead of failing.
        super(CSMessageBundle.class, 
              isCollectionOfOne? "25019": "25020", 
              new Object[] {rowDefName, 
                            key != null? key.toString(): "null"});
    }

    public RowNotFoundException(Class bndl, String msgId, Object[] params)
    {
        super(bndl, msgId, params);
    }

    public RowNotFoundException(RowSetIterator it, Object key)
    {
        // Delegates to the row-set form, so the message names the iterator's row set, not the
        // iterator.
        this(it.getRowSet(), key);
    }

    public RowNotFoundException(RowSet rs, Object key)
     {
        // key must be non-null because toString is called on it directly.
        super(CSMessageBundle.class, "25034",
              new Object[] {rs.getName(),
                               key.toString()});
    }

    public RowNotFoundException(RowSetIterator it, int rangeIndex)
     {
        super(CSMessageBundle.class, "25051",
              new Object[] {it.getName(),
                               new Integer(rangeIndex)});
    }
  
    public RowNotFoundException(RowSetIterator it)
     {
        super(CSMessageBundle.class, "25039",
              new Object[] {it.getName()});
    }

    public RowNotFoundException(RowIterator it)
     {
        // The fixed text Iterator is used as the name parameter, since RowIterator declares no
        // getName.
        super(CSMessageBundle.class, "25039",
              new Object[] {"Iterator"});
    }

    public RowNotFoundException(String rowDefName, String key)
     {
        super(CSMessageBundle.class, "25031",
              new Object[] {rowDefName, key});
    }

    public RowNotFoundException(int viewLink)
     {
        super(CSMessageBundle.class, "25042",
              new Object[] {new Integer(viewLink)});
    }
}
