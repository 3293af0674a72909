package oracle.express.idl.ExpressOlapiDataSourceModule;

import oracle.express.idl.ExpressModule.ExpressException;
import oracle.express.idl.ExpressModule.InvalidMetadataException;
import oracle.express.idl.ExpressModule.RemoteObjectClosedException;
import oracle.express.idl.ExpressModule.RemoteTaskInterruptedException;
import oracle.express.idl.util.WstringHolder;
import oracle.express.idl.util.XMLWriter;

/**
 * The interface of the server through which a data provider sends its requests. A request is
 * an operation name with an XML document; the answer is an XML document.
 */
public interface DataProviderInterface
{
  /**
   * The answer comes back in output.value. EngineConnection throws only ExpressException and
   * RemoteObjectClosedException of these.
   */
  void generic(String operation, XMLWriter input, WstringHolder output)
    throws ExpressException, UnmatchedInputsException, InvalidMetadataException,
           RemoteObjectClosedException, RemoteTaskInterruptedException;
}
