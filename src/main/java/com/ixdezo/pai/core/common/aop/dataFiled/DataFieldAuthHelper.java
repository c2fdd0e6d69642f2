/*
 * Nulls the properties of a returned bean that the caller's roles may not see, using field
 * expressions stored per class and per role. extractExp merges the role-keyed expression strings
 * from the config entry for the bean's simple class name and from the cluster map into visible and
 * hidden lists. It expands trailing [a,b] groups, cancels hidden entries that a visible entry
 * names exactly, and returns semicolon-joined strings in a map. executeDataFieldAuth then expands
 * [*] list wildcards against the live bean through getExpSet and getPropertiesExp, and sets each
 * hidden path to null. When a visible expression carries a concrete index such as items[0], hidden
 * paths are compared one by one with the expanded visible paths, but only while there are at most
 * 100 of them.
 */
package com.ixdezo.pai.core.common.aop.dataFiled;

import com.ixdezo.pai.core.config.DataAuthConfig;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import jodd.bean.BeanUtil;

import org.apache.commons.collections.map.HashedMap;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 指定数据字段所属角色的助手
 */
public class DataFieldAuthHelper {
    private static final Logger log = LoggerFactory.getLogger(DataFieldAuthHelper.class);

    /**
     * 表达式已经存在数字索引的符号
     */
    private static final String EXISTS_EXP_INDEX_COUNT = "existsExpIndexCount";

    /**
     * 表达式已经存在数字索引的具体字符串
     */
    private static final String EXISTS_EXP_INDEX_STR = "existsExpIndexStr";

    /**
     * 用户当前权限可见的的表达式
     */
    private static final String EXISTS_EXP = "existsExp";

    /**
     * 用户当前权限不可见的表达式
     */
    private static final String NOT_EXISTS_EXP = "notExistsExp";

    /**
     * 最多只能处理存在数字索引表达式的数量，如果超过此数量，将退化为之前的层级处理。
     */
    private static final int MAX_NOT_EXISTS_EXP_NUM = 100;

    /**
     * 执行dataField的权限处理
     *
     * @param authorities    表示当前用户的所有权限角色(有ROLE_的权限信息)
     * @param clusterExpMap  从集群中告诉的表达式
     */
    public static void executeDataFieldAuth(Object bean, DataAuthConfig dataAuthConfig, List<String> authorities, Map<String, String> clusterExpMap) {
        // A null map means there is nothing to hide for this bean and these roles.
        Map<String, String> newExpMap = extractExp(bean, dataAuthConfig, authorities, clusterExpMap);
        if (newExpMap == null) {
            return;
        }
        log.info("解析出原始的表达式的字符串值为：{}", newExpMap);

        //如果有不能展示的，开始处理
        if (newExpMap.containsKey(NOT_EXISTS_EXP) && !StringUtils.isBlank(newExpMap.get(NOT_EXISTS_EXP))) {
            // Expands the hidden string against the bean, turning each [*] into concrete indexes
            // such as items[0] and items[1].
            HashSet<String> notExistsExpSet = getExpSet(bean, newExpMap.get(NOT_EXISTS_EXP));
            if (notExistsExpSet == null || notExistsExpSet.size() == 0) {
                return;
            }

            //存在数字索引的情况
            if (newExpMap.containsKey(EXISTS_EXP_INDEX_COUNT)) {

                //不能排除的数量，超过了阀值，不展开处理
                if (notExistsExpSet.size() > MAX_NOT_EXISTS_EXP_NUM) {
                    log.warn("不存在表达式数量[{}]大于设定值[{}]，并且存在的表达式里包含具体的数字索引:[{}]，系统将忽略，对结果有可能会产生误差。", notExistsExpSet.size(),
                        MAX_NOT_EXISTS_EXP_NUM, newExpMap.get(EXISTS_EXP_INDEX_STR));
                } else {
                    if (newExpMap.containsKey(EXISTS_EXP) && StringUtils.isNotBlank(newExpMap.get(EXISTS_EXP))) {
                        //这里的表达式可以确保没有过多的数字索引记录
                        log.warn("检测到存在字符串里包含数字索引：{}，将会进行全局检测，将会降低性能。", newExpMap.get(EXISTS_EXP_INDEX_STR));

                        // Visible expressions are expanded the same way, so they compare as
                        // concrete paths: hidden items[*].price on a two-element list gives
                        // items[0].price and items[1].price, and with visible items[0].price only
                        // items[1].price is nulled.
                        HashSet<String> existsExpSet = getExpSet(bean, newExpMap.get(EXISTS_EXP));
                        //排除允许展示的部分，例如abcd;a.b.c，排除a.b.c;剩下abcd
                        for (String prop : notExistsExpSet) {
                            if (existsExpSet.contains(prop)) {
                                continue;
                            }
                            // The silent variant of jodd BeanUtil suppresses errors for paths it
                            // cannot set instead of throwing.
                            BeanUtil.silent.setProperty(bean, prop, null);
                        }
                        return;
                    }
                }
            }
            // Reached when no visible path has a concrete index, when the threshold was exceeded,
            // or when there is no visible string.
            for (String prop : notExistsExpSet) {
                BeanUtil.silent.setProperty(bean, prop, null);
            }


        }
    }

