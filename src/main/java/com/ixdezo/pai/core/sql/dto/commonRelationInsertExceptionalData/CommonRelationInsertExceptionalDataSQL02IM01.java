/*
 * Second SQL input for adding exceptional data, holding bId and aId plus fields inherited from
 * SqlAuditBaseDto.
 */
package com.ixdezo.pai.core.sql.dto.commonRelationInsertExceptionalData;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;
import lombok.Data;

import java.io.Serializable;

/** commonRelationInsertExceptionalData 转换数据实体 通用关系服务 新增异常数据 */
@Data
public class CommonRelationInsertExceptionalDataSQL02IM01 extends SqlAuditBaseDto implements Serializable {
    private static final long serialVersionUID = -7259947448595834698L;

    /**
     * Lombok's generated equals and hashCode compare only bId and aId and ignore the inherited
     * fields.
     */
    private String bId;
    private String aId;
}
