/*
 * Input holder for a single relation logical id, with Lombok generating accessors, equality and
 * toString.
 */
package com.ixdezo.pai.core.sql.dto.commonRelationQueryBottom;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonObjRelSameSaveSQL01IM01 implements Serializable {

    private static final long serialVersionUID = -7259947448595834698L;

    /**
     * 关系逻辑id
     */
    private String relId;

}
