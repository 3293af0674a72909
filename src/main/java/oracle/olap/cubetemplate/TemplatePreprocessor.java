/*
 * Parses an XML cube template, resolving bind entities from a supplied map, and serializes it back
 * with renamed objects. preprocessDocument reads the text, cuts off the trailing DML comment
 * section, parses the rest into the shared DOM, drops ETViewName attributes, picks the 11g or 10g
 * layout, applies any rename map, and appends the cut section again. addTemplate merges another
 * instance's nodes into this DOM. Before merging, fixDuplicates gives conflicting names in the
 * incoming template numbered suffixes, found through getObjects and getTemplateType.
 * renameDocument rewrites each renamed object's name through the XPath sets that getXPath(int,
 * ...) builds for its type.
 */
package oracle.olap.cubetemplate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This class takes a template in XML format, resolves its bind values,
 * renames conflicting workspace objects and merges templates.
 */
public class TemplatePreprocessor implements TreeModelHelper{

	/**
	 * Marker for the XML comments that start the DML section; everything from "<!-- " plus this
	 * text onward is kept out of the parsed XML.
	 */
	static final String TEMPLATE_DML_OBJECT = "OLAP DML OBJECT:";
	static final String TEMPLATE_DML_CODE = "OLAP DML CODE";
	final XPath xp;
	/**
	 * Entity name to value; the entity resolver turns each pair into an internal entity
	 * declaration.
	 */
	final Map<String, String> bindMap;
	/**
	 * Set by the constructor and replaced by every renameDocument call, so getRenameMap returns
	 * the last map applied.
	 */
	private ConflictRenameMap renameMap;
	/**
	 * Each pattern gets the object name inserted as group 1; group 2 is the single character after
	 * it, which is written back after the replacement so only the name changes.
	 */
	private static final String[] regex={//underscores
		"\\b(%s)([\\s.,_\")])",
		//dots
		"\\b(%s)([\\s.,\")])",};
	/**
	 * Indexes into the three-element array returned by getXPath(int, ...); DOT and SIMPLE also
	 * select the cases in renameDocument.
	 */
	private static final int UNDERSCORE=0, DOT=1, SIMPLE=2; //regex
	/**
	 * Null until preprocessDocument or addTemplate sets it; isLoaded and every XPath query depend
	 * on it.
	 */
	private Document doc;
	private String xmlTemplate;
	private Map<String,String> dmlObjects=new HashMap<String,String>();
	/**
	 * True for the /Metadata layout and false when the root is /AWXML; it decides which path
	 * builder getXPath uses and whether partial cubes count.
	 */
	private boolean is11g=true; //flag for XML format

	/**
	 * Creates an instance of the TemplatePreprocessor.
	 */
	public TemplatePreprocessor(Map<String,String> bindMap, ConflictRenameMap renameMap)
	{
		// A dimension's renames are unions of more operators than the JDK allows an XPath by default (100).
		if(System.getProperty("jdk.xml.xpathExprOpLimit")==null)
			System.setProperty("jdk.xml.xpathExprOpLimit","1000");
		// System properties are JVM-wide, so the raised limit also applies to other XPath users in
		// the process; a value already set is left alone.
		this.xp=XPathFactory.newInstance().newXPath();
		this.bindMap=bindMap;
		this.renameMap=renameMap;
	}

