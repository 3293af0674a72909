package oracle.olapi.metadata;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.olapi.syntax.SyntaxObject;
import oracle.olapi.syntax.parser.Identifier;

/**
 * Writes metadata objects as metadata XML of a given version. It keeps the IDs under which
 * renamed objects are written, so that expressions that name an object by the ID used in the
 * XML print its new ID.
 *
 * An object is written as the element of its class, with its ID, its name and its simple
 * properties as attributes. A property of a containing kind that holds an object contained by it
 * is written as a child element holding the element of that object; one that refers to another
 * object is written as a child element with the ID of that object (or the name bound to it).
 */
public class MetadataToXMLConverter
{
  /** Properties of this kind or higher hold the objects they contain; lower kinds refer to objects by ID. */
  private static final int CONTAINED_KIND = 6;

  private final String m_XMLVersion;
  /**
   * Keyed by parsed Identifier, so a lookup must pass an Identifier, not the ID text.
   */
  private final Map<Identifier, Identifier> m_RenamedIDs = new HashMap<Identifier, Identifier>();

  public MetadataToXMLConverter(String xmlVersion)
  {
    // A null version means the latest format.
    m_XMLVersion = (null == xmlVersion) ? MetadataXMLFormat.VERSION_LATEST : xmlVersion;
  }

  public String getXMLVersion()
  {
    return m_XMLVersion;
  }

  /** Records that the object written with xmlID now has the ID renamedID. */
  public void addRenamedID(String xmlID, String renamedID)
  {
    m_RenamedIDs.put(Identifier.parseID(xmlID), Identifier.parseID(renamedID));
  }

  /** The new ID of the object written with the given ID, or null when it was not renamed. */
  public Identifier getRenamedIDFromXMLID(Identifier xmlID)
  {
    return m_RenamedIDs.get(xmlID);
  }

  /** True when the XML written is of testVersion or a later version. */
  public boolean isMetadataXMLVersionSameOrLaterThan(String testVersion)
  {
    // Equal versions count as the same or later.
    return XMLTagVersionInfo.compareVersions(m_XMLVersion, testVersion) >= 0;
  }

  /**
   * Writes the objects as a metadata XML document. idMapping, when given, maps IDs to the IDs
   * to write in their place; the callback, when given, may leave out attributes and owners.
   */
  public void writeXML(Writer out, List objects, boolean includeOwner, Map idMapping,
                       XMLWriterCallback callback)
    throws IOException
  {
    // Mapped IDs are also recorded as renames, so expressions printed through toSyntax with this
    // converter show the mapped IDs. Keys and values must not be null.
    if (null != idMapping)
      for (Object key : idMapping.keySet())
        addRenamedID(key.toString(), idMapping.get(key).toString());
    out.write("<?xml version=\"1.0\"?>\n");
    out.write("<" + BaseMetadataXMLTags.METADATA_TAG.getName() + " Version=\""
              + escape(m_XMLVersion) + "\">\n");
    for (Object obj : objects)
      writeObject(out, (BaseMetadataObject)obj, includeOwner, idMapping, callback, 1);
    out.write("</" + BaseMetadataXMLTags.METADATA_TAG.getName() + ">\n");
    // Flushes but does not close out; the caller owns the writer.
    out.flush();
  }

  private String mapID(String id, Map idMapping)
  {
    Object mapped = (null == idMapping) ? null : idMapping.get(id);
    // An ID that idMapping lacks, or maps to null, is written as it is.
    return (null == mapped) ? id : mapped.toString();
  }

  /**
   * The attribute of a reference: the ID of the object, or its Name when idMapping binds the ID to
   * a template's variable, which stands for the name that an import gives (TemplatePreprocessor).
   */
  private String reference(String id, Map idMapping)
  {
    // Example: with idMapping {S.A -> V}, a reference to S.A writes Name="V". Without that mapping
    // it writes ID="S.A".
    return (null != idMapping && idMapping.containsKey(id) ? " Name=\"" : " ID=\"")
           + escape(mapID(id, idMapping)) + "\"";
  }

