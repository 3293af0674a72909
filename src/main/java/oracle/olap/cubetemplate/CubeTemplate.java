/*
 * Holds one cube template's metadata and XML text as plain mutable fields, each with a setter and
 * a getter that do no checking. CubeCatalogManager binds these values into its insert, update,
 * read and delete statements and writes query results back through the setters.
 */
package oracle.olap.cubetemplate;

import java.sql.Timestamp;

/**
 * This class encapsulates a CubeTemplate
 */
public class CubeTemplate {
	private String templateName;
	/**
	 * CubeCatalogManager.persist updates the row keyed by this name when it equals templateName,
	 * and inserts a new row otherwise.
	 */
	private String previousName;
	private String inSchemaMapping;
	private String parent;
	private String version;
	private String description;
	/**
	 * Written by setComments and read by getComment; the two accessor names differ.
	 */
	private String comment;
	private String username;
	private String xmlTemplate;
	private String type;
	/**
	 * Formatted into the SQL used by persist and delete; read takes its schema as a separate
	 * argument instead.
	 */
	private String tableSchema;
	/**
	 * Bound together with the name as the row key in read and delete, then replaced from the
	 * MODIFIED column after a successful read.
	 */
	private Timestamp modified;
	/**
	 * Reached only through setIncludeOlapObjectSchema and isIncludeOlapObjectSchema.
	 */
	private boolean includeOwner;
	
	/**
	 * Set the template name
	 */
	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}
	
	/**
	 * Get the template name
	 */
	public String getTemplateName() {
		return templateName;
	}
	
	/**
	 * Set the name that the template 
	 * had prior to a change.
	 */
	public void setPreviousName(String previousName) {
		this.previousName = previousName;
	}

	/**
	 * Get the name that the template 
	 * had prior to a change.
	 */
	public String getPreviousName() {
		return previousName;
	}

	public void setInSchemaMapping(String inSchemaMapping) {
		this.inSchemaMapping = inSchemaMapping;
	}

	public String getInSchemaMapping() {
		return inSchemaMapping;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	public String getParent() {
		return parent;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersion() {
		return version;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setComments(String comments) {
		this.comment = comments;
	}

	public String getComment() {
		return comment;
	}

	
	public void setUsername(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}

	public void setModified(Timestamp modified) {
		this.modified = modified;
	}

	public Timestamp getModified() {
		return modified;
	}
	
	public void setXmlTemplate(String xmlTemplate) {
		this.xmlTemplate = xmlTemplate;
	}
	
	public String getXmlTemplate() {
		return xmlTemplate;
	}

	
	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setTableSchema(String schema) {
		this.tableSchema = schema;
	}

	public String getTableSchema() {
		return tableSchema;
	}

	public void setIncludeOlapObjectSchema(boolean b) {
		includeOwner = b;
	}

	public boolean isIncludeOlapObjectSchema() {
		return includeOwner;
	}

}
