/*
 * Serializable Lombok @Data bean that pairs a list of CommonRelationQueryFilterVO entries with a
 * free-form filter string, both exposed through generated accessors.
 */
package com.ixdezo.pai.core.sql.dto.sysDic.v0_1;

import com.ixdezo.pai.core.vo.CommonRelationQueryFilterVO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class SysDicCustomF04SQL01IM01 implements Serializable
{

    private static final long serialVersionUID = 3624232156086426920L;

    private List<CommonRelationQueryFilterVO> fields;

    private String filter; // 过滤条件
}
