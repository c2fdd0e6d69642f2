/*
 * Input for updating an object's lock: the object id, the locker and the new status. Audit fields
 * are inherited from SqlAuditBaseDto, and Lombok equality ignores them.
 */
package com.ixdezo.pai.core.sql.dto.commonObject;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = false)
public class CommonObjectF06SQL02IM01 extends SqlAuditBaseDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 对象ID */
    private String objectId;

    /** 锁定者 */
    private String locker;

    /** 状态 */
    private Byte status;
}
