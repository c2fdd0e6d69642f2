/*
 * Serializable class with no fields beyond its serialization version identifier.
 */
package com.ixdezo.pai.core.sql.dto.sysDic.v0_1;

import java.io.Serializable;

public class SysDicF01SQL01OM01 implements Serializable
{

    private static final long serialVersionUID = 3624232156086426920L;

}
