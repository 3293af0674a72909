/*
 * Feeds service message requests to an AbstractRemoteApplicationModuleImpl whose marshaller and
 * piggyback manager are replaced by anonymous subclasses. The replacements resolve object ids,
 * capture response entries or record arguments, so each test can see how a request is dispatched
 * without any real remote setup.
 */
package oracle.jbo.server.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.Serializable;
import java.lang.reflect.Proxy;

import oracle.jbo.RowSetIterator;
import oracle.jbo.common.SvcMsgRequest;
import oracle.jbo.common.SvcMsgRequestParams;
import oracle.jbo.common.SvcMsgResponseValues;

import org.junit.Test;

public class AbstractRemoteApplicationModuleImplTest
{
  @Test
  public void isRangeAtTopAnswersForTheTop()
  {
    final RowSetIterator rsi = (RowSetIterator)Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] {RowSetIterator.class},
      (proxy, m, args) -> Boolean.valueOf(m.getName().equals("isRangeAtTop")));
    final RuntimeViewRowSetIteratorInfo info = new RuntimeViewRowSetIteratorInfo() {
      public RowSetIterator getRowSetIterator() { return rsi; }
    };
    ObjectMarshallerImpl marshaller = new ObjectMarshallerImpl() {
      // Any id resolves to the same iterator info, so the rsi id in the request reaches the proxy
      // iterator.
      public Object getObject(Object id, Class expectedClass) { return info; }
    };
    final Serializable[] response = new Serializable[1];
    AbstractRemoteApplicationModuleImpl am = new AbstractRemoteApplicationModuleImpl() {};
    am.setMarshaller(marshaller);
    am.setSvcMsgManager(new PiggybackManager(marshaller) {
      // Capturing the entry that the module adds makes the response readable without a client.
      public void addEntry(Serializable obj) { response[0] = obj; }
    });
    SvcMsgRequestParams req = new SvcMsgRequestParams(SvcMsgRequest.REQ_IS_RANGE_AT, 1, "rsi");
    // The single true flag asks about the top of the range, and the response echoes the proxy's
    // answer.
    req.setBooleanParams(new boolean[] {true});
    am.processSvcMsgRequest(req, AbstractRemoteApplicationModuleImpl.PROCESS_STATUS_OK);
    assertTrue(((SvcMsgResponseValues)response[0]).getBooleanValues()[0]);
  }

  @Test
  public void findRSIForEntityTakesEveryIterator()
  {
    final RowSetIterator[][] known = new RowSetIterator[1][];
    // The wrapped module's findRSIForEntity records the iterator array it receives and returns
    // null.
    AbstractRemoteApplicationModuleImpl am = new AbstractRemoteApplicationModuleImpl(new oracle.jbo.server.ApplicationModuleImpl() {
      public RowSetIterator findRSIForEntity(RowSetIterator[] rsis, int handle) { known[0] = rsis; return null; }
    }) {};
    ObjectMarshallerImpl marshaller = new ObjectMarshallerImpl() {
      // Each id resolves to null, and marshalRowSetIterator also returns null, so a null result is
      // marshalled without error.
      public Object getObject(Object id, Class expectedClass) { return null; }
      protected oracle.svcmsg.ResponseValues marshalRowSetIterator(RowSetIterator obj) { return null; }
    };
    am.setMarshaller(marshaller);
    am.setSvcMsgManager(new PiggybackManager(marshaller));
    SvcMsgRequestParams req = new SvcMsgRequestParams(SvcMsgRequest.REQ_FIND_RSI_FOR_ENTITY, 1, "am");
    req.setObjectParams(new Object[] {"rsi1", "rsi2"});
    req.setIntParams(new int[] {0});
    am.processSvcMsgRequest(req, AbstractRemoteApplicationModuleImpl.PROCESS_STATUS_OK);
    // Both ids reach findRSIForEntity as array slots, even though neither one resolved to an
    // iterator.
    assertEquals(2, known[0].length);
  }
}
