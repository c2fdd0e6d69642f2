/*
 * Builds a display map from form data (contentJson) and a component expression tree (compJsons),
 * wrapping each bound field's value with an inputType and a description, adding column metadata
 * for grid and file fields, and adding per-option entries for checkbox and radio fields. Field
 * locations are dot-separated paths with any leading "NebulogyForm." removed: getBindPath lists
 * them, getValueByFormData reads them and doChangeJson writes into a Map tree at them.
 * getFormInfoVisiable first keeps only the fields whose bindPath appears in the expression,
 * rebuilds them with getNewContenJson, and then passes the result to getFormDataInfo.
 */
package com.ixdezo.pai.core.util;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * form数据解析  @描述 封装数据返回值
 */
public class FormDataUtils {

    private static final Logger log = LoggerFactory.getLogger(FormDataUtils.class);

    /**
     * Prefix removed from bindPaths by prepending "#" and replacing "#NebulogyForm." before
     * dropping the "#" signs, so only a leading prefix goes: "NebulogyForm.a.b" becomes "a.b",
     * while "x.NebulogyForm.y" keeps its middle part.
     */
    private static final String NEBULOGYFORM = "NebulogyForm";

    /**
     * 获取审批节点表单信息
     * @param contentJson 流程节点form表单信息，组织成json结构
     * @param compJsons 流程节点表单的表达式，组织成json结构
     * @param dataJsons json字符串与要显示的数据库字段的对照json
     * @return
     * @throws Exception
     */
    public static JsonNode getFormDataInfo(JsonNode contentJson, JsonNode compJsons, JsonNode dataJsons) throws Exception {
        // Produces the wrapped result in four passes over a mutable Map copy of contentJson; a
        // later pass overwrites what an earlier pass wrote at the same path, so the order of the
        // passes decides the final value.
        ObjectMapper objectMapper = new ObjectMapper();

        // 获取表达式中bindpath信息
        List<JsonNode> bindList = compJsons.findParents("inputType");

        // Only top-level entries are walked here; nested objects are expanded into leaf paths by
        // getBindPath.
        Iterator<Map.Entry<String, JsonNode>> iterator = contentJson.fields();
        // 定义存储contentJson解析后的结果
        List<String> pathList = new ArrayList<>();
        List<String> keyList = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonNode> entry = iterator.next();
            // Arrays are kept as one whole path and also remembered in keyList so that pass 3 can
            // rebuild them with column metadata.
            if (entry.getValue().isArray()) {
                pathList.add(entry.getKey());
                keyList.add(entry.getKey());
            } else {
                // getBindPath never returns null and yields an empty list for a scalar, so scalars
                // fall through to the plain key; an object {"a":{"b":1,"c":{"d":2}}} yields "a.b"
                // and "a.c.d".
                if (getBindPath(entry.getValue()) != null && getBindPath(entry.getValue()).size() != 0) {
                    for (String path : getBindPath(entry.getValue())) {
                        pathList.add(entry.getKey() + "." + path);
                    }
                } else {
                    pathList.add(entry.getKey());
                }

            }
        }

