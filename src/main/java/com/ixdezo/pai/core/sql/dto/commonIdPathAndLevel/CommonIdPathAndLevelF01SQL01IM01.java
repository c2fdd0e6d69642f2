package com.ixdezo.pai.core.sql.dto.commonIdPathAndLevel;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data // inject getter&setter
@ToString // override toString functionality
@EqualsAndHashCode // override equal function
public class CommonIdPathAndLevelF01SQL01IM01 implements Serializable {
	private static final long serialVersionUID = -2768408676984081074L;

	private String relationId; // '関係性 ID（例：[4] A.Gを[1] A.A_01のa_id）'
	/**
	 * Stays null when unset, and unboxing null to int throws; nothing here limits it to 0–3.
	 */
	private Integer relationType; // '関係タイプ　0：直接リレーション、1：単方向推移律リレーション、2：双方推移律リレーション、3：任意リレーション',
	private String mappingType; // 'mappingTable　or　mappingPath',

}
