package oracle.olap.awm.dataobject.olapi;

import java.util.ArrayList;

import oracle.sql.TIMESTAMP;

/**
 * The class contains information of a DSP.
 */
public class UDSPDO extends UModelDO{
	private String 	name;		// DSP name
	private TIMESTAMP createTime;	// DSP create time
	private TIMESTAMP modifyTime;	// latst DSP modified time
	private String description;	    // DSP description
    private ArrayList<URealmDO> realmDOs;
    private UInstanceSetDO instanceSetDO;
    
    /**
     * Leaves every field null, so getRealmDOs and getInstanceSetDO return null until set.
     */
    public UDSPDO() {
        
    }
    
    /**
     * The realm list is stored as passed, not copied, so later changes by the caller show up here.
     * The instance set is not set by this constructor.
     */
    public UDSPDO(String name, TIMESTAMP createTime, TIMESTAMP modifyTime, 
                    String description, ArrayList<URealmDO> realmDOs) {
        this.name = name;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.description = description;
        this.realmDOs = realmDOs;
    }
    
	/**
	 * @param name The name of a DSP.
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return name The name of a DSP.
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param createTime The createTime of a DSP.
	 */
	public void setCreateTime(TIMESTAMP createTime) {
		this.createTime = createTime;
	}
	/**
	 * @return createTime The createTime of a DSP.
	 */
	public TIMESTAMP getCreateTime() {
		return createTime;
	}
	/**
	 * @param modifyTime The modifyTime of a DSP.
	 */
	public void setModifyTime(TIMESTAMP modifyTime) {
		this.modifyTime = modifyTime;
	}
	/**
	 * @return modifyTime The modifyTime of a DSP.
	 */
	public TIMESTAMP getModifyTime() {
		return modifyTime;
	}
	/**
	 * @param description The description of a DSP.
	 */
	public void setdescription(String description) {
		this.description = description;
	}
	/**
	 * @return description The description of a DSP.
	 */
	public String getdescription() {
		return description;
	}
    
	/**
	 * @param instanceSetDO The instanceSetDO of a DSP.
	 */
	public void setInstanceSetDO(UInstanceSetDO instanceSetDO) {
		this.instanceSetDO = instanceSetDO;
	}
	/**
	 * @return instanceSetDO The instanceSetDO of a DSP.
	 */
	public UInstanceSetDO getInstanceSetDO() {
		return instanceSetDO;
	}
    
	/**
	 * @param realmDOs The realmDOs of a DSP.
	 */
	public void setRealmDOs(ArrayList<URealmDO> realmDOs) {
		this.realmDOs = realmDOs;
	}
	/**
	 * @return realmDOs The realmDOs of a DSP.
	 */
	public ArrayList<URealmDO> getRealmDOs() {
		// Returns the stored list itself, so changes to it change this DSP's realms.
		return realmDOs;
	}
}
