/*
 * Builds a tree of named elements with attributes and character data, and when given a Writer
 * writes XML the moment a branch is opened, given data or closed, instead of serializing the tree
 * afterwards. addChild links a child and writes its start tag, setData writes CDATA at once, and
 * close closes and drops every child before writing its own end tag. So attributes must be set
 * before a branch is added or opened, and children must be added in document order. Branches built
 * without a Writer are mute: they keep attributes, data and children but write nothing.
 */
package oracle.dss.persistence.administration;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.dss.util.xml.BaseNode;

/** Class makes an XML graph with immediate write.  Be very careful not to corrupt the XML stream.  */
public class XMLBranch {
	Hashtable m_attrs = null;
	XMLBranch m_child = null;
	XMLBranch m_parent = null;
	Vector m_children = new Vector(1,5);

	String m_elementName;
	String m_data = "";
	Writer m_out;

	/**
	 * When true, print and println skip writing, so the Writer is never touched on a branch made
	 * with the one-argument constructor.
	 */
	boolean m_mute = true;

	final static String s_nl = System.getProperty("line.separator");

	public XMLBranch(String elementname)
	{
		m_elementName = elementname;
		m_mute = true;
	}

	public XMLBranch(String elementname, Writer out)
	{
		m_elementName = elementname;
		m_out = out;
		m_mute = false;
	}

	public boolean isMute()
	{
		return m_mute;
	}

	public static XMLBranch getInstance(String elementname)
	{
		return new XMLBranch(elementname);
	}

	public static XMLBranch getInstance(String elementname, Writer out)
	{
		return new XMLBranch(elementname, out);
	}


	public void setAttribute(String name, String value)
	{
		if (m_attrs == null)
		{
			m_attrs = new Hashtable(5);
		}
		m_attrs.put(name, value);
	}

	/**
	 * Writes the child's start tag straight away, so the child's attributes must already be set
	 * and this branch's own start tag must already be written.
	 */
	public void addChild(XMLBranch child)
	{
		m_children.addElement(child);
		child.setParent(this);
		child.open();
	}

	public void removeChild(XMLBranch child)
	{
		child.close();
		m_children.removeElement(child);
	}

	public void removeAllChildren()
	{
		// iterate over a copy so removing elements does not skip any
		Enumeration en = ((Vector)m_children.clone()).elements();
		while (en.hasMoreElements())
		{
			XMLBranch branch = (XMLBranch)en.nextElement();
			// Closing is recursive, so the whole subtree's end tags are written, innermost first,
			// before this loop moves on.
			branch.close();
			m_children.removeElement(branch);
		}
	}

