/*
 * Groups a relation ID, an application ID and two table names on top of the fields inherited from
 * SqlAuditBaseDto.
 */
package com.ixdezo.pai.core.sql.dto.commonRelationExceptional;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * With callSuper = false, equals and hashCode compare only these four fields and ignore anything
 * inherited from SqlAuditBaseDto.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class CommonRelationExceptionalF07SQL02IM01 extends SqlAuditBaseDto implements Serializable {

    private static final long serialVersionUID = -294377745413475336L;
    /**
     * 関係ID
     */
    private String relationId;
    /**
     * アプリケーションID
     */
    private String aId;
    /**
     * 関係テーブル名
     */
    private String relationTableName;
    /**
     * 例外関系表名
     */
    private String relationExceptionalTableName;
}
