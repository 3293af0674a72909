/*
 * Subtype of RowNotFoundException whose constructors forward unchanged, so message selection and
 * key formatting follow the matching parent constructors.
 */
package oracle.jbo;

public class RowAlreadyDeletedException extends RowNotFoundException
{
 static final long serialVersionUID = -745119624945631650L;
    public RowAlreadyDeletedException(boolean isCollectionOfOne, String name,
                                      Key key)
    {
        super(isCollectionOfOne, name, key);
    }

    public RowAlreadyDeletedException(String rowDefName, String rowKeyStr)
    {
        super(rowDefName, rowKeyStr);

    }
}