	/**
	 * Performs the pre-processing steps on the XML template if necessary
	 * @param input the XML template
	 * @return the XML containing the DML template objects
	 */
	public String preprocessDocument(Reader input) 
	throws ParserConfigurationException, SAXException, IOException,
		TransformerConfigurationException, TransformerException
	{
		// Read the XML from the stream
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		// Bind values reach the parser only through this resolver, so it must be set before parse.
		builder.setEntityResolver(getEntityResolver());
		
		// Read the input
		BufferedReader reader = new BufferedReader(input);
		String line = null;
		StringBuffer wholefile = new StringBuffer();
		
		// readLine strips line endings, so every line, including the last, is rebuilt with a
		// single "\n".
		while ((line = reader.readLine()) != null) {
			wholefile.append(line);
			wholefile.append("\n");
		}

		this.xmlTemplate = wholefile.toString();

		// Read the XML data
		String xml = xmlTemplate;
		// With no marker, commentPos is -1 and the whole text is parsed; otherwise only the part
		// before the DML comments is parsed.
		int commentPos = xmlTemplate.indexOf("<!-- "+TEMPLATE_DML_OBJECT);
		if (  commentPos >= 0 )
			xml = xmlTemplate.substring(0,commentPos);

		// Receives the full text, including the DML section that was cut from xml.
		dmlObjects = DMLTemplate.getDMLFromXML(xmlTemplate);

		// Parse the input
		StringReader in = new StringReader(xml);
		doc = builder.parse(new InputSource(in));

		// Get rid of attributes we don't care about
		try{
			removeXPath("//@ETViewName");
			// A root named AWXML marks the 10g format; if the XPath fails, the 11g default is
			// kept.
			NodeList result = (NodeList) xp.evaluate("/AWXML", doc, XPathConstants.NODESET);
			is11g=(result.getLength()==0);
		}catch(XPathExpressionException xpe){
			is11g=true;
		}
		
		// Renaming runs after the format check because is11g is not used by the rename paths, but
		// getObjects on this document depends on it later.
		if(renameMap!=null)
			renameDocument(renameMap);
		
		StringBuffer result=new StringBuffer();
		// The serialized DOM holds the resolved and renamed XML; the untouched DML tail follows it
		// on a new line.
		result.append(getDocument());
		
		if( commentPos >= 0 ){
			result.append("\n");
			result.append(xmlTemplate.substring(commentPos));
		}
		return result.toString();
	}

	/**
	 * Removes all occurrences of the specified XPath.
	 * e.g. removeXPath("//@AW");
	 * @param xpath - the XPath expression
	 * @return the number of matching XPaths removed
	 */
	public int removeXPath( String xpath ) throws XPathExpressionException
	{
		int ct = 0;
		NodeList list = (NodeList) xp.evaluate(xpath, doc, XPathConstants.NODESET);
		Node node = list.item(ct);
		while( node != null ){
			// An attribute's DOM parent is null, but the XPath parent axis gives its owner
			// element, so one call finds the parent for both attributes and elements.
			Node parent = (Node) xp.evaluate("../.", node, XPathConstants.NODE);
			// Attributes are removed by name from the owner's attribute map; elements and other
			// nodes are detached from their parent.
			if (  node.getNodeType() == Node.ATTRIBUTE_NODE )
				parent.getAttributes().removeNamedItem(node.getNodeName());
			else
				parent.removeChild(node);
			// Runs after each removal; ct counts every matched node, and zero matches return 0.
			doc.normalizeDocument();
			ct++;
			node = list.item(ct);
		}
		return ct;
	}

	/**
	 * Adds a template to this template, renaming any conflicting objects.
	 * @param template the template to add
	 * @throws XPathExpressionException
	 */
	public void addTemplate( TemplatePreprocessor template ) throws XPathExpressionException
	{
		// Uses the incoming template's own detected type to pick where its nodes go.
		addTemplate(template,template.getTemplateType());
	}
	
