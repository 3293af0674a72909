package oracle.dss.customPane;

/**
 * The base class for all other custom pane events. This is used to provide
 * generic information about the event. For specific information please refer
 * to the subclasses.
 */
public class CustomPaneEvent {
  /**
   * Constructs the CustomPaneEvent object.
   * 
   * @param nLocation the event location
   * @param document the CustomDocument for the event 
   */
  public CustomPaneEvent(int nLocation, CustomDocument document) {
	  // Both values are stored as given, with no null check. The field defaults of -1 and null are
	  // always overwritten here, so getEventLoc returns -1 only if a caller passed -1.
	  m_document = document;
	  m_nLocation = nLocation;
  }

  /**
   * Gets the CustomDocument for this event.
   * <BR>Short: Get the document.
   * @return the CustomDocument for this event. 
   */
  public CustomDocument getDocument() {
    return m_document;
  }
  
  /**
   * Get the location of this event.
   * <BR>Short: Get the location.
   * @return the location of this event. 
   */
  public int getEventLoc() {
    return m_nLocation;
  }
  
  /**
   * The event location.
   */
  protected int           m_nLocation = -1;
  /**
   * The event CustomDocument.
   */
  protected CustomDocument   m_document = null;
}
