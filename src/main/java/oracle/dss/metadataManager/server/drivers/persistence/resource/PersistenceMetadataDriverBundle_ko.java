/*
 * Supplies the Korean text of the persistence driver's error messages through the standard
 * ResourceBundle mechanism. Seventeen string keys, each published as a public constant, are paired
 * with a message in sMessages. getContents hands that table to ListResourceBundle, which turns it
 * into its lookup map. A caller passes one of the key constants to getString on the bundle loaded
 * for a Korean locale.
 */
package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its name, which is the base name plus the _ko
 * suffix, so the name must keep that form.
 */
public class PersistenceMetadataDriverBundle_ko extends ListResourceBundle 
{
	// 레퍼런스 Id로 사용할 수 있는 상수.
  	public final static String EXC_NO_USR_OBJ 			= "10800";
   public final static String EXC_SETMDOBJ_ERR 			= "10801";
  	public final static String EXC_REMOVEMDOBJ_ERR 		= "10802";
  	public final static String EXC_GETMDOBJ_ERR			= "10803";
  	public final static String EXC_NOT_FOLDER		 		= "10804";
   public final static String EXC_COPY_ERR 				= "10805"; 
   public final static String EXC_MOVE_ERR 				= "10806"; 
   public final static String EXC_ADDENTRIES_ERR		= "10807"; 
   public final static String EXC_REMOVEENTRIES_ERR	= "10808"; 
   public final static String EXC_ENTRIES_ERR			= "10809";
   public final static String EXC_GETUSERS_ERR			= "10810";
   public final static String EXC_FOLDER_NOT_FOUND_ERR	= "10811";
  	public final static String EXC_ROOT_NOT_FOLDER_ERR	= "10812";
  	public final static String EXC_GETPRIV_ERR			= "10813";
   public final static String EXC_GETATTR_ERR			= "10814";
   public final static String EXC_GETUSROBJ_ERR  		= "10815";
   public final static String EXC_REFRESH_ERR  			= "10816";

   // 메시지들. 
   static final Object sMessages[][] = 
   {
		{ EXC_NO_USR_OBJ,			"UserObject를 찾을 수 없거나 UserObject가 비어 있습니다." },
		{ EXC_SETMDOBJ_ERR, 		"MDObject를 저장하는 중 오류가 발생했습니다." }, 
		{ EXC_REMOVEMDOBJ_ERR,		"MDObject를 제거하는 중 오류가 발생했습니다." }, 
		{ EXC_GETMDOBJ_ERR,			"MDObject를 검색하는 중 오류가 발생했습니다." }, 
		{ EXC_NOT_FOLDER,  			"비 폴더 객체에서 작업을 수행할 수 없습니다." },
		{ EXC_COPY_ERR,   			"MDObject를 다른 폴더로 복사하는 중 오류가 발생했습니다." },
		{ EXC_MOVE_ERR,   			"MDObject를 다른 폴더로 이동하는 중 오류가 발생했습니다." },
      	{ EXC_ADDENTRIES_ERR,		"ACL 항목을 추가하는 중 오류가 발생했습니다." },
      	{ EXC_REMOVEENTRIES_ERR, 	"ACL 항목을 제거하는 중 오류가 발생했습니다." },
     	{ EXC_ENTRIES_ERR		,	"ACL 항목을 검색하는 중 오류가 발생했습니다." },
      	{ EXC_GETUSERS_ERR		, 	"모든 사용자를 검색하는 중 오류가 발생했습니다." },
     	{ EXC_FOLDER_NOT_FOUND_ERR,	"컨텍스트를 검색하는 중 오류가 발생했습니다." },
      	{ EXC_ROOT_NOT_FOLDER_ERR, 	"루트 이름이 폴더 객체로 바인드되지 않았습니다." },
      	{ EXC_GETPRIV_ERR			, "사용자의 권한을 검색하는 중 오류가 발생했습니다." },
      	{ EXC_GETATTR_ERR		  	, "객체의 속성을 검색하는 중 오류가 발생했습니다." },
      	{ EXC_GETUSROBJ_ERR		  	, "지속 가능한 객체를 로드하는 중 오류가 발생했습니다." },
		{ EXC_REFRESH_ERR			, "새로 고침 작업을 수행하는 중 오류가 발생했습니다." }
	};

    @Override
    protected Object[][] getContents() 
    {
        // ListResourceBundle reads this table once, on the first lookup, and copies each row into
        // a map; a null key or message throws NullPointerException at that point.
        return sMessages;
    }
}