	public void addTemplate( TemplatePreprocessor newTemplate, ObjectType type) throws XPathExpressionException{
		// An empty instance takes over the other template's text, DOM, DML map and format flag
		// instead of copying nodes.
		if(!isLoaded()){ //parent is empty
			xmlTemplate=newTemplate.xmlTemplate;
			doc=newTemplate.doc;
			dmlObjects=newTemplate.dmlObjects;
			is11g=newTemplate.is11g;
		}else{ //add child to parent
			Node parent = null, before=null;
			NodeList child=null;
			List<TreeNode> parentObjects=null;
			switch(type){
				case ALL:
				case CUBE:
				case MEASURE_FOLDER:
					// Cubes, folders and mixed templates are checked against every object here and
					// have all top-level children appended under /Metadata.
					parentObjects=getObjects(ObjectType.ALL,null);
					parent=(Node)xp.evaluate("/Metadata", doc, XPathConstants.NODE);
					child=newTemplate.getXPath("/Metadata/*");
					break;
				case DIMENSION:
					parentObjects=getObjects(ObjectType.ALL,null);
					parent=(Node)xp.evaluate("/Metadata", doc, XPathConstants.NODE);
					// Dimensions are inserted before the current first child of /Metadata, so they
					// come ahead of the existing cubes; when /Metadata is empty, before is null
					// and insertBefore appends.
					String beforeXPath="/Metadata/*[1]";
					before = getXPath(beforeXPath).item(0);
					child=newTemplate.getXPath("/Metadata/*");
					break;
				case MEASURE:
				case DERIVED_MEASURE:
					// Measures go into the first cube of this document, and only names under that
					// cube are checked for conflicts.
					parent = (Node)xp.evaluate("/Metadata/Cube[1]", doc, XPathConstants.NODE);
					parentObjects=getObjects(ObjectType.ALL,parent.getAttributes().getNamedItem("Name").getTextContent());
					String childXPath = "/Metadata/Cube/*[name()='Measure']";
					child = newTemplate.getXPath(childXPath);
					break;
			}
			try{
				// Renames run inside newTemplate before its nodes are moved; any exception is
				// discarded and the merge goes on with the names unchanged.
				newTemplate.fixDuplicates(parentObjects);
			}catch(Exception e){}
		
			if( child != null ){	
				int childCt = 0;
				Node importNode = child.item(childCt);
				while( importNode != null ){
					// adoptNode moves the node into this document, so it leaves newTemplate's DOM.
					parent.insertBefore(doc.adoptNode(importNode),before);
					childCt++;
					importNode = child.item(childCt);
				}
				
				int commentCt = 0;
				// Top-level comments of the incoming document, such as its DML section, are moved
				// to the end of this document after the data nodes.
				NodeList comments=newTemplate.getXPath("/comment()");
				importNode=comments.item(commentCt);
				while(importNode!=null){
					doc.appendChild(doc.adoptNode(importNode));
					commentCt++;
					importNode=comments.item(commentCt);
				}
			}
		}
	}
	
	/**
	 * Checks this document for objects with the same name and renames them.
	 * @param originals - a list of TreeNode workspace objects to check for conflicts
	 * @throws XPathExpressionException
	 */
	private void fixDuplicates(List<TreeNode> originals) throws TransformerConfigurationException,
		TransformerException, XPathExpressionException{
		// Collects only the changed names, then renameDocument applies them to this document.
		ConflictRenameMap map=new ConflictRenameMap();
		List<TreeNode> targets=null;
		
		//set targets according to template type
		ObjectType type=getTemplateType();
		
		// Measure templates are checked only by their measures, since their cubes are the target
		// cube that already exists.
		if(type==ObjectType.MEASURE||type==ObjectType.DERIVED_MEASURE){
			targets=getObjects(ObjectType.MEASURE,null);
			targets.addAll(getObjects(ObjectType.DERIVED_MEASURE,null));
		}else
			targets=getObjects(ObjectType.ALL,null);
		
		String newName=null,oldName=null;
		Iterator<TreeNode> i=targets.iterator();
		while(i.hasNext()){
			int ct=1, nameLength=0, truncatedLen=0;
			boolean conflict=false;
			TreeNode currentObject=i.next();
			oldName=(String)currentObject.getUserObject();
			newName=oldName;
			
			boolean unchecked=false;
			//check to see if newName conflicts with an existing object
			while(!unchecked){
				unchecked=true;
				for(TreeNode parentlistitem : originals){
					if(parentlistitem.getUserObject().equals(newName)){ //conflict, make new name
						conflict=true;
						//check to see if truncating oldName is required (names are limited to 30 characters)
						nameLength=oldName.length()+1+(int)Math.log10(ct)+1;
						truncatedLen=nameLength-30;
						if(truncatedLen>0)
							newName=oldName.substring(0,oldName.length()-truncatedLen)+"_"+ct++;
						else
							newName=oldName+"_"+ct++;
						unchecked=false;
						break;
					}
				}
			}
			
			// The entry is keyed by the node's original name and parent, so renameDocument can
			// find every place it appears.
			if(conflict) //map the name if changed
				map.addEntry(currentObject.getType(),(String)currentObject.getUserObject(),currentObject.getParentName(),newName);
		}
		renameDocument(map);
	}
	
	public NodeList getXPath(String xpath) throws XPathExpressionException {
		// Runs against this instance's DOM; addTemplate uses it on the incoming template to pick
		// the nodes to move.
		return (NodeList) xp.evaluate(xpath, doc, XPathConstants.NODESET);
	}

