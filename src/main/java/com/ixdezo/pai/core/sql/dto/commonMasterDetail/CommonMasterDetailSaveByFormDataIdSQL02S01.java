/*
 * Lombok bean pairing a form data id with its JSON content; both fields stay null until set.
 */
package com.ixdezo.pai.core.sql.dto.commonMasterDetail;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@NoArgsConstructor
@Data
public class CommonMasterDetailSaveByFormDataIdSQL02S01 implements Serializable {
  private static final long serialVersionUID = 3675060664460407261L;
  private String formDataId;
  private String contentJson;
}
