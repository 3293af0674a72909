/*
 * Loads an XML string or DOM document into a tree of NodeXMLData nodes and writes such a tree back
 * out as indented XML text. Loading runs inside the constructor: each element becomes a node with
 * one child node per attribute, and text and comments are dropped. Optional XMLEditor rules match
 * slash paths such as /list/item to replace an element by a node for one attribute (fold), skip an
 * element (hide) or relabel a node. Output goes through generateXML(), which resets the buffer,
 * depth and open-tag list that the recursive writer, unfold and getLeafNodeName share.
 */
package oracle.olap.app.tree.loader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import oracle.olap.app.JavaXMLBind2;
import oracle.olap.app.tree.model.DefaultNode;
import oracle.olap.app.tree.model.NodeXMLData;
import oracle.olap.app.tree.model.TreeTable;
import oracle.olap.app.tree.xmleditor.NodeFold;
import oracle.olap.app.tree.xmleditor.NodeHide;
import oracle.olap.app.tree.xmleditor.NodeLabel;
import oracle.olap.app.tree.xmleditor.XMLEditor;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLComment;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLText;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An <code>TreeLoader</code> implementation to load an XML format.
 */
public class TreeLoaderXML extends TreeLoader {
  /**
   * Supplies the fold, hide and label rules; while null, every element and attribute gets its own
   * node and display names are the DOM names.
   */
  private XMLEditor xmlEditor;
  /**
   * Output under construction; some steps replace it with a trimmed copy, so the helpers read it
   * through this field rather than keeping a reference.
   */
  private StringBuffer output;
  /**
   * Indentation in spaces; each child level adds one, and a merged element/attribute name adds one
   * more while its element tag is open.
   */
  private int depth;
  /**
   * Works as the list of tags opened but not yet closed; closing removes the first equal name, and
   * whatever is left is closed at the end of generateXML().
   */
  private List<String> nodeNameList; // Collection of node names in the 
                                     // "file output order"
  /** Set while an attribute is written into a start tag that is still open. */
  private boolean joinedStartTag;

  public TreeLoaderXML(String stringXML ) throws Exception {
    this(stringXML, null, null);
  }

  /**
   * The optional bind step runs on the class resource before parsing, so anything it sets on this
   * loader is in place when init builds the tree; a null cls skips it.
   */
  public TreeLoaderXML(String stringXML, Class cls, String resource) 
    throws Exception {
    // Nodes are typed as NodeXMLData, the class that every cast in this loader expects.
    super(new TreeTable(NodeXMLData.class));

    // If bind file is provided - process it
    if (cls != null)
      JavaXMLBind2.BindToJavaStr(JavaXMLBind2.LoadDocument(cls, resource), 
                "oracle.olap.app.tree.xmleditor", this);

    // Create DOM
    DOMParser parser = new DOMParser();
    // Parse errors leave the constructor as exceptions, and no tree is built.
    parser.parse(new StringReader(stringXML));

    init(parser.getDocument());
  }

  public TreeLoaderXML(Document doc) {
    super(new TreeTable(NodeXMLData.class));

    init(doc);
  }
  
  private void init(Document doc) {
    // Each direct child of the document is loaded with no parent, so every node created at this
    // level is registered as a root.
    NodeList rootNodes = doc.getChildNodes();
    for (int i = 0; i < rootNodes.getLength(); i++) {
      Node rootNode = rootNodes.item(i);
      loadNode(rootNode, null);
    }
  }

  public void addColumn(String name) {
    // Columns are added only when the tree is a TreeTable; otherwise the call does nothing.
    if (this.getTree() instanceof TreeTable)
      ((TreeTable)this.getTree()).addColumn(name);
  }

  /**
   * Loading runs in the constructor, so an editor set after construction affects only getNodePath
   * and XML output, not the tree already built.
   */
  public void addXMLEditor(XMLEditor xmlEditor) {
    this.xmlEditor = xmlEditor;
  }

