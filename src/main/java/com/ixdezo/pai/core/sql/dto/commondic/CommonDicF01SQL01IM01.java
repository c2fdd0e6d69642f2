/*
 * Input for one dictionary tree node: its id, name, parent id, level, tree path, sort number,
 * extra info text and two remark strings, plus the fields inherited from the audit base type.
 */
package com.ixdezo.pai.core.sql.dto.commondic;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Because callSuper is false, equals and hashCode compare only the fields declared here, so two
 * nodes that differ only in audit fields are equal; orderIndex goes through BigDecimal.equals, so
 * 1.0 and 1.00 count as different.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CommonDicF01SQL01IM01 extends SqlAuditBaseDto implements Serializable {

    private static final long serialVersionUID = -2768408676984081074L;
    /**
     * 字典id
     */
    private String         dicId;

    /**
     * 字典名称
     */
    private String         dicNm;

    /**
     * 父节点
     */
    private String         pid;

    /**
     * 层级
     */
    private Integer        level;

    /**
     * 节点id
     */
    private String         ni;

    /**
     * 树形path
     */
    private String         idPath;

    /**
     * 排序号
     */
    private BigDecimal     orderIndex;

    /**
     * 字典附加信息
     */
    private String         jsonInfo;

    /**
     * 备注1
     */
    private String         vstr1;

    /**
     * 备注2
     */
    private String         vstr2;



}