	public void open()
	{
		try
		{
			print("<" + m_elementName);

			// Attribute order follows Hashtable enumeration, not the order of setAttribute calls;
			// keys and values pass through BaseNode.createEscapes.
			if (m_attrs != null)
			{
				Enumeration en = m_attrs.keys();
				while (en.hasMoreElements())
				{
					String key = (String)(en.nextElement());
					String value = (String)(m_attrs.get(key));
					print(" " + BaseNode.createEscapes(key) + "=\"" + BaseNode.createEscapes(value) + "\"");
				}
			}
			println(">");
		}
		catch (IOException e)
		{
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Children are closed first so their end tags come before this one; a child closed here is
	 * also removed, so closing this branch again does not write its end tag twice.
	 */
	public void close()
	{
		try
		{
			// Close all children;
			removeAllChildren();

			println("</" + m_elementName + ">");
		}
		catch (IOException e)
		{
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void setData(String data)
	{
		try
		{
			if (data == null)
				data = "";

			// split the data so "]]>" never ends a CDATA section early
			int start = 0;
			int next = data.indexOf("]]>", start);

			// Example: for "a]]>b", the first CDATA section holds "a]]", start moves to 3, no
			// further match is found, and a second section holds ">b", giving
			// <![CDATA[a]]]]><![CDATA[>b]]>.
			while (next >= 0)
			{
				print("<![CDATA[");
				print(data.substring(start, next + 2));
				print("]]>");
				start = next + 2;
				next = data.indexOf("]]>", start);
			}

			print("<![CDATA[");
			print(data.substring(start));
			println("]]>");

			// Keeps the whole unsplit text; this is stored even on a mute branch, and it replaces
			// rather than appends to earlier data.
			m_data = data;
		}
		catch (IOException e)
		{
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public String getData()
	{
		return m_data;
	}

	public void setParent(XMLBranch parent)
	{
		m_parent = parent;
	}

	public XMLBranch getParent()
	{
		return m_parent;
	}

	public String getElementName()
	{
		return m_elementName;
	}

	private void print(String s) throws IOException
	{
		if (!m_mute)
			m_out.write(s);
	}
	private void println(String s) throws IOException
	{
		if (!m_mute)
		{
			m_out.write(s);
			m_out.write(s_nl);
		}
	}

	/**
	 * Dumps the in-memory tree to standard output, independent of the Writer, so it also works for
	 * mute trees.
	 */
	public void printAll()
	{
		printAll("");
	}
	public void printAll(String indent)
	{
		System.out.println(indent + m_elementName);
		System.out.println(indent + "Attributes:");
		if (m_attrs != null)
		{
			Enumeration en = m_attrs.keys();
			while (en.hasMoreElements())
			{
				String key = (String)(en.nextElement());
				String value = (String)(m_attrs.get(key));
				System.out.println(indent + "  " + key + "=\"" + value + "\"");
			}
		}
		System.out.println(indent + "Data:");
		if (m_data != null)
			System.out.println(indent + "  " + m_data);

		if (m_children != null)
		{
			Enumeration en = m_children.elements();
			while (en.hasMoreElements())
			{
				((XMLBranch)(en.nextElement())).printAll(indent + "  ");
			}
		}
	}

	public Hashtable getAttributes()
	{
		return m_attrs;
	}

	public Enumeration elements()
	{
		return elements(null);
	}

	/**
	 * Returns an enumeration over a fresh Vector, so later addChild or removeChild calls do not
	 * change it; a null name matches every child, in insertion order.
	 */
	public Enumeration elements(String elementname)
	{
		Vector children = new Vector(5,5);
		Enumeration en = m_children.elements();
		while (en.hasMoreElements())
		{
			XMLBranch child = (XMLBranch)(en.nextElement());
			if (elementname == null || child.getElementName().equals(elementname))
				children.addElement(child);
		}
		return children.elements();
	}

	public void resetData()
	{
		m_data = "";
	}

	/**
	 * Only appends in memory and writes nothing, which suits text that arrives in several pieces.
	 */
	public void addData(String s)
	{
		m_data = m_data + s;
	}

	public static void main(String args[])
	{
		OutputStreamWriter out = null;

		if (args.length == 0)
		{
			try
			{
				out = new OutputStreamWriter(System.out, "UTF8");
			}
			catch (Exception E)
			{
				E.printStackTrace();
			}
		}
		else
		{
			try
			{
				out = new OutputStreamWriter(new FileOutputStream(args[0]), "UTF8");
			}
			catch (Exception E)
			{
				E.printStackTrace();
			}
		}

		XMLBranch pxif = getInstance("PXIF", out);
		pxif.setAttribute("Version", "1.0");
		pxif.open();

		XMLBranch folder = getInstance("FOLDER", out);
		XMLBranch sa1 = getInstance("STATEAGENT", out);
		sa1.setAttribute("Type", "Graph");
		sa1.setAttribute("Modified_By", "Demo");
		XMLBranch sa2 = getInstance("STATEAGENT", out);
		XMLBranch sa3 = getInstance("STATEAGENT", out);

		pxif.addChild(folder);
		folder.addChild(sa1);
		sa1.setData("Graphtype = 1");
		sa1.addChild(sa2);
		sa2.setData("rotate  XY");
		sa2.addChild(sa3);
		sa3.setData("lmt prod to all");

		// Closing sa3 here writes its end tag, and re-adding it writes a new start tag, so the
		// output holds two STATEAGENT elements inside sa2.
		sa2.removeAllChildren();
		sa2.addChild(sa3);
		sa3.setData("lmt geog to all");


		pxif.close();
		try
		{
			// The file is closed; standard output is only flushed.
			if (args.length == 0)
				out.flush();
			else
				out.close();
		}
		catch (Exception E)
		{
			E.printStackTrace();
		}
	}
}