  private void loadNode(Node node, oracle.olap.app.tree.model.Node parent) {
    // Text content, including whitespace between tags, is never loaded.
    if (node instanceof XMLText)
      return;

    if (node instanceof XMLComment)
      return;

    // Rules are matched against this path; for example, <item> inside <list> gives /list/item.
    String nodePath = getNodePath(node);
    oracle.olap.app.tree.model.Node treeNode = parent;

    boolean isNodeFold = false;
    if (xmlEditor != null) {
      for (NodeFold nodeFold : xmlEditor.getNodeFolds()) {  // Iterate across the Node Folds list
        // A fold whose target is this element's path replaces the element node with one for the
        // attribute that the fold names, holding its full path and value, for example
        // /list/item/id and 7.
        if (nodeFold.getTo().equals((nodePath)) ) { // and find the one that matches
                // current nodePath
          NamedNodeMap attributes = node.getAttributes();
          if (attributes != null) {
            for (int i = 0; i < attributes.getLength(); i++) {
              Node attribute = attributes.item(i);
              String name = attribute.getNodeName();
              if (nodeFold.getNode().equals(nodePath + "/" + name)) {
                String value = attribute.getNodeValue();
                String s = nodePath + "/" + name;

                NodeXMLData nodeData = new NodeXMLData(s, value );
                treeNode = new DefaultNode(this.getTree(), parent, nodeData);
                if (parent == null)
                  this.getTree().addRoot(treeNode);

                nodeData.setDisplayName(getDisplayName(attribute));

                // Later matching folds nest under this node, and the element's attributes and
                // children attach to it.
                parent = treeNode;
                isNodeFold = true;
              }
            }
          }
        }
      }
    }

    if (!isNodeFold) {
      boolean isNodeHide = false;
      if (xmlEditor != null) {
        for (NodeHide nodeHide : xmlEditor.getNodeHides()) {  // Iterate across the Node Hides list
          if (nodeHide.getNode().equals(nodePath)) { // and find the one that matches
                  // current nodePath
            isNodeHide = true;
          }
        }
      }

      // A hidden element gets no node: treeNode stays the parent, so its attributes and children
      // land one level up.
      if (!isNodeHide) {
        String name = node.getNodeName();
        NodeXMLData nodeData = new NodeXMLData(name);
        treeNode = new DefaultNode(this.getTree(), parent, nodeData);
        if (parent == null)
          this.getTree().addRoot(treeNode);

        nodeData.setDisplayName(getDisplayName(node));
      }
    }

    // Attribute nodes are added before child elements, and generateXML relies on this order to
    // write them into the start tag.
    loadNodeAttributes(node, treeNode);

    NodeList childNodes = node.getChildNodes();
    for (int i = 0; i < childNodes.getLength(); i++) {
      Node childNode = childNodes.item(i);
      loadNode(childNode, treeNode);
    }
  }

  /**
   * Adds one child node per attribute, holding its name and value, and skips attributes that a
   * fold has already turned into their own node.
   */
  private void loadNodeAttributes(Node node, oracle.olap.app.tree.model.Node treeNode) {
    NamedNodeMap attributes = node.getAttributes();

    String nodeName = node.getNodeName();

    if (attributes != null) {
      for (int i = 0; i < attributes.getLength(); i++) {
        Node attribute = attributes.item(i);
        String name = attribute.getNodeName();

        boolean isNodeFold = false;
        String attrNodePath = getNodePath(attribute);
        if (xmlEditor != null) {
          for (NodeFold nodeFold : xmlEditor.getNodeFolds()) {
            if (nodeFold.getNode().equals(attrNodePath)) {
              isNodeFold = true;
            }
          }

          if (isNodeFold)
            continue;
        }

        String value = attribute.getNodeValue();

        // Merge node name and attribute name
        if (!((NodeXMLData)treeNode.getUserObject()).getName().
            equals(nodeName))
          name = nodeName + "/" + name;

        // A prefixed name such as item/id records which element the attribute came from when its
        // node hangs under a hidden element's parent or under a fold node.
        NodeXMLData nodeData = new NodeXMLData(name, value);
        new DefaultNode(this.getTree(), treeNode, nodeData);

        nodeData.setDisplayName(getDisplayName(attribute));
      }
    }
  }
 
  /**
   * Gets original node name or display name define in NodeLabels
   */
  private String getDisplayName(Node node) {
    String nodePath = getNodePath(node);     
    if (this.xmlEditor != null) {
      // The first label whose path equals the node's path wins.
      for (NodeLabel nodeLabel : this.xmlEditor.getNodeLabels()) {
        if (nodeLabel.getNode().equals(nodePath)) {
          return nodeLabel.getLabel();
        }
      }
    }

    return node.getNodeName();
  }
  
  /**
   * Walks from node up to the root and returns one name=value entry per fold node passed, leaf
   * first, followed last by the full slash path.
   */
  public List<String> getNodePath(oracle.olap.app.tree.model.Node node) {
    List<String> foldLabel = new ArrayList<String>(); // hold node path for folds
    StringBuffer path = new StringBuffer();
       
    while (node != null) {
      NodeXMLData nodeData = (NodeXMLData) node.getUserObject();
      String s = (nodeData.getData(0)).toString();
      
      if (this.xmlEditor != null)
      for (NodeFold nodeFold : this.xmlEditor.getNodeFolds()) {
        if (nodeFold.getNode().equals(s)) {          
          foldLabel.add( s+"="+(nodeData.getData(1)).toString() );
          // A fold node's name is swapped for the fold's full target path, which then stands in
          // for the ancestors it covers.
          s = nodeFold.getTo();
          break;
        }
      }
      
      // Skips a segment that the path already starts with, as happens for ancestors covered by a
      // fold target: after /list/item/child, the parent list is not added again.
      if ( !(path.toString().startsWith("/"+s)) ) {
        path.insert(0, s);
        // Only the starting node gets its value: id with value 7 builds /id=7, then /item/id=7,
        // then /list/item/id=7.
        if ( path.toString().equals(s) ) {
          path.append("="+nodeData.getData(1).toString());
        }
        if (path.charAt(0) != '/') {
          path.insert(0, "/");
        }
      }
      
      node = node.getParent();
    }
    
    foldLabel.add(path.toString());
    
    return foldLabel;
  }
  
