/*
 * Output holding, as one string, the XML of an object that contains a given attribute.
 */
package com.ixdezo.pai.core.sql.dto.commonObject;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonObjectF05SQL01OM01 implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 含该属性的对象XML */
    private String objectXml;
}