	public int setXPathValue(String xpath, String val) throws XPathExpressionException {
		// Every match gets the same text; the count of changed nodes is returned, 0 when nothing
		// matches.
		NodeList list = (NodeList) xp.evaluate(xpath, doc, XPathConstants.NODESET);
		int ct = 0;
		Node node = list.item(ct);
		while( node != null ){
			node.setTextContent(val);
			ct++;
			node = list.item(ct);
		}
		return ct;
	}

	public String getRawXMLTemplate()
	{
		// The text as read, including the DML section; later renames and merges do not change it.
		return xmlTemplate;
	}

	/**
	 * Returns the document based on the current state of the Document Object Model.
	 * @return the XML document as a string
	 */
	public String getDocument() 
	throws TransformerConfigurationException, TransformerException
	{
		// Write the modified XML to a string
		TransformerFactory factory = TransformerFactory.newInstance();
		// A transformer with no stylesheet copies the DOM to the output unchanged.
		Transformer transformer = factory.newTransformer();

		DOMSource source = new DOMSource(doc);
		StringWriter sw = new StringWriter();
		StreamResult result = new StreamResult(sw);
		transformer.transform(source, result);
		return sw.toString();
	}

	public Map<String, String> getDMLObjects()
	throws XPathExpressionException
	{
		// Filled by preprocessDocument or taken over in addTemplate; empty on a new instance.
		return dmlObjects;
	}

	@Override
	public List<TreeNode> getObjects(ObjectType objType, String parentType)throws XPathExpressionException{
		List<TreeNode> result=new ArrayList<TreeNode>();
		
		if(objType==ObjectType.ALL){
			// Types are collected in this order, with each type's names in document order.
			ObjectType[] types={ObjectType.WORKSPACE,ObjectType.CUBE,ObjectType.DIMENSION,ObjectType.MEASURE_FOLDER,ObjectType.MEASURE,ObjectType.DERIVED_MEASURE};
			for(int i=0;i<types.length;i++)
				result.addAll(getObjects(types[i],parentType));
			return result;
		}
		
		TreeNode tnode=null;
		// The path depends on is11g and on whether parentType is given.
		NodeList nodes=(NodeList)xp.evaluate(getXPath(objType,parentType), doc,XPathConstants.NODESET);
		int ct=0;
		String name=null;
		Node n=nodes.item(ct);
		while(n!=null){
			switch(objType){
				case MEASURE:
				case DERIVED_MEASURE:
					// For a measure name attribute in the 11g layout, three parent steps lead from
					// the attribute through its measure element and Measure wrapper to the Cube,
					// whose Name becomes the parent name.
					if(parentType==null)
						name=xp.evaluate("../../../@Name",n);
					else
						name=parentType;
					tnode=new TreeNode(n.getNodeValue(), name, objType,false,false);
					break;
				default:
					tnode=new TreeNode(n.getNodeValue(), objType, false);
			}
			// Uses TreeNode equality to skip a repeated name, so a name reached through more than
			// one path is listed once.
			if (!result.contains(tnode))
				result.add(tnode);
			ct++;
			n=nodes.item(ct);
		}
		return result;
	}
	
	public ObjectType getTemplateType(){
		// Counts how many kinds of object are present; one kind gives that type, more than one
		// gives ALL, and an XPath failure also gives ALL.
		ObjectType type=ObjectType.ALL;
		int conflict=0;
		try{
			List<TreeNode> objectList=getObjects(ObjectType.WORKSPACE,null);
			// Any workspace element makes the whole template a WORKSPACE template, and no other
			// kind is checked.
			if(objectList.size()>0) //workspace object exists
				type=ObjectType.WORKSPACE;
			else{
				int cubeTotal=getObjects(ObjectType.CUBE,null).size();
				int partialTotal=getPartialCubes().size();
				
				// Measures count only when some cube holds nothing but measures, as happens when
				// measures are added to an existing cube.
				if(partialTotal>0&&is11g){
					objectList=getObjects(ObjectType.MEASURE,null);
					if(objectList.size()>0){ //measure exists
						type=ObjectType.MEASURE;
						conflict++;
					}
					objectList=getObjects(ObjectType.DERIVED_MEASURE,null);
					if(objectList.size()>0){ //derived measure exists
						type=ObjectType.DERIVED_MEASURE;
						conflict++;
					}
					// A template with both base and derived measures still reads as
					// DERIVED_MEASURE, since that check comes second.
					if(conflict==2) //measures and derived measures count as one type
						conflict=1;
				}
				// Only cubes with other content count as cubes; e.g. two cubes, one holding only
				// measures, give 2>1, so the template is CUBE as well, and conflict reaches 2 if
				// it also has measures.
				if(cubeTotal>partialTotal){ //cube objects exist
					type=ObjectType.CUBE;
					conflict++;
				}
				objectList=getObjects(ObjectType.DIMENSION,null);
				if(objectList.size()>0){ //dimension objects exist
					type=ObjectType.DIMENSION;
					conflict++;
				}
				objectList=getObjects(ObjectType.MEASURE_FOLDER,null);
				if(objectList.size()>0){ //measure folder objects exist
					type=ObjectType.MEASURE_FOLDER;
					conflict++;
				}
				if(conflict>1) //apply if more than one object type exists
					type=ObjectType.ALL;
			}
		}catch(XPathExpressionException xpE){
			type=ObjectType.ALL;
		}
		return type;
	}
	
