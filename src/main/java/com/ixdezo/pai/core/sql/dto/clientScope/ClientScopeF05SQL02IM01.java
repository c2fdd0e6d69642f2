/*
 * Holds one string, scopeIds, for which Lombok generates getter, setter, equals, hashCode and
 * toString; it extends no base class.
 */
package com.ixdezo.pai.core.sql.dto.clientScope;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class ClientScopeF05SQL02IM01 implements Serializable{
	private static final long serialVersionUID = -6399994011125048843L;
	private String scopeIds;
}
