/*
 * Response DTO returned when checking whether an object may be edited; it declares no fields of
 * its own, so all its content comes from the inherited service response base.
 */
package com.ixdezo.pai.core.blogic.dto.commonObject;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * CommonObjectF06RespM01 在编辑对象的时候需要判断是否能编辑的RespDTO
 */
@ApiModel(description="在编辑对象的时候需要判断是否能编辑的RespDTO")
@Data
@Setter
@Getter
public class CommonObjectF06RespM01 extends ServiceResponseBase implements Serializable {


	private static final long serialVersionUID = -294377745413475336L;

}
