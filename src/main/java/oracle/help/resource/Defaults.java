/*
 * Holds the default navigator and topic window sizes, both 350 by 470, as strings that callers
 * must parse to numbers.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class Defaults extends ListResourceBundle
{

private Object [][] _contents =  {
  // default sizes for navigator and viewer windows

  {"navigator.width","350"},
  {"navigator.height","470"},
  {"topicwin.width","350"},
  {"topicwin.height","470"},

  };


public Object [][] getContents() { return _contents; }

}
