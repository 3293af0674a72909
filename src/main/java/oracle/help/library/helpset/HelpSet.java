/*
 * Loads a helpset control file, an XML document with a <helpset> root, from a URL or a class
 * resource and exposes its title, home ID, window types, views, topic maps and associative links
 * through the Book interface. Construction reads the file once. Each child element either becomes
 * a HelpSetSection in one shared list or sets a value directly (title, home ID, window types), and
 * subhelpsets are parsed recursively and merged in. Views, maps and links are built lazily from
 * that section list on first request, each under its own lock, and every section is marked
 * completed so it is processed at most once.
 */
package oracle.help.library.helpset;

import java.io.IOException;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;

import oracle.help.common.AssociativeLink;
import oracle.help.common.TopicMap;
import oracle.help.common.View;
import oracle.help.common.WindowType;
import oracle.help.common.util.Canonicalizer;
import oracle.help.common.util.LocaleUtils;
import oracle.help.common.util.java.StaticLocaleContext;
import oracle.help.common.xml.ParserFactory;
import oracle.help.common.xml.XMLNode;
import oracle.help.common.xml.XMLParseException;
import oracle.help.engine.DataEngine;
import oracle.help.library.Book;

/**
 * A Book backed by a parsed helpset file; a HelpSet built with the no-argument constructor has
 * empty lists and null title, home ID and encoding until something else fills them.
 */
