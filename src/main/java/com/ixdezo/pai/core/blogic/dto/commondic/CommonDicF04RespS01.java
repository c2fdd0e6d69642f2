/*
 * Describes one dictionary row in the response list. It repeats the request's entry fields but
 * drops the created, modified and isDel fields.
 */
package com.ixdezo.pai.core.blogic.dto.commondic;

import com.ixdezo.pai.core.sql.dto.SqlOutputBaseDto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Inherited SqlOutputBaseDto state is left out of equals and hashCode, so rows compare by the
 * fields declared here alone.
 */
@EqualsAndHashCode(callSuper=false)
@Data
public class CommonDicF04RespS01 extends SqlOutputBaseDto implements Serializable{  
	
	private static final long serialVersionUID = -2768408676984081074L;

	private String dicId;
	private String dicNm;
	private String pid;
	private Integer level;
	private String ni; 
	private String idPath;
	private java.math.BigDecimal orderIndex;
	private String jsonInfo;
	private String vstr1;
	private String vstr2;
}
