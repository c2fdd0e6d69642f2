/*
 * Input holder for the relation logical id value used in a query, with Lombok-generated accessors
 * and equality.
 */
package com.ixdezo.pai.core.sql.dto.commonRelationQueryBottom;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonRelationQueryBottomSQL01IM01 implements Serializable {

    private static final long serialVersionUID = -7259947448595834698L;

    /**
     * 要进行查询的关系的逻辑id
     */
    private String  relIds;

}