public class HelpSet implements Book {
   /**
    * Public names of the helpset XML elements; the parsing methods below compare against identical
    * literal strings, so editing these constants alone does not change what is parsed.
    */
   public static final String TAG_HELPSET = "helpset";
   public static final String TAG_TITLE = "title";
   public static final String TAG_HOMEID = "homeid";
   public static final String TAG_SUBHELPSET = "subhelpset";
   public static final String TAG_WINTYPE = "wintype";
   public static final String TAG_HEIGHT = "height";
   public static final String TAG_WIDTH = "width";
   public static final String TAG_X = "x";
   public static final String TAG_Y = "y";
   public static final String TAG_TEXTFG = "textfg";
   public static final String TAG_LINKFG = "linkfg";
   public static final String TAG_BG = "bg";
   public static final String TAG_TOOLBAR = "toolbar";
   public static final String TAG_LINKS = "links";
   public static final String TAG_MAP = "maps";
   public static final String TAG_VIEW = "view";
   public static final String TAG_DATA = "data";
   public static final String TAG_KEY = "key";
   public static final String TAG_NAME = "name";
   public static final String TAG_TYPE = "type";
   public static final String TAG_MERGETYPE = "mergetype";
   public static final String TAG_LABEL = "label";
   public static final String TAG_MAPREF = "mapref";
   public static final String TAG_LINKREF = "linkref";
   /**
    * Public names of element attributes read by the parser, again matched through literals in the
    * handler methods.
    */
   public static final String PARAM_ID = "id";
   public static final String PARAM_URL = "url";
   public static final String PARAM_CLASS = "class";
   public static final String PARAM_TYPE = "type";
   public static final String PARAM_DEFAULT = "default";
   public static final String PARAM_ENGINE = "engine";
   public static final String PARAM_ENGINEPARAMS = "engineParams";
   public static final String PARAM_LOCATION = "location";
   public static final String PARAM_IMAGE = "image";
   /**
    * Every section parsed from the file and from merged subhelpsets, tagged by identifier
    * "subhelpset", "maps", "view" or "links"; the lazy builders filter this one list by that
    * identifier.
    */
   private ArrayList _helpSetSections;
   private ArrayList _views;
   private ArrayList _windowTypes;
   /**
    * Stays null until the first getAssociativeLinks call; null is the "not yet built" marker, so
    * it must not be initialised eagerly.
    */
   private ArrayList _associativeLinks;
   private ArrayList _maps;
   /**
    * Three separate monitors, so building views, maps and links never blocks one another.
    */
   private Object _viewLock;
   private Object _mapLock;
   private Object _linkLock;
   /**
    * Encoding the control file was read with; it is also passed to link parsing, map engines and
    * subhelpsets.
    */
   private String _controlFileEncoding;
   /**
    * Base directory of the control file as a URL string ending in '/', given to every
    * HelpSetSection so relative data locations resolve against it.
    */
   private String _helpSetDir;
   private URL _fileURL;
   private String _homeID;
   private String _title;
   /**
    * Legacy JavaHelp view type names, new and old forms, that _checkTypeBackwardCompatibility
    * rewrites to the navigator class names below.
    */
   private static final String TYPE_JAVAHELP_TOC_NEW = "javax.help.TOCView";
   private static final String TYPE_JAVAHELP_TOC_OLD = "javax.javahelp.TOC";
   private static final String TYPE_JAVAHELP_KEYWORD_NEW = "javax.help.IndexView";
   private static final String TYPE_JAVAHELP_KEYWORD_OLD = "javax.javahelp.Index";
   private static final String TYPE_JAVAHELP_SEARCH_NEW = "javax.help.SearchView";
   private static final String TYPE_JAVAHELP_SEARCH_OLD = "javax.javahelp.Search";
   private static final String TYPE_DEFAULT_ORACLE_TOC = "oracle.help.navigator.tocNavigator.TOCNavigator";
   private static final String TYPE_DEFAULT_ORACLE_KEYWORD = "oracle.help.navigator.keywordNavigator.KeywordNavigator";
   private static final String TYPE_DEFAULT_ORACLE_SEARCH = "oracle.help.navigator.searchNavigator.SearchNavigator";
   /**
    * Pairs of old and new engine class names; the JavaHelp TOC and index names map onto the same
    * XML engines as the Oracle XML formats.
    */
   private static final String ENGINE_ORACLE_HHC_OLD = "oracle.help.HHC";
   private static final String ENGINE_ORACLE_HHC_NEW = "oracle.help.engine.HHCEngine";
   private static final String ENGINE_ORACLE_TOC_OLD = "oracle.help.TOC";
   private static final String ENGINE_ORACLE_TOC_NEW = "oracle.help.engine.TOCEngine";
   private static final String ENGINE_ORACLE_XMLTOC_OLD = "oracle.help.XMLTOC";
   private static final String ENGINE_ORACLE_XMLTOC_NEW = "oracle.help.engine.XMLTOCEngine";
   private static final String ENGINE_JAVAHELP_TOC_OLD = "javax.javahelp.TOC";
   private static final String ENGINE_JAVAHELP_TOC_NEW = "oracle.help.engine.XMLTOCEngine";
   private static final String ENGINE_ORACLE_HHK_OLD = "oracle.help.HHK";
   private static final String ENGINE_ORACLE_HHK_NEW = "oracle.help.engine.HHKEngine";
   private static final String ENGINE_ORACLE_TOK_OLD = "oracle.help.TOK";
   private static final String ENGINE_ORACLE_TOK_NEW = "oracle.help.engine.TOKEngine";
   private static final String ENGINE_ORACLE_XMLINDEX_OLD = "oracle.help.XMLIndex";
   private static final String ENGINE_ORACLE_XMLINDEX_NEW = "oracle.help.engine.XMLIndexEngine";
   private static final String ENGINE_JAVAHELP_INDEX_OLD = "javax.javahelp.Index";
   private static final String ENGINE_JAVAHELP_INDEX_NEW = "oracle.help.engine.XMLIndexEngine";
   private static final String ENGINE_ORACLE_SEARCH_OLD = "oracle.help.Search";
   private static final String ENGINE_ORACLE_SEARCH_NEW = "oracle.help.engine.SearchEngine";
   private static final String ENGINE_ORACLE_XMLMAP_NEW = "oracle.help.engine.XMLMapEngine";
   private static final String ENGINE_ORACLE_XMLMAPCONVENTION_NEW = "oracle.help.engine.XMLMapConventionEngine";

   /**
    * Used by the parsing constructors through this() so every list and lock exists before
    * _initHelpSet starts adding to them.
    */
   public HelpSet() {
      this._helpSetSections = new ArrayList();
      this._views = new ArrayList();
      this._windowTypes = new ArrayList();
      this._associativeLinks = null;
      this._maps = new ArrayList();
      this._viewLock = new Object();
      this._mapLock = new Object();
      this._linkLock = new Object();
      this._controlFileEncoding = null;
      this._helpSetDir = null;
      this._fileURL = null;
      this._homeID = null;
      this._title = null;
   }

   /**
    * Uses the process-wide encoding from StaticLocaleContext as the fallback when the file's own
    * encoding cannot be determined.
    */
   public HelpSet(Class baseClass, String objectLocation) throws HelpSetParseException {
      this(baseClass, objectLocation, StaticLocaleContext.getEncoding());
   }

