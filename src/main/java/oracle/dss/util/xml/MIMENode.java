package oracle.dss.util.xml;

import java.io.IOException;
import java.util.StringTokenizer;

import oracle.dss.util.BASE64Decoder;
import oracle.dss.util.BASE64Encoder;
import oracle.dss.util.persistence.ObjectScope;

import org.w3c.dom.Node;

/**
 * This class encapsulates generic XML caches for text and binary data types.
 *
 * 
 * @see PropertyNode
 */

public class MIMENode extends ObjectNode
{
  //
  // private
  private String m_primaryType;
  private String m_subtype;
  private boolean m_compress;
  private byte[] m_bytes;
  private String m_txt;

  //
  // constants
  private static final String ENCODE_SCHEME = "Base64";

  //
  // Reading constructor
  MIMENode(ObjectScope scope, Node node)
  {
    super(scope, node);

    try
    {
      //
      // Get the compression boolean.
      this.m_compress = this.getPropertyValueAsBoolean("Compressed");

      //
      // Get the content type.
      String ct = this.getPropertyValueAsString("Content-Type");
      // Content-Type is split on '/'. For example, "image/png" gives primary "image" and subtype
      // "png"; a value with no '/' leaves the subtype null.
      StringTokenizer st = new StringTokenizer(ct, "/");
      if(st.hasMoreTokens())
      {
        this.m_primaryType = st.nextToken();
      }
      if(st.hasMoreTokens())
      {
        this.m_subtype = st.nextToken();
      }

      //
      // Get the actual content (binary or txt).
      String cnt = this.getPropertyValueAsString("Content");
      // Only primary type "text" keeps the content as a string. Any other type is Base64-decoded
      // into bytes, so getText or getBinary is null for the other kind.
      if(this.m_primaryType.equals("text"))
      {
        this.m_txt = cnt;
      }
      else
      {
        BASE64Decoder d = new BASE64Decoder();
        this.m_bytes = d.decode(cnt);
      }
    }
    catch(NoSuchPropertyException nspe)
    {
      //
      // Shouldn't happen.
    }
    catch(java.io.IOException ioe)
    {
      //
      // Shouldn't happen.
    }
  }

  /**
   * Reading constructor. This constructor should be used for persisted object.
   *
   * @param node the ObjectNode that contains this object's data
   * 
   */
  public MIMENode(ObjectNode node)
  {
    // This rewraps the same DOM element and scope, so the properties are parsed again from the
    // node.
    this(node.getScope(), node.getDOMElement());
  }

  //
  // constructor
  /**
   * Constructor.
   *
   * @param name the name used to describe the element.
   * @param data the text data to set
   * @param ctype the content type for this text node
   * @param subtype is the subtype of this text data
   * @param compress a flag recorded in the "Compressed" property
   * 
   */
  public MIMENode(String name, String data, String ctype, String subtype,
    boolean compress)
  {
    super(name);
    this.m_txt = data;
    this.init(data, ctype, subtype, compress);
  }

  /**
   * Constructor.
   *
   * @param name the name used to describe the element
   * @param data the binary data to set
   * @param ctype the content type for this node
   * @param subtype is the subtype of this data
   * @param compress a flag recorded in the "Compressed" property
   */
  public MIMENode(String name, byte[] data, String ctype, String subtype,
    boolean compress)
  {
    super(name);

    //
    // Cache the binary data.
    this.m_bytes = data;

    //
    // Convert the binary data to text.
    String txt = null;
    // Binary content is Base64-encoded to match the "Content-Transfer-Encoding" property; if
    // encoding fails, init receives null text.
    BASE64Encoder e = new BASE64Encoder();
    try
    {
      txt = e.encode(data);
    }
    catch(IOException ioe)
    {
      ioe.printStackTrace();
    }

    //
    // Initialize the class with our text string.
    this.init(txt, ctype, subtype, compress);
  }

  //
  // initialization method
  private void init(String data, String ctype, String subtype,
    boolean compress)
  {
    this.m_primaryType = ctype;
    this.m_subtype = subtype;
    this.m_compress = compress;

    // Content-Type joins the two parts, e.g. "text" and "xml" give "text/xml", which the reading
    // constructor splits back.
    this.addProperty("Content-Type", (ctype + "/" + subtype));
    this.addProperty("Content-Transfer-Encoding", ENCODE_SCHEME);

    //
    // XXXXXXXXXX think about COMPRESSING - should we just eliminate this?
    this.addProperty("Compressed", compress);

    //
    // XXXXXXXXXX think about moving the borders around to protect the data
    // from compression.
    this.addProperty("Content", data, false);
  }

  /**
   * Specifys whether the string to be compressed or not.
   *
   * @param b a boolean indicating whether the string to be compressed or not
   * 
   */
  public void useCompression(boolean b)
  {
    // Only the field changes; the "Compressed" property already written by init keeps its old
    // value. The type setters below likewise leave Content-Type unchanged.
    this.m_compress = b;
  }

  /**
   * Sets the primary mime-type description.
   *
   * @param primaryType a string indicating the primary mime-type
   */
  public void setPrimaryType(String primaryType)
  {
    this.m_primaryType = primaryType;
  }

  /**
   * Returns the primary mime-type description.
   *
   * @return a string indicating the primary mime-type
   *
   */
  public String getPrimaryType()
  {
    return this.m_primaryType;
  }

  /**
   * Sets the sub mime-type description.
   *
   * @param subtype a string indicating the sub mime-type
   *
   */
  public void setSubtype(String subtype)
  {
    this.m_subtype = subtype;
  }

  /**
   * Returns the sub mime-type description.
   *
   * @return a string indicating the sub mime-type
   *
   */
  public String getSubtype()
  {
    return this.m_subtype;
  }

  /**
   * Returns the binary data associated with this encoded node.
   *
   * @return binary data associated with this encoded node
   *
   */
  public byte[] getBinary()
  {
    return this.m_bytes;
  }

  /**
   * Returns the text data associated with this encoded node.
   *
   * @return text data associated with this encoded node
   *
   */
  public String getText()
  {
    return this.m_txt;
  }
}
