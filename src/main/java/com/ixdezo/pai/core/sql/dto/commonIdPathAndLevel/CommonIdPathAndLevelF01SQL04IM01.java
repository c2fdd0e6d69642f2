package com.ixdezo.pai.core.sql.dto.commonIdPathAndLevel;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data // inject getter&setter
@ToString // override toString functionality
@EqualsAndHashCode // override equal function
public class CommonIdPathAndLevelF01SQL04IM01 implements Serializable {
	/**
	 * Changing this value stops previously serialized instances of this class from deserializing.
	 */
	private static final long serialVersionUID = -2768408676984081074L;

	private String tableName; // '子テーブル名',
	private String aId; // '親ID',

}