  private void writeObject(Writer out, BaseMetadataObject obj, boolean includeOwner, Map idMapping,
                           XMLWriterCallback callback, int depth)
    throws IOException
  {
    String indent = "  ".repeat(depth);
    String element = obj.getElementXMLTag().getName();
    // Child elements are buffered until every attribute is written, because the start tag must be
    // closed with /> or > before any child.
    StringBuilder children = new StringBuilder();
    out.write(indent + "<" + element + " ID=\"" + escape(mapID(obj.getID(), idMapping)) + "\"");
    for (Map.Entry<XMLTag, Object> e : obj.getPropertyMap().entrySet())
    {
      XMLTag tag = e.getKey();
      Object value = e.getValue();
      // Properties without a name, or not valid in the version written, are left out entirely.
      if (!tag.isValidForVersion(m_XMLVersion) || null == tag.getName())
        continue;
      // The owner is written by name (the object's name when it is an object), and only when
      // includeOwner or the callback allows it.
      if (BaseMetadataXMLTags.OWNER == tag)
      {
        String owner = (value instanceof BaseMetadataObject) ? ((BaseMetadataObject)value).getName()
                                                             : String.valueOf(value);
        boolean suppress = !includeOwner;
        if (null != callback)
          suppress = callback.suppressOwnerName(obj, owner, null, suppress);
        if (!suppress)
          out.write(" " + tag.getName() + "=\"" + escape(owner) + "\"");
        continue;
      }
      List values = (value instanceof List) ? (List)value : null;
      // A single value is handled as a one-element list, so one loop covers both cases.
      for (Object v : (null == values) ? java.util.Collections.singletonList(value) : values)
      {
        if (v instanceof BaseMetadataObject)
        {
          BaseMetadataObject child = (BaseMetadataObject)v;
          StringBuilderWriter w = new StringBuilderWriter(children);
          w.write(indent + "  <" + tag.getName());
          // An object is nested in full only when this object contains it and the property's kind
          // is CONTAINED_KIND or higher. Otherwise only a reference is written.
          if (child.getContainedByObject() == obj && tag.getKind() >= CONTAINED_KIND)
          {
            w.write(">\n");
            // depth + 2: one level for the property element and one for the object inside it.
            writeObject(w, child, includeOwner, idMapping, callback, depth + 2);
            w.write(indent + "  </" + tag.getName() + ">\n");
          }
          else
            w.write(reference(child.getID(), idMapping) + "/>\n");
        }
        else if (null != values || ((v instanceof String) && null != tag.getObjectClass()
                                    && MetadataObject.class.isAssignableFrom(tag.getObjectClass())))
        {
          // a listed expression (a build specification) is kept as its text
          StringBuffer text = new StringBuffer();
          // Expressions are printed through this converter, so renamed IDs appear in their text.
          if (v instanceof SyntaxObject)
            ((SyntaxObject)v).toSyntax(text, null, null, false, this);
          else
            text.append(v);
          children.append(indent + "  <" + tag.getName() + reference(text.toString(), idMapping) + "/>\n");
        }
        else
        {
          // Every other value becomes an attribute; a null value is written as the text null.
          String text = String.valueOf(v);
          if (v instanceof SyntaxObject)
          {
            StringBuffer sb = new StringBuffer();
            ((SyntaxObject)v).toSyntax(sb, null, null, false, this);
            text = sb.toString();
          }
          // The callback sees the final text and may leave the attribute out.
          if (null == callback || !callback.suppressXMLAttribute(obj, tag.getName(), text))
            out.write(" " + tag.getName() + "=\"" + escape(text) + "\"");
        }
      }
    }
    // An object with no child elements is written as a self-closing element.
    if (0 == children.length())
      out.write("/>\n");
    else
    {
      out.write(">\n");
      out.write(children.toString());
      out.write(indent + "</" + element + ">\n");
    }
  }

  /** Escapes the characters that XML does not allow as they are in attribute values. */
  static String escape(String s)
  {
    // s must not be null. A newline becomes &#10; because attribute-value normalization would
    // otherwise turn it into a space. Single quotes are left as they are, since attributes are
    // written in double quotes.
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      switch (c)
      {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\n': sb.append("&#10;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /** A Writer that appends to a StringBuilder. */
  private static final class StringBuilderWriter extends Writer
  {
    private final StringBuilder m_Builder;

    StringBuilderWriter(StringBuilder builder)
    {
      m_Builder = builder;
    }

    public void write(char[] cbuf, int off, int len)
    {
      m_Builder.append(cbuf, off, len);
    }

    /**
     * There is nothing to flush or close, so the builder stays usable.
     */
    public void flush()
    {
    }

    public void close()
    {
    }
  }
}