   public HelpSet(Class baseClass, String objectLocation, String defaultEncoding) throws HelpSetParseException {
      this();
      // The location is separator-normalised before lookup, so it is resolved through
      // Class.getResource, relative to the class's package unless it starts with '/'.
      String fixedLocation = Canonicalizer.fixSeparators(objectLocation);
      if (baseClass != null && fixedLocation != null) {
         URL resourceURL;
         try {
            resourceURL = baseClass.getResource(fixedLocation);
         } catch (Exception e) {
            throw new HelpSetParseException("Exception encountered in HelpSet constructor" + e.getMessage(), e);
         }

         if (resourceURL == null) {
            throw new HelpSetParseException("Unable to locate helpset resource " + fixedLocation);
         }

         this._initHelpSet(resourceURL, defaultEncoding);
      } else {
         // A null class or location is reported as a parse error rather than a
         // NullPointerException.
         throw new HelpSetParseException("Invalid Parameters to HelpSet constructor");
      }
   }

   public HelpSet(URL helpSetURL) throws HelpSetParseException {
      this(helpSetURL, StaticLocaleContext.getEncoding());
   }

   /**
    * The explicit encoding is only a fallback; an encoding detected from the file itself takes
    * precedence in _parseFile.
    */
   public HelpSet(URL helpSetURL, String defaultEncoding) throws HelpSetParseException {
      this();
      this._initHelpSet(helpSetURL, defaultEncoding);
   }

