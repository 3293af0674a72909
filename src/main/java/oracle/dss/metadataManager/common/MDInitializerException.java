package oracle.dss.metadataManager.common;

/**
 * Thrown by an MDInitializer that could not finish its work.
 */
public class MDInitializerException extends MetadataManagerException
{
  public MDInitializerException(String message, Throwable previous)
  {
    // previous goes to MetadataManagerException together with the message.
    super(message, previous);
  }
}
