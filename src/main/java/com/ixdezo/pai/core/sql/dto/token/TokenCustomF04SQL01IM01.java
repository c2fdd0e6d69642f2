/*
 * Serializable Lombok @Data bean that pairs a list of CommonRelationQueryFilterVO entries with a
 * free-form filter string, both exposed through generated accessors.
 */
package com.ixdezo.pai.core.sql.dto.token;

import com.ixdezo.pai.core.vo.CommonRelationQueryFilterVO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class TokenCustomF04SQL01IM01 implements Serializable {

    private static final long serialVersionUID = -1021706534205061349L;

    private List<CommonRelationQueryFilterVO> fields;

    private String filter; // 过滤条件
}
