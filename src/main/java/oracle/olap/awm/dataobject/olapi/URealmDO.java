/*
 * Holds one realm's settings as plain fields: policy, order, type, static flag, realm text, ACL
 * name and owner, and parent object and schema, plus a UACLDO. Values arrive either through the
 * ten-argument constructor or through the per-field setters, and the getters return them unchanged
 * without validation or conversion. The no-argument constructor leaves every string null and the
 * order at zero.
 */
package oracle.olap.awm.dataobject.olapi;

/**
 * Define a realm.
 */
public class URealmDO extends UModelDO {
	
	/**
	 * Default constructor
	 */
 	public URealmDO() {}

 	/**
 	 * Param constructor
 	 * @param policy
 	 * @param realmOrder
 	 * @param realmType
 	 * @param realmStatic
 	 * @param realm
 	 * @param acl
 	 * @param aclOwner
 	 * @param parentObject
 	 * @param parentSchema
 	 * @param aclDO
 	 */
	public URealmDO(String policy, int realmOrder, String realmType, String realmStatic, String realm, String acl, String aclOwner, String parentObject, String parentSchema,UACLDO aclDO){
	    this.policy=policy;
	    this.realmOrder=realmOrder;
	    this.realmType=realmType;
	    this.realmStatic=realmStatic;
	    this.realm=realm;
	    this.acl=acl;
	    this.aclOwner=aclOwner;
	    this.parentObject=parentObject;
	    this.parentSchema=parentSchema;
	  	this.aclDO = aclDO; 
	}
	

	
	public void setPolicy(String in) {policy = in;}
	public String getPolicy() {return policy;}
	/**
	 * realmOrder is a primitive int, so an unset order reads as 0 rather than null.
	 */
	public void setRealmOrder(int in) {realmOrder = in;}
	public int getRealmOrder(){ return realmOrder; }
	public void setRealmType(String in) {realmType = in;}
	public String getRealmType(){ return realmType; }
	public void setRealmStatic(String in) {realmStatic = in;}
	public String getRealmStatic(){ return realmStatic; }
	public void setRealm(String in) {realm = in;}
	public String getRealm(){ return realm; }
	public void setACL(String in) {acl = in;}
	public String getACL(){ return acl; }
	public void setACLOwner(String in) {aclOwner = in;}
	public String getACLOwner(){ return aclOwner; }
	public void setParentObject(String in) {parentObject = in;}
	public String getParentObject(){ return parentObject; }
	public void setParentSchema(String in) {parentSchema = in;}
	public String getParentSchema(){ return parentSchema; }
	/**
	 * aclDO has no setter, so only the full constructor supplies it; after the default constructor
	 * this returns null.
	 */
	public UACLDO getACLDO(){ return aclDO;}

	 private String policy;
 	private int realmOrder;
 	private String realmType;
 	private String realmStatic;
 	private String realm;
 	private String acl;
 	private String aclOwner;
 	private String parentObject;
 	private String parentSchema;
 	
 	/** acl*/
 	private UACLDO aclDO;
}
