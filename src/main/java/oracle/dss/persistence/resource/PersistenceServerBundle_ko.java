/*
 * Supplies Korean text for numbered persistence and administration messages, keyed by five-digit
 * code strings, and formats those messages into coded lines. The public constants name each code.
 * The two-dimensional table pairs each code with a Korean pattern whose {n} slots MessageFormat
 * fills. getResourceString looks up a pattern by code, fills its slots from the caller's array,
 * then prefixes the result with the product code and the message number. The ResourceBundle
 * machinery reads the table through getContents on the first key lookup, so the static table must
 * be fully built by class initialization.
 */
package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass whose name adds "_ko" to a base name, this is the bundle
 * ResourceBundle.getBundle resolves for Korean locales. Keys missing here are looked up in
 * whatever parent bundle getBundle assigned, if any.
 */
public class PersistenceServerBundle_ko extends ListResourceBundle{

	/**
	 * Codes in the 141xx range cover naming, permission, search and storage-manager failures. Each
	 * value is both the key under which the table stores the pattern and the number printed in
	 * front of the message, so changing a value changes both the lookup and the visible code. The
	 * numbers are not contiguous (14101 and 14103 to 14109 are absent), so check a new code
	 * against every existing one rather than counting on from the last.
	 */
	public static final String EXC_INVALID_ATTRS               = "14100";
	public static final String EXC_NO_PERMISSION               = "14102";
	public static final String EXC_NAME_ALREADY_BOUND          = "14110";
	public static final String EXC_NAME_NOT_FOUND              = "14111";
	public static final String EXC_INVALID_SEARCH_FILTER       = "14120";
	public static final String EXC_INVALID_SEARCH_CONTROL      = "14121";
	public static final String EXC_SM_CREATE                   = "14122";

	/**
	 * Codes from 14400 upward serve the command-line cleanup, export, import, install and upgrade
	 * tools and their argument checks. ERR_EVAL_ARGUMENT_MISMATCH takes two arguments: the count
	 * given as {0} and the count expected as {1}.
	 */
	public static final String INF_CLEANUP_USAGE            = "14400";
	public static final String ERR_CLEANUP_FOLDER_NOT_FOUND = "14401";
	public static final String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND = "14402";
	public static final String INF_CLEANUP_LOADED_SM        = "14403";
	public static final String ERR_EVAL_INVALID_OPTION      = "14404";
	public static final String ERR_EVAL_OPTION_ARGUMENT     = "14405";
	public static final String ERR_EVAL_MISSING_PARAM       = "14406";
	public static final String ERR_EVAL_ARGUMENT_MISMATCH   = "14407";
	public static final String INF_EXPORT_USAGE             = "14408";
	public static final String EXC_EXPORT_CANNOT_OPEN_FILE  = "14409";
	public static final String EXC_EXPORT_ENCODING_NOT_SUPPORTED = "14410";
	public static final String EXC_EXPORT_FOLDER_NOT_FOUND       = "14411";
	public static final String EXC_EXPORT_NO_ACCESS              = "14412";
	public static final String ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND = "14413";
	public static final String ERR_EXPORT_PARENT_NO_MATCH           = "14414";
	public static final String ERR_EXPORT_AGGREGATE_EMPTY           = "14415";
	public static final String ERR_EXPORT_RETRIEVE_ATTRS            = "14416";
	public static final String ERR_EXPORT_ACL                       = "14417";
	public static final String INF_EXPORT_LOADED_SM                 = "14418";
	public static final String INF_IMPORT_USAGE                     = "14419";
	/**
	 * Import messages; INF_IMPORT_EVENT_MESSAGE expects the object name as {0} and its type as
	 * {1}, while ERR_IMPORT_IDREF_NOT_FOUND expects the missing reference as {0}.
	 */
	public static final String ERR_IMPORT_ROOT_CLOSE              = "14420";
	public static final String ERR_IMPORT_OPEN_FILE               = "14421";
	public static final String EXC_IMPORT_FOLDER_NOT_FOUND        = "14422";
	public static final String EXC_IMPORT_INIT_PARSER             = "14423";
	public static final String EXC_IMPORT_REMOVE_TEMP_DIR         = "14424";
	public static final String INF_IMPORT_SUPPORT_OBJECTS         = "14425";
	public static final String EXC_IMPORT_LOST_TEMP_DIR           = "14426";
	public static final String ERR_IMPORT_ADD_PERMISSION          = "14427";
	public static final String ERR_IMPORT_FOLDER_CLOSE            = "14428";
	public static final String ERR_IMPORT_IDREF_NOT_FOUND         = "14429";
	public static final String ERR_IMPORT_DATE_PARSE              = "14430";
	public static final String ERR_INIT_SECURITYDRIVER            = "14431";
	/**
	 * 14433 follows 14431 here; no constant in this class uses 14432.
	 */
	public static final String ERR_IMPORT_TEMP_FOLDER_NOT_CREATED = "14433";
	public static final String INF_IMPORT_OPERATION_CANCELLED     = "14434";
	public static final String INF_IMPORT_EVENT_MESSAGE           = "14435";
	public static final String ERR_IMPORT_FOLDER                  = "14436";
	public static final String ERR_IMPORT_FOLDER_IS_OBJECT        = "14437";

