package oracle.jbo.common;

/**
 * Base bundle with no entries. Subclasses supply content and can combine arrays with
 * getMergedArray.
 */
public class JboResourceBundle extends CheckedListResourceBundle
{
    public JboResourceBundle()
    {
    }

    /* ========================================================================
     * getContents() -- The list of entries in the resource bundle.
     * Returns a two dimensional array of Objects; this base bundle is empty.
    */
    public Object[][] getContents()
    {
        return new Object[][] {};
    }

    /**
     * Merge the two resource Arrays into one array with the entries from both.
     * Subclasses can use this method to combine the local message array with
     * the message array of the super class.
     */
    protected Object[][] getMergedArray(Object[][] innerClassResource, Object [][] superClassResources)
    {
        // A null inner array returns the super array itself, not a copy. Otherwise
        // superClassResources must be non-null; super entries come first, so 3 super and 2 inner
        // give 5 entries.
        if (innerClassResource == null)
            return superClassResources;
        Object newResource[][];
        int innerClassLen = innerClassResource.length;
        int superClassLen = superClassResources.length;
        newResource = new Object[superClassLen + innerClassLen][];
        System.arraycopy(superClassResources, 0, newResource, 0, superClassLen);
        System.arraycopy(innerClassResource, 0, newResource, superClassLen, innerClassLen);
        return newResource;
    }
}