   /**
    * Returns the URL from the first topic map, in section order, that knows the ID, or null if
    * none does. Maps are created on first use. An exception from one map is printed and the search
    * continues with the next map, so a broken map file cannot hide IDs defined in later ones.
    */
   public URL mapIDToURL(String mapID) {
      Object map = null;
      int i = 0;
      // Only creation is guarded; once sections are completed, later calls find either the built
      // maps or, if every engine failed, an empty list that _createMaps leaves unchanged.
      synchronized(this._mapLock) {
         if (this._maps.size() == 0) {
            this._createMaps();
         }
      }

      for(i = 0; i < this._maps.size(); ++i) {
         try {
            URL url = ((TopicMap)this._maps.get(i)).mapIDToURL(mapID);
            if (url == null) {
               continue;
            }

            return url;
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return null;
   }

   /**
    * Same first-match search as mapIDToURL, returning a window type name for a topic URL. Unlike
    * that method it does not catch exceptions, so a failing map propagates to the caller.
    */
   public String mapURLToWindowTypeName(URL urlToMap) {
      String mapVal = null;
      int i = 0;
      synchronized(this._mapLock) {
         if (this._maps.size() == 0) {
            this._createMaps();
         }
      }

      for(i = 0; i < this._maps.size(); ++i) {
         mapVal = ((TopicMap)this._maps.get(i)).mapURLToWindowTypeName(urlToMap);
         if (mapVal != null) {
            return mapVal;
         }
      }

      return mapVal;
   }

   public String getBookTitle() {
      return this._title;
   }

   /**
    * Returns only the views whose type equals typeClass exactly, or null when none match or
    * typeClass is null. It first builds views for unbuilt sections of that type, so a call for one
    * type does not instantiate engines for other types.
    */
   public View[] getViewsByType(String typeClass) {
      View[] views = null;
      ArrayList viewsOfType = new ArrayList();
      // Early return keeps _createViewObjects from being called with matchByType true and a null
      // type.
      if (typeClass == null) {
         return null;
      } else {
         synchronized(this._viewLock) {
            this._createViewObjects(true, typeClass);

            for(int i = 0; i < this._views.size(); ++i) {
               View view = (View)this._views.get(i);
               // View types were normalised at parse time, so a caller asking for
               // "javax.help.TOCView" matches nothing; the navigator class name must be used.
               if (view.getType().equals(typeClass)) {
                  viewsOfType.add(view);
               }
            }
         }

         // Callers get null, not an empty array, when nothing matches; the same convention holds
         // for every array getter in this class.
         if (viewsOfType.size() > 0) {
            views = new View[viewsOfType.size()];
            viewsOfType.toArray(views);
         }

         return views;
      }
   }

   /**
    * Builds every remaining unbuilt view, then copies all views, including ones built earlier by
    * type-specific calls. Copying happens under the lock so the list is not read while another
    * thread is adding to it.
    */
   public View[] getAllViews() {
      View[] allViews = null;
      synchronized(this._viewLock) {
         this._createViewObjects(false, "");
         if (this._views.size() > 0) {
            allViews = new View[this._views.size()];
            this._views.toArray(allViews);
         }

         return allViews;
      }
   }

   /**
    * Window types are complete after construction, including those merged from subhelpsets, so no
    * lazy building or locking happens here.
    */
   public WindowType[] getWindowTypes() {
      WindowType[] windowTypes = null;
      if (this._windowTypes.size() > 0) {
         windowTypes = new WindowType[this._windowTypes.size()];
         this._windowTypes.toArray(windowTypes);
      }

      return windowTypes;
   }

   /**
    * On the first call, parses every unfinished "links" section with XMLLinkParser and collects
    * all results. A file that fails to parse is reported and skipped but still marked completed.
    * Later calls reuse the cached list, so sections added afterwards are never read.
    */
   public AssociativeLink[] getAssociativeLinks() {
      AssociativeLink[] links = null;
      synchronized(this._linkLock) {
         if (this._associativeLinks == null) {
            this._associativeLinks = new ArrayList();

            for(int i = 0; i < this._helpSetSections.size(); ++i) {
               HelpSetSection section = (HelpSetSection)this._helpSetSections.get(i);
               if (section.getIdentifier().equals("links") && !section.isCompleted()) {
                  AssociativeLink[] linkObjects;

                  try {
                     linkObjects = new XMLLinkParser().parseLinkFile(section.getDataLocationURL(), this._controlFileEncoding, this);
                  } catch (Exception e) {
                     System.err.println("Unable to parse link file" + section.getDataLocationString());
                     e.printStackTrace();
                     linkObjects = null;
                  }

                  // The section is marked completed even after a failure, so a bad link file is
                  // attempted only once.
                  section.setCompleted(true);
                  if (linkObjects != null) {
                     for(int k = 0; k < linkObjects.length; ++k) {
                        this._associativeLinks.add(linkObjects[k]);
                     }
                  }
               }
            }
         }
      }

      // Runs outside the lock; by this point the list is non-null because the block above creates
      // it on first entry.
      if (this._associativeLinks.size() > 0) {
         links = new AssociativeLink[this._associativeLinks.size()];
         this._associativeLinks.toArray(links);
      }

      return links;
   }

   /**
    * Returns the raw parsed sections, including those merged from subhelpsets, or null if the file
    * declared none.
    */
   public HelpSetSection[] getHelpSetSections() {
      HelpSetSection[] helpSetSections = null;
      if (this._helpSetSections.size() > 0) {
         helpSetSections = new HelpSetSection[this._helpSetSections.size()];
         this._helpSetSections.toArray(helpSetSections);
      }

      return helpSetSections;
   }

   public void setHomeID(String newID) {
      this._homeID = newID;
   }

   public String getHomeID() {
      return this._homeID;
   }

   public String getHelpSetEncoding() {
      return this._controlFileEncoding;
   }

   /**
    * Example: for "file:/docs/help/main.hs" the base directory becomes "file:/docs/help/". The 47
    * passed to lastIndexOf is the character code of '/'. This directory must be set before parsing
    * because every section handler captures it.
    */
   private void _initHelpSet(URL helpSetURL, String defaultEncoding) throws HelpSetParseException {
      this._fileURL = helpSetURL;
      this._helpSetDir = this._fileURL.toString();
      Canonicalizer.fixSeparators(this._helpSetDir);
      this._helpSetDir = this._helpSetDir.substring(0, this._helpSetDir.lastIndexOf(47) + 1);

      // Any Exception from parsing is rewrapped with an "Unknown error" prefix, keeping the
      // original exception as the cause.
      try {
         this._parseFile(this._fileURL, defaultEncoding);
      } catch (Exception e) {
         throw new HelpSetParseException("Unknown error when parsing hs file: " + e.getMessage(), e);
      }
   }

   private void _parseFile(URL helpSetURL, String defaultEncoding) throws HelpSetParseException {
      // Encoding detected from the file wins; defaultEncoding is used only when detection returns
      // null.
      this._controlFileEncoding = LocaleUtils.determineHelpSetEncoding(helpSetURL);
      if (this._controlFileEncoding == null) {
         this._controlFileEncoding = defaultEncoding;
      }

      Reader r = null;

      try {
         r = LocaleUtils.createInputStreamReader(helpSetURL.openStream(), this._controlFileEncoding);
         XMLNode root = ParserFactory.createParser(r, helpSetURL.toExternalForm()).getRoot();
         // The parser's root is a container; its first child is expected to be the <helpset>
         // element, which _handleHelpset validates.
         this._handleHelpset(root.getFirstChild());
      } catch (XMLParseException ppe) {
         throw new HelpSetParseException(ppe.getMessage(), ppe);
      } catch (IOException ioe) {
         throw new HelpSetParseException("Unexpected IOException opening helpset file: " + helpSetURL.toExternalForm(), ioe);
      } finally {
         if (r != null) {
            try {
               r.close();
            } catch (Exception e) {
            }
         }

      }

   }

   /**
    * Dispatches each child of <helpset> in document order. An unrecognised element aborts the
    * whole load, so the file format is strict at this level. A later <title> replaces an earlier
    * one, and sections are appended in the order they appear, which fixes the map search order
    * used by mapIDToURL.
    */
   private void _handleHelpset(XMLNode helpsetNode) throws HelpSetParseException {
      if (helpsetNode == null) {
         throw new HelpSetParseException("No toplevel tag in helpset file");
      } else if (!helpsetNode.tokenEquals("helpset")) {
         throw new HelpSetParseException("Toplevel tag is not <helpset>");
      } else {
         for(XMLNode curChild = helpsetNode.getFirstChild(); curChild != null; curChild = curChild.getNextSibling()) {
            if (curChild.tokenEquals("title")) {
               this._handleTitle(curChild);
            } else if (curChild.tokenEquals("wintype")) {
               this._handleWinType(curChild);
            } else if (curChild.tokenEquals("links")) {
               this._handleLinkSection(curChild);
            } else if (curChild.tokenEquals("maps")) {
               this._handleMap(curChild);
            } else if (curChild.tokenEquals("subhelpset")) {
               this._handleSubhelpset(curChild);
            } else {
               if (!curChild.tokenEquals("view")) {
                  throw new HelpSetParseException("Unknown tag under helpset " + curChild.getTokenValue());
               }

               this._handleView(curChild);
            }
         }

      }
   }

   /**
    * A title element with no string content leaves any earlier title in place.
    */
   private void _handleTitle(XMLNode titleNode) throws HelpSetParseException {
      String title = titleNode.getString();
      if (title != null) {
         this._title = title;
      }

   }

   /**
    * Only reached from inside <maps>; a <homeid> directly under <helpset> is rejected as an
    * unknown tag.
    */
   private void _handleHomeID(XMLNode homeIDNode) throws HelpSetParseException {
      this.setHomeID(homeIDNode.getString());
   }

   /**
    * Records the subhelpset section, then probes its URL by opening and closing a stream. An
    * unreachable subhelpset is silently skipped. A reachable one that fails to parse aborts the
    * parent's load. Only the child's sections and window types are merged; its title and home ID
    * are discarded.
    */
   private void _handleSubhelpset(XMLNode subhelpsetNode) throws HelpSetParseException {
      HelpSetSection section = new HelpSetSection(this, this._helpSetDir);
      section.setIdentifier("subhelpset");
      URL subHelpSetURL = null;
      section.setDataLocationString(subhelpsetNode.getTokenProperty("location"));
      section.setClassAttribute(subhelpsetNode.getTokenProperty("class"));
      // The section is added before the probe, so it remains listed even when the child file
      // cannot be opened.
      this._helpSetSections.add(section);

      try {
         subHelpSetURL = section.getDataLocationURL();
         subHelpSetURL.openStream().close();
      } catch (Exception e) {
         subHelpSetURL = null;
      }

      HelpSet subSet = null;
      if (subHelpSetURL != null) {
         try {
            // The child inherits the parent's resolved encoding as its fallback; its own detected
            // encoding still wins.
            subSet = new HelpSet(subHelpSetURL, this._controlFileEncoding);
         } catch (Exception e) {
            throw new HelpSetParseException("Error parsing subhelpset " + e.getMessage(), e);
         }
      }

      if (subSet != null) {
         // Merged sections were built against the child's directory, so their relative locations
         // still resolve beside the child file.
         for(int i = 0; i < subSet._helpSetSections.size(); ++i) {
            this._helpSetSections.add(subSet._helpSetSections.get(i));
         }

         for(int i = 0; i < subSet._windowTypes.size(); ++i) {
            this._windowTypes.add(subSet._windowTypes.get(i));
         }
      }

   }

   /**
    * Each <mapref> becomes a "maps" section; an engine defaults to XMLMapEngine when none is
    * given. Building the data URL here, and discarding the result, turns a bad location into a
    * load-time parse error instead of a later silent map failure.
    */
   private void _handleMap(XMLNode mapNode) throws HelpSetParseException {
      HelpSetSection section;
      for(XMLNode curChild = mapNode.getFirstChild(); curChild != null; curChild = curChild.getNextSibling()) {
         if (curChild.tokenEquals("mapref")) {
            section = new HelpSetSection(this, this._helpSetDir);
            section.setIdentifier("maps");
            String location = curChild.getTokenProperty("location");
            // A missing location is replaced with the literal "fakeFile", so the section always
            // has a location string for the URL check below.
            if (location == null) {
               location = "fakeFile";
            }

            section.setDataLocationString(location);
            section.setClassAttribute(curChild.getTokenProperty("class"));
            String engine = curChild.getTokenProperty("engine");
            if (engine == null) {
               engine = "oracle.help.engine.XMLMapEngine";
            }

            section.setEngineClass(engine);
            section.setEngineParams(curChild.getTokenProperty("engineParams"));

            try {
               section.getDataLocationURL();
            } catch (Exception e) {
               throw new HelpSetParseException("Unable to build url to mapfile" + e.getMessage(), e);
            }

            this._helpSetSections.add(section);
         } else {
            if (!curChild.tokenEquals("homeid")) {
               throw new HelpSetParseException("Unknown tag in map: " + curChild.getTokenValue());
            }

            this._handleHomeID(curChild);
         }
      }

   }

   /**
    * Collects a view's label, name, title, type and data from its children, matching tag names
    * case-insensitively. Unknown children and <mergetype> are ignored rather than rejected, unlike
    * the other handlers. The view is accepted only if an engine, a type and a data URL all end up
    * non-null.
    */
   private void _handleView(XMLNode viewNode) throws HelpSetParseException {
      HelpSetSection section = new HelpSetSection(this, this._helpSetDir);
      section.setIdentifier("view");

      for(XMLNode curChild = viewNode.getFirstChild(); curChild != null; curChild = curChild.getNextSibling()) {
         String token = curChild.getTokenValue();
         if (token.equalsIgnoreCase("label")) {
            section.setViewLabel(curChild.getString());
            if (curChild.getTokenProperty("image") != null) {
               section.setLabelImageString(curChild.getTokenProperty("image"));
            }
         } else if (token.equalsIgnoreCase("name")) {
            section.setViewName(curChild.getString());
         } else if (token.equalsIgnoreCase("title")) {
            section.setViewTitle(curChild.getString());
            if (curChild.getTokenProperty("image") != null) {
               section.setTitleImageString(curChild.getTokenProperty("image"));
            }
         } else if (token.equalsIgnoreCase("type")) {
            section.setTypeClass(curChild.getString());
         } else if (token.equalsIgnoreCase("data")) {
            section.setEngineClass(curChild.getTokenProperty("engine"));
            section.setDataLocationString(curChild.getString());
            section.setClassAttribute(curChild.getTokenProperty("class"));
         } else if (token.equalsIgnoreCase("mergetype")) {
         }
      }

      // Order matters: the type is normalised first, and the engine is then chosen using the
      // normalised type. For example, type "javax.help.TOCView" with no <data engine> becomes
      // TOCNavigator, and the null engine becomes XMLTOCEngine.
      String typeClass = section.getTypeClass();
      String engineClass = section.getEngineClass();
      section.setTypeClass(this._checkTypeBackwardCompatibility(typeClass));
      section.setEngineClass(this._checkEngineBackwardCompatibility(section.getTypeClass(), engineClass));
      URL url = section.getDataLocationURL();
      // A view with an unrecognised custom type and no engine attribute fails here, because engine
      // defaults exist only for the three navigator types.
      if (section.getEngineClass() != null && section.getTypeClass() != null && url != null) {
         this._helpSetSections.add(section);
      } else {
         throw new HelpSetParseException("Missing necessary data in view");
      }
   }

   /**
    * Builds a window type from its child elements; any unknown child aborts the load. Only a
    * "default" attribute equal to "true", ignoring case, marks it default. A window type without a
    * <name> is dropped without an error.
    */
   private void _handleWinType(XMLNode winTypeNode) throws HelpSetParseException {
      WindowType curWinType = new WindowType(this);
      String defValue = winTypeNode.getTokenProperty("default");
      if (defValue != null && defValue.equalsIgnoreCase("true")) {
         curWinType.setDefault(true);
      }

      for(XMLNode curChild = winTypeNode.getFirstChild(); curChild != null; curChild = curChild.getNextSibling()) {
         if (curChild.tokenEquals("name")) {
            curWinType.setName(curChild.getString());
         } else if (curChild.tokenEquals("height")) {
            curWinType.setHeight(curChild.getString());
         } else if (curChild.tokenEquals("width")) {
            curWinType.setWidth(curChild.getString());
         } else if (curChild.tokenEquals("x")) {
            curWinType.setX(curChild.getString());
         } else if (curChild.tokenEquals("y")) {
            curWinType.setY(curChild.getString());
         } else if (curChild.tokenEquals("textfg")) {
            curWinType.setTextFG(curChild.getString());
         } else if (curChild.tokenEquals("linkfg")) {
            curWinType.setLinkFG(curChild.getString());
         } else if (curChild.tokenEquals("bg")) {
            curWinType.setPageBG(curChild.getString());
         } else if (curChild.tokenEquals("title")) {
            curWinType.setTitle(curChild.getString());
         } else {
            if (!curChild.tokenEquals("toolbar")) {
               throw new HelpSetParseException("Unknown tag in wintype: " + curChild.getTokenValue());
            }

            curWinType.setToolbar(curChild.getString());
         }
      }

      if (curWinType.getName() != null) {
         this._windowTypes.add(curWinType);
      }

   }

   /**
    * Every child of <links> must be a <linkref>; each one becomes a "links" section that
    * getAssociativeLinks parses later. The URL is built once here so a bad location fails the load
    * immediately.
    */
   private void _handleLinkSection(XMLNode linkNode) throws HelpSetParseException {
      for(XMLNode curChild = linkNode.getFirstChild(); curChild != null; curChild = curChild.getNextSibling()) {
         if (!curChild.tokenEquals("linkref")) {
            throw new HelpSetParseException("Unknown tag in link: " + curChild.getTokenValue());
         }

         HelpSetSection section = new HelpSetSection(this, this._helpSetDir);
         section.setIdentifier("links");
         section.setDataLocationString(curChild.getTokenProperty("location"));
         section.setClassAttribute(curChild.getTokenProperty("class"));

         try {
            section.getDataLocationURL();
         } catch (Exception e) {
            throw new HelpSetParseException("Error parsing link section" + e.getMessage(), e);
         }

         this._helpSetSections.add(section);
      }

   }

   /**
    * Maps the two JavaHelp spellings of the TOC, index and search view types onto the matching
    * navigator class names. Any other value, including null, is returned unchanged.
    */
   private String _checkTypeBackwardCompatibility(String in) {
      if (in == null) {
         return in;
      } else {
         if (in.equals("javax.help.TOCView") || in.equals("javax.javahelp.TOC")) {
            in = "oracle.help.navigator.tocNavigator.TOCNavigator";
         } else if (!in.equals("javax.help.IndexView") && !in.equals("javax.javahelp.Index")) {
            if (in.equals("javax.help.SearchView") || in.equals("javax.javahelp.Search")) {
               in = "oracle.help.navigator.searchNavigator.SearchNavigator";
            }
         } else {
            in = "oracle.help.navigator.keywordNavigator.KeywordNavigator";
         }

         return in;
      }
   }

   /**
    * Chooses the engine for a normalised view type. For the three navigator types, an old engine
    * name is rewritten and a missing one gets the format's XML or search engine default.
    * Unrecognised engine names and all other types pass through unchanged, and a null type returns
    * the engine as given.
    */
   private String _checkEngineBackwardCompatibility(String type, String in) {
      if (type == null) {
         return in;
      } else {
         if (type.equals("oracle.help.navigator.tocNavigator.TOCNavigator")) {
            if (in != null) {
               if (in.equals("oracle.help.HHC")) {
                  in = "oracle.help.engine.HHCEngine";
               } else if (in.equals("oracle.help.TOC")) {
                  in = "oracle.help.engine.TOCEngine";
               } else if (in.equals("oracle.help.XMLTOC")) {
                  in = "oracle.help.engine.XMLTOCEngine";
               } else if (in.equals("javax.javahelp.TOC")) {
                  in = "oracle.help.engine.XMLTOCEngine";
               }
            } else {
               in = "oracle.help.engine.XMLTOCEngine";
            }
         } else if (type.equals("oracle.help.navigator.keywordNavigator.KeywordNavigator")) {
            if (in != null) {
               if (in.equals("oracle.help.HHK")) {
                  in = "oracle.help.engine.HHKEngine";
               } else if (in.equals("oracle.help.TOK")) {
                  in = "oracle.help.engine.TOKEngine";
               } else if (in.equals("oracle.help.XMLIndex")) {
                  in = "oracle.help.engine.XMLIndexEngine";
               } else if (in.equals("javax.javahelp.Index")) {
                  in = "oracle.help.engine.XMLIndexEngine";
               }
            } else {
               in = "oracle.help.engine.XMLIndexEngine";
            }
         } else if (type.equals("oracle.help.navigator.searchNavigator.SearchNavigator")) {
            if (in != null) {
               if (in.equals("oracle.help.Search")) {
                  in = "oracle.help.engine.SearchEngine";
               }
            } else {
               in = "oracle.help.engine.SearchEngine";
            }
         }

         return in;
      }
   }

   /**
    * Instantiates an engine for each unfinished view section, filtered by type when matchByType is
    * true, and wraps it in a View. Every failure, whether a missing class, a wrong class or a
    * constructor exception, is only printed to stderr. Callers must hold _viewLock because this
    * method mutates _views and section state.
    */
   private void _createViewObjects(boolean matchByType, String typeClass) {
      if (!matchByType || typeClass != null) {
         for(int i = 0; i < this._helpSetSections.size(); ++i) {
            HelpSetSection section = (HelpSetSection)this._helpSetSections.get(i);
            // When matchByType is false the type test is skipped, which is why getAllViews can
            // pass an empty string for the type.
            if (section.getIdentifier().equals("view") && (!matchByType || section.getTypeClass().equals(typeClass)) && !section.isCompleted()) {
               Object engine = null;

               try {
                  Class engineClass = Class.forName(section.getEngineClass());
                  if (engineClass != null) {
                     // The engine class must have a public no-argument constructor; a class that
                     // is not a DataEngine fails this cast and is reported through the
                     // ClassCastException branch.
                     engine = (DataEngine)engineClass.newInstance();
                  }
               } catch (ClassNotFoundException cnfe) {
                  System.err.println("Could not find specified engine class.  Make sure " + section.getEngineClass() + "is on your class path.");
               } catch (ClassCastException cce) {
                  System.err.println("Specified engine " + section.getEngineClass() + " not a subclass" + " of oracle.help.engine.DataEngine");
               } catch (Exception e) {
                  System.err.println("Unable to create specified engine " + section.getEngineClass());
               }

               if (engine != null) {
                  try {
                     View newView = new View(this, section.getViewBasePath(), section.getTypeClass(), (DataEngine)engine, section.getDataLocationURL(), section.getHelpSetEncoding(), section.getViewTitle(), section.getViewLabel(), section.getViewName());
                     newView.setTitleImage(section.getTitleImageTarget());
                     newView.setLabelImage(section.getLabelImageTarget());
                     this._views.add(newView);
                  } catch (Exception ee) {
                     System.err.println("Exception encountered while creating View Object" + ee);
                  }
               }

               // Marked completed whether or not a View was created, so a failing engine is not
               // retried on later calls.
               section.setCompleted(true);
            }
         }

      }
   }

   /**
    * Public way to build the maps eagerly; it takes the same lock and empty check that the lookup
    * methods use, so calling it more than once is harmless.
    */
   public void createMaps() {
      synchronized(this._mapLock) {
         if (this._maps.size() == 0) {
            this._createMaps();
         }

      }
   }

   /**
    * Creates one TopicMap per unfinished "maps" section by instantiating its engine and asking it
    * for a data object from the section's URL, the helpset encoding and the engine parameters. The
    * results are stored in section order. Any failure is printed and the section is still marked
    * completed, so that map is simply absent from later lookups.
    */
   private void _createMaps() {
      for(int i = 0; i < this._helpSetSections.size(); ++i) {
         HelpSetSection section = (HelpSetSection)this._helpSetSections.get(i);
         if (section.getIdentifier().equals("maps") && !section.isCompleted()) {
            DataEngine engine = null;

            try {
               Class engineClass = Class.forName(section.getEngineClass());
               if (engineClass != null) {
                  engine = (DataEngine)engineClass.newInstance();
                  URL engineURL = section.getDataLocationURL();
                  String engineParams = section.getEngineParams();
                  // The value returned by createDataObject is stored and later cast to TopicMap in
                  // the lookup methods, so a map engine must return a TopicMap.
                  this._maps.add(engine.createDataObject((String)null, (URL)null, engineURL, this._controlFileEncoding, engineParams));
               }
            } catch (ClassNotFoundException cnfe) {
               System.err.println("Could not find specified engine class.  Make sure " + section.getEngineClass() + "is on your class path.");
            } catch (ClassCastException cce) {
               System.err.println("Specified engine " + section.getEngineClass() + " not a subclass" + " of oracle.help.engine.DataEngine");
            } catch (IOException ioe) {
               ioe.printStackTrace();
            } catch (HelpSetParseException pe) {
               pe.printStackTrace();
            } catch (Exception e) {
               e.printStackTrace();
               System.err.println("Unable to create specified engine " + section.getEngineClass());
            }

            section.setCompleted(true);
         }
      }

   }
}
