package com.ixdezo.pai.core.sql.dto.commonIdPathAndLevel;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data // inject getter&setter
@ToString // override toString functionality
@EqualsAndHashCode // override equal function
public class CommonIdPathAndLevelF01SQL01OM01 implements Serializable {
	private static final long serialVersionUID = -2768408676984081074L;

	private String objectAId; // 'オブジェクトA識別子',
	private String objectBId; // 'オブジェクトB識別子',
	private String tableName; // '明細テーブル名'

}
