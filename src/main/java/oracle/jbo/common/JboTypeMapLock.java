package oracle.jbo.common;

/**
 * The monitor on which JboTypeMap loads its type map entries once.
 */
class JboTypeMapLock
{
}
