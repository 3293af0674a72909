package oracle.dss.metadataManager.common;

/**
 * A folder that shows the contents of several folders as one; a search in it runs over the
 * merged folders rather than along item search paths.
 */
public class MDMergedFolder extends MDFolder
{
}
