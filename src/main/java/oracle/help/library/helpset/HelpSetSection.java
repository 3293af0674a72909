/*
 * Holds the settings of one helpset view section as strings, each with its own setter and getter.
 * getDataLocationURL is the main derived value. It resolves the data location either against the
 * helpset directory or as a resource of a named class. As a side effect it records the view base
 * path, so that path stays null until that call succeeds or setViewBasePath is used. Image strings
 * become targets resolved through the owning helpset.
 */
package oracle.help.library.helpset;

import java.net.MalformedURLException;
import java.net.URL;

import oracle.help.common.IndirectTarget;
import oracle.help.common.Target;
import oracle.help.common.util.Canonicalizer;

/**
 * Holds the settings of one view section of a helpset.
 */

public class HelpSetSection
{

//////////////////////////////////////////////////////////////////////

private HelpSet _helpSet;
/**
 * Base directory that a data location is resolved against when no class attribute is set.
 */
private String _helpSetDir;

private String _identifier;

private String _descriptiveTypeName;
private String _typeClass;
private String _descriptiveEngineName;
private String _engineClass;
private String _engineParams;
private String _dataLocationString;
/**
 * When non-empty, names a class whose getResource resolves the data location instead of the
 * helpset directory.
 */
private String _classAttribute;

/**
 * Not set by the constructor, so null until setViewBasePath or a getDataLocationURL call that
 * yields a non-null URL.
 */
private String _viewBasePath;
private String _viewTitle;
private String _viewLabel;
private String _viewName;

private String _titleImageString;
private String _labelImageString;

/**
 * Starts false and changes only through setCompleted.
 */
private boolean _completed = false;

//////////////////////////////////////////////////////////////////////

public HelpSetSection(HelpSet helpSet, String helpSetDir)
{
  _helpSet = helpSet;
  _helpSetDir = helpSetDir;

  // _engineParams and _viewBasePath are not listed here and keep Java's default of null.
  _identifier = null;
  _viewTitle = null;
  _viewLabel = null;
  _viewName = null;
  _descriptiveTypeName = null;
  _typeClass = null;
  _descriptiveEngineName = null;
  _engineClass = null;
  _dataLocationString = null;
  _classAttribute = null;
  _titleImageString = null;
  _labelImageString = null;

  _completed = false;
}

//////////////////////////////////////////////////////////////////////

public HelpSet getHelpSet()
{
  return _helpSet;
}

public String getHelpSetDir()
{
  return _helpSetDir;
}

/**
 * Delegates to the owning helpset, so a section built with a null helpset throws
 * NullPointerException here.
 */
public String getHelpSetEncoding()
{
  return _helpSet.getHelpSetEncoding();
}

public void setIdentifier(String identifier)
{
  _identifier = identifier;
}

public String getIdentifier()
{
  return _identifier;
}

public void setDescriptiveTypeName(String descriptiveTypeName)
{
  _descriptiveTypeName = descriptiveTypeName;
}

public String getDescriptiveTypeName()
{
  return _descriptiveTypeName;
}

public void setTypeClass(String typeClass)
{
  _typeClass = typeClass;
}

public String getTypeClass()
{
  return _typeClass;
}

public void setDescriptiveEngineName(String descriptiveEngineName)
{
  _descriptiveEngineName = descriptiveEngineName;
}

public String getDescriptiveEngineName()
{
  return _descriptiveEngineName;
}

public void setEngineClass(String engineClass)
{
  _engineClass = engineClass;
}

public void setEngineParams(String engineParams)
{
  _engineParams = engineParams;
}

public String getEngineParams()
{
  return _engineParams;
}

public String getEngineClass()
{
  return _engineClass;
}

public void setDataLocationString(String dataLocationString)
{
  _dataLocationString = dataLocationString;
}

public String getDataLocationString()
{
  return _dataLocationString;
}

/**
 * Returns null when no location string is set, or when the class resource is not found
 * (getResource returns null). A malformed URL or an unknown class becomes a HelpSetParseException.
 */
public URL getDataLocationURL() throws HelpSetParseException
{
  URL url = null;

  try
  {
    if (_dataLocationString != null)
    {
      // Null and empty are treated alike, both choosing directory-relative resolution.
      if ( _classAttribute == null || _classAttribute.equals("") )
        url = Canonicalizer.getAbsoluteURL(_helpSetDir, _dataLocationString);
      else
      {
        // The class is loaded by name, and getResource resolves the location relative to that
        // class's package, or from the class path root if it starts with '/'.
        Class helpSectionRootClass = Class.forName( _classAttribute );
        url = helpSectionRootClass.getResource( _dataLocationString );
      }
    }
  }
  catch (MalformedURLException mue)
  {
    // Only the message of the MalformedURLException is kept; the original exception is not
    // attached as the cause.
    throw new HelpSetParseException("Bad URL: " +
                                     mue.getMessage());
  }
  catch (ClassNotFoundException cne)
  {
      throw new HelpSetParseException("Class not found: " + _classAttribute);
  }
  if ( url != null )
  {
    // The base path keeps everything up to and including the last '/': file:/docs/help/toc.xml
    // gives file:/docs/help/. With no '/', the index is -1 + 1 = 0 and the path is empty.
    String cleanedString = url.toString();
    Canonicalizer.fixSeparators( cleanedString  );
    _viewBasePath = cleanedString.substring(0,
                    (cleanedString.lastIndexOf('/') + 1) );
  }

  return url;
}

public void setClassAttribute(String classAttribute)
{
  _classAttribute = classAttribute;
}

public String getClassAttribute()
{
  return _classAttribute;
}

public void setViewBasePath(String viewBasePath)
{
  _viewBasePath = viewBasePath;
}

public String getViewBasePath()
{
  return _viewBasePath;
}

public void setViewTitle(String viewTitle)
{
  _viewTitle = viewTitle;
}

public String getViewTitle()
{
  return _viewTitle;
}

public void setViewLabel(String viewLabel)
{
  _viewLabel = viewLabel;
}

public String getViewLabel()
{
  return _viewLabel;
}

public void setViewName(String viewName)
{
  _viewName = viewName;
}

public String getViewName()
{
  return _viewName;
}

public void setTitleImageString(String titleImageString)
{
  _titleImageString = titleImageString;
}

public String getTitleImageString()
{
  return _titleImageString;
}

/**
 * Returns null when no title image string is set, otherwise a new IndirectTarget on every call,
 * resolved through the helpset.
 */
public Target getTitleImageTarget()
{
  IndirectTarget titleImageTarget = null;

  if (_titleImageString != null)
    titleImageTarget = new IndirectTarget(_helpSet, _titleImageString);

  return (Target) titleImageTarget;
}

public void setLabelImageString(String labelImageString)
{
  _labelImageString = labelImageString;
}

public String getLabelImageString()
{
  return _labelImageString;
}

/**
 * Same rule as the title image: null without a string, otherwise a fresh IndirectTarget bound to
 * the helpset.
 */
public Target getLabelImageTarget()
{
  IndirectTarget labelImageTarget = null;

  if (_labelImageString != null)
    labelImageTarget = new IndirectTarget(_helpSet, _labelImageString);

  return (Target) labelImageTarget;
}

public boolean isCompleted()
{
  return _completed;
}

public void setCompleted(boolean completed)
{
  _completed = completed;
}

}
