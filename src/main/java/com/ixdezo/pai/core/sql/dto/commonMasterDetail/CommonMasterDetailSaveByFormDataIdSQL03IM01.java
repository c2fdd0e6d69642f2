/*
 * Lombok bean holding one object name, with generated getter, setter, equals, hashCode and
 * toString.
 */
package com.ixdezo.pai.core.sql.dto.commonMasterDetail;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@NoArgsConstructor
@Data
public class CommonMasterDetailSaveByFormDataIdSQL03IM01 implements Serializable {
  private static final long serialVersionUID = 4638266487321444659L;
  private String objectName;
}
