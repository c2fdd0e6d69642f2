/*
 * Holds one dictionary entry's ten values together with the names of its creator and last
 * modifier, the two matching timestamps and an integer deletion flag. Every field lives in this
 * class, whose only superclass is Object. The setters store each argument as given, including the
 * mutable Date objects, which are kept by reference and not copied. equals, hashCode and toString
 * all cover the full set of fifteen fields in one fixed order. As a result, two instances that
 * hold the same entry data but different audit values are neither equal nor printed alike.
 */
package com.ixdezo.pai.core.sql.dto.commondic;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 函数（F04SQL01）输入参数
 *
 */
public class CommonDicF04SQL01IM01 implements Serializable {
    /**
     * Serialization checks the stream id only together with this class's own name, so the id stays
     * tied to this class. Keeping the id unchanged lets instances serialized earlier still
     * deserialize after compatible field additions.
     */
    private static final long serialVersionUID = -2768408676984081074L;

    /**
     * 字典ID
     */
    private String dicId;

    /**
     * 名称
     */
    private String dicNm;

    /**
     * 父级字典ID
     */
    private String pid;

    /**
     * 层级
     */
    private Integer level;

    /**
     * 字典标识码
     */
    private String ni;

    /**
     * 从属关系字典ID
     */
    private String idPath;

    /**
     * 排序
     */
    private BigDecimal orderIndex;

    /**
     * JSON拓展对象
     */
    private String jsonInfo;

    /**
     * 数值字段1
     */
    private String vstr1;

    /**
     * 数值字段2
     */
    private String vstr2;

    /**
     * 创建人
     */
    private String createdBy;

    /**
     * 创建时间
     */
    private Date createdDate;

    /**
     * 修改人
     */
    private String lastModifiedBy;

    /**
     * 修改时间
     */
    private Date lastModifiedDate;

    /**
     * 软删除标记
     */
    private Integer isDel;


    /**
     * Getter
     *
     * @return
     */
    public String getDicId() {
        return dicId;
    }

    /**
     * Getter
     *
     * @return
     */
    public String getDicNm() {
        return dicNm;
    }

    /**
     * Getter
     *
     * @return
     */
    public String getPid() {
        return pid;
    }

    /**
     * Getter
     *
     * @return
     */
    public Integer getLevel() {
        // The level is boxed, so an unset level comes back as null rather than 0.
        return level;
    }

    /**
     * Getter
     *
     * @return
     */
    public String getNi() {
        return ni;
    }

    /**
     * Getter
     *
     * @return
     */
    public String getIdPath() {
        return idPath;
    }

    /**
     * Getter
     *
     * @return
     */
    public BigDecimal getOrderIndex() {
        return orderIndex;
    }

    /**
     * Getter
     *
     * @return
     */
    public String getJsonInfo() {
        return jsonInfo;
    }

    /**
     * Getter
     *
     * @return
     */
    public String getVstr1() {
        return vstr1;
    }

    /**
     * Getter
     *
     * @return
     */
    public String getVstr2() {
        return vstr2;
    }

    /**
     * Getter
     *
     * @return
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Getter
     *
     * @return
     */
    public Date getCreatedDate() {
        // Returns the stored Date object itself. Calling setTime on the returned Date therefore
        // changes this object's state, its equality and its hash code.
        return createdDate;
    }

    /**
     * Getter
     *
     * @return
     */
    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    /**
     * Getter
     *
     * @return
     */
    public Date getLastModifiedDate() {
        // Also hands out the stored Date reference, with the same sharing as the creation
        // timestamp.
        return lastModifiedDate;
    }

    /**
     * Getter
     *
     * @return
     */
    public Integer getIsDel() {
        // The deletion flag is a boxed Integer, so a flag that was never set reads as null, which
        // is distinct from 0.
        return isDel;
    }

    /**
     * Setter
     */
    public void setDicId(String dicId) {
        this.dicId = dicId;
    }

    /**
     * Setter
     */
    public void setDicNm(String dicNm) {
        this.dicNm = dicNm;
    }

    /**
     * Setter
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Setter
     */
    public void setLevel(Integer level) {
        this.level = level;
    }

    /**
     * Setter
     */
    public void setNi(String ni) {
        this.ni = ni;
    }

    /**
     * Setter
     */
    public void setIdPath(String idPath) {
        this.idPath = idPath;
    }

