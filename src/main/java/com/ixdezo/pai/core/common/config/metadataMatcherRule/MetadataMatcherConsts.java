package com.ixdezo.pai.core.common.config.metadataMatcherRule;

import java.io.Serializable;

// 元数据规则配置
public class MetadataMatcherConsts implements Serializable {

	// Redis Key
	public static final String METADATA_REDIS_KEY = "MetadataMatcherKEY";
	
}
