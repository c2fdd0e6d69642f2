/*
 * Describes one callable method for serialization. It covers the method's identity and scope, how
 * it is reached (HTTP method, API path and remote service), and its arguments and return values as
 * property lists, along with the request and response DTO names. Lombok generates the accessors,
 * equals, hashCode and toString.
 */
package com.ixdezo.pai.core.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * nameDesc, args and returns start as empty lists, so callers can add to them without a null check
 * unless a setter replaces them with null.
 */
@Data
public class MakeTableReleaseMethodVO implements Serializable {

    /**
     * This is the same value MakeTableReleaseObjAttrVO uses; it must be changed by hand when the
     * field layout changes.
     */
    private static final long serialVersionUID = -294377745413475336L;

    /**
     * 方法名称
     */
    private String name;

    /**
     * 方法id
     */
    private String id;

    /**
     * 是否是pai逻辑盒子生成
     */
    private Integer isPaiBox;

    /**
     * 作用域
     */
    private String scope;

    /**
     * 多语言，描述
     */
    private ArrayList<CommonLanguage> nameDesc = new ArrayList<>();

    /**
     * 类型
     */
    private String type;

    /**
     * http请求方式
     */
    private String httpMethod;

    /**
     * 服务接口
     */
    private String api;

    /**
     * 远程服务
     */
    private CommonRemote remote;

    /**
     * 参数
     */
    private ArrayList<CommonProperty> args = new ArrayList<>();

    /**
     * 参数dto名字
     */
    private String requestDtoName;

    /**
     * 返回值
     */
    private ArrayList<CommonProperty> returns = new ArrayList<>();

    /**
     * 返回值dto名字
     */
    private String respDtoName;

    /**
     * 返回值细节dto名字
     */
    private String respDetailDtoName;

}
