/*
 * Adds a PageAndSortInterceptor to Spring MVC's interceptor registry, so handled requests pass
 * through it.
 */
package com.ixdezo.pai.core.common.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

@Configuration
public class WebAppConfigurer extends WebMvcConfigurerAdapter {

	@Override
	public void addInterceptors(InterceptorRegistry registry) {
		registry.addInterceptor(new PageAndSortInterceptor());
		// Calls the adapter's default after the custom interceptor has been added, so any base
		// registration still runs.
		super.addInterceptors(registry);
	}
}