	/**
	 * Declared apart from the export group, but its entry sits among the export messages in the
	 * table. Position in the table has no effect on lookup, since keys are matched by value.
	 */
	public static final String ERR_EXPORT_ERROR =   "14438";

	/**
	 * These two stack messages have no slots, so callers can pass an empty array for them.
	 */
	public static final String INF_STACK_NOT_EMPTY = "14439";
	public static final String INF_STACK_EMPTY = "14440";
        /**
         * The entries for 14441 and 14445 carry a {0} slot for the cause text, whereas 14442 and
         * 14453 take no argument; pass the underlying reason only to the former.
         */
        public static final String ERR_CANNOT_CONNECT_TO_CATALOG = "14441";
        public static final String ERR_CANNOT_CONNECT_TO_DB = "14442";
        public static final String INF_INSTALL_USAGE = "14443";
        public static final String INF_UPGRADE_USAGE = "14444";	
        public static final String ERR_CANNOT_CONNECT_TO_DB_REASON = "14445";
        public static final String ERR_CANNOT_LINK_TO_FOLDER = "14446";
        public static final String ERR_NO_TARGET = "14447";
        public static final String ERR_SHORTCUT_NULL_TARGET = "14448";
        public static final String ERR_RETRIEVE_OBJ_IDS = "14449";
        public static final String ERR_NO_JDBC_CONN = "14450";
        public static final String ERR_NOT_A_JDBC_CONN = "14451";
        public static final String ERR_SHORTCUT_NO_PERMISSION = "14452";
        /**
         * These last two constants lack the prefix used by the others but are looked up the same
         * way, by their numeric string value.
         */
        public static final String  CANNOT_CONNECT_TO_DATABASE    = "14453";
        public static final String  PROVIDE_CONNECT_INFO    = "14454";
	

	/**
	 * Returns the shared static table itself rather than a copy. ListResourceBundle reads it once
	 * to build its key map, so a row with a null key or value would make that load fail, and a
	 * repeated key would leave only one of its patterns reachable.
	 */
	public Object[][] getContents()  { return sMessageStrings;  }