	public List<TreeNode> getPartialCubes()throws XPathExpressionException{
		if(is11g){
			TreeNode tnode=null;
			// Picks cubes whose every child element is a Measure, including cubes with no children
			// at all.
			NodeList nodes=(NodeList)xp.evaluate("/Metadata/Cube[count(./*[name()!='Measure'])=0]/@Name", doc,XPathConstants.NODESET);
			List<TreeNode> result=new ArrayList<TreeNode>(nodes.getLength());
			int ct=0;
			Node n=nodes.item(ct);
			while(n!=null){
				tnode=new TreeNode(n.getNodeValue(), ObjectType.CUBE, false);
				if (!result.contains(tnode))
					result.add(tnode);
				ct++;
				n=nodes.item(ct);
			}
			return result;
		}else
			return Collections.emptyList();
	}
	
	private String getXPath(ObjectType objType, String parentType){
		String xpath=null;

		// 10g documents use the separate path table in get10gxpath.
		if(!is11g) //10g xml
			return get10gxpath(objType,parentType);
		
		if(parentType!=null){
			switch(objType){
			case MEASURE:
				// parentType is a cube name for measures and a workspace name for dimensions and
				// cubes, inserted inside single quotes.
				xpath="/Metadata/Cube[@Name='%1$s']/Measure/BaseMeasure/@Name";
				xpath=String.format(xpath,parentType);
				break;
			case DERIVED_MEASURE:
				xpath="/Metadata/Cube[@Name='%1$s']/Measure/DerivedMeasure/@Name";
				xpath=String.format(xpath,parentType);
				break;
			case DIMENSION:
				xpath="/Metadata/StandardDimension[.//@AW='%1$s']/@Name|/Metadata/TimeDimension[.//@AW='%1$s']/@Name";
				xpath=String.format(xpath,parentType);
				break;
			case CUBE:
				xpath="/Metadata/Cube[.//@AW='%1$s']/@Name";
				xpath=String.format(xpath,parentType);
				break;
			case MEASURE_FOLDER:
				// Measure folders and workspaces are not filtered by parentType.
				xpath="/Metadata/OrganizationalSchema/@Name";
				break;
			case WORKSPACE:
				xpath="/Metadata/AW/@Name";
				break;	
			}
		}else{
			switch(objType){
			case MEASURE:
				xpath="/Metadata/Cube/Measure/BaseMeasure/@Name";
				break;
			case DERIVED_MEASURE:
				xpath="/Metadata/Cube/Measure/DerivedMeasure/@Name";
				break;
			case DIMENSION:
				xpath="/Metadata/StandardDimension/@Name|/Metadata/TimeDimension/@Name";
				break;
			case CUBE:
				xpath="/Metadata/Cube/@Name";
				break;
			case MEASURE_FOLDER:
				xpath="/Metadata/OrganizationalSchema/@Name";
				break;
			case WORKSPACE:
				xpath="/Metadata/AW/@Name";
				break;	
			}
		}
		return xpath;
	}
	
