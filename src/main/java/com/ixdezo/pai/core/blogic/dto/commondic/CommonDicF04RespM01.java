/*
 * Serializable response that carries a list of dictionary rows plus paging information, on top of
 * ServiceResponseBase.
 */
package com.ixdezo.pai.core.blogic.dto.commondic;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.bean.ServiceResponseBase;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper=false)
public class CommonDicF04RespM01 extends ServiceResponseBase implements Serializable{ 
	
	private static final long serialVersionUID = -2768408676984081074L;

	/**
	 * Starts as null, so callers must check for null before iterating.
	 */
	private ArrayList<CommonDicF04RespS01> empList= null;
	private PageControllerInfo pageControllerInfo;
}