	/**
	 * Each row is {code, pattern}. Patterns pass through MessageFormat, so a single quote would
	 * start a quoted section and a literal brace would be read as a slot. The usage texts contain
	 * neither braces nor quotes, so they come out unchanged. The long usage strings are joined
	 * with + at compile time into one constant pattern each.
	 */
	private static final Object[][] sMessageStrings = {

			{ EXC_INVALID_ATTRS                          , "부적합한 속성이 지정되었습니다."                                                                                                                                                                    },
			{ EXC_NO_PERMISSION                          , "사용자는 이 작업을 수행할 권한이 부족합니다."                                                                                                                                                 },
			{ EXC_NAME_ALREADY_BOUND                     , "{0} 이름을 가진 객체가 존재합니다."                                                                                                                                                         },
			{ EXC_NAME_NOT_FOUND                         , "{0} 이름을 가진 객체를 찾을 수 없습니다."                                                                                                                         },
			{ EXC_INVALID_SEARCH_FILTER                  , "지정된 필터가 부적합합니다."                                                                                                                                                     },
			{ EXC_INVALID_SEARCH_CONTROL                 , "부적합한 검색 제어가 지정되었습니다."                                                                                                                           },
			{ EXC_SM_CREATE                              , "지정된 StorageManager를 생성할 수 없습니다."                                 },

			{ INF_CLEANUP_USAGE, "사용법: java oracle.dss.persistence.administration.Cleanup" +
			" -u 사용자 이름" +
			" [-p 비밀번호]" +
			" [-s 서비스 이름 | [-h 호스트 이름 -po 포트 번호 -sid sid]]" +
			" [-j oci8 | thin]" +
			" [-c [jdbc | 파일 | zip | 저장 영역 관리자 클래스]]" +
			" [-o 소유자 필터]" +
			" [-a 응용 프로그램 필터]" +
			" [-d 데이터베이스 필터]" +
			" [-f 폴더 필터]" +
			"[-i 초기 경로명]" +
			" [-z zip 파일]" +
                        " [-lu BI Beans 사용자]"},
            

			{ ERR_CLEANUP_FOLDER_NOT_FOUND               , "정리할 폴더 찾기 불가: {0}."                                                                        },
			{ ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND      , "정리할 폴더 내용을 검색하는 중 오류가 발생했습니다."                                                                                 },
			{ INF_CLEANUP_LOADED_SM                      , "로드된 StorageManager: {0}"                                                                                                                                               },
			{ ERR_EVAL_INVALID_OPTION                    , "부적합한 옵션 [{0}]입니다."                                                                              },
			{ ERR_EVAL_OPTION_ARGUMENT                   , "[{0}] 옵션에 대한 인수가 나와야 합니다."                                                                    },
			{ ERR_EVAL_MISSING_PARAM                     , "누락된 매개변수 [{0}]"                                                                                                                                     },
			{ ERR_EVAL_ARGUMENT_MISMATCH                 , "{0} 인수가 제공됨. {1} 인수가 나와야 합니다."                                                                },

			{ INF_EXPORT_USAGE, "사용법: java oracle.dss.persistence.administration.Export" +
			" -u 사용자 이름" +
			" [-p 비밀번호]" +
			" [-s 서비스 이름 | [-h 호스트 이름 -po 포트 번호 -sid sid]]" +
			" [-j oci8|thin]" +
			" [-c [jdbc | 파일 | zip | 저장 영역 관리자 클래스]" +
			" [-o 소유자 필터]" +
			" [-a 응용 프로그램 필터]" +
			" [-d 데이터베이스 필터]" +
			" [-f 폴더 필터]" +
			" [-v]" +
			" [-i 초기 경로명]" +
			" [-z zip_파일]" +
			" [-x a|n|u|r]" +
			" [-lu BI Beans 사용자]" +
			" ExportFilename [이름1 [이름2 [...]]]"},

			{ EXC_EXPORT_CANNOT_OPEN_FILE                , "익스포트할 파일 열기 불가: {0}."                                                               },
			{ EXC_EXPORT_ENCODING_NOT_SUPPORTED          , "{0} 인코딩이 지원되지 않습니다."                                                                                            },
			{ EXC_EXPORT_FOLDER_NOT_FOUND                , "익스포트할 폴더 찾기 불가: {0}."                                                                 },
			{ EXC_EXPORT_NO_ACCESS                       , "이름이 지정된 객체에 대한 액세스 없음: {0}."                                                            },

			{ ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND       , "익스포트할 폴더 내용을 검색하는 중 오류가 발생했습니다."                                                             },
			{ ERR_EXPORT_PARENT_NO_MATCH                 , "StateAggregate에 오류. 상위 항목이 실제 상위 항목과 일치하지 않음. 하위 항목이 엑스포트되지 않습니다."    },
			{ ERR_EXPORT_AGGREGATE_EMPTY                 , "합계 하위 항목이 비어 있음. 하위 항목이 엑스포트되지 않았습니다."                                                    },
			{ ERR_EXPORT_RETRIEVE_ATTRS                  , "StateAgent 속성을 읽는 중 오류 발생. StateAgent가 엑스포트되지 않았습니다."                             },
			{ ERR_EXPORT_ACL                             , "ACL을 엑스포트하는 중 오류가 발생했습니다."                                                                      },
			{ ERR_EXPORT_ERROR                           , "익스포트 중 오류 발생"                                                                                          },

			{ INF_EXPORT_LOADED_SM                       , "로드된 StorageManager: {0}"                                                                                                                                               },

			{ INF_IMPORT_USAGE, "java oracle.dss.persistence.administration.Import" +
			" -u 사용자 이름" +
			" [-p 비밀번호]" +
			" [-s 서비스 이름 | [-h 호스트 이름 -po 포트 번호 -sid sid]]" +
			" [-j oci8|thin]" +
			" [-c [jdbc | 파일 | zip | 저장 영역 관리자 클래스]]" +
			" [-f 대상 폴더]" +
			" [-v]" +
			" [-i 초기 경로명]" +
			" [-z zip 파일]" +
			" [-x a|n|u|r]" +
			" [-t]" +
			" [-lu BI Beans 사용자]" +
			" [-b] ImportFilename [이름1 [이름2 [...]]]" },

			{ ERR_IMPORT_ROOT_CLOSE                      , "루트 폴더, 시작 폴더 또는 둘 다를 닫는 중 오류가 발생했습니다."                                                    },
			{ ERR_IMPORT_OPEN_FILE                       , "임포트할 파일 열기 불가: {0}."                                                                },
			{ EXC_IMPORT_FOLDER_NOT_FOUND                , "임포트할 폴더 찾기 불가: {0}."                                                             },
			{ EXC_IMPORT_INIT_PARSER                     , "XML 구문 분석기를 초기화하는 중 오류가 발생했습니다."                                                                  },
			{ EXC_IMPORT_REMOVE_TEMP_DIR                 , "임시 디렉토리를 제거할 수 없음. 권한이 부족합니다."                                                        },
			{ INF_IMPORT_SUPPORT_OBJECTS                 , "임포트된 객체에서 필요로 하는 일부 지원 객체는 새로 생성된 다음 폴더에 저장됨: {0}."  },
			{ EXC_IMPORT_LOST_TEMP_DIR                   , "임시 디렉토리는 더 이상 사용할 수 없음"                                                                        },
			{ ERR_IMPORT_ADD_PERMISSION                  , "권한을 추가하는 중 오류가 발생했습니다."                                                                                    },
			{ ERR_IMPORT_FOLDER_CLOSE                    , "폴더를 닫는 중 오류가 발생했습니다."                                                                                               },
			{ ERR_IMPORT_IDREF_NOT_FOUND                 , "IDREF: {0}이(가) 존재하지 않습니다."                                                                },
			{ ERR_IMPORT_DATE_PARSE                      , "날짜 구문 분석 예외 사항이 발생했습니다."                                   },
			{ ERR_INIT_SECURITYDRIVER                    , "보안 드라이버 관리자를 초기화하는 중 오류가 발생했습니다."                                                       },
			{ ERR_IMPORT_TEMP_FOLDER_NOT_CREATED         , "임시 임포트 폴더를 생성할 수 없음"                                                                 },
			{ INF_IMPORT_OPERATION_CANCELLED             , "응용 프로그램이 취소한 작업입니다."                                                             },
			{ INF_IMPORT_EVENT_MESSAGE                   , "이름: {0} 유형: {1}"                                                                     },
			{ ERR_IMPORT_FOLDER                          , "폴더를 임포트하는 중 오류가 발생했습니다."                                                     },
			{ ERR_IMPORT_FOLDER_IS_OBJECT                , "바인딩 문제로 인해 폴더를 임포트하는 중 오류가 발생했습니다."                            },

			{ INF_STACK_NOT_EMPTY                        , "일부 이벤트가 스택에서 제거되지 않았다는 경고"                                                      },
			{ INF_STACK_EMPTY                        , "모든 이벤트가 스택에서 제거되었다는 경고"                                            },
                        { ERR_CANNOT_CONNECT_TO_CATALOG             , "BI Beans 카탈로그에 접속할 수 없습니다. (원인: {0})"                                   },
                        { ERR_CANNOT_CONNECT_TO_DB                  , "데이터베이스에 접속할 수 없습니다."                                                            },
                        { INF_INSTALL_USAGE                         ,"사용법: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence 사용자 이름 비밀번호 [서비스 이름]|[-h 호스트 이름 -po 포트 번호 -sid sid] [-j oci8|thin] [-ts system_tablespace] [-ti index_tablespace] [-ta attributes_tablespace1;a_t2;..;a_tn] [-tc clob_tablespace1;c_t2;..;c_tn] [-v(erbose)]"},
                        { INF_UPGRADE_USAGE                         ,"사용법: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog -u 사용자 이름 -p 비밀번호 [-j oci8|thin] [-s 서비스 이름]|[-h 호스트 이름 -po 포트 번호 -sid sid] [-v(erbose)] [-b backupFileNamePath] [-path fileBasedCatalogPath] [-lu BIUser]"},
                        { ERR_CANNOT_CONNECT_TO_DB_REASON	    , "데이터베이스에 접속할 수 없습니다. (원인: {0})"                                                } ,
                        { ERR_CANNOT_LINK_TO_FOLDER                 , "폴더의 단축키를 생성할 수 없습니다."                                                     } ,
                        { ERR_NO_TARGET                             , "지정된 대상 이름의 단축키를 생성할 수 없습니다."                                         },
                        { ERR_SHORTCUT_NULL_TARGET                  , "단축키가 참조하는 객체를 찾을 수 없습니다."                                                   } ,
                        { ERR_RETRIEVE_OBJ_IDS                      , "GUID(전역 고유 ID)를 생성할 수 없습니다."                                                   } ,
                        { ERR_NO_JDBC_CONN                          , "GUID(전역 고유 ID)를 생성할 JDBC 접속이 없습니다."                                                 } ,
                        { ERR_NOT_A_JDBC_CONN                       , "GUID(전역 고유 ID)를 생성하는 데 부적합한 JDBC 접속입니다."                                             } ,
                        { ERR_SHORTCUT_NO_PERMISSION                , "단축키가 참조하는 객체에 대해 사용자 권한이 부족합니다."                                        },
                        { CANNOT_CONNECT_TO_DATABASE                , "다음 문제로 인해 데이터베이스에 접속할 수 없습니다."                                        },
                        { PROVIDE_CONNECT_INFO                      , "데이터베이스 기반이 아닌 StorageManager 드라이버의 경우 호스트, 포트, SID, 사용자 이름 및 비밀번호와 같은 정보를 제공해야 합니다."}


	};
	/**
	 * Builds the final message in two passes. Example: msgId "14111" with params {"Sales"} first
	 * yields the Korean not-found sentence with Sales in place of {0}, then "BIB-14111: " followed
	 * by that sentence. msgId must be a key in this table or a parent's; otherwise getString
	 * throws MissingResourceException.
	 */
	public String getResourceString(String msgId, Object [] params)
	{
		 // If params has fewer entries than the pattern has slots, or is null, MessageFormat
		 // leaves the unmatched {n} text in place instead of failing; extra entries are ignored.
		 // For the usage and other slot-free messages, the pattern comes back as is.
		 String resString = MessageFormat.format(getString(msgId),params);
		 // The code and the filled message are passed as arguments, not spliced into the outer
		 // pattern, so braces in the Korean text are not parsed a second time. msgId stays a
		 // String, so no digit grouping is applied; an integer 14111 would be printed by
		 // MessageFormat with locale grouping, such as 14,111.
		 return MessageFormat.format(getFormatString(), new Object[] { getProductCode(), msgId, resString });
	}
	
	/**
	 * Package-private and static, so code in this package can read the prefix without a bundle
	 * instance. The returned value becomes argument {0} of the outer format string.
	 */
	static String getProductCode()
	{
		return "BIB";
	}
	
	/**
	 * Pattern for the outer pass: {0} is the product code, {1} the message number and {2} the
	 * filled message. For example, code 14102 gives a line starting "BIB-14102: " followed by the
	 * Korean permission text.
	 */
	static String getFormatString()
	{
		return "{0}-{1}: {2}";
	}
}