	/**
	 * Returns the XPaths to rename for an object type of the rename map.
	 * Index 0 and 1 hold paths whose text is matched with the corresponding regex,
	 * index 2 holds paths whose value is replaced as a whole.
	 */
	private String[] getXPath(int objType, String objName, String parentName){
		// Slots that stay null are skipped by renameDocument; workspaces and measure folders set
		// only index 2.
		String[] xpath={null,null,null};
		
		switch(objType){
		// The numeric codes follow ConflictRenameMap.getType(); the labels give each case's object
		// type.
		case 1: //dimension
			xpath[2]="/Metadata/StandardDimension[@Name='%1$s']/@Name|" +
				"/Metadata/TimeDimension[@Name='%1$s']/@Name|" +
				"/Metadata/Cube/Dimensionality/@Dimension[.='%1$s']|" +
				"/Metadata/Cube/Dimensionality/Dimension[@Name='%1$s']/@Name";
			xpath[2]=String.format(xpath[2],objName);
			xpath[0]="/Metadata/StandardDimension[@Name='%1$s']//@ETViewName|" +
				"/Metadata/TimeDimension[@Name='%1$s']//@ETViewName";
			xpath[0]=String.format(xpath[0],objName);
			// Covers text fields that can mention the dimension by name, such as custom orders,
			// expressions, mapped dimensions and partition levels, across all cubes and
			// dimensions.
			xpath[1]="/Metadata/TimeDimension[@Name='%1$s']/Hierarchy/LevelHierarchy/CustomOrder|" +
				"/Metadata/StandardDimension[@Name='%1$s']/Hierarchy/LevelHierarchy/CustomOrder|" +
				"/Metadata/TimeDimension[@Name='%1$s']/CustomOrder|" +
				"/Metadata/StandardDimension[@Name='%1$s']/CustomOrder|" +
				"/Metadata/Cube/Measure/DerivedMeasure/@MeasureExpression|" +
				"/Metadata/Cube/Measure/DerivedMeasure/MeasureExpression|" +
				"/Metadata/Cube/CubeMap/CubeDimensionalityMap/@MappedDimension|" +
				"/Metadata/Cube/CubeMap/CubeDimensionalityMap/MappedDimension/@Name|" +
				"/Metadata/Cube/Organization/AWCubeOrganization/@PartitionLevel|" +
				"/Metadata/Cube/Organization/AWCubeOrganization/PartitionLevel/@Name|" +
				"/Metadata/Cube/Organization/AWCubeOrganization/SecondaryPartitionLevel/@Level|" +
				"/Metadata/Cube/ConsistentSolve|" +
				"/Metadata/Cube/Organization/AWCubeOrganization/PrecomputeCondition|" +
				"/Metadata/StandardDimension/Attribute/BaseAttribute/@NVLExpression|" +
				"/Metadata/Cube/Organization/AWCubeOrganization/BuildSpecifications|" +
				"/Metadata/Cube/Organization/AWCubeOrganization/DefaultBuild";
			xpath[1]=String.format(xpath[1],objName);
			break;
		case 2: //cube
			xpath[2]="/Metadata/Cube[@Name='%1$s']/@Name";
			xpath[2]=String.format(xpath[2],objName);
			xpath[0]="/Metadata/Cube[@Name='%1$s']/@ETViewName";
			xpath[0]=String.format(xpath[0],objName);
			// Used without String.format, so it selects these fields in every cube; the pattern in
			// renameDocument keeps the change to the old cube name.
			xpath[1]="/Metadata/Cube/Measure/DerivedMeasure/@MeasureExpression|" +
					"/Metadata/Cube/Measure/DerivedMeasure/MeasureExpression|" +
					"/Metadata/OrganizationalSchema/Measure/@Name|" +
					"/Metadata/Cube/ConsistentSolve|" +
					"/Metadata/Cube/Organization/AWCubeOrganization/BuildSpecifications|" +
					"/Metadata/Cube/Organization/AWCubeOrganization/DefaultBuild";
			break;
		case 3: //workspace
			// Matches every AW reference anywhere in the document as well as the workspace's own
			// Name.
			xpath[2]="//@AW[.='%1$s']|//AW[@Name='%1$s']/@Name";
			xpath[2]=String.format(xpath[2],objName);
			break;
		case 4: //measure folder
			xpath[2]="/Metadata/OrganizationalSchema[@Name='%1$s']/@Name";
			xpath[2]=String.format(xpath[2],objName);
			break;
		case 5: //base measure
			// With no parent, a measure of the same name in every cube is renamed; with a parent,
			// only the one in that cube.
			if(parentName==null){
				xpath[2]="/Metadata/Cube/Measure/BaseMeasure[@Name='%1$s']/@Name|" +
					"/Metadata/Cube/Measure/BaseMeasure[@Name='%1$s']/@ETMeasureColumnName";
				xpath[2]=String.format(xpath[2],objName);
			}else{
				xpath[2]="/Metadata/Cube[@Name='%1$s']/Measure/BaseMeasure[@Name='%2$s']/@Name|" +
					"/Metadata/Cube[@Name='%1$s']/Measure/BaseMeasure[@Name='%2$s']/@ETMeasureColumnName";
				xpath[2]=String.format(xpath[2],parentName,objName);
			}
			// Derived measure expressions may reference the measure, so they are matched by the
			// pattern rather than replaced whole.
			xpath[1]="/Metadata/Cube/Measure/DerivedMeasure/@MeasureExpression|" +
					"/Metadata/Cube/Measure/DerivedMeasure/MeasureExpression";
			break;
		case 6: //derived measure
			if(parentName==null){
				xpath[2]="/Metadata/Cube/Measure/DerivedMeasure[@Name='%1$s']/@Name|" +
					"/Metadata/Cube/Measure/DerivedMeasure[@Name='%1$s']/@ETMeasureColumnName";
				xpath[2]=String.format(xpath[2],objName);
			}else{
				xpath[2]="/Metadata/Cube[@Name='%1$s']/Measure/DerivedMeasure[@Name='%2$s']/@Name|" +
					"/Metadata/Cube[@Name='%1$s']/Measure/DerivedMeasure[@Name='%2$s']/@ETMeasureColumnName";
				xpath[2]=String.format(xpath[2],parentName,objName);
			}
			xpath[1]="/Metadata/Cube/Measure/DerivedMeasure/@MeasureExpression|" +
				"/Metadata/Cube/Measure/DerivedMeasure/MeasureExpression";
			break;
		}
		return xpath;
	}
	
