/*
 * Rewrites a SELECT statement so that it follows per-employee data permissions, then returns the
 * rewritten SQL text. parseSql parses the text and hands the body to processSelectBody.
 * processSelectBody descends through WITH items, set operations and FROM-clause subqueries until
 * it reaches each plain select. For every plain select, the tables named directly in it and their
 * aliases are collected and looked up by table name in the current employee's authority map. Three
 * edits then run in a fixed order on that select: extra WHERE filters are ANDed in, inner joins
 * for referenced objects are added with the WHERE text pointed at their aliases, and denied
 * columns are replaced by null.
 */
package com.ixdezo.pai.core.util;

import com.ixdezo.pai.core.blogic.dto.commonObjectInstanceFilterInit.CommonObjectInstanceFilterInitRespM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectInstanceFilterInit.CommonObjectInstanceFilterInitRespS01;
import com.ixdezo.pai.core.blogic.dto.commonObjectInstanceFilterInit.CommonObjectInstanceFilterInitRespS02;
import com.ixdezo.pai.core.common.security.SecurityUtils;
import com.ixdezo.pai.core.vo.TableAlias;

import java.io.StringReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.jsqlparser.JSQLParserException;
import net.sf.jsqlparser.expression.Alias;
import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.parser.CCJSqlParserManager;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.select.FromItem;
import net.sf.jsqlparser.statement.select.Join;
import net.sf.jsqlparser.statement.select.LateralSubSelect;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.select.Select;
import net.sf.jsqlparser.statement.select.SelectBody;
import net.sf.jsqlparser.statement.select.SelectExpressionItem;
import net.sf.jsqlparser.statement.select.SelectItem;
import net.sf.jsqlparser.statement.select.SetOperationList;
import net.sf.jsqlparser.statement.select.SubJoin;
import net.sf.jsqlparser.statement.select.SubSelect;
import net.sf.jsqlparser.statement.select.ValuesList;
import net.sf.jsqlparser.statement.select.WithItem;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsqlparserUtils {

    private static final Logger log = LoggerFactory.getLogger(JsqlparserUtils.class);

    private static String OBJECT_INSTANCE_FILTER = "OBJECT_INSTANCE_FILTER";

    /**
     * Backtick used to match MySQL-quoted table names inside filter and WHERE text, so the plain
     * textual replaces below only touch quoted identifiers such as `orders` and not bare words
     * that contain the same name.
     */
    static String MYSQL_ESCAPE = "`";

    /**
     * Only SELECT statements are accepted, since the parsed statement is cast to Select. The body
     * tree is modified in place, and the returned text comes from that body rather than from the
     * whole Select.
     */
    public static String parseSql(String sql) throws JSQLParserException {
        CCJSqlParserManager parserManager = new CCJSqlParserManager();
        Select select = (Select) parserManager.parse(new StringReader(sql));
        SelectBody selectBody = select.getSelectBody();
        processSelectBody(selectBody);
        return selectBody.toString();
    }

    // 处理select语句的函数
    private static void processSelectBody(SelectBody selectBody) throws JSQLParserException {

        // Authority data comes from a newly built CommonObjectInstanceFilterInitRespM01, and each
        // recursive call into this method builds its own.
        CommonObjectInstanceFilterInitRespM01 commonObjectInstanceFilterInitRespM01 =  new CommonObjectInstanceFilterInitRespM01();

        //当前用户没有权限配置时，不做过滤
        String employeeId = SecurityUtils.getCurrentEmpId();
        // With no entry for the current employee id, this body and everything nested in it stay
        // unchanged, because nested selects are only reached through the branches below.
        if (commonObjectInstanceFilterInitRespM01.getAuthority().get(employeeId) == null) {
            return ;
        }

        // 检查不同类型的queryBody并执行相应的处理
        if (selectBody instanceof PlainSelect) {
            PlainSelect plainSelect =  (PlainSelect) selectBody;
            processPlainSelect(plainSelect, commonObjectInstanceFilterInitRespM01);
        }else if (selectBody instanceof WithItem){
            WithItem withItem = (WithItem) selectBody;
            // 处理子查询
            if (withItem.getSelectBody() != null){
                processSelectBody(withItem.getSelectBody());
            }
        }else {
            // Any body that is neither a PlainSelect nor a WithItem is handled as a set operation
            // such as UNION. Each member select is processed on its own, with its own table list.
            SetOperationList setOperationList = (SetOperationList) selectBody;
            if ((setOperationList.getSelects() != null) && (setOperationList.getSelects().size() > 0)) {
                List<SelectBody> list = setOperationList.getSelects();
                for (SelectBody plainSelect : list) {
                    processSelectBody(plainSelect);
                }
            }

        }
    }

    // 处理PlainSelect查询体的函数
    private static void processPlainSelect(PlainSelect plainSelect, CommonObjectInstanceFilterInitRespM01 commonObjectInstanceFilterInitRespM01) throws JSQLParserException {

        //收集表的名称和别名，以便后续和权限信息进行比对
        List<TableAlias> tableAliasList = new ArrayList<>();
        // Only tables named directly in this select's FROM and JOIN items are collected.
        // Subqueries yield no TableAlias, because processFromItem rewrites them separately through
        // a recursive call.
        if (plainSelect.getFromItem() != null) {
            addTableAlias(tableAliasList, processFromItem(plainSelect.getFromItem(), tableAliasList));
        }

        if ((plainSelect.getJoins() != null) && (plainSelect.getJoins().size() > 0)) {
            List<Join> joins = plainSelect.getJoins();
            for (Join join : joins) {
                if (join.getRightItem() != null){
                    addTableAlias(tableAliasList, processFromItem(join.getRightItem(), tableAliasList));
                }
            }
        }

        // The map is keyed by table name as written in the query. The order of the three calls
        // below matters: addJoin rewrites the WHERE text after addWhereClause has appended its
        // filters, so the appended filters also get referenced table names swapped for join
        // aliases. addFieldFilter only changes the select list.
        Map<String, CommonObjectInstanceFilterInitRespS01> empObjectAuthority = commonObjectInstanceFilterInitRespM01.getAuthority().get(SecurityUtils.getCurrentEmpId());

        // 添加where
        addWhereClause(plainSelect, tableAliasList, empObjectAuthority);

        //添加join
        addJoin(plainSelect, tableAliasList, empObjectAuthority);

        //添加字段过滤，处理字段是否可见
        addFieldFilter(plainSelect, tableAliasList, empObjectAuthority);

    }

    /**
     * Returns a TableAlias only for a plain table. A parenthesised join adds its tables straight
     * into tableAliasList and returns null. Subqueries are rewritten recursively and also return
     * null, so the caller's addTableAlias drops them.
     */
    private static TableAlias processFromItem(FromItem fromItem, List<TableAlias> tableAliasList) throws JSQLParserException {
        if (fromItem instanceof SubJoin) {
            // 括号内连接的各表直接加入表名和别名的列表
            SubJoin subJoin = (SubJoin)fromItem;
            // The right side is added before the left, so a parenthesised join's tables land in
            // the list right to left. That order only affects addFieldFilter, which takes the
            // first matching entry.
            if (subJoin.getJoin() != null) {
                if (subJoin.getJoin().getRightItem() != null) {
                    addTableAlias(tableAliasList, processFromItem(subJoin.getJoin().getRightItem(), tableAliasList));
                }
            }
            if (subJoin.getLeft()  != null) {
                addTableAlias(tableAliasList, processFromItem(subJoin.getLeft(), tableAliasList));
            }
        }else if(fromItem instanceof SubSelect){
            SubSelect subSelect = (SubSelect)fromItem;
            if (subSelect.getSelectBody() != null){
                processSelectBody(subSelect.getSelectBody());
            }
        }else if (fromItem instanceof ValuesList){
            //VALUES列表无需处理
        }else if (fromItem instanceof LateralSubSelect){
            LateralSubSelect lateralSubSelect = (LateralSubSelect)fromItem;
            if (lateralSubSelect.getSubSelect() != null){
                SubSelect subSelect = lateralSubSelect.getSubSelect();
                if (subSelect.getSelectBody() != null){
                    processSelectBody(subSelect.getSelectBody());
                }
            }
        } else if (fromItem instanceof net.sf.jsqlparser.schema.Table) {
            Table table = (Table) fromItem;
            String tableName = table.getName();
            TableAlias tableAlias = new TableAlias();
            tableAlias.setTableName(tableName);
            // The alias is null when the table has none; later steps then fall back to the table
            // name.
            tableAlias.setAlias(table.getAlias() != null ? table.getAlias().getName() : null);
            return tableAlias;
        }
        return null;
    }

    /**
     * Null results from non-table items are skipped, so the list holds only plain tables.
     */
    private static void addTableAlias(List<TableAlias> tableAliasList, TableAlias tableAlias) {
        if (tableAlias != null) {
            tableAliasList.add(tableAlias);
        }
    }

    /**
     * Builds one AND chain of every filter for every collected table and merges it with any
     * existing condition. Example: table orders with alias o and filter "`orders`.status = 1"
     * gives "(`o`.status = 1)". With an existing WHERE a = 1, the text becomes "(a = 1)
     * AND((`o`.status = 1) )", which is parsed back into an expression.
     */
    private static void addWhereClause(PlainSelect plainSelect, List<TableAlias> tableAliasList, Map<String, CommonObjectInstanceFilterInitRespS01> empObjectAuthority) throws JSQLParserException {

        StringBuilder where = new StringBuilder();
        for (TableAlias tableAlias : tableAliasList) {
            CommonObjectInstanceFilterInitRespS01 commonObjectInstanceFilterInitRespS01 = empObjectAuthority.get(tableAlias.getTableName());
            if ((commonObjectInstanceFilterInitRespS01 != null) && (commonObjectInstanceFilterInitRespS01.getFilter() != null) && (commonObjectInstanceFilterInitRespS01.getFilter().size() > 0)) {
                for (int i = 0; i < commonObjectInstanceFilterInitRespS01.getFilter().size(); i++) {
                    String filter = commonObjectInstanceFilterInitRespS01.getFilter().get(i);
                    if (StringUtils.isNotBlank(tableAlias.getAlias())) {
                        // Without an alias, the filter's `table` references already name a FROM
                        // item, so no replacement is needed.
                        filter = filter.replace(MYSQL_ESCAPE + tableAlias.getTableName() + MYSQL_ESCAPE, MYSQL_ESCAPE + tableAlias.getAlias() + MYSQL_ESCAPE);
                    }
                    where.append(where.length() == 0 ? "(" + filter + ")" : " AND " + "(" + filter + ")");
                }
            }
        }

        if (where.length() == 0) {
            //没有需要追加的过滤条件
            return ;
        }

        Expression whereExpression = plainSelect.getWhere();

        StringBuilder stringBuilder = new StringBuilder();
        // Wrapping the old condition in parentheses keeps an OR inside it from binding looser than
        // the appended AND filters.
        if(whereExpression != null) {
            stringBuilder.append("(").append(whereExpression).append(")");
            stringBuilder.append(" AND(");
            stringBuilder.append(where);
            stringBuilder.append(" )");
        }
        else {
            stringBuilder.append(where);
        }
        // The combined text must parse as a condition. A filter string that does not parse makes
        // this throw JSQLParserException, and the whole rewrite fails.
        Expression newWhereExpression = CCJSqlParserUtil.parseCondExpression(stringBuilder.toString());
        plainSelect.setWhere(newWhereExpression);
    }

    /**
     * For each ref of each collected table, appends an INNER JOIN to the ref table under the ref
     * alias, then rewrites the WHERE text. Example: table orders with alias o and a ref with table
     * customer, alias c and field order_id gives JOIN customer c ON `o`.id = `c`.`order_id`. In
     * the WHERE, "`customer`.name = 'x'" becomes "`c`.name = 'x'".
     */
    private static void addJoin(PlainSelect plainSelect, List<TableAlias> tableAliasList, Map<String, CommonObjectInstanceFilterInitRespS01> empObjectAuthority) throws JSQLParserException {

        Expression whereExpression = plainSelect.getWhere();
        // Refs are ignored entirely for a select that has no WHERE here, including one that
        // addWhereClause left without one.
        if (whereExpression == null) {
            //没有where就不用考虑join
            return ;
        }

        //where条件为字符串，后续要替换成新增join的别名，在下面方法最后，再重新转换为where
        String whereClause = whereExpression.toString();

        List<Join> joinList = plainSelect.getJoins();
        if (joinList == null){
            joinList = new ArrayList<>();
        }
        // Setting the list back attaches a freshly created list when the select had no joins, so
        // the joins added below become part of the output.
        plainSelect.setJoins(joinList);

        for (TableAlias tableAlias : tableAliasList) {
            CommonObjectInstanceFilterInitRespS01 commonObjectInstanceFilterInitRespS01 = empObjectAuthority.get(tableAlias.getTableName());
            if ((commonObjectInstanceFilterInitRespS01 != null) && (commonObjectInstanceFilterInitRespS01.getRef() != null) && (commonObjectInstanceFilterInitRespS01.getRef().size() > 0)) {
                for (CommonObjectInstanceFilterInitRespS02 ref : commonObjectInstanceFilterInitRespS01.getRef()) {
                    Join join = new Join();

                    net.sf.jsqlparser.schema.Table rightItem = new net.sf.jsqlparser.schema.Table(ref.getObjectTableName());
                    rightItem.setAlias(new Alias(ref.getAlias()));
                    join.setRightItem(rightItem);
                    // An inner join means rows with no matching row in the ref table drop out of
                    // the result.
                    join.setInner(true);

                    // The ON clause qualifies id with the alias when one exists, otherwise with
                    // the table name, matching how the table is visible in this select.
                    String alias = tableAlias.getTableName();
                    if (StringUtils.isNotBlank(tableAlias.getAlias())) {
                        alias = tableAlias.getAlias();
                    }
                    String expression = MessageFormat.format(" `{0}`.id = `{1}`.`{2}`", alias, ref.getAlias(), ref.getOnField());
                    Expression onExpression = CCJSqlParserUtil.parseCondExpression(expression);
                    join.setOnExpression(onExpression);
                    joinList.add(join);

                    //从where条件中替换别名
                    whereClause = whereClause.replace(MYSQL_ESCAPE + ref.getObjectTableName() + MYSQL_ESCAPE, MYSQL_ESCAPE + ref.getAlias() + MYSQL_ESCAPE);
                }
            }
        }

        // Reparses the rewritten text. Because the replace is plain text, every backticked
        // occurrence of a ref table name anywhere in the condition is renamed.
        Expression newWhereExpression = CCJSqlParserUtil.parseCondExpression(whereClause);
        plainSelect.setWhere(newWhereExpression);
    }

    /**
     * Rebuilds the select list in its original order, keeping each item unless it is a bare column
     * the employee may not query; such a column becomes null under the same label. Example: with
     * fieldAccess salary at queryFlag 0, o.salary becomes NULL AS salary and o.salary AS pay
     * becomes NULL AS pay, so result column labels stay the same.
     */
    private static void addFieldFilter(PlainSelect plainSelect, List<TableAlias> tableAliasList, Map<String, CommonObjectInstanceFilterInitRespS01> empObjectAuthority) throws JSQLParserException {
        //select from 之间的字段的处理
        ArrayList<SelectItem> selectItemList = new ArrayList<>();
        for (SelectItem selectItem : plainSelect.getSelectItems()) {
            // Only bare column references are checked. A column inside a function or expression,
            // and *, pass through unchanged.
            if (!(selectItem instanceof SelectExpressionItem)
                    || !(((SelectExpressionItem)selectItem).getExpression() instanceof net.sf.jsqlparser.schema.Column)) {
                //星号、函数、常量、表达式等非字段的项，直接输出
                selectItemList.add(selectItem);
                continue;
            }
            SelectExpressionItem selectExpressionItem = (SelectExpressionItem)selectItem;
            net.sf.jsqlparser.schema.Column column = (net.sf.jsqlparser.schema.Column)selectExpressionItem.getExpression();

            // The column's qualifier is compared with each entry's alias and table name, and the
            // first collected table that matches wins.
            TableAlias tableAlias = tableAliasList.stream().filter(x ->
                StringUtils.equals(column.getTable().getName(), x.getAlias())
                        || StringUtils.equals(column.getTable().getName(), x.getTableName())
            ).findFirst().orElse(null);

            if (tableAlias == null) {
                //既没有找到table的别名也没有找到表名，直接输出
                selectItemList.add(selectExpressionItem);
                log.warn(MessageFormat.format("在当前上下文中未解析到表名或别名为{0}的数据", column.getTable()));
                continue;
            }

            //根据表名获取该用户的某个表的权限
            CommonObjectInstanceFilterInitRespS01 commonObjectInstanceFilterInitRespS01 = empObjectAuthority.get(tableAlias.getTableName());
            if (commonObjectInstanceFilterInitRespS01 == null) {
                //没有特殊的属性权限
                selectItemList.add(selectExpressionItem);
                continue;
            }
            if (commonObjectInstanceFilterInitRespS01.getFieldAccess() == null || commonObjectInstanceFilterInitRespS01.getFieldAccess().size() <= 0) {
                //没有特殊的属性权限
                selectItemList.add(selectExpressionItem);
                continue;
            }
            // A column is hidden only when some fieldAccess entry names it exactly and has
            // queryFlag 0. Any other entry, or no entry at all, keeps it.
            if (commonObjectInstanceFilterInitRespS01.getFieldAccess().stream().filter(x -> StringUtils.equals(x.getAttrName(), column.getColumnName()) && x.getQueryFlag() == 0).count() > 0) {
                //无权访问
                //用null替换该字段
                SelectExpressionItem newSelectItem = new SelectExpressionItem(CCJSqlParserUtil.parseExpression("null"));
                if (selectExpressionItem.getAlias() != null) {
                    newSelectItem.setAlias(selectExpressionItem.getAlias());
                }
                else {
                    newSelectItem.setAlias(new Alias(column.getColumnName()));
                }
                selectItemList.add(newSelectItem);
                continue;
            }
            else {
                selectItemList.add(selectExpressionItem);
            }
        }
        plainSelect.setSelectItems(selectItemList);
    }
}