        // Nested objects become Maps in this copy, which doChangeJson needs because it casts each
        // intermediate value to a Map while descending.
        Map<String, Object> fieldJson = objectMapper.convertValue(contentJson, Map.class);
        for (int i = 0; i < pathList.size(); i++) {
            // 1.预先替换fieldJson中所有bindpath所引用的空字符串
            doChangeJson(fieldJson, 0, pathList.get(i).split("\\."), objectMapper.convertValue(
                    getMap(pathList.get(i), contentJson, "", ""), JsonNode.class));
            // 2.替换fieldJson中bindpath所引用的实际值 判断是阶段内和页面上是否存在关联关系  bingList.size()是 获取表达式的长度
            for (int j = 0; j < bindList.size(); j++) {
                // Matches the component to the current path by comparing its bindPath after the
                // prefix is removed, so "NebulogyForm.a.b" matches the path "a.b".
                if (bindList.get(j).get("attr").get("bindPath") != null &&
                        ("#" + bindList.get(j).get("attr").get("bindPath").asText()).replace("#" + NEBULOGYFORM + ".", "").replace("#", "").equals(pathList.get(i))) {
                    if (bindList.get(j).get("inputType") != null && !StringUtils.isBlank(bindList.get(j).get("inputType").asText())) {
                        // Checkbox components enter this branch but are given nothing here; their
                        // value is built in pass 4 from the component's options.
                        if (bindList.get(j).get("inputType").asText().equals(BizCommonConstant.CONTROLLER_TYPE_DATA_GRID) ||
                                bindList.get(j).get("inputType").asText().equals(BizCommonConstant.CONTROLLER_TYPE_FILE) || bindList.get(j).get("inputType").asText().equals(BizCommonConstant.CONTROLLER_TYPE_CHECKBOX)) {
                            if (bindList.get(j).get("inputType").asText().equals(BizCommonConstant.CONTROLLER_TYPE_DATA_GRID) ||
                                    bindList.get(j).get("inputType").asText().equals(BizCommonConstant.CONTROLLER_TYPE_FILE)) {

                                // Grid and file fields take their designed column list from
                                // attr.columns; getArrayMap also adds columns taken from the first
                                // row.
                                doChangeJson(fieldJson, 0, pathList.get(i).split("\\."),
                                        objectMapper.convertValue(getArrayMap(pathList.get(i), contentJson,
                                                bindList.get(j).get("attr").get("columns"), bindList.get(j).get("inputType").asText(), ""), JsonNode.class));
                            }
                        } else {
                            // Any other input type is wrapped with its value, its type and its
                            // fieldLabel, or an empty description when no fieldLabel is set.
                            doChangeJson(fieldJson, 0, pathList.get(i).split("\\."),
                                    objectMapper.convertValue(getMap(pathList.get(i), contentJson, bindList.get(j).get("inputType").asText(),
                                            bindList.get(j).get("attr").get("fieldLabel") == null ? "" : bindList.get(j).get("attr").get("fieldLabel").asText()), JsonNode.class));

                        }
                    } else {
                        // 无inputType时，inputType为空，只带上description
                        doChangeJson(fieldJson, 0, pathList.get(i).split("\\."),
                                objectMapper.convertValue(getMap(pathList.get(i), contentJson, "",
                                        bindList.get(j).get("attr").get("fieldLabel") == null ? "" : bindList.get(j).get("attr").get("fieldLabel").asText()), JsonNode.class));
                    }
                }
            }
        }
        // 3.替换fieldJson中所有数组型的数据
        for (int k = 0; k < keyList.size(); k++) {
            // Runs after pass 2, so for an array key matched here the data-list or file wrapping
            // replaces what pass 2 stored.
            for (int i = 0; i < bindList.size(); i++) {
                // The first test is a substring match of the key anywhere in the component's JSON
                // text, for components without an inputType, and applies only when the array is
                // not empty.
                if (bindList.get(i).toString().contains(keyList.get(k)) && (bindList.get(i).get("inputType") == null || StringUtils.isBlank(bindList.get(i).get("inputType").asText())) &&
                        contentJson.get(keyList.get(k)).size() > 0) {
                    // 构件多行文本为空默认传name="data-list"的情况
                    doChangeJson(fieldJson, 0, keyList.get(k).split("\\."),
                            objectMapper.convertValue(getArrayMap(keyList.get(k), contentJson, null,
                                    "data-list", null), JsonNode.class));
                } else if (keyList.get(k).equals(bindList.get(i).get("attr").get("name").asText()) && (bindList.get(i).get("inputType").asText().equals(BizCommonConstant.CONTROLLER_TYPE_FILE))) {
                    // 正常的文件构件
                    doChangeJson(fieldJson, 0, keyList.get(k).split("\\."),
                            objectMapper.convertValue(getArrayMap(keyList.get(k), contentJson, null, bindList.get(i).get("inputType").asText(), null), JsonNode.class));
                }
            }

        }

