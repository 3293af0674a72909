package oracle.dss.persistence;

/**
 * The persistence package's constants; PersistenceVersionInfo reads the package's version
 * information (version.properties) through this class.
 */
public interface PSRConstants
{
}
