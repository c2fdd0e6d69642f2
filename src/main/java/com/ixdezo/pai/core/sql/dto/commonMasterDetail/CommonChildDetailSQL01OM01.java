/*
 * Serializable record of one object's id, name, namespace and current version, with accessors and
 * equality generated by Lombok.
 */
package com.ixdezo.pai.core.sql.dto.commonMasterDetail;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonChildDetailSQL01OM01 implements Serializable {

    private static final long serialVersionUID = -7259947448595834698L;

    private String objectId;

    /**
     * A float holds the version, so decimal values such as 1.1 are stored only approximately.
     */
    private float curVer;

    private String objectName;

    private String namespace;

}