    /**
     * 解析出不类型当前用户权限的数据字段信息
     * 以HashMap的形式传递数据
     * 1. 不可见字段信息，2. 可见字段信息，3.可见字段包含[n]的情况
     */
    public static Map<String, String> extractExp(Object bean, DataAuthConfig dataAuthConfig, List<String> authorities,
                                                 Map<String, String> clusterExpMap) {
        if (bean == null) {
            return null;
        }
        if (dataAuthConfig.getDataFieldExp() == null) {
            return null;
        }

        // The lookup uses the simple class name, so classes with the same short name in different
        // packages share one entry.
        Map<String, String> dataFieldMap = dataAuthConfig.getDataFieldExp().get(bean.getClass().getSimpleName());
        // Processing continues when either source is present; each mergeExp call ignores a null
        // map.
        if (dataFieldMap == null && clusterExpMap == null) {
            return null;
        }
        //获取用户的所有权限
        if (authorities == null || authorities.size() == 0) {
            return null;
        }
        Map<String, String> newExpMap = new HashedMap();
        StringBuilder notExistsExps = new StringBuilder();
        StringBuilder existsExps = new StringBuilder();
        //合并可见与不可见的字段表达式
        mergeExp(dataFieldMap, authorities, existsExps, notExistsExps);
        mergeExp(clusterExpMap, authorities, existsExps, notExistsExps);

        // No hidden expressions for these roles means nothing to clear.
        if (notExistsExps.length() == 0) {
            return null;
        }
        //处理不对外暴露字段，展开末尾[]里的属性
        HashSet<String> notExistsExpSet = new HashSet<>();
        String[] split = notExistsExps.toString().split(";");
        for (String exp : split) {
            // Only the last bracket group is expanded: a[*].b[c,d] becomes a[*].b.c and a[*].b.d,
            // while an earlier [*] stays for getExpSet.
            if (exp.endsWith("]")) {
                int lastIndexOfBracket = exp.lastIndexOf("[");
                String props = exp.substring(lastIndexOfBracket + 1, exp.length() - 1);
                String pre = exp.substring(0, lastIndexOfBracket);
                for (String prop : props.split(",")) {
                    notExistsExpSet.add(pre + "." + prop);
                }
            } else {
                notExistsExpSet.add(exp);
            }
        }

        //如果没有权限可见的字段，直接返回处理后的字段
        if (existsExps.length() == 0) {
            // With no visible expressions the map holds only the hidden key, so
            // executeDataFieldAuth nulls every hidden path directly.
            newExpMap.put(NOT_EXISTS_EXP, StringUtils.join(notExistsExpSet, ";"));
            return newExpMap;
        }

        //处理存在的字段集合，例如abcd[e,f];ab[a.b.c]
        HashSet<String> existsExpSet = new HashSet<>();
        split = existsExps.toString().split(";");
        for (String exp : split) {
            //abcd[e,f]
            if (exp.endsWith("]")) {
                int lastIndexOfBracket = exp.lastIndexOf("[");
                String props = exp.substring(lastIndexOfBracket + 1, exp.length() - 1);
                String pre = exp.substring(0, lastIndexOfBracket);
                checkContainsNumIndex(newExpMap, pre);
                for (String prop : props.split(",")) {
                    String propKey = pre + "." + prop;
                    // Returns null as soon as every hidden entry has been cancelled, since nothing
                    // is left to clear.
                    if (notExistsExpSet.size() == 0) {
                        return null;
                    }
                    // An exact match cancels the hidden entry: hidden a.b from one role and
                    // visible a.b from a role the user holds leave the field shown. Entries that
                    // do not match are kept for the indexed comparison.
                    if (notExistsExpSet.contains(propKey)) {
                        notExistsExpSet.remove(propKey);
                    } else {
                        existsExpSet.add(propKey);
                    }
                }
            } else {
                //不存在不能展示的字段
                if (notExistsExpSet.size() == 0) {
                    return null;
                }
                checkContainsNumIndex(newExpMap, exp);
                if (notExistsExpSet.contains(exp)) {
                    notExistsExpSet.remove(exp);
                } else {
                    existsExpSet.add(exp);
                }
            }
        }
        //不存在不能展示的字段
        if (notExistsExpSet.size() == 0) {
            return null;
        }
        // Both sets are joined from HashSet order, so the order of the original configuration is
        // not kept.
        newExpMap.put(NOT_EXISTS_EXP, StringUtils.join(notExistsExpSet, ";"));
        newExpMap.put(EXISTS_EXP, StringUtils.join(existsExpSet, ";"));

        return newExpMap;
    }

