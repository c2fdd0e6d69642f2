/*
 * Lombok bean holding a form data row's content, designer, release, version and namespace values
 * on top of the inherited audit fields.
 */
package com.ixdezo.pai.core.sql.dto.commonMasterDetail;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

@NoArgsConstructor
@Data
public class CommonMasterDetailSaveByFormDataIdSQL02OM01 extends SqlAuditBaseDto implements Serializable {
  private static final long serialVersionUID = 5371426137129988004L;
  private String formDataId;
  private String contentJson;
  private String formDesignerId;
  private String releaseObjJsons;
  private Date lastModifiedDate;
  private Integer isStructure;
  /**
   * Primitive float, so it reads 0.0 when never set, while isStructure can stay null.
   */
  private float curVer;
  private String namespace;
}
