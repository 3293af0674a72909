package oracle.express.olapi.data.full;

/**
 * Told of each cursor manager a data provider makes; it may ask the server for information
 * about how the cursors are generated, by option flags.
 */
public interface ExpressGenerationInfoListener
{
  /** The option flags to add when a cursor manager is made. */
  long getGenerationInfoTypeForCreateCursorManager();

  /**
   * Receives each cursor manager that the data provider makes.
   */
  void notifyOfCreateCursorManager(BaseCursorManager manager);
}
