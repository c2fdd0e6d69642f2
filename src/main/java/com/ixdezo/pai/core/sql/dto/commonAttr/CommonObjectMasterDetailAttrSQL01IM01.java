/*
 * Input for the master-detail attribute query, keyed only by the master object's id.
 */
package com.ixdezo.pai.core.sql.dto.commonAttr;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonObjectMasterDetailAttrSQL01IM01 implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 主对象ID */
    private String objectId;
}
