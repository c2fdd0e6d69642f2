/*
 * Carries one relationExceptionalId as SQL input, plus fields inherited from SqlAuditBaseDto;
 * Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.ixdezo.pai.core.sql.dto.commonRelationExceptional;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;
import lombok.Data;

import java.io.Serializable;

/** commonRelationExceptional IM 转换数据实体 通用关系服务 */
@Data
public class CommonRelationExceptionalF10SQL01IM01 extends SqlAuditBaseDto implements Serializable {
    private static final long serialVersionUID = -294377745413475336L;

    private String relationExceptionalId;
}