    /**
     * Setter
     */
    public void setOrderIndex(BigDecimal orderIndex) {
        this.orderIndex = orderIndex;
    }

    /**
     * Setter
     */
    public void setJsonInfo(String jsonInfo) {
        this.jsonInfo = jsonInfo;
    }

    /**
     * Setter
     */
    public void setVstr1(String vstr1) {
        this.vstr1 = vstr1;
    }

    /**
     * Setter
     */
    public void setVstr2(String vstr2) {
        this.vstr2 = vstr2;
    }

    /**
     * Setter
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Setter
     */
    public void setCreatedDate(Date createdDate) {
        // Keeps the caller's Date reference. If the caller later mutates that Date while this
        // object is a HashMap key or a HashSet member, its hash no longer matches the bucket it
        // was stored in, and lookups stop finding it.
        this.createdDate = createdDate;
    }

    /**
     * Setter
     */
    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    /**
     * Setter
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        // Stores the reference as given, with the same sharing as setCreatedDate.
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Setter
     */
    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }


    /**
     * All fifteen fields must match, including creator, modifier, both timestamps and the deletion
     * flag. A record re-read after a later modification therefore compares unequal to an earlier
     * copy.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false at this point.
        if (!(o instanceof CommonDicF04SQL01IM01)) return false;
        final CommonDicF04SQL01IM01 other = (CommonDicF04SQL01IM01) o;
        // The symmetric canEqual test means that a subclass overriding canEqual for its own type
        // is never reported equal to a plain instance, in either direction.
        if (!other.canEqual((Object) this)) return false;
        final Object this$dicId = this.getDicId();
        final Object other$dicId = other.getDicId();
        if (this$dicId == null ? other$dicId != null : !this$dicId.equals(other$dicId)) return false;
        final Object this$dicNm = this.getDicNm();
        final Object other$dicNm = other.getDicNm();
        if (this$dicNm == null ? other$dicNm != null : !this$dicNm.equals(other$dicNm)) return false;
        final Object this$pid = this.getPid();
        final Object other$pid = other.getPid();
        if (this$pid == null ? other$pid != null : !this$pid.equals(other$pid)) return false;
        final Object this$level = this.getLevel();
        final Object other$level = other.getLevel();
        if (this$level == null ? other$level != null : !this$level.equals(other$level)) return false;
        final Object this$ni = this.getNi();
        final Object other$ni = other.getNi();
        if (this$ni == null ? other$ni != null : !this$ni.equals(other$ni)) return false;
        final Object this$idPath = this.getIdPath();
        final Object other$idPath = other.getIdPath();
        if (this$idPath == null ? other$idPath != null : !this$idPath.equals(other$idPath)) return false;
        final Object this$orderIndex = this.getOrderIndex();
        final Object other$orderIndex = other.getOrderIndex();
        // BigDecimal.equals compares scale too, so 2.5 and 2.50 make the records unequal.
        if (this$orderIndex == null ? other$orderIndex != null : !this$orderIndex.equals(other$orderIndex))
            return false;
        final Object this$jsonInfo = this.getJsonInfo();
        final Object other$jsonInfo = other.getJsonInfo();
        if (this$jsonInfo == null ? other$jsonInfo != null : !this$jsonInfo.equals(other$jsonInfo)) return false;
        final Object this$vstr1 = this.getVstr1();
        final Object other$vstr1 = other.getVstr1();
        if (this$vstr1 == null ? other$vstr1 != null : !this$vstr1.equals(other$vstr1)) return false;
        final Object this$vstr2 = this.getVstr2();
        final Object other$vstr2 = other.getVstr2();
        if (this$vstr2 == null ? other$vstr2 != null : !this$vstr2.equals(other$vstr2)) return false;
        final Object this$createdBy = this.getCreatedBy();
        final Object other$createdBy = other.getCreatedBy();
        if (this$createdBy == null ? other$createdBy != null : !this$createdBy.equals(other$createdBy)) return false;
        final Object this$createdDate = this.getCreatedDate();
        final Object other$createdDate = other.getCreatedDate();
        // Date.equals compares millisecond time values, so two distinct Date objects holding the
        // same instant count as equal here.
        if (this$createdDate == null ? other$createdDate != null : !this$createdDate.equals(other$createdDate))
            return false;
        final Object this$lastModifiedBy = this.getLastModifiedBy();
        final Object other$lastModifiedBy = other.getLastModifiedBy();
        if (this$lastModifiedBy == null ? other$lastModifiedBy != null : !this$lastModifiedBy.equals(other$lastModifiedBy))
            return false;
        final Object this$lastModifiedDate = this.getLastModifiedDate();
        final Object other$lastModifiedDate = other.getLastModifiedDate();
        if (this$lastModifiedDate == null ? other$lastModifiedDate != null : !this$lastModifiedDate.equals(other$lastModifiedDate))
            return false;
        final Object this$isDel = this.getIsDel();
        final Object other$isDel = other.getIsDel();
        // Integer.equals is used, so a null flag and a flag of 0 count as different.
        if (this$isDel == null ? other$isDel != null : !this$isDel.equals(other$isDel)) return false;
        return true;
    }

    /**
     * No superclass besides Object declares this method, so it is a plain method and not an
     * override. It returns true for this class and for any subclass.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CommonDicF04SQL01IM01;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash, or 43 for null,
        // across all fifteen fields in the order used by equals.
        final int PRIME = 59;
        int result = 1;
        final Object $dicId = this.getDicId();
        // For dicId "a", whose String hash is 97, the result becomes 1*59+97 = 156. A null dicNm
        // then gives 156*59+43 = 9247, and later steps wrap around silently on int overflow.
        result = result * PRIME + ($dicId == null ? 43 : $dicId.hashCode());
        final Object $dicNm = this.getDicNm();
        result = result * PRIME + ($dicNm == null ? 43 : $dicNm.hashCode());
        final Object $pid = this.getPid();
        result = result * PRIME + ($pid == null ? 43 : $pid.hashCode());
        final Object $level = this.getLevel();
        result = result * PRIME + ($level == null ? 43 : $level.hashCode());
        final Object $ni = this.getNi();
        result = result * PRIME + ($ni == null ? 43 : $ni.hashCode());
        final Object $idPath = this.getIdPath();
        result = result * PRIME + ($idPath == null ? 43 : $idPath.hashCode());
        final Object $orderIndex = this.getOrderIndex();
        result = result * PRIME + ($orderIndex == null ? 43 : $orderIndex.hashCode());
        final Object $jsonInfo = this.getJsonInfo();
        result = result * PRIME + ($jsonInfo == null ? 43 : $jsonInfo.hashCode());
        final Object $vstr1 = this.getVstr1();
        result = result * PRIME + ($vstr1 == null ? 43 : $vstr1.hashCode());
        final Object $vstr2 = this.getVstr2();
        result = result * PRIME + ($vstr2 == null ? 43 : $vstr2.hashCode());
        final Object $createdBy = this.getCreatedBy();
        result = result * PRIME + ($createdBy == null ? 43 : $createdBy.hashCode());
        final Object $createdDate = this.getCreatedDate();
        // Date.hashCode is derived from the millisecond value, so equal instants hash equally,
        // which matches the Date comparison in equals.
        result = result * PRIME + ($createdDate == null ? 43 : $createdDate.hashCode());
        final Object $lastModifiedBy = this.getLastModifiedBy();
        result = result * PRIME + ($lastModifiedBy == null ? 43 : $lastModifiedBy.hashCode());
        final Object $lastModifiedDate = this.getLastModifiedDate();
        result = result * PRIME + ($lastModifiedDate == null ? 43 : $lastModifiedDate.hashCode());
        final Object $isDel = this.getIsDel();
        // The deletion flag is the last field folded into the hash, so changing only the flag
        // still changes the result.
        result = result * PRIME + ($isDel == null ? 43 : $isDel.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Each Date is printed with Date.toString, which renders it in the JVM's default time
        // zone. Null fields appear as "null".
        return "CommonDicF04SQL01IM01(dicId=" + this.getDicId() + ", dicNm=" + this.getDicNm() + ", pid=" + this.getPid() + ", level=" + this.getLevel() + ", ni=" + this.getNi() + ", idPath=" + this.getIdPath() + ", orderIndex=" + this.getOrderIndex() + ", jsonInfo=" + this.getJsonInfo() + ", vstr1=" + this.getVstr1() + ", vstr2=" + this.getVstr2() + ", createdBy=" + this.getCreatedBy() + ", createdDate=" + this.getCreatedDate() + ", lastModifiedBy=" + this.getLastModifiedBy() + ", lastModifiedDate=" + this.getLastModifiedDate() + ", isDel=" + this.getIsDel() + ")";
    }
}
