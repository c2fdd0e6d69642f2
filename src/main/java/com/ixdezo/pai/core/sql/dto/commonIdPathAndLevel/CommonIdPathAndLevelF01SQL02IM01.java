package com.ixdezo.pai.core.sql.dto.commonIdPathAndLevel;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data // inject getter&setter
@ToString // override toString functionality
@EqualsAndHashCode // override equal function
public class CommonIdPathAndLevelF01SQL02IM01 implements Serializable {
	private static final long serialVersionUID = -2768408676984081074L;

	/**
	 * Lombok names the accessors getAId/setAId and getBId/setBId; bean introspection reads these
	 * properties as AId and BId.
	 */
	private String aId; // 'Bの見出し側A識別子',
	private String idPath; // 'Bの見出しif1からif10までのパス',
	private String bId; // 'A.B_IDカラム値を格納する',
	private String originalBId; // 'オリジナルbId',
	private String originalIdPath; // 'オリジナルbIdPath',

}
