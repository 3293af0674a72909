package oracle.jbo.server;

/**
 * The metadata manager used inside the application server's container: a plain stand-in for that
 * host, which is not part of this program; it manages definitions as MetaObjectManager does.
 */
class ContextMetaObjectManager extends MetaObjectManager
{
  /**
   * Adds no behaviour; definitions are managed as in MetaObjectManager.
   */
  ContextMetaObjectManager()
  {
  }
}
