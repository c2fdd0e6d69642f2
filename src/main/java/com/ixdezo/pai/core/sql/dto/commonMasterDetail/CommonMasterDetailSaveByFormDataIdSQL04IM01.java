/*
 * Lombok bean holding one form data id; generated equality and hash depend only on that field.
 */
package com.ixdezo.pai.core.sql.dto.commonMasterDetail;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@NoArgsConstructor
@Data
public class CommonMasterDetailSaveByFormDataIdSQL04IM01 implements Serializable {
  private static final long serialVersionUID = -8588418605087090442L;
  private String formDataId;
}
