/*
 * Starts the Spring Boot application; component scanning and auto-configuration are rooted at this
 * package, so beans must live beneath it.
 */
package com.ixdezo.pai.core;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * pai core 启动类
 */
@SpringBootApplication
public class PaiCoreApplication {

    public static void main(String[] args) {
        SpringApplication.run(PaiCoreApplication.class, args);
    }
}