    /**
     * 获取表达式的集合，原始表达式 myObject.item1.field[*].field2 => ["myObject.item1.field[0].field2","myObject.item1.field[1].field2"]
     *
     * @param bean 返回对象
     * @param exp  表达式 几种表达式：abc;abc.d;abc.d[e,f];abc.c.d[*].xx[e]
     * @return 展开后的表达式Set
     * 没有[*]的情况下，直接返回
     */
    public static HashSet<String> getExpSet(Object bean, String exp) {

        HashSet<String> expList = new HashSet<>();
        if (StringUtils.isBlank(exp)) {
            return expList;
        }
        if (bean == null) {
            return expList;
        }

        //不需要处理的情况
        if (!exp.contains("[*]")) {
            if (exp.contains(";")) {
                List<String> expTempList = Arrays.asList(exp.split(";"));
                if (expTempList.size() != 0) {
                    expList.addAll(expTempList);
                }
                return expList;
            }
            expList.add(exp);
            return expList;
        }

        //需要处理[*]的情况，选择第一个表达式进行处理a.b.c[*].a;a[e]
        String originalExp = exp;
        if (exp.contains(";")) {
            originalExp = exp.split(";")[0];
        }
        //替换掉所有的[*]
        originalExp = originalExp.replaceAll("\\[\\*\\]","|");
        String indexExp = "";
        getPropertiesExp(bean, expList, originalExp, indexExp);

        //计算下一个
        if (exp.contains(";")) {
            // Recurses on everything after the first ";", so each segment is expanded in turn and
            // the results are merged into one set.
            String text = exp.substring(exp.indexOf(";") + 1);
            expList.addAll(getExpSet(bean, text));
        }
        return expList;
    }

