/*
 * Replacement for the outside library type oracle.svcmsg.ServiceMessage (the service messages of the
 * vendor's business components runtime, not served by any registry): a message carrying a list of requests one way and a list of responses back.
 */
package oracle.svcmsg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceMessage implements Serializable
{
  public ServiceMessage()
  {
  }

  public String getName()
  {
    return _name;
  }

  public void setName(String name)
  {
    _name = name;
  }

  public List getRequests()
  {
    return _requests;
  }

  public List getResponses()
  {
    return _responses;
  }

  public void setRequests(List requests)
  {
    _requests = new ArrayList(requests);
  }

  public void setResponses(List responses)
  {
    _responses = new ArrayList(responses);
  }

  public void addRequest(Serializable request)
  {
    _requests.add(request);
  }

  public void addResponse(Serializable response)
  {
    _responses.add(response);
  }

  public void insertResponse(int index, Serializable response)
  {
    _responses.add(index, response);
  }

  /**
   * Empties both lists.
   */
  public void clear()
  {
    _requests.clear();
    _responses.clear();
  }

  /**
   * Gives dst this message's name and copies of its lists, and returns dst.
   */
  public ServiceMessage copyTo(ServiceMessage dst)
  {
    dst._name = _name;
    dst._requests = new ArrayList<Object>(_requests);
    dst._responses = new ArrayList<Object>(_responses);
    return dst;
  }

  private String _name;
  private List<Object> _requests = new ArrayList<Object>();
  private List<Object> _responses = new ArrayList<Object>();
}
