/*
 * Empty serializable base for configuration classes; it declares no state.
 */
package com.ixdezo.pai.core.common.config;

import java.io.Serializable;

/**
 * 配置类的基类
 */
public class ApolloBaseConfig implements Serializable {

    private static final long serialVersionUID = 1L;
}
