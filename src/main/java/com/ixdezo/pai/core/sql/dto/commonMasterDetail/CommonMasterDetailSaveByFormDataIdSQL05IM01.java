/*
 * Lombok bean grouping a form data id, scheme name and last-modified timestamp, all left null
 * until set.
 */
package com.ixdezo.pai.core.sql.dto.commonMasterDetail;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

@NoArgsConstructor
@Data
public class CommonMasterDetailSaveByFormDataIdSQL05IM01 implements Serializable {
  private static final long serialVersionUID = 5705869153485294302L;
  private String formDataId;
  private String schemeName;
  private Date lastModifiedDate;
}
