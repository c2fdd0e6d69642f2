/*
 * Output row carrying an object's delete flag, owner, status (1 normal, 2 locked, 3 publishing)
 * and current locker.
 */
package com.ixdezo.pai.core.sql.dto.commonObject;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonObjectF06SQL01OM01 implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 删除标志 */
    private Byte isDel;

    /** 拥有者 */
    private String owner;

    /** 状态：1--正常，2--锁定，3--发布中 */
    private Byte status;

    /** 锁定者 */
    private String locker;
}