  /**
   * Builds a DOM path such as /list/item/id for attribute id on <item> inside <list>; attributes
   * climb through their owner element because their DOM parent is null, and the walk stops at the
   * document.
   */
  private static String getNodePath(Node node) {
    StringBuffer path = new StringBuffer();   
    while (node != null && !(node instanceof XMLDocument)) {
      path.insert(0, node.getNodeName());
      path.insert(0, "/");
      if (node instanceof XMLAttr)
        node = ((XMLAttr)node).getOwnerElement();
      else
        node = node.getParentNode();
    }

    return path.toString();
  }

	/**
	 * State is reset on each call, so repeated calls give independent output. Tags still open
	 * after all roots are written are closed in reverse list order.
	 */
	public String generateXML() {
    output = new StringBuffer();
    depth = 0;
    nodeNameList = new ArrayList<String>();   
		
		output.append("<?xml version=\"1.0\" encoding=\"windows-1252\" ?>").append("\n");     
     
		for (oracle.olap.app.tree.model.Node root : this.getTree().getRoots()) {
			generateXML(root);
		}

    for (int i=nodeNameList.size()-1; i>=0; i--) {
      output.append("</"+nodeNameList.get(i)+">\n");
    }
		
		return output.toString();
	}

	/**
	 * Writes one node and its subtree; attribute text is spliced into the preceding start tag by
	 * cutting its trailing >\n, so an attribute must be written straight after its element's start
	 * tag or a previous attribute.
	 */
	private void generateXML(oracle.olap.app.tree.model.Node node) {
		NodeXMLData nodeData = (NodeXMLData) node.getUserObject();

		// Element
		if (!nodeData.isAttribute()) {   
      // Start tags go on their own line, indented by depth spaces.
      TreeLoaderXML.append(output, " ", depth);
			output.append("<" + nodeData.getName() + ">\n");
      nodeNameList.add(nodeData.getName());
		} else {
			// Attribute
			if (!unfold(node, true) ) {  
				// A name with a slash came from a hidden or folded element (item/id), so the
				// element part is opened or reopened around the attribute.
				String name = (nodeData.getData(0)).toString();
        
        // in case when "/" exist, get split the string 
        int index = name.indexOf("/");
        if (index != -1) {
          depth++;
          String n = name.substring(0, index);       // node part
          name = nodeData.getName().substring(index+1, name.length()); // attribute part
          
          TreeLoaderXML.append(output, " ", depth);
          String lastEndTag = TreeLoaderXML.getLastNodeName(output);
          
          // If the last tag written belongs to another element, a new start tag is opened for this
          // one.
          if (!n.equals(lastEndTag)) {
            output.append("<"+n+">\n");
            nodeNameList.add(n);
          } else {
            String endTagToFind = "</"+lastEndTag+">";
            // The element has just been closed, so its end tag is stripped and the attribute joins
            // its start tag; the attribute's own close step writes the end tag again.
            if (output.toString().trim().endsWith(endTagToFind)) {
              output = new StringBuffer(output.toString().trim());
              output.delete(output.length()-endTagToFind.length(), 
                            output.length());
              
              output = new StringBuffer(output.toString().trim());
              output.append("\n");
              
              nodeNameList.remove(lastEndTag);
            } else {
              // The element is still open, so the attribute joins its start tag and the element
              // writes its own end tag.
              output = new StringBuffer(output.toString().trim() + "\n");
              depth--;
              joinedStartTag = true;
            }
          }
        }

        // Manipulating with node/attributes
        output.delete(output.length()-2, output.length());
        // The delete just above cut the last tag's >\n, so this text closes the tag again:
        // <item>\n becomes <item id="7">\n.
        String value = (nodeData.getData(1)).toString();
        output.append(" " + name + "=\"" + escape(value) + "\">\n");
			}
		}

		// Depth rises by one around each child, so nested tags indent one more space.
		for (oracle.olap.app.tree.model.Node child : (List<oracle.olap.app.tree.model.Node>) node.getChildren()) {
      depth++;
			generateXML(child);
      depth--;
		}

		if (!nodeData.isAttribute()) {
			TreeLoaderXML.append(output, " ", depth);
			output.append("</" + nodeData.getName() + ">\n");
      // Removing the name marks the tag as closed, so generateXML() does not close it a second
      // time.
      nodeNameList.remove(nodeData.getName());
		} else {
			// Attribute
			if (!unfold(node, false)) {
				// in case when "/" exist, get rid of that part 
				int index = (nodeData.getData(0)).toString().indexOf("/");
        // A joined attribute leaves the end tag to its element; otherwise the element opened for a
        // merged name is closed here and its extra depth undone.
        if (index != -1 && !joinedStartTag) {
          String closeNode = nodeData.getName().substring(0, index);
          
          TreeLoaderXML.append(output, " ", depth);
          output.append("</"+closeNode+">\n");
          nodeNameList.remove(closeNode);
          depth--;
        }
        joinedStartTag = false;
			}
		}
	}
  