	/**
	 * Renames all occurrences of the workspace objects of a Template Document based
	 * on the given RenameMap.
	 * @param map - the mapping of the workspace objects to their new values
	 */
	public void renameDocument(ConflictRenameMap map) throws TransformerConfigurationException, 
		TransformerException{
		renameMap=map;
		// Iteration starts from the first entry, so the same map can be applied again.
		renameMap.resetIterator();
		String objName=null;
	
		String[] xpaths=null;
		String old=null;
		String newName=null;
		StringBuffer buf;
		Pattern p=null;
		Matcher m;
		
			while((objName=renameMap.getNextObjectName()) != null){
				// getType, getParent and getCurrentObjectName all refer to the entry that
				// getNextObjectName just moved to.
				xpaths=getXPath(renameMap.getType(),renameMap.getCurrentObjectName(),renameMap.getParent());
				newName=renameMap.getRenameEntry(renameMap.getType(),renameMap.getParent(),renameMap.getCurrentObjectName());
				try{
					for(int i=0; i<xpaths.length; i++){
						if(xpaths[i]!=null){
							// Only indexes 0 and 1 have a pattern; the SIMPLE paths replace the
							// whole value.
							if(i<2)
								p=Pattern.compile(String.format(regex[i],renameMap.getCurrentObjectName()),0);
							
							NodeList nodes=(NodeList)xp.evaluate(xpaths[i], doc, XPathConstants.NODESET);
			
							for(int j=0; j<nodes.getLength(); j++){
								switch(i){
								case DOT:
									// A value equal to the old name is replaced outright;
									// otherwise each occurrence followed by a space, dot, comma,
									// quote or ")" is replaced, e.g. "SALES.UNITS" with SALES
									// renamed to S2 gives "S2.UNITS".
									old=nodes.item(j).getTextContent().trim();
									if(renameMap.getCurrentObjectName().equals(old))
										nodes.item(j).setTextContent(newName);
									else{
										buf=new StringBuffer();
										m=p.matcher(old);
										while(m.find()){
											// appendReplacement consumes the trailing character
											// too, so group 2 is appended again right after the
											// new name.
											m.appendReplacement(buf,newName);
											buf.append(m.group(2));
										}
										m.appendTail(buf);
										nodes.item(j).setTextContent(buf.toString());
									}
									break;
								case SIMPLE:
									nodes.item(j).setTextContent(newName);
									break;
								}
							}
						}
					}
				}catch(Exception e){e.printStackTrace();}
			}
			// Merges adjacent text nodes left by the edits before the DOM is serialized.
			doc.normalizeDocument();
	}
	
