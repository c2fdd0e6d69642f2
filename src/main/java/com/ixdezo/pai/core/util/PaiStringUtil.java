/*
 * Checks caller-supplied column lists against a comma-separated whitelist and converts the case of
 * identifier-like strings. All methods are static and keep no state besides the compiled pattern.
 */
package com.ixdezo.pai.core.util;

import com.ixdezo.pai.core.bean.SystemMessage;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.exception.BizLogicException;
import com.ixdezo.pai.core.vo.CommonRelationQueryFilterVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PaiStringUtil {

    private static Logger log = LoggerFactory.getLogger(PaiStringUtil.class);

    //新增对象类型
    private static String TYPE_JSON = "json";

    //前后端传的动态列时，用于检验列返回列的正则
    private static String FIELD_REG = "^[\\d\\w_-]+$";

    /**
     * Names must be one or more letters, digits, underscores or hyphens, so "user_name" and
     * "col-1" pass while "a.b", "a b" or "" fail.
     */
    private static Pattern FIELD_PATTERN = Pattern.compile(FIELD_REG);

    /**
     * Returns the requested columns, trimmed and in request order, each of which must appear in
     * objectColStr. Example: whitelist "id,name,age" with request " name , id" gives [name, id];
     * request "sex" throws CommonBizMSG01 naming sex; a blank request returns [id, name, age].
     * Whitelist entries are not trimmed, so "id, name" only accepts " name".
     */
    public static ArrayList<String> validateObjectCols(String objectFields, String objectColStr) throws BizLogicException{
        log.debug("输入的对象的查询列是："+objectFields);
        ArrayList<String> objectColList = new ArrayList<>(Arrays.asList(objectColStr.split(",")));

        if(StringUtils.isBlank(objectFields)){
            return objectColList;
        }

        objectFields = objectFields.trim();
        String[] objectFieldList = objectFields.split(",");

        ArrayList<String> returnObjectColList = new ArrayList<>();

        for (String col : objectFieldList){
            col = col.trim();

            if(StringUtils.isBlank(col)){
                continue;
            }

            if(!objectColList.contains(col)){
                throw new BizLogicException(new I18nMessage("CommonBizMSG01",new Object[] {col}));
            }else{
                returnObjectColList.add(col);
            }
        }
        // A request made only of commas and spaces yields no columns, so the full whitelist is
        // returned instead.
        if(returnObjectColList == null || returnObjectColList.size() == 0){
            return objectColList;
        }
        return returnObjectColList;
    }

    /**
     * Only names are checked here, against FIELD_PATTERN. A blank expression is filled with the
     * name, so the list passed in is changed in place.
     */
    public static void validateObjectCols(List<CommonRelationQueryFilterVO> fields, String objectColStr) throws BizLogicException{
        log.debug("输入的对象的查询列是：" + fields);
        if(fields == null){
            return;
        }

        ArrayList<String> objectColList = new ArrayList<>(Arrays.asList(objectColStr.split(",")));
        for (CommonRelationQueryFilterVO commonRelationQueryFilterVO : fields){
            if(!FIELD_PATTERN.matcher(commonRelationQueryFilterVO.getName()).matches()){
                log.error("列[{}]不符合[{}]规则，请检查sql语句。", commonRelationQueryFilterVO.getName(), FIELD_REG);
                throw new BizLogicException(new SystemMessage("CustomQueryMSG01", "系统异常，请联系管理员！"));
            }

            if(StringUtils.isBlank(commonRelationQueryFilterVO.getExp())){
                commonRelationQueryFilterVO.setExp(commonRelationQueryFilterVO.getName());
            }
        }
    }

    /**
     * "userName" becomes "UserName". Blank input, including whitespace only, gives "".
     */
    public static String getFirstUpperField(String str){
        if(StringUtils.isBlank(str)){
            return "";
        }
        return str.substring(0,1).toUpperCase()+str.substring(1);
    }

    public static String getFirstLowerField(String str){
        if(StringUtils.isBlank(str)){
            return "";
        }
        return str.substring(0,1).toLowerCase()+str.substring(1);
    }

    /**
     * Lowercases the leading run of uppercase characters and keeps the rest as it is. For example,
     * "URLPath" gives "urlpath" because P is uppercase too, "IDCard" gives "idcard", "Name" gives
     * "name", and "1Ab" is returned unchanged.
     */
    public static String getLowerStrBegin(String str){
        if(StringUtils.isBlank(str)){
            return "";
        }

        StringBuilder lowerStr = new StringBuilder();

        for(int i=0; i<str.length(); i++){
            if(!Character.isUpperCase(str.charAt(i))){
                lowerStr.append(str.substring(i));
                break;
            }
            lowerStr.append(Character.toLowerCase(str.charAt(i)));
        }
        return lowerStr.toString();
    }
}
