/*
 * Output row with a relation exception's delete flag, owner, status (1 normal, 2 locking, 3
 * publishing) and current locker.
 */
package com.ixdezo.pai.core.sql.dto.commonRelationExceptional;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonRelationExceptionalF06SQL01OM01 implements Serializable {
    private static final long serialVersionUID = -294377745413475336L;

    /** 是否删除 */
    private Byte isDel;

    /** 拥有者 */
    private String owner;

    /** 状态；1--正常；2--锁定中；3--发布中 */
    private Byte status;

    /** 锁定者 */
    private String locker;

}
