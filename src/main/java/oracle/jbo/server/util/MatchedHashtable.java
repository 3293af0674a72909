package oracle.jbo.server.util;

import java.util.Enumeration;
import java.util.Hashtable;

// a Hashtable for quick and dirty matching lookup.
class MatchedHashtable extends Hashtable
{
  public MatchedHashtable(int max)
  {
    super(max);
  }
    
  // returns the first entry possible.  
  // append means that the returned String is the entry value 
  // combined with the substring of str where str = entry key + substring.
  public String getMatching(String str, boolean append)
  {
    for (Enumeration e = keys(); e.hasMoreElements();)
    {
      String s = e.nextElement().toString();
      if (str.startsWith(s))
      {
        if (append)
          return (String)get(s) + str.substring(s.length(),str.length());
        else
          return (String)get(s);

      }
    }
    return null;
  }
}
