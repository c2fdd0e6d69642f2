/*
 * Bundles a relation query's parameters: aId and bId, level, recursion and depth numbers, a filter
 * string, and three lists of CommonRelationQueryFilterVO.
 */
package com.ixdezo.pai.core.sql.dto.commonRelationQuery;

import com.ixdezo.pai.core.vo.CommonRelationQueryFilterVO;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;

/** commonRelationQuery IM 转换数据实体 通用关系服务 关系查询 */
@Data
public class CommonRelationQuerySQL01IM01 implements Serializable {
    private static final long serialVersionUID = -7259947448595834698L;

    private String bId;
    private String aId;
    /**
     * These are boxed Integer fields, so level, recursion and depth stay null rather than zero
     * until they are set.
     */
    private Integer level;
    private ArrayList<CommonRelationQueryFilterVO> objFields;
    private ArrayList<CommonRelationQueryFilterVO> relFields;
    private ArrayList<CommonRelationQueryFilterVO> relExtFields;
    private String filter;
    private Integer recursion;
    private Integer depth;
}