        // 4.替换选项id
        for (int i = 0; i < bindList.size(); i++) {
            // Radio and checkbox values are rebuilt last from the designed options, replacing the
            // placeholder written in pass 1.
            if (BizCommonConstant.CONTROLLER_TYPE_CHECKBOX.equals(bindList.get(i).get("inputType").asText()) || BizCommonConstant.CONTROLLER_TYPE_RADIO.equals(bindList.get(i).get("inputType").asText())) {
                String bindpath = bindList.get(i).get("attr").get("bindPath").asText();
                // The normalised bindPath gives the write location; the raw bindPath is passed on
                // because getValueByFormData removes the prefix itself.
                String[] spilt = ("#" + bindpath).replace("#" + NEBULOGYFORM + ".", "").replace("#", "").split("\\.");
                JsonNode options = bindList.get(i).get("attr").get("dataSource").get("options");
                String inputType = bindList.get(i).get("inputType").asText();
                String description = bindList.get(i).get("attr").get("fieldLabel").asText();

                doChangeJson(fieldJson, 0, spilt, objectMapper.convertValue(
                        getCheckbox(bindpath, contentJson, options, inputType, description), JsonNode.class));
            }
        }

        // Converts the Map tree, with its embedded wrapper maps and JsonNodes, back into one
        // JsonNode tree.
        JsonNode resultJsonNode = objectMapper.convertValue(fieldJson, JsonNode.class);
        return resultJsonNode;
    }


    /**
     * 按表达式中绑定的字段筛选表单数据后，获取表单信息
     *
     * @param contentJson 流程节点form表单信息，组织成json结构
     * @param compJsons   流程节点表单的表达式，组织成json结构
     * @param dataJsons   json字符串与要显示的数据库字段的对照json
     */
    public static JsonNode getFormInfoVisiable(JsonNode contentJson, JsonNode compJsons, JsonNode dataJsons) throws Exception {
        // Differs from getFormDataInfo in that components are found by their bindPath attribute
        // rather than by inputType.
        ObjectMapper objectMapper = new ObjectMapper();
        // 1.获取表达式中bindpath信息
        List<JsonNode> bindList = compJsons.findParents("bindPath");
        // 2.1 返回 contentJson 迭代 <Map.Entry<String, JsonNode>> 包含所有子节点形如key： "儿子11": "孙子".....
        Iterator<Map.Entry<String, JsonNode>> iterator = contentJson.fields();

        // 2.2 根据getBindPath方法处理后的字符串集合
        // 定义存储contentJson解析后的结果 pathList 为List<String> 字符串列表
        List<String> pathList = new ArrayList<>();
        /** keyList为 contentJson 中数组类型的key*/
        List<String> keyList = new ArrayList<>();
        // Builds the same list of top-level array keys and flattened object leaf paths as
        // getFormDataInfo does.
        while (iterator.hasNext()) {
            /** entry 为 contentJson 迭代遍历 <Map.Entry<String, JsonNode>>*/
            Map.Entry<String, JsonNode> entry = iterator.next();
            /**判断entry的值是否为数组*/
            if (entry.getValue().isArray()) {
                pathList.add(entry.getKey());
                keyList.add(entry.getKey());
            } else {
                /** 调用getBindPath 方法根据contentJson 返回 List<String> 字符串列表 pathList*/
                if (getBindPath(entry.getValue()) != null && getBindPath(entry.getValue()).size() != 0) {
                    for (String path : getBindPath(entry.getValue())) {
                        pathList.add(entry.getKey() + "." + path);
                    }
                } else {
                    pathList.add(entry.getKey());
                }

            }
        }

        // 3.只保留formData表单中在表达式里绑定的字段，组装到map中
        Map<String, Object> map = new HashMap<>();
        /** 循环表达式中的字段 用于比对 后续拼装按照表达式的字段进行获取（按照表单定义的数据进行显示） */
        for (int i = 0; i < bindList.size(); i++) {
            /** 去掉表达式 bindPath 中的表单名*/
            String bingPath = ("#" + bindList.get(i).get("bindPath").asText()).replace("#" + NEBULOGYFORM + ".", "").replace("#", "");
            for (int j = 0; j < pathList.size(); j++) {
                // Only exact path matches are copied, so a bindPath that points at an object
                // rather than a leaf is skipped unless that object is a top-level array.
                // getNewContenJson starts at the last index so that "a.b.c" with value v becomes
                // {c:v}, then {b:{c:v}}, and is then merged under "a".
                if (bingPath.equals(pathList.get(j))) {
                    /** 根据表单内容获取表单返回值 */
                    getNewContenJson(bingPath.split("\\."), map, getValueByFormData(bingPath, contentJson, 0), bingPath.split("\\.").length - 1);
                }
            }
        }
        /**form表单字段查询 */
        return getFormDataInfo(objectMapper.convertValue(map, JsonNode.class), compJsons, dataJsons);
    }
    /**
     * @param jsonNode 根据contentJson 处理后的字符串集合
     * @return java.util.List<java.lang.String>
     */
    public static List<String> getBindPath(JsonNode jsonNode) {
        /**返回List<String>类型的 list为初始化列表 */
        List<String> list = new ArrayList<>();

        //获取content所有的child
        Iterator<Map.Entry<String, JsonNode>> iterator = jsonNode.fields();
        // Visits every field of the node in order; a scalar node has no fields, so the result is
        // an empty list.
        while (iterator.hasNext()) {
            /** entry为json子节点 */
            Map.Entry<String, JsonNode> entry = iterator.next();
            // Only objects are descended into; arrays and scalars count as leaves, which is why an
            // array inside an object appears as a single path.
            if (entry.getValue().isContainerNode() && !entry.getValue().isArray()) {
                for (String string : getBindPath(entry.getValue())) {
                    string = entry.getKey() + "." + string;
                    list.add(string);
                }
            } else {
                list.add(entry.getKey());
            }
        }
        return list;
    }

    /** @param parseObject json
     * @param i           0
     * @param split       JSON字符串（带.）
     * @param jsonNode    JsonNode
     * @return void
     */
    public static void doChangeJson(Map<String, Object> parseObject, int i, String[] split, JsonNode jsonNode) {
        /**例如 JSON形式的kv 的k  如id */
        String key = split[i];

        // Descends one path segment per call, with i as the current segment index; callers start
        // at 0 and pass a split with at least one segment.
        if (i < (split.length - 1)) {
            /** 例如 JSON形式的kv 的value */
            Object jsonObject = parseObject.get(key);

            // When an intermediate segment is absent, the write is abandoned and only logged, so
            // the map is left unchanged along that path.
            if (null != jsonObject) {
                //递归需要改的对象
                doChangeJson((Map<String, Object>) jsonObject, ++i, split, jsonNode);
                //在最外层的对象中put递归的内层对象
                parseObject.put(split[i - 1], jsonObject);
            } else {
                log.info("表单中不存在字段2{}", key);
            }

        } else {
            // The last segment is always written, replacing an existing value or adding a new key.
            parseObject.put(split[i], jsonNode);
        }
    }

    /**
     * 将contentJson set inpuType 和 description 和 value
     *
     * @param path
     * @param contentJson
     * @param inputType
     * @param description
     * @return
     */
    public static Map<String, Object> getMap(String path, JsonNode contentJson, String inputType, String description) {
        /** 生成 Map<String, Object> 其中返回字符串， 值为 Object*/
        Map<String, Object> result = new HashMap<>();
        // Wraps a single field; value is null when the path does not resolve in contentJson.
        result.put("inputType", inputType);
        result.put("description", description);
        /**为result添加path对应的表单值*/
        result.put("value", getValueByFormData(path, contentJson, 0));
        return result;
    }

    /**
     * 将contentJson 设置Array
     *
     * @param path
     * @param contentJson
     * @param columns
     * @param inputType
     * @param description
     * @return
     */
    public static Map<String, Object> getArrayMap(String path, JsonNode contentJson, JsonNode columns, String inputType,
                                                  String description) {
        //初始化 result columnsMap
        Map<String, Object> result = new HashMap<>();
        // Maps each column name to its inputType and description, which are empty by default.
        Map<String, Object> columnsMap = new HashMap<>();
        // path 为带. 的路径表达式，使用递归获取具体的表单值，返回的是 JsonNode类型
        JsonNode jsonNode = getValueByFormData(path, contentJson, 0);
        /** 对 JsonNode 构造迭代器 生成 Iterator <JsonNode> */
        Iterator<JsonNode> nodes = jsonNode.elements();
        //生成默认循环数据结构（空值）的键值对
        Map<String, Object> defultMap = new HashMap<>();
        defultMap.put("inputType", "");
        defultMap.put("description", "");
        // Column names come from the first array element only, so fields that appear only in later
        // rows get no column entry.
        while (nodes.hasNext()) {
            //当前遍历fields key
            Iterator<String> fieldNames = nodes.next().fieldNames();
            //循环将键值对{key : defultMap}  defultMap默认值""对
            while (fieldNames.hasNext()) {
                String fieldName = fieldNames.next();
                // Every default column shares this one defultMap instance.
                columnsMap.put(fieldName, defultMap);
            }
            //只取第一个元素的字段
            break;
        }
        //file构件的列写死
        if (BizCommonConstant.CONTROLLER_TYPE_FILE.equals(inputType) && columnsMap.size() < 1) {
            // Fixed file columns are used only when no column names were found, that is when the
            // array is empty or its first element has no fields.
            columnsMap.put("id", defultMap);
            columnsMap.put("empId", defultMap);
            columnsMap.put("empName", defultMap);
            columnsMap.put("datetime", defultMap);
            columnsMap.put("relativePath", defultMap);
            columnsMap.put("originalFileName", defultMap);
        }
        //如果设计了dataGrid的column,则以dataGrid的列为准
        if (columns != null) {
            // Designed columns are added last, so they replace any default entry with the same
            // dataIndex and carry their type and text.
            for (JsonNode columnNode : columns) {
                Map<String, Object> column = new HashMap<>();
                column.put("inputType", columnNode.get("type").asText());
                column.put("description", columnNode.get("text").asText());
                columnsMap.put(columnNode.get("dataIndex").asText(), column);
            }
        }
        //基本键值对对构建的初始化data
        result.put("inputType", inputType);
        result.put("description", description);
        //键值对构建结束的Map <String, JsonNode> columnsMap 和表单value
        result.put("columns", columnsMap);
        // The raw value is read again, so rows are returned as stored and are not filtered by the
        // columns.
        result.put("value", getValueByFormData(path, contentJson, 0));
        return result;

    }

    /**
     * 将contentJson 设置inpuType 和 description 和 Check list
     *
     * @param bindPath
     * @param formData
     * @param options
     * @param inputType
     * @param description
     * @return
     */
    public static Map<String, Object> getCheckbox(String bindPath, JsonNode formData, JsonNode options, String inputType,
                                                  String description) {
        // Builds one entry per designed option, keyed by the option's value text, with a later
        // option replacing an earlier one that has the same value.
        Map<String, Object> result = new HashMap<>();
        Map<String, Object> optionsMap = new HashMap<>();
        // Checkbox data is expected as an object keyed by option value, while radio data is a
        // scalar compared as text.
        JsonNode optionNode = getValueByFormData(bindPath, formData, 0);
        for (JsonNode jsonNode : options) {
            Map<String, Object> option = new HashMap<>();
            //当前key 的 label 为description
            option.put("description", jsonNode.get("label"));
            option.put("value", "");
            if (optionNode != null) {
                if (StringUtils.equals(inputType, BizCommonConstant.CONTROLLER_TYPE_CHECKBOX)) {
                    Iterator<String> fieldNames = optionNode.fieldNames();
                    while (fieldNames.hasNext()) {
                        String optionName = fieldNames.next();
                        // For a checkbox with options [{label:"Red",value:"r"}] and data
                        // {"r":true}, the entry becomes "r" mapped to {description:"Red",
                        // value:true}.
                        if (optionName.equals(jsonNode.get("value").asText())) {
                            option.put("value", optionNode.get(optionName));
                            break;
                        }
                    }
                } else {
                    // For a radio, only the option equal to the stored text receives that text as
                    // its value; the other options keep "".
                    if (optionNode.asText().equals(jsonNode.get("value").asText())) {
                        option.put("value", optionNode.asText());
                    }
                }
            }
            optionsMap.put(jsonNode.get("value").asText(), option);

        }
        result.put("options", optionsMap);
        result.put("inputType", inputType);
        result.put("description", description);
        return result;
    }

    /**
     * 递归实现，通过路径表达式获取ContentJson中对应bindpath的值
     *
     * @param bindPath
     * @param formData
     * @param order
     * @return
     */
    public static JsonNode getValueByFormData(String bindPath, JsonNode formData, int order) {
        /**递归层数*/
        order++;
        // A blank path or a missing parent ends the walk with null, which is how a missing segment
        // anywhere in the path comes back as null.
        if (StringUtils.isBlank(bindPath) || null == formData) {
            return null;
        }
        //path统一，改为xxxx.xxxx形式,不要"NebulogyForm."
        bindPath = ("#" + bindPath).replace("#" + NEBULOGYFORM + ".", "").replace("#", "");

        String[] split = bindPath.split("\\.");
        /** 判断split长度是否为1 */
        if (split.length == 1) {
            // A single remaining segment is read directly; get returns null for a missing key, and
            // also when formData is a scalar or an array.
            return formData.get(split[0]);
        }
        // Removes only the leading segment, so "a.b.c" is read again as "b.c" under
        // formData.get("a").
        String newPath = ("#" + bindPath).replace("#" + split[0] + ".", "").replace("#", "");
        return getValueByFormData(newPath, formData.get(split[0]), order);
    }

    /** @param path 路径数组
     * @param map  需要新增值的map
     * @param value
     * @param i    当前处理的路径数组下标
     * @return void
     */
    public static void getNewContenJson(String[] path, Map<String, Object> map, Object value, int i) {
        // While i is above 0, the value is wrapped in a new single-key map under path[i] and i is
        // lowered, building the nesting from the inside out.
        if (i > 0) {
            Map<String, Object> valueMap = new HashMap<>();
            valueMap.put(path[i], value);
            i--;
            getNewContenJson(path, map, valueMap, i);
        } else if (map.get(path[0]) instanceof Map && value instanceof Map) {
            // 同一父对象下已有字段时逐层合并，保留已有的兄弟字段
            Map<String, Object> valueMap = (Map<String, Object>) value;
            // When both the existing entry and the new value are maps, each new key is merged one
            // level at a time, so an earlier "a.b" survives when "a.c" is added.
            for (String key : valueMap.keySet()) {
                getNewContenJson(new String[] {key}, (Map<String, Object>) map.get(path[0]), valueMap.get(key), 0);
            }
        } else {
            // Otherwise the top-level key is set directly, replacing any value that is not a map.
            map.put(path[0], value);
        }
    }

}
