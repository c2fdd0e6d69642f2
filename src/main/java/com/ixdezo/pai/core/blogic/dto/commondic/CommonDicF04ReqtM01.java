/*
 * Holds the fields of one dictionary entry as a serializable request object. Lombok @Data
 * generates getters, setters, equals, hashCode and toString from every field below.
 */
package com.ixdezo.pai.core.blogic.dto.commondic;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data 
public class CommonDicF04ReqtM01 implements Serializable{

	private static final long serialVersionUID = -2768408676984081074L;
	private String dicId;
	private String dicNm;
	private String pid;
	private Integer level;
	private String ni;
	private String createdBy;
	private Date createdDate;
	private String lastModifiedBy;
	private Date lastModifiedDate;
	private Integer isDel;
	private String idPath;
	/**
	 * Written fully qualified even though BigDecimal is imported; both name the same class.
	 */
	private java.math.BigDecimal orderIndex;
	private String jsonInfo;
	private String vstr1;
	private String vstr2;
}