  /**
   * Appends array count times and is used for indentation by depth; a count of zero or less writes
   * nothing.
   */
  private static void append(StringBuffer output, String array, 
                             int count) {
    int i = 0;
    while (i < count) {
      output.append(array);
      i++;
    }
  }
  
  /**
   * Writes the characters that would break a quoted attribute value as entities.
   */
  private static String escape(String value) {
    // & is replaced first so that the & in the entities added afterwards is not escaped again;
    // a<b"c becomes a&lt;b&quot;c.
    return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  /**
   * Returns the tag name after the last < in the output, with attributes, > and a leading /
   * removed: <item id="7"> and </item> both give item.
   */
  private static String getLastNodeName(StringBuffer output) {
    String startString = "<";
    int startIdx = output.toString().lastIndexOf(startString);
    
    String name = output.
                  substring(startIdx+1, output.length());
    
    name = name.trim();
    int lastIndex = name.indexOf(" ");
    if (lastIndex != -1)
      name = name.substring(0, lastIndex);
    
    if (name.endsWith(">"))
      name = name.substring(0, name.length()-1);

    if (name.startsWith("/"))
      name = name.substring(1, name.length());
    
    return name;
  }
      
  /**
   * Writes a fold node's tag when open is true or its end tag when false, and returns true only if
   * a fold matched, so the caller skips normal attribute handling.
   */
  private boolean unfold(oracle.olap.app.tree.model.Node node, boolean open) {
    boolean isInserted = false;
    
    NodeXMLData nodeData = (NodeXMLData) node.getUserObject();
    if (this.xmlEditor != null) {
      String data = (nodeData.getData(0)).toString();
      for (NodeFold nodeFold : this.xmlEditor.getNodeFolds()) {
        if (nodeFold.getNode().equals(data)) {          
          // Opens any missing ancestor tags before the fold's own element tag.
          String nName = this.getLeafNodeName(data);
          
          if (open) {
            TreeLoaderXML.append(output, " ", depth);
            output.append("<" + nName);
            String val = (nodeData.getData(1)).toString();
            String atName = TreeLoaderXML.getLeafAttributeName(data);
            // The folded element comes back with its attribute, so /list/item/id with value 7
            // gives <item id="7">.
            output.append(" " + atName + "=\"" + escape(val) + "\">\n");
            
            nodeNameList.add(nName);
          } else {
            output.append("</" + nName + ">\n");
            
            nodeNameList.remove(nName);
          }
          
          isInserted = true;
          break;
        } 
      }
    }
    
    return isInserted;
  }
  
  /**
   * Splits a path such as /list/item/id and returns the element token item, first writing start
   * tags for ancestors that the open-tag list lacks.
   */
  private String getLeafNodeName(String nodeNamePath) {   
    // in order to get a correct split when path does not start with '/'
    if (nodeNamePath.startsWith("/")) {
      nodeNamePath = nodeNamePath.substring(1, nodeNamePath.length());
    }
    String []tokens = nodeNamePath.split("/"); 
    // The last two tokens are the element and its attribute, so only the tokens before them are
    // checked; a name inserted at position i shifts later list entries by one.
    for (int i=0; i<tokens.length-2; i++) {
      if ( (i >= nodeNameList.size()) || (!tokens[i].
            equals(nodeNameList.get(i))) ) {
        output.append("<"+tokens[i]+">\n");
        nodeNameList.add(i, tokens[i]);
      
        depth++;
      }
    }
    
    if (tokens.length > 2) {
      return tokens[tokens.length-2];
    } else {
      // With two or fewer tokens, the path without its leading slash is returned whole.
      return nodeNamePath;
    }
  }
  
  /**
   * Returns the token after the last slash, id for /list/item/id, or the whole string when it has
   * no slash.
   */
  private static String getLeafAttributeName(String nodeNamePath) {
    String []tokens = nodeNamePath.split("/"); 
    if (tokens.length > 1) {
      return tokens[tokens.length-1];
    } else {
      return nodeNamePath;
    }
  }
}
