/*
 * Describes one extended-attribute record for a response: the table and object it belongs to, a
 * description, a version number and the list of returned field names. It extends
 * ServiceResponseBase, but equals, hashCode and toString use only the five fields declared here,
 * read through their getters, so inherited state never affects them. Equality checks the fields in
 * declaration order, stops at the first mismatch and treats two nulls as equal.
 */
package com.ixdezo.pai.core.blogic.dto.commonAttr;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@ApiModel(description = "获取扩展属性列表的输出dto")
public class CommonAttrRespM01 extends ServiceResponseBase implements Serializable{
	
	private static final long serialVersionUID = -294377745413475336L;

	@ApiModelProperty("表名")
	private String tableName;
	
	@ApiModelProperty("对象名")
	private String objectName;
	
	@ApiModelProperty("描述")
	private String objectDesc;
	
	@ApiModelProperty("版本号")
	private BigDecimal ver;
	
	@ApiModelProperty("返回的字段结合")
	private List<String> attrs;

	public String getTableName() {
		return tableName;
	}

	public String getObjectName() {
		return objectName;
	}

	public String getObjectDesc() {
		return objectDesc;
	}

	public BigDecimal getVer() {
		return ver;
	}

	public List<String> getAttrs() {
		return attrs;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public void setObjectDesc(String objectDesc) {
		this.objectDesc = objectDesc;
	}

	public void setVer(BigDecimal ver) {
		this.ver = ver;
	}

	public void setAttrs(List<String> attrs) {
		this.attrs = attrs;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof CommonAttrRespM01))
			return false;
		CommonAttrRespM01 other = (CommonAttrRespM01) o;
		// Asking the other object's canEqual lets a subclass that overrides it refuse to equal
		// this class, so a.equals(b) and b.equals(a) stay in agreement.
		if (!other.canEqual((Object) this))
			return false;
		Object this$tableName = getTableName(), other$tableName = other.getTableName();
		if ((this$tableName == null) ? (other$tableName != null) : !this$tableName.equals(other$tableName))
			return false;
		Object this$objectName = getObjectName(), other$objectName = other.getObjectName();
		if ((this$objectName == null) ? (other$objectName != null) : !this$objectName.equals(other$objectName))
			return false;
		Object this$objectDesc = getObjectDesc(), other$objectDesc = other.getObjectDesc();
		if ((this$objectDesc == null) ? (other$objectDesc != null) : !this$objectDesc.equals(other$objectDesc))
			return false;
		Object this$ver = getVer(), other$ver = other.getVer();
		if ((this$ver == null) ? (other$ver != null) : !this$ver.equals(other$ver))
			return false;
		Object this$attrs = getAttrs(), other$attrs = other.getAttrs();
		return !((this$attrs == null) ? (other$attrs != null) : !this$attrs.equals(other$attrs));
	}

	protected boolean canEqual(Object other) {
		return other instanceof CommonAttrRespM01;
	}

	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $tableName = getTableName();
		// Each step multiplies the running result by 59 and adds the field's hash, or 43 for null.
		// With every field null this gives 1*59+43 = 102, then 102*59+43 = 6061, and so on; int
		// overflow wraps silently.
		result = result * 59 + (($tableName == null) ? 43 : $tableName.hashCode());
		Object $objectName = getObjectName();
		result = result * 59 + (($objectName == null) ? 43 : $objectName.hashCode());
		Object $objectDesc = getObjectDesc();
		result = result * 59 + (($objectDesc == null) ? 43 : $objectDesc.hashCode());
		Object $ver = getVer();
		result = result * 59 + (($ver == null) ? 43 : $ver.hashCode());
		Object $attrs = getAttrs();
		result = result * 59 + (($attrs == null) ? 43 : $attrs.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Values are read through the getters, so a subclass that overrides a getter changes this
		// text too.
		return "CommonAttrRespM01(tableName=" + getTableName() + ", objectName=" + getObjectName() + ", objectDesc="
				+ getObjectDesc() + ", ver=" + getVer() + ", attrs=" + getAttrs() + ")";
	}
	
}
