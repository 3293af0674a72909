/*
 * Each test parses from a StringReader. The first drops whitespace and uses a NodeFactory that
 * makes every element a local Tagged subclass, then reads the tree back. The second parses a
 * malformed document to read the error line. The third parses a DTD alone to read attribute
 * defaults.
 */
package oracle.xml.parser.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;

import org.junit.Test;

/**
 * The rules of the XML parser replacement that the catalog, the definition files and the
 * workspace XML rest on: casts of parsed nodes, child lookup, XPath, whitespace and DTD defaults.
 */
public class DOMParserTest
{
  @Test
  public void parsedDocumentIsReadBackThroughTheReplacementsCalls() throws Exception
  {
    // A local subclass, so the instanceof check can show that the parser built elements through
    // the factory.
    final class Tagged extends XMLElement
    {
      Tagged(String name)
      {
        super(name);
      }
    }
    DOMParser parser = new DOMParser();
    // Dropping whitespace removes the newline and indent text between elements, which leaves the
    // root with just its two element children.
    parser.setPreserveWhitespace(false);
    parser.setNodeFactory(new NodeFactory()
    {
      public XMLElement createElement(String name)
      {
        return new Tagged(name);
      }
    });
    parser.parse(new StringReader("<App id='7'>\n  <Attr>a</Attr>\n  <Group><Attr>b</Attr></Group>\n</App>"));
    XMLDocument doc = parser.getDocument();

    XMLElement root = (XMLElement)doc.getDocumentElement();
    assertTrue(root instanceof Tagged);
    assertSame(doc, root.getOwnerDocument());
    // getChildrenByTagName sees only the Attr that sits directly under App, while
    // getElementsByTagName also finds the one inside Group.
    assertEquals(1, root.getChildrenByTagName("Attr").getLength());
    assertEquals(2, doc.getElementsByTagName("Attr").getLength());
    assertEquals(2, root.getChildNodes().getLength());
    // The root's first child is the first Attr, and its first child is the text a.
    assertEquals("a", ((XMLText)root.getFirstChild().getFirstChild()).getNodeValue());
    // selectSingleNode resolves an absolute XPath starting from the document.
    assertEquals("b", ((XMLNode)doc.selectSingleNode("/App/Group/Attr")).getText());
    assertEquals("7", ((XMLAttr)root.getAttributeNode("id")).getValue());
  }

  @Test
  public void badDocumentGivesItsPosition() throws Exception
  {
    try
    {
      // <b> is never closed, and the mismatch with </a> is on the second line.
      new DOMParser().parse(new StringReader("<a>\n<b></a>"));
      fail();
    }
    catch (XMLParseException e)
    {
      // The argument 0 picks the first error held by the exception.
      assertEquals(2, e.getLineNumber(0));
    }
  }

  @Test
  public void dtdGivesAttributeDefaults() throws Exception
  {
    DOMParser parser = new DOMParser();
    // The second argument names the root element. Version gets the default 3, while Name is
    // #IMPLIED and so has no default.
    parser.parseDTD(new StringReader("<?xml version='1.0'?><!ELEMENT Pkg (Attr*)><!ATTLIST Pkg Version CDATA '3' Name CDATA #IMPLIED>"), "Pkg");
    ElementDecl pkg = parser.getDoctype().findElementDecl("Pkg");
    assertEquals("3", pkg.findAttrDecl("Version").getDefaultValue());
    assertEquals(null, pkg.findAttrDecl("Name").getDefaultValue());
    // An element that the DTD does not declare gives null.
    assertEquals(null, parser.getDoctype().findElementDecl("Other"));
  }
}
