/*
 * Serializable Lombok @Data bean with one string field, compJsons, plus generated getters,
 * setters, equals and hashCode.
 */
package com.ixdezo.pai.core.sql.dto.formDataEncrypt;

import lombok.Data;

import java.io.Serializable;

@Data
public class FormDataEncryptionUtilsSQL01OM01 implements Serializable
{
    private static final long serialVersionUID = 6833638852676360866L;

    /**
     * 组件对应的api和column信息
     */
    private String compJsons;
}
