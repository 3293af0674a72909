package oracle.dss.dataSource.common;

import java.util.Vector;

/**
 * ConsumedOperations is a Vector of Operations.
 */
public class ConsumedOperations extends Vector{
}
