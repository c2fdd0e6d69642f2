package com.ixdezo.pai.core.dao;

/**
 * 更新DAO：按 SQL ID 执行 insert / update / delete
 */
public interface UpdateDAO {

    /** 执行更新，返回件数 */
    int execute(String sqlId, Object bindParams);
}
