package oracle.olap.awm.dataobject.aw;

import java.util.Vector;

import oracle.olap.awm.dataobject.aw.parser.DimensionListParser;
import oracle.olap.awm.dataobject.aw.parser.Parser;
import oracle.olap.awm.dataobject.aw.parser.SyntaxElement;
import oracle.olap.awm.util.Logger;

public class AggmapDO extends AwDataObject
  implements ICompilableDO, IDimensionableDO
{

  public AggmapDO()
  {
    m_session = "";
    m_body = "";
    m_type = 1;
    m_dimensions = new Vector();
    m_dimensionsAsString = "";
  }

  public static AggmapDO fromDescribeOutput(String describe)
  {
    SyntaxElement define = new SyntaxElement(new String[] {
      "DEFINE"
    });
    SyntaxElement name = new SyntaxElement(null);
    SyntaxElement dataType = new SyntaxElement(new String[] {
      "AGGMAP"
    });
    SyntaxElement dimensions = new SyntaxElement(null, 0, '<');
    SyntaxElement session = new SyntaxElement(new String[] {
      "SESSION"
    });
    SyntaxElement ld = new SyntaxElement(new String[] {
      "LD"
    }, 2, '\u0001');
    SyntaxElement aggmap = new SyntaxElement(new String[] {
      "AGGMAP"
    }, 2, '\u0001');
    SyntaxElement allocmap = new SyntaxElement(new String[] {
      "ALLOCMAP"
    }, 2, '\u0001');
    SyntaxElement domain = SyntaxElement.fromDomainElements(aggmap, allocmap);
    SyntaxElement syntaxTree = SyntaxElement.fromSeriesElements(define, name, dataType, dimensions, session, ld, domain);
    Parser.getInstance().parseDocument(describe, syntaxTree);
    AggmapDO aggmapDO = new AggmapDO();
    aggmapDO.setExists(true);
    aggmapDO.setName(name.getValue0());
    aggmapDO.setDimensions(DimensionListParser.parseDimensionList(dimensions.getValue0()));
    aggmapDO.setSession(session.getValue0());
    aggmapDO.setLd(ld.getValue1());
    if(aggmap.getValues().size() == 2)
    {
      aggmapDO.setType(1);
      aggmapDO.setBody(aggmap.getValue1());
    } else
    {
      aggmapDO.setType(2);
      aggmapDO.setBody(allocmap.getValue1());
    }
    aggmapDO.populateProperties(describe);
    if(Logger.isLogging())
    {
      Logger.logDebug("AggmapDO.fromDescribeOutput", "Description " + describe + " created data object:");
      Logger.logDebug("AggmapDO.fromDescribeOutput", aggmapDO);
    }
    return aggmapDO;
  }

  protected String getObjectSpecificCreateCommands()
  {
    StringBuffer cmd = new StringBuffer(256);
    cmd.append("define ").append(getName()).append(" aggmap ");
    if(getDimensions().size() > 0)
      cmd.append("<").append(getDimensionsAsString()).append("> ");
    cmd.append(getSession());
    if(getBody().length() > 0)
      if(getType() == 1)
        cmd.append("\naggmap\n" + getBody() + "\nend");
      else
        cmd.append("\nallocmap\n" + getBody() + "\nend");
    return cmd.toString();
  }

  protected String getObjectSpecificUpdateCommands(AwDataObject model)
  {
    AggmapDO newAggmap = (AggmapDO)model;
    String body = "";
    if(!getBody().equals(newAggmap.getBody()))
      if(getType() == 1)
        body = "aggmap\n" + newAggmap.getBody() + "\nend";
      else
        body = "allocmap\n" + newAggmap.getBody() + "\nend";
    return body;
  }

  protected void updateToInstance(AwDataObject model)
  {
    setBody(((AggmapDO)model).getBody());
  }

  public String toString()
  {
    StringBuffer result = new StringBuffer(128);
    result.append("{AggmapDO").append(": m_name = ").append(getName()).append(", m_dimensions = ").append(m_dimensions).append(", m_session = ").append(m_session).append(", m_type = ").append(m_type).append(", m_body = ").append(m_body).append(", m_ld = ").append(getLd()).append(", m_properties = ").append(dumpProperties());
    result.append("}");
    return result.toString();
  }

  public boolean equals(Object obj)
  {
    boolean result = false;
    if(obj instanceof AggmapDO)
      result = getName().equals(((AggmapDO)obj).getName()) && getWorkspaceDO().equals(((AggmapDO)obj).getWorkspaceDO());
    return result;
  }

  public void setSession(String session)
  {
    m_session = session;
  }

  public String getSession()
  {
    return m_session;
  }

  public void setBody(String body)
  {
    m_body = body;
  }

  public String getBody()
  {
    return m_body;
  }

  public void setType(int type)
  {
    m_type = type;
  }

  public int getType()
  {
    return m_type;
  }

  public static final int AGGMAP = 1;
  public static final int ALLOCMAP = 2;
  private String m_session;
  private String m_body;
  private int m_type;
  private Vector m_dimensions;
  private String m_dimensionsAsString;

  public void setDimensions(Vector dimensions)
  {
    this.m_dimensions = dimensions;
    m_dimensionsAsString = super.getDimensionsAsString();
  }

  public Vector getDimensions()
  {
    return m_dimensions;
  }

  public void setDimensionsAsString(String dimensionList)
  {
    m_dimensionsAsString = dimensionList;
    m_dimensions = DimensionListParser.parseDimensionList(dimensionList);
  }

  public String getDimensionsAsString()
  {
    return m_dimensionsAsString;
  }
}
