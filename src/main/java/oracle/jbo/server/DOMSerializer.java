package oracle.jbo.server;

import oracle.jbo.JboException;
import oracle.xml.parser.v2.XMLDocument;

// ---------------------------------------------------------------------
// ---    DOMSerializer: serializer to dom.
// ---------------------------------------------------------------------
class DOMSerializer extends Serializer
{
  DOMSerializer(ApplicationModuleImpl rootAM)
  {
    super(rootAM);
  }

  void replayCommittedEOsFromBytes(byte[] bytes)
  {
    // not implemented
    throw new JboException("Not supported");
  }

  void removeCommittedEOs(byte[] bytes)
  {
    // not implemented
    throw new JboException("Not supported");
  }

/**
 * Convert the root application module to a DOM.
 * @param rootAMData the data object for the application module to passivate
 */

  XMLDocument passivateRootAMToDOM(byte[] rootAMData, int passivationLevel)
  {
    // Each call builds a new document; nothing is written to the database.
    XMLDocument newDoc = new XMLDocument();
    passivate(newDoc, rootAMData, passivationLevel);
    return newDoc;
  }

  byte[] activateRootAMFromDOM(XMLDocument doc, int passivationLevel)
  {
    // Reads only from the given document, with no database access.
    return activate(doc, passivationLevel);
  }

  /**
   * Every id-based operation in this class throws, because this serializer works only with
   * in-memory DOM documents.
   */
  byte[] activateRootAM(int passivationId)
  {
    // not implemented
    throw new JboException("Not supported");
  }

  int snapCommittedEOs( )
  {
    // not implemented
    throw new JboException("Not supported");
  }

  void replayCommittedEOs(int passivationId)
  {
    // not implemented
    throw new JboException("Not supported");
  }

  void removeCommittedEOs(int passivationId)
  {
    // not implemented
    throw new JboException("Not supported");
  }

  int passivateRootAM(byte[] rootAMData)
  {
    // not implemented
    throw new JboException("Not supported");
  }

  int passivateRootAM(byte[] rootAMData, int passivationLevel)
  {
    // not implemented
    throw new JboException("Not supported");
  }

  int passivateRootAM(int parentId, byte[] rootAMData)
  {
    // not implemented 
    throw new JboException("Not supported");
  }

  int passivateRootAM(int parentId, byte[] rootAMData, int passivationLevel)
  {
    // not implemented
    throw new JboException("Not supported");
  }

  byte[] activateRootAM(int passivationId, boolean removeAfter)
  {
    // not implemented
    throw new JboException("Not supported");
  }

  byte[] activateRootAM(int passivationId, boolean removeAfter, int passivationLevel)
  {
    // not implemented
    throw new JboException("Not supported");
  }

  void removeRootAM(int passivationId)
  {
    // not implemented
    throw new JboException("Not supported");
  }

  int reservePassivationId()
  {
    // not implemented
    throw new JboException("Not supported");
  }
}
