package oracle.dss.util;

/**
 * Gives all the members of a layer of an edge at once, rather than slice by slice.
 */
public interface MemberListAccess
{
    /**
     * The members of the layer of the edge, each as its metadata of the given type (such as
     * "value").
     */
    public Object[] getAllMembers(int edge, int layer, String type)
        throws EdgeOutOfRangeException, LayerOutOfRangeException;
}