	private EntityResolver getEntityResolver(){
		return new EntityResolver(){
			private final static String BIND_ENTITY_PUBLIC_ID="OLAP BIND VALUES";
			private final static String ENTITY_SYSTEM_ID="OLAP METADATA";

			@Override
			public InputSource resolveEntity(String publicId, String systemId){
				// Only this public and system id pair gets the bind declarations; any other
				// external entity resolves to empty text, so nothing is fetched.
				if( BIND_ENTITY_PUBLIC_ID.equals(publicId) && 
					ENTITY_SYSTEM_ID.equals(systemId)    ){
					StringBuilder buf = new StringBuilder();
					if ( null != bindMap )
					{
						Iterator<String> keys=bindMap.keySet().iterator();
						while(keys.hasNext()){
							String key=keys.next();
							// Each pair becomes an internal entity declaration, so an entity
							// reference named by the key in the template expands to the bound
							// value.
							buf.append("<!ENTITY ");
							buf.append( key );
							buf.append(' ');
							buf.append('"');
							// quotes in the value must not end the entity literal
							buf.append( String.valueOf(bindMap.get(key)).replace("\"", "&#34;") );
							buf.append('"');
							buf.append('>');	
						}
					}
					StringReader r = new StringReader(buf.toString());
					return new InputSource(r);
				}
				// Keeping the ids lets the parser report the entity it asked for while reading no
				// content.
				InputSource empty = new InputSource(new StringReader(""));
				empty.setPublicId(publicId);
				empty.setSystemId(systemId);
				return empty;
			}
		};
	}
	
	public ConflictRenameMap getRenameMap(){
		return renameMap;
	}
	
	private String get10gxpath(ObjectType objType, String parentType){
		String xpath=null;
		if(parentType!=null){
			switch(objType){
			case MEASURE:
				// As in the 11g builder, parentType is a cube name for measures and a workspace
				// name for dimensions and cubes.
				xpath="//Cube[@Name='%1$s']/Measure/@Name";
				xpath=String.format(xpath,parentType);
				break;
			case DERIVED_MEASURE:
				xpath="//Cube[@Name='%1$s']/DerivedMeasure/@Name";
				xpath=String.format(xpath,parentType);
				break;
			case DIMENSION:
				// The first path of the union has no filter, so top-level dimensions match
				// whatever parentType is.
				xpath="/AWXML/AWXML.content/Create/ActiveObject/Dimension/@Name|" +
					"/AWXML/AWXML.content/Create/ActiveObject/AW[@Name='%1$s']/Dimension/@Name";
				xpath=String.format(xpath,parentType);
				break;
			case CUBE:
				xpath="/AWXML/AWXML.content/Create/ActiveObject/Cube/@Name|" +
					"/AWXML/AWXML.content/Create/ActiveObject/AW[@Name='%1$s']/Cube/@Name";
				xpath=String.format(xpath,parentType);
				break;
			case MEASURE_FOLDER:
				xpath="//MeasureFolder/@Name";
				break;
			case WORKSPACE:
				xpath="/AWXML/AWXML.content/Create/ActiveObject/AW/@Name";
				break;
			}
		}else{
			switch(objType){
			case MEASURE:
				// Without a parent, any element with this name anywhere in the document is
				// matched.
				xpath="//Measure/@Name";
				break;
			case DERIVED_MEASURE:
				xpath="//DerivedMeasure/@Name";
				break;
			case DIMENSION:
				xpath="//Dimension/@Name";
				break;
			case CUBE:
				xpath="//Cube/@Name";
				break;
			case MEASURE_FOLDER:
				xpath="//MeasureFolder/@Name";
				break;
			case WORKSPACE:
				xpath="//AW/@Name";
				break;
			}
		}
		return xpath;
	}
	
	public Map<String,String> getBindMap(){
		return bindMap;
	}
	
	/**
	 * @return whether this template has 11g or 10g formatting
	 */
	public boolean is11g(){
		return is11g;
	}
	
	public void clear(){
		// Only the DOM is dropped; the raw text and DML map stay, and the next addTemplate
		// replaces them along with the DOM.
		doc=null;
	}
	
	public boolean isLoaded(){
		return doc!=null;
	}
	
}
