/*
 * Maps JsonNode properties to text columns for MyBatis: writing serializes the node to a JSON
 * string, and each of the three read paths parses the column text back into a tree through one
 * shared helper.
 */
package com.ixdezo.pai.core.dao.handler;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedTypes;
import org.springframework.stereotype.Component;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * JSON文本列（多语言描述等）与 JsonNode 属性的转换（MyBatis会注册此bean）
 */
@Component
@MappedTypes(JsonNode.class)
public class JsonNodeTypeHandler extends BaseTypeHandler<JsonNode> {

    /**
     * A private mapper with default settings, separate from objectMapperEx, and shared by all
     * calls, which ObjectMapper allows once configured.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, JsonNode parameter, JdbcType jdbcType)
            throws SQLException {
        // Null parameters never reach this method because BaseTypeHandler sets SQL NULL itself;
        // e.g. a node {"en":"Name"} is stored as that compact text.
        ps.setString(i, parameter.toString());
    }

    @Override
    public JsonNode getNullableResult(ResultSet rs, String columnName) throws SQLException {
        return toJsonNode(rs.getString(columnName));
    }

    @Override
    public JsonNode getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return toJsonNode(rs.getString(columnIndex));
    }

    @Override
    public JsonNode getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return toJsonNode(cs.getString(columnIndex));
    }

    private JsonNode toJsonNode(String json) throws SQLException {
        // A NULL column becomes a null property instead of a NullNode.
        if (json == null) {
            return null;
        }
        try {
            return MAPPER.readTree(json);
        } catch (JsonProcessingException e) {
            // Malformed JSON in a column surfaces as SQLException, so MyBatis reports it like
            // other result mapping errors.
            throw new SQLException(e);
        }
    }
}