    /**
     * 获取bean的具体属性表达式
     *
     * @param bean           为当前对象
     * @param finalExpSet    最后的结果集合
     * @param parentExp      父表达式：例如：a.b.c
     * @param parentIndexExp 递归的时候会有这个参数
     */
    private static void getPropertiesExp(Object bean, HashSet<String> finalExpSet, String parentExp, String parentIndexExp) {
        // This is the base case, reached once no marker is left. Trace: a.list|.name over a
        // two-element list builds a.list, then recurses with .name under a.list[0] and a.list[1],
        // adding a.list[0].name and a.list[1].name.
        if (!parentExp.contains("|")) {
            //到最后一级数组拆分
            if (parentExp.endsWith("]")) {
                //list[e.lastName,e.firstName]
                parentExp = parentExp.substring(parentExp.indexOf("[") + 1, parentExp.indexOf("]"));
                for (String prop : parentExp.split(",")) {
                    finalExpSet.add(parentIndexExp + "." + prop);
                }
            } else {
                finalExpSet.add(parentIndexExp + parentExp);
            }
            return;
        }
        parentIndexExp += parentExp.split("\\|")[0];

        //这里可能会是List 的错误转换问题
        List list = (List) BeanUtil.pojo.getProperty(bean, parentIndexExp);

        if (list == null || list.size() == 0) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            String indexExp = parentIndexExp + "[" + i + "]";
            // Each element recurses on the text after the first marker, so nested [*] levels
            // multiply out level by level.
            String originalExp = parentExp.substring(parentExp.indexOf("|") + 1);
            getPropertiesExp(bean, finalExpSet, originalExp, indexExp);
        }
    }

    /**
     * 判断mapRole是否在roles里，
     *
     * @param mapRole 不带ROLE_的权限 ，例如role1
     * @param roles   带ROLE_的权限，例如ROLE_role1
     * @return 匹配到的角色，没有则返回null
     */
    private static String getRole(String mapRole, List<String> roles) {

        for (String role : roles) {
            // The ROLE_ prefix is added to the configured key and the comparison ignores case, so
            // key manager matches ROLE_MANAGER.
            if (StringUtils.equalsIgnoreCase("ROLE_" + mapRole, role)) {
                return role;
            }
        }
        return null;
    }

    /**
     *
     * @param dataFieldMap      当前字段需要判断的角色与不可见字段map
     * @param authorities       权限角色，带ROLE_的
     * @param existsExps        用户可以查看的的字段
     * @param notExistsExps     需要剔除的字段，存在表达式以";"进行隔开。
     */
    private static void mergeExp(Map<String, String> dataFieldMap, List<String> authorities, StringBuilder existsExps, StringBuilder notExistsExps) {
        if (dataFieldMap == null) {
            return;
        }
        for (Map.Entry<String, String> entry : dataFieldMap.entrySet()) {
            //获得当前隐藏字段中的角色配置信息
            String role = getRole(entry.getKey(), authorities);
            // Each entry's expressions go to the visible list when the user holds that entry's
            // role, and otherwise to the hidden list. A field configured under a role the user
            // lacks is therefore hidden unless another held role lists it.
            if (StringUtils.isNotBlank(role)) {
                if (existsExps.length() != 0) {
                    existsExps.append(";");
                }
                existsExps.append(entry.getValue());
            } else {
                if (notExistsExps.length() != 0) {
                    notExistsExps.append(";");
                }
                notExistsExps.append(entry.getValue());
            }
        }
    }

    /**
     * 检查newExpMap中是否记录了存在数字索引的用户可以看到的字段
     */
    private static void checkContainsNumIndex(Map<String, String> originalExpMap, String pre) {
        // Only the first indexed prefix is recorded; later ones leave the stored string unchanged.
        if (originalExpMap.containsKey(EXISTS_EXP_INDEX_COUNT)) {
            return;
        }
        //abcd[*] => abcd
        String preTemp = pre.replaceAll("\\[\\*\\]", "");
        // After [*] is removed, any remaining bracket is a concrete index, e.g. items[2] is
        // recorded but items[*] is not.
        if (preTemp.contains("[")) {
            originalExpMap.put(EXISTS_EXP_INDEX_COUNT, "1");
            originalExpMap.put(EXISTS_EXP_INDEX_STR, pre);
        }
    }
}
