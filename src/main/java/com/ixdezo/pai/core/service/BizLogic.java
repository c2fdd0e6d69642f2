package com.ixdezo.pai.core.service;

/**
 * 业务逻辑接口
 *
 * @param <P> 输入参数
 * @param <R> 输出结果
 */
public interface BizLogic<P, R> {

    /**
     * 执行业务逻辑
     *
     * @param params 输入参数
     * @return 输出结果
     * @throws Exception
     */
    R execute(P params) throws Exception;
}
