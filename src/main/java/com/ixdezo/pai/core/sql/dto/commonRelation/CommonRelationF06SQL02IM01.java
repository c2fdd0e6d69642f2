/*
 * Input for changing a relation's lock: the relation id, the locker and the status (1 normal, 2
 * locking, 3 publishing). Inherited audit fields are left out of Lombok equality.
 */
package com.ixdezo.pai.core.sql.dto.commonRelation;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@EqualsAndHashCode(callSuper = false)
@Data
public class CommonRelationF06SQL02IM01 extends SqlAuditBaseDto implements Serializable {
    private static final long serialVersionUID = -294377745413475336L;

    /** 关系id */
    private String relationId;

    /** 锁定者 */
    private String locker;

    /** 状态；1--正常；2--锁定中；3--发布中 */
    private Byte status;

}
