package oracle.dss.graph.pfj;

/**
 *  TDGConstants is an interface that defines constants used by the graph.
 *
 */

public interface TDGConstants
{
    /**
     * Feeler modes, told apart by these two values.
     */
    public static final int kPENETRATING_FEELER =  0;
    public static final int kKISSING_FEELER  =  1;
}
