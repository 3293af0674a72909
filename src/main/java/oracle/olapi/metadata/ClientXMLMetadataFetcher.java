package oracle.olapi.metadata;

import oracle.express.ObjectClosedException;

import org.xml.sax.InputSource;

/**
 * Fetches the metadata XML of the named nodes for a client; each kind of client (the database
 * connection, a file, an empty model) says where the XML comes from.
 */
public abstract class ClientXMLMetadataFetcher
{
  /**
   * Subclasses decide where the XML comes from; this base holds no state.
   */
  public ClientXMLMetadataFetcher()
  {
  }

  /** The XML of the metadata objects of the given node names. */
  public abstract InputSource fetchXML(String[] nodeNames) throws ObjectClosedException;
}
