/*
 * Input that carries only a dictionary id, plus the inherited audit fields.
 */
package com.ixdezo.pai.core.sql.dto.commondic;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * equals and hashCode skip the inherited audit fields, so two instances compare by dicId alone.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CommonDicF02SQL01IM01 extends SqlAuditBaseDto implements Serializable {

    private static final long serialVersionUID = -2768408676984081074L;
    /**
     * 字典id
     */
    private String         dicId;

}
