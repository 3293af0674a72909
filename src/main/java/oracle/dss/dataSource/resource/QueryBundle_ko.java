/*
 * Supplies Korean text for the query and OLAP error messages as a ListResourceBundle. Each row
 * pairs an English lookup key with a message that begins with its BIB error code, and the library
 * reads the rows through getContents when the bundle is first queried.
 */
package oracle.dss.dataSource.resource;

import java.util.ListResourceBundle;

/**
 * The _ko suffix is the locale part that ResourceBundle.getBundle appends to a base name when it
 * searches for a bundle class. A key not found here is looked up in the parent bundle, and
 * getString throws MissingResourceException if no bundle in the chain holds it.
 */
public class QueryBundle_ko extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once, on the first lookup, and caches the rows in a map; it
   * hands back the same static array every time rather than a copy.
   */
  protected Object[][] getContents()
  {
    return resources;
  }

  /**
   * Keys must match exactly, trailing spaces included: "submit failed: " finds BIB-9525, but
   * "submit failed:" does not. Numbered placeholders such as {0} come back unchanged and are
   * filled only if the caller formats the string. The key "Could not commit OLAPI transaction"
   * occurs twice, and the later row (BIB-9528) overwrites the earlier one when the map is built.
   */
  static final Object[][] resources = {
    { "Could not invoke evaluator", "BIB-9505 다음 평가자 호출 불가: {0}." },
    { "MetadataManager not set", "BIB-9506 MetaDataManager가 설정되지 않았습니다." },
    { "No dimension source found for ", "BIB-9507 {0}에 대한 차원 소스를 찾을 수 없습니다." },
    { "OLAP service could not read cursor", "BIB-9508 Oracle OLAP은 커서를 읽을 수 없습니다." },
    { "OLAP service did not create cursor", "BIB-9509 Oracle OLAP은 커서를 생성하지 않았습니다." },
    { "OLAP source definition is not valid", "BIB-9510 OLAP 소스 대상이 부적합합니다." },
    { "Illegal pivot operation", "BIB-9511 잘못된 피벗 작업입니다." },
    { "Illegal swap operation", "BIB-9512 잘못된 교체 작업입니다." },
    { "Illegal swapEdges operation", "BIB-9513 잘못된 교체 모서리 작업입니다." },
    { "Invalid dimension in findSelection", "BIB-9514 findSelection에 부적합한 차원이 있습니다." },
    { "No query defined", "BIB-9515 정의된 질의가 없습니다." },
    { "Invalid measure specified", "BIB-9516 부적합한 측정 단위가 지정됨: {0}." },
    { "Could not undo: can't go back to null query", "BIB-9517 실행을 취소할 수 없음: 널 질의에 반환할 수 없습니다." },
    { "Could not set state: can't go back to null query", "BIB-9518 상태를 설정할 수 없음: 널 질의에 반환할 수 없습니다." },
    { "Could not redo: can't go back to null query", "BIB-9519 재실행할 수 없음: 널 질의에 반환할 수 없습니다." },
    { "Invalid saved DataSource state", "BIB-9520 부적합한 저장된 데이터 소스 상태입니다." },
    { "Could not commit OLAPI transaction",  "BIB-9522 OLAP 트랜잭션을 커밋할 수 없습니다."  },
    { "Could not find property", "BIB-9523 속성을 찾을 수 없습니다." },
    { "No measures found in database", "BIB-9524 데이터베이스에서 측정 단위를 찾을 수 없습니다." },
    { "submit failed: ", "BIB-9525 제출을 실패함: {0}." },
    { "Invalid datatype", "BIB-9550 데이터 유형이 부적합합니다." },
    { "commit failed: ", "BIB-9526 커밋을 실패함: {0}." },
    { "Could not prepare OLAPI transaction",  "BIB-9527 OLAP 트랜잭션을 준비할 수 없습니다."  },
    { "Could not commit OLAPI transaction",  "BIB-9528 OLAP 트랜잭션을 커밋할 수 없습니다."  },
    { "The OLAPI transaction is inactive",  "BIB-9529 OLAP 트랜잭션이 비활성 상태입니다."  },
    { "The OLAPI transaction was not prepared",  "BIB-9530 OLAP 트랜잭션이 준비되지 않았습니다."  },
    { "Invalid hierarchy specified", "BIB-9531 부적합한 계층이 지정됨: {0}." },
    { "Invalid dimension specified", "BIB-9532 부적합한 차원이 지정됨: {0}." },
    { "Invalid level specified", "BIB-9533 부적합한 레벨이 지정됨: {0}." },
    { "Invalid member specified", "BIB-9534 부적합한 요소가 지정됨: {0}." },
    { "Invalid metadata specified", "BIB-9535 부적합한 메타 데이터가 지정되었습니다." },
    { "Illegal layout", "BIB-9536 잘못된 레이아웃이 지정됨" },
    { "MetadataManager could not load persistable object", "BIB-9537 MetaDataManager는 지속 가능 개체를 로드할 수 없습니다." },
    { "OLAP service interrupted", "BIB-9538 데이터베이스 호출이 중단되었습니다." },
    { "Illegal asymmetric selection applied", "BIB-9539 레이아웃과 일치하지 않는 비대칭 선택 사항이 적용되었습니다." },
    { "Cannot aggregate non-numeric measure.", "BIB-9542 숫자가 아닌 측정 단위를 집계할 수 없습니다." },
    { "Feature not supported in this version of Oracle OLAP.", "BIB-9543 이 버전의 Oracle OLAP에서 지원되지 않는 기능입니다." },
    { "A time dimension is missing end date attribute information.", "BIB-9544 시간 차원에 종료 날짜 속성 정보가 누락되었습니다." },
    { "A time dimension is missing time span attribute information.", "BIB-9545 시간 차원에 시간 간격 속성 정보가 누락되었습니다." },
    { "Possible asymmetric selection improperly missing QDR dimension without VARIES member type.", "BIB-9546 비대칭 선택 사항의 QDR에 VARIES 요소 유형 없이 차원이 누락되었을 수 있습니다." },
    { "A Selection step could not be processed because it may be missing level information.", "BIB-9547 선택 단계에 레벨 정보가 누락되었을 수 있으므로 처리할 수 없음: {0}, {1}" },
    { "The Query could not be loaded because it may be missing level information.", "BIB-9548 질의에 레벨 정보가 누락되었을 수 있으므로 실행할 수 없습니다." },
    { "The loaded query has had missing level information inserted.  You may wish to re-save this query and its associated calculations and saved selections.", "BIB-9549 질의에 삽입된 레벨 정보가 누락되었습니다. 질의, 연관된 계산 및 저장된 선택 사항을 다시 저장하려고 했을 수 있음: {0}" },
  };
}
