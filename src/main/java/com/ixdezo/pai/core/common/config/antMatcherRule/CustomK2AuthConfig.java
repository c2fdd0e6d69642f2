/*
 * Binds the "k2.auth" configuration prefix into two lists, one of ant-match rules and one of
 * client details. @Valid checks each element of both lists. The bean is refresh-scoped, so the
 * lists can be rebound when the configuration is refreshed.
 */
package com.ixdezo.pai.core.common.config.antMatcherRule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.stereotype.Component;
import org.springframework.validation.annotation.Validated;

@Component
@ConfigurationProperties("k2.auth")
@Validated
@RefreshScope
@EqualsAndHashCode
@ToString
public class CustomK2AuthConfig  implements Serializable {
	private static final long serialVersionUID = 1784597590880136885L;

	@Getter
	@Setter
	@NotNull
    @Valid
    private List<CustomAntMatchRuleVO> antMatchRules = new ArrayList<>();

	@Getter
	@Setter
    @NotNull
    @Valid
    private List<CustomClientDetailsVO> clients = new ArrayList<>();

	public List<CustomAntMatchRuleVO> getAntMatchRules() {
		return antMatchRules;
	}

	public List<CustomClientDetailsVO> getClients() {
		return clients;
	}

	/**
	 * Replaces the whole list rather than merging into it. The same holds for setClients.
	 */
	public void setAntMatchRules(List<CustomAntMatchRuleVO> antMatchRules) {
		this.antMatchRules = antMatchRules;
	}

	public void setClients(List<CustomClientDetailsVO> clients) {
		this.clients = clients;
	}
	
	
}
